package com.qq.reader.common.monitor.v1;

/**
 * Data types reported with search statistics, by the kind of drop-down row.
 */
public final class DataTypes {

    public static final String WORD = "word";
    public static final String QURL = "qurl";
    public static final String LOCAL_BOOK = "local_book";
    public static final String FOLDER = "folder";

    private DataTypes() {
    }

    /**
     * Kind of a search row (AbsSearchWords.mType): local books (13, 15), the folder of local books
     * (14), rows opening a page (8 to 12), otherwise a word.
     */
    public static String getDataType(int type) {
        switch (type) {
            case 13:
            case 15:
                return LOCAL_BOOK;
            case 14:
                return FOLDER;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return QURL;
            default:
                return WORD;
        }
    }
}
