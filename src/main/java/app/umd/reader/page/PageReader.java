/*
 * Reader controller that routes most queries and commands to a single PageCore, which also serves
 * as the inherited dataModel. The constructor builds the progress calculator and the TTS player on
 * that same model, so they must be created after it. loadChapter loads through PageCore and,
 * unless reloading, calls setReadingOptions. setReadingOptions sets the chapter, refreshes or
 * re-enables playback and rendering, optionally resets the layout and always resets the cache.
 */
package app.umd.reader.page;

import app.talmero.kernel.position.TextPosition;
import app.reader.nightmode.PageRenderer;
import app.reader.progress.OffsetProgressCalculator;
import app.reader.text.BookPart;
import app.reader.text.PlaceholderPart;
import app.reader.text.SpecialPart;
import app.reader.text.SplitPart;
import app.tts.control.TxtPlayer;
import app.umd.reader.BaseReaderController;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.talmero.model.QRBook;

import java.io.IOException;

public class PageReader extends BaseReaderController {

    public PageCore pageState;

    @Override
    public boolean addMark(Mark mark) {
        // Marks cannot be added through this controller; the call always reports failure.
        return false;
    }

    @Override
    public Mark getMark(int index) {
        return this.pageState.getMark(index);
    }

    public PageReader() {
        this.pageState = new PageCore();
        // dataModel and pageState refer to the same object, so anything done through one is seen
        // through the other.
        this.dataModel = this.pageState;
        this.pageBreaker = new OffsetProgressCalculator(this.dataModel);
        this.ttsController = new TxtPlayer(this.dataModel, this.pageBreaker);
    }

    @Override
    public Double getProgressPercent() {
        return this.pageState.getProgressPercent();
    }

    @Override
    public final String getPageProgressText() {
        BookPart cp = this.chapterPosition;
        // Books whose read type is 1, and placeholder chapters, show no page progress text.
        if ((cp != null) && (cp.getSource() != null) && (((QRBook) this.chapterPosition.getSource()).getReadType() == 1)) {
            return "";
        }
        if ((this.chapterPosition instanceof PlaceholderPart)) {
            return "";
        }
        return super.getPageProgressText();
    }

    @Override
    public long getElapsedTime() {
        return this.pageState.getElapsedTime();
    }

    @Override
    public void onPlaybackChanged() {
        this.pageState.updatePlayback(false);
    }

    @Override
    public boolean isLoaded() {
        return this.pageState.isLoaded();
    }

    @Override
    public boolean playAudio() {
        // Audio is allowed only when the selected range is a visible PageList and the chapter is a
        // SpecialPart or SplitPart whose own index is in range. Any other chapter type leaves
        // inRange false.
        boolean inRange = false;
        boolean visible = false;
        if ((this.dataModel != null) && (this.chapterPosition != null)) {
            if ((this.dataModel.getSelectedRange() instanceof PageList)) {
                PageList pageList = (PageList) this.dataModel.getSelectedRange();
                visible = pageList.isVisible();
            }
            if ((this.chapterPosition instanceof SpecialPart)) {
                SpecialPart specialPart = (SpecialPart) this.chapterPosition;
                inRange = specialPart.isInRange(specialPart.getIndex());
            }
            if ((this.chapterPosition instanceof SplitPart)) {
                SplitPart splitPart = (SplitPart) this.chapterPosition;
                inRange = splitPart.isInRange(splitPart.getIndex());
            }
            if ((!visible) || (!inRange)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getFirstPage() {
        return this.pageState.getFirstPage();
    }

    public void resetLayout() {
        this.pageState.resetLayout();
    }

    public void setChapter(BookPart chapter, int index, boolean reload) {
        this.pageState.setChapter(chapter, index, reload);
    }

    public void refresh(boolean vscroll, boolean vrefresh) {
        // A forced refresh, a page that cannot be refreshed, or a dirty layout sets playback and
        // rendering to the vscroll value instead of refreshing the current page.
        if ((vrefresh) || (!this.pageState.isRefreshable()) || (this.pageState.isLayoutDirty())) {
            this.pageState.setPlaybackEnabled(vscroll);
            this.pageState.setRenderEnabled(vscroll);
        } else {
            this.pageState.refreshPage(vscroll);
        }
    }

    @Override
    public void setPlayerControl(PageRenderer control) {
        this.playerControl = control;
        this.pageState.setPlayerControl(control);
    }

    @Override
    public boolean loadChapter(TextPosition position, boolean isEpub, boolean update, boolean reload) throws IOException {
        boolean loaded = this.pageState.loadChapter(position, isEpub);
        // With reload true, the reading options are left untouched.
        if (!reload) {
            setReadingOptions(update, true, true);
        }
        return loaded;
    }

    @Override
    public void setReadingOptions(boolean fast, boolean force, boolean paging) {
        // Reapplies the current chapter at index 0 with reload set, then refreshes using force and
        // paging as its two flags.
        setChapter(this.chapterPosition, 0, true);
        refresh(force, paging);
        if (fast) {
            resetLayout();
        }
        this.pageState.resetCache(false);
    }
}
