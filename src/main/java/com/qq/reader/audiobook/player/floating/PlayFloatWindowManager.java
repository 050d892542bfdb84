/*
 * Runs a mini-player bar docked at the bottom of an Activity's FrameLayout that mirrors and
 * controls the shared AudioPlayController singleton. createFloatWindow builds the bar, wires its
 * button listener and registers this object with AudioPlayReceiver, so play-engine callbacks then
 * drive setData, status icons, prompts and stopping the time refresher. A self-reposting Handler
 * runnable updates the elapsed-time label, using the interval that refreshPlayTime returns. close,
 * release and exitPlayer unregister the callback and drop the bar, after which show and setData do
 * nothing until createFloatWindow runs again.
 */
package com.qq.reader.audiobook.player.floating;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.audiobook.player.IAudioPlayEngineCallback;
import com.qq.reader.audiobook.player.core.QQMusicUtil;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.receiver.AudioPlayReceiver;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.audio.AudioConfig;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

public class PlayFloatWindowManager implements IAudioPlayEngineCallback {

    public static final String TAG = "PlayFloatWindowManager";

    /**
     * Set by show and showWithAnimation, cleared by hide and hideWithAnimation; it tracks the
     * slide state as well as visibility, so a bar slid off with hideWithAnimation stays VISIBLE
     * while this is false.
     */
    private boolean mIsShowing = false;
    private Activity mActivity;
    /**
     * Guard for refreshPlayTimeDelayed so repeated calls post the runnable once;
     * stopRefreshPlayTime does not clear it, only setData does before rescheduling.
     */
    boolean mRefreshRunning = false;
    /**
     * Last non-zero playback position in milliseconds seen by refreshPlayTime; syncPlayProgress
     * reports this cached value rather than asking the controller again.
     */
    private long mCurTime = 0L;
    private Handler mHandler;
    /**
     * Set by onPlayCompleted and cleared by onStartPlay, close and the restart branch of
     * playOrPause; while true, a play tap in status 2 restarts from position 0 instead of calling
     * startPlay.
     */
    private boolean isPlayCompleted = false;
    private PlayFloatWindowView mPlayFloatWindowView;
    /**
     * Each run reschedules itself after the delay refreshPlayTime returns, so the loop keeps going
     * until stopRefreshPlayTime removes it from mHandler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, refreshPlayTime());
        }
    };

    public PlayFloatWindowManager(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("参数错误,不能为null");
        }
        this.mActivity = activity;
        // new Handler() binds to the constructing thread's Looper, so the manager must be built on
        // a thread that has one, normally the main thread.
        this.mHandler = new Handler();
    }

    /**
     * Only statuses 5, 4, 0, 1, 6 and 2 allow the bar; 3 or any other value returns false, which
     * blocks showWithAnimation.
     */
    public boolean isShouldShow() {
        int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
        Log.i(TAG, "isShouldShow playStatus = " + playStatus);
        return playStatus == 5
                || playStatus == 4
                || playStatus == 0
                || playStatus == 1
                || playStatus == 6
                || playStatus == 2;
    }

