package app.book.list;

import android.view.View;

import app.facade.click.ItemClickContext;
import app.url.UrlBuilder;

public abstract class ActionItem extends BaseCard2 {
    public UrlBuilder listener = null;

    /**
     * Clicks do nothing until listener is set, since it starts null.
     */
    @Override
    public void onAction(ItemClickContext dContext) {
        if (listener != null)
            listener.jump(dContext);
    }

    /**
     * Shows the item on the row v (same as onItemAction).
     */
    public void handleAction(View v, int position, String tag) {
        onItemAction(v, position, tag);
    }

}
