/*
 * Holds a single title string read from the JSON "title" field through optString, which gives an
 * empty string when the field is absent.
 */
package app.bookstore.card2;

import app.book.list.BaseCard2;

import org.json.JSONObject;

public class TitleCard extends BaseCard2 {

    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void parseData(JSONObject json) {
        String id = json.optString("id");
        String title = json.optString("title");
        this.title = title;
    }
}
