/*
 * A bound service that plays a list of audio book chapters through a single AudioPlayer. Control
 * comes in three ways: the binder stub, the control receiver (notification buttons and exit), and
 * start intents. All three lead into the same private methods. Those methods move the PlayQueue
 * under the shared lock, then start, pause, resume or stop the player, manage audio focus, refresh
 * the notification and announce each change with local broadcasts. Player callbacks arrive through
 * notifyEvent and are re-posted to the main thread, where a completed chapter advances the queue
 * and errors become broadcasts. Listening time is measured from each start or resume to the next
 * pause, stop or chapter switch, then handed to a background reporter.
 */
package com.qq.reader.audiobook.player.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.audio.download.MusicActions;
import app.audio.player.local.PlayQueue;
import app.audio.player.local.SleepTimer;
import app.config.switches.SwitchConfig;

import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.bookhandle.audiobook.reportTime.ListenBookTimeManager;
import com.qq.reader.bookhandle.download.audio.BroadcastAction;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import reader.audiobook.listentime.AudioTimeReporter;
import reader.audiobook.listentime.db.ReportInfo;

/**
 * The audio book player service. It keeps the play list (PlayQueue) and one AudioPlayer for the
 * current chapter, is controlled through IQQPlayerService and reports its state to the app with
 * local MusicActions broadcasts. Player states: 0 playing, 1 paused, 2 stopped, 3 idle,
 * 4 preparing, 5 buffering, 6 pausing.
 */
public class QQPlayerService extends Service implements PlayerListener {
    private static final String TAG = "QQPlayerService";
    private static final String CHANNEL_ID = "audio_player";

    /**
     * Held around the queue moves and reads in the binder and control paths, so a change of
     * selection and the read of the current song do not interleave across threads.
     */
    private final Object lock = new Object();
    private final PlayQueue playQueue = new PlayQueue();
    /**
     * Created once in onCreate and reused for every chapter: playCurrent reloads it with initPlay
     * instead of creating a new player.
     */
    private AudioPlayer player;
    private AudioFocusHelper audioFocusHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String bookName;
    /**
     * Starts at -1 so the setPlayMode(12) call in onCreate is never skipped by the equality check
     * in setPlayMode.
     */
    private int playMode = -1;
    /**
     * Kept here so playCurrent can reapply it after each initPlay, which keeps the chosen speed
     * from chapter to chapter.
     */
    private float playSpeed = 1.0f;
    /**
     * True while startForeground is in effect. showNotification(false) uses it to call
     * stopForeground only once, and onStartCommand uses it to know a notification is already
     * shown.
     */
    private boolean foreground = false;
    /** The episode being listened to and since when (0: not listening), for the listen-time report. */
    private SongInfo listenSong;
    /**
     * Epoch milliseconds when the current listening interval opened; 0 means no interval is open,
     * and recordListening then does nothing.
     */
    private long listenSince;

