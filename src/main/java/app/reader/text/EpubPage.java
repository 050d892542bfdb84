/*
 * Page for ePub content where formatting is a no-op and the last line is removed directly; it
 * starts with a buffer of DEFAULT_BUFFER_SIZE bytes.
 */
package app.reader.text;

/**
 * ePub 电子书内容
 * 记录每页内容的缓存
 */

public class EpubPage extends BasePage {


    @Override
    public void applyFormat(BookState state, boolean reuseText, int blankLines) {
        //Epub改变格式无需处理
    }

    /**
     * True when offset is at most one byte past this page's bytes; with offset 100 and
     * lastByteCount 50, any offset up to 151 qualifies.
     */
    public boolean reachesOffset(long offset) {
        return this.offset+this.lastByteCount>=offset-1;
    }

    @Override
    public int dropLastLine() {
        if (this.getLineCount() > 1) {
            this.getLines().remove(this.getLineCount() - 1);
            return 1;
        }
        return 0;
    }

    public EpubPage() {
        buffer = new byte[DEFAULT_BUFFER_SIZE];
    }

    @Override
    public EpubPage clone() {
        EpubPage page = new EpubPage();
        page.buffer = this.buffer;
        page.lastByteCount = this.lastByteCount;
        page.offset = this.offset;
        page.text = this.text;
        page.endOfBook = this.endOfBook;
        page.pageIndex = this.pageIndex;
        page.bookState = this.bookState;
        page.selection = this.selection;
        return page;
    }
}
