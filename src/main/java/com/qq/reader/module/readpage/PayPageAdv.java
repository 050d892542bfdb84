/*
 * Parses pay-page promotion entries from a server JSON response, keeps the sorted list and one
 * current ad in shared static state, and runs the action an ad stands for. parseAdv fills the
 * static time fields, builds one PayPageAdv per list item, sorts them by type, and decides under a
 * class lock whether the first one replaces mLastAdv. resetPayPageAdv drops a read-time or
 * new-user ad so the next parse picks again from scratch. doAction reports a stat event and then
 * starts a network task whose outcome reaches the PayPageAdvListener, opens the ad's URI, or opens
 * VIP payment.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.activity.ReaderPageActivity;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPageAdv {
    public static final String TYPE = "type";
    /**
     * The type codes also set the sort order, because AdvTypeComparator orders ads by ascending
     * type, so a lower number wins the first place.
     */
    public static final int TYPE_READ_TIME = 1;
    public static final int TYPE_NEW_USER = 2;
    public static final int TYPE_CHARGE_ACT_FIRST = 3;
    public static final int TYPE_CHARGE_ACT_NOR = 4;
    public static final int TYPE_DEFAULT_ADV = 5;
    public static final int TYPE_OPEN_MONTH = 6;
    public static final int TYPE_OPEN_PACKAGE = 7;
    public int mAdvType;

    public static final String EXCHANGE_BILL = "canExchangeBilling";
    public int mCouponCount;

    public static final String COUNT = "count";

    public static final String ADV = "adv";

    public static final String TITLE = "title";
    public String mAdvTitle;

    public static final String DES = "intro";
    public String mAdvDescription;

    public static final String HREF = "href";
    public String mAdvAction;
    private static final String TAG = "PayPageAdv";

    /**
     * Both are overwritten on every parseAdv call; a field missing from the response becomes 0.
     */
    public static long vipFreeEndTime ;
    //服务器当前时间
    public static long serverCurrentTime ;


    public static final int CODE_REQUEST_READ_TIEM = 6666;

    /**
     * alreadyGot and isLoading are per-ad flags; parseAdv reads alreadyGot to decide whether a
     * read-time or new-user ad is kept.
     */
    public boolean alreadyGot;

    public boolean isLoading;

    /**
     * mLastAdvs is the full sorted list from the latest parse, and mLastAdv is the ad currently
     * chosen for display. Both are static and are updated inside a lock on PayPageAdv.class.
     */
    public static ArrayList<PayPageAdv> mLastAdvs = new ArrayList<PayPageAdv>();

    public static PayPageAdv mLastAdv;

    /**
     * @return 不是null时意味着拉到了新的需要显示出来的广告数据，null意味着不需要显示新的广告
     */
    public static PayPageAdv parseAdv(JSONObject object) {
       // The time fields are read before the list check, so they are updated even when parseAdv
       // then returns null.
       vipFreeEndTime = object.optLong("vipFreeEndTime");
       serverCurrentTime = object.optLong("currentTime");

        List<PayPageAdv> advs = new ArrayList<PayPageAdv>();
        JSONArray array = object.optJSONArray("list");
        if (array == null) {
            return null;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);

            PayPageAdv adv = new PayPageAdv();
            // Each type reads different keys: read-time reads its count from "canExchangeBilling",
            // new-user reads it from "count", the charge and default types read title, intro and
            // href from the nested "adv" object, and other types keep only their type.
            adv.mAdvType = o.optInt(TYPE);
            switch (adv.mAdvType) {
                case TYPE_READ_TIME:
                    adv.mCouponCount = o.optInt(EXCHANGE_BILL);
                    break;
                case TYPE_NEW_USER:
                    adv.mCouponCount = o.optInt(COUNT);
                    break;
                case TYPE_CHARGE_ACT_FIRST:
                case TYPE_CHARGE_ACT_NOR:
                case TYPE_DEFAULT_ADV:
                    JSONObject advObject = o.optJSONObject(ADV);
                    if (advObject == null) {
                        // A missing "adv" object is treated as empty, so the title and description
                        // come out empty instead of throwing.
                        advObject = new JSONObject();
                    }
                    adv.mAdvTitle = advObject.optString(TITLE);
                    adv.mAdvDescription = advObject.optString(DES);
                    String action = advObject.optString(HREF);
                    // A blank href on a charge ad becomes the coin-recharge page for the app
                    // flavour; a default ad keeps its blank href. For example, type 3 with href "
                    // " gets the recharge URI, while type 5 with the same href stays blank.
                    if (action.trim().length() == 0 && TYPE_DEFAULT_ADV != adv.mAdvType) {
                        if(FlavorUtils.isOPPO()){
                            action = "uniteoppobook://nativepage/coin/recharge";
                        }else{
                            action = "uniteqqreader://nativepage/coin/recharge";
                        }
                    }
                    adv.mAdvAction = action;
                    break;
                default:
            }
            advs.add(adv);
        }

        synchronized (PayPageAdv.class) {
            // The cached list is cleared even when the new list is empty; in that case null is
            // returned and mLastAdv is left unchanged.
            mLastAdvs.clear();
            if (advs.size() > 0) {
                // An ascending sort by type; for example, types [5, 1, 3] become [1, 3, 5], so a
                // read-time ad comes first when present.
                Collections.sort(advs, new AdvTypeComparator());

                mLastAdvs.addAll(advs);

                if (mLastAdv == null) {
                    // 之前没有元素
                    mLastAdv = advs.get(0);
                    return mLastAdv;
                }

                // A read-time or new-user ad not yet got, or any charge, default, open-month or
                // package ad, is replaced by the new first ad. One already got is kept. For unknown
                // types, null is returned and mLastAdv stays as it was.
                switch (mLastAdv.mAdvType) {
                    case TYPE_READ_TIME:
                    case TYPE_NEW_USER:
                        if (!mLastAdv.alreadyGot) {
                            mLastAdv = advs.get(0);
                            return mLastAdv;
                        }
                        mLastAdv.alreadyGot = true;
                        return mLastAdv;
                    case TYPE_CHARGE_ACT_FIRST:
                    case TYPE_CHARGE_ACT_NOR:
                    case TYPE_DEFAULT_ADV:
                    case TYPE_OPEN_MONTH:
                    case TYPE_OPEN_PACKAGE:
                        // 之前有其他类型直接更新
                        mLastAdv = advs.get(0);
                        return mLastAdv;
                    default:
                        break;
                }

            }
            return null;
        }
    }

    public static void resetPayPageAdv() {
        // Only a read-time or new-user ad is cleared; any other type stays, so parseAdv will
        // decide again whether to replace it.
        if (mLastAdv != null) {
            if (mLastAdv.mAdvType == TYPE_READ_TIME || mLastAdv.mAdvType == TYPE_NEW_USER) {
                mLastAdv = null;
            }
        }
    }

    private PayPageAdvListener mListener;

    public void setPayPageAdvListener(PayPageAdvListener l) {
        mListener = l;
    }

    private static final String EVENT_XB310 = "event_XB310";
    private static final String EVENT_XB312 = "event_XB312";
    private static final String EVENT_XB314 = "event_XB314";
    private static final String EVENT_XB316 = "event_XB316";
    private static final String EVENT_XB318 = "event_XB318";
    private static final String EVENT_XB320 = "event_XB320";

    @Deprecated
    public void doAction(Activity activity) {
        // Each type first reports its own stat event, except read-time and new-user, which start
        // their network task first. Open-package and unknown types do nothing here.
        switch (mAdvType) {
            case TYPE_READ_TIME:
                // 拿免费的阅读时长码 调用过后需要处理回调消息
                exchangeTicket();
                statReport(EVENT_XB310, activity);
                break;
            case TYPE_NEW_USER:
                // 领取新手大礼包
                obtainNewUserBenefits();
                statReport(EVENT_XB312, activity);
                break;
            case TYPE_CHARGE_ACT_FIRST:
                statReport(EVENT_XB314, activity);
                URLCenter.excuteURL(activity, mAdvAction);
                break;
            case TYPE_CHARGE_ACT_NOR:
                statReport(EVENT_XB316, activity);
                URLCenter.excuteURL(activity, mAdvAction);
                break;
            case TYPE_DEFAULT_ADV:
                statReport(EVENT_XB318, activity);
                URLCenter.excuteURL(activity, mAdvAction);
                break;
            case TYPE_OPEN_MONTH:
                statReport(EVENT_XB320, activity);
                // Payment must be initialized for the activity before openVip is called.
                PayService.initialize(activity);
                PayService.openVip(activity);
                break;
            default:
        }
    }

    private void exchangeTicket() {
        // The task reports to mListener, so setPayPageAdvListener must have been called before
        // this runs. A response code of 0 means success; other codes, or -1 when the code is
        // missing, come back as failure with the server's "msg", and an unparsable body or a
        // connection error gives -2.
        ReaderTaskHandler.getInstance().addTask(new ReadTimeExchangeTicket(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String responseData, long taskParamIdentityId) {
                try {
                    Log.d("PayPageAdv", "onConnectionRecieveData" + responseData);
                    JSONObject object = new JSONObject(responseData);
                    int code = object.optInt("code", -1);
                    if (code == 0) {
                        mListener.onPayPageAdvActionSuccess(code, null);
                    } else {
                        String msg = object.optString("msg");
                        mListener.onPayPageAdvActionFailed(code, msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.e("PayPageAdv", "exchangeTicket JSONException" + e.getMessage());
                    mListener.onPayPageAdvActionFailed(-2, null);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                Log.e("PayPageAdv", "exchangeTicket onConnectionError" + ex.getMessage());
                mListener.onPayPageAdvActionFailed(-2, null);
            }
        }));
    }

    private void obtainNewUserBenefits() {
        // Works the same way as exchangeTicket: code 0 is success, other codes pass along the
        // server message, and parse or connection errors report -2. The listener is registered
        // before the task is queued.
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String responseData, long taskParamIdentityId) {
                try {
                    JSONObject object = new JSONObject(responseData);
                    int code = object.optInt("code", -1);
                    if (code == 0) {
                        mListener.onPayPageAdvActionSuccess(code, null);
                    } else {
                        String msg = object.optString("msg");
                        mListener.onPayPageAdvActionFailed(code, msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    e.printStackTrace();
                    Log.d("PayPageAdv", e.getMessage());
                    mListener.onPayPageAdvActionFailed(-2, null);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                mListener.onPayPageAdvActionFailed(-2, null);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public interface PayPageAdvListener {
        void onPayPageAdvActionSuccess(int code, String msg);

        void onPayPageAdvActionFailed(int code, String msg);
    }

    public void statReport(String eventIdWithPrefix, Activity activity) {
        // 单独埋点统计
        if (!TextUtils.isEmpty(eventIdWithPrefix)) {
            if (activity != null && activity instanceof ReaderPageActivity && activity.getIntent() != null && activity.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
                Mark mark = (Mark) activity.getIntent().getParcelableExtra("com.qq.reader.mark");
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("bid", String.valueOf(mark.getBookId()));
                RDM.stat(eventIdWithPrefix, params);
            } else {
                RDM.stat(eventIdWithPrefix, null);
            }
        }
    }

    /**
     * A raw Comparator that casts both arguments to PayPageAdv and orders them by ascending
     * mAdvType, with equal types comparing as 0.
     */
    static class AdvTypeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareAdvType((PayPageAdv) lhs, (PayPageAdv) rhs);
        }

        public int compareAdvType(PayPageAdv lhs, PayPageAdv rhs) {
            if (lhs.mAdvType > rhs.mAdvType) {
                return 1;
            } else if (lhs.mAdvType < rhs.mAdvType) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
