/*
 * Presenter for one audiobook player screen. It takes player callbacks through PlaybackListener,
 * model results through handleMessage on the handler it creates, and user actions through its
 * public methods, then turns them into calls on the AudioPlayController singleton and the
 * PlayerView. Book data starts at initData, which loads or builds a Mark and asks the data model
 * to load the book. Message 200013 then delivers the song list to playSongs, which either reuses
 * the connected player service or binds it and lets the connection callback set the playlist and
 * seek to the mark's chapter. A mark's chapter id is treated as one-based against the player's
 * zero-based index, so chapter id 5 plays index 4. A self-rescheduling runnable on the handler
 * refreshes progress, and lastPlayTime and duration cache the latest player readings for marks and
 * callers.
 */
package app.audioplayer.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.bookinfo.BookInfo;
import app.bookinfo.PlaybackListener;
import app.bookinfo.PlayerDialogHelper;
import app.bookinfo.PlayerPresenter;
import app.bookinfo.PlayerView;
import audio.bookmark.jump.ChapterJumper;
import app.audiobook.pay.callback.AudioAuthCallback;
import app.audiobook.pay.callback.AudioBuyCallback;
import audio.player.control.AudioPlayController;
import app.audio.player.local.PlayUtils;
import app.audio.player.local.PlayerServiceHolder;
import app.audio.player.local.SleepTimer;
import app.audiobook.pay.model.AudioBookPayModel;
import app.book.online.BookMeta;
import app.book.online.ChapterListResult;
import app.audio.download.AudioDownloadCounter;
import app.mark.factory.MarkFactory;
import app.reader.module.common.purchase.result.BookPayResult;
import app.jalteza.JalteZaUtil;
import app.util.text.ResourceUtil;
import app.jump.JumpHelper;
import com.qq.reader.qurl.JumpActivityUtil;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.model.AudioPlayDataModel;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.model.PlayRecColumnBean;
import com.qq.reader.audiobook.player.receiver.AudioPlayReceiver;
import com.qq.reader.bookhandle.buy.BuyParamsBean;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Core playback controller managing audio playback lifecycle
 */
public class AudioPlayPresenter implements PlayerPresenter, PlaybackListener, Handler.Callback {

    /**
     * Static, so it is shared by every presenter instance; only setAuthorized sets it.
     * onAuthRequired reads it to choose between event 611 and resuming, and pausing through
     * togglePlayPause copies it into the download counter.
     */
    public static boolean authorized;

    /**
     * Song list delivered by message 200013. While it is null, hasSongs is false and the next,
     * previous and toggle actions reload the book info instead of playing.
     */
    public SongInfo[] songs;
    public AudioPlayDataModel dataModel;
    public AudioBookPayModel purchaseChecker;
    /**
     * The constructor replaces the injected handler with a WeakReferenceHandler built on this
     * presenter, which implements Handler.Callback. The data, sync and pay models are all given
     * that instance.
     */
    public Handler handler;
    public Activity activity;
    public PlayerView view;

    /**
     * Origin code taken from the buy bundle in showBuyBookDialog; 10000 comes from the
     * auth-failure path and 10001 from checkBookPurchase.
     */
    public int buyFrom;
    /**
     * Set by startProgressTimer so that repeated starts post only one runnable chain; no shown
     * code resets it.
     */
    public boolean progressScheduled = false;
    /**
     * Last nonzero player time in milliseconds. It is cleared by onPlayReset and becomes the start
     * point written by getNewestMark.
     */
    public long lastPlayTime = 0L;
    /**
     * Total length in milliseconds from the player, clamped to zero or more by updateProgressView.
     */
    public long duration;
    /**
     * Cleared by syncLastBookPlayProgress when a different book is opened while one is active.
     * playSongs then replaces the playlist instead of only repositioning within it.
     */
    public boolean sameBook = true;
    /**
     * Set on completion and cleared whenever a chapter is started or moved. When it is set,
     * togglePlayPause restarts from index 0 instead of calling pausePlay.
     */
    public boolean playCompleted = false;

