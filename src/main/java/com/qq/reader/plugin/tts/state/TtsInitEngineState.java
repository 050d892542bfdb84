/*
 * Engine-initialization state: handle calls player.initEngine with this state as the
 * IStateListener. Its error, bufferSatisfied and engineInited callbacks have empty bodies, so this
 * state changes only through stateChange.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;

public class TtsInitEngineState extends TtsState implements IStateListener
{
    public TtsInitEngineState()
    {
        super(TtsStateDefine.TTS_STATE_INITENGINE);
    }

    public void handle(ITtsPlayer player)
    {
        player.initEngine(this);
    }

    protected TtsState stateChange(final ITtsPlayer player, int eventValue)
    {
        switch (eventValue)
        {
        // Event 2 repeats only the data-ready check from idle, going to prepare when data is
        // missing and to play otherwise; any other event gives an error state.
        case 2:
        {
            if (!player.isDataSatisfied())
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

    /**
     * 发生错误
     * @param errorValue
     */
    @Override
    public void error(int errorValue)
    {

    }

    /**
     * 内部缓存数据准备好
     */
    @Override
    public void bufferSatisfied()
    {

    }

    /**
     * TTS引擎已经初始化好
     */
    @Override
    public void engineInited()
    {

    }
}
