package com.qq.reader.talmero.model;

import java.io.File;
import java.util.Locale;

/**
 * File formats of local books.
 */
public class FormatUtil {

    /** Office documents are handed to the document viewer (WPS) instead of being imported. */
    private static final String[] DIRECT_OPEN_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx"};

    private FormatUtil() {
    }

    /**
     * The extension of the file in lower case ("txt", "epub"...), "" for directories and files
     * without one.
     */
    public static String getFileType(File file) {
        if (file == null || file.isDirectory()) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean shouldOpenDirectly(String fileType) {
        if (fileType == null) {
            return false;
        }
        for (String type : DIRECT_OPEN_TYPES) {
            if (type.equals(fileType)) {
                return true;
            }
        }
        return false;
    }
}
