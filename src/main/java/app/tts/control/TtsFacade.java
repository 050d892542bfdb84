/*
 * Keeps one process-wide facade over a text-to-speech player and the sentence queue that feeds it.
 * It passes playback commands and settings to the player and turns the player's callbacks into
 * messages on a Handler the caller supplies. A caller gets the facade from getInstance, calls init
 * with a Context to build the player, queue and system-control helper, sets a Handler to receive
 * events, and calls requestFocusAndPlay to start. Audio focus changes act on the player through
 * the same stopPlayer and pausePlayer calls the public methods use. release undoes init, and init
 * runs it first, so init can be called again safely.
 */
package app.tts.control;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qq.reader.plugin.tts.state.TtsBufferDataState;
import com.qq.reader.plugin.tts.state.TtsPlayState;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.plugin.tts.model.TtsVoice;
import com.tencent.baiduttsplugin.TTSMainBDPlayerDelegate;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * Implements PlayerCallback, so the player built in init reports its events back to this object.
 */
public class TtsFacade implements PlayerCallback {

    public ITtsPlayer player;
    public SentenceQueue dataSource;
    /**
     * Created lazily by getInstance; lock guards only that creation.
     */
    public static TtsFacade instance;
    public static final Object lock = new Object();
    /**
     * Every callback and postStateChange is dropped while this is null, so events before
     * setHandler or after release reach no one.
     */
    public Handler handler;
    public AudioManager audioManager;
    /**
     * Set when a transient focus loss stops playback, and cleared by the next focus gain that acts
     * on it.
     */
    public boolean resumeOnFocusGain = false;
    public TtsSysControlHelper sysControlHelper;

    /**
     * Registered by requestFocusAndPlay and abandoned in release.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // On platforms before FROYO the listener returns without handling any change.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                return;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:

                    // Each branch logs its exception instead of letting it escape the framework
                    // callback.
                    try {
                        // Acts only when there is no player or its current state object is neither
                        // TtsPlayState nor TtsBufferDataState, and only if a transient loss had
                        // stopped playback.
                        if (player == null
                                || (!(player.getCurState() instanceof TtsPlayState) && !(player.getCurState() instanceof TtsBufferDataState))) {
                            if (resumeOnFocusGain) {
                                pausePlayer();
                                resumeOnFocusGain = false;
                            }
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace("TtsFacade", e, null, null);
                    }
                    break;
                // Both transient losses are handled alike: if isPlaying reports state 2 or 4, the
                // flag is remembered and the player is stopped.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    try {
                        if (TtsFacade.this.isPlaying()) {
                            resumeOnFocusGain = true;
                            TtsFacade.this.stopPlayer();
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace("TtsFacade", e, null, null);
                    }
                    break;
                // A permanent loss does not touch the player here; it is forwarded as message
                // 200009 through onFocusLost.
                case AudioManager.AUDIOFOCUS_LOSS:

                    try {
                        onFocusLost();
                    } catch (Exception e) {
                        Log.printErrStackTrace("TtsFacade", e, null, null);
                    }
                    break;
            }
        }

    };


    /**
     * Calling release first means a second init tears down the earlier player, queue and helper
     * and abandons focus before building new ones.
     */
    public void init(Context context) {
        release();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The player receives the application context, not the passed Context.
        player = new TTSMainBDPlayerDelegate(context.getApplicationContext(), this);
        dataSource = new SentenceQueueImpl();
        // The queue is given to the player and the player becomes the queue's listener, linking
        // the two in both directions.
        player.setDataSource(dataSource);
        dataSource.setListener(player);
        sysControlHelper = new TtsSysControlHelper();
        sysControlHelper.start();
    }

