/*
 * Stopped state: handle stops the player, then logs a local or online session end in TtsLog,
 * chosen by isLocalData. Event 1 returns to idle, 3 leads to pause and 5 keeps this instance.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.common.monitor.TtsLog;

public class TtsStopState extends TtsState
{
    public TtsStopState()
    {
        super(TtsStateDefine.TTS_STATE_STOP);
    }

    protected  TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 1:
            return new TtsIdleState();
        case 2:
            return new TtsPlayState();
        case 3:
            return new TtsPauseState();
        // Event 4 builds a play state here rather than a resume state, the same as event 2.
        case 4:
            return new TtsPlayState();
        case 5:
            return this;
        default:
            return new TtsErrorState();
        }
    }

    @Override
    public void handle(ITtsPlayer player)
    {
        player.stop();
        if (player.getDataSource().isLocalData())
        {
            TtsLog.localEnd();
        }
        else
        {
            TtsLog.onlineEnd();
        }
    }
}
