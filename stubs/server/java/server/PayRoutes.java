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

import static server.Routes.obj;

/**
 * The pay part's calls, computed from stubs/server/data/pay.json and the in-memory users: the coin charge gears
 * (QueryChargeListTask, charge/list), the monthly-VIP gears and their sale check (QueryJalteZaListTask,
 * CheckMonthDiscountTask), opening the VIP with coins (OpenJalteZaTask: the server takes the coins from the balance and
 * refuses when they do not cover the price), the VIP gift (JalteZaGiftTask) and the paid-or-free content preference
 * (PayOrFreeUpdateTask). Balances are coins; 100 coins are one currency unit. The pay platform (the pay library's key,
 * order and order-query calls under pay/) is billing: it takes no payment, so its key call refuses and no order is made;
 * cancelling auto-renew (common/month/cancelContract) ends the contract the user holds here. The balance query
 * (common/cmds/shelf?c=balance) shows the user's coins and coupons; buying chapters with them is the shelf's (ShelfRoutes).
 */
final class PayRoutes {
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final ReaderServer s;
    final JsonObject pay;

    PayRoutes(ReaderServer s) {
        this.s = s;
        try (InputStream in = ReaderServer.class.getResourceAsStream("/data/pay.json")) {
            pay = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        s.routes.put("charge/list", this::chargeList);
        s.routes.put("common/month/getConfInfo", this::monthGears);
        s.routes.put("common/month/isOnSale", this::monthOnSale);
        s.routes.put("vip/openVip", this::openVip);
        s.routes.put("vip/gift", this::vipGift);
        s.routes.put("label/update", this::payOrFree);
        s.routes.put("gear/heytapVip/level", this::vipPage);
        s.routes.put("adv/paypage", this::payPagePromo);
        s.routes.put("common/getKey", this::payKey);
        s.routes.put("common/month/cancelContract", this::cancelContract);
        s.routes.put("common/cmds/shelf", this::balance);
        s.routes.put("common/cmds/readpage", this::readPageBalance);
    }

    /**
     * The user's balance (QueryUserBalanceTask, common/cmds/shelf?c=balance): the coins, the book coupons (the newcomer's
     * gift) and the listening tickets (the audio home's gift pack) the user holds.
     */
    Object balance(ReaderServer.Request r) {
        if (!"balance".equals(r.get("c", ""))) return new ReaderServer.Status(404, obj("code", -404));
        JsonObject u = Routes.user(s, r);
        return obj("code", 0, "balanceinfo", obj("balance", u.get("balance"), "bookTicket", Routes.count(u, "bookTicket"),
                "listenTicket", Routes.count(u, "listenTicket")));
    }

    /**
     * The reading page's balance (QueryNewUserRewardTask, common/cmds/readpage?c=balance): the coins and, for a signed-in
     * user who has not received the newcomer's gift (payingGuide/userGift/810), its coupons, their days and its id.
     */
    Object readPageBalance(ReaderServer.Request r) {
        if (!"balance".equals(r.get("c", ""))) return new ReaderServer.Status(404, obj("code", -404));
        JsonObject u = Routes.user(s, r);
        boolean gift = u.get("id").getAsString().startsWith("uin:") && !u.has("newcomerGift");
        return obj("code", 0, "balanceinfo", obj("balance", u.get("balance"), "bookTicket", Routes.count(u, "bookTicket"),
                "newUserBill", gift ? SocialRoutes.NEWCOMER_COUPONS : 0, "newUserBillDays", gift ? SocialRoutes.NEWCOMER_DAYS : 0,
                "cid", 810));
    }

    JsonObject month() {
        return pay.getAsJsonObject("month");
    }

    static boolean isVip(JsonObject u) {
        return u.has("vipEnd") && u.get("vipEnd").getAsLong() > System.currentTimeMillis();
    }

    /** The end of today (ms): the bonus coins of the gears run until then (the app shows a bonus only before its countDown). */
    static long endOfDay() {
        return java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Coin gears: "name" is the coins a gear gives (its price in currency units times 100), gifts are bonus coins. */
    Object chargeList(ReaderServer.Request r) {
        int per = pay.get("coinsPerYuan").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : pay.getAsJsonArray("charge")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray gifts = new JsonArray();
            int gift = g.get("gift").getAsInt();
            if (gift > 0) {
                gifts.add(obj("name", "coins", "count", gift, "info", "+" + gift + " bonus coins", "countDown", endOfDay()));
            }
            list.add(obj("id", g.get("id"), "name", g.get("yuan").getAsInt() * per, "gifts", gifts,
                    "ginfo", g.get("hot").getAsInt() == 1 ? "Popular" : "", "hot", g.get("hot")));
        }
        int preValue = r.getInt("prevalue", 0);
        int selected = pay.get("defaultCharge").getAsInt();
        // a wanted amount (prevalue, in coins) selects the smallest gear that covers it
        if (preValue > 0) {
            for (JsonElement e : pay.getAsJsonArray("charge")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("yuan").getAsInt() * per >= preValue) {
                    selected = g.get("id").getAsInt();
                    break;
                }
            }
        }
        return obj("code", 0, "isCustomShow", pay.get("customCharge"), "imgad", "",
                "txtad", "1 yuan buys " + per + " coins. Coins do not expire.", "imgadLinkUrl", "",
                "defaultRecharge", selected, "chargelist", list);
    }

