/*
 * Base class of the TTS player state machine. Each state carries an int code from TtsStateDefine
 * and optional extra data. Subclasses implement handle, which acts on the player, and stateChange,
 * which returns the next state for an event value, either a new object or this one. doChangeState
 * is the public entry and only forwards to stateChange.
 */
package com.qq.reader.plugin.tts.state;

import com.qq.reader.plugin.tts.ITtsPlayer;
import com.qq.reader.plugin.tts.model.TtsStateExtra;

public abstract class TtsState
{
    private int state;
    
    /**
     * Null until setExtra is called; no constructor fills it.
     */
    protected TtsStateExtra mExtraData;

    public TtsState(int name)
    {
        state = name;
    }

    public int getState()
    {
        return state;
    }

    /**
     * Overwrites the code set by the subclass constructor, after which getState need not match the
     * class.
     */
    public void setStateName(int name)
    {
        this.state = name;
    }

    public TtsStateExtra getExtraData()
    {
        return  mExtraData;
    }

    public void setExtra(TtsStateExtra extra)
    {
        this.mExtraData = extra;
    }

    public abstract void handle(ITtsPlayer player);
    
    /**
     * 各状态在用户事件触发的状态转移函数
     * @param player 
     * @param eventValue
     */
    public TtsState doChangeState(final ITtsPlayer player, int eventValue)
    {
        return stateChange(player, eventValue);
    }
    
    /**
     * 各状态在用户事件触发的状态转移函数
     * @param player 
     * @param eventValue
     */
    protected abstract TtsState stateChange(final ITtsPlayer player, int eventValue);
}
