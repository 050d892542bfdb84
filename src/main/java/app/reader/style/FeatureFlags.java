/*
 * Holds three global switches, all on at start, read through enabled() and changed at runtime
 * through set().
 */
package app.reader.style;

/**
 * Switches for how much of a stylesheet rule the layout applies.
 */
public final class FeatureFlags {
    public static final Flag legacyStyle = new Flag(true);
    public static final Flag fixedAlign = new Flag(true);
    public static final Flag styleAlign = new Flag(true);

    private FeatureFlags() {
    }

    public static final class Flag {
        /**
         * Volatile, so a set() on one thread is seen by enabled() on other threads without
         * locking.
         */
        public volatile boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public boolean enabled() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
