package app.epub.layout;

public class CharElement extends Element {
    public final byte code;
    public final boolean isBreakable;
    public static CharElement[] positiveCache;
    public static CharElement[] negativeCache;

    public CharElement(byte b, boolean z) {
        this.code = b;
        this.isBreakable = z;
    }

    public static void clearCache() {
        positiveCache = null;
        negativeCache = null;
    }

    public static void initCache() {
        positiveCache = new CharElement[256];
        negativeCache = new CharElement[256];
    }

    public static CharElement obtain(byte b, boolean z) {
        if (positiveCache == null || negativeCache == null) {
            initCache();
        }
        CharElement[] charElementArr = z ? positiveCache : negativeCache;
        int i = b & 255;
        CharElement charElement = charElementArr[i];
        if (charElement == null) {
            charElement = new CharElement(b, z);
            charElementArr[i] = charElement;
        }
        return charElement;
    }
}
