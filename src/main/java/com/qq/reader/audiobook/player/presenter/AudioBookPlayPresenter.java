/*
 * Runs an audiobook player screen. It forwards the user's actions from the view to the
 * process-wide AudioPlayController singleton, and it turns player and model events back into view
 * updates. Book data comes from AudioPlayDataModel as handler messages: handleMessage stores the
 * song list and calls preparePlay, which either loads the list into a player that is already
 * initialized or binds the play service first. A self-reposting runnable polls the player every
 * 500 ms to fill the progress bars and to record the last non-zero play time, which marks, syncing
 * and text-book jumps then read. Purchase checks run through AudioPlayPayModel and end in buy
 * dialogs. release must be called to stop polling and to unregister from AudioPlayReceiver.
 */
package com.qq.reader.audiobook.player.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.AudioBookPlayContract;
import com.qq.reader.audiobook.player.IAudioPlayEngineCallback;
import com.qq.reader.audiobook.player.PlayerDialogHelper;
import com.qq.reader.audiobook.player.core.AudioServiceHelper;
import com.qq.reader.audiobook.player.core.QQMusicUtil;
import com.qq.reader.audiobook.player.listener.IAcquireChapterBuyInfoCallback;
import com.qq.reader.audiobook.player.listener.IAudioBookCheckAuthCallback;
import com.qq.reader.audiobook.player.model.AudioPlayDataModel;
import com.qq.reader.audiobook.player.model.AudioPlayPayModel;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.receiver.AudioPlayReceiver;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.audiobook.player.utils.AudioPlayerUtils;
import com.qq.reader.bookhandle.buy.book.BookPayResult;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.audio.AudioConfig;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.bookhandle.module.bookchapter.online.AudioXmlyExtra;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.share.ShareDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the handler callback for messages from the data, sync and pay models, as the view's
 * presenter, and as the engine callback that preparePlay registers with AudioPlayReceiver.
 */
public class AudioBookPlayPresenter implements Handler.Callback, AudioBookPlayContract.Presenter, IAudioPlayEngineCallback {

    /**
     * 在线购买
     */
    public static final int BUY_FROM_BOOK_FROM_ONLINE = 10000;

    /**
     * 下载购买
     */
    public static final int BUY_FROM_BOOK_FROM_DOWNLOAD = 10001;

    /**
     * Pay types travel in the KEY_PAY_TYPE bundle entry. handleMessage and onAuthorizeFailed pick
     * PAY_TYPE_BOOK when the operator's download type is 2 and PAY_TYPE_CHAPTER when it is 3.
     */
    public static final int PAY_TYPE_CHAPTER = 1000;
    public static final int PAY_TYPE_BOOK = 1001;

    /**
     * Bundle keys filled in handleMessage's branch for message 10000506 and read back in
     * showBuyBookDialog. The two ends must use the same keys.
     */
    public static final String KEY_PAY_CHAPTER_NAME = "pay_chapter_name";
    public static final String KEY_PAY_CHAPTER_SOURCE_PRICE = "pay_chapter_source_price";
    public static final String KEY_PAY_CHAPTER_DISCOUNT_PRICE = "pay_chapter_discount_price";
    public static final String KEY_PAY_CHAPTER_DISCOUNT_REASON = "pay_chapter_discount_reason";
    public static final String KEY_PAY_TYPE = "pay_type";

    /**
     * Scale of both progress bars: a ratio is sent as an integer out of 10000, so a quarter is
     * sent as 2500.
     */
    private static final int MAX_PROGRESS_LENGTH = 10000;

    /**
     * Posted by onNeedLogin and handled in handleMessage by showing player dialog 501.
     */
    public static final int MESSAGE_ONLINE_PLAYER_AUTH_NEED_LOGIN = 10000512;

    /**
     * 购买书籍来源
     */
    public static final String KEY_BUY_BOOK_FROM = "key_buy_book_from";
    /**
     * Keeps refreshPlayNext from starting a second polling chain. No shown code sets it back to
     * false, so after the first start later calls do not post the runnable again.
     */
    boolean mRefreshRunning = false;
    /**
     * Total length read from the player on each polling tick. It is divided by 1000 before it is
     * formatted, and it is clamped to zero when the player reports a negative value.
     */
    private long mDuration;

    /**
     * Song list from the most recent list message. A non-null array, even an empty one, counts as
     * valid data for isSongDataValid.
     */
    private SongInfo[] mSongList;

    /**
     * Last non-zero current time read by refreshPlayTime. A tick that reads zero keeps the
     * previous value, so the bookmark and text-book jump still get the last real position.
     */
    private long curTime = 0;
    /**
     * Cleared by syncLastBookPlayProgress when the player is busy with a different book.
     * preparePlay then replaces the play list instead of only changing chapter.
     */
    private boolean mIsSameBook = true;

    private boolean isFormDirectory = false;
    /**
     * 用户同意在2g/3g/4g环境下听书
     */
    private static boolean isUserAgreeToUse4G = false;
    /**
     * Replaced in the constructor by a WeakReferenceHandler built from this presenter. The models
     * post their messages through it, and the polling runnable is scheduled on it.
     */
    protected Handler mHandler;

    /**
     * 数据获取中转model
     */
    private AudioPlayDataModel mDataAcquireModel;

    private AudioBookPlayContract.View mPlayerView;

    private Activity mActivity;

    /**
     * Source of the current purchase (online or download), taken from the buy bundle when a buy
     * dialog is shown.
     */
    private int fromType;

    /**
     * Set by onPlayCompleted so that the next playOrPause restarts from position 0 instead of
     * calling startPlay. It is cleared on start, previous and next.
     */
    private boolean isPlayCompleted = false;

    /**
     * Model that runs chapter-purchase lookups and whole-book purchase checks. Its results come
     * back through the callbacks passed to it.
     */
    private AudioPlayPayModel mBookPayModel;

