/*
 * Base for discovery cards that show a topic vote and let the user vote for an option. Vote data
 * comes from parseData or from a reload in getTopicVote and is held in mTopVotePkData. Subclasses
 * redraw from it in newDataRefresh, and the binding helpers fill the title, office info, hot
 * comment and own-comment areas. topicVote sends a vote task whose TopicVoteResultListener writes
 * the new data back into this card; when the user is not logged in, it starts login first and
 * repeats the vote after success. attachView registers receivers that reload on login changes and
 * reply broadcasts, and onCardShouldDestroy unregisters them.
 */
package com.qq.reader.module.discovery.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.discovery.comment.BookCommentCardHelper;
import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.QueryGetTopicVoteTask;
import com.qq.reader.common.readertask.protocol.TopicVoteTask;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.qqreadertask.QQReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.discovery.data.TopVotePkCommentUserData;
import com.qq.reader.module.discovery.data.TopicVotePKData;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TopicVotePkBaseCard extends DiscoveryBaseCard {
    /**
     * Response code from the last parseData call.
     */
    public int code;

    /**
     * Current vote data, also replaced by TopicVoteResultListener after a vote. getTopicVote and
     * getRdmReportMap read it without a null check, so parseData must have set it first.
     */
    public TopicVotePKData mTopVotePkData;
    /**
     * True from the point loginWithTask starts login until the next resetHasLoginTask. That reset
     * runs on attach, after each topicVote branch except a sent vote or a missing network, and
     * when a vote reply with code 0 or 1 arrives or the connection fails.
     */
    public boolean hasLoginTask;
    /**
     * Stays null for mType "1", and loginChangeReciver is registered only together with it.
     */
    public LocalBroadcast localBroadcast;
    /**
     * Card kind, copied from the card root id; the values "0", "1" and "2" select different stat
     * events, report fields and visible areas.
     */
    public String mType = "0";

    public TopicVotePkBaseCard(String cardRootId) {
        super(cardRootId);
        this.mType = cardRootId;
    }

    /**
     * Registered in registerReceiver for the login-ok and logout system broadcasts; any such
     * broadcast reloads the vote data.
     */
    public BroadcastReceiver loginChangeReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getTopicVote();
        }
    };

    /**
     * Asks the event listener to run function type 8. TopicVoteResultListener calls this after
     * each vote reply whose JSON is read without error.
     */
    final void cleanCache() {
        Bundle bundle = new Bundle();
        bundle.putInt("function_type", 8);
        getEvnetListener().doFunction(bundle);
    }

    /**
     * Every non-null intent reloads the vote at once. It reloads a second time when mType is not
     * "1" and the voteId extra equals the card's vote id.
     */
    public class LocalBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null) {
                // getAction must not be null here, or equals throws. For hwloginout the same
                // reload steps are also queued as a short task, with 500 passed to addTask, in
                // addition to the immediate reload below.
                if (intent.getAction().equals("com.qq.reader.hwloginout")) {
                    QQReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                        @Override
                        public void run() {
                            getTopicVote();
                            if (!"1".equals(mType)) {
                                String id = intent.getStringExtra("voteId");
                                if (id != null && id.equals(mTopVotePkData.getVoteId())) getTopicVote();
                            }
                        }

                        @Override
                        public String getTaskName() {
                            return null;
                        }
                    }, 500);
                }
                // This runs for every action in the filter, including hwloginout.
                getTopicVote();
                if (!"1".equals(mType)) {
                    String id = intent.getStringExtra("voteId");
                    // The id is compared with the current vote id, so a reply broadcast for a
                    // different vote triggers only the first reload.
                    if (id != null && id.equals(mTopVotePkData.getVoteId())) getTopicVote();
                }
            }
        }
    }

    /**
     * Registers both receivers once per card. The localBroadcast null check stops a later attach
     * from registering again, and cards with mType "1" get neither receiver.
     */
    private void registerReceiver() {
        if (localBroadcast == null && !"1".equals(mType)) {
            localBroadcast = new LocalBroadcast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("MESSAGE_ADD_REPLY_SUCCESS");
            filter.addAction("MESSAGE_DEL_REPLY_SUCCESS");
            filter.addAction("com.qq.reader.hwloginout");
            // Reply and hwloginout actions travel through the in-process LocalBroadcastManager.
            LocalBroadcastManager.getInstance(getRootView().getContext()).registerReceiver(localBroadcast, filter);
            IntentFilter loginFilter = new IntentFilter();
            loginFilter.addAction("com.qq.reader.loginok");
            loginFilter.addAction("com.qq.reader.loginout");
            // Login changes are system broadcasts, accepted only from senders holding the
            // broadcast permission. onCardShouldDestroy unregisters this receiver on the same root
            // view context.
            getRootView().getContext().registerReceiver(loginChangeReciver, loginFilter, CommonConstant.BROADCAST_PERMISSION, null);
        }
    }


    /**
     * Package-private so that TopicVoteResultListener and its runnables can clear the
     * pending-login flag.
     */
    final void resetHasLoginTask() {
        this.hasLoginTask = false;
    }

    /**
     * Each attach clears any pending-login flag, then registers the receivers if they are not
     * already registered.
     */
    @Override
    public void attachView(View view) {
        super.attachView(view);
        resetHasLoginTask();
        registerReceiver();
    }

    /**
     * Builds the stat payload. id is the vote id, and origin is "1" when a hot comment exists. pn
     * is added only for mType "0" (value "0") or "2" (value "1"). Example: mType "2" with a hot
     * comment gives id, origin "1" and pn "1", while mType "1" gives no pn key.
     */
    public Map<String, String> getRdmReportMap() {
        Map<String, String> rdmMap = new HashMap<String, String>();
        rdmMap.put("id", mTopVotePkData.getVoteId());
        if (mTopVotePkData.getHotComment() != null) {
            rdmMap.put("origin", "1");
        } else {
            rdmMap.put("origin", "0");
        }
        if ("0".equals(mType)) {

            rdmMap.put("pn", "0");
        } else if ("2".equals(mType)) {

            rdmMap.put("pn", "1");
        }
        return rdmMap;
    }

    /* 重新请求投票数据并刷新卡片 */
    public void getTopicVote() {
        // Reloads the vote by id on the task handler. On code 0 the vote object replaces
        // mTopVotePkData, and newDataRefresh runs with isFirstEnter true. Non-zero codes and
        // connection errors leave the card unchanged.
        QueryGetTopicVoteTask task = new QueryGetTopicVoteTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String result, long len) {
                try {
                    JSONObject json = new JSONObject(result);
                    // This local shadows the code field, so a reload never updates that field.
                    int code = json.optInt("code");
                    if (code == 0) {
                        // getJSONObject throws when code is 0 but vote is missing; the catch below
                        // logs the error and nothing is refreshed.
                        JSONObject voteJson = json.getJSONObject("vote");
                        mTopVotePkData = GsonUtil.parseJsonWithGson(voteJson.toString(),
                                TopicVotePKData.class);
                        // The redraw is posted with runOnUiThread so that the subclass's view
                        // updates run on the activity's UI thread.
                        getEvnetListener().getFromActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                newDataRefresh(mTopVotePkData, true);
                            }
                        });

                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }

            }

        }, mTopVotePkData.getVoteId());
        QQReaderTaskHandler.getInstance().addTask(task);
    }


    public boolean isHasLoginTask() {
        return hasLoginTask;
    }

    /*
     * 点赞投票投票逻辑:
     * 已登录&&投票开启：点赞投票
     * 已登录&&投票结束：提示Toast
     * 未登录：登录，登录后投票
     * */
    public void topicVote(final TopicVotePKData.TopVotePkOptionData optionData, final boolean isFromInnerCard
            , final boolean refreshOnError) {
        // Each tap is recorded before the network and login checks. For mType other than "1", the
        // report map reads mTopVotePkData, so the data must already be set.
        if ("1".equals(mType)) {
            RDM.stat("event_XF140", null);
        } else {
            RDM.stat("event_XF152", getRdmReportMap());
        }

        // With no network the method shows a toast and returns early, leaving hasLoginTask as it
        // was.
        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(getEvnetListener().getFromActivity(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        // A vote is sent only when the user is logged in and status is 1. The result listener
        // keeps refreshOnError to decide whether a code 1 reply reloads the data.
        if (BaseLoginManager.Companion.isLogin() && mTopVotePkData.getStatus() == 1) {
            TopicVoteTask task = new TopicVoteTask(new TopicVoteResultListener(this, refreshOnError)
                    , mTopVotePkData.getVoteId()
                    , optionData.getOptionId() + "");
            QQReaderTaskHandler.getInstance().addTask(task);
        } else if (!BaseLoginManager.Companion.isLogin()) {
            // Not logged in: store a login follow-up that repeats this vote, then clear
            // hasLoginTask.
            loginWithTask(optionData);
            resetHasLoginTask();
        } else {//already login and vote is end
            // Logged in but status is not 1: only status 2 shows the toast. For example, status 0
            // ends silently, with just the flag cleared.
            if (mTopVotePkData.getStatus() == 2) {
                getEvnetListener().getFromActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReaderToast.makeText(getEvnetListener().getFromActivity(), getResourceString(2131692436), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            resetHasLoginTask();
        }
    }

    // Refreshes the card with the current vote data; called after the vote data has been reloaded.
    public void newDataRefresh(TopicVotePKData data, boolean isFirstEnter) {
    }

    /**
     * Stores the follow-up on the activity and starts login. The activity must be a
     * ReaderBaseActivity, or the casts throw ClassCastException.
     */
    public void loginWithTask(final TopicVotePKData.TopVotePkOptionData optionData) {
        ILoginNextTask loginNextTask = new ILoginNextTask() {
            @Override
            public void doTask(final int loginResultType) {
                // Any login result other than 1 drops the pending vote and leaves hasLoginTask as
                // it is.
                if (loginResultType != 1) {
                    return;
                }
                //login success and do the vote.
                if (!BaseLoginManager.Companion.isLogin()) {
                    BaseLoginManager.Companion.getLoginUser();
                }
                // Retries through topicVote with refreshOnError true, so a code 1 reply after
                // login reloads the vote data.
                topicVote(optionData, false, true);
            }
        };

        ((ReaderBaseActivity) getEvnetListener().getFromActivity()).mLoginNextTask = loginNextTask;
        // The flag is set after the follow-up is stored and before login starts.
        hasLoginTask = true;
        ((ReaderBaseActivity) getEvnetListener().getFromActivity()).startLogin();
    }

    @Override
    public void onCardShouldDestroy() {
        super.onCardShouldDestroy();
        // localBroadcast is not set back to null here, so a later attachView on this card object
        // does not register the receivers again.
        if (localBroadcast != null)
            LocalBroadcastManager.getInstance(getRootView().getContext()).unregisterReceiver(this.localBroadcast);
        // loginChangeReciver is only registered together with localBroadcast
        if (loginChangeReciver != null && localBroadcast != null)
            getRootView().getContext().unregisterReceiver(loginChangeReciver);
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // A null object returns false and keeps the old data. Any non-null object returns true,
        // even when code is non-zero.
        if (jsonObject != null) {
            code = jsonObject.optInt("code");

            // Accepts a wrapper such as {"code":0,"vote":{...}}, in which case only the inner vote
            // is parsed. Otherwise the vote fields sit at the top level and the whole object is
            // parsed.
            if (jsonObject.has("vote")) {
                JSONObject vote = jsonObject.getJSONObject("vote");
                mTopVotePkData = GsonUtil.parseJsonWithGson(vote.toString(), TopicVotePKData.class);
            } else {
                mTopVotePkData = GsonUtil.parseJsonWithGson(jsonObject.toString(), TopicVotePKData.class);
            }
            return true;
        }
        return false;

    }

    public void setCardTitle() {
        setCardTitle(true);
    }


    /**
     * An empty title or intro leaves that view's earlier text and listener as they were. Clicks
     * open the vote detail only when isCardTitleClickable is true.
     */
    public void setCardTitle(boolean isCardTitleClickable) {
        if (mTopVotePkData != null) {
            // Recorded each time the title is bound, before any view lookup.
            RDM.stat("event_XF164", null);
            TextView newtitle = (TextView) ViewHolder.get(getRootView(), 2131300595);
            if (!TextUtils.isEmpty(mTopVotePkData.getTitle())) {
                newtitle.setText(mTopVotePkData.getTitle());
                if (isCardTitleClickable) {
                    newtitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RDM.stat("event_XF151", null);
                            JumpHelper.jumpToVoteDetail(getEvnetListener().getFromActivity(),
                                    mTopVotePkData.getVoteId(),
                                    null, true, false);
                        }
                    });
                }
            }

            TextView newdesc = (TextView) ViewHolder.get(getRootView(), 2131300591);
            if (!TextUtils.isEmpty(mTopVotePkData.getIntro())) {
                newdesc.setText(mTopVotePkData.getIntro());
                if (isCardTitleClickable) {
                    newdesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the title click, the intro click sends the report map with
                            // its stat.
                            RDM.stat("event_XF151", getRdmReportMap());
                            JumpHelper.jumpToVoteDetail(getEvnetListener().getFromActivity(),
                                    mTopVotePkData.getVoteId(),
                                    null, true, false);
                        }
                    });
                }
            }
        }
    }

    public void setOfficeInfo() {
        setOfficeInfo(false);
    }

    /**
     * Does nothing when the vote data or its office info is null.
     */
    public void setOfficeInfo(boolean showVoteInfo) {
        if (mTopVotePkData == null) return;
        if (mTopVotePkData.getOfficeInfo() == null) return;
        final TopicVotePKData.TopVotePkOfficeInfoData officeInfo = mTopVotePkData.getOfficeInfo();
        // When showVoteInfo is true the short layout replaces the default one, and only the chosen
        // layout is bound. snews_title is null-checked, but the icon and text views are used
        // without checks.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewHolder.get(getRootView(), 2131299007);
        //showVoteInfo为true时使用短布局
        if (showVoteInfo) {
            constraintLayout = (ConstraintLayout) ViewHolder.get(getRootView(), 2131299006);
        }
        // mType "2" hides the block, but the views are still bound below. mType "1" also hides the
        // comment layout.
        constraintLayout.setVisibility("2".equals(mType) ? View.GONE : View.VISIBLE);
        if ("1".equals(mType)) {
            ConstraintLayout clCommentLayout = (ConstraintLayout) ViewHolder.get(getRootView(), 2131299005);
            clCommentLayout.setVisibility(View.GONE);
        }
        ImageView snews_icon = (ImageView) constraintLayout.findViewById(R.id.img_icon);

        TextView snews_text = (TextView) constraintLayout.findViewById(2131300232);
        TextView snews_title = (TextView) constraintLayout.findViewById(2131300231);
        // With showVoteInfo false, the intro line starts hidden and is shown below only if the
        // intro is non-empty. With showVoteInfo true it ends hidden, and the publish time is set
        // instead.
        if (!showVoteInfo && snews_title != null) {
            snews_title.setVisibility(View.GONE);
        }
        TextView snews_time = (TextView) constraintLayout.findViewById(2131300233);
        if (!TextUtils.isEmpty(officeInfo.getIcon())) {
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                    officeInfo.getIcon(), snews_icon, ImageUtils.getLocalstoreCommonOptions().override(Integer.MIN_VALUE));
        }
        if (!TextUtils.isEmpty(officeInfo.getTitle()))
            snews_text.setText(officeInfo.getTitle());
        if (!TextUtils.isEmpty(officeInfo.getIntro()) && snews_title != null && !showVoteInfo) {
            snews_title.setText(officeInfo.getIntro());
            snews_title.setVisibility(View.VISIBLE);
        } else if (snews_title != null) snews_title.setVisibility(View.GONE);
        if (showVoteInfo && !TextUtils.isEmpty(officeInfo.getPublishTime()))
            snews_time.setText(officeInfo.getPublishTime());
        // The display stat is recorded only for mType "1" or "0"; mType "2" records none.
        if ("1".equals(mType)) {
            RDM.stat("event_XF142", null);
        } else if ("0".equals(mType)) {
            RDM.stat("event_XF157", null);
        }
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mType)) {
                    RDM.stat("event_XF143", null);
                } else if ("0".equals(mType)) {
                    RDM.stat("event_XF158", null);
                }
                // The click stat is still recorded, but no jump happens when the current page name
                // is one of the two official page names checked here.
                if (getPageInfo() != null && ("page_name_topicvote_official".equals(getPageInfo().getName()) ||
                        "officialforoppo".equals(getPageInfo().getName())))
                    return;
                JumpHelper.jumpToOfficialPage(getEvnetListener().getFromActivity(), 103934L,
                        103935L, officeInfo.getTitle());
            }
        });

    }

    /**
     * Returns early when there is no vote data or the root view has no hot-comment layout. The
     * button opens the vote detail with its last flag set to true.
     */
    public void setHotCommentLayout() {
        if (mTopVotePkData == null) return;
        ConstraintLayout clHotCommentLayout = (ConstraintLayout) ViewHolder.get(getRootView(), 2131299005);
        if (clHotCommentLayout == null) {
            return;
        }
        clHotCommentLayout.setVisibility(View.VISIBLE);
        RDM.stat("event_XF153", getRdmReportMap());
        TextView tvHotCommentButton = clHotCommentLayout.findViewById(2131300037);
        tvHotCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_XF154", getRdmReportMap());
                JumpHelper.jumpToVoteDetail(getEvnetListener().getFromActivity(), mTopVotePkData.getVoteId(), null, true, true);
            }
        });
        // A hot comment counts only when its content is non-empty. Otherwise the inner block is
        // hidden and the button gets the empty-state string.
        if (mTopVotePkData.getHotComment() != null && !TextUtils.isEmpty(mTopVotePkData.getHotComment().getContent())) {
            //有热帖
            View clHaveHotComment = clHotCommentLayout.findViewById(2131299972);
            clHaveHotComment.setVisibility(View.VISIBLE);
            TopicVotePKData.TopVotePkHotCommentData hotCommentData = mTopVotePkData.getHotComment();
            final TopVotePkCommentUserData commentUserData = mTopVotePkData.getHotComment().getUser();
            ImageView snews_icon = (ImageView) clHotCommentLayout.findViewById(R.id.img_icon);

            TextView snews_text = (TextView) clHotCommentLayout.findViewById(R.id.tv_title);
            TextView snews_time = (TextView) clHotCommentLayout.findViewById(2131300228);
            TextView snews_support = (TextView) clHotCommentLayout.findViewById(2131300373);
            TextView snews_title = (TextView) clHotCommentLayout.findViewById(R.id.tv_content);
            BookCommentCardHelper.hide(snews_icon);
            // The avatar image, the profile jumps, the nickname and the vote tag are bound only
            // when the comment has a user. The uid is turned into a string by joining it to "".
            if (commentUserData != null) {
                if (!TextUtils.isEmpty(commentUserData.getIcon())) {
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                            commentUserData.getIcon(), snews_icon, ImageUtils.getLocalstoreCommonOptions().override(Integer.MIN_VALUE));
                }
                snews_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.jumpToUserProfile(getEvnetListener().getFromActivity(), "" + commentUserData.getUid(), commentUserData.getNickname(), commentUserData.getIcon(), null);
                    }
                });
                if (!TextUtils.isEmpty(commentUserData.getNickname())) {
                    snews_text.setText(commentUserData.getNickname());
                    snews_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.jumpToUserProfile(getEvnetListener().getFromActivity(), "" + commentUserData.getUid(), commentUserData.getNickname(), commentUserData.getIcon(), null);
                        }
                    });
                }
                TextView mTVVoteTitle = clHotCommentLayout.findViewById(2131300372);
                BookCommentCardHelper.bindVoteTag(commentUserData, mTVVoteTitle);
            }
            // The agree text is followed by a string resource. For example, an agree value of "12"
            // is shown as "12" with that resource appended.
            if (!TextUtils.isEmpty(hotCommentData.getAgree())) {
                snews_support.setText(hotCommentData.getAgree() + getResourceString(2131691048));
            }
            if (!TextUtils.isEmpty(hotCommentData.getContent())) {
                snews_title.setText(hotCommentData.getContent());
                snews_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.jumpToVoteDetail(getEvnetListener().getFromActivity(),
                                mTopVotePkData.getVoteId(), null, true, false, true);
                    }
                });

            }
            // The count fills a format resource only when it is above zero; at zero the button
            // keeps its earlier text.
            if (hotCommentData.getCommentNum() > 0) {
                tvHotCommentButton.setText(String.format(getResourceString(2131692433), hotCommentData.getCommentNum()));
            }
        } else {
            //无热帖
            View clHaveHotComment = clHotCommentLayout.findViewById(2131299972);
            clHaveHotComment.setVisibility(View.GONE);
            tvHotCommentButton.setText(getResourceString(2131692434));
        }
    }

    /**
     * The own-comment area is shown only when the vote data reports isVoted; otherwise it is
     * hidden. It also returns early when the data, root view or layout is missing.
     */
    public void setEditCommentLayout() {
        if (mTopVotePkData == null) return;
        if (getRootView() != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewHolder.get(getRootView(), 2131299004);
            if (constraintLayout == null) return;
            ImageView mIvMyCommentAvator = (ImageView) constraintLayout.findViewById(2131300590);
            if (mIvMyCommentAvator != null) {
                BookCommentCardHelper.hide(mIvMyCommentAvator);
            }
            if (mTopVotePkData.isVoted()) {
                constraintLayout.setVisibility(View.VISIBLE);
                RDM.stat("event_XF155", getRdmReportMap());
                ImageView snews_icon = (ImageView) constraintLayout.findViewById(R.id.img_icon);

                TextView snews_text = (TextView) constraintLayout.findViewById(R.id.tv_title);
                snews_text.setTextColor(Color.parseColor("#c2c2c2"));
                // The avatar and the click-through are set only when logged in. An empty avatar
                // url falls back to the default small avatar. In a voted but logged-out state the
                // area is shown with no click listener added here.
                if (BaseLoginManager.Companion.isLogin()) {
                    if (!TextUtils.isEmpty(BaseLoginManager.Companion.getLoginUser().getAvatarUrl())) {
                        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                                BaseLoginManager.Companion.getLoginUser().getAvatarUrl(), snews_icon, ImageUtils.getLocalstoreCommonOptions().override(Integer.MIN_VALUE));
                    } else {
                        snews_icon.setImageResource(R.drawable.profile_default_small_avator);
                    }
                    constraintLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RDM.stat("event_XF156", getRdmReportMap());
                            JumpHelper.jumpToVoteDetail(getEvnetListener().getFromActivity(), mTopVotePkData.getVoteId(), null, true, true);
                        }
                    });
                }

            } else {
                constraintLayout.setVisibility(View.GONE);
            }

        }
    }


    public void showTopDivider() {
        ViewHolder.get(getRootView(), R.id.top_divider).setVisibility(View.VISIBLE);
    }


}
