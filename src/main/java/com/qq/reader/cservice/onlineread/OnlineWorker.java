package com.qq.reader.cservice.onlineread;

import android.content.Context;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;

import java.util.List;

import app.online.worker.OnlineBookView;

/**
 * The chapter-fetching worker (app.online.worker.OnlineWorker) under the names OnlineProvider
 * uses: it reports to an OnlineListener instead of an OnlineBookView.
 */
public class OnlineWorker extends app.online.worker.OnlineWorker {

    public OnlineWorker(Mark mark) {
        super(mark);
    }

    /**
     * Routes the worker's reports to listener: ready chapter -> getBookSucces, failure ->
     * getBookFailed, pay/VIP needed -> getBookNeedVIPOrPay, free/serialized answer (codes -3/-11)
     * -> getBookIsSerialized, new chapter count -> updateChapterCount, downloaded files ->
     * updateChapterFileList, VIP chapter opened -> loggingVip.
     */
    public void setListener(final OnlineListener listener) {
        setListener(listener == null ? null : new OnlineBookView() {
            @Override
            public void reset() {
                listener.loggingVip();
            }

            @Override
            public void showMark(Mark mark) {
                listener.updateChapterCount(mark);
            }

            @Override
            public void showMarkWith(Mark mark, app.online.worker.OnlineWorker receive) {
                listener.getBookSucces(mark, OnlineWorker.this);
            }

            @Override
            public void showResult(Mark mark, ReadOnline.ReadOnlineResult result) {
                listener.getBookIsSerialized(mark, result);
            }

            @Override
            public void showResultWith(Mark mark, ReadOnline.ReadOnlineResult result, app.online.worker.OnlineWorker receive) {
                listener.getBookFailed(mark, result, OnlineWorker.this);
            }

            @Override
            public void showFiles(List<ReadOnline.ReadOnlineFile> files) {
                listener.updateChapterFileList(files);
            }

            @Override
            public void showError(Mark mark, ReadOnline.ReadOnlineResult result) {
                listener.getBookNeedVIPOrPay(mark, result);
            }

            @Override
            public void showToast(String s) {
                listener.showToast(s);
            }

            @Override
            public Context getContext() {
                return listener.getContext();
            }
        });
    }

    public void setBackgroundRun(boolean backgroundRun) {
        setBackground(backgroundRun);
    }

    public boolean isBackgroundRun() {
        return isBackground();
    }

    /** Retry once on failure. */
    public void setRetry() {
        markRetry();
    }

    public boolean hasTry() {
        return isRetry();
    }

    /** Deletes earlier downloaded chapters; true when that freed storage. */
    public boolean tryDelPerOnlineChapter() {
        return cleanOldChapters();
    }
}
