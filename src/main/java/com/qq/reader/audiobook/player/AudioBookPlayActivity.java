/*
 * Drives the audiobook player screen: an Activity that implements the PlayerView callbacks of an
 * AudioPlayPresenter, which onCreate builds together with mHandler and which then receives clicks,
 * seek gestures and Intent data. Playback goes through the AudioPlayController singleton,
 * SleepTimer and PlaySettings, and the presenter calls back into the view methods here to update
 * icons, progress, error panels and buy dialogs. Widgets differ by FlavorUtils flavor: the
 * "plain-SeekBar flavor" uses a SeekBar with separate time labels and, with one other flavor, a
 * detail title bar, while the "header-title flavor" uses the common title header and bottom-sheet
 * dialogs. Pay results are posted as Messages to mHandler, and a pull-up panel hosts one
 * chapter-list tab whose clicks start playback.
 */
package com.qq.reader.audiobook.player;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.palette.graphics.Palette;

import app.bookinfo.PlayerDialogHelper;
import app.bookinfo.PlayerView;
import audio.player.control.AudioPlayController;
import audio.bookmark.jump.ChapterJumper;
import app.audio.player.local.PlaySpeedHelper;
import app.audio.player.local.PlayUtils;
import app.audio.player.local.PlayerServiceHolder;
import app.audio.player.local.SleepTimer;
import app.audioplayer.presenter.AudioPlayPresenter;
import app.settings.play.PlaySettings;
import app.audiobook.util.AudioUtility;
import app.audiobook.util.FastClickGuard;
import app.shared.lib.book.buy.chapter.BuyCallback;
import app.buy.dialog.BookBuyDialog;
import app.buy.dialog.BuyChapterDialog;
import app.shared.lib.book.buy.pay.PayCallback;
import app.shared.lib.book.buy.pay.PayEvent;
import app.mark.factory.MarkFactory;
import app.book.online.ChapterListResult;
import app.util.text.ResourceUtil;
import app.util.text.WordCountFormatter;
import app.reader.dialog2.AppDialog;
import app.shared.lib.dialog.ExitConfirmDialog;
import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.constant.AudioDialogType;
import com.qq.reader.audiobook.detailpage.AudioOnlineChapterFragment;
import com.qq.reader.audiobook.player.model.PlayRecColumnBean;
import com.qq.reader.audiobook.player.model.RecommendSingleBean;
import com.qq.reader.audiobook.player.view.ReaderSeekBar;
import com.qq.reader.bookhandle.buy.BuyParamsBean;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.share.ShareDialog;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.view.ReaderProgressDialog;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.qq.reader.widget.PullScrollLayout;
import com.tencent.mars.xlog.Log;
import com.ixlefen.readbase.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/audioBookModule/player/mainPage")
public class AudioBookPlayActivity extends ReaderBaseActivity implements PlayerView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, PayCallback, BuyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Created in onCreate and passed to the presenter, the buy dialogs and the more dialog; the
     * pay callbacks post to it and onDestroy clears its queue. It stays null when onCreate stopped
     * early for missing storage.
     */
    public android.os.Handler mHandler;
    /**
     * Bundle keys that createDialog reads for the cloud-sync dialog's target chapter id and its
     * offset; whoever builds that bundle must use the same strings.
     */
    public String chapterIdKey="CLOUD_SYN_TASK_RESULT_CHAPTERID";
    public String offsetKey="CLOUD_SYN_TASK_RESULT_OFFSET";
    /**
     * Taken from the intent in initData and onNewIntent; initTabs passes it to the chapter list as
     * a string.
     */
    public long bookId;
    public LinearLayout speedLayout;
    public LinearLayout clockLayout;
    public LinearLayout downloadLayout;
    public LinearLayout addShelfLayout;
    public LinearLayout directoryLayout;
    public PullScrollLayout pullScrollLayout;

    public TextView emptyText;
    public TextView emptyButton;
    public TextView refreshNetworkText;
    public ProgressDialog waitDialog;
    /**
     * speedSheetDialog is used on the header-title flavor and speedDialog on the others;
     * showSpeedDialog builds each one lazily and then reuses it.
     */
    public BottomSheetDialog speedSheetDialog;
    public AppDialog speedDialog;

    public AppDialog loginDialog;

    public View playStartLayout;
    public TextView currentTimeText;
    public TextView totalTimeText;

    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView rollbackButton;
    public ImageView forwardButton;

    public ImageView moreButton;
    public ImageView shareButton;
    public ImageView leftBackButton;

    /**
     * initView binds either progressSeekBar or readerSeekBar, depending on the flavor; both use a
     * 0..10000 progress scale, which finishSeekTouch and formatSeekTime map onto the duration in
     * milliseconds.
     */
    public SeekBar progressSeekBar;
    public ReaderSeekBar readerSeekBar;
    public TextView timeFloatText;

    public ImageView playPauseIcon;
    public ImageView loadingIcon;
    public ImageView speedIcon;
    /**
     * Presenter created in onCreate; nearly every view callback, click and dialog action in this
     * class goes through it.
     */
    public AudioPlayPresenter playerController;

    public ImageView detailLeftBack;
    public ImageView detailRightShare;
    public ImageView detailRightMore;
    public TextView detailTitleView;

    public TextView chapterText;
    public TextView authorText;

    /**
     * Most recent buy dialog, either a BookBuyDialog or a BuyChapterDialog. It is kept so that
     * hideLoading can show it again and onActivityResult can hand it charge results.
     */
    public BookBuyDialog payDialog;

    /**
     * True from a touch start on the seek bar until finishSeekTouch. showProgressTime only updates
     * labels while it is set, and the presenter can read it through isSeeking().
     */
    public boolean isSeeking = false;
    public View loadingView;
    public View dataErrorView;

    public TextView headerTitle;

    public ImageView clockIcon;
    public TextView clockText;
    public TextView addShelfText;
    public TextView speedText;

    public ImageView addShelfIcon;
    public ImageView downloadIcon;
    public ImageView directoryIcon;

    public View coverLayout;

    public PagerSlidingTabStrip tabStrip;

    /**
     * Rebuilt by initTabs. The pager adapter takes its count and fragments from this list, so it
     * must be filled before setAdapter runs.
     */
    public ArrayList<TabInfo> tabInfos = new ArrayList<TabInfo>();
    public WebAdViewPager viewPager;
    public DirectoryPagerAdapter pagerAdapter;
    /**
     * Overlay shown while the chapter panel is open; tapping it closes the panel.
     */
    public View directoryMask;
    public ImageView directoryArrow;

    /**
     * Sleep-timer pickers and the network-switch prompt; each is built on first use and reused by
     * later show calls.
     */
    public AppDialog timerDialog;
    public BottomSheetDialog timerSheetDialog;
    public AppDialog netSwitchDialog = null;

    /**
     * Last seek target in milliseconds, computed by finishSeekTouch and reported through
     * getCurrentPosition().
     */
    public long seekPosition;
    /**
     * Set by finishSeekTouch when it does not call seekTo itself. isPaid() returns it and
     * setAutoPlay() overwrites it.
     */
    public boolean pendingSeek;
    /**
     * Non-cancelable progress dialog built by showLoadingDialog; onResume and the login callback
     * dismiss it.
     */
    public ReaderProgressDialog loadingDialog;


    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shows or hides the "more" button of whichever title bar the flavor uses: moreButton on the
     * header-title flavor, detailRightMore on the plain-SeekBar flavor. Other flavors are left as
     * they are. The null checks cover buttons that initView did not bind.
     */
    @Override
    public void setSleepMode(boolean isShow) {
        Log.i("AudioBookPlayLog", "setMoreLayoutVisibility show:" + isShow);
        if (FlavorUtils.isHuaWei()) {
            if (moreButton != null) {
                moreButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        } else if (FlavorUtils.isOPPO()) {
            if (detailRightMore != null) {
                detailRightMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Toggles the recommendation container, which is looked up on every call and so must exist in
     * the layout. showRecColumn calls this with false when there are too few items.
     */
    @Override
    public void setLoopMode(boolean isShown) {
        Log.d("AudioBookPlayLog", "recommend book info isShow=" + isShown);
        View recommendLayout = findViewById(R.id.recommend_container);
        if (isShown) {
            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the add-to-shelf button between its added state (disabled, alternate icon, "added"
     * text in semi-transparent white) and its addable state. The not-added branch leaves the text
     * colour unchanged, which is why initData resets it to audio_white. onResume passes
     * hasPrevChapter() and the add-shelf click passes true.
     */
    @Override
    public  void setShowTips(boolean isAdded) {
        Log.i("AudioBookPlayLog", "refreshAddShelfLayout isAdded = " + isAdded);
        addShelfLayout.setEnabled(!isAdded);
        addShelfIcon.setEnabled(!isAdded);
        Drawable drawable;

        if (isAdded) {
            drawable=getResources().getDrawable(R.drawable.icon_add_shelf_narmal);
        } else {
            drawable=getResources().getDrawable(R.drawable.bookstore_to_shelf_white);
        }
        addShelfIcon.setImageDrawable(drawable);
        addShelfText.setText(isAdded ? R.string.audio_player_bottom_added_shelf : R.string.audio_player_bottom_add_shelf);
        if (isAdded) {
            addShelfText.setTextColor(0x85ffffff);
        }
        addShelfText.setEnabled(!isAdded);
    }

    /**
     * Ignores msg and only makes loadingView visible; isPlaying() hides it again.
     */
    @Override
    public void showErrorMessage(String msg) {
        Log.i("AudioBookPlayLog", "showLoadingView");
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the given total-time text to totalTimeText on the plain-SeekBar flavor and to the
     * ReaderSeekBar on the others.
     */
    @Override
    public void showTitle(String totalTime) {
        if (FlavorUtils.isOPPO()) {
            totalTimeText.setText(totalTime);
        } else {
            readerSeekBar.setTotalTime(totalTime);
        }
    }


    /**
     * Returns the last target computed by finishSeekTouch, not the live player position; it is 0
     * before any seek.
     */
    @Override
    public long getCurrentPosition() {
        return seekPosition;
    }

    @Override
    public boolean isSeeking() {
        return isSeeking;
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        pendingSeek = isAutoPlay;
    }

    /**
     * Writes the text as the current-time label: currentTimeText on the plain-SeekBar flavor, the
     * ReaderSeekBar's current time on the others.
     */
    @Override
    public void setCoverUrl(String description) {
        if (FlavorUtils.isOPPO()) {
            currentTimeText.setText(description);
        } else {
            readerSeekBar.setCurrentTime(description);
        }
    }

    /**
     * Builds the title view of a directory tab and records it in tabViews at its position.
     * tabViews is padded with nulls as needed: with an empty list and position 2, three nulls are
     * added and index 2 is then replaced, so earlier slots stay null until their tabs are built.
     */
    public View getTabView(int position) {
        TabInfo info = tabInfos.get(position);

        View view = this.getLayoutInflater().inflate(R.layout.audio_play_directory_tab_item, null);
        TextView tabText = (TextView) view.findViewById(R.id.tab_text);

        tabText.setText(info.title);
        if (tabViews.size() > position) {
            tabViews.set(position, view);
        } else {
            while (tabViews.size() <= position) {
                tabViews.add(null);
            }
            tabViews.set(position, view);
        }
        return view;
    }

    /**
     * Enables or disables prevButton, both its clickability and its visual state. initData and
     * showBookInfo call this with false when the chapter id is 1.
     */
    @Override
    public void setDownloadEnabled(boolean isEnabled) {
        prevButton.setClickable(isEnabled);
        prevButton.setEnabled(isEnabled);
    }


    /**
     * Shows or hides the error panel with the network-error texts. While the panel is up the
     * cover, chapter and author are hidden and the play UI is refreshed. bringToFront keeps the
     * panel above the player views.
     */
    @Override
    public void setSubscribed(boolean isNetWorkError) {
        Log.d("AudioBookPlayLog", "setNetWorkErrorViewVisibility isShow =" + isNetWorkError);
        setTitleVisibility(isNetWorkError);
        playerController.refreshPlayUi();
        dataErrorView.bringToFront();
        dataErrorView.setVisibility(isNetWorkError ? View.VISIBLE : View.GONE);
        emptyText.setText(ResourceUtil.getString(R.string.detail_empty_text));
        refreshNetworkText.setText(ResourceUtil.getString(R.string.refresh_network));
        emptyButton.setText(ResourceUtil.getString(R.string.setting_network));
    }

    /**
     * Tab title views indexed by tab position and filled by getTabView; slots not built yet hold
     * null.
     */
    public ArrayList<View> tabViews = new ArrayList<View>();


    /**
     * Uses the same error panel as setSubscribed, but with the data-load-failure texts. initData
     * calls it with true when the intent has no book id or the id is not positive, and
     * showBookInfo calls it with false once data arrives.
     */
    @Override
    public void setNightMode(boolean isShow) {
        Log.d("AudioBookPlayLog", "setDataErrorViewVisibility isShow =" + isShow);
        setTitleVisibility(isShow);
        playerController.refreshPlayUi();
        dataErrorView.bringToFront();
        dataErrorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        emptyText.setText(ResourceUtil.getString(R.string.audio_book_get_data_failed));
        refreshNetworkText.setText(ResourceUtil.getString(R.string.audio_book_rerty));
        emptyButton.setText(ResourceUtil.getString(R.string.click_retry));
    }




    /**
     * Keeps directoryMask in step with the pull-up chapter panel. The mask is visible and
     * clickable only while the panel is OPENED, so taps outside an open panel land on the mask and
     * close it. The progress and offset callbacks do nothing.
     */
    public PullScrollLayout.OnScrollChangedListener scrollListener = new PullScrollLayout.OnScrollChangedListener() {

        @Override
        public void onScrollProgress(float progress) {

        }

        @Override
        public void onScrollOffset(int state) {
        }

        @Override
        public void onStatusChanged(PullScrollLayout.Status status) {
            if (status.equals(PullScrollLayout.Status.OPENED)) {
                if (directoryMask != null) {
                    Log.i("AudioBookPlayLog", "onScrollFinished OPENED");

                    directoryMask.setVisibility(View.VISIBLE);
                    directoryMask.setClickable(true);
                }

            } else {
                if (directoryMask != null) {
                    Log.i("AudioBookPlayLog", "onScrollFinished NOT OPENED");
                    directoryMask.setVisibility(View.GONE);
                    directoryMask.setClickable(false);
                }
            }

            // Only the header-title flavor binds directoryArrow, in initDirectoryPanel. The arrow
            // points down when the panel is CLOSED and up in every other status.
            if (FlavorUtils.isHuaWei()) {
                if (directoryArrow != null) {
                    if (status.equals(PullScrollLayout.Status.CLOSED)) {
                        directoryArrow.setBackgroundResource(R.drawable.detail_arrow_down_grey);
                    } else  {
                        directoryArrow.setBackgroundResource(R.drawable.detail_arrow_up_grey);
                    }
                }
            }
        }
    };


    /**
     * Stops and hides the spinner that updateProgress starts, then sets the pause drawable.
     * showPlayIcon does the same with the play drawable.
     */
    @Override
    public void finishPage() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        FlavorUtils.isOPPO();
        playPauseIcon.setImageResource(R.drawable.player_pause_selector);
    }

    @Override
    public void showPlayIcon() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        FlavorUtils.isOPPO();
        playPauseIcon.setImageResource(R.drawable.player_play_selector);
    }




    /**
     * Type 1 sets the playback progress and type 2 the buffered (secondary or cache) progress,
     * both on the 0..10000 scale; any other type does nothing. On ReaderSeekBar flavors each
     * update also rewrites clockText with the remaining time while the sleep timer is enabled, so
     * the clock label counts down with playback.
     */
    @Override
    public void setSeekRange(int type, int secondaryProgress) {
        if(type == 1) {
            if (FlavorUtils.isOPPO()) {
                progressSeekBar.setProgress(secondaryProgress);
            } else {
                readerSeekBar.setProgress(secondaryProgress);
                if (SleepTimer.getInstance().isEnabled()) {
                    clockText.setVisibility(View.VISIBLE);
                    clockText.setText(getRemainingTimeText());
                }
            }
        } else if (type == 2) {
            if (FlavorUtils.isOPPO()) {
                progressSeekBar.setSecondaryProgress(secondaryProgress);
            } else {
                readerSeekBar.setCacheProgress(secondaryProgress);
                if (SleepTimer.getInstance().isEnabled()) {
                    clockText.setVisibility(View.VISIBLE);
                    clockText.setText(getRemainingTimeText());
                }
            }
        }
    }

    /**
     * Maps a bar position to a time label. With a duration of 600000 ms and progress 2500:
     * 600000*2500/10000 = 150000 ms, so 150 s goes to formatDuration. "00:00" is returned only
     * when the duration and the progress are both non-positive.
     */
    public final String formatSeekTime(int progress) {
        if ((playerController.getDuration() <= 0) && (progress <= 0)) {
            return "00:00";
        }
        long duration = playerController.getDuration() * progress / 10000;
        return PlayUtils.formatDuration(duration / 1000);
    }

    /**
     * Cancels the wait dialog from showPlayList and returns true if it was showing; returns false
     * when there was nothing to cancel.
     */
    @Override
    public boolean isLoggedIn() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
            return true;
        }
        return false;
    }

    /**
     * Reports whether the base class currently has a fragment dialog showing.
     */
    @Override
    public boolean isFavorite() {
        return isFragmentDialogShowing();
    }

    /**
     * Counterpart of setDownloadEnabled for nextButton, with a log line added.
     */
    @Override
    public void setNextClickable(boolean isEnabled) {
        nextButton.setClickable(isEnabled);
        nextButton.setEnabled(isEnabled);
        Log.d("AudioBookPlayLog", "setNextClickable: " + isEnabled);
    }

    /**
     * Hides loadingView and returns true if it was visible. An exception, for example while
     * loadingView is still null, is logged and gives false.
     */
    @Override
    public boolean isPlaying() {
        try {
            if(loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("AudioBookPlayLog", e.toString());
        }
        return false;
    }

    /**
     * Shows the play drawable and starts the repeating linear rotation on loadingIcon. The
     * hasStarted check keeps a second call from restarting an animation that is already running;
     * finishPage and showPlayIcon clear it.
     */
    @Override
    public void updateProgress() {
        playPauseIcon.setImageResource(R.drawable.player_play_selector);
        if (loadingIcon.getAnimation() == null || !loadingIcon.getAnimation().hasStarted()) {
            Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeate);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(loadingAnimation);
            loadingIcon.setVisibility(View.VISIBLE);
            FlavorUtils.isOPPO();
        }
    }

    /**
     * Shows the stored buy dialog again unless the activity is finishing. It does nothing when no
     * buy dialog was ever created.
     */
    @Override
    public void hideLoading() {
        if(isFinishing()) {
            return;
        }
        if(payDialog != null) {
            payDialog.showDialog();
        }
    }

    /**
     * Opens a wait dialog unless one is already showing. The last argument of ProgressDialog.show
     * makes it cancelable by back, but setCanceledOnTouchOutside(false) ignores outside taps;
     * isLoggedIn cancels it.
     */
    @Override
    public void showPlayList() {
        if (waitDialog == null || !waitDialog.isShowing()) {
            waitDialog = ProgressDialog.show(this, "", ResourceUtil.getString(R.string.buy_wait), true, true);
            waitDialog.setCanceledOnTouchOutside(false);

        }
    }

    /**
     * Sets the presenter's duration to 0 and both progress values to 0, plus the two time labels
     * on the plain-SeekBar flavor, so nothing from the earlier item stays on screen.
     */
    @Override
    public void refreshData() {
        if (FlavorUtils.isOPPO()) {
            currentTimeText.setText(R.string.audio_player_progress_time_default);
            totalTimeText.setText(R.string.audio_player_progress_time_default);
        }
        playerController.setDuration(0);
        if (FlavorUtils.isOPPO()) {
            progressSeekBar.setProgress(0);
            progressSeekBar.setSecondaryProgress(0);
        } else {
            readerSeekBar.setProgress(0);
            readerSeekBar.setCacheProgress(0);
        }
    }

    /**
     * Returns pendingSeek, the flag that finishSeekTouch sets when it defers a seek.
     */
    @Override
    public boolean isPaid() {
        return pendingSeek;
    }

    /**
     * Builds the dialogs the base class requests by id; bundle carries their arguments.
     */
    @Override
    public Dialog createDialog(int id, Bundle bundle) {
        AppDialog appDialog = null;

        switch (id) {
            // Permission dialog: both buttons close the activity, the positive one after opening
            // the app's permission settings. Outside taps and cancel are disabled and the key
            // listener consumes search and back, so the user has to pick a button.
            case AudioDialogType.DIALOG_SHOW_PERMISSION_INFO:
                appDialog = new ReaderAlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(AudioUtility.getStringById(R.string.permission_access_faild))
                        .setMessage(AudioUtility.getStringById(R.string.need_get_necessary_permission))
                        .setPositiveButton(AudioUtility.getStringById(R.string.granting_permission), (dialog, which) -> {
                                JumpHelper.openPermissionSettings(AudioBookPlayActivity.this, null);
                                finish();
                        })
                        .create();
                appDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AudioUtility.getStringById(R.string.exit_app), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        finish();
                    }
                });
                appDialog.setCanceledOnTouchOutside(false);
                appDialog.setCancelable(false);
                appDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
                });
                break;

            // Cloud-sync dialog: the bundle must carry the chapter id and the offset under
            // chapterIdKey and offsetKey, plus a "message" string for the body.
            case AudioDialogType.DIALOG_CLOUD_DOWNLOAD:
                Log.i("AudioBookPlayLog", "cloud download");
                appDialog = new ReaderAlertDialog.Builder(AudioBookPlayActivity.this).setTitle("同步").create();
                appDialog.setCanceledOnTouchOutside(true);
                final int chapterId= bundle.getInt(chapterIdKey);
                final int offset =bundle.getInt(offsetKey);
                appDialog.setMessage(bundle.getString("message"));
                appDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.alert_dialog_cloud_ok),
                        (dialog, btnIndex) -> {
                            // Works on the result of clone() on the current mark, set to the
                            // synced chapter and offset, and asks the presenter to seek there.
                            // Without a current mark the button only logs.
                            Mark mark=playerController.getCurrentMark() != null ? playerController.getCurrentMark().clone() : null;
                            if (mark != null) {
                                mark.setCurChapterId(chapterId);
                                mark.setStartPoint(offset);
                                playerController.seekToPos(mark);
                            }
                            Log.d("AudioBookPlayLog", "TYPE_ONLINE  chapter id = " + chapterId + " /  offset = " + offset);
                        });
                appDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.alert_dialog_cancel), (dialog, btnIndex) -> { });
                break;
            default:
                break;
        }
        return appDialog.getDialog();
    }



    /**
     * Returns 0 for the two detail-title-bar flavors and 1 for all other flavors.
     */
    @Override
    public int getImmerseMode() {
        if (!FlavorUtils.isOPPO() && !FlavorUtils.isVivo()) {
            return 1;
        }
        return 0;
    }


    /**
     * Without storage the disk dialog is shown and setup stops before mHandler and
     * playerController exist; onResume, onPause and onDestroy null-check for that case. Otherwise
     * the presenter must exist before initData, which calls into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_book_play);
        Log.i("AudioBookPlayLog", "onCreate");

        if (!PlayerDialogHelper.hasSdCardAvailable()) {
            PlayerDialogHelper.showDiskUnavailableDialog(this);
            return;
        }

        mHandler = new WeakReferenceHandler(handlerCallback);
        playerController = new AudioPlayPresenter(this, mHandler,this);
        initView();
        initData();
    }


    /**
     * Rebinds the player service each time the page comes to the front and refreshes the add-shelf
     * state from hasPrevChapter().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerController != null) {
            playerController.bindPlayerService();
            playerController.statEvent("event_XF036");
            setShowTips(playerController.hasPrevChapter());
        }
        Log.i("AudioBookPlayLog", "onResume");
        if (getReaderActionBar() != null) {
            getReaderActionBar().refresh();
        }
        ScreenModeUtils.addImmersiveStatusBarFlag(this);
        adjustTitleBarPadding();
        // mutate() gives this view its own drawable state, so setting alpha to 0 does not change
        // other views that share the same background resource.
        if (pullScrollLayout != null) {
            pullScrollLayout.getBackground().mutate().setAlpha(0);
        }
        // Closes any loading dialog left open by showLoginDialog's login flow.
        dismissLoadingDialog();
    }


    /**
     * Each time the page leaves the foreground, hands the current intent to the presenter and runs
     * a book sync.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.d("AudioBookPlayLog", "onPause doBookSync");
        if (playerController != null) {
            playerController.handleSyncIntent(getIntent());
            playerController.doBookSync();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("AudioBookPlayLog", "onDestroy");

        // Releases the shared player service holder once the service has stopped (status 3): while it
        // plays the float window and the play receiver go on using the binding. Also drops every
        // pending handler message so none is delivered after destroy, and the speed helper.
        if (AudioPlayController.getInstance().getCurrentPlayStatus() == 3) {
            PlayerServiceHolder.release(BaseApplication.getInstance());
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        PlaySpeedHelper.INSTANCE.release();
        if (playerController != null) {
            playerController.release();
        }
    }

    /**
     * Decides whether a relaunch needs a full reload. If there is no current song, or the intent
     * carries a positive book id that differs from the playing one, initData runs. Otherwise the
     * book id falls back to the song's id, and only a chapter id (default 1) different from the
     * song's restarts playback, with a fresh type-4 mark at offset 0. The same chapter leaves
     * playback as it is.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        SongInfo song = playerController.getCurrentSong();
        if (song == null) {
            initData();
        } else {
            bookId = intent.getLongExtra("com.qq.reader.mark.bid", song.getBookId());
            long playingBookId = song.getBookId();
            if (ChapterJumper.isPositiveId(bookId) && bookId != playingBookId) {
                initData();
            } else {
                int chapterId = intent.getIntExtra("book_chapterid", 1);
                if (song.getId() != chapterId) {
                    Mark mark = MarkFactory.create(Long.valueOf(bookId));
                    mark.setType(4);
                    mark.setCurChapterId(chapterId).setStartPoint(0L);
                    playerController.startPlayWithMark(mark);
                }
            }
        }
    }


    /**
     * On API 19 and later, moves the common title bar below the status bar. The top padding is the
     * status bar height and the bar height is that plus the title bar dimension, e.g. 72 px + 144
     * px = 216 px. Layouts without commonTitlerLayout are skipped.
     */
    public void adjustTitleBarPadding() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            RelativeLayout titlerLayout = (RelativeLayout) this.findViewById(R.id.commonTitlerLayout);
            if (titlerLayout == null)
                return;

            titlerLayout.setVisibility(View.VISIBLE);
            RelativeLayout titler = (RelativeLayout) this.findViewById(R.id.common_titler);

            titler.setPadding(0, AppConstant.statusBarHeight, 0, 0);

            int titlerHeight = AppConstant.statusBarHeight + (int) getResources().getDimension(R.dimen.bookstore_titlerbar_height);

            // Fresh ConstraintLayout params replace the old ones, so the titler's parent must be a
            // ConstraintLayout, and any constraints the titler had before are dropped.
            ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titlerHeight);
            titler.setLayoutParams(layoutParam);
            titler.requestLayout();
        }
    }

    /**
     * Sets up the single directory tab: an AudioOnlineChapterFragment that gets the book id as a
     * string, the intent's listenStatus flag (false if absent) and isPlayPage. The header-title
     * flavor skips stateWrapInit on the tab strip.
     */
    public void initTabs() {
        HashMap<String, Object> args = new HashMap<String, Object>();
        Intent intent = this.getIntent();
        args.put("bid", String.valueOf(bookId));
        boolean isListening = intent.getBooleanExtra("listenStatus", false);
        args.put("isListening", isListening);

        args.put("isPlayPage", true);

        // Cleared first because initData, and so initDirectoryPanel, can run more than once.
        tabInfos.clear();

        tabInfos.add(0, new TabInfo(AudioOnlineChapterFragment.class, null, CommonUtility.getStringById(R.string.directory), args));

        if (!FlavorUtils.isHuaWei()) {
            tabStrip.stateWrapInit(tabInfos, 2);
        }
    }

    /**
     * Picks the cover edge from the screen height in pixels: 2310 and above gives 154dp, 2244-2280
     * and 2136-2160 give 140dp, and 1800-2016 gives 94dp. Heights between or below these ranges,
     * e.g. 2200 or 1280, keep the layout's own size. The width is read but only logged.
     */
    public final void showCoverBySize(ImageView cover, Bitmap bitmap) {
        int screenWidth = AudioUtility.getScreenWidth(this);
        int screenHeight = AudioUtility.getScreenHeight(this);
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) cover.getLayoutParams();

        Log.i("AudioBookPlayLog", "showBookCoverByScreenSize screenWidth =" + screenWidth + " screenHeight=" + screenHeight);

        if (screenHeight >= 2310) {
            coverParams.width = CommonUtility.dip2px(154);
            coverParams.height = CommonUtility.dip2px(154);
        } else if ((screenHeight >= 2244) && (screenHeight <= 2280)) {
            coverParams.width = CommonUtility.dip2px(140);
            coverParams.height = CommonUtility.dip2px(140);
        } else if ((screenHeight >= 2136) && (screenHeight <= 2160)) {
            coverParams.width = CommonUtility.dip2px(140);
            coverParams.height = CommonUtility.dip2px(140);
        } else if ((screenHeight >= 1800) && (screenHeight <= 2016)) {
            coverParams.width = CommonUtility.dip2px(94);
            coverParams.height = CommonUtility.dip2px(94);
        }
        cover.setLayoutParams(coverParams);
        cover.requestLayout();
        cover.setImageBitmap(bitmap);
    }


    /**
     * Fills the main content with a gradient built from the cover's dominant colour. Once
     * coverDrawable is cached the bitmap is not examined again, so later covers reuse the first
     * gradient. Palette runs asynchronously and uses a fixed fallback colour when there is no
     * dominant swatch.
     */
    public final void setCoverBackground(Bitmap bitmap) {
        final View contentView = findViewById(R.id.cons_main);
        if(coverDrawable != null) {
            contentView.setBackground(coverDrawable);
        } else {
            Palette.from(bitmap).generate(palette -> {
                Palette.Swatch swatch;
                int color;
                if (palette != null && (swatch = palette.getDominantSwatch()) != null) {
                    color = swatch.getRgb();
                } else {
                    color = 0x807973;
                }
                setGradientBackground(contentView, color);
            });
        }
    }

    /**
     * Cached gradient, set by setGradientBackground and reused by setCoverBackground.
     */
    public Drawable coverDrawable;
    /**
     * Top-to-bottom gradient in the same hue, from brightness 0.65 down to 0.45, both at
     * saturation 0.43.
     */
    public final void setGradientBackground(View view, int color) {
        coverDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                adjustColorBrightness(color, 0.65f),
                adjustColorBrightness(color, 0.45f)
        });
        view.setBackground(coverDrawable);
    }

    /**
     * Keeps only the hue of the colour: saturation is forced to 0.43 and value to the argument.
     * Pure red (hue 0) at value 0.65 becomes a muted dark red.
     */
    public final int adjustColorBrightness(int color, float value) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        hsv[1] = 0.43f;
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }
    /**
     * Loads the book's cover through ImageUtils with a Bitmap listener. On success the cover is
     * sized by screen height and the background is recoloured; returning false lets Glide still
     * deliver the resource to its target. On failure the default cover is shown.
     */
    public void loadCoverByBid(long bId) {
        final ImageView cover = (ImageView) findViewById(R.id.img_audio_book_cover);

        ImageUtils.displayImage(BaseApplication.getInstance(), CommonUtility.getAudioCoverUrlByBid(bId, 4), cover, ImageUtils.getBookShelfCommonOptions(), new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                showCoverBySize(cover, bitmap);
                setCoverBackground(bitmap);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                cover.setImageResource(R.drawable.book_default_cover);
                return false;
            }
        });
    }

    /**
     * Pager adapter over tabInfos that also supplies the tab title views for PagerSlidingTabStrip.
     */
    public class DirectoryPagerAdapter extends SlipedFragmentStatePagerAdapter implements PagerSlidingTabStrip.TitleTabProvider {

        /**
         * Instantiates the tab's fragment class by reflection and hands it the tab args. The cast
         * to AudioOnlineChapterFragment holds for the one tab initTabs adds. A chapter click
         * closes the pull panel and starts playback at the clicked mark. Only the pager's current
         * page is marked user-visible. Reflection failures are logged and null is returned.
         */
        public final BaseFragment createFragment(int pos) {
            TabInfo info = tabInfos.get(pos);
            BaseFragment fragment = null;
            Class<?> cls = null;
            if (info != null) {
                cls = info.cls;
                try {
                    fragment = (BaseFragment) cls.newInstance();
                    fragment.setHashArguments(info.args);
                    ((AudioOnlineChapterFragment) fragment).setOnChapterClickListener((catalogIndex, tempMark) -> {
                        pullScrollLayout.setToClose();
                        playerController.startPlayWithMark(tempMark);
                    });
                    Log.d("devStat", getClass().getSimpleName() + " " + (viewPager.getCurrentItem() == pos));
                    if(viewPager.getCurrentItem() == pos) {
                        fragment.setUserVisible(true);
                    }

                } catch (InstantiationException e) {
                    Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                } catch (IllegalAccessException e) {
                    Log.printErrStackTrace("SlidViewPagerAdapter", e, null, null);
                }
            }
            return fragment;
        }

       public DirectoryPagerAdapter() {
            super(getSupportFragmentManager());
       }

        @Override
       public int getCount() {
           return tabInfos == null ? 0 : tabInfos.size();
       }

       @Override
       public BaseFragment getItem(int position) {
           return createFragment(position);
       }


        @Override
        public View getTitleView(int pos) {

            return getTabView(pos);
        }
    }

    /**
     * Results for request code 20001 go to the buy dialog as charge results; all other results
     * only reach the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20001) {
            if (payDialog != null) {
                payDialog.onChargeResult(resultCode, data, true);
            }
        }
    }

    /**
     * Reads the book id and the chapter id (default 1) from the intent and starts loading through
     * the presenter. A missing book id extra shows the data-error panel and returns before the
     * directory panel is built. A non-positive id also shows the panel, but the directory panel is
     * still built.
     */
    public final void initData() {
        Log.i("AudioBookPlayLog", "initData");
        Intent intent = getIntent();
        if(intent == null || !intent.hasExtra("com.qq.reader.mark.bid")) {
            Log.i("AudioBookPlayLog", "intent 数据异常");
            setNightMode(true);
            return;
        }

        bookId = intent.getLongExtra("com.qq.reader.mark.bid", 0);
        int chapterId = intent.getIntExtra("book_chapterid", 1);
        // The last play progress is synced before the id check, so this also runs for a
        // non-positive id.
        playerController.syncLastBookPlayProgress(bookId, chapterId);
        if(ChapterJumper.isPositiveId(bookId)) {
            boolean backFromMini = false;
            // backFromMini is set whenever the intent carries book_chapterid, whatever its value.
            if(intent.hasExtra("book_chapterid")) {
                backFromMini = true;
                Log.i("AudioBookPlayLog", "has chapterid");
            }
            if (chapterId == 1) {
                setDownloadEnabled(false);
            }
            playerController.initData(bookId, chapterId, backFromMini);

        } else {
            setNightMode(true);
        }
        initDirectoryPanel();
        // Resets the add-shelf text colour, which setShowTips(true) may have set to
        // semi-transparent white.
        addShelfText.setTextColor(getResources().getColor(R.color.audio_white));
    }



    /**
     * Forwards every message to the presenter and returns false, so the message is not reported as
     * consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        playerController.handleMessage(msg);
        return false;
    }

    /**
     * Order matters: the header-title setup must run before initTopBar, because initTopBar's
     * fallback branch attaches listeners to leftBackButton, shareButton and moreButton, which that
     * setup assigns. The plain-SeekBar flavor gets a SeekBar with this activity as its listener;
     * the other flavors get a ReaderSeekBar whose touch callbacks drive a floating time label.
     */
    public final void initView() {
        if (FlavorUtils.isHuaWei()) {
            initHuaweiTitle();
        }
        initHeaderViews();
        initPlayControls();
        initBottomBar();
        initTopBar();
        initErrorView();

        if (FlavorUtils.isOPPO()) {
            currentTimeText = (TextView) findViewById(R.id.tv_play_current_time);
            totalTimeText = (TextView) findViewById(R.id.tv_play_total_time);
        }
        if (FlavorUtils.isOPPO()) {
            progressSeekBar = (SeekBar) findViewById(R.id.sb_play_progress);
            progressSeekBar.setOnSeekBarChangeListener(this);
            progressSeekBar.setMax(10000);
        } else {
            readerSeekBar = (ReaderSeekBar) findViewById(R.id.sb_play_progress);
            timeFloatText = (TextView) findViewById(R.id.tv_time_float);
            // Buffer reused for getLocationOnScreen on every touch start.
            final int[] location = new int[2];
            readerSeekBar.setMaxProgress(10000);
            readerSeekBar.setTouchProgressListener(new ReaderSeekBar.TouchProgressListener() {
                @Override
                public void onTouchMove(int progress, int x) {
                    showProgressTime(progress);
                    // Keeps the floating label 13dp to the right of the touch x.
                    timeFloatText.setX(x + DisplayUtils.dp2px(AudioBookPlayActivity.this, 13));
                }

                @Override
                public void onTouchStart(int x) {
                    // isSeeking is set before anything else so that showProgressTime accepts the
                    // moves that follow. The label is placed 40dp above the bar's screen y.
                    isSeeking = true;
                    timeFloatText.setVisibility(View.VISIBLE);
                    timeFloatText.setText(readerSeekBar.getTimeText());
                    readerSeekBar.getLocationOnScreen(location);
                    timeFloatText.setY(location[1] - DisplayUtils.dp2px(AudioBookPlayActivity.this, 40));

                    timeFloatText.setX(x + DisplayUtils.dp2px(AudioBookPlayActivity.this, 13));
                }

                @Override
                public void onTouchEnd() {
                    // finishSeekTouch applies or defers the seek and clears isSeeking.
                    finishSeekTouch();
                    timeFloatText.setVisibility(View.GONE);
                }
            });
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The pay callbacks do no UI work themselves. Each posts a Message to mHandler with its own
     * what code and, where there is one, the PayEvent or result as obj, so the work runs from
     * mHandler's queue.
     */
    @Override
    public void onPayFailed(PayEvent payEvent) {
        Log.i("AudioBookPlayLog", "购买整本失败");

        Message msg = Message.obtain();
        msg.what = 1219;
        msg.obj = payEvent;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onPayStart() {
        Log.e("AudioBookPlayLog", "开始购买");

        Message msg = Message.obtain();
        msg.what = 1248;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onPaySuccess(PayEvent payEvent) {
        Log.e("AudioBookPlayLog", "购买整本成功");

        Message msg = Message.obtain();
        msg.what = 1218;
        msg.obj = payEvent;
        mHandler.sendMessage(msg);
    }

    /**
     * Dispatches presenter event codes: 304 opens the exit confirmation, 501 the login prompt, 607
     * a message dialog using the bundle's "message", and 611 the network-switch prompt. Other
     * codes are ignored. handleBackPress also sends 304, with a null bundle.
     */
    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
           case 304:
               showExitConfirm();
               break;
            case 501:
                showLoginDialog();
                break;
            case 607:
                showMessageDialog(bundle);
                break;
            case 611:
                showNetSwitchDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onChapterPayResult(ChapterPayResult result) {
        Bundle bd = new Bundle();
        bd.putString("message", result.getResultStr());
        bd.putSerializable("com.qq.reader.pay.ChapterPayResult", result);
    }

    /**
     * Same pattern as the whole-book callbacks, with the ChapterPayResult as obj.
     */
    @Override
    public void onChapterPaySuccess(ChapterPayResult result) {
        Log.i("AudioBookPlayLog", "购买单章成功");
        Message msg = Message.obtain();
        msg.what = 1238;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onChapterPayFailed(ChapterPayResult result) {
        Log.i("AudioBookPlayLog", "购买单章失败");
        Message msg = Message.obtain();
        msg.what = 1239;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * Stores the task for the base class and starts the login flow. showLoginDialog passes a task
     * that calls pausePlay half a second after a result of 1.
     */
    @Override
    public void executeAfterLogin(ILoginNextTask loginNextTask) {
        this.mLoginNextTask = loginNextTask;
        startLogin();
    }

    /**
     * Plain one-button notice showing the bundle's "message". A new dialog is built on each call,
     * and nothing is shown while the page is finishing.
     */
    public final void showMessageDialog(Bundle bundle) {
        if(isFinishing()) {
            return;
        }

        AppDialog appDialog = new ReaderAlertDialog.Builder(AudioBookPlayActivity.this).setTitle(R.string.history_dialog_tip).create();
        appDialog.setCanceledOnTouchOutside(true);

        appDialog.setMessage(bundle.getString("message"));
        appDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.alert_dialog_ok),
                (dialog, btnIndex) -> {
        });
        appDialog.show();
    }

    /**
     * Built once and reused. Confirming calls resumeOrPause and then setAuthorized; cancelling
     * stops playback. The isFinishing guard keeps show() from running on a closing window.
     */
    public final void showNetSwitchDialog() {
        if(isFinishing()) {
            return;
        }

        if (netSwitchDialog == null) {
            netSwitchDialog = new ReaderAlertDialog.Builder(this).setTitle(R.string.dialog_shortcut_title)
                    .setMessage(R.string.audio_player_net_switch_note)
                    .create();

            netSwitchDialog.setCanceledOnTouchOutside(true);
            netSwitchDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.alert_dialog_ok),
                    (dialog, btnIndex) -> {
                playerController.resumeOrPause();
                        playerController.setAuthorized();
                    });

            netSwitchDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.alert_dialog_cancel),
                   (dialog, btnIndex) -> {
                       playerController.stopPlayback();
                    });
        }
        netSwitchDialog.show();
    }

    /**
     * Opens the whole-book buy dialog. It returns early while finishing or while any buy dialog is
     * showing, so a second request never stacks a second dialog. Otherwise a new BookBuyDialog
     * replaces payDialog, gets setPayScene(3) and is shown.
     */
    @Override
    public void showBuyDialog(String bookId, String bookName, int originalPrice, int price, String chapterName, int chapterCount, String actionLabel, int sceneType, int payType,
                              String autoLabel, boolean autoPayStatus, int requestCode, int from, BuyParamsBean buyParams) {

        if (isFinishing()) {
            return;
        }

        if (payDialog != null && payDialog.getBuyDialog().isShowing()) {
            return;
        }
        payDialog = new BookBuyDialog(this, mHandler, bookId, bookName, originalPrice, price, chapterName,
                chapterCount, actionLabel, null, sceneType, payType, autoLabel,
                autoPayStatus, true, requestCode, from, buyParams);
        payDialog.setPayScene(3);
        payDialog.showDialog();

    }


    /**
     * Chapter version of showBuyDialog, with the same guards. It builds a BuyChapterDialog, passes
     * chapterId through setPrice, gives it the mark and chapter list for the purchase, records a
     * stat event and shows it. The empty dismiss listener replaces any dismiss listener set on the
     * inner dialog.
     */
    @Override
    public void showBookDetail(String id, String bookName, int originalPrice,  int price,String catpterName, int chapterCount,
                               int bCount, String payBtnLabel, boolean autoPayStatus, int requestCode, int chapterId, Mark mark, ChapterListResult chapterInfo, int from, BuyParamsBean payBuyParams) {
        if (isFinishing()) {
            return;
        }
        if (payDialog != null && payDialog.getBuyDialog().isShowing()) {
            return;
        }

        payDialog = new BuyChapterDialog(this, mHandler, id, bookName, originalPrice,
                price, catpterName, 0, null, null, chapterCount, bCount,
                payBtnLabel,  autoPayStatus, true, requestCode, from, payBuyParams);
        ((BuyChapterDialog) payDialog).setPrice(chapterId);
        ((BuyChapterDialog) payDialog).setBuyChapterInfo(mark, chapterInfo);

        payDialog.getBuyDialog().setOnDismissListener(dialog -> {
        });
        playerController.statEvent("event_XF063");
        payDialog.showDialog();

    }


    /**
     * Builds the sleep-timer picker for the current book on first use and reuses it later: a
     * bottom sheet on the header-title flavor, an AppDialog on the others. The book id comes from
     * the first build only. onClick calls this only when the presenter has songs.
     */
    public final void showTimerDialog() {
        if (isFinishing()) {
            return;
        }

        if (FlavorUtils.isHuaWei()) {
            if (timerSheetDialog == null) {
                timerSheetDialog = PlayerDialogHelper.createClockSheet(this, playerController.getCurrentMark().getBookId(), clockListener);
            }
            timerSheetDialog.show();
        } else {
            if (timerDialog == null) {
                timerDialog = PlayerDialogHelper.createClockDialog(this, playerController.getCurrentMark().getBookId(), clockListener);
            }
            timerDialog.show();
        }
    }


    /**
     * Sleep-timer callbacks that keep the bottom-bar clock up to date. On start the header-title
     * flavor shows the timing icon and label; cancel and finish restore the default clock text or
     * icon; each tick writes its value into clockText. Every state change closes the picker.
     */
    public SleepTimer.SleepCallback clockListener = new SleepTimer.SleepCallback() {
        @Override
        public void onStart() {
            if (FlavorUtils.isHuaWei()) {
                clockText.setVisibility(View.VISIBLE);
                clockIcon.setImageResource(R.drawable.audio_play_icon_clock_timing);
            }
            dismissTimerDialog();
        }

        @Override
        public void onCancel() {
            if (FlavorUtils.isOPPO()) {
                clockText.setText(getResources().getString(R.string.audio_player_clock));
            } else if (FlavorUtils.isHuaWei()) {
                clockText.setVisibility(View.GONE);
                clockIcon.setImageResource(R.drawable.player_clock_selector);
            }
            dismissTimerDialog();
        }

        @Override
        public void onFinish() {
            if (FlavorUtils.isOPPO()) {
                clockText.setText(getResources().getString(R.string.audio_player_clock));
            } else if (FlavorUtils.isHuaWei()) {
                clockText.setVisibility(View.GONE);
                clockIcon.setImageResource(R.drawable.player_clock_selector);
            }
            // Once the timer ends, asks the presenter to refresh the play status.
            if (playerController != null) {
                playerController.refreshPlayStatus();
            }
            dismissTimerDialog();
        }

        @Override
        public void onTick(String value) {
            clockText.setText(value);
        }
    };

    /**
     * 判断是否具有权限
     *
     * @return 未允许的权限
     */
    public String[] filterNotGranted(Context context, String[] permissions) {
        // Returns an empty array when every permission is granted; e.g. two permissions requested
        // with one denied gives a one-element array.
        List<String> noGrantedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noGrantedPermissions.add(permission);
            }
        }
        return noGrantedPermissions.toArray(new String[noGrantedPermissions.size()]);
    }


    /**
     * For request code 100, re-checks the real grant state instead of reading grantResults. Any
     * permission still missing opens the permission dialog on API 23 and later; when all are
     * granted, initData runs. Below API 23 a missing permission leads to no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            String[] goToAuthorize = filterNotGranted(this, permissions);
            if (goToAuthorize.length > 0) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("permission", goToAuthorize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showFragmentDialog(AudioDialogType.DIALOG_SHOW_PERMISSION_INFO, bundle);
                }
            } else {
                initData();
            }
        }
    }



    /**
     * Returns true when offline, after showing a short toast, which tells the caller to stop.
     */
    public final boolean checkNetworkWithToast(){
        if(!NetUtils.isNetworkAvaiable()){
            Toast.makeText(AudioBookPlayActivity.this, R.string.net_error_wait_retry, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * True while finishing, or when onCreate stopped before creating the presenter; the click
     * handlers check it first.
     */
    public final boolean isActivityUnavailable(){
        return isFinishing() || playerController == null;
    }


    /**
     * Speed control is offered only on API 23 and later. Below that the layout is hidden and gets
     * no click listener, so speedText and speedIcon stay null and the speed dialog cannot be
     * opened from it. The label shows the stored speed followed by the speed suffix string, e.g.
     * 1.25 followed by the suffix.
     */
    public final void initSpeedView() {
        speedLayout = (LinearLayout) findViewById(R.id.layout_speed);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            speedLayout.setOnClickListener(this);
            speedText = (TextView) speedLayout.findViewById(R.id.tv_name);
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(speedText, 1);
            speedText.setText(String.valueOf(PlaySettings.getPlaySpeed()).replace("f", "") + getResources().getString(R.string.audio_player_speed));
            speedIcon = (ImageView) speedLayout.findViewById(R.id.img_icon);
            updateSpeedIcon();
        } else {
            speedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the stored speed exactly against the five preset speeds; any other value, e.g.
     * 1.75, keeps the 1.0x icon.
     */
    public final void updateSpeedIcon() {
        int resId = R.drawable.ic_player_speed_10x;
        if (PlaySettings.getPlaySpeed() == 0.75f) {
            resId = R.drawable.ic_player_speed_075x;
        } else if (PlaySettings.getPlaySpeed() == 1.0f) {
            resId = R.drawable.ic_player_speed_10x;
        } else if (PlaySettings.getPlaySpeed() == 1.25f) {
            resId = R.drawable.ic_player_speed_125x;
        } else if (PlaySettings.getPlaySpeed() == 1.5f) {
            resId = R.drawable.ic_player_speed_15x;
        } else if (PlaySettings.getPlaySpeed() == 2.0f) {
            resId = R.drawable.ic_player_speed_2x;
        }
        speedIcon.setImageResource(resId);
    }

    /**
     * Binds the bottom-bar buttons and registers this activity as their click listener. Only the
     * plain-SeekBar flavor sets the directory button's name and icon; the other flavors keep what
     * the layout defines.
     */
    public final void initBottomBar() {
        initClockView();
        downloadLayout = (LinearLayout) findViewById(R.id.layout_download);
        downloadLayout.setOnClickListener(this);
        TextView downloadName = (TextView) downloadLayout.findViewById(R.id.tv_name);
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(downloadName, 1);
        downloadName.setText(getResources().getString(R.string.audio_player_bottom_download_pre));
        downloadIcon = (ImageView) downloadLayout.findViewById(R.id.img_icon);
        downloadIcon.setImageResource(R.drawable.player_download_selector);
        initSpeedView();
        addShelfLayout = (LinearLayout) findViewById(R.id.layout_add_book_shelf);
        addShelfLayout.setOnClickListener(this);
        addShelfText = (TextView) addShelfLayout.findViewById(R.id.tv_name);
        addShelfText.setText(getResources().getString(R.string.audio_player_bottom_add_shelf));
        addShelfIcon = (ImageView) addShelfLayout.findViewById(R.id.img_icon);
        addShelfIcon.setImageResource(R.drawable.bookstore_to_shelf_white);
        directoryLayout = (LinearLayout) findViewById(R.id.layout_directory);
        directoryLayout.setOnClickListener(this);
        if (FlavorUtils.isOPPO()) {
            TextView directoryName = (TextView) directoryLayout.findViewById(R.id.tv_name);
            directoryName.setText(getResources().getString(R.string.audio_player_directory));
            directoryIcon = (ImageView) directoryLayout.findViewById(R.id.img_icon);
            directoryIcon.setImageResource(R.drawable.common_directory_selector);
        }
    }

    /**
     * Same build-once-and-reuse pattern as showTimerDialog: a bottom sheet on the header-title
     * flavor and an AppDialog on the others, both reporting to speedSelectListener.
     */
    public final void showSpeedDialog(){
        if (isFinishing()) {
            return;
        }
        if (FlavorUtils.isHuaWei()) {
            if (speedSheetDialog == null) {
                speedSheetDialog = PlayerDialogHelper.createSpeedSheet(this, speedSelectListener);
            }
            speedSheetDialog.show();
        } else {
            if (speedDialog == null) {
                speedDialog = PlayerDialogHelper.createSpeedDialog(this, speedSelectListener);
            }
            speedDialog.show();
        }
    }

    /**
     * Applies the chosen speed to the player and saves it in PlaySettings, which updateSpeedIcon
     * and later labels read. If the service is connected but isPlayingOnSurface() is false,
     * pause2() is called after the change. Then it dismisses the flavor's speed dialog, which must
     * exist because it delivered the choice.
     */
    public PlaySpeedHelper.SpeedSelectListener speedSelectListener = (speed) -> {
        AudioPlayController.getInstance().setPlaySpeed(speed);
        if (AudioPlayController.getInstance().isServiceConnected()) {
            if (!AudioPlayController.getInstance().isPlayingOnSurface()) {
                AudioPlayController.getInstance().pause2();
            }
        }

        PlaySettings.setPlaySpeed(speed);

        updateSpeedIcon();
        String speedLabel = String.valueOf(speed).replace("f", "") + AudioBookPlayActivity.this.getResources().getString(R.string.audio_player_speed);
        speedText.setText(speedLabel);
        if (FlavorUtils.isHuaWei()) {
            speedSheetDialog.dismiss();
        } else {
            speedDialog.dismiss();
        }
    };



    /**
     * Closes the flavor's timer picker if it was ever built.
     */
    public final void dismissTimerDialog() {
        if (FlavorUtils.isHuaWei()) {
            if (timerSheetDialog != null) {
                timerSheetDialog.dismiss();
            }
        } else {
            if (timerDialog != null) {
                timerDialog.dismiss();
            }
        }
    }

    /**
     * Reattaches clockListener to a sleep timer that is already running, so its ticks update this
     * page; on the header-title flavor the clock label is made visible as well. showBookInfo calls
     * this.
     */
    public final void registerClockListener() {
        if (SleepTimer.getInstance().isRunning()) {
            SleepTimer.getInstance().setCallback(clockListener);
            if (FlavorUtils.isHuaWei()) {
                clockText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void initClockView() {
        clockLayout = (LinearLayout) findViewById(R.id.layout_clock);
        clockLayout.setOnClickListener(this);
        clockIcon = (ImageView) clockLayout.findViewById(R.id.img_icon);
        clockText = (TextView) clockLayout.findViewById(R.id.tv_name);
        clockText.setText(getResources().getString(R.string.audio_player_clock));
        clockIcon.setImageResource(R.drawable.player_clock_selector);
    }


    /**
     * Wires the error panel: a tap on the panel reloads through initData, and its button opens the
     * system network settings when not connected and reloads otherwise. On the header-title flavor
     * the panel gets its own back button and sits below the status bar. The lookups after the null
     * check still use dataErrorView, so the layout must provide data_error_view.
     */
    public final void initErrorView() {
        loadingView = findViewById(R.id.cons_loading);
        dataErrorView = findViewById(R.id.data_error_view);
        if (dataErrorView != null) {
            dataErrorView.bringToFront();
            dataErrorView.setOnClickListener(v -> initData());
        }
        emptyButton = (TextView) dataErrorView.findViewById(R.id.detail_empty_button);
        if (FlavorUtils.isHuaWei()) {
            View titleLayout = dataErrorView.findViewById(R.id.error_titler);
            View topLayout = dataErrorView.findViewById(R.id.commonTitlerLayout);
            topLayout.setVisibility(View.VISIBLE);
            topLayout.setBackgroundColor(ResourceUtil.getColor(R.color.translucent));
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) dataErrorView.getLayoutParams();
            param.topMargin = SysDeviceUtils.getStatusBarHeight(this);
            dataErrorView.setLayoutParams(param);
            ImageView img = (ImageView) titleLayout.findViewById(R.id.profile_header_left_back);
            img.setVisibility(View.VISIBLE);
            img.setOnClickListener(v -> {
                finish();
            });
        }
        emptyButton.setOnClickListener(v -> {
            if (!NetUtils.isNetworkConnected()) {
                SystemUIUtils.gotoNetSetting(AudioBookPlayActivity.this);
            } else {
                initData();
            }
        });
        emptyText = (TextView) dataErrorView.findViewById(R.id.detail_empty_text);
        refreshNetworkText = (TextView) dataErrorView.findViewById(R.id.tv_refresh_network);
    }

    /**
     * The two detail-title-bar flavors pad their action bar by the status bar height plus 10dp and
     * size it to that plus 44dp; e.g. with a 72 px status bar on a 3x screen the height is 72 + 30
     * + 132 = 234 px. Other flavors reuse the header buttons from the title setup and make share
     * visible. Either way, back goes to handleBackPress, share to shareBook and more to
     * onBuyClick.
     */
    public final void initTopBar() {
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_actionbar);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && layout != null) {
                int topMargin = DisplayUtils.dp2px(this, 10);
                layout.setPadding(0, AppConstant.statusBarHeight + topMargin, 0, 0);
                int titlerHeight = topMargin + AppConstant.statusBarHeight + (int) getResources().getDimension(com.qq.reader.baseui.R.dimen.common_dp_44);

                ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titlerHeight);
                layout.setLayoutParams(layoutParam);
                layout.requestLayout();
            }
            detailLeftBack = (ImageView) findViewById(R.id.book_detail_left_back);
            detailRightShare = (ImageView) findViewById(R.id.book_detail_right_share);
            detailTitleView = (TextView) findViewById(R.id.book_detail_left_title);
            detailRightMore = (ImageView) findViewById(R.id.book_detail_right_more);
            detailLeftBack.setOnClickListener(view -> handleBackPress());
            detailRightShare.setOnClickListener(view -> shareBook());
            detailRightMore.setOnClickListener(view -> AudioBookPlayActivity.this.onBuyClick());
        } else {
            leftBackButton.setOnClickListener(view -> handleBackPress());
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(view -> shareBook());
            moreButton.setOnClickListener(view -> onBuyClick());
        }
    }


    /**
     * chapterText starts empty until updateChapterName fills it; coverLayout is bound only on the
     * plain-SeekBar flavor, which setTitleVisibility relies on.
     */
    public final void initHeaderViews() {
        if (FlavorUtils.isOPPO()) {
            coverLayout = findViewById(R.id.layout_cover);
        }
        chapterText = (TextView) findViewById(R.id.tv_chapter);
        chapterText.setText("");
        authorText = (TextView) findViewById(R.id.tv_author);
    }

    /**
     * Header-title flavor: makes the common title bar translucent and shows its title, back, share
     * and more controls. The share icon goes into the profile_header_right_collect view.
     */
    public final void initHuaweiTitle() {
        View titlerLayout = findViewById(R.id.commonTitlerLayout);
        titlerLayout.setBackgroundColor(ResourceUtil.getColor(R.color.translucent));
        headerTitle = (TextView) findViewById(R.id.profile_header_title);
        headerTitle.setVisibility(View.VISIBLE);
        leftBackButton = (ImageView) findViewById(R.id.profile_header_left_back);
        leftBackButton.setVisibility(View.VISIBLE);
        leftBackButton.setImageDrawable(getResources().getDrawable(R.drawable.detail_titlebar_icon_back));
        shareButton = (ImageView) findViewById(R.id.profile_header_right_collect);
        shareButton.setImageDrawable(getResources().getDrawable(R.drawable.detail_titlebar_icon_share));
        moreButton = (ImageView) findViewById(R.id.profile_header_right_image);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setImageDrawable(getResources().getDrawable(R.drawable.public_more));
    }


    /**
     * Binds play/pause, previous/next and the 15-second back and forward buttons to onClick. On
     * the plain-SeekBar flavor, force-dark is turned off for the play/pause icon on API 29 and
     * later, so the system does not recolour it.
     */
    public final void initPlayControls() {
        playStartLayout = (FrameLayout) findViewById(R.id.fl_player_start);
        playStartLayout.setOnClickListener(this);
        playPauseIcon = (ImageView) findViewById(R.id.img_play_pause);
        if (FlavorUtils.isOPPO()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                playPauseIcon.setForceDarkAllowed(false);
            }
        }
        loadingIcon = (ImageView) findViewById(R.id.img_play_loading);
        prevButton = (ImageView) findViewById(R.id.img_play_prev);
        prevButton.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.img_play_next);
        nextButton.setOnClickListener(this);
        rollbackButton = (ImageView) findViewById(R.id.img_rollback);
        rollbackButton.setOnClickListener(this);
        forwardButton = (ImageView) findViewById(R.id.img_forward);
        forwardButton.setOnClickListener(this);
    }

    /**
     * Remaining time is duration minus current position, e.g. 600000 - 150000 = 450000 ms,
     * formatted as 450 s. Returns "00:00" when the service is not connected or nothing is left.
     */
    public final String getRemainingTimeText() {
        if (AudioPlayController.getInstance().isServiceConnected()) {
            long currentTime = AudioPlayController.getInstance().getCurrentTime();
            long remainingTime = AudioPlayController.getInstance().getDuration2() - currentTime;
            if (remainingTime > 0) {
                return PlayUtils.formatDuration(remainingTime / 1000);
            }
        }
        return "00:00";
    }

    /**
     * Jumps back 15 s, clamped at 0: a position of 10000 ms gives -5000, so 0 is sent.
     */
    public final void seekBackward() {
        long currentTime = AudioPlayController.getInstance().getCurrentTime();
        long seekTime = currentTime - 15 * 1000;
        seekTime = seekTime < 0 ? 0 : seekTime;
        AudioPlayController.getInstance().seekTo(seekTime);
    }

    /**
     * Jumps forward 15 s, capped at the duration: at 590000 ms in a 600000 ms track it seeks to
     * 600000.
     */
    public final void seekForward() {
        long currentTime = AudioPlayController.getInstance().getCurrentTime();
        long seekTime = currentTime + 15 * 1000;
        long duration = AudioPlayController.getInstance().getDuration2();
        seekTime = Math.min(seekTime, duration);
        AudioPlayController.getInstance().seekTo(seekTime);
    }

    /**
     * Dispatches clicks by view identity. Most actions are skipped while isActivityUnavailable()
     * is true; the download and add-shelf branches do not check it.
     */
    @Override
    public void onClick(View view) {
        if (view == playStartLayout) {
            if (!isActivityUnavailable()) {
                playerController.togglePlayPause();
            }
        } else if (view == prevButton) {
            if (!isActivityUnavailable()) {
                playerController.playPreviousChapter();
            }
        } else if (view == nextButton) {
            if (!isActivityUnavailable()) {
                playerController.playNextChapter();
            }
        } else if (view == clockLayout) {
            if (!isActivityUnavailable()) {
                playerController.statEvent("event_XF050");
                // If no songs are loaded, the timer dialog is replaced by a reload of the book
                // info.
                if (playerController.hasSongs()) {
                    showTimerDialog();
                } else {
                    playerController.reloadBookInfo();
                }
            }
        } else if (view == directoryLayout) {
            Log.i("AudioBookPlayLog", "onClick directory");
            if (!isActivityUnavailable()) {
                // initDirectoryPanel leaves the panel GONE, so it is made visible before opening,
                // and the mask is shown at once instead of waiting for the OPENED status.
                pullScrollLayout.setVisibility(View.VISIBLE);
                pullScrollLayout.setToOpen();
                if (directoryMask != null) {
                    directoryMask.setVisibility(View.VISIBLE);
                    directoryMask.setClickable(true);
                }
            }
        } else if (view == downloadLayout) {
            playerController.checkAndPlay();
        } else if (view == addShelfLayout) {
            // With songs loaded, adding to the shelf commits the progress and switches the button
            // to its added state. Without songs, a reload is attempted only when offline.
            if (playerController.hasSongs()) {
                playerController.commitProgress();
                setShowTips(true);
                ToastUtils.showToast_Short(this, getString(R.string.bookshelf_add_success));
            } else {
                if (!NetUtils.isNetworkAvaiable()) {
                    playerController.reloadBookInfo();
                }
            }
        } else if (view == forwardButton) {
            if (!isActivityUnavailable()) {
                seekForward();
            }
        } else if (view == rollbackButton) {
            if (!isActivityUnavailable()) {
                seekBackward();
            }
        } else if(view == speedLayout) {
            if (!isActivityUnavailable()) {
                showSpeedDialog();
            }
        }
    }


    /**
     * A page that is already finishing, or a book that is not an online book, closes at once.
     * Otherwise the dialog offers closing only or committing the progress first, each with its own
     * stat event.
     */
    public final void showExitConfirm() {
        if (isFinishing() || !playerController.isOnlineBook()) {
            finish();
            return;
        }
        ExitConfirmDialog exitDialog = new ExitConfirmDialog(this);
        exitDialog.setExitListener(new ExitConfirmDialog.ExitListener() {
            @Override
            public void onCloseOnly() {
                playerController.statEvent("event_XF058");
                finish();
            }

            @Override
            public void onSaveAndClose() {
                playerController.statEvent("event_XF057");
                playerController.commitProgress();
                finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Skipped while unavailable, offline or on a repeated fast click. Whitespace is stripped from
     * the title, e.g. "My Book" becomes "MyBook", before the share dialog is built with the
     * current mark id and the book id.
     */
    public final void shareBook() {
        if (isActivityUnavailable() || checkNetworkWithToast() || FastClickGuard.isRepeatedClick()) {
            return;
        }

        if(playerController != null && playerController.getCurrentMark() != null) {
            playerController.statEvent("event_XF038");
            String title = playerController.getBookTitle();
            if (!TextUtils.isEmpty(title)) {
                title = title.replaceAll("\\s", "");
            }
            ShareDialog shareDialogNew = new ShareDialog(this,
                    playerController.getCurrentMark().getId(), playerController.getBookIdString(), title,
                    14);
            shareDialogNew.setListenBook(true);
            shareDialogNew.show();
        }
    }

    /**
     * Once songs are loaded this opens the more / auto-pay dialog; before that it retries loading
     * the book info.
     */
    public final void onBuyClick() {
        if(playerController.hasSongs()) {
            toggleAutoPay();
        } else {
            playerController.reloadBookInfo();
        }
    }

    /**
     * The book purchase was refused (code -6): the whole-book buy dialog is offered again.
     */
    @Override
    public void onPayRejected() {
        Bundle buyBundle = new Bundle();
        buyBundle.putInt("pay_type", 1001);
        buyBundle.putInt("key_buy_book_from", 10001);
        AudioPlayPresenter.showBuyDialogFor(playerController, buyBundle);
    }

    /**
     * Shows the more dialog seeded with the mark's current auto-pay flag. The callback writes the
     * new flag to whatever mark is current at that moment and records an on or off stat event.
     */
    public final void toggleAutoPay(){
        if (isActivityUnavailable() || checkNetworkWithToast()) {
            return;
        }

        final Mark mark = playerController.getCurrentMark();
        if(mark == null) {
            return;
        }

        playerController.statEvent("event_XF042");

        PlayerDialogHelper.showMoreDialog(this, mHandler, mark.getAutoPay(), autoPay -> {
            playerController.getCurrentMark().setAutoPay(autoPay);
            if(autoPay) {
                playerController.statEvent("event_XF043");
            } else {
                playerController.statEvent("event_XF044");
            }
        });
    }

    /**
     * Back is always consumed here and routed through handleBackPress, so the default back
     * handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Turns the bar position into milliseconds: a duration of 600000 and progress 5000 give a
     * seekPosition of 300000. While the player service is disconnected nothing changes, isSeeking
     * included; otherwise isSeeking is cleared even when no seek was in progress.
     */
    public final void finishSeekTouch() {
        if (AudioPlayController.getInstance().isServiceConnected()) {
            if (isSeeking) {
                int progress = 0;
                if (FlavorUtils.isOPPO()) {
                    progress = progressSeekBar.getProgress();
                } else {
                    progress = readerSeekBar.getProgress();
                }
                seekPosition = playerController.getDuration() * progress / 10000;
                int playState = AudioPlayController.getInstance().getPlayState2();
                Log.i("AudioBookPlayLog", "onStopTrackingTouch playState = " + playState);
                // while state 2 or 3 the seek is postponed
                if (playState != 2 && playState != 3) {
                    AudioPlayController.getInstance().seekTo(seekPosition);
                } else {
                    pendingSeek = true;
                }
            }
            isSeeking = false;
        }
    }


    /**
     * When hasPrevChapter() is false and the network is available, back goes to the exit
     * confirmation (event 304) and records a stat event; in every other case the page simply
     * finishes.
     */
    public final void handleBackPress(){
        if (!playerController.hasPrevChapter() && NetUtils.isNetworkAvaiable()) {
            onPlayEvent(304, null);
            playerController.statEvent("event_XF056");
        } else {
            finish();
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the space of the cover, chapter and author, so the layout
     * does not shift while the error panel is showing.
     */
    public final void setTitleVisibility(boolean isShow) {
        if (FlavorUtils.isOPPO()) {
            coverLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        }
        chapterText.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        authorText.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * The read entry is shown only when hasNextChapter() is true. Its click downloads the current
     * chapter when connected and shows a toast otherwise. The listener is set again on every call.
     */
    public final void updateReadButton() {
        final View readLayout = findViewById(R.id.ll_enter_read);
        if(playerController.hasNextChapter()){
            readLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(view -> {
                if(!NetUtils.isNetworkConnected()){
                    ToastUtils.showToast_Short(AudioBookPlayActivity.this, R.string.base_net_error);
                } else {
                    playerController.downloadCurrentChapter();
                }
            });
        } else {
            readLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the name from the current song's related chapter and writes it only when it differs.
     * Without a song or a related chapter, the old text stays.
     */
    public final void updateChapterName() {
        SongInfo song = playerController.getCurrentSong();
        if (song != null) {
            com.qq.reader.common.mark.OnlineChapter relatedChapter = song.relatedChapter;
            if (relatedChapter != null) {
                String chapterName = relatedChapter.getChapterName();
                if (!TextUtils.equals(chapterText.getText(), chapterName)) {
                    chapterText.setText(chapterName);
                }
            }
        }
    }

    /**
     * Called by the presenter once book data has loaded. It hides the error panel, disables prev
     * for chapter id 1, sets the title in the flavor's title bar and loads the cover. It then
     * fills the author line, hidden when the author is empty, and finally updates the chapter
     * name, the read button and the sleep-timer hookup.
     */
    @Override
    public void showBookInfo(long bid, String title, String author) {
        setNightMode(false);
        if (playerController.getCurrentSong() != null && playerController.getCurrentSong().getId() == 1L) {
            setDownloadEnabled(false);
        }
        if (!TextUtils.isEmpty(title)) {
            if (FlavorUtils.isHuaWei()) {
                headerTitle.setText(title);
            } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                detailTitleView.setText(title);
            }
        }
        loadCoverByBid(bid);
        String authorInfo = String.format(getString(R.string.audio_author_info), author);
        if (TextUtils.isEmpty(author)) {
            authorText.setVisibility(View.INVISIBLE);
        } else {
            authorText.setVisibility(View.VISIBLE);
            authorText.setText(authorInfo);
        }
        updateChapterName();
        updateReadButton();
        registerClockListener();
    }

    /**
     * Builds the pull-up chapter panel when both the panel and its header exist. The panel starts
     * GONE, with offsets from 0 to 70% of the screen height (2400 px gives 1680) and an exit
     * offset of -50dp, and is set to its open state so that becoming VISIBLE later shows it open.
     * The pager keeps two offscreen pages, and taps on the mask, on the header or on the cancel
     * button of the plain-SeekBar flavor close the panel.
     */
    public final void initDirectoryPanel() {
        pullScrollLayout = (PullScrollLayout) this.findViewById(R.id.first_chapter);
        View localAudioHeader = this.findViewById(R.id.localstore_audio_first_chapter_header);
        if ((pullScrollLayout != null) && (localAudioHeader != null)) {
            pullScrollLayout.setVisibility(View.GONE);
            pullScrollLayout.setMinOffset(0);
            pullScrollLayout.setMaxOffset((int) (DisplayUtils.getScreenHeight(this) * 0.7));
            pullScrollLayout.setExitOffset(-DisplayUtils.dp2px(this, 50));
            pullScrollLayout.setIsSupportExit(true);
            pullScrollLayout.setToOpen();
            pullScrollLayout.setOnScrollChangedListener(scrollListener);

            tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.common_tab_tabs);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabStrip.getLayoutParams();
            params.gravity = Gravity.LEFT;
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
            tabStrip.setIndicatorColor(0);

            viewPager = (WebAdViewPager) this.findViewById(R.id.common_tab_viewpager);
            initTabs();

            // initTabs always adds one tab, so this padding is always set here.
            if ((tabInfos != null) && (tabInfos.size() > 0)) {
                tabStrip.setLineRightAndLeftPadding(0, 10);
            }

            pagerAdapter = new DirectoryPagerAdapter();
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);

            directoryMask = this.findViewById(R.id.audio_detail_frame_mask);
            directoryMask.setVisibility(View.GONE);
            directoryMask.setOnClickListener(view -> {
                if ((pullScrollLayout != null) && !AudioUtility.isFastClick()) {
                    pullScrollLayout.setToClose();
                }
            });
            if (FlavorUtils.isOPPO()) {
                TextView cancelButton = (TextView) this.findViewById(R.id.btn_cancel);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(view -> {
                    if ((pullScrollLayout != null) && !AudioUtility.isFastClick()) {
                        pullScrollLayout.setToClose();
                    }
                });
            }
            if (FlavorUtils.isHuaWei()) {
                directoryArrow = (ImageView) pullScrollLayout.findViewById(R.id.first_chapter_arrow_down);
            }
            localAudioHeader.setOnClickListener(view -> {
                if (pullScrollLayout != null) {
                    pullScrollLayout.setToClose();
                }
            });
        }
    }

    /**
     * Updates the time labels live while dragging; it does nothing without a known duration or
     * outside a seek. The plain-SeekBar flavor shows the target time in currentTimeText; the
     * header-title flavor shows "current/total" in the floating label and on the ReaderSeekBar;
     * other flavors show nothing here.
     */
    public final void showProgressTime(int progress) {
        if(playerController.getDuration()<=0 || !isSeeking){
            return;
        }
        if(FlavorUtils.isOPPO()) {
            currentTimeText.setText(formatSeekTime(progress));
        } else if(FlavorUtils.isHuaWei()) {
            String totalTime = PlayUtils.formatDuration(playerController.getDuration() / 1000);
            String currentTime = formatSeekTime(progress);
            String timeText = currentTime + "/" + totalTime;
            timeFloatText.setText(timeText);

            readerSeekBar.setTotalTime(totalTime);
            readerSeekBar.setCurrentTime(currentTime);
        }
    }

    /**
     * One progress dialog with cancel disabled, built on first use and reused with a new message
     * each time; dismissLoadingDialog closes it.
     */
    public final void showLoadingDialog(String message) {
        if(loadingDialog == null){
            loadingDialog = new ReaderProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.updateMessage(message);
        loadingDialog.show();
    }

    /**
     * Built once and shown only when not already showing. Confirming shows the logging-in dialog
     * and starts login. A result of 1 calls pausePlay 500 ms later through mHandler, and every
     * result dismisses the loading dialog.
     */
    public final void showLoginDialog() {
        if(isFinishing()){
            return;
        }
        if (loginDialog == null || !loginDialog.isShowing()) {
            if (loginDialog == null) {
                loginDialog = new ReaderAlertDialog.Builder(this).setTitle(R.string.dialog_readfailed_title).create();
                loginDialog.setCanceledOnTouchOutside(true);
                loginDialog.setTitle(ResourceUtil.getString(R.string.dialog_shortcut_title));
                loginDialog.setMessage(ResourceUtil.getString(R.string.music_play_login_hint));
                loginDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.login_btn), (dialog, btnIndex) -> {
                    showLoadingDialog(ResourceUtil.getString(R.string.audio_logging));
                    executeAfterLogin(result -> {
                        if(result == 1){
                            mHandler.postDelayed(() -> playerController.pausePlay(), 500);
                        }
                        dismissLoadingDialog();
                    });
                });
            }
            loginDialog.show();
        }
    }

    /**
     * count must be a decimal number, or Long.parseLong throws. Values of 100 or more go through
     * formatWordCount; smaller ones, e.g. 42, are shown as "100".
     */
    public final void setListenCount(String count, TextView countText) {
        long value = Long.parseLong(count);
        if(value >= 100) {
            countText.setText("" + WordCountFormatter.formatWordCount(value));
        } else {
            countText.setText("100");
        }
    }

    /**
     * Also fires for progress set from code; showProgressTime ignores those calls unless isSeeking
     * is set.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showProgressTime(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        finishSeekTouch();
    }

    /**
     * Fills the recommendation row with the first 3 items, or 4 on the header-title flavor, and
     * hides the row when fewer are available. Item views are found by the names cover_book1 to
     * cover_bookN, and a null entry leaves its slot as the layout defines it. Each item opens its
     * book and shows its cover, listen count and one-line title, with the extra text line hidden.
     */
    @Override
    public void showRecColumn(PlayRecColumnBean recColumnBean) {
        if (FlavorUtils.isHuaWei()) {
            TextView tvSubTitle = (TextView) findViewById(R.id.tv_subtitle_title);
            tvSubTitle.setText(ResourceUtil.getString(R.string.audio_player_recommend_text));
        }
        int recMaxCount = 3;
        if (FlavorUtils.isHuaWei()) {
            recMaxCount = 4;
        }

        if(recColumnBean == null || recColumnBean.getAudioRec() == null || recColumnBean.getAudioRec().size() < recMaxCount) {
            setLoopMode(false);
            return;
        }
        setLoopMode(true);

        final View recommendLayout = findViewById(R.id.layout_recommend);
        for (int i = 0; i < recMaxCount; i++) {
            final RecommendSingleBean singleBean = recColumnBean.getAudioRec().get(i);
            if (singleBean != null) {
                String singleRecId = "cover_book" + (i + 1);
                View itemView = recommendLayout.findViewById(CommonUtility.getResIdByString(singleRecId, R.id.class));
                itemView.setOnClickListener(v -> {
                    JumpHelper.jumpToBook(AudioBookPlayActivity.this, singleBean.getAdid(), singleBean.isRich());
                });

                ImageUtils.loadLocalstoreIcon((ImageView) itemView.findViewById(R.id.iv_cover), singleBean.getCoverUrl());
                TextView countText = (TextView) itemView.findViewById(R.id.tv_cover_tag);
                setListenCount(singleBean.getListenCount(), countText);
                TextView nameText = (TextView) itemView.findViewById(R.id.tv_title);
                nameText.setMaxLines(1);
                nameText.setText(singleBean.getTitle());
                TextView infoText = (TextView) itemView.findViewById(R.id.tv_text1);
                infoText.setVisibility(View.GONE);
            }
        }
    }

}
