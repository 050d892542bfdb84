/*
 * Runs audiobook playback as an Android service that owns one MediaPlayerWrapper and one PlayList
 * and drives them from three entry points: the bound ControlListener, broadcast actions from the
 * notification and other senders, and start intents. Playback events from the player and playlist
 * come back through onNotify. The service answers with state broadcasts and an ongoing
 * notification. Most control paths take the shared lock before touching the playlist or player.
 * Main-thread handlers do the timed work: a 10 s listen-time tick, a 60 s delayed self-stop,
 * volume fades in 0.15 steps every 100 ms, and a 500 ms guard between next/previous jumps.
 * Phone-call state pauses playback and later resumes it.
 */
package com.qq.reader.plugin.audiobook.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.huawei.hnreader.R;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.ConnectivityUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.plugin.audiobook.NotificationStyleChecker;
import com.qq.reader.plugin.audiobook.PlayerActivity;

public class QQPlayerService extends Service implements PlayerCallback {
    //播放模式
    private int playMode = -1;
    private int playErrorCount = 0;
    /**
     * Latest id received in onStartCommand; exit, onUnbind and the delayed-stop handler pass it to
     * stopSelf.
     */
    private int startId = -1;

    /**
     * Shared monitor for playlist and player sequences; the fade handler also takes it, so fade
     * steps never interleave with control calls.
     */
    private final Object lock = new Object();
    /**
     * True between onBind/onRebind and onUnbind; the delayed-stop handler will not stop a bound
     * service.
     */
    private boolean isBound = false;
    private MediaPlayerWrapper player = null;
    private PlayList playlist = null;
    private NotificationManager notificationManager;

    private BroadcastReceiver storageReceiver = null;
    private Bundle extraBundle = null;
    // 显示通知栏的原因(0:播放 1:无网络)
    private int notificationReason = 0;

    private static final Class[] startForegroundParamTypes = new Class[] { int.class, Notification.class };
    private Object[] invokeArgs = new Object[2];
    /**
     * Start of the current listen-time interval, in milliseconds; recordListenTime measures from
     * it and moves it forward after each report.
     */
    private static long lastUpdateTime;

    private MediaButtonHelper mediaButtonHelper;
    private AudioFocusHelper audioFocusHelper;

    /**
     * Bound clients control playback through this object, and AudioFocusHelper receives it as
     * well; each method forwards to the service, and play, previous and next first reset the error
     * count.
     */
    private final PlayerControl.ControlListener binder = new PlayerControl.ControlListener() {
        @Override
        public final void stop() {
            QQPlayerService.this.stopPlayback();
        }

        @Override
        public final void pause() {
            QQPlayerService.this.pause();
        }

        @Override
        public final void play() {
            QQPlayerService.this.clearPlayErrorCount();
            QQPlayerService.this.playCurrent();
        }

        @Override
        public final void previous() {
            QQPlayerService.this.clearPlayErrorCount();
            QQPlayerService.this.playNext(true);
        }

        @Override
        public final void next() {
            QQPlayerService.this.clearPlayErrorCount();
            QQPlayerService.this.playNext(false);
        }

        @Override
        public final void resume() throws RemoteException {
            QQPlayerService.this.resumePlayback();
        }

        @Override
        public final long getCurrentPosition() {
            return QQPlayerService.this.getCurrentPosition();
        }

        @Override
        public final long getDuration() {
            return QQPlayerService.this.getDuration();
        }

        @Override
        public final long seekTo(final long position) {
            return QQPlayerService.this.seekTo(position);
        }

        @Override
        public final SongInfo getCurrentSongInfo() {
            return QQPlayerService.this.getCurrentSongInfo();
        }

        @Override
        public final void setList(final SongInfo[] infos, final Bundle extraBundle) throws RemoteException {
            QQPlayerService.this.setList(infos, extraBundle, null);
        }

        @Override
        public final void setList(final SongInfo[] infos, final Bundle extraBundle, final SongInfo currentSong) throws RemoteException {
            QQPlayerService.this.setList(infos, extraBundle, currentSong);
        }

        @Override
        public final SongInfo[] getSongList() {
            return QQPlayerService.this.getSongList();
        }

        @Override
        public final void setPlayMode(final int playMode) {
            QQPlayerService.this.setPlayMode(playMode);
        }

        @Override
        public final int getPlayMode() {
            return QQPlayerService.this.getPlayMode();
        }

        @Override
        public final int getRepeatMode() {
            return QQPlayerService.this.getRepeatMode();
        }

        @Override
        public final boolean isPlaying() {
            return QQPlayerService.this.isPlaying();
        }

        @Override
        public final int getCurrentIndex() {
            return QQPlayerService.this.getCurrentIndex();
        }

        @Override
        public final void playAt(final int position) {
            QQPlayerService.this.playAt(position);
        }

        @Override
        public final void addToList(final SongInfo[] songs, final int position) {
            QQPlayerService.this.addToList(songs, position);
        }

        @Override
        public final void eraseIndex(final int index) {
            QQPlayerService.this.eraseIndex(index);
        }

        @Override
        public final void eraseSong(final SongInfo song) {
            QQPlayerService.this.eraseSong(song);
        }

        @Override
        public final int getPlayState() throws RemoteException {
            return QQPlayerService.this.getPlayState();
        }

        @Override
        public final long getPlayedTime() throws RemoteException {

            return QQPlayerService.this.getPlayedTime();
        }

        @Override
        public final long getTotalTime() throws RemoteException {
            return QQPlayerService.this.getTotalTime();
        }

        @Override
        public final int getBufferPercent() throws RemoteException {
            return QQPlayerService.this.getBufferPercent();
        }

        @Override
        public final void exit() {
            QQPlayerService.this.exit();
        }

        @Override
        public final void pauseOnNoisy() throws RemoteException {
            QQPlayerService.this.pauseOnNoisy();
        }

        @Override
        public final void setCurrentIndex(int index) {
            // Only moves the playlist position without starting playback, then redraws the
            // notification as a normal (reason 0) one with the current playing state and announces
            // the metadata change.
            playlist.updatePosition(index);
            showNotification(player.isPlaying(), 0);
            sendBroadcastAction(PlayerActions.BROADCAST_META_CHANGED);
        }
    };

