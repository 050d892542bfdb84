package app.reader.lib.module.chapter.pay;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;

/**
 * What a screen that buys and downloads chapters hears from its ChapterPayPresenter.
 */
public interface ChapterPayCallback {
    void onPaySuccess(ChapterPayResult result);

    /** A purchase that succeeded with a message to show (the result's text). */
    void onPaySuccessWithMessage(ChapterPayResult result);

    void onPayFailed(ChapterPayResult result);

    void onStartDownload();

    void onDownloadSuccess(Object downloaded);

    void onDownloadFailed();

    /** Puts the buy button back from its "buying" state; true when it was handled. */
    boolean restoreBuyButton();
}
