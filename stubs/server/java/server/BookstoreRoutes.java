package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static server.Routes.obj;

/**
 * The store's second-level screens, built from the catalogue: the finished-books and VIP-books zones
 * (BookStoreZoneActivity: "bookstore/end?type=", "bookstore/month?type="), and the book search of the system
 * search-suggestion provider (com.qq.reader.huawei.provider.GlobalSearchProvider: "search?key=") and the category's
 * book list (app.bookstore.authorcat.ClassifyPage: "category/cooperate/books/get?actionId=", also "freebooks") and
 * the editor's recommendation (NativeBookStoreExclusiveRecommendActivity's AuthorCatPage: "exclusive/recommend") and
 * the classics (NativeBookStoreClassicActivity: its columns "nativepage/classicSecondPage?sex=" and a column's books
 * "listDispatch?action=column&actionId=") and the ranks (NativeNewRankActivity: a preference's rank list
 * "rank/preferRank?rankPrefer=", a rank's books "rank/book?columnId=") and the reading columns of the premium content
 * screen (NativePremiumContentActivity's two tabs, on the store's list fragment: "readflow/articles?type=") and a
 * channel's cards (ReaderChannelActivity's channel list, ChannelDataProvider: "bookstore/getbp?", "bookstore/get?")
 * and the authors' page (NativeAuthorPageActivity: "nativepage/author/mainpage", with "authorId=" an author's books)
 * and the free zone's boy, girl and publish tabs (MonthAndFreeActivity's CardListPage: "nativepage/FreePage_Boy|Girl|Publish")
 * and the monthly-VIP zone's tabs on the same screen ("nativepage/PayMonth_Boy|Girl|Publish")
 * and the square of selected book reviews (DiscoveryCommentIndexActivity: "nativepage/comment/square?columnId=")
 * and the topic votes of stubs/server/data/votes.json (TopicVotePage: "android/comment/query?voteId=", TopicVoteTask:
 * "android/topic/vote?voteId=&optionIds=").
 */
final class BookstoreRoutes {
    private final ReaderServer s;
    /** The votes and, per vote, the option each user chose. */
    private final JsonArray votes;
    private final Map<String, Map<String, Long>> choices = new ConcurrentHashMap<>();

