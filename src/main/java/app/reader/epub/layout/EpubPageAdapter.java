/*
 * Implements EpubPageModel by passing each call on to a BookReader delegate, often under an
 * unrelated name; for example, getCurrentPage returns the spine size and getParagraphCount returns
 * the current index. renderPage lays out the source book and saves the outcome in lastResult,
 * which isCompressed reports later. nextPart wraps a copy of the delegate in a new adapter that
 * shares the same source.
 */
package app.reader.epub.layout;

import android.util.Pair;

import app.reader.book.AbstractBookReader;
import app.reader.book.BookReader;
import app.reader.book.EpubBookReader;
import app.reader.text.BookPart;
import app.lib.book.model.Book;
import app.talmero.kernel.position.TextPosition;
import render.text.view.book.EpubBook;
import app.cache.Page;
import app.cache.PageCountCache;
import app.book.render.RenderContext;
import app.epub.page.PageSource;

public class EpubPageAdapter extends BookPart implements EpubPageModel {
   /**
    * Public and replaceable. The one-argument constructor fills it with a new EpubBookReader.
    */
   public BookReader delegate=null;
   /**
    * False until a renderPage call succeeds, and reset to false when layout throws.
    */
   public boolean lastResult=false;

    public EpubPageAdapter(Book source) {
        this.source = source;
        this.delegate = new EpubBookReader();
    }

    public EpubPageAdapter(Book source, AbstractBookReader e) {
        this.source = source;
        this.delegate = e;
    }
    @Override
    public TextPosition normalize(TextPosition endPos) {
        // Returns the argument unchanged.
        return endPos;
    }

    @Override
    public Double percentAt(double y, TextPosition endPos) {
        // endPos is ignored; only y reaches the delegate.
        return delegate.getPercentAt(y);
    }

    @Override
    public Pair<Integer, Integer> getCharRange(int currentIndex) {
        return delegate.getItemRange(currentIndex);
    }

    public @Override
    boolean isEmpty() {
        // Always true, whatever the delegate holds.
        return true;
    }


    @Override
    public boolean isBreakAt(int x) {
        // Calls gotoItem on the delegate, so checking a break also moves the reader to item x.
        return delegate.gotoItem(x);
    }

    @Override
    public TextPosition findPosition(double y) {
        return delegate.findPosition(y);
    }

    @Override
    public int getPageCount() {
        return delegate.getItemPageCount();
    }

    /**
     * getSource() must be an EpubBook or the cast throws. Any Throwable from the cast or from
     * layout is printed and swallowed, lastResult is reset and false is returned instead.
     */
    @Override
    public boolean renderPage(PageCountCache.PageCountListener c, RenderContext ctx) {
        try{
            EpubBook book = (EpubBook)getSource();
            lastResult= delegate.layout(book,c,ctx);
            return lastResult;
        }catch (Throwable e){
             e.printStackTrace();
             lastResult=false;
        }
      // Reached only after the catch has reset lastResult, so this returns false.
      return lastResult;
    }

    @Override
    public void setRenderOptions(PageCountCache.PageCountListener c) {
        delegate.setListener(c);
    }

    @Override
    public int getLineCount(int offset) {
        return delegate.getPageOffset(offset);
    }

    @Override
    public boolean isAtStart() {
        // Returns hasPrevious from the delegate, not a check of the first position.
        return  delegate.hasPrevious();
    }

    @Override
    public boolean isAtEnd() {
        // Returns hasNext from the delegate.
        return  delegate.hasNext();
    }

    @Override
    public void scrollForward() {
        delegate.moveToNext();
    }
    @Override
    public void scrollBackward() {
        delegate.moveToPrev();
    }

    /**
     *  每页的开始元素页
     */
    @Override
    public Page getStartCursor() {
        return delegate.getNextItem();
    }

    @Override
    public Page getEndCursor() {
        return delegate.getCurrentItem();
    }

    @Override
    public PageSource getCurrentModel() {
        return delegate.getCurrentContent();
    }

    @Override
    public int getCurrentPage() {
        return delegate.getSpineSize();
    }

    @Override
    public int getParagraphCount() {
        return delegate.getCurrentIndex();
    }

    @Override
    public boolean isReady() {
         // Has a side effect: it releases the delegate's resources, and it always returns true.
         delegate.release();
        return true;
    }

    @Override
    public BookPart nextPart() {
          // Returns null when the copy is not an AbstractBookReader, because only that type fits
          // the two-argument constructor.
          BookReader br=delegate.copy();
        if( br instanceof AbstractBookReader){
            return  new EpubPageAdapter(source,(AbstractBookReader)br);
        }
        return null;
    }

    @Override
    public long getSize() {
        return source.getLength();
    }

    @Override
    public boolean isCompressed() {
        // Reports the result of the last renderPage call, not anything about compression.
        return lastResult;
    }

    public @Override
    Pair<Integer, Integer> getViewSize() {
        return delegate.getCurrentPageRange();

    }

    @Override
    public PageSource getTextModel(int currentIndex) {
        return delegate.getPageContent(currentIndex);
    }
}
