/*
 * Records where a laid-out area comes from as chapter, paragraph and element indexes fixed at
 * construction, plus a character index set later.
 */
package app.epub.layout;

/**
 * Where an area of a laid-out page comes from: chapter, paragraph, element and character.
 */
public class LayoutArea {
    public final int chapterIndex;
    public final int paragraphIndex;
    public final int elementIndex;
    /**
     * Not final and not set by the constructor, so it is 0 until assigned directly.
     */
    public int charIndex;

    public LayoutArea(int chapterIndex, int paragraphIndex, int elementIndex) {
        this.chapterIndex = chapterIndex;
        this.paragraphIndex = paragraphIndex;
        this.elementIndex = elementIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public int getCharIndex() {
        return charIndex;
    }
}
