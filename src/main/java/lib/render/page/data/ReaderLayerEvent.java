package lib.render.page.data;

import app.core.text.line.TextLine;

/**
 * One laid-out line of a page as handed to the page layers (ads, comments, votes...): layers
 * look at its line to decide what to draw and where.
 */
public class ReaderLayerEvent {

    protected TextLine line;

    public TextLine getLine() {
        return line;
    }

    public void setLine(TextLine line) {
        this.line = line;
    }
}
