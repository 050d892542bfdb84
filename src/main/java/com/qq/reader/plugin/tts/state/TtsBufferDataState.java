/*
 * Buffering state, entered from play or resume on event 7; handle asks the player's data source to
 * produce the next data.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsBufferDataState extends TtsState
{
    public TtsBufferDataState()
    {
        super(TtsStateDefine.TTS_STATE_BUFFERED);
    }

    public void handle(ITtsPlayer player)
    {
        player.getDataSource().produceNextData();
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
        // Events 2 to 5 lead to new play, pause, resume or stop states. Anything else, including
        // event 7 itself, yields an error state.
        default:
            return new TtsErrorState();
        }
    }
}
