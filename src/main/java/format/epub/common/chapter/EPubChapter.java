/*
 * Holds one EPUB chapter's ids, level, content reference, paragraph and HTML indexes and start
 * TextPosition, and finds the chapter that holds a given text position. findEPubChapter reads each
 * chapter's start offset through getQtextPosition and writes the chapter's 1-based list index back
 * through setChapterId, so a lookup changes the entry it returns.
 */
package format.epub.common.chapter;

import app.talmero.kernel.position.TextPosition;

import com.ixlefen.readbase.model.Chapter;

import java.util.List;

public class EPubChapter extends Chapter {
    public int mChapterId;
    public int mChapterPackageID;
    public long mChapterUUID;
    public int mChapterLevel ;
    public int mFree;
    public String mContentRef;
    public TextPosition mQtextPosition;
    public int mHtmlIndex;
    /**
     * Stays -1 until setCurParagraphIndex stores an index.
     */
    public int mCurParagraphIndex = -1;

    /**
     * The scan relies on chapters being ordered by start offset and returns null for a null or
     * empty list, a null position, or no match; with starts 0, 100, 250, offset 120 gives index 1,
     * offset 100 gives index 1, and offset 300 falls through to index 2.
     */
    public static EPubChapter findEPubChapter(List<EPubChapter> chapters,
            TextPosition textPosition) {
        int index = -1;
        if (chapters != null && chapters.size() > 0 && textPosition != null) {
            long pos = textPosition.getOffset();
            // Starts at 1 because each step tests chapter i's start and picks i-1 when the offset
            // is smaller, so chapter 0's own start is never checked; chapters without a position
            // are skipped as boundaries.
            for (int i = 1; i < chapters.size(); ++i) {
                if (chapters.get(i).getQtextPosition() != null
                        && pos < chapters.get(i).getQtextPosition().getOffset()) {
                    index = i - 1;
                    break;
                }
                if (chapters.get(i).getQtextPosition() != null
                        && pos == chapters.get(i).getQtextPosition()
                                .getOffset()) {
                    index = i;
                    break;
                }
            }

            // A position at or past every later chapter's start falls to the last chapter that
            // has a position.
            int last = chapters.size() - 1;
            // Stops at 0 even when chapter 0 has no position, and then the check below fails and
            // null is returned.
            while (last > 0 && chapters.get(last).getQtextPosition() == null) {
                last--;
            }
            if (index == -1
                    && chapters.get(last).getQtextPosition() != null
                    && pos >= chapters.get(last)
                            .getQtextPosition().getOffset()) {
                index = last;
            }
        }

        if (chapters != null && (index >= 0) && (index < chapters.size())) {
            // Stores the 1-based list position on the found entry.
            chapters.get(index).setChapterId(index + 1);
            return chapters.get(index);
        }
        return null;
    }

    public int getChapterId() {
        return mChapterId;
    }

    public int getChapterLevel() {
        return mChapterLevel;
    }

    public int getChapterPackageID() {
        return mChapterPackageID;
    }

    public long getChapterUUID() {
        return mChapterUUID;
    }

    public String getContentRef() {
        return mContentRef;
    }

    public int getCurParagraphIndex() {
        return mCurParagraphIndex;
    }

    public int getFree() {
        return mFree;
    }

    public int getHtmlIndex() {
        return mHtmlIndex;
    }

    public TextPosition getQtextPosition() {
        return mQtextPosition;
    }

    public void setChapterId(int mChapterId) {
        this.mChapterId = mChapterId;
    }

    public void setChapterLevel(int chapterLevel) {
        this.mChapterLevel = chapterLevel;
    }

    public void setChapterPackageID(int packageID) {
        this.mChapterPackageID = packageID;
    }

    public void setChapterUUID(long uUID) {
        this.mChapterUUID = uUID;
    }

    public void setContentRef(String mContentRef) {
        this.mContentRef = mContentRef;
    }

    public void setCurParagraphIndex(int mParagraphIndex) {
        this.mCurParagraphIndex = mParagraphIndex;
    }

    public void setFree(int free) {
        this.mFree = free;
    }

    public void setHtmlIndex(int htmlIndex) {
        this.mHtmlIndex = htmlIndex;
    }

    public void setQtextPosition(TextPosition mQtextPosition) {
        this.mQtextPosition = mQtextPosition;
    }
}