    /** A gear's length in words: "1 month", "3 months". */
    static String months(int n) {
        return n + (n == 1 ? " month" : " months");
    }

    /** The VIP price of a gear in currency units, before its discount. */
    int amount(JsonObject gear) {
        return gear.get("months").getAsInt() * month().get("yuanPerMonth").getAsInt();
    }

    /** The gears, one-off ones first: the month pages read the last gear's amount as the auto-renew price (yuan a month). */
    Object monthGears(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonArray gears = new JsonArray();
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
        for (JsonElement e : month().getAsJsonArray("gears")) sorted.add(e.getAsJsonObject());
        sorted.sort(java.util.Comparator.comparingInt(g -> g.get("autoDeduct").getAsInt()));
        for (JsonObject g : sorted) {
            gears.add(obj("gearId", g.get("gearId"), "amount", String.valueOf(amount(g)), "ywAmount", amount(g) * 100,
                    "months", g.get("months"), "days", g.get("days"), "discount", g.get("discount"),
                    "autoDeduct", g.get("autoDeduct"), "description", months(g.get("months").getAsInt())));
        }
        JsonObject data = obj("monthStatus", isVip(u) ? 1 : 0, "contractStatus", u.has("contract") && u.get("contract").getAsBoolean() ? 1 : 0,
                "vipEndTime", u.has("vipEnd") ? u.get("vipEnd").getAsLong() : 0, "balance", u.get("balance"),
                "discount", month().get("customDiscount"), "gearList", gears);
        return obj("resultCode", 0, "resultMsg", "ok", "data", data);
    }

    JsonObject gear(int gearId) {
        for (JsonElement e : month().getAsJsonArray("gears")) {
            if (e.getAsJsonObject().get("gearId").getAsInt() == gearId) return e.getAsJsonObject();
        }
        return null;
    }

    /** 10020001: the gear's discount as the client shows it still holds; 10020002: it has changed. */
    Object monthOnSale(ReaderServer.Request r) {
        JsonObject g = gear(r.getInt("gearId", -1));
        if (g == null) return obj("resultCode", -1, "resultMsg", "no such gear");
        boolean same = g.get("discount").getAsInt() == r.getInt("discount", -1) && g.get("months").getAsInt() == r.getInt("months", -1);
        return same ? obj("resultCode", 10020001, "resultMsg", "The discount holds")
                : obj("resultCode", 10020002, "resultMsg", "The discount has changed to " + g.get("discount").getAsInt() + "%");
    }

