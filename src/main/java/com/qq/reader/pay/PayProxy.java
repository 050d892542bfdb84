/*
 * Fetches and prepares pay-screen data: membership tier lists, a tier discount check and coin
 * top-up lists. Each query queues a network task whose listener parses the JSON reply into a
 * response object and posts the outcome as a MsgType code to the Handler given to setHandler. That
 * Handler is held only weakly and is looked up again at each post, so results are dropped when
 * setHandler was never called or the Handler has been collected. The local variants build fixed
 * lists and post the same success codes without a network call. The static methods pack login
 * credentials, channel and price into a Bundle and pass it to PayBridgeManager to start a payment
 * or cancel a contract.
 */
package com.qq.reader.pay;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pay.response.BookCoinChargeResponse;
import com.qq.reader.pay.response.BookVipResponse;
import com.qq.reader.pay.response.PayGiftPack;
import com.qq.reader.pay.response.PayItem;
import com.qq.reader.pay.response.PaySalesAdv;
import com.qq.reader.pay.response.VipItem;
import com.qq.reader.pay.task.CheckMonthDiscountTask;
import com.qq.reader.pay.task.JalteZaGiftTask;
import com.qq.reader.pay.task.QueryChargeListTask;
import com.qq.reader.pay.task.QueryJalteZaListTask;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayProxy {

    /**
     * Values for Message.what on the registered Handler; success messages carry their payload in
     * obj (and arg1 for the discount check), while failures are sent as empty messages.
     */
    public static class MsgType {

        public static final int MESSAGE_OPEN_JALTEZA_SUCCESS = 0; // 购买成功

        public static final int MESSAGE_OPEN_JALTEZA_CASH_NOT_ENOUGH = 1;

        public static final int MESSAGE_OPEN_JALTEZA_FAILED = 2; // 失败,弹toast,

        public static final int MESSAGE_QUERYM_JALTEZA_LIST_SUCCESS = 3;

        public static final int MESSAGE_CHECK_MONTH_DISCOUNT_SUCCESS = 4;

        public static final int MESSAGE_CHECK_MONTH_DISCOUNT_FAIL = 5;

        public static final int MESSAGE_QUERY_CHARGE_LIST_SUCCESS = 10;

        public static final int MESSAGE_QUERY_PAY_LIST_FAILED = 11;

        public static final int MESSAGE_SHOW_JALTEZA_VIEW = 110;

    }

    /**
     * Passed to the tier-list and discount tasks and put into every Bundle built by the static
     * payment methods; the coin list query uses its productId argument instead.
     */
    private static int appId = 1450005811;

    /**
     * 用于向界面发消息
     */
    private WeakReference<Handler> mHandlerRef;

    /**
     * On success this sends MESSAGE_QUERYM_JALTEZA_LIST_SUCCESS with a BookVipResponse. A nonzero
     * resultCode, missing data, an empty gearList, a parse exception or a connection error sends
     * MESSAGE_QUERY_PAY_LIST_FAILED.
     */
    public void queryOpenJalteZaList() {

        // The method returns right after queuing the task; each reply or connection error later
        // leads to exactly one attempt to post, either the success message or
        // MESSAGE_QUERY_PAY_LIST_FAILED.
        QueryJalteZaListTask task = new QueryJalteZaListTask(PayProxy.appId);

        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task,
                                                String msg, long flag) {
                try {
                    // 正常服务器下发的JSONObject
                    JSONObject json = new JSONObject(msg);
                    int resultCode = json.optInt("resultCode");
                    // optInt gives 0 when the key is absent, so a reply with no resultCode is
                    // treated as success.
                    if (resultCode != 0) {
                        handleError(null);
                        return;
                    }

                    BookVipResponse bookVpiResponse = new BookVipResponse();
                    String resultMsg = json.optString("resultMsg");
                    bookVpiResponse.setResultCode(resultCode);
                    bookVpiResponse.setResultMsg(resultMsg);
                    JSONObject data = json.optJSONObject("data");

                    if (data == null) {
                        handleError(null);
                        return;
                    }

                    // The login user is updated before gearList is checked, so the membership
                    // state is stored even when the reply is then rejected for an empty list; if
                    // no user is returned, the exception is caught below and reported as a
                    // failure.
                    LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
                    // Any nonzero monthStatus marks the user a member; for example 2 gives vipType
                    // 2 and isMVip true, while 0 clears both.
                    loginUser.setVipType(data.optInt("monthStatus"));
                    loginUser.setMVip(data.optInt("monthStatus") != 0);
                    // The auto-pay flag changes only for members whose reply has contractStatus,
                    // and any value other than 1 clears it; otherwise the earlier value is kept.
                    if (loginUser.isMVip() && data.has("contractStatus")) {
                        // 签约状态 1：签约用户，0非签约用户
                        if (data.optInt("contractStatus") == 1)
                            loginUser.setAutoPayVip(true);
                        else
                            loginUser.setAutoPayVip(false);
                    }
                    JSONArray gearList = data.optJSONArray("gearList");
                    if (gearList != null && gearList.length() >= 1) {
                        ArrayList<VipItem> vipItemList = new ArrayList<VipItem>();
                        int length = gearList.length();
                        for (int i = 0; i < length; i++) {
                            VipItem vipItem = new VipItem();
                            // getJSONObject throws if an entry is not an object, which sends the
                            // whole reply to the catch and so to the failure message.
                            vipItem.parseData(gearList.getJSONObject(i));
                            vipItemList.add(vipItem);
                        }
                        if (vipItemList.size() < 1) {
                            handleError(null);
                            return;
                        }
                        bookVpiResponse.setVipItemList(vipItemList);
                        Message message = Message.obtain();
                        message.what = MsgType.MESSAGE_QUERYM_JALTEZA_LIST_SUCCESS;

                        message.obj = bookVpiResponse;
                        // mHandlerRef is null until setHandler is called, and get() returns null
                        // once the Handler has been collected; in both cases the result is
                        // dropped.
                        if (mHandlerRef != null) {
                            Handler handler = mHandlerRef.get();
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }
                    } else {
                        handleError(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(e);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                handleError(e);
            }

        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void openJalteZaByBookCoin(int gearId, boolean autoDeduct, int months) {
    }

    /**
     * The tier's gear id, months, days and discount are sent with appId; a null vipItem fails here
     * on the caller's thread, before any task is queued.
     */
    public void checkMonthDicount(VipItem vipItem) {
        CheckMonthDiscountTask task = new CheckMonthDiscountTask(vipItem.getGearId(), vipItem.getMonths(), vipItem.getDays(),
                vipItem.getDiscount(), appId);
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String msg, long flag) {
                try {
                    JSONObject json = new JSONObject(msg);
                    int resultCode = json.optInt("resultCode");
                    Message message = Message.obtain();
                    message.what = MsgType.MESSAGE_CHECK_MONTH_DISCOUNT_SUCCESS;
                    String resultMsg = json.optString("resultMsg");
                    message.obj = resultMsg;
                    // Only two result codes count as success: the first gives arg1 0 and the
                    // second arg1 1, with resultMsg in obj; any other code, including a missing
                    // one read as 0, posts MESSAGE_CHECK_MONTH_DISCOUNT_FAIL.
                    if (resultCode == 10020001) {
                        message.arg1 = 0;
                    } else if (resultCode == 10020002) {
                        message.arg1 = 1;
                    } else {
                        checkMonthDiscountFail();
                        return;
                    }
                    if (mHandlerRef != null) {
                        Handler handler = mHandlerRef.get();
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    checkMonthDiscountFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                checkMonthDiscountFail();
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Posts a code distinct from handleError, letting the receiver tell a failed discount check
     * from a failed list query.
     */
    private void checkMonthDiscountFail() {
        if (mHandlerRef != null) {
            Handler handler = mHandlerRef.get();
            if (handler != null) {
                handler.sendEmptyMessage(MsgType.MESSAGE_CHECK_MONTH_DISCOUNT_FAIL);
            }
        }
    }

    /**
     * Builds five tiers offline and posts them as a tier-list success; the login user is not
     * touched. For 3 months the item gets 93 days, amount "30" and real amount "30".
     */
    public void queryLocalOpenJalteZaList() {
        BookVipResponse bookVpiResponse = new BookVipResponse();
        ArrayList<VipItem> vipItemList = new ArrayList<VipItem>();
        int[] months = new int[]{1, 3, 6, 12, 999};
        int length = months.length;
        for (int i = 0; i < length; i++) {
            VipItem vipItem = new VipItem();
            vipItem.setMonths(months[i]);
            // Days are always months times 31; for example 12 gives 372.
            vipItem.setDays(months[i] * 31);
            vipItem.setGearId(10171);
            vipItem.setAmount(10 * months[i] + "");
            vipItem.setRealAmout(10 * months[i] + "");
            vipItem.setUnitPrice("10");
            vipItem.setDiscount(100);
            vipItem.setDiscountStr("10");
            // The 999 entry is marked auto-deduct and its amount, first set to "9990", is
            // overwritten to "10"; its real amount stays "9990".
            if (months[i] == 999) {
                vipItem.setAutoDeduct(1);
                vipItem.setAmount("10");
            } else {
                vipItem.setAutoDeduct(0);
            }
            vipItemList.add(vipItem);
        }
        bookVpiResponse.setVipItemList(vipItemList);
        Message msg = Message.obtain();
        msg.what = MsgType.MESSAGE_QUERYM_JALTEZA_LIST_SUCCESS;
        msg.obj = bookVpiResponse;
        if (mHandlerRef != null) {
            Handler handler = mHandlerRef.get();
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 查询书币充值列表
     */
    public void queryBookcoinChargeList(int productId) {

        // productId selects the list to fetch; the reply becomes a BookCoinChargeResponse with an
        // ad and pay items.
        QueryChargeListTask task = new QueryChargeListTask(productId);

        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task,
                                                String msg, long flag) {
                Log.d("charge", "charge coin PayProxy queryBookcoinChargeList onConnectionRecieveData ");

                try {
                    // 正常服务器下发的JSONObject
                    JSONObject json = new JSONObject(msg);
                    // This reply carries its status under "code" rather than "resultCode"; a
                    // missing code defaults to 0 and counts as success.
                    int resultCode = json.optInt("code", 0);
                    BookCoinChargeResponse bookCoinChargeResponse = new BookCoinChargeResponse();
                    if (resultCode != 0) {
                        handleError(null);
                        return;
                    }
                    bookCoinChargeResponse.isCustomShow = json.optBoolean("isCustomShow");
                    String imgad = json.optString("imgad");
                    String txtad = json.optString("txtad");
                    // Only the link URL is given an explicit default; optString already returns an
                    // empty string for the other missing keys.
                    String qurl = json.optString("imgadLinkUrl", "");

                    // 广告内容
                    Log.d("PayProxy", "qurl " + qurl);
                    PaySalesAdv salesAdv = new PaySalesAdv(imgad, txtad, qurl);
                    bookCoinChargeResponse.setSalesAdv(salesAdv);

                    //默认充值档位的id
                    int defaultRecharge = json.optInt("defaultRecharge");
                    // 充值档位列表
                    JSONArray chargeList = json.optJSONArray("chargelist");
                    // A missing or empty chargelist is a failure, while a missing gifts array on
                    // an item is allowed.
                    if (chargeList == null || chargeList.length() <= 0) {
                        handleError(null);
                        return;
                    }
                    Log.i("BookCoinCharge", "queryBookcoinChargeList chargeList "
                            + chargeList.toString());
                    int length = chargeList.length();
                    //记录是否选中了默认的档位
                    boolean isDefaultChecked = false;
                    for (int i = 0; i < length; i++) {

                        PayItem payItem = new PayItem();
                        // Entries that are not objects are skipped along with their new PayItem,
                        // so the list can be shorter than chargelist.
                        JSONObject charge = chargeList.optJSONObject(i);
                        if (charge != null) {
                            // If defaultRecharge is missing it reads as 0, which also matches an
                            // entry whose id is 0 or missing.
                            if (!isDefaultChecked && defaultRecharge ==
                                    charge.optInt("id")) {
                                payItem.setSeclect(true);
                                isDefaultChecked = true;
                            }
                            // The name is read as an integer; a value that is not numeric becomes
                            // 0.
                            payItem.setItemName(charge.optInt("name", 0));
                            JSONArray gifts = charge.optJSONArray("gifts");
                            if (gifts != null) {
                                int giftLength = gifts.length();
                                for (int j = 0; j < giftLength; j++) {
                                    JSONObject gift = gifts.optJSONObject(j);
                                    if (gift != null) {
                                        String name = gift.optString("name", "");
                                        int count = gift.optInt("count");
                                        String info = gift.optString("info", "");
                                        payItem.addGift(new PayGiftPack(name, count, info));
                                    }
                                }
                            }
                            String giftDescription = charge.optString("ginfo", "");
                            // org.json returns a JSON null through optString as the text "null",
                            // so it is replaced here, in any letter case, by an empty description.
                            if ("null".equalsIgnoreCase(giftDescription)) {
                                giftDescription = "";
                            }
                            payItem.setGiftDescription(giftDescription);
                            payItem.setHot(charge.optInt("hot", 0));

                            bookCoinChargeResponse.addPayItem(payItem);
                        }
                    }
                    // When no entry matched the default id, the first parsed item is selected; for
                    // default 99 with ids 5 and 7 the first item is chosen. The size check covers
                    // a list whose entries were all skipped, in which case an empty list is still
                    // posted as success.
                    if (!isDefaultChecked && bookCoinChargeResponse.getPayItemList().size() > 0) {
                        ((PayItem) bookCoinChargeResponse.getPayItemList().get(0)).setSeclect(true);
                    }
                    Message message = Message.obtain();
                    message.what = MsgType.MESSAGE_QUERY_CHARGE_LIST_SUCCESS;
                    message.obj = bookCoinChargeResponse;
                    if (mHandlerRef != null) {
                        Handler handler = mHandlerRef.get();
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(e);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.d("charge", "charge coin PayProxy queryBookcoinChargeList onConnectionError ");

                handleError(e);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Builds a fixed four-item list as JSON and parses it back with the same steps, reading the
     * "charge_list" and "gift" keys written here. The "ginfo" and "hot" values are written only
     * for the third item, but the read defaults give the other items the same empty text and 0.
     */
    public void queryLocalBookcoinChargeList() throws JSONException {
        JSONObject localData = new JSONObject();
        localData.put("txtad", "");
        localData.put("imgad", "");

        JSONArray tempJSONArray = new JSONArray();
        int[] productCounts = new int[]{1000, 2000, 5000, 10000};
        int length = productCounts.length;
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", productCounts[i]);
            if (i == 2) {
                jsonObject.put("ginfo", "");
                jsonObject.put("hot", 0);
            }
            jsonObject.put("gift", new JSONArray());
            tempJSONArray.put(jsonObject);
        }
        localData.put("charge_list", tempJSONArray);
        BookCoinChargeResponse bookCoinChargeResponse = new BookCoinChargeResponse();
        String imgad = localData.optString("imgad", "");
        String txtad = localData.optString("txtad", "");
        // The two-argument PaySalesAdv is used because the local data has no link URL.
        PaySalesAdv salesAdv = new PaySalesAdv(imgad, txtad);
        bookCoinChargeResponse.setSalesAdv(salesAdv);
        JSONArray chargeList = localData.optJSONArray("charge_list");
        if (chargeList != null) {
            length = chargeList.length();
            for (int i = 0; i < length; i++) {
                PayItem payItem = new PayItem();
                JSONObject charge = chargeList.getJSONObject(i);
                payItem.setItemName(charge.optInt("name", 0));
                JSONArray gifts = charge.optJSONArray("gift");
                if (gifts != null) {
                    int giftLength = gifts.length();
                    for (int j = 0; j < giftLength; j++) {
                        JSONObject gift = gifts.getJSONObject(j);
                        String name = gift.optString("name", "");
                        int count = gift.optInt("count");
                        String info = gift.optString("info", "");
                        payItem.addGift(new PayGiftPack(name, count, info));
                    }
                }
                payItem.setGiftDescription(charge.optString("ginfo", ""));
                payItem.setHot(charge.optInt("hot", 0));
                bookCoinChargeResponse.addPayItem(payItem);
            }
            // 默认选中第一项
            PayItem payItem = (PayItem) bookCoinChargeResponse.getPayItemList().get(0);
            payItem.setSeclect(true);
        }

        Message msg = Message.obtain();
        msg.what = MsgType.MESSAGE_QUERY_CHARGE_LIST_SUCCESS;
        msg.obj = bookCoinChargeResponse;
        if (mHandlerRef != null) {
            Handler handler = mHandlerRef.get();
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * The exception is not used: a server code, an empty list, a parse error and a network error
     * all post the same empty MESSAGE_QUERY_PAY_LIST_FAILED.
     */
    private void handleError(Exception e) {
        if (mHandlerRef != null) {
            Handler handler = mHandlerRef.get();
            if (handler != null) {
                handler.sendEmptyMessage(MsgType.MESSAGE_QUERY_PAY_LIST_FAILED);
            }
        }
    }

    /**
     * Replaces any earlier Handler; because only a weak reference is kept, the caller must hold
     * the Handler strongly for results to arrive.
     */
    public void setHandler(Handler handler) {
        this.mHandlerRef = new WeakReference<Handler>(handler);
    }

    /**
     * 充值
     *
     * @param activity
     * @param productCount 充值数量, 价格为 productCount / 100
     */
    public static void doGoldCharge(final Activity activity, final int productCount,
                                    final String source, final PayBridgeManager.Callback callback) {
        // With no login user the method returns without calling the callback. The price is
        // productCount divided by 100, and productType is fixed at 1.
        Bundle bundle = new Bundle();
        bundle.putInt("pay_requestcode", 2);
        LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        if (loginUser == null)
            return;
        String accessToken = loginUser.getToken();
        String ywkey = loginUser.getYwKey();
        String uid = loginUser.getUin();
        String openId = loginUser.getOpenId();

        bundle.putInt("appId", appId);
        bundle.putInt("areaId", 3);
        bundle.putString("token", accessToken);
        bundle.putString("ywkey", ywkey);
        bundle.putString("uid", uid);
        bundle.putString("openId", openId);
        // Dividing by 100.0 keeps the fraction, so 1050 gives 10.5 rather than 10.
        double price = productCount / 100.0;
        bundle.putDouble("price", price);
        bundle.putInt("productCount", productCount);
        String channel = CommonUtility.getChannelId();
        bundle.putString("source", channel);
        bundle.putInt("productType", 1);
        int sdkSource = 1;
        // Comparing from the literal means a null channel id gives sdkSource 1; only this one
        // channel gets 2.
        if ("10012233".equals(channel)) {
            sdkSource = 2;
        }
        bundle.putInt("sdkSource", sdkSource);
        bundle.putString("deviceType", Build.MODEL);
        bundle.putString("appVersion", Version.getVersionCode() + "");
        PayBridgeManager.getInstance().doGoldCharge(activity, bundle, callback);
    }

    /**
     * Fills the same Bundle as doGoldCharge, but here the price is given and productCount is
     * derived from it, productType comes from monthType, and gearId, months and days are added; it
     * is sent through the same doGoldCharge bridge call.
     */
    public static void doOpenMonths(final Activity activity, final double price, int gearId, int months, int days, int monthType,
                                    final PayBridgeManager.Callback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("pay_requestcode", 2);
        LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        if (loginUser == null)
            return;
        String accessToken = loginUser.getToken();
        String ywkey = loginUser.getYwKey();
        String uid = loginUser.getUin();
        String openId = loginUser.getOpenId();
        bundle.putInt("appId", appId);
        bundle.putInt("areaId", 3);
        bundle.putString("token", accessToken);
        bundle.putString("ywkey", ywkey);
        bundle.putString("uid", uid);
        bundle.putString("openId", openId);
        bundle.putDouble("price", price);
        // Rounded to the nearest cent; a price of 15.0 gives 1500.
        bundle.putInt("productCount", (int) Math.round(price * 100));
        bundle.putInt("gearId", gearId);
        bundle.putInt("months", months);
        bundle.putInt("days", days);
        bundle.putInt("productType", monthType);
        bundle.putString("deviceType", Build.MODEL);
        bundle.putString("appVersion", Version.getVersionCode() + "");
        String channelId = CommonUtility.getChannelId();
        bundle.putString("source", channelId);
        int sdkSource = 1;
        if ("10012233".equals(channelId)) {
            sdkSource = 2;
        }
        bundle.putInt("sdkSource", sdkSource);
        PayBridgeManager.getInstance().doGoldCharge(activity, bundle, callback);
    }

    /**
     * Like the payment methods it returns silently without a login user; the Bundle has no openId,
     * price or appVersion and sets contractType to "0", and it goes to the bridge's
     * cancelContract.
     */
    public static void cancelContract(final Activity activity, final PayBridgeManager.Callback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("pay_requestcode", 2);
        LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        if (loginUser == null)
            return;
        String accessToken = loginUser.getToken();
        String ywkey = loginUser.getYwKey();
        String uid = loginUser.getUin();
        bundle.putInt("appId", appId);
        bundle.putInt("areaId", 3);
        bundle.putString("token", accessToken);
        bundle.putString("ywkey", ywkey);
        bundle.putString("uid", uid);
        bundle.putString("contractType", "0");
        String channelId = CommonUtility.getChannelId();
        bundle.putString("source", channelId);
        int sdkSource = 1;
        if ("10012233".equals(channelId)) {
            sdkSource = 2;
        }
        bundle.putInt("sdkSource", sdkSource);
        bundle.putString("deviceType", Build.MODEL);
        PayBridgeManager.getInstance().cancelContract(activity, bundle, callback);
    }

    /**
     * Queues the gift task without touching the Handler; the reply and any error are only logged,
     * so the caller gets no completion message.
     */
    public void giveQQJalteZaGift(int gearId) {
        Log.e("JalteZa", "giveQQJalteZaGift");
        JalteZaGiftTask jalteZaGiftTask = new JalteZaGiftTask(gearId);
        jalteZaGiftTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String msg, long flag) {
                Log.e("JalteZa", "giveQQJalteZaGift success and msg " + msg);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e("JalteZa", "giveQQJalteZaGift error and msg " + e.getMessage());
            }
        });
        ReaderTaskHandler.getInstance().addTask(jalteZaGiftTask);
    }
}