    BookstoreRoutes(ReaderServer s) {
        this.s = s;
        try (InputStream in = BookstoreRoutes.class.getResourceAsStream("/data/votes.json")) {
            votes = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        s.routes.put("payingGuide/userGift/810", this::newcomerGift);
        s.routes.put("limittime/list", r -> obj("code", 0, "bookList", Routes.arr(onSale())));
        s.routes.put("limittime/prepare", r -> obj("code", 0, "price", salePrice(r), "balance", Routes.user(s, r).get("balance"), "bookTicket", 0));
        s.routes.put("limittime", this::buyOnSale);
        s.routes.put("nativepage/author/mainpage", this::authors);
        String[] zones = {"Boy", "Girl", "Publish"};
        for (int i = 0; i < zones.length; i++) {
            int sex = i + 1;
            s.routes.put("nativepage/FreePage_" + zones[i], r -> freeZone(sex));
            s.routes.put("nativepage/PayMonth_" + zones[i], r -> monthZone(sex));
        }
        s.routes.put("bookstore/end", r -> zone(r, b -> b.get("finished").getAsBoolean()));
        s.routes.put("bookstore/month", r -> zone(r, b -> b.get("vip").getAsBoolean()));
        s.routes.put("search", this::searchBooks);
        s.routes.put("category/cooperate/books/get", r -> categoryBooks(r, false));
        s.routes.put("category/cooperate/freebooks/get", r -> categoryBooks(r, true));
        s.routes.put("exclusive/recommend", this::exclusiveRecommend);
        s.routes.put("nativepage/classicSecondPage", this::classicColumns);
        s.routes.put("nativepage/comment/square", this::commentSquare);
        s.routes.put("android/comment/query", this::voteQuery);
        s.routes.put("android/topic/vote", this::vote);
        s.routes.put("rank/preferRank", this::rankGroups);
        s.routes.put("rank/book", this::rankBooks);
        s.routes.put("readflow/articles", this::articles);
        s.routes.put("bookstore/getbp", this::channel);
        s.routes.put("bookstore/get", this::channel);
        // listDispatch also answers the audio columns (AudioRoutes, asked with an action or an actionFlag); the classic
        // columns are asked with action=column, the store's columns (NativeServerColumnPage) with an actionId only
        s.routes.put("android/listDispatch", r -> "column".equals(r.get("action", "")) ? classicBooks(r)
                : r.get("action", null) == null && r.get("actionFlag", null) == null ? storeColumn(r)
                : new AudioRoutes(s).columnList(r));
    }

    /**
     * search?key=: the store search's hits for the key (as zxsearch/result finds them) as a "bookList" of books, the
     * shape the system search-suggestion provider reads.
     */
    Object searchBooks(ReaderServer.Request r) {
        JsonObject result = (JsonObject) new StoreRoutes(s).search(r, false);
        JsonArray books = new JsonArray();
        for (com.google.gson.JsonElement e : result.getAsJsonArray("cardlist")) {
            JsonObject card = e.getAsJsonObject();
            books.add(obj("bid", Long.parseLong(card.get("bid").getAsString()), "title", card.get("title"),
                    "author", card.get("author"), "intro", card.get("intro")));
        }
        return obj("code", 0, "key", result.get("key"), "bookList", books);
    }

    /** nativepage/FreePage_*: one FreeCard_3NBooks_HW card of three of the preference's free books. */
    Object freeZone(int sex) {
        List<JsonObject> books = Routes.books(s, sex);
        books.removeIf(b -> !b.get("free").getAsBoolean());
        return threeBooks("free_" + sex, books);
    }

    /**
     * nativepage/PayMonth_*: the monthly-VIP zone's tab, one FreeCard_3NBooks_HW card (the card the store's pages build
     * for a row of books) of three of the catalogue's VIP books, the preference's first.
     */
    Object monthZone(int sex) {
        List<JsonObject> books = Routes.books(s, 0);
        books.removeIf(b -> !b.get("vip").getAsBoolean());
        books.sort(java.util.Comparator.comparing((JsonObject b) -> b.get("sex").getAsInt() != sex));
        return threeBooks("month_" + sex, books);
    }

    private Object threeBooks(String cardId, List<JsonObject> books) {
        JsonArray list = new JsonArray();
        for (JsonObject b : books.subList(0, Math.min(3, books.size()))) list.add(Routes.bookBean(b));
        return obj("code", 0, "pagestamp", 1, "next", false, "expireTime", System.currentTimeMillis() + 600_000L,
                "cards", Routes.arr(List.of(obj("cardId", cardId, "type", "FreeCard_3NBooks_HW", "bookList", list))));
    }

    /**
     * nativepage/author/mainpage: the catalogue's authors with their number of books, most read first; with
     * authorId= (the author's name) that author's books with their categories.
     */
    Object authors(ReaderServer.Request r) {
        String id = r.get("authorId", "");
        java.util.Map<String, Integer> count = new java.util.LinkedHashMap<>();
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject b : Routes.books(s, 0)) {
            String author = b.get("author").getAsString();
            count.merge(author, 1, Integer::sum);
            if (author.equals(id)) books.add(obj("bid", b.get("id").getAsString(), "title", b.get("title"), "category", b.get("category")));
        }
        if (!id.isEmpty()) return obj("code", 0, "bookList", Routes.arr(books));
        List<JsonObject> authors = new ArrayList<>();
        count.forEach((name, n) -> authors.add(obj("authorId", name, "name", name, "bookCount", n)));
        return obj("code", 0, "authorList", Routes.arr(authors));
    }

    /** The limited-time discount: the three best scored priced books, each at half its price. */
    List<JsonObject> onSale() {
        List<JsonObject> sale = new ArrayList<>();
        List<JsonObject> books = Routes.books(s, 0);
        books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        for (JsonObject b : books) {
            if (sale.size() < 3 && b.get("price").getAsInt() > 0) {
                sale.add(obj("bid", b.get("id").getAsString(), "title", b.get("title"), "author", b.get("author"),
                        "price", b.get("price"), "discountPrice", b.get("price").getAsInt() / 2));
            }
        }
        return sale;
    }

