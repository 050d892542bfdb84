package format.epub.common.book;

import android.graphics.drawable.Drawable;

import app.book.online.OnlineBook;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.talmero.model.MulitFile;
import document.content.epub.book.EPubBook;
import document.content.epub.file.BookFile;

import java.util.ArrayList;
import java.util.List;

/**
 * An epub file looked at for import: its metadata (title, authors) without opening it in the
 * reader.
 */
public class BookEPub extends EPubBook implements IBook {
    public final long bookNetId;

    public BookEPub(BookFile file, long bookNetId) {
        super(file);
        this.bookNetId = bookNetId;
    }

    /**
     * The book at path, or null when there is no such file; readMetaInfo loads its metadata.
     */
    public static BookEPub createBookForFile(String path, long bookNetId) {
        BookFile file = BookFile.fromPath(path);
        if (file == null || !file.exists()) {
            return null;
        }
        return new BookEPub(file, bookNetId);
    }

    /**
     * Title, or "" before readMetaInfo.
     */
    @Override
    public String getBookName() {
        String title = getTitle();
        return title != null ? title : super.getBookName();
    }

    public List<Author> authors() {
        List<Author> list = new ArrayList<>();
        for (app.book.model.Author author : getAuthors()) {
            list.add(new Author(author.name, author.sortName));
        }
        return list;
    }

    /** A local epub file: read type 0, no cover file, online tail, author page or split parts. */
    @Override
    public int getReadType() {
        return 0;
    }

    @Override
    public String getImagePath() {
        return null;
    }

    @Override
    public OnlineBook getBookTailInfo() {
        return null;
    }

    @Override
    public Drawable getAuthorIconDrawable() {
        return null;
    }

    @Override
    public String getAuthorId() {
        return null;
    }

    @Override
    public String getAuthorIcon() {
        return null;
    }

    @Override
    public String getSoSoUrl() {
        return null;
    }

    @Override
    public MulitFile getMulitFile() {
        return null;
    }
}
