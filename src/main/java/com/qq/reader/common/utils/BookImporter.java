/*
 * Lists the .qb and .txt files, matched case-insensitively, in the external reader directory that
 * StringUtil.isImported does not report as already imported.
 */
package com.qq.reader.common.utils;

import app.reader.links.StringUtil;

import com.qq.reader.common.define.Constant;

import java.io.File;
import java.io.FilenameFilter;

public class BookImporter {
    public static final int TYPE_PC = 1000;

    public static File[] getImportBooks() {
        File file = new File(Constant.QQREADER_EXTERAL_PATH);
        if (file.exists()) {
            return file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    if (name == null || (!name.toLowerCase().endsWith(".qb") && !name.toLowerCase().endsWith(".txt"))) {
                        return false;
                    }
                    // The first parameter is the directory being listed, so the check receives the
                    // full path of the file.
                    return !StringUtil.isImported(file + "/" + name);
                }
            });
        }
        // Callers get null when the directory does not exist.
        return null;
    }
}
