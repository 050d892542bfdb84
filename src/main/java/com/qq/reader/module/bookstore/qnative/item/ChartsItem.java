/*
 * Holds one chart entry read from JSON and the action that a tap on it runs. parseData fills the
 * fields and builds the bound action with its parameter bundle. doOnClick runs that action, so a
 * click does nothing until parseData has run once.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.os.Bundle;

import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;

import org.json.JSONObject;

/*
 * 榜单条目
 */
public class ChartsItem extends Item
{
    
    NativeAction mBindAction = null;//点击条目执行的action
    
    private String mTitle;
    private String mUrl;
    private long mActionid;
    private String mActiontag;
    private String mIntro;
    
    @Override
    public void parseData(JSONObject json)
    {
        mTitle = json.optString("title");
        mUrl = json.optString("url");
        mActionid = json.optLong("actionId");
        mActiontag = json.optString("actionTag");
        mIntro = json.optString("intro");
        
        // Each call to parseData makes a new action, replacing any earlier one and its parameters.
        mBindAction = new NativeAction(null);
        Bundle param = mBindAction.getActionParams();
        param.putString("LOCAL_STORE_IN_TITLE", mTitle);
        param.putString("KEY_ACTION", "rank");
        // The id is passed as text. A missing or non-numeric actionId becomes "0", since optLong
        // defaults to 0.
        param.putString("KEY_ACTIONID", String.valueOf(mActionid));
        param.putString("KEY_ACTIONTAG", mActiontag);
        param.putBoolean("PARA_TYPE_BOOLEAN", true);
        
        // This runs after the bundle is filled, and it receives that same bundle.
        setStatisic(json, param);
    }
    
    public NativeAction getBindAction()
    {
        return mBindAction;
    }
    
    public String getTitle()
    {
        return mTitle;
    }
    
    /**
     * Only the stored title changes here. The bundle keeps the title it had when parseData ran.
     */
    public void setTitle(String Title)
    {
        mTitle = Title;
    }
    
    public String getUrl()
    {
        return mUrl;
    }
    
    public void setUrl(String url)
    {
        mUrl = url;
    }
    
    public long getActionid()
    {
        return mActionid;
    }
    
    public void setActionid(long actionid)
    {
        mActionid = actionid;
    }
    
    public String getIntro()
    {
        return mIntro;
    }
    
    public void setIntro(String intro)
    {
        mIntro = intro;
    }
    
    public boolean doOnClick(ItemClickContext listener)
    {
        // mBindAction starts as null, so this returns false before parseData has been called.
        if (mBindAction != null)
        {
            mBindAction.doExecute(listener);
            return true;
        }
        return false;
    }
    
}
