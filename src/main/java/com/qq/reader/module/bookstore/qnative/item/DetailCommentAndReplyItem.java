/*
 * Turns one comment or reply JSON object into public fields, handing the nested "user" object to
 * DetailCommentUserNode and cleaning the content text. Integer flags from the server are kept raw
 * and exposed as booleans through accessors, which only treat the value 1 as true.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.Html;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.utils.Utility;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class DetailCommentAndReplyItem extends Item {
    public DetailCommentUserNode contentUserNode;
    public int mAgree;
    public int mAgreeStatus;
    public String mCommentid;
    public String mContent;
    public int mReplycount;
    public long mcreatetime;
    public long mlastreplytime;
    private float mScore;
    private String mScore_intro;
    private int mIsAuthorFootPrint;
    private int mIsBetter;
    public String mTitle;
    public int isBestReply = 0;
    public long mBid = 0l;
    public String mPlatformName = "";

    @Override
    public void parseData(JSONObject json) {
        this.contentUserNode = new DetailCommentUserNode(json.optJSONObject("user"));
        this.mContent = json.optString("content");
        // Only when Constant.IS_HWMT7 is set are "<br/>" tags swapped for "\n\r" before the HTML
        // conversion below.
        if (Constant.IS_HWMT7)
            mContent = mContent.replace("<br/>", "\n\r");
        // If conversion or filtering throws, the error is logged and mContent keeps the value
        // reached before the failing step.
        try {
            mContent = Html.fromHtml(mContent).toString();
            mContent = Utility.filterCommentToNormalString(mContent);
        } catch (Exception e) {
            Log.printErrStackTrace("CommentAndReplyItem", e, null, null);
        }
        // A missing "vote" yields -1, so absence can be told apart from a server value of 0.
        this.mAgreeStatus = json.optInt("vote", -1);
        this.mcreatetime = json.optLong("createTime");
        this.mlastreplytime = json.optLong("lastReplyTime");

        this.mCommentid = json.optString("id");
        this.isBestReply = json.optInt("top");
        this.mBid = json.optLong("bid");
        this.mTitle = json.optString("title");
        this.mAgree = json.optInt("agree");
        this.mReplycount = json.optInt("replyCount");
        this.mIsBetter = json.optInt("better");
        this.mIsAuthorFootPrint = json.optInt("authorTag");
        this.mPlatformName = json.optString("platformName");

        // A missing "star" gives a score of 0.0f.
        this.mScore = (float) json.optDouble("star", 0);
        this.mScore_intro = json.optString("starDesc");
    }

    public String getUserLevel() {
        // With no user node, or a level of 0 or below, the result is empty; a level of 3 gives
        // "LV.3".
        if (contentUserNode != null && contentUserNode.userlevel > 0) {
            return "LV." + contentUserNode.userlevel;
        } else {
            return "";
        }
    }

    public boolean isBestReply() {
        // Only a "top" value of exactly 1 counts as best; 2 or any other value is false.
        return  isBestReply == 1;
    }

    public boolean isExcellentComment() {
        return mIsBetter == 1;
    }

    public boolean isAuthorFootPrint() {
        return mIsAuthorFootPrint == 1;
    }

    public String getScore_intro() {
        return mScore_intro;
    }

    public float getScore(){
        return mScore;
    }


    public void setmAgree(int mAgree) {
        this.mAgree = mAgree;
    }
}
