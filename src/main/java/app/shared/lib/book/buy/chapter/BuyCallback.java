package app.shared.lib.book.buy.chapter;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;

/**
 * 章节购买的回调
 */
public interface BuyCallback {

    /**
     * 服务器已返回结果（成功或失败之前）
     */
    void onChapterPayResult(ChapterPayResult result);

    void onChapterPaySuccess(ChapterPayResult result);

    void onChapterPayFailed(ChapterPayResult result);
}
