package app.reader.nightmode;

import com.qq.reader.common.note.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes of the open book, shared between the reading page and the note list. Callers lock on
 * {@link #notes} for every access.
 */
public class NoteCache {
    public static final List<Note> notes = new ArrayList<>();
}
