/*
 * Interns character elements so each byte code and breakable flag maps to one shared CharElement.
 * obtain builds both 256-slot tables on first use or after clearCache, then fills their slots
 * lazily. ReaderManager's release task calls clearCache.
 */
package app.epub.layout;

public class CharElement extends Element {
    public final byte code;
    public final boolean isBreakable;
    public static CharElement[] positiveCache;
    public static CharElement[] negativeCache;

    public CharElement(byte code, boolean isBreakable) {
        this.code = code;
        this.isBreakable = isBreakable;
    }

    public static void clearCache() {
        positiveCache = null;
        negativeCache = null;
    }

    public static void initCache() {
        positiveCache = new CharElement[256];
        negativeCache = new CharElement[256];
    }

    public static CharElement obtain(byte code, boolean isBreakable) {
        if (positiveCache == null || negativeCache == null) {
            initCache();
        }
        CharElement[] cache = isBreakable ? positiveCache : negativeCache;
        // Masking maps the signed byte to 0..255, so code -1 lands in slot 255 and code 65 in slot
        // 65.
        int slot = code & 255;
        CharElement charElement = cache[slot];
        if (charElement == null) {
            charElement = new CharElement(code, isBreakable);
            cache[slot] = charElement;
        }
        return charElement;
    }
}
