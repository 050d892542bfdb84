/*
 * Callbacks a TTS player uses to report state changes, sentence start and end, page turns, errors,
 * end of source and quitting.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.TtsInputHolder;

public interface IPlayerListener {
    public void notifyChangeState(int state);

    public void sourceEnd();

    public void sentenceStart(TtsInputHolder input);

    public void sentenceEnd(TtsInputHolder input);

    public void trunpage(TtsInputHolder input);

    public void error(int type);

    public void installApk();

    public void quit();
}
