/*
 * Fetches the user's balance from the shelf command endpoint and hands it to whichever listener
 * the task was built with. Each constructor stores one listener and calls init, which sets the
 * inherited URL and installs a JSON listener. That listener passes the "balanceinfo" object to
 * notifyResult. It calls notifyFailed on a connection error, a missing object or any exception.
 * notifyResult reads the shared fields once and gives each non-null listener its own set of
 * values; notifyFailed calls the failure method of each non-null listener.
 */
package com.qq.reader.bookhandle.buy.task;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Queries the user's balance (coins, book tickets, listen tickets, new-user tickets). The result
 * goes to whichever of the listener types the task was built with. A book id above 0 asks for the
 * balance usable on that book.
 */
public class QueryUserBalanceTask extends ReaderProtocolJSONTask {

    private static final String TAG = "QueryUserBalanceTask";

    /**
     * Each constructor assigns only one of these four fields; the rest stay null and are skipped
     * by the null checks in notifyResult and notifyFailed, so at most one listener hears about a
     * response.
     */
    private ResultListener mResultListener;
    private UserBalanceResultListner mUserBalanceResultListener;
    private BalanceCallback mBalanceCallback;
    private BalanceListener mBalanceListener;

    public QueryUserBalanceTask(ResultListener listener, long bookId) {
        mResultListener = listener;
        init(bookId);
    }

    public QueryUserBalanceTask(UserBalanceResultListner listener, long bookId) {
        mUserBalanceResultListener = listener;
        init(bookId);
    }

    /**
     * No book id is taken here, so init(0) leaves the bid parameter out and the balance is not
     * tied to any book.
     */
    public QueryUserBalanceTask(BalanceCallback callback) {
        mBalanceCallback = callback;
        init(0);
    }

    public QueryUserBalanceTask(BalanceListener listener, long bookId) {
        mBalanceListener = listener;
        init(bookId);
    }

    /**
     * Every constructor must call this: it fills the inherited mUrl and mListener fields, and a
     * task without them has no address and no handler for the reply.
     */
    private void init(long bookId) {
        // The session id is read when the task is built, not when it runs.
        mUrl = ServerUrl.STATICIS_SERVER_URL + "common/cmds/shelf?c=balance&usid=" + AccountConfig.getSID();
        // Zero or negative ids add nothing: bookId 0 gives only c=balance&usid=..., while bookId
        // 123 appends &bid=123.
        if (bookId > 0) {
            mUrl += "&bid=" + bookId;
        }
        mListener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e(TAG, "query balance failed: " + e);
                notifyFailed();
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String str, long time) {
                try {
                    // The reply must be a JSON object; a missing or non-object "balanceinfo" gives
                    // null and is reported as a failure rather than as a zero balance, and
                    // malformed JSON throws into the catch below.
                    JSONObject balanceJson = new JSONObject(str).optJSONObject("balanceinfo");
                    if (balanceJson == null) {
                        notifyFailed();
                        return;
                    }
                    // notifyResult runs inside this try, so an exception thrown by a listener's
                    // success method also ends in notifyFailed, and that listener then gets its
                    // failure call as well.
                    notifyResult(balanceJson);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    notifyFailed();
                }
            }
        };
    }

    /**
     * Missing numeric keys read as 0, the two gift cids as -1, and a missing gift title as an
     * empty string (the optString default). redPacket is read separately for ResultListener and
     * for BalanceCallback.
     */
    private void notifyResult(JSONObject json) {
        int coin = json.optInt("balance", 0);
        int ticket = json.optInt("bookTicket", 0);
        int listenTicket = json.optInt("listenTicket", 0);
        int newUserBill = json.optInt("newUserBill", 0);
        int reward = json.optInt("reward", 0);
        String giftText = json.optString("rechargeGiftTitle");
        int newUserGiftCid = json.optInt("cid", -1);
        int rechargeGiftCid = json.optInt("rechargeGiftCid", -1);
        if (mResultListener != null) {
            mResultListener.onQueryResult(coin, ticket, listenTicket, newUserBill,
                    json.optInt("redPacket", 0), json.optString("activityText"),
                    json.optInt("activityType", 0), json.optInt("activityId", 0));
        }
        if (mUserBalanceResultListener != null) {
            mUserBalanceResultListener.onGetResult(coin, ticket, listenTicket, newUserBill, reward,
                    giftText, newUserGiftCid, rechargeGiftCid);
        }
        if (mBalanceCallback != null) {
            // Only BalanceCallback receives the exchange and tts ratios, the agreement text and
            // the withdrawal limits; these keys are read nowhere else.
            mBalanceCallback.onQuerySuccess(coin, ticket, json.optInt("exchangeRatio", 0),
                    json.optInt("ttsRatio", 0), json.optInt("redPacket", 0), json.optString("agreement"),
                    json.optInt("minWithdrawal", 0), json.optInt("maxWithdrawal", 0));
        }
        if (mBalanceListener != null) {
            // BalanceListener gets only coins, book tickets and new-user tickets; listen tickets
            // and the reward and gift fields are not passed on.
            UserBalance balance = new UserBalance();
            balance.coin = coin;
            balance.ticket = ticket;
            balance.newUserTicket = newUserBill;
            mBalanceListener.onSuccess(balance);
        }
    }

    /**
     * Reached on a connection error, on a reply without "balanceinfo", and on any exception while
     * parsing or notifying; every non-null listener gets its failure method.
     */
    private void notifyFailed() {
        if (mResultListener != null) {
            mResultListener.onFailure();
        }
        if (mUserBalanceResultListener != null) {
            mUserBalanceResultListener.onGetResultFailed();
        }
        if (mBalanceCallback != null) {
            mBalanceCallback.onQueryFailed();
        }
        if (mBalanceListener != null) {
            mBalanceListener.onFailed();
        }
    }

    /**
     * 用户余额
     */
    public static class UserBalance {
        /**
         * 书币
         */
        public int coin;
        /**
         * 书券
         */
        public int ticket;
        /**
         * 新用户赠券
         */
        public int newUserTicket;
    }

    /**
     * Listener for the constructor that takes a book id; on success it receives the red packet
     * count and the activity text, type and id.
     */
    public interface ResultListener {
        void onQueryResult(int coinBalance, int bookVoucher, int listenCoupon, int newUserGiftNum,
                           int redPacketNum, String activityText, int activityType, int activityId);

        void onFailure();
    }

    /**
     * Listener that receives the reward, the recharge gift title and both gift cids, which default
     * to -1 when absent.
     */
    public interface UserBalanceResultListner {
        void onGetResult(int balanceCoin, int balanceTicket, int balanceListenTicket, int newUserBill,
                         int reward, String giftText, int newUserGiftCid, int rechargeGiftCid);

        void onGetResultFailed();
    }

    /**
     * Callback for the book-less constructor; its success carries the exchange and withdrawal
     * values used by no other listener.
     */
    public interface BalanceCallback {
        void onQuerySuccess(int coinBalance, int bookVoucher, int exchangeRatio, int ttsRatio,
                            int luckyMoneyCount, String agreementStr, int minWithdrawalAmount,
                            int maxWithdrawalAmount);

        void onQueryFailed();
    }

    /**
     * Listener that receives the three main counts packed into a UserBalance instead of separate
     * arguments.
     */
    public interface BalanceListener {
        void onSuccess(UserBalance balance);

        void onFailed();
    }
}
