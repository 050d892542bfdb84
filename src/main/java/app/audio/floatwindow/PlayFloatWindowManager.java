/*
 * Drives one activity's floating audio-player bar: it binds an AudioPlayFloatView, slides it in
 * and out, fills it with progress and cover from the AudioPlayController singleton, and reacts to
 * playback callbacks delivered through AudioPlayReceiver. attachView must run first, because
 * almost every method reaches the view through getFloatView, which casts the inherited popupWindow
 * field. A self-reposting Handler runnable samples the play position into lastPlayTime every
 * second while getPlayState2 is 0, 1 or 6, and every minute otherwise. syncPlayTime pushes that
 * sample to AudioPlaySyncModel. Button clicks map to controller calls plus click reports, and
 * releaseResources stops the timer, unregisters the callback and hides the view.
 */
package app.audio.floatwindow;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.bookinfo.PlaybackListener;
import audio.player.control.AudioPlayController;
import com.qq.reader.audiobook.player.floating.view.FloatViewListener;
import app.audiobook.popup.BasePopup;
import app.settings.play.PlaySettings;
import app.audio.download.AudioDownloadCounter;
import app.util.text.ResourceUtil;
import app.jump.JumpHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.audiobook.player.floating.view.AudioPlayFloatView;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.receiver.AudioPlayReceiver;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

/**
 * 播放悬浮窗管理类
 * 
 * 负责悬浮窗的显示/隐藏/刷新逻辑，每个有悬浮窗的 Activity 持有一个独立实例。
 * 
 * 使用方式：
 * <ol>
 * <li>通过 {@link PlayFloatWindowRegistry#getInstance()} 获取注册表</li>
 * <li>注册表会自动为每个 Activity 创建和管理 PlayFloatWindowManager 实例</li>
 * </ol>
 */
public class PlayFloatWindowManager extends BasePopup implements PlaybackListener {
	private static final String TAG = "PlayFloatWindowManager";

	/** 悬浮窗是否已显示 */
	public boolean isViewShown = false;
	/**
	 * Keeps scheduleRefresh from posting refreshRunnable twice; only refreshFloatView clears it,
	 * and stopRefreshPlayTime leaves it as it is.
	 */
	public boolean isRefreshScheduled = false;
	/**
	 * Holds the last nonzero position read by computeRefreshInterval; syncPlayTime reports this
	 * value, so it stays 0 until the runnable has sampled a nonzero position.
	 */
	public long lastPlayTime = 0;
	/**
	 * Created in the constructor, so it is bound to the looper of the thread that builds the
	 * manager; every timer post and removal goes through it.
	 */
	public Handler handler;
	public Activity activity;
	/** onPlayerPaused 后置为 true，下次点击播放时从第 0 个开始播放 */
	public boolean isInBackground = false;

