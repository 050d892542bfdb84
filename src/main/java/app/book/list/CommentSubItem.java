/*
 * Delegates parsing unchanged to BaseAudioItem.parseData.
 */
package app.book.list;

import org.json.JSONObject;

public class CommentSubItem extends BaseAudioItem {
    @Override
    public void parseData(JSONObject jsonObject) {
        super.parseData(jsonObject);
    }
}
