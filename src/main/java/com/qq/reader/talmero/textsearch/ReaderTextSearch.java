/*
 * Searches the open book on a background thread and collects up to MAX_SEARCH_COUNTS hits as
 * SearchMark objects in one shared static list. search() stops any running SearchThread, resets
 * state when isNew is true, and then starts a new thread. That thread sends IReaderInput sources
 * to searchTxt and EPubInput sources to searchEpub. Text books are scanned one character at a time
 * through static byte and char readers, and books with read type 1 are walked chapter file by
 * chapter file; EPUB books are scanned paragraph by paragraph through the text model. When the
 * limit is reached, the reader position or paragraph index is kept, so a later call with isNew
 * false resumes there.
 */
package com.qq.reader.talmero.textsearch;

import com.qq.reader.bookhandle.cservice.onlineread.OnlineFileParser;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.fileparse.IReaderInput;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.fileparse.ReaderTxtFileInput;
import com.qq.reader.talmero.fileparse.SingleBookFile;
import com.qq.reader.talmero.kernel.epublib.EPubInput;
import com.qq.reader.talmero.model.QRTxtBook;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.talmero.model.MulitFile;
import com.tencent.mars.xlog.Log;

import format.epub.common.text.model.TextModel;
import format.epub.common.text.model.TextModelImpl;
import format.epub.common.utils.KmpMatcher;
import format.epub.common.utils.KmpPattern;
import format.epub.common.utils.KmpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReaderTextSearch {
    public static final int MAX_SEARCH_COUNTS = 50;
    public static final int ELLIPSE_LENGTH = 3;
    public static final String ELLIPSE = "...";
    private static ReaderTextSearch instance = null;
    /**
     * Synchronized because the worker thread adds to it while other threads read it through
     * getSearchResults; every search call empties it first, so each call, resumed or not, fills a
     * fresh batch of at most MAX_SEARCH_COUNTS.
     */
    private static List<SearchMark> searchResults = Collections.synchronizedList(new ArrayList<SearchMark>());
    /**
     * Kept between calls so that a search with isNew false continues from
     * byteReader.getCurPoint(); clear() and a new search set both readers to null.
     */
    private static ByteReader byteReader = null;
    private static CharReader searchCharReader = null;
    private ISource mTextSource;
    private String mToSearchText;
    private int mEncoding;
    /**
     * Volatile because the caller's thread writes it and the worker polls it; the worker also sets
     * it itself when the result limit is reached.
     */
    private volatile boolean isCancel = false;
    /**
     * EPUB paragraph index where the next resumed scan starts; a new search resets it to 0.
     */
    private int searchPoint = 0;
    private MulitFile mOperator;
    private List<SingleBookFile> mBookFileList = new ArrayList();
    private SingleBookFile curBookFile = null;
    private int bookFileIndex = 0;
    private int mReadType;
    /**
     * Reused for every hit; search joins the previous thread first, so only one worker touches it
     * at a time.
     */
    private StringBuffer contextSb = new StringBuffer();
    private SearchThread searchThread;

    public static synchronized ReaderTextSearch getInstance() {
        if (instance == null) {
            instance = new ReaderTextSearch();
        }
        return instance;
    }

    /**
     * The reader is closed before being dropped so its input is released; the next getInstance
     * builds a fresh object.
     */
    public static void clear() {
        instance = null;
        searchResults.clear();
        if (byteReader != null) {
            byteReader.close();
            byteReader = null;
            searchCharReader = null;
        }
    }

    /**
     * Setting isCancel and then joining makes the old worker stop and finish before any shared
     * field is changed. With isNew false, the source, query, readers, searchPoint and file index
     * from the last call are kept, so the scan goes on from where it stopped.
     */
    public void search(ISource source, String text, boolean isNew) throws Exception {
        if (searchThread != null) {
            isCancel = true;
            searchThread.join();
        }
        mReadType = source.getCurBook().getReadType();
        if (searchResults.size() > 0) {
            searchResults.clear();
        }
        if (isNew) {
            mTextSource = source.copy();
            // Both scanners match the trimmed text; a query made only of spaces becomes empty, and
            // SearchThread then returns without searching.
            mToSearchText = text.trim();
            mEncoding = source.getCurBook().getEncoding();
            byteReader = null;
            searchCharReader = null;
            searchPoint = 0;
            mBookFileList.clear();
            mOperator = source.getCurBook().getMulitFile();
            if (mOperator != null) {
                // The loop looks only at the first len entries of the list, and still checks the
                // first entry when len is 0; entries that are null or whose isExist() is false are
                // left out.
                int len = mOperator.getListCount();
                int i = 0;
                for (SingleBookFile item : mOperator.getBookFileList()) {
                    if (item != null && item.isExist()) {
                        mBookFileList.add(item);
                    }
                    if (++i >= len) {
                        break;

                    }
                }
                // If no files remain, curBookFile keeps its old value and searchTxt returns early
                // for read type 1.
                if (mBookFileList.size() > 0) {
                    bookFileIndex = 0;
                    curBookFile = mBookFileList.get(bookFileIndex);
                }
            }

        }
        // Reset after the join so the new thread starts uncancelled.
        isCancel = false;
        searchThread = new SearchThread();
        searchThread.start();
    }

    TextSearchListener mListener;

    public void setTextSearchListener(TextSearchListener listener) {
        this.mListener = listener;
    }

    private class SearchThread extends Thread {

        @Override
        public void run() {
            // This return, and a source of any other type, end the thread without calling the
            // listener.
            if ((mTextSource == null) || (mToSearchText == null) || (mToSearchText.trim().length() == 0)) {
                return;
            }
            System.currentTimeMillis();
            if (mTextSource instanceof IReaderInput) {
                searchTxt();
            } else if (mTextSource instanceof EPubInput) {
                searchEpub();
            }
        }

    }

    public static List<SearchMark> getSearchResults() {
        return searchResults;
    }

    public interface TextSearchListener {
        void parserListener(ReaderTextSearch book, int type, SearchMark obj);
    }

    private void doSearchTxt() {

    }

    public void searchTxt() {
        byte[] pattern = null;
        String charset = null;
        // Maps the book's encoding code to the charset used both to encode the query and to decode
        // the file; a code not listed leaves charset null, and the method then returns before the
        // try block, so the listener is not called.
        switch (mEncoding) {
            case 10:
                charset = "UTF-8";
                break;
            case 8:
                charset = "UTF-16BE";
                break;
            case 4:
                charset = "UTF-8";
                break;
            case 12:
            case 14:
            case 2:
                charset = "";
                break;
            case 1:
            case 100:
                charset = "UTF-16LE";
                break;
        }
        if (charset == null) {
            return;
        }

        try {
            // Returns inside the try still run the finally block, which reports to the listener.
            if ((mReadType == 1) && (mBookFileList.size() == 0)) {
                return;
            }
            pattern = mToSearchText.getBytes(charset);
            char[] chars = mToSearchText.toCharArray();
            // The fail table lets a mismatch fall back to a shorter matched prefix instead of
            // restarting, so no character is read twice.
            int[] kmpFailTable = KmpUtils.getFailTable(chars);
            int len = chars.length;
            // Byte width of the query's last character; for example, "ab" in UTF-16LE gives a
            // 4-byte pattern and a lastCnt of 2.
            int lastCnt = mToSearchText.substring(mToSearchText.length() - 1, mToSearchText.length()).getBytes(charset).length;
            int readType = mReadType;
            String unzipSearchQCTFile = null;
            // Readers are built only when none exist; a resumed search keeps the old ones and
            // their position.
            if (byteReader == null) {
                if (mEncoding == 100) {
                    byteReader = new UmdByteReader((IReaderInput) mTextSource, charset);
                } else if (readType == 1) {
                    String havePath = curBookFile.getBookPath();
                    IBook book = mTextSource.getCurBook();
                    String netid = book.getBookNetId();
                    int chapterId = curBookFile.getChapterId();
                    unzipSearchQCTFile = OnlineFileParser.unzipSearchQCTFile(BaseApplication.Companion.getINSTANCE(), havePath, netid, chapterId);
                    QRTxtBook file = new QRTxtBook(book.getBookName(), unzipSearchQCTFile, book.getAuthor(), 4, "", book.getBookNetId());
                    file.setEncodingStr(mTextSource.getCurBook().getEncodingStr());
                    file.setReadType(1);
                    ReaderTxtFileInput txtfile = new ReaderTxtFileInput(file);
                    byteReader = new TxtByteReader(txtfile, charset);
                } else {
                    byteReader = new TxtByteReader((IReaderInput) mTextSource, charset);
                }
                searchCharReader = new CharReader(byteReader, charset);
            }

            // Runs once per chapter file for read type 1, and once for any other book.
            do {
                long pos = byteReader.getCurPoint();
                char next = 0;
                int j = 0;
                boolean isReadNext = true;
                while (pos < byteReader.getLength()) {
                    // Checked before each character, so a cancel or a full list stops the scan
                    // within one character. The limit case also sets isCancel, which leaves
                    // byteReader open at its position for a resume.
                    if (isCancel || (searchResults.size() >= MAX_SEARCH_COUNTS)) {
                        isCancel = true;
                        return;
                    }
                    if (isReadNext) {
                        next = searchCharReader.readNextChar();
                    }
                    pos = byteReader.getCurPoint();
                    // A j of -1 works as a restart: ++j makes it 0, and the next character is read
                    // to compare with chars[0].
                    if ((j == -1) || (next == chars[j])) {
                        if (++j == len) {
                            // pos is the byte just past the match's last character, so subtracting
                            // the query's byte length gives its first byte. For example, "ab" in
                            // UTF-16LE ending at pos 104 gives a start of 100 and an end of 104 -
                            // 2 = 102, the first byte of 'b'.
                            long mStartPoint = pos - pattern.length;
                            long contextStart = byteReader.getContextStart(mStartPoint);
                            long contextEnd = byteReader.getContextEnd(pos);
                            String contextStr = byteReader.getContextStr(contextStart, contextEnd, mStartPoint);
                            contextStr = contextStr.replaceAll("", " ");
                            int contextOffset = byteReader.getContextStartOffset();
                            SearchMark mark = new SearchMark(mStartPoint, pos - lastCnt);
                            double percent;
                            // Chapter files get their percent from the chapter id, the offset
                            // inside the chapter and the length of file chapterId - 1; any other
                            // book uses byte offset over total length, so 500 of 2000 bytes gives
                            // 0.25.
                            if (mReadType == 1) {
                                int chapterId = curBookFile.getChapterId();
                                QTextPosition qTextPosition = new QTextPosition();
                                qTextPosition.setRelativeOffset(chapterId, mStartPoint);
                                mark.setChapterIndex(chapterId);
                                int mTotalFile = ((IReaderInput) mTextSource).getCurBook().getFileCount();
                                int fileUnCompressLength = mOperator.getFileLength(chapterId - 1);
                                percent = IReaderInput.getPercent(qTextPosition, mTotalFile, fileUnCompressLength);
                            } else {
                                percent = mStartPoint / (double) byteReader.getLength();
                            }
                            mark.setContextStart(contextStart);
                            mark.setContextEnd(contextEnd);
                            // Shifted by ELLIPSE_LENGTH because three dots are put in front of the
                            // context below.
                            mark.setContextOffset(contextOffset + ELLIPSE_LENGTH);
                            contextSb.setLength(0);
                            contextSb.append("...");
                            contextSb.append(contextStr);
                            contextSb.append("...");
                            mark.setContextStr(contextSb.toString());
                            mark.setPercent(percent);
                            mark.setType(1);
                            searchResults.add(mark);
                            // After a hit, j restarts at 0, so matches never overlap: "aa" is
                            // found once in "aaa".
                            j = 0;
                            isReadNext = true;
                            continue;
                        }
                        isReadNext = true;
                    } else {
                        // On a mismatch, the same character is compared again against the shorter
                        // prefix, so nothing new is read.
                        j = kmpFailTable[j];
                        isReadNext = false;
                    }
                }
                if (readType != 1) {
                    break;
                }
                // The unpacked copy of the finished chapter is removed before the next chapter is
                // opened.
                if (unzipSearchQCTFile != null) {
                    OnlineFileParser.clearSearchOnlineCache(unzipSearchQCTFile);
                }
                // Stops after the last file in the list.
                if (bookFileIndex >= mBookFileList.size() - 1) {
                    break;
                }
                curBookFile = mBookFileList.get(++bookFileIndex);
                String havePath = curBookFile.getBookPath();
                IBook book = mTextSource.getCurBook();
                String netid = book.getBookNetId();
                int chapterId = curBookFile.getChapterId();
                unzipSearchQCTFile = OnlineFileParser.unzipSearchQCTFile(BaseApplication.Companion.getINSTANCE(), havePath, netid, chapterId);
                QRTxtBook file = new QRTxtBook(book.getBookName(), unzipSearchQCTFile, book.getAuthor(), 4, "", book.getBookNetId());
                file.setEncodingStr(mTextSource.getCurBook().getEncodingStr());
                file.setReadType(1);
                ReaderTxtFileInput txtfile = new ReaderTxtFileInput(file);
                // The CharReader is rebuilt as well because it wraps the byte reader being
                // replaced.
                if (byteReader != null) {
                    byteReader.close();
                    byteReader = null;
                }
                byteReader = new TxtByteReader(txtfile, charset);
                searchCharReader = new CharReader(byteReader, charset);
            } while (true);
        } catch (Exception e) {
            // Errors are logged and swallowed; the finally block still reports to the listener.
            Log.printErrStackTrace("ReaderTextSearch", e, null, null);
            e.printStackTrace();
        } finally {
            // A cancelled or limited scan leaves byteReader open so a resume can go on reading; a
            // finished scan closes it. Both stop causes send the same code.
            if (isCancel) {
                if (mListener != null) {
                    mListener.parserListener(instance, 602, null);
                }
            } else {
                if (byteReader != null) {
                    byteReader.close();
                }
                if (mListener != null) {
                    mListener.parserListener(instance, 600, null);
                }
            }
        }
    }

    public void searchEpub() {
        try {
            EPubInput epubInput = (EPubInput) mTextSource;
            TextModel model = epubInput.getTextModel();
            // searchPoint is the paragraph where a limited scan stopped, or 0 after a new search.
            int startPage = searchPoint;
            int endPage = model.getParagraphsNumber();
            int k;

            KmpPattern floatLongKMPPattern =
                    new KmpPattern(mToSearchText, false);
            TextModelImpl.EntryIterator nextpos = ((TextModelImpl) model)
                    .new EntryIterator(startPage);

            String contextStr;
            // 从开始位置到结束位置之间循环搜索

            for (int i = startPage; i < endPage; i++) {
                // The limit is checked once per paragraph, so the hits of one paragraph may push
                // the list past MAX_SEARCH_COUNTS; searchPoint records the next paragraph to scan.
                if (searchResults.size() >= MAX_SEARCH_COUNTS) {
                    searchPoint = i;
                    isCancel = true;
                    return;
                }
                // k is the paragraph position of the current element's first character. For
                // example, a 5-character text run followed by one non-text element that is not
                // type 4 puts the next run at k = 6.
                k = 0;
                while (nextpos.hasNext()) {
                    if (isCancel) {
                        return;
                    }
                    nextpos.next();
                    if (nextpos.getType() != 1)   // 不是文字元素跳过
                    {
                        if (nextpos.getType() != 4) {
                            ++k;
                        }
                        continue;
                    }
                    char[] charData = nextpos.getTextData();
                    int firstWordOffset = nextpos.getTextOffset();
                    int len = nextpos.getTextLength();

                    // Each text run is searched on its own, so j is relative to firstWordOffset,
                    // and a match that crosses two elements is not found.
                    int j = KmpMatcher.indexOf(charData, firstWordOffset, len,
                            floatLongKMPPattern);

                    while (j != -1) {
                        if (isCancel) {
                            return;
                        }
                        int start = k + j;
                        int end = k + j + floatLongKMPPattern.getLength() - 1;

                        // point layout: paragraph index in the high 32 bits, element index shifted left by 8
                        long pagePoint = (long) i << 32;
                        long mStartPoint = (long) start << 8 | pagePoint;
                        long mEndPoint = (long) end << 8 | pagePoint;
                        int wordPos = firstWordOffset + j;
                        // The display context is up to 20 characters on each side, clamped to the
                        // run. For example, a 3-character match at j = 5 in a 100-character run
                        // starting at offset 0 takes characters 0 to 28.
                        int contextStartPos = Math.max(firstWordOffset, wordPos - 20);
                        int contextEndPos = Math.min(wordPos + floatLongKMPPattern.getLength() + 20, firstWordOffset + len - 1);

                        // The same window, in paragraph positions, is stored as the mark's context
                        // start and end.
                        int searchContextStartPos = Math.max(k, start - 20);
                        int searchContextEndWord = Math.min(k + len - 1, start + floatLongKMPPattern.getLength() + 20);
                        SearchMark mark = new SearchMark(mStartPoint, mEndPoint);
                        mark.setContextStart((long) searchContextStartPos << 8 | pagePoint);
                        mark.setContextEnd(pagePoint | (long) searchContextEndWord << 8);
                        // The match's index in the display string is the three dots plus the
                        // characters kept before it, which the clamp above limits to min(20, j).
                        mark.setContextOffset(ELLIPSE_LENGTH + Math.min(20, j));

                        contextStr = new String(charData, contextStartPos, contextEndPos - contextStartPos + 1);
                        contextStr = contextStr.replaceAll("", " ");
                        contextSb.setLength(0);
                        contextSb.append("...");
                        contextSb.append(contextStr);
                        contextSb.append("...");
                        mark.setContextStr(contextSb.toString());
                        // Text length before this paragraph plus start, over the total text
                        // length; SearchMark clamps the result into 0 to 1.
                        mark.setPercent((double) (model.getTextLength(i - 1) + start) / model.getTextLength(endPage - 1));
                        mark.setType(2);
                        searchResults.add(mark);

                        j = KmpMatcher.indexOfFrom(charData, firstWordOffset, len, floatLongKMPPattern, j + 1);
                    }
                    k += len;
                }
                // startPage follows i, so the iterator is moved to the paragraph the next pass
                // scans.
                ++startPage;
                nextpos.reset(startPage);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderTextSearch", e, null, null);
            e.printStackTrace();
        } finally {
            // Reports the same way as searchTxt; there is no reader to close on this path.
            if (isCancel) {
                if (mListener != null) {
                    mListener.parserListener(instance, 602, null);
                }
            } else {
                if (mListener != null) {
                    mListener.parserListener(instance, 600, null);
                }
            }
        }
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * A running scan sees this between characters or text elements and stops, reporting through
     * the cancel branch.
     */
    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }
}
