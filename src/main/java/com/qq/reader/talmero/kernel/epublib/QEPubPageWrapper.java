/*
 * Lays out an EPUB text model into pages and serves them for page turning and continuous
 * scrolling. It keeps three batches of formatted pages (previous, current and next), each built by
 * PageFormatter from the EPubInput model. readNextBuff and readLastBuff shift these batches and
 * reuse a prepared batch when its boundary matches the requested position; the following batch is
 * built on a background thread. Scroll mode (mode 1) reads lines from a MixedList window instead.
 * Reading positions are packed into a long: paragraph, element and character. Page numbers,
 * reading percent and jump targets are estimated from cumulative character counts. setInput and
 * setPaintContext must both run before gotoPosition, because formatting uses both mDataModel and
 * mRenderKit.
 */
package com.qq.reader.talmero.kernel.epublib;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.kernel.PagePosition;
import com.qq.reader.talmero.kernel.QPageWrapper;
import com.qq.reader.talmero.kernel.ZLTextPosition;
import com.tencent.mars.xlog.Log;

import format.epub.common.text.model.EpubException;
import format.epub.common.text.model.ParagraphCursor;
import format.epub.common.text.model.TextModel;
import format.epub.paint.PaintParams;
import format.epub.paint.ZLPaintContext;
import format.epub.view.PageFormatter;
import format.epub.view.RenderKit;
import format.epub.view.StyleElement;
import format.epub.view.TextElement;
import format.epub.view.CursorPosition;
import format.epub.view.ImageElement;
import format.epub.view.LineInfo;
import format.epub.view.Paragraph;
import format.epub.view.ViewInitializer;
import format.epub.view.WordElement;
import format.epub.view.TextCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QEPubPageWrapper extends QPageWrapper {
    /**
     * Matches the number of pages buildPageList formats per batch.
     */
    public static final int BUFFER_PAGE_NUM = 5;
    /**
     * Fallback sample text that computeCharWidth measures when the model yields no text at all.
     */
    private static final char[] ourDefaultLetters = (
            "System developers have used modeling languages for decades to specify, visualize, construct, and document systems. The Unified Modeling Language (UML) is one of those languages. UML makes it possible for team members to collaborate by providing a common language that applies to a multitude of different systems. Essentially, it enables you to communicate solutions in a consistent, tool-supported language.").toCharArray();
    /**
     * Batch preceding mCurPageList in reading order; readLastBuff reuses it when its last page
     * ends where the current batch starts.
     */
    private List<QEPubPage> mLastPageList;
    /**
     * Batch that mCurPage and curIndex point into, kept in reading order.
     */
    private List<QEPubPage> mCurPageList;
    /**
     * Page being shown; null until gotoPosition succeeds, and again after reset.
     */
    private QEPubPage mCurPage;
    /**
     * Page shown before the latest nextPage call; getLastPage returns it outside mode 1.
     */
    private QEPubPage mLastPage;
    /**
     * Batch that follows mCurPageList; the background thread started by newThreadNext fills it.
     */
    private List<QEPubPage> mNextPageList;
    /**
     * Lines used in scroll mode, with a startLine/endLine window that the scroll methods move.
     */
    private MixedList scrollList;
    private RenderKit mRenderKit;
    private PageFormatter mFormatter;
    private EPubInput mDataModel;
    /**
     * Sample of up to 512 characters of book text, used to measure the average character width.
     */
    private final char[] myLettersBuffer;
    private int myLettersBufferLength;
    /**
     * Model that the sample was taken from; when the model changes, the sample and the width are
     * rebuilt.
     */
    private TextModel myLettersModel;
    /**
     * A value of -1 means the width has not been measured yet.
     */
    private float myCharWidth;
    /**
     * A value of 0 means the value has not been computed yet; rebuild resets it.
     */
    private float charsPerPage;
    /**
     * Cached estimated page count; a value of 0 or less makes pagePosition compute it again.
     */
    private int total;
    /**
     * Index of mCurPage within mCurPageList.
     */
    private int curIndex;

    public QEPubPageWrapper() {
        // Synchronized lists, because a background thread writes mNextPageList while callers read
        // and shift the batches.
        this.mLastPageList = Collections.synchronizedList(new ArrayList());
        this.mCurPageList = Collections.synchronizedList(new ArrayList());
        this.mNextPageList = Collections.synchronizedList(new ArrayList());
        this.scrollList = new MixedList();
        this.myLettersBuffer = new char[512];
        this.myLettersBufferLength = 0;
        this.myLettersModel = null;
        this.myCharWidth = -1.0F;
        this.mFormatter = new PageFormatter();
    }

    public void setInput(ISource input) {
        // Null and non-EPubInput sources are ignored, which keeps the previous model.
        if (input != null && input instanceof EPubInput) {
            ViewInitializer.init();
            this.mDataModel = (EPubInput) input;
        }

    }

    public void setPaintContext(ZLPaintContext context) {
        // A new RenderKit built from the context's size and margins; the formatter gets the same
        // instance, so both measure alike.
        PaintParams params = new PaintParams(context.getWidth(), context.getHeight(), 0, context.getLeftMargin(), context.getRightMargin(), context.getTopMargin(), context.getBottomMargin());
        this.mRenderKit = new RenderKit(params);
        this.mFormatter.setRenderKit(this.mRenderKit);
    }

    public void clearFonts() {
        this.mRenderKit.clearFonts();
    }

    public void clearFontMetrics() {
        this.mRenderKit.clearFontMetrics();
    }

    /**
     * Lays out again after display settings change. The cached page count, characters per page and
     * character width are cleared so they are measured again, and then the current page's start is
     * reopened. Does nothing before a page exists.
     */
    public synchronized void rebuild() {
        if (this.mCurPage != null) {
            ViewInitializer.init();
            this.total = 0;
            this.charsPerPage = 0.0F;
            this.myCharWidth = -1.0F;
            this.mRenderKit.reset();
            // The start cursor is passed in before gotoPosition calls reset and clears mCurPage.
            this.gotoPosition(this.mCurPage.getStartCursor());
        }
    }

    /**
     * Discards all buffered pages and lays out a fresh batch starting at the given position.
     * Returns false when there is no model, the model has no paragraphs, or no page could be
     * formatted.
     */
    public boolean gotoPosition(ZLTextPosition gotoPosition) {
        this.reset();
        if (this.mDataModel != null && this.mDataModel.getParagraphsNumber() > 0) {
            this.readNextBuff(gotoPosition);
            if (this.mCurPageList.size() > 0) {
                // In scroll mode the new batch's lines must be in scrollList before initPaintPage
                // reads them.
                if (this.mViewMode == 1) {
                    this.scrollList.initData(this.mCurPageList);
                }

                this.initPaintPage();
                return true;
            }
        }

        return false;
    }

    private void buildPaintPage() {
        this.scrollList.buildPage(this.mCurPage);
    }

    /**
     * Formatting errors are logged and swallowed, so the page is left as the formatter left it.
     */
    private void formatPage(QEPubPage page) {
        try {
            this.mFormatter.formatPage(page);
        } catch (Exception e) {
            Log.printErrStackTrace("QEPubPageWrapper", e, (String) null, (String) null);
            e.printStackTrace();
        }

    }

    /**
     * Formats up to five pages from a position. Going forward, each page starts where the previous
     * one ended, and the loop stops early at a page where isEnd is true. Going backward, the
     * position is the end of the last page, each earlier page ends where the next one starts, and
     * the loop stops at a page where isFirst is true. An exception ends the loop, and the pages
     * already added are kept.
     */
    private synchronized void buildPageList(ZLTextPosition startPosition, List<QEPubPage> PageList, boolean isForward) {
        // The list is filled anew: a prefetch that ends after a later one must not add its pages
        // behind the later ones.
        PageList.clear();
        try {
            QEPubPage tempPage = new QEPubPage();
            TextCursor tempCursor = new TextCursor(Paragraph.of(this.mDataModel.getTextModel(), startPosition.getParagraphIndex()));
            tempCursor.moveTo(startPosition.getElementIndex(), startPosition.getCharIndex());
            if (isForward) {
                // Forward batches anchor the first page's start; backward batches anchor the last
                // page's end.
                tempPage.moveStartCursor(tempCursor);
            } else {
                tempPage.moveEndCursor(tempCursor);
            }

            for (int i = 0; i < 5; ++i) {
                this.formatPage(tempPage);
                if (isForward) {
                    PageList.add(tempPage);
                } else {
                    // Backward pages are produced last-first, so inserting each at index 0 keeps
                    // the list in reading order.
                    PageList.add(0, tempPage);
                }

                QEPubPage nextPage;
                if (isForward) {
                    if (tempPage.isEnd()) {
                        break;
                    }

                    nextPage = new QEPubPage();
                    nextPage.moveStartCursor(tempPage.EndCursor);
                } else {
                    if (tempPage.isFirst()) {
                        break;
                    }

                    nextPage = new QEPubPage();
                    nextPage.moveEndCursor(tempPage.StartCursor);
                }
                tempPage = nextPage;
            }
        } catch (Exception e) {
            Log.printErrStackTrace("QEPubPageWrapper", e, (String) null, (String) null);
            e.printStackTrace();
        }

    }

    /**
     * Outside mode 2, builds mCurPage from scrollList lines. Lines are added until the summed
     * visible height reaches the page height. For a page height of 1000 and lines of 400, 400 and
     * 300, the sums are 400, 800 and 1100, so three lines are used and endLineOffsetY is 100, the
     * part of the last line below the bottom. The page cursors come from the first and last lines.
     * In mode 2 the batch page at curIndex is used as it is.
     */
    private void initPaintPage() {
        float yOffset;
        if (this.mViewMode != 2) {
            if (this.mCurPage == null) {
                this.mCurPage = new QEPubPage();
            }

            this.mCurPage.LineInfos.clear();
            this.mCurPage.endLineOffsetY = 0.0F;
            this.mCurPage.emptySpace = 0.0F;
            yOffset = 0.0F;
            int height = this.mRenderKit.getPageHeight();

            for (int i = 0; i < this.scrollList.size(); ++i) {
                LineInfo tempInfo = (LineInfo) this.scrollList.get(i);
                this.mCurPage.LineInfos.add(tempInfo);
                if (tempInfo.isVisible()) {
                    yOffset += tempInfo.getFullHeight();
                }

                if (yOffset >= (float) height) {
                    this.mCurPage.endLineOffsetY = yOffset - (float) height;
                    break;
                }

                // The window's end line advances once for each line that did not fill the page.
                this.scrollList.moveEndline(0);
            }

            int lineSize = this.mCurPage.LineInfos.size();
            if (lineSize > 0) {
                this.mCurPage.StartCursor.setCursor(((LineInfo) this.mCurPage.LineInfos.get(0)).getStartCursor());
                this.mCurPage.EndCursor.setCursor(((LineInfo) this.mCurPage.LineInfos.get(lineSize - 1)).getEndCursor());
            }

            // A nonzero PaintState is what hasContent checks.
            this.mCurPage.PaintState = 1;
        } else {
            this.mCurPage = (QEPubPage) this.mCurPageList.get(this.curIndex);
        }

    }

    protected void setViewMode(int mode) {
        super.setViewMode(mode);
        // The formatter receives the mode after the superclass stores it, so later formatting uses
        // the new mode.
        this.mFormatter.setViewMode(this.mViewMode);
    }

    public void reset() {
        this.curIndex = 0;
        this.mLastPageList.clear();
        this.mCurPageList.clear();
        this.mNextPageList.clear();
        this.scrollList.reset();
        this.mCurPage = null;
        this.mLastPage = null;
    }

    public void resetCachePage() {
        this.mLastPage = null;
    }

    public QEPubPage getCurPage() {
        return this.mCurPage;
    }

    public QEPubPage getLastPage() {
        // Scroll mode has no separate previous page, so the current composed page is returned.
        return this.mViewMode == 1 ? this.mCurPage : this.mLastPage;
    }

    /**
     * Scrolls the view down by offset pixels. Returns 3 when the end line is the end of the text
     * and lies fully inside the page. First, the part of the end line still hidden below the
     * bottom is used up. Then the end line moves forward one line at a time until the offset is
     * spent. Finally, the start line is found by walking back from the end line until the page
     * height is filled. Returns 6 after the page is rebuilt.
     */
    public int scrollForward(float offset) {
        LineInfo tempEndInfo = this.scrollList.getEndLine();
        if (tempEndInfo != null && tempEndInfo.isEndOfText() && this.mCurPage.endLineOffsetY == 0.0F) {
            return 3;
        } else {
            // Example: an offset of 50 with 20 pixels hidden leaves 30. Moving to a next line that
            // is 40 high gives -10, so that line ends up 10 pixels below the bottom.
            for (offset -= this.mCurPage.endLineOffsetY; offset > 0.0F; offset -= tempEndInfo.getHeight()) {
                if (tempEndInfo.isEndOfText()) {
                    offset = 0.0F;
                    break;
                }

                // When the window has no further line, the next batch is built from the end line's
                // end cursor and its lines are appended.
                if (!this.scrollList.moveEndline(0)) {
                    this.readNextBuff(tempEndInfo.getEndCursor());
                    this.scrollList.addNextData(this.mCurPageList);
                }

                tempEndInfo = this.scrollList.getEndLine();
            }

            this.mCurPage.endLineOffsetY = Math.abs(offset);
            // The page height minus the visible part of the new end line; the lines above must
            // fill this space.
            float remainingHeight = this.mRenderKit.getPageHeight() - (tempEndInfo.getHeight() - this.mCurPage.endLineOffsetY);
            int curFirstLine = this.scrollList.endLine;
            float distance = 0.0F;

            for (int i = this.scrollList.endLine - 1; i >= 0; --i) {
                curFirstLine = i;
                LineInfo tempInfo = (LineInfo) this.scrollList.get(i);
                if (tempInfo.isVisible()) {
                    distance += tempInfo.getHeight();
                    if (distance >= remainingHeight) {
                        // The amount by which the new first line sticks out above the top.
                        this.mCurPage.firstLineoffsetY = distance - remainingHeight;
                        break;
                    }
                }
            }

            this.scrollList.startLine = curFirstLine;
            this.buildPaintPage();
            return 6;
        }
    }

    /**
     * Mirror of scrollForward for scrolling up. The hidden part of the first line above the top is
     * used up first. Then the start line moves back, loading the previous batch through
     * readLastBuff and addLastData when the window runs out. The end line is then found by filling
     * the page forward. Returns 3 at the start of the text when nothing is hidden, and otherwise
     * returns 6.
     */
    public int scrollBackward(float offset) {
        LineInfo startInfo = this.scrollList.getStartLine();
        if (startInfo != null && startInfo.getStartCursor().isStartOfText() && this.mCurPage.firstLineoffsetY == 0.0F) {
            return 3;
        } else {
            for (offset -= this.mCurPage.firstLineoffsetY; offset > 0.0F; offset -= startInfo.getHeight()) {
                if (startInfo.getStartCursor().isStartOfText()) {
                    offset = 0.0F;
                    break;
                }

                // moveStartLine(1) moves the window's start one line earlier; a false result means
                // the window has no earlier line.
                if (!this.scrollList.moveStartLine(1)) {
                    this.readLastBuff(startInfo.getStartCursor());
                    this.scrollList.addLastData(this.mCurPageList);
                }

                startInfo = this.scrollList.getStartLine();
            }

            this.mCurPage.firstLineoffsetY = Math.abs(offset);
            float remainingHeight = this.mRenderKit.getPageHeight() - (startInfo.getHeight() - this.mCurPage.firstLineoffsetY);
            int curEndLine = this.scrollList.startLine;
            float totalHeight = 0.0F;

            for (int i = this.scrollList.startLine + 1; i < this.scrollList.size(); ++i) {
                curEndLine = i;
                LineInfo tempInfo = (LineInfo) this.scrollList.get(i);
                if (tempInfo.isVisible()) {
                    totalHeight += tempInfo.getHeight();
                    if (totalHeight >= remainingHeight) {
                        // The amount by which the new last line reaches below the bottom of the
                        // page.
                        this.mCurPage.endLineOffsetY = totalHeight - remainingHeight;
                        break;
                    }
                }
            }

            this.scrollList.endLine = curEndLine;
            this.buildPaintPage();
            return 6;
        }
    }

    /**
     * Priority 1 is Thread.MIN_PRIORITY. buildPageList is synchronized on this wrapper, so the
     * thread cannot fill the list while readNextBuff or readLastBuff holds the lock.
     */
    private void newThreadNext(final ZLTextPosition nextPosition) {
        Thread mPageNext = new Thread(new Runnable() {
            public void run() {
                QEPubPageWrapper.this.buildPageList(nextPosition, QEPubPageWrapper.this.mNextPageList, true);
            }
        });
        mPageNext.setPriority(1);
        mPageNext.start();
    }

    /**
     * Moves forward by one batch. The current batch becomes the previous batch. The prepared next
     * batch is adopted only if its first page starts exactly at gotoPosition; otherwise it is
     * dropped and a batch is built on the calling thread. Unless the new batch's last page ends
     * the text, preparing the batch after it then starts in the background.
     */
    private synchronized void readNextBuff(ZLTextPosition gotoPosition) {
        this.mLastPageList.clear();
        this.mLastPageList.addAll(this.mCurPageList);
        this.mCurPageList.clear();
        int size = this.mNextPageList.size();
        if (size > 0 && !((QEPubPage) this.mNextPageList.get(0)).getStartCursor().equals(gotoPosition)) {
            this.mNextPageList.clear();
            size = 0;
        }

        QEPubPage temp = null;
        if (this.mNextPageList != null && size > 0) {
            this.mCurPageList.addAll(this.mNextPageList);
            this.mNextPageList.clear();
            temp = (QEPubPage) this.mCurPageList.get(size - 1);
        } else {
            this.buildPageList(gotoPosition, this.mCurPageList, true);
            int tempSize = this.mCurPageList.size();
            if (tempSize > 0) {
                temp = (QEPubPage) this.mCurPageList.get(tempSize - 1);
            }
        }

        if (temp != null && !temp.isEnd()) {
            // The background thread gets its own cursor object instead of the page's EndCursor
            // field.
            TextCursor cursor = new TextCursor();
            cursor.setCursor(temp.EndCursor);
            this.newThreadNext(cursor);
        }

    }

    /**
     * Moves backward by one batch. The current batch becomes the next batch, and the previous
     * batch is reused only if its last page ends exactly at gotoPosition; otherwise a batch is
     * built backward from that position. No batch is prepared in the background in this direction.
     */
    private synchronized void readLastBuff(ZLTextPosition gotoPosition) {
        this.mNextPageList.clear();
        this.mNextPageList.addAll(this.mCurPageList);
        this.mCurPageList.clear();
        int size = this.mLastPageList.size();
        if (size > 0 && !((QEPubPage) this.mLastPageList.get(size - 1)).getEndCursor().equals(gotoPosition)) {
            this.mLastPageList.clear();
            size = 0;
        }

        if (this.mLastPageList != null && size > 0) {
            this.mCurPageList.addAll(this.mLastPageList);
            this.mLastPageList.clear();
        } else {
            this.buildPageList(gotoPosition, this.mCurPageList, false);
        }

    }

    /**
     * Turns to the following page. Returns 0 when the page is inside the current batch, 1 when a
     * new batch had to be loaded, and 3 when there is no page, the page ends the text, or nothing
     * could be loaded. mLastPage is set before moving.
     */
    public int nextPage() {
        if (this.mCurPage != null && !this.mCurPage.isEnd()) {
            // Leaving the first page marks this book's automatic bookmark as read. The book is
            // keyed by its net id when positive, otherwise by its file path, and failures are only
            // printed.
            if (this.mCurPage.isFirst()) {
                try {
                    long bookId = this.mDataModel.getCurBook().getBookNetId();
                    String bookKey;
                    if (bookId > 0L) {
                        bookKey = String.valueOf(bookId);
                    } else {
                        bookKey = this.mDataModel.getCurBook().getBookPath();
                    }

                    Mark tempMark = BookmarkHandle.getInstance().getAutoBookMark(bookKey, true);
                    tempMark.setRead(true);
                    BookmarkHandle.getInstance().addAutoBookMark(tempMark, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.mLastPage = this.mCurPage;
            if (this.curIndex < this.mCurPageList.size() - 1) {
                ++this.curIndex;
                this.mCurPage = (QEPubPage) this.mCurPageList.get(this.curIndex);
                return 0;
            } else {
                this.curIndex = 0;
                // The new batch starts at the current page's end, and its first page becomes
                // current.
                this.readNextBuff(new CursorPosition(this.mCurPage.EndCursor));
                if (this.mCurPageList.size() > 0) {
                    this.mCurPage = (QEPubPage) this.mCurPageList.get(this.curIndex);
                    return 1;
                } else {
                    return 3;
                }
            }
        } else {
            return 3;
        }
    }

    /**
     * Turns to the preceding page. Returns 0 on success and 3 at the start of the text or when no
     * page could be built. When the batch is exhausted, the previous batch is loaded and its last
     * page, which directly precedes the old page, becomes current.
     */
    public int lastPage() {
        if (this.mCurPage != null && !this.mCurPage.isFirst()) {
            if (this.mCurPageList.size() > 0) {
                if (this.curIndex > 0) {
                    --this.curIndex;
                    this.mCurPage = (QEPubPage) this.mCurPageList.get(this.curIndex);
                    return 0;
                }

                this.curIndex = 0;
                this.readLastBuff(new CursorPosition(this.mCurPage.StartCursor));
                int tempSize = this.mCurPageList.size();
                if (tempSize > 0) {
                    this.curIndex = tempSize - 1;
                    this.mCurPage = (QEPubPage) this.mCurPageList.get(this.curIndex);
                    return 0;
                }
            }

            return 3;
        } else {
            return 3;
        }
    }

    /**
     * Estimates how many characters lie before a cursor. getTextLength(i) is treated as cumulative
     * up to paragraph i, and the cursor's paragraph is prorated by element index. Example: 1000
     * before the paragraph, 1200 through it, and element 5 of 10 give 1000 + 200 * 5 / 10 = 1100.
     * Returns -1 when the cursor has no paragraph.
     */
    private int sizeOfTextBeforeCursor(TextCursor cursor) {
        Paragraph paragraph = cursor.getParagraph();
        if (paragraph == null) {
            return -1;
        } else {
            int paragraphNum = paragraph.index;
            int paragraphLength = this.mDataModel.getTextModel().getTextLength(paragraphNum - 1);
            int fullParagraphLength = paragraph.getParagraphLength();
            if (fullParagraphLength > 0) {
                int textLength = this.mDataModel.getTextModel().getTextLength(paragraphNum) - paragraphLength;
                paragraphLength += textLength * cursor.getElementIndex() / fullParagraphLength;
            }

            return paragraphLength;
        }
    }

    /**
     * Computed once from the paragraph count, the full text length and the sampled character
     * width, then cached until rebuild clears it.
     */
    private synchronized float computeCharsPerPage() {
        if (this.charsPerPage > 0.0F) {
            return this.charsPerPage;
        } else {
            int length = this.mDataModel.getTextModel().getParagraphsNumber();
            int textLength = this.mDataModel.getTextModel().getTextLength(length - 1);
            float beta = this.computeCharWidth();
            this.charsPerPage = (float) this.mRenderKit.computeCharsPerPage(length, textLength, beta);
            return this.charsPerPage;
        }
    }

    /**
     * Maps a character offset to a 1-based page estimate: max(1, (int)(size / cpp + 1 - 0.5 /
     * cpp)). With 500 characters per page, an offset of 1250 gives 2.5 + 1 - 0.001 = 3.499, which
     * is page 3, and an offset of 0 gives page 1. Returns 1 without a model or paragraphs.
     */
    private synchronized int computeTextPageNumber(int textSize) {
        if (this.mDataModel != null && this.mDataModel.getParagraphsNumber() != 0) {
            float factor = 1.0F / this.computeCharsPerPage();
            return Math.max((int) (factor * (float) textSize + 1.0F - factor * 0.5F), 1);
        } else {
            return 1;
        }
    }

    /**
     * Measures an average character width from real book text. For a text longer than the buffer,
     * sampling starts at the paragraph holding the offset (length - 512) / 2; a length of 10512
     * starts at offset 5000. Only elements of type 1 are copied, until 512 characters are
     * collected. The result is cached until the model changes or rebuild resets it.
     */
    private final float computeCharWidth() {
        int paragraphNumber;
        int endPosition;
        // A different model invalidates both the sample and the width.
        if (this.myLettersModel != this.mDataModel.getTextModel()) {
            this.myLettersModel = this.mDataModel.getTextModel();
            this.myLettersBufferLength = 0;
            this.myCharWidth = -1.0F;
            paragraphNumber = this.mDataModel.getParagraphsNumber();
            endPosition = this.mDataModel.getTextModel().getTextLength(paragraphNumber - 1);
            int startPosition = 0;
            if (endPosition > this.myLettersBuffer.length) {
                startPosition = (endPosition - this.myLettersBuffer.length) / 2;
                startPosition = this.mDataModel.getTextModel().findParagraphByTextLength(startPosition);
            }

            int i = startPosition;

            while (i < this.mDataModel.getParagraphsNumber() && this.myLettersBufferLength < this.myLettersBuffer.length) {
                ParagraphCursor cursor = this.mDataModel.getTextModel().getParagraph(i++).iterator();

                while (cursor.hasNext() && this.myLettersBufferLength < this.myLettersBuffer.length) {
                    try {
                        cursor.next();
                        if (cursor.getType() == 1) {
                            int len = Math.min(cursor.getTextLength(), this.myLettersBuffer.length - this.myLettersBufferLength);
                            System.arraycopy(cursor.getTextData(), cursor.getTextOffset(), this.myLettersBuffer, this.myLettersBufferLength, len);
                            this.myLettersBufferLength += len;
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace("QEPubPageWrapper", e, (String) null, (String) null);
                        e.printStackTrace();
                    }
                }
            }

            // Without any collected text, the built-in sample is measured instead.
            if (this.myLettersBufferLength == 0) {
                this.myLettersBufferLength = Math.min(this.myLettersBuffer.length, ourDefaultLetters.length);
                System.arraycopy(ourDefaultLetters, 0, this.myLettersBuffer, 0, this.myLettersBufferLength);
            }
        }

        if (this.myCharWidth < 0.0F) {
            this.myCharWidth = this.mRenderKit.computeCharWidth(this.myLettersBuffer, this.myLettersBufferLength);
        }

        return this.myCharWidth;
    }

    protected final synchronized int sizeOfFullText() {
        // Returns 1 instead of 0 when there is no model or it has no paragraphs.
        return this.mDataModel != null && this.mDataModel.getParagraphsNumber() != 0 ? this.mDataModel.getTextModel().getTextLength(this.mDataModel.getParagraphsNumber() - 1) : 1;
    }

    /**
     * Cumulative character count before paragraph index; 0 without a model.
     */
    protected final synchronized int sizeOfTextBeforeParagraph(int index) {
        return this.mDataModel != null ? this.mDataModel.getTextModel().getTextLength(index - 1) : 0;
    }

    /**
     * Character offset of the current page's start (isStart) or end. A start value is at least 0.
     * An end cursor without a paragraph falls back to the full length minus 1, and an end value is
     * at least 1. Returns 0 without a model and 1 on any exception.
     */
    private final synchronized int getCurrentCharNumber(boolean isStart) {
        if (this.mDataModel != null && this.mDataModel.getParagraphsNumber() != 0) {
            try {
                QEPubPage tempPage = this.mCurPage;
                int textSize;
                if (isStart) {
                    textSize = Math.max(0, this.sizeOfTextBeforeCursor(tempPage.StartCursor));
                } else {
                    textSize = this.sizeOfTextBeforeCursor(tempPage.EndCursor);
                    if (textSize == -1) {
                        textSize = this.mDataModel.getTextModel().getTextLength(this.mDataModel.getParagraphsNumber() - 1) - 1;
                    }

                    textSize = Math.max(1, textSize);
                }

                return textSize;
            } catch (Exception e) {
                Log.printErrStackTrace("QEPubPageWrapper", e, (String) null, (String) null);
                e.printStackTrace();
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the current page number and the total page count. For books estimated at more than
     * three pages, both come from character counts. Shorter books are counted by formatting
     * neighbouring pages. current is 1 when the page starts the text. Otherwise the page ending at
     * this page's start is formatted: current is 2 if that page starts the text, and 3 if it does
     * not. Returns null without a page.
     */
    public PagePosition pagePosition() {
        if (this.mCurPage == null) {
            return null;
        } else {
            int current = this.computeTextPageNumber(this.getCurrentCharNumber(false));
            if (this.total <= 0) {
                this.total = this.computeTextPageNumber(this.sizeOfFullText());
            }

            // The shared mPagePosition object is updated and returned in this case.
            if (this.total > 3) {
                this.mPagePosition.setPagePos(current, this.total);
                return this.mPagePosition;
            } else {
                TextCursor tempStartCursor = this.mCurPage.StartCursor;
                if (tempStartCursor != null && !tempStartCursor.isNull()) {
                    if (!tempStartCursor.isStartOfText()) {
                        // The preceding page is defined only by its end, which is this page's
                        // start.
                        QEPubPage nextPage = new QEPubPage();
                        nextPage.EndCursor.setCursor(tempStartCursor);
                        nextPage.PaintState = 3;
                        TextCursor nextStartCursor = nextPage.StartCursor;
                        if (nextStartCursor == null || nextStartCursor.isNull()) {
                            this.formatPage(nextPage);
                            nextStartCursor = nextPage.StartCursor;
                        }

                        if (nextStartCursor != null && !nextStartCursor.isNull()) {
                            if (nextStartCursor.isStartOfText()) {
                                current = 2;
                            } else {
                                current = 3;
                            }
                        }
                    } else {
                        current = 1;
                    }

                    int total = current;
                    TextCursor tempEndCursor = this.mCurPage.EndCursor;
                    if (tempEndCursor != null && !tempEndCursor.isNull()) {
                        if (!tempEndCursor.isEndOfText()) {
                            QEPubPage nextPage = new QEPubPage();
                            nextPage.StartCursor.setCursor(tempEndCursor);
                            nextPage.PaintState = 2;
                            // The following page is formatted. One more page is added if it ends
                            // the text, two if it does not.
                            TextCursor nextEndCursor = nextPage.EndCursor;
                            if (nextEndCursor == null || nextEndCursor.isNull()) {
                                this.formatPage(nextPage);
                                nextEndCursor = nextPage.EndCursor;
                            }

                            if (nextEndCursor != null) {
                                total += !nextEndCursor.isEndOfText() ? 2 : 1;
                            }
                        }

                        this.mPagePosition.setPagePos(current, total);
                        return this.mPagePosition;
                    } else {
                        // Without a usable end cursor, a new PagePosition object is returned
                        // instead of the shared one.
                        return new PagePosition(current, total);
                    }
                } else {
                    return new PagePosition(current, this.total);
                }
            }
        }
    }

    /**
     * Fraction read = (cumulative characters before the start paragraph + start element index) /
     * full text length, capped at 1. Example: 4000 before, element 20 and a total of 8000 give
     * 0.5025. EpubException is rethrown; other exceptions are logged and leave the result at 0.
     */
    public Double getCurReadPercent() {
        if (this.mCurPage == null) {
            return 0.0D;
        } else {
            double temp = 0.0D;
            ZLTextPosition startPos = this.mCurPage.getStartCursor();
            int curIndex = startPos.getParagraphIndex();
            int elemntIndex = startPos.getElementIndex();

            try {
                temp = (double) (this.mDataModel.getTextModel().getTextLength(curIndex - 1) + elemntIndex) / (double) this.mDataModel.getTextModel().getTextLength(this.mDataModel.getParagraphsNumber() - 1);
            } catch (Exception e) {
                if (e instanceof EpubException) {
                    throw (EpubException) e;
                }

                Log.printErrStackTrace("QEPubPageWrapper", e, (String) null, (String) null);
            }

            if (temp > 1.0D) {
                temp = 1.0D;
            }

            return temp;
        }
    }

    public QTextPosition getCurReadPosition() {
        if (this.mCurPage != null) {
            TextCursor startPos = this.mCurPage.getStartCursor();
            int curIndex = startPos.getParagraphIndex();
            // 段落号占高32位，元素号占8~31位，字符号占低8位
            long offset = (long) curIndex << 32;
            offset |= (long) startPos.getElementIndex() << 8;
            // Only the low 8 bits of the character index are kept. Without a page, the previously
            // stored mCurTextPos is returned unchanged.
            offset |= startPos.getCharIndex() & 0xffL;
            this.mCurTextPos.setAbsoluteOffset(offset);
        }

        return this.mCurTextPos;
    }

    /**
     * Packs the current page's end cursor in the same layout as getCurReadPosition, into a new
     * object; mCurPage must not be null.
     */
    public QTextPosition getLastPosition() {
        QTextPosition position = new QTextPosition();
        TextCursor startPos = this.mCurPage.getEndCursor();
        int curIndex = startPos.getParagraphIndex();
        long offset = (long) curIndex << 32;
        offset |= (long) startPos.getElementIndex() << 8;
        offset |= startPos.getCharIndex() & 0xffL;
        position.setAbsoluteOffset(offset);
        return position;
    }

    /**
     * Builds a short excerpt from the current page's start for a bookmark. Words are joined by
     * spaces, and a newline separates text from different paragraphs. At the end of a paragraph,
     * any pending word and sentence are committed as a sentence. Collection also stops at the end
     * of the text, or on reaching the last paragraph once something has been collected. If fewer
     * than 4 words were committed, the pending fragment is appended.
     */
    public String createBookMarkDescription() {
        String descriptionPattern = "\n";
        String spaceSymbol = " ";
        int count = 20;
        int maxSentences = 3;
        int minWordCount = 4;
        TextCursor curCursor = new TextCursor();
        curCursor.setCursor(this.mCurPage.StartCursor);
        StringBuilder descStr = new StringBuilder();
        StringBuilder sentence = new StringBuilder();
        StringBuilder word = new StringBuilder();
        int wordCount = 0;
        int sentencesCount = 0;
        int minCount = 0;
        boolean needLineBreak = false;
        boolean addSpaceSymbol = false;

        // 最多取20个词或3个句子
        Using:
        while (wordCount < count && sentencesCount < maxSentences) {
            while (true) {
                // 读取词
                if (!curCursor.isEndOfParagraph()) {
                    TextElement element = curCursor.getElement();
                    // Elements that are not words are passed over without being counted.
                    if (element instanceof WordElement) {
                        WordElement word_element = (WordElement) element;
                        if (addSpaceSymbol) {
                            word.append(spaceSymbol);
                        }
                        word.append(word_element.data, word_element.offset, word_element.length);
                        ++wordCount;
                        char lastSymbol = word_element.data[word_element.offset + word_element.length - 1];
                        switch (lastSymbol) {
                            case '!':
                            case '.':
                            case '?':
                                // 句末标点：保存一个完整的句子
                                ++sentencesCount;
                                if (needLineBreak) {
                                    descStr.append(descriptionPattern);
                                    needLineBreak = false;
                                }

                                sentence.append(word);
                                word.delete(0, word.length());
                                descStr.append(sentence);
                                sentence.delete(0, sentence.length());
                                // minCount records how many words have been committed to the
                                // result.
                                minCount = wordCount;
                                break;
                            case ')':
                            case ',':
                            case ':':
                            case ';':
                                // 句中标点：把词并入当前句子
                                sentence.append(word);
                                word.delete(0, word.length());
                                break;
                            default:
                                break;
                        }
                        addSpaceSymbol = true;
                    }
                    curCursor.nextWord();
                    continue Using;
                }

                // Stops when there is no next paragraph, or when the next paragraph is the last
                // one and something was already collected.
                if (!curCursor.nextParagraph() || descStr.length() > 0 && curCursor.getParagraph().isLast()) {
                    break Using;
                }

                if (word.length() > 0) {
                    sentence.append(word);
                    word.delete(0, word.length());
                }

                if (sentence.length() > 0) {
                    if (needLineBreak) {
                        descStr.append(descriptionPattern);
                    }

                    descStr.append(sentence);
                    sentence.delete(0, sentence.length());
                    ++sentencesCount;
                    minCount = wordCount;
                }

                if (descStr.length() > 0) {
                    needLineBreak = true;
                }

                // A new paragraph's first word gets no leading space.
                addSpaceSymbol = false;
            }
        }

        if (minCount < minWordCount) {
            if (sentence.length() == 0) {
                sentence.append(word);
            }

            if (needLineBreak) {
                descStr.append(descriptionPattern);
            }

            descStr.append(sentence);
        }

        return descStr.toString();
    }

    public boolean hasContent() {
        return this.mCurPage != null && this.mCurPage.PaintState != 0;
    }

    public boolean isReady() {
        // Ready means a model is set, the current batch is not empty, and the current page has at
        // least one non-null cursor.
        return this.mDataModel != null && this.mCurPageList.size() > 0 && this.mCurPage != null ? !this.mCurPage.StartCursor.isNull() || !this.mCurPage.EndCursor.isNull() : false;
    }

    public void cancelCalPage() {
    }

    public long getFileLength() {
        return this.mDataModel.getTextLength();
    }

    /**
     * Maps a fraction of the file length to a packed position at the start of a paragraph, with
     * element and character 0. A fraction of 0 gives paragraph 0. A fraction of 1 gives the
     * paragraph where the last page starts, found by formatting back from the last paragraph. Any
     * other fraction finds the paragraph holding length * percent characters; 0.25 of 40000 gives
     * offset 10000. That paragraph is then adjusted by checkParagraph.
     */
    public QTextPosition computeJumpPosition(double percent) {
        long offset = (long) ((double) this.getFileLength() * percent);
        int paragraph;
        if (percent == 0.0D) {
            paragraph = 0;
        } else {
            if (percent == 1.0D) {
                TextCursor cursor = new TextCursor(Paragraph.of(this.mDataModel.getTextModel(), this.mDataModel.getParagraphsNumber() - 1));
                paragraph = this.mFormatter.findPageStart(cursor, 0, this.mRenderKit.getPageHeight()).getParagraphIndex();
            } else {
                int newOffset = this.mDataModel.getTextModel().findParagraphByTextLength((int) offset);
                paragraph = this.checkParagraph(this.mDataModel.getTextModel(), newOffset);
            }
        }

        long value = (long) paragraph << 32;
        QTextPosition position = new QTextPosition();
        position.setAbsoluteOffset(value);
        return position;
    }

    /**
     * Moves back from a paragraph to the nearest one holding a word or an image. From there it may
     * step further back over preceding paragraphs that have exactly one element. This happens only
     * when the found paragraph starts with a StyleElement and its model paragraph kind is not 4.
     * Paragraph 0 is returned without checks, and the result is never negative.
     */
    private int checkParagraph(TextModel textModel, int paragraph) {
        boolean realPara = false;
        while (paragraph > 0 && !realPara) {
            Paragraph current = Paragraph.of(textModel, paragraph);

            for (int elem = 0; elem < current.getParagraphLength(); ++elem) {
                TextElement tempElement = current.getElement(elem);
                if (tempElement instanceof WordElement || tempElement instanceof ImageElement) {
                    realPara = true;
                    break;
                }
            }

            if (!realPara) {
                --paragraph;
            } else {
                // 前一段只有一个元素时继续前移
                while (paragraph > 0 && Paragraph.of(textModel, paragraph - 1).getParagraphLength() == 1
                        && current.getElement(0) instanceof StyleElement
                        && current.getModelParagraph().getKind() != 4) {
                    --paragraph;
                }
            }
        }

        return Math.max(paragraph, 0);
    }

    /**
     * Counts characters from the start of fromPosition's paragraph to endPosition's element. That
     * is the cumulative difference between the two paragraph starts plus the characters before the
     * end element. fromPosition's element and character parts are not used. Example: from
     * paragraph 3 to paragraph 5, element 2, gives length(4) - length(2) plus the characters
     * before element 2 of paragraph 5.
     */
    public int getTextElementCountInParagraph(long fromPosition, long endPosition) {
        TextModel model = this.mDataModel.getTextModel();
        int paragraph = (int) (fromPosition >> 32 & -1L);
        int endParagraph = (int) (endPosition >> 32 & -1L);
        int end = 0;
        int descCount;
        if (model != null) {
            descCount = model.getTextLength(endParagraph - 1) - model.getTextLength(paragraph - 1);
            Paragraph endParagraphObject = Paragraph.of(model, endParagraph);
            if (endParagraphObject != null && !endParagraphObject.isEmpty()) {
                // Bits 8 to 31 of the packed offset hold the element index.
                end = endParagraphObject.getCharCountBefore((int) (endPosition >> 8 & 16777215L));
            }
        } else {
            descCount = 0;
        }

        return descCount + end;
    }

    /**
     * Converts paragraph chapterIndex plus a character offset into a packed position. The total
     * offset is located in its paragraph, and the offset inside that paragraph is turned into an
     * element index. -1 from the lookup moves to the start of the following paragraph. The
     * character part is always 0.
     */
    public long getPointByCloudChapterAndOffset(int chapterIndex, int offset) {
        TextModel model = this.mDataModel.getTextModel();
        int textOffset = model.getTextLength(chapterIndex - 1) + offset;
        int paragraph = model.findParagraphByTextLength(textOffset);
        int startOffsetInparagraph = textOffset - model.getTextLength(paragraph - 1);
        int startElementIndex = Paragraph.of(model, paragraph).getElementIndexByOffset(startOffsetInparagraph);
        if (startElementIndex == -1) {
            ++paragraph;
            startElementIndex = 0;
        }

        long rlt = (long) paragraph << 32;
        rlt |= (long) startElementIndex << 8;
        rlt |= 0L;
        return rlt;
    }

    public String getSelectText(QTextPosition startPosition, QTextPosition endPosition) {
        SelectTextTraverser traverser = new SelectTextTraverser();
        traverser.setModel(this.mDataModel);
        // Both packed offsets are split into paragraph (high 32 bits), element (bits 8 to 31) and
        // character (low 8 bits).
        traverser.traverse(new CursorPosition((int) (startPosition.getAbsoluteOffset() >> 32 & -1L), (int) (startPosition.getAbsoluteOffset() >> 8 & 16777215L), (int) (startPosition.getAbsoluteOffset() & 255L)), new CursorPosition((int) (endPosition.getAbsoluteOffset() >> 32 & -1L), (int) (endPosition.getAbsoluteOffset() >> 8 & 16777215L), (int) (endPosition.getAbsoluteOffset() & 255L)));
        return traverser.getText();
    }

    /**
     * Returns 0 when isInCurPage gives 0 for the end position and -1 when it gives a negative
     * value. Otherwise it returns 1 when the start state is positive. If the start lies in the
     * paragraph where the current page ends, it returns the rounded-up share of that paragraph's
     * remaining elements up to the page end; start 10, page end 40 and 70 elements give ceil(100 *
     * 30 / 60) = 50. In all other cases, or if that calculation throws, it returns 100.
     */
    public int getCrossPoint(QTextPosition startPosition, QTextPosition endPosition) {
        int startState = this.isInCurPage(startPosition);
        int endState = this.isInCurPage(endPosition);
        if (endState == 0) {
            return 0;
        } else if (endState < 0) {
            return -1;
        } else {
            int result = 100;
            if (startState > 0) {
                result = 1;
            } else {
                QTextPosition endCurPagePost = this.getLastPosition();
                int curParagraph = startPosition.getParagraphIndex();
                if (curParagraph == endCurPagePost.getParagraphIndex()) {
                    try {
                        Paragraph curParagraphObject = Paragraph.of(this.mDataModel.getTextModel(), curParagraph);
                        int maxElement = curParagraphObject.getParagraphLength();
                        result = (int) Math.ceil((double) (100.0F * (float) (endCurPagePost.getElementIndex() - startPosition.getElementIndex()) / (float) (maxElement - startPosition.getElementIndex())));
                    } catch (Exception e) {
                    }
                }

                return result;
            }

            return result;
        }
    }

    public boolean isHasAdv() {
        return false;
    }

    public int getLastIndex() {
        // Paragraph where the last page of the current batch ends; the batch must not be empty.
        return this.mCurPageList.get(this.mCurPageList.size() - 1).getEndCursor().getParagraphIndex();
    }
}
