/*
 * Holds a titled, ordered list of online chapters offered together for batch download or purchase.
 * Chapters are appended in call order and read back by position.
 */
package app.book.online;

import com.qq.reader.common.mark.OnlineChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of chapters offered together for batch download / purchase.
 */
public class GaldeLixGroup {
    public String title;
    /**
     * The list is final but public, so callers can also add to it directly. Duplicate chapters are
     * kept.
     */
    public final List<OnlineChapter> chapters = new ArrayList<>();

    public GaldeLixGroup(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public int getChapterCount() {
        return chapters.size();
    }

    public int getItemCount() {
        return chapters.size();
    }

    /**
     * The index goes straight to ArrayList.get, so any value outside 0..count-1 throws
     * IndexOutOfBoundsException.
     */
    public OnlineChapter getChapter(int index) {
        return chapters.get(index);
    }

    public OnlineChapter getItem(int index) {
        return chapters.get(index);
    }

    public void addChapter(OnlineChapter chapter) {
        chapters.add(chapter);
    }
}
