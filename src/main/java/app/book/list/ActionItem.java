package app.book.list;

import android.view.View;

import app.facade.jump.ItemClickContext;
import app.facade.jump.UrlBuilder;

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

    public abstract void handleAction(View v, int position, String tag);

}
