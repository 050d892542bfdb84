/*
 * Mutable holder for the colour, font size, line spacing and custom-size flag that applyStyle
 * implementations read.
 */
package app.reader.chapterend;

public class PaintState {
    public int color;
    public int fontSize;
    public boolean customSize;
    public int lineSpacing;
}
