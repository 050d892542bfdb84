/*
 * Handles push payloads, with one IHandleAction method per action type. Each handler reads JSON
 * fields through opt* calls, so missing keys become 0, false or "". It then updates stored state
 * through AppStateManager.ChannelResolver or a queued DB task, sends broadcasts, and posts system
 * notifications. Most paths call getContext() without a null check, so setContext must be called
 * first. The text given to setPushMessage is attached as the "message" extra on every notification
 * intent. Chapter updates query new content through FollowNewContent, which reports back through
 * onQueryNewResult.
 */
package com.qq.reader.common.utils.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.core.purchase.store.PurchasedChapterRepository;
import app.common.core.purchase.store.PurchasedChapterStore;
import app.push.PushActivityConfig;
import app.push.badge.BadgeManager;
import app.jump.JumpUtils;
import app.net.http.AppStateManager;

import com.qq.reader.AbsReaderApplication;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.SplashActivity;
import com.qq.reader.bookhandle.cs.bookfollow.FollowNewContent;
import com.qq.reader.common.JumpCenter.DispatchCenter;
import com.qq.reader.common.R;
import com.qq.reader.common.db.handle.ActivateShelfHandler;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.mark.ActivateShelfShower;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.push.IHandleAction;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.utils.NotificationCoreUtil;
import com.qq.reader.module.bookshelf.BaseBookShelfFragment;
import com.qq.reader.module.qmessage.MessageActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 接收移动端通道推送的信息
 *
 */
public class PushActionManager implements IHandleAction ,FollowNewContent.OnQueryNewResultListener {
    /**
     * Extra key on qurl notification intents: 0 marks a red-dot push and 1 marks any other push.
     */
    public static final String FROM_NOTIFICATION = "FromNotificationForRedDot";
    /**
     * Used for broadcasts, for the notification service and for every settings read and write
     * below.
     */
    public Context mContext;
    public String mPlatForm;
    /**
     * Copied into the "message" extra of every notification built by this class.
     */
    public String mPushMessgae = null;   // 记录其他平台给手机端透传消息

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setPlatForm(String platForm) {
        mPlatForm = platForm;
    }

    @Override
    public void setPushMessage(String message) {
        mPushMessgae = message;
    }

    /* 激活书架推送：保存激活信息并展示通知
     */
    @Override
    public void handleActivateShelfAction(JSONObject jo) {
        if (null != jo) {
            final long bookNetId = jo.optLong("mBookNetId");
            final long startTime = jo.optLong("mStartTime");
            final long endTime = jo.optLong("mEndTime");
            String linkUrl = jo.optString("mLinkUrl");
            String imageUrl = jo.optString("mImageUrl");
            final String contentStr = jo.optString("mContentStr");
            String showBookName = jo.optString("showBookName");
            String showMessage = jo.optString("showMessage");
            // When no display message is sent, the notification falls back to the stored content
            // text.
            if (showMessage.length() == 0) {
                showMessage = contentStr;
            }

            final ActivateShelfShower a = new ActivateShelfShower(bookNetId, startTime, endTime);
            a.setImageUrl(imageUrl);
            a.setLinkUrl(linkUrl);
            a.setContentStr(contentStr);

            // The DB write and the broadcast run on the reader task queue, with the broadcast sent
            // after addOne so receivers find the saved record.
            ReaderDBTask rdTask = new ReaderDBTask() {
                @Override
                public void run() {
                    ActivateShelfHandler.getInstance().addOne(a);
                    if (null != mContext) {
                        Intent intent = new Intent(Constant.BROADCASTRECEIVER_ACTIVATE_BOOK);
                        mContext.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                    }
                }
            };
            ReaderTaskHandler.getInstance().addTask(rdTask);
            // Posted at once without waiting for the queued write; it is dropped when showBookName
            // or showMessage is empty.
            showNotification(showBookName, showMessage);
        }
    }

    /* 消息推送
     */
    @Override
    public void handleMessageAction(JSONObject jo) {
        if (null != jo) {
            long time = jo.optLong("time");
            String showmessage = jo.optString("showmessage");
            int type = jo.optInt("type");

            // The type selects which red-dot source the mine tab handler marks.
            MinePageReddotHandler.getInstance().dealMessageReddotSrc(type,
                    ReaderApplication.getInstance().getString(R.string.tab_mine));
            // Uses the one-argument variant, which posts under id 27 and opens MessageActivity.
            showNotification(showmessage);
        }
    }

