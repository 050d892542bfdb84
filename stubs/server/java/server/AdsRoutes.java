package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Routes.obj;

/**
 * The app's own ad back end, computed from stubs/server/data/ads.json: the ad SDK's position config
 * (AdManager.requestConfigData → GetAdConfigDataTask, "ad-serving/config": platforms, positions with one Huawei
 * strategy each, its styles and its business rule; the client stores it only when the version is newer), the SDK's
 * external-protocol reports ("ad-serving/mplus"), the operational ads per position that adv/get hands out
 * (GetAdvTask), the reward-video counters (freeAd/query, freeAd/reward, freeAd/notify) and the app-install reward
 * records (adv/app/saverecord, adv/app/recordnum) and the activity links per slot (bookad/batchQueryAds).
 */
final class AdsRoutes {
    /** Platform id of the Huawei ad network in the SDK's config. */
    static final int HUAWEI = 30;

    private final ReaderServer s;
    final JsonObject data;

    AdsRoutes(ReaderServer s, Map<String, List<JsonObject>> operational) {
        this.s = s;
        try (InputStream in = AdsRoutes.class.getResourceAsStream("/data/ads.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("ads.json", e);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("operational").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement ad : e.getValue().getAsJsonArray()) list.add(ad.getAsJsonObject());
            operational.put(e.getKey(), list);
        }
    }

    void register() {
        s.routes.put("ad-serving/config", this::config);
        s.routes.put("ad-serving/mplus", this::report);
        s.routes.put("freeAd/query", this::videoTimes);
        s.routes.put("freeAd/reward", this::videoReward);
        s.routes.put("freeAd/notify", this::videoNotify);
        s.routes.put("adv/app/saverecord", this::saveAppRecord);
        s.routes.put("adv/app/recordnum", this::appRecordNum);
        s.routes.put("bookad/batchQueryAds", this::concessionLinks);
    }

    /**
     * POST {"version": stored, "sex": preference}. Positions carry one strategy of the Huawei platform, with the
     * position's styles and its business rule (a JSON object the client keeps as text). A client that already holds
     * this version gets the same answer; it keeps its copy since the version is not newer.
     */
    Object config(ReaderServer.Request r) {
        JsonArray positions = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("positions")) {
            JsonObject p = e.getAsJsonObject();
            long id = p.get("id").getAsLong();
            JsonArray styles = new JsonArray();
            for (JsonElement st : p.getAsJsonArray("styles")) styles.add(obj("id", st, "width", 0, "height", 0, "spec", 0));
            JsonObject strategy = obj("id", id * 100 + 1, "platform", HUAWEI, "posid", "hw-" + id, "priority", 1,
                    "pageSpan", 0, "styles", styles, "rule", p.get("rule"));
            JsonArray strategies = new JsonArray();
            strategies.add(strategy);
            positions.add(obj("id", id, "mode", 0, "adType", 0, "ad", obj("name", p.get("name")), "strategies", strategies));
        }
        return obj("code", 0, "version", data.get("version"), "platforms", data.get("platforms"), "positions", positions);
    }

    /** The SDK's show/click reports: counted per user. */
    Object report(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        return obj("code", 0, "count", Routes.next(u, "adReports") + 1);
    }

    int limit(String pos) {
        JsonObject limits = data.getAsJsonObject("videoLimits");
        return limits.has(pos) ? limits.get(pos).getAsInt() : 0;
    }

    String viewKey(String pos) {
        return "adViews_" + pos + "_" + UserRoutes.today().format(UserRoutes.DAY);
    }

    /** freeAd/query?bookPositionId=: today's reward-video plays of the user at a position and the day's limit. */
    Object videoTimes(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String pos = r.get("bookPositionId", "0");
        int viewed = u.has(viewKey(pos)) ? u.get(viewKey(pos)).getAsInt() : 0;
        return obj("code", 0, "num", viewed, "limit", limit(pos), "leftTimes", Math.max(0, limit(pos) - viewed));
    }

    /** freeAd/reward?bookPositionId=: counts one more play and rewards it while the day's limit is not reached. */
    Object videoReward(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String pos = r.get("bookPositionId", "0");
        int viewed = u.has(viewKey(pos)) ? u.get(viewKey(pos)).getAsInt() : 0;
        if (viewed >= limit(pos)) return obj("code", -2, "msg", "no more rewards today", "leftTimes", 0);
        u.addProperty(viewKey(pos), viewed + 1);
        return obj("code", 0, "msg", "ok", "leftTimes", limit(pos) - viewed - 1);
    }

    /** freeAd/notify: the play count report; its body is sealed for the real server, so only the call is counted. */
    Object videoNotify(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        return obj("code", 0, "count", Routes.next(u, "videoNotifies") + 1);
    }

    /** adv/app/saverecord?pkg=&time=&type=: one app installed for a reward, kept per user. */
    Object saveAppRecord(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        if (!u.has("appRecords")) u.add("appRecords", new JsonArray());
        JsonArray records = u.getAsJsonArray("appRecords");
        String pkg = r.get("pkg", "");
        if (pkg.isEmpty()) return ReaderServer.error(-1, "pkg missing");
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get("pkg").getAsString().equals(pkg)) return obj("code", -2, "msg", "already rewarded");
        }
        records.add(obj("pkg", pkg, "time", System.currentTimeMillis(), "type", r.getInt("type", 0)));
        return obj("code", 0, "msg", "ok", "num", records.size());
    }

    /** adv/app/recordnum: how many apps the user installed for a reward, and when the last one was. */
    Object appRecordNum(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonArray records = u.has("appRecords") ? u.getAsJsonArray("appRecords") : new JsonArray();
        long last = 0;
        for (JsonElement e : records) last = Math.max(last, e.getAsJsonObject().get("time").getAsLong());
        return obj("code", 0, "body", obj("num", records.size(), "lastGeTTime", last));
    }

    /**
     * POST {"positionIds": [...], "justNowOrWithFuture": 1, ...}: the activity links of each asked slot, each with its
     * begin time (seconds) set to the day's start, so they show from today on.
     */
    Object concessionLinks(ReaderServer.Request r) {
        JsonObject in = r.json();
        JsonObject links = data.getAsJsonObject("concessionLinks");
        long dayStart = UserRoutes.today().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        JsonObject body = new JsonObject();
        if (in.has("positionIds")) {
            for (JsonElement id : in.getAsJsonArray("positionIds")) {
                JsonArray list = new JsonArray();
                if (links.has(id.getAsString())) {
                    for (JsonElement e : links.getAsJsonArray(id.getAsString())) {
                        JsonObject link = e.getAsJsonObject().deepCopy();
                        link.addProperty("beginTime", dayStart);
                        link.addProperty("endTime", dayStart + 7 * 86400);
                        list.add(link);
                    }
                }
                body.add(id.getAsString(), list);
            }
        }
        return obj("code", 0, "body", body);
    }
}
