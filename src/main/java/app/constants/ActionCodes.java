/*
 * Holds four integer mode codes, numbered one through four.
 */
package app.constants;

public class ActionCodes {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
}
