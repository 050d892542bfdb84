/*
 * Binds one comment of a topic vote to its card view: avatar and name, vote tag, floor,
 * reply-formatted content, time, and the agree and disagree counters. parseData fills
 * mCommentData, which attachView reads and which AgreeUpdateTask and DisagreeUpdateTask later
 * change in place. A click on agree or disagree checks the network and login, then sends a
 * TopicPraiseTask. On success, that task's listener updates the views and calls syncAgree or
 * syncDisAgree, which pass the new values to the host through the event listener's doFunction.
 * When the user is logged out, loginWithTask stores a follow-up on the activity and starts login.
 * A successful login then reruns the reply, agree or disagree action by its code 0, 1 or 2.
 */
package com.qq.reader.module.discovery.card;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.TopicPraiseTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.qqreadertask.QQReaderTaskHandler;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.card.impl.BookClubTopicCard;
import com.qq.reader.module.discovery.data.TopVotePkCommentUserData;
import com.qq.reader.module.discovery.data.TopicVotePkCommentData;

import org.json.JSONObject;

/**
 * 话题投票评论卡片
 */
public class TopicVoteCommentCard extends BookClubTopicCard {
    /**
     * Card type string: "0" and "1" pick the title texts in attachView, and "0" versus any other
     * value picks the stat event recorded on each bind.
     */
    public String mType;
    /**
     * Display mode, returned by getIndex. Mode 2 also hides divider_line2 when the type is "0".
     */
    public int mIndex = -1;// 0、3 显示顶部标题栏，1、2 隐藏顶部标题栏
    /**
     * Comment count formatted into the description for type "1". It is set by the constructor or
     * by updateTopNumber.
     */
    public int mTotal = 0;
    /**
     * Parsed comment, null until parseData runs. The update tasks change its counts and status in
     * place, so later binds show the new values.
     */
    public TopicVotePkCommentData mCommentData;
    public int fromIndex = -1;

    /**
     * Played by showClickAnimate after a successful vote. While it is null, that method does
     * nothing.
     */
    public Animation mAgreeAnimaiton = null;
    /**
     * Played when an already chosen vote button is clicked again. While it is null, such a click
     * has no visible effect.
     */
    public Animation mUnAgreeAnimaiton = null;

    /**
     * Leaves mTotal at 0, so a type "1" description formats 0 until updateTopNumber is called.
     */
    public TopicVoteCommentCard(String type, int index) {
        super(type, 99);
        mType = type;
        mIndex = index;

        initAnimate();
    }

    public TopicVoteCommentCard(String type, int index, int commentTotal) {
        super(type, 99);
        mType = type;
        mIndex = index;
        mTotal = commentTotal;

        initAnimate();
    }

    public TopicVoteCommentCard(String type, int index, int commentTotal, int from) {
        super(type, 99);
        mType = type;
        mIndex = index;
        mTotal = commentTotal;
        fromIndex = from;

        initAnimate();
    }

    private void initAnimate() {
    }