    /* 消息推送
     */
    @Override
    public void handleQURLAction(JSONObject jo) {

        // Returns before reading the payload when the user has turned notifications off; building
        // the compat manager needs mContext to be set.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        if (!notificationManagerCompat.areNotificationsEnabled()) {//通知开关
            return;
        }

        if (null != jo) {
            long time = jo.optLong("time");
            String message = jo.optString("message");
            String title = jo.optString("title");
            String qurl = jo.optString("qurl");
            String imageUrl = jo.optString("image_url"); // 图片url地址

            // The type decides which user switch gates the push: 1 welfare, 2 expiry, 3 activity.
            // Any other value shows nothing.
            int huaweiPushType = jo.optInt("huaweipushtype");//通知类型
            int pushred = jo.optInt("pushred"); // 消息推送红点类型: 0-无 1-NEW 2-数字

            // huaweiPushType:华为推送通知类型说明:1-福利通知;2-有效期通知;3-活动通知

            switch (huaweiPushType) {
                case 1: {//福利通知
                    if (!AppStateManager.ChannelResolver.isSwitchEnabled(getContext(), "welfare_switch")) {
                        return;
                    }
                    filterRed(message, title, qurl, pushred);
                    break;
                }
                case 2: {//有效期通知
                    if (!AppStateManager.ChannelResolver.getSwitchState(getContext(), "expiry_switch")) {
                        return;
                    }
                    filterRed(message, title, qurl, pushred);
                    break;
                }
                case 3: {//活动通知
                    if (!PushActivityConfig.getAllowPushActivityMessage()) {
                        return;
                    }
                    filterRed(message, title, qurl, pushred);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * 过滤不同的红点类型
     *
     * @param message
     * @param title
     * @param qurl
     * @param pushred 消息推送红点类型: 0-无 1-NEW 2-数字
     */
    private void filterRed(String message, String title, String qurl, int pushred) {
        // Values 0 and unknown post a plain notification with FROM_NOTIFICATION 1. Value 1 posts
        // one flagged 0 and adds a badge keyed by the qurl hash. Value 2 only adds the badge and
        // leaves the tray untouched.
        switch (pushred) {
            case 0:
                showNotification(title, message, qurl, false);
                break;
            case 1:
                showNotification(title, message, qurl, true);
                BadgeManager.getInstance().showBadgeWithNotification(qurl.hashCode(), qurl);
                break;
            case 2:
                BadgeManager.getInstance().showBadge2(qurl.hashCode(), qurl);
                break;
            default:
                showNotification(title, message, qurl, false);
                break;
        }
    }

    /* 消息推送
     */
    @Override
    public void handleUserActiveAction(JSONObject jo) {
        if (null != jo) {
            String showurl = jo.optString("showurl");
            String qurl = jo.optString("qurl");
        }
    }

    /* 有效期更新消息 的处理
     */
    @Override
    public void handlerActUpdateAction(JSONObject jo) {
        if (null != jo) {
            try {
                // The activity address is cached before anything else. Any exception later in this
                // block discards the remaining steps, including the broadcast.
                String act_url = jo.optString("ActUrl");
                //缓存活动地址
                AppStateManager.ChannelResolver.setActUrl(getContext(), act_url);
                String bookId = jo.optString("id");
                long startTime = jo.optLong("startTime");
                long endTime = jo.optLong("endTime");
                // When notifyOnce is true, no book record is stored and the saved range is left
                // alone, but the activity is still marked visible and announced.
                boolean isNotifyOnce = jo.optBoolean("notifyOnce", false);
                long oldendTime = AppStateManager.ChannelResolver.getActEndTime(getContext());
                long oldstartTime = AppStateManager.ChannelResolver.getActStartTime(getContext());
                //设置可见标示位和有效期
                AppStateManager.ChannelResolver.setActVisible(getContext(), true);
                AppStateManager.ChannelResolver.setActStatus(getContext(), 0);
                if (!isNotifyOnce) {
                    PurchasedChapterRepository.getInstance().add(new PurchasedChapterStore(bookId, startTime, endTime, -1, false));

                    //扩展已保存的有效期范围
                    if (startTime < oldstartTime) {
                        AppStateManager.ChannelResolver.setActStartTime(getContext(), startTime);
                    }
                    if (endTime > oldendTime) {
                        AppStateManager.ChannelResolver.setActEndTime(getContext(), endTime);
                    }
                }
                if (null != mContext) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.BROADCASTRECEIVER_GOT_NEW_ACT);
                    mContext.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                }
            } catch (Exception e) {
            }
        }
    }

    /* 章节更新推送
     */
    @Override
    public void handlerChapterUpdateAction(JSONObject jo) {
        //设置新章节拉取的时间，设为当前时间
        AppStateManager.ChannelResolver.setChapterUpdateTime(getContext(), System.currentTimeMillis());
        // This object is registered as the listener, so query results come back through
        // onQueryNewResult.
        FollowNewContent fnc = new FollowNewContent(getContext());
        fnc.setOnQueryNewResultListener(this);
        fnc.queryNewContent(jo, null);
    }

    @Override
    public void handleBadgeMessage(Intent target) {
        // Requires mContext to be an Activity, because the cast fails otherwise.
        DispatchCenter.startByInner((Activity) mContext, target);
    }

    @Override
    public void handlerContentUpdateAction(JSONObject dataObject) {

    }

    @Override
    public void onQueryNewResult(int tag, Object result) {
        // Only tag 8007 is handled, and its result is expected to be a Mark array.
        if (tag == 8007) {
            Mark[] newBooks = (Mark[]) result;
            if (newBooks == null || newBooks.length == 0) {
                return;
            }
            ArrayList<Mark> array = new ArrayList<>();
            // Null entries are dropped, so an array holding only nulls sends nothing.
            for (Mark m : newBooks) {
                if (m != null) {
                    array.add(m);
                }
            }
            if (array.size() > 0) {
                // A visible bookshelf gets a global refresh broadcast. Otherwise the book list
                // goes out as a local broadcast under "onlinetag", but only when book notices are
                // enabled; when neither holds, nothing is sent.
                if (BaseBookShelfFragment.shelfVisible) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.BROADCASTRECEIVER_BOOKSHELF_NOTIFICATION_ACTION);
                    getContext().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                } else if (CommonConfig.getBookNoticeState()) {
                    Intent intent = new Intent();
                    intent.setAction("com.qq.reader.notification");
                    intent.putParcelableArrayListExtra("onlinetag", array);
                    intent.setPackage(mContext.getPackageName());

                    //发送本地广播
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                }
            }
        }
    }

    /**
     * handle 富媒体推送
     */
    @Override
    public void handleRichMediaAction(JSONObject jo) {

    }

    /**
     * handle 皮肤列表update的推送
     */
    @Override
    public void handleSkinListUpdateAction(JSONObject jo) {

    }

    /**
     * handle 删除书籍封面推送
     */
    @Override
    public void handleDelBookCoverAction(JSONObject jo) {

    }

    @Override
    public void handleABTestAction(JSONObject jo) {

    }

    /***
     * 展现通知
     */
    public void showNotification(String title, String content) {
        // Both title and content are required. The fixed id 29 is cancelled and reused, so at most
        // one such notification is shown, and request code 29 with FLAG_UPDATE_CURRENT refreshes
        // the extras of the existing pending intent.
        if (title == null || title.length() == 0 || content == null
                || content.length() == 0) {
            return;
        }
        NotificationManager nm = (NotificationManager) getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(29);
        Intent upInte = new Intent();
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(getContext().getApplicationContext(), nm);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // Here "fromNotification" is an int; the message variant stores it as a boolean.
        upInte.putExtra("fromNotification", 0);
        upInte.setClass(getContext(), MainActivity.class);
        upInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        upInte.putExtra("isFromPush", true);
        upInte.putExtra("message", this.mPushMessgae);
        PendingIntent pi = PendingIntent.getActivity(getContext(), 29, upInte,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        nm.notify(29, builder.build());
    }

    /***
     * 展现通知/message/
     * 用来提醒消息
     */
    public void showNotification(String content) {
        // Uses the fixed id 27 and a title from resources, and opens MessageActivity with the jump
        // bundle's extras.
        if (content == null || content.length() == 0) {
            return;
        }
        NotificationManager nm = (NotificationManager) getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(27);
        Intent upInte = new Intent();
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(getContext().getApplicationContext(), nm);
        builder.setContentTitle(getContext().getString(R.string.txt_account_statement));
        builder.setContentText(content);
        upInte.putExtras(JumpActivityUtilForApp.getJumpMessageBundle());
        upInte.putExtra("fromNotification", true);
        upInte.setClass(getContext(), MessageActivity.class);
        upInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        upInte.putExtra("isFromPush", true);
        upInte.putExtra("message", this.mPushMessgae);
        PendingIntent pi = PendingIntent.getActivity(getContext(), 27, upInte,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        nm.notify(27, builder.build());
    }

    /**
     * 展现消息红点
     * 用来展示其他平台推送的消息
     *
     * @param content
     */
    public void showBadge(String content) {
        // Raises the stored count by one, e.g. 3 becomes 4, and shows that number on the launcher
        // badge.
        int num = AppStateManager.ChannelResolver.getMessageBadgeCount(getContext());
        //设置消息红点
        AppStateManager.ChannelResolver.setMessageBadgeCount(getContext(), num + 1);
        //是否展示消息红点
        AppStateManager.ChannelResolver.setShowMessageBadge(getContext(), true);
        //保存消息内容
        AppStateManager.ChannelResolver.setMessageBadgeContent(getContext(), content);
        //判断下是否在后台
        isNeedActivityResumeHandleRed = AbsReaderApplication.getInstance().isInBackground;
        Utility.showBadge(getContext(), num + 1);
    }


    /**
     * 是否需要在Activity恢复时处理红点
     */
    public static boolean isNeedActivityResumeHandleRed = true;

    /***
     * 展现通知 根据from_notificaion来处理
     */
    public void showNotification(String title, String content, String qurl, boolean isFromRedDot) {
        // The qurl hash serves as the pending intent's request code, so different qurls keep
        // separate intents; qurl must not be null.
        int notificationId = qurl.hashCode();

        // A qurl with the jump prefix may post with empty content, while any other qurl needs
        // content.
        if (!qurl.startsWith(JumpUtils.QURL_PREFIX)) {
            if (content == null || content.length() == 0) {
                return;
            }
        }
        NotificationManager nm = (NotificationManager) getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent upInte = new Intent();
        Notification.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilder(getContext().getApplicationContext(), nm);

        // A missing title is replaced by the app name.
        if (title == null || title.length() == 0) {
            title = ReaderApplication.getInstance().getString(R.string.app_name);
        }
        Uri myUri = Uri.parse(qurl);

        builder.setContentTitle(title);
        builder.setContentText(content);

        // 设置通栏样式的
        if (Build.VERSION.SDK_INT >= 28) {
            // Expanded text is applied only on API 28 and above; if it throws, the plain content
            // text stays.
            try {
                builder.setStyle(new Notification.BigTextStyle()
                        .bigText(content));
            } catch (Exception e) {
            }
        }

        // SplashActivity receives the qurl as the intent data.
        upInte.setClass(getContext(), SplashActivity.class);
        upInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        upInte.setData(myUri);
        if (isFromRedDot) {
            upInte.putExtra(FROM_NOTIFICATION, 0);
        } else {
            upInte.putExtra(FROM_NOTIFICATION, 1);
        }
        upInte.putExtra("isFromPush", true);
        upInte.putExtra("message", this.mPushMessgae);
        PendingIntent pi = PendingIntent.getActivity(getContext(), notificationId, upInte,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);

        // Every call posts under id 0, so each one replaces the previous entry from this method in
        // the tray.
        nm.notify(0, builder.build());
    }


    /***
     * 展现通知
     */

    public void showNotificationWithBigText(String title, String content, String qurl, boolean isFromRedDot) {
        // Like the method above, but it always uses the compat expanded-text style and posts under
        // the qurl hash. Pushes with different qurls therefore stay as separate entries, while a
        // repeated qurl replaces its own.
        int notificationId = qurl.hashCode();

        if (!qurl.startsWith(JumpUtils.QURL_PREFIX)) {
            if (content == null || content.length() == 0) {
                return;
            }
        }

        NotificationManager nm = (NotificationManager) getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent upInte = new Intent();
        NotificationCompat.Builder builder = NotificationCoreUtil.makeCommonNotificationBuilderWithBigText(getContext().getApplicationContext(), nm);

        if (TextUtils.isEmpty(title)) {
            title = ReaderApplication.getInstance().getString(R.string.app_name);
        }
        Uri myUri = Uri.parse(qurl);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title).bigText(content);
        builder.setStyle(bigTextStyle);

        upInte.setClass(getContext(), SplashActivity.class);
        upInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        upInte.setData(myUri);
        if (isFromRedDot) {
            upInte.putExtra(FROM_NOTIFICATION, 0);
        } else {
            upInte.putExtra(FROM_NOTIFICATION, 1);
        }
        upInte.putExtra("isFromPush", true);
        upInte.putExtra("message", this.mPushMessgae);
        PendingIntent pi = PendingIntent.getActivity(getContext(), notificationId, upInte,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);

        nm.notify(notificationId, builder.build());
    }
}
