/*
 * Serializable holder of a single chapter name.
 */
package com.ixlefen.readbase.model;

/**
 * 章节基类：书籍文件和播放中的有声书用它标识当前章节
 */
public class Chapter implements java.io.Serializable {
    /**
     * Public and null until set, so it may be read or written directly without the accessors.
     */
    public String mChapterName;

    public String getChapterName() {
        return mChapterName;
    }

    public void setChapterName(String chapterName) {
        this.mChapterName = chapterName;
    }
}
