/*
 * Runs a keyword search over an open book on a background thread and collects hits into a shared
 * static list, stopping at 50. setup stops any running search thread and clears old results. On a
 * new search it also captures the book part, the trimmed keyword and the encoding, plus, for read
 * type 1, the existing chapter files, and then it starts SearchThread. The thread calls searchText
 * for byte-based text books or searchPages for paged layouts. Once inside their try blocks, both
 * report to the listener from finally: 602 when stopped early (cancel or 50 hits) and 600
 * otherwise.
 */
package reader.page.decode;

import android.util.Pair;

import app.reader.epub.layout.EpubPageModel;
import app.reader.text.BookPart;
import app.reader.text.BookState;
import app.reader.text.MultiFileSource;
import app.reader.text.TxtBookSource;

import app.epub.layout.Element;
import app.epub.layout.StyleItem;
import app.epub.page.ChapterPage;
import app.epub.page.PageSource;

import app.tree.KmpPattern;
import app.tree.KmpSearch;
import app.tree.KmpTable;
import app.talmero.kernel.position.PositionUtil;

import app.talmero.kernel.position.TextPosition;
import base.kit.data.model.Book;
import app.reader.chapter.ChapterFileMover;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.fileparse.MultiFile;
import com.qq.reader.talmero.fileparse.SingleBookFile;
import com.qq.reader.talmero.model.QRBook;
import com.qq.reader.talmero.model.QRTxtBook;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextSearch {
    /**
     * Lazily created by getInstance and cleared by reset; listener callbacks pass this field, not
     * the receiving object.
     */
    public static TextSearch instance = null;
    /**
     * Static and synchronized because the search thread adds entries while other threads read or
     * clear the list; both scanners stop at 50 entries.
     */
    public static List<SearchResult> results = Collections.synchronizedList(new ArrayList<>());
    public BookPart book;
    /**
     * Static byte source and decoder are kept across searchText calls, so a search started without
     * newSearch continues from the source's current position.
     */
    public static CharDecoder charStream = null;
    public int encoding;
    public int fileIndex;
    public MultiFile multiFile;
    public Listener listener;
    public SingleBookFile currentFile;
    public List<SingleBookFile> chapterFiles;
    public static TextByteSource source = null;
    /**
     * Volatile so that writes from setup, setCancelled and the search thread are visible to each
     * other; reaching the 50-hit cap also sets it, which is why that case reports 602.
     */
    public volatile boolean cancelled = false;
    public String text;
    /**
     * Reused for every snippet; each result gets its own copy through toString.
     */
    public StringBuffer buffer;
    public int readType;
    /**
     * Resume point for searchPages: the page and chapter where the 50-hit cap stopped the scan; a
     * new search resets both to 0.
     */
    public int startOffset = 0;
    public int startChapter = 0;
    public SearchThread searchThread;

    /**
     * The method and the inner block lock the same class monitor, so the nested lock is reentrant;
     * the instance is created on first use.
     */
    public static synchronized TextSearch getInstance() {
        TextSearch textSearch;
        synchronized (TextSearch.class) {
            if (instance == null) {
                instance = new TextSearch();
            }
            textSearch = instance;
        }
        return textSearch;
    }

    public static List<SearchResult> getResults() {
        return results;
    }

    public interface Listener {
        void onResult(TextSearch search, int resultCode, SearchResult result);
    }

    /**
     * Drops the singleton and all results; the shared source is reset, and both static readers are
     * nulled, only when a source exists.
     */
    public static void reset() {
        instance = null;
        results.clear();
        TextByteSource textByteSource = source;
        if (textByteSource != null) {
            textByteSource.reset();
            source = null;
            charStream = null;
        }
    }

    public TextSearch() {
        this.currentFile = null;
        this.fileIndex = 0;
        this.chapterFiles = new ArrayList<>();
        this.buffer = new StringBuffer();
    }

    /**
     * Flags the old thread as cancelled and joins it, so its scan and its finally callback finish
     * before the results are cleared. With newSearch false, the book, keyword, static source and
     * resume offsets are kept, so the new thread picks up where the last one stopped; readType is
     * re-read on every call.
     */
    public void setup(BookPart bookState, String keyword, boolean newSearch) throws Exception {
        if (this.searchThread != null) {
            this.cancelled = true;
            this.searchThread.join();
        }
        this.readType = ((QRBook) bookState.getSource()).getReadType();
        if (results.size() > 0) {
            results.clear();
        }
        if (newSearch) {
            // The search runs on the part returned by nextPart, not on bookState itself.
            this.book = bookState.nextPart();
            this.text = keyword.trim();
            this.encoding = bookState.getSource().getEncoding();
            source = null;
            charStream = null;
            this.startOffset = 0;
            this.startChapter = 0;
            this.chapterFiles.clear();
            if (this.readType == 1) {
                this.multiFile = ((MultiFileSource) this.book).getMultiFile();
                MultiFile multiFile = this.multiFile;
                if (multiFile != null) {
                    // Every entry counts toward the limit, including skipped null or missing
                    // files; the loop stops after listCount entries, or after the first entry when
                    // listCount is zero or less.
                    int listCount = multiFile.getListCount();
                    int i = 0;
                    for (SingleBookFile singleBookFile : this.multiFile.getBookFileList()) {
                        if (singleBookFile != null && singleBookFile.isExist()) {
                            this.chapterFiles.add(singleBookFile);
                        }
                        i++;
                        if (i >= listCount) {
                            break;
                        }
                    }
                    // With no chapter files, currentFile is left as it was, and searchText returns
                    // without scanning.
                    if (this.chapterFiles.size() > 0) {
                        this.fileIndex = 0;
                        this.currentFile = this.chapterFiles.get(this.fileIndex);
                    }
                }
            }
        }
        // Cleared only after the old thread has joined, so the new thread starts uncancelled.
        this.cancelled = false;
        this.searchThread = new SearchThread();
        this.searchThread.start();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Scans decoded characters with a KMP fallback table built from the keyword. Each full match
     * is mapped back to byte positions in the book's charset, a context string is read around it,
     * and a type-1 result is recorded. Read-type-1 books are scanned one chapter file at a time;
     * each file is prepared through ChapterFileMover.moveChapter and the returned path is passed
     * to deleteChapter after that file's scan.
     */
    public void searchText() {
        // Charset for the book's encoding code; unknown codes cannot be searched.
        String charset;
        int encoding = this.encoding;
        if (encoding != 1) {
            if (encoding != 2) {
                if (encoding != 4) {
                    if (encoding == 8) {
                        charset = "UTF-16BE";
                    } else if (encoding != 10) {
                        if (encoding == 12 || encoding == 14) {
                            charset = "";
                        } else if (encoding != 100) {
                            charset = null;
                        } else {
                            charset = "UTF-16LE";
                        }
                    } else {
                        charset = "UTF-8";
                    }
                } else {
                    charset = "UTF-8";
                }
            } else {
                charset = "";
            }
        } else {
            charset = "UTF-16LE";
        }
        // This return happens before the try, so an unknown encoding sends no listener callback.
        if (charset == null) {
            return;
        }
        try {
            // This return is inside the try, so the finally block still reports 600.
            if (this.readType == 1 && this.chapterFiles.size() == 0) {
                return;
            }
            // Byte length of the whole keyword, used to step back from the end of a match to its
            // start.
            byte[] bytes = this.text.getBytes(charset);
            char[] charArray = this.text.toCharArray();
            int[] fallback = KmpTable.build(charArray);
            int length = charArray.length;
            // Byte length of the last keyword character. For "ab" in UTF-16LE the keyword is 4
            // bytes and the last character is 2; a match ending before byte 10 starts at 6 and
            // gets an end of 8.
            int lastCharLength = this.text.substring(this.text.length() - 1, this.text.length()).getBytes(charset).length;
            String chapterPath;
            // A source is built only when none is shared; otherwise the scan resumes from the
            // existing source's position, with no chapter path recorded for that file.
            if (source == null) {
                // Encoding code 100 reads the book through BookStateByteSource. Read type 1 opens
                // the current chapter file as a standalone text book. Any other book uses
                // BookByteSource.
                if (this.encoding == 100) {
                    source = new BookStateByteSource((BookState) this.book, charset);
                    chapterPath = null;
                } else if (this.readType == 1) {
                    SingleBookFile singleBookFile = this.currentFile;
                    String bookPath = singleBookFile.getBookPath();
                    Book bookInfo = this.book.getSource();
                    // The returned path becomes the chapter book's file path and is handed to
                    // deleteChapter once this file has been scanned.
                    chapterPath = ChapterFileMover.moveChapter(BaseApplication.Companion.getINSTANCE(), bookPath, bookInfo.getBookNetId(), this.currentFile.getChapterId());
                    QRTxtBook qrTxtBook = new QRTxtBook(bookInfo.getBookName(), chapterPath, bookInfo.getAuthor(), 4, "", bookInfo.getBookNetId());
                    qrTxtBook.setEncodingStr(this.book.getSource().getEncodingStr());
                    qrTxtBook.setReadType(1);
                    source = new BookByteSource(new TxtBookSource(qrTxtBook), charset);
                } else {
                    source = new BookByteSource((BookState) this.book, charset);
                    chapterPath = null;
                }
                charStream = new CharDecoder(source, charset);
            } else {
                chapterPath = null;
            }
            while (true) {
                // KMP scan over the decoded characters of the current file.
                boolean readNext = true;
                int matched = 0;
                char ch = 0;
                long position = source.getPosition();
                while (position < source.getSize()) {
                    // Checked once per character, so a cancel or the 50-hit cap stops the scan
                    // within one step; the cap also sets cancelled, so the callback reports 602.
                    if (this.cancelled || results.size() >= 50) {
                        this.cancelled = true;
                        return;
                    }
                    if (readNext) {
                        ch = charStream.readChar();
                    }
                    position = source.getPosition();
                    // A matched value of -1 can only come from the fallback table; incrementing it
                    // gives 0, and the next character is read.
                    if (matched == -1 || ch == charArray[matched]) {
                        matched++;
                        if (matched == length) {
                            // position is the byte just after the match, so subtracting the
                            // keyword's byte length gives its start; a 6-byte keyword ending
                            // before byte 106 starts at 100.
                            long bytesLength = position - bytes.length;
                            // The source supplies the context bounds around the match, and
                            // getCurrentIndex gives the match's index inside the context text;
                            // adding 3 accounts for the leading "..." in the snippet.
                            long contextStart = source.skipBytes(bytesLength);
                            long contextEnd = source.seekTo(position);
                            String snippet = source.readString(contextStart, contextEnd, bytesLength).replaceAll("​", " ");
                            int currentIndex = source.getCurrentIndex();
                            SearchResult searchResult = new SearchResult(bytesLength, position - lastCharLength);
                            double progress;
                            // Read type 1 stores chapter-relative positions and takes progress
                            // from the chapter id, the chapter count and the length of file
                            // chapterId - 1. Otherwise progress is a byte fraction: a match at
                            // byte 5,000 of 20,000 gives 0.25.
                            if (this.readType == 1) {
                                int chapterId = this.currentFile.getChapterId();
                                TextPosition textPosition = new TextPosition();
                                textPosition.setChapterPosition(chapterId, bytesLength);
                                searchResult.setChapterIndex(chapterId);
                                progress = BookState.progressOf(textPosition, this.multiFile.getListCount(), this.multiFile.getFileLength(chapterId - 1));
                            } else {
                                progress = (double) bytesLength / source.getSize();
                            }
                            searchResult.setContextStart(contextStart);
                            searchResult.setEndPosition(contextEnd);
                            searchResult.setMatchOffset(currentIndex + 3);
                            this.buffer.setLength(0);
                            this.buffer.append("...");
                            this.buffer.append(snippet);
                            this.buffer.append("...");
                            searchResult.setSnippet(this.buffer.toString());
                            searchResult.setProgress(progress);
                            searchResult.setResultType(1);
                            results.add(searchResult);
                            // Matching restarts from zero after a hit, so overlaps are skipped:
                            // "aa" in "aaa" gives one result.
                            matched = 0;
                        }
                        readNext = true;
                    } else {
                        // On a mismatch the pattern falls back, and the same character is tried
                        // again without reading a new one.
                        matched = fallback[matched];
                        readNext = false;
                    }
                }
                // Single-source books end after one pass; finally then resets the source and
                // reports 600.
                if (this.readType != 1) {
                    return;
                }
                if (chapterPath != null) {
                    ChapterFileMover.deleteChapter(chapterPath);
                }
                // Stops after the last chapter file; otherwise it opens the next file the same way
                // as the first, resetting the old source before replacing it.
                if (this.fileIndex >= this.chapterFiles.size() - 1) {
                    break;
                }
                this.fileIndex = this.fileIndex + 1;
                this.currentFile = this.chapterFiles.get(this.fileIndex);
                String nextBookPath = this.currentFile.getBookPath();
                QRBook qrBook = (QRBook) this.book.getSource();
                chapterPath = ChapterFileMover.moveChapter(BaseApplication.Companion.getINSTANCE(), nextBookPath, qrBook.getBookNetId(), this.currentFile.getChapterId());
                QRTxtBook nextTxtBook = new QRTxtBook(qrBook.getBookName(), chapterPath, qrBook.getAuthor(), 4, "", qrBook.getBookNetId());
                nextTxtBook.setEncodingStr(this.book.getSource().getEncodingStr());
                nextTxtBook.setReadType(1);
                TxtBookSource txtBookSource = new TxtBookSource(nextTxtBook);
                TextByteSource textByteSource = source;
                if (textByteSource != null) {
                    textByteSource.reset();
                    source = null;
                }
                source = new BookByteSource(txtBookSource, charset);
                charStream = new CharDecoder(source, charset);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            // A cancelled run leaves the shared source untouched so that a later non-new setup can
            // resume from it; a finished run resets it but keeps the static reference.
            if (this.cancelled) {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onResult(instance, 602, null);
                }
            } else {
                TextByteSource textByteSource = source;
                if (textByteSource != null) {
                    textByteSource.reset();
                }
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onResult(instance, 600, null);
                }
            }
        }
    }

    /**
     * Walks chapters from startChapter up to the model's getCurrentPage value, and the pages of
     * each, rebuilding text from elements. A style item adds its string and charCount, and a
     * paragraph start adds a space. Any other element triggers a KMP search over the gathered text
     * and then counts as one character. Each hit becomes a type-2 result with PositionUtil
     * positions and a 20-character context window.
     */
    public void searchPages() {
        try {
            EpubPageModel epubPageModel = (EpubPageModel) this.book;
            int firstPage = this.startOffset;
            for (int chapter = this.startChapter; chapter < epubPageModel.getCurrentPage(); chapter++) {
                PageSource textModel = epubPageModel.getTextModel(chapter);
                int pageCount = textModel.getPageCount();
                KmpPattern kmpPattern = new KmpPattern(this.text, false);
                // Only the resume chapter starts at the saved page; every later chapter starts at
                // page 0.
                int page = chapter == this.startChapter ? firstPage : 0;
                while (page < textModel.getPageCount()) {
                    ChapterPage chapterPage = (ChapterPage) textModel.getPage(page);
                    StringBuilder sb = new StringBuilder();
                    // charIndex is the page-level character offset after the elements seen so far;
                    // textStart = charIndex - length maps a buffer index back onto the page.
                    int charIndex = 0;
                    for (Element element : chapterPage.getElements()) {
                        // The page and chapter are saved before returning, so a resumed search
                        // restarts at this page.
                        if (results.size() >= 50) {
                            this.startOffset = page;
                            this.startChapter = chapter;
                            this.cancelled = true;
                            return;
                        } else if (this.cancelled) {
                            return;
                        } else if (element instanceof StyleItem) {
                            sb.append(element.toString());
                            charIndex += ((StyleItem) element).charCount;
                        } else if (element == Element.PARAGRAPH_START) {
                            sb.append(" ");
                            charIndex++;
                        } else {
                            if (sb.length() > 0) {
                                char[] charArray = sb.toString().toCharArray();
                                int length = charArray.length;
                                int textStart = charIndex - length;
                                for (int matchIndex = KmpSearch.find(charArray, 0, length, kmpPattern); matchIndex != -1; matchIndex = KmpSearch.find(charArray, 0, length, kmpPattern, matchIndex + 1)) {
                                    if (this.cancelled) {
                                        return;
                                    }
                                    int matchStart = textStart + matchIndex;
                                    long startPosition = PositionUtil.positionOf(chapter, page, matchStart, 0);
                                    long endPosition = PositionUtil.positionOf(chapter, page, (matchStart + kmpPattern.getLength()) - 1, 0);
                                    // The snippet covers up to 20 characters on each side, within
                                    // the buffer; a 4-character match at index 30 of a
                                    // 100-character buffer gives indices 10 to 54.
                                    int snippetStart = Math.max(0, matchIndex - 20);
                                    int snippetEnd = Math.min(matchIndex + kmpPattern.getLength() + 20, length - 1);
                                    // The same window expressed in page offsets, clamped to the
                                    // span of page text the buffer covers.
                                    int contextStart = Math.max(textStart, matchStart - 20);
                                    int contextEnd = Math.min(textStart + length - 1, kmpPattern.getLength() + matchStart + 20);
                                    long contextStartPosition = PositionUtil.positionOf(chapter, page, contextStart, 0);
                                    long contextEndPosition = PositionUtil.positionOf(chapter, page, contextEnd, 0);
                                    SearchResult searchResult = new SearchResult(startPosition, endPosition);
                                    searchResult.setContextStart(contextStartPosition);
                                    searchResult.setEndPosition(contextEndPosition);
                                    // Index of the match within the snippet (at most 20 lead-in
                                    // characters) plus 3 for the leading "...".
                                    searchResult.setMatchOffset(Math.min(20, matchIndex) + 3);
                                    String snippet = new String(charArray, snippetStart, (snippetEnd - snippetStart) + 1).replaceAll("​", " ");
                                    this.buffer.setLength(0);
                                    this.buffer.append("...");
                                    this.buffer.append(snippet);
                                    this.buffer.append("...");
                                    searchResult.setSnippet(this.buffer.toString());
                                    Pair<Integer, Integer> charRange = epubPageModel.getCharRange(chapter);
                                    // Progress is (first charRange value + line count × fraction)
                                    // / second charRange value. The fraction is the char offset
                                    // before this page plus matchStart, over the char offset of
                                    // the chapter's last page. For example, 1000, 500, 0.5 and
                                    // 4000 give 1250 / 4000 = 0.3125.
                                    searchResult.setProgress((((Integer) charRange.first).intValue() + epubPageModel.getLineCount(chapter) * ((double) (textModel.getCharOffset(page - 1) + matchStart) / textModel.getCharOffset(pageCount - 1))) / ((Integer) charRange.second).intValue());
                                    searchResult.setResultType(2);
                                    results.add(searchResult);
                                    sb.delete(0, sb.length() - 1);
                                }
                            }
                            // Each element that is neither a style item nor a paragraph start
                            // counts as one page character.
                            charIndex++;
                        }
                    }
                    page++;
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            // Unlike searchText, there is no shared source to reset here.
            if (this.cancelled) {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onResult(instance, 602, null);
                }
            } else {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onResult(instance, 600, null);
                }
            }
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public class SearchThread extends Thread {
        public SearchThread() {
        }

        @Override
        public void run() {
            // With no book or a blank keyword, nothing runs and no callback is sent.
            if (TextSearch.this.book == null || TextSearch.this.text == null || TextSearch.this.text.trim().length() == 0) {
                return;
            }
            if (TextSearch.this.book instanceof BookState) {
                TextSearch.this.searchText();
            } else if (TextSearch.this.book instanceof EpubPageModel) {
                TextSearch.this.searchPages();
            }
        }
    }
}
