/*
 * Describes a book for page counting: its path, which serves as the page-count cache key, plus its
 * chapters, each reachable by index.
 */
package app.cache;

import app.book.model.BookInfo;

import format.epub.common.chapter.EPubChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页计数所需的书籍信息：路径、章节（spine）及各章节的路径与信息
 */
public interface Book {

    /** 书籍文件路径，作为页数缓存的键 */
    String getPath();

    int getChapterCount();

    String getChapterPath(int index);

    BookInfo getBookInfo();

    EPubChapter getChapterInfo(int index);

    /** 全部章节路径，按 spine 顺序 */
    default List<String> getChapterPaths() {
        int count = getChapterCount();
        // A negative count is clamped to a capacity of 0, and the loop then adds nothing, so the
        // result is an empty list.
        List<String> paths = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            paths.add(getChapterPath(i));
        }
        return paths;
    }
}
