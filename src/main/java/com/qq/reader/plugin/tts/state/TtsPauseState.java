/*
 * Paused state: handle pauses the player, then records the end of a local or online session in
 * TtsLog, chosen by the data source's isLocalData. Event 2 leads to play, 4 to resume and 5 to
 * stop.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.common.monitor.TtsLog;

public class TtsPauseState extends TtsState
{
    public TtsPauseState()
    {
        super(TtsStateDefine.TTS_STATE_PAUSE);
    }

    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 2:
            return new TtsPlayState();
        // A repeated event 3 returns this same instance instead of building a new pause state.
        case 3:
            return this;
        case 4:
            return new TtsResumeState();
        case 5:
            return new TtsStopState();
        default:
            return new TtsErrorState();
        }
    }

    @Override
    public void handle(ITtsPlayer player)
    {
        player.pause();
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