    // Progress update runnable
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // updateProgress always returns 500, so once started the chain ticks every half second
            // until stopProgressTimer removes this runnable from the handler.
            long delay = updateProgress();
            handler.postDelayed(this, delay);
        }
    };

    /**
     * Service connection for binding
     */
    public class PlayerServiceConnection implements ServiceConnection {
        /**
         * true makes the connection play the mark's chapter and start UI updates. false only
         * positions the player without starting it.
         */
        public boolean resumeAfterBind;

        public PlayerServiceConnection(boolean resume) {
            resumeAfterBind = resume;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The playlist is set on every connect. With resumeAfterBind the mark's chapter is
            // played, for example chapter id 5 plays index 4, and the UI and timers start.
            // Otherwise only the play position is set from the mark, using the same one-based to
            // zero-based mapping, and id 0 stays at index 0.
            Log.d("AudioBookPlayLog", "onServiceConnected");
            logState(AudioPlayPresenter.this);
            setPlaylist(getSongs(AudioPlayPresenter.this));
            if (resumeAfterBind) {
                restorePosition(AudioPlayPresenter.this);
                getView(AudioPlayPresenter.this).refreshData();
                refreshPlayUi();
                startTimers(AudioPlayPresenter.this);
            } else if (getDataModel(AudioPlayPresenter.this).getMark() != null) {
                AudioPlayController.getInstance().setPlayPosition(
                        getDataModel(AudioPlayPresenter.this).getMark().getCurChapterId() > 0 ?
                                getDataModel(AudioPlayPresenter.this).getMark().getCurChapterId() - 1 :
                                getDataModel(AudioPlayPresenter.this).getMark().getCurChapterId());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("AudioBookPlayLog", "onServiceDisconnected");
        }
    }

    public AudioPlayPresenter(Activity activity, Handler handler, PlayerView view) {
        this.view = view;
        this.activity = activity;
        this.handler = handler;
        // The handler passed in is overwritten here, so every model created below receives the
        // presenter-backed handler rather than the caller's.
        this.handler = new WeakReferenceHandler(this);
        this.dataModel = new AudioPlayDataModel(this.activity, this.handler);
        AudioPlaySyncModel.getInstance().setHandler(this.handler);
        this.purchaseChecker = new AudioBookPayModel(this.activity, this.handler);
        // Issued at construction; the result is not read in this class, and showBuyBookDialog
        // later reads a related value from the acquire task result.
        JalteZaUtil.Companion.requestJalteZaInfo();
    }

    // -------------------------------------------------------------------------
    // PlaybackListener implementation
    // -------------------------------------------------------------------------

    @Override
    public void onPlayStateChanged(int newState) {
        // Player state codes are mapped to view updates by updatePlayStatus.
        updatePlayStatus(newState);
    }

    @Override
    public void onPlayStarted() {
        // Clearing completion before the UI refresh keeps a later toggle from restarting at the
        // first chapter.
        playCompleted = false;
        showBookInfo();
        refreshPlayUi();
        startProgressUpdates();
    }

    @Override
    public void onPlayReset() {
        lastPlayTime = 0L;
    }

    @Override
    public void onPlayError(String message) {
        // With no network the fixed string is shown whatever the message is. With a network, an
        // empty or null message shows nothing.
        if (!NetUtils.isNetworkAvaiable()) {
            ToastUtils.showToast_Short(activity, R.string.download_faile);
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast_Short(activity, message);
        }
    }

    @Override
    public void onPlayCompleted() {
        refreshPlayUi();
        // Set after the refresh, so the refresh still sees the previous completion state;
        // togglePlayPause uses the flag.
        playCompleted = true;
    }

    @Override
    public void onPlayInfoChanged() {
        refreshPlayUi();
    }

    @Override
    public void onChapterChanged() {
        // The status refresh runs even when no song is current. Book info and the view refresh
        // only when the song carries a related chapter.
        refreshPlayStatus();
        SongInfo info = getCurrentSong();
        if (info == null) {
            return;
        }
        if (info.relatedChapter != null) {
            showBookInfo();
            view.refreshData();
            refreshPlayUi();
        }
    }

    @Override
    public void onAuthRequired() {
        // Without authorization the view receives event 611 with no bundle; with it, resumeOrPause
        // resumes or starts playback.
        if (!authorized) {
            view.onPlayEvent(611, null);
        } else {
            resumeOrPause();
        }
    }

    @Override
    public void onChapterNeedBuy() {
        SongInfo song = AudioPlayController.getInstance().getCurrentSong();
        if (song == null || dataModel.getBookData() == null) {
            return;
        }
        // Maps the book type to a pay type: 2 gives 1001, which is whole book, 3 gives 1000, and
        // anything else stays -1. Message 10000506 then shows event 501 for -1 or a buy dialog for
        // the others.
        int payType = -1;
        int bookType = dataModel.getBookData().getBookType();
        if (bookType == 2) {
            payType = 1001;
        } else if (bookType == 3) {
            payType = 1000;
        }
        Message msg = Message.obtain();
        // Posted rather than handled inline so that handleMessage stops playback and opens the
        // dialog from the handler.
        msg.what = 10000506;
        msg.arg1 = payType;
        msg.obj = song.relatedChapter;
        handler.sendMessage(msg);
    }

    @Override
    public void onInitRequested() {
        // Message 10000512 makes handleMessage send event 501 with an empty bundle.
        handler.sendEmptyMessage(10000512);
    }

    @Override
    public void onNetworkCheck() {
        if (!NetUtils.isNetworkAvaiable()) {
            showNetworkError();
        }
    }

    @Override
    public void onStateIdle() {
        // no-op
    }

    /**
     * Does nothing when the service is already connected or no songs are loaded. The connection is
     * built with resume false, so on connect it sets the playlist and position but does not start
     * playback.
     */
    public void bindPlayerService() {
        if (!AudioPlayController.getInstance().isServiceConnected() && songs != null) {
            BookInfo bookInfo = new BookInfo(getBookIdString(), dataModel.getBookStatus());
            PlayerServiceConnection connection = new PlayerServiceConnection(false);
            WeakReference<PlayerServiceConnection> ref = new WeakReference<>(connection);
            PlayerServiceHolder.bindService(BaseApplication.getInstance(), ref.get(), bookInfo);
        }
    }

    public boolean hasNextChapter() {
        // Returns the data model's hasValidBookId result.
        return dataModel.hasValidBookId();
    }

    public boolean hasPrevChapter() {
        // Returns the data model's isBookmarked result; the purchase message handlers commit a
        // fresh zero-offset mark only when this is false.
        return dataModel.isBookmarked();
    }

    public boolean hasSongs() {
        return songs != null;
    }

    /**
     * Offline stops at a toast. A logged-out user is asked to log in first, and handlePurchase
     * runs only when the login result is 1.
     */
    public void checkAndPlay() {
        if (!NetUtils.isNetworkAvaiable()) {
            showNetworkError();
            return;
        }
        if (!BaseLoginManager.Companion.isLogin()) {
            view.executeAfterLogin(loginResult -> {
                if (loginResult == 1) {
                    handlePurchase();
                }
            });
        } else {
            handlePurchase();
        }
    }

    public void downloadCurrentChapter() {
        // The statistic is recorded even when no song is current, and the bookmark is then opened
        // at the current song's id with offset 0.
        statEvent("event_XF037");
        SongInfo song = getCurrentSong();
        if (song != null) {
            int chapterId = (int) song.getId();
            String bookId = dataModel.getBookIdValue();
            ChapterJumper.openBookmark(activity, bookId, chapterId, 0L);
        }
    }

    public void playNextChapter() {
        // There are three paths: no songs reloads book info, a disconnected service rebinds
        // through playSongs, and only a connected service actually advances.
        if (!hasSongs()) {
            reloadBookInfo();
            return;
        }
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            Log.i("AudioBookPlayLog", "nextChapter no has init or close");
            view.dismissDialogs();
            playSongs(songs);
            return;
        }
        playCompleted = false;
        statEvent("event_XF049");
        AudioPlayController.getInstance().playNext();
        // Runs after playNext so that the new chapter does not inherit the previous chapter's
        // start point; the mark's chapter id is then updated from the new current song.
        AudioPlaySyncModel.getInstance().resetStartPoint();
        updateCurrentChapterId();
        view.refreshData();
        refreshPlayUi();
    }

    public void togglePlayPause() {
        Log.i("AudioBookPlayLog", "click playOrPause");
        if (!hasSongs()) {
            Log.i("AudioBookPlayLog", "reRequestBookInfoAndPlay");
            reloadBookInfo();
            return;
        }
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            Log.i("AudioBookPlayLog", "noe has init or close");
            view.dismissDialogs();
            playSongs(songs);
            return;
        }

        // States 4 and 5 only refresh progress. A playing player pauses. States 1 and 6 resume.
        // Any other state restarts at index 0 after completion, or otherwise calls pausePlay,
        // which calls play2.
        int state = getPlayState();
        if (state == 5 || state == 4) {
            Log.i("AudioBookPlayLog", "buffering or connecting");
            view.updateProgress();
        } else {
            statEvent("event_XF048");
            if (AudioPlayController.getInstance().isPlayingOnSurface()) {
                Log.i("AudioBookPlayLog", "playing...");
                AudioPlayController.getInstance().pause2();
                // The counter becomes 1 if authorized and 0 if not.
                AudioDownloadCounter.activeDownloadCount = authorized ? 1 : 0;
            } else if (state == 1 || state == 6) {
                Log.i("AudioBookPlayLog", "resumePlay");
                AudioPlayController.getInstance().resume2();
            } else {
                Log.i("AudioBookPlayLog", "play else : isPlayCompleted = " + playCompleted);
                if (playCompleted) {
                    AudioPlayController.getInstance().playAtIndex(0);
                    playCompleted = false;
                } else {
                    pausePlay();
                }
            }
        }
    }

    public void playPreviousChapter() {
        if (!hasSongs()) {
            reloadBookInfo();
            return;
        }
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            Log.i("AudioBookPlayLog", "preChapter no has init or close");
            view.dismissDialogs();
            playSongs(songs);
            return;
        }
        playCompleted = false;
        statEvent("event_XF047");
        AudioPlayController.getInstance().playPrevious();
        AudioPlaySyncModel.getInstance().resetStartPoint();
        updateCurrentChapterId();
        view.refreshData();
        refreshPlayUi();
    }

    public void refreshPlayUi() {
        // Button states come first, then the status from the current player state; both return
        // early when the service is disconnected.
        updatePrevNextButtons();
        refreshPlayStatus();
    }

    /**
     * Handles messages from the data, sync and purchase models
     */
    @Override
    public boolean handleMessage(Message msg) {
        Log.i("AudioBookPlayLog", "msg = " + msg.what);
        switch (msg.what) {
            case 1218: // Book purchased
                // Each handler casts msg.obj to the type its message code delivers, so a message
                // must be sent with the matching object.
                if (view.isLoggedIn()) {
                    updateProgressView();
                    view.setSleepMode(false);
                    BookPayResult chapterInfo = (BookPayResult) msg.obj;
                    // The mark is marked paid before anything else. When hasPrevChapter is false
                    // and the network is up, a fresh mark with start point 0 is committed so the
                    // synced progress restarts at that chapter.
                    dataModel.getMark().setBookPayed(true);
                    if (!hasPrevChapter() && NetUtils.isNetworkAvaiable()) {
                        Mark newMark = getNewestMark();
                        if (newMark != null) {
                            newMark.setStartPoint(0L);
                            AudioPlaySyncModel.getInstance().commitMarkProgress(newMark);
                        }
                        view.setShowTips(true);
                    }
                    // Origin 10001, set by checkBookPurchase's dialog, goes to the download page.
                    // Any other origin toggles playback.
                    if (chapterInfo.getBuyFrom() == 10001) {
                        JumpActivityUtil.jumpAudioDownload(activity, false, dataModel.getMark());
                    } else {
                        togglePlayPause();
                    }
                }
                break;

            case 1001001: // Book info ready
                view.hideLoading();
                showBookInfo();
                // Type 2 books always clear sleep mode; other types set it unless the data model
                // reports the book free.
                if (dataModel.getBookData() != null) {
                    if (dataModel.getBookData().getBookType() == 2) {
                        view.setSleepMode(false);
                    } else {
                        view.setSleepMode(!dataModel.isFreeBook());
                    }
                }
                break;

            case 1001002:
                view.hideLoading();
                // Offline sets the subscribed flag and online sets night mode. A missing SD card
                // then shows the disk dialog and returns early; that return is false, the same as
                // the normal path.
                if (!NetUtils.isNetworkAvaiable()) {
                    view.setSubscribed(true);
                } else {
                    view.setNightMode(true);
                }
                if (!PlayerDialogHelper.hasSdCardAvailable()) {
                    PlayerDialogHelper.showDiskUnavailableDialog(activity);
                    return false;
                }
                break;

            case 1001003:
                // startPlayWithMarkFromBook reads book data without a null check, so this message
                // must arrive after the book data has loaded.
                startPlayWithMarkFromBook();
                break;

            case 1001004: // Recommend books loaded
                PlayRecColumnBean recColumn = (PlayRecColumnBean) msg.obj;
                view.showRecColumn(recColumn);
                break;

            case 1001005: // Recommend books load failed
                Log.d("AudioBookPlayLog", "receiver recommend book info failed");
                view.setLoopMode(false);
                break;

            case 1238: // Chapter purchased
                if (view.isLoggedIn()) {
                    updateProgressView();
                    // Playback is toggled before the success toast. The fresh-mark commit mirrors
                    // the book-purchase case with the checks in the other order.
                    togglePlayPause();
                    ToastUtils.showToast_Short(activity, R.string.purchase_success);
                    if (NetUtils.isNetworkAvaiable() && !hasPrevChapter()) {
                        Mark updatedMark = getNewestMark();
                        if (updatedMark != null) {
                            updatedMark.setStartPoint(0L);
                            AudioPlaySyncModel.getInstance().commitMarkProgress(updatedMark);
                        }
                        view.setShowTips(true);
                    }
                    Intent intent = new Intent();
                    intent.setAction("com.qq.reader.chapter.pay.success");
                    // LocalBroadcastManager delivers this action only to receivers registered in
                    // the same process.
                    LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
                }
                break;

            case 1239:
                if (view.isLoggedIn()) {
                    String resultStr = ((ChapterPayResult) msg.obj).getResultStr();
                    ToastUtils.showToast_Short(activity, resultStr);
                }
                break;

            case 1248:
                view.showPlayList();
                break;

            case 2001: // Mark update to cloud
                if (BaseLoginManager.Companion.isLogin()) {
                    // Nothing is sent when the user is logged out, and a Mark whose book id is 0
                    // is not uploaded.
                    if (!(msg.obj instanceof Mark) || ((Mark) msg.obj).getBookId() != 0) {
                        AudioPlaySyncModel.getInstance().updateBookToCloud((Mark) msg.obj);
                    }
                }
                break;

            case 10000506: // Auth check failed
                Log.i("AudioBookPlayLog", "auth not permitted");
                // Playback stops first, and nothing more happens when the view reports isFavorite.
                AudioPlayController.getInstance().stop2();
                if (!view.isFavorite()) {
                    int payType = msg.arg1;
                    Bundle bundle = new Bundle();
                    if (payType == -1) {
                        Log.i("AudioBookPlayLog", "show reade failed dialog");
                        view.onPlayEvent(501, bundle);
                    } else {
                        OnlineChapter chapter = (OnlineChapter) msg.obj;
                        if (chapter != null) {
                            Log.i("AudioBookPlayLog", "show buy dialog \uff1a chapterId = " + chapter.getChapterId());
                            bundle.putInt("pay_type", payType);
                            int chapPrice = 0;
                            // Source price is the chapter price for type 3, the book price for
                            // type 2, and 0 otherwise. The discount price uses integer division,
                            // so a price of 25 at discount 80 gives 20 and 15 at discount 33 gives
                            // 495 / 100 = 4.
                            int bookDataType = dataModel.getBookData().getBookType();
                            if (bookDataType == 3) {
                                chapPrice = dataModel.getBookData().getBookDetail().getChapterPrice();
                            } else if (bookDataType == 2) {
                                chapPrice = dataModel.getBookData().getBookDetail().getBookPrice();
                            }
                            bundle.putInt("pay_chapter_source_price", chapPrice);
                            bundle.putString("pay_chapter_name", chapter.getChapterName());
                            bundle.putInt("pay_chapter_discount_price",
                                    chapPrice * dataModel.getBookData().getBookDetail().getDiscount() / 100);
                            bundle.putString("pay_chapter_discount_reason",
                                    dataModel.getBookData().getBookDetail().getDiscountReason());
                            bundle.putInt("key_buy_book_from", 10000);
                            showBuyBookDialog(bundle);
                        }
                    }
                }
                break;

            case 10000512:
                Bundle bundle = new Bundle();
                view.onPlayEvent(501, bundle);
                break;

            case 200013: // Songs loaded successfully
                Log.i("AudioBookPlayLog", "song list init success");
                view.hideLoading();
                view.setSubscribed(false);
                view.setNightMode(false);
                // The array is stored even when it is empty, and hasSongs becomes true for an
                // empty array; only a non-empty list is played.
                songs = (SongInfo[]) msg.obj;
                if (songs == null || songs.length == 0) {
                    ToastUtils.showToast_Short(activity, R.string.audio_player_toast_chapters_fail);
                } else {
                    playSongs(songs);
                }
                break;

            case 1219: // Book purchase error
                if (view.isLoggedIn()) {
                    BookPayResult chapterInfo2 = (BookPayResult) msg.obj;
                    // Code -2 tries to log in, and only if tryLogin returns false does it log out
                    // and show event 607 with a fixed retry message. Code -6 calls onPayRejected.
                    // Every other code shows event 607 with the server message.
                    int errorCode = chapterInfo2.getCode();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("message", chapterInfo2.getMessage());
                    if (errorCode == -2) {
                        if (!LoginManager.tryLogin(activity, true)) {
                            LoginManager.logout();
                            bundle2.putString("message",
                                    ResourceUtil.getString3(R.string.payment_problem_try_again));
                            view.onPlayEvent(607, bundle2);
                        }
                    } else if (errorCode == -6) {
                        view.onPayRejected();
                    } else {
                        view.onPlayEvent(607, bundle2);
                    }
                }
                break;

            default:
                break;
        }
        // Every path returns false, including the early SD-card return.
        return false;
    }

    /**
     * Returns current chapter count
     */
    public final int getChapterCount() {
        // Returns 0 when book data or its chapter list is missing; both buy dialogs pass this
        // count.
        if (dataModel.getBookData() != null) {
            List<OnlineChapter> chapters = dataModel.getBookData().getChapterList();
            if (chapters != null) {
                return chapters.size();
            }
        }
        return 0;
    }

    public void commitProgress() {
        // The tips flag is set even when no mark exists and nothing was committed.
        statEvent("event_XF039");
        Mark newestMark = getNewestMark();
        if (newestMark != null) {
            AudioPlaySyncModel.getInstance().commitMarkProgress(newestMark);
        }
        view.setShowTips(true);
    }

    public void setAuthorized() {
        authorized = true;
    }

    public void doBookSync() {
        // getNewestMark stamps the live player position into the stored mark before it is handed
        // to the sync model.
        Log.i("AudioBookPlayLog", "doBookSync");
        Mark newestMark = getNewestMark();
        if (newestMark != null) {
            Log.i("AudioBookPlayLog", "doBookSync newestMark curChapterId = " + newestMark.getCurChapterId());
            AudioPlaySyncModel.getInstance().syncFromMark(newestMark);
        }
    }

    @Override
    public void release() {
        // Removing the callback and the progress chain are wrapped together, so an exception in
        // the first also skips the second; it is logged and swallowed.
        try {
            AudioPlayReceiver.removeCallBack(this);
            stopProgressTimer();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Returns current Mark object
     */
    public Mark getCurrentMark() {
        return dataModel.getMark();
    }

    /**
     * Returns the last recorded play time
     */
    public final long getCurPlayTime() {
        Log.d("AudioBookPlayLog", "getCurPlayTime stop curTime = " + lastPlayTime);
        return lastPlayTime;
    }

    /**
     * Returns currently playing song
     */
    public SongInfo getCurrentSong() {
        return AudioPlayController.getInstance().getCurrentSong();
    }

    /**
     * Returns current playback duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns newest Mark with updated playback info
     */
    public final Mark getNewestMark() {
        // Mutates and returns the data model's own Mark rather than a copy. It sets the operate
        // time to now, the chapter id, episode text and chapter name from the current song, and
        // the start point to lastPlayTime. For example, song id 12 at 45000 ms gives chapter id 12
        // and start point 45000.
        Mark mark = dataModel.getMark();
        if (mark == null) {
            return null;
        }
        Log.d("AudioBookPlayLog", "getNewestMark bid=" + mark.getBookId() +
                " chapterid=" + mark.getCurChapterId());
        mark.setOperateTime(System.currentTimeMillis());
        SongInfo song = getCurrentSong();
        if (song != null) {
            mark.setCurChapterId((int) song.getId());
            mark.setPercentStr(ResourceUtil.getFormattedString(R.string.episode_n, song.getId()));
            mark.setLastReadChapterName(song.getSongName());
        }
        Log.d("AudioBookPlayLog", "start point is + " + getCurPlayTime() + " chapterid =" + mark.getCurChapterId());
        mark.setStartPoint(getCurPlayTime());
        return mark;
    }

    /**
     * Returns current play state
     */
    public int getPlayState() {
        // All play-state codes used in this class come from getPlayState2.
        return AudioPlayController.getInstance().getPlayState2();
    }

    /**
     * Checks if current book is an online book
     */
    public boolean isOnlineBook() {
        return dataModel.isInitialized();
    }

    /**
     * Binds player service
     */
    public void bindAndPlay() {
        // Binds with resume true, so the connection sets the playlist, plays the mark's chapter,
        // refreshes the view and starts progress updates. Unlike bindPlayerService, it does not
        // check the connection first.
        PlayerServiceConnection connection = new PlayerServiceConnection(true);
        WeakReference<PlayerServiceConnection> ref = new WeakReference<>(connection);
        BookInfo bookInfo = new BookInfo(getBookIdString(), dataModel.getBookStatus());
        PlayerServiceHolder.bindService(BaseApplication.getInstance(),
                ref.get(), bookInfo);
    }

    /**
     * Shows buy dialog with bundle parameters
     */
    public final void showBuyBookDialog(Bundle params) {
        Log.i("AudioBookPlayLog", "showBuyBookDialog");
        // The local book id and name are filled from the book config only when isNoDecrypt is true
        // and a config exists; otherwise they stay 0 and null.
        int localBookId = 0;
        String localBookName = null;
        BookMeta bookMeta = dataModel.getBookConfig();
        if (dataModel.isNoDecrypt() && bookMeta != null) {
            localBookId = bookMeta.getVersion();
            localBookName = bookMeta.getTitle();
        }

        buyFrom = params.getInt("key_buy_book_from");
        // The value passed to BuyParamsBean is the acquire result's buy type.
        int bookId = dataModel.getAcquireTask().getResult().getBookInfo().getBuyType();
        BuyParamsBean buyParamsBean = new BuyParamsBean(bookId);

        // Pay type 1001 takes all whole-book prices and texts from the acquire task result. Any
        // other pay type takes chapter name and prices from the bundle built in handleMessage.
        if (params.getInt("pay_type") == 1001) {
            // Whole book purchase
            String bid = "" + dataModel.getMark().getBookId();
            String bookName = getBookIdString();
            int pricesv = dataModel.getAcquireTask().getResult().getPrice();
            int priceog = dataModel.getAcquireTask().getResult().getOriginalPrice();
            String vipinfo = dataModel.getAcquireTask().getResult().getVipInfo();
            int monthpricesv = dataModel.getAcquireTask().getResult().getMonthPrice();
            String monthvipinfo = dataModel.getAcquireTask().getResult().getJalteZaInfo();
            int totalfreeset = dataModel.getAcquireTask().getResult().getBookInfo().getFreeChapterCount();

            view.showBuyDialog(bid, bookName, pricesv, priceog, vipinfo,
                    monthpricesv, monthvipinfo, buyFrom, localBookId,
                    localBookName, dataModel.isNoDecrypt(), getChapterCount(),
                    totalfreeset, buyParamsBean);
            statEvent("event_XF063");
        } else {
            // Single chapter purchase
            String bid = "" + dataModel.getMark().getBookId();
            int totalfreeset = dataModel.getAcquireTask().getResult().getBookInfo().getFreeChapterCount();
            String chapterName = params.getString("pay_chapter_name");
            int sourcePrice = params.getInt("pay_chapter_source_price");
            int discountPrice = params.getInt("pay_chapter_discount_price");
            // Discount as a percentage of the source price
            int discountIndex = discountPrice == sourcePrice ? 100 : discountPrice * 100 / sourcePrice;
            String discountReason = params.getString("pay_chapter_discount_reason");

            view.showBookDetail(bid, chapterName, sourcePrice, discountIndex,
                    discountReason, buyFrom, localBookId,
                    localBookName, dataModel.isNoDecrypt(), getChapterCount(),
                    discountPrice, dataModel.getMark(), dataModel.getBookData(),
                    totalfreeset, buyParamsBean);
        }
    }

    public void setDuration(long dur) {
        duration = dur;
    }

    /**
     * A positive book id records the event once with adid, any other id once without. Without a
     * mark nothing is recorded.
     */
    public void statEvent(String eventId) {
        if (dataModel.getMark() != null) {
            long adid = dataModel.getMark().getBookId();
            if (adid > 0L) {
                Map<String, String> params = new HashMap<>();
                params.put("adid", String.valueOf(adid));
                RDM.stat(eventId, params);
            } else {
                RDM.stat(eventId, null);
            }
        }
    }

    public void handleSyncIntent(Intent data) {
        // Passes the intent straight to the sync model.
        AudioPlaySyncModel.getInstance().launchReader(data);
    }

    /**
     * Updates play status and progress view based on player state
     */
    public final void updatePlayStatus(int state) {
        Log.i("AudioBookPlayLog", "updatePlayStatus playStatus = " + state);
        // Unknown codes share case 0: the page finishes unless the view reports paid. Codes 1, 2,
        // 3 and 6 dismiss dialogs and redraw progress. Codes 4 and 5 only ask the view to update
        // progress.
        switch (state) {
            case 0:
            default:
                if (!view.isPaid()) {
                    view.finishPage();
                }
                break;
            case 1:
            case 6:
            case 2:
            case 3:
                view.dismissDialogs();
                updateProgressView();
                break;
            case 4:
            case 5:
                view.updateProgress();
                break;
        }
    }

    /**
     * Starts playback after ensuring service is connected
     */
    public final void playSongs(SongInfo[] songData) {
        // The callback is added on every call. A connected service that is playing, or in state 4
        // or 5, keeps its list for the same book and repositions only when the current song
        // differs from the mark's chapter; for another book the list is replaced. An idle player
        // always gets the list and position. A disconnected one is bound through bindAndPlay.
        AudioPlayReceiver.addCallBack(this);
        Log.i("AudioBookPlayLog", "hasInitialized=" + AudioPlayController.getInstance().isServiceConnected());
        if (AudioPlayController.getInstance().isServiceConnected()) {
            logPlayState();
            int playState = AudioPlayController.getInstance().getPlayState2();
            boolean isPlaying = AudioPlayController.getInstance().isPlayingOnSurface();
            if (isPlaying || playState == 5 || playState == 4) {
                if (sameBook) {
                    if (getCurrentSong().getId() != dataModel.getMark().getCurChapterId()) {
                        restorePosition(this);
                    }
                } else {
                    setPlaylist(songData);
                    restorePosition(this);
                }
            } else {
                setPlaylist(songData);
                restorePosition(this);
                view.refreshData();
            }
            refreshPlayUi();
            startProgressUpdates();
        } else {
            bindAndPlay();
        }
    }

    /**
     * Static accessors give the inner connection and the purchase callbacks access to this
     * presenter. playSongsFor only sets the playlist, and seekToMarkFor runs handleActivityResult.
     */
    public static void logState(AudioPlayPresenter p) {
        p.logPlayState();
    }

    public static SongInfo[] getSongs(AudioPlayPresenter p) {
        return p.songs;
    }

    public static void startTimers(AudioPlayPresenter p) {
        p.startProgressUpdates();
    }

    public static PlayerView getView(AudioPlayPresenter p) {
        return p.view;
    }

    public static AudioPlayDataModel getDataModel(AudioPlayPresenter p) {
        return p.dataModel;
    }

    public static long updateProgressFor(AudioPlayPresenter p) {
        return p.updateProgress();
    }

    public static Activity getActivity(AudioPlayPresenter p) {
        return p.activity;
    }

    public static void playSongsFor(AudioPlayPresenter p, SongInfo[] infos) {
        p.setPlaylist(infos);
    }

    public static void seekToMarkFor(AudioPlayPresenter p, Mark mark) {
        p.handleActivityResult(mark);
    }

    public static void showBuyDialogFor(AudioPlayPresenter p, Bundle params) {
        p.showBuyBookDialog(params);
    }

    public static void restorePosition(AudioPlayPresenter p) {
        p.restorePlayPosition();
    }

    public final void restorePlayPosition() {
        Mark mark = dataModel.getMark();
        if (mark != null) {
            Log.d("AudioBookPlayLog", "playPosition bookid=" + mark.getBookId() + " chapterId= " + mark.getCurChapterId());
            // Chapter id 3 plays index 2; id 0 or a negative id is passed unchanged.
            AudioPlayController.getInstance().playAtIndex(
                    mark.getCurChapterId() > 0 ? dataModel.getMark().getCurChapterId() - 1 : mark.getCurChapterId());
        }
    }

    /**
     * Starts progress update timer
     */
    public final void startProgressTimer() {
        // The first tick runs 100 ms after the first call; later ticks follow updateProgress's 500
        // ms.
        if (!progressScheduled) {
            handler.postDelayed(progressRunnable, 100L);
            progressScheduled = true;
        }
    }

    /**
     * Updates progress bar and time display
     */
    public final long updateProgress() {
        // Every branch returns 500, so the tick interval is fixed whatever the state.
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            return 500L;
        }
        int state = getPlayState();
        switch (state) {
            default:
                return 500L;
            case 0:
                // In state 0 a paid view seeks the player to the view's position and turns
                // autoplay off. Otherwise control falls through to the normal progress redraw.
                if (view.isPaid()) {
                    AudioPlayController.getInstance().seekTo(view.getCurrentPosition());
                    view.setAutoPlay(false);
                    return 500L;
                }
                // falls through
            case 1:
            case 2:
            case 6:
                updateProgressView();
                return 500L;
            case 4:
            case 5:
                // While buffering or connecting, only total and played times are shown. The seek
                // value is scaled to 0 to 10000, so 30000 ms of 120000 ms gives 2500, and it is
                // skipped until both values are positive.
                long totalMs = AudioPlayController.getInstance().getDuration2();
                view.showTitle(PlayUtils.formatDuration(totalMs / 1000L));
                long playedMs = AudioPlayController.getInstance().getSeekBarPosition();
                if (totalMs > 0L && playedMs > 0L) {
                    view.setCoverUrl(PlayUtils.formatDuration(playedMs / 1000L));
                    view.setSeekRange(1, (int) (playedMs * 10000L / totalMs));
                }
                return 500L;
        }
    }

    /**
     * Starts progress updates
     */
    public final void startProgressUpdates() {
        startProgressTimer();
        // The immediate update fills the view without waiting 100 ms for the first tick.
        updateProgress();
    }

    /**
     * Stops progress update timer
     */
    public final void stopProgressTimer() {
        // Only pending callbacks are removed; progressScheduled stays true.
        if (progressRunnable != null && handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    public final void updateCurrentChapterId() {
        // Writes into the data model's mark without a null check, so a mark must be set.
        SongInfo song = getCurrentSong();
        if (song != null) {
            int chapterId = (int) song.getId();
            dataModel.getMark().setCurChapterId(chapterId);
        }
    }

    /**
     * Updates progress view bar
     */
    public final void updateProgressView() {
        // Range 2 shows buffered length on a 0 to 10000 scale. A full buffer gives 10000 directly,
        // for example 60000 of 240000 ms gives 2500, and an unknown length gives 0.
        long duration = AudioPlayController.getInstance().getTotalLength2();
        long bufferPosition = AudioPlayController.getInstance().getBufferLength2();
        if (duration > 0L) {
            if (bufferPosition == duration) {
                view.setSeekRange(2, 10000);
            } else {
                view.setSeekRange(2, (int) (bufferPosition * 10000L / duration));
            }
        } else {
            view.setSeekRange(2, 0);
        }

        long playTime = AudioPlayController.getInstance().getCurrentTime();
        // Zero readings are ignored, so a player that reports 0 after stopping keeps the last real
        // position for getNewestMark.
        if (playTime != 0L) {
            lastPlayTime = playTime;
        }

        // The local is reused for the playback duration, clamped so a negative reading stores 0.
        duration = AudioPlayController.getInstance().getDuration2();
        if (duration < 0L) {
            duration = 0L;
        }
        this.duration = duration;

        view.showTitle(PlayUtils.formatDuration(duration / 1000L));
        if (playTime >= 0L && duration > 0L) {
            // Both the time text and the range 1 value are skipped while the view reports its time
            // text as set.
            if (!view.isTimeTextSet()) {
                long displayTime = playTime / 1000L;
                if (displayTime < 0L) {
                    displayTime = 0L;
                }
                // Shown seconds are clamped to the total, so 125000 ms against 120000 ms shows 120
                // seconds.
                displayTime = Math.min(displayTime, duration / 1000L);
                view.setCoverUrl(PlayUtils.formatDuration(displayTime));
            }

            if (!view.isTimeTextSet()) {
                view.setSeekRange(1, (int) (playTime * 10000L / duration));
            }
        } else {
            // Without a positive duration the default text is shown and the range resets to 0.
            view.setCoverUrl(activity.getString(R.string.audio_player_progress_time_default));
            view.setSeekRange(1, 0);
        }
    }

    /**
     * Stops the sleep timer if it is running
     */
    public final void cancelPendingSync() {
        if (SleepTimer.getInstance().isEnabled()) {
            SleepTimer.getInstance().stop();
        }
    }

    /**
     * Refreshes play status
     */
    public void refreshPlayStatus() {
        // Disconnected service leaves the view unchanged rather than passing a state.
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            return;
        }
        updatePlayStatus(getPlayState());
    }

    /**
     * Shows book info on view
     */
    public final void showBookInfo() {
        Mark mark = dataModel.getMark();
        if (mark != null) {
            view.showBookInfo(mark.getBookId(), mark.getBookName(), mark.getAuthor());
        }
    }

    /**
     * Updates prev/next button states
     */
    public final void updatePrevNextButtons() {
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            return;
        }
        // Position 0 disables the download control, and the last list index hides the cover; an
        // empty list gives index -1, which is compared against the current position.
        int currentPos = AudioPlayController.getInstance().getCurrentPosition();
        Log.i("AudioBookPlayLog", "updatePrevAndNextStatus pos = " + currentPos);
        Log.i("AudioBookPlayLog", "updatePrevAndNextStatus AudioPlayController.getInstance().getSize() = " +
                AudioPlayController.getInstance().getListSize());

        if (currentPos == 0) {
            view.setDownloadEnabled(false);
        } else {
            view.setDownloadEnabled(true);
        }

        if (currentPos == AudioPlayController.getInstance().getListSize() - 1) {
            view.setShowCover(false);
        } else {
            view.setShowCover(true);
        }
    }

    /**
     * Handles intent result from activity
     */
    public final void handleActivityResult(Mark mark) {
        // The current mark's start point is reset and the chapter's progress is synced from 0
        // before any player action. Disconnected stores the chapter id and binds. A different
        // chapter seeks, and the same chapter plays; with no current song, the compared id is 0.
        Mark currentMark = dataModel.getMark();
        if (mark == null || currentMark == null) {
            return;
        }
        currentMark.setStartPoint(0L);
        int syncChapterId = mark.getCurChapterId();
        SongInfo currentSong = getCurrentSong();
        long currentChapterId = 0L;
        if (currentSong != null) {
            currentChapterId = currentSong.getId();
        }
        AudioPlaySyncModel.getInstance().syncChapterProgress(syncChapterId, mark.getChapterName(), 0L);
        Log.i("AudioBookPlayLog", "onActivityResult chapterId = " + syncChapterId + " curChapterId = " + currentChapterId);
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            Mark dataMark = dataModel.getMark();
            if (dataMark != null) {
                dataMark.setCurChapterId(syncChapterId);
            }
            bindAndPlay();
        } else if (currentChapterId != syncChapterId) {
            currentMark.setCurChapterId(syncChapterId);
            seekToPos(currentMark);
        } else {
            AudioPlayController.getInstance().play2();
        }
        // Recorded on every path after both marks are present.
        statEvent("event_XF046");
    }

    /**
     * Seeks to specified mark position
     */
    public void seekToPos(Mark mark) {
        Log.i("AudioBookPlayLog", "seekToPos");
        try {
            int chapterId = mark.getCurChapterId();
            int currentPos = AudioPlayController.getInstance().getCurrentPosition();
            // Chapter id 7 plays index 6 unless it is already current. Any exception from the
            // controller is logged and swallowed.
            if (currentPos != chapterId - 1) {
                AudioPlayController.getInstance().playAtIndex(chapterId - 1);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("AudioBookPlayLog", e, null, null);
        }
    }

    /**
     * Initializes the bookmark and loads the book
     */
    public void initData(long adId, int chapterId, boolean fromReader) {
        Log.i("AudioBookPlayLog", "adid = " + adId);
        // A cached mark is read first. A new mark takes the requested chapter, and when offline it
        // sets the subscribed flag and returns without storing or loading anything.
        Mark mark = BookmarkHandle.getInstance().getMarkByBookId(String.valueOf(adId), true);
        boolean isNewMark = false;
        if (mark == null) {
            Log.i("AudioBookPlayLog", "mark no cache");
            mark = MarkFactory.fromBookName(adId, "");
            isNewMark = true;
            mark.setCurChapterId(chapterId);
            if (!NetUtils.isNetworkConnected()) {
                view.setSubscribed(true);
                return;
            }
        }
        // A stored chapter id of 0 takes the requested one, and fromReader always overrides it
        // with the requested chapter.
        if (mark.getCurChapterId() == 0) {
            mark.setCurChapterId(chapterId);
        }
        mark.setRead(true);
        if (fromReader) {
            mark.setCurChapterId(chapterId);
        }
        if (isNewMark) {
            view.showErrorMessage(ResourceUtil.getString3(R.string.pulling_book_info));
        }
        Log.i("AudioBookPlayLog", "initData chapterId = " + mark.getCurChapterId() +
                " startPoint=" + mark.getStartPoint());
        // The sync model and data model receive the same Mark object before loading starts, so
        // later mutations through getNewestMark are seen by both.
        AudioPlaySyncModel.getInstance().setCurrentMark(mark);
        dataModel.setMark(mark);
        dataModel.loadBook(mark);
    }

    /**
     * Reloads book info from server
     */
    public final void reloadBookInfo() {
        // Reloads with the current mark; offline shows a toast only.
        if (NetUtils.isNetworkAvaiable()) {
            dataModel.loadBook(dataModel.getMark());
        } else {
            showNetworkError();
        }
    }

    /**
     * Starts playback after binding service
     */
    public void startPlayWithMark(Mark mark) {
        // When disconnected, the bind callback sets the playlist, refreshes the view and timers,
        // then applies the mark through handleActivityResult. When connected, the mark is applied
        // at once.
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            BookInfo bookInfo = new BookInfo(getBookIdString(), dataModel.getBookStatus());
            PlayerServiceHolder.bindService(BaseApplication.getInstance(),
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            Log.d("AudioBookPlayLog", "onServiceConnected");
                            logState(AudioPlayPresenter.this);
                            playSongsFor(AudioPlayPresenter.this, getSongs(AudioPlayPresenter.this));
                            getView(AudioPlayPresenter.this).refreshData();
                            refreshPlayUi();
                            startTimers(AudioPlayPresenter.this);
                            seekToMarkFor(AudioPlayPresenter.this, mark);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            // no-op
                        }
                    },
                    bookInfo);
        } else {
            handleActivityResult(mark);
        }
    }

    /**
     * Queries chapter buy info or the book purchase state for the loaded book
     */
    public final void startPlayWithMarkFromBook() {
        Mark mark = dataModel.getMark();
        if (mark == null) {
            return;
        }
        // Book data is read without a null check here, so it must already be loaded. Type 3
        // queries per-chapter buy info. An unbought type 2 book checks the purchase without going
        // to the download page.
        int bookType = dataModel.getBookData().getBookType();
        if (bookType == 3) {
            // Results are ignored when isNoDecrypt is true. A non-empty chapter list is applied as
            // limit-free chapters, and errors are dropped.
            purchaseChecker.queryChapterBuyInfo(mark.getBookId(), new AudioBuyCallback() {
                @Override
                public void onBuyInfo(List<Integer> buyChapters) {
                    if (getDataModel(AudioPlayPresenter.this).isNoDecrypt()) {
                        return;
                    }
                    if (buyChapters != null && buyChapters.size() > 0) {
                        getDataModel(AudioPlayPresenter.this).applyLimitFree(buyChapters);
                    }
                }

                @Override
                public void onError() {
                }
            });
        } else if (bookType == 2 && !dataModel.getBookData().isBookBought()) {
            checkBookPurchase(mark.getBookId(), false);
        }
    }

    public final void setPlaylist(SongInfo[] songData) {
        // Play mode 12 is set on every call. The list is replaced only when the player's list is
        // empty, or when songData is non-empty and PlayUtils.sameSongs reports a difference; a
        // null or empty songData keeps a loaded list.
        AudioPlayController.getInstance().setPlayMode2(12);
        SongInfo[] playList = AudioPlayController.getInstance().getPlayList();
        boolean isDifferentBook = false;
        if (!(playList == null || playList.length == 0)) {
            isDifferentBook = (songData != null && songData.length > 0) &&
                    !PlayUtils.sameSongs(playList, songData);
        }
        if (playList == null || playList.length == 0 || isDifferentBook) {
            AudioPlayController.getInstance().setPlayList(songData, null);
        }
    }

    /**
     * Handles purchase for current book
     */
    public final void handlePurchase() {
        // The statistic is recorded even when no book data exists.
        statEvent("event_XF040");
        ChapterListResult data = dataModel.getBookData();
        if (data != null) {
            // An unbought whole book is checked first and sent to the download page from the
            // callback. Every other book goes there directly. Without book data, only an offline toast can
            // appear.
            if (data.getBookType() == 2 && !data.isBookBought()) {
                checkBookPurchase(dataModel.getMark().getBookId(), true);
            } else {
                JumpActivityUtil.jumpAudioDownload(activity, false, dataModel.getMark());
            }
        } else {
            if (!NetUtils.isNetworkAvaiable()) {
                showNetworkError();
            }
        }
    }

    public final void logPlayState() {
        // Logging only, and nothing is logged without a mark.
        Mark mark = dataModel.getMark();
        if (mark != null) {
            Log.d("AudioBookPlayLog", "mIsSameBook = " + sameBook +
                    " playState = " + AudioPlayController.getInstance().getPlayState2() +
                    " bookid = " + mark.getBookId() +
                    " chapterId = " + mark.getCurChapterId() +
                    " isPlaying = " + AudioPlayController.getInstance().isPlayingOnSurface());
        }
    }

    public void showNetworkError() {
        ToastUtils.showToast_Short(activity, R.string.base_net_error);
    }

    public void pausePlay() {
        // Calls play2 on the controller; togglePlayPause reaches it for a connected state other
        // than 1, 4, 5 or 6 when playback has not completed.
        AudioPlayController.getInstance().play2();
    }

    public void resumeOrPause() {
        // States 1 and 6 resume, and any other state calls play2. The download counter is set to 1
        // only when the service is connected.
        if (AudioPlayController.getInstance().isServiceConnected()) {
            int state = AudioPlayController.getInstance().getPlayState2();
            if (state == 1 || state == 6) {
                AudioPlayController.getInstance().resume2();
            } else {
                AudioPlayController.getInstance().play2();
            }
            AudioDownloadCounter.activeDownloadCount = 1;
        }
    }

    public void stopPlayback() {
        AudioPlayController.getInstance().stop2();
    }

    public String getBookIdString() {
        // Returns the data model's book name; bindings pass it as BookInfo's first argument and
        // the whole-book dialog uses it as the name.
        return dataModel.getBookName();
    }

    public String getBookTitle() {
        return dataModel.getBookInfoText();
    }

    /**
     * Checks whether the book has been purchased
     */
    public final void checkBookPurchase(long bookId, boolean shouldNavigateToPay) {
        // Sleep mode is cleared before the check starts.
        view.setSleepMode(false);
        purchaseChecker.checkAudioAuth(bookId, new AudioAuthCallback() {
            @Override
            public void onNotPurchased(List<Integer> unpurchasedChapters) {
                Log.i("AudioBookPlayLog", "audio book need buy");
                Mark currentMark = getDataModel(AudioPlayPresenter.this).getMark();
                // Nothing is shown when the activity is gone or finishing, or the user is logged
                // out. Non-navigating callers also stay silent when the mark's current chapter is
                // free.
                if (getActivity(AudioPlayPresenter.this) == null ||
                        getActivity(AudioPlayPresenter.this).isFinishing() ||
                        !BaseLoginManager.Companion.isLogin() ||
                        (!shouldNavigateToPay &&
                                getDataModel(AudioPlayPresenter.this).isChapterFree(currentMark.getCurChapterId()))) {
                    return;
                }
                // The dialog and toasts in these callbacks are posted through runOnUiThread, so
                // they run on the activity's UI thread.
                getActivity(AudioPlayPresenter.this).runOnUiThread(() -> {
                    Bundle buyBundle = new Bundle();
                    buyBundle.putInt("pay_type", 1001);
                    // Origin 10001 marks this dialog, so a later successful book purchase (message
                    // 1218) opens the download page instead of toggling playback.
                    buyBundle.putInt("key_buy_book_from", 10001);
                    showBuyDialogFor(AudioPlayPresenter.this, buyBundle);
                });
            }

            @Override
            public void onPurchased() {
                Log.i("AudioBookPlayLog", "audio book buyed");
                // The paid flag is set whether or not navigation follows.
                getDataModel(AudioPlayPresenter.this).getMark().setBookPayed(true);
                // Only the navigating caller opens the download page. Otherwise the paid flag is all
                // that changes.
                if (shouldNavigateToPay) {
                    JumpActivityUtil.jumpAudioDownload(getActivity(AudioPlayPresenter.this), false,
                            getDataModel(AudioPlayPresenter.this).getMark());
                }
            }

            @Override
            public void onNetworkError() {
                Log.i("AudioBookPlayLog", "audio book net err");
                if (getActivity(AudioPlayPresenter.this) != null &&
                        !getActivity(AudioPlayPresenter.this).isFinishing()) {
                    getActivity(AudioPlayPresenter.this).runOnUiThread(() ->
                            ToastUtils.showToast_Short(getActivity(AudioPlayPresenter.this),
                                    R.string.audio_home_net_erro));
                }
            }

            @Override
            public void onAuthError() {
                Log.i("AudioBookPlayLog", "audio book no buy");
                if (getActivity(AudioPlayPresenter.this) != null &&
                        !getActivity(AudioPlayPresenter.this).isFinishing()) {
                    getActivity(AudioPlayPresenter.this).runOnUiThread(() ->
                            ToastUtils.showToast_Short(getActivity(AudioPlayPresenter.this),
                                    R.string.purchase_verification_failure));
                }
            }
        });
    }

    /**
     * Syncs last book play progress when switching books
     */
    public void syncLastBookPlayProgress(long newBookId, int newChapterId) {
        // Only a playing player, or one in state 5, 4 or 1, is considered. A non-positive new id
        // or the same book only resets the start point when the chapter differs. A different book
        // clears sameBook, syncs the last song's progress at the current time, stops the sleep
        // timer and stops playback.
        int playState = AudioPlayController.getInstance().getPlayState2();
        Log.i("AudioBookPlayLog", "syncLastBookPlayProgress newAdid = " + newBookId +
                " platState = " + playState);
        boolean isPlaying = AudioPlayController.getInstance().isPlayingOnSurface();
        if (isPlaying || playState == 5 || playState == 4 || playState == 1) {
            SongInfo lastSong = getCurrentSong();
            if (lastSong != null) {
                long lastBookId = lastSong.getBookId();
                if (!ChapterJumper.isPositiveId(newBookId) || newBookId == lastBookId) {
                    if (lastSong.getId() != newChapterId) {
                        AudioPlaySyncModel.getInstance().resetStartPoint();
                    }
                } else {
                    sameBook = false;
                    Mark lastMark = AudioPlaySyncModel.getInstance().getCurrentMark();
                    if (lastMark != null) {
                        long currentTime = AudioPlayController.getInstance().getCurrentTime();
                        Log.i("AudioBookPlayLog", "syncLastBookPlayProgress adid = " + lastBookId +
                                " curTime = " + currentTime + " lastMark bid = " + lastMark.getBookId());
                        AudioPlaySyncModel.getInstance().syncChapterProgress(
                                lastSong.getId(), lastSong.getSongName(), currentTime);
                    }
                    cancelPendingSync();
                    AudioPlayController.getInstance().stop2();
                }
            }
        }
    }
}
