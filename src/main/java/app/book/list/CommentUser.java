/*
 * Fills a comment author from JSON, either in the constructor or through parseData, and both paths
 * call fillFields. A null object leaves every field at its default.
 */
package app.book.list;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 评论用户
 */
public class CommentUser extends BaseCard2 {

    public CommentUser(JSONObject json) {
        fillFields(json);
    }

    public void fillFields(JSONObject json) {
        if (json == null)
            return;

        this.userId = json.optString("id");
        this.nickname = json.optString("name");
        this.avatar = json.optString("avatar");
        json.optInt("level", 0);
        JSONObject fanObj = json.optJSONObject("fan");
        if (fanObj != null) {
            json.optInt("level", -1);
            json.optString("name");
        }

        String authorId = json.optString("authorId");
        // selfFlag is 1 only when id equals authorId, for example "12" and "12". A missing
        // authorId becomes "", so any non-empty id gives 0.
        if (userId != null && userId.equals(authorId)) {
            selfFlag = 1;
        } else {
            selfFlag = 0;
        }

        this.manito = json.optInt("isManito", 0);

        // Carriage returns and line feeds are removed so the nickname shows on one line.
        if (!TextUtils.isEmpty(nickname))
            nickname = nickname.replaceAll("\r|\n", "");
    }

    public String userId;
    public String avatar;
    public String nickname;
    public String extraInfo;
    public int selfFlag;

    public int manito;

    @Override
    public void parseData(JSONObject jsonObj) {
        fillFields(jsonObj);
    }
}
