/*
 * Holds one paragraph's two element buffers, which are created with the object and never replaced.
 * It also holds a font container, a style, links to neighbouring and parent paragraphs, and a
 * finished flag that markFinished sets and no shown method clears.
 */
package app.epub.layout;

import app.epub.page.FontInfo;

import java.util.ArrayList;

public class ParagraphInfo {
    public final ElementBuffer leftBuffer;
    public final ElementBuffer rightBuffer;
    public FontInfo container;
    public boolean finished;
    public LayoutNode style;
    public ParagraphInfo next;
    public ParagraphInfo parent;
    public ParagraphInfo prev;

    public ParagraphInfo() {
        new ArrayList<>();
        leftBuffer = new ElementBuffer();
        rightBuffer = new ElementBuffer();
    }

    public void markFinished() {
        this.finished = true;
    }

    public ElementBuffer getRightBuffer() {
        return this.rightBuffer;
    }

    public ElementBuffer getLeftBuffer() {
        return this.leftBuffer;
    }

    public FontInfo getContainer() {
        return this.container;
    }

    public boolean isFinished() {
        return this.finished;
    }
}
