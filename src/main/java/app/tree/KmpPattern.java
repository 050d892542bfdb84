package app.tree;

/**
 * A search pattern prepared for KmpSearch: its characters (lower-cased when the search ignores
 * case) and their failure table.
 */
public class KmpPattern {

    public final char[] chars;
    public final int[] next;
    public final boolean ignoreCase;

    public KmpPattern(String pattern, boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
        this.chars = (ignoreCase ? pattern.toLowerCase() : pattern).toCharArray();
        this.next = KmpTable.build(chars);
    }

    public int getLength() {
        return chars.length;
    }

    public boolean matches(char patternChar, char c) {
        return patternChar == (ignoreCase ? Character.toLowerCase(c) : c);
    }
}
