/*
 * Same ad layer as PageAdLayer, drawn only for layer id 107; binding, styling and placement are
 * all inherited unchanged.
 */
package reader.adv.layer;

import android.content.Context;
import android.os.Handler;

import app.facade.click.ItemClickContext;

public class PageAdLayerB extends PageAdLayer implements Handler.Callback, ItemClickContext {
    public PageAdLayerB(Context context, String bookId) {
        super(context, bookId);
    }

    @Override
    public boolean shouldDraw(int layer) {
        return layer == 107;
    }
}
