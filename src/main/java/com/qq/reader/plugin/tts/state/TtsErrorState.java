/*
 * Error state: handle reports a fixed code to the player's listener, and only event 1 leaves it,
 * moving to idle.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsErrorState extends TtsState
{
    /**
     * Code -1 is sent to IStateListener.error on every handle call.
     */
    private int TTS_ERROR_STATE_CONFUSED = -1;
    public TtsErrorState()
    {
        super(TtsStateDefine.TTS_STATE_ERROR);
    }

    public void handle(ITtsPlayer player)
    {
        // With a null player or listener, nothing is reported.
        if (player != null && player.getListener() != null)
        {
            player.getListener().error(TTS_ERROR_STATE_CONFUSED);
        }
    }
    
    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 1:
            return new TtsIdleState();
        default:
            break;
        }
        // Every event other than 1 returns this same instance, so the machine stays in error.
        return this;
    }
}
