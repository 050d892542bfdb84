/*
 * Reuses the base ad layer unchanged, except that it claims text lines of type 107.
 */
package com.qq.reader.module.readpage.layer;

import android.content.Context;
import android.os.Handler;

import app.facade.click.ItemClickContext;

public class ReaderPageLayerChapterAdv extends ReaderPageLayerAdv implements Handler.Callback, ItemClickContext {

    public ReaderPageLayerChapterAdv(Context context, String id) {
        super(context, id);
    }

    @Override
    protected boolean isSupportLineType(int lineType) {
        return lineType == 107;
    }
}
