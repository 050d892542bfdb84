/*
 * Scans a book file on a background thread for chapter headings and turns each one into a Mark
 * kept in a static list, shared by the single instance from getInstance. startParse records the
 * file, encoding and heading regex, then starts ParseThread. For plain text the thread reads the
 * file in chunks, splits it at newline bytes, and decodes and tests each line against the regex;
 * encoding 101 takes the epub path through parseEpub instead. Each mark goes to the listener as it
 * is found, and at the end the marks are saved through BookmarkHandle and completion or
 * cancellation is reported. setStopped cancels a running scan, and getProgress reads the byte
 * position the worker advances.
 */
package app.chapter.parse;

import app.mark.factory.MarkFactory;
import app.reader.util.ReaderUtility;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.crypto.Encoder;
import com.tencent.mars.xlog.Log;

import format.epub.common.bookmodel.BookModel;
import format.epub.common.text.model.ParagraphCursor;
import format.epub.common.text.model.TextModel;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ChapterParser {
    /**
     * Set by startParse and cleared when the worker finishes; while it is true, a second
     * startParse starts nothing.
     */
    private volatile boolean parsing;
    private MarkLoadListener listener;
    private MarkLoadListener backupListener;
    /**
     * Set when a listener is attached, so that EVENT_FIRST_RP_AVAILABLE is sent once, before the
     * next mark found or on a repeated startParse.
     */
    private volatile boolean notifyPending;
    /**
     * The byte offset the worker has reached in the file; for epub it is a share of fileLength
     * scaled by paragraphs.
     */
    private long position;
    private long fileLength;
    private String filePath;
    private String bookId;
    /**
     * The encoding code given to startParse; 101 selects the epub path, and other codes pick a
     * matchTable row in run.
     */
    private int encoding;
    private volatile boolean stopped;
    /**
     * Holds the heading regex source; inside run, the name buffer means a local byte array that
     * shadows this field.
     */
    private String buffer;
    private Pattern pattern;

    /**
     * The count of consecutive bytes of the current line matching the matchTable row for the parse
     * type; it is reset at each newline.
     */
    private int matchIndex;
    // the bytes of "第" by the parse type: 0 UTF-8, 1 UTF-16LE, 2 UTF-16BE, 3 GBK
    private int[][] matchTable = {{0xE7, 0xAC, 0xAC}, {0x2C, 0x7B}, {0x7B, 0x2C}, {0xB5, 0xDA}};

    private static ChapterParser instance;
    /**
     * Static, so it outlives instances; it is created together with the instance in getInstance
     * and shared with every caller of getAllMarks.
     */
    private static ArrayList<Mark> marks = null;

    /**
     * Drops the singleton so the next getInstance builds a new one, and empties the shared mark
     * list.
     */
    public static void release() {
        instance = null;
        marks.clear();
    }

    public ChapterParser() {
        position = 0;
        buffer = "";
        matchIndex = 0;
        stopped = false;
        fileLength = 0;
        parsing = false;
        notifyPending = false;
    }

    private class ParseThread extends Thread {

        public void run() {
            if (marks.size() != 0) {
                marks.clear();
            }// 清空原来的mark
            int type = 0;
            // Maps the encoding code to a matchTable row; any code not listed falls back to row 0.
            switch (encoding) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 3;
                    break;
                case 4:
                    type = 0;
                    break;
                case 8:
                    type = 2;
                    break;
                case 10:
                    type = 0;
                    break;
                case 12:
                    type = 3;
                    break;
                case 14:
                    type = 3;
                    break;
                default: {
                    type = 0;
                    break;
                }
            }
            RandomAccessFile file = null;
            // The per-line byte buffer: a line is stored only up to 200 bytes, and longer lines
            // are counted but never tested.
            int bufferSize = 200;
            byte[] buffer = new byte[bufferSize];
            try {
                file = new RandomAccessFile(filePath, "r");
                fileLength = file.length();
                // This return still passes through finally, so the default mark, the saving and
                // the completion events apply to epubs too.
                if (encoding == 101) {
                    parseEpub();
                    return;
                }

                // Reads at most 153600 bytes per chunk; a smaller file is read in one go.
                byte[] readBuffer = new byte[Math.min((int) file.length(), (int) 153600L)];
                long bytesRead = 0;
                long line_start = 0;
                int line_len = 0;
                whole:
                while (bytesRead < file.length()) {
                    int readCount = (int) Math.min(readBuffer.length, file.length() - bytesRead);
                    file.read(readBuffer, 0, readCount);
                    bytesRead += readCount;
                    byte currentByte = 0;
                    for (int i = 0; i < readCount; i++) {
                        if (stopped) {
                            break whole;
                        }
                        currentByte = readBuffer[i];
                        if (currentByte == '\n') {
                            // Only lines of 2 to 199 bytes are decoded; an empty or one-byte line,
                            // or one that overflowed the buffer, is skipped.
                            if (line_len < buffer.length && line_len > 1) {

                                byte[] line = new byte[line_len];
                                System.arraycopy(buffer, 0, line, 0, line.length);
                                String lineText = Encoder.Byte2Str(line, encoding);
                                if (matches(lineText)) {
                                    Mark mark = MarkFactory.fromFile(
                                            bookId,
                                            filePath,
                                            fileLength
                                    );
                                    String cleanTxt = lineText.replaceAll("", "");
                                    mark.setStartPoint(line_start)
                                            .setEncoding(encoding)
                                            .setDescriptionStr(ReaderUtility.trimParagraph(cleanTxt, cleanTxt.indexOf('\r') >= 0));
                                    try {
                                        if (listener != null) {
                                            if (notifyPending) {
                                                notifyPending = false;
                                                listener.onEvent(MarkLoadListener.EVENT_FIRST_RP_AVAILABLE, null);
                                            }
                                            listener.onEvent(MarkLoadListener.EVENT_MARK_LOADED, mark);
                                        }
                                    } catch (Exception ex) {
                                        Log.printErrStackTrace("MyThread", ex, null, null);
                                        // This return still runs finally, which closes the file
                                        // and, unless stopped, saves the marks found so far and
                                        // reports completion; the mark whose notification failed
                                        // is not added.
                                        return;
                                    }
                                    marks.add(mark);
                                }

                            }
                            matchIndex = 0;
                            // In parse type 1 a newline byte is followed by its zero second byte,
                            // so that byte is skipped but still counted. Example: a newline at
                            // offset 10 skips byte 11, and the next line starts at 12.
                            if (type == 1) {
                                i++;
                                position++;
                            }
                            // position still points at the newline because it is advanced later,
                            // so the next line begins one past it; for example, "ab\ncd" gives
                            // line_start 3.
                            line_start = position + 1;
                            line_len = 0;
                        } else {
                            if (line_len < buffer.length) {
                                matchByte(readBuffer[i], type);
                                buffer[line_len] = readBuffer[i];
                            }
                            line_len++;
                        }
                        position++;
                    }
                }
            } catch (Exception ex) {
                Log.printErrStackTrace("MyThread", ex, null, null);
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace("MyThread", e, null, null);
                    }
                    // A cancelled scan reports EVENT_SCAN_CANCELED and neither saves the marks nor
                    // adds a default mark.
                    if (stopped) {
                        try {
                            if (listener != null) {
                                notifyPending = false;
                                listener.onEvent(MarkLoadListener.EVENT_SCAN_CANCELED, null);
                            }
                        } catch (Exception ex) {
                            Log.printErrStackTrace("MyThread", ex, null, null);
                            parsing = false;
                            return;
                        }
                    } else {
                        // 没有解析到章节时，添加一个默认mark
                        if (marks.size() == 0) {
                            Mark mark = MarkFactory.fromFile(bookId,
                                    filePath, fileLength);
                            mark.setStartPoint(0)
                                    .setEncoding(encoding)
                                    .setDescriptionStr(ReaderUtility.trimParagraph("", false));
                            try {
                                if (listener != null) {
                                    notifyPending = false;
                                    listener.onEvent(MarkLoadListener.EVENT_MARK_LOADED, mark);
                                }
                            } catch (Exception ex) {
                                Log.printErrStackTrace("MyThread", ex, null, null);
                                parsing = false;
                                return;
                            }
                            marks.add(mark);
                        }

                        BookmarkHandle.getInstance().addBookmark(filePath, toMarkArray(),
                                true);

                        try {
                            if (listener != null) {
                                notifyPending = false;
                                listener.onEvent(MarkLoadListener.EVENT_SCAN_COMPLETE, null);
                            }
                            // The backup listener hears only completion, never marks or
                            // cancellation.
                            if (backupListener != null) {
                                backupListener.onEvent(MarkLoadListener.EVENT_SCAN_COMPLETE, null);
                            }
                        } catch (Exception ex) {
                            Log.printErrStackTrace("MyThread", ex, null, null);
                            parsing = false;
                            return;
                        }
                    }
                }
                // Reached on every path that does not return early, including when the file could
                // not be opened and file stayed null.
                parsing = false;
            }
        }
    }

    /** An epub's chapters are its headings (h1..h6); a mark's place packs the heading's paragraph in its high 32 bits. */
    private void parseEpub() {
        // A null model or text model ends the loop at once with no marks, and the finally in run
        // then adds the default mark.
        BookModel model = BookModel.build(filePath);
        TextModel text = model == null ? null : model.textModel;
        for (int i = 0; text != null && i < text.getParagraphsNumber() && !stopped; i++) {
            ParagraphCursor cursor = text.getParagraph(i).iterator();
            StringBuilder title = null;
            while (cursor.hasNext()) {
                cursor.next();
                // Each control start opens a new title, so only the text after the paragraph's
                // last control start becomes the title; a paragraph without one makes no mark.
                if (cursor.getType() == ParagraphCursor.CONTROL && cursor.isControlStart()) {
                    title = new StringBuilder();
                } else if (title != null && cursor.getType() == ParagraphCursor.TEXT) {
                    title.append(cursor.getTextData(), cursor.getTextOffset(), cursor.getTextLength());
                }
            }
            if (title != null) {
                Mark mark = MarkFactory.fromFile(bookId, filePath, fileLength);
                // Example: paragraph 3 gives the start point 3 << 32 = 12884901888.
                mark.setStartPoint((long) i << 32)
                        .setEncoding(encoding)
                        .setDescriptionStr(ReaderUtility.trimParagraph(title.toString(), false));
                // Unlike the text path, no EVENT_FIRST_RP_AVAILABLE is sent here, and a listener
                // exception propagates to the catch in run.
                if (listener != null) {
                    listener.onEvent(MarkLoadListener.EVENT_MARK_LOADED, mark);
                }
                marks.add(mark);
            }
            // Progress is estimated by paragraphs: for a 1000-byte file with 10 paragraphs,
            // position is 300 after i = 2.
            position = fileLength * (i + 1) / text.getParagraphsNumber();
        }
    }

    public double getProgress() {
        // Until the worker sets fileLength it is 0, and with position 0 the result is NaN.
        return (double) position / (double) fileLength;
    }

    public Mark[] toMarkArray() {
        // Returns null, not an empty array, when there are no marks.
        if (marks.size() > 0) {
            Mark[] tps = new Mark[marks.size()];
            marks.toArray(tps);
            return tps;
        } else {
            return null;
        }
    }

    public List<Mark> getAllMarks() {
        // Returns the shared live list the worker appends to, not a copy.
        return marks;
    }

    public boolean isParsing() {
        return parsing;
    }

    public synchronized void setListener(MarkLoadListener listener) {
        // Attaching a listener asks for one EVENT_FIRST_RP_AVAILABLE, sent before the next mark or
        // on the next startParse during a scan.
        this.notifyPending = true;
        this.listener = listener;
    }

    /**
     * 释放listener
     */
    public synchronized void clearListener() {
        listener = null;
    }

    public synchronized void setBackupListener(MarkLoadListener listener) {
        this.backupListener = listener;
    }

    public synchronized void clearBackupListener() {
        backupListener = null;
    }

    public synchronized void startParse(int encoding, String filePath, String bookId,
                           boolean rightToLeftLanguage) {
        // A scan that is already running is not restarted; a waiting listener is only told that
        // marks are available.
        if (parsing) {
            try {
                if (listener != null && notifyPending) {
                    notifyPending = false;
                    listener.onEvent(MarkLoadListener.EVENT_FIRST_RP_AVAILABLE,
                            null);
                }
            } catch (Exception ex) {
                Log.printErrStackTrace("ChapterParser", ex, null, null);
            }
            return;
        }
        parsing = true;
        // a fresh parse reports every mark itself: no catch-up of marks parsed before the listener came
        notifyPending = false;
        position = 0;
        fileLength = 0;
        ChapterParser.this.encoding = encoding;
        ChapterParser.this.filePath = filePath;
        ChapterParser.this.bookId = bookId;
        stopped = false;
        // a chapter heading: "第…章" (or 节, 回, 卷, 集, 部, 篇) or "Chapter N" at the line's start
        buffer = "^[\\s\u3000]*(第[0-9零〇一二三四五六七八九十百千万两]+[章节回卷集部篇]|chapter\\s*[0-9]+)";
        // Case-insensitive, so "CHAPTER 7" also matches; with the ^ anchor, find tests the start
        // of the line only.
        pattern = Pattern.compile(buffer, Pattern.CASE_INSENSITIVE);

        // Each call made while idle starts a new thread, and that thread clears the shared list
        // first.
        new ParseThread().start();
    }

    public void loadMarks(Mark[] dbMarks) {
        if (dbMarks != null && dbMarks.length > 0) {
            // Stored marks are taken only into an empty list, so they never mix with marks already
            // found; null or empty input does nothing.
            if (marks.size() == 0) {
                for (Mark mark : dbMarks) {
                    marks.add(mark);
                }
            }
        }
    }

    private boolean matches(String line) {
        return pattern.matcher(line).find();
    }

    private final void matchByte(byte b, int type) {
        // Advances on the next expected byte and steps back one on a mismatch. Once the whole row
        // has matched, neither branch applies and the count stays until the newline reset. Example
        // with a two-byte row: a matching first byte gives 1, and a wrong byte then returns it to
        // 0.
        if (matchIndex < matchTable[type].length
                && matchTable[type][matchIndex] == b) {
            matchIndex++;
        } else if (matchIndex < matchTable[type].length && matchIndex > 0) {
            matchIndex--;
        }
    }

    /**
     * Polled per byte by the text scan and per paragraph by the epub scan; the next startParse
     * sets it back to false.
     */
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /**
     * Lazily builds the single instance and the shared list; it is synchronized so that two
     * callers cannot create two instances.
     */
    public static synchronized ChapterParser getInstance() {
        if (instance == null) {
            instance = new ChapterParser();
            marks = new ArrayList<Mark>();
        }
        return instance;
    }

    /**
     * The events the worker sends; mark is null for every event except EVENT_MARK_LOADED.
     */
    public interface MarkLoadListener {
        public static final int EVENT_MARK_LOADED = 301;
        public static final int EVENT_SCAN_COMPLETE = 300;
        public static final int EVENT_SCAN_CANCELED = 302;
        public static final int EVENT_FIRST_RP_AVAILABLE = 303;

        public void onEvent(int eventType, Mark mark);
    }
}
