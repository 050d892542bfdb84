/*
 * Keeps a record of book ids in one text file under ReadConstant.EPUB_FONT_SHOW_DIALG_PATH.
 * epubFontShow appends each id followed by a comma, and isHasShowEpubFont searches that list, so
 * an id is found only after epubFontShow has run for it. getBookShortNameByFilePath turns a file
 * path into a book name without its directory or extension.
 */
package com.qq.reader.talmero.utils;

import com.qq.reader.talmero.define.ReadConstant;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ReadFileUtils {
    /**
     * Returns false when the record file does not exist yet or the id is not listed. After a read
     * error the list stays empty, so the result is also false.
     */
    public static boolean isHasShowEpubFont(String bId) {
        File file = new File(ReadConstant.EPUB_FONT_SHOW_DIALG_PATH + "hasShowBid.txt");
        StringBuffer sb = new StringBuffer();

        if (file.exists()) {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);
                String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileReader != null) {
                        fileReader.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Whole comma-separated entry search over the ids stored so far. Only the first line
            // is read, which is enough because epubFontShow never writes a line break.
            if (("," + sb).indexOf("," + bId + ",") != -1) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Creates the directory and the file when they are missing, then appends the id and a comma.
     * An id is added again on every call; repeated entries do not change the result of
     * isHasShowEpubFont.
     */
    public static void epubFontShow(String bId) {
        File file = new File(ReadConstant.EPUB_FONT_SHOW_DIALG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File readDialogFile = new File(ReadConstant.EPUB_FONT_SHOW_DIALG_PATH + "hasShowBid.txt");
        if (!readDialogFile.exists()) {
            try {
                readDialogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileWriter fileWriter = null;
        try {
            // The true flag opens the file in append mode, so ids already stored are kept.
            fileWriter = new FileWriter(readDialogFile, true);
            fileWriter.write(bId + ",");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the text after the last '/' and drops its extension, so "/x/y/a.txt" gives "a". A path
     * without '/' is used whole. A null path throws inside the try and returns null.
     */
    public static String getBookShortNameByFilePath(String bookName) {
        try {
            bookName = bookName.substring(bookName.lastIndexOf("/") + 1, bookName.length());
            if (bookName != null) {
                return CommonUtils.getBookShortName(bookName);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
            e.printStackTrace();
            bookName = null;
        }
        return bookName;
    }
}
