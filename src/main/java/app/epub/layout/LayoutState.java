package app.epub.layout;

/**
 * Shared state of the epub layout engine. The reader resets it when its caches are released;
 * layout entry points call checkState first, which brings the shared element caches back.
 */
public final class LayoutState {

    private static volatile boolean ready;

    private LayoutState() {
    }

    /** Makes the shared caches usable again after a reset. */
    public static void checkState() {
        if (!ready) {
            synchronized (LayoutState.class) {
                if (!ready) {
                    CharElement.initCache();
                    ready = true;
                }
            }
        }
    }

    /** Marks the shared caches as released; the next checkState rebuilds them. */
    public static void reset() {
        synchronized (LayoutState.class) {
            ready = false;
        }
    }
}