    /** The coin price of some months: a one-off gear of that length gives its discount, other lengths the custom one. */
    int vipCost(int months) {
        int discount = month().get("customDiscount").getAsInt();
        for (JsonElement e : month().getAsJsonArray("gears")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("months").getAsInt() == months && g.get("autoDeduct").getAsInt() == 0) discount = g.get("discount").getAsInt();
        }
        return months * month().get("yuanPerMonth").getAsInt() * pay.get("coinsPerYuan").getAsInt() * discount / 100;
    }

    Object openVip(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        int months = r.getInt("month", 0);
        if (!UserRoutes.signedIn(u)) return obj("code", -2, "msg", "Please sign in first");
        if (months < 1) return obj("code", -1, "msg", "No month count");
        int cost = vipCost(months);
        if (r.getInt("clientCost", -1) != cost) return obj("code", 1, "msg", "The price is now " + cost + " coins");
        int balance = u.get("balance").getAsInt();
        if (balance < cost) return obj("code", 2, "msg", "Not enough coins: " + cost + " needed, " + balance + " left");
        long from = Math.max(System.currentTimeMillis(), u.has("vipEnd") ? u.get("vipEnd").getAsLong() : 0);
        u.addProperty("balance", balance - cost);
        u.addProperty("vipEnd", from + months * 31L * DAY_MS);
        u.addProperty("contract", "1".equals(r.get("autoOpen", "0")));
        u.addProperty("vipGift", months);
        return obj("code", 0, "msg", "VIP opened for " + months + " months", "balance", balance - cost,
                "vipEndTime", u.get("vipEnd").getAsLong());
    }

    /** The gift of the months just opened, given once. */
    Object vipGift(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        int months = r.getInt("month", 0);
        JsonObject gifts = month().getAsJsonObject("gifts");
        if (!isVip(u) || !u.has("vipGift") || u.get("vipGift").getAsInt() != months || !gifts.has(String.valueOf(months))) {
            return obj("code", 1, "msg", "No gift");
        }
        int coins = gifts.get(String.valueOf(months)).getAsInt();
        u.remove("vipGift");
        u.addProperty("balance", u.get("balance").getAsInt() + coins);
        return obj("code", 0, "msg", "+" + coins + " coins", "gift", coins);
    }

    /** The reader's content preference: isfree=1 free books first, 0 paid books first. */
    Object payOrFree(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        String isFree = r.get("isfree", "");
        if (!"0".equals(isFree) && !"1".equals(isFree)) return obj("code", -1, "msg", "isfree must be 0 or 1");
        u.addProperty("isFree", Integer.parseInt(isFree));
        return obj("code", 0, "msg", "ok", "isfree", Integer.parseInt(isFree));
    }

    /** The pay platform's order key: the stand-in takes no payments, so every order ends here unpaid. */
    Object payKey(ReaderServer.Request r) {
        return obj("resultCode", -1, "resultMsg", "Payments are not taken here");
    }

    /** Ends the auto-renew contract of the user named by userGuid. */
    Object cancelContract(ReaderServer.Request r) {
        JsonObject u = s.users.get("uin:" + r.get("userGuid", ""));
        if (u == null || !u.has("contract") || !u.get("contract").getAsBoolean()) {
            return obj("resultCode", 1, "resultMsg", "No auto-renew to cancel");
        }
        u.addProperty("contract", false);
        return obj("resultCode", 0, "resultMsg", "Auto-renew cancelled");
    }

    /**
     * The monthly-VIP page (BookMelsaZaDataTask): the user's VIP state, the gears with their prices and the VIP books; the
     * VIP's end in seconds (the page's end date multiplies it by 1000).
     */
    Object vipPage(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonArray levels = new JsonArray();
        for (JsonElement e : month().getAsJsonArray("gears")) {
            JsonObject g = e.getAsJsonObject();
            int amount = amount(g);
            double price = amount * g.get("discount").getAsInt() / 100.0;
            levels.add(obj("gearId", g.get("gearId"), "month", g.get("months"), "days", g.get("days"), "unit", 1,
                    "discount", g.get("discount"), "autoDeduct", g.get("autoDeduct"), "showprice", price, "autoPrice", amount,
                    "amount", String.valueOf(amount), "ywAmount", String.valueOf(amount * pay.get("coinsPerYuan").getAsInt()),
                    "desc", months(g.get("months").getAsInt()), "firstVipLevel", false));
        }
        JsonArray books = new JsonArray();
        for (JsonObject b : s.books()) {
            if (b.get("vip").getAsBoolean()) {
                books.add(obj("bookid", String.valueOf(b.get("id").getAsLong()), "bookName", b.get("title"),
                        "score", String.valueOf(b.get("score").getAsDouble()), "price", String.valueOf(b.get("price").getAsInt())));
            }
        }
        boolean contract = u.has("contract") && u.get("contract").getAsBoolean();
        JsonObject body = obj("contractStatus", contract ? 1 : 0, "contractType", contract, "monthStatus", isVip(u) ? 2 : 0,
                "heytapVipStatus", 0, "saveCoin", 0, "vipEndTime", u.has("vipEnd") ? u.get("vipEnd").getAsLong() / 1000 : 0,
                "areaId", UserRoutes.AREA_ID, "adWords", "", "payLevel", levels, "gifts", new JsonArray(),
                "icons", new JsonArray(), "monthBookList", books);
        return obj("code", 0, "message", "ok", "body", body);
    }

    /**
     * The promo of a book's pay page (ObtainPayPageAdv / PayPageAdvFetcher): type 3 "not enough coins" when the user's
     * balance (coins and book coupons) does not cover the book's paid chapters not bought yet (the app links the promo to the coin recharge), else
     * no promo.
     */
    Object payPagePromo(ReaderServer.Request r) {
        JsonObject u = Routes.user(s, r);
        JsonObject book = s.book(Long.parseLong(r.get("bid", "0")));
        JsonArray list = new JsonArray();
        int balance = u.get("balance").getAsInt() + Routes.count(u, "bookTicket");
        int price = 0;
        if (book != null) {
            // the paid chapters the user has not bought yet (free ones, and all of a VIP-free book for a VIP, cost nothing)
            JsonArray owned = u.has("chapters") && u.getAsJsonObject("chapters").has(book.get("id").getAsString())
                    ? u.getAsJsonObject("chapters").getAsJsonArray(book.get("id").getAsString()) : new JsonArray();
            int n = 0;
            for (JsonElement e : book.getAsJsonArray("chapters")) {
                n++;
                JsonObject c = e.getAsJsonObject();
                if (!c.get("free").getAsBoolean() && !owned.contains(new com.google.gson.JsonPrimitive(n)) && !ShelfRoutes.vipFree(book, u)) {
                    price += c.get("price").getAsInt();
                }
            }
        }
        if (book != null && !book.get("free").getAsBoolean() && balance < price) {
            int missing = price - balance;
            list.add(obj("type", 3, "adv", obj("title", "Not enough coins", "intro",
                    missing + " more coins unlock " + book.get("title").getAsString(), "href", "")));
        }
        return obj("code", 0, "currentTime", System.currentTimeMillis(),
                "vipFreeEndTime", u.has("vipEnd") ? u.get("vipEnd").getAsLong() : 0, "list", list);
    }
}
