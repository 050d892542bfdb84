/*
 * Defines a book reader: parsing a book with a count listener and a render context, and moving a
 * previous, current and next item window through the spine. It also gives page ranges and content
 * by item or by absolute offset, and converts between progress and text positions. copy gives a
 * second reader and release ends the reader's use.
 */
package app.reader.book;

import android.util.Pair;

import app.book.model.BookInfo;
import app.book.render.RenderContext;
import app.cache.Page;
import app.cache.PageCountCache;
import app.epub.page.PageSource;
import app.talmero.kernel.position.TextPosition;

public interface BookReader {

    boolean parseBook(BookInfo bookInfo, PageCountCache.PageCountListener countFinishedListener, RenderContext renderContext);

    void setListener(PageCountCache.PageCountListener countFinishedListener);

    boolean hasPrevious();

    boolean hasNext();

    boolean gotoItem(int pageOriginIndex);

    Page getCurrentItem();

    Page getNextItem();

    PageSource getCurrentContent();

    int getItemPageCount();

    int getSpineSize();

    Pair<Integer, Integer> getCurrentPageRange();

    Pair<Integer, Integer> getItemPageRange(int chapterIndex);

    PageSource getPageContent(int absoluteOffset);

    BookReader copy();

    void moveToNext();

    void moveToPrev();

    TextPosition getPositionAt(double progress);

    int getCurrentIndex();

    /**
     * AbstractBookReader returns a boxed value, 0 when it has no layout.
     */
    Double getProgressAt(double progress);

    int getPageOffset(int itemIndex);

    void release();
}
