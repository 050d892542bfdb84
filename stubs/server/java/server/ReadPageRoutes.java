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
 * from the user's balance, and the reward's comment (reward/comment), kept in COMMENTS; the read day's time read
 * (ReportAwardTask, report/day) and the rewards it reaches.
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
        s.routes.put("report/day", this::readDayReport);
    }

    /** The read day's rewards: the minutes read that day at which each is reached, its name and count. */
    static final int[] READ_DAY_MINUTES = {2, 30, 60};
    static final String[] READ_DAY_NAMES = {"Book coupon", "Book coupon", "Book coupon"};
    static final int[] READ_DAY_COUNTS = {5, 10, 20};

    /**
     * report/day with {"type": 1, "increment": ms, "sign": ...}: the time read since the last report is added to the
     * signed-in user's time of the day; rewards are the rewards it reaches now, totalRewards all reached that day,
     * completed when none is left. Code -1 for a guest (the page stops reporting), -2 for another type.
     */
    private Object readDayReport(ReaderServer.Request r) {
        JsonObject user = Routes.user(s, r);
        if (!user.get("id").getAsString().startsWith("uin:")) return obj("code", -1, "msg", "sign in to read for rewards");
        JsonObject in = r.json();
        if (!in.has("type") || in.get("type").getAsInt() != 1 || !in.has("increment")) return obj("code", -2, "msg", "no such task");
        String today = UserRoutes.today().format(UserRoutes.DAY);
        long before, after;
        synchronized (user) {
            before = user.has("readDayDate") && today.equals(user.get("readDayDate").getAsString()) ? user.get("readDayMs").getAsLong() : 0;
            after = before + Math.max(0, in.get("increment").getAsLong());
            user.addProperty("readDayDate", today);
            user.addProperty("readDayMs", after);
        }
        com.google.gson.JsonArray reached = new com.google.gson.JsonArray();
        com.google.gson.JsonArray total = new com.google.gson.JsonArray();
        for (int i = 0; i < READ_DAY_MINUTES.length; i++) {
            long at = READ_DAY_MINUTES[i] * 60_000L;
            JsonObject reward = obj("type", 1, "name", READ_DAY_NAMES[i], "count", READ_DAY_COUNTS[i], "multiple", 1);
            if (after >= at) total.add(reward);
            if (before < at && after >= at) reached.add(reward);
        }
        return obj("code", 0, "rewards", reached, "totalRewards", total, "completed", total.size() == READ_DAY_MINUTES.length);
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
