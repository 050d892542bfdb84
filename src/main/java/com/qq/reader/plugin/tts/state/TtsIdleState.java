/*
 * Starting state whose handle does nothing; only event 2 leads out of it, and every other event
 * yields an error state.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsIdleState extends TtsState
{
    public TtsIdleState()
    {
        super(TtsStateDefine.TTS_STATE_IDLE);
    }

    @Override
    public void handle(ITtsPlayer player)
    {

    }

    public TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        // The checks run in a fixed order: engine package installed, engine initialized, data
        // ready. The first one that fails picks install, init-engine or prepare, so play is
        // reached directly only when all three hold.
        case 2:
        {
            //检测引擎是否已经安装
            if (!player.isApkInstalled())
            {
                return new TtsApkInstallState();
            }
            //检测引擎是否已经初始化
            else if (!player.isEngineInited())
            {
                return new TtsInitEngineState();
            }
            //检测数据是否已经满足
            else if (!player.isDataSatisfied())
            {
                return new TtsPrepareState();
            }
            else
            {
                return new TtsPlayState();
            }
        }
        default:
            return new TtsErrorState();
        }
    }
}
