/*
 * Reads one reply object into fields; the nested user object supplies the name and icon.
 */
package app.book.list;

import org.json.JSONObject;

/**
 * A reply in a book club thread.
 */
public class BookClubReplyItem extends BaseCard2 {
    public int replyId;
    public String content;
    public String userName;
    public String userIcon;
    public long createTime;
    public int agreeCount;

    @Override
    public void parseData(JSONObject json) {
        // The "replyid" key wins; "id" is the fallback, and 0 results when neither exists.
        replyId = json.optInt("replyid", json.optInt("id"));
        content = json.optString("content");
        JSONObject user = json.optJSONObject("user");
        // Without a user object, userName and userIcon stay null rather than empty.
        if (user != null) {
            userName = user.optString("nickname");
            userIcon = user.optString("icon");
        }
        createTime = json.optLong("createtime");
        agreeCount = json.optInt("agree");
    }

    public int getReplyId() {
        return replyId;
    }

    public String getContent() {
        return content;
    }
}