    /** bid=: the sale price of a book on sale, else -1. */
    int salePrice(ReaderServer.Request r) {
        for (JsonObject b : onSale()) {
            if (b.get("bid").getAsString().equals(r.get("bid", ""))) return b.get("discountPrice").getAsInt();
        }
        return -1;
    }

    /** limittime?bid=: a signed-in user buys a book on sale at its sale price when the coins cover it. */
    Object buyOnSale(ReaderServer.Request r) {
        JsonObject user = Routes.user(s, r);
        if (!user.get("id").getAsString().startsWith("uin:")) return obj("code", -2, "msg", "Sign in to buy");
        int price = salePrice(r);
        if (price < 0) return obj("code", -1, "msg", "The sale is over");
        synchronized (user) {
            int balance = user.get("balance").getAsInt();
            if (balance < price) return obj("code", -6, "msg", "Not enough coins: " + price + " needed, " + balance + " left");
            user.addProperty("balance", balance - price);
            if (!user.has("bought")) user.add("bought", new JsonArray());
            user.getAsJsonArray("bought").add(Long.parseLong(r.get("bid", "")));
        }
        return obj("code", 0);
    }

    /** payingGuide/userGift/810: the newcomer's gift of book coupons (kept as bookTicket), once for each signed-in user. */
    Object newcomerGift(ReaderServer.Request r) {
        JsonObject user = Routes.user(s, r);
        if (!user.get("id").getAsString().startsWith("uin:")) return obj("code", 102, "msg", "sign in first");
        synchronized (user) {
            if (user.has("newcomerGift")) return obj("code", -1, "msg", "the gift was received already");
            user.addProperty("newcomerGift", true);
            user.addProperty("bookTicket", Routes.count(user, "bookTicket") + SocialRoutes.NEWCOMER_COUPONS);
        }
        return obj("code", 0);
    }

    /**
     * A zone's categories for the preference "type" (1 boy, 2 girl, 3 publish; else the reader's own, boy when none):
     * each category of the preference with the count and ids of its books in the zone, in the list the flag names.
     */
    Object zone(ReaderServer.Request r, Predicate<JsonObject> inZone) {
        int type = r.getInt("type", 0);
        int flag = type >= 1 && type <= 3 ? type : Math.max(1, Routes.sex(r));
        JsonArray list = new JsonArray();
        for (JsonObject c : Routes.categories(s, flag)) {
            List<String> ids = new ArrayList<>();
            for (JsonObject b : Routes.inCategory(s, c.get("id").getAsInt())) {
                if (inZone.test(b)) ids.add(b.get("id").getAsString());
            }
            list.add(obj("categoryName", c.get("name"), "bookCount", ids.size(), "bids", String.join(",", ids),
                    "actionId", c.get("id")));
        }
        String[] names = {"boyCategoryList", "girlCategoryList", "publishCategoryList"};
        return obj("code", 0, "count", obj("categoryFlag", flag), names[flag - 1], list);
    }

    /**
     * category/cooperate/books/get?actionId=: the books of the category (only its free books for "freebooks") as the
     * page's "bookList", with the category's name and count as its "info"; an unknown category has no books. The
     * zones' actionTag (",finished,vip,..." as the zones' param collections build it, 1 for on) keeps the finished
     * or the VIP books only.
     */
    Object categoryBooks(ReaderServer.Request r, boolean freeOnly) {
        int id = r.getInt("actionId", -1);
        String[] tag = r.get("actionTag", "").split(",");
        boolean finished = tag.length > 1 && "1".equals(tag[1]), vip = tag.length > 2 && "1".equals(tag[2]);
        JsonArray books = new JsonArray();
        for (JsonObject b : Routes.inCategory(s, id)) {
            if ((!freeOnly || b.get("free").getAsBoolean()) && (!finished || b.get("finished").getAsBoolean())
                    && (!vip || b.get("vip").getAsBoolean())) books.add(Routes.bookBean(b));
        }
        String name = "";
        for (JsonObject c : Routes.categories(s, 0)) {
            if (c.get("id").getAsInt() == id) name = c.get("name").getAsString();
        }
        return obj("code", 0, "body", obj("bookList", books, "info", obj("categoryName", name, "bookCount", books.size())));
    }

