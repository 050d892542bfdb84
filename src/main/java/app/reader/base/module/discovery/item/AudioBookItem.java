package app.reader.base.module.discovery.item;

import android.view.View;

import app.book.list.BaseAudioItem;
import app.facade.click.ItemClickContext;

import org.json.JSONObject;

/**
 * Audio book row of a discovery card, remembering the card's action id. It shows as the store's audio book row
 * (app.book.list.AudioBookItem) but is none: the card adapter pairs that one with its own card. A tap plays the book.
 */
public class AudioBookItem extends BaseAudioItem {
    public final String actionId;
    private final app.book.list.AudioBookItem row = new app.book.list.AudioBookItem();

    public AudioBookItem(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
        row.parseData(json);
    }

    @Override
    public void bindView(View view, int position, String statParams) {
        row.bindView(view, position, statParams);
    }

    @Override
    public void onItemClick(ItemClickContext context) {
        row.onItemClick(context);
    }
}
