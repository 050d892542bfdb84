/*
 * Wraps one TextLine of a BasePage as a layer event. On construction it turns the line's first two
 * offsets into start and end TextPositions. A column count greater than zero selects the setOffset
 * overload that also takes the column value. The cursor array is supplied separately through
 * setCursors, and the first and last cursor accessors index into it directly.
 */
package app.umd.reader.page;

import lib.render.page.data.ReaderLayerEvent;
import app.core.text.line.TextLine;
import app.talmero.kernel.position.TextPosition;
import app.epub.layout.PageItem;
import app.reader.text.BasePage;

import java.util.ArrayList;
import java.util.List;

public class PageLayout extends ReaderLayerEvent {
    public BasePage bookModel;

    public TextPosition[] cursors;

    public TextPosition startCursor;
    public TextPosition endCursor;

    public int columns;

    public List<PageItem> annotations = new ArrayList<>();

    public PageLayout(BasePage basePage, TextLine textLine, int columns) {
        // line is a superclass field, and it must be assigned before its offsets are read a few
        // lines below.
        this.line = textLine;
        this.bookModel = basePage;
        this.columns = columns;
        this.startCursor = new TextPosition();
        this.endCursor = new TextPosition();
        // getOffsets has to supply at least two values: index 0 becomes the start cursor and index
        // 1 the end cursor.
        long[] offsets = this.line.getOffsets();
        if (this.columns > 0) {
            this.startCursor.setOffset(this.columns, offsets[0]);
            this.endCursor.setOffset(this.columns, offsets[1]);
        } else {
            this.startCursor.setOffset(offsets[0]);
            this.endCursor.setOffset(offsets[1]);
        }
    }

    public void setCursors(TextPosition[] cursors) {
        this.cursors = cursors;
    }

    public BasePage getBookModel() {
        return this.bookModel;
    }

    public List<PageItem> getAnnotations() {
        return this.annotations;
    }

    public TextPosition[] getCursors() {
        return this.cursors;
    }

    public TextPosition getStartCursor() {
        return this.startCursor;
    }

    public TextPosition getEndCursor() {
        return this.endCursor;
    }

    public String getText() {
        return this.line.getText();
    }

    public TextPosition getFirstCursor() {
        // cursors stays null until setCursors is called, and both this accessor and getLastCursor
        // expect a non-empty array.
        return this.cursors[0];
    }

    public TextPosition getLastCursor() {
        return this.cursors[this.cursors.length - 1];
    }
}
