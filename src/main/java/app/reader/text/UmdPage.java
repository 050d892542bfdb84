/*
 * Page for UMD content that keeps each line removed from its end as pending text for the next
 * page. applyFormat on the next page reads those lines from the previous page held in state and
 * restores their order. It prepends them to its own text and stores their UTF-16LE byte length as
 * a negative trailingBytes. That nonzero value also makes isAtStart false.
 */
package app.reader.text;

import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * UMD 电子书内容
 * 记录 UMD 书txt文件的每页内容和格式化信息
 */

public class UmdPage extends BasePage {
    public int leadingBytes = 0;
    public int trailingBytes = 0;
    public boolean flushed = false;
    public ArrayList<String> pendingLines;

    public UmdPage() {
        // Uses a 32 KB buffer instead of the base default size.
        this.buffer = new byte[32768];
        this.pendingLines = new ArrayList<>();
    }

    public void setPendingLines(ArrayList<String> arrayList) {
        this.pendingLines = arrayList;
    }

    public void setLeadingBytes(int leadingLen) {
        this.leadingBytes = leadingLen;
    }

    public void setTrailingBytes(int trailingLen) {
        this.trailingBytes = trailingLen;
    }

    /**
     * A page at offset 0 is still not the start when carried-over text was prepended, because that
     * leaves trailingBytes nonzero.
     */
    @Override
    public boolean isAtStart() {
        return super.isAtStart() && this.trailingBytes == 0;
    }

    @Override
    public int dropLastLine() {
        if (this.getLineCount() > 1) {
            // Lines go in bottom-up as dropTrailingLine removes them from the end, so the list
            // holds them in reverse order.
            pendingLines.add(this.getLine(this.getLineCount() - 1).getText());
            this.getLines().remove(this.getLineCount() - 1);
            return 1;
        }
        return 0;
    }

    public int getLeadingBytes() {
        return this.leadingBytes;
    }

    public int getTrailingBytes() {
        return this.trailingBytes;
    }

    public ArrayList<String> getPendingLines() {
        return this.pendingLines;
    }

    public boolean isFlushed() {
        return flushed;
    }

    public void markFlushed() {
        this.flushed = true;
    }

    /**
     * 处理因分页造成的未处理完成的语句
     */
    @Override
    public void applyFormat(BookState state, boolean isLastChapterEnd, int leading) {
        // Runs only when the flag is true and leading is 0; pending lines are read from last to
        // first to undo their reverse order. For pending ["c","b"], "bc" is prepended and
        // trailingBytes becomes -4. If encoding fails, text is left unchanged.
        if (isLastChapterEnd && leading == 0) {
            UmdPage previous = (UmdPage) state.getPreviousPage();
            if (previous != null) {
                ArrayList<String> pending = previous.getPendingLines();
                int size = pending.size();
                if (size > 0) {
                    StringBuffer stash = new StringBuffer();
                    while (--size >= 0) {
                        stash.append(pending.get(size));
                    }
                    try {
                        setTrailingBytes(0 - stash.toString().getBytes("UTF-16LE").length);
                        text = stash.toString() + text;
                    } catch (UnsupportedEncodingException e) {
                        Log.e("UMD", "formatBuff UnsupportedEncodingException");
                    }
                }
            }
        }
    }

    @Override
    public UmdPage clone() {
        UmdPage clone = new UmdPage();
        clone.buffer = this.buffer;
        clone.lastByteCount = this.lastByteCount;
        clone.offset = this.offset;
        clone.text = this.text;
        clone.leadingBytes = this.leadingBytes;
        clone.trailingBytes = this.trailingBytes;
        return clone;
    }
}
