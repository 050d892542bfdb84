/*
 * Backs a chapter list with OnlineChapter rows, binding each one to a recycled ChapterAdapterItem
 * view that shows the chapter name, whether its file is on disk, whether it is free or purchased,
 * the listening state and the current-chapter highlight. Callers fill the list through addAll,
 * which replaces the contents. They set purchase data through setCheckedIds or setAllPurchased
 * before the list renders. Night mode and book type reach a row view only when it is first
 * inflated.
 */
package com.qq.reader.module.bookchapter.online;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chapter.parse.MarkListAdapter;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.module.bookchapter.ChapterAdapterItem;
import com.qq.reader.talmero.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class OnlineChapterListAdapter extends MarkListAdapter {
    public List<OnlineChapter> chapters;
    /**
     * Last row index found by mapPosition; it stays -1 until a match is found and keeps its old
     * value when a later search finds none.
     */
    public int chapterIndex = -1;
    public Context context;
    public int curChapterId = -1;
    public boolean listening;
    public int bookType = 0;
    /**
     * One-based chapter indexes the reader owns, supplied through setCheckedIds; null or empty
     * means none are purchased unless allPurchased is set.
     */
    public ArrayList<Integer> purchasedIndexes;
    public boolean allPurchased = false;
    public boolean nightMode = false;

    public OnlineChapterListAdapter(Context context) {
        this(context, false);
    }

    public OnlineChapterListAdapter(Context context, boolean nightMode) {
        this.chapters = new ArrayList();
        this.context = context;
        this.nightMode = nightMode;
    }

    @Override
    public Object getItem(int position) {
        if (this.chapters == null || position >= getCount() || position < 0) {
            return null;
        }
        return this.chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long mapPosition(long position) {
        // The search runs only when curChapterId lies in 1..size. For example, with 10 chapters
        // and curChapterId 3 it returns the row whose chapter id is 3, while curChapterId -1 skips
        // the search and returns the cached chapterIndex.
        if (!(this.chapters == null || this.chapters.size() <= 0 || this.curChapterId < 1 || this.curChapterId > this.chapters.size())) {
            for (int i = 0; i < this.chapters.size(); i++) {
                if (this.chapters.get(i).getChapterId() == this.curChapterId) {
                    this.chapterIndex = i;
                    break;
                }
            }
        }
        return this.chapterIndex;
    }

    @Override
    public void addItem(Object obj) {
    }

    @Override
    public void removeAt(int index) {
        this.curChapterId = index;
    }

    @Override
    public void clear() {
        this.chapters.clear();
    }

    @Override
    public void addAll(Collection<? extends Object> collection) {
        this.chapters.clear();
        // Replaces rather than appends; getView casts each item to OnlineChapter, so the
        // collection must be a List of them.
        this.chapters.addAll((List) collection);
    }

    public final boolean isIndexPurchased(int index) {
        if (this.purchasedIndexes == null || this.purchasedIndexes.size() == 0) {
            return false;
        }
        Iterator<Integer> it = this.purchasedIndexes.iterator();
        while (it.hasNext()) {
            if (it.next().intValue() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCheckedIds(ArrayList<Integer> checkedIds) {
        this.purchasedIndexes = checkedIds;
    }

    public void setBookType(int type) {
        this.bookType = type;
    }

    @Override
    public int getCount() {
        if (this.chapters == null) {
            return 0;
        }
        return this.chapters.size();
    }

    public void setListening(boolean listen) {
        // Ignored unless the book type is 1, so setBookType must be called first.
        if (this.bookType == 1) {
            this.listening = listen;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterAdapterItem item;
        OnlineChapter onlineChapter = (OnlineChapter) getItem(position);
        // Night mode, view setup and book type are applied only to freshly inflated rows; a
        // recycled row keeps the values it got when it was created.
        if (convertView == null) {
            item = (ChapterAdapterItem) LayoutInflater.from(this.context).inflate(R.layout.chapterlistitem, parent, false);
            item.setNightMode(this.nightMode);
            item.initViews();
            item.setBookType(this.bookType);
        } else {
            item = (ChapterAdapterItem) convertView;
        }
        item.setText(onlineChapter.getChapterName());
        String chapterFileAccess = OnlineTagUtils.getChapterFileAccess(onlineChapter.getBookId() + "", onlineChapter.getChapterId());
        // A chapter counts as downloaded only when a path is returned and a file exists at that
        // path.
        if (chapterFileAccess != null) {
            File file = new File(chapterFileAccess);
            if (file.exists()) {
                item.setIsDownloaded(true);
            } else {
                item.setIsDownloaded(false);
            }
        } else {
            item.setIsDownloaded(false);
        }
        item.setListening(this.listening);
        item.setCurChapter(position == this.curChapterId);
        if (this.allPurchased) {
            item.setPurchased(true);
        } else if (isIndexPurchased(position + 1)) {
            item.setPurchased(true);
        } else {
            item.setPurchased(false);
        }
        item.setIsFree(onlineChapter.getBooleanIsFree());
        // Only the last row hides its divider.
        if (position == getCount() - 1) {
            item.setDividerVisiable(false);
        } else {
            item.setDividerVisiable(true);
        }
        return item;
    }

    public void setAllPurchased(boolean b) {
        this.allPurchased = b;
    }
}
