/*
 * Holds one chapter of a book and its parsed content, which a single Loader shared by every Page
 * fills in on demand. setLoader installs that Loader once. Callers check isValid, call load, then
 * read getContent; isLoaded reports whether content has been produced.
 */
package app.cache;

import android.text.TextUtils;

import app.book.model.BookInfo;
import app.epub.page.PageSource;

import format.epub.common.chapter.EPubChapter;

/**
 * 书籍的一个章节：排版前的内容（content）由排版引擎注册的 Loader 解析得到
 */
public class Page {

    /**
     * 由排版引擎提供：解析章节文件得到可分页的内容
     */
    public interface Loader {
        PageSource load(Page page) throws Exception;
    }

    /**
     * Static, so one loader serves every Page. volatile makes a loader set on one thread visible
     * to load running on another.
     */
    public static volatile Loader loader;

    public final BookInfo bookInfo;
    public final EPubChapter chapter;
    public final String path;
    public final int chapterIndex;
    public PageSource content;

    public Page(BookInfo bookInfo, EPubChapter chapter, String path, int chapterIndex) {
        this.bookInfo = bookInfo;
        this.chapter = chapter;
        this.path = path;
        this.chapterIndex = chapterIndex;
    }

    public static void setLoader(Loader pageLoader) {
        loader = pageLoader;
    }

    /**
     * 有书籍文件和章节路径时才能加载
     */
    public boolean isValid() {
        return bookInfo != null && bookInfo.getFile() != null && !TextUtils.isEmpty(path);
    }

    public boolean isLoaded() {
        return content != null;
    }

    /**
     * Synchronized, so two threads loading the same Page do not both run the loader. If no loader
     * is set, or the loader returns null, content stays null and a later call tries again. A
     * loader exception propagates and leaves content unchanged.
     */
    public synchronized void load() throws Exception {
        if (content == null && loader != null) {
            content = loader.load(this);
        }
    }

    public PageSource getContent() {
        return content;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getPath() {
        return path;
    }
}
