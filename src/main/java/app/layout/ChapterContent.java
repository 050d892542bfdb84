/*
 * Holds one chapter as an ordered list of text lines plus the link ranges into them, tagged with a
 * chapter index. The list setters copy into the existing lists instead of replacing them, so
 * references obtained earlier from getItems or getLinks stay live.
 */
package app.layout;

import app.base.text.line.LineRange;
import app.core.text.line.TextLine;

import java.util.ArrayList;
import java.util.List;

/*
 * 一章内容的内部表示，内容是按行
 */
public class ChapterContent {

    //内部内容行表示
    public List<TextLine> items = new ArrayList<>();

    //链接的内部内容定位表示
    public List<LineRange> links = new ArrayList<>();

    /**
     * 章节序号
     */
    public int chapterIndex = 0;

    public TextLine getItem(int line) {
        // Line numbers are list positions counted from 0; an index outside the list throws
        // IndexOutOfBoundsException.
        return items.get(line);
    }

    public void setItem(int line, TextLine item) {
        this.items.set(line, item);
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<TextLine> getItems() {
        return items;
    }

    public List<LineRange> getLinks() {
        return links;
    }

    public void addItem(TextLine item) {
        this.items.add(item);
    }

    public void setLinks(List<LineRange> links) {
        this.links.clear();
        this.links.addAll(links);
    }

    public void setItems(List<TextLine> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void insertItem(int line, TextLine item) {
        this.items.add(line, item);
    }

    public void insertItems(int line, List<TextLine> items) {
       this.items.addAll(line, items);
    }

}
