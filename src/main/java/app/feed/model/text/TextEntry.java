/*
 * Feed entry holding a title and a subtitle. Both fields are public, and nothing here checks them
 * for null.
 */
package app.feed.model.text;

import app.feed.model.BaseEntry;

public class TextEntry extends BaseEntry {
    public String title;
    public String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
