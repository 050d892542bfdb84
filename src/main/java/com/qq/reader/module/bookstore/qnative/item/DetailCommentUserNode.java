/*
 * Reads a commenter's identity, level and fan data from a JSON object, either in the constructor
 * or via parseData. Both paths run the same parse logic, which also marks the user as author and
 * strips line breaks from the name.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.TextUtils;

import org.json.JSONObject;

public class DetailCommentUserNode extends Item {
    public int fanslevel;
    public String fanslevelname;
    public int isauthor;
    public String uid;
    public String username;
    public String usericon;
    public int userlevel;
    public int isManito;
    public String authorId;
    public int istopuser;

    public DetailCommentUserNode() {
    }

    public DetailCommentUserNode(JSONObject json) {
        parse(json);
    }

    public void parse(JSONObject json) {
        // A null object leaves every field at its default, so isauthor stays 0 and the name stays
        // null.
        if (json == null)
            return;
        this.uid = json.optString("id");
        this.username = json.optString("name");
        this.usericon = json.optString("avatar");
        this.userlevel = json.optInt("level", 0);
        JSONObject fanJSON = json.optJSONObject("fan");
        if (fanJSON != null) {
            // The fan fields change only when a "fan" object exists; inside it, a missing level
            // becomes -1.
            this.fanslevel = fanJSON.optInt("level", -1);
            this.fanslevelname = fanJSON.optString("name");
        }
        String commentAuthorId = json.optString("authorId");
        // isauthor is 1 only when this object's "id" string equals its own "authorId" string.
        if (uid != null && uid.equals(commentAuthorId)) {
            this.isauthor = 1;
        } else {
            this.isauthor = 0;
        }
        this.isManito = json.optInt("isManito", 0);
        if (!TextUtils.isEmpty(username)) {
            // Every carriage return and line feed is removed, so a name like "a\r\nb" becomes
            // "ab".
            username =username.replaceAll("\r|\n","");
        }
    }

    @Override
    public void parseData(JSONObject obj) {
        parse(obj);
    }
}
