package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static server.Routes.arr;
import static server.Routes.obj;

/**
 * What the app asks about its user once the main screen shows: the Huawei sign-in token exchange (HuaweiLoginTask via
 * UserInfoManager), the ad lists per position (GetAdvTask / AdvertisementHandle), the daily sign-in (SignupModel:
 * usersign/sign and usersign/info), the week's read time (QueryReadTimeTask: ReadTimeCard, ReadTime), the ad-free /
 * reward-video check (CheckObtainNumTask via AdvLogicManager), the statistics upload (StatisticsManager
 * UploadStatiticsTask; type 101 records carry read time) and the find tab (NativeBookStoreConfigFindPageFragment,
 * page "FindHomePage", FindHomePageCard's "discoverinfo").
 */
final class UserRoutes {
    /** The reading server's own app and area ids, handed to the client at sign-in. */
    static final int APP_ID = 1;
    static final int AREA_ID = 1;
    static final long FIRST_UIN = 10_000_001L;
    /** Sign-in coins for day 1..7 of the week. */
    static final int[] SIGN_COINS = {10, 10, 20, 20, 30, 30, 50};
    /** Read-time goals of a week, in minutes, and the coins each one gives. */
    static final int[] READ_PERIODS = {30, 60, 120, 300};
    static final int[] READ_AWARDS = {10, 20, 40, 100};
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private final ReaderServer s;
    private final AtomicLong nextUin = new AtomicLong(FIRST_UIN);
    private final Map<String, Long> uinByToken = new ConcurrentHashMap<>();
    /** Operational ads per position, filled from ads.json by AdsRoutes; other positions answer an empty list. */
    final Map<String, List<JsonObject>> ads = new ConcurrentHashMap<>();
    final AtomicLong statRecords = new AtomicLong();
    final AtomicLong statUploads = new AtomicLong();

    UserRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("user-auth/huawei-login", this::huaweiLogin);
        s.routes.put("user-auth/huawei-user", this::huaweiUser);
        s.routes.put("user-auth/logout", this::logout);
        s.routes.put("usertask/receive", this::receiveTaskRewards);
        s.routes.put("usertask/set", this::reportTask);
        s.routes.put("adv/get", this::advList);
        s.routes.put("usersign/sign", this::sign);
        s.routes.put("usersign/info", this::signInfo);
        s.routes.put("readtime/query", this::readTime);
        s.routes.put("freeAd/check/view", this::freeAdCheck);
        s.routes.put("statistic", this::statistics);
        s.routes.put("statistic/common/log", this::statistics);
        s.routes.put("nativepage/FindHomePage", this::findHomePage);
        s.routes.put("nativepage/discover/index", this::findHomePage);
    }

    /** The stand-in's date when a test set one (ReaderServer.setToday), else null: the machine's. */
    static volatile LocalDate day;

    static LocalDate today() {
        return day != null ? day : LocalDate.now(ZoneId.systemDefault());
    }

    static boolean signedIn(JsonObject u) {
        return u.get("id").getAsString().startsWith("uin:");
    }

    // ---------------------------------------------------------------- sign-in token exchange

    /**
     * POST JSON {"token": accessToken} (the token the HMS account stand-in hands): the same token always maps to the
     * same user, a new token to a new user. UserInfoManager stores userId (uin), sessionKey (sent back as
     * "Authorization: ... uin:sessionKey"), autoLoginKey, partnerId, appId and areaId.
     */
    Object huaweiLogin(ReaderServer.Request r) {
        JsonObject in = r.json();
        String token = in.has("token") && !in.get("token").isJsonNull() ? in.get("token").getAsString() : r.get("token", "");
        if (token.isEmpty()) return ReaderServer.error(-1, "token missing");
        long uin = uinByToken.computeIfAbsent(token, t -> nextUin.getAndIncrement());
        JsonObject u = s.users.computeIfAbsent("uin:" + uin, k -> obj("id", k, "created", System.currentTimeMillis(), "balance", 0));
        String sessionKey = UUID.randomUUID().toString().replace("-", "");
        // each sign-in opens a session of its own (as on two devices); the earlier ones stay valid until revoked
        synchronized (u) {
            if (!u.has("sessionKeys")) u.add("sessionKeys", new JsonArray());
            u.getAsJsonArray("sessionKeys").add(sessionKey);
        }
        if (!u.has("autoLoginKey")) u.addProperty("autoLoginKey", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("token", token);
        u.addProperty("lastLogin", System.currentTimeMillis());
        int logins = Routes.next(u, "logins") + 1;
        return obj("code", 0, "msg", "ok", "userId", String.valueOf(uin), "partnerId", "hw" + uin, "sessionKey", sessionKey,
                "autoLoginKey", u.get("autoLoginKey"), "appId", APP_ID, "areaId", AREA_ID,
                "newUser", logins == 1, "nickname", "Reader " + uin);
    }

    /** POST {"token"} (HuaweiUserInfoTask): the signed-in user of that account token, or -1 for a token never signed in. */
    Object huaweiUser(ReaderServer.Request r) {
        JsonObject in = r.json();
        String token = in.has("token") && !in.get("token").isJsonNull() ? in.get("token").getAsString() : "";
        Long uin = uinByToken.get(token);
        if (uin == null) return ReaderServer.error(-1, "unknown token");
        return obj("code", 0, "userId", String.valueOf(uin), "partnerId", "hw" + uin, "nickname", "Reader " + uin);
    }

    /**
     * (statistic/)user-auth/logout?appId=&areaId=&sessionKey=&autoLoginKey= (YWRevokeTokenTask): revokes that
     * session and the user's auto-login key when both match; -1 when no user holds them.
     */
    Object logout(ReaderServer.Request r) {
        String sessionKey = r.get("sessionKey", ""), autoLoginKey = r.get("autoLoginKey", "");
        for (JsonObject u : s.users.values()) {
            if (Routes.hasSession(u, sessionKey) && u.has("autoLoginKey") && u.get("autoLoginKey").getAsString().equals(autoLoginKey)) {
                synchronized (u) {
                    u.getAsJsonArray("sessionKeys").remove(new com.google.gson.JsonPrimitive(sessionKey));
                }
                u.remove("autoLoginKey");
                return obj("code", 0, "msg", "ok");
            }
        }
        return ReaderServer.error(-1, "no such session");
    }

    /** Minutes read today (the statistics' read time). */
    static long minutesReadToday(JsonObject u) {
        String date = today().format(DAY);
        JsonObject read = u.has("readMs") ? u.getAsJsonObject("readMs") : new JsonObject();
        return read.has(date) ? read.get(date).getAsLong() / 60_000L : 0;
    }

    /**
     * usertask/receive (UserTaskGetRewardTask): the coins of today's reading task cycles reached and not received
     * yet (the cycles of AccountRoutes' usertask) go to the user's balance and are marked received.
     */
    Object receiveTaskRewards(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String date = today().format(DAY);
        long minutes = minutesReadToday(u);
        int coins = 0;
        for (int i = 0; i < READ_PERIODS.length; i++) {
            if (minutes >= READ_PERIODS[i] && !u.has("taskReceived_" + date + "_" + i)) {
                u.addProperty("taskReceived_" + date + "_" + i, true);
                coins += READ_AWARDS[i];
            }
        }
        u.addProperty("balance", (u.has("balance") ? u.get("balance").getAsInt() : 0) + coins);
        return obj("code", 0, "coins", coins, "balance", u.get("balance"));
    }

    /** POST usertask/set {type, progress, sign} (UserTaskReportReadingTask): a reading goal (ms) is taken when read. */
    Object reportTask(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonObject in = r.json();
        long progress = in.has("progress") ? in.get("progress").getAsLong() : 0;
        if (!in.has("type") || in.get("type").getAsInt() != 1) return ReaderServer.error(-1, "unknown task type");
        if (minutesReadToday(u) * 60_000L < progress) return ReaderServer.error(-2, "goal not read yet");
        return obj("code", 0, "progress", progress);
    }

    // ---------------------------------------------------------------- ads

    /**
     * POST form type=pos:version,pos:version,...: one object {version, advs} per asked position (each once). The
     * version is that of the server's list for the position (the operational ads of ads.json).
     */
    Object advList(ReaderServer.Request r) {
        JsonObject out = new JsonObject();
        for (String part : r.get("type", "").split(",")) {
            int colon = part.indexOf(':');
            String pos = (colon < 0 ? part : part.substring(0, colon)).trim();
            if (pos.isEmpty() || out.has(pos)) continue;
            List<JsonObject> list = ads.getOrDefault(pos, List.of());
            StringBuilder version = new StringBuilder(String.valueOf(list.size()));
            for (JsonObject ad : list) version.append('-').append(ad.has("advId") ? ad.get("advId").getAsString() : "");
            out.add(pos, obj("version", version.toString(), "advs", arr(list)));
        }
        return out;
    }

    /**
     * freeAd/check/view?bookPositionId=: whether the user may still watch a reward video at that position for an
     * ad-free reward ("result"), and the week's sign-in task. No position has ads, so nobody is entitled.
     */
    Object freeAdCheck(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String pos = r.get("bookPositionId", "0");
        int limit = ads.getOrDefault(pos, List.of()).size();
        String key = "adViews_" + pos + "_" + today().format(DAY);
        int viewed = u.has(key) ? u.get(key).getAsInt() : 0;
        int left = Math.max(0, limit - viewed);
        boolean adFree = u.has("adFreeUntil") && u.get("adFreeUntil").getAsLong() > System.currentTimeMillis();
        int signedThisWeek = 0;
        for (int day = 1; day <= 7; day++) if (signedOn(u, weekDay(day))) signedThisWeek++;
        boolean weekDone = signedThisWeek == 7;
        return obj("code", 0, "result", left > 0 && !adFree, "leftTimes", left, "viewed", viewed, "limit", limit,
                "adFree", adFree, "weekTask", obj("finished", weekDone, "signDays", signedThisWeek,
                        "txt", weekDone ? "All 7 days signed this week" : "Signed " + signedThisWeek + " of 7 days this week"));
    }

    // ---------------------------------------------------------------- daily sign-in

    /** The date of day 1..7 (Monday first) of this week. */
    static LocalDate weekDay(int day) {
        return today().with(DayOfWeek.MONDAY).plusDays(day - 1);
    }

    static int todayIndex() {
        return today().getDayOfWeek().getValue();
    }

    private static JsonObject signs(JsonObject u) {
        if (!u.has("signs")) u.add("signs", new JsonObject());
        return u.getAsJsonObject("signs");
    }

    /** Signed days by date: "normal" or "makeup". */
    private static boolean signedOn(JsonObject u, LocalDate date) {
        return u.has("signs") && u.getAsJsonObject("signs").has(date.format(DAY));
    }

    /** Days signed in a row up to today (or up to yesterday while today is not signed yet). */
    private static int continuedDays(JsonObject u) {
        LocalDate d = today();
        if (!signedOn(u, d)) d = d.minusDays(1);
        int n = 0;
        while (signedOn(u, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /**
     * SignupModel.parseSignItem fields of day 1..7 of this week as the user stands. The prize is named by its kind as the
     * app's sign strings name it (the coins are SignStrings.signSuccessText's kind), its amount in count.
     */
    private JsonObject signItem(JsonObject u, int day, int itemType) {
        int today = todayIndex();
        LocalDate date = weekDay(day);
        JsonElement how = signs(u).get(date.format(DAY));
        int state;
        if (how != null) state = "makeup".equals(how.getAsString()) ? 4 : 2;
        else if (day < today) state = 3;
        else if (day == today) state = 1;
        else state = 0;
        int coins = SIGN_COINS[day - 1];
        return obj("day", day, "state", state, "itemType", itemType, "prize", "Points", "count", coins,
                "listenBookAward", 0, "awardType", 0, "awardBid", "", "awardBookName", "", "cover", "", "bid", 0,
                "extInfo", date.toString(), "needAddress", false);
    }

    /** usersign/info: the week's sign-in state (SignupModel.parseSignInfo). */
    Object signInfo(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        if (!signedIn(u)) return ReaderServer.error(-4, "sign in first");
        JsonArray items = new JsonArray();
        int weekTotal = 0;
        for (int day = 1; day <= 7; day++) {
            items.add(signItem(u, day, 0));
            if (signedOn(u, weekDay(day))) weekTotal++;
        }
        return obj("code", 0, "items", items, "currentDay", todayIndex(), "continueDays", continuedDays(u),
                "time", System.currentTimeMillis(), "signed", signedOn(u, today()),
                "weekTotal", weekTotal, "newUser", signs(u).size() == 0, "monthState", 0);
    }

    /**
     * usersign/sign, JSON {"flag":0,"from":n} signs today; {"flag":1,"days":[..]} makes up missed days of this week
     * (1 = Monday), each one missed before today. Coins go to the user's balance. Signing today answers the week's days (by day, as the shelf's
     * presenter reads them), a make-up the days made up. Signing again the same day answers code 0 with no items (the
     * app then asks the week's state), never -2, on which the app would sign again at once.
     */
    Object sign(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        if (!signedIn(u)) return ReaderServer.error(-4, "sign in first");
        JsonObject in = r.json();
        int flag = in.has("flag") ? in.get("flag").getAsInt() : r.getInt("flag", 0);
        JsonArray items = new JsonArray();
        List<Integer> positions = new ArrayList<>();
        int coins = 0;
        if (flag == 1) {
            Set<Integer> asked = new LinkedHashSet<>();
            if (in.has("days") && in.get("days").isJsonArray()) for (JsonElement e : in.getAsJsonArray("days")) asked.add(e.getAsInt());
            for (int day : asked) {
                if (day < 1 || day >= todayIndex() || signedOn(u, weekDay(day))) continue;
                signs(u).addProperty(weekDay(day).format(DAY), "makeup");
                positions.add(day);
                coins += SIGN_COINS[day - 1];
                items.add(signItem(u, day, 1));
            }
            if (positions.isEmpty()) return obj("code", -3, "msg", "none of the days can be made up");
        } else {
            int day = todayIndex();
            if (!signedOn(u, today())) {
                signs(u).addProperty(today().format(DAY), "normal");
                positions.add(day);
                coins = SIGN_COINS[day - 1];
                // the week's days as they stand after the sign, which the shelf's presenter reads by day
                for (int d = 1; d <= 7; d++) items.add(signItem(u, d, 0));
            }
        }
        u.addProperty("balance", u.get("balance").getAsInt() + coins);
        u.addProperty("signedToday", signedOn(u, today()));
        int continued = continuedDays(u);
        String title = items.size() == 0 ? "Already signed today"
                : (flag == 1 ? "Made up " + positions.size() + " days, +" : "Signed in, +") + coins + " coins";
        return obj("code", 0, "title", title,
                "subtitle", continued + " days in a row", "tip", "Balance " + u.get("balance").getAsInt() + " coins",
                "rule", "Sign in daily; missed days of the week can be made up",
                "buttonText", "OK", "footer", "", "items", items, "positions", arr(positions),
                "bookName", "", "bid", "", "content", "", "date", today().toString(),
                "signed", true, "continueDays", continued);
    }

    // ---------------------------------------------------------------- read time, statistics

    private static JsonObject readMs(JsonObject u) {
        if (!u.has("readMs")) u.add("readMs", new JsonObject());
        return u.getAsJsonObject("readMs");
    }

    static long weekMinutes(JsonObject u) {
        if (!u.has("readMs")) return 0;
        long ms = 0;
        for (int day = 1; day <= 7; day++) {
            JsonElement e = u.getAsJsonObject("readMs").get(weekDay(day).format(DAY));
            if (e != null) ms += e.getAsLong();
        }
        return ms / 60_000L;
    }

    /**
     * readtime/query: this week's read minutes of the user (from the read-time statistics it uploaded), the goals
     * ("period", minutes), their awards (status 1 = reached), minutes to the next goal and the share of users who
     * read less this week ("rankRatio", percent).
     */
    Object readTime(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        long week = weekMinutes(u);
        JsonArray awards = new JsonArray();
        JsonArray periods = new JsonArray();
        for (int p : READ_PERIODS) periods.add(p);
        long remaining = 0;
        for (int i = 0; i < READ_PERIODS.length; i++) {
            boolean reached = week >= READ_PERIODS[i];
            if (!reached && remaining == 0) remaining = READ_PERIODS[i] - week;
            awards.add(obj("id", i + 1, "title", READ_AWARDS[i] + " coins", "count", READ_AWARDS[i], "type", 0, "status", reached ? 1 : 0));
        }
        int others = 0;
        int below = 0;
        for (JsonObject other : s.users.values()) {
            if (other == u || !other.has("readMs")) continue;
            others++;
            if (weekMinutes(other) < week) below++;
        }
        int rankRatio = others == 0 ? (week > 0 ? 100 : 0) : below * 100 / others;
        long todayMs = readMs(u).has(today().format(DAY)) ? readMs(u).get(today().format(DAY)).getAsLong() : 0;
        return obj("code", 0, "period", periods, "award", awards, "remainingTime", remaining,
                "weekMinutes", week, "todayMinutes", todayMs / 60_000L, "rankRatio", rankRatio);
    }

    /**
     * Statistics upload: JSON {"rc":[record...]} (gzipped by the app). Every record is counted; type 101 records
     * ("readTime" ms, "bid") add to the user's read time of today, type 108 records (the player's "audioTime" ms) to
     * its listen time of today.
     */
    Object statistics(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonObject in;
        try {
            in = r.json();
        } catch (RuntimeException e) {
            return ReaderServer.error(-2, "body is not JSON");
        }
        JsonArray rc = in.has("rc") && in.get("rc").isJsonArray() ? in.getAsJsonArray("rc") : new JsonArray();
        long readAdded = 0;
        for (JsonElement e : rc) {
            if (!e.isJsonObject()) continue;
            JsonObject rec = e.getAsJsonObject();
            if (rec.has("type") && rec.get("type").getAsInt() == 108 && rec.has("audioTime")) {
                String day = "listenMs_" + today().format(DAY);
                u.addProperty(day, (u.has(day) ? u.get(day).getAsLong() : 0) + Math.max(0, rec.get("audioTime").getAsLong()));
            }
            if (rec.has("type") && rec.get("type").getAsInt() == 101 && rec.has("readTime")) {
                long ms = Math.max(0, rec.get("readTime").getAsLong());
                readAdded += ms;
                if (rec.has("bid")) {
                    String bidKey = "readMsBook_" + rec.get("bid").getAsString();
                    u.addProperty(bidKey, (u.has(bidKey) ? u.get(bidKey).getAsLong() : 0) + ms);
                }
            }
        }
        if (readAdded > 0) {
            String day = today().format(DAY);
            JsonObject read = readMs(u);
            read.addProperty(day, (read.has(day) ? read.get(day).getAsLong() : 0) + readAdded);
        }
        u.addProperty("statRecords", (u.has("statRecords") ? u.get("statRecords").getAsLong() : 0) + rc.size());
        long total = statRecords.addAndGet(rc.size());
        statUploads.incrementAndGet();
        return obj("code", 0, "accepted", rc.size(), "total", total, "uploads", statUploads.get());
    }

    // ---------------------------------------------------------------- find tab

    /**
     * nativepage/FindHomePage?sex=&page=: the find tab. "discoverinfo" holds FindHomePageCard's entry groups
     * (RankCategoryItem fields icon/title/cmd/extinfo/catinfos/ad): group 0 the book club, group 1 listen zone,
     * categories, ranks, free books and the recommended book; the card opens an entry of cmd "likead" by its ad link.
     * The same object is also the "FindHomePageInfo" card.
     */
    Object findHomePage(ReaderServer.Request r) {
        int sex = Routes.sex(r);
        List<JsonObject> books = Routes.books(s, sex);
        List<JsonObject> audio = Routes.audio(s);
        audio.sort(Comparator.comparingLong((JsonObject a) -> a.get("hot").getAsLong()).reversed());
        JsonArray group0 = new JsonArray();
        long readers = books.stream().mapToLong(b -> b.get("hot").getAsLong()).sum();
        group0.add(entry(r, books, "Book club", "gocarea", books.size() + " books, " + readers + " readers"));
        JsonArray group1 = new JsonArray();
        if (!audio.isEmpty()) {
            group1.add(obj("icon", Routes.cover(r, audio.get(0).get("id").getAsLong()), "title", "Listen zone", "cmd", "golistenarea",
                    "cmdparams", "", "extinfo", obj("type", 1, "desc", audio.size() + " audio books", "icon", "")));
        }
        JsonArray catinfos = new JsonArray();
        for (JsonObject c : Routes.categories(s, sex)) {
            List<JsonObject> in = Routes.inCategory(s, c.get("id").getAsInt());
            catinfos.add(obj("catid", c.get("id"), "catname", c.get("name"),
                    "picurl", in.isEmpty() ? "" : Routes.cover(r, in.get(0).get("id").getAsLong())));
        }
        JsonObject categories = entry(r, books, "Categories", "likead", catinfos.size() + " categories");
        categories.add("catinfos", catinfos);
        categories.add("ad", obj("value", "androidqqreader50://nativepage/Book_Stacks"));
        group1.add(categories);
        if (!books.isEmpty()) {
            JsonObject ranks = entry(r, books, "Ranks", "likead", "Top: " + books.get(0).get("title").getAsString());
            ranks.add("ad", obj("value", "androidqqreader50://nativepage/Rank"));
            group1.add(ranks);
        }
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject b : books) if (b.get("free").getAsBoolean()) free.add(b);
        if (!free.isEmpty()) {
            JsonObject freeBooks = entry(r, free, "Free books", "likead", free.size() + " free books");
            freeBooks.add("ad", obj("value", "androidqqreader50://nativepage/TodayFree"));
            group1.add(freeBooks);
        }
        List<JsonObject> best = new ArrayList<>(books);
        best.sort(Comparator.comparingDouble((JsonObject b) -> b.get("score").getAsDouble()).reversed());
        if (!best.isEmpty()) {
            JsonObject top = best.get(0);
            JsonObject like = entry(r, best, "Recommended", "likead", top.get("title").getAsString() + " · " + top.get("score").getAsString());
            like.add("ad", obj("value", Routes.bookQurl(top.get("id").getAsLong())));
            group1.add(like);
        }
        JsonArray discover = new JsonArray();
        discover.add(group0);
        discover.add(group1);
        JsonObject info = obj("discoverinfo", discover);
        JsonArray cards = new JsonArray();
        cards.add(obj("cardId", "FindHomePageInfo", "type", "FindHomePageCard", "discoverinfo", discover));
        return obj("code", 0, "pagestamp", Math.max(1, r.getInt("page", 1)), "next", false,
                "expireTime", System.currentTimeMillis() + 600_000L, "sex", sex, "discoverinfo", discover,
                "FindHomePageInfo", info, "cards", cards);
    }

    /** One find-tab entry, its icon the cover of the first of books. */
    private JsonObject entry(ReaderServer.Request r, List<JsonObject> books, String title, String cmd, String desc) {
        String icon = books.isEmpty() ? "" : Routes.cover(r, books.get(0).get("id").getAsLong());
        return obj("icon", icon, "title", title, "cmd", cmd, "cmdparams", "", "extinfo", obj("type", 1, "desc", desc, "icon", ""));
    }
}
