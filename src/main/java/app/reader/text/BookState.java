package app.reader.text;

import com.qq.reader.plugin.tts.model.BufferHolder;

import app.talmero.kernel.position.TextPosition;
import app.umd.reader.BaseReaderController;
import base.kit.data.model.Book;

/**
 * A book part that is read page by page (txt, umd, online txt chapter). It keeps the page being
 * laid out and the one before it, hands out text buffers for TTS, and decides where extra lines
 * (chapter comments) go.
 */
public abstract class BookState extends BookPart {

    public BasePage basePage;
    public BasePage previousPage;
    public BaseReaderController bookController;

    public BasePage getBasePage() {
        return basePage;
    }

    public void setBasePage(BasePage basePage) {
        this.basePage = basePage;
    }

    public BasePage getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(BasePage previousPage) {
        this.previousPage = previousPage;
    }

    public BaseReaderController getBookController() {
        return bookController;
    }

    public void setBookController(BaseReaderController bookController) {
        this.bookController = bookController;
    }

    public Book getBook() {
        return getSource();
    }

    /** The book file's details (path, length, encoding). */
    public Book getFileInfo() {
        return getSource();
    }

    /** Buffer holding the text at the given position. */
    public abstract BufferHolder getBuffer(TextPosition position);

    /** Buffer following the last one handed out; null at the end. */
    public abstract BufferHolder getNextBuffer();

    public abstract boolean shouldShowCommentLine(BasePage page, int index);

    public abstract boolean isPageSkipped(BasePage page, int index);

    /**
     * Progress of a chapter-relative position in a book of fileCount chapter files: chapters
     * before it count whole, the chapter itself by offset / fileLength. Chapter ids start at 1.
     * For example chapter 3 of 10 at offset 500 of 1000 gives (2 + 0.5) / 10 = 0.25.
     */
    public static double getProgressRatio(TextPosition position, int fileCount, long fileLength) {
        if (position == null || fileCount <= 0) {
            return 0;
        }
        double inChapter = fileLength > 0 ? (double) position.getChapterOffset() / fileLength : 0;
        if (inChapter > 1) {
            inChapter = 1;
        }
        double progress = (Math.max(position.getChapterIndex(), 1) - 1 + inChapter) / fileCount;
        return Math.max(0, Math.min(1, progress));
    }

    public static double progressOf(TextPosition position, int fileCount, long fileLength) {
        return getProgressRatio(position, fileCount, fileLength);
    }
}
