/*
 * Ordered list of PageLayout entries that make up one layer page, tagged with a page number and
 * carrying visibility and scale fields. Both add methods pass the entry through PageValidator
 * before inserting it at the front or the back. Size and content checks read the list directly.
 */
package app.umd.reader.page;

import lib.render.page.data.ReaderLayerPage;
import app.reader.text.PageValidator;

import java.util.ArrayList;
import java.util.List;

public class PageList extends ReaderLayerPage {
    public int pageNumber;

    public float scale = 0.0F;

    public boolean visible = false;

    public List<PageLayout> pages = new ArrayList<>();

    public void addPageFirst(PageLayout pageLayout) {
        PageValidator.validate(pageLayout);
        this.pages.add(0, pageLayout);
    }

    @Override
    public int getSize() {
        return this.pages.size();
    }

    public void clearPages() {
        this.pages.clear();
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    @Override
    public PageLayout getPage(int index) {
        return this.pages.get(index);
    }

    @Override
    public boolean hasContent() {
        return hasPages();
    }

    public boolean hasPages() {
        return this.pages.size() > 0;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void removeLast() {
        // On an empty list getSize() - 1 is -1, so this throws an index error; removeFirst behaves
        // the same way.
        this.pages.remove(getSize() - 1);
    }

    public void removeFirst() {
        this.pages.remove(0);
    }

    public void addPage(PageLayout pageLayout) {
        PageValidator.validate(pageLayout);
        this.pages.add(pageLayout);
    }

    /**
     * Accepts the flag but keeps no dirty state.
     */
    public void setDirty(boolean dirty) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
