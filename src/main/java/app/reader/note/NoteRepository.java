/*
 * A lazily created singleton that reads notes from BookNoteDatabase, either by book id and note id
 * or by a key hashed from the book name.
 */
package app.reader.note;

import app.reader.note.db.BookNoteDatabase;

import com.qq.reader.common.note.Note;

import java.util.List;

public class NoteRepository {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile NoteRepository instance;

    public static NoteRepository getInstance() {
        if (instance == null) {
            synchronized (NoteRepository.class) {
                if (instance == null) {
                    instance = new NoteRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 加载笔记数据
     * @param bookId   书籍 ID
     * @param bookName 书籍名称
     * @param noteId   笔记 ID
     * @param type     笔记类型
     */
    public List<Note> getNotes(String bookId, String bookName,
                                long noteId, int type) {
        // A non-zero noteId selects the book-id lookup; zero falls back to getAllNotes, which
        // receives the book name as its key.
        if (noteId != 0L) {
            return getBookNotes(bookId, noteId, type);
        }
        return getAllNotes(bookName, type);
    }

    public final List<Note> getBookNotes(String data1, long data2, int type) {
        return BookNoteDatabase.getInstance().getBookNotesByBookid(data1, data2, type);
    }

    public final List<Note> getAllNotes(String bookId, int type) {
        // The database key is the absolute value of the string's hash, e.g. "a" hashes to 97. A
        // null name throws here.
        int id = Math.abs(bookId.hashCode());
        return BookNoteDatabase.getInstance().getAll(id, type);
    }
}
