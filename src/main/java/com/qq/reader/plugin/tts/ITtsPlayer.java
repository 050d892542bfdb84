package com.qq.reader.plugin.tts;

import androidx.lifecycle.LiveData;

import com.qq.reader.plugin.tts.model.TtsVoice;
import com.qq.reader.plugin.tts.state.IStateListener;
import com.qq.reader.plugin.tts.state.TtsState;

import java.util.List;

import app.tts.control.SentenceProducerBase;
import app.tts.control.SentenceQueue;
import app.tts.control.SentenceReadyListener;

/**
 * A read-aloud player driven by the TtsState machine. The states call the engine commands
 * (install, init, play, pause, resume, stop) and move on through changeState with a
 * TtsStateDefine event. The player listens to its sentence queue (SentenceReadyListener), so the
 * states can ask isDataSatisfied before playing.
 */
public interface ITtsPlayer extends SentenceReadyListener {

    void installApk();

    boolean isApkInstalled();

    void initEngine(IStateListener listener);

    boolean isEngineInited();

    void play();

    void pause();

    void resume();

    void stop();

    void repeat();

    void destory();

    /** Feeds an event value to the current state; the state it returns becomes current. */
    void changeState(int eventValue);

    TtsState getCurState();

    /** The state code of the current state (a TtsStateDefine value). */
    int getState();

    LiveData<Integer> getStateLiveData();

    void setDataSource(SentenceQueue dataSource);

    ITtsDataSource getDataSource();

    void setDataProducer(SentenceProducerBase producer);

    IPlayerListener getListener();

    boolean setVoice(String voiceId);

    List<TtsVoice> getVoices();

    boolean setSpeed(int speed);

    boolean onSpeechMixModeChanged(int mode);
}
