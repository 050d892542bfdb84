/*
 * Abstract page of book text that keeps the raw text, its byte offset in the file, the laid-out
 * lines, their grouped line ranges, and title tracking. Subclasses fill text and lines and supply
 * formatting and removal of the last line. After layout, assignOffsets turns each line's character
 * range into file byte offsets and then reports title positions through updateSelection.
 * measureBytes trims the last range and recomputes the byte length, and insertMarks splices extra
 * lines in and shifts the later ranges.
 */
package app.reader.text;

import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.text.line.LineRange;
import app.core.text.line.TextLine;
import app.talmero.kernel.position.TextPosition;
import app.layout.ChapterContent;
import app.layout.TextStyle;
import app.reader.links.ChapterLinks;

import org.apache.http.util.EncodingUtils;

/**
 * txt 电子书内容
 * 记录 txt 书txt文件的每页内容和格式化信息
 */

public abstract class BasePage {
    public static int DEFAULT_BUFFER_SIZE = 8192;

    public String text;
    public boolean dirty;
    public byte[] buffer;
    /**
     * Byte length of text in the page encoding as last computed by measureBytes, and returned
     * again when nothing could be trimmed.
     */
    public int lastByteCount;
    /**
     * Byte offset of this page's start in the file; assignOffsets counts from it and isAtStart
     * compares it with 0.
     */
    public long offset;
    public boolean endOfBook;
    public int textStart;
    public int pageIndex;
    public BookState bookState;
    public TextPosition selection;
    public ChapterContent lineStore;
    public ChapterLinks markStore;
    public Map<String, List<TextLine>> tagMap;

    public BasePage() {
        this.text = "";
        this.dirty = false;
        this.selection = null;
        this.lineStore = new ChapterContent();
        this.tagMap = new HashMap();
        this.markStore = new ChapterLinks();
    }

    public abstract void applyFormat(BookState state, boolean reuseText, int blankLines);

    public TextLine getLine(int index) {
        return this.lineStore.getItem(index);
    }

    public void allocBuffer(int size) {
        this.buffer = new byte[size];
    }

    /**
     * Cuts text at the end of the last line's character range, so at least one line must exist.
     */
    public final String currentText() {
        return this.text.substring(0, (int) this.getLine(this.getLineCount() - 1).getCharRange()[1]);
    }

    public ChapterContent getLineStore() {
        return this.lineStore;
    }

    public List<TextLine> getLines() {
        return this.lineStore.getItems();
    }

    public int getMarkCount() {
        return this.getMarks().size();
    }

    public List<LineRange> getMarks() {
        return this.lineStore.getLinks();
    }

    public int getLineCount() {
        return this.lineStore.getItemCount();
    }

    public boolean isAtStart() {
        return this.offset == 0;
    }

    /**
     * Only the second-to-last line is checked; if it is a title part it becomes the title end, the
     * block is walked backward to its first line, and the joined, trimmed title text plus both end
     * lines go to markStore.
     */
    public void joinParagraphs() {
        int lineCount = this.getLineCount();
        if (lineCount < 2) {
            return;
        }
        TextLine currentTextLine = this.getLine(lineCount - 2);
        if (!currentTextLine.isTitlePart()) {
            return;
        }
        currentTextLine.setTitleEnd(true);
        this.markStore.setPrevious(currentTextLine);
        StringBuilder texts = new StringBuilder();
        // walk back over the preceding title lines
        int index = lineCount - 3;
        while (index >= -1) {
            texts.insert(0, currentTextLine.getText());
            if (index != -1) {
                TextLine previousLine = this.getLine(index);
                if (previousLine.isTitlePart()) {
                    index--;
                    currentTextLine = previousLine;
                    continue;
                }
            }
            currentTextLine.setTitleStart(true);
            this.markStore.onTitleChanged(texts.toString().trim());
            this.markStore.setNext(currentTextLine);
            return;
        }
    }

