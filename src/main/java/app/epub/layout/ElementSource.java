package app.epub.layout;

import app.epub.page.AlignedUnit;
import app.epub.page.ChapterPage;
import app.epub.page.PageSource;

import java.util.Collections;
import java.util.List;

/**
 * The elements of one paragraph (id) of a chapter's text model.
 */
public class ElementSource {
    public final PageSource model;
    public final int id;
    public final AlignedUnit unit;
    public final List<Element> elements;

    public ElementSource(PageSource model, int id) {
        this.model = model;
        this.id = id;
        this.unit = model.getPage(id);
        this.elements = unit instanceof ChapterPage ? ((ChapterPage) unit).getElements()
                : Collections.<Element>emptyList();
    }

    /**
     * Source of paragraph index of model, or null when there is no such paragraph.
     */
    public static ElementSource create(PageSource model, int index) {
        if (model == null || index < 0 || index >= model.getPageCount()) {
            return null;
        }
        return new ElementSource(model, index);
    }

    public int size() {
        return elements.size();
    }

    /**
     * Element at index, or null outside the paragraph.
     */
    public Element get(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public Element getElementAt(int index) {
        return get(index);
    }

    /**
     * A page-break paragraph: it has no text and starts a new page.
     */
    public boolean isBreak() {
        return unit != null && unit.isBreak();
    }

    public boolean isFirst() {
        return id == 0;
    }

    public boolean isLast() {
        return id + 1 >= model.getPageCount();
    }

    public ElementSource next() {
        return create(model, id + 1);
    }

    public ElementSource previous() {
        return create(model, id - 1);
    }
}
