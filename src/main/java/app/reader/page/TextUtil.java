/*
 * Text helpers for the reader: stripping characters not allowed in file names, and measuring
 * character widths with one cached width shared by every wide character.
 */
package app.reader.page;

import android.text.TextPaint;

import java.util.HashMap;

public class TextUtil {
    public static float cjkCharWidth;
    public static final char[] INVALID_FILE_CHARS = { '/', ':', '?', '*', '|', '<', '>', '\\', '"' };
    private static HashMap<Character, Float> charWidthCache = new HashMap();

    /**
     * Mutates the given buffer in place and returns its contents; for "a/b:c" the result is "abc".
     */
    public static String removeInvalidChars(StringBuffer buffer) {
        for (int i = 0; i < buffer.length(); i++) {
            for (int j = 0; j < TextUtil.INVALID_FILE_CHARS.length; j++) {
                if (buffer.charAt(i) == TextUtil.INVALID_FILE_CHARS[j]) {
                    buffer.deleteCharAt(i);
                    // re-check the character that moved into position i
                    i--;
                    break;
                }
            }
        }
        return buffer.toString();
    }

    public static void warmUp() {
    }

    public static void resetCjkWidth() {
        TextUtil.cjkCharWidth = -1;
    }

    /**
     * Characters above U+00FF, except curly quotes and the ellipsis, all share one width measured
     * from a CJK glyph. It is cached until resetCjkWidth sets it to -1, so a reset is needed
     * whenever the paint's size or typeface changes.
     */
    public static float measureCharWidth(char c, TextPaint paint) {
        if (c > '\u00ff' && c != '“' && c != '”' && c != '‘' && c != '’' && c != '…') {
            if (TextUtil.cjkCharWidth <= 0) {
                TextUtil.cjkCharWidth = paint.measureText("中");
            }
            return TextUtil.cjkCharWidth;
        }
        return paint.measureText(new char[]{c}, 0, 1);
    }
}