    public void show() {
        // Does nothing before createFloatWindow or after release; when isShouldShow is false the
        // bar still becomes visible and mIsShowing true, just without the slide-in.
        if (mPlayFloatWindowView != null) {
            mPlayFloatWindowView.setVisibility(View.VISIBLE);
            showWithAnimation();
            setData();
            mIsShowing = true;
            statExposure();
        }
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public boolean hasCreated() {
        return mPlayFloatWindowView != null;
    }

    @Override
    public void onStartPlay() {
        isPlayCompleted = false;
        // Clears the shared prompt flag that onAuthorizeFailed and onNeedLogin set.
        AudioConstant.IS_NEED_SHOW_PROMPT = false;
        setData();
    }

    /*
       状态变化时刷新数据, 状态 2 和 3 除外.
     */
    @Override
    public void onStatusChanged(int playStatus) {
        if (playStatus != 2
                && playStatus != 3) {
            // Each setData call also clears mRefreshRunning and schedules a fresh time refresh one
            // second later.
            setData();
        }
    }

    @Override
    public void onServerError(String errorMsg) {
        // A null or empty message skips the toast, but the status UI is still refreshed and the
        // time loop still stopped.
        if (!TextUtils.isEmpty(errorMsg)) {
            ReaderToast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
        updatePlayUI();
        stopRefreshPlayTime();
    }

    private void updatePlayUI() {
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            Log.i(TAG, "onReceive server error playStatus = " + playStatus);
            mPlayFloatWindowView.updatePlayStatusUI(playStatus);
        }
    }

    @Override
    public void onNetWorkError() {
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            Log.i(TAG, "onReceive net error playStatus = " + playStatus);
            if (playStatus == 5
                    || playStatus == 4) {
                // 状态 4、5 出错时界面按状态 2 显示
                mPlayFloatWindowView.updatePlayStatusUI(2);
            } else {
                mPlayFloatWindowView.updatePlayStatusUI(playStatus);
            }
        }
        stopRefreshPlayTime();
        // Runs even when the bar was never created, since mActivity is guaranteed non-null by the
        // constructor.
        ToastUtils.showSingleToast(mActivity, mActivity.getString(R.string.base_net_error),
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onAuthorizeFailed() {
        // setData schedules a time refresh, and the stopRefreshPlayTime call at the end cancels
        // it, so the order leaves the bar filled but not ticking.
        setData();
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            mPlayFloatWindowView.updatePlayStatusUI(playStatus);
            AudioConstant.IS_NEED_SHOW_PROMPT = true;
            mPlayFloatWindowView.showPlayPrompt(
                    ResourceUtils.getStringById(R.string.audio_play_need_buy));
        }
        stopRefreshPlayTime();
    }

    @Override
    public void onSwitchNetWork() {
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            mPlayFloatWindowView.updatePlayStatusUI(playStatus);
            // 切换网络的时候判断一下是不是移动网络又没有允许过, 如果不允许给出移动网络提示
            if (NetUtils.isMobile() && AudioConfig.ALLOW_MOBILE_PLAY == 0) {
                mPlayFloatWindowView.showPlayPrompt(ResourceUtils
                        .getStringById(R.string.player_notification_book_name_for_no_wifi));
            }
        }
    }

