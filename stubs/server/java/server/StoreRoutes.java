package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static server.Routes.arr;
import static server.Routes.bookBean;
import static server.Routes.obj;

/**
 * The main tabs' lists, built from the catalogue: the feed (FeedFirstPage, FeedSecondPage, FeedHeadEntranceManger),
 * the store category tab (CardListPage "nativepage/BookLibCategory_*", NativeBookCategoryProvider "queryOperation"),
 * the find page (FindBookPage), the shelf's recommended book (BookShelfRecomandBookTask), search (KeywordPage,
 * search hot words) and book info (QueryBookIntroTask); plus one solid-colour PNG cover per book.
 */
final class StoreRoutes {
    static final int SEARCH_PAGE_SIZE = 10;
    static final int FEED_BOOKS = 3;

    private final ReaderServer s;
    private final Map<Long, byte[]> covers = new ConcurrentHashMap<>();

    StoreRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("feed/first", r -> feedFirst(r, false));
        s.routes.put("feed/firstoppo", r -> feedFirst(r, false));
        s.routes.put("feed/firstonlyread", r -> feedFirst(r, true));
        s.routes.put("feed/firstonlyreadoppo", r -> feedFirst(r, true));
        s.routes.put("feed/second", this::feedSecond);
        s.routes.put("feed/headentrance", this::headEntrance);
        s.routes.put("feed/headentrance/huawei", this::headEntrance);
        for (String page : new String[]{"boy", "girl", "publish", "audio", "free_boy", "free_girl", "free_publish"}) {
            s.routes.put("nativepage/BookLibCategory_" + page, r -> categoryTab(r, page));
        }
        s.routes.put("queryOperation", this::categoryOperation);
        s.routes.put("nativepage/findbook/index", this::findPage);
        s.routes.put("bookshelf/recommend", this::shelfRecommend);
        s.routes.put("zxsearch/result", r -> search(r, false));
        s.routes.put("zxsearch/listenresult", r -> search(r, true));
        // The search screen appends a rotation index to the hot-word url.
        for (int i = -1; i < 10; i++) {
            String n = i < 0 ? "" : String.valueOf(i);
            int index = Math.max(i, 0);
            s.routes.put("zxsearch/hotwords" + n, r -> hotWords(index, false));
            s.routes.put("zxsearch/listenhotwords" + n, r -> hotWords(index, true));
        }
        s.routes.put("book/queryinfo", this::bookInfo);
        List<Long> ids = new ArrayList<>();
        for (JsonObject b : s.books()) ids.add(b.get("id").getAsLong());
        for (JsonObject a : Routes.audio(s)) ids.add(a.get("id").getAsLong());
        for (long id : ids) {
            for (String size : new String[]{"", "_M", "_H", "_XH", "_XXH"}) {
                s.routes.put("cover/" + id + size + ".png", r -> cover(id));
            }
        }
    }

    // ---------------------------------------------------------------- feed

    /**
     * feed/first?sex=&manual=: one recommend card (module 1003, type 14) per category of the preference, holding its
     * most read books. A manual refresh moves each card on to the next books; the second page starts over.
     */
    Object feedFirst(ReaderServer.Request r, boolean onlyFree) {
        JsonObject u = Routes.user(s, r);
        int round = r.getInt("manual", 0) == 1 ? Routes.next(u, "feedRound") + 1 : (u.has("feedRound") ? u.get("feedRound").getAsInt() : 0);
        u.addProperty("feedSecondPage", 0);
        JsonArray columns = new JsonArray();
        for (JsonObject c : Routes.categories(s, Routes.sex(r))) {
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : Routes.inCategory(s, c.get("id").getAsInt())) {
                if (!onlyFree || b.get("free").getAsBoolean()) books.add(b);
            }
            if (books.isEmpty()) continue;
            List<JsonObject> shown = Routes.rotate(books, round * FEED_BOOKS, FEED_BOOKS);
            List<JsonObject> beans = new ArrayList<>();
            List<String> pushNames = new ArrayList<>();
            for (JsonObject b : shown) {
                JsonObject bean = bookBean(b);
                // the cards report the recommendation's algorithm with each click
                bean.add("stat_params", obj("alg", "hot:" + b.get("hot").getAsString(), "origin", 0, "data_type", 0));
                beans.add(bean);
                pushNames.add(b.get("title").getAsString() + " by " + b.get("author").getAsString());
            }
            columns.add(obj("module", 1003, "type", 14, "style", 1, "cid", c.get("id"), "content",
                    obj("title", c.get("name"), "qurl", Routes.categoryQurl(c), "bookList", arr(beans), "pushName", arr(pushNames))));
        }
        return obj("code", 0, "pagestamp", round, "columns", columns);
    }

    /**
     * feed/second?sex=: each call brings the next books of the preference (best scored first) as one multi-topic
     * card (module 1, type 6); when all were shown the list is empty, until the first page is loaded again.
     */
    Object feedSecond(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        int page = Routes.next(u, "feedSecondPage");
        List<JsonObject> books = Routes.books(s, Routes.sex(r));
        books.sort(Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        JsonArray manuals = new JsonArray();
        int from = page * 4;
        if (from < books.size()) {
            JsonArray topics = new JsonArray();
            for (JsonObject b : books.subList(from, Math.min(books.size(), from + 4))) {
                long id = b.get("id").getAsLong();
                topics.add(obj("item_id", String.valueOf(id), "alg_info", "score:" + b.get("score").getAsString(),
                        "ext_info", obj("showTitle", b.get("title"), "img0", Routes.cover(r, id), "qurl", Routes.bookQurl(id), "info_id", String.valueOf(id))));
            }
            manuals.add(obj("module", 1, "type", 6, "title", "More for you " + (page + 1), "intro", "Best scored books", "data", topics));
        }
        return obj("code", 0, "pagestamp", page, "manuals", manuals);
    }

    /** The entrances above the feed: one per category (of the X-User-Prefer sex), the first four at least. */
    Object headEntrance(ReaderServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Routes.categories(s, Routes.sex(r))) {
            List<JsonObject> books = Routes.inCategory(s, c.get("id").getAsInt());
            list.add(obj("id", c.get("id"), "hrefType", 1, "title", c.get("name"), "intro", books.size() + " books",
                    "href", Routes.categoryQurl(c), "imageUrl", books.isEmpty() ? "" : Routes.cover(r, books.get(0).get("id").getAsLong())));
        }
        // Fewer than four entrances are not shown by the app: fill up with the other categories.
        for (JsonObject c : Routes.categories(s, 0)) {
            if (list.size() >= 4) break;
            if (Routes.sex(r) >= 1 && Routes.sex(r) <= 3 && c.get("sex").getAsInt() != Routes.sex(r)) {
                list.add(obj("id", c.get("id"), "hrefType", 1, "title", c.get("name"), "intro", "", "href", Routes.categoryQurl(c), "imageUrl", ""));
            }
        }
        return obj("code", 0, "list", list);
    }

    // ---------------------------------------------------------------- store tab, find page, shelf

    /**
     * nativepage/BookLibCategory_boy|girl|publish|audio: one card per category with its count and top books; the free
     * stack's BookLibCategory_free_boy|girl|publish: the same of the categories' free books.
     */
    Object categoryTab(ReaderServer.Request r, String page) {
        JsonArray cards = new JsonArray();
        if ("audio".equals(page)) {
            for (JsonObject a : Routes.audio(s)) {
                cards.add(obj("cardId", "audio_" + a.get("id").getAsLong(), "type", "audio", "id", a.get("categoryId"),
                        "name", a.get("category"), "bookCount", 1, "books", arr(List.of(obj("bid", a.get("id"), "title", a.get("title"),
                                "author", a.get("anchor"), "cover", Routes.cover(r, a.get("id").getAsLong()), "qurl", Routes.audioQurl(a.get("id").getAsLong()))))));
            }
        } else {
            boolean free = page.startsWith("free_");
            String sexName = free ? page.substring(5) : page;
            int sex = "boy".equals(sexName) ? 1 : "girl".equals(sexName) ? 2 : 3;
            for (JsonObject c : Routes.categories(s, sex)) {
                List<JsonObject> books = Routes.inCategory(s, c.get("id").getAsInt());
                if (free) books.removeIf(b -> !b.get("free").getAsBoolean());
                if (free && books.isEmpty()) continue;
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject b : books.subList(0, Math.min(3, books.size()))) top.add(bookBean(b));
                cards.add(obj("cardId", "category_" + c.get("id").getAsInt(), "type", "category", "id", c.get("id"), "name", c.get("name"),
                        "actionId", c.get("id"), "categoryName", c.get("name"),
                        "bookCount", books.size(), "qurl", Routes.categoryQurl(c), "books", arr(top)));
            }
        }
        return obj("code", 0, "pagestamp", Math.max(1, r.getInt("page", 1)), "next", false,
                "expireTime", System.currentTimeMillis() + 600_000L, "cards", cards);
    }

    /**
     * queryOperation?categoryFlag=: the category lists of the store (1 boy, 2 girl, 3 publish, other: all); with
     * category4MVipFlag (the month-VIP categories) each category holds its VIP books only.
     */
    Object categoryOperation(ReaderServer.Request r) {
        int flag = r.getInt("categoryFlag", 0);
        boolean vipOnly = r.get("category4MVipFlag", null) != null;
        JsonObject body = obj("expireTime", System.currentTimeMillis() / 1000 + 600);
        JsonArray elements = new JsonArray();
        elements.add(obj("type", "count"));
        String[] names = {"boyCategoryList", "girlCategoryList", "publishCategoryList"};
        int count = 0;
        for (int sex = 1; sex <= 3; sex++) {
            if (flag >= 1 && flag <= 3 && flag != sex) continue;
            JsonArray list = new JsonArray();
            for (JsonObject c : Routes.categories(s, sex)) {
                List<JsonObject> books = Routes.inCategory(s, c.get("id").getAsInt());
                if (vipOnly) books.removeIf(b -> !b.get("vip").getAsBoolean());
                count += books.size();
                List<String> bids = new ArrayList<>();
                for (JsonObject b : books) bids.add(b.get("id").getAsString());
                list.add(obj("actionId", c.get("id"), "categoryName", c.get("name"), "bookCount", books.size(), "bids", String.join(",", bids),
                        "bid", books.isEmpty() ? 0 : books.get(0).get("id"),
                        "img", books.isEmpty() ? "" : Routes.cover(r, books.get(0).get("id").getAsLong()), "qurl", Routes.categoryQurl(c)));
            }
            body.add(names[sex - 1], list);
            elements.add(obj("type", names[sex - 1]));
        }
        List<JsonObject> top = Routes.books(s, flag);
        JsonArray recmd = new JsonArray();
        for (JsonObject b : top.subList(0, Math.min(3, top.size()))) {
            long id = b.get("id").getAsLong();
            recmd.add(obj("id", id, "type", "book", "image", Routes.cover(r, id), "title", b.get("title"), "qurl", Routes.bookQurl(id)));
        }
        elements.add(obj("type", "recmd"));
        long unfinished = top.stream().filter(b -> !b.get("finished").getAsBoolean()).count();
        body.add("count", obj("bookCount", count, "newBookCount", unfinished, "categoryFlag", flag));
        body.add("recmd", recmd);
        body.add("topicinfo", obj("elements", elements));
        JsonObject answer = obj("code", 0, "message", "", "body", body);
        if (r.get("category4MVipFlag", null) != null) {
            // the month-VIP category screen (JalteZaBookStoreActivity) reads the lists at the top
            for (String name : names) {
                if (body.has(name)) answer.add(name, body.get(name));
            }
        }
        return answer;
    }

    /** nativepage/findbook/index?sex=: the tag cloud (categories) and the filter conditions with their counts. */
    Object findPage(ReaderServer.Request r) {
        int sex = Routes.sex(r);
        JsonArray clouds = new JsonArray();
        for (JsonObject c : Routes.categories(s, sex)) {
            clouds.add(obj("name", c.get("name"), "actionId", c.get("id"), "count", Routes.inCategory(s, c.get("id").getAsInt()).size(),
                    "qurl", Routes.categoryQurl(c)));
        }
        List<JsonObject> books = Routes.books(s, sex);
        long finished = books.stream().filter(b -> b.get("finished").getAsBoolean()).count();
        long free = books.stream().filter(b -> b.get("free").getAsBoolean()).count();
        JsonArray conditions = new JsonArray();
        conditions.add(obj("name", "finished", "title", "Finished", "count", finished));
        conditions.add(obj("name", "serial", "title", "Ongoing", "count", books.size() - finished));
        conditions.add(obj("name", "free", "title", "Free", "count", free));
        return obj("code", 0, "sex", sex, "clouds", clouds, "conditions", conditions);
    }

    /** bookshelf/recommend?sex=: each call recommends the next book of the preference to this user. */
    Object shelfRecommend(ReaderServer.Request r) {
        List<JsonObject> books = Routes.books(s, Routes.sex(r));
        JsonObject b = books.get(Math.floorMod(Routes.next(Routes.user(s, r), "shelfRecommend"), books.size()));
        long id = b.get("id").getAsLong();
        JsonObject element = obj("bid", String.valueOf(id), "title", b.get("title"), "intro", b.get("intro"), "content", b.get("intro"),
                "readingNum", b.get("hot").getAsLong() + " reading", "img", arr(List.of(Routes.cover(r, id))),
                "icon", Routes.cover(r, id), "qurl", Routes.bookQurl(id), "action", "detail");
        // "element" for the shelf's recommend card, "elements" for the shelf header's pager
        return obj("code", 0, "body", obj("element", element, "elements", arr(List.of(element))));
    }

    // ---------------------------------------------------------------- search, book info

    /**
     * zxsearch/result?key=&page=: books (or audio books) having every word of the key in title, author, category
     * or intro, title hits first, SEARCH_PAGE_SIZE a page.
     */
    Object search(ReaderServer.Request r, boolean listen) {
        String key = r.get("key", "").trim();
        String[] words = key.toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        // the action tag's third field keeps the free (0) or monthly-VIP (1) books: the free and month searches
        String[] tag = r.get("actionTag", "").split(",");
        String zone = tag.length > 2 ? tag[2] : "-1";
        for (JsonObject b : listen ? Routes.audio(s) : Routes.books(s, 0)) {
            if (!listen && (zone.equals("0") && !b.get("free").getAsBoolean() || zone.equals("1") && !b.get("vip").getAsBoolean())) continue;
            int score = key.isEmpty() ? 0 : score(b, words);
            if (score > 0) {
                int at = 0;
                while (at < hits.size() && scores.get(at) >= score) at++;
                hits.add(at, b);
                scores.add(at, score);
            }
        }
        int totalPage = (hits.size() + SEARCH_PAGE_SIZE - 1) / SEARCH_PAGE_SIZE;
        int page = Math.max(1, r.getInt("page", 1));
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * SEARCH_PAGE_SIZE; i < Math.min(hits.size(), page * SEARCH_PAGE_SIZE); i++) {
            JsonObject b = hits.get(i);
            long id = b.get("id").getAsLong();
            JsonObject card = obj("cardtype", listen ? 10 : 0, "bid", String.valueOf(id), "title", b.get("title"),
                    "author", listen ? b.get("anchor") : b.get("author"), "categoryShortName", b.get("category"),
                    "cover", Routes.cover(r, id), "qurl", listen ? Routes.audioQurl(id) : Routes.bookQurl(id));
            if (!listen) {
                // the system search-suggestion provider reads the book from "info"
                card.add("info", obj("bid", id, "title", b.get("title"), "author", b.get("author")));
                card.add("intro", b.get("intro"));
                card.addProperty("totalWords", b.get("words").getAsLong());
                card.addProperty("finished", b.get("finished").getAsBoolean() ? 1 : 0);
            } else {
                card.addProperty("intro", b.get("title").getAsString() + " read by " + b.get("anchor").getAsString());
                card.addProperty("update", String.valueOf(b.getAsJsonArray("chapters").size()));
            }
            cards.add(card);
        }
        JsonArray keywords = new JsonArray();
        if (page == 1) {
            for (JsonObject b : hits.subList(0, Math.min(3, hits.size()))) keywords.add(obj("keyword", b.get("title"), "bid", b.get("id")));
        }
        return obj("code", 0, "key", key, "page", page, "total", hits.size(), "totalPage", totalPage,
                "resultState", hits.isEmpty() ? 1 : 0, "cardlist", cards, "keywords", keywords);
    }

    private static int score(JsonObject b, String[] words) {
        String title = lower(b, "title"), author = lower(b, b.has("author") ? "author" : "anchor");
        String rest = lower(b, "category") + " " + lower(b, "intro");
        int score = 0;
        for (String w : words) {
            int hit = title.contains(w) ? 3 : author.contains(w) ? 2 : rest.contains(w) ? 1 : 0;
            if (hit == 0) return 0;
            score += hit;
        }
        return score;
    }

    private static String lower(JsonObject b, String name) {
        return b.has(name) ? b.get(name).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    /** Hot words: the most read books (audio books for listen) from a window that moves with the rotation index. */
    Object hotWords(int index, boolean listen) {
        List<JsonObject> items = listen ? Routes.audio(s) : Routes.books(s, 0);
        JsonArray hot = new JsonArray();
        // the same words as named items, the shape SearchActivity's hot-word list reads
        JsonArray named = new JsonArray();
        for (JsonObject b : Routes.rotate(items, index * 4, 6)) {
            long id = b.get("id").getAsLong();
            hot.add(obj("id", String.valueOf(id), "title", b.get("title"), "qurl", listen ? Routes.audioQurl(id) : Routes.bookQurl(id), "type", listen ? 1 : 0));
            named.add(obj("id", String.valueOf(id), "name", b.get("title"), "qurl", listen ? Routes.audioQurl(id) : Routes.bookQurl(id)));
        }
        List<JsonObject> cats = Routes.categories(s, 0);
        JsonObject c = cats.get(index % cats.size());
        return obj("code", 0, "hotwords", hot, "books", named,
                "category", obj("id", c.get("id").getAsString(), "name", c.get("name"), "qurl", Routes.categoryQurl(c), "type", 2));
    }

    /** book/queryinfo?bid=: the book's info as MarkFactory.fromServerJson and the ad/intro readers take it (adid: its audio edition;
     * ifAdBook and discount: the catalogue's "adBook" and "discount" of the book, full price 100 when it names none). */
    Object bookInfo(ReaderServer.Request r) {
        long bid;
        try {
            bid = Long.parseLong(r.get("bid", ""));
        } catch (NumberFormatException e) {
            return ReaderServer.error(-1, "bad bid");
        }
        JsonObject b = s.book(bid);
        if (b == null) return ReaderServer.error(-2, "no book " + bid);
        JsonArray chapters = b.getAsJsonArray("chapters");
        int freeChapters = 0;
        for (int i = 0; i < chapters.size(); i++) if (chapters.get(i).getAsJsonObject().get("free").getAsBoolean()) freeChapters++;
        String last = chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString();
        // the book's download type (catalogue, else 2: its chapters online): 0 the whole book, 1 its trial edition
        // too; the formats the file comes in (the detail handler reads "downloadInfo", the book presenter "downloadinfo")
        int downloadType = b.has("downloadType") ? b.get("downloadType").getAsInt() : 2;
        JsonObject formats = downloadType == 1 ? obj("trial", "1", "txt", "1") : obj("txt", "1");
        return obj("code", 0, "id", String.valueOf(bid), "bookid", String.valueOf(bid), "bid", bid, "title", b.get("title"), "author", b.get("author"),
                "intro", b.get("intro"), "categoryName", b.get("category"), "finished", b.get("finished").getAsBoolean() ? 1 : 0,
                "totalChapters", chapters.size(), "version", chapters.size(), "freeChapters", freeChapters, "lastChapterName", last,
                "totalWords", b.get("words"), "score", b.get("score"), "price", b.get("price"),
                "free", b.get("free").getAsBoolean() ? 1 : 0, "vip", b.get("vip").getAsBoolean() ? 1 : 0,
                "resType", 0, "drm", 0, "downloadType", downloadType, "downloadInfo", formats, "downloadinfo", formats,
                "discount", b.has("discount") ? b.get("discount").getAsInt() : 100,
                "discountEndtime", b.has("discountEndtime") ? b.get("discountEndtime").getAsString() : "",
                "ifAdBook", b.has("adBook") && b.get("adBook").getAsBoolean(), "copyright", 1,
                "updateDate", b.get("finished").getAsBoolean() ? 0 : System.currentTimeMillis(), "cover", Routes.cover(r, bid),
                "qurl", Routes.bookQurl(bid), "adid", b.has("audioEdition") ? b.get("audioEdition").getAsString() : "");
    }

    // ---------------------------------------------------------------- covers

    /** A 90x120 PNG in one colour, worked out from the book id. */
    Object cover(long id) {
        return covers.computeIfAbsent(id, k -> {
            BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((k % 1000) * 0.618034f % 1f, 0.55f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
