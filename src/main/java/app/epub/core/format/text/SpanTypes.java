package app.epub.core.format.text;

/**
 * Value holders of style entries: Kind is a background gradient (start, end and step lengths and
 * a colour name, resolved into the *Value fields and color), Span the colour of one border edge.
 */
public final class SpanTypes {
    private SpanTypes() {
    }

    public static class Kind {
        public short startOffset;
        public byte startUnit;
        public short endOffset;
        public byte endUnit;
        public short stepOffset;
        public byte stepUnit;
        public String fontName;
        public int startValue;
        public int endValue;
        public int stepValue;
        public int color;
    }

    public static class Span {
        public String colorName;
    }
}
