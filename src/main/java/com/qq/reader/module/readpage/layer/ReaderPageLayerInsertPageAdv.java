package com.qq.reader.module.readpage.layer;

import android.content.Context;
import android.os.Handler;

import com.qq.reader.dispatch.IEventListener;

/**
 * Full-page variant that accepts type 109 lines. The base class sizes it, pins its top, and
 * centers the ad.
 */
public class ReaderPageLayerInsertPageAdv extends ReaderPageLayerAdv implements Handler.Callback, IEventListener {

    public ReaderPageLayerInsertPageAdv(Context context, String id) {
        super(context, id);
    }

    @Override
    protected boolean isSupportLineType(int lineType) {
        return lineType == 109;
    }
}
