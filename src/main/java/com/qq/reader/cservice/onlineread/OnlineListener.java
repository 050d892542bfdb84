/*
 * Callback contract through which a chapter-fetching worker reports its outcome (success, failure,
 * pay or VIP required, serialization status, chapter list and count changes) and asks for a
 * Context and toasts. OnlineProvider both implements it and forwards these calls to its own
 * listener.
 */
package com.qq.reader.cservice.onlineread;

import android.content.Context;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;

import java.util.List;

/**
 * 在线阅读的获取章节监听器。
 */
public interface OnlineListener {
    /**
     * 获取书籍成功的时候，回调此方法。
     */
    void getBookSucces(Mark mark, OnlineWorker tExtCallBack);

    /**
     * 显示一个toast
     */
    void showToast(String text);

    /**
     * 获取书籍失败的时候，回调此方法。
     */
    void getBookFailed(Mark tag, ReadOnline.ReadOnlineResult result,
                       OnlineWorker tExtCallBack);

    /**
     * 章节文件列表有更新时，回调此方法。
     */
    void updateChapterFileList(List<ReadOnline.ReadOnlineFile> chapterFileList);

    /**
     * 更新书籍总的章节数
     */
    void updateChapterCount(Mark tag);

    /**
     * 获取书籍时，出现需要付费或者需要vip才能观看此章节
     */
    void getBookNeedVIPOrPay(Mark tag, ReadOnline.ReadOnlineResult result);

    void getBookIsSerialized(Mark tag, ReadOnline.ReadOnlineResult result);

    Context getContext();

    /**
     * 统计一下点击vip
     */

    void loggingVip();
}
