package app.tree;

/**
 * Knuth-Morris-Pratt search in a char array.
 */
public final class KmpSearch {

    private KmpSearch() {
    }

    /**
     * Index of the first match of pattern in text[start, end), or -1.
     */
    public static int find(char[] text, int start, int end, KmpPattern pattern) {
        return find(text, start, end, pattern, start);
    }

    /**
     * Index of the first match of pattern in text[start, end) that begins at or after from, or -1.
     * For "abcabc" and "bc" from 2 gives 4.
     */
    public static int find(char[] text, int start, int end, KmpPattern pattern, int from) {
        int length = pattern.getLength();
        if (length == 0) {
            return -1;
        }
        int i = Math.max(start, from);
        int matched = 0;
        while (i < end) {
            if (matched == -1 || pattern.matches(pattern.chars[matched], text[i])) {
                i++;
                matched++;
                if (matched == length) {
                    return i - length;
                }
            } else {
                matched = pattern.next[matched];
            }
        }
        return -1;
    }
}
