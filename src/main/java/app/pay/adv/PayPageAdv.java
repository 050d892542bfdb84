/*
 * Models the payment page prompts, parsed from a server JSON list into shared static state.
 * parseAdvList rebuilds advList sorted by ascending type and decides which entry becomes
 * currentAdv. On a click, handleClick either starts a network task (exchange or new-user benefit)
 * whose outcome goes to the AdvListener, or opens a link or the VIP purchase. Each path logs a
 * statistics event. clearCurrentAdv drops the current prompt only for types 1 and 2.
 */
package app.pay.adv;

import android.app.Activity;
import android.text.TextUtils;

import app.jump.JumpUtils;
import app.pay.service.PayServiceHelper;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.bookhandle.buy.task.ReadTimeExchangeTicket;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付费支付页广告弹窗
 */
public class PayPageAdv {

    /**
     * The last parsed list, sorted by type; parseAdvList clears and refills it under the class
     * lock.
     */
    public static ArrayList<PayPageAdv> advList = new ArrayList<>();

    /**
     * The prompt chosen by parseAdvList; it persists across parses and is kept only in the cases
     * parseAdvList spells out.
     */
    public static PayPageAdv currentAdv;

    public int type;// 1可兑换阅豆 2无套餐新用户 3余额不足 4余额不足并且可兑换阅豆 5通用支付
    public int count;// 当type=1时,可兑换阅豆数量,当type=2时,有几个套餐
    public String title;
    public String intro;
    public String href;

    /**
     * vipFreeEndTime and currentTime are overwritten on every parse, even when the response has no
     * list; absent keys read as 0.
     */
    public static long vipFreeEndTime;
    public static long currentTime;

    /**
     * shown decides whether a type 1 or 2 currentAdv survives the next parse.
     */
    public boolean shown;
    public boolean pending;

    /**
     * Receives the results of exchangeTicket and fetchNewUserBenefit; set it before calling
     * either, since their callbacks call it directly.
     */
    public AdvListener listener;

    /**
     * 当前广告弹窗类型为1或2(支付页上提示)时,清除当前弹窗
     */
    public static void clearCurrentAdv(){
        // Reads the shared field once, so the null check and the type test see the same object.
        PayPageAdv adv = currentAdv;
        if(adv != null){
            int type = adv.type;
            if(type == 1 || type == 2){
                currentAdv = null;
            }
        }
    }

    /**
     * Orders by ascending type, so after sorting the lowest type sits at index 0 (e.g. 1 before 3)
     * and is the candidate for currentAdv.
     */
    public static class AdvComparator implements Comparator<PayPageAdv>{
        @Override
        public int compare(PayPageAdv s1, PayPageAdv s2) {
            return s1.type > s2.type ? 1 : s1.type < s2.type ? -1 : 0;
        }
    };

    /**
     * Returns null when the response has no list array, when the list is empty, or when the
     * current prompt's type is outside 1-7; in that last case currentAdv is left unchanged.
     */
    public static PayPageAdv parseAdvList(JSONObject json){
        vipFreeEndTime = json.optLong("vipFreeEndTime");
        currentTime = json.optLong("currentTime");

        // This local list shadows the static one, so parsing happens outside the lock.
        List<PayPageAdv> advList = new ArrayList<PayPageAdv>();
        JSONArray listArray = json.optJSONArray("list");
        if(listArray == null)
            return null;
        for (int i = 0; i < listArray.length(); i++) {
            JSONObject m = listArray.optJSONObject(i);
            PayPageAdv adv = new PayPageAdv();
            int type = m.optInt("type");
            adv.type = type;
            // Types other than 1-5 keep only their type, with count 0 and null text fields.
            switch (type) {
                case 1://可兑换阅豆的情况,返回count
                    adv.count = m.optInt("canExchangeBilling");
                    break;
                case 2://还有几个可购买套餐
                    adv.count = m.optInt("count");
                    break;
                case 3: // 余额不足
                case 4: // 余额不足并且可兑换阅豆
                case 5: // 余额不足并且没有阅豆可供兑换
                    // A missing adv object is treated as empty, so title, intro and href become
                    // empty strings.
                    JSONObject advJson = m.optJSONObject("adv");
                    if (advJson == null) {
                        advJson = new JSONObject();
                    }
                    String title = advJson.optString("title");
                    String intro = advJson.optString("intro");
                    String href = advJson.optString("href");
                    // For types 3 and 4 a blank href falls back to a recharge page link chosen by
                    // build flavor; type 5 keeps its empty href.
                    if (href.trim().length() == 0 && 5 != type) {
                        href = FlavorUtils.isOPPO() ? "uniteoppobook://nativepage/coin/recharge": "uniteqqreader://nativepage/coin/recharge";
                    }
                    adv.title = title;
                    adv.intro = intro;
                    adv.href = href;
                    break;
            }
            advList.add(adv);
        }

        // Holds the class lock so two parses can't interleave the clear, the add and the choice of
        // currentAdv.
        synchronized (PayPageAdv.class) {
            PayPageAdv.advList.clear();
            if(advList.size() > 0){
                Collections.sort(advList, new AdvComparator());

                PayPageAdv.advList.addAll(advList);

                // Example: list types [3,1] sort to [1,3]; with no currentAdv, the type 1 entry
                // becomes current and is returned.
                if(PayPageAdv.currentAdv == null){
                    PayPageAdv.currentAdv = advList.get(0);
                    return PayPageAdv.currentAdv;
                }else if(PayPageAdv.currentAdv.type == 1 || PayPageAdv.currentAdv.type == 2){
                    // A type 1 or 2 prompt that was already shown is kept rather than replaced by
                    // the new head; one not yet shown is swapped for it.
                    if(!PayPageAdv.currentAdv.shown){
                        PayPageAdv.currentAdv = advList.get(0);
                    }else{
                        PayPageAdv.currentAdv.shown = true;
                    }
                    return PayPageAdv.currentAdv;
                }else if(PayPageAdv.currentAdv.type == 3 || PayPageAdv.currentAdv.type == 4 || PayPageAdv.currentAdv.type == 5 || PayPageAdv.currentAdv.type == 6 || PayPageAdv.currentAdv.type == 7){
                    PayPageAdv.currentAdv = advList.get(0);
                    return PayPageAdv.currentAdv;
                }
            }
        }

        return null;
    }

