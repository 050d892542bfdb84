/*
 * Mutable holder for one book's note data: type, book id, version, counts, status, timestamps, a
 * remark and a list of marks. The seven-argument constructor sets every numeric field. The
 * four-argument one leaves lastModified, num and status at 0. setMark and setMarks replace the
 * whole mark list, while the remaining setters at the end keep nothing.
 */
package app.cloud.version;

import com.qq.reader.common.mark.Mark;

import java.util.ArrayList;
import java.util.List;

public class NoteRecord {
    public int noteType = 0;
    public long bookId = 0;
    public int version = 0;
    public long lastModified = 0;
    public int num = 0;
    public int status = 0;
    public long timestamp = 0;
    public String remark = "";
    /**
     * Starts empty, so getFirstMark returns null until a mark is added.
     */
    public ArrayList<Mark> marks = new ArrayList<>();

    public NoteRecord(int type, long bookId, int version, long lastModified, int num, int status, long timestamp) {
        this.noteType = type;
        this.bookId = bookId;
        this.version = version;
        this.lastModified = lastModified;
        this.num = num;
        this.status = status;
        this.timestamp = timestamp;
    }

    /**
     * Used when only type, book, version and timestamp are known. The remark stays "" and the
     * marks list stays empty.
     */
    public NoteRecord(int type, long bookId, int version, long timestamp) {
        this.noteType = type;
        this.bookId = bookId;
        this.version = version;
        this.timestamp = timestamp;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public int getNum() {
        return this.num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Returns null instead of throwing when the list is null or empty.
     */
    public Mark getFirstMark() {
        if (this.marks == null || this.marks.size() <= 0) {
            return null;
        }
        return this.marks.get(0);
    }

    public int getNoteType() {
        return this.noteType;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Clears and reuses the existing list, so anyone holding a reference to it sees the single new
     * mark.
     */
    public void setMark(Mark mark) {
        if (this.marks == null) {
            this.marks = new ArrayList<>();
        } else {
            this.marks.clear();
        }
        this.marks.add(mark);
    }

    /**
     * data must not be null, because ArrayList.addAll throws on a null collection. The elements
     * are copied into this record's own list.
     */
    public void setMarks(List<Mark> data) {
        if (this.marks == null) {
            this.marks = new ArrayList<>();
        } else {
            this.marks.clear();
        }
        this.marks.addAll(data);
    }

    // The setters below store nothing.
    public void setFlag(int flag) {}

    public void setTitle(String title) {}

    public void setLevel(int level) {}

    public void setAuthor(String author) {}

    public void setState(int state) {}

    public void setColor(int color) {}

    public void setContent(String content) {}

    public void setExtra(String extra) {}
}
