package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.Routes.obj;

/**
 * The reading page's calls: a reader's report of a chapter error (ChapterUserFeedBackTask, feedback), kept in memory
 * in the order they came; recommend votes for a book (VoteTask, vote), from the signed-in user's recommend tickets
 * (three to start with, reported by getAcctInfo as leftTicket), counted per book in VOTES; the look-up's dictionary
 * and search pages (h5/dict.html, h5/search.html) for text selected on the page; rewards in coins (vote type 0) taken
 * from the user's balance, and the reward's comment (reward/comment), kept in COMMENTS.
 */
public final class ReadPageRoutes {
    /** The reports received, newest last. */
    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();

    /** The recommend votes each book has had, by book id. */
    public static final Map<Long, Integer> VOTES = new ConcurrentHashMap<>();

    /** The rewards' comments received, newest last. */
    public static final List<JsonObject> COMMENTS = new CopyOnWriteArrayList<>();

    private final ReaderServer s;

    ReadPageRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("feedback", this::feedback);
        s.routes.put("vote", this::vote);
        s.routes.put("reward/comment", this::rewardComment);
        s.routes.put("h5/dict.html", this::dictPage);
        s.routes.put("h5/search.html", this::searchPage);
    }

    /** The recommend tickets the user has left: three for a signed-in user until spent, none for a guest. */
    static int tickets(JsonObject user) {
        if (!user.get("id").getAsString().startsWith("uin:")) return 0;
        return user.has("tickets") ? user.get("tickets").getAsInt() : 3;
    }

    /**
     * vote?type=&bid=&cid=&num=: code 0 counts the recommend votes (type 1); 101 too few tickets (no user has month
     * tickets, type 2), 102 not signed in, -1 no such book. A reward (type 0) of num coins: code 0 takes them from
     * the balance (commentId names the reward for its comment), code 1 when the balance does not cover them.
     */
    private Object vote(ReaderServer.Request r) {
        JsonObject user = Routes.user(s, r);
        if (!user.get("id").getAsString().startsWith("uin:")) return obj("code", 102, "msg", "sign in to vote");
        JsonObject book;
        try {
            book = s.book(Long.parseLong(r.get("bid", "")));
        } catch (NumberFormatException e) {
            book = null;
        }
        if (book == null) return obj("code", -1, "msg", "no such book");
        int num = r.getInt("num", 1);
        if (r.getInt("type", 1) == 0) return reward(user, book, num);
        if (r.getInt("type", 1) != 1) return obj("code", 101, "msg", "no such tickets");
        synchronized (user) {
            int left = tickets(user);
            if (num < 1 || num > left) return obj("code", 101, "msg", "not enough tickets");
            user.addProperty("tickets", left - num);
        }
        VOTES.merge(book.get("id").getAsLong(), num, Integer::sum);
        return obj("code", 0, "leftTicket", tickets(user));
    }

    private Object reward(JsonObject user, JsonObject book, int num) {
        synchronized (user) {
            int balance = user.get("balance").getAsInt();
            if (num < 1 || num > balance) return obj("code", 1, "msg", "not enough coins");
            user.addProperty("balance", balance - num);
        }
        return obj("code", 0, "commentId", "reward:" + book.get("id").getAsLong() + ":" + System.nanoTime(),
                "resMsg", "Thanks for " + num + " coins to " + book.get("title").getAsString());
    }

    /** reward/comment?bid=&cid= with {"content": text}: the comment on a reward (cid its commentId). */
    private Object rewardComment(ReaderServer.Request r) {
        String cid = r.get("cid", "");
        JsonObject body = r.json();
        if (!cid.startsWith("reward:") || !body.has("content")) return obj("code", -1, "msg", "no such reward");
        COMMENTS.add(obj("bid", r.get("bid", ""), "cid", cid, "text", body.get("content").getAsString()));
        return obj("code", 0);
    }

    /** h5/dict.html?word=: the look-up's dictionary page; the stand-in holds no dictionary, so it names the word only. */
    private Object dictPage(ReaderServer.Request r) {
        return page(r.get("word", ""), "<p>No entry.</p>");
    }

    /** h5/search.html?key=: the look-up's search page, the catalogue's books whose title, author or intro holds the key. */
    private Object searchPage(ReaderServer.Request r) {
        String key = r.get("key", "");
        StringBuilder hits = new StringBuilder("<ul>");
        for (JsonObject b : s.books()) {
            String text = b.get("title").getAsString() + " " + b.get("author").getAsString() + " " + b.get("intro").getAsString();
            if (!key.isEmpty() && text.contains(key)) {
                hits.append("<li>").append(escape(b.get("title").getAsString())).append("</li>");
            }
        }
        return page(key, hits.append("</ul>").toString());
    }

    private static byte[] page(String title, String body) {
        return ("<html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body
                + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object feedback(ReaderServer.Request r) {
        JsonObject report = r.json();
        if (!report.has("bid")) return obj("code", -1, "msg", "no book");
        FEEDBACK.add(report);
        return obj("code", 0);
    }
}
