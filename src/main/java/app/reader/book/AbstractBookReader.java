/*
 * Holds the reading state for a book's spine: a window of previous, current and next Page around
 * currentIndex, plus a PageCountCache (layout) that loads pages by index and maps offsets and
 * progress. parseBook must run first, since it fills spine and layout from the subclass's
 * parseBookFile. Until then most queries return null, zero or a (0, 0) range. gotoItem places the
 * window and restarts page counting from that index, and moveToNext and moveToPrev shift the
 * window by one item. The constructor calls ReaderManager.acquire and release calls
 * ReaderManager.release.
 */
package app.reader.book;

import android.util.Pair;

import app.book.model.BookInfo;
import app.book.render.RenderContext;
import app.cache.Book;
import app.cache.Page;
import app.cache.PageCountCache;
import app.cache.PageCountCacheManager;
import app.epub.layout.ElementBuffer;
import app.epub.layout.ElementSource;
import app.epub.page.PageSource;
import app.reader.render.ReaderManager;
import core.log.Log2;
import app.talmero.kernel.position.TextPosition;
import app.talmero.kernel.position.PositionUtil;

/**
 * The abstract book reader「电子书阅读器基类」
 * 1.read the book file「读取书籍文件」
 * 2.pagination the content of book「将书籍内容进行分页」
 */
public abstract class AbstractBookReader implements BookReader {

    /**
     * Set by parseBook from the parsed BookInfo, and shared by reference with readers made by
     * copy().
     */
    public Book spine;
    /**
     * Stays -1 until gotoItem or setCurrentIndex assigns an item index.
     */
    public int currentIndex = -1;

    public Page nextItem;
    public Page currentItem;
    public Page prevItem;

    // store the pages offset of every spine
    public PageCountCache layout;

    /**
     * Saved by parseBook and passed to countPagesFrom on each gotoItem; setListener does not
     * change this field.
     */
    public PageCountCache.PageCountListener listener;

    public AbstractBookReader() {
        ReaderManager.acquire();
    }

    @Override
    public boolean parseBook(BookInfo book, PageCountCache.PageCountListener countFinishedListener, RenderContext context) {
        Log2.log("EPubBookParser", "parse book start");
        BookInfo info = parseBookFile(book.getBookPath(), countFinishedListener);
        if (info != null) {
            spine = info.getOpfFileModel();
            book.setMetaData(info);
            if (context != null) {
                context.setChapters(info.getChaptersList(), false);
            }
        }
        // Only with a spine does the reader get a layout and a listener; otherwise it returns
        // false.
        if (spine != null) {
            layout = PageCountCacheManager.getInstance().getPageCountCache(spine, null);
            listener = countFinishedListener;
            return true;
        }
        Log2.log("EPubBookParser", "parseBook end");
        return false;
    }

    /**
     * Subclasses open the file at path and return its BookInfo; returning null leaves spine unset
     * by this call.
     */
    public abstract BookInfo parseBookFile(String path, PageCountCache.PageCountListener countFinishedListener);

    /**
     * Sets the index only; no pages are loaded, so the window stays empty until gotoItem.
     */
    public void setCurrentIndex(int newIndex) {
        currentIndex = newIndex;
    }

    @Override
    public boolean hasPrevious() {
        // Depends on currentItem's key rather than on currentIndex, so it is false before gotoItem
        // has found a page.
        if (spine == null || currentItem == null) {
            return false;
        }
        return spine.getPreviousItem(currentItem.getItemKey()) != null;
    }

    @Override
    public boolean hasNext() {
        if (spine == null || currentItem == null) {
            return false;
        }
        return spine.getNextItem(currentItem.getItemKey()) != null;
    }

