/*
 * Holds one text paragraph as an ordered element list, always tagged KIND_TEXT.
 */
package app.epub.page;

import app.epub.layout.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A text paragraph: its elements in order.
 */
public class ChapterPage extends AlignedUnit {
    public final List<Element> elements;

    public ChapterPage(int index, List<Element> elements) {
        super(index, KIND_TEXT);
        // A null list becomes a new empty list, so getElements never returns null.
        this.elements = elements != null ? elements : new ArrayList<Element>();
    }

    public List<Element> getElements() {
        return elements;
    }
}
