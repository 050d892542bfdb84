/*
 * Adapter for the chapter list of a locally stored book: it keeps chapter marks in a list and
 * renders each one as a ChapterAdapterItem that is always shown as downloaded. The row whose
 * position equals the remembered current chapter index is highlighted. That index is set either
 * directly by initPostion or by jump2chapterIndex, which places a read position among the chapters
 * from ChapterParser, so it should be set before rows are drawn.
 */
package com.qq.reader.module.bookchapter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookchapter.ChapterAdapterItem;
import com.qq.reader.module.bookchapter.ChapterListAdapter;
import com.qq.reader.module.bookchapter.ChapterParser;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.Collection;

public class LocalChapterListAdapter extends ChapterListAdapter {
    /**
     * Index of the current chapter, compared against each row position in getView.
     */
    private long mPositionChapter;
    private boolean isNightMode = false;

    private ArrayList<Mark> mChapterList = new ArrayList<>();

    private ArrayList<Integer> mPayedChapters = new ArrayList<>();

    public LocalChapterListAdapter() {
    }

    public LocalChapterListAdapter(boolean isNightMode) {
        this();
        this.isNightMode = isNightMode;
    }

    // Finds the chapter that contains the given read position
    @Override
    public long jump2chapterIndex(long currentIndex) {
        Mark[] chapters = ChapterParser.getInstance().getChapter();
        if (chapters == null || chapters.length == 0)
            return 0;

        boolean find = false;
        for (int i = 0; i < chapters.length; i++) {
            Mark mark = chapters[i];
            // The first chapter starting at or after the position decides the result. With starts
            // 0, 100 and 250, position 150 first reaches index 2, which is not an exact match, so
            // the result is chapter 1; position 100 matches index 1 exactly; position 300 finds
            // nothing and falls through to the last chapter, 2.
            if (mark.getStartPoint() < currentIndex)
                continue;
            if (mark.getStartPoint() == currentIndex)
                mPositionChapter = i;
            else
                mPositionChapter = (i - 1) > 0 ? (i - 1) : 0;
            find = true;
            break;
        }
        if (!find) {
            mPositionChapter = (chapters.length - 1) > 0 ? (chapters.length - 1) : 0;
        }
        return mPositionChapter;
    }

    @Override
    public int getCount() {
        if (mChapterList == null) {
            return 0;
        }
        synchronized (mChapterList) {
            return mChapterList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (position < getCount() && position >= 0) {
            synchronized (mChapterList) {
                return mChapterList.get(position);
            }
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterAdapterItem chapterAdapterItem = null;
        // Night mode is applied only when a row is first inflated, so recycled rows keep the mode
        // they were created with.
        if (convertView == null) {
            chapterAdapterItem = (ChapterAdapterItem) LayoutInflater.from(BaseApplication.Companion.getINSTANCE().getApplicationContext())
                    .inflate(R.layout.chapterlistitem, parent, false);
            chapterAdapterItem.setNightMode(isNightMode);
            chapterAdapterItem.initViews();
        } else {
            chapterAdapterItem = (ChapterAdapterItem) convertView;
        }

        Mark mark = (Mark) getItem(position);
        chapterAdapterItem.setText(mark.getDescriptionStr());

        String chapterPayStr = mark.getPercentStr();
        chapterAdapterItem.setIsDownloaded(true);
        chapterAdapterItem.setCurChapter(mPositionChapter == position);

        // Only the exact string "1" marks a chapter free; null or any other value shows it as not
        // free.
        if (chapterPayStr != null && chapterPayStr.equals("1")) {
            chapterAdapterItem.setIsFree(true);
        } else {
            chapterAdapterItem.setIsFree(false);
        }
        // The divider is hidden on the last row only.
        chapterAdapterItem.setDividerVisiable(position != getCount() - 1);
        return chapterAdapterItem;
    }

    @Override
    public void addChild(Object item) {
        // Items that are not Mark objects are ignored.
        if (item != null && item instanceof Mark) {
            mChapterList.add((Mark) item);
        }
    }

    @Override
    public void clear() {
        mChapterList.clear();
    }

    @Override
    public void addChildren(Collection<? extends Object> collection) {
        if (collection != null) {
            // The cast is unchecked, so callers are expected to pass only Mark objects.
            mChapterList.addAll((Collection<? extends Mark>) collection);
        }
    }

    @Override
    public void initPostion(int position) {
        mPositionChapter = position;
    }

    @Override
    public void setPayedChapters(ArrayList<Integer> payedChapters) {
        this.mPayedChapters = payedChapters;
    }

    private boolean isChapterPayed(int index) {
        // A null or empty list means no chapter counts as paid.
        if (mPayedChapters == null || mPayedChapters.size() == 0)
            return false;

        for (int chapterIndex : mPayedChapters) {
            if (chapterIndex == index)
                return true;
        }
        return false;
    }

    @Override
    public void setBookBuyed(boolean isBooked) {

    }
}
