package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Routes.obj;

/**
 * What the app asks at start: agreement sign records and versions (TermsManager), cloud config (CloudConfigManager),
 * the forced-upgrade check (UpgradeHelper), rank and red-dot checks (MainFragmentActivity, RecommendPageReddotHandler,
 * ReddotTaskHandle, SnsHelper, ReadDayManager), the account info of the "me" tab (ProfileInfoManager) and a reader's
 * page (UserCenterTask: the reader's book comments of stubs/server/data/social.json).
 */
final class StartRoutes {
    static final int USER_AGREEMENT = 119;
    static final int PRIVACY_AGREEMENT = 10010;

    private final ReaderServer s;
    private final long started = System.currentTimeMillis();
    /** Latest version of each agreement type; a sign of an older version must be signed again. */
    final Map<Integer, Integer> agreementVersions = new ConcurrentHashMap<>();
    /** The sign records uploaded (as.user.sign), counted for the tests. */
    static final java.util.concurrent.atomic.AtomicInteger agreementSigns = new java.util.concurrent.atomic.AtomicInteger();
    /** Clients below this version are told the update is forced. */
    static volatile String minVersion = "0";

    StartRoutes(ReaderServer s) {
        this.s = s;
        agreementVersions.put(USER_AGREEMENT, 3);
        agreementVersions.put(PRIVACY_AGREEMENT, 5);
    }

    void register() {
        s.routes.put("agreement/sign", this::agreementService);
        s.routes.put("agreement/version", this::agreementVersion);
        s.routes.put("queryClient", this::cloudConfig);
        s.routes.put("common/checkupdate", this::checkUpdate);
        s.routes.put("rank/inventoryCheck", this::rankCheck);
        s.routes.put("activityCheck", this::activityCheck);
        s.routes.put("nativepage/message/red", this::messageRed);
        s.routes.put("report/daycheck", this::readDayCheck);
        s.routes.put("getAcctInfo", this::accountInfo);
        s.routes.put("3g/bookcs", this::userCenter);
    }

    // ---------------------------------------------------------------- agreements

