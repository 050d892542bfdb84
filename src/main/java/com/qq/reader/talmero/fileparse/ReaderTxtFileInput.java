package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.core.utils.crypto.Encoder;
import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TxtBufferHolder;
import com.qq.reader.talmero.model.IBook;
import com.tencent.mars.xlog.Log;

import app.encoding.EncodingDetector;
import app.talmero.kernel.position.TextPosition;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

/**
 * A local txt file read in blocks of IBookBuff.BUFF_SIZE bytes. Positions are absolute byte
 * offsets in the file. A block ends after its last line break (or on a character boundary), so
 * no character is cut in two; the next block starts where the last one ended.
 */
public class ReaderTxtFileInput extends IReaderInput {

    private static final String TAG = "ReaderTxtFileInput";

    private final String mPath;
    private int mEncoding;
    private String mCharset;
    private long mFileLength;

    public ReaderTxtFileInput(IBook book, String path, int encoding) throws IOException {
        mCurBook = book;
        mPath = path;
        mRAfile = new RandomAccessFile(new File(path), "r");
        mFileLength = mRAfile.length();
        // Encoding -1 (or the "probe" code 101) is found from the file's first bytes.
        if (encoding < 0 || encoding == 101) {
            encoding = probeEncoding();
        }
        mEncoding = encoding;
        mCharset = Encoder.getCharsetName(encoding);
    }

    private int probeEncoding() throws IOException {
        byte[] head = new byte[(int) Math.min(mFileLength, 4096)];
        if (head.length < 3) {
            return 4;
        }
        mRAfile.seek(0);
        mRAfile.readFully(head);
        try {
            new EncodingDetector();
            return EncodingDetector.instance.detectEncoding(head);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return 4;
        }
    }

    public int getEncoding() {
        return mEncoding;
    }

