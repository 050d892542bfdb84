/*
 * Parses one comment from JSON. The nested user object becomes a CommentUser, the content is
 * turned from HTML into plain filtered text, and counts, flags and the star rating fill public
 * fields. isAuthor and isBetter compare the parsed integer flags with 1.
 */
package app.book.list;

import android.text.Html;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.Utility;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * 评论/书评 模型类
 */
public class CommentItem extends BaseCard2 {

    public float getStar() {
        return star;
    }

    public boolean isAuthor() {
        return this.authorTag == 1;
    }

    public boolean isBetter() {
        return this.better == 1;
    }

    public CommentUser user;
    public String content;
    public int vote;
    public long createTime;
    public String commentId;
    public long bookId = 0;
    public String title;
    public int agreeCount;
    public int replyCount;
    public int better;
    public int authorTag;
    public float star;

    @Override
    public void parseData(JSONObject jsonObj) {
        // CommentUser accepts a missing user object and leaves userId null, which skips the login
        // check below.
        user = new CommentUser(jsonObj.optJSONObject("user"));
        // 当前登录用户的评论显示本地昵称
        if (user.userId != null && user.userId.equals(BaseLoginManager.Companion.getLoginUser().getUin())) {
            user.nickname = BaseLoginManager.Companion.getLoginUser().getNickName();
        }
        this.content = jsonObj.optString("content");
        // On IS_HWMT7 devices, <br/> is replaced with line breaks before the HTML conversion runs.
        if(Constant.IS_HWMT7) {
            this.content = this.content.replace("<br/>", "\n\r");
        }

        // If conversion or filtering throws, the error is logged and content keeps the last value
        // it reached.
        try {
            this.content = Html.fromHtml(this.content).toString();

            this.content = Utility.filterCommentToNormalString(this.content);
        } catch (Exception e) {
            Log.printErrStackTrace("CommentAndReplyItem", e, null, null);
        }

        // vote is -1 when the key is missing, and star falls back to 0.
        this.vote = jsonObj.optInt("vote", -1);
        this.createTime = jsonObj.optLong("createTime");
        jsonObj.optLong("lastReplyTime");
        this.commentId = jsonObj.optString("id");
        jsonObj.optInt("top");

        bookId = jsonObj.optLong("bid");
        this.title = jsonObj.optString("title");
        this.agreeCount = jsonObj.optInt("agree");
        this.replyCount = jsonObj.optInt("replyCount");
        this.better = jsonObj.optInt("better");
        this.authorTag = jsonObj.optInt("authorTag");
        jsonObj.optString("platformName");
        this.star = (float) jsonObj.optDouble("star", 0);
        jsonObj.optString("starDesc");
    }
}
