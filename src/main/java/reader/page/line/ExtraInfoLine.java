/*
 * Defines the line that carries extra chapter information, namely a text plus the book id and
 * chapter index, and formats the ids as strings for statistics. MonthLineAdjuster creates it and
 * fills its fields.
 */
package reader.page.line;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;

import app.core.text.line.TextLine;

public class ExtraInfoLine extends TextLine {

    /**
     * Kept apart from the text given to the constructor. MonthLineAdjuster passes "" to the
     * constructor and the real text through setText.
     */
    public String text;
	public long bookId;
	public int chapterIndex;

	public ExtraInfoLine(String text) {
		super(text);
        // Type 111, which MonthLineAdjuster sets again after construction.
        this.setType(111);
        this.setMarginTop(BaseApplication.getInstance().getResources().getDimension(R.dimen.spacing_xxxl));
	}

    public void setText(String text) {
        this.text = text;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    /**
     * Gives "0" if setBookId was never called, since bookId then holds its default.
     */
    public String getBookIdText() {
        return String.valueOf(bookId);
    }

    public String getChapterIndexText() {
        return String.valueOf(chapterIndex);
    }

    public String getText() {
        return text;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    /**
     * Returns the same field as getText.
     */
    public String getContentText() {
        return text;
    }

    /**
     * The page data of statistics: the book.
     */
    public String getPageDataId() {
        return getBookIdText();
    }

    /**
     * The column of statistics: the chapter the line ends.
     */
    public String getColId() {
        return getChapterIndexText();
    }
}
