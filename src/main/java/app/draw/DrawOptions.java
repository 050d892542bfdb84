package app.draw;

/**
 * What a page is drawn with (ReaderManager.drawPage): the style of the page's theme. The page view resets it
 * before each page, so nothing of the page drawn before carries over.
 */
public class DrawOptions {
    private Object style;

    public void reset() {
        style = null;
    }

    public void setStyle(Object style) {
        this.style = style;
    }
}
