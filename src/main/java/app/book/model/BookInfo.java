/*
 * Contract for a book model. Metadata readers fill it through the setters, addAuthor, addTag and
 * setEPubChapter, while callers read back the title, authors, tags, chapters, cover and cache
 * locations. Book in this package implements it.
 */
package app.book.model;

import android.graphics.Bitmap;

import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;

import format.epub.common.chapter.EPubChapter;

import java.util.List;

public interface BookInfo {
    boolean readMetaInfo();

    String getTitle();

    String getBookPath();
    long getBookSize();

    List<EPubChapter> getChaptersList();

    BookFile getFile();
    String getBookCacheDir();
    String getBookDir();

    void addAuthor(String authorDisplayName, String authorSortKey);
    /**
     * In Book, this passes an empty sort key so one is derived from the display name.
     */
    void addAuthor(String authorDisplayName);
    String getAuthor();

    List<Tag> tags();
    void addTag(String tag);
    void addTag(Tag tag);

    String getLanguage();

    Bitmap getCover(int width, int height);

    String getCoverPath();

    void setTitle(String title);

    void setEncoding(String encoding);

    void setLanguage(String language);

    /**
     * In Book, the index is a chapter's HTML index, not its position in getChaptersList.
     */
    EPubChapter getChapter(int index);

    void setEPubChapter(List<EPubChapter> chapterList);

    void setMetaData(BookInfo bookInfo);

    OpfFileModel getOpfFileModel();
}
