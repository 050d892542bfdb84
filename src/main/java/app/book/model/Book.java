/*
 * Book model for one e-book file, built from a BookFile that supplies its path, size and
 * directory. A MetaReader picked by ReaderFactory fills the metadata by calling back into the
 * setters, addAuthor, addTag and setEPubChapter. Authors and tags are created on first add, kept
 * free of duplicates and handed out read-only. Chapters are held both as an ordered list and as a
 * map keyed by HTML index. The cover is decoded on demand from the reader's entry and scaled down
 * toward a requested size, and the static open resolves a path, falling back to a container's
 * children.
 */
package app.book.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import app.book.epub.content.BookEntry;
import app.book.model.media.ImageSource;
import document.content.epub.file.BookFile;
import document.content.epub.file.BookFileInfo;
import app.book.epub.plugin.MetaReader;
import app.book.epub.plugin.ReaderFactory;
import app.book.epub.util.TextUtils;
import app.book.epub.util.PathUtils;
import document.content.epub.opf.OpfFileModel;

import format.epub.common.chapter.EPubChapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Book extends base.kit.data.model.Book implements BookInfo {
    public String title;
    public String language;
    public String bookDir;
    public String encoding;

    public List<EPubChapter> chapters = new ArrayList<EPubChapter>();
    public SparseArray<EPubChapter> chapterMap = new SparseArray<EPubChapter>();
    /**
     * Null until the first author is added; getAuthors hides this by returning an empty list.
     */
    public transient List<Author> authors;
    public transient List<Tag> tags;

    public transient BookFile bookFile;

    public OpfFileModel opfFileModel;

    public Book(BookFile bookFile) {
        this.bookFile = bookFile;
        setBookPath(bookFile.getPath());
        setLength(bookFile.size());
        // Keeps everything up to and including the last slash, so "/books/a.epub" gives "/books/"
        // and a path with no slash gives "" (lastIndexOf returns -1, so the substring ends at 0).
        bookDir = getBookPath().substring(0, getBookPath().lastIndexOf('/') + 1);
    }

    @Override
    public boolean readMetaInfo() {
        // The reader writes what it finds into this book; false means either no reader handles the
        // file or the reader reported failure.
        MetaReader reader = ReaderFactory.getInstance().getReader(this.bookFile);
        if (reader != null) {
            return reader.readMetaInfo(this);
        }
        return false;
    }

    @Override
    public String getBookPath() {
        return super.getBookPath();
    }

    @Override
    public long getBookSize() {
        return super.getLength();
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public BookFile getFile() {
        return this.bookFile;
    }

    public void createBookCover() {
    }

    public List<EPubChapter> getChaptersList() {
        return this.chapters;
    }

    public void addAuthor(String name) {
        // An empty sort key makes the two-argument overload derive one from the last word of the
        // name.
        addAuthor(name, "");
    }

    public String getAuthor() {
        List<Author> authors = getAuthors();
        // Only the first author in insertion order is reported, and "" when there is none.
        return authors.size() > 0 ? authors.get(0).name : "";
    }

    public final List<Author> getAuthors() {
        return this.authors != null ? Collections
                .unmodifiableList(this.authors) : Collections.<Author>emptyList();
    }

    public void addTag(Tag tag) {
        if (tag == null) {
            return;
        }
        List<Tag> tags = this.tags;
        if (tags == null) {
            this.tags = new ArrayList<Tag>();
            tags = this.tags;
        }
        // Tag equality is parent identity plus name, and getOrCreate hands back cached instances,
        // so the same tag added twice is kept once.
        if (!tags.contains(tag)) {
            this.tags.add(tag);
        }
    }

    @Override
    public void addTag(String tag) {
        // getOrCreate returns its parent, here null, for a null or blank name, and the overload
        // above then ignores it.
        addTag(Tag.getOrCreate(null, tag));
    }

    @Override
    public List<Tag> tags() {
        List<Tag> tags = this.tags;
        return tags != null ? Collections.unmodifiableList(tags) : Collections.<Tag>emptyList();
    }

    public String getLanguage() {
        return this.language;
    }

    @Override
    public String getBookCacheDir() {
        // The path's hash code is turned into text in front of the PathUtils name, so it can begin
        // with a minus sign.
        return getBookPath().hashCode() + PathUtils.cacheName(getBookPath());
    }

    @Override
    public String getBookDir() {
        return bookDir;
    }

    public final void addAuthorEntry(Author author) {
        if (author == null) {
            return;
        }
        List<Author> authors = this.authors;
        if (authors == null) {
            this.authors = new ArrayList<Author>();
            this.authors.add(author);
        } else if (!authors.contains(author)) {
            this.authors.add(author);
        }

    }

    @Override
    public void addAuthor(String authorDisplayName, String authorSortKey) {
        authorDisplayName = authorDisplayName.trim();
        if (authorDisplayName.length() == 0) {
            return;
        }
        authorSortKey = authorSortKey.trim();
        // With no sort key given, the last space-separated word becomes the key and the spaces
        // before it collapse to one: "Jane   Doe" has its last space at index 6, so the key is
        // "Doe", i walks back to 3, and the name becomes "Jane Doe".
        if (authorSortKey.length() == 0) {
            int index = authorDisplayName.lastIndexOf(' ');
            if (index == -1) {
                // A one-word name is its own sort key.
                authorSortKey = authorDisplayName;
            } else {
                authorSortKey = authorDisplayName.substring(index + 1);
                int i = index;
                while (i >= 0 && authorDisplayName.charAt(i) == ' ') {
                    --i;
                }
                authorDisplayName = authorDisplayName.substring(0, i + 1) +
                        ' ' + authorSortKey;
            }
        }
        addAuthorEntry(new Author(authorDisplayName, authorSortKey));
    }

    public void setOpfFileModel(OpfFileModel opfFileModel) {
        this.opfFileModel = opfFileModel;
    }

    public OpfFileModel getOpfFileModel() {
        return this.opfFileModel;
    }

    public EPubChapter getChapter(
            int htmlIndex) {
        // Returns null when no chapter has that HTML index.
        return chapterMap.get(htmlIndex);
    }

    @Override
    public void setEPubChapter(
            List<EPubChapter> chapterList) {
        // The list is replaced wholesale, and the map is rebuilt from it so the two stay in step.
        chapters.clear();
        chapters.addAll(chapterList);
        chapterMap.clear();
        // Walking forwards leaves the first chapter of each HTML index in the map, so chapters
        // sharing an index all get that chapter's package ID. Null entries stay in the list but
        // are skipped.
        for (int i = 0; i < chapters.size(); i++) {
            // Reading chapterList with a bound taken from chapters works because chapters was just
            // filled with exactly its elements.
            EPubChapter chapter = chapterList.get(i);
            if (chapter != null) {
                EPubChapter value = chapterMap.get(chapter.getHtmlIndex());
                if (value == null)
                    chapterMap.put(chapter.getHtmlIndex(), chapter);
                chapter.setChapterPackageID(
                        chapterMap.get(chapter.getHtmlIndex()).getChapterId());
            }
        }
    }

    public void setLanguage(String language) {
        // Each setter writes only when the value changes, and the title and encoding setters also
        // push the new value to the base class fields.
        if (!TextUtils.isEqual(this.language, language)) {
            this.language = language;
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEqual(this.title, title)) {
            this.title = title;
            this.setBookName(this.title);
        }
    }

    public void setEncoding(String encoding) {
        if (!TextUtils.isEqual(this.encoding, encoding)) {
            this.encoding = encoding;
            setEncodingStr(this.encoding);
        }
    }

    @Override
    public String getCoverPath() {
        // No cover path is kept; the cover is only reachable by decoding it through getCover.
        return "";
    }

    // 从文件中读取封面
    @Override
    public Bitmap getCover(int width, int height) {
        Bitmap bitmap = null;
        MetaReader reader = ReaderFactory.getInstance().getReader(bookFile);
        if (reader == null) {
            return null;
        }
        // The reader's entry is cast to BookEntry, which supplies the cover image source.
        BookEntry value = (BookEntry) reader.openEntry(bookFile);
        if (value == null) {
            return null;
        }
        ImageSource cover = value.getCover();

        // Stays 1 when the cover fits, and is raised below until both sides fit within the target
        // times the factor.
        int sampleSize = 1;

        InputStream stream = null;
        if (cover != null) {
            try {
                stream = cover.openStream();

                // first pass only reads the image bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPurgeable = true;
                BitmapFactory.decodeStream(stream, new Rect(), options);
                // The bounds pass consumes the stream, so it is closed here and opened again for
                // the real decode.
                stream.close();

                int targetWidth = options.outWidth;
                int targetHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                // Finds the smallest factor at which both sides fit: a 1200x1600 cover for 300x400
                // stops at 4, since 1600 is not above 400*4.
                while (targetHeight > height * sampleSize ||
                        targetWidth > width * sampleSize) {
                    ++sampleSize;
                }
                // One less than the factor that first fits is used, so the 1200x1600 example
                // decodes with 3.
                options.inSampleSize = sampleSize - 1;
                stream = cover.openStream();
                bitmap = BitmapFactory.decodeStream(stream, new Rect(), options);
            } catch (Exception e) {
                // Any failure is only logged; bitmap stays null unless the final decode completed.
                Log.e("BookModel", "readCover error : " + e.toString());
            } finally {
                try {
                    // Closes whichever stream is still open, including the first one if an
                    // exception came before its explicit close.
                    if (stream != null)
                        stream.close();
                } catch (Exception e) {
                    Log.e("BookModel", "readCover error : " + e.toString());
                }
            }
        }
        return bitmap;
    }

    public static Book fromFile(BookFile file) {
        if (file == null) {
            return null;
        }
        BookFileInfo bookFileInfo = file.getInfo();
        // Missing info counts as existing; only info that reports the file absent makes this
        // return null.
        if ((bookFileInfo != null) && !bookFileInfo.exists()) {
            return null;
        }
        return new Book(file);
    }

    public static Book open(String filePath) {
        BookFile bookFile = BookFile.fromPath(filePath);
        if (bookFile == null) {
            return null;
        }

        Book book = fromFile(bookFile);
        if (book != null) {
            return book;
        }
        // When the path itself cannot be used, the first child of a container that fromFile
        // accepts becomes the book.
        if (bookFile.isContainer()) {
            for (BookFile file : bookFile.children()) {
                book = fromFile(file);
                if (book != null) {
                    return book;
                }
            }
        }
        return null;
    }

    @Override
    public void setMetaData(BookInfo bookInfo) {

    }
}
