package com.qq.reader.module.bookstore.qnative;

/**
 * The reading preferences of the user (types 1, 2 and 3 of the preference map): above 0 when the
 * user has that preference, exactly 1 when it was selected.
 */
public class PreferenceStat {

    public static int typeOne = 0;
    public static int typeTwo = 0;
    public static int typeThree = 0;
}
