/*
 * Reuses the base ad layer unchanged, except that it claims text lines of type 108.
 */
package com.qq.reader.module.readpage.layer;

import android.content.Context;
import android.os.Handler;

import app.facade.click.ItemClickContext;

public class ReaderPageLayerChapterFirstAdv extends ReaderPageLayerAdv implements Handler.Callback, ItemClickContext {

    public ReaderPageLayerChapterFirstAdv(Context context, String id) {
        super(context, id);
    }

    @Override
    protected boolean isSupportLineType(int lineType) {
        return lineType == 108;
    }
}
