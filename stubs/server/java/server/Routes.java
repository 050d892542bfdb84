package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Serves ReaderServer's endpoints: StartRoutes (terms, cloud config, upgrade, rank and red-dot checks, account info)
 * and StoreRoutes (feed, store, find, shelf recommendation, search, book info, covers). This class holds what both
 * share: who is asking, the book JSON shapes the app reads, and the app's jump links.
 */
final class Routes {
    /** The app's own jump links (ServerUrl.QULSCHEME) that cards carry as "qurl". */
    static final String QURL = "unitehnreader://nativepage/";

    private Routes() {
    }

    static void register(ReaderServer s) {
        new StartRoutes(s).register();
        new StoreRoutes(s).register();
        new UserRoutes(s).register();
        BookstoreRoutes bookstore = new BookstoreRoutes(s);
        bookstore.register();
        new SearchRoutes(s).register();
        new ShelfRoutes(s).register();
        new AudioRoutes(s).register();
        new PayRoutes(s).register();
        UserRoutes user = new UserRoutes(s);
        user.register();
        new AdsRoutes(s, user.ads).register();
        SocialRoutes social = new SocialRoutes(s);
        social.votes = bookstore;
        social.register();
        new AccountRoutes(s).register();
        new ReadPageRoutes(s).register();
    }

