/*
 * Models one ad entry on a pay page and performs its action. parseAdv turns the server JSON "list"
 * into entries, sorts them by type and stores them in static state: vipFreeEndTime,
 * serverCurrentTime, mLastAdvs and the selected ad mLastAdv, so each call replaces what earlier
 * calls stored. doAction dispatches on the entry's type: read-time and new-user entries queue a
 * network task whose outcome reaches the registered PayPageAdvListener, and the other types send a
 * stat event and open a URL or start the VIP purchase. resetPayPageAdv drops the selection only
 * for those two task-based types, so the next parse picks a new top entry.
 */
package com.qq.reader.bookhandle.online;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.bookhandle.buy.task.ReadTimeExchangeTicket;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.service.pay.PayService;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPageAdv {

    private static final String TAG = "PayPageAdv";
    /**
     * Filled from "canExchangeBilling" for read-time entries and from "count" for new-user
     * entries, and stays 0 for every other type.
     */
    public int mCouponCount;
    public String mAdvTitle;
    public String mAdvDescription;
    public String mAdvAction;
    public int mAdvType;
    /**
     * When the selected ad is of read-time or new-user type and this is true, parseAdv keeps that
     * same instance selected instead of taking the new top entry.
     */
    public boolean alreadyGot = false;
    public boolean isLoading = false;

    /**
     * Both times are overwritten on every parseAdv call, even when the response has no "list", and
     * become 0 when their key is absent.
     */
    public static long vipFreeEndTime = 0;
    public static long serverCurrentTime = 0;

    /**
     * Holds the last parsed entries in ascending type order; it is cleared and refilled inside
     * parseAdv's class-level lock.
     */
    public static ArrayList<PayPageAdv> mLastAdvs = new ArrayList<PayPageAdv>();

    public static final int TYPE_READ_TIME = 1;
    public static final int TYPE_NEW_USER = 2;
    public static final int TYPE_CHARGE_ACT_FIRST = 3;
    public static final int TYPE_CHARGE_ACT_NOR = 4;
    public static final int TYPE_DEFAULT_ADV = 5;
    public static final int TYPE_OPEN_MONTH = 6;
    public static final int TYPE_OPEN_PACKAGE = 7;


    public static final String COUNT = "count";
    public static final String ADV = "adv";
    public static final String TITLE = "title";
    public static final String DES = "intro";
    public static final String TYPE = "type";
    public static final String HREF = "href";
    public static final String EXCHANGE_BILL = "canExchangeBilling";

    public static final int CODE_REQUEST_READ_TIEM = 6666;

    /**
     * The ad chosen by the last successful parse; it stays null until a parse finds at least one
     * entry, and resetPayPageAdv may set it back to null.
     */
    public static PayPageAdv mLastAdv;
    private PayPageAdvListener mListener;

    /**
     * Success is reported with code 0 and a null message; failure gets the server's code and "msg"
     * text, or -2 with a null message on a connection or JSON error.
     */
    public interface PayPageAdvListener {

        void onPayPageAdvActionSuccess(int type, String msg);

        void onPayPageAdvActionFailed(int type, String msg);

    }

    public static PayPageAdv parseAdv(JSONObject data) {
        // Read before the "list" check so that a response without entries still updates both
        // times.
        vipFreeEndTime = data.optLong("vipFreeEndTime");
        serverCurrentTime = data.optLong("currentTime");

        ArrayList<PayPageAdv> models = new ArrayList<PayPageAdv>();
        JSONArray list = data.optJSONArray("list");
        // With no "list", neither mLastAdvs nor mLastAdv is touched.
        if (list == null) {
            return null;
        }

        for (int i = 0; i < list.length(); i++) {
            JSONObject object = list.optJSONObject(i);
            PayPageAdv adv = new PayPageAdv();
            // A missing "type" gives 0, which matches no case, so the entry is still added with
            // only its type set; types 6 and 7 are also added without any other field filled.
            int type = object.optInt(TYPE);
            adv.mAdvType = type;

            switch (type) {
                case TYPE_READ_TIME:
                    adv.mCouponCount = object.optInt(EXCHANGE_BILL);
                    break;
                case TYPE_NEW_USER:
                    adv.mCouponCount = object.optInt(COUNT);
                    break;
                case TYPE_CHARGE_ACT_FIRST:
                case TYPE_CHARGE_ACT_NOR:
                case TYPE_DEFAULT_ADV:
                    // A missing "adv" object is replaced by an empty one, so title, description
                    // and href all come out as "".
                    JSONObject advOjbect = object.optJSONObject(ADV);
                    if (advOjbect == null) {
                        advOjbect = new JSONObject();
                    }
                    adv.mAdvTitle = advOjbect.optString(TITLE);
                    adv.mAdvDescription = advOjbect.optString(DES);
                    String advActionUrl = advOjbect.optString(HREF);
                    // An href that is empty or only whitespace is replaced by the coin-recharge
                    // deep link chosen by build flavor, except for the default-ad type. For
                    // example, type 3 with href "  " gets the recharge link, while type 5 with ""
                    // keeps "".
                    boolean withDefaultAction = advActionUrl.trim().length() == 0;
                    if (withDefaultAction && TYPE_DEFAULT_ADV != type) {
                        if (FlavorUtils.isOPPO())
                            advActionUrl = "uniteoppobook://nativepage/coin/recharge";
                        else {
                            advActionUrl = "uniteqqreader://nativepage/coin/recharge";
                        }
                    }
                    adv.mAdvAction = advActionUrl;
                    break;
            }

            models.add(adv);
        }

        synchronized (PayPageAdv.class) {
            // Cleared before the size check, so a response with an empty list leaves mLastAdvs
            // empty, returns null and keeps the old mLastAdv.
            mLastAdvs.clear();
            if (models.size() > 0) {

                // Sorted ascending by type, so the selected top entry has the lowest type number.
                // For example, types [4, 1, 5] become [1, 4, 5], and the read-time entry comes
                // first. Collections.sort is stable, so entries of equal type keep their server
                // order.
                Collections.sort(models, new AdvTypeComparator());

                mLastAdvs.addAll(models);
                if (mLastAdv == null) {
                    mLastAdv = models.get(0);
                    return mLastAdv;
                } else {
                    // A read-time or new-user ad with alreadyGot set stays selected across
                    // refreshes; otherwise the top entry replaces it. If the current type is
                    // unknown, no case matches: null is returned and mLastAdv keeps its old value.
                    switch (mLastAdv.mAdvType) {
                        case TYPE_READ_TIME:
                        case TYPE_NEW_USER:
                            if (mLastAdv.alreadyGot) {
                                mLastAdv.alreadyGot = true;
                            } else {
                                mLastAdv = models.get(0);
                            }
                            return mLastAdv;
                        case TYPE_CHARGE_ACT_FIRST:
                        case TYPE_CHARGE_ACT_NOR:
                        case TYPE_DEFAULT_ADV:
                        case TYPE_OPEN_MONTH:
                        case TYPE_OPEN_PACKAGE:
                            mLastAdv = models.get(0);
                            return mLastAdv;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Charge and default selections are replaced by each parse anyway, so only read-time and
     * new-user selections are cleared here, which lets the next parseAdv pick its top entry again.
     */
    public static void resetPayPageAdv() {
        if (mLastAdv != null) {
            if (mLastAdv.mAdvType == TYPE_READ_TIME || mLastAdv.mAdvType == TYPE_NEW_USER) {
                mLastAdv = null;
            }
        }
    }

    /**
     * Must be set before doAction runs on a read-time or new-user entry, because the task
     * callbacks call mListener without a null check.
     */
    public void setPayPageAdvListener(PayPageAdvListener listener) {
        mListener = listener;
    }

    /**
     * Dispatches on this instance's type, not on data's. data is read only for the open-month
     * stat, and the open-package type and unknown types do nothing.
     */
    public void doAction(Activity activity, PayPageAdv data) {
        switch (mAdvType) {
            case TYPE_READ_TIME:
                exchangeTicket();
                // The stat is sent as soon as the task is queued, whatever the exchange's later
                // outcome.
                statReport("event_XB310", activity);
                break;
            case TYPE_NEW_USER:
                obtainNewUserBenefits();
                statReport("event_XB312", activity);
                break;
            case TYPE_CHARGE_ACT_FIRST:
                statReport("event_XB314", activity);
                // For charge types mAdvAction may be the recharge deep link that parseAdv filled
                // in for a blank href.
                URLCenter.excuteURL(activity, mAdvAction);
                break;
            case TYPE_CHARGE_ACT_NOR:
                statReport("event_XB316", activity);
                URLCenter.excuteURL(activity, mAdvAction);
                break;
            case TYPE_DEFAULT_ADV:
                statReport("event_XB318", activity);
                URLCenter.excuteURL(activity, mAdvAction);
                break;

            case TYPE_OPEN_MONTH:
                // The description is sent as the button name; when data is null the "" passed
                // means statReport leaves "ext" out.
                statReport("event_XB320", activity, null != data ? data.mAdvDescription : "");
                PayService.initialize(activity);
                PayService.openVip(activity);
                break;
        }
    }

    /**
     * Queues a read-time ticket exchange on the shared ReaderTaskHandler and returns at once, and
     * the result reaches mListener later through the callbacks below.
     */
    private void exchangeTicket() {
        ReaderProtocolJSONTask task = new ReadTimeExchangeTicket(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {

                Log.e(TAG, "exchangeTicket onConnectionError" + e.getMessage());
                mListener.onPayPageAdvActionFailed(-2, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long dataTotalSize) {
                try {
                    Log.d(TAG, "onConnectionRecieveData" + json);
                    JSONObject responseObj = new JSONObject(json);
                    // A response without "code" defaults to -1 here and counts as a failure.
                    int code = responseObj.optInt("code", -1);
                    if (code == 0) {
                        mListener.onPayPageAdvActionSuccess(code, null);
                    } else {
                        String errMsg = responseObj.optString("msg");
                        mListener.onPayPageAdvActionFailed(code, errMsg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.e(TAG, "exchangeTicket JSONException" + e.getMessage());
                    mListener.onPayPageAdvActionFailed(-2, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Queues the new-user benefit request in the same way as exchangeTicket, but the listener is
     * registered after the task is built instead of being passed to its constructor.
     */
    private void obtainNewUserBenefits() {
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {

                mListener.onPayPageAdvActionFailed(-2, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long dataTotalSize) {
                JSONObject responseObj = null;
                try {
                    responseObj = new JSONObject(json);
                    // Unlike exchangeTicket, a missing "code" defaults to 0 here and is reported
                    // as success.
                    int code = responseObj.optInt("code");
                    if (code == 0) {
                        mListener.onPayPageAdvActionSuccess(code, null);
                    } else {
                        String errMsg = responseObj.optString("msg");
                        mListener.onPayPageAdvActionFailed(code, errMsg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    e.printStackTrace();
                    Log.d(TAG, e.getMessage());
                    mListener.onPayPageAdvActionFailed(-2, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void statReport(String reportData, Activity activity) {
        statReport(reportData, activity, null);
    }

    /**
     * Does nothing for an empty event id. When the activity's intent carries a Mark under
     * "com.qq.reader.mark", the book id goes in "bid" and a non-empty buttonName in "ext";
     * otherwise the event is sent with a null map.
     */
    public void statReport(String reportData, Activity activity, String buttonName) {
        if (TextUtils.isEmpty(reportData))
            return;
        if (activity != null && activity.getIntent() != null && activity.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
            Mark mark = (Mark) activity.getIntent().getParcelableExtra("com.qq.reader.mark");
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("bid", String.valueOf(mark.getBookId()));
            if (!TextUtils.isEmpty(buttonName))
                map.put("ext", buttonName);
            RDM.stat(reportData, map);
        } else {
            RDM.stat(reportData, null);
        }
    }

    /**
     * Orders entries by ascending mAdvType and returns 0 for equal types, so the stable sort in
     * parseAdv keeps the server order among them. The raw Comparator casts both arguments, so it
     * must only be given PayPageAdv objects.
     */
    static class AdvTypeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            PayPageAdv adv0 = (PayPageAdv) lhs;
            PayPageAdv adv1 = (PayPageAdv) rhs;
            return compareByType(adv0, adv1);
        }

        public int compareByType(PayPageAdv adv0, PayPageAdv adv1) {
            return adv0.mAdvType > adv1.mAdvType ? 1 : (adv0.mAdvType < adv1.mAdvType ? -1 : 0);
        }
    }
}