    /**
     * Polling loop: each run calls refreshPlayTime and reposts itself with the delay it returns.
     * Every path of refreshPlayTime returns 500, so the loop ticks every half second until
     * stopRefreshPlayTime removes it.
     */
    private Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, refreshPlayTime());
        }
    };


    public AudioBookPlayPresenter(Activity activity, Handler handler, AudioBookPlayContract.View view) {
        mPlayerView = view;
        mActivity = activity;
        mHandler = handler;
        // The handler argument is overwritten here. All later posts and model messages use this
        // wrapper, which is built with the presenter as its callback.
        mHandler = new WeakReferenceHandler(this);
        mDataAcquireModel = new AudioPlayDataModel(mActivity, mHandler);
        // The sync model is a singleton, so this call gives it this presenter's handler for the
        // rest of its use.
        AudioPlaySyncModel.getInstance().initPlaySyncModel(mHandler);
        mBookPayModel = new AudioPlayPayModel(mActivity, mHandler);
    }

    @Override
    public void requestAudioBookInfo(long bid, int chapterId, boolean isExternalPlay) {
        Log.i("AudioBookPlayLog", "adid = " + bid);
        Mark bookMark = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(bid), true);
        if (bookMark == null) {
            Log.i("AudioBookPlayLog", "mark no cache");
            bookMark = MarkBuilder.buildTingMark(bid, "");
            bookMark.setCurChapterId(chapterId);
        }
        bookMark.setRead(true);
        if (isExternalPlay) {
            bookMark.setCurChapterId(chapterId);
        }

        Log.i("AudioBookPlayLog", "initData chapterId = " + bookMark.getCurChapterId() + " startPoint=" + bookMark.getStartPoint());
        AudioPlaySyncModel.getInstance().setCurAudioMark(bookMark);
        mDataAcquireModel.setCurMark(bookMark);
        mDataAcquireModel.requestBookInfo(bookMark);
        mPlayerView.showLoadingView(ResourceUtils.getStringById(R.string.pulling_book_info));
    }

    @Override
    public void syncLastBookPlayProgress(long newBid) {
        int status = AudioPlayController.getInstance().getPlayState();
        Log.i("AudioBookPlayLog", "syncLastBookPlayProgress newAdid = " + newBid + " platState = " + status);
        if (AudioPlayController.getInstance().isPlayingOnTheSurface() || (status == 5) || (status == 4)) {
            SongInfo curSongInfo = getCurSongInfo();
            if (null != curSongInfo) {
                long currBid = curSongInfo.getBookId();
                if (AudioPlayerUtils.isValidBid(newBid) && AudioPlayerUtils.isValidBid(currBid) && newBid != currBid) {
                    mIsSameBook = false;
                    Mark lastMark = AudioPlaySyncModel.getInstance().getCurPlayMark();
                    if (null != lastMark) {
                        long progress = AudioPlayController.getInstance().getCurrentTime();
                        Log.i("AudioBookPlayLog", "syncLastBookPlayProgress adid = " + currBid + " curTime = " + progress + " lastMark bid = " + lastMark.getBookId());
                        // Progress is synced only when the sync model already holds a play mark.
                        // The stop below still runs when no mark is held.
                        AudioPlaySyncModel.getInstance().syncAudioBook(curSongInfo.getId(), curSongInfo.getSongName(), progress);
                    }
                    AudioPlayController.getInstance().stop();
                }
            }
        }
    }


    @Override
    public void onNeedLogin() {
        mHandler.sendEmptyMessage(MESSAGE_ONLINE_PLAYER_AUTH_NEED_LOGIN);
    }

    @Override
    public void onNetWorkError() {
        if (!NetUtils.isNetworkAvaiable()) {
            new Handler(Looper.getMainLooper()).post(() -> showNetworkErrorToast());
        }
    }

    @Override
    public void onServerError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                ReaderToast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void onSwitchNetWork() {
        /*
         * 当前为2g/3g/4g情况，用户同意后，开始播放
         */
        if (!isUserAgreeToUse4G) {
            /*
             * 用户未同意，再次告知用户
             */
            mPlayerView.showPlayerDialog(611, null);
        } else {
            // 用户同意了网络变更，直接播放
            startPlayIn4G();
        }
    }

    @Override
    public void onAuthorizeFailed() {
        mPlayerView.showPriceInfo(true);
        SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
        if (songInfo != null && mDataAcquireModel.getBookOperator() != null) {
            int type = -1;
            int downloadType = mDataAcquireModel.getBookOperator().getDownloadType();
            if (downloadType == 2) {//整本购买
                type = PAY_TYPE_BOOK;
            } else if (downloadType == 3) {//章节购买
                type = PAY_TYPE_CHAPTER;
            }
            Message msg = Message.obtain();
            msg.what = 10000506;
            msg.arg1 = type;
            msg.obj = songInfo.relatedChapter;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onMetaChanged() {
        new Handler(Looper.getMainLooper()).post(this::updatePlayStatus);
        SongInfo songInfo = getCurSongInfo();
        if (songInfo == null) {
            return;
        }

        if (songInfo.relatedChapter != null) {
            showBookInfo();
            mPlayerView.resetPlayStatus();
            refreshPlayControllerView();
            // Keeps the sync model's chapter id equal to the song id of the item that is now
            // playing.
            AudioPlaySyncModel.getInstance().setChapterId((int) songInfo.getId());
        }
    }

    @Override
    public void onStatusChanged(int state) {
        updatePlayStatus(state);
    }

    @Override
    public void onStartPlay() {
        isPlayCompleted = false;
        showBookInfo();
        refreshPlayControllerView();
        startRefreshPlayTime();
        sendChapterChangeToBookDir();
    }

    @Override
    public void onPlayCompleted() {
        refreshPlayControllerView();
        isPlayCompleted = true;
    }

    @Override
    public void onExitPlay() {
        refreshPlayControllerView();
    }

    @Override
    public void onStopPlay() {

    }

    /**
     * Posts the polling runnable once, after the given delay. The running flag blocks duplicate
     * chains that would each add a 500 ms tick.
     */
    private void refreshPlayNext(long delay) {
        if (!mRefreshRunning) {
            mHandler.postDelayed(runnable, delay);
            mRefreshRunning = true;
        }
    }

    @Override
    public void startPlayIn4G() {
        if (AudioPlayController.getInstance().hasInitialized()) {
            int status = AudioPlayController.getInstance().getPlayState();
            if (status == 1 || status == 6) {
                AudioPlayController.getInstance().resumePlay();
            } else {
                AudioPlayController.getInstance().startPlay();
            }
            AudioConfig.ALLOW_MOBILE_PLAY = 1;
        }
    }

    /**
     * Records the user's consent for mobile-network playback. The flag is static and is never
     * cleared in the shown code.
     */
    public void changePermissionOf4G() {
        isUserAgreeToUse4G = true;
    }

    @Override
    public int getPlayStatus() {
        return AudioPlayController.getInstance().getPlayState();
    }

    @Override
    public void addBookShelf() {
        statRDM("event_XF039");
        Mark bookMark = getNewestMark();
        if (bookMark != null) {
            AudioPlaySyncModel.getInstance().doToBookShelf(bookMark);
        }
    }

    public void saveReadingStatus(Intent intent) {
        AudioPlaySyncModel.getInstance().saveReading(intent);
    }

    /**
     * Returns the cached time from the polling loop rather than asking the player. Before the
     * first tick that reads a non-zero time it is 0.
     */
    private long getCurPlayTime() {
        Log.d("AudioBookPlayLog", "getCurPlayTime stop curTime = " + curTime);
        return curTime;
    }

    /**
     * 构建有声书籍标签,以播放的这首歌的信息为准
     */
    private Mark getNewestMark() {
        Log.i("AudioBookPlayLog", "getNewestMark");
        Mark bookMark = mDataAcquireModel.getCurMark();
        if (bookMark == null) {
            return null;
        }
        Log.d("AudioBookPlayLog", "getNewestMark bid=" + bookMark.getBookId() + " chapterid=" + bookMark.getCurChapterId());
        bookMark.setOperateTime(System.currentTimeMillis());
        SongInfo songInfo = getCurSongInfo();
        if (songInfo != null) {
            bookMark.setCurChapterId((int) songInfo.getId());
            bookMark.setPercentStr(ResourceUtils.formatStringById(R.string.episode_n, songInfo.getId()));
            bookMark.setLastReadChapterName(songInfo.getSongName());
        }
        Log.d("AudioBookPlayLog", "start point is + " + getCurPlayTime());
        // 最新的播放进度
        bookMark.setStartPoint(getCurPlayTime());
        return bookMark;
    }

    /**
     * 听书同步,数据以播放的这首歌的信息为准
     */
    @Override
    public void doBookSync() {
        Log.i("AudioBookPlayLog", "doBookSync");
        Mark bookMark = getNewestMark();
        if (bookMark != null) {
            Log.i("AudioBookPlayLog", "doBookSync newestMark curChapterId = " + bookMark.getCurChapterId());
            AudioPlaySyncModel.getInstance().syncAudioBook(bookMark);
        }
    }

    /**
     * Chapter ids start at 1 and player positions at 0, so chapter 3 maps to position 2. It jumps
     * only when the player is not already there. Any exception, including one from a null mark, is
     * logged and dropped.
     */
    public void seekToPos(final Mark bookMark) {
        Log.i("AudioBookPlayLog", "seekToPos");
        try {
            int chapterId = bookMark.getCurChapterId();
            int pos = AudioPlayController.getInstance().getCurrentPosition();
            if (pos != chapterId - 1) {
                AudioPlayController.getInstance().playPosition(chapterId - 1);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("AudioBookPlayLog", e, null, null);
        }
    }

    @Override
    public SongInfo getCurSongInfo() {
        return AudioPlayController.getInstance().getCurrentSongInfo();
    }

    /**
     * 判断歌曲数据是否有效
     */
    public boolean isSongDataValid() {
        return mSongList != null;
    }

    @Override
    public void playOrPause() {
        Log.i("AudioBookPlayLog", "click playOrPause");
        if (!isSongDataValid()) {
            reRequestBookInfoAndPlay();
            return;
        }
        if (!AudioPlayController.getInstance().hasInitialized()) {
            Log.i("AudioBookPlayLog", "noe has init or close");
            mPlayerView.showPlayStatus();
            preparePlay(mSongList);
            return;
        }
        int state = getPlayStatus();
        if (state == 5 || state == 4) {
            Log.i("AudioBookPlayLog", "buffering or connecting");
            mPlayerView.showLoadingStatus();
            return;
        }
        statRDM("event_XF048");
        if (AudioPlayController.getInstance().isPlayingOnTheSurface()) {
            Log.i("AudioBookPlayLog", "playing...");
            AudioPlayController.getInstance().pausePlay();
            // On pause, the mobile-play setting is set back to match the stored consent, so the
            // consent given through startPlayIn4G holds only while the user has agreed.
            AudioConfig.ALLOW_MOBILE_PLAY = isUserAgreeToUse4G ? 1 : 0;
        } else {
            if (state == 1 || state == 6) {
                Log.i("AudioBookPlayLog", "resumePlay");
                AudioPlayController.getInstance().resumePlay();
            } else {
                if (isPlayCompleted) {
                    AudioPlayController.getInstance().playPosition(0);
                    isPlayCompleted = false;
                } else {
                    startPlay();
                }
            }
        }
    }

    public void showNetworkErrorToast() {
        ToastUtils.showSingleToast(mActivity, mActivity.getString(R.string.base_net_error), Toast.LENGTH_SHORT);
    }

    /**
     * 重新请求书籍信息并播放
     */
    private void reRequestBookInfoAndPlay() {
        if (NetUtils.isNetworkAvaiable()) {
            Mark mark = mDataAcquireModel.getCurMark();
            mDataAcquireModel.requestBookInfo(mark);
        } else {
            showNetworkErrorToast();
        }
    }

    @Override
    public void preChapter() {
        if (!isSongDataValid()) {
            reRequestBookInfoAndPlay();
            return;
        }
        if (!AudioPlayController.getInstance().hasInitialized()) {
            Log.i("AudioBookPlayLog", "preChapter no has init or close");
            mPlayerView.showPlayStatus();
            preparePlay(mSongList);
            return;
        }

        isPlayCompleted = false;
        statRDM("event_XF047");
        AudioPlayController.getInstance().prevChapter();
        AudioPlaySyncModel.getInstance().resetStartPoint();
        updateChapterId();
        mPlayerView.resetPlayStatus();
        refreshPlayControllerView();
    }

    @Override
    public void nextChapter() {
        if (!isSongDataValid()) {
            reRequestBookInfoAndPlay();
            return;
        }
        if (!AudioPlayController.getInstance().hasInitialized()) {
            Log.i("AudioBookPlayLog", "nextChapter no has init or close");
            mPlayerView.showPlayStatus();
            preparePlay(mSongList);
            return;
        }
        isPlayCompleted = false;
        statRDM("event_XF049");
        AudioPlayController.getInstance().nextChapter();
        AudioPlaySyncModel.getInstance().resetStartPoint();
        updateChapterId();
        mPlayerView.resetPlayStatus();
        refreshPlayControllerView();
    }

    /**
     * Copies the playing song's id into the current mark. It assumes the data model holds a mark
     * whenever a song is playing.
     */
    private void updateChapterId() {
        SongInfo songInfo = getCurSongInfo();
        if (songInfo != null) {
            int chapterId = (int) songInfo.getId();
            mDataAcquireModel.getCurMark().setCurChapterId(chapterId);
        }
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        AudioPlayController.getInstance().startPlay();
    }

    @Override
    public void stopPlay() {
        AudioPlayController.getInstance().stop();
    }

    /**
     * 更新播放状态
     */
    @Override
    public void updatePlayStatus() {
        if (!AudioPlayController.getInstance().hasInitialized()) {
            return;
        }
        updatePlayStatus(getPlayStatus());
    }

    /**
     * 根据播放状态更新界面
     */
    private void updatePlayStatus(int playStatus) {
        Log.i("AudioBookPlayLog", "updatePlayStatus playStatus = " + playStatus);
        switch (playStatus) {
            case 4:
            case 5:
                mPlayerView.showLoadingStatus();
                break;
            case 1:
            case 2:
            case 3:
            case 6:
                mPlayerView.showPlayStatus();
                break;
            default:
                Log.i("AudioBookPlayLog", "updatePlayStatus isShouldSeek = " + mPlayerView.isShouldSeek());
                if (!mPlayerView.isShouldSeek()) {
                    mPlayerView.showPauseStatus();
                }
                break;
        }
    }


    /**
     * 更新可以上一首，下一首的实际表现
     */
    private void updatePrevAndNextStatus() {
        if (!AudioPlayController.getInstance().hasInitialized()) {
            return;
        }
        int pos = AudioPlayController.getInstance().getCurrentPosition();
        Log.i("AudioBookPlayLog", "updatePrevAndNextStatus pos = " + pos);

        Log.i("AudioBookPlayLog", "updatePrevAndNextStatus AudioPlayController.getInstance().getSize() = " + AudioPlayController.getInstance().getSize());

        if (pos == 0) {
            mPlayerView.setPrevClickable(false);
        } else {
            mPlayerView.setPrevClickable(true);
        }
        if (pos == AudioPlayController.getInstance().getSize() - 1) {
            mPlayerView.setNextClickable(false);
        } else {
            mPlayerView.setNextClickable(true);
        }
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * 通过广播的方式，通知目录界面当前播放状态发生改变
     */
    private void sendChapterChangeToBookDir() {
        int pos = AudioPlayController.getInstance().getCurrentPosition();

        int curChapterId = pos + 1;
        boolean isListenStatusChanged = getPlayStatus() == 0;
        Log.i("AudioBookPlayLog", "sendStatusChangeReceiverToBookDir chapterId : " + curChapterId + "  " + isListenStatusChanged);
        Intent mIntent = new Intent("com.qq.reader.chapter.change");
        mIntent.putExtra("curChapterId", curChapterId);
        mIntent.putExtra("listenStatus", isListenStatusChanged);
        mIntent.setPackage(mActivity.getPackageName());
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(mIntent);
    }

    @Override
    public void jumpToDownload() {
        if (!LoginManager.Companion.isLogin()) {
            if (!NetUtils.isNetworkAvaiable()) {
                showNetworkErrorToast();
                return;
            }
            ReaderToast.makeText(mActivity, ResourceUtils.getStringById(R.string.login_logging), Toast.LENGTH_SHORT).show();
            mPlayerView.login((result -> {
                if (result == 1) {
                    doDownload();
                }
            }));
        } else {
            doDownload();
        }
    }

    /**
     * Books sold whole (download type 2) that are not free for a limited time must pass a purchase
     * check before downloading. Every other case goes straight to the download page. With no
     * operator loaded, the only feedback is the toast shown when offline.
     */
    private void doDownload() {
        statRDM("event_XF040");
        OnlineBookOperator bookOperator = mDataAcquireModel.getBookOperator();
        if (bookOperator != null) {
            if (bookOperator.getDownloadType() == 2 && !bookOperator.isLimitFreeNow()) {
                mPlayerView.showLoadingView(ResourceUtils.getStringById(R.string.ongoing_purchase_validation));
                checkWholeBookBuy(mDataAcquireModel.getCurMark().getBookId());
            } else {
                JumpActivityUtil.jumpAudioDownload(mActivity, mDataAcquireModel.isXmlyResource(), mDataAcquireModel.getCurMark());
            }
        } else {
            if (!NetUtils.isNetworkAvaiable()) {
                showNetworkErrorToast();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.i("AudioBookPlayLog", "msg = " + msg.what);
        switch (msg.what) {
            case MESSAGE_ONLINE_PLAYER_AUTH_NEED_LOGIN: {
                Bundle args = new Bundle();
                mPlayerView.showPlayerDialog(501, args);
            }
            break;
            // Book purchase succeeded: the mark is flagged as paid, then the flow returns to the
            // download page if the purchase came from there, or starts playback otherwise.
            case 1218: {
                if (!mPlayerView.hideBuyDialog()) {
                    break;
                }
                BookPayResult result = (BookPayResult) msg.obj;
                mDataAcquireModel.getCurMark().setBookPayed(true);
                if (result.getType() == BUY_FROM_BOOK_FROM_DOWNLOAD) {
                    JumpActivityUtil.jumpAudioDownload(mActivity, mDataAcquireModel.isXmlyResource(), mDataAcquireModel.getCurMark());
                } else {
                    startPlay();
                }
            }
            break;
            // Book purchase failed. Code -2 retries login and, if that fails, logs out and shows
            // dialog 607 with a retry message. Code -6 shows the buy dialog again. Other codes
            // show dialog 607 with the server's error text.
            case 1219: {
                if (!mPlayerView.hideBuyDialog()) {
                    break;
                }
                BookPayResult bookPayResult = (BookPayResult) msg.obj;
                int code = bookPayResult.getCode();
                Bundle args = new Bundle();
                args.putString("message", bookPayResult.getErrorMsg());
                if (code == -2) {
                    boolean isSuccess = LoginManager.tryLogin(mActivity, true);
                    if (!isSuccess) {
                        LoginManager.logout();
                        args.putString("message", ResourceUtils.getStringById(R.string.payment_problem_try_again));
                        mPlayerView.showPlayerDialog(607, args);
                    }
                } else if (code == -6) {
                    mPlayerView.reshowBuyDialog();
                } else {
                    mPlayerView.showPlayerDialog(607, args);
                }
            }
            break;
            // Chapter purchase succeeded: playOrPause runs first to go on playing, then a success
            // toast is shown.
            case 1238: {
                if (!mPlayerView.hideBuyDialog()) {
                    break;
                }
                playOrPause();
                ReaderToast.makeText(mActivity, R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
            break;
            case 1239: {
                if (!mPlayerView.hideBuyDialog()) {
                    break;
                }
                ChapterPayResult result = (ChapterPayResult) msg.obj;
                String message = result.getResultStr();
                ReaderToast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
            break;
            case 1248: {
                mPlayerView.showBuyProgress();
            }
            break;
            case 2001: {
                // Cloud sync runs only for logged-in users, and it is skipped for a Mark whose
                // book id is 0.
                if (LoginManager.Companion.isLogin()) {
                    if (!(msg.obj instanceof Mark) || (((Mark) msg.obj).getBookId() != 0)) {
                        AudioPlaySyncModel.getInstance().doCloudSynUpdateBook((Mark) msg.obj);
                    }
                }
            }
            break;
            case 200013: {
                Log.i("AudioBookPlayLog", "song list init success");
                mPlayerView.hideLoadingView();
                // Stored before the check, so an empty or null result still replaces the previous
                // list while only a failure toast is shown.
                mSongList = (SongInfo[]) msg.obj;
                if (mSongList == null || mSongList.length == 0) {
                    ReaderToast.makeText(mActivity, mActivity.getString(R.string.audio_player_toast_chapters_fail), Toast.LENGTH_SHORT).show();
                } else {
                    preparePlay(mSongList);
                }
            }
            break;
            case 1001001: {
                mPlayerView.hideLoadingView();
                showBookInfo();
            }
            break;
            case 1001002: {
                mPlayerView.hideLoadingView();
                // The early return false skips nothing else, because the branch would break
                // straight after anyway.
                if (!PlayerDialogHelper.checkDiskAvailable()) {
                    PlayerDialogHelper.showDiskErrorDialog(mActivity);
                    return false;
                }
            }
            break;
            case 1001003: {
              acquireAudioBookBuyInfo();
            }
            break;
            // Posted by onAuthorizeFailed. It stops the player and opens no second dialog while
            // one is open. For the buy dialog, the discounted price is price * discount / 100 in
            // integer math; for example, price 50 at discount 80 gives 40. Type 2 uses the book
            // price, type 3 the unit price, and any other type 0.
            case 10000506: {
                Log.i("AudioBookPlayLog", "auth not permitted");
                AudioPlayController.getInstance().stop();
                if (mPlayerView.isShowingPlayerDialog()) {
                    break;
                }
                int bayType = msg.arg1;
                Bundle args = new Bundle();
                if (bayType == -1) {
                    Log.i("AudioBookPlayLog", "show reade failed dialog");
                    mPlayerView.showPlayerDialog(501, args);
                } else {
                    Log.i("AudioBookPlayLog", "show buy dialog");
                    OnlineChapter onlineChapter = (OnlineChapter) msg.obj;
                    if (onlineChapter != null) {
                        args.putInt(KEY_PAY_TYPE, bayType);
                        int type = mDataAcquireModel.getBookOperator().getDownloadType();
                        int price = 0;
                        if (type == 2) {
                            price = mDataAcquireModel.getBookOperator().getOnlineBook().getBookPrice();
                        } else if (type == 3) {
                            price = mDataAcquireModel.getBookOperator().getOnlineBook().getUnitPrice();
                        }
                        args.putInt(KEY_PAY_CHAPTER_SOURCE_PRICE, price);
                        args.putString(KEY_PAY_CHAPTER_NAME, onlineChapter.getChapterName());
                        args.putInt(KEY_PAY_CHAPTER_DISCOUNT_PRICE, price * mDataAcquireModel.getBookOperator().getOnlineBook().getDiscount() / 100);
                        args.putString(KEY_PAY_CHAPTER_DISCOUNT_REASON, mDataAcquireModel.getBookOperator().getOnlineBook().getDiscountMsg());
                        args.putInt(KEY_BUY_BOOK_FROM, BUY_FROM_BOOK_FROM_ONLINE);
                        showBuyBookDialog(args);
                    }
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    /**
     * Sends the current mark's id, name and author to the view. It does nothing before a mark
     * exists.
     */
    private void showBookInfo() {
        Mark mark = mDataAcquireModel.getCurMark();
        if (mark != null) {
            mPlayerView.showBookInfo(mark.getBookId(), mark.getBookName(), mark.getAuthor());
        }
    }


    /**
     * Binds the service without starting playback; the connection only sets the position. It
     * returns early when the player is already initialized. The local variable keeps the
     * connection strongly reachable, so get() returns it.
     */
    public void initPlayService() {
        if (AudioPlayController.getInstance().hasInitialized()) {
            return;
        }
        PlayServiceConnection conn = new PlayServiceConnection(false);
        WeakReference<PlayServiceConnection> weakReference = new WeakReference<>(conn);
        AudioServiceHelper.bindToService(BaseApplication.getInstance(), weakReference.get(), getAudioBookName());
    }

    /**
     * Binds with playback enabled. Unlike initPlayService it binds even when the player is already
     * initialized.
     */
    public void initAndPlay() {
        PlayServiceConnection conn = new PlayServiceConnection(true);
        WeakReference<PlayServiceConnection> weakReference = new WeakReference<>(conn);
        AudioServiceHelper.bindToService(BaseApplication.getInstance(), weakReference.get(), getAudioBookName());

    }

    /**
     * Registers for engine callbacks, then picks one of four paths. When the player is not
     * initialized, it binds and plays. When the player is idle (not playing, not 4 or 5), it loads
     * the list and jumps to the mark's chapter. When it is busy on the same book, it jumps only if
     * the song id differs from the mark's chapter. When it is busy on another book, it replaces
     * the list and jumps.
     */
    private void preparePlay(SongInfo[] songList) {
        AudioPlayReceiver.addCallBak(this);
        Log.i("AudioBookPlayLog", "hasInitialized" + AudioPlayController.getInstance().hasInitialized());
        if (AudioPlayController.getInstance().hasInitialized()) {
            printCurrentPlayInfo();

            int status = AudioPlayController.getInstance().getPlayState();
            if (!AudioPlayController.getInstance().isPlayingOnTheSurface() && status != 5 && status != 4) {
                setPlayList(songList);
                playPosition();
                mPlayerView.resetPlayStatus();
            } else if (mIsSameBook) {
                if (getCurSongInfo().getId() != mDataAcquireModel.getCurMark().getCurChapterId()) {
                    playPosition();
                }
            } else {
                setPlayList(songList);
                playPosition();
            }
            refreshPlayControllerView();
            startRefreshPlayTime();
        } else {
            initAndPlay();
        }
    }

    private void printCurrentPlayInfo() {
        Mark preMark = mDataAcquireModel.getCurMark();
        if (null != preMark) {
            int status = AudioPlayController.getInstance().getPlayState();
            Log.d("AudioBookPlayLog", "mIsSameBook = " + mIsSameBook +
                    " playState = " + status +
                    " bookid = " + preMark.getBookId() +
                    " chapterId = " + preMark.getCurChapterId() +
                    " isPlaying = " + AudioPlayController.getInstance().isPlayingOnTheSurface());
        }
    }

    /**
     * Sets play mode 12 on every call. It replaces the controller's list only when the controller
     * has none or the new non-empty list differs, so an identical list keeps the current playback.
     * An empty new list leaves an existing list untouched.
     */
    private void setPlayList(SongInfo[] songList) {
        AudioPlayController.getInstance().setPlayMode(12);
        SongInfo[] curSongList = AudioPlayController.getInstance().getSongList();
        if (curSongList == null || curSongList.length == 0) {
            AudioPlayController.getInstance().setSongList(songList, null);
        } else if (songList != null && songList.length > 0) {
            if (!QQMusicUtil.isPlayListEqual(curSongList, songList)) {
                AudioPlayController.getInstance().setSongList(songList, null);
            }
        }
    }

    /**
     * Chapter ids above 0 become the position id - 1 (chapter 1 gives position 0). An id of 0 or
     * below is passed through unchanged.
     */
    private void playPosition() {
        Mark curMark = mDataAcquireModel.getCurMark();
        if (curMark != null) {
            AudioPlayController.getInstance().playPosition(curMark.getCurChapterId() > 0 ? mDataAcquireModel.getCurMark().getCurChapterId() - 1 : curMark.getCurChapterId());
        }
    }

    public void refreshPlayControllerView() {
        updatePrevAndNextStatus();
        updatePlayStatus();
    }

    /**
     * Schedules the loop 100 ms from now and also runs one refresh at once, so the view updates
     * without waiting for the first tick.
     */
    private void startRefreshPlayTime() {
        refreshPlayNext(100);
        refreshPlayTime();
    }

    @Override
    public void share() {
        Mark bookMark = mDataAcquireModel.getCurMark();
        if (bookMark != null) {
            statRDM("event_XF038");
            ShareDialog dialog = new ShareDialog(mActivity, bookMark.getId(), getAudioBookName(), getAudioIntro(),14);
            dialog.setListenBook(true);
            dialog.show();
        }
    }

    @Override
    public boolean isExistTextBook() {
        return mDataAcquireModel.isExistTextBook();
    }

    /**
     * 跳转到文字版书籍
     */
    @Override
    public void jumpToTextBook() {
        statRDM("event_XF037");

        SongInfo songInfo = getCurSongInfo();
        if (songInfo != null) {
            int curChapterId = (int) songInfo.getId();
            long startPoint = getCurPlayTime();
            String textBookId = mDataAcquireModel.getTextBookId();
            AudioPlayerUtils.jumpToTextBook(mActivity, textBookId, curChapterId, startPoint);
        }
    }

    /**
     * Only state 0 does work. When a seek is pending, that tick performs the seek and clears the
     * flag instead of drawing progress. Otherwise it draws the buffer bar and the play bar.
     * Example: 30000 of 120000 gives 30000 * 10000 / 120000 = 2500. The time label is given in
     * seconds clamped to the total, and updates are held back while the user drags.
     */
    private long refreshPlayTime() {
        if (!AudioPlayController.getInstance().hasInitialized()) {
            return 500;
        }
        switch (getPlayStatus()) {
            case 0: {

                if (mPlayerView.isShouldSeek()) {
                    AudioPlayController.getInstance().seek(mPlayerView.getSeekBarPosition());
                    mPlayerView.setShouldSeek(false);
                } else {
                    long totalLength = AudioPlayController.getInstance().getTotalLength();
                    long bufferLength = AudioPlayController.getInstance().getBufferLength();
                    if (totalLength > 0) {
                        // A fully buffered file is drawn as the exact maximum, with no integer
                        // division.
                        if (bufferLength == totalLength) {
                            mPlayerView.setPlayProgress(2, MAX_PROGRESS_LENGTH);
                        } else {
                            mPlayerView.setPlayProgress(2, (int) (bufferLength * MAX_PROGRESS_LENGTH / totalLength));
                        }
                    } else {
                        mPlayerView.setPlayProgress(2, 0);
                    }

                    long curtime = AudioPlayController.getInstance().getCurrentTime();
                    if (curtime != 0) {
                        curTime = curtime;
                    }
                    mDuration = AudioPlayController.getInstance().getTotalTime();
                    if (mDuration < 0)
                        mDuration = 0;

                    mPlayerView.setTotalTime(QQMusicUtil.transalateTime(mDuration / 1000));

                    // A missing duration shows the default label and an empty bar. This also keeps
                    // the division below from running with a zero duration.
                    if (curTime < 0 || mDuration <= 0) {
                        mPlayerView.setCurPlayTime(mActivity.getString(R.string.audio_player_progress_time_default));
                        mPlayerView.setPlayProgress(1, 0);
                    } else {
                        if (!mPlayerView.isTracking()) {
                            long curPlayTime = curTime / 1000;
                            if (curPlayTime < 0) {
                                curPlayTime = 0;
                            }
                            if (curPlayTime > mDuration / 1000) {
                                curPlayTime = mDuration / 1000;
                            }
                            mPlayerView.setCurPlayTime(QQMusicUtil.transalateTime(curPlayTime));
                        }
                        if (!mPlayerView.isTracking()) {
                            mPlayerView.setPlayProgress(1, (int) (curTime * MAX_PROGRESS_LENGTH / mDuration));
                        }
                    }
                }

            }
            break;
            case 1:
            case 2:
            case 6: {

            }
            break;
            case 5:
            case 4: {

            }
            break;
            default:
                break;
        }
        return 500;
    }

    @Override
    public void jumpToDir() {
        statRDM("event_XF045");
        if (null != mDataAcquireModel.getCurMark()) {
            JumpActivityUtil.jumpBookChapter(mActivity, 1, AudioPlayController.getInstance().isPlayingOnTheSurface(), mDataAcquireModel.getCurMark());
        }
    }

    @Override
    public void release() {
        try {
            AudioPlayReceiver.removeCallBack(this);
            stopRefreshPlayTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRefreshPlayTime() {
        if (runnable != null && mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }


    /**
     * Xmly resources add their estimated track count and sales intro when that extra is present;
     * otherwise 0 and null are passed. The book path reads prices and discounts from the chapter
     * handle's operator. The chapter path works the discount back from the bundle.
     */
    private void showBuyBookDialog(Bundle arg) {
        Log.i("AudioBookPlayLog", "showBuyBookDialog");
        int chapterCount = 0;
        String bookIntro = null;
        AudioXmlyExtra xmlyExtra = mDataAcquireModel.getAudioXmlyExtra();
        if (mDataAcquireModel.isXmlyResource() && null != xmlyExtra) {
            chapterCount = xmlyExtra.getEstimatedTrackCount();
            bookIntro = xmlyExtra.getSaleIntro();
        }
        fromType = arg.getInt(KEY_BUY_BOOK_FROM);
        int payType = arg.getInt(KEY_PAY_TYPE);
        if (payType == PAY_TYPE_BOOK) {
            String bookId = "" + mDataAcquireModel.getCurMark().getBookId();
            String bookName = getAudioBookName();
            int bookSourcePrice = mDataAcquireModel.getOnlineChapterHandle().getOperator().getBookPrice();
            int discount = mDataAcquireModel.getOnlineChapterHandle().getOperator().getDiscount();
            String discountReason = mDataAcquireModel.getOnlineChapterHandle().getOperator().getDiscountMsg();
            int limitTimeDiscount = mDataAcquireModel.getOnlineChapterHandle().getOperator().getLimitTimeDisBookPrice();
            String limitTimeDisCountReason = mDataAcquireModel.getOnlineChapterHandle().getOperator().getLimitTimeDismsg();
            int site = mDataAcquireModel.getOnlineChapterHandle().getOperator().getOnlineBook().getSite();
            mPlayerView.showBuyBookDialog(bookId, bookName, bookSourcePrice, discount, discountReason, limitTimeDiscount, limitTimeDisCountReason, fromType, chapterCount, bookIntro, mDataAcquireModel.isXmlyResource(), getChapterSize(), site);
            statRDM("event_XF063");
        } else {
            String bookId = "" + mDataAcquireModel.getCurMark().getBookId();
            int site = mDataAcquireModel.getOnlineChapterHandle().getOperator().getOnlineBook().getSite();
            String chapterName = arg.getString(KEY_PAY_CHAPTER_NAME);
            int sourcePrice = arg.getInt(KEY_PAY_CHAPTER_SOURCE_PRICE);
            int actualPrice = arg.getInt(KEY_PAY_CHAPTER_DISCOUNT_PRICE);
            // Equal prices give 100 directly. This also covers a source price of 0, which would
            // otherwise divide by zero.
            int discount = 0;
            if (actualPrice == sourcePrice) {
                discount = 100;
            } else {
                // 折扣以百分比表示
                discount = actualPrice * 100 / sourcePrice;
            }
            String discountReason = arg.getString(KEY_PAY_CHAPTER_DISCOUNT_REASON);
            mPlayerView.showBuyChapterDialog(bookId, chapterName, sourcePrice, discount, discountReason, fromType, chapterCount, bookIntro, mDataAcquireModel.isXmlyResource(), getChapterSize(), actualPrice, mDataAcquireModel.getCurMark(), mDataAcquireModel.getBookOperator(), site);
        }
    }

    /**
     * Returns 0 when the operator or its chapter list is not loaded.
     */
    private int getChapterSize() {
        if (mDataAcquireModel.getBookOperator() != null) {
            List<OnlineChapter> list = mDataAcquireModel.getBookOperator().getArrayList();
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 从目录返回时切换到所选章节
     */
    public void switchChapter(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        Mark mark = bundle.getParcelable("com.qq.reader.mark");
        Mark curMark = mDataAcquireModel.getCurMark();
        if (mark == null || curMark == null) {
            return;
        }
        int chapterId = mark.getCurChapterId();
        int curChapterId = curMark.getCurChapterId();
        Log.i("AudioBookPlayLog", "onActivityResult chapterId = " + chapterId + " curChapterId = " + curChapterId);
        if (curChapterId != chapterId) {
            AudioPlaySyncModel.getInstance().syncAudioBook(chapterId, mark.getChapterName(), 0);
            isFormDirectory = true;
            seekToPos(mark);
        }
        statRDM("event_XF046");
    }

    /**
     * Download type 3 fetches the list of bought chapters and hands it to the data model to clear
     * limit-free chapter files. A whole-book type that is not currently limit-free goes to the
     * purchase check. Other types do nothing.
     */
    private void acquireAudioBookBuyInfo() {
        Mark curBookMark = mDataAcquireModel.getCurMark();
        if (null == curBookMark) {
            return;
        }
        int type = mDataAcquireModel.getBookOperator().getDownloadType();
        if (type == 3) {
            mBookPayModel.acquireChapterBuyInfo(curBookMark.getBookId(),new IAcquireChapterBuyInfoCallback(){

                @Override
                public void onAcquireChapterBuyInfoSuccess(List<Integer> chapterIds) {
                    mDataAcquireModel.deleteLimitFreeChapterFile(chapterIds);
                }

                @Override
                public void onAcquireChapterBuyInfoFailed() {

                }
            });
        } else if (type == 2 && !mDataAcquireModel.getBookOperator().isLimitFreeNow()) {
            checkWholeBookBuy(curBookMark.getBookId());
        }
    }

    /**
     * Each outcome first checks that the view hid the loading view. Paid: the mark is flagged as
     * paid and the download page opens. Needs purchase: on the UI thread, the book buy dialog
     * opens with download as its source. Failure: a verification-failure toast is posted to the
     * main looper. Both of the last two outcomes stop once the activity is finishing.
     */
    private void checkWholeBookBuy(long bookId) {
        mBookPayModel.checkWholeBookBuy(bookId, new IAudioBookCheckAuthCallback() {
            @Override
            public void onAudioBookPayed() {
                Log.i("AudioBookPlayLog", "audio book buyed");
                if(!mPlayerView.hideLoadingView()){
                    return;
                }
                mDataAcquireModel.getCurMark().setBookPayed(true);
                JumpActivityUtil.jumpAudioDownload(mActivity,mDataAcquireModel.isXmlyResource(),mDataAcquireModel.getCurMark());
            }

            @Override
            public void onAudioBookNeedBuy(List<Integer> existedChapters) {
                Log.i("AudioBookPlayLog", "audio book need buy");
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                mActivity.runOnUiThread(this::showBuyDialogAfterNeedBuy);
            }

            private void showBuyDialogAfterNeedBuy(){
                if (!mPlayerView.hideLoadingView()){
                    return;
                }
                Bundle args = new Bundle();
                args.putInt(KEY_PAY_TYPE, PAY_TYPE_BOOK);
                args.putInt(KEY_BUY_BOOK_FROM, BUY_FROM_BOOK_FROM_DOWNLOAD);
                showBuyBookDialog(args);
            }

            @Override
            public void onAudioBookAuthFailed() {
                Log.i("AudioBookPlayLog", "audio book no buy");
                if (null == mActivity || mActivity.isFinishing()) {
                    return;
                }
                if(!mPlayerView.hideLoadingView()){
                    return;
                }
                new Handler(Looper.getMainLooper()).post(this::showPurchaseVerificationFailure);
            }

            private void showPurchaseVerificationFailure(){
                ReaderToast.makeText(mActivity, R.string.purchase_verification_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the event only when a mark is loaded. The book id is attached as "adid" when it is
     * above 0, and the event is sent without data otherwise.
     */
    public void statRDM(String eventName) {
        Mark mark = mDataAcquireModel.getCurMark();
        if (mark != null) {
            long bid = mark.getBookId();
            if (bid > 0) {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("adid", String.valueOf(bid));
                RDM.stat(eventName, dataMap);
            } else {
                RDM.stat(eventName, null);
            }
        }
    }

    @Override
    public Mark getCurAudioMark() {
        return mDataAcquireModel.getCurMark();
    }

    public boolean isOnBookShelf() {
        return mDataAcquireModel.isOnBookshelf();
    }

    public String getAudioBookName() {
        return mDataAcquireModel.getAudioBookName();
    }

    public String getAudioIntro() {
        return mDataAcquireModel.getAudioIntro();
    }

    public String getAudioBasePrice() {
        return mDataAcquireModel.getAudioBasePrice();
    }

    public String getAudioRealPrice() {
        return mDataAcquireModel.getAudioRealPrice();
    }

    public String getAudioDiscountDesc() {
        return mDataAcquireModel.getAudioDiscountDesc();
    }

    /**
     * Connection used by initPlayService and initAndPlay. The flag chooses between starting
     * playback at the mark's chapter and only setting the player's position.
     */
    public class PlayServiceConnection implements ServiceConnection {

        private boolean isNeedPlay = true;

        public PlayServiceConnection(boolean isNeedPlay) {
            this.isNeedPlay = isNeedPlay;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d("AudioBookPlayLog", "onServiceConnected");
            printCurrentPlayInfo();
            // Loads the list that the last list message stored. If none was stored, an existing
            // controller list is left as it is.
            setPlayList(mSongList);
            if (isNeedPlay) {
                playPosition();
                mPlayerView.resetPlayStatus();
                refreshPlayControllerView();
                startRefreshPlayTime();
            } else {
                if (mDataAcquireModel.getCurMark() != null) {
                    // Same mapping from chapter to position as playPosition: chapter ids above 0
                    // become id - 1.
                    AudioPlayController.getInstance().setPlayPosition(mDataAcquireModel.getCurMark().getCurChapterId() > 0 ? mDataAcquireModel.getCurMark().getCurChapterId() - 1 : mDataAcquireModel.getCurMark().getCurChapterId());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.i("AudioBookPlayLog", "onServiceDisconnected");
        }
    }
}
