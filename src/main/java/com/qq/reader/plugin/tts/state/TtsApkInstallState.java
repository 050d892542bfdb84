/*
 * State entered from idle when isApkInstalled is false; handle asks the player to install the
 * engine package. Event 5 leads to a stop state and every other event leads to an error state.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsApkInstallState extends TtsState
{
    public TtsApkInstallState()
    {
        super(TtsStateDefine.TTS_STATE_APKINSTALL);
    }

    public void handle(ITtsPlayer player)
    {
        player.installApk();
    }
    
    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        case 5:
            return new TtsStopState();
        default:
            return new TtsErrorState();
        }
    }
}
