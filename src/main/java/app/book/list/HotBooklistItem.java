/*
 * Models one hot book list in a feed. parseData reads the id, title, image and intro from JSON and
 * prepares a UrlBuilder whose params target a web topic page for that id. bindView hands the item
 * to a FeedHotBooklistView and reports an exposure, and doClick routes a tap through the inherited
 * onAction.
 */
package app.book.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.feed.card.view.FeedHotBooklistView;

import app.url.UrlBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotBooklistItem extends ActionItem {
    public long bookListId;
    
    public String title;
    
    public String imageUrl;
    
    public String intro;

    public HotBooklistItem() {
        new ArrayList<>();
    }

    @Override
    public void bindView(View view, int index, String eventDataId) {
        // The view must be a FeedHotBooklistView; any other view type throws ClassCastException
        // here.
        FeedHotBooklistView vv = (FeedHotBooklistView) view;
        vv.setBookCollectListItemData(HotBooklistItem.this);
        reportExposure(eventDataId);
    }

    @Override
    public void parseData(JSONObject data) {
        // optLong and optString never throw: a missing id becomes 0 and missing strings become
        // empty.
        bookListId = data.optLong("id");
        title = data.optString("title");
        imageUrl = data.optString("image");
        data.optInt("displayDiscount");
        JSONObject jsonObject = data.optJSONObject("discount");
        if (jsonObject != null) {
            jsonObject.optInt("discount");
        }

        intro = data.optString("intro");
        // The builder is stored in the inherited listener field. Example: id 42 gives the web
        // content path "/topicV2.html?tid=42".
        listener = new UrlBuilder(null);
        Bundle params = listener.getParams();
        params.putInt("function_type", 0);
        params.putString("KEY_JUMP_PAGENAME", "webpage");
        params.putString("com.qq.reader.WebContent", "/topicV2.html?tid=" + bookListId);
        setStatisic(data, params);
    }

    public final void reportExposure(String eventDataId) {
        // Exposure is skipped for a null or empty event id; otherwise it reports the book list id
        // as the data id, with type "booklist".
        if (TextUtils.isEmpty(eventDataId)) {
            return;
        }
        ExposureEvent exposureEvent = new ExposureEvent.Builder(eventDataId)
                .setBeaconId("")
                .setDataID(Long.toString(getId()))
                .setDataType("booklist")
                .build();
        exposureEvent.commit();
    }

    public long getId() {
        return bookListId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Opens the list's topic page.
     */
    public void doClick(app.facade.click.ItemClickContext context) {
        onAction(context);
    }

    public long getDataId() {
        return getId();
    }

}
