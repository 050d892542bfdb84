package format.epub.view;

import com.qq.reader.common.mark.QTextPosition;

/**
 * Where one element of a text line sits on the page: its text position, the element and its box
 * (xStart..xEnd, yStart..yEnd). The txt pages build one per character.
 */
public class ElementArea {

    public final QTextPosition position;
    public final int length;
    public final boolean addHyphenationSign;
    public final boolean changeStyle;
    public final TextStyle style;
    public final TextElement element;
    public float xStart;
    public float xEnd;
    public float yStart;
    public float yEnd;
    /** File offset of the element's first byte. */
    public final long offset;

    public ElementArea(QTextPosition position, int length, boolean addHyphenationSign, boolean changeStyle,
                       TextStyle style, TextElement element, float xStart, float xEnd, float yStart, float yEnd,
                       long offset) {
        this.position = position;
        this.length = length;
        this.addHyphenationSign = addHyphenationSign;
        this.changeStyle = changeStyle;
        this.style = style;
        this.element = element;
        this.xStart = xStart;
        this.xEnd = xEnd;
        this.yStart = yStart;
        this.yEnd = yEnd;
        this.offset = offset;
    }

    public QTextPosition getPosition() {
        return position;
    }

    public boolean contains(float x, float y) {
        return y >= yStart && y <= yEnd && x >= xStart && x <= xEnd;
    }
}
