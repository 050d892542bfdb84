package com.qq.reader.module.bookchapter.online;

import android.content.Context;

import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterHandle;
import com.qq.reader.common.mark.Mark;

/**
 * Loads the chapter directory of a book for a screen: start() reads it (local file first, then
 * the server), the handler gets 21000 with the OnlineOperator or 21001; release() stops delivery.
 */
public class OnlineChapterHandler extends OnlineChapterHandle {

    public OnlineChapterHandler(Context context, Mark tag) {
        super(context, tag);
    }

    @Override
    protected OnlineBookOperator createOperator(Mark tag) {
        return new OnlineOperator(tag);
    }

    public void start() {
        getChapterList(false);
    }

    public void release() {
        removeHandler();
    }
}
