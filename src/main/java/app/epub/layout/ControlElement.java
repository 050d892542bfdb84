package app.epub.layout;

/**
 * Start (isStart) or end of a text kind (kind, e.g. 9 preformatted, 39 forced break). Starts
 * push the kind's decoration, ends pop it.
 */
public class ControlElement extends CharElement {
    public final byte kind;
    public final boolean isStart;

    public ControlElement(byte kind, boolean isStart) {
        super(kind, isStart);
        this.kind = kind;
        this.isStart = isStart;
    }
}
