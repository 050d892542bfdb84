/*
 * An author tile parsed from a card's JSON.
 */
package app.book.list;

import org.json.JSONObject;

/**
 * An author tile of a list card.
 */
public class AuthorItem extends BaseCard2 {
    public long authorId;
    public String authorName;
    public String iconUrl;
    public String intro;

    @Override
    public void parseData(JSONObject json) {
        // Each field prefers its main key and falls back to a second one: without "authorId" the
        // id comes from "id" and is 0 when both are missing, and a missing name becomes "" rather
        // than null.
        authorId = json.optLong("authorId", json.optLong("id"));
        authorName = json.optString("authorName", json.optString("name"));
        iconUrl = json.optString("icon");
        intro = json.optString("intro");
    }

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntro() {
        return intro;
    }
}