    @Override
    public boolean gotoItem(int pageOriginIndex) {
        // Negative indexes are clamped, so -3 opens item 0.
        if (pageOriginIndex < 0) {
            pageOriginIndex = 0;
        }

        try {
            // currentIndex is updated even when no page is found, although the method then returns
            // false.
            currentItem = ReaderManager.findPageItem(spine, pageOriginIndex);
            currentIndex = pageOriginIndex;
            if (currentItem != null) {
                // The neighbours are cleared first, so at either end of the spine the missing side
                // is null rather than a page from the earlier position.
                nextItem = null;
                prevItem = null;
                if (hasNext()) {
                    nextItem = getItemAfter(currentIndex);
                }
                if (hasPrevious()) {
                    prevItem = getItemBefore(currentIndex);
                }
                if (layout != null) {
                    // Page counting restarts from the new index with the listener saved in
                    // parseBook.
                    layout.countPagesFrom(currentIndex, listener);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Page getCurrentItem() {
        return currentItem;
    }

    @Override
    public Page getNextItem() {
        return nextItem;
    }

    @Override
    public PageSource getCurrentContent() {
        if (currentItem == null) {
            return null;
        }
        return currentItem.content;
    }

    @Override
    public int getItemPageCount() {
        if (currentItem == null || currentItem.content == null) {
            return 0;
        }
        return currentItem.content.getPageCount();
    }

    @Override
    public PageSource getPageContent(int absoluteOffset) {
        if (layout == null) {
            return null;
        }
        // A null page from loadPage yields null content.
        if (layout.loadPage(absoluteOffset) == null) {
            return null;
        }
        return layout.loadPage(absoluteOffset).content;
    }

    /**
     * Gets the item after the given index, or null past the last one.
     */
    public final Page getItemAfter(int chapterIndex) {
        // With spine.size() 5, index 3 loads item 4 and index 4 gives null; spine and layout must
        // both be set, since neither is checked here.
        int nextChapterIndex = chapterIndex + 1;
        return nextChapterIndex < spine.size() ? layout.loadPage(nextChapterIndex) : null;
    }

    public final Page getItemBefore(int chapterIndex) {
        // Index 0 gives null; any other index loads index - 1 from layout.
        int prevChapterIndex = chapterIndex - 1;
        return prevChapterIndex >= 0 ? layout.loadPage(prevChapterIndex) : null;
    }

    @Override
    public Pair<Integer, Integer> getCurrentPageRange() {
        if (layout == null) {
            return new Pair<>(0, 0);
        }
        return layout.getOffsetRange(currentIndex);
    }

    @Override
    public Pair<Integer, Integer> getItemPageRange(int chapterIndex) {
        // Indexes at or past the spine size give (0, 0); other indexes, negative ones included, go
        // to layout.
        if (layout == null || chapterIndex >= spine.size()) {
            return new Pair<>(0, 0);
        }
        return layout.getOffsetRange(chapterIndex);
    }

    @Override
    public BookReader copy() {
        try {
            // Needs a no-argument constructor in the subclass; the copy gets index, spine and
            // layout but no loaded pages or listener.
            AbstractBookReader copy = getClass().newInstance();
            copy.setCurrentIndex(getCurrentIndex());
            copy.spine = spine;
            copy.layout = layout;
            return copy;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Null when the subclass cannot be instantiated.
        return null;
    }

    @Override
    public void moveToNext() {
        // The window moves one item back: current becomes next and the previous page becomes
        // current; prevItem is reloaded only when an earlier item exists.
        nextItem = currentItem;
        currentItem = prevItem;
        if (currentItem != null) {
            currentIndex = currentItem.getIndex();
        }
        if (hasPrevious()) {
            prevItem = getItemBefore(currentIndex);
        }
    }

    @Override
    public TextPosition getPositionAt(double progress) {
        Pair<Integer, Double> data = getPageAtProgress(progress);
        TextPosition position = new TextPosition();
        Page savedItem = currentItem;
        int savedIndex = currentIndex;
        if (layout != null && data.first != currentIndex) {
            currentItem = layout.loadPage(data.first);
            currentIndex = data.first;
        }
        TextPosition pos;
        try {
            pos = computeLocation(data.second);
        } finally {
            currentItem = savedItem;
            currentIndex = savedIndex;
        }
        position.setPosition(
                PositionUtil.encode(data.first,
                        PositionUtil.getCharPosition(pos.getValue()),
                        PositionUtil.getThirdPart(pos.getValue()),
                        PositionUtil.getFourthPart(pos.getValue())));
        return position;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    public long getTotalLength() {
        if (currentItem == null) {
            return 0;
        }
        // Assumes a current item always has content, as content is dereferenced without a check.
        PageSource content = currentItem.content;
        // With 10 pages, this is the end offset of page index 9.
        return content.getPageEndOffset(content.getPageCount() - 1);
    }

    @Override
    public void release() {
        ReaderManager.release();
    }

    @Override
    public Double getProgressAt(double progress) {
        if (layout == null) {
            return 0d;
        }
        // Passes the current index and the given progress to layout.getProgress.
        return layout.getProgress(getCurrentIndex(), progress);
    }

    @Override
    public int getSpineSize() {
        if (spine == null) {
            return 0;
        }
        return spine.size();
    }

    @Override
    public int getPageOffset(int itemIndex) {
        if (layout == null) {
            return 0;
        }
        // Returns layout.getPageCount for the item as its page offset.
        return layout.getPageCount(itemIndex);
    }

    @Override
    public void moveToPrev() {
        // The window moves one item forward: current becomes previous and the next page becomes
        // current; nextItem is reloaded only when a later item exists.
        prevItem = currentItem;
        currentItem = nextItem;
        if (currentItem != null) {
            currentIndex = currentItem.getIndex();
        }
        if (hasNext()) {
            nextItem = getItemAfter(currentIndex);
        }
    }

    public Pair<Integer, Double> getPageAtProgress(double progress) {
        if (layout == null) {
            // Without a layout, progress maps to item 0 at in-item progress 0.
            return new Pair<>(0, 0.0);
        }
        return layout.getPageAtProgress(progress);
    }

    @Override
    public void setListener(PageCountCache.PageCountListener listener) {
        // Without a layout the call does nothing; the stored listener field is left as it is in
        // both cases.
        if (layout != null) {
            layout.startCounting(listener);
        }
    }

    /**
     * Computes a text position for a progress that is only valid within the current item.
     */
    public final TextPosition computeLocation(double progress) {
        // Progress 0 gives character 0 and progress 1 gives the position at the end of the last
        // page. Any other value gives the start of the page that holds offset totalLength *
        // progress. For example, length 1000 and progress 0.25 looks up the page at offset 250.
        if (getCurrentContent() == null) {
            return new TextPosition();
        }
        // The cast truncates, so 0.999 of 1000 gives 999.
        long targetPosition = (long) (getTotalLength() * progress);

        int absoluteCharPosition = 0;
        if (progress == 0) {
            absoluteCharPosition = 0;
        } else if (progress == 1) {
            absoluteCharPosition = new ElementBuffer(ElementSource.getPageEnd(getCurrentContent(), getItemPageCount() - 1)).getPosition() ;
        } else {
            int pageOffset = getCurrentContent().getPageIndexAt((int) targetPosition);
            absoluteCharPosition = ElementSource.getPageStart(getCurrentContent(), pageOffset);
        }
        // The third and fourth parts are always encoded as 0 here.
        long position = PositionUtil.encode(getCurrentIndex(), absoluteCharPosition, 0, 0);
        TextPosition location = new TextPosition();
        location.setPosition(position);
        return location;
    }

}
