/*
 * Holds two text-line anchors, previous and next, where the mark line is the previous anchor. The
 * three change callbacks have empty bodies, so calling them here has no effect.
 */
package app.reader.links;

import app.core.text.line.TextLine;
import app.talmero.kernel.position.TextPosition;

public class ChapterLinks {
    public TextLine next = null;
    public TextLine previous = null;

    public TextLine getPrevious() {
        return previous;
    }

    public TextLine getNext() {
        return next;
    }

    /**
     * True only when both anchors are set.
     */
    public boolean hasBoth() {
        return previous != null && next != null;
    }

    /**
     * The mark line is the last line of the page's title (the previous anchor).
     */
    public boolean hasMarkLine() {
        return previous != null;
    }

    public TextLine getMarkLine() {
        return previous;
    }

    public void setPrevious(TextLine anchor) {
        previous = anchor;
    }

    public void setNext(TextLine anchor) {
        next = anchor;
    }

    public void onItemChanged(TextPosition anchor) {
    }

    public void onTitleChanged(String note) {

    }

    public void onItemRemoved(TextPosition anchor) {
    }
}
