package app.reader.nightmode;

/**
 * Extra insets of the reading page in immersive mode (left, top, right, bottom), set from the
 * window insets and added to the page margins.
 */
public final class ReaderDisplaySettings {
    public static volatile int mode;
    public static volatile int lineSpacing;
    public static volatile int fontSize;
    public static volatile int pageIndex;

    private ReaderDisplaySettings() {
    }

    /** Left inset. */
    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }

    /** Top inset. */
    public static int getLineSpacing() {
        return lineSpacing;
    }

    public static void setLineSpacing(int value) {
        lineSpacing = value;
    }

    /** Right inset. */
    public static int getFontSize() {
        return fontSize;
    }

    public static void setFontSize(int value) {
        fontSize = value;
    }

    /** Bottom inset. */
    public static int getPageIndex() {
        return pageIndex;
    }

    public static void setPageIndex(int value) {
        pageIndex = value;
    }
}
