/*
 * Builds a network task that calls a balance command on the statistics server and turns the
 * balanceinfo object of the JSON reply into a ResultListener callback. The constructor uses the
 * from code and the query flag to pick one of three URL and listener pairs, and stores them in the
 * inherited mUrl and mListener. The full-parse listeners also store the new-user bill count
 * through CommonUtility and copy recharge gift fields onto the current login user before
 * reporting. Connection errors, a reply without balanceinfo, and caught parse exceptions are all
 * reported through onFailure.
 */
package com.qq.reader.bookhandle.buy.task;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryNewUserRewardTask extends ReaderProtocolJSONTask {

    /**
     * Read by every anonymous listener below when a reply arrives; it may be null, so each
     * callback checks it before calling.
     */
    public ResultListener mResultListner;

    /**
     * from 0 goes to checkInBS and from 1 to checkInOther; any other value sets neither mUrl nor
     * mListener, so they keep whatever the no-argument superclass constructor left.
     */
    public QueryNewUserRewardTask(int from, boolean isNeedQueryReward, ResultListener listener) {
        this.mResultListner = listener;

        switch (from) {
            case 0:
                checkInBS(isNeedQueryReward);
                break;
            case 1:
                checkInOther();
                break;
        }
    }

    /**
     * With isNeedQueryReward the reply is fully parsed and the login user is updated; without it
     * the URL adds newUserGift=1 and only the new-user fields are reported.
     */
    private void checkInBS(boolean isNeedQueryReward) {
        if (isNeedQueryReward) {
            mListener = new ReaderJSONNetTaskListener() {

                @Override
                public void onConnectionError(ReaderProtocolTask task, Exception rootExp) {
                    if (mResultListner != null) {
                        mResultListner.onFailure();
                    }
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask task, String jsonRootStr, long totalSize) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonRootStr);
                        JSONObject balanceJson = jsonObject.optJSONObject("balanceinfo");
                        if (balanceJson != null) {
                            // The -1 defaults pass a missing field to the listener as -1, so it
                            // can be told apart from a real zero.
                            int reBillsCount = balanceJson.optInt("balance", -1);
                            int bookTickets = balanceJson.optInt("bookTicket", -1);
                            int newUserBill = balanceJson.optInt("newUserBill", -1);
                            int newUserBillDays = balanceJson.optInt("newUserBillDays", -1);
                            int cid = balanceJson.optInt("cid", -1);
                            balanceJson.optInt("isfirstsave", 0);
                            String firstSaveMsg = balanceJson.optString("firstsavemsg");
                            // Only a positive count is stored; a reply with 0 or no newUserBill
                            // (-1) leaves the earlier stored value as it was.
                            if (newUserBill > 0) {
                                CommonUtility.setNewUserRewardBills(newUserBill);
                            }
                            // Stays -1 when nobody is logged in, because the gift fields are read
                            // only inside the user block.
                            int giftCid = -1;
                            LoginUser user = BaseLoginManager.Companion.getLoginUser();
                            if (user != null) {
                                // isNull is true for both a missing key and a JSON null, so in
                                // either case the user's earlier gift title is kept.
                                if (!balanceJson.isNull("rechargeGiftTitle")) {
                                    user.setGiftNew(balanceJson.optString("rechargeGiftTitle"));
                                }
                                giftCid = balanceJson.optInt("rechargeGiftCid", -1);
                                // Unlike the title, the cid is always written, so a reply without
                                // rechargeGiftCid resets it to -1.
                                user.setGiftNewCid(giftCid);
                                JSONObject jsonObjectRechargeGift = balanceJson.optJSONObject("rechargeGift");
                                if (jsonObjectRechargeGift != null) {
                                    // id and end are written only when present and non-null;
                                    // otherwise the user's earlier values stay.
                                    if (!jsonObjectRechargeGift.isNull("id")) {
                                        user.setGiftNewId(jsonObjectRechargeGift.optLong("id"));
                                    }
                                    if (!jsonObjectRechargeGift.isNull("end")) {
                                        user.setGiftNewTime(jsonObjectRechargeGift.optLong("end"));
                                    }
                                }
                            }
                            // The user setters have already run at this point, so a listener that
                            // reads the login user sees the new gift fields.
                            if (QueryNewUserRewardTask.this.mResultListner != null) {
                                mResultListner.onQueryResult(reBillsCount, bookTickets, newUserBill, newUserBillDays, firstSaveMsg, cid, giftCid);
                            }
                        } else {
                            if (QueryNewUserRewardTask.this.mResultListner != null) {
                                mResultListner.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        if (QueryNewUserRewardTask.this.mResultListner != null) {
                            mResultListner.onFailure();
                        }
                        Log.printErrStackTrace("QueryNewUserRewardTask", e, null, null);
                    }
                }
            };
            // The session id from AccountConfig is appended so the server can resolve the balance
            // for this user.
            mUrl = ServerUrl.STATICIS_SERVER_URL + "common/cmds/shelf?c=balance&usid=" + AccountConfig.getSID();
        } else {
            // This listener reads only three fields and touches neither CommonUtility nor the
            // login user.
            mListener = new ReaderJSONNetTaskListener() {

                @Override
                public void onConnectionError(ReaderProtocolTask task, Exception rootExp) {
                    if (mResultListner != null) {
                        mResultListner.onFailure();
                    }
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask task, String jsonRootStr, long totalSize) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonRootStr);
                        JSONObject balanceJson = jsonObject.optJSONObject("balanceinfo");
                        if (balanceJson != null) {
                            int newUserBill = balanceJson.optInt("newUserBill", -1);
                            int newUserBillDays = balanceJson.optInt("newUserBillDays", -1);
                            int cid = balanceJson.optInt("cid", -1);
                            if (QueryNewUserRewardTask.this.mResultListner != null) {
                                // Fixed values stand in for what this reply is not parsed for: 0
                                // balance, 0 tickets, an empty message and a gift cid of -1.
                                mResultListner.onQueryResult(0, 0, newUserBill, newUserBillDays, "", cid, -1);
                            }
                        } else {
                            if (QueryNewUserRewardTask.this.mResultListner != null) {
                                mResultListner.onFailure();
                            }
                        }
                    } catch (JSONException e) {
                        if (QueryNewUserRewardTask.this.mResultListner != null) {
                            mResultListner.onFailure();
                        }
                        Log.printErrStackTrace("QueryNewUserRewardTask", e, null, null);
                    }
                }
            };
            // Same shelf balance command as above, with newUserGift=1 added before the session id.
            mUrl = ServerUrl.STATICIS_SERVER_URL + "common/cmds/shelf?c=balance&newUserGift=1" + "&usid="
                    + AccountConfig.getSID();
        }
    }

    /**
     * Parses the reply just like the full branch of checkInBS, but logs the raw body and calls the
     * readpage command instead of shelf.
     */
    private void checkInOther() {
        mListener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception rootExp) {
                if (mResultListner != null) {
                    mResultListner.onFailure();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonRootStr, long totalSize) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonRootStr);
                    // Logs the whole response body before parsing; the concatenation with "" keeps
                    // a null body from reaching the logger as a null reference.
                    Log.d("NewUserReward", jsonRootStr + "");
                    JSONObject balanceJson = jsonObject.optJSONObject("balanceinfo");
                    if (balanceJson != null) {
                        int reBillsCount = balanceJson.optInt("balance", -1);
                        int bookTickets = balanceJson.optInt("bookTicket", -1);
                        int newUserBill = balanceJson.optInt("newUserBill", -1);
                        int newUserBillDays = balanceJson.optInt("newUserBillDays", -1);
                        int cid = balanceJson.optInt("cid", -1);
                        balanceJson.optInt("isfirstsave", 0);
                        String firstSaveMsg = balanceJson.optString("firstsavemsg");
                        if (newUserBill > 0) {
                            CommonUtility.setNewUserRewardBills(newUserBill);
                        }
                        int giftCid = -1;
                        LoginUser user = BaseLoginManager.Companion.getLoginUser();
                        if (user != null) {
                            if (!balanceJson.isNull("rechargeGiftTitle")) {
                                user.setGiftNew(balanceJson.optString("rechargeGiftTitle"));
                            }
                            giftCid = balanceJson.optInt("rechargeGiftCid", -1);
                            user.setGiftNewCid(giftCid);
                            JSONObject jsonObjectRechargeGift = balanceJson.optJSONObject("rechargeGift");
                            if (jsonObjectRechargeGift != null) {
                                if (!jsonObjectRechargeGift.isNull("id")) {
                                    user.setGiftNewId(jsonObjectRechargeGift.optLong("id"));
                                }
                                if (!jsonObjectRechargeGift.isNull("end")) {
                                    user.setGiftNewTime(jsonObjectRechargeGift.optLong("end"));
                                }
                            }
                        }
                        if (QueryNewUserRewardTask.this.mResultListner != null) {
                            mResultListner.onQueryResult(reBillsCount, bookTickets, newUserBill, newUserBillDays, firstSaveMsg, cid, giftCid);
                        }
                    } else {
                        if (QueryNewUserRewardTask.this.mResultListner != null) {
                            mResultListner.onFailure();
                        }
                    }
                } catch (Exception e) {
                    if (QueryNewUserRewardTask.this.mResultListner != null) {
                        mResultListner.onFailure();
                    }
                    Log.printErrStackTrace("QueryNewUserRewardTask", e, null, null);
                }
            }
        };
        // readpage command rather than shelf, still with the session id.
        mUrl = ServerUrl.STATICIS_SERVER_URL + "common/cmds/readpage?c=balance&usid=" + AccountConfig.getSID();
        // the session id is left out of the log
        Log.d("NewUserReward", "STATICIS_SERVER_URL" + ServerUrl.STATICIS_SERVER_URL + "common/cmds/readpage?c=balance");
    }

    /**
     * Callback target for every branch; in the full-parse paths absent numbers arrive as -1 and an
     * absent message as an empty string.
     */
    public interface ResultListener {

        /**
         * Argument order follows the JSON keys balance, bookTicket, newUserBill, newUserBillDays,
         * firstsavemsg, cid and rechargeGiftCid; for example, balanceinfo
         * {"balance":120,"newUserBill":50} with a logged-in user gives (120, -1, 50, -1, "", -1,
         * -1) and stores 50 as the new-user bills.
         */
        void onQueryResult(int userChargeBillsCount, int userTicketsCount, int newUserReward, int newRewardDays, String firstSaveRewardMsg,
                           int rewardCid, int rechargeGiftCid);

        /**
         * 获取失败
         */
        void onFailure();

    }
}