    /**
     * Checks for null once without the lock and again inside it, so two threads racing on the
     * first call still create one instance.
     */
    public static TtsFacade getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TtsFacade();
                }
            }
        }
        return instance;
    }

    @Override
    public void onHolderChanged(TtsInputHolder holder) {
        if (handler != null) {
            // Message 200004 carries the holder as its obj; 200003 and 200007 below do the same.
            handler.obtainMessage(200004, holder).sendToTarget();
        }
    }

    public void setDataProducer(SentenceProducerBase producer) {
        player.setDataProducer(producer);
    }

    public boolean setVoice(String voiceId) {
        if (player != null) {
            return player.setVoice(voiceId);
        }
        return false;
    }

    /**
     * Posts 200012 with 3 even when there is no player or it was already stopped, since
     * postStateChange does not depend on what stopPlayer did.
     */
    public void stop() {
        stopPlayer();
        postStateChange(3);
    }

    public void pause() {
        pausePlayer();
        postStateChange(4);
    }


    /**
     * Returns 1 when there is no player, the value isActive treats as inactive.
     */
    public int getState() {
        if (player == null) {
            return 1;
        }
        return player.getState();
    }

    /**
     * With no player this returns a new LiveData holding 1 on each call, not tied to any later
     * player, so observers must fetch again after init.
     */
    public LiveData<Integer> getStateLiveData2(){
        if (player==null){
            Log.i("TtsFacade","getStateLiveData()... mainPlayer is null");
            MutableLiveData<Integer> m= new MutableLiveData<>();
            m.setValue(1);
            return m;
        }
        return player.getStateLiveData();
    }

    public List<TtsVoice> getVoices() {
        if (player != null) {
            return player.getVoices();
        }
        // Returns null, not an empty list, when there is no player.
        return null;
    }

    @Override
    public void onBufferEmpty() {
        if (handler != null) {
            handler.sendEmptyMessage(200006);
        }
    }

    @Override
    public void onPlayCompleted() {
        if (handler != null) {
            handler.sendEmptyMessage(200008);
        }
    }

    /**
     * With no player both getState calls return 1, so this is false.
     */
    public boolean isPlaying() {
        return getState() == 2
                || getState() == 4;
    }

    public boolean isActive() {
        return getState() != 1;
    }

    public void stopPlayer() {
        // Skips the change when the state is already 3.
        if (player != null && getState() != 3) {
            player.changeState(3);
        }
    }

    /**
     * markReleasing runs first so the player is moved to state 5 while it still exists; then queue
     * and player are destroyed and nulled, events are cut off, the helper is stopped and focus
     * abandoned.
     */
    public void release() {
        markReleasing();
        if (dataSource != null) {
            dataSource.release();
            dataSource = null;
        }
        if (player != null) {
            player.destory();
            player = null;
        }
        clearHandler();
        if (sysControlHelper != null) {
            sysControlHelper.stop();
            sysControlHelper = null;
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    public boolean setSpeechMixMode(int mode) {
        if (player != null) {
            return player.onSpeechMixModeChanged(mode);
        }
        return false;
    }


    public void clearHandler() {
        handler = null;
    }

    @Override
    public void onStateChanged(int newState) {
        if (handler != null) {
            handler.obtainMessage(200001, newState, 0).sendToTarget();
        }
    }

    @Override
    public void onHolderReady(final TtsInputHolder ih) {
        if (handler != null) {
            handler.obtainMessage(200003, ih).sendToTarget();
        }
    }

    @Override
    public void onHolderPrepared(final TtsInputHolder ih) {
        if (handler != null) {
            handler.obtainMessage(200007, ih).sendToTarget();
        }
    }

    public void repeat() {
        if (player != null) {
            player.repeat();
        }
    }

    public void pausePlayer() {
        // Changes the player to state 4 only when isPlaying is false, that is when the state is
        // neither 2 nor 4.
        if (player != null && !isPlaying()) {
            player.changeState(4);
        }
    }

    /**
     * Needs init to have run: audioManager and player are not checked for null here.
     */
    public void requestFocusAndPlay() {
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
        player.changeState(2);
        } else {
            // A refused request is reported as message 200009, the same as a permanent focus loss.
            onFocusLost();
        }
    }

    public final void markReleasing() {
        if (player != null) {
            player.changeState(5);
        }
    }

    public boolean setSpeed(int speed) {
        if (player != null) {
            return player.setSpeed(speed);
        }
        return false;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Message 200012 carries states asked for by stop and pause, while 200001 in onStateChanged
     * carries states reported by the player.
     */
    public void postStateChange(int newState) {
        if (handler != null) {
            handler.obtainMessage(200012, newState, 0).sendToTarget();
        }
    }

    @Override
    public void onFocusLost() {
        if (handler!=null){
            handler.sendEmptyMessage(200009);
        }
    }


}
