package com.qq.reader.cservice.buy.chapter;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;

/**
 * Result of a ChapterBuyTask, called on the main thread.
 */
public interface ChapterBuyCallback {
    void onSuccess(ChapterPayResult result);

    void onFailed(ChapterPayResult result);

    void onCancel(ChapterPayResult result);
}