    public interface AdvListener{
        void onSuccess(int code, String msg);
        void onFailure(int code, String msg);
    }

    public void setListener(AdvListener listener) {
        this.listener = listener;
    }

    /**
     * Branches on this instance's type. The adv argument only supplies intro to the type 6 report,
     * and types outside 1-6 do nothing.
     */
    public void handleClick(Activity activity, PayPageAdv adv){
        switch (type) {
            case 1: // 可兑换阅豆
                exchangeTicket();
                reportEvent("event_XB310", activity);
                break;
            case 2: // 无套餐新用户
                fetchNewUserBenefit();
                reportEvent("event_XB312", activity);
                break;
            case 3: // 余额不足
                reportEvent("event_XB314", activity);
                JumpUtils.jump(activity, href);
                break;
            case 4:// 余额不足并且可兑换阅豆
                reportEvent("event_XB316", activity);
                JumpUtils.jump(activity, href);
                break;
            case 5:// 余额不足并且没有阅豆可供兑换
                reportEvent("event_XB318", activity);
                JumpUtils.jump(activity, href);
                break;
            case 6:
                reportEventWithExt("event_XB320", activity, adv != null ? adv.intro : "");
                PayServiceHelper.initialize(activity);
                PayServiceHelper.openVip(activity, "5");
                break;
        }
    }

    /**
     * Enqueues the benefit request. A code of 0 reports success; any other code, or -1 when the
     * code is absent, fails with the server msg. Connection or JSON errors fail with -2 and no
     * message.
     */
    public final void fetchNewUserBenefit() {
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask netTask, Exception e) {
                listener.onFailure(-2, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask netTask, String result, long lastPosition) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("code", -1);
                    if (code == 0) {
                        listener.onSuccess(code, null);
                    } else {
                        String msg = json.optString("msg");
                        listener.onFailure(code, msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace("PayPageAdv", e, null, null);
                    Log.d("PayPageAdv", e.getMessage());
                    listener.onFailure(-2, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Uses the same result mapping as fetchNewUserBenefit, but the listener is handed to the
     * task's constructor instead of being registered afterwards.
     */
    public final void exchangeTicket() {
        ReaderProtocolJSONTask exchangeTicketTask = new ReadTimeExchangeTicket(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String result, long time) {
                try {
                    Log.d("PayPageAdv", "onConnectionRecieveData" + result);

                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("code", -1);
                    if (code == 0) {
                        listener.onSuccess(code, null);
                    } else {
                        String msg = json.optString("msg");
                        listener.onFailure(code, msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace("PayPageAdv", e, null, null);
                    Log.e("PayPageAdv", "exchangeTicket JSONException" + e.getMessage());
                    listener.onFailure(-2, null);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e("PayPageAdv", "exchangeTicket onConnectionError" + e.getMessage());
                listener.onFailure(-2, null);
            }
        });
        ReaderTaskHandler.getInstance().addTask(exchangeTicketTask);
    }

    /**
     * Reports without extra text.
     */
    public void reportEvent(String event, Activity activity){
        reportEventWithExt(event, activity, null);
    }

    /**
     * Skips empty event names. When the activity's intent carries a Mark extra, the report
     * includes its book id as bid and, if non-empty, intro as ext. Otherwise the event is sent
     * with a null map.
     */
    public void reportEventWithExt(String event, Activity activity, String intro){
        if (!TextUtils.isEmpty(event)) {
            if (activity != null && activity.getIntent() != null && activity.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
                Mark mark = activity.getIntent().getParcelableExtra("com.qq.reader.mark");
                long bookId = mark.getBookId();
                HashMap<String, String> map = new HashMap<>();
                map.put("bid", String.valueOf(bookId));
                if (!TextUtils.isEmpty(intro)) {
                    map.put("ext",intro);
                }
                RDM.stat(event, map);
            } else {
                RDM.stat(event, null);
            }

        }
    }

}
