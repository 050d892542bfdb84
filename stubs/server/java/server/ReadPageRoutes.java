package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.Routes.obj;

/**
 * The reading page's calls: a reader's report of a chapter error (ChapterUserFeedBackTask, feedback), kept in memory
 * in the order they came.
 */
public final class ReadPageRoutes {
    /** The reports received, newest last. */
    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();

    private final ReaderServer s;

    ReadPageRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("feedback", this::feedback);
    }

    private Object feedback(ReaderServer.Request r) {
        JsonObject report = r.json();
        if (!report.has("bid")) return obj("code", -1, "msg", "no book");
        FEEDBACK.add(report);
        return obj("code", 0);
    }
}
