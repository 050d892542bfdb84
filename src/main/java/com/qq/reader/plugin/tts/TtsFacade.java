package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.TtsVoice;

import java.util.List;

/**
 * The read-aloud facade under the plug-in's older names. There is one read-aloud engine: every call
 * goes to {@link app.tts.control.TtsFacade}.
 */
public class TtsFacade {

    private static final TtsFacade sInstance = new TtsFacade();

    private TtsFacade() {
    }

    public static TtsFacade myFacade() {
        return sInstance;
    }

    public static TtsFacade getInstance() {
        return sInstance;
    }

    private static app.tts.control.TtsFacade engine() {
        return app.tts.control.TtsFacade.getInstance();
    }

    public boolean isPlaying() {
        return engine().isPlaying();
    }

    public boolean isActive() {
        return engine().isActive();
    }

    public void stop() {
        engine().stop();
    }

    /** Pauses the player without a state post (used before changing voice or speed). */
    public void pause() {
        engine().stopPlayer();
    }

    /** Starts playing again (asks for audio focus first). */
    public void resume() {
        engine().requestFocusAndPlay();
    }

    public void repeat() {
        engine().repeat();
    }

    public boolean changeVoice(String voiceName) {
        return engine().setVoice(voiceName);
    }

    public boolean changeSpeed(int speed) {
        return engine().setSpeed(speed);
    }

    public boolean onSpeechMixModeChanged(int mode) {
        return engine().setSpeechMixMode(mode);
    }

    public List<TtsVoice> getVoices() {
        return engine().getVoices();
    }

    /** A phone call pauses reading; the state change is posted so the UI follows. */
    public void callbackPause() {
        engine().pause();
    }

    /** The call has ended: reading goes on. */
    public void callbackResume() {
        engine().requestFocusAndPlay();
    }
}
