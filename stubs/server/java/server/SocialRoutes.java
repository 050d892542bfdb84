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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Routes.arr;
import static server.Routes.bookBean;
import static server.Routes.obj;

/**
 * The social part's endpoints, computed from stubs/server/data/social.json and the catalogue: the plug-in list
 * (PluginListTask "plugin/list", answered in full unless the client already holds the server's serial number); the
 * discovery feed (DiscoveryDataTask "discovery/feed": activity banner and book comment cards) and comment likes
 * (ParaiseTask "nativepage/comment/agree"); a topic's selected comments ("nativepage/comment/selected?topicid=");
 * the activity web pages ("h5/activity.html?id="); the discovery page's red
 * dots (DiscoveryReddotTask "discovery/reddot"); the category page that a category link opens through DispatchCenter
 * (the store's two-level screen, page "classify": "nativepage/classify?action=classify&actionId="); the skin list
 * (SkinListNetTask "skin/list?version=") and buying a skin with coins (SkinBuyByIdNetTask "nativepage/theme/pay?id="); the
 * download address of a skin or a font (PluginDownloadTask "plugin/load"), the skin's resource zip ("skin/res.zip?id=")
 * and the font's or voice's file ("plugin/font?pid=").
 */
final class SocialRoutes {
    private final ReaderServer s;
    final JsonObject data;
    /** The topic votes, whose cards the discovery feed shows (null for the start's own use of the data). */
    BookstoreRoutes votes;
    /** Likes per comment id, and the comments each user liked. */
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    /** Plug-in files by plug-in id, made once so that their checksums stay the same. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The user each skin download key was handed to (plugin/load). */
    private final Map<String, JsonObject> downloadKeys = new ConcurrentHashMap<>();

    SocialRoutes(ReaderServer s) {
        this.s = s;
        try (InputStream in = SocialRoutes.class.getResourceAsStream("/data/social.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        s.routes.put("plugin/list", this::pluginList);
        s.routes.put("discovery/feed", this::discoveryFeed);
        s.routes.put("nativepage/comment/agree", this::agree);
        s.routes.put("nativepage/comment/selected", this::selectedComments);
        s.routes.put("nativepage/comment/chapter", this::commentDetail);
        s.routes.put("h5/activity.html", this::activityPage);
        s.routes.put("discovery/reddot", this::discoveryRedDots);
        s.routes.put("nativepage/classify", this::classify);
        s.routes.put("skin/list", this::skinList);
        s.routes.put("nativepage/theme/pay", this::buySkin);
        s.routes.put("plugin/load", this::pluginLoad);
        s.routes.put("skin/res.zip", this::skinZip);
        s.routes.put("plugin/font", this::fontDownload);
        s.routes.put("plugin/img", this::pluginImage);
        registerPages();
    }

    /**
     * The web pages the app opens, each computed for the asking user (the app's own headers name it, as for the other
     * routes): the splash, the account and wallet ("account.html?from="), the level ("grow.html"), the day's tasks
     * ("todaytask.html"), the free books ("saveMoney.html"), sign-in and read time ("signReadTime.html"), the activity
     * zone's tabs ("activity.html?pos=": 103090 all activities newest first, 103091 those for new readers), the
     * agreements (OOBE "h5/oobe/privacy_|terms_<lang>_<country>.html" and "legal/privacy-statement.html|terms.html"),
     * the message list ("nativepage/message/get?type=": 1 notices, 2 interactions), the help ("h5/helpIndex.html"), the
     * VIP rights ("h5/vipRights.html"), the open-source notices ("h5/openSource.html"), the user's coupons
     * ("couponList.html?type=") and the activity banners' images ("h5/activity.png?id="). A page of the user's own
     * things asked without a session asks the app for its user (userPage).
     */
    void registerPages() {
        s.routes.put("h5/splash.html", this::splashPage);
        s.routes.put("account.html", this::accountPage);
        s.routes.put("grow.html", this::growPage);
        s.routes.put("todaytask.html", this::todayTaskPage);
        s.routes.put("saveMoney.html", this::saveMoneyPage);
        s.routes.put("signReadTime.html", this::signReadTimePage);
        s.routes.put("activity.html", this::activityPage);
        s.routes.put("h5/oobe/", this::agreementPage);
        s.routes.put("legal/privacy-statement.html", this::agreementPage);
        s.routes.put("legal/terms.html", this::agreementPage);
        s.routes.put("nativepage/message/get", this::messages);
        s.routes.put("myPurchase.html", this::purchasePage);
        s.routes.put("h5/helpIndex.html", this::helpPage);
        s.routes.put("h5/vipRights.html", this::vipRightsPage);
        s.routes.put("h5/openSource.html", this::openSourcePage);
        s.routes.put("couponList.html", this::couponPage);
        s.routes.put("h5/activity.png", this::activityImage);
    }

    /** h5/helpIndex.html: the questions and answers of the data set, each under its id (the page's "#/detail?que="). */
    Object helpPage(ReaderServer.Request r) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject();
            b.append("<h2 id=\"").append(h.get("id").getAsString()).append("\">").append(h.get("q").getAsString())
                    .append("</h2><p>").append(h.get("a").getAsString()).append("</p>");
        }
        return page("Help", b.toString());
    }

