/*
 * Wraps one BatchChapterItem as a list row. Size, price, id, title, downloaded and paid queries go
 * to the wrapped chapter, while the row keeps its own checked and enabled flags.
 */
package app.audio.download.batch;

import app.galdelix.item.BatchChapterItem;

public class ChapterItem
{
    public BatchChapterItem chapter;
    /**
     * Starts false and is flipped only by toggleChecked. It is never read from the wrapped
     * chapter's own checked state.
     */
    public boolean checked;
    public boolean enabled;

    public ChapterItem(BatchChapterItem chapter)
    {
        this.chapter = chapter;
        this.checked = false;
        this.enabled = true;
    }

    public BatchChapterItem getChapter()
    {
        return this.chapter;
    }

    public long getFileSize()
    {
        // With a null chapter this and every other delegating getter throws NullPointerException.
        return this.chapter.getFileSize();
    }

    public float getPrice()
    {
        return this.chapter.getPrice();
    }

    public int getId()
    {
        return this.chapter.getId();
    }

    public String getTitle()
    {
        return this.chapter.getTitle();
    }

    public boolean isChecked()
    {
        return this.checked;
    }

    public boolean isDownloaded()
    {
        return this.chapter.isDownloaded();
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isPaid()
    {
        return this.chapter.isPaid();
    }

    public void setEnabled(boolean isEnabled)
    {
        this.enabled = isEnabled;
    }

    public void toggleChecked()
    {
        this.checked = (!this.checked);
    }
}