    public String getEncodingStr() {
        return mCharset;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Reads the block that starts at file offset start; null at the end of the file.
     */
    public BookTxtBuff readBuff(long start) throws IOException {
        if (start < 0 || start >= mFileLength) {
            return null;
        }
        BookTxtBuff buff = new BookTxtBuff();
        mRAfile.seek(start);
        int read = mRAfile.read(buff.mBuff, 0, IBookBuff.BUFF_SIZE);
        if (read <= 0) {
            return null;
        }
        int size = read;
        if (start + read < mFileLength) {
            size = cutAtBoundary(buff.mBuff, read);
        }
        buff.mSize = size;
        buff.mStartPos = start;
        buff.mParentInput = this;
        buff.mNewLineStart = start == 0 || isAfterLineBreak(start);
        int skip = (start == 0) ? bomLength(buff.mBuff, size) : 0;
        try {
            buff.mText = new String(buff.mBuff, skip, size - skip, mCharset);
        } catch (UnsupportedEncodingException e) {
            buff.mText = new String(buff.mBuff, skip, size - skip);
        }
        if (skip > 0) {
            // the byte order mark has no character; the text starts after it
            buff.mStartPos = start + skip;
            buff.mSize = size - skip;
        }
        return buff;
    }

    private boolean isAfterLineBreak(long start) throws IOException {
        // in UTF-16LE the break's '\n' byte is followed by a zero byte
        mRAfile.seek(mCharset.equals("UTF-16LE") ? start - 2 : start - 1);
        int b = mRAfile.read();
        return b == '\n';
    }

    private static int bomLength(byte[] b, int size) {
        if (size >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) {
            return 3;
        }
        if (size >= 2 && (((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE)
                || ((b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF))) {
            return 2;
        }
        return 0;
    }

    /**
     * The length of the block up to its last line break, or else up to the last whole character.
     */
    private int cutAtBoundary(byte[] b, int read) {
        boolean wide = mCharset.startsWith("UTF-16");
        for (int i = read - 1; i > read / 2; i--) {
            if (b[i] == '\n') {
                if (wide) {
                    // the line break's second byte (LE) or the byte itself (BE)
                    int end = mCharset.equals("UTF-16LE") ? i + 2 : i + 1;
                    if (end <= read && end % 2 == 0) {
                        return end;
                    }
                    continue;
                }
                return i + 1;
            }
        }
        if (wide) {
            return read - (read % 2);
        }
        if (mCharset.equals("UTF-8")) {
            int i = read;
            while (i > 0 && (b[i - 1] & 0xC0) == 0x80) {
                i--;
            }
            // i - 1 is a lead byte whose character may be cut
            return i > 0 && (b[i - 1] & 0x80) != 0 ? i - 1 : read;
        }
        // GBK: count the bytes of the double-byte run at the end
        int i = read;
        int n = 0;
        while (i > 0 && (b[i - 1] & 0x80) != 0) {
            i--;
            n++;
        }
        return (n % 2 == 1) ? read - 1 : read;
    }

    /**
     * Fills buff.mLineTextPos after the line breaker laid the block out: for each line the file
     * offset of each of its characters.
     */
    public void fillLinePositions(IBookBuff buff) {
        buff.mLineTextPos.clear();
        String text = buff.mText;
        long[] charPos = new long[text.length() + 1];
        long pos = buff.mStartPos;
        for (int i = 0; i < text.length(); i++) {
            charPos[i] = pos;
            pos += byteLength(text.charAt(i));
        }
        charPos[text.length()] = pos;
        for (int line = 0; line < buff.mLineList.size(); line++) {
            int start = 0;
            int end = 0;
            if (line < buff.mLinesNum.size()) {
                float[] range = buff.mLinesNum.get(line);
                start = Math.max(0, Math.min((int) range[0], text.length()));
                end = Math.max(start, Math.min((int) range[1], text.length()));
            }
            String lineText = buff.mLineList.get(line).getLineText();
            int count = Math.max(end - start, lineText == null ? 0 : lineText.length());
            if (line < buff.mLineXY.size()) {
                count = Math.max(count, buff.mLineXY.get(line).length / 2);
            }
            long[] linePos = new long[Math.max(1, count)];
            for (int k = 0; k < linePos.length; k++) {
                linePos[k] = charPos[Math.min(start + k, text.length())];
            }
            buff.mLineTextPos.add(linePos);
        }
    }

    private int byteLength(char c) {
        if (mCharset.startsWith("UTF-16")) {
            return 2;
        }
        if (mCharset.equals("UTF-8")) {
            if (c < 0x80) {
                return 1;
            } else if (c < 0x800) {
                return 2;
            } else if (Character.isSurrogate(c)) {
                return 2;
            }
            return 3;
        }
        return c < 0x80 ? 1 : 2;
    }

    @Override
    public boolean isEndBuffer(IBookBuff curBuff, int mBytesPerFrame) {
        return isEnd(curBuff, mBytesPerFrame);
    }

    @Override
    public boolean isFirst(IBookBuff curBuff) {
        // the first block starts at 0, or right after the byte order mark
        return curBuff != null && curBuff.mStartPos <= 3;
    }

    @Override
    public boolean isFullPage(IBookBuff curBuff) {
        return curBuff != null && curBuff.mSize >= IBookBuff.BUFF_SIZE;
    }

    @Override
    public boolean isEnd(IBookBuff buff, int mBytesPerFrame) {
        return buff != null && ((BookTxtBuff) buff).isEndBuff(mFileLength);
    }

    @Override
    public void getReadPoint(QTextPosition qpoint) {
        QTextPosition cur = getCurPosition();
        qpoint.setAbsoluteOffset(cur.getAbsoluteOffset());
    }

    @Override
    public int getPointInBufferOffset(QTextPosition qpoint) {
        IBookBuff cur = getCurBuff();
        if (cur == null) {
            return 0;
        }
        return (int) (qpoint.getAbsoluteOffset() - cur.mStartPos);
    }

    @Override
    public void preNextBuff() {
        IBookBuff cur = getCurBuff();
        if (cur == null || nextBuffer != null) {
            return;
        }
        try {
            nextBuffer = readBuff(cur.mStartPos + cur.mSize);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    @Override
    public boolean prevFileExist() {
        return false;
    }

    @Override
    public boolean nextFileExist() {
        return false;
    }

    @Override
    public long getBookLength(long filelen) {
        return mFileLength;
    }

    @Override
    public long getLength() {
        return mFileLength;
    }

    @Override
    public String getText() {
        IBookBuff cur = getCurBuff();
        return cur == null ? "" : cur.mText;
    }

    @Override
    public QTextPosition computeJumpPosition(double precent) {
        QTextPosition pos = new QTextPosition();
        long offset = (long) (mFileLength * Math.max(0, Math.min(1, precent)));
        pos.setAbsoluteOffset(Math.min(offset, Math.max(0, mFileLength - 1)));
        return pos;
    }

    @Override
    public QTextPosition getCurPosition() {
        QTextPosition pos = new QTextPosition();
        IBookBuff cur = getCurBuff();
        pos.setAbsoluteOffset(cur == null ? 0 : cur.mStartPos);
        return pos;
    }

    @Override
    public boolean reReadBuffFromRightPage(QTextPosition start) {
        try {
            return readBuffWithPoint(start, true);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    @Override
    public boolean readNextBuff() {
        IBookBuff cur = getCurBuff();
        if (cur == null) {
            return false;
        }
        IBookBuff next = nextBuffer;
        if (next == null) {
            try {
                next = readBuff(cur.mStartPos + cur.mSize);
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, null, null);
                return false;
            }
        }
        if (next == null) {
            return false;
        }
        lastBuffer = cur;
        nextBuffer = null;
        curBuffer = next;
        return true;
    }

    @Override
    public boolean readLastBuff() throws IOException {
        IBookBuff cur = getCurBuff();
        if (cur == null || isFirst(cur)) {
            return false;
        }
        IBookBuff last = lastBuffer;
        if (last == null) {
            long end = cur.mStartPos;
            long start = Math.max(0, end - IBookBuff.BUFF_SIZE);
            last = readBlockEndingAt(start, end);
        }
        if (last == null) {
            return false;
        }
        nextBuffer = cur;
        lastBuffer = null;
        curBuffer = last;
        return true;
    }

    /**
     * The block from the first line start after start (or start itself at the file's start) up to
     * end.
     */
    private BookTxtBuff readBlockEndingAt(long start, long end) throws IOException {
        if (end <= start) {
            return null;
        }
        byte[] bytes = new byte[(int) (end - start)];
        mRAfile.seek(start);
        mRAfile.readFully(bytes);
        int from = 0;
        if (start > 0) {
            for (int i = 0; i < bytes.length - 1; i++) {
                if (bytes[i] == '\n') {
                    from = mCharset.equals("UTF-16LE") ? i + 2 : i + 1;
                    break;
                }
            }
            if (from == 0) {
                // no line break: start on the first whole character
                long aligned = alignToCharacter(start);
                if (aligned >= 0) {
                    from = (int) (aligned - start);
                } else {
                    from = bytes.length % 2;
                    for (int i = 0; i < bytes.length - 1; i++) {
                        if ((bytes[i] & 0x80) == 0) {
                            from = i + 1;
                            break;
                        }
                    }
                }
            }
        } else {
            from = bomLength(bytes, bytes.length);
        }
        BookTxtBuff buff = new BookTxtBuff();
        buff.mSize = bytes.length - from;
        System.arraycopy(bytes, from, buff.mBuff, 0, buff.mSize);
        buff.mStartPos = start + from;
        buff.mParentInput = this;
        buff.mNewLineStart = true;
        try {
            buff.mText = new String(bytes, from, buff.mSize, mCharset);
        } catch (UnsupportedEncodingException e) {
            buff.mText = new String(bytes, from, buff.mSize);
        }
        return buff;
    }

    @Override
    public boolean readBuffWithPoint(QTextPosition start, boolean isJust) throws IOException {
        long offset = start == null ? 0 : start.getAbsoluteOffset();
        if (offset < 0 || offset >= mFileLength) {
            offset = 0;
        }
        // the block starts at the position itself when it lies on a character boundary (the
        // positions of pages are), else at the start of the line that holds it
        long blockStart = alignToCharacter(offset);
        if (blockStart < 0) {
            blockStart = 0;
            long from = Math.max(0, offset - IBookBuff.BUFF_SIZE / 2);
            byte[] bytes = new byte[(int) (offset - from)];
            mRAfile.seek(from);
            mRAfile.readFully(bytes);
            blockStart = from;
            for (int i = bytes.length - 1; i >= 0; i--) {
                if (bytes[i] == '\n') {
                    blockStart = from + i + 1;
                    break;
                }
            }
        }
        BookTxtBuff buff = readBuff(blockStart);
        if (buff == null) {
            return false;
        }
        init();
        curBuffer = buff;
        return true;
    }

    /**
     * The offset moved to the start of the character it falls in, or -1 where the encoding does
     * not tell (GBK's second bytes look like first bytes).
     */
    private long alignToCharacter(long offset) throws IOException {
        if (offset <= 0) {
            return 0;
        }
        if (mCharset.startsWith("UTF-16")) {
            return offset - (offset % 2);
        }
        if (mCharset.equals("UTF-8")) {
            mRAfile.seek(offset);
            long pos = offset;
            int b = mRAfile.read();
            while (b != -1 && (b & 0xC0) == 0x80) {
                pos++;
                b = mRAfile.read();
            }
            return pos;
        }
        mRAfile.seek(offset - 1);
        int before = mRAfile.read();
        // after a line break or a one-byte character a new character starts
        return (before == '\n' || (before & 0x80) == 0) ? offset : -1;
    }

    @Override
    public boolean clearTempBuff() {
        lastBuffer = null;
        nextBuffer = null;
        return true;
    }

    /** End (file offset) of the text handed to read aloud so far. */
    private long mTtsEnd = -1;

    @Override
    public BufferHolder buildBufferHolder(QTextPosition mark) {
        IBookBuff cur = getCurBuff();
        if (cur == null) {
            return null;
        }
        TextPosition pos = new TextPosition(mark == null ? cur.mStartPos : mark.getAbsoluteOffset());
        int from = (int) Math.max(0, Math.min(cur.mText.length(), charIndexOf(cur, pos.getAbsoluteOffset())));
        mTtsEnd = cur.mStartPos + cur.mSize;
        return new TxtBufferHolder(cur.mText.substring(from), pos, mCharset);
    }

    /**
     * The block after the text handed to read aloud so far (the current block when none of it was
     * handed yet); null at the end of the book.
     */
    @Override
    public BufferHolder buildBufferHolder() {
        IBookBuff cur = getCurBuff();
        if (cur != null && mTtsEnd <= cur.mStartPos) {
            return buildBufferHolder(null);
        }
        try {
            BookTxtBuff next = readBuff(mTtsEnd);
            if (next == null) {
                return null;
            }
            mTtsEnd = next.mStartPos + next.mSize;
            return new TxtBufferHolder(next.mText, new TextPosition(next.mStartPos), mCharset);
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        }
    }

    /** Whether text after what was handed to read aloud is left. */
    public boolean hasMoreForTts() {
        return mTtsEnd < mFileLength;
    }

    private int charIndexOf(IBookBuff buff, long offset) {
        long pos = buff.mStartPos;
        for (int i = 0; i < buff.mText.length(); i++) {
            if (pos >= offset) {
                return i;
            }
            pos += byteLength(buff.mText.charAt(i));
        }
        return buff.mText.length();
    }

    @Override
    public ISource copy() throws Exception {
        return new ReaderTxtFileInput(mCurBook, mPath, mEncoding);
    }

    @Override
    public boolean close() {
        try {
            if (mRAfile != null) {
                mRAfile.close();
            }
            return true;
        } catch (IOException e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }
}