    @Override
    public boolean parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        mCommentData = GsonUtil.parseJsonWithGson(jsonObject.toString(), TopicVotePkCommentData.class);
        setCardId(mCommentData.getReplyid());
        return true;
    }


    public TopicVotePkCommentData getCommentData() {
        return mCommentData;
    }

    @Override
    public int getResLayoutId() {
        return 2131494012;
    }

    /**
     * Mode 1 makes the next attachView hide the title bar and gap line.
     */
    public void setTopLayoutHide() {
        mIndex = 1;
    }

    /**
     * Mode 0 makes the next attachView show the title bar and gap line.
     */
    public void setTopLayoutShow() {
        mIndex = 0;
    }

    public void setFromIndex(int index) {
        this.fromIndex = index;
    }


    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * Sets mTotal, the count used in the type "1" description.
     */
    public void updateTopNumber(int index) {
        mTotal = index;
    }

    /**
     * Floor number from the comment data, or -1 before parseData. This differs from getIndex,
     * which returns the display mode.
     */
    public int getItemIndex() {
        if (mCommentData != null) {
            return mCommentData.getIndex();
        }
        return -1;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getmTotal() {
        return mTotal;
    }

    @Override
    public void attachView() {
        // 总标题栏绑定数据
        ViewHolder.get(getRootView(), R.id.tv_subtitle_more).setVisibility(View.GONE);

        View topGapLine = ViewHolder.get(getRootView(), R.id.divider_line);

        View layoutTop = ViewHolder.get(getRootView(), R.id.layout_top_title);
        TextView titleView = (TextView) layoutTop.findViewById(R.id.tv_subtitle_title);
        TextView descTextView = (TextView) layoutTop.findViewById(R.id.tv_subtitle_desc);
        // When the layout has no tv_subtitle_desc, tv_subtitle_more stands in. Type "1" then makes
        // it visible again after it was hidden above.
        if (descTextView == null) {
            descTextView = (TextView) layoutTop.findViewById(R.id.tv_subtitle_more);
        }

        View layoutContent = ViewHolder.get(getRootView(), R.id.layout_content);
        ImageView iconImageView = (ImageView) layoutContent.findViewById(R.id.iv_author);
        TextView nickNameText = (TextView) layoutContent.findViewById(R.id.tv_title);
        TextView tag = (TextView) layoutContent.findViewById(R.id.tv_tag);
        TextView floorText = (TextView) layoutContent.findViewById(R.id.tv_floor);
        TextView contentTextView = (TextView) layoutContent.findViewById(R.id.tv_content1);
        TextView time = (TextView) layoutContent.findViewById(R.id.tv_content2);
        final LinearLayout agreeLayout = (LinearLayout) layoutContent.findViewById(R.id.layout_agree);
        final TextView agreeText = (TextView) layoutContent.findViewById(R.id.tv_content3);
        // Compound drawables are cleared so the count shows text only, and the icon comes from the
        // separate ImageView.
        agreeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        final ImageView agreeIcon = (ImageView) layoutContent.findViewById(R.id.iv_agree);
        agreeIcon.setVisibility(View.VISIBLE);

        final LinearLayout disagreeLayout = (LinearLayout) layoutContent.findViewById(R.id.layout_disagree);
        final TextView disagreeText = (TextView) layoutContent.findViewById(R.id.tv_content4);
        final ImageView disagreeIcon = (ImageView) layoutContent.findViewById(R.id.iv_disagree);
        disagreeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        disagreeIcon.setVisibility(View.VISIBLE);

        if ("0".equals(mType)) {
            RDM.stat("event_XF144", null);
        } else {
            RDM.stat("event_XF145", null);
        }

        // Modes 0 and 3 show the title bar and gap line, while 1 and 2 hide them. Any other value
        // leaves their visibility as it was.
        if (mIndex == 0) {
            layoutTop.setVisibility(View.VISIBLE);

            if (topGapLine != null) {
                topGapLine.setVisibility(View.VISIBLE);
            }
        }

        if (mIndex == 1) {
            layoutTop.setVisibility(View.GONE);

            if (topGapLine != null) {
                topGapLine.setVisibility(View.GONE);
            }
        }

        // divider_line2 is set visible on each bind before mode 2 may hide it, so a line hidden by
        // an earlier mode 2 bind comes back for other modes.
        if (ViewHolder.get(getRootView(), R.id.divider_line2) != null) {
            ViewHolder.get(getRootView(), R.id.divider_line2).setVisibility(View.VISIBLE);
        }

        if (mIndex == 2) {
            layoutTop.setVisibility(View.GONE);

            if (topGapLine != null) {
                topGapLine.setVisibility(View.GONE);
            }

            // INVISIBLE hides the line but keeps its space in the layout. This happens only in
            // mode 2 with type "0".
            if (ViewHolder.get(getRootView(), R.id.divider_line2) != null && "0".equals(mType)) {
                ViewHolder.get(getRootView(), R.id.divider_line2).setVisibility(View.INVISIBLE);
            }
        }

        if (mIndex == 3) {
            layoutTop.setVisibility(View.VISIBLE);

            if (topGapLine != null) {
                topGapLine.setVisibility(View.VISIBLE);
            }
        }

        // 设置标题和描述
        if ("0".equals(mType)) {
            titleView.setText(getResourceString(2131690971));
            descTextView.setVisibility(View.GONE);
        }

        // Type "1" formats mTotal into the description. Types other than "0" and "1" leave the
        // title and description untouched.
        if ("1".equals(mType)) {
            titleView.setText(getResourceString(2131689606));
            descTextView.setVisibility(View.VISIBLE);
            descTextView.setText(String.format(getResourceString(2131692443), mTotal));
        }

        // With no user, the avatar, name and tag keep what they held before, and clicks on the
        // content do nothing.
        final TopVotePkCommentUserData user = mCommentData.getUser();
        if (user != null) {

            // The avatar is loaded only when the icon value is non-empty. Otherwise the previous
            // image stays.
            if (!TextUtils.isEmpty(user.getIcon())) {
                ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                        user.getIcon(), iconImageView, ImageUtils.getLocalstoreCommonOptions());
            }

            iconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RDM.stat("event_XF147", null);
                    JumpHelper.openUserProfile(getEvnetListener().getFromActivity(),
                            "" + user.getUid(), user.getNickname(), user.getIcon(), null);
                }
            });

            // An empty nickname clears both the name text and its profile click.
            if (!TextUtils.isEmpty(user.getNickname())) {
                nickNameText.setText(handlerNickName(user.getNickname()));
                nickNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.openUserProfile(getEvnetListener().getFromActivity(),
                                "" + user.getUid(), user.getNickname(), user.getIcon(), null);
                    }
                });
            } else {
                nickNameText.setText("");
                nickNameText.setOnClickListener(null);
            }

            // "#FF0000" and "#0000FF" each get their own text colour and border, any other
            // non-empty value gets a third style, and an empty value hides the tag. The comparison
            // is exact, so "#ff0000" takes the third style.
            if (!TextUtils.isEmpty(user.getVoteTagColor()) && "#FF0000".equals(user.getVoteTagColor())) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(user.getUserVoteTag());
                tag.setTextColor(CommonUtility.getColorById(2131101046));
                tag.setBackgroundResource(R.drawable.bg_base_border_line1);
            } else if (!TextUtils.isEmpty(user.getVoteTagColor()) && "#0000FF".equals(user.getVoteTagColor())) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(user.getUserVoteTag());
                tag.setTextColor(CommonUtility.getColorById(2131101047));
                tag.setBackgroundResource(R.drawable.bg_base_border_line2);
            } else if (!TextUtils.isEmpty(user.getVoteTagColor())) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(user.getUserVoteTag());
                tag.setTextColor(CommonUtility.getColorById(2131101048));
                tag.setBackgroundResource(R.drawable.bg_base_border_line5);
            } else {
                tag.setVisibility(View.GONE);
            }
        }

        // A click on the comment body starts a reply to its author through sendComment.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    sendComment(user);
                }
            }
        });

        floorText.setText(mCommentData.getIndex() + getResourceString(2131692437));
        // Content views are filled only when there is content; otherwise they keep their earlier
        // text.
        if (!TextUtils.isEmpty(mCommentData.getContent())) {
            String showContent;
            // The reply format is used only when the reply uid is non-zero and the reply nickname
            // is non-empty. The format string receives the nickname, then the content.
            if (mCommentData.getReplyuid() != 0 && !TextUtils.isEmpty(mCommentData.getReplynickname())) {
                showContent = String.format(getResourceString(2131692438), mCommentData.getReplynickname(), mCommentData.getContent());
            } else {
                showContent = mCommentData.getContent();
            }
            // Content is parsed as HTML, and emoji codes are then turned into drawables sized to
            // the text. The result is wrapped in a SpannableString so a colour span can be added.
            Spanned span = Html.fromHtml(showContent);
            contentTextView.setEllipsize(TextUtils.TruncateAt.END);
            contentTextView.setBackground(null);

            CharSequence text = EmoUtils.getEmoDrawableString(BaseApplication.Companion.getINSTANCE().getApplicationContext(),
                    span, contentTextView.getTextSize());

            SpannableString spannableString = new SpannableString(text);
            String shownText = spannableString.toString();
            // Colors the replied-to name. Offsets come from the displayed text, from just after the
            // two-character prefix to before the first colon. For "回复Tom:hi" the span is 2 to 5,
            // covering "Tom".
            if (shownText.startsWith("回复")) {
                int fstColonIndex = shownText.indexOf(":");
                if (fstColonIndex > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(BaseApplication.Companion.getINSTANCE()
                            .getApplicationContext().getResources().getColor(R.color.new_oppo_color_c107)),
                            2,
                            fstColonIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            contentTextView.setText(spannableString);
        }

        // Counts are shown as plain numbers here, while the update tasks add a trailing space.
        time.setText(mCommentData.getShortTime());
        agreeText.setText(mCommentData.getAgree() + "");
        disagreeText.setText(mCommentData.getDisagree() + "");

        // Normal icons are set first so each bind starts unpressed. The pressed icon then marks
        // status 0 or 1, and any other status leaves both unpressed.
        Drawable defaultAgree = getEvnetListener().getFromActivity().getResources().getDrawable(R.drawable.icon_comment_like_normal);
        Drawable defaultUnagree = getEvnetListener().getFromActivity().getResources().getDrawable(R.drawable.icon_comment_unlike_normal);

        agreeIcon.setImageDrawable(defaultAgree);
        disagreeIcon.setImageDrawable(defaultUnagree);

        Drawable agree = getEvnetListener().getFromActivity().getResources().getDrawable(R.drawable.icon_comment_like_pressed);
        Drawable unagree = getEvnetListener().getFromActivity().getResources().getDrawable(R.drawable.icon_comment_unlike_pressed);

        if (mCommentData.getAgreestatus() == 0) {// 0：赞   1：反对
            agreeIcon.setImageDrawable(agree);
        }

        if (mCommentData.getAgreestatus() == 1) {
            disagreeIcon.setImageDrawable(unagree);
        }

        // When the comment is already agreed (status 0), only the repeat animation plays. In every
        // other case, including after a disagree, an agree request is sent.
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_XF148", null);
                if (mCommentData.getAgreestatus() == 0) {
                    clickUnClickAnimate(agreeLayout, agreeIcon);
                } else {
                    clickAgree(agreeLayout, agreeIcon, agreeText);
                }
            }
        });

        // When the comment is already disagreed (status 1), only the repeat animation plays. In
        // every other case, including after an agree, a disagree request is sent.
        disagreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_XF149", null);
                if (mCommentData.getAgreestatus() == 1) {
                    clickUnClickAnimate(disagreeLayout, disagreeIcon);
                } else {
                    clickDisAgree(disagreeLayout, disagreeIcon, disagreeText);

                }
            }
        });
    }

    /**
     * Shortens names longer than 10 characters to their first 10 plus "...", so a 12-character
     * name becomes 13 characters. Null and short names pass through unchanged. Length counts
     * UTF-16 units.
     */
    private String handlerNickName(String nick) {
        String result = nick;
        if (result != null && result.length() > 10) {
            String fstStr = result.substring(0, 10);
            result = fstStr + "...";
        }
        return result;
    }

    // 反对接口
    private void clickDisAgree(final LinearLayout layout, final ImageView icon, final TextView countView) {

        // Without a network, a toast is shown and nothing else happens, not even a login.
        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(getEvnetListener().getFromActivity(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }

        // When logged in, sends a TopicPraiseTask with type 1 and the book and reply ids, and the
        // views change only when DisagreeResponseListener sees code 0. When logged out, action 2
        // makes a successful login call this method again, which repeats the network check.
        if (BaseLoginManager.Companion.isLogin()) { // 登录 直接赞或者反对
            TopicPraiseTask task = new TopicPraiseTask(new DisagreeResponseListener(this, icon, countView, layout), mCommentData.getBid(), mCommentData.getReplyid(), 1);
            QQReaderTaskHandler.getInstance().addTask(task);// 点反对
        } else {// 未登录跳转登录任务后再次执行
            loginWithTask(null, 2, layout, icon, countView);
        }
    }

    // 赞接口
    private void clickAgree(final LinearLayout layout, final ImageView icon, final TextView countView) {

        // Without a network, a toast is shown and nothing else happens, not even a login.
        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(getEvnetListener().getFromActivity(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }

        // When logged in, sends a TopicPraiseTask with type 0, and the views change only when
        // AgreeResponseListener sees code 0. When logged out, action 1 makes a successful login
        // call this method again.
        if (BaseLoginManager.Companion.isLogin()) { // 登录 直接赞或者反对
            TopicPraiseTask task = new TopicPraiseTask(new AgreeResponseListener(this, icon, countView, layout), mCommentData.getBid(), mCommentData.getReplyid(), 0);
            QQReaderTaskHandler.getInstance().addTask(task);// 点赞
        } else {// 未登录跳转登录任务后再次执行
            loginWithTask(null, 1, layout, icon, countView);
        }
    }

    // 已赞或已反对时再次点击，只播放动画
    private void clickUnClickAnimate(final LinearLayout layout, final ImageView icon) {
        // Runs on the UI thread. The layout is unclickable while the animation plays, and the
        // animation listener restores clickability when it ends.
        getEvnetListener().getFromActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mUnAgreeAnimaiton != null) {
                    icon.startAnimation(mUnAgreeAnimaiton);
                    mUnAgreeAnimaiton.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            layout.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            layout.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        });

    }

    /**
     * Hands the host a reply request bundle with function_type 4 through doFunction, or logs in
     * first with action 0 and then runs again for the same user.
     */
    private void sendComment(TopVotePkCommentUserData user) {
        RDM.stat("event_XF146", null);
        if (BaseLoginManager.Companion.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("function_type", 4);
            String id = "" + user.getUid();

            // The uid is made a string to compare with the login uin. 2 marks a reply to one's own
            // comment, and 1 marks a reply to someone else's.
            if (id.equals(BaseLoginManager.Companion.getLoginUser().getUin())) {//自己
                bundle.putInt("REPLY_STATUS", 2);
            } else {//他人
                bundle.putInt("REPLY_STATUS", 1);
            }

            bundle.putString("BID", "" + mCommentData.getBid());
            bundle.putString("REPLY_UID", id);
            bundle.putString("REPLY_ID", mCommentData.getReplyid());
            bundle.putString("REPLY_NICKNAME", user.getNickname());

            // The position is the card's bottom edge in window coordinates: a top at 300 and a
            // height of 120 give 420. It is left out when there is no root view.
            if (getRootView() != null) {
                int loc[] = new int[2];
                getRootView().getLocationInWindow(loc);
                bundle.putInt("PARA_TYPE_REPLY_CARD_POSITION", loc[1] + getRootView().getHeight());
            }
            bundle.putString("REPLY_USER_NAME", user.getNickname());

            getEvnetListener().doFunction(bundle);
        } else {
            loginWithTask(user, 0, null, null, null);
        }
    }

    // 跳转登录界面，并在登录成功回来后执行task
    public void loginWithTask(final TopVotePkCommentUserData user, final int action,
                              final LinearLayout layout, final ImageView icon, final TextView countView) {
        ((ReaderBaseActivity) getEvnetListener().getFromActivity()).mLoginNextTask = new ILoginNextTask() {
            @Override
            public void doTask(int loginResultCode) {
                // Only result code 1 runs the stored action, and other results drop it. Each
                // loginWithTask call replaces the follow-up held in mLoginNextTask, and the
                // activity must be a ReaderBaseActivity for the cast to succeed.
                if (loginResultCode == 1) {// 如果登录成功
                    if (action == 0) {// 发评论动作
                        sendComment(user);
                    }

                    // 点赞操作
                    if (action == 1) {
                        clickAgree(layout, icon, countView);
                    }

                    // 反对操作
                    if (action == 2) {
                        clickDisAgree(layout, icon, countView);
                    }

                }
            }
        };
        ((ReaderBaseActivity) getEvnetListener().getFromActivity()).startLogin();
    }

    /**
     * Plays mAgreeAnimaiton on the icon and keeps the layout unclickable while it runs. Both
     * update tasks call this, so agree and disagree share one animation.
     */
    final void showClickAnimate(final LinearLayout layout, final ImageView icon) {
        if (mAgreeAnimaiton != null) {
            icon.startAnimation(mAgreeAnimaiton);
            mAgreeAnimaiton.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    layout.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Passes the new agree count and status to the host as function_type 7. If logged out by then,
     * it falls back to loginWithTask with the given action, which after login sends the request
     * again through clickAgree.
     */
    final void syncAgree(final TopVotePkCommentUserData user, int action, final LinearLayout layout, final ImageView icon, final TextView countView) {
        if (BaseLoginManager.Companion.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("function_type", 7);
            bundle.putString("REPLY_ID", mCommentData.getReplyid());
            bundle.putString("BID", mCommentData.getBid() + "");
            bundle.putInt("AGREE", mCommentData.getAgree());
            bundle.putInt("AGREESTATUS", mCommentData.getAgreestatus());
            getEvnetListener().doFunction(bundle);
        } else {
            loginWithTask(user, action, layout, icon, countView);
        }
    }

    /**
     * Like syncAgree but sends the DISAGREE count. DisagreeUpdateTask calls it with action 2, so a
     * logged-out fallback reruns clickDisAgree after login.
     */
    final void syncDisAgree(final TopVotePkCommentUserData user, int action, final LinearLayout layout, final ImageView icon, final TextView countView) {
        if (BaseLoginManager.Companion.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("function_type", 7);
            bundle.putString("REPLY_ID", mCommentData.getReplyid());
            bundle.putString("BID", mCommentData.getBid() + "");
            bundle.putInt("DISAGREE", mCommentData.getDisagree());
            bundle.putInt("AGREESTATUS", mCommentData.getAgreestatus());
            getEvnetListener().doFunction(bundle);
        } else {
            loginWithTask(user, action, layout, icon, countView);
        }
    }

}
