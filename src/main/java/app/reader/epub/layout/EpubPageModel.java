/*
 * The page-model contract that EpubPageAdapter implements on top of a BookReader, and that
 * EpubDataUpgrade reads through getSource and getTextModel.
 */
package app.reader.epub.layout;

import android.util.Pair;

import app.lib.book.model.Book;
import app.talmero.kernel.position.TextPosition;
import app.cache.Page;
import app.cache.PageCountCache;
import app.book.render.RenderContext;
import app.epub.page.PageSource;

public interface EpubPageModel {
    /**
     * 整理文本框
     */
    boolean renderPage(PageCountCache.PageCountListener parseResult, RenderContext renderContext);

    int getLineCount(int currentPage);
    boolean isAtStart();
    boolean isAtEnd();
    void scrollForward();
    void scrollBackward();
    boolean isBreakAt(int type);
    Book getSource();
    Pair<Integer,Integer> getViewSize();
    Pair<Integer, Integer> getCharRange(int currentIndex);
    Double percentAt(double y, TextPosition endPos);
    TextPosition findPosition(double y);
    void setRenderOptions(PageCountCache.PageCountListener c);
    /**
     * locateOffset calls this with indices 0, 1, 2 and so on, and gives up with null as soon as it
     * returns null.
     */
    PageSource getTextModel(int currentIndex);
    PageSource getCurrentModel();
    TextPosition normalize(TextPosition endPos);
    Page getStartCursor();
    Page getEndCursor();
    int getPageCount();
    int getCurrentPage();
    int getParagraphCount();
}
