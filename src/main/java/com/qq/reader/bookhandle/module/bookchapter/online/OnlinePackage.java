/*
 * Holds one page of chapters for a paged directory, with pages numbered from zero and mMaxSize
 * chapters per page, and builds a range label for the page from its number and its count of
 * chapters that are not author talk.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import com.qq.reader.common.mark.OnlineChapter;

import java.util.ArrayList;
import java.util.List;

public class OnlinePackage {
    // 当前页数
    private int mNumber = 0;

    // 最大章节数
    private int mMaxSize = 20;

    /**
     * Counts inserted chapters that are not author talk; it sets where the label range ends.
     */
    private int trueSize = 0;

    private List<OnlineChapter> mChapters;

    public OnlinePackage(int number, int maxSize) {
        mChapters = new ArrayList<>();
        mNumber = number;
        mMaxSize = maxSize;
    }

    /**
     * @return 章节列表
     */
    public List<OnlineChapter> getChapters() {
        return mChapters;
    }

    /**
     * 插入章节到package
     *
     * @param chapter 章节
     */
    public void insertChapters(OnlineChapter chapter) {
        if (!chapter.isAuthorTalk()) {
            trueSize++;
        }
        mChapters.add(chapter);
    }

    /**
     * @return 当前package中章节数
     */
    public int getSize() {
        return mChapters.size();
    }

    /**
     * 获取Package名
     */
    public String getPackageName() {
        if (mChapters == null || mChapters.size() == 0) {
            return "";
        }
        // A single chapter is labelled by its own chapter id instead of a page range.
        if (mChapters.size() == 1) {

            return new StringBuffer().append("第").append(mChapters.get(0).getChapterId())
                    .append(mChapters.get(0).getChapterTagName()).toString();
        } else {
            // The range runs from mNumber*mMaxSize+1 to mNumber*mMaxSize+trueSize. For example,
            // page 2 with size 20, holding 18 chapters and 2 author talks, gives 41 to 58.
            return new StringBuffer().append("第").append(mNumber * mMaxSize + 1)
                    .append(mChapters.get(0).getChapterTagName())
                    .append("-第").append(mNumber * mMaxSize + trueSize).append(mChapters.get(0).getChapterTagName()).toString();
        }
    }

    /**
     * 获取章节
     *
     * @param i 章节序号
     * @return 章节
     */
    public OnlineChapter getOnlineChapter(int i) {
        if (mChapters == null) {
            return null;
        }
        // An index at or beyond the chapter count returns null instead of throwing.
        if (mChapters.size() > 0 && i < mChapters.size()) {
            return mChapters.get(i);
        } else {
            return null;
        }
    }
}
