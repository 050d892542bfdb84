/*
 * Keeps a record of which ids have already been shown, stored in the hasShowBid.txt file inside
 * EPUB_FONT_DIR. That file is the only state shared by the methods here. recordShownBid appends
 * each id followed by a comma and no line break, so the whole record stays on one line. isBidShown
 * reads that single line back and looks for the id as a whole entry. fileNameWithoutExtension is
 * an unrelated path helper that delegates to ReaderUtility.stripExtension.
 */
package app.reader.util;

import app.reader.config.ReaderConstants;

import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class BidRecorder {
    /**
     * Creates the directory and file when they are missing, then opens the file in append mode and
     * writes "bid,". No newline is written, because isBidShown reads only the first line. Ids are
     * not deduplicated, so recording one twice just appends it again. Any I/O failure is logged
     * and swallowed, and the caller is not told whether the write happened.
     */
    public static void recordShownBid(String bid) {
        File dir = new File(ReaderConstants.EPUB_FONT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File recordFile = new File(ReaderConstants.EPUB_FONT_DIR + "hasShowBid.txt");
        if (!recordFile.exists()) {
            try {
                recordFile.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(recordFile, true);
            fileWriter.write(bid + ",");
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }
    }

    /**
     * Keeps only the text after the last '/', then drops the extension; for example
     * "/a/b/book.epub" gives "book.epub" and then "book". A path without '/' is used whole. A null
     * path throws inside the try block, so the method returns null.
     */
    public static String fileNameWithoutExtension(String path) {
        String name = null;
        try {
            path = path.substring(path.lastIndexOf("/") + 1, path.length());
            if (path != null) {
                name = ReaderUtility.stripExtension(path);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
        return name;
    }

    /**
     * Returns false at once when the record file does not exist. I/O errors are logged, and the
     * check then runs against whatever was read, possibly nothing.
     */
    public static boolean isBidShown(String bid) {
        boolean shown = false;
        File recordFile = new File(ReaderConstants.EPUB_FONT_DIR + "hasShowBid.txt");
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        if (!recordFile.exists()) {
            return false;
        }
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(recordFile);
            bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            if (line != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        // True when the id occurs as a whole comma-separated entry in that line.
        if (("," + stringBuffer).indexOf("," + bid + ",") != -1) {
            shown = true;
        }
        return shown;
    }
}
