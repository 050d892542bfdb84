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
     * Appends the id and a comma to one shared file and never adds a newline, so all ids stay on a
     * single line. Ids are not deduplicated.
     */
    public static void recordShownBid(String str) {
        File file = new File(ReaderConstants.EPUB_FONT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(ReaderConstants.EPUB_FONT_DIR + "hasShowBid.txt");
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (IOException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file2, true);
            fileWriter.write(str + ",");
        } catch (IOException e3) {
            Log.printErrStackTrace(e3, null, null);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e4) {
                    Log.printErrStackTrace(e4, null, null);
                }
            }
        }
    }

    /**
     * Example: "/a/b/c.txt" gives "c". A null path throws inside the try, is logged and gives
     * null.
     */
    public static String fileNameWithoutExtension(String str) {
        String str2 = null;
        try {
            str = str.substring(str.lastIndexOf("/") + 1, str.length());
            if (str != null) {
                str2 = ReaderUtility.stripExtension(str);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
        return str2;
    }

    /**
     * A missing file means nothing has been shown. A read failure falls through with whatever was
     * read.
     */
    public static boolean isBidShown(String str) {
        boolean z = false;
        File fileStreamPath = new File(ReaderConstants.EPUB_FONT_DIR + "hasShowBid.txt");
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        if (!fileStreamPath.exists()) {
            return false;
        }
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(fileStreamPath);
            bufferedReader = new BufferedReader(fileReader);
            // One line is enough because recordShownBid never writes a line break.
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                stringBuffer.append(readLine);
            }
        } catch (IOException e2) {
            Log.printErrStackTrace(e2, null, null);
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
        if (("," + stringBuffer).indexOf("," + str + ",") != -1) {
            z = true;
        }
        return z;
    }
}
