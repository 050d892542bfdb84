package com.qq.reader.cservice.download.chapter;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;

/**
 * Progress of a ChapterBatchDownloader: buying the chapters, then downloading them.
 */
public interface ChapterBatchListener {
    void onChapterPaySuccess(ChapterPayResult result);

    /** The purchase needs the user's confirmation first (price changed, or nothing left to buy). */
    void onChapterPayConfirm(ChapterPayResult result);

    void onChapterPayFailed(ChapterPayResult result);

    void onChapterDownloadBegin();

    /** No network, or only mobile data that the user has not allowed for downloads. */
    void onChapterDownloadCheckNet();
}
