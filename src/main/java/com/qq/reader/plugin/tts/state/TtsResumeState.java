/*
 * Resumed state: handle logs a local or online start in TtsLog, chosen by isLocalData, then calls
 * player.resume. Its transitions match play's, except that event 2 builds a new play state instead
 * of returning this one.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.common.monitor.TtsLog;

public class TtsResumeState extends TtsState
{
    public TtsResumeState()
    {
        super(TtsStateDefine.TTS_STATE_RESUME);
    }

    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 7:
            return new TtsBufferDataState();
        case 2:
            return new TtsPlayState();
        case 3:
            return new TtsPauseState();
        // Another event 4 keeps this same instance.
        case 4:
            return this;
        case 5:
            return new TtsStopState();
        default:
            return new TtsErrorState();
        }
    }

    @Override
    public void handle(ITtsPlayer player)
    {
        if (player.getDataSource().isLocalData())
        {
            TtsLog.localStart();
        }
        else
        {
            TtsLog.onlineStart();
        }
        player.resume();
    }
}