    /**
     * Removes the last line range, then that many lines from the end via dropLastLine, stopping
     * once the subclass refuses (EpubPage and UmdPage keep at least one line). Returns the range's
     * line count even if fewer lines went, and 0 with no change when at most one range exists.
     */
    public final int dropTrailingLine() {
        int count = this.lineStore.getLinks().size();
        if (count <= 1) {
            return 0;
        }
        LineRange range = this.lineStore.getLinks().remove(count - 1);
        int totalRemoved = range.getLineCount();
        for (int i = totalRemoved; i-- > 0; ) {
            if (this.dropLastLine() < 1) {
                break;
            }
        }
        return totalRemoved;
    }

    public abstract int dropLastLine();

    /**
     * Acts only after joinParagraphs recorded a title end. It reports the title's last-line end
     * offset with onItemChanged and its first-line start offset with onItemRemoved. So
     * assignOffsets must have filled those offsets first.
     */
    public final void updateSelection() {
        TextPosition position;
        TextLine current = this.markStore.getPrevious();
        if (current != null) {
            position = new TextPosition();
            position.setChapterPosition(this.pageIndex, current.getOffsets()[1]);
            position.setType(current.getType());
            this.markStore.onItemChanged(position);
            current = this.markStore.getNext();
            position = new TextPosition();
            position.setChapterPosition(this.pageIndex, current.getOffsets()[0]);
            position.setType(current.getType());
            this.markStore.onItemRemoved(position);
        }
    }

    public void addLine(TextLine line) {
        this.lineStore.addItem(line);
    }

    public void insertLine(int index, TextLine line) {
        this.lineStore.insertItem(index, line);
    }

    public void setLine(int index, TextLine line) {
        this.lineStore.setItem(index, line);
    }

    public void restoreState(ChapterContent state) {
        this.lineStore.setItems(state.getItems());
        this.lineStore.setLinks(state.getLinks());
        this.lineStore.setChapterIndex(state.getChapterIndex());
    }

    public ChapterLinks getMarkStore() {
        return this.markStore;
    }

    /**
     * If no range could be dropped, the previous byte count stands. Otherwise text is cut to the
     * end of the remaining last line and its encoded length becomes lastByteCount. If encoding
     * fails, text and lastByteCount stay unchanged and 0 is returned.
     */
    public int measureBytes(String encoding) {
        if (this.dropTrailingLine() == 0) {
            return this.lastByteCount;
        }
        String currentText = this.currentText();
        int bytes = 0;
        try {
            bytes = currentText.getBytes(encoding).length;
            this.lastByteCount = bytes;
            this.text = currentText;
        } catch (UnsupportedEncodingException e) {
            Log.e("removeFootRest:", e.toString());
        } catch (Exception e) {
            Log.e("removeFootRest:", e.toString());
        }
        return bytes;
    }

    public void setLines(int index, List<TextLine> textLines) {
        this.lineStore.insertItems(index, textLines);
    }

