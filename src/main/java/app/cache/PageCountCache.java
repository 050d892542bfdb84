/*
 * Tracks how many layout pages each chapter of a book fills, keyed by chapter index, and converts
 * between a whole-book progress fraction and a chapter plus an in-chapter fraction. Counts are
 * read from a "page_count" JSON file in the book's directory. When that file is missing, empty or
 * malformed, PageCountTask jobs run one at a time on a single-thread executor; each loads its
 * chapter through loadPage, lays it out page by page and stores the count. A watcher thread waits
 * for those jobs, writes the counts back to the file and detaches the listener. pageCounts is
 * guarded by lock, while the counting and page-loading entry points synchronize on the cache
 * object itself.
 */
package app.cache;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.epub.layout.ElementBuffer;
import app.epub.layout.ElementPainter;
import app.epub.layout.ElementSource;
import app.epub.layout.LineLayouter;

import reader.kit.core.io.FileUtils;
import reader.kit.core.render.page.ElementGroup;
import base.kit.core.runtime.AppRuntime;

import format.epub.paint.ZLAndroidPaintContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PageCountCache {

    /**
     * Guards pageCounts only; pageCache is not covered by it.
     */
    public Lock lock = new ReentrantLock();
    /**
     * Chapter index to page count; a missing key means the chapter has not been counted yet, and
     * the sums below treat it as zero pages.
     */
    public Map<Integer, Integer> pageCounts = new HashMap<>();
    /**
     * Pages are held weakly so the garbage collector can drop them; cleared entries are removed
     * when they are next looked up.
     */
    public Map<Integer, WeakReference<Page>> pageCache = new HashMap<>();
    public Book book;
    /**
     * Called after each chapter is counted and after a file load; a finishing watcher thread sets
     * it to null if its run is still the current one.
     */
    public PageCountListener listener;
    /**
     * Single-thread executor of the latest counting run, so chapters are counted one after another
     * in index order.
     */
    public ExecutorService executor;

    /**
     * Watcher thread of the latest run; compared by identity to tell whether a finishing watcher
     * is still current.
     */
    public Thread thread;

    /**
     * Adds the pages of all earlier chapters to subProgress times this chapter's pages, then
     * divides by the total. With counts {0:10, 1:20, 2:10}, contentIndex 1 and subProgress 0.5
     * this gives (10 + 20 * 0.5) / 40 = 0.5. The lock is reentrant, so getTotalPageCount can take
     * it again here.
     */
    public double getProgress(int contentIndex, double subProgress) {
        lock.lock();
        try {
            double prevCount = 0;
            for (int i = 0; i < contentIndex; i++) {
                Integer count = pageCounts.get(i);
                if (count != null) {
                    prevCount += count;
                }
            }
            if (pageCounts.get(contentIndex) == null) {
                return 0;
            }
            return (prevCount + pageCounts.get(contentIndex) * subProgress) / getTotalPageCount();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Expects the chapter to be counted already, since the stored Integer is unboxed into an int.
     */
    public int getPageCount(int contentIndex) {
        lock.lock();
        try {
            return pageCounts.get(contentIndex);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the pages before contentIndex and that sum plus the pages of this chapter and every
     * later one; with counts {0:10, 1:20, 2:10} and contentIndex 1 this is (10, 40).
     */
    public Pair<Integer, Integer> getOffsetRange(int contentIndex) {
        lock.lock();
        try {
            int before = 0;
            int end = 0;
            for (int i = 0; i < contentIndex; i++) {
                Integer count = pageCounts.get(i);
                if (count != null) {
                    before += count;
                }
            }
            end = before;
            for (int i = contentIndex; i < book.getChapterCount(); i++) {
                Integer count = pageCounts.get(i);
                if (count != null) {
                    end += count;
                }
            }
            return new Pair<>(before, end);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sums counts only for indices below getChapterCount(); stored entries with higher indices are
     * ignored.
     */
    public final int getTotalPageCount() {
        lock.lock();
        try {
            int count = 0;
            for (int i = 0; i < book.getChapterCount(); i++) {
                Integer pageCount = pageCounts.get(i);
                if (pageCount != null) {
                    count += pageCount;
                }
            }
            return count;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Truncates the target page to an int, then adds chapter counts until the running sum reaches
     * it; that chapter is chosen and its own pages are taken back off the sum. With counts {0:10,
     * 1:20, 2:10} and percent 0.5, current is 20: the sum is 10 after chapter 0 and 30 after
     * chapter 1, so i is 1, previous is 10, and subProgress is (20 - 10) / 20 = 0.5. It reads
     * pageCounts without taking the lock.
     */
    public Pair<Integer, Double> getPageAtProgress(double percent) {
        int current = (int) (getTotalPageCount() * percent); // 当前第几页
        int previous = 0;
        int i = 0;
        int last = 0;
        while (true) {
            // past the last chapter: fall back to the last visited index
            if (i >= book.getChapterCount()) {
                i = last;
                break;
            }
            Integer pages = pageCounts.get(i);
            if (pages != null) {
                previous += pages;
                if (previous >= current) {
                    previous -= pages;
                    break;
                }
            }
            last = i;
            i++;
        }
        // The divisor falls back to 1 when the chapter is uncounted or has zero pages, so the
        // division never divides by zero.
        int totalCount = pageCounts.get(i) == null ? 1 : pageCounts.get(i) > 0 ? pageCounts.get(i) : 1;
        double subProgress = (current - previous) / (double)totalCount;
        return new Pair<>(i, subProgress);
    }

    /**
     * A null book leaves the cache unchanged; otherwise counts are loaded from the file, or
     * recounted if the file cannot be used.
     */
    public void attach(Book book, PageCountListener listener) {
        if (book == null) {
            return;
        }
        this.book = book;
        loadPageCounts(listener);
    }

    /**
     * Discards every known count and recounts the whole book, giving each chapter path its own
     * task and its own paint context built from the current layout settings. A previous run still
     * in progress is stopped first. The method is synchronized on the cache, so it cannot
     * interleave with countPagesFrom or with a watcher's listener cleanup.
     */
    public synchronized void startCounting(PageCountListener pageCountListener) {
        this.listener = pageCountListener;
        lock.lock();
        // With the map empty, the loop below submits a task for every chapter.
        pageCounts.clear();
        lock.unlock();
        if (thread != null && executor != null && !executor.isTerminated()) {
            // shutdownNow returns the queued tasks that never started. Cancelling their Futures
            // makes the old watcher's get() throw CancellationException instead of waiting on
            // tasks that will never run.
            for (Runnable r : executor.shutdownNow()) {
                if (r instanceof Future) {
                    ((Future<?>) r).cancel(false);
                }
            }
            // This ends the old watcher's current wait on get(); it then moves on through its
            // remaining futures.
            thread.interrupt();
        }

        executor = Executors.newSingleThreadExecutor();

        List<String> paths = book.getChapterPaths();
        final Collection<Future<?>> futures = new LinkedList<>();
        // The watcher captures this run's executor, so it shuts down its own executor and not a
        // later one that has replaced the field.
        ExecutorService exec = executor;
        for (int i = 0; i < paths.size(); i++) {
            lock.lock();
            if (pageCounts.get(i) == null) {
                ZLAndroidPaintContext paintContext = createPaintContext();

                PageCountTask task = new PageCountTask(i, new ElementPainter(paintContext));
                Future<?> future = executor.submit(task);
                futures.add(future);
            }
            lock.unlock();
        }

        // Waits for every task in submission order. Task errors and interrupts are printed and the
        // loop moves on. Whatever counts exist are then saved, and the listener is cleared, unless a
        // newer run has replaced this one, so later tasks stop reporting.
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (Future<?> future:futures) {
                    try {
                        future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (CancellationException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                savePageCounts();
                if (exec != null) {
                    exec.shutdown();
                }
                // Synchronizing on the cache keeps this identity check from racing with a new run
                // that replaces thread and listener.
                synchronized (PageCountCache.this) {
                    if (PageCountCache.this.thread == this) {
                        listener = null;
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * The first two sizes are the text area: screen width minus the left and right margins, and
     * screen height minus the top and bottom margins. With a 1080 by 1920 screen and 40 on each
     * side, that is 1000 by 1840. The full screen size and the side margins are passed as well.
     */
    public final ZLAndroidPaintContext createPaintContext() {
        int paddingLeft = AppRuntime.getInstance().getLayoutSettings().getLeftMargin();
        int paddingRight = AppRuntime.getInstance().getLayoutSettings().getRightMargin();
        int paddingBottom = AppRuntime.getInstance().getLayoutSettings().getBottomMargin();
        int paddingTop = AppRuntime.getInstance().getLayoutSettings().getTopMargin();

        int height = AppRuntime.getInstance().getLayoutSettings().getScreenHeight();
        int width = AppRuntime.getInstance().getLayoutSettings().getScreenWidth();

        ZLAndroidPaintContext paintContext = new ZLAndroidPaintContext(
                AppRuntime.getAppContext(),
                width - paddingLeft - paddingRight,
                height - paddingTop - paddingBottom,
                0,
                width,
                height,
                paddingLeft,
                paddingRight);
        return paintContext;
    }

    /**
     * Returns at once, leaving any running job and the listener untouched, when chapter
     * contentIndex already has a count. Unlike startCounting, it keeps existing counts. Its loop
     * still starts at index 0, so every uncounted chapter gets a task, not only those from
     * contentIndex on. Stopping a previous run works as in startCounting.
     */
    public synchronized void countPagesFrom(int contentIndex, PageCountListener pageCountListener) {
        lock.lock();
        Integer pageCount = pageCounts.get(contentIndex);
        lock.unlock();

        if (pageCount != null) {
            return;
        }

        this.listener = pageCountListener;

        if (thread != null && executor != null && !executor.isTerminated()) {
            for (Runnable r : executor.shutdownNow()) {
                if (r instanceof Future) {
                    ((Future<?>) r).cancel(false);
                }
            }
            thread.interrupt();
        }

        executor = Executors.newSingleThreadExecutor();
        List<String> paths = book.getChapterPaths();
        final Collection<Future<?>> futures = new LinkedList<>();
        ExecutorService exec = executor;
        for (int i = 0; i < paths.size(); i++) {
            lock.lock();
            if (pageCounts.get(i) == null) {
                ZLAndroidPaintContext paintContext = createPaintContext();

                PageCountTask task = new PageCountTask(i, new ElementPainter(paintContext));
                Future<?> future = executor.submit(task);
                futures.add(future);
            }
            lock.unlock();
        }

        // Same watcher as in startCounting: it waits on each future, saves, shuts down this run's
        // executor, and clears the listener if its run is still current.
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (Future<?> future:futures) {
                    try {
                        future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (CancellationException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                savePageCounts();
                if (exec != null) {
                    exec.shutdown();
                }
                synchronized (PageCountCache.this) {
                    if (PageCountCache.this.thread == this) {
                        listener = null;
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Replaces the book without reloading counts; null is ignored.
     */
    public void setBook(Book book) {
        if (book == null) {
            return;
        }
        this.book = book;
    }

    /**
     * Drops only the weak page references; page counts are kept.
     */
    public void clearCache() {
        pageCache.clear();
    }

    /**
     * Returns the page if it is still reachable; an entry whose page was collected is removed and
     * null is returned.
     */
    public final Page getCachedPage(int chapterIndex) {
        WeakReference<Page> ref = pageCache.get(chapterIndex);
        if(ref != null) {
            Page page = ref.get();
            if(page != null){
                return page;
            } else {
                pageCache.remove(chapterIndex);
            }
        }
        return null;
    }

    /**
     * Returns null for an index at or past the chapter count. Otherwise it returns a cached page
     * or builds one from the book's chapter info and path. The book file is prepared before the
     * validity check. Any Throwable while building or loading yields null.
     */
    public synchronized Page loadPage(int chapterIndex) {
        if (chapterIndex >= book.getChapterCount()) {
            return null;
        }
        Page cachedPage = getCachedPage(chapterIndex);
        if(cachedPage != null) {
            return cachedPage;
        }
        String targetChapter = book.getChapterPath(chapterIndex);
        Page page = null;
        try {
            page = new Page(book.getBookInfo(), book.getChapterInfo(chapterIndex), targetChapter, chapterIndex);
            book.getBookInfo().getFile().prepare(true);
            if (page.isValid()) {
                // The page is cached before load(), so if load() throws, the catch below removes
                // this entry and a half-loaded page is not served.
                pageCache.put(chapterIndex, new WeakReference<Page>(page));
                page.load();
            } else {
                page = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            pageCache.remove(chapterIndex);
            page = null;
        }
        return page;
    }

    /**
     * Replaces pageCounts with the entries from the file and notifies the listener once. A missing
     * file, a null result or malformed JSON starts a full recount with the same listener instead.
     */
    public final void loadPageCounts(PageCountListener listener) {
        if (book == null) {
            return;
        }
        Gson gson = new Gson();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(book.getPath() + "/" + "page_count"));
            List<PageCountEntry> entries = gson.fromJson(reader, new TypeToken<List<PageCountEntry>>(){}.getType());
            // Gson returns null for an empty document or a literal null; throwing here sends that
            // case down the same recount path as a missing file.
            if (entries == null) {
                throw new FileNotFoundException();
            }
            lock.lock();
            pageCounts.clear();
            // If an index appears more than once, the later entry overwrites the earlier one.
            for (PageCountEntry entry:entries) {
                pageCounts.put(entry.contentIndex, entry.pageCount);
            }
            lock.unlock();
            if (listener != null) {
                listener.onCountFinished();
            }
        } catch (FileNotFoundException e) {
            startCounting(listener);
            e.printStackTrace();
        } catch (JsonParseException e) {
            startCounting(listener);
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rewrites "page_count" with one entry per stored count, in the map's iteration order. When no
     * counts exist, nothing is written and any existing file is left as it is.
     */
    public final void savePageCounts() {
        if (pageCounts.size() == 0) {
            return;
        }
        Gson gson = new GsonBuilder().create();
        FileWriter fw = null;
        try {
            File file = new File(book.getPath() + "/page_count");
            if (file.exists()) {
                file.delete();
            }
            FileUtils.prepareFile(file);
            fw = new FileWriter(file);
            lock.lock();
            // The entries are copied while the lock is held, so tasks adding counts at the same
            // time cannot disturb the iteration; serializing happens after unlocking.
            Object[] objs = pageCounts.entrySet().toArray();
            List<PageCountEntry> entries = new ArrayList<>();
            for (int i = 0, length = objs.length; i < length; i++) {
                Map.Entry<Integer, Integer> item = (Map.Entry) objs[i];
                PageCountEntry entry = new PageCountEntry();
                entry.contentIndex = item.getKey();
                entry.pageCount = item.getValue();
                entries.add(entry);
            }
            lock.unlock();
            gson.toJson(entries, fw);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The SerializedName keys fix the JSON field names that loadPageCounts and savePageCounts
     * share.
     */
    public class PageCountEntry {
        @SerializedName("contentIndex")
        public int contentIndex;

        @SerializedName("pageCount")
        public int pageCount;
    }

    /**
     * Counts the pages of one chapter, with pageIndex as the chapter index. The chapter is laid
     * out in two columns with the given painter and rendered page after page from the next
     * position until the layout reports that it is finished. A chapter that fails to load gets no
     * count and triggers no listener call.
     */
    public class PageCountTask implements Runnable {

        public int pageIndex;
        public ElementPainter paintHelper;

        public PageCountTask(int index, ElementPainter paintHelper) {
            this.pageIndex = index;
            this.paintHelper = paintHelper;
        }

        @Override
        public void run() {
            Page targetPage = PageCountCache.this.loadPage(pageIndex);
            if (targetPage == null) {
                return;
            }
            LineLayouter layouter = new LineLayouter();
            layouter.setContext(paintHelper);
            layouter.setColumns(2);

            ElementGroup pageLayout = new ElementGroup();
            final ElementSource source = ElementSource.create(targetPage.content, 0);
            ElementBuffer firstBuffer = new ElementBuffer(source);
            // second buffer starts where the first one ends and takes over its range
            ElementBuffer buffer = new ElementBuffer(ElementSource.create(targetPage.content, firstBuffer.getEnd()));
            buffer.setRange(firstBuffer.getStart(), firstBuffer.getLength());
            pageLayout.setBuffer(buffer);
            // Starts at 1 for the first render, so an empty chapter still counts as one page. If
            // layout finishes after the third render, the loop runs twice and the count is 3.
            int pageCount = 1;
            if (!buffer.getRoot().isEmpty()) {
                layouter.renderPage(pageLayout, pageIndex);
                while(!pageLayout.isFinished()) {
                    pageLayout.setPosition(pageLayout.getNextPosition());
                    layouter.renderPage(pageLayout, pageIndex);
                    pageCount++;
                }
            }
            lock.lock();
            pageCounts.put(pageIndex, pageCount);
            lock.unlock();
            // The field is read only when the task ends, so a task that finishes after a newer run
            // has started reports to the newer listener.
            if (listener != null) {
                listener.onCountFinished();
            }
        }
    }

    /**
     * Called on the counting executor's thread after each chapter is stored, and on the loading
     * caller's thread after counts are read from the file.
     */
    public interface PageCountListener {

        void onCountFinished();
    }
}