    // 播放中定时记录收听时间
    private Handler pauseTimeoutHandler = new Handler() {
        // Non-forced record, so a report is made only after at least 5000 ms; with the 10000 ms
        // re-arm each tick normally reports about 10 s of listening.
        public final void handleMessage(Message msg) {
            //记录收听时间
            recordListenTime(false);

            // Re-arms only while the play state is 0, so the tick loop ends by itself once
            // playback leaves that state; pause and stop paths also remove pending ticks.
            if (player != null && player.getPlayState() == 0) {
                pauseTimeoutHandler.sendEmptyMessageDelayed(200101, 10000);
            }
        }
    };

    // 延时停止
    private Handler delayedStopHandler = new Handler() {
        // Runs 60 s after scheduleDelayStop and stops the service only if nothing is playing, the
        // state is not 6 (buffering per resumePlayback), no call pause is pending and no client is
        // bound; any exception is swallowed so the check simply does nothing.
        public final void handleMessage(Message msg) {
            DebugLog.d("QQPlayerService", "mDelayedStopHandler ");
            try {
                if (!isPlaying() && getPlayState() != 6 && !pausedByCall && !isBound) {
                    stopSelf(startId);
                }
            } catch (Exception e) {
            }
        }
    };

    public QQPlayerService() {
        // Created here rather than in onCreate, so the playlist exists before any other field or
        // callback uses it.
        playlist = new PlayList();
    }

    /**
     * Marks a pause caused by a phone call; it keeps the service alive in onUnbind and the delayed
     * stop, and triggers a resume once the call ends.
     */
    private boolean pausedByCall = false;