    /**
     * Advances a running byte offset by the encoded size of the text between consecutive line
     * starts. Each end offset covers all but the line's last character, or equals the start for
     * non-text or one-character lines. In a one-byte encoding at page offset 1000, lines starting
     * at chars 0 and 10, the second 5 chars long, get starts 1000 and 1010 and end 1014.
     */
    public void assignOffsets(String encoding) {
        long baseOffset = this.offset;
        int markers = this.getMarks().size();
        LineRange currentMark = markers > 0 ? this.getMarks().get(0) : null;
        int markIdx = 0;
        int prevSpan = -1;
        int lineCount = this.getLineCount();
        int i = 0;
        while (i < lineCount) {
            TextLine line = this.getLine(i);
            String lineText = line.getText();
            long span = (int) line.getCharRange()[0];
            long[] indices = new long[Math.max(2, lineText.length())];
            if (prevSpan >= 0) {
                if (span < prevSpan) {
                    Log.d("BreakPage", "range error  previous" + this.getLine(i - 1).getText() + " " + this.getLine(i - 1).getLineInfo() + " lineIndex=" + (i - 1) + " " + Arrays.toString(this.getLine(i - 1).getCharRange()));
                    Log.d("BreakPage", "range error cur= " + line.getText() + " " + line.getLineInfo() + " lineIndex=" + i + " " + Arrays.toString(line.getCharRange()));
                    if (i + 1 < lineCount) {
                        Log.d("BreakPage", "range error  after" + this.getLine(i + 1).getText() + " " + this.getLine(i + 1).getLineInfo() + " lineIndex=" + (i + 1) + " " + Arrays.toString(this.getLine(i + 1).getCharRange()));
                    }
                }
                baseOffset += (long) EncodingUtils.getBytes(this.text.substring(prevSpan, (int) span), encoding).length;
            }
            indices[0] = baseOffset;
            indices[1] = baseOffset + (line.isTextLine() && lineText.length() > 1 ? (long) EncodingUtils.getBytes(this.text.substring((int) span, lineText.length() + (int) span - 1), encoding).length : 0L);
            line.setOffsets(indices);
            // Ranges are matched in list order against the current line, so they must be sorted by
            // start line for each to receive its first line's start offset.
            if (currentMark != null && currentMark.getStartLine() == i) {
                currentMark.setStartOffset(indices[0]);
                ++markIdx;
                if (markIdx < markers) {
                    currentMark = this.getMarks().get(markIdx);
                }
            }
            ++i;
            prevSpan = (int) span;
        }
        // Runs last because it reads the offsets just assigned to the title lines.
        this.updateSelection();
    }

    /**
     * Groups lines under a tag, creating the list on first use; getTagged returns null for a tag
     * never added.
     */
    public void addTagged(String tag, TextLine line) {
        List<TextLine> matches = this.tagMap.get(tag);
        if (matches == null) {
            matches = new ArrayList();
            this.tagMap.put(tag, matches);
        }
        matches.add(line);
    }

    public List<TextLine> getTagged(String tag) {
        return this.tagMap.get(tag);
    }


    @Override
    public abstract BasePage clone();

    /**
     * Packs page state into a TextStyle by reusing its fields: italic carries endOfBook, size the
     * page index, and underline whether the page starts at offset 0.
     */
    public TextStyle toSnapshot() {
        TextStyle pc = new TextStyle();
        pc.setText(this.text);
        pc.setItalic(this.endOfBook);
        pc.setSize(this.pageIndex);
        pc.setUnderline(this.offset == 0);
        return pc;
    }

    /**
     * Inserts lines as a new range before range idx, or after all lines when idx is past the end,
     * and shifts the later ranges. With ranges 0-4 and 5-9, idx 1 and 3 lines go in at 5: the new
     * range is 5-7 with index -1 and the old one becomes 8-12. Negative idx, null or empty lines
     * change nothing.
     */
    public void insertMarks(int idx, List<TextLine> lines) {
        if (idx < 0 || lines == null || lines.size() == 0) {
            return;
        }
        int spanSize = lines.size();
        int startLine = idx < this.getMarks().size() ? this.getMarks().get(idx).getStartLine() : this.getLineCount();
        int endLine = startLine + spanSize - 1;
        LineRange newRange = new LineRange();
        newRange.setStartLine(startLine);
        newRange.setEndLine(endLine);
        newRange.setIndex(-1);
        newRange.setInserted(true);
        newRange.setStartOffset(0L);
        this.setLines(startLine, lines);
        for (int i = idx; i < this.getMarks().size(); ++i) {
            LineRange range = this.getMarks().get(i);
            int startIdx = range.getStartLine();
            int endIdx = range.getEndLine();
            range.setStartLine(startIdx + spanSize);
            range.setEndLine(endIdx + spanSize);
        }
        this.getMarks().add(Math.min(idx, this.getMarks().size()), newRange);
    }
}
