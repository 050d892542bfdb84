/*
 * Estimates a chapter's page count and tracks the current page window for chapters that are not
 * special parts. paginate groups the base page's lines into blocks of textStart lines. When the
 * width changed or no valid measurement is cached, it measures the average encoded byte count per
 * block and divides the chapter length by it to get totalPages. It then places lastPageIndex and
 * startOffset according to whether the page is the first page, the last line or a middle position.
 * Without remeasuring, it shifts that window forward or back by the block count.
 */
package app.umd.reader.page;

import app.reader.text.BasePage;
import app.reader.text.BookState;
import app.reader.text.SpecialPart;

import com.tencent.mars.xlog.Log;

public class PaginationState {
    public long totalPages = 0;

    public long startOffset;

    public int textStart;

    public float avgCharWidth;

    public int lastWidth;

    public long lastPageIndex;


    public PaginationState() {
        // -1 means nothing has been measured yet, which forces a measurement on the next paginate
        // call.
        this.lastPageIndex = -1;
        this.textStart = -1;
        this.startOffset = 0;
        this.avgCharWidth = 0;
        this.lastWidth = 0;
    }


    public void paginate(BookState chapter, boolean forward, float width) {
        if (chapter instanceof SpecialPart) {
            return;
        }
        BasePage basePage = chapter.getBasePage();
        int lineCount = basePage.getLineCount();
        this.textStart = basePage.textStart;
        int linesPerBlock = this.textStart;
        int blockCount;
        // Example: 45 lines with textStart 10 give 4 blocks. A textStart of 0, or fewer lines than
        // textStart, gives 0, which is raised to 1 so that at least one block is measured.
        if (linesPerBlock > 0) {
            blockCount = lineCount / linesPerBlock;
        } else {
            blockCount = 0;
        }
        if (blockCount == 0) {
            blockCount = 1;
        }
        int newWidth = (int) width;
        // Measure again when the width changed or no valid measurement is cached
        boolean recalculate = this.lastWidth != newWidth || this.avgCharWidth <= 0.0F || this.lastPageIndex < 0L;
        this.lastWidth = newWidth;
        float charWidth;
        if (recalculate) {
            charWidth = this.avgCharWidth;
            // A last page index of -2147483647 keeps a positive cached width
            if (this.lastPageIndex != -2147483647L || !(charWidth > 0.0F)) {
                String encodingStr = chapter.getBook().getEncodingStr();
                int[] charCounts = new int[blockCount];
                int[] byteCounts = new int[blockCount];
                int block = 0;
                int totalBytes = 0;
                while (block < blockCount) {
                    try {
                        int linesInBlock = this.textStart;
                        // With a non-positive textStart, or fewer lines than one block, the single
                        // block spans every line.
                        if (this.textStart <= 0 || lineCount / this.textStart < 1) {
                            linesInBlock = lineCount;
                        }
                        int chars = 0;
                        int bytes = 0;
                        for (int line = 0; line < linesInBlock; line++) {
                            String content = basePage.getLine(block * linesInBlock + line).getContent();
                            chars += content.length();
                            bytes += content.getBytes(encodingStr).length;
                        }
                        charCounts[block] = chars;
                        byteCounts[block] = bytes;
                        totalBytes += bytes;
                        block++;
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                        break;
                    }
                }
                // Integer division: blocks of 100, 101 and 102 bytes give 303 / 3 = 101. If no
                // block completed, the cached average is kept.
                charWidth = block > 0 ? totalBytes / block : this.avgCharWidth;
                // With only one block, a positive cached average takes precedence over the fresh
                // measurement.
                if (blockCount <= 1) {
                    float cachedWidth = this.avgCharWidth;
                    if (cachedWidth > 0.0F) {
                        charWidth = cachedWidth;
                    }
                }
                // Both fields are cleared here and written again after totalPages is computed.
                this.avgCharWidth = -1.0F;
                this.lastPageIndex = -1L;
            }
        } else {
            charWidth = this.avgCharWidth;
        }
        // Example: if lengthOf returns 5000 and the average is 101, the result is ceil(49.5) = 50
        // pages.
        this.totalPages = (int) Math.ceil(chapter.lengthOf((long) charWidth) / charWidth);
        if (recalculate) {
            this.avgCharWidth = charWidth;
            // On the first page the window starts at page 0, and startOffset sits one block count
            // further on.
            if (chapter.isFirstPage(basePage)) {
                this.lastPageIndex = 0L;
                this.startOffset = blockCount;
            } else if (chapter.isFirstLine(basePage, 0)) {
                if (lineCount == 0) {
                    this.lastPageIndex = this.totalPages;
                } else {
                    int lines = this.textStart;
                    if (lineCount <= lines) {
                        this.lastPageIndex = this.totalPages - 1L;
                    } else {
                        // Example: 50 pages, 45 lines, textStart 10 and 4 blocks give 45 % 10 = 5
                        // > 0, so lastPageIndex = 50 - 4 - 1 = 45.
                        this.lastPageIndex = this.totalPages - blockCount - (lineCount % lines <= 0 ? 0 : 1);
                    }
                }
                this.startOffset = this.totalPages;
            } else {
                int offset = (int) chapter.getPosition().getOffset();
                // In a middle position the page index is the current offset divided by the
                // average, for example 2020 / 101 = 20, and startOffset becomes 20 plus the block
                // count.
                this.lastPageIndex = (int) (offset / this.avgCharWidth);
                this.startOffset = this.lastPageIndex + blockCount;
            }
        } else if (forward) {
            long lastPage = this.lastPageIndex;
            long start = this.startOffset;
            // When moving forward without remeasuring, both indices are first raised to the larger
            // of the two.
            if (lastPage < start) {
                this.lastPageIndex = start;
            } else {
                this.startOffset = lastPage;
            }
            if (chapter.isFirstLine(basePage, 0)) {
                // At the last line the total becomes startOffset plus the block count, plus one
                // for a partial block. The average is then derived back from lengthOf(-1) over
                // that total.
                this.totalPages = this.startOffset + blockCount;
                if (lineCount % this.textStart > 0) {
                    this.totalPages += 1L;
                }
                this.avgCharWidth = (float) chapter.lengthOf(-1L) / this.totalPages;
            } else {
                this.startOffset += blockCount;
            }
        } else if (chapter.isFirstPage(basePage)) {
            this.lastPageIndex = 0L;
            this.startOffset = blockCount;
        } else {
            this.startOffset = this.lastPageIndex;
            this.lastPageIndex = this.startOffset - blockCount;
        }
    }
}
