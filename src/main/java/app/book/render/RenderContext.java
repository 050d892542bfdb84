package app.book.render;

import format.epub.common.chapter.EPubChapter;

import java.util.List;

/**
 * What the reader screen wants to know while a book is parsed and laid out: its chapters (table
 * of contents), once they are known (complete) or as they come.
 */
public interface RenderContext {
    void setChapters(List<EPubChapter> chapters, boolean complete);
}
