/*
 * A reader-page banner that offers a rewarded video in exchange for ad-free time. init inflates
 * the layout only when the host is a ReaderPageActivity, and it wires the privilege area's click
 * to onPrivilegeClick. That click checks the network, reports or delegates the click, and then
 * either shows the video at once or logs in first and defers through VideoTipRunnable. The
 * rewardGranted flag carries state from the video listener's reward callback to its close
 * callback. bookId and advId should be set before setPrivilegeTitle, because the exposure event
 * reads them at that moment.
 */
package com.qq.reader.module.readpage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reader.dialog.VideoTipRunnable;
import ad.config.AdConfigPrefs;
import reader.ad.reward.ReaderAdController;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.ad.api.utils.ActivityUtils;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

public class ReaderPageAdv4VideoTipView extends FrameLayout {
    private static final String TAG = "ReaderPageAdv4VideoTipView";
    public ReaderPageActivity activity;
    public ConstraintLayout layoutAdvPrivilege;
    public ConstraintLayout layoutPrivilegeDefault;
    public TextView tvTitle;
    public View titleLayout;
    public ProgressBar titleLoadingBar;
    public String bookId;
    public long advId;
    public long disableAdTime;
    /**
     * Set to true by onPlayToReward and reset to false on every onClose, so each video's reward is
     * judged on its own.
     */
    public boolean rewardGranted = false;
    /**
     * Used as the data ID of both the click and exposure events; it falls back to a default text
     * when the given name is empty.
     */
    public String privilegeTitle;


    public ReaderPageAdv4VideoTipView(Context context) {
        super(context);
        init(context);
    }

    public ReaderPageAdv4VideoTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReaderPageAdv4VideoTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sent only when no titleClickListener is set.
     */
    public void reportClickEvent() {
        new ClickEvent.Builder("reading")
                .setPageDataID(bookId)
                .setDataType(String.valueOf(advId))
                .setDataID(privilegeTitle)
                .setBeaconId("B_15")
                .build().commit();
    }

    public final void showRewardAd() {
        // When the current controller handles this position, it returns before the network check
        // and before any disable time is stored.
        if (ReaderAdController.getCurrentInstance() != null && ReaderAdController.getCurrentInstance().tryShowAd(this, advId)) {
            return;
        }
        // activity stays null when the view was built with any context other than a
        // ReaderPageActivity.
        if (activity == null) {
            return;
        }

        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(activity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only positive values are stored, so zero or a negative value leaves the saved time as it
        // was. It is written before the video is requested, so it is saved even if the video then
        // fails or is closed early.
        if (disableAdTime > 0) {
            AdConfigPrefs.setDisableAdTime(disableAdTime);
        }
        AdRequestParam adRequestParam = new AdRequestParam();
        adRequestParam.setAdPosition(advId);
        // ad mold 2: rewarded video
        adRequestParam.setAdMold(2);
        AdApi.withClient().getAdManager().showRewardVideo(activity, adRequestParam, new IRewardVideoShowListener() {
            @Override
            public void onShow() {
                Log.d(TAG, "onShow: ");
            }

            @Override
            public void onPlayComplete() {
                Log.d(TAG, "onPlayToReward: ");

            }

            @Override
            public void onPlayToReward() {
                Log.d(TAG, "onPlayToReward: ");
                // Remembered here and read in onClose, which fires later.
                rewardGranted = true;
            }

            @Override
            public void onClose(boolean conversion) {
                Log.d(TAG, "onClose:");
                // Only a close that follows a reward pauses the activity; a close before the
                // reward just clears the flag.
                if (rewardGranted) {

                    activity.setPausedForDialog();
                }
                rewardGranted = false;
            }

            @Override
            public void onFail(String errMsg) {
                Log.d(TAG, "onFail errMsg = " + errMsg);

            }
        });
    }

    public final void loginThen(ILoginNextTask task) {
        if (activity != null && task != null) {
            activity.setLoginNextTask(task);
            activity.startLogin();
        }
    }

    public final void onPrivilegeClick() {
        if (activity == null) {
            return;
        }

        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(activity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // A listener, if set, takes the place of the default click report.
        if (titleClickListener != null) {
            titleClickListener.onTitleClick();
        }else {
            reportClickEvent();
        }
        // A logged-in user gets the video at once. Otherwise the task is handed to the activity
        // before login starts, and the task posts VideoTipRunnable to the UI thread.
        if (BaseLoginManager.Companion.isLogin()){
            showRewardAd();
        }else {
            loginThen(arg -> {
                // The activity may have been destroyed by the time the login task runs.
                if (ActivityUtils.isDestroyed(activity)){
                    return;
                }
                activity.runOnUiThread(new VideoTipRunnable(this));
            });
        }
    }

    public void showPrivilegeView() {
        tvTitle.setVisibility(VISIBLE);
        titleLayout.setVisibility(VISIBLE);
        layoutPrivilegeDefault.setVisibility(GONE);
        layoutAdvPrivilege.setClickable(true);
    }

    public void hidePrivilegeView() {
        tvTitle.setVisibility(GONE);
        titleLayout.setVisibility(GONE);
        layoutPrivilegeDefault.setVisibility(VISIBLE);
        layoutAdvPrivilege.setClickable(false);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the surrounding layout does not shift.
     */
    public void setLoadingVisible(boolean visible){
        if (visible){
            titleLoadingBar.setVisibility(VISIBLE);
        }else {
            titleLoadingBar.setVisibility(INVISIBLE);
        }
    }

    public View getLayoutAdvPrivilege() {
        return layoutAdvPrivilege;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void init(Context context) {
        // With any other context, inflation is skipped and every view field stays null.
        // show/hidePrivilegeView and setLoadingVisible therefore need a ReaderPageActivity host;
        // setPrivilegeTitle checks tvTitle first.
        if (!(context instanceof ReaderPageActivity)) {
            return;
        }
        activity = (ReaderPageActivity) context;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.reader_page_adv_video_tip_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        titleLoadingBar = view.findViewById(R.id.tv_title_loading);
        titleLayout = view.findViewById(R.id.ll_title);
        layoutPrivilegeDefault = view.findViewById(R.id.layout_privilege_tip_default);
        layoutAdvPrivilege = view.findViewById(R.id.layout_privilege_tip);
        // Clicks only take effect while showPrivilegeView has made this layout clickable.
        layoutAdvPrivilege.setOnClickListener(v -> onPrivilegeClick());

    }

    public void setAdvId(long advId) {
        this.advId = advId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setDisableAdTime(long disableAdTime) {
        this.disableAdTime = disableAdTime;
    }

    /**
     * Optional hook; when null, onPrivilegeClick reports the click itself.
     */
    public TitleClickListener titleClickListener = null;

    public void setOnTitleClickListener(TitleClickListener onTitleClickListener) {
        titleClickListener = onTitleClickListener;
    }

    public interface TitleClickListener {
        void onTitleClick();
    }

    /**
     * The fallback text goes only to privilegeTitle for event reporting; the TextView shows
     * advName as given, even when it is empty.
     */
    public void setPrivilegeTitle(String advName) {
        if (tvTitle != null) {
            if (TextUtils.isEmpty(advName)) {
                privilegeTitle = "看视频免广告";
            } else {
                privilegeTitle = advName;
            }
            tvTitle.setText(advName);

            // An exposure event is sent each time a title is set, under beacon B_14, while clicks
            // use B_15.
            new ExposureEvent.Builder("reading")
                    .setPageDataID(bookId)
                    .setDataType(String.valueOf(advId))
                    .setDataID(privilegeTitle)
                    .setBeaconId("B_14")
                    .build().commit();
        }

    }

}
