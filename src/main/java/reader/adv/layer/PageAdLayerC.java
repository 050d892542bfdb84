/*
 * Same ad layer as PageAdLayer, drawn only for layer id 108; binding, styling and placement are
 * all inherited unchanged.
 */
package reader.adv.layer;

import android.content.Context;
import android.os.Handler;

import app.facade.click.ItemClickContext;

public class PageAdLayerC extends PageAdLayer implements Handler.Callback, ItemClickContext {
    public PageAdLayerC(Context context, String bookId) {
        super(context, bookId);
    }

    @Override
    public boolean shouldDraw(int layer) {
        return layer == 108;
    }
}