    /**
     * Each call is forwarded to the service's own control methods. The getters return 0 when there
     * is no player.
     */
    private final IQQPlayerService.Stub binder = new IQQPlayerService.Stub() {
        @Override
        public int getPlayState() {
            return QQPlayerService.this.getPlayState();
        }

        @Override
        public void prev() {
            playNext(true);
        }

        @Override
        public void next() {
            playNext(false);
        }

        @Override
        public void play() {
            playCurrent();
        }

        @Override
        public void pause() {
            pausePlayback();
        }

        @Override
        public void resume() {
            resumePlayback();
        }

        @Override
        public void stop() {
            stopPlayback();
        }

        @Override
        public void exit() {
            exitService();
        }

        @Override
        public SongInfo getCurrent() {
            synchronized (lock) {
                return playQueue.getCurrentSong();
            }
        }

        @Override
        public long getDuration() {
            return player != null ? player.getDuration() : 0L;
        }

        @Override
        public long getCurrTime() {
            return player != null ? player.getCurrTime() : 0L;
        }

        @Override
        public void seek(long msec) {
            seekTo(msec);
        }

        @Override
        public int getCurPos() {
            synchronized (lock) {
                return playQueue.getActualIndex();
            }
        }

        @Override
        public void playPos(int pos) {
            playAt(pos);
        }

        @Override
        public void setPlayPos(int pos) {
            synchronized (lock) {
                playQueue.selectIndex(pos);
            }
            // Only moves the selection without starting playback; the meta broadcast lets screens
            // show the newly selected chapter.
            sendLocalBroadcast(MusicActions.metaChangedAction, null);
        }

        @Override
        public int size() {
            return playQueue.getSize();
        }

        @Override
        public boolean isPlayingOnTheSurface() {
            return QQPlayerService.this.isPlayingOnTheSurface();
        }

        @Override
        public void setPlayMode(int mode) {
            QQPlayerService.this.setPlayMode(mode);
        }

        @Override
        public SongInfo[] getList() {
            synchronized (lock) {
                SongInfo[] songs = playQueue.getSongs();
                if (songs == null) {
                    return null;
                }
                // Copies only the first getSize() entries into a new array, so the caller gets an
                // array sized to the list and not the queue's own array.
                SongInfo[] list = new SongInfo[playQueue.getSize()];
                System.arraycopy(songs, 0, list, 0, list.length);
                return list;
            }
        }

        @Override
        public void setList(SongInfo[] list, Bundle config) {
            setSongList(list, config);
        }

        @Override
        public long getTotalLength() {
            return player != null ? player.getTotalLen() : 0L;
        }

        @Override
        public long getBufferLength() {
            return player != null ? player.getBufferLen() : 0L;
        }

        @Override
        public void becomingnoisy() {
            // headphones unplugged: pause, never resume by itself
            if (isPlayingOnTheSurface()) {
                pausePlayback();
            }
        }

        @Override
        public void changePlayerSpeed(float speed) {
            // The speed is stored even when there is no player, so the next playCurrent applies
            // it.
            playSpeed = speed;
            if (player != null) {
                player.setPlaySpeed(speed);
            }
        }

        @Override
        public long getSeekBarPos() {
            // Reports the same position as getCurrTime.
            return player != null ? player.getCurrTime() : 0L;
        }
    };

