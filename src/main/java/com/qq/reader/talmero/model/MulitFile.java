package com.qq.reader.talmero.model;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.talmero.fileparse.MultiFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter files of a book read chapter by chapter (an online book), with each chapter's
 * information (name, price) by chapter number.
 */
public class MulitFile extends MultiFile {

    private final List<OnlineChapter> mChapterList = new ArrayList<>();

    public void setChapterList(List<OnlineChapter> chapters) {
        mChapterList.clear();
        if (chapters != null) {
            mChapterList.addAll(chapters);
        }
    }

    /** The chapter with number chapterNum (counted from 1), or null. */
    public OnlineChapter getChapterInfo(int chapterNum) {
        if (chapterNum < 1 || chapterNum > mChapterList.size()) {
            return null;
        }
        return mChapterList.get(chapterNum - 1);
    }
}
