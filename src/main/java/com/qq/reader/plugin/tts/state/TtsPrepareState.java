/*
 * Data-preparation state, entered from idle or init-engine when data is not ready. handle asks the
 * data source for produceData, where buffering instead calls produceNextData. Events 2 to 5 lead
 * to play, pause, resume or stop, and all others lead to error.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsPrepareState extends TtsState
{
    public TtsPrepareState()
    {
        super(TtsStateDefine.TTS_STATE_PREPARE);
    }

    public void handle(ITtsPlayer player)
    {
        player.getDataSource().produceData();
    }
    
    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 2:
            return new TtsPlayState();
        case 3:
            return new TtsPauseState();
        case 4:
            return new TtsResumeState();
        case 5:
            return new TtsStopState();
        default:
            return new TtsErrorState();
        }
    }
}