    /** exclusive/recommend: the editor's words over the catalogue's best scored books (the first ten), as "data". */
    Object exclusiveRecommend(ReaderServer.Request r) {
        List<JsonObject> books = Routes.books(s, 0);
        books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject b : books.subList(0, Math.min(10, books.size()))) data.add(Routes.bookBean(b));
        return obj("code", 0, "title", "Editor's choice", "subtitle", "The best scored books of the store",
                "author", "The store's editors", "authorInfo", "Read by us, picked for you", "data", data);
    }

    /** nativepage/classicSecondPage?sex=: one classic column per category of the preference (1 boy, 2 girl, 3 publish; else all). */
    Object classicColumns(ReaderServer.Request r) {
        int sex = r.getInt("sex", 0);
        JsonArray columns = new JsonArray();
        for (JsonObject c : Routes.categories(s, sex >= 1 && sex <= 3 ? sex : 0)) {
            columns.add(obj("actionId", c.get("id"), "actionTag", "classic", "title", c.get("name")));
        }
        return obj("code", 0, "cidsNames", columns);
    }

    /** listDispatch?action=column&actionId=: a classic column's books, the category's finished books best scored first. */
    Object classicBooks(ReaderServer.Request r) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject b : Routes.inCategory(s, r.getInt("actionId", -1))) {
            if (b.get("finished").getAsBoolean()) books.add(b);
        }
        books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject b : books) list.add(Routes.bookBean(b));
        return obj("code", 0, "pagestamp", 0, "expireTime", System.currentTimeMillis() / 1000 + 600, "bookList", list);
    }

    /**
     * listDispatch?actionId=: a store column's books as its "lbookList" (the hot list's page, BookListPage, asks the
     * same and reads them as "books"): "hot" the most read, "score" the best
     * scored, a category id that category's books (404 for an id that is no category), else all the catalogue's, most
     * read first.
     */
    Object storeColumn(ReaderServer.Request r) {
        String actionId = r.get("actionId", "hot");
        List<JsonObject> books = Routes.books(s, 0);
        if ("score".equals(actionId)) {
            books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        } else if (actionId.matches("\\d+")) {
            books.removeIf(b -> !actionId.equals(b.get("categoryId").getAsString()));
            if (Routes.categories(s, 0).stream().noneMatch(c -> actionId.equals(c.get("id").getAsString()))) {
                return new ReaderServer.Status(404, obj("code", -404, "msg", "no such column " + actionId));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : books) list.add(Routes.bookBean(b));
        return obj("code", 0, "actionId", actionId, "pagestamp", "0", "expireTime", System.currentTimeMillis() + 600_000L,
                "lbookList", list, "books", list);
    }

    /**
     * rank/preferRank?rankPrefer=: the ranks of a preference (1 boy, 2 girl, 3 publish; else all) in two groups, the
     * most read and the best scored books; a rank's column id is its kind and the preference ("hot1", "score2"). The
     * most read rank has two sub-ranks, this week's and all time's ("hotall1"), with the same books.
     */
    Object rankGroups(ReaderServer.Request r) {
        int prefer = r.getInt("rankPrefer", 0);
        JsonArray groups = new JsonArray();
        String[][] kinds = {{"hot", "Most read", "The books read most this week"}, {"score", "Best scored", "The books the readers score best"}};
        for (int i = 0; i < kinds.length; i++) {
            JsonArray ranks = new JsonArray();
            JsonObject rank = obj("columnId", kinds[i][0] + prefer, "title", kinds[i][1], "intro", kinds[i][2]);
            if (i == 0) rank.add("subRanks", Routes.arr(List.of(obj("columnId", "hot" + prefer, "title", "This week"),
                    obj("columnId", "hotall" + prefer, "title", "All time"))));
            ranks.add(rank);
            groups.add(obj("id", i + 1, "title", kinds[i][1], "ranks", ranks));
        }
        return obj("code", 0, "groups", groups);
    }

    /** rank/book?columnId=: the books of a rank (see rankGroups), ranked by reads or by score, as its "books". */
    Object rankBooks(ReaderServer.Request r) {
        String column = r.get("columnId", "hot0");
        boolean byScore = column.startsWith("score");
        List<JsonObject> books = Routes.books(s, Integer.parseInt("0" + column.replaceAll("\\D", "")));
        if (byScore) books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject b : books) {
            list.add(obj("id", b.get("id"), "title", b.get("title"), "author", b.get("author"), "intro", b.get("intro"),
                    "shortIntro", b.get("intro"), "finished", b.get("finished").getAsBoolean() ? 1 : 0,
                    "num", byScore ? b.get("score") : b.get("hot")));
        }
        return obj("code", 0, "title", byScore ? "Best scored" : "Most read", "slogon", byScore
                ? "The books the readers score best" : "The books read most this week", "frequency", "Updated daily",
                "unit", byScore ? "points" : "reads", "books", list);
    }

    /**
     * readflow/articles?type=: the premium content's articles, one on each book; "20001" (picks) the best scored books'
     * first, else the most read. One page: the answer's pagestamp 2 marks it as the first (with its header card), a
     * request for a later page (pagestamp=) gets no articles.
     */
    Object articles(ReaderServer.Request r) {
        String type = r.get("type", "20001");
        List<JsonObject> books = Routes.books(s, 0);
        if ("20001".equals(type)) {
            books.sort(java.util.Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        }
        JsonArray list = new JsonArray();
        long day = 24L * 3600 * 1000;
        for (int i = 0; r.getInt("pagestamp", 1) <= 1 && i < books.size(); i++) {
            JsonObject b = books.get(i);
            list.add(obj("title", "Reading " + b.get("title").getAsString(), "intro", b.get("intro"), "introImg", "",
                    "publishTime", System.currentTimeMillis() - (i + 1) * day, "articleOuterId", "a" + b.get("id").getAsString(),
                    "url", "readflow/detail?id=a" + b.get("id").getAsString()));
        }
        return obj("code", 0, "expireTime", 600, "body", obj("articleList", list, "pagestamp", 2,
                "type", Integer.parseInt(type), "total", books.size(), "titlebarUrl", ""));
    }

    /**
     * bookstore/getbp?sex=&index=&num= (also bookstore/get): a channel page of the preference (1 boy, 2 girl, 3 publish;
     * else all): one card of three books (category 1, type 1, style 1) per category holding three books or more, its
     * most read first, num cards a page from page index (0 the first); hasNext while categories are left. Each channel
     * (actionId) starts from its own category, the one of that id, and goes on round the others; no actionId starts
     * from the first, and an id no category has gets no cards (the page's empty state).
     */
    Object channel(ReaderServer.Request r) {
        int sex = r.getInt("sex", 0);
        List<JsonObject> cards = new ArrayList<>();
        List<JsonObject> categories = Routes.categories(s, sex >= 1 && sex <= 3 ? sex : 0);
        int channel = r.getInt("actionId", 0), start = channel > 0 ? -1 : 0;
        for (int i = 0; i < categories.size(); i++) if (categories.get(i).get("id").getAsInt() == channel) start = i;
        for (JsonObject c : Routes.rotate(categories, start, start < 0 ? 0 : categories.size())) {
            List<JsonObject> books = Routes.inCategory(s, c.get("id").getAsInt());
            if (books.size() < 3) continue;
            JsonArray elements = new JsonArray();
            for (JsonObject b : books.subList(0, 3)) {
                long id = b.get("id").getAsLong();
                JsonArray img = new JsonArray();
                img.add(Routes.cover(r, id));
                elements.add(obj("id", id, "title", b.get("title"), "author", b.get("author"), "content", b.get("intro"),
                        "category", b.get("category"), "img", img, "qurl", Routes.bookQurl(id)));
            }
            cards.add(obj("id", c.get("id"), "category", 1, "type", 1, "style", 1, "bookType", 1, "title", c.get("name"),
                    "elements", elements));
        }
        int num = Math.max(1, r.getInt("num", 10)), from = Math.min(cards.size(), Math.max(0, r.getInt("index", 0)) * num);
        int to = Math.min(cards.size(), from + num);
        return obj("code", 0, "expireTime", System.currentTimeMillis() + 600_000L, "hasNext", to < cards.size(),
                "dataItemList", Routes.arr(cards.subList(from, to)));
    }

    /**
     * nativepage/comment/square?columnId=: the square of selected book reviews (DiscoveryCommentIndexActivity's
     * CommentSquarePage): the discovery feed's book comment cards; the data set keeps no comment areas, so an area
     * (columnId 1-3) shows the same reviews.
     */
    Object commentSquare(ReaderServer.Request r) {
        JsonObject feed = (JsonObject) s.routes.get("discovery/feed").apply(r);
        JsonArray comments = new JsonArray();
        for (JsonElement e : feed.getAsJsonObject("result").getAsJsonArray("feedList")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 1) comments.add(e);
        }
        return obj("code", 0, "commentList", comments);
    }

    /**
     * android/comment/query?voteId=: the vote (TopicVotePage's "voteInfo": its options with their counts and shares and
     * the user's choice) and no comments yet; code -1 for a vote not in the data set.
     */
    Object voteQuery(ReaderServer.Request r) {
        JsonObject vote = voteInfo(r, r.get("voteId", ""));
        if (vote == null) return obj("code", -1, "msg", "no such vote");
        return obj("code", 0, "data", obj("voteInfo", vote, "all", obj("comment", new JsonArray(), "count", 0, "hasNext", 0)));
    }

    /**
     * android/topic/vote?voteId=&optionIds=: a signed-in user's vote for an option, once (code 1 when the user voted
     * before, -2 for a guest); answers the vote with its counts after it.
     */
    Object vote(ReaderServer.Request r) {
        String id = r.get("voteId", "");
        String user = Routes.user(s, r).get("id").getAsString();
        if (!user.startsWith("uin:")) return obj("code", -2, "msg", "Sign in to vote");
        if (voteInfo(r, id) == null) return obj("code", -1, "msg", "no such vote");
        Map<String, Long> chosen = choices.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        if (chosen.putIfAbsent(user, Long.parseLong(r.get("optionIds", "0"))) != null) return obj("code", 1, "msg", "Voted already");
        return obj("code", 0, "vote", voteInfo(r, id));
    }

    /** The discovery feed's vote cards (type 2): each vote of the data set with its counts and the user's choice. */
    List<JsonObject> voteCards(ReaderServer.Request r) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : votes) {
            JsonObject card = voteInfo(r, e.getAsJsonObject().get("voteId").getAsString());
            card.addProperty("type", 2);
            cards.add(card);
        }
        return cards;
    }

    private JsonObject voteInfo(ReaderServer.Request r, String id) {
        for (JsonElement e : votes) {
            JsonObject vote = e.getAsJsonObject().deepCopy();
            if (!vote.get("voteId").getAsString().equals(id)) continue;
            Map<String, Long> chosen = choices.getOrDefault(id, Collections.emptyMap());
            Long mine = chosen.get(Routes.user(s, r).get("id").getAsString());
            for (JsonElement o : vote.getAsJsonArray("optionList")) {
                JsonObject option = o.getAsJsonObject();
                long optionId = option.get("optionId").getAsLong();
                long count = chosen.values().stream().filter(c -> c == optionId).count();
                option.addProperty("count", count);
                option.addProperty("percent", chosen.isEmpty() ? 0 : 100f * count / chosen.size());
                option.addProperty("chose", mine != null && mine == optionId);
            }
            vote.addProperty("voted", mine != null);
            return vote;
        }
        return null;
    }
}
