/*
 * Playing state: handle records a local or online start in TtsLog, chosen by isLocalData, before
 * calling player.play. Event 7 moves to buffering, 3 to pause and 5 to stop; unlisted events give
 * an error state.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.common.monitor.TtsLog;

public class TtsPlayState extends TtsState
{

    public TtsPlayState()
    {
        super(TtsStateDefine.TTS_STATE_PLAY);
    }

    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 7:
            return new TtsBufferDataState();
        // Events 2 and 4 return this instance instead of a new state.
        case 2:
            return this;
        case 3:
            return new TtsPauseState();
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
        player.play();
    }
}
