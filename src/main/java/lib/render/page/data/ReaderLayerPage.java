package lib.render.page.data;

/**
 * The lines of a page (or of the pages in a range) as handed to the page layers.
 */
public abstract class ReaderLayerPage {

    public abstract int getSize();

    public abstract ReaderLayerEvent getPage(int index);

    public abstract boolean hasContent();

    public ReaderLayerEvent get(int index) {
        return getPage(index);
    }

    public int getPageCount() {
        return getSize();
    }
}
