/*
 * Each request is built as a SignupTask (or LuckyDrawTask) and queued on ReaderTaskHandler, with
 * jsonListener turning the raw answer into either onResult or onError according to its "code". The
 * parse helpers fill the bean classes from that JSON, often reading absent keys as defaults.
 * Results are stored in the shared SignManager, in SignupCache, or both, and then delivered
 * through returned/resultCode to the SignModel callback or through infoReturned/infoError to the
 * SignupContract listener. A result is only delivered if the matching setter was called before the
 * answer arrives; otherwise it is dropped.
 */
package com.qq.reader.module.Signup;

import app.facade.core.sign.contract.SignManager;
import app.facade.core.sign.contract.SignModel;
import sign.model.SignData;
import sign.model.SignPrize;

import com.qq.reader.common.readertask.protocol.LuckyDrawTask;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.Signup.bean.GiftItem;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sign-in data of the current account: the week's sign-in state (usersign/info), signing today or
 * making up missed days (usersign/sign), the lucky draw (usersign/lottery), the prize list
 * (usersign/giftlist) and the postal address for a prize. Results go to the callback of whichever
 * presenter uses the model: {@link SignModel.ResultCallback2} or
 * {@link SignupContract.Model.OnSignUpInfoListener}, with the request types of
 * {@link SignConstants}. Server answers carry "code" (0 is success).
 */
public class SignupModel implements SignModel, SignupContract.Model {

    public static final String TAG = "SignupModel";

    /**
     * Matches the server's success value of "code", and is also the default when the answer has no
     * "code".
     */
    public static final int RESULT_OK = 0;
    /**
     * Reported for connection failures, and by getExternalAdvData, which sends no request.
     */
    public static final int RESULT_NETWORK_ERROR = -1;
    /**
     * Reported when the answer body or a field read inside onResult fails to parse, so presenters
     * can tell it apart from a connection failure.
     */
    public static final int RESULT_PARSE_ERROR = SignConstants.ERROR_CODE_SIGN_UP;

    /**
     * At most one receiver of each kind is held; a setter replaces the previous one, and a null
     * receiver drops the results meant for it.
     */
    public SignModel.ResultCallback2 resultCallback;
    public SignModel.ResultListener resultListener;
    public SignupContract.Model.OnSignUpInfoListener signUpInfoListener;

    /**
     * Prize list from the latest requestSignRecord answer; getSignItems prefers it to the copy in
     * SignManager.
     */
    public ArrayList<SignPrize> signItems;

    /**
     * One request to the sign-in service.
     */
    public static class SignupTask extends ReaderProtocolJSONTask {
        /**
         * HTTP method returned by getRequestMethod, for example METHOD_GET for the info and gift
         * queries.
         */
        public final String method;

        public SignupTask(String url, String method, String body, String contentType,
                          ReaderJSONNetTaskListener listener) {
            super(listener);
            this.mUrl = url;
            this.method = method;
            // The body is null for GET requests and JSON text for sign-up posts.
            this.mRequest = body;
            this.mContentType = contentType;
        }

        @Override
        public String getRequestMethod() {
            return method;
        }

        @Override
        public String getContentType() {
            // GET requests pass a null content type and get the base class default; posts pass
            // "application/json" or the caller's own type.
            return mContentType == null ? super.getContentType() : mContentType;
        }
    }

    /**
     * Receives the JSON answer of one request.
     */
    public interface JsonResult {
        /**
         * May throw JSONException; jsonListener catches it and turns it into
         * onError(RESULT_PARSE_ERROR).
         */
        void onResult(JSONObject json) throws JSONException;

        /**
         * Receives the server's non-zero "code", RESULT_NETWORK_ERROR or RESULT_PARSE_ERROR.
         */
        void onError(int code);
    }

