/*
 * Holds one ranking entry parsed from JSON and, when clicked, opens the rank detail screen through
 * JumpActivityUtil with its title, action id and action tag.
 */
package com.qq.reader.module.bookstore.qnative.item;

import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.qurl.JumpActivityUtil;

import org.json.JSONObject;

public class RankItem extends Item
{
    private String mTitle;
    private long mActionid;
    private String mActiontag;
    private String mIntro;
    private String rId;
    private int mSex;
    NativeAction mBindAction = null;

    public void setmSex(int tmpSex)
    {
        this.mSex = tmpSex;
    }

    /**
     * Absent keys leave empty strings and an action id of 0; mSex is not touched here and is set
     * only through setmSex.
     */
    @Override
    public void parseData(JSONObject jsonObject)
    {
        this.mTitle = jsonObject.optString("title");
        this.mActionid = jsonObject.optLong("actionId");
        this.mActiontag = jsonObject.optString("actionTag");
        this.mIntro = jsonObject.optString("intro");
        this.rId = jsonObject.optString("rId");
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        this.mTitle = title;
    }

    public long getActionid()
    {
        return mActionid;
    }

    public void setActionid(long actionid)
    {
        this.mActionid = actionid;
    }

    public String getIntro()
    {
        return mIntro;
    }

    public void setIntro(String intro)
    {
        this.mIntro = intro;
    }

    public String getrId()
    {
        return rId;
    }

    public void setrId(String rId)
    {
        this.rId = rId;
    }

    public String getmActiontag()
    {
        return mActiontag;
    }

    public void setmActiontag(String mActiontag)
    {
        this.mActiontag = mActiontag;
    }

    /**
     * The action id is passed as decimal text, so a missing actionId becomes "0"; the click is
     * always reported as handled.
     */
    public boolean doOnClick(ItemClickContext handler)
    {
        JumpActivityUtil.goRank_Detail(handler.getFromActivity(), this.mTitle,
                String.valueOf(this.mActionid), this.mActiontag, null);

        return true;
    }
}