	/**
	 * Reposts itself with whatever computeRefreshInterval returns (1000 ms or 60000 ms), so the
	 * loop only ends when stopRefreshPlayTime removes it from the handler.
	 */
	public Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			long interval = computeRefreshInterval();
			handler.postDelayed(this, interval);
		}
	};

	/**
	 * 创建 PlayFloatWindowManager 实例
	 *
	 * @param activity 关联的Activity
	 */
	public PlayFloatWindowManager(Activity activity) {
		// A non-null activity is required because toasts, string lookups and the cover jump all
		// use it.
		if (activity == null) {
			throw new IllegalArgumentException("参数错误,不能为null");
		}
		this.activity = activity;
		handler = new Handler();
	}

	// ==================== 动画显示/隐藏 ====================

	public void animateIn() {
		// Slides the view from 84 dp below its resting place up to 0 over 300 ms. isViewShown is
		// set before the animation starts, so repeated calls are ignored until animateOut or
		// hideView clears it.
		if (!isViewShown && getFloatView() != null && shouldShow()) {
			Log.i(TAG, "Show");
			isViewShown = true;
			ObjectAnimator animator = ObjectAnimator.ofFloat(getFloatView(), "translationY",
					new float[] { CommonUtility.dip2px(84.0F), 0.0F });
			animator.setDuration(300L);
			animator.start();
		}
	}

	public void animateOut() {
		Log.i(TAG, "hideWithAnimation");
		// Mirrors animateIn by moving translationY from 0 to 84 dp; the view stays VISIBLE and is
		// only pushed down, while hideView is the path that sets it GONE.
		if (isViewShown && getFloatView() != null) {
			Log.i(TAG, "Hide");
			isViewShown = false;
			Log.i(TAG, "Hide -- translationY = " + getFloatView().getTranslationY());
			ObjectAnimator animator = ObjectAnimator.ofFloat(getFloatView(), "translationY",
					new float[] { 0.0F, CommonUtility.dip2px(84.0F) });
			animator.setDuration(300L);
			animator.start();
		}
	}

	public void releaseResources() {
		Log.i(TAG, "release");
		// Stops the timer, then unregisters from AudioPlayReceiver so no later callback refreshes
		// the view, and finally hides it; the view reference itself is kept.
		stopRefreshPlayTime();
		AudioPlayReceiver.removeCallBack(this);
		hideView();
	}

	// ==================== 悬浮窗控制 ====================

	public boolean shouldShow() {
		int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
		Log.i(TAG, "isShouldShow playStatus = " + playStatus);
		// Statuses 0, 1, 2, 4, 5 and 6 are accepted; any other value, such as 3, keeps animateIn
		// and the registry's refresh from showing the bar.
		return playStatus == 5 || playStatus == 4
				|| playStatus == 0 || playStatus == 1
				|| playStatus == 6 || playStatus == 2;
	}

	/**
	 * 获取悬浮窗的 view
	 */
	public AudioPlayFloatView getFloatView() {
		// Returns null until attachView has stored a view; the cast assumes popupWindow holds an
		// AudioPlayFloatView.
		return (AudioPlayFloatView) popupWindow;
	}

	/**
	 * 绑定悬浮窗 view，设置点击监听并注册播放回调
	 */
	public void attachView(AudioPlayFloatView floatView) {
		// Shows the view, fills it, wires the buttons, and only then registers for playback
		// callbacks, so callbacks start after the view and its listener are in place.
		this.popupWindow = floatView;
		this.popupWindow.show();
		refreshFloatView();
		setupFloatViewListener();
		AudioPlayReceiver.addCallBack(this);
	}

	/**
	 * 刷新悬浮窗数据
	 */
	public void refreshFloatView() {
		// Returns without change when the service is disconnected or no view is attached; a null
		// current song also skips the update and the rescheduling.
		if (!AudioPlayController.getInstance().isServiceConnected() || getFloatView() == null) {
			return;
		}
		SongInfo currentSong = AudioPlayController.getInstance().getCurrentSong();
		if (currentSong != null) {
			long totalTime = AudioPlayController.getInstance().getDuration2();
			long currentTime = AudioPlayController.getInstance().getCurrentTime();
			Log.i(TAG, "chapterTime = " + totalTime + " currentTime = " + currentTime);
			getFloatView().setData(totalTime, currentTime);
			getFloatView().loadCover(currentSong.getBookId());
			// Clearing the flag lets scheduleRefresh post again, so each refresh restarts the
			// one-second sampling loop, even after stopRefreshPlayTime.
			isRefreshScheduled = false;
			scheduleRefresh(1000);
		}
	}

	/**
	 * 显示悬浮窗并刷新数据
	 */
	public void showView() {
		// Unlike animateIn, this makes the view visible first and sets isViewShown even when
		// shouldShow rejects the status, then records an exposure event.
		if (getFloatView() != null) {
			getFloatView().show();
			animateIn();
			refreshFloatView();
			isViewShown = true;
			reportExposure();
		}
	}

	/**
	 * 隐藏悬浮窗（不带动画）
	 */
	public void hideView() {
		Log.i(TAG, "hide");
		// Sets the view GONE without animating or resetting translationY, and leaves the refresh
		// timer running.
		if (getFloatView() != null) {
			isViewShown = false;
			getFloatView().setVisibility(View.GONE);
		}
	}

	/**
	 * 同步播放进度，退出播放并释放
	 */
	public void stopSyncAndRelease() {
		// The last sampled position is synced before exit2, so the saved progress reflects
		// playback up to the moment of closing.
		syncPlayTime();
		AudioPlayController.getInstance().exit2();
		releaseResources();
	}

	// ==================== 播放回调实现 ====================

	@Override
	public void onPlayStatusChanged(int status) {
		// Statuses 2 and 3 skip the refresh; every other status redraws progress and restarts the
		// sampling loop.
		if (status != 2 && status != 3) {
			refreshFloatView();
		}
	}

	@Override
	public void onPlayError(String error) {
		// The toast is suppressed while AudioBookPlayActivity is in front, as are the toasts in
		// the other callbacks here.
		if (!TextUtils.isEmpty(error) && !isAudioBookPlayActivityShowing()) {
			ToastUtils.showToast_Short(activity, error);
		}
		handleServerError();
		stopRefreshPlayTime();
	}

	@Override
	public void onPlayResumed() {
		// Clearing the flag makes the next start from status 2 call play2 instead of restarting at
		// index 0.
		isInBackground = false;
		refreshFloatView();
	}

	@Override
	public void onPlayerPaused() {
		if (getFloatView() != null) {
			int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
			getFloatView().updatePlayStatus(playStatus);
		}
		stopRefreshPlayTime();
		// Setting this flag makes a later play click in status 2 restart the list from index 0.
		isInBackground = true;
	}

	@Override
	public void onLoginRequired() {
		refreshFloatView();
		if (getFloatView() != null) {
			int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
			getFloatView().updatePlayStatus(playStatus);
		}
		stopRefreshPlayTime();
		if (!isAudioBookPlayActivityShowing()) {
			ToastUtils.showSingleToast(activity, activity.getString(R.string.music_play_login_hint),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onNetError() {
		if (getFloatView() != null) {
			Log.i(TAG, "onReceive net error");
			int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
			Log.i(TAG, "onReceive net error playStatus = " + playStatus);
			// Statuses 5 and 4 are drawn on the view as 2; every other status is drawn unchanged.
			if (playStatus == 5 || playStatus == 4) {
				getFloatView().updatePlayStatus(2);
			} else {
				getFloatView().updatePlayStatus(playStatus);
			}
		}
		stopRefreshPlayTime();
		if (!isAudioBookPlayActivityShowing()) {
			ToastUtils.showSingleToast(activity, activity.getString(R.string.base_net_error), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onLoadFailed() {
		refreshFloatView();
		if (getFloatView() != null) {
			int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
			getFloatView().updatePlayStatus(playStatus);
		}
		stopRefreshPlayTime();
		// With a network available, the failure is shown as a chapter-purchase hint; without one,
		// it is shown as a download failure.
		if (NetUtils.isNetworkAvaiable()) {
			if (!isAudioBookPlayActivityShowing()) {
				ToastUtils.showSingleToast(activity, activity.getString(R.string.audio_play_chapter_need_buy),
						Toast.LENGTH_SHORT);
			}
		} else {
			if (!isAudioBookPlayActivityShowing()) {
				ToastUtils.showSingleToast(activity, activity.getString(R.string.download_faile), Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	public void checkMobileNetwork() {
		if (getFloatView() == null) {
			return;
		}
		// Acts only on a mobile connection with no active downloads: it warns the user, stops
		// playback with stop2 and redraws the button from the resulting status.
		if (NetUtils.isMobile() && AudioDownloadCounter.activeDownloadCount == 0) {
			if (!isAudioBookPlayActivityShowing()) {
				ToastUtils.showToast_Long(activity, ResourceUtil.getString(R.string.player_notification_book_name_for_no_wifi));
			}
			if (AudioPlayController.getInstance().isServiceConnected()) {
				AudioPlayController.getInstance().stop2();
				stopRefreshPlayTime();
				int currentPlayStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
				getFloatView().updatePlayStatus(currentPlayStatus);
			}
		}
	}

	@Override
	public void onLoadingStarted() {
		// no-op
	}

	@Override
	public void onLoadingFinished() {
		// no-op
	}

	@Override
	public void onPlayCompleted() {
		// no-op
	}

	@Override
	public void onFloatViewDismissed() {
		hideAndRelease();
	}

	// ==================== 辅助方法 ====================

	/**
	 * 播放服务已连接且当前书籍有书签
	 */
	public boolean isPlayingWithBookmark() {
		// Returns true when the service is connected and BookmarkHandle finds a mark for the
		// current song's book; the registry uses this to hide the bar or to ignore scrolls.
		if (!AudioPlayController.getInstance().isServiceConnected()) {
			return false;
		}
		Mark bookMark = getCurrentBookmark();
		return bookMark != null;
	}

	public final void setupFloatViewListener() {
		// Requires an attached view, because getFloatView is dereferenced without a null check;
		// attachView calls this method only after storing the view.
		getFloatView().setFloatViewListener(new FloatViewListener() {

			@Override
			public void onCloseClick() {
				if (getFloatView() != null) {
					getFloatView().reset();
					getFloatView().setVisibility(View.GONE);
				}
				// Closing resets and hides the view, then syncs progress, exits the player and
				// releases this manager.
				stopSyncAndRelease();
			}

			@Override
			public void onPrevClick() {
				// Position 0 is the first item, so a previous click there only shows a toast.
				if (AudioPlayController.getInstance().getCurrentPosition() == 0) {
					if (!isAudioBookPlayActivityShowing()) {
						ToastUtils.showToast_Short(activity, R.string.audio_play_first_chapter);
					}
					return;
				}
				if (getFloatView() != null) {
					getFloatView().reset();
				}
				AudioPlayController.getInstance().playPrevious();
				AudioPlaySyncModel.getInstance().resetStartPoint();
				reportClick("up");
				releaseAudioLock();
			}

			@Override
			public void onPlayPauseClick() {
				int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
				// Status 0 pauses (only if isPlayingOnSurface), stops sampling and syncs; 1 or 6
				// resumes; 2 starts, from index 0 if onPlayerPaused ran since the last resume;
				// other statuses do nothing. The button is redrawn from the status read before the
				// action.
				if (playStatus == 0) {
					Log.i(TAG, "pausePlay");
					if (AudioPlayController.getInstance().isPlayingOnSurface()) {
						AudioPlayController.getInstance().pause2();
					}
					stopRefreshPlayTime();
					reportClick("suspend");
					releaseAudioLock();
					syncPlayTime();
					getFloatView().updatePlayStatus(playStatus);
				} else if (playStatus == 1 || playStatus == 6) {
					Log.i(TAG, "resumePlay");
					AudioPlayController.getInstance().resume2();
					syncPlayTime();
					reportClick("play");
					getFloatView().updatePlayStatus(playStatus);
				} else if (playStatus == 2) {
					Log.i(TAG, "startPlay");
					if (isInBackground) {
						AudioPlayController.getInstance().playAtIndex(0);
						isInBackground = false;
					} else {
						AudioPlayController.getInstance().play2();
					}
					reportClick("play");
					getFloatView().updatePlayStatus(playStatus);
				}
			}

			@Override
			public void onNextClick() {
				// The last index is getListSize() - 1; for example, with 10 items, position 9
				// refuses the next click and only shows a toast.
				if (AudioPlayController.getInstance().getCurrentPosition() == AudioPlayController.getInstance().getListSize() - 1) {
					if (!isAudioBookPlayActivityShowing()) {
						ToastUtils.showToast_Short(activity, R.string.audio_play_last_chapter);
					}
					return;
				}
				if (getFloatView() != null) {
					getFloatView().reset();
				}
				AudioPlayController.getInstance().playNext();
				AudioPlaySyncModel.getInstance().resetStartPoint();
				reportClick("down");
				releaseAudioLock();
			}

			@Override
			public void onCoverClick() {
				SongInfo currentSong = AudioPlayController.getInstance().getCurrentSong();
				if (currentSong != null) {
					// Opens the current song's book and passes the song id narrowed to int.
					JumpHelper.jumpToBook(activity,
							currentSong.getBookId(), (int) currentSong.getId(), (JumpActivityParameter) null);
				}
			}
		});
	}

	// ==================== 书签管理 ====================

	public final Mark getCurrentBookmark() {
		SongInfo info = AudioPlayController.getInstance().getCurrentSong();
		if (info != null) {
			long bookId = info.getBookId();
			// Bookmarks are looked up using the book id written as a decimal string.
			return BookmarkHandle.getInstance().getMarkByBookId(bookId + "");
		}
		return null;
	}

	// ==================== 播放进度同步 ====================

	public final void syncPlayTime() {
		// Sends lastPlayTime, the most recent nonzero sample, rather than a fresh read from the
		// controller.
		AudioPlaySyncModel.getInstance().syncPlayProgress(lastPlayTime);
	}

	public final void scheduleRefresh(long delayMillis) {
		if (!isRefreshScheduled) {
			handler.postDelayed(refreshRunnable, delayMillis);
			isRefreshScheduled = true;
		}
	}

	public final void stopRefreshPlayTime() {
		Log.i(TAG, "stopRefreshPlayTime");
		if (handler != null) {
			Log.i(TAG, "stopRefreshPlayTime removeCallbacksAndMessages");
			// removeCallbacksAndMessages(null) also clears anything else that was posted on this
			// handler.
			handler.removeCallbacks(refreshRunnable);
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 记录当前播放时间并返回下次刷新的间隔
	 */
	public final long computeRefreshInterval() {
		if (AudioPlayController.getInstance().isServiceConnected()) {
			int playState = AudioPlayController.getInstance().getPlayState2();
			// A zero reading leaves lastPlayTime unchanged; for example, samples of 5000 and then
			// 0 keep 5000.
			if (playState == 0 || playState == 1 || playState == 6) {
				long temp = AudioPlayController.getInstance().getCurrentTime();
				if (temp != 0) {
					lastPlayTime = temp;
				}
				return 1000L;
			}
		}
		return 60000L;
	}

	// ==================== 监控上报 ====================

	public final void reportExposure() {
		new ExposureEvent.Builder("listen_sion").build().commit();
	}

	public final void reportClick(String dataType) {
		// Exposure and click reports share one event id, and clicks are told apart by data type:
		// up, down, suspend or play.
		new ClickEvent.Builder("listen_sion").setDataType(dataType).build().commit();
	}

	// ==================== 其他 ====================

	public final void handleServerError() {
		// Checks popupWindow directly, which is the same field that getFloatView casts.
		if (popupWindow != null) {
			int status = AudioPlayController.getInstance().getCurrentPlayStatus();
			Log.i(TAG, "onReceive server error playStatus = " + status);
			getFloatView().updatePlayStatus(status);
		}
	}

	public final void hideAndRelease() {
		// Clears isInBackground, so a later start from status 2 uses play2 rather than index 0,
		// then resets, hides and releases.
		isInBackground = false;
		if (getFloatView() != null) {
			getFloatView().reset();
			getFloatView().setVisibility(View.GONE);
		}
		releaseResources();
	}

	public final void releaseAudioLock() {
		// Turns the first-show setting off the first time it is called; the previous, next and
		// pause clicks call it.
		if (PlaySettings.isIsFirstShowFloatWindow()) {
			PlaySettings.setIsFirstShowFloatWindow(false);
		}
	}

	public final boolean isAudioBookPlayActivityShowing() {
		Activity currentShowActivity = BaseApplication.getInstance().getCurrentShowActivity();
		// Checks the activity the application is currently showing, not the activity this manager
		// was built for.
		return currentShowActivity != null && (currentShowActivity instanceof AudioBookPlayActivity);
	}
}
