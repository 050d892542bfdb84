package com.tencent.baiduttsplugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qq.reader.plugin.tts.IPlayerListener;
import com.qq.reader.plugin.tts.ITtsDataDest;
import com.qq.reader.plugin.tts.ITtsDataSource;
import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.plugin.tts.model.DataResult;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.plugin.tts.model.TtsVoice;
import com.qq.reader.plugin.tts.state.IStateListener;
import com.qq.reader.plugin.tts.state.TtsBufferDataState;
import com.qq.reader.plugin.tts.state.TtsIdleState;
import com.qq.reader.plugin.tts.state.TtsPlayState;
import com.qq.reader.plugin.tts.state.TtsPrepareState;
import com.qq.reader.plugin.tts.state.TtsResumeState;
import com.qq.reader.plugin.tts.state.TtsState;

import java.util.ArrayList;
import java.util.List;

import app.tts.control.PlayerCallback;
import app.tts.control.SentenceProducerBase;
import app.tts.control.SentenceQueue;

/**
 * Stands for the player of the Baidu speech plug-in (bdttsplugin), which the app downloads and
 * loads at run time and which cannot be had here. It makes no sound: it runs the app's read-aloud
 * state machine ({@link TtsState}), takes the book's sentences one by one from its sentence queue,
 * "speaks" each for a time that grows with its length and falls with the speed, and reports the
 * start, the page crossing and the end of each sentence to the facade, so that the sentence flow,
 * the highlighting, the page turns and the timer run as with the engine.
 */
public class TTSMainBDPlayerDelegate implements ITtsPlayer, ITtsDataDest {

    /** Speaking time of one character at the default speed (50), in milliseconds. */
    public static final long CHAR_MILLIS = 40;

    private final PlayerCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Integer> mStateData = new MutableLiveData<>(1);
    private final com.qq.reader.plugin.tts.SentenceQueue mSource = new com.qq.reader.plugin.tts.SentenceQueue();
    private SentenceQueue mQueue;
    private TtsState mCurState = new TtsIdleState();
    private boolean mEngineInited;
    private boolean mSpeaking;
    private TtsInputHolder mSentence;
    private int mSpeed = 50;
    private final Runnable mSentenceEnd = this::onSentenceEnd;

    public TTSMainBDPlayerDelegate(Context context, PlayerCallback callback) {
        mCallback = callback;
        mSource.setDataDest(this);
    }

    @Override
    public void changeState(int eventValue) {
        TtsState next = mCurState.doChangeState(this, eventValue);
        if (next != mCurState) {
            mCurState = next;
            next.handle(this);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mStateData.setValue(getState());
        } else {
            mStateData.postValue(getState());
        }
        mCallback.onStateChanged(getState());
    }

    /** The stand-in is the installed engine. */
    @Override
    public boolean isApkInstalled() {
        return true;
    }

    @Override
    public void installApk() {
    }

    @Override
    public void initEngine(IStateListener listener) {
        mEngineInited = true;
        listener.engineInited();
        mHandler.post(() -> changeState(2));
    }

    @Override
    public boolean isEngineInited() {
        return mEngineInited;
    }

    @Override
    public void play() {
        mSpeaking = true;
        speakNext();
    }

    @Override
    public void pause() {
        mSpeaking = false;
        mHandler.removeCallbacks(mSentenceEnd);
    }

    /** Speaks the interrupted sentence again from its start. */
    @Override
    public void resume() {
        mSpeaking = true;
        if (mSentence != null) {
            speak(mSentence);
        } else {
            speakNext();
        }
    }

    @Override
    public void stop() {
        pause();
        mSentence = null;
    }

    @Override
    public void repeat() {
        if (mSpeaking && mSentence != null) {
            mHandler.removeCallbacks(mSentenceEnd);
            speak(mSentence);
        }
    }

    @Override
    public void destory() {
        stop();
        mSource.release();
    }

    private void speakNext() {
        if (!mSpeaking) {
            return;
        }
        DataResult result = mSource.nextData();
        if (result.getType() == DataResult.RESULT_TYPE_EMPTY) {
            // the queue ran dry: the next block of the book is asked for
            mSentence = null;
            changeState(7);
            mCallback.onBufferEmpty();
            return;
        }
        TtsInputHolder sentence = result.getSentence();
        if (sentence.getType() != TtsInputHolder.INPUT_TYPE_STRING) {
            // end of the book, or a chapter that needs login or payment
            stop();
            mCallback.onPlayCompleted();
            return;
        }
        mSource.checkCrosspage(sentence);
        speak(sentence);
    }

    private void speak(TtsInputHolder sentence) {
        mSentence = sentence;
        mCallback.onHolderReady(sentence);
        mHandler.postDelayed(mSentenceEnd, CHAR_MILLIS * sentence.getContent().length() * 50 / Math.max(mSpeed, 1));
    }

    private void onSentenceEnd() {
        TtsInputHolder sentence = mSentence;
        if (!mSpeaking || sentence == null) {
            return;
        }
        if (sentence.isCrossPage()) {
            mCallback.onHolderPrepared(sentence);
        }
        mCallback.onHolderChanged(sentence);
        mSentence = null;
        speakNext();
    }

    /** The player has its sentences while it plays; before, and when its queue ran dry, it waits for them. */
    @Override
    public boolean isDataSatisfied() {
        return mCurState instanceof TtsPlayState || mCurState instanceof TtsResumeState;
    }

    /** Sentences have come while the player waited for them: it plays on. */
    @Override
    public void prepared() {
        mHandler.post(() -> {
            if (mCurState instanceof TtsPrepareState || mCurState instanceof TtsBufferDataState) {
                changeState(2);
            }
        });
    }

    @Override
    public void inputEnd() {
    }

    @Override
    public TtsState getCurState() {
        return mCurState;
    }

    @Override
    public int getState() {
        return mCurState.getState();
    }

    @Override
    public LiveData<Integer> getStateLiveData() {
        return mStateData;
    }

    @Override
    public void setDataSource(SentenceQueue dataSource) {
        mQueue = dataSource;
    }

    @Override
    public ITtsDataSource getDataSource() {
        return mSource;
    }

    @Override
    public void setDataProducer(SentenceProducerBase producer) {
        mQueue.setProducer(producer);
    }

    @Override
    public IPlayerListener getListener() {
        return null;
    }

    @Override
    public boolean setVoice(String voiceId) {
        return true;
    }

    /** No offline voice comes with the stand-in. */
    @Override
    public List<TtsVoice> getVoices() {
        return new ArrayList<>();
    }

    @Override
    public boolean setSpeed(int speed) {
        mSpeed = speed;
        return true;
    }

    @Override
    public boolean onSpeechMixModeChanged(int mode) {
        return true;
    }
}
