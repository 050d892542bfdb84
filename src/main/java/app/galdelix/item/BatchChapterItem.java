package app.galdelix.item;

import com.qq.reader.common.mark.OnlineChapter;

/**
 * One chapter in batch buy / batch download: the online chapter plus the row state the batch
 * screens keep (checked, downloaded, locked, limited-time free).
 */
public class BatchChapterItem {

    public final OnlineChapter chapter;
    public boolean checked;
    public boolean downloaded;
    public boolean locked;
    public boolean limitFree;

    public BatchChapterItem(OnlineChapter chapter) {
        this.chapter = chapter;
    }

    public OnlineChapter getChapter() {
        return chapter;
    }

    public OnlineChapter getChapterInfo() {
        return chapter;
    }

    public int getChapterId() {
        return chapter.getChapterId();
    }

    public int getId() {
        return chapter.getChapterId();
    }

    public String getChapterName() {
        return chapter.getChapterName();
    }

    public String getTitle() {
        return chapter.getChapterName();
    }

    public float getPrice() {
        return chapter.getPrice();
    }

    /** Price of the chapter (the child chapter for grouped audio books). */
    public float getChildPrice() {
        return chapter.getPrice();
    }

    public long getFileSize() {
        return chapter.getSize();
    }

    public boolean isFree() {
        return chapter.getBooleanIsFree();
    }

    public boolean isLimitFree() {
        return limitFree;
    }

    public void setLimitFree(boolean limitFree) {
        this.limitFree = limitFree;
    }

    public boolean isBought() {
        return chapter.isBought();
    }

    public void setBought(boolean bought) {
        chapter.setBought(bought);
    }

    /**
     * Readable without paying again: bought, paid for, free or free for a limited time.
     */
    public boolean isPaid() {
        return chapter.isBought() || chapter.isPayed() || chapter.getBooleanIsFree() || limitFree;
    }

    public boolean isNeedPay() {
        return !isPaid();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
