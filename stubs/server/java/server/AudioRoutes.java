package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.Routes.arr;
import static server.Routes.obj;

/**
 * The audio part's answers, computed from the catalogue's "audio" books: the audio home channel (audio/home), the
 * column lists behind its cards (listDispatch), the audio categories (audio-category/get/5), the listen zone's two
 * tabs (nativepage/Recommend_Listen_Zone, nativepage/BookLibAudioCategory_*), the detail page
 * (media/intro/ID) and the player's calls.
 */
final class AudioRoutes {
    static final int PAGE_SIZE = 10;
    /** Listening tickets in the audio home's gift pack; each user can take it once. */
    static final int GIFT_TICKETS = 5;

    private final ReaderServer s;

    AudioRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("audio/home", this::home);
        s.routes.put("listDispatch", this::columnList);
        s.routes.put("audio-category/get/5", this::categories);
        s.routes.put("audio/listentime/report", this::listenReport);
        s.routes.put("audio/listentime/get", this::todayListenTime);
        s.routes.put("audio-category/books/get", this::categoryBooks);
        s.routes.put("media/recommendcolumn", r -> obj("code", 0, "body", obj("audioRec", recommendations(r.getInt("adid", 0)))));
        s.routes.put("buy/tingrecord", this::boughtEpisodes);
        // the episode download page: the bought episodes, and an episode's file
        s.routes.put("buy/chaptersrecord", this::boughtEpisodes);
        s.routes.put("audio/download", this::download);
        s.routes.put("member-syn/userIsVip", r -> obj("code", 0, "status", PayRoutes.isVip(Routes.user(s, r)) ? 1 : 0));
        // text books' chapters are sold by the shelf's route, audio episodes here
        Function<ReaderServer.Request, Object> buyChapters = s.routes.get("buy/chapters");
        s.routes.put("buy/chapters", r -> audio(r.getInt("bid", 0)) != null ? buyEpisodes(r, audio(r.getInt("bid", 0))) : buyChapters.apply(r));
        s.routes.put("audio/sendGift", this::sendGift);
        s.routes.put("nativepage/Recommend_Listen_Zone", this::listenZoneRecommend);
        for (String sex : new String[]{"boy", "girl"}) {
            s.routes.put("nativepage/BookLibAudioCategory_" + sex, this::listenZoneCategories);
        }
        for (JsonObject a : Routes.audio(s)) {
            long id = a.get("id").getAsLong();
            s.routes.put("media/info/" + id, r -> info(a));
            s.routes.put("media/index/" + id, r -> index(a));
            s.routes.put("media/auth/" + id, r -> auth(r, a));
            s.routes.put("media/intro/" + id, r -> intro(a));
            for (int size = 1; size <= 4; size++) s.routes.put("cover/audio/" + id + "_" + size + ".png", s.routes.get("cover/" + id + ".png"));
        }
    }

    /** Audio books, most listened first. */
    private List<JsonObject> byHot() {
        List<JsonObject> out = Routes.audio(s);
        out.sort(Comparator.comparingLong((JsonObject a) -> a.get("hot").getAsLong()).reversed());
        return out;
    }

    /** The DataItemBookBean shape of an audio book. */
    static JsonObject bookBean(JsonObject a) {
        long id = a.get("id").getAsLong();
        return obj("mediaBookId", String.valueOf(id), "title", a.get("title"), "anchor", a.get("anchor"),
                "intro", introOf(a), "listenCount", a.get("hot"),
                "chapterCount", Routes.chapters(a), "categoryName", a.get("category"), "isRich", 0,
                "createTime", 0, "qurl", Routes.audioQurl(id));
    }

    /** The book's intro: the catalogue's, else what the catalogue tells of it (its narrator, category and episodes). */
    static Object introOf(JsonObject a) {
        return a.has("intro") ? a.get("intro") : a.get("category").getAsString() + " in " + Routes.chapters(a)
                + " episodes, read by " + a.get("anchor").getAsString() + ".";
    }

    static String columnQurl(String actionId, String title) {
        return Routes.QURL + "audiohome/secondlevel?actionId=" + actionId + "&title="
                + URLEncoder.encode(title, StandardCharsets.UTF_8);
    }

    private JsonArray beans(List<JsonObject> books) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : books) out.add(bookBean(a));
        return arr(out);
    }

    /**
     * audio/home?pagestamp=&channelNo=: the first page holds the gift card (its pack offered until the user takes
     * it), the most listened books (rank card), the first books by title (tile card) and a footer leading to all audio books;
     * there is no second page.
     */
    Object home(ReaderServer.Request r) {
        JsonArray cards = new JsonArray();
        cards.add(obj("category", 2, "type", 4, "style", 1, "elementList", arr(List.of(obj("title", "Listening gifts",
                "action", "All audiobooks", "qurl", columnQurl("all", "All audiobooks"))))));
        List<JsonObject> hot = byHot();
        cards.add(obj("category", 1, "type", 1, "style", 1, "title", "Most listened", "qurl", columnQurl("hot", "Most listened"),
                "lbookList", beans(hot.subList(0, Math.min(3, hot.size())))));
        List<JsonObject> all = Routes.audio(s);
        all.sort(Comparator.comparing((JsonObject a) -> a.get("title").getAsString()));
        // origin 20924: its tiles name the category (the other origins show prices)
        cards.add(obj("category", 1, "type", 2, "style", 1, "origin", 20924, "title", "A to Z", "qurl", columnQurl("all", "A to Z"),
                "lbookList", beans(all.subList(0, Math.min(3, all.size())))));
        cards.add(obj("category", 0, "type", 0, "style", 0, "title", "All audiobooks", "qurl", columnQurl("all", "All audiobooks")));
        boolean taken = Routes.user(s, r).has("audioGifts");
        return obj("code", 0, "pagestamp", "0", "itemCount", GIFT_TICKETS, "isGift", taken ? 0 : 1,
                "expireTime", System.currentTimeMillis() + 600_000L, "resultList", cards);
    }

    private Map<String, List<JsonObject>> byCategory() {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject a : byHot()) out.computeIfAbsent(a.get("category").getAsString(), k -> new ArrayList<>()).add(a);
        return out;
    }

    /**
     * listDispatch?actionId=&pagestamp=: the books of a column (hot, all, or a category id), PAGE_SIZE a page;
     * pagestamp of the answer is the next page, "0" when there is none.
     */
    Object columnList(ReaderServer.Request r) {
        String actionId = r.get("actionId", "all");
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject a : byHot()) {
            if ("hot".equals(actionId) || "all".equals(actionId) || actionId.equals(a.get("categoryId").getAsString())) books.add(a);
        }
        if ("all".equals(actionId)) books.sort(Comparator.comparing((JsonObject a) -> a.get("title").getAsString()));
        int page = Math.max(1, r.getInt("pagestamp", 1));
        int from = Math.min(books.size(), (page - 1) * PAGE_SIZE), to = Math.min(books.size(), page * PAGE_SIZE);
        JsonObject answer = obj("code", 0, "actionId", actionId, "pagestamp", to < books.size() ? String.valueOf(page + 1) : "0",
                "expireTime", System.currentTimeMillis() + 600_000L, "lbookList", beans(books.subList(from, to)));
        // the audio second page (AudioBookListPage, action=audiocategory) reads the books as "bookList", its rows
        // (AudioBookItem) the audio book's id as "bid"
        if ("audiocategory".equals(r.get("action", ""))) {
            JsonArray list = beans(books.subList(from, to));
            for (JsonElement b : list) b.getAsJsonObject().addProperty("bid", b.getAsJsonObject().get("mediaBookId").getAsLong());
            answer.add("bookList", list);
        }
        return answer;
    }

    /** audio-category/get/5[?from=vip]: the categories that hold audio books, with their counts and top book. */
    Object categories(ReaderServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byCategory().entrySet()) {
            JsonObject top = e.getValue().get(0);
            list.add(obj("actionId", top.get("categoryId"), "categoryName", e.getKey(), "level3categoryName", e.getKey(),
                    "bid", top.get("id"), "bookCount", e.getValue().size(), "img", Routes.cover(r, top.get("id").getAsLong())));
        }
        JsonObject body = obj("expireTime", System.currentTimeMillis() + 600_000L,
                "topicinfo", obj("elements", arr(List.of(obj("type", "audioCategoryList")))), "audioCategoryList", arr(list));
        return obj("code", 0, "message", "", "body", body);
    }

    private JsonObject audio(long id) {
        for (JsonObject a : Routes.audio(s)) if (a.get("id").getAsLong() == id) return a;
        return null;
    }

    /** audio-category/books/get?n=&actionId= (ClassifyPage, action audioCat): the category's audio books, most listened first. */
    Object categoryBooks(ReaderServer.Request r) {
        JsonArray books = new JsonArray();
        String name = "";
        for (JsonObject a : byHot()) {
            if (!a.get("categoryId").getAsString().equals(r.get("actionId", ""))) continue;
            JsonObject bean = bookBean(a);
            bean.addProperty("cover", Routes.cover(r, a.get("id").getAsLong()));
            // the rows (AudioBookItem) know the audio book by "bid"
            bean.addProperty("bid", a.get("id").getAsLong());
            books.add(bean);
            name = a.get("category").getAsString();
        }
        return obj("code", 0, "body", obj("bookList", books, "info", obj("categoryName", name, "bookCount", books.size())));
    }

    /** The episodes the user bought of an audio book (buy/chapters writes them). */
    static JsonArray boughtOf(JsonObject user, long bid) {
        JsonObject all = user.has("audioBought") ? user.getAsJsonObject("audioBought") : new JsonObject();
        if (!all.has(String.valueOf(bid))) all.add(String.valueOf(bid), new JsonArray());
        if (!user.has("audioBought")) user.add("audioBought", all);
        return all.getAsJsonArray(String.valueOf(bid));
    }

    /** buy/tingrecord?bid=: the episodes of the audio book the user bought, as "cids" (comma separated). */
    Object boughtEpisodes(ReaderServer.Request r) {
        List<String> cids = new ArrayList<>();
        for (JsonElement e : boughtOf(Routes.user(s, r), r.getInt("bid", 0))) cids.add(e.getAsString());
        return obj("code", 0, "retCode", 0, "cids", String.join(",", cids));
    }

    /**
     * buy/chapters?bid=&cids=&clientCost= for an audio book: a signed-in user buys its paid episodes of the list not
     * bought yet at each episode's price, with listening tickets, book coupons and coins (the player's buy dialog counts
     * all three); a client price that differs is refused (-3), and so is a balance that does not cover it (-6). Bought
     * episodes are then authorised (media/auth).
     */
    Object buyEpisodes(ReaderServer.Request r, JsonObject a) {
        JsonObject user = Routes.user(s, r);
        if (!user.get("id").getAsString().startsWith("uin:")) return obj("code", -2, "msg", "Sign in to buy episodes");
        JsonArray bought = boughtOf(user, a.get("id").getAsLong());
        List<Integer> buy = new ArrayList<>();
        int price = 0;
        for (String c : r.get("cids", "").split(",")) {
            for (JsonElement e : a.getAsJsonArray("chapters")) {
                JsonObject chapter = e.getAsJsonObject();
                int cid = chapter.get("id").getAsInt();
                if (!String.valueOf(cid).equals(c.trim()) || chapter.get("free").getAsBoolean() || bought(user, a.get("id").getAsLong(), cid)) continue;
                buy.add(cid);
                price += chapter.get("price").getAsInt();
            }
        }
        return Routes.sell(user, r, buy, price, bought, "listenTicket", "bookTicket");
    }

    /**
     * audio/sendGift: the home's gift pack, the first time for a user (code 0 with its tickets, which the user keeps as
     * listenTicket), then -10001 (taken).
     */
    Object sendGift(ReaderServer.Request r) {
        JsonObject user = Routes.user(s, r);
        if (Routes.next(user, "audioGifts") > 0) return obj("code", -10001, "msg", "taken");
        user.addProperty("listenTicket", Routes.count(user, "listenTicket") + GIFT_TICKETS);
        // the gift dialog's button opens its link through the router (RouterHandler: a routerqqreader:// link)
        return obj("code", 0, "itemCount", GIFT_TICKETS, "qurl",
                "routerqqreader://app/audioBookModule/home/columnlist?actionId=all&title=All%20audiobooks");
    }

    /** nativepage/Recommend_Listen_Zone: the listen zone's recommend tab, one card per audio category with its books. */
    Object listenZoneRecommend(ReaderServer.Request r) {
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byCategory().entrySet()) {
            List<Object> books = new ArrayList<>();
            for (JsonObject a : e.getValue()) books.add(obj("bid", a.get("id"), "title", a.get("title")));
            JsonObject top = e.getValue().get(0);
            cards.add(obj("cardId", "listen_" + top.get("categoryId"), "type", "category", "categoryName", e.getKey(),
                    "bookCount", e.getValue().size(), "qurl", Routes.audioQurl(top.get("id").getAsLong()), "books", arr(books)));
        }
        return obj("code", 0, "pagestamp", 1, "next", false, "expireTime", System.currentTimeMillis() + 600_000L, "cards", cards);
    }

    /** nativepage/BookLibAudioCategory_boy|girl: the listen zone's category tab, one tab card per audio category. */
    Object listenZoneCategories(ReaderServer.Request r) {
        JsonArray cards = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byCategory().entrySet()) {
            JsonObject top = e.getValue().get(0);
            cards.add(obj("cardId", "audio_category_" + top.get("categoryId"), "type", "action", "name", e.getKey(),
                    "actionId", top.get("categoryId")));
        }
        return obj("code", 0, "pagestamp", 1, "next", false, "expireTime", System.currentTimeMillis() + 600_000L, "cards", cards);
    }

    // ---------------------------------------------------------------- player: book info, episodes, play

    /** media/info/ID: the audio book's fields (OnlineBookOperator reads them under "body"). */
    Object info(JsonObject a) {
        int free = 0, price = 0;
        for (JsonElement e : a.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("free").getAsBoolean()) free++;
            price += c.get("price").getAsInt();
        }
        int total = Routes.chapters(a);
        // download type 3: the episodes are sold one by one (the player offers the chapter buy dialog)
        return obj("code", 0, "body", obj("code", 0, "adid", a.get("id").getAsString(), "title", a.get("title"),
                "author", a.get("anchor"), "totalChapters", total, "version", 1, "downloadType", price > 0 ? 3 : 0,
                "free", free == total ? 1 : 0, "maxFreeChapter", free, "price", price,
                "unitPrice", free == total ? 0 : price / (total - free), "discount", 100));
    }

    /**
     * media/intro/ID: the detail page's book (chargeType 1 when every episode is free, else 2: paid by episode),
     * and the three most listened other audio books as its recommendations.
     */
    Object intro(JsonObject a) {
        boolean allFree = true;
        for (JsonElement e : a.getAsJsonArray("chapters")) allFree &= e.getAsJsonObject().get("free").getAsBoolean();
        JsonObject audio = obj("adid", a.get("id").getAsString(), "audioName", a.get("title"), "anchorName", a.get("anchor"),
                "intro", introOf(a), "listenCount", a.get("hot").getAsString(),
                "allAudioChapters", Routes.chapters(a), "scheduleStatus", 2, "chargeType", allFree ? 1 : 2,
                "subcategoryId", a.get("categoryId"), "subcategoryName", a.get("category"), "siteName", "Reader Audio");
        JsonObject detailDes = obj("basePrice", allFree || a.get("price").getAsInt() == 0 ? "" : a.get("price").getAsInt() + " coins", "realPrice", "", "discountDesc", "");
        return obj("code", 0, "expireTime", System.currentTimeMillis() + 600_000L,
                "body", obj("vipdesc", "", "detailDes", detailDes, "audio", audio, "audioRec", recommendations(a.get("id").getAsLong())));
    }

    /** The three most listened audio books other than the given one (the detail's and the player's recommendations). */
    JsonArray recommendations(long id) {
        List<Object> rec = new ArrayList<>();
        for (JsonObject o : byHot()) {
            if (rec.size() < 3 && o.get("id").getAsLong() != id) {
                rec.add(obj("adid", o.get("id").getAsString(), "title", o.get("title"), "listenCount", o.get("hot").getAsString(), "isRich", 0));
            }
        }
        return arr(rec);
    }

    /** media/index/ID: the episodes, with their prices, free flags and durations in seconds. */
    Object index(JsonObject a) {
        List<Object> chapters = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            int cid = c.get("id").getAsInt();
            chapters.add(obj("cid", cid, "acid", cid, "uuid", cid, "title", c.get("title"), "price", c.get("price"),
                    "free", c.get("free").getAsBoolean() ? 1 : 0, "duration", c.get("duration").getAsInt() * 60,
                    "size", episode().length));
        }
        return obj("code", 0, "body", obj("code", 0, "cts", 1, "chapters", arr(chapters)));
    }

    /**
     * media/auth/ID, body {adid, indexIds, autoBuy}: the sound of the episode when it is free or the asking user
     * has bought it; else 403 (not authorised), as the player's download task expects.
     */
    Object auth(ReaderServer.Request r, JsonObject a) {
        return authorised(r, a, r.json());
    }

    private Object authorised(ReaderServer.Request r, JsonObject a, JsonObject req) {
        int cid = req.has("indexIds") ? Integer.parseInt(req.get("indexIds").getAsString().split(",")[0].trim()) : 1;
        for (JsonElement e : a.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() != cid) continue;
            if (c.get("free").getAsBoolean() || bought(Routes.user(s, r), a.get("id").getAsLong(), cid)) return episode();
            return new ReaderServer.Status(403, obj("code", -403, "msg", "not bought"));
        }
        return new ReaderServer.Status(404, obj("code", -404, "msg", "no such episode"));
    }

    /** audio/download?bid=&cid=: the episode's file for the download page, as media/auth gives it (free or bought only). */
    Object download(ReaderServer.Request r) {
        JsonObject a = audio(r.getInt("bid", 0));
        if (a == null) return new ReaderServer.Status(404, obj("code", -404, "msg", "no such audio book"));
        JsonObject req = new JsonObject();
        req.addProperty("indexIds", String.valueOf(r.getInt("cid", 0)));
        return authorised(r, a, req);
    }

    static boolean bought(JsonObject user, long bid, int cid) {
        JsonObject all = user.has("audioBought") ? user.getAsJsonObject("audioBought") : new JsonObject();
        if (!all.has(String.valueOf(bid))) return false;
        for (JsonElement e : all.getAsJsonArray(String.valueOf(bid))) if (e.getAsInt() == cid) return true;
        return false;
    }

    /** One second of silence as an 8 kHz, 8-bit mono WAV file. */
    static byte[] episode() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(n).putInt(n)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    /** audio/listentime/get: the user's listen time of today (ms), from the player's statistics it uploaded. */
    Object todayListenTime(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String day = "listenMs_" + UserRoutes.today().format(UserRoutes.DAY);
        return obj("code", 0, "listenTime", u.has(day) ? u.get(day).getAsLong() : 0);
    }

    /**
     * audio/listentime/report: a listen-time report. Its fields come encrypted with the app's public key, which the
     * stand-in cannot read; it counts the reports of the asking user and acknowledges them.
     */
    Object listenReport(ReaderServer.Request r) {
        if (r.body == null || !r.json().has("encryptValue")) return obj("code", -1, "msg", "no report");
        int n = Routes.next(Routes.user(s, r), "listenReports");
        return obj("code", 0, "msg", "", "reports", n + 1);
    }
}
