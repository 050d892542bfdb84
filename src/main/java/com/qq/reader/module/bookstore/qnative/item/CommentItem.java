/*
 * Holds one comment read from JSON: its text, author nickname, title, reward amount and two flags.
 * getContent turns the stored HTML text into plain text each time it is read.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.Html;

import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class CommentItem extends Item
{
    private static final String JSON_KEY_CONTENT = "content";
    private static final String JSON_KEY_AUTHOR = "nick";
    private static final String JSON_KEY_REWARD = "reward";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_TOP = "top";
    private static final String JSON_KEY_BETTER = "better";
    
    private String mContent = null;
    private String mAuthor = null;
    private String mTitle =null;
    private int mReward = 0;
    private boolean mTop = false;
    private boolean mBetter = false;
    
    @Override
    public void parseData(JSONObject json)
    {
        mContent = json.optString(JSON_KEY_CONTENT);
        mAuthor = json.optString(JSON_KEY_AUTHOR);
        mTitle = json.optString(JSON_KEY_TITLE);
        // A missing reward gives 0, and getIsHasReward is true only for positive values.
        mReward = json.optInt(JSON_KEY_REWARD, 0);
        // A flag is true only for exactly 1. A value of 2 or a missing key both give false.
        mTop = 1 == json.optInt(JSON_KEY_TOP, 0);
        mBetter = 1 == json.optInt(JSON_KEY_BETTER, 0);
    }
    
    public String getContent()
    {
        try
        {
            // The conversion runs on every call; the parsed result is not stored. If it throws,
            // the error is logged and the raw stored text is returned instead.
            return Html.fromHtml(mContent).toString();
        }
        catch (Exception e)
        {
            Log.printErrStackTrace("CommentItem", e, null, null);
        }
        return mContent;
    }
    public String getAuthor()
    {
        return mAuthor;
    }
    
    public boolean getIsHasReward()
    {
        return mReward > 0;
    }
    
    public int getReward()
    {
        return mReward;
    }
    
    public boolean getIsHasTop()
    {
        return mTop;
    }
    
    public boolean getIsHasBetter()
    {
        return mBetter;
    }
    
    public String getTitle()
    {
        return mTitle;
    }
}