    /**
     * The in-memory user of a request: the uin of the app's Authorization header ("... uin:key") or of its ywguid and
     * ywkey headers (when the key is the user's session key) when signed in, else the DeviceId header, else one shared guest.
     */
    static JsonObject user(ReaderServer s, ReaderServer.Request r) {
        String id = "guest";
        String auth = header(r, "Authorization");
        if (auth != null && auth.contains(" ") && auth.contains(":")) {
            id = "uin:" + auth.substring(auth.lastIndexOf(' ') + 1, auth.lastIndexOf(':'));
        } else if (signedIn(s, header(r, "ywguid"), header(r, "ywkey"))) {
            id = "uin:" + header(r, "ywguid");
        } else if (header(r, "DeviceId") != null) {
            id = "device:" + header(r, "DeviceId");
        }
        return s.users.computeIfAbsent(id, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", k);
            u.addProperty("created", System.currentTimeMillis());
            u.addProperty("balance", 0);
            return u;
        });
    }

    /** Whether uin and key are a user and a session key that huawei-login handed out (the common headers ywguid, ywkey). */
    static boolean signedIn(ReaderServer s, String uin, String key) {
        JsonObject u = uin == null ? null : s.users.get("uin:" + uin);
        return key != null && u != null && hasSession(u, key);
    }

    /** Whether key is one of the user's session keys (each sign-in's stays valid until revoked). */
    static boolean hasSession(JsonObject u, String key) {
        synchronized (u) {
            return u.has("sessionKeys") && u.getAsJsonArray("sessionKeys").contains(new JsonPrimitive(key));
        }
    }

    static String header(ReaderServer.Request r, String name) {
        if (r.headers == null) return null;
        for (String key : r.headers.keySet()) {
            if (key != null && key.equalsIgnoreCase(name) && !r.headers.get(key).isEmpty()) return r.headers.get(key).get(0);
        }
        return null;
    }

    /** Adds one to a counter of the user and returns the value before. */
    static int next(JsonObject user, String counter) {
        int n = user.has(counter) ? user.get(counter).getAsInt() : 0;
        user.addProperty(counter, n + 1);
        return n;
    }

    /** The reader preference of a request: "sex" parameter, else the sex= of the app's X-User-Prefer header. */
    static int sex(ReaderServer.Request r) {
        int sex = r.getInt("sex", -1);
        String prefer = header(r, "X-User-Prefer");
        if (sex < 0 && prefer != null && prefer.contains("sex=")) {
            try {
                sex = Integer.parseInt(prefer.substring(prefer.indexOf("sex=") + 4).replaceAll("[^0-9].*", ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return Math.max(sex, 0);
    }

    /** Books of a preference (1 boy, 2 girl, 3 publish; 0 all), most read first. */
    static List<JsonObject> books(ReaderServer s, int sex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.books()) {
            if (sex < 1 || sex > 3 || b.get("sex").getAsInt() == sex) out.add(b);
        }
        out.sort(Comparator.comparingLong((JsonObject b) -> b.get("hot").getAsLong()).reversed());
        return out;
    }

    static List<JsonObject> categories(ReaderServer s, int sex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (sex < 1 || sex > 3 || c.get("sex").getAsInt() == sex) out.add(c);
        }
        return out;
    }

    static List<JsonObject> inCategory(ReaderServer s, int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books(s, 0)) if (b.get("categoryId").getAsInt() == categoryId) out.add(b);
        return out;
    }

    static List<JsonObject> audio(ReaderServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("audio")) out.add(e.getAsJsonObject());
        return out;
    }

    /** Items from offset on, wrapping round, at most count of them. */
    static <T> List<T> rotate(List<T> items, int offset, int count) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < Math.min(count, items.size()); i++) out.add(items.get(Math.floorMod(offset + i, items.size())));
        return out;
    }

    static String cover(ReaderServer.Request r, long id) {
        String host = header(r, "Host");
        return "https://" + (host == null ? "127.0.0.1" : host) + "/cover/" + id + ".png";
    }

    static String bookQurl(long id) {
        return QURL + "book/detail?bid=" + id;
    }

    static String audioQurl(long id) {
        return QURL + "audiobook/detail?mediaBookId=" + id;
    }

    /** Categories open through DispatchCenter's own scheme (WXSCHEME50), tag Book_Classify_Detail. */
    static String categoryQurl(JsonObject category) {
        return "androidqqreader50://nativepage/Book_Classify_Detail?actionId=" + category.get("id").getAsInt() + "&actionTag=" + category.get("name").getAsString();
    }

    static int chapters(JsonObject book) {
        return book.getAsJsonArray("chapters").size();
    }

    /** The BookBean shape (bookstore item) of a book. */
    static JsonObject bookBean(JsonObject b) {
        return obj("bid", b.get("id"), "title", b.get("title"), "author", b.get("author"), "intro", b.get("intro"),
                "cpushName", b.get("author").getAsString() + " · " + b.get("category").getAsString(),
                "price", b.get("price"), "unitprice", b.get("price"), "totalWords", b.get("words"),
                "lastChapter", chapters(b), "free", b.get("free").getAsBoolean() ? 1 : 0,
                "finished", b.get("finished").getAsBoolean() ? 1 : 0, "categoryName", b.get("category"),
                "catel2name", b.get("category"), "bookScore", b.get("score"), "form", 0);
    }

    /** A JSON object from name/value pairs; values may be JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.add((String) pairs[i], json(pairs[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    /** The user's count of a kind of coupon ("bookTicket", "listenTicket"), 0 when none was given. */
    static int count(JsonObject user, String kind) {
        return user.has(kind) ? user.get(kind).getAsInt() : 0;
    }

    /**
     * Sells the chapters to the user for price coins: refused (-3, with the price) when the client's price differs
     * and (-6) when the balance and the coupons of the kinds given do not cover it; else those coupons are taken first,
     * one coin each (as the buy dialogs count them into the balance), then the coins, and the chapters join bought.
     */
    static JsonObject sell(JsonObject user, ReaderServer.Request r, List<Integer> buy, int price, JsonArray bought, String... coupons) {
        synchronized (user) {
            int balance = user.get("balance").getAsInt();
            int held = 0;
            for (String kind : coupons) held += count(user, kind);
            if (r.getInt("clientCost", -1) != price) return obj("code", -3, "msg", "The price is now " + price + " coins", "realCost", price);
            if (balance + held < price) return obj("code", -6, "msg", "Not enough coins: " + price + " needed, " + balance + " left");
            int left = price;
            for (String kind : coupons) {
                int taken = Math.min(left, count(user, kind));
                user.addProperty(kind, count(user, kind) - taken);
                left -= taken;
            }
            user.addProperty("balance", balance - left);
            for (int cid : buy) bought.add(cid);
            return obj("code", 0, "msg", "", "cids", arr(buy), "realCost", price, "balance", balance - left);
        }
    }
}