    public void request(ReaderProtocolTask task) {
        // The answer comes back through the listener given to the task, not through this method.
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public ReaderJSONNetTaskListener jsonListener(final JsonResult result) {
        return new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonStr, long taskExecTime) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // A missing "code" counts as success: {"items":[]} goes to onResult, while
                    // {"code":3} goes to onError(3).
                    int code = json.optInt("code", RESULT_OK);
                    if (code != RESULT_OK) {
                        result.onError(code);
                    } else {
                        // Being inside the try, a JSONException thrown by onResult is also
                        // reported as RESULT_PARSE_ERROR.
                        result.onResult(json);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    result.onError(RESULT_PARSE_ERROR);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e(TAG, "request failed: " + e);
                result.onError(RESULT_NETWORK_ERROR);
            }
        };
    }

    // ---- parsing ----

    public static SignItem parseSignItem(JSONObject json) {
        // Every field uses an opt read, so a missing key gives 0, an empty string or false instead
        // of failing.
        SignItem item = new SignItem();
        item.mDay = json.optInt("day");
        item.mState = json.optInt("state");
        // how a day of the answer was signed: on its day (state 2) or made up later (state 4)
        item.mSignedType = item.mState == 2 ? 1 : item.mState == 4 ? 2 : 0;
        item.mItemType = json.optInt("itemType");
        item.mPrize = json.optString("prize");
        item.mCount = json.optInt("count");
        item.mTingTicket = json.optInt("listenBookAward");
        item.mAwardType = json.optInt("awardType");
        item.mAwardBid = json.optString("awardBid");
        item.mAwardBookName = json.optString("awardBookName");
        item.mAwardBookCover = json.optString("cover");
        item.mBookid = json.optLong("bid");
        item.mExtInfo = json.optString("extInfo");
        item.mNeedAddress = json.optBoolean("needAddress");
        return item;
    }

    public static ArrayList<SignItem> parseSignItems(JSONArray array) {
        // Never returns null: a null array gives an empty list, and entries that are not objects
        // are skipped, so the list can be shorter than the array.
        ArrayList<SignItem> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    items.add(parseSignItem(json));
                }
            }
        }
        return items;
    }

    public static int[] parseIntArray(JSONArray array) {
        if (array == null) {
            // Never returns null; entries that are not numbers read as 0 through optInt.
            return new int[0];
        }
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optInt(i);
        }
        return values;
    }

    public static SignInfo parseSignInfo(JSONObject json) {
        SignInfo info = new SignInfo();
        info.mItems = parseSignItems(json.optJSONArray("items"));
        // A missing currentDay is read as day 1, and a missing supplyCount as -1, so an absent
        // count can be told from a count of zero.
        info.mCurrentSignDay = json.optInt("currentDay", 1);
        info.mContinuedSignDay = json.optInt("continueDays");
        info.mTimestamp = json.optLong("time");
        info.mAlreadySigned = json.optBoolean("signed");
        info.mTotalSupplyCount = json.optInt("supplyCount", -1);
        info.mWeekTotal = json.optInt("weekTotal");
        info.mIsNewUser = json.optBoolean("newUser");
        info.monthSignItem.state = json.optInt("monthState");
        return info;
    }

    public static SignData parseSignData(JSONObject json) {
        SignData data = new SignData();
        data.title = json.optString("title");
        data.subtitle = json.optString("subtitle");
        data.tipText = json.optString("tip");
        data.ruleText = json.optString("rule");
        data.buttonText = json.optString("buttonText");
        data.footerText = json.optString("footer");
        // Both items and positions come out non-null, so callers can test for emptiness without
        // null checks.
        data.items = parseSignItems(json.optJSONArray("items"));
        data.positions = parseIntArray(json.optJSONArray("positions"));
        return data;
    }

    public static SignReward parseSignReward(JSONObject json) {
        SignReward reward = new SignReward();
        // The reward reads the same "items" and "positions" keys as SignData, with positions
        // stored as resignDays.
        reward.rewards = parseSignItems(json.optJSONArray("items"));
        reward.resignDays = parseIntArray(json.optJSONArray("positions"));
        reward.mTitle = json.optString("title");
        reward.mBookName = json.optString("bookName");
        reward.mBid = json.optString("bid");
        reward.mBookDigestContent = json.optString("content");
        reward.mDate = json.optString("date");
        return reward;
    }

    // ---- SignModel (app presenters) ----

    @Override
    public void setCallback(SignModel.ResultCallback2 callback) {
        resultCallback = callback;
    }

    @Override
    public void setListener(SignModel.ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Forwards a success to the SignModel callback if one is set.
     */
    public void returned(int requestCode, Object object) {
        if (resultCallback != null) {
            resultCallback.onSignUpReturned(requestCode, object);
        }
    }

    /**
     * Forwards an error code to the SignModel callback if one is set.
     */
    public void resultCode(int requestCode, int code) {
        if (resultCallback != null) {
            resultCallback.onSignUpResultCode(requestCode, code);
        }
    }

    @Override
    public void requestSignStatus() {
        // GET with no body; the same endpoint as getSignupInfo, but the result goes to the
        // SignModel callback.
        request(new SignupTask(ServerUrl.GET_SIGN_INFO_NEW, ReaderProtocolTask.METHOD_GET, null, null,
                jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        SignInfo info = parseSignInfo(json);
                        // SignManager is updated before the callback fires, so a presenter that
                        // reads SignManager inside onSignUpReturned already sees the new week and
                        // signed flag.
                        SignManager.getInstance().setSignInfo(info);
                        SignManager.getInstance().setSigned(info.mAlreadySigned);
                        returned(SignConstants.REQUEST_TYPE_GET_SIGN_INFO, info);
                    }

                    @Override
                    public void onError(int code) {
                        resultCode(SignConstants.REQUEST_TYPE_GET_SIGN_INFO, code);
                    }
                })));
    }

    @Override
    public void requestSignUp(final String postData, final String contentType) {
        request(new SignupTask(ServerUrl.SIGN_UP_NEW, ReaderProtocolTask.METHOD_POST, postData, contentType,
                jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        // Set before the items are checked, so even an answer without items
                        // records today as signed.
                        SignManager.getInstance().setSigned(true);
                        SignData data = parseSignData(json);
                        // Read here, before requestSignStatus can refill SignManager, so it tells
                        // whether a week was held when this answer came in.
                        boolean weekKnown = SignManager.getInstance().getSignInfo() != null;
                        // an answer without items signed nothing new (today was signed before): the presenters show the
                        // week's state; a new sign shows on the week they hold, which is asked when none is held
                        if (!data.items.isEmpty()) {
                            returned(SignConstants.REQUEST_TYPE_SIGN_UP, data);
                        }
                        // Non-empty items with a known week only call returned; non-empty items
                        // with no week call returned and then request the week; empty items only
                        // request the week.
                        if (data.items.isEmpty() || !weekKnown) {
                            requestSignStatus();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        resultCode(SignConstants.REQUEST_TYPE_SIGN_UP, code);
                    }
                })));
    }

    /**
     * Makes up the given days (1-based positions of the week).
     */
    @Override
    public void requestSignDays(final int[] signDay, final int requestType) {
        // Builds a body such as {"days":[2,3],"flag":SIGN_FLAG_RESIGN}; signDay must not be null,
        // since the loop reads it directly.
        JSONObject body = new JSONObject();
        try {
            JSONArray days = new JSONArray();
            for (int day : signDay) {
                days.put(day);
            }
            body.put("days", days);
            body.put("flag", SignConstants.SIGN_FLAG_RESIGN);
        } catch (JSONException e) {
            // If building the body fails, the error is logged and the request is still sent with
            // whatever fields were added.
            Log.printErrStackTrace(TAG, e, null, null);
        }
        request(new SignupTask(ServerUrl.SIGN_UP_NEW, ReaderProtocolTask.METHOD_POST, body.toString(),
                "application/json", jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        SignData data = parseSignData(json);
                        // When the answer has no positions, the requested days stand in: asking
                        // for [2,3] and getting none back gives positions [2,3].
                        if (data.positions == null || data.positions.length == 0) {
                            data.positions = signDay;
                        }
                        // A success is always reported as REQUEST_TYPE_SIGN_UP, while errors carry
                        // the caller's requestType.
                        returned(SignConstants.REQUEST_TYPE_SIGN_UP, data);
                    }

                    @Override
                    public void onError(int code) {
                        resultCode(requestType, code);
                    }
                })));
    }

    /**
     * The prize list of the week (the texts shown in the sign-in panel).
     */
    @Override
    public void requestSignRecord() {
        // Same URL as getLotteryInfo, but each "gifts" entry is read into a SignPrize with only
        // its name and type.
        request(new SignupTask(ServerUrl.PROTOCOL_SERVER_URL + ServerUrl.GIFT_QUERY, ReaderProtocolTask.METHOD_GET,
                null, null, jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        ArrayList<SignPrize> prizes = new ArrayList<>();
                        JSONArray array = json.optJSONArray("gifts");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.optJSONObject(i);
                                if (item != null) {
                                    SignPrize prize = new SignPrize();
                                    prize.text = item.optString("name");
                                    prize.type = item.optInt("type");
                                    prizes.add(prize);
                                }
                            }
                        }
                        // The list is kept both here and in SignManager, so getSignItems still
                        // returns it after SignManager's copy changes.
                        signItems = prizes;
                        SignManager.getInstance().setSignItems(prizes);
                        returned(SignConstants.REQUEST_TYPE_GIFT_QUERY, prizes);
                    }

                    @Override
                    public void onError(int code) {
                        resultCode(SignConstants.REQUEST_TYPE_GIFT_QUERY, code);
                    }
                })));
    }

    @Override
    public void clearSignCache() {
        // Only SignManager's week info is cleared; signItems, the signed flag and SignupCache stay
        // as they are.
        SignManager.getInstance().setSignInfo(null);
    }

    @Override
    public void reloadSignData() {
        // Clearing first means getSignInfo returns an empty SignInfo until the new answer is
        // stored.
        clearSignCache();
        requestSignStatus();
    }

    @Override
    public SignInfo getSignInfo() {
        SignInfo info = SignManager.getInstance().getSignInfo();
        // Never returns null; with no week held, callers get a fresh SignInfo with default fields.
        return info == null ? new SignInfo() : info;
    }

    @Override
    public ArrayList<SignPrize> getSignItems() {
        // Falls back to SignManager only when no requestSignRecord answer has been received on
        // this model.
        return signItems != null ? signItems : SignManager.getInstance().getSignItems();
    }

    /**
     * Signs today; reportType tells where the sign-in came from.
     */
    @Override
    public void signWithType(int reportType) {
        JSONObject body = new JSONObject();
        try {
            body.put("flag", SignConstants.SIGN_FLAG_NORMAL);
            // The body becomes {"flag":SIGN_FLAG_NORMAL,"from":reportType}; the answer is handled
            // exactly as in requestSignUp, including the extra status request.
            body.put("from", reportType);
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        requestSignUp(body.toString(), "application/json");
    }

    // ---- SignupContract.Model (module presenters) ----

    @Override
    public void setListener(SignupContract.Model.OnSignUpInfoListener listener) {
        signUpInfoListener = listener;
    }

    /**
     * Forwards a success to the SignupContract listener if one is set.
     */
    public void infoReturned(int requestType, Object data) {
        if (signUpInfoListener != null) {
            signUpInfoListener.onSignUpReturned(requestType, data);
        }
    }

    /**
     * Forwards an error to the SignupContract listener if one is set.
     */
    public void infoError(int requestType, int code) {
        if (signUpInfoListener != null) {
            signUpInfoListener.onSignUpError(requestType, code);
        }
    }

    @Override
    public void getSignupInfo(final int requestType) {
        // Stores the week in both SignupCache and SignManager but, unlike requestSignStatus,
        // leaves the signed flag unchanged, and reports under the caller's requestType.
        request(new SignupTask(ServerUrl.GET_SIGN_INFO_NEW, ReaderProtocolTask.METHOD_GET, null, null,
                jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        SignInfo info = parseSignInfo(json);
                        SignupCache.getInstance().setmInfo(info);
                        SignManager.getInstance().setSignInfo(info);
                        infoReturned(requestType, info);
                    }

                    @Override
                    public void onError(int code) {
                        infoError(requestType, code);
                    }
                })));
    }

    /**
     * flag 0 signs today; flag 1 makes up the days ids.
     */
    @Override
    public void signUp(int[] ids, final int flag) {
        JSONObject body = new JSONObject();
        try {
            JSONArray days = new JSONArray();
            // A null ids array still sends an empty "days" array, for example when signing today.
            if (ids != null) {
                for (int id : ids) {
                    days.put(id);
                }
            }
            body.put("days", days);
            body.put("flag", flag);
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // Only SIGN_FLAG_RESIGN selects REQUEST_TYPE_RESIGN_UP; any other flag, 0 included, is
        // reported as REQUEST_TYPE_SIGN_UP.
        final int requestType = flag == SignConstants.SIGN_FLAG_RESIGN
                ? SignConstants.REQUEST_TYPE_RESIGN_UP : SignConstants.REQUEST_TYPE_SIGN_UP;
        request(new SignupTask(ServerUrl.SIGN_UP_NEW, ReaderProtocolTask.METHOD_POST, body.toString(),
                "application/json", jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        // The reward is only passed on; neither SignManager nor SignupCache is
                        // updated and the signed flag is not set.
                        infoReturned(requestType, parseSignReward(json));
                    }

                    @Override
                    public void onError(int code) {
                        infoError(requestType, code);
                    }
                })));
    }

    @Override
    public void drawLucky() {
        // Only the listener is supplied here; the URL and request method come from LuckyDrawTask
        // itself.
        request(new LuckyDrawTask(jsonListener(new JsonResult() {
            @Override
            public void onResult(JSONObject json) {
                JSONObject prize = json.optJSONObject("prize");
                // An answer without a "prize" object is still a success, delivered with null data.
                infoReturned(SignConstants.REQUEST_TYPE_LUCKY_DRAW, prize == null ? null : parseSignItem(prize));
            }

            @Override
            public void onError(int code) {
                infoError(SignConstants.REQUEST_TYPE_LUCKY_DRAW, code);
            }
        })));
    }

    /**
     * The sign-in has no external advertisement source of its own.
     */
    @Override
    public void getExternalAdvData(SignupContract.Model.OnGetAdvInfoListener listener) {
        // No request is made: a non-null listener always receives RESULT_NETWORK_ERROR with null
        // data.
        if (listener != null) {
            listener.OnGetAdvInfoError(RESULT_NETWORK_ERROR, null);
        }
    }

    @Override
    public void getLotteryInfo() {
        // Same URL as requestSignRecord, but entries become GiftItem objects with an id, and
        // "type" is stored as mItemId; the list is kept in SignupCache.
        request(new SignupTask(ServerUrl.PROTOCOL_SERVER_URL + ServerUrl.GIFT_QUERY, ReaderProtocolTask.METHOD_GET,
                null, null, jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        ArrayList<GiftItem> gifts = new ArrayList<>();
                        JSONArray array = json.optJSONArray("gifts");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.optJSONObject(i);
                                if (item != null) {
                                    GiftItem gift = new GiftItem();
                                    gift.mId = item.optInt("id");
                                    gift.mName = item.optString("name");
                                    gift.mItemId = item.optInt("type");
                                    gifts.add(gift);
                                }
                            }
                        }
                        SignupCache.getInstance().setmGifts(gifts);
                        infoReturned(SignConstants.REQUEST_TYPE_GIFT_QUERY, gifts);
                    }

                    @Override
                    public void onError(int code) {
                        infoError(SignConstants.REQUEST_TYPE_GIFT_QUERY, code);
                    }
                })));
    }

    @Override
    public void saveSignInfoCache() {
        // Copies whatever SignManager holds, possibly null, into SignupCache and marks the cache
        // as enabled; clearDataCache undoes all three cache fields.
        SignupCache.getInstance().setmInfo(SignManager.getInstance().getSignInfo());
        SignupCache.getInstance().setmSignCacheEnable(true);
    }

    @Override
    public SignInfo getSignInfoCache() {
        // Returns null after clearDataCache, or before anything has been stored in SignupCache.
        return SignupCache.getInstance().getmInfo();
    }

    @Override
    public void clearDataCache() {
        SignupCache.getInstance().setmInfo(null);
        SignupCache.getInstance().setmGifts(null);
        SignupCache.getInstance().setmSignCacheEnable(false);
    }

    /**
     * Sends the postal address (alipay account and name) for a prize.
     */
    @Override
    public void commitInfo(String alipay, String name) {
        JSONObject body = new JSONObject();
        try {
            body.put("alipay", alipay);
            body.put("name", name);
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        // The endpoint is PROTOCOL_SERVER_URL, then "usersign", then COMMIT_INFO.
        request(new SignupTask(ServerUrl.PROTOCOL_SERVER_URL + "usersign" + ServerUrl.COMMIT_INFO,
                ReaderProtocolTask.METHOD_POST, body.toString(), "application/json",
                jsonListener(new JsonResult() {
                    @Override
                    public void onResult(JSONObject json) {
                        // Both receivers are notified because either kind of presenter may send
                        // the address, and each ignores results when it is unset.
                        infoReturned(SignConstants.REQUEST_TYPE_COMMIT_INFO, RESULT_OK);
                        returned(SignConstants.REQUEST_TYPE_COMMIT_INFO, RESULT_OK);
                    }

                    @Override
                    public void onError(int code) {
                        // Errors are likewise sent to both receivers, under
                        // REQUEST_TYPE_COMMIT_INFO.
                        infoError(SignConstants.REQUEST_TYPE_COMMIT_INFO, code);
                        resultCode(SignConstants.REQUEST_TYPE_COMMIT_INFO, code);
                    }
                })));
    }

    @Override
    public ArrayList<GiftItem> getDrawGiftInfoCache() {
        // Null until getLotteryInfo succeeds, and again after clearDataCache.
        return SignupCache.getInstance().getmGifts();
    }
}
