/*
 * Parses one topic JSON object into public fields that the getters return, and keeps its
 * stat_params through BaseCard2.setStatisic.
 */
package app.book.list;

import org.json.JSONObject;

/**
 * A listening topic (book list) row: id, title, image, intro and its jump url.
 */
public class ListenBooklistItemData extends BaseCard2 {
    public long id;
    public String title;
    public String imageUrl;
    public String intro;
    public String url;

    @Override
    public void parseData(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        // The "image" key wins over "imageUrl"; with neither, the value is empty.
        imageUrl = json.optString("image", json.optString("imageUrl"));
        intro = json.optString("intro");
        // In the same way, "url" wins over "qurl".
        url = json.optString("url", json.optString("qurl"));
        setStatisic(json, null);
    }

    public long getDataId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }
}
