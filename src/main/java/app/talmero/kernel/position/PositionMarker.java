package app.talmero.kernel.position;

/**
 * Position of one laid-out item (set with the packed position of its element).
 */
public class PositionMarker extends TextPosition {
    public PositionMarker() {
    }

    public PositionMarker(long position) {
        super(position);
    }
}
