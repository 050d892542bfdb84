/*
 * Parses a comment JSON object by building a CommentUser2 from its user sub-object, and parseData
 * delegates straight to parseComment. optJSONObject yields null when user is missing or is not an
 * object.
 */
package app.book.list;

import org.json.JSONObject;

public class RankCommentItem extends BaseCard2 {

  public CommentUser2 user;

  public void parseComment(JSONObject jo) {
    user = new CommentUser2(jo.optJSONObject("user"));
    String content = jo.optString("content");
    int level = jo.optInt("level");
    long createTime = jo.optLong("createtime");
    int top = jo.optInt("top");
    String replyid = jo.optString("replyid");
    int replytype = jo.optInt("replytype");
    String replynickname = jo.optString("replynickname");
    String replyuid = jo.optString("replyuid");
    String replyreplyid = jo.optString("replyreplyid");
  }

  @Override
  public void parseData(JSONObject jo) {
    parseComment(jo);
  }
}