    /** h5/vipRights.html: the user's VIP state (its end day) and what the VIP gives: the catalogue's VIP books free, no ads. */
    Object vipRightsPage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        long vipBooks = s.books().stream().filter(b -> b.get("vip").getAsBoolean()).count();
        String state = PayRoutes.isVip(u) ? "Your VIP lasts to " + java.time.Instant.ofEpochMilli(u.get("vipEnd").getAsLong())
                .atZone(java.time.ZoneOffset.UTC).toLocalDate() : "You are not a VIP member";
        return userPage(u, "VIP rights", "<p>" + state + "</p><ul><li>Read " + vipBooks + " VIP books free</li><li>No ads</li></ul>");
    }

    /** h5/openSource.html: the open-source libraries of the data set with their licences. */
    Object openSourcePage(ReaderServer.Request r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : data.getAsJsonArray("openSource")) {
            JsonObject l = e.getAsJsonObject();
            b.append("<li>").append(l.get("name").getAsString()).append(": ").append(l.get("licence").getAsString()).append("</li>");
        }
        return page("Open source licences", b + "</ul>");
    }

    /**
     * couponList.html?type=: the user's coupons, type 1 those at hand (the newcomer's gift once received, the book coupons
     * today's reading reached), 2 the expired and 4 the vouchers, of which no user has any here.
     */
    Object couponPage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        StringBuilder b = new StringBuilder("<ul>");
        if (r.getInt("type", 1) == 1) {
            if (u.has("newcomerGift")) b.append("<li>Newcomer's gift: ").append(NEWCOMER_COUPONS).append(" book coupons</li>");
            String today = UserRoutes.today().format(UserRoutes.DAY);
            long readMs = u.has("readDayDate") && today.equals(u.get("readDayDate").getAsString()) ? u.get("readDayMs").getAsLong() : 0;
            for (int i = 0; i < ReadPageRoutes.READ_DAY_MINUTES.length; i++) {
                if (readMs < ReadPageRoutes.READ_DAY_MINUTES[i] * 60_000L) continue;
                b.append("<li>Read ").append(ReadPageRoutes.READ_DAY_MINUTES[i]).append(" min today: ")
                        .append(ReadPageRoutes.READ_DAY_COUNTS[i]).append(" book coupons</li>");
            }
        }
        String list = b + "</ul>";
        return userPage(u, "My coupons", list.equals("<ul></ul>") ? "<p>No coupons</p>" : list);
    }

    /** The book coupons of the newcomer's gift (payingGuide/userGift/810), as the gift's dialog tells them. */
    static final int NEWCOMER_COUPONS = 500;
    /** The days the newcomer's coupons stay valid. */
    static final int NEWCOMER_DAYS = 7;

    /** h5/activity.png?id=: an activity's banner, its title drawn on a colour worked out from its id. */
    Object activityImage(ReaderServer.Request r) {
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() != r.getInt("id", -1)) continue;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(480, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.getHSBColor(a.get("id").getAsInt() * 0.618034f % 1f, 0.45f, 0.9f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(java.awt.Color.BLACK);
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 28));
            g.drawString(a.get("title").getAsString(), 16, 90);
            g.dispose();
            return png(img);
        }
        return ReaderServer.error(-404, "no such activity");
    }

    /** An image as PNG bytes. */
    static byte[] png(java.awt.image.BufferedImage img) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return out.toByteArray();
    }

    /** The books a user bought whole ("bought") or some chapters of ("chapters": book id to its chapters). */
    static int boughtBooks(JsonObject u) {
        int n = u.has("bought") ? u.getAsJsonArray("bought").size() : 0;
        if (u.has("chapters")) {
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("chapters").entrySet()) {
                if (e.getValue().getAsJsonArray().size() > 0) n++;
            }
        }
        return n;
    }

    /** myPurchase.html?rid=: the purchase records, rid 0 the books bought by chapter (with their count), 1 those bought whole. */
    Object purchasePage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        boolean byChapter = r.getInt("rid", 0) == 0;
        StringBuilder b = new StringBuilder("<ul>");
        if (byChapter && u.has("chapters")) {
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("chapters").entrySet()) {
                if (e.getValue().getAsJsonArray().size() == 0) continue;
                b.append("<li>").append(bookTitle(e.getKey())).append(": ").append(e.getValue().getAsJsonArray().size())
                        .append(" chapter(s)</li>");
            }
        } else if (!byChapter && u.has("bought")) {
            for (JsonElement e : u.getAsJsonArray("bought")) b.append("<li>").append(bookTitle(e.getAsString())).append("</li>");
        }
        return userPage(u, byChapter ? "Bought by chapter" : "Bought by book", b + "</ul>");
    }

    private String bookTitle(String id) {
        JsonObject book = s.book(Long.parseLong(id));
        return book == null ? id : book.get("title").getAsString();
    }

    static byte[] page(String title, String body) {
        return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** h5/splash.html: the newest activity. */
    Object splashPage(ReaderServer.Request r) {
        JsonObject newest = null;
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (newest == null || a.get("published").getAsLong() > newest.get("published").getAsLong()) newest = a;
        }
        return page(newest.get("title").getAsString(), "<p>" + newest.get("text").getAsString() + "</p>");
    }

    /**
     * account.html?from=: the user's coins, tickets and bought books (from=balance|bookCoin opens on the coins). The web
     * view sends no session, so a page asked without one asks the app for its user (the bridge's JSUser.getUserInfo,
     * whose uid and ywkey come base64-coded) and loads itself again with them (&uid=&ywkey=).
     */
    Object accountPage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        int bought = boughtBooks(u);
        return page(UserRoutes.signedIn(u) ? "My account" : "Guest account", "<p id=\"balance\">Book coins: "
                + u.get("balance").getAsInt() + "</p><p>Reading tickets: " + ReadPageRoutes.tickets(u)
                + "</p><p>Books bought: " + bought + "</p>" + (UserRoutes.signedIn(u) ? "" : ASK_USER));
    }

    /** The page's script that asks the app for its user and loads the page again with the user's uid and ywkey. */
    static final String ASK_USER = "<script>function onUser(info) { var j = JSON.parse(info); if (j.isLogin) {"
            + " location.replace(location.href + (location.search ? '&' : '?') + 'uid=' + encodeURIComponent(j.user.uid)"
            + " + '&ywkey=' + encodeURIComponent(j.user.ywkey)); } }"
            + " location.href = 'jsbridge://JSUser/getUserInfo?onUser';</script>";

    /** A page of the user's own things: asked without a session, it asks the app for its user, as the account page. */
    static byte[] userPage(JsonObject u, String title, String body) {
        return page(title, body + (UserRoutes.signedIn(u) ? "" : ASK_USER));
    }

    /** The request's user, or the signed-in user its page got from the app (uid and ywkey base64-coded, a session of that user). */
    JsonObject pageUser(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        if (UserRoutes.signedIn(u) || r.get("uid", "").isEmpty()) return u;
        java.util.Base64.Decoder b64 = java.util.Base64.getDecoder();
        String uin = new String(b64.decode(r.get("uid", "")), StandardCharsets.UTF_8);
        String key = new String(b64.decode(r.get("ywkey", "")), StandardCharsets.UTF_8);
        return Routes.signedIn(s, uin, key) ? s.users.get("uin:" + uin) : u;
    }

    /** grow.html: the user's level, one for each day since the account was made, ten at most. */
    Object growPage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        int days = (int) ((System.currentTimeMillis() - u.get("created").getAsLong()) / 86400000L) + 1;
        return userPage(u, "Level " + Math.min(10, days), "<p>Reader for " + days + " day(s)</p>");
    }

    /** todaytask.html: today's reading goals, the minutes read today and the coins each goal earns. */
    Object todayTaskPage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        String date = UserRoutes.today().format(UserRoutes.DAY);
        long minutes = u.has("readMs") && u.getAsJsonObject("readMs").has(date)
                ? u.getAsJsonObject("readMs").get(date).getAsLong() / 60_000L : 0;
        StringBuilder b = new StringBuilder("<p>Read today: " + minutes + " min</p><ul>");
        for (int i = 0; i < UserRoutes.READ_PERIODS.length; i++) {
            b.append("<li>Read ").append(UserRoutes.READ_PERIODS[i]).append(" min: ").append(UserRoutes.READ_AWARDS[i])
                    .append(" coins").append(minutes >= UserRoutes.READ_PERIODS[i] ? " (done)" : "").append("</li>");
        }
        return userPage(u, "Daily tasks", b + "</ul>");
    }

    /** saveMoney.html: the catalogue's free books for the user's reading preference, most read first. */
    Object saveMoneyPage(ReaderServer.Request r) {
        StringBuilder b = new StringBuilder("<ul>");
        List<JsonObject> books = new ArrayList<>(Routes.books(s, Routes.sex(r)));
        books.sort(java.util.Comparator.comparingLong((JsonObject x) -> x.get("hot").getAsLong()).reversed());
        for (JsonObject book : books) {
            if (book.get("free").getAsBoolean()) b.append("<li>").append(book.get("title").getAsString()).append("</li>");
        }
        return page("Free books", b + "</ul>");
    }

    /** signReadTime.html: the days the user signed in, this week's days with their sign-in coins, and its read minutes. */
    Object signReadTimePage(ReaderServer.Request r) {
        JsonObject u = pageUser(r);
        JsonObject signs = u.has("signs") ? u.getAsJsonObject("signs") : new JsonObject();
        StringBuilder week = new StringBuilder("<ul>");
        for (int day = 1; day <= 7; day++) {
            JsonElement how = signs.get(UserRoutes.weekDay(day).format(UserRoutes.DAY));
            week.append("<li>").append(UserRoutes.weekDay(day).getDayOfWeek()).append(": ").append(UserRoutes.SIGN_COINS[day - 1])
                    .append(" coins").append(how == null ? "" : "makeup".equals(how.getAsString()) ? " (made up)" : " (signed)").append("</li>");
        }
        return userPage(u, "Sign in and read time", "<p>Days signed in: " + signs.size() + "</p>" + week + "</ul><p>Read this week: "
                + UserRoutes.weekMinutes(u) + " min</p>");
    }

    /** h5/oobe/privacy_*|terms_*.html and legal/privacy-statement.html|terms.html: an agreement at its latest version. */
    Object agreementPage(ReaderServer.Request r) {
        boolean privacy = r.path.contains("privacy");
        int version = new StartRoutes(s).agreementVersions.get(privacy ? StartRoutes.PRIVACY_AGREEMENT : StartRoutes.USER_AGREEMENT);
        String region = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("^(privacy|terms)_?|\\.html$", "");
        return page(privacy ? "Privacy statement" : "User agreement", "<p>Version " + version + "</p><p>Region: "
                + r.get("area", region) + "</p>");
    }

    /**
     * nativepage/message/get?type=&opttime=&opttype=&count=: the user's notices (type 1: the welcome at the account's
     * making and each sign-in's coins) or interactions (type 2: none, the stand-in keeps no replies), newest first; going
     * down (opttype 1) only those older than opttime, at most count of them. Each row as the message cards read it (id,
     * type, sub type, time, sender and content).
     */
    Object messages(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        int type = r.getInt("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        if (type == 1) {
            if (u.has("signs")) {
                for (String day : u.getAsJsonObject("signs").keySet()) {
                    long time = java.time.LocalDate.parse(day, UserRoutes.DAY).atStartOfDay(java.time.ZoneId.systemDefault())
                            .toInstant().toEpochMilli();
                    rows.add(message(time, 1, "Signed in", "Sign-in of " + day));
                }
            }
            rows.add(message(u.get("created").getAsLong(), 1, "Welcome", "Your account was made"));
        }
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        long before = Long.parseLong(r.get("opttime", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject m : rows) {
            if (list.size() < r.getInt("count", 20) && (r.getInt("opttype", 0) != 1 || m.get("time").getAsLong() < before)) {
                list.add(m);
            }
        }
        return obj("code", 0, "type", type, "messages", list);
    }

    private static JsonObject message(long time, int type, String sender, String content) {
        return obj("mid", time, "type", type, "subtype", 1, "time", time, "isnew", 0, "content", content,
                "sender", obj("nickname", sender, "icon", ""));
    }

    /**
     * plugin/list, POST {"serialnumber"}: body code 1 when the client's serial number is the server's (its stored list
     * is current), else code 0 with the categories ("pluginCategorys") and the plug-ins ("pluginlist", each under
     * "plugin") and the serial number the client stores.
     */
    Object pluginList(ReaderServer.Request r) {
        String serial = data.get("pluginSerial").getAsString();
        JsonObject req = r.json();
        String held = req.has("serialnumber") ? req.get("serialnumber").getAsString() : r.get("serialnumber", "");
        JsonObject body = new JsonObject();
        if (serial.equals(held)) {
            body.addProperty("code", 1);
            return obj("code", 0, "body", body);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pluginCategories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(obj("cid", c.get("cid"), "cname", c.get("cname"), "cdesc", c.get("cdesc"), "imgUrl", "",
                    "onlist", c.get("onlist")));
        }
        JsonArray plugins = new JsonArray();
        String host = Routes.header(r, "Host");
        String base = "https://" + (host == null ? "127.0.0.1" : host) + "/";
        for (JsonElement e : data.getAsJsonArray("plugins")) {
            JsonObject p = e.getAsJsonObject();
            int price = p.get("price").getAsInt();
            // size and price as the list shows them; img: the plug-in's name drawn (a font's row shows it as its name)
            JsonObject plugin = obj("pid", p.get("pid"), "pversion", p.get("pversion"), "name", p.get("name"),
                    "desc", p.get("desc"), "size", String.format(java.util.Locale.US, "%.1fM", p.get("size").getAsLong() / 1048576.0),
                    "enable", "1", "cid", p.get("cid"), "icon", "", "img", base + "plugin/img?pid=" + p.get("pid").getAsString(),
                    "free", price == 0 ? "0" : "1", "price", price == 0 ? "Free" : price + " coins", "type", p.get("type"),
                    "plugin_latest_version", p.get("pversion"), "plugin_all_version", p.get("pversion"),
                    "pSerialnumber", serial);
            plugins.add(obj("plugin", plugin));
        }
        body.addProperty("code", 0);
        body.addProperty("serialnumber", serial);
        body.add("pluginCategorys", categories);
        body.add("pluginlist", plugins);
        return obj("code", 0, "body", body);
    }

    /**
     * discovery/feed?firstenter=: the activity banner ("activityZoneBanner": title, image, page link) and one book
     * comment card (type 1) per comment of the data set, joined with its book from the catalogue, most read book first,
     * with the topic votes' cards (type 2) after the first.
     */
    Object discoveryFeed(ReaderServer.Request r) {
        String host = Routes.header(r, "Host");
        String base = "https://" + (host == null ? "127.0.0.1" : host) + "/";
        JsonArray banner = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            banner.add(obj("activityTitle", a.get("title"), "activityImg", base + "h5/activity.png?id=" + a.get("id").getAsInt(),
                    "activityUrl", base + "h5/activity.html?id=" + a.get("id").getAsInt(),
                    "activityAdvId", String.valueOf(a.get("id").getAsInt())));
        }
        java.util.List<JsonObject> cards = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject card = commentCard(r, e.getAsJsonObject());
            if (card == null) continue;
            cards.add(card);
        }
        cards.sort(java.util.Comparator.comparingLong((JsonObject c) -> c.get("hot").getAsLong()).reversed());
        if (votes != null) cards.addAll(Math.min(1, cards.size()), votes.voteCards(r));
        JsonArray feed = new JsonArray();
        cards.forEach(feed::add);
        return obj("code", 0, "result", obj("activityZoneBanner", banner, "feedList", feed));
    }

    /** The book comment card (type 1) of a comment of the data set, joined with its book; null for a book not sold. */
    private JsonObject commentCard(ReaderServer.Request r, JsonObject c) {
        JsonObject book = s.book(c.get("bid").getAsLong());
        if (book == null) return null;
        String id = c.get("id").getAsString();
        JsonObject user = obj("uid", "reader-" + c.get("user").getAsString().toLowerCase(java.util.Locale.ROOT),
                "userIcon", "", "userName", c.get("user"), "intro", "");
        JsonObject comment = obj("title", c.get("title"), "content", c.get("content"), "commentid", id,
                "replycount", c.has("replies") ? c.getAsJsonArray("replies").size() : 0, "agree", likes.getOrDefault(id, 0), "agreestatus", -1, "imgurls", new JsonArray(),
                "userInfo", user);
        JsonObject bookInfo = obj("card", "book", "rectype", "hot", "bid", String.valueOf(book.get("id").getAsLong()),
                "title", book.get("title"), "cover", Routes.cover(r, book.get("id").getAsLong()),
                "recreason", book.get("author").getAsString() + " · " + book.get("category").getAsString());
        JsonObject card = obj("type", 1, "commentInfo", comment, "bookInfo", bookInfo);
        card.addProperty("hot", book.get("hot").getAsLong());
        return card;
    }

    /**
     * nativepage/comment/selected?topicid=&ctype=: a topic's selected comments (TopicCommentPage): the topic (id, book,
     * title and words) and the book comment card of each of its comments; code -1 for a topic not in the data set.
     */
    Object selectedComments(ReaderServer.Request r) {
        String id = r.get("topicid", "");
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("id").getAsString().equals(id)) continue;
            JsonArray list = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("comments")) {
                if (!t.getAsJsonArray("comments").contains(c.getAsJsonObject().get("id"))) continue;
                JsonObject card = commentCard(r, c.getAsJsonObject());
                if (card != null) list.add(card);
            }
            return obj("code", 0, "topic", obj("topicid", id, "bid", t.get("bid"), "title", t.get("title"),
                    "intro", t.get("intro")), "commentList", list);
        }
        return obj("code", -1, "msg", "no such topic");
    }

    /**
     * nativepage/comment/chapter?bid=&commentid=&index=&next=: a comment's detail (ChapterCommentPage): the comment and
     * its replies, floor 2 being the first reply, from floor index on, at most next of them, each with its time
     * (createTime, ms); code -1 for a comment not in the data set or not on the book asked for (a link names the
     * comment only).
     */
    Object commentDetail(ReaderServer.Request r) {
        String id = r.get("commentid", "");
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("id").getAsString().equals(id) || !c.get("bid").getAsString().equals(r.get("bid", c.get("bid").getAsString()))) continue;
            JsonArray all = c.has("replies") ? c.getAsJsonArray("replies") : new JsonArray(), replies = new JsonArray();
            int from = Math.max(r.getInt("index", 2) - 2, 0), next = r.getInt("next", 20);
            for (int i = from; i < all.size() && i < from + next; i++) {
                JsonObject reply = all.get(i).getAsJsonObject();
                replies.add(obj("id", id + "-" + (i + 1), "content", reply.get("content"), "star", 0, "createTime", reply.get("time"),
                        "user", obj("id", "reader-" + reply.get("user").getAsString().toLowerCase(java.util.Locale.ROOT), "name", reply.get("user"))));
            }
            JsonObject comment = obj("id", id, "bid", c.get("bid"), "title", c.get("title"), "content", c.get("content"),
                    "agree", likes.getOrDefault(id, 0), "replyCount", all.size(), "star", 0, "createTime", c.get("time"),
                    "user", obj("id", "reader-" + c.get("user").getAsString().toLowerCase(java.util.Locale.ROOT), "name", c.get("user")));
            return obj("code", 0, "comment", comment, "replylist", replies);
        }
        return obj("code", -1, "msg", "no such comment");
    }

    /** nativepage/comment/agree?bid=&commentid=&agree=1: counts one like of a comment of the data set. */
    Object agree(ReaderServer.Request r) {
        String id = r.get("commentid", "");
        for (JsonElement e : data.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                int n = likes.merge(id, 1, Integer::sum);
                return obj("code", 0, "agree", n);
            }
        }
        return obj("code", -1, "msg", "no such comment");
    }

    /** h5/activity.html?id=: the page of one activity of the banner; activity.html?pos=: an activity zone tab. */
    Object activityPage(ReaderServer.Request r) {
        if (r.params.containsKey("pos")) return activityTab(r.getInt("pos", 0));
        int id = r.getInt("id", -1);
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                return ("<html><head><title>" + a.get("title").getAsString() + "</title></head><body><h1>"
                        + a.get("title").getAsString() + "</h1><p>" + a.get("text").getAsString() + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        return ReaderServer.error(-404, "no such activity");
    }

    /** An activity zone tab: 103090 all activities, 103091 those for new readers (data "newcomer"), newest first. */
    private Object activityTab(int pos) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (pos != 103091 || a.has("newcomer") && a.get("newcomer").getAsBoolean()) list.add(a);
        }
        list.sort(java.util.Comparator.comparingLong((JsonObject a) -> a.get("published").getAsLong()).reversed());
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject a : list) b.append("<li>").append(a.get("title").getAsString()).append("</li>");
        return page(pos == 103091 ? "For new readers" : "Newest activities", b + "</ul>");
    }

    /**
     * discovery/reddot, POST {"param": [{"type", "lastTime"}]} (times in seconds): ACTIVITYZONE is new when an activity
     * was published after the client's time (count = how many), TODAYMISSION when the client's time is before today.
     */
    Object discoveryRedDots(ReaderServer.Request r) {
        JsonArray out = new JsonArray();
        JsonObject req = r.json();
        if (req.has("param")) {
            long startOfDay = java.time.LocalDate.now(java.time.ZoneId.systemDefault())
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            for (JsonElement e : req.getAsJsonArray("param")) {
                JsonObject p = e.getAsJsonObject();
                String type = p.get("type").getAsString();
                long last;
                try {
                    last = Long.parseLong(p.get("lastTime").getAsString());
                } catch (RuntimeException ex) {
                    last = 0;
                }
                int count = 0;
                long newest = last;
                if ("ACTIVITYZONE".equals(type)) {
                    for (JsonElement a : data.getAsJsonArray("activities")) {
                        long published = a.getAsJsonObject().get("published").getAsLong();
                        if (published > last) count++;
                        newest = Math.max(newest, published);
                    }
                } else if ("TODAYMISSION".equals(type)) {
                    count = last < startOfDay ? 1 : 0;
                    newest = Math.max(last, startOfDay);
                }
                out.add(obj("type", type, "count", String.valueOf(count), "lastTime", String.valueOf(newest),
                        "updateOrNot", count > 0 ? "1" : "0"));
            }
        }
        return obj("code", 0, "body", out);
    }

    /**
     * nativepage/classify?actionId=: the page of one category, as the store's card pages give it: the category's card
     * with its name, how many books it holds and all its books; no card for an unknown category.
     */
    Object classify(ReaderServer.Request r) {
        JsonArray cards = new JsonArray();
        int id = r.getInt("actionId", -1);
        for (JsonObject c : Routes.categories(s, 0)) {
            if (c.get("id").getAsInt() != id) continue;
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject b : Routes.inCategory(s, id)) books.add(bookBean(b));
            cards.add(obj("cardId", "category_" + id, "type", "category", "id", id, "name", c.get("name"),
                    "actionId", id, "categoryName", c.get("name"), "bookCount", books.size(), "books", arr(books)));
        }
        return obj("code", 0, "pagestamp", 1, "next", false, "expireTime", System.currentTimeMillis() + 600_000L, "cards", cards);
    }

    /**
     * skin/list?version=: the skins of the data set with the list's version; "free" is "4" for a free skin, "5" for one
     * sold for coins, "enable" "1" when the asking user may use it (free or bought).
     */
    Object skinList(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("skins")) {
            JsonObject k = e.getAsJsonObject();
            int price = k.get("price").getAsInt();
            boolean usable = price == 0 || boughtSkin(u, k.get("id").getAsString());
            list.add(obj("id", k.get("id").getAsString(), "name", k.get("name"), "version", k.get("version"),
                    "desc", k.get("desc"), "size", k.get("size").getAsString(), "enable", usable ? "1" : "0", "icon", "",
                    "img", "", "free", price == 0 ? "4" : "5", "price", String.valueOf(price), "color", k.get("color"),
                    "plugin_latest_version", k.get("version"), "plugin_all_version", k.get("version")));
        }
        return obj("code", 0, "list_version", data.get("skinListVersion"), "list", list);
    }

    private static boolean boughtSkin(JsonObject u, String id) {
        return u.has("skins") && u.getAsJsonArray("skins").contains(new com.google.gson.JsonPrimitive(id));
    }

    /**
     * nativepage/theme/pay?id=: buys a skin with the signed-in user's coins: code 0 once bought (or already bought), -2
     * when not signed in, 2 when the balance does not cover the price, -1 for an unknown skin.
     */
    Object buySkin(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String id = r.get("id", "");
        for (JsonElement e : data.getAsJsonArray("skins")) {
            JsonObject k = e.getAsJsonObject();
            if (!k.get("id").getAsString().equals(id)) continue;
            if (!UserRoutes.signedIn(u)) return obj("code", -2, "msg", "Please sign in first");
            int price = k.get("price").getAsInt();
            if (price == 0 || boughtSkin(u, id)) return obj("code", 0, "msg", "ok");
            int balance = u.get("balance").getAsInt();
            if (balance < price) return obj("code", 2, "msg", "Not enough coins: " + price + " needed, " + balance + " left");
            u.addProperty("balance", balance - price);
            if (!u.has("skins")) u.add("skins", new JsonArray());
            u.getAsJsonArray("skins").add(id);
            return obj("code", 0, "msg", "ok", "balance", balance - price);
        }
        return obj("code", -1, "msg", "no such skin");
    }

    /** A skin of the data set that the asking user may use (free or bought), else null. */
    private JsonObject usableSkin(ReaderServer.Request r, String id) {
        for (JsonElement e : data.getAsJsonArray("skins")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("id").getAsString().equals(id)
                    && (k.get("price").getAsInt() == 0 || boughtSkin(Routes.user(s, r), id))) return k;
        }
        return null;
    }

    /**
     * plugin/load, POST {"pid", "pversion"}: the download address ("body" "body" "plugin_url") of a skin the asking user
     * may use, or of a font or voice plug-in of the data set with the SHA-256 of its file ("encryption", which the app
     * checks);
     * code -1 for any other plug-in (the data set holds no files for them) or a skin not bought.
     */
    Object pluginLoad(ReaderServer.Request r) {
        JsonObject req = r.json();
        String pid = req.has("pid") ? req.get("pid").getAsString() : r.get("pid", "");
        String host = Routes.header(r, "Host");
        String base = "https://" + (host == null ? "127.0.0.1" : host) + "/";
        if (usableSkin(r, pid) != null) {
            // the download carries no user: its address holds a key naming the user it was handed to
            String key = java.util.UUID.randomUUID().toString().replace("-", "");
            downloadKeys.put(key, Routes.user(s, r));
            return obj("code", 0, "body", obj("body", obj("plugin_url", base + "skin/res.zip?id=" + pid + "&key=" + key,
                    "encryption", "")));
        }
        byte[] font = fontFile(pid);
        if (font == null) return obj("code", -1, "msg", "No download for this plug-in");
        String sha;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(font)) hex.append(String.format("%02x", b));
            sha = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("code", 0, "body", obj("body", obj("plugin_url", base + "plugin/font?pid=" + pid, "encryption", sha)));
    }

    /**
     * The file of a plug-in of the data set, made once: for a font (category 2) the type face of this machine that the
     * data set names for it (its "file", none when the machine lacks it); for a read-aloud voice (category 7) the zip the voice handler unpacks (its voice data and, under so/, the
     * engine library, both stand-ins); null for others.
     */
    private byte[] fontFile(String pid) {
        return files.computeIfAbsent(pid, id -> {
            for (JsonElement e : data.getAsJsonArray("plugins")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("pid").getAsString().equals(id)) continue;
                String text = p.get("name").getAsString() + " " + p.get("pversion").getAsString();
                if (p.get("cid").getAsInt() == 2) return machineFont(p.get("file").getAsString());
                if (p.get("cid").getAsInt() != 7) return null;
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                    for (String name : new String[]{"bd_etts_normal_female.dat", "so/armeabi/libbdtts.so"}) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(name));
                        zip.write(("voice " + text).getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                return out.toByteArray();
            }
            return null;
        });
    }

    /** A type face of this machine by its file name (found under /usr/share/fonts); null when the machine has none. */
    private static byte[] machineFont(String name) {
        try (java.util.stream.Stream<java.nio.file.Path> found = java.nio.file.Files.find(java.nio.file.Paths.get("/usr/share/fonts"), 8,
                (path, attrs) -> path.getFileName().toString().equals(name))) {
            java.util.Optional<java.nio.file.Path> file = found.findFirst();
            return file.isPresent() ? java.nio.file.Files.readAllBytes(file.get()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** plugin/img?pid=: a PNG of the plug-in's name. */
    Object pluginImage(ReaderServer.Request r) {
        for (JsonElement e : data.getAsJsonArray("plugins")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(r.get("pid", ""))) {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 40, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(java.awt.Color.BLACK);
                g.setFont(new java.awt.Font(java.awt.Font.SERIF, java.awt.Font.PLAIN, 24));
                g.drawString(e.getAsJsonObject().get("name").getAsString(), 4, 30);
                g.dispose();
                return png(img);
            }
        }
        return ReaderServer.error(-404, "no such plug-in");
    }

    /** plugin/font?pid=: the file of a font or voice plug-in. */
    Object fontDownload(ReaderServer.Request r) {
        byte[] font = fontFile(r.get("pid", ""));
        return font == null ? ReaderServer.error(-404, "no such font") : font;
    }

    /**
     * skin/res.zip?id=&key=: the skin's resources, a zip of one file naming the skin and its colours; a paid skin's only
     * for the key plugin/load handed to a user who bought it (403 otherwise).
     */
    Object skinZip(ReaderServer.Request r) {
        JsonObject k = null;
        for (JsonElement e : data.getAsJsonArray("skins")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id", ""))) k = e.getAsJsonObject();
        }
        if (k == null) return ReaderServer.error(-404, "no such skin");
        JsonObject holder = downloadKeys.get(r.get("key", ""));
        if (k.get("price").getAsInt() > 0 && (holder == null || !boughtSkin(holder, k.get("id").getAsString()))) {
            return new ReaderServer.Status(403, ReaderServer.error(-403, "skin not bought"));
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("skin.json"));
            zip.write(obj("name", k.get("name"), "color", k.get("color")).toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
