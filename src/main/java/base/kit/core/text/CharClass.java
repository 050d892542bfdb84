package base.kit.core.text;

import android.text.TextPaint;

/**
 * Character classes used when breaking and justifying lines. Flags: OPEN (opening marks that may
 * not end a line), CLOSE (closing marks and stops that may not start one), MIDDLE (other CJK
 * punctuation); hasFlag(c, 7) is any punctuation that can be squeezed.
 */
public final class CharClass {
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    public static final int MIDDLE = 4;

    private static final String OPEN_CHARS = "“‘（《【〔「『〈(［｛";
    private static final String CLOSE_CHARS = "。，、”’）》】〕」』〉：；！？．,.!?;:)］｝%";
    private static final String MIDDLE_CHARS = "·・…—";

    private CharClass() {
    }

    public static int flagsOf(char c) {
        if (OPEN_CHARS.indexOf(c) >= 0) {
            return OPEN;
        }
        if (CLOSE_CHARS.indexOf(c) >= 0) {
            return CLOSE;
        }
        if (MIDDLE_CHARS.indexOf(c) >= 0) {
            return MIDDLE;
        }
        return 0;
    }

    public static boolean hasFlag(char c, int flag) {
        return (flagsOf(c) & flag) != 0;
    }

    public static boolean isOpenPunct(char c) {
        return hasFlag(c, OPEN);
    }

    public static boolean isClosePunct(char c) {
        return hasFlag(c, CLOSE);
    }

    public static boolean isSpaceChar(char c) {
        return c == ' ' || c == '\t' || c == '\u00a0' || c == '\u3000' || Character.isWhitespace(c);
    }

    private static boolean isLatinWordChar(char c) {
        return c != '\uffff' && c < 0x2E80 && Character.isLetterOrDigit(c);
    }

    /**
     * a and b belong to one latin word or number, so no break between them.
     */
    public static boolean isSpacingPair(char a, char b) {
        return isLatinWordChar(a) && isLatinWordChar(b);
    }

    /**
     * No break between a and b: an opening mark stays with what follows it, a closing mark with
     * what precedes it.
     */
    public static boolean isJoinPair(char a, char b) {
        if (a == '\uffff' || b == '\uffff') {
            return false;
        }
        return isOpenPunct(a) || isClosePunct(b);
    }

    /**
     * Two punctuation marks in a row (the first can give up its squeezable half).
     */
    public static boolean isMixedPair(char a, char b) {
        return hasFlag(a, 7) && hasFlag(b, 7);
    }

    public static float getCharWidth(char c, TextPaint paint) {
        return paint.measureText(String.valueOf(c));
    }
}
