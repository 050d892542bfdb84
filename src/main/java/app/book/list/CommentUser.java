package app.book.list;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 评论用户
 */
public class CommentUser extends BaseCard2 {

    public CommentUser(JSONObject obj) {
        fillFields(obj);
    }

    public void fillFields(JSONObject obj) {
        // With null input every field keeps its default: userId and nickname stay null, selfFlag
        // 0.
        if (obj == null)
            return;

        this.userId = obj.optString("id");
        this.nickname = obj.optString("name");
        this.avatar = obj.optString("avatar");
        obj.optInt("level", 0);
        JSONObject fanObj = obj.optJSONObject("fan");
        if (fanObj != null) {
            obj.optInt("level", -1);
            obj.optString("name");
        }

        String authorId = obj.optString("authorId");
        // selfFlag is 1 only when "id" equals "authorId".
        if (userId != null && userId.equals(authorId)) {
            selfFlag = 1;
        } else {
            selfFlag = 0;
        }

        this.manito = obj.optInt("isManito", 0);

        // The regex removes each CR and LF, keeping the nickname on one line.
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
