/*
 * Holds the server's overall result code and its returned notes in final fields; callers treat a
 * code of zero or more as success.
 */
package app.cloud.version;

import com.qq.reader.common.note.NoteInfo;

import java.util.List;

public class NoteSyncResult {
    public final int code;
    public final List<NoteInfo> notes;

    public NoteSyncResult(int type, int code, List<NoteInfo> notes) {
        this.code = code;
        this.notes = notes;
    }
}