    /** POST form nsp_svc=as.user.query|as.user.sign&access_token=..&request=<json>; records are kept per token. */
    Object agreementService(ReaderServer.Request r) {
        String token = r.get("access_token", null);
        if (token == null) return terms(1, "access_token missing");
        JsonObject request;
        try {
            request = new JsonParser().parse(r.get("request", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return terms(2, "request is not JSON");
        }
        JsonObject records = records(token);
        String svc = r.get("nsp_svc", "");
        if ("as.user.sign".equals(svc)) {
            if (!request.has("signInfo")) return terms(3, "signInfo missing");
            agreementSigns.incrementAndGet();
            for (JsonElement e : request.getAsJsonArray("signInfo")) {
                JsonObject in = e.getAsJsonObject();
                int type = in.has("agrType") ? in.get("agrType").getAsInt() : 0;
                if (!agreementVersions.containsKey(type)) continue;
                String version = text(in, "latestVersion");
                if (version.isEmpty()) version = String.valueOf(agreementVersions.get(type));
                records.add(String.valueOf(type), obj("agrType", type, "country", text(in, "country"),
                        "language", text(in, "language"), "branchId", text(in, "branchid"),
                        "isAgree", in.has("isAgree") && in.get("isAgree").getAsBoolean(),
                        "signTime", System.currentTimeMillis(), "version", version));
            }
            return terms(0, null);
        }
        if ("as.user.query".equals(svc)) {
            JsonArray signInfo = new JsonArray();
            for (int type : requestedTypes(request)) {
                JsonObject rec = records.getAsJsonObject(String.valueOf(type));
                if (rec == null) continue;
                JsonObject out = rec.deepCopy();
                int latest = agreementVersions.get(type);
                out.addProperty("latestVersion", String.valueOf(latest));
                out.addProperty("needSign", !rec.get("isAgree").getAsBoolean() || parse(rec.get("version").getAsString()) < latest);
                signInfo.add(out);
            }
            JsonObject o = terms(0, null);
            o.add("signInfo", signInfo);
            return o;
        }
        return terms(4, "unknown nsp_svc " + svc);
    }

    /** JSON body {"agrInfo":[{"agrType":..,"country":..}]}: the latest version of each asked (or every) type. */
    Object agreementVersion(ReaderServer.Request r) {
        JsonArray versionInfo = new JsonArray();
        for (int type : requestedTypes(r.json())) {
            versionInfo.add(obj("agrType", type, "version", agreementVersions.get(type)));
        }
        JsonObject o = terms(0, null);
        o.add("versionInfo", versionInfo);
        return o;
    }

    private JsonObject records(String token) {
        JsonObject holder = s.users.computeIfAbsent("token:" + token, k -> obj("id", k));
        if (!holder.has("agreements")) holder.add("agreements", new JsonObject());
        return holder.getAsJsonObject("agreements");
    }

    /** Known agreement types named in "agrInfo"; all known types when it names none. */
    private List<Integer> requestedTypes(JsonObject request) {
        List<Integer> types = new ArrayList<>();
        if (request.has("agrInfo") && request.get("agrInfo").isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray("agrInfo")) {
                JsonObject o = e.getAsJsonObject();
                int type = o.has("agrType") ? o.get("agrType").getAsInt() : 0;
                if (agreementVersions.containsKey(type) && !types.contains(type)) types.add(type);
            }
        }
        if (types.isEmpty()) types.addAll(new java.util.TreeSet<>(agreementVersions.keySet()));
        return types;
    }

    private static JsonObject terms(int code, String message) {
        return obj("errorCode", code, "errorMessage", message);
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    // ---------------------------------------------------------------- config, upgrade

    /**
     * Paged client config: one entry per setting ("extra" = key, "jsonConf" = Base64 of its JSON), worked out from
     * the catalogue; type must be given.
     */
    Object cloudConfig(ReaderServer.Request r) {
        if (r.get("type", "").isEmpty()) return ReaderServer.error(-1, "type missing");
        Map<String, JsonObject> config = new LinkedHashMap<>();
        for (JsonObject c : Routes.categories(s, 0)) {
            config.put("category_" + c.get("id").getAsInt(), obj("id", c.get("id"), "name", c.get("name"),
                    "sex", c.get("sex"), "bookCount", Routes.inCategory(s, c.get("id").getAsInt()).size()));
        }
        for (int sex = 1; sex <= 3; sex++) {
            List<JsonObject> top = Routes.books(s, sex);
            config.put("channel_" + sex, obj("sex", sex, "bookCount", top.size(), "topBid", top.isEmpty() ? 0 : top.get(0).get("id")));
        }
        config.put("audio", obj("bookCount", Routes.audio(s).size()));
        config.put("app", obj("type", r.get("type", ""), "appVer", r.get("appVer", ""), "platform", r.get("platform", "")));
        int size = Math.max(1, r.getInt("pageSize", 50));
        int index = Math.max(0, r.getInt("pageIndex", 0));
        JsonArray data = new JsonArray();
        List<String> keys = new ArrayList<>(config.keySet());
        for (int i = index * size; i < Math.min(keys.size(), (index + 1) * size); i++) {
            String conf = config.get(keys.get(i)).toString();
            data.add(obj("extra", keys.get(i), "jsonConf", Base64.getEncoder().encodeToString(conf.getBytes(StandardCharsets.UTF_8))));
        }
        return obj("code", 0, "data", data, "total", keys.size());
    }

    /** checkupdate?c_version=: update_code 1 (forced) when the client is older than minVersion. */
    Object checkUpdate(ReaderServer.Request r) {
        String version = r.get("c_version", "");
        boolean forced = compareVersions(version, minVersion) < 0;
        return obj("code", 0, "update_code", forced ? 1 : 0, "c_version", version, "min_version", minVersion);
    }

    /** Compares the digit groups of two version names, e.g. "reader_7.2.1" vs "7.10". */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9]+", " ").trim().split(" ");
        String[] y = b.replaceAll("[^0-9]+", " ").trim().split(" ");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static int parse(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String n) {
        try {
            return Long.parseLong(n.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- checks

    /**
     * rank/inventoryCheck?time=T: preferMap "1"/"2"/"3" (boy, girl, publish ranks) is 1 for a rank whose list was
     * built after T (the ranks are built when the server starts), "now" is the time to send next.
     */
    Object rankCheck(ReaderServer.Request r) {
        long since = parseLong(r.get("time", "0"));
        JsonObject prefer = new JsonObject();
        for (int sex = 1; sex <= 3; sex++) {
            prefer.addProperty(String.valueOf(sex), !Routes.books(s, sex).isEmpty() && since < started ? 1 : 0);
        }
        return obj("code", 0, "now", String.valueOf(System.currentTimeMillis()), "preferMap", prefer);
    }

    /** activityCheck?time=T: 103090 = activities opened after T, 103091 = welcome gift not yet seen by this user. */
    Object activityCheck(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        boolean firstCheck = Routes.next(u, "activityChecks") == 0;
        long since = parseLong(r.get("time", "0"));
        return obj("code", 0, "now", System.currentTimeMillis(), "newUser", firstCheck,
                "posMap", obj("103090", since < started ? 1 : 0, "103091", firstCheck ? 1 : 0));
    }

    /** Each user gets a welcome notice when first seen; it is unread while noticeStartTime is before it. */
    Object messageRed(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        long welcome = u.get("created").getAsLong();
        boolean notice = parseLong(r.get("noticeStartTime", "0")) < welcome;
        return obj("code", 0, "displayNoticeRed", notice, "displayInteractionRed", false);
    }

    /** The reading-day activity of today: its id is the date, the next one starts at midnight. */
    Object readDayCheck(ReaderServer.Request r) {
        Calendar c = Calendar.getInstance();
        long id = c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        String host = Routes.header(r, "Host");
        return obj("code", 0, "id", id, "url", "https://" + (host == null ? "127.0.0.1" : host) + "/h5/readTime.html?id=" + id,
                "banner", "", "nextStart", c.getTimeInMillis());
    }

    /** Account info of the asking user (ReaderUtility.parseLoginUser reads these fields; FreeUserHandler its paid-or-free choice); a VIP
     * bought with coins (PayRoutes.openVip) is type 2 (by the month), level 1, until its end day. */
    Object accountInfo(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        boolean login = u.get("id").getAsString().startsWith("uin:");
        int days = (int) ((System.currentTimeMillis() - u.get("created").getAsLong()) / 86400000L) + 1;
        boolean vip = PayRoutes.isVip(u);
        return obj("code", 0, "isLogin", login, "balance", u.get("balance"), "vipType", vip ? 2 : 0, "vipLevel", vip ? 1 : 0,
                "vipEndTime", vip ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(u.get("vipEnd").getAsLong())) : null,
                "autoOpen", vip && u.has("contract") && u.get("contract").getAsBoolean() ? 1 : 0,
                "hasSigned", u.has("signedToday") && u.get("signedToday").getAsBoolean(), "leftTicket", ReadPageRoutes.tickets(u), "leftMTicket", 0,
                "norLevel", Math.min(10, days), "bookTicket", 0, "cardCnt", 0, "missionSize", 0, "unFinishCnt", 0,
                "todayRecmmd", Routes.books(s, 0).get(Math.floorMod(days, s.books().size())).get("title"),
                "isFree", u.has("isFree") && u.get("isFree").getAsInt() == 1, "showEntrance", true);
    }

    /** 3g/bookcs?userId=: the reader's comments (a commenting reader's id is "reader-" and the lower-cased name). */
    Object userCenter(ReaderServer.Request r) {
        JsonArray comments = new JsonArray();
        for (JsonElement e : new SocialRoutes(s).data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject book = s.book(c.get("bid").getAsLong());
            if (r.get("userId", "").equals("reader-" + c.get("user").getAsString().toLowerCase(java.util.Locale.ROOT))) {
                comments.add(obj("title", c.get("title"), "content", c.get("content"), "bookTitle", book == null ? "" : book.get("title")));
            }
        }
        return obj("code", 0, "shelfCount", 0, "contentCount", comments.size(), "totalCount", comments.size(), "comments", comments);
    }
}