    /** notification buttons and the app's exit broadcast */
    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // A cmdAction intent carries its command as a string extra. commandToAction turns it
            // into the matching action, so both forms are handled by processAction, and an unknown
            // command matches nothing there.
            if (MusicActions.cmdAction.equals(action)) {
                action = commandToAction(intent.getStringExtra(MusicActions.cmdNameKey));
            }
            processAction(action);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        player = new AudioPlayer(this);
        audioFocusHelper = new AudioFocusHelper(getApplicationContext(), binder);
        // Mode 12 (in order, stop at the end) is the default. Because playMode starts at -1, this
        // call always sets the queue flags.
        setPlayMode(12);
        // listen time stored while offline goes to the server when the network returns
        ListenBookTimeManager.getInstance().registerReportReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicActions.togglePauseAction);
        filter.addAction(MusicActions.previousAction);
        filter.addAction(MusicActions.nextAction);
        filter.addAction(MusicActions.pauseAction);
        filter.addAction(MusicActions.exitAction);
        filter.addAction(MusicActions.cmdAction);
        filter.addAction(BroadcastAction.ACTION_SERVICE_EXIT);
        // This is a system receiver, not a LocalBroadcastManager one, because the notification's
        // PendingIntent broadcasts are delivered by the system.
        registerReceiver(controlReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only a non-empty name replaces bookName, so a start without the extra keeps the
            // title shown before.
            String name = intent.getStringExtra("play_book_name");
            if (!TextUtils.isEmpty(name)) {
                bookName = name;
                // the player binds and plays as soon as it is connected, which may be before this start: name the book
                // in the notification already shown
                if (foreground) {
                    showNotification(true);
                }
            }
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // An action on a start intent goes through the same dispatch as the notification
                // broadcasts.
                processAction(action);
            }
        }
        // Not sticky: if the system kills the service, it is not recreated, and playback does not
        // come back by itself.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // nothing playing and nobody bound: the service is no longer needed
        if (!isPlayingOnTheSurface()) {
            stopSelf();
        }
        // Returning true asks the system to call onRebind when a client binds again.
        return true;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Both unregister calls share one try block. If the first throws, the second is skipped
        // and the error is only logged; shutdown goes on either way.
        try {
            unregisterReceiver(controlReceiver);
            ListenBookTimeManager.getInstance().unregisterReportReceiver();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        if (player != null) {
            player.close();
        }
        audioFocusHelper.abandonFocus();
        hideNotification();
        // Sent last, after the player, focus and notification are released, so the app hears of
        // the stop once everything is torn down.
        sendLocalBroadcast(MusicActions.serviceStopAction, null);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- control

    private void processAction(String action) {
        // A toggle pauses whenever isPlayingOnTheSurface is true, including state 6 (pausing). It
        // resumes in place only from state 1 (paused). From stopped or idle it restarts the
        // current song through playCurrent.
        if (MusicActions.togglePauseAction.equals(action)) {
            if (isPlayingOnTheSurface()) {
                pausePlayback();
            } else if (getPlayState() == 1) {
                resumePlayback();
            } else {
                playCurrent();
            }
        } else if (MusicActions.pauseAction.equals(action)) {
            pausePlayback();
        } else if (MusicActions.previousAction.equals(action)) {
            playNext(true);
        } else if (MusicActions.nextAction.equals(action)) {
            playNext(false);
        } else if (MusicActions.exitAction.equals(action) || BroadcastAction.ACTION_SERVICE_EXIT.equals(action)) {
            exitService();
        }
    }

    private static String commandToAction(String cmd) {
        if (MusicActions.cmdTogglePauseKey.equals(cmd)) {
            return MusicActions.togglePauseAction;
        } else if (MusicActions.cmdPauseKey.equals(cmd)) {
            return MusicActions.pauseAction;
        } else if (MusicActions.cmdPreviousKey.equals(cmd)) {
            return MusicActions.previousAction;
        } else if (MusicActions.cmdNextKey.equals(cmd)) {
            return MusicActions.nextAction;
        } else if (MusicActions.cmdStopKey.equals(cmd)) {
            return MusicActions.exitAction;
        }
        return cmd;
    }

    private int getPlayState() {
        // Without a player, the state reads as 3 (idle).
        return player != null ? player.getPlayState() : 3;
    }

    /** playing, or about to play again (preparing, buffering, briefly paused) */
    private boolean isPlayingOnTheSurface() {
        if (player == null) {
            return false;
        }
        int state = player.getPlayState();
        // For example, state 5 (buffering) with isPlaying false still returns true, so onUnbind
        // keeps the service alive and becomingnoisy still pauses.
        return player.isPlaying() || state == 4 || state == 5 || state == 6;
    }

    private void setSongList(SongInfo[] list, Bundle config) {
        synchronized (lock) {
            // setSongs reports whether playback must stop. That result, or a null list, stops the
            // player. The two broadcasts go out after the lock is released.
            boolean needPause = playQueue.setSongs(list);
            if (needPause || list == null) {
                stopPlayback();
            }
        }
        sendLocalBroadcast(MusicActions.playlistChangedAction, null);
        sendLocalBroadcast(MusicActions.metaChangedAction, null);
    }

    private void setPlayMode(int mode) {
        // A repeated mode returns at once. An unknown mode such as 99 is still stored in playMode
        // but changes no queue flag.
        if (playMode == mode) {
            return;
        }
        playMode = mode;
        synchronized (lock) {
            switch (mode) {
                case 10: // list loop
                    playQueue.setSingleLoop(false);
                    playQueue.setLoop(true);
                    playQueue.setShuffle(false);
                    break;
                case 11: // shuffle loop
                    playQueue.setSingleLoop(false);
                    playQueue.setLoop(true);
                    playQueue.setShuffle(true);
                    break;
                case 12: // in order, stop at the end
                    playQueue.setSingleLoop(false);
                    playQueue.setLoop(false);
                    playQueue.setShuffle(false);
                    break;
                case 13: // shuffle, stop at the end
                    playQueue.setSingleLoop(false);
                    playQueue.setLoop(false);
                    playQueue.setShuffle(true);
                    break;
                case 14: // only the current chapter
                    playQueue.setShuffle(false);
                    playQueue.setLoop(false);
                    playQueue.setSingleLoop(true);
                    break;
                case 15: // only the current chapter, shuffled list
                    playQueue.setLoop(false);
                    playQueue.setShuffle(true);
                    playQueue.setSingleLoop(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void playAt(int index) {
        synchronized (lock) {
            // The selection is made under the lock; playCurrent then reads the current song again
            // under the same lock.
            playQueue.selectIndex(index);
        }
        playCurrent();
    }

    /**
     * Records the time listened to the episode since it started or resumed: reported at once when online, else kept
     * in the local table until the network comes back (ListenBookTimeManager).
     */
    private void recordListening() {
        // No open interval means nothing to report. This also keeps a pause followed by a stop
        // from recording twice.
        if (listenSince <= 0 || listenSong == null) {
            return;
        }
        // The duration is in milliseconds: an interval opened at 1,000,000 and closed at 1,090,000
        // records 90,000.
        ReportInfo info = new ReportInfo(listenSong.getBookId(), listenSong.getChapterId(), System.currentTimeMillis() - listenSince, 0, 0);
        // Cleared before the thread starts, so the same interval cannot be handed off twice.
        listenSince = 0;
        // the local table is a Room database, which refuses the main thread
        new Thread(() -> AudioTimeReporter.reportOrSaveLocally(info), "listen-time-record").start();
    }

    private void playNext(boolean previous) {
        synchronized (lock) {
            if (previous) {
                playQueue.movePrevious();
            } else {
                playQueue.moveNext(false);
            }
        }
        // No current song after the move means the end of the list, as in mode 12 after the last
        // chapter; playListEnd then stops and reports completion.
        if (playQueue.getCurrentSong() != null) {
            playCurrent();
        } else {
            playListEnd();
        }
    }

    /** loads the current song of the list and starts it */
    private void playCurrent() {
        // Closes the previous chapter's interval before the queue's current song is loaded.
        recordListening();
        SongInfo song;
        synchronized (lock) {
            song = playQueue.getCurrentSong();
        }
        if (song == null) {
            Log.i(TAG, "playCurrent no song");
            return;
        }
        // A refused focus request is only logged; playback is still attempted.
        if (!audioFocusHelper.requestFocus()) {
            Log.i(TAG, "playCurrent no audio focus");
        }
        boolean prepared = player.initPlay(getApplicationContext(), song, 0);
        Log.i(TAG, "playCurrent " + song.getSongName() + " prepared = " + prepared);
        // If initPlay fails, no listening interval opens. The notification and broadcasts below
        // still go out with playing set to true.
        if (prepared) {
            player.play(true);
            // Applied after play so that every newly loaded chapter keeps the chosen speed.
            player.setPlaySpeed(playSpeed);
            listenSong = song;
            listenSince = System.currentTimeMillis();
        }
        showNotification(true);
        sendLocalBroadcast(MusicActions.metaChangedAction, null);
        sendLocalBroadcast(MusicActions.playStateChangedAction, null);
    }

    private void pausePlayback() {
        recordListening();
        if (player != null) {
            player.pause();
        }
        // Paused leaves the foreground state but keeps a notification the user can swipe away.
        showNotification(false);
        sendLocalBroadcast(MusicActions.playStateChangedAction, null);
    }

    private void resumePlayback() {
        if (player == null) {
            return;
        }
        audioFocusHelper.requestFocus();
        // A player still in state 6 (pausing) is handled with shutDownPausing instead of resume.
        if (player.getPlayState() == 6) {
            player.shutDownPausing();
        } else {
            player.resume();
        }
        // Reopens the interval only when playCurrent has set a song; otherwise it stays closed at
        // 0.
        listenSince = listenSong == null ? 0 : System.currentTimeMillis();
        showNotification(true);
        sendLocalBroadcast(MusicActions.playStateChangedAction, null);
    }

    private void stopPlayback() {
        recordListening();
        if (player != null) {
            player.stop();
        }
        // Unlike pause, a stop gives up audio focus and removes the notification entirely.
        audioFocusHelper.abandonFocus();
        hideNotification();
        sendLocalBroadcast(MusicActions.playStateChangedAction, null);
    }

    private long seekTo(long msec) {
        if (player == null) {
            return 0;
        }
        // Clamping the target: -500 becomes 0; with a duration of 60,000, a target of 75,000
        // becomes 60,000; with a duration of 0, there is no upper bound.
        long position = Math.max(0, msec);
        long duration = player.getDuration();
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return player.seek((int) position);
    }

    /** the end of the list: stop and tell the app */
    private void playListEnd() {
        stopPlayback();
        // Sent after the stop, so receivers see the stopped state when they hear of the
        // completion.
        sendLocalBroadcast(MusicActions.playbackCompleteAction, null);
    }

    private void exitService() {
        Log.i(TAG, "exit");
        stopPlayback();
        if (player != null) {
            player.close();
        }
        // The exit broadcast tells the app before stopSelf starts the onDestroy teardown.
        sendLocalBroadcast(MusicActions.exitAction, null);
        stopSelf();
    }

    // ---------------------------------------------------------------- player events

    @Override
    public void notifyEvent(final int event, final int code, final Object extra) {
        // Posting to the main looper runs every handlePlayerEvent on the main thread in arrival
        // order, whatever thread the player calls from.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handlePlayerEvent(event, code, extra);
            }
        });
    }

    private void handlePlayerEvent(int event, int code, Object extra) {
        Log.i(TAG, "player event = " + event + " code = " + code);
        switch (event) {
            case 1: // chapter played to the end
                // With the sleep timer enabled, playCompletionAction is broadcast before the queue
                // moves on.
                if (SleepTimer.getInstance().isEnabled()) {
                    sendLocalBroadcast(MusicActions.playCompletionAction, null);
                }
                // Completion always moves forward with moveNext(false); at the end of the list,
                // playNext calls playListEnd.
                playNext(false);
                break;
            case 2: // error
                onPlayError(code, extra);
                break;
            case 4: // state or progress changed
                sendLocalBroadcast(MusicActions.playStateChangedAction, null);
                break;
            case 12: // playback started
                showNotification(true);
                sendLocalBroadcast(MusicActions.startPlayAction, null);
                break;
            default:
                break;
        }
    }

    private void onPlayError(int code, Object extra) {
        // Extras are passed on only when the player supplies a Bundle; otherwise the broadcasts
        // carry none.
        Bundle extras = extra instanceof Bundle ? (Bundle) extra : null;
        switch (code) {
            case 1: // no network
                // Apart from code 2, which stops the player, the listed errors leave the player
                // alone. They only switch the notification to paused (leaving the foreground) and
                // broadcast the cause.
                showNotification(false);
                sendLocalBroadcast(MusicActions.netErrorAction, null);
                break;
            case 2: // bad file
                stopPlayback();
                break;
            case 3: // chapter not free / not bought
                showNotification(false);
                sendLocalBroadcast(MusicActions.authorizeFailedAction, extras);
                break;
            case 4: // mobile network while only wifi play is allowed
                showNotification(false);
                // The wifi switch key itself is used as the broadcast action.
                sendLocalBroadcast(SwitchConfig.netSwitchKey, null);
                break;
            case 5: // login needed
                showNotification(false);
                sendLocalBroadcast(MusicActions.authorizeNeedLoginAction, extras);
                break;
            case 6: // server error
                showNotification(false);
                sendLocalBroadcast(MusicActions.serverErrorAction, extras);
                break;
            // Codes not listed skip to the next chapter.
            default:
                playNext(false);
                break;
        }
    }

    /**
     * Local broadcasts reach only receivers registered with LocalBroadcastManager in this app's
     * process.
     */
    private void sendLocalBroadcast(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // ---------------------------------------------------------------- notification

    private PendingIntent commandIntent(String action, int requestCode) {
        Intent intent = new Intent(action);
        // Setting the package makes the broadcast reach only this app, where controlReceiver picks
        // it up.
        intent.setPackage(getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, the PendingIntent is marked immutable; FLAG_UPDATE_CURRENT refreshes
            // an existing one with the same request code.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(this, requestCode, intent, flags);
    }

    private void showNotification(boolean playing) {
        // With no current song, no notification is built or updated.
        SongInfo song = playQueue.getCurrentSong();
        if (song == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created once on O and later, with low importance so updates make no
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, AudioBookPlayActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The text is bookName, which stays null until a start intent supplies it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(song.getSongName())
                .setContentText(bookName)
                .setOngoing(playing)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
                .addAction(0, "prev", commandIntent(MusicActions.previousAction, 1))
                .addAction(0, playing ? "pause" : "play", commandIntent(MusicActions.togglePauseAction, 2))
                .addAction(0, "next", commandIntent(MusicActions.nextAction, 3))
                .setDeleteIntent(commandIntent(MusicActions.exitAction, 4));
        Notification notification = builder.build();
        // Playing calls startForeground with the fixed ID, replacing any earlier notification.
        // Paused drops the foreground with stopForeground(false), so the notification stays, then
        // updates it in place with notify under the same ID.
        if (playing) {
            startForeground(NotificationType.NOTIFICATION_PLAYER_ID, notification);
            foreground = true;
        } else {
            if (foreground) {
                stopForeground(false);
                foreground = false;
            }
            if (nm != null) {
                nm.notify(NotificationType.NOTIFICATION_PLAYER_ID, notification);
            }
        }
    }

    private void hideNotification() {
        // stopForeground(true) removes the notification while in the foreground; cancel removes it
        // when it was only posted with notify.
        stopForeground(true);
        foreground = false;
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NotificationType.NOTIFICATION_PLAYER_ID);
        }
    }
}
