package app.reader.lib.module.chapter.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.core.base.book.buy.task.BatchBuyTask;
import app.online.worker.OnlineBookViewAdapter;
import app.online.worker.OnlineWorker;
import app.galdelix.BuyInfoStore;
import app.shared.lib.book.buy.chapter.BuyCallback;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys a selection of chapters of one book for the batch download screens (BatchBuyTask, the server checks the
 * price and takes the coins) and keeps the chapters bought in BuyInfoStore. Results go to the ChapterPayCallback;
 * while the screen is paused they are kept and handed over on resume.
 */
public class ChapterPayPresenter {
    public final Activity activity;
    public final Mark mark;
    public ChapterPayCallback callback;
    public List<Integer> chapterIds = new ArrayList<>();
    public boolean paused;
    public ChapterPayResult pendingResult;

    public ChapterPayPresenter(Activity activity, Mark mark) {
        this.activity = activity;
        this.mark = mark;
    }

    public void setCallback(ChapterPayCallback callback) {
        this.callback = callback;
    }

    /** The chapters of the selection, bought or not; the download takes them all. */
    public void setChapterIds(List<Integer> ids) {
        chapterIds = new ArrayList<>(ids);
    }

    public void buyChapters(List<Integer> needBuyIds, int price, boolean useNewUserGift, boolean audio) {
        BatchBuyTask task = new BatchBuyTask(mark, new ArrayList<>(needBuyIds), price, activity);
        task.setUseNewUserGift(useNewUserGift);
        task.setBuyCallback(new BuyCallback() {
            @Override
            public void onChapterPayResult(ChapterPayResult result) {
            }

            @Override
            public void onChapterPaySuccess(ChapterPayResult result) {
                BuyInfoStore.getInstance(activity).savePayedChapters(String.valueOf(mark.getBookId()), result.getPayedChapters());
                deliver(result);
            }

            @Override
            public void onChapterPayFailed(ChapterPayResult result) {
                deliver(result);
            }
        });
        task.start();
    }

    private void deliver(ChapterPayResult result) {
        if (paused) {
            pendingResult = result;
            return;
        }
        if (callback == null) {
            return;
        }
        if (result.getCode() != 0) {
            callback.onPayFailed(result);
        } else if (TextUtils.isEmpty(result.getResultStr())) {
            callback.onPaySuccess(result);
        } else {
            callback.onPaySuccessWithMessage(result);
        }
    }

    /**
     * Downloads the chapters of the selection through the reading page's online worker (a batch download): the
     * callback gets the ids of the selection's chapters now in the book's folder, or the failure, e.g. when the
     * first chapter of the selection is not paid.
     */
    public void startDownload() {
        if (callback != null) {
            callback.onStartDownload();
        }
        if (chapterIds.isEmpty()) {
            deliverDownload(null);
            return;
        }
        Mark tag = mark.clone();
        tag.setFetchChapterId(chapterIds.get(0));
        OnlineWorker worker = new OnlineWorker(tag);
        worker.setBatchDownload(true);
        worker.setChapterIds(chapterIds);
        worker.setListener(new OnlineBookViewAdapter() {
            @Override
            public void showFiles(List<ReadOnline.ReadOnlineFile> files) {
                ArrayList<Integer> downloaded = new ArrayList<>();
                for (ReadOnline.ReadOnlineFile file : files) {
                    if (chapterIds.contains(file.getChapterId())) {
                        downloaded.add(file.getChapterId());
                    }
                }
                deliverDownload(downloaded);
            }

            @Override
            public void showError(Mark tag, ReadOnline.ReadOnlineResult result) {
                deliverDownload(null);
            }

            @Override
            public void showResultWith(Mark tag, ReadOnline.ReadOnlineResult result, OnlineWorker receive) {
                deliverDownload(null);
            }

            @Override
            public android.content.Context getContext() {
                return activity;
            }
        });
        worker.start();
    }

    /** Hands the download's end to the callback on the screen's thread: the chapters downloaded, or null on failure. */
    private void deliverDownload(ArrayList<Integer> downloaded) {
        activity.runOnUiThread(() -> {
            if (callback == null) {
                return;
            }
            if (downloaded == null) {
                callback.onDownloadFailed();
            } else {
                callback.onDownloadSuccess(downloaded);
            }
        });
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        if (pendingResult != null) {
            ChapterPayResult result = pendingResult;
            pendingResult = null;
            deliver(result);
        }
    }
}