    // 监听电话
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {

        // IDLE resumes only if a call caused the pause; OFFHOOK always pauses; RINGING pauses only
        // when stream type 2 has a volume above zero, so a muted ringer leaves playback running.
        public final void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pausedByCall) {
                        resumeLogic();
                        pausedByCall = false;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // OR-ing in the old value keeps the flag set when ringing already paused
                    // playback, since by the time the call is answered isPlaying() is false.
                    pausedByCall = (isPlaying() || pausedByCall) && playlist.hasCurrentSong();
                    pauseLogic();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager.getStreamVolume(2) > 0) {
                        pausedByCall = (isPlaying() || pausedByCall) && playlist.hasCurrentSong();
                        pauseLogic();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Debounce flag for nextLogic: cleared when a jump starts and set again 500 ms later by
     * nextSafeHandler.
     */
    private boolean nextAllowed = true;

    // 跳转安全
    private final Handler nextSafeHandler = new Handler() {
        public final void handleMessage(final Message msg) {
            DebugLog.d("QQPlayerService", "mNextSafeHandler");
            try {
                // Reopens the jump window that nextLogic closed 500 ms earlier.
                nextAllowed = true;
            } catch (Exception e) {
            }
        }
    };

    private BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        // Every action registered in onCreate is routed through processCmd, which also reads the
        // optional command extra.
        public final void onReceive(Context context, Intent intent) {
            try {
                if(intent!=null) {
                    String key = intent.getAction();
                    String cmd = intent.getStringExtra(PlayerActions.EXTRA_COMMAND);
                    if (!Boolean.valueOf(processCmd(key, cmd))
                            && PlayerActions.ACTION_EXIT.equalsIgnoreCase(key)) {
                        exit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            try {
                // Reacts only while the notification shows a network message (reason 1 or 2);
                // normal playback (0) and the non-free notice (3) are left alone.
                if ((intent != null) && (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) && (notificationReason != 0) && (notificationReason != 3)) {
                    // Wi-Fi restores the normal notification; mobile data does so only when
                    // NetworkConfig.mobileNetworkMode is 1, otherwise reason 2 is shown; no
                    // network gives reason 1. Example: reason 1 showing, mobile comes up with mode
                    // 0, so the notification switches to reason 2.
                    if (ConnectivityUtils.isWifiConnected()) {
                        showNotification(isPlaying(), 0);
                    } else if (ConnectivityUtils.isNetworkAvailable()) {
                        if (NetworkConfig.mobileNetworkMode == 1) {
                            showNotification(isPlaying(), 0);
                        } else {
                            showNotification(false, 2);
                        }
                    } else {
                        showNotification(false, 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        DebugLog.d("QQPlayerService", "onCreate");

        super.onCreate();

        setPlayMode(PlayerStateManager.getInstance().loadPlayMode());

        ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).listen(this.phoneStateListener, 32);

        DebugLog.d("QQPlayerService", "registerExternalStorageListener ");
        if (this.storageReceiver == null) {
            this.storageReceiver = new BroadcastReceiver() {
                public final void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    // Ejecting storage stops playback; mounting only tells listeners so they can
                    // refresh.
                    if (action.equals("android.intent.action.MEDIA_EJECT")) {
                        intent.getData().getPath();
                        closeExternalStorageFiles();
                    } else if (action.equals("android.intent.action.MEDIA_MOUNTED")) {
                        sendBroadcastAction(PlayerActions.BROADCAST_STORAGE_MOUNTED);
                        sendBroadcastAction(PlayerActions.BROADCAST_META_CHANGED);
                    }
                }
            };

            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("android.intent.action.MEDIA_EJECT");
            iFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            // Media mount and eject intents carry file: URIs, so without this data scheme the
            // filter would not match them.
            iFilter.addDataScheme("file");

            registerReceiver(storageReceiver, iFilter);
        }

        // The player gets this service as its PlayerCallback, so its events arrive in onNotify.
        player = new MediaPlayerWrapper(this);

        // The playlist reports through the same onNotify entry point.
        this.playlist.setCallback(this);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(PlayerActions.ACTION_EXIT);
        iFilter.addAction(PlayerActions.ACTION_NEXT);
        iFilter.addAction(PlayerActions.ACTION_PREVIOUS);
        iFilter.addAction(PlayerActions.ACTION_TOGGLE);
        iFilter.addAction(PlayerActions.ACTION_PAUSE);

        registerReceiver(controlReceiver, iFilter);

        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, netFilter);

        DebugLog.d("QQPlayerService", "initMediaButtonHelper");
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
             mediaButtonHelper = new MediaButtonHelper(getApplicationContext());
         } else {
             mediaButtonHelper = null;
         }

        DebugLog.d("QQPlayerService", "initAudioFocusHelper");
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
             // The focus helper gets the binder so focus changes drive the same control path as
             // bound clients.
             audioFocusHelper = new AudioFocusHelper(getApplicationContext(), binder);
         } else {
             audioFocusHelper = null;
         }

        DebugLog.d("QQPlayerService", "registerMediaButton");
        if (mediaButtonHelper != null) {
            mediaButtonHelper.register();
        }

        // Armed here so a service started but never used or bound stops after a minute.
        scheduleDelayStop();

        clearPlayErrorCount();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public final void onNotify(final int eventType, final int eventCode, final Object extra) {
        DebugLog.d("QQPlayerService", "notifyEvent what : " + eventType);

        switch (eventType) {
        case 1: // 播放完成
            playNextOrEnd();
            break;
        case 2: // 播放错误
            // 1:网络错误 2:文件错误 3:非免费章节 4:非wifi环境
            if (eventCode == 1) {
                sendBroadcastAction(PlayerActions.BROADCAST_NETWORK_ERROR);
                this.showNotification(false, 1);
            } else if (eventCode == 4) {
                sendBroadcastAction("com.qq.reader.switch.net");
                this.showNotification(false, 2);
            } else if (eventCode == 3) {
                // For code 3 the extra must be a Bundle, which is forwarded as the broadcast
                // extras; the notification then shows reason 3.
                sendBroadcastWithExtras(PlayerActions.BROADCAST_NOT_FREE, null, (Bundle) extra);
                this.showNotification(false, 3);
            } else if (eventCode == 2) {
                stopPlayback();
            } else {
                // Error codes other than 1 to 4 are treated like a finished track and move on.
                playNextOrEnd();
            }
            break;
        case 4: // 播放进度更新
            sendBroadcastAction(PlayerActions.BROADCAST_STATE_CHANGED);
            break;
        case 8: // 刷新列表
            if (this.getRepeatMode() == 0)
                stopPlayback();
            break;
        default:
            break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.d("QQPlayerService", "onStartCommand");
        this.startId = startId;

        if (intent != null) {
            try {
                String action = intent.getAction();
                String cmd = intent.getStringExtra(PlayerActions.EXTRA_COMMAND);

                boolean fromService = PlayerActions.ACTION_TOGGLE.equals(action) ? intent.getBooleanExtra("fromService", false) : false;
                boolean fromClose = PlayerActions.CMD_CLOSE.equals(cmd) ? intent.getBooleanExtra("fromService", false) : false;
                //通知更新点击暂停或播放
                if (fromService) {
                    this.processCmd(action, cmd);
                } else if (fromClose) {//点击关闭播放
                    this.processCmd(action, cmd);
                } else {
                    this.processCmd(action, cmd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // START_REDELIVER_INTENT makes the system restart the service with the last intent if its
        // process is killed.
        return START_REDELIVER_INTENT;
    }

    /**
     * @param isPlaying 是否正处于播放状态
     * @param reason 显示通知栏的原因(1:无网络 2:非wifi 3:非免费章节)
     */
    private void showNotification(boolean isPlaying, int reason) {
        DebugLog.d("QQPlayerService", "showNotification");

        if (getCurrentSongInfo() == null)// 防止上部已经stop播放所致空指针异常
        {
            return;
        }

        notificationReason = reason;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("filepath", getCurrentSongInfo().book.getBookId() + "");
        bundle.putInt("book_chapterid", (int) getCurrentSongInfo().getChapterId());
        // autoPlay is true for any non-zero reason, so opening the player from a network or
        // non-free notice asks it to play.
        bundle.putBoolean("autoPlay", reason != 0 ? true : false);
        intent.putExtras(bundle);
        intent.setClass(this, PlayerActivity.class);
        // 在新任务中打开，已存在则清除其上的界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        boolean isNewUI = true;

        try {
            long start = System.currentTimeMillis();
            // The style check picks both the layout and the icon set; if it throws, the EMUI
            // version checks decide.
            isNewUI = NotificationStyleChecker.isNewStyle(QQPlayerService.this);
            DebugLog.print("asdfadfadf", "" + (System.currentTimeMillis() - start));
        } catch (Exception e1) {
            if (HuaweiConfig.isEmui30() || HuaweiConfig.isEmui31() || HuaweiConfig.isEmui40() || HuaweiConfig.isEmui41()) {
                isNewUI = true;
            } else {
                isNewUI = false;
            }
        }

        ComponentName musicName = new ComponentName(this, QQPlayerService.class);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), isNewUI ? R.layout.view_player_notification_for_4 : R.layout.view_player_notification);

        remoteViews.setTextViewText(R.id.player_notification_chapter_name_text, getCurrentSongInfo().getChapterName());

        if (reason == 0) {
            SongInfo currentSongInfo = getCurrentSongInfo();
            remoteViews.setTextViewText(R.id.player_notification_book_name_text,
                    ((currentSongInfo.book != null) ? currentSongInfo.book.getBookName() : null));
        } else if (reason == 1) {
            remoteViews.setTextViewText(R.id.player_notification_book_name_text,
                    this.getResources().getString(R.string.player_notification_book_name_for_no_net));
        } else if (reason == 2) {
            remoteViews.setTextViewText(R.id.player_notification_book_name_text,
                    this.getResources().getString(R.string.player_notification_book_name_for_no_wifi));
        } else if (reason == 3) {
            remoteViews.setTextViewText(R.id.player_notification_book_name_text,
                    this.getResources().getString(R.string.player_notification_book_name_for_no_free));
        }

        if (isPlaying) {
            remoteViews.setImageViewResource(R.id.player_notification_play_pause_img, isNewUI ? R.drawable.audio_notification_pause_for_4_selector
                    : R.drawable.audio_notification_pause_selector);
        } else {
            remoteViews.setImageViewResource(R.id.player_notification_play_pause_img, isNewUI ? R.drawable.audio_notification_play_for_4_selector
                    : R.drawable.audio_notification_play_selector);
        }

        Intent playIntent = new Intent(PlayerActions.ACTION_TOGGLE);
        playIntent.setComponent(musicName);
        playIntent.putExtra("fromService", true);
        PendingIntent picPlayPendingIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // For reasons 2 and 3 the play button opens the player activity instead of toggling, since
        // toggling would hit the same network or non-free condition.
        remoteViews.setOnClickPendingIntent(R.id.player_notification_play_pause_img, (reason > 1) ? pendingIntent : picPlayPendingIntent);

        Intent closeintent = new Intent();
        closeintent.setComponent(musicName);
        closeintent.putExtra("fromService", true);
        closeintent.setAction(PlayerActions.ACTION_CLOSE);
        closeintent.putExtra(PlayerActions.EXTRA_COMMAND, PlayerActions.CMD_CLOSE);
        // All three service PendingIntents use request code 0 with FLAG_CANCEL_CURRENT; they stay
        // separate because their actions differ, which is part of intent matching.
        PendingIntent closePendingIntent = PendingIntent.getService(this, 0, closeintent, PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.player_notification_close_img, closePendingIntent);

        Intent nextintent = new Intent(PlayerActions.ACTION_NEXT);
        nextintent.setComponent(musicName);
        nextintent.putExtra("fromService", true);
        PendingIntent nextPendingIntent = PendingIntent.getService(this, 0, nextintent, PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.player_notification_next_img, nextPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            NotificationCompat.Builder builder = NetworkUtil.createNotificationBuilder(this);
            builder.setContent(remoteViews);
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);
            builder.setDeleteIntent(closePendingIntent);
            Notification notify = builder.build();
            // startForeground keeps the service in the foreground while the notification is up;
            // the close intent doubles as the delete intent.
            startForeground(123, notify);
        } else {
            NotificationCompat.Builder builder = NetworkUtil.createNotificationBuilder(this);
            builder.setContent(remoteViews);
            builder.setContentIntent(pendingIntent);
            Notification notify = builder.build();
            // Before Honeycomb the notification is posted without foreground status and flagged
            // ongoing by hand; stopPlayback and exit cancel the same id 123.
            notify.flags |= Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(123, notify);
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.d("QQPlayerService", "onDestroy");

        try {
            DebugLog.d("QQPlayerService", "save");
            PlayerStateManager.getInstance().savePlayMode(playMode);
            SongInfo lastSongInfo = getCurrentSongInfo();
            if (lastSongInfo != null && player != null) {
                PlayerStateManager.getInstance();
                long position = player.getCurrentPosition();
                player.getDuration();
                PlayerStateManager.saveLastSong(lastSongInfo, position);
            }

            stopPlayback();

            DebugLog.d("QQPlayerService", "unregisterMediaButton");
            if (mediaButtonHelper != null)
                mediaButtonHelper.unregister();

            ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE)).listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);

            unregisterReceiver(controlReceiver);
            unregisterReceiver(networkReceiver);

            if (this.storageReceiver != null) {
                unregisterReceiver(this.storageReceiver);
                this.storageReceiver = null;
            }

            DebugLog.d("QQPlayerService", "abandonAudioFocus");
            if (audioFocusHelper != null)
                audioFocusHelper.abandonFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.d("QQPlayerService", "onBind ");
        isBound = true;

        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        DebugLog.d("QQPlayerService", "onRebind ");
        DebugLog.d("QQPlayerService", "killDelayStopTimer ");
        // A returning client cancels any pending delayed stop outright.
        delayedStopHandler.removeCallbacksAndMessages(null);
        isBound = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DebugLog.d("QQPlayerService", "onUnbind ");
        isBound = false;

        // Stays alive while playing, buffering (6) or paused by a call; with a repeat mode above 0
        // it waits the 60 s timer; otherwise it stops at once.
        if (player.isPlaying() || getPlayState() == 6 || pausedByCall) {
        } else if (getRepeatMode() > 0) {
            scheduleDelayStop();
        } else {
            stopSelf(startId);
        }

        // Returning true makes the system call onRebind, not onBind, for later clients.
        return true;
    }

    public final int getPlayMode() {
        return playMode;
    }

    public final int getCurrentIndex() {
        synchronized (lock) {

            return playlist.getCurrentIndex();
        }
    }

    public final void closeExternalStorageFiles() {
        DebugLog.d("QQPlayerService", "closeExternalStorageFiles ");
        stopPlayback();
    }

    /**
     * State 6 resumes buffering; any other state goes through resumeLogic, and both then fade the
     * volume in from silence.
     */
    private void resumePlayback() {
        DebugLog.d("QQPlayerService", "resume");

        synchronized (lock) {
            // 如果当前播放状态为BUFFERING_FPLAY
            if (getPlayState() == 6) {
                player.resumeBuffering();
            } else {
                resumeLogic();
            }

            this.startFadeIn();
        }
    }

    private void resumeLogic() {
        DebugLog.d("QQPlayerService", "resumeLogic");
        // 添加播放进度
        QQPlayerService.lastUpdateTime = System.currentTimeMillis();
        recordListenTime(true);

        pauseTimeoutHandler.sendEmptyMessageDelayed(200101, 10000);// 开始计时

        if (player != null) {
            showNotification(true, 0);
            requestAudioFocus();
            player.resume();
            sendBroadcastAction(PlayerActions.BROADCAST_PLAY_STARTED);
        }
        sendBroadcastAction(PlayerActions.BROADCAST_STATE_CHANGED);
    }

    /**
     * Called on completion and some errors; it uses moveToNext(true) and, unlike nextLogic, skips
     * the 500 ms debounce.
     */
    private void playNextOrEnd() {
        DebugLog.d("QQPlayerService", "endToNext");

        synchronized (lock) {
            DebugLog.d("QQPlayerService", "findNextAndPlay");
            playlist.moveToNext(true);

            if (playlist.hasCurrentSong()){
                playLogic();
            } else {
                playListEnd();
            }
        }
    }

    private void playListEnd() {
        DebugLog.d("QQPlayerService", "playListEnd");
        stopPlayback();

        sendBroadcastAction(PlayerActions.BROADCAST_LIST_END);
    }

    /**
     * Synchronized on the instance as well as the lock held by callers. Order: take focus, restart
     * listen timing, reset, prepare; only a successful prepare starts playback and resets error
     * counts.
     */
    private synchronized void playLogic() {
        DebugLog.d("QQPlayerService", "playLogic pos : " + playlist.getPosition());
        try {
            if (playlist.hasCurrentSong()){
                requestAudioFocus();

                SongInfo song = playlist.getCurrentSong();
                QQPlayerService.lastUpdateTime = System.currentTimeMillis();
                recordListenTime(true);// 添加播放进度
                pauseTimeoutHandler.sendEmptyMessageDelayed(200101, 10000);// 开始计时

                player.reset();

                boolean initOk = player.prepare(getApplicationContext(), song);
                if (initOk) {
                    DebugLog.d("QQPlayerService", "playLogic try play directly");
                    clearPlayErrorCount();
                    player.start();
                    song.setErrorCount(0);
                    sendBroadcastAction(PlayerActions.BROADCAST_PLAY_STARTED);
                    showNotification(true, 0);
                } else {
                    DebugLog.d("QQPlayerService", "playLogic initOk : " + initOk);
                    // A failed prepare is handled as a file error, so onNotify stops playback.
                    onNotify(2, 2, song);
                }
            }
        } finally {
            // The finally block sends the metadata broadcast even when there is no current song or
            // a step throws.
            sendBroadcastAction(PlayerActions.BROADCAST_META_CHANGED);
        }
    }

    protected final void clearPlayErrorCount() {
        DebugLog.d("QQPlayerService", "clearPlayErrorCount");
        this.playErrorCount = 0;
    }

    /**
     * A command extra or an action can select each case, and cases are tested in order, so a NEXT
     * command wins over any action. Returns false only when nothing matched.
     */
    private boolean processCmd(String action, String cmd) {
        DebugLog.d("QQPlayerService", "processCmd action : " + action);

        if (cmd != null || action != null) {
            if (PlayerActions.CMD_NEXT.equals(cmd) || PlayerActions.ACTION_NEXT.equals(action)) {
                this.playNext(false);
                return true;
            } else if (PlayerActions.CMD_PREVIOUS.equals(cmd) || PlayerActions.ACTION_PREVIOUS.equals(action)) {
                this.playNext(true);
                return true;
            } else if (PlayerActions.CMD_TOGGLE.equals(cmd) || PlayerActions.ACTION_TOGGLE.equals(action)) {
                // Toggle pauses with a fade when playing; in state 1 or 6 it resumes, in any other
                // state it restarts the current song from prepare.
                if (player.isPlaying()) {
                    this.pause();
                } else {
                    int playState = this.getPlayState();
                    if (playState != 1 && playState != 6) {
                        this.playCurrent();
                    } else {
                        this.resumePlayback();
                    }
                }
                return true;
            } else if (PlayerActions.CMD_PAUSE.equals(cmd) || PlayerActions.ACTION_PAUSE.equals(action)) {
                this.pauseLogic();
                return true;
            } else if (PlayerActions.CMD_CLOSE.equals(cmd)) {
                // Close pauses at once and removes the foreground notification but leaves the
                // service running.
                this.pauseLogic();
                stopForeground(true);
                return true;
            } else if (PlayerActions.ACTION_EXIT.equalsIgnoreCase(action)) {
                this.exit();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void exit() {
        DebugLog.d("QQPlayerService", "exit");
        // Cancels notification 123 directly because stopPlayback removes it only through
        // stopForeground on Honeycomb and later.
        notificationManager.cancel(123);
        stopPlayback();
        stopSelf(startId);
    }

    public final void eraseSong(SongInfo song) {
        DebugLog.d("QQPlayerService", "erease");

        this.eraseIndex(this.playlist.indexOf(song));
    }

    public final void eraseIndex(int index) {
        DebugLog.d("QQPlayerService", "erease index : " + index);

        // Any successful removal stops playback, even when the removed song was not the current
        // one.
        boolean deleted = this.playlist.remove(index);
        if (deleted) {
            stopPlayback();
            sendBroadcastAction(PlayerActions.BROADCAST_META_CHANGED);
        }
    }

    /**
     * Replaces the songs and picks a position without starting playback. Example: songs [A, B, C]
     * with current B gives position 1; with no match it is 0, or -1 when shuffle is on.
     */
    public final void setList(SongInfo[] infos, Bundle extraBundle, SongInfo song) {
        DebugLog.d("QQPlayerService", "setList");

        this.extraBundle = extraBundle;
        this.playlist.setSongs(infos);

        int pos = -1;
        if (song != null && infos != null) {
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].equals(song)) {
                    pos = i;
                    break;
                }
            }
        }

        this.playlist.setPosition(pos != -1 ? pos : (this.playlist.isShuffle() ? -1 : 0));
    }

    public final int getPlayState() {
        // Reports state 2 when no player exists yet.
        return player != null ? player.getPlayState() : 2;
    }

    public final SongInfo[] getSongList() {
        return this.playlist.getSongs();
    }

    public final long getPlayedTime() {
        return player != null ? player.getPlayedTime() : 0L;
    }

    public final long getTotalTime() {
        return player != null ? player.getTotalTime() : 0L;
    }

    public final void addToList(SongInfo[] songs, int position) {
        DebugLog.d("QQPlayerService", "addToList");

        this.playlist.addSongs(songs, position);
    }

    public final void setPlayMode(int playMode) {
        DebugLog.d("QQPlayerService", "setPlayMode playMode : " + playMode);
        // Only a changed value is applied. Values 10 to 15 set loop, shuffle and continuous; any
        // other value is still stored and saved in onDestroy but leaves the playlist flags
        // unchanged.
        if (this.playMode != playMode) {
            this.playMode = playMode;

            switch (playMode) {
            case 10:
                //顺序循环
                playlist.setLoop(true);//设置循环
                playlist.setShuffle(false);//不设置随机
                playlist.setContinuous(false);//不设置不间断播放
                break;
            case 11:
                //随机循环
                playlist.setLoop(true);//设置循环
                playlist.setShuffle(true);//设置随机
                playlist.setContinuous(false);//不设置不间断播放
                break;
            case 12:
                //顺序播放 - 正常方式
                playlist.setLoop(false);//不设置循环
                playlist.setShuffle(false);//不设置随机
                playlist.setContinuous(false);//不设置不间断播放
                break;
            case 13:
                //随机播放
                playlist.setLoop(false);//不设置循环
                playlist.setShuffle(true);//设置随机
                playlist.setContinuous(false);//不设置不间断播放
                break;
            case 14:
                //顺序播当前章节
                playlist.setLoop(false);//不设置循环
                playlist.setShuffle(false);//不设置随机
                playlist.setContinuous(true);//设置不间断播放
                break;
            case 15:
                //随机播当前章节
                playlist.setLoop(false);//不设置循环
                playlist.setShuffle(true);//设置随机
                playlist.setContinuous(true);//设置不间断播放
                break;
            default:
                break;
            }
        }
    }

    /**
     * The position is always updated, but while a fade is running or the state is 6 no playback
     * starts. When playing, the current sound fades out and follow-up 2 calls playLogic for the
     * new song.
     */
    public final void playAt(int position) {
        DebugLog.d("QQPlayerService", "playPos pos : " + position);

        this.clearPlayErrorCount();

        synchronized (lock) {
            this.playlist.setPosition(position);
            if (fadeState == 0 && getPlayState() != 6) {
                if (playlist.hasCurrentSong()) {
                    if (player.isPlaying()) {
                        DebugLog.d("QQPlayerService", "fadeoutAndPlay");
                        startFadeOut(2);
                    } else {
                        playLogic();
                    }
                } else {
                    playListEnd();
                }
            }
        }
    }

    private void playCurrent() {
        DebugLog.d("QQPlayerService", "play");

        synchronized (lock) {
            playLogic();
        }
    }

    /**
     * Goes through nextLogic, so repeated calls within 500 ms are dropped.
     */
    public final void playNext(boolean pre) {
        DebugLog.d("QQPlayerService", "next pre : " + pre);

        synchronized (lock) {
            nextLogic(pre);
        }
    }

    public final int getRepeatMode() {
        // Reports 0 when there is no playlist; onUnbind and onNotify treat 0 as the no-repeat
        // case.
        return playlist != null ? playlist.getRepeatMode() : 0;
    }

    /**
     * Locks the class object, a different monitor from lock; the listen-time and stat reports use
     * it.
     */
    private SongInfo getCurrentSongSafe() {
        synchronized (QQPlayerService.class) {
            return this.playlist.peekCurrentSong();
        }
    }

    public final SongInfo getCurrentSongInfo() {
        synchronized (lock) {
            return this.playlist.getCurrentSong();
        }
    }

    public final long getDuration() {
        return player != null ? player.getDuration() : 0L;
    }

    public final long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public final int getBufferPercent() {
        return player != null ? player.getBufferPercent() : 0;
    }

    /**
     * Clamps into [0, duration] before the int cast. Example: -500 becomes 0, and 90000 with a
     * 60000 duration becomes 60000.
     */
    public final long seekTo(long position) {
        DebugLog.d("QQPlayerService", "seek pos : " + position);

        if (player != null) {
            if (position < 0)
                position = 0;

            long totalTime = player.getDuration();
            if (position > totalTime)
                position = player.getDuration();

            return player.seekTo((int) position);
        } else {
            return 0;
        }
    }

    /**
     * Reports listening, stops the tick loop and the player, and broadcasts the duration read just
     * before stop() as the message. Removing the notification and arming the 60 s timer lets an
     * idle service end.
     */
    public final void stopPlayback() {
        DebugLog.d("QQPlayerService", "stop ");
        //记录收听时间
        recordListenTime(true);
        reportPlayStat();
        pauseTimeoutHandler.removeCallbacksAndMessages(null);
        long duration = player.getDuration();
        player.stop();
        sendBroadcastWithMsg(PlayerActions.BROADCAST_STATE_CHANGED, String.valueOf(duration));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            stopForeground(true);
        } else {
            notificationManager.cancel(123);
        }
        scheduleDelayStop();
    }

    /**
     * Each call clears any pending stop and posts one new message, so the minute restarts every
     * time.
     */
    private void scheduleDelayStop() {
        DebugLog.d("QQPlayerService", "setDelayStopTimer ");

        delayedStopHandler.removeCallbacksAndMessages(null);
        delayedStopHandler.sendMessageDelayed(delayedStopHandler.obtainMessage(), 1000 * 60);
    }

    public final boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Pauses at once with no fade; it also ends a fade-out that pause started.
     */
    public final void pauseLogic() {
        DebugLog.d("QQPlayerService", "pauseLogic ");
        //记录收听时间
        recordListenTime(true);
        reportPlayStat();
        pauseTimeoutHandler.removeCallbacksAndMessages(null);

        player.pause();
        sendBroadcastAction(PlayerActions.BROADCAST_STATE_CHANGED);
        showNotification(false, 0);
    }

    //歌曲播放过程中拔掉耳机
    public final void pauseOnNoisy() {
        // Pauses only in state 0; other states ignore a becoming-noisy event.
        DebugLog.d("QQPlayerService", "pauseWithBeComingNoisy ");

        synchronized (lock) {
            if (getPlayState() == 0) {
                pause();
            }
        }
    }

    /**
     * State 5 pauses at once. Otherwise the notification and beginPause apply first, then a
     * fade-out whose follow-up 0 calls pauseLogic when the volume bottoms out.
     */
    public final void pause() {
        DebugLog.d("QQPlayerService", "pause ");

        synchronized (lock) {
            if (getPlayState() == 5) {
                this.pauseLogic();
            } else {
                DebugLog.d("QQPlayerService", "pauseAndFadeOut");
                showNotification(false, 0);
                player.beginPause();
                sendBroadcastAction(PlayerActions.BROADCAST_STATE_CHANGED);
                this.startFadeOut(0);
            }
        }
    }

    private int fadeState = 0;// 淡入&淡出状态，0:关闭，1:淡出，2淡入
    /**
     * Volume level the fade steps pass to the player, kept in 0.0 to 1.0.
     */
    private float volume = 1.0f;
    /**
     * 实现淡入&淡出的handler 需自行处理UI
     */
    private Handler fadeHandler = new Handler() {
        // Each message rechecks fadeState, so reversing a fade makes pending steps of the old
        // direction drop out. Fade-in from 0.0 goes 0.15, 0.30 up to 0.90, then 1.0, about 600 ms.
        // Fade-out from 1.0 goes 0.85 down to 0.10, then runs the follow-up from arg1: 0 pause, -1
        // previous, 1 next, 2 play current.
        @Override
        public final void handleMessage(final Message mes) {
            synchronized (lock) {
                switch (mes.what) {
                case 11:// 淡入
                    if (fadeState != 2) {
                        break;
                    }
                    if (volume < 0.0f) {
                        volume = 0.0f;
                    }
                    if (volume < 0.85f) {
                        volume += 0.15f;
                        player.setVolume(volume);
                        fadeHandler.sendEmptyMessageDelayed(11, 100);
                        break;
                    }
                    if (fadeState != 2) {
                        break;
                    }
                    volume = 1.0f;
                    player.setVolume(volume);
                    fadeState = 0;
                    break;
                case 12:// 淡出
                    if (fadeState != 1) {
                        break;
                    }
                    if (volume > 1.0f) {
                        volume = 1.0f;
                    }
                    if (volume > 0.15f) {
                        volume -= 0.15f;
                        player.setVolume(volume);
                        Message msg = Message.obtain();
                        msg.what = mes.what;
                        msg.arg1 = mes.arg1;
                        fadeHandler.sendMessageDelayed(msg, 100);
                        break;
                    }
                    if (fadeState != 1) {
                        break;
                    }
                    volume = 1.0f;
                    // Only the volume field is reset here; the player keeps its last faded level
                    // until something sets it again.
                    if (mes.arg1 == 0) {
                        pauseLogic();
                    } else if (mes.arg1 == -1) {
                        nextLogic(true);
                    } else if (mes.arg1 == 1) {
                        nextLogic(false);
                    } else if (mes.arg1 == 2) {
                        playLogic();
                    }

                    fadeState = 0;
                    break;
                default:
                    break;
                }
            }
        }
    };

    /**
     * 开始淡出
     * @param followUp 音量减小到下限后需要跟随的播放逻辑
     */
    private void startFadeOut(final int followUp) {
        DebugLog.d("QQPlayerService", "startFadeOut");
        switch (fadeState) {
        case 0:
            volume = 1.0f;
            player.setVolume(volume);
            fadeState = 1;
            Message msg = fadeHandler.obtainMessage(12);
            msg.arg1 = followUp;
            fadeHandler.sendMessage(msg);
            break;
        case 2:
            fadeState = 1;
            Message message = fadeHandler.obtainMessage(12);
            message.arg1 = followUp;
            fadeHandler.sendMessage(message);
            break;
        default:
            break;
        }
    }

    /**
     * 开始淡入
     */
    private void startFadeIn() {
        DebugLog.d("QQPlayerService", "startFadeIn");
        switch (fadeState) {
        case 0:
            volume = 0.0f;
            player.setVolume(volume);
            fadeState = 2;
            fadeHandler.sendEmptyMessage(11);
            break;
        case 1:
            fadeState = 2;
            fadeHandler.sendEmptyMessage(11);
            break;
        default:
            break;
        }
    }

    /**
     * A call within 500 ms of the last accepted jump does nothing. Example: taps at 0 ms and 200
     * ms give one jump; a tap at 600 ms is accepted.
     */
    private void nextLogic(final boolean pre) {
        DebugLog.d("QQPlayerService", "nextLogic pre : " + pre);

        if (nextAllowed) {
            nextAllowed = false;
            nextSafeHandler.sendEmptyMessageDelayed(0, 500);
            DebugLog.d("QQPlayerService", "nextWithSafe pre : " + pre);

            if (pre) {
                playlist.moveToPrevious();
            } else {
                playlist.moveToNext(false);
            }

            if (playlist.hasCurrentSong()){
                playLogic();
            } else {
                playListEnd();
            }
        }
    }

    private void sendBroadcastAction(String action) {
        DebugLog.d("QQPlayerService", "sendBroadcast what : " + action);

        this.sendBroadcastWithMsg(action, null);
    }

    private void sendBroadcastWithMsg(String action, String msg) {
        DebugLog.d("QQPlayerService", "sendBroadcast msg what : " + action);

        this.sendBroadcastWithExtras(action, msg, null);
    }

    /**
     * Every broadcast carries the play state and, when set, the current song and message. A
     * caller's bundle receives these keys directly, not a copy.
     */
    private void sendBroadcastWithExtras(String action, String msg, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        Intent intent = new Intent(action);
        if (this.playlist.hasCurrentSong()) {
            bundle.putParcelable(PlayerActions.EXTRA_SONG, this.playlist.getCurrentSong());
        }

        bundle.putInt(PlayerActions.EXTRA_STATE, this.getPlayState());
        if (msg != null) {
            bundle.putString(PlayerActions.EXTRA_MESSAGE, msg);
        }

        intent.putExtras(bundle);

        sendBroadcast(intent);
    }

    private void requestAudioFocus() {
        DebugLog.d("QQPlayerService", "reuqestAudioFocus");
        if (audioFocusHelper != null)
            audioFocusHelper.requestFocus();
    }

    /**
     * Period = now - lastUpdateTime. Forced calls always report and restart the interval; tick
     * calls report only at 5000 ms or more. Example: last 1,000,000, now 1,010,004 gives 10,004,
     * which is reported. With no song or player, media id 0 is sent.
     */
    private void recordListenTime(boolean isForseRecord) {
        long curentTime = System.currentTimeMillis();
        long lastTime = QQPlayerService.lastUpdateTime;
        try {
            long peroidTime = curentTime - lastTime;
            if (isForseRecord) {
                SongInfo currentSongInfo = getCurrentSongSafe();
                if (currentSongInfo != null && player != null) {
                    long mediaId = currentSongInfo.getMediaId();
                    currentSongInfo.getChapterId();
                    reportPlayStatistics(mediaId, peroidTime, currentSongInfo.statParam);
                } else {
                    reportPlayStatistics(0, peroidTime, currentSongInfo != null ? currentSongInfo.statParam : null);
                }
                QQPlayerService.lastUpdateTime = System.currentTimeMillis();
            } else {
                if (peroidTime >= 5000) {
                    SongInfo currentSongInfo = getCurrentSongSafe();
                    if (currentSongInfo != null && player != null) {
                        long mediaId = currentSongInfo.getMediaId();
                        currentSongInfo.getChapterId();
                        reportPlayStatistics(mediaId, peroidTime, currentSongInfo.statParam);
                    } else {
                        reportPlayStatistics(0, peroidTime, currentSongInfo != null ? currentSongInfo.statParam : null);
                    }
                    QQPlayerService.lastUpdateTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            DebugLog.d("Error", e.getMessage());
        }
    }

    /**
     * Sends a type 109 event with the media id (negative becomes 0), the chapter id and the
     * position in whole seconds; for example 125400 ms becomes 125.
     */
    private void reportPlayStat() {
        SongInfo currentSongInfo = getCurrentSongSafe();
        if (currentSongInfo != null && player != null) {
            try {
                long mediaId = currentSongInfo.getMediaId();
                long chapterId = currentSongInfo.getChapterId();
                long position = player.getCurrentPosition() / 1000;

                mediaId = mediaId > 0 ? mediaId : 0;
                StatisticsManager.Node node = new StatisticsManager.Node();
                node.setKV("mediaId", mediaId)
                        .setKV("chapterId", chapterId).setKV("listenTimeIndex", position).setType(109);
                StatisticsManager.getInstance().commit(node);
            } catch (Exception e) {
                DebugLog.d("Error", e.getMessage());
            }
        }
    }

    /**
     * Sends a type 108 event; a period of 0 or less is sent as 1000 ms, a negative media id as 0,
     * and the string argument is the song's stat parameter.
     */
    private static void reportPlayStatistics(long mediaId, long time, String book_path) {
        time = (time <= 0) ? 1000 : time;
        mediaId = (mediaId < 0) ? 0 : mediaId;

        StatisticsManager.Node node = new StatisticsManager.Node();
        node.setKV("mediaId", mediaId).setKV("audioTime", time).setStatParamString(book_path)
                .setType(108);
        StatisticsManager.getInstance().commit(node);
    }
}
