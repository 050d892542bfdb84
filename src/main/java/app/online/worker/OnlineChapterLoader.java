/*
 * Drives chapter fetching for one online book. It moves the shared Mark's fetch chapter id to an
 * absolute id, the previous or next chapter, or back to the current one, then starts OnlineWorker
 * fetches and relays worker results to an optional callback view. fetchingChapterIds lets only one
 * fetch per chapter id be outstanding: each start adds the id, and the showError, showResult,
 * showResultWith and showMarkWith handlers remove it. Results reach the callback only when their
 * Mark matches the current book and fetch chapter. A successful load triggers a background
 * prefetch of a following chapter.
 */
package app.online.worker;

import android.content.Context;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.performance.LaunchTimeReporter;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlineChapterLoader implements OnlineBookView {
    /**
     * Chapter ids with a fetch outstanding. add() returning false is what stops a second fetch of
     * the same id, and the set is synchronized because it is changed both by caller methods and by
     * result handlers.
     */
    public Set<Integer> fetchingChapterIds;
    public Mark mark;
    public Context context;
    public OnlineBookView callback = null;
    /**
     * Every showResultWith call sets this, and the next startFetch consumes it by flagging that
     * worker as a retry.
     */
    public volatile boolean retryPending = false;
    /**
     * Static, so the monitor is shared by every loader. showResultWith waits on it, and startFetch
     * and stopFetch notify it, so a new fetch or a stop cuts the five-second retry delay short.
     */
    public static final int[] waitLock = new int[0];
    /**
     * Once stopFetch sets this, it suppresses the delayed retry in showResultWith, and nothing in
     * this class clears it again.
     */
    public volatile boolean stopped = false;

    public OnlineChapterLoader(Context context, Mark mark) {
        this.context = context;
        this.mark = mark;
        this.fetchingChapterIds = Collections.synchronizedSet(new HashSet<Integer>());
    }

    public void setCallback(OnlineBookView callback) {
        this.callback = callback;
    }

    /**
     * Only positive ids are accepted. An id of 0 or below leaves the fetch id unchanged and
     * returns false, which makes getChapterFile return null.
     */
    public boolean selectChapter(int index) {
        if (index > 0) {
            this.mark.setFetchChapterId(index);
            return true;
        }
        return false;
    }

    public boolean resetFetchChapter() {
        this.mark.setFetchChapterId(this.mark.getCurChapterId());
        return true;
    }

    /**
     * Works on the Mark passed in, which callers give as a clone. With chapter 5 of 10, it first
     * targets 6. If the history file OnlineTagUtils finds is non-empty, it either stops because
     * chapter 7 is already on disk, or targets 7 when 7 <= 10. The fetch starts in background mode
     * only if that id is not already in flight.
     */
    public void prefetchNextChapter(Mark mark) {
        // Nothing is prefetched once the current chapter is the last one.
        if (mark.getCurChapterId() < mark.getTotalChapterCount()) {
            mark.setFetchChapterId(mark.getCurChapterId() + 1);
            File folder = OnlineTagUtils.findOnlineHistroy(mark);
            if (!(folder == null || !folder.exists() || folder.length() <= 0)) {
                if (hasCachedNextChapter(mark)) {
                    return;
                }
                if (mark.getCurChapterId() + 2 <= mark.getTotalChapterCount()) {
                    mark.setFetchChapterId(mark.getCurChapterId() + 2);
                }
            }
            if (this.fetchingChapterIds.add(Integer.valueOf(mark.getFetchChapterId()))) {
                startFetch(mark, true, false);
            }
        }
    }

    /**
     * No previous chapter is selected from chapter 1 or below. A successful move also clears the
     * read-next direction.
     */
    public boolean selectPreviousChapter() {
        if (mark.getCurChapterId() > 1) {
            this.mark.setFetchChapterId(mark.getCurChapterId() - 1);
            this.mark.setReadNext(false);
            return true;
        }
        return false;
    }

    /**
     * Always succeeds; the total chapter count is not checked here.
     */
    public boolean selectNextChapter() {
        this.mark.setFetchChapterId(mark.getCurChapterId() + 1);
        this.mark.setReadNext(true);
        return true;
    }

    /**
     * Fetches a clone of the shared mark as a foreground, non-retry fetch, unless that chapter is
     * already in flight.
     */
    public void retryFetchChapter() {
        if (this.fetchingChapterIds.add(Integer.valueOf(mark.getFetchChapterId()))) {
            startFetch(mark.clone(), false, false);
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void showToast(String message) {
        if (this.callback != null) {
            this.callback.showToast(message);
        }
    }

    /**
     * Records the launch-time markers, then starts a worker that reports back to this loader. The
     * worker is flagged as a retry when asked or when retryPending is set, and the flag is cleared
     * here. The notifyAll afterwards wakes any showResultWith waiting to retry.
     */
    public final void startFetch(Mark mark, boolean background, boolean retry) {
        LaunchTimeReporter.Companion.getInstance().recordPullOnlineChapterStartLaunchTime();
        LaunchTimeReporter.Companion.getInstance().recordOnlineChapterBuyStartLaunchTime();
        OnlineWorker worker = new OnlineWorker(mark);
        worker.setListener(this);
        worker.setBackground(background);
        if (retry) {
            worker.markRetry();
        }
        if (this.retryPending) {
            this.retryPending = false;
            worker.markRetry();
        }
        worker.start();
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    /**
     * Checks the chapter two after the current one. For example, current 5 of 10 checks whether
     * chapter 7 has a file. Returns false past the last chapter or when no file name comes back.
     */
    public boolean hasCachedNextChapter(Mark tag) {
        int chapterId = tag.getCurChapterId() + 2;
        if (chapterId <= tag.getTotalChapterCount()) {
            String filename = OnlineTagUtils.getChapterFileAccess(tag.getBookId(), chapterId);
            if (filename != null && new File(filename).exists()) {
                return true;
            }
        }
        return false;
    }

    public void setMark(Mark mark) {
        this.mark = mark;
    }

    /**
     * Setting stopped under the lock before notifying means a waiting showResultWith wakes at
     * once, sees stopped and does not restart the fetch.
     */
    public void stopFetch() {
        synchronized (waitLock) {
            this.stopped = true;
            waitLock.notifyAll();
        }
    }

    @Override
    public void showError(Mark tag, ReadOnline.ReadOnlineResult result) {
        this.fetchingChapterIds.remove(Integer.valueOf(tag.getFetchChapterId()));
        if (mark.getBookId() == tag.getBookId() && mark.getFetchChapterId() == tag.getFetchChapterId() && this.callback != null) {
            mark.setCouponName(tag.getCouponName());
            mark.setCouponId(tag.getCouponId());
            mark.setCouponType(tag.getCouponType());
            Log.i("autopay", "getBookNeedVIPOrPay  tag.getCouponId()=" + tag.getCouponId());
            this.callback.showError(mark, result);
        }
    }

    public Mark getMark() {
        return this.mark;
    }

    @Override
    public void showResultWith(Mark tag, ReadOnline.ReadOnlineResult result, OnlineWorker worker) {
        int readOnlineResultCode;
        this.fetchingChapterIds.remove(Integer.valueOf(tag.getFetchChapterId()));
        // Any result arms retryPending, so the next worker started is flagged as a retry.
        this.retryPending = true;
        boolean online = NetUtils.isNetworkAvaiable();
        if (result != null) {
            readOnlineResultCode = result.getResultCode();
        } else {
            // A null result counts as code -1, so it never takes the 1002 branch.
            readOnlineResultCode = -1;
        }
        // Code 1002 on a foreground, non-retry fetch while online leads to a restart if the
        // worker's cleanOldChapters() returns true and the id is not in flight. The fetch is then
        // restarted once as a background retry, and the callback is not told.
        if (readOnlineResultCode == 1002 && online && worker != null && !worker.isRetry() && !worker.isBackground() && worker.cleanOldChapters() && this.fetchingChapterIds.add(Integer.valueOf(tag.getFetchChapterId()))) {
            startFetch(tag, true, true);
            return;
        }
        if (this.callback != null) {
            // The callback receives the shared mark, not the worker's tag.
            this.callback.showResultWith(mark, result, worker);
        }
        // Delayed retry for a background, non-retry worker that returned a code other than 1002
        // while online. The calling thread blocks for up to 5000 ms, or until startFetch or
        // stopFetch notifies. It then restarts the fetch once, unless the loader was stopped or
        // the id is already in flight.
        if (!(readOnlineResultCode == 1002 || !online || worker == null || worker.isRetry() || !worker.isBackground())) {
            synchronized (waitLock) {
                try {
                    waitLock.wait(5000);
                } catch (Exception e) {
                    Log.printErrStackTrace("OnlineProvider", e, null, null);
                }
            }
            if (!this.stopped && this.fetchingChapterIds.add(Integer.valueOf(tag.getFetchChapterId()))) {
                startFetch(tag, true, true);
            }
        }
    }

    @Override
    public void showMarkWith(Mark tag, OnlineWorker worker) {
        this.fetchingChapterIds.remove(Integer.valueOf(tag.getFetchChapterId()));
        if (mark.getBookId() == tag.getBookId() && mark.getFetchChapterId() == tag.getFetchChapterId()) {
            tag.setCurChapterId(tag.getFetchChapterId());
            tag.setChapterName(tag.getChapterName());
            mark.setCouponName(tag.getCouponName());
            mark.setCouponId(tag.getCouponId());
            mark.setCouponType(tag.getCouponType());
            Log.i("autopay", "getBookSucces  tag.getCouponId()=" + tag.getCouponId());
            Log.i("autopay", "getBookSucces  OnlinePayOption.autoPay=" + ReaderFlags.enabled);
            if (tag.isTsHelpPay()) {
                if (tag.getCouponType() == 2) {
                    tag.setAutoCoupon(ReaderFlags.enabled);
                    this.mark.setAutoCoupon(ReaderFlags.enabled);
                    Log.i("autopay", "getBookSucces  tag.setAutoCoupon mCurTag.setAutoCoupon =" + ReaderFlags.enabled);
                } else if (tag.getCouponType() != 1) {
                    tag.setAutoPay(ReaderFlags.enabled);
                    this.mark.setAutoPay(ReaderFlags.enabled);
                    Log.i("autopay", "getBookSucces  tag.setAutoPay mCurTag.setAutoPay=" + ReaderFlags.enabled);
                }
                tag.setTsHelpPay(false);
                Log.i("autopay", "getBookSucces  tag.setTsHelpPay(false)");
            }
            tag.setTsHelpPay(false);
            if (this.callback != null) {
                this.callback.showMarkWith(tag, worker);
            }
            prefetchNextChapter(tag.clone());
        }
    }

    @Override
    public void showResult(Mark tag, ReadOnline.ReadOnlineResult result) {
        this.fetchingChapterIds.remove(Integer.valueOf(tag.getFetchChapterId()));
        // Same matching rule as showError, but no coupon fields are copied, and the shared mark is
        // what gets passed on.
        if (this.mark.getBookId() == tag.getBookId() && this.mark.getFetchChapterId() == tag.getFetchChapterId() && this.callback != null) {
            this.callback.showResult(this.mark, result);
        }
    }

    /**
     * Negative codes select relative to the current chapter: -12 returns to it, -11 moves to the
     * previous one and -10 to the next. Any other value is an absolute id. Returns the history
     * file for the updated shared mark, or null when selection fails, such as previous from
     * chapter 1 or an id of -5.
     */
    public File getChapterFile(int localChapterId) {
        boolean seccess;
        switch (localChapterId) {
            case -12:
                seccess = resetFetchChapter();
                break;
            case -11:
                seccess = selectPreviousChapter();
                break;
            case -10:
                seccess = selectNextChapter();
                break;
            default:
                seccess = selectChapter(localChapterId);
                break;
        }
        if (seccess) {
            return OnlineTagUtils.findOnlineHistroy(this.mark);
        }
        return null;
    }

    /**
     * This and the remaining view methods only forward to the callback, and do nothing when none
     * is set.
     */
    @Override
    public void reset() {
        if (this.callback != null) {
            this.callback.reset();
        }
    }

    @Override
    public void showMark(Mark tag) {
        if (this.callback != null) {
            this.callback.showMark(tag);
        }
    }

    @Override
    public void showFiles(List<ReadOnline.ReadOnlineFile> files) {
        if (this.callback != null) {
            this.callback.showFiles(files);
        }
    }
}
