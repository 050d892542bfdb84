/*
 * Claims text lines of type 109; the base class checks for this type to give a screen-fit height,
 * zero top offset and a centred ad.
 */
package com.qq.reader.module.readpage.layer;

import android.content.Context;
import android.os.Handler;

import app.facade.click.ItemClickContext;

public class ReaderPageLayerInsertPageAdv extends ReaderPageLayerAdv implements Handler.Callback, ItemClickContext {

    public ReaderPageLayerInsertPageAdv(Context context, String id) {
        super(context, id);
    }

    @Override
    protected boolean isSupportLineType(int lineType) {
        return lineType == 109;
    }
}
