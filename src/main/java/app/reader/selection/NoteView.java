/*
 * Pairs a Note with a MarkView in public, non-final fields set by the constructor and read through
 * plain getters.
 */
package app.reader.selection;

import com.qq.reader.common.note.Note;
import com.qq.reader.talmero.view.MarkView;

/**
 * 笔记的视图模型
 */
public class NoteView {
    public Note note;
    public MarkView markView;

    public NoteView(Note note, MarkView markView) {
        this.note = note;
        this.markView = markView;
    }

    public MarkView getMarkView() {
        return this.markView;
    }

    public Note getNote() {
        return this.note;
    }
}
