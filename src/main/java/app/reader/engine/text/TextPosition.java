package app.reader.engine.text;

/**
 * Position of a note (same as the reader's TextPosition).
 */
public class TextPosition extends app.talmero.kernel.position.TextPosition {
    public TextPosition() {
    }

    public TextPosition(long position) {
        super(position);
    }
}