    @Override
    public void onNeedLogin() {
        setData();
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            mPlayFloatWindowView.updatePlayStatusUI(playStatus);
            AudioConstant.IS_NEED_SHOW_PROMPT = true;
            mPlayFloatWindowView.showPlayPrompt(
                    ResourceUtils.getStringById(R.string.music_play_login_hint));
        }
        stopRefreshPlayTime();
    }

    @Override
    public void onPlayCompleted() {
        if (mPlayFloatWindowView != null) {
            int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
            mPlayFloatWindowView.updatePlayStatusUI(playStatus);
            mPlayFloatWindowView
                    .showPlayPrompt(ResourceUtils.getStringById(R.string.audio_play_completed));
        }
        stopRefreshPlayTime();
        // Set after the refresh is stopped so the next play tap in status 2 goes back to position
        // 0.
        isPlayCompleted = true;
    }


    @Override
    public void onStopPlay() {
        // Both stop and exit callbacks tear the bar down the same way through close.
        close();
    }


    @Override
    public void onExitPlay() {
        close();
    }

    @Override
    public void onMetaChanged() {

    }

    /**
     * Stops the bar's own playback display, hides it, then release unregisters this callback and
     * drops the view reference.
     */
    private void close() {
        isPlayCompleted = false;
        if (mPlayFloatWindowView != null) {
            mPlayFloatWindowView.stop();
            mPlayFloatWindowView.setVisibility(View.GONE);
        }
        release();
    }

    /**
     * On OK, a playState of 1 or 6 resumes and anything else starts afresh; ALLOW_MOBILE_PLAY is
     * set to 1 only when the controller is initialized, and Cancel stops playback under the same
     * condition.
     */
    private void showNetworkSwitchDialog() {
        IAlertDialog alertDialog = new ReaderAlertDialog
                .Builder(mActivity)
                .setTitle(R.string.dialog_shortcut_title)
                .setMessage(R.string.audio_player_net_switch_note)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                mActivity.getResources().getString(R.string.alert_dialog_ok),
                (dialog, which) -> {
                    if (AudioPlayController.getInstance().hasInitialized()) {
                        int playState = AudioPlayController.getInstance().getPlayState();

                        if (playState == 1 || playState == 6) {
                            AudioPlayController.getInstance().resumePlay();
                        } else {
                            AudioPlayController.getInstance().startPlay();
                        }
                        AudioConfig.ALLOW_MOBILE_PLAY = 1;
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                mActivity.getResources().getString(R.string.alert_dialog_cancel),
                (dialog, which) -> {
                    if (AudioPlayController.getInstance().hasInitialized()) {
                        AudioPlayController.getInstance().stop();
                    }
                });
        alertDialog.show();
    }

    /**
     * A null parent is ignored silently while a non-FrameLayout throws; each call builds and adds
     * a new bar 76 dp tall, pinned to the bottom.
     */
    public void createFloatWindow(View parent) {
        if (parent == null) {
            return;
        }
        if (!(parent instanceof FrameLayout)) {
            throw new IllegalArgumentException("参数类型错误");
        }
        mPlayFloatWindowView = new PlayFloatWindowView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, CommonUtility.dip2px(76f));
        layoutParams.gravity = Gravity.BOTTOM;
        if (FlavorUtils.isOPPO()) {
            // OPPO 机型底部留出 8dp 间距
            layoutParams.bottomMargin = CommonUtility.dip2px(8f);
        }
        mPlayFloatWindowView.setLayoutParams(layoutParams);
        FrameLayout frameLayout = (FrameLayout) parent;
        frameLayout.addView(mPlayFloatWindowView);

        // Starts hidden; show is what makes it visible later.
        mPlayFloatWindowView.setVisibility(View.GONE);
        // One-shot listener: it removes itself on the first layout pass, then reapplies the bottom
        // gravity and OPPO margin to the view's actual layout params and asks the parent to lay
        // out again.
        mPlayFloatWindowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayFloatWindowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPlayFloatWindowView.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                if (FlavorUtils.isOPPO()) {
                    // OPPO 机型底部留出 8dp 间距
                    layoutParams.bottomMargin = CommonUtility.dip2px(8f);
                }
                frameLayout.requestLayout();
            }
        });
        // Filling data and registering here means the bar receives engine events and starts its
        // refresher even while still hidden.
        setData();
        setPlayListener();
        AudioPlayReceiver.addCallBak(this);
    }

    /**
     * Relies on mPlayFloatWindowView being non-null, which holds because createFloatWindow calls
     * it right after building the view.
     */
    private void setPlayListener() {
        mPlayFloatWindowView.setPlayListener(new IPlayFloatWindowListener() {
            @Override
            public void playOrPause() {
                // Status 0 pauses, 1 or 6 resumes and 2 starts; any other status makes the tap do
                // nothing.
                int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
                if (playStatus == 0) {
                    Log.i(TAG, "pausePlay");
                    // The pause call is skipped unless the controller reports surface playback,
                    // but the refresher stop, click stat and progress sync still run.
                    if (AudioPlayController.getInstance().isPlayingOnTheSurface()) {
                        AudioPlayController.getInstance().pausePlay();
                    }
                    stopRefreshPlayTime();
                    statClick("suspend");
                    saveSlideGuideStatus();
                    syncPlayProgress();
                } else if (playStatus == 1
                        || playStatus == 6) {
                    Log.i(TAG, "resumePlay");
                    AudioPlayController.getInstance().resumePlay();
                    syncPlayProgress();
                    statClick("play");
                } else if (playStatus == 2) {
                    Log.i(TAG, "startPlay");
                    // 播放完成后从第一章重新开始
                    if (isPlayCompleted) {
                        AudioPlayController.getInstance().playPosition(0);
                        isPlayCompleted = false;
                    } else {
                        AudioPlayController.getInstance().startPlay();
                    }
                    statClick("play");
                }
            }

            @Override
            public void prevChapter() {
                // Position 0 is the first chapter, so the tap only toasts; otherwise the bar
                // display is stopped before switching.
                if (AudioPlayController.getInstance().getCurrentPosition() == 0) {
                    ReaderToast.makeText(mActivity,
                            ResourceUtils.getStringById(R.string.audio_play_first_chapter),
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (mPlayFloatWindowView != null) {
                        mPlayFloatWindowView.stop();
                    }
                    AudioPlayController.getInstance().prevChapter();
                    AudioPlaySyncModel.getInstance().resetStartPoint();
                    statClick("up");
                    saveSlideGuideStatus();
                }
            }

            @Override
            public void nextChapter() {
                // Last index is size minus one, e.g. size 5 with position 4 toasts instead of
                // advancing.
                if (AudioPlayController.getInstance().getCurrentPosition() == AudioPlayController.getInstance().getSize() - 1) {
                    ReaderToast.makeText(mActivity,
                            ResourceUtils.getStringById(R.string.audio_play_last_chapter),
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (mPlayFloatWindowView != null) {
                        mPlayFloatWindowView.stop();
                    }
                    AudioPlayController.getInstance().nextChapter();
                    // Restarts the sync model's start point for the new chapter.
                    AudioPlaySyncModel.getInstance().resetStartPoint();
                    statClick("down");
                    saveSlideGuideStatus();
                }
            }

            @Override
            public void exitPlay() {
                // Hides the bar before exitPlayer ends playback and releases this manager.
                if (mPlayFloatWindowView != null) {
                    mPlayFloatWindowView.stop();
                    mPlayFloatWindowView.setVisibility(View.GONE);
                }
                exitPlayer();
            }

            @Override
            public void jumpPlayer() {
                SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
                if (songInfo != null)
                    JumpActivityUtil.goPlayerActivity(mActivity,
                            songInfo.getBookId(), (int)songInfo.getId(), null);
            }
        });
    }

    /**
     * Nothing is sent when there is no current song; mCurTime is 0 if refreshPlayTime never ran.
     */
    private void syncPlayProgress() {
        SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
        if (songInfo != null) {
            AudioPlaySyncModel.getInstance().syncAudioBook(songInfo.getId(),
                    songInfo.getSongName(),
                    mCurTime);
        }
    }

    /**
     * Uses the audiobook config class, not the imported AudioConfig; the first-show flag is
     * cleared once the user pauses or changes chapter.
     */
    private void saveSlideGuideStatus() {
        if (com.qq.reader.audiobook.config.AudioConfig.isFirstShowPlayFloatWindow()) {
            com.qq.reader.audiobook.config.AudioConfig.setShowPlayFloatWindow(false);
        }
    }

    public void setData() {
        // Needs an initialized controller and a created bar; a null current song also makes the
        // call a no-op.
        if (AudioPlayController.getInstance().hasInitialized() && mPlayFloatWindowView != null) {
            SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
            if (songInfo != null) {
                String bookName = songInfo.getBookName();
                String chapterName = songInfo.relatedChapter.getChapterName();
                long chapterTime = AudioPlayController.getInstance().getTotalTime();
                long position = AudioPlayController.getInstance().getCurrentTime();
                Log.i(TAG, "chapterTime = " + chapterTime + " currentTime = " + position);
                mPlayFloatWindowView.setData(songInfo.getBookId(),
                        bookName, chapterName, chapterTime, position);
                showPromptByPlayStatus();
                mPlayFloatWindowView.showBookCover(songInfo.getBookId());
                // 1 秒后开始刷新播放时间
                mRefreshRunning = false;
                refreshPlayTimeDelayed(1000);
            }
        }
    }

    private void showPromptByPlayStatus() {
    }

    /**
     * Slides the bar down by 84 dp in 300 ms, which equals the 76 dp height plus the 8 dp OPPO
     * bottom margin; visibility stays VISIBLE.
     */
    public void hideWithAnimation() {
        Log.i(TAG, "hideWithAnimation");
        if (mIsShowing && mPlayFloatWindowView != null) {
            Log.i(TAG, "Hide");
            mIsShowing = false;
            Log.i(TAG, "Hide -- translationY = " + mPlayFloatWindowView.getTranslationY());
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mPlayFloatWindowView, "translationY",
                    0, CommonUtility.dip2px(84));
            objectAnimator.setDuration(300);
            objectAnimator.start();
        }
    }

    /**
     * Instant variant that sets GONE without touching translationY; after hideWithAnimation it
     * does nothing because mIsShowing is already false.
     */
    public void hide() {
        Log.i(TAG, "hide");
        if (mIsShowing && mPlayFloatWindowView != null) {
            mIsShowing = false;
            mPlayFloatWindowView.setVisibility(View.GONE);
        }
    }


    /**
     * Slides up from 84 dp below to its resting spot, only when not already showing and the play
     * status allows it.
     */
    public void showWithAnimation() {
        if (!mIsShowing && mPlayFloatWindowView != null && isShouldShow()) {
            Log.i(TAG, "Show");
            mIsShowing = true;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mPlayFloatWindowView, "translationY",
                    CommonUtility.dip2px(84), 0);
            objectAnimator.setDuration(300);
            objectAnimator.start();
        }
    }

    //是否本地书架已经存在
    public boolean hasAddBookShelf() {
        // Returns false when the controller is uninitialized, there is no current song, or no
        // bookmark exists for that book.
        if (!AudioPlayController.getInstance().hasInitialized()) {
            return false;
        }
        return getAudioMark() != null;
    }

    private Mark getAudioMark() {
        SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
        if (songInfo != null) {
            long netBookId = songInfo.getBookId();
            // The book id is looked up as its decimal string form.
            return BookmarkHandle.getInstance().getMarkByNetIdDB("" + netBookId);
        }
        return null;
    }

    /**
     * Stops ticking before the view is nulled, since refreshPlayTime dereferences the view;
     * afterwards show, setData and the callbacks leave the UI untouched.
     */
    public void release() {
        Log.i(TAG, "release");
        stopRefreshPlayTime();
        AudioPlayReceiver.removeCallBack(this);
        hide();
        mPlayFloatWindowView = null;
    }

    private void stopRefreshPlayTime() {
        Log.i(TAG, "stopRefreshPlayTime");
        if (mHandler != null) {
            Log.i(TAG, "stopRefreshPlayTime removeCallbacksAndMessages");
            mHandler.removeCallbacks(runnable);
            // A null token removes every pending callback and message on this handler, not just
            // the refresh runnable.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void statExposure() {
        new ExposureEvent.Builder("listen_sion").build().commit();
    }

    private void statClick(String did) {
        // The data type carries the action: "suspend", "play", "up" or "down".
        new ClickEvent.Builder("listen_sion").setDataType(did).build().commit();
    }

    // 刷新播放时间, 返回下一次刷新的间隔(毫秒)
    private long refreshPlayTime() {
        // Returns the next delay: 60000 ms when uninitialized or in a play state other than 0, 1
        // or 6, otherwise it updates the label and returns 1000 ms.
        if (AudioPlayController.getInstance().hasInitialized()) {
            int playState = AudioPlayController.getInstance().getPlayState();
            // 仅在状态 0、1、6 时刷新进度
            if (playState != 6 && playState != 0 && playState != 1) {
                return 60000L;
            } else {
                long currentTime = AudioPlayController.getInstance().getCurrentTime();
                // A reading of 0 keeps the previous mCurTime, so the label does not jump back to
                // zero.
                if (currentTime != 0) {
                    mCurTime = currentTime;
                }
                long maxTime = AudioPlayController.getInstance().getTotalTime();
                if (mCurTime < 0 || maxTime <= 0) {
                    mPlayFloatWindowView.setCurrentPlayTime(mActivity.getString(R.string.audio_player_progress_time_default));
                } else {
                    // The shown time is capped at the total, e.g. current 65400 ms and total 60000
                    // ms give 65 s against 60 s, so 60 is shown.
                    long mCurSeconds = mCurTime / 1000;
                    long maxSeconds = maxTime / 1000;
                    mPlayFloatWindowView.setCurrentPlayTime(QQMusicUtil.transalateTime((mCurSeconds <= maxSeconds ? mCurSeconds : maxSeconds)));
                }
                return 1000;
            }
        } else {
            return 60000L;
        }
    }

    private void refreshPlayTimeDelayed(long delayMillis) {
        if (!mRefreshRunning) {
            // With the guard already set, a second call is ignored even with a different delay.
            mHandler.postDelayed(runnable, delayMillis);
            mRefreshRunning = true;
        }
    }

    public void exitPlayer() {
        // Progress is synced before exitPlay so the cached position is reported first, then
        // release unregisters and drops the bar.
        syncPlayProgress();
        AudioPlayController.getInstance().exitPlay();
        release();
    }
}
