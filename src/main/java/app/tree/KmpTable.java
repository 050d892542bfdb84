package app.tree;

/**
 * Knuth-Morris-Pratt failure table ("next" array): next[0] = -1 and next[j] is the length of the
 * longest proper prefix of pattern[0..j) that is also its suffix. On a mismatch after j matched
 * characters the search continues with next[j] matched; -1 means start over at the next char.
 * For "abab": -1, 0, 0, 1.
 */
public final class KmpTable {

    private KmpTable() {
    }

    public static int[] build(char[] pattern) {
        int[] next = new int[Math.max(1, pattern.length)];
        next[0] = -1;
        int j = 0;
        int k = -1;
        while (j < pattern.length - 1) {
            if (k == -1 || pattern[j] == pattern[k]) {
                j++;
                k++;
                next[j] = k;
            } else {
                k = next[k];
            }
        }
        return next;
    }
}
