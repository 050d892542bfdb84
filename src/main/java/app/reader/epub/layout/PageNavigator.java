/*
 * Keeps laid-out pages in three synchronized lists (backward, current and forward) and moves
 * pageIndex through the current list. Paging calls step pageIndex inside pages. At an edge they
 * rotate the lists so forward or backward pages become current, filling pages from the source's
 * end cursor when the incoming list is empty. Positions come from a page's start or end
 * ElementBuffer, packed with PositionUtil using the source's paragraph count. The lock guards
 * backwardPages against the background fill from loadPagesAsync. source must be set through
 * setSource before paging, position or text calls that read it.
 */
package app.reader.epub.layout;

import app.cache.Page;
import app.epub.layout.Element;
import app.epub.layout.ElementBuffer;
import app.epub.layout.ElementSource;
import app.epub.layout.LayoutState;
import app.epub.layout.StyleItem;
import app.epub.page.PageSource;
import app.reader.layer.PagePosition;
import app.talmero.kernel.position.TextPosition;
import reader.kit.core.render.page.ElementGroup;
import app.reader.render.ReaderManager;
import app.reader.text.BookPart;
import app.talmero.kernel.position.PositionUtil;
import app.umd.reader.IntPair;
import app.umd.reader.ReaderDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PageNavigator extends ReaderDataModel {

   // Pages are kept in three lists: backward, current and forward

   public List<ElementGroup> forwardPages = Collections.synchronizedList(new ArrayList<>());
   /**
    * Pages being navigated now; pageIndex indexes this list, and currentPage is the element at
    * pageIndex once it is synced.
    */
   public List<ElementGroup> pages = Collections.synchronizedList(new ArrayList<>());

   /**
    * Filled by rotatePagesBack and by the thread from loadPagesAsync; the writes and reads that
    * can overlap that thread happen under lock.
    */
   public List<ElementGroup> backwardPages = Collections.synchronizedList(new ArrayList<>());

   public int pageIndex;
   public ElementGroup currentPage;
   /**
    * Page that was current before the last getLastPage call. getSelection returns it when
    * currentIndex is not 1, and release clears it.
    */
   public ElementGroup lastPage;

   public EpubPageModel source; // the source of data
   public Lock lock;

   /**
    * Receives the current list through distribute when currentIndex is 1; resetPages clears it.
    */
   public DualElementBuffer selection = new DualElementBuffer();


   public PageNavigator() {
      lock = new ReentrantLock();
   }


   /**
    * Writes into the shared inherited textPosition rather than a new object, so callers holding an
    * earlier result see it change. With no current page, the previous value is kept and only
    * normalized.
    */
   @Override
   public TextPosition getStartPosition() {
      if (currentPage != null) {
         ElementBuffer buffer = currentPage.getStartBuffer();
         int line = buffer.getLine();
         int offset = buffer.getOffset();
         int part = buffer.getPart();
         long position = PositionUtil.pack(source.getParagraphCount(), line, offset, part);
         textPosition.setValue(position);
      }
      if (source != null) {
         source.normalize(textPosition);
      }
      return textPosition;
   }


   /**
    * Unlike getStartPosition, this returns a fresh TextPosition built from the page's end buffer
    * and does not normalize it. With no current page, the returned position is left unset.
    */
   @Override
   public TextPosition getEndPosition() {
       TextPosition textPosition = new TextPosition();
       ElementGroup group = currentPage;
       if (group != null) {
           ElementBuffer buffer = group.getEndBuffer();
           int line = buffer.getLine();
           int offset = buffer.getOffset();
           int part = buffer.getPart();
           long blockPosition = PositionUtil.pack(source.getParagraphCount(), line, offset, part);
           textPosition.setValue(blockPosition);
       }
       return textPosition;
   }

   @Override
   public boolean isLoaded() {
      return currentPage != null && currentPage.getElementCount() != 0;
   }


   @Override
   public boolean hasNextPage() {

      try {
         // True only when the index sits on the last page of the current list; an empty list gives
         // -1 here and so false.
         if (pageIndex == (pages.size() - 1)) return true;


         return false;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }


   @Override
   public boolean isBusy() {
      // Reports busy whenever a source with a current model is attached.
      return !(source == null || source.getCurrentModel() == null);
   }


   /**
    * Moves one page backward. It returns 0 for a step inside the list, 1 after rotating in the
    * previous pages, 3 when it cannot move, and 7 with no source. Every path notifies the range
    * with the resulting current page.
    */
   @Override
   public int getFirstPage() {

      if (source == null) {
         notifyRangeChanged(currentPage);
         return 7;
      }

      if (pages.size() > 0) {

         if (pageIndex > 0) {
            pageIndex--;
            currentPage = pages.get(pageIndex);
            notifyRangeChanged(currentPage);
            return 0;

         } else {

            // At the list start, the source is scrolled and the lists rotated back. The new list
            // is entered at its last page.
            if (source.isAtStart()) {

               pageIndex = 0;
               source.scrollForward();
               rotatePagesBack();
               int size = pages.size();

               if (size > 0) {

                  pageIndex = size - 1;
                  currentPage = pages.get(pageIndex);
                  notifyRangeChanged(currentPage);
                  return 1;
               }
            }
         }

         notifyRangeChanged(currentPage);
         return 3;

      }
      notifyRangeChanged(currentPage);
      return 3;
   }


   /**
    * Moves one page forward, using the same return codes as getFirstPage. It records the page
    * being left in lastPage first, so getSelection can return it.
    */
   @Override
   public int getLastPage() {

      if (source == null) {
         return 7;
      }


      lastPage = currentPage;

      int size = pages.size();

      if (pageIndex < size - 1) {

         pageIndex++;
         currentPage = pages.get(pageIndex);
         notifyRangeRemoved(currentPage);
         return 0;
      }

      else {

         if (source.isAtEnd()) {

            // After rotating forward, the new list is entered at its first page, index 0.
            pageIndex = 0;
            source.scrollBackward();
            rotatePagesForward();
            size = pages.size();

            if (size > 0) {
               currentPage = pages.get(pageIndex);
               notifyRangeRemoved(currentPage);
               return 1;
            }
         }
      }

      notifyRangeRemoved(currentPage);
      return 3;
   }


   public int getLastPageNumber() {
      // Assumes pages is not empty; it gives the line where the last page in the list ends.
      return pages.get(pages.size() - 1).getEndBuffer().getLine();
   }


   @Override
   public IntPair getPageRange() // current page
   {
      if (currentPage == null) return null;
      // This local int hides the currentPage field; it is the 1-based page number. For example,
      // pageIndex 2 of 5 pages gives (3, 5).
      int currentPage = pageIndex + 1;
      int pageCount = pages.size();
      pageRange.set(currentPage, pageCount);

      return pageRange;
   }


   @Override
   public synchronized void load() {

      // Re-syncs layout state to the start of the current page and announces it as added; with no
      // current page nothing happens.
      if (currentPage != null) {
         LayoutState.checkState();
         ElementBuffer buffer = currentPage.getStartBuffer();
         syncBuffer(buffer);
         notifyRangeAdded(currentPage);
      }
   }


   @Override
   public void release() {
      lastPage = null;
   }


   public final boolean loadNextPages() {

      // After the reset, both side lists are empty. The rotation therefore moves an empty list
      // back and fills pages from the source's end cursor.
      resetPages();

      if (source != null && source.getPageCount() > 0) {

         rotatePagesBack();

         int size = pages.size();

         if (size > 0) {
            // Starts on the last filled page.
            pageIndex = size - 1;
         }

         if (size > 0) {

            if (currentIndex == 1) {
               selection.distribute(pages);

            }

            syncCurrentPage();
            return true;
         }
      }

      return false;
   }


   public final void syncCurrentPage() {
      // currentPage is only reassigned when currentIndex is 2; otherwise it keeps its value, which
      // is null right after resetPages.
      if (currentIndex == 2)
         currentPage = pages.get(pageIndex);
   }


   public final synchronized void rotatePagesBack() {

      // current pages move to the backward list,
      // forward pages (or freshly filled ones) become current

      lock.lock();

      backwardPages.clear();
      backwardPages.addAll(pages);

      // Only the backwardPages update is under lock. The rest relies on this method being
      // synchronized.
      lock.unlock();

      pages.clear();
      int size = forwardPages.size();

      // Forward pages, if any, become current as they are. Otherwise pages are filled from the end
      // cursor, and stay empty if the cursor is null.
      if (forwardPages != null && size > 0) {

         pages.addAll(forwardPages);
         forwardPages.clear();
      } else {
         if (source.getEndCursor() != null) {
            fillPages(source.getEndCursor(), pages, true, source.getParagraphCount());
         }
      }
   }


   public final synchronized void rotatePagesForward() {

      // current pages move to the forward list,
      // backward pages (or freshly filled ones) become current

      forwardPages.clear();
      forwardPages.addAll(pages);

      pages.clear();

      // The lock is held while backwardPages is read and cleared, so an async fill cannot append
      // between the copy and the clear.
      lock.lock();

      int size = backwardPages.size();

      if (backwardPages != null && size > 0) {

         pages.addAll(backwardPages);
         backwardPages.clear();

      } else {
         if (source.getEndCursor() != null) {
            fillPages(source.getEndCursor(), pages, true, source.getParagraphCount());
         }
      }

      lock.unlock();

      // When the source is at its end and the start cursor has content, the backward list is
      // refilled in the background from that cursor.
      if (source != null &&
              source.isAtEnd() &&
              source.getStartCursor() != null &&
              source.getStartCursor().content != null) {

         loadPagesAsync(source.getStartCursor());
      }
   }


   /**
    * Empties all three lists and the selection and returns to index 0. The caller must then rotate
    * or fill before any page is current.
    */
   public void resetPages() {

      pageIndex = 0;
      forwardPages.clear();
      pages.clear();

      lock.lock();

      backwardPages.clear();

      lock.unlock();

      selection.clear();

      currentPage = null;
   }


   /**
    * Appends the groups that ReaderManager.getHighlights returns for the cursor. If that call
    * throws, the exception is printed and the list is left as it was.
    */
   public final synchronized void fillPages(Page cursor, List<ElementGroup> pages, boolean offset, int index) {

      if (pages != null) {
         try {
            List<ElementGroup> buffers = ReaderManager.getHighlights(cursor);
            pages.addAll(buffers);


         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }


   /**
    * Fills pages from the cursor on a minimum-priority thread and adds them to backwardPages while
    * holding lock, so the rotations do not read or clear that list mid-update.
    */
   public final void loadPagesAsync(Page cursor) {
      Thread thread = new Thread(
              new Runnable() {
                 @Override
                 public void run() {
                    List<ElementGroup> filled = new ArrayList<>();
                    // Fills a private list first, so the lock is held only for the short append to
                    // backwardPages.
                    fillPages(cursor, filled, true, source.getParagraphCount() + 1);
                    lock.lock();
                    backwardPages.addAll(filled);
                    lock.unlock();
                 }
              }
      );

      thread.setPriority(Thread.MIN_PRIORITY);
      thread.start();
   }


   /**
    * The argument only decides whether a result is made; the packed position is read from the
    * current page's start buffer. Null gives null.
    */
   public TextPosition toPosition(ElementGroup selection) {
      TextPosition textPosition = null;
      if (selection != null) {
         ElementBuffer buffer = currentPage.getStartBuffer();
         int line = buffer.getLine();
         int offset = buffer.getOffset();
         int part = buffer.getPart();
         long position = PositionUtil.pack(source.getParagraphCount(), line, offset, part);
         textPosition = new TextPosition();
         textPosition.setValue(position);
      }
      return textPosition;
   }


   /**
    * Builds a short excerpt from the start of the current page, copying the start buffer so the
    * page itself is not moved. Reading stops after 20 words or 3 sentences, or at a line end once
    * text has been gathered. Finished sentences and lines are joined with "\n".
    */
   @Override
   public String getTitle() {

      if (currentPage == null) {
         return "";
      }

      ElementBuffer scouter = new ElementBuffer();

      scouter.copyFrom(currentPage.getStartBuffer());

      StringBuilder builder = new StringBuilder();
      StringBuilder line = new StringBuilder();
      StringBuilder word = new StringBuilder();
      char character;
      int wCount = 0;
      int sCount = 0;
      int sPosition = 0;
      boolean isLineIncrement = false;
      boolean isWordIncrement = false;

      // the word and sentence limits are checked after each element
      scan:
      while (wCount < 20 && sCount < 3) {

         while (true) {

            if (!scouter.isEnd()) {

               Element element = scouter.getElement();

               if ((element instanceof StyleItem)) {

                  StyleItem word1 = (StyleItem) element;

                  if (isWordIncrement) {
                     word.append(" ");
                  }


                  // word collects consecutive items separated by spaces until punctuation moves it
                  // into line, so it can hold several words.
                  word.append(word1.chars,
                          word1.offset,
                          word1.length);

                  wCount++;


                  // The last character of the item decides the case. For example, "end." ends a
                  // sentence; "so," only moves the pending words into line.
                  character = word1.chars[word1.offset + word1.length - 1];

                  switch (character) {

                     case '.', '?', '!' -> {
                        sCount++;
                        if (isLineIncrement) {
                           builder.append("\n");
                        }
                        isLineIncrement = false;
                        line.append(word);
                        word.delete(0, word.length());
                        builder.append(line);
                        line.delete(0, line.length());
                        // sPosition remembers the word count at the last sentence or line that was
                        // committed.
                        sPosition = wCount;
                     }


                     case ',', ':', ';', ')' -> {
                        line.append(word);
                        word.delete(0, word.length());
                     }

                  }

                  isWordIncrement = true;
               }

               scouter.moveNext();
               continue scan;
            }

            // Move to the next line. Stop when there are no more lines, or at a line end once some
            // text has been gathered.
            if (!scouter.advance() || (builder.length() > 0 && scouter.getGroup().isLineEnd())) {
               break scan;
            }

            if (word.length() > 0) {
               line.append(word);
               word.delete(0, word.length());
            }

            if (line.length() > 0) {
               if (isLineIncrement)
                  builder.append("\n");// add new line when after the first line
               builder.append(line);
               line.delete(0, line.length());
               // A finished line counts as a sentence toward the limit of 3.
               sCount++;
               sPosition = wCount;
            }

            if (builder.length() > 0) {
               isLineIncrement = true;
            }

            isWordIncrement = false;
         }
      }


      // Unfinished text is kept only when fewer than 4 words came before the last committed break.
      // For example, "Chapter One." commits at sPosition 2, so the pending words still follow. A
      // first sentence of 10 words drops the tail.
      if (sPosition < 4) {
         if (line.length() == 0) {
            line.append(word);
         }
         if (isLineIncrement) builder.append("\n");
         builder.append(line);
      }


      return builder.toString();


   }


   @Override
   public TextPosition getPositionAt(double progress) {
      // Delegates directly to the source; a null source throws.
      return source.findPosition(progress);
   }


   @Override
   public boolean findPageAt(PagePosition position) {


      // After the reset, backwardPages is empty, so the forward rotation fills pages from the end
      // cursor and may start the async backward fill.
      resetPages();

      if (source != null && source.getCurrentModel() != null && source.getPageCount() > 0) {

         rotatePagesForward();

         int size = pages.size();

         int targetLine = position.getLine();
         int targetOffset = position.getOffset();

         int line;
         int offset;

         // Pages that start after the target line, or end before it, are skipped.
         for (int i = 0; i < size; i++) {
            ElementGroup mPage = pages.get(i);

            line = mPage.getStartBuffer().getLine();

            if (targetLine < line) {
               continue;
            }

            line = mPage.getEndBuffer().getLine();
            offset = mPage.getEndBuffer().getOffset();

            if (targetLine > line) {
               continue;
            }

            // When a page ends on the target line, it is chosen only if the target offset lies
            // before its end offset. The last page is taken regardless. For example, target (5,30)
            // with a page ending at (5,20) moves on to the next page.
            if (targetLine == line) {

               if (targetOffset < offset) {
                  pageIndex = i;
                  break;
               }

               if (i < size - 1) {
                  continue;  // on to the next page
               }
            }

            pageIndex = i;
            break; // match found

         }

         // Without a match, pageIndex stays 0 from the reset.
         if (size > 0) {

            if (currentIndex == 1) {
               selection.distribute(pages);
            }

            syncCurrentPage();
            return true;
         }
      }

      return false;
   }


   @Override
   public Double getProgressPercent() {
      double progress = 0.0;
      if (currentPage == null) return progress;

      ElementBuffer buffer = currentPage.getStartBuffer();
      int line = buffer.getLine();
      int offset = buffer.getOffset();

      try {

         // Progress is (offset + chars before the page's line) divided by the char offset at index
         // getPageCount() - 1. For example, (10 + 490) / 1000 gives 0.5. It is capped at 1, and
         // any exception leaves 0.
         if (source.getCurrentModel().getCharOffset(source.getPageCount() - 1) != 0) {
            progress = (offset + source.getCurrentModel().getCharOffset(line - 1)) /
                    (double) source.getCurrentModel().getCharOffset(source.getPageCount() - 1);
         }
      } catch (Exception ex) {
      }

      if (progress > 1) progress = 1;
      return progress;
   }


   @Override
   public ElementGroup getSelection() {
      return currentIndex == 1 ? currentPage : lastPage;
   }


   @Override
   public void setSource(BookPart source) {

      // A null source is ignored. Any BookPart that is not an EpubPageModel throws
      // ClassCastException from the cast.
      if (source != null) {
         LayoutState.checkState();
         this.source = (EpubPageModel) source;
      }
   }


   @Override
   public void setCurrentIndex(int currentIndex) {
      super.setCurrentIndex(currentIndex);
   }


   @Override
   public ElementGroup getSelectedRange() {
      return currentPage;
   }


   public boolean seekTo(PagePosition position, boolean onFinish) {

      if (onFinish) {
         return findPageAt(position);
      } else {
         return loadNextPages();
      }
   }


   public int getCharsBetween(long selectionStart, long position) {

      PageSource pageSource = source.getCurrentModel();

      if (pageSource == null) {
         return 0;
      }

      int start = PositionUtil.lineOf(selectionStart);
      int end = PositionUtil.lineOf(position);
      int totalChars = 0;
      if (start > 0) {
         totalChars = pageSource.getCharOffset(end - 1) - pageSource.getCharOffset(start - 1);
      } else {
         totalChars += pageSource.getCharOffset(end - 1);
      }

      ElementSource singleLineLoader = ElementSource.forLine(pageSource, end);

      if (singleLineLoader != null && !singleLineLoader.isEmpty()) {

         totalChars += singleLineLoader.charsBefore(PositionUtil.offsetOf(position));
      }

      return totalChars;
   }


   /**
    * Turns a line plus character offset into an absolute char count. The page holding that count
    * is used as a line, and the remaining chars are located inside it. The result is packed with
    * part 0.
    */
   public long getPositionOf(int line, int charOffset) {

      PageSource source = this.source.getCurrentModel();

      int totalChars = source.getCharOffset(line - 1) + charOffset;
      int pageIndex = source.getPageIndexAt(totalChars);

      int pageLine = pageIndex;
      int pageCharOffset = totalChars - source.getCharOffset(pageLine - 1);

      // Find the element at the remaining char offset
      ElementSource pageSource = ElementSource.forLine(source, pageLine);
      int offset = pageSource.findIndex(pageCharOffset);

      // If findIndex returns -1, the position moves to the start of the following line.
      if (offset == -1) {
         // Not found: continue at the start of the next line
         offset = 0;
         pageLine += 1;
      }

      return PositionUtil.pack(this.source.getParagraphCount(), pageLine, offset, 0);
   }


   /**
    * Unpacks both TextPositions into line, offset and part, then collects the text between them,
    * with both ends inclusive.
    */
   @Override
   public String getRangeText(TextPosition startPosition, TextPosition endPosition) {

      TextCollector dump = new TextCollector();

      PagePosition start = new PagePosition(
              PositionUtil.lineOf(startPosition.getValue()),
              PositionUtil.offsetOf(startPosition.getValue()),
              PositionUtil.partOf(startPosition.getValue()));

      PagePosition end = new PagePosition(
              PositionUtil.lineOf(endPosition.getValue()),
              PositionUtil.offsetOf(endPosition.getValue()),
              PositionUtil.partOf(endPosition.getValue()));


      dump.walkRange(source.getCurrentModel(), start, end);

      return dump.getText();
   }


   public void onPause() {

   }

   public void onResume() {

   }

   /**
    * Always 6, whatever percent is passed; toPageIndex below does the same.
    */
   @Override
   public int getPageIndex(float percent) {
      return 6;
   }

   @Override
   public int toPageIndex(float percent) {
      return 6;
   }

}
