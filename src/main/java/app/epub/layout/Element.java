/*
 * Sentinel elements that are compared by identity. BLOCK_END is the same object as
 * PARAGRAPH_BREAK, so any == check against one also matches the other.
 */
package app.epub.layout;

public class Element {
    public static final Element PARAGRAPH_START = new Element();
    public static final Element ZERO_WIDTH = new Element();
    public static final Element BOUNDARY = new Element();
    public static final Element LINE_BREAK = new CardStatReporter();
    public static final Element PARAGRAPH_BREAK = new CardStatReporter();
    public static final Element SPACE = new Element();
    /** Closes the innermost open style block. */
    public static final Element BLOCK_END = PARAGRAPH_BREAK;
}
