/*
 * Keeps the user's agreement to the user and privacy agreements, both in local config and on a
 * cloud service. Locally the record is a Gson-serialized SignRecord with two SignInfo entries
 * built from the current country and language. syncLocalSignRecordToCloud reads that record back,
 * turns it into a signInfo JSON array, URL-encodes it, posts it with the current access token and
 * stores success or failure as the sync flag. querySignRecordFromCloud sends the stored agreement
 * types and countries and reports through IQuerySignCallback whether the server holds a record.
 * isNeedReSign(String) then parses a record and stores which agreements need signing again.
 */
package com.qq.reader.activity.securitysign;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.HwAccountManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 协议签署记录管理类
 */
public class TermsManager {

    public static final String TAG = "TermsManager";

    /**
     * Form body template: the first %s takes the URL-encoded access token and the second takes the
     * URL-encoded JSON request.
     */
    private static final String URI_SIGN_BODY = "nsp_svc=as.user.sign&access_token=%s&request=%s";
    private static final String URL_SIGN;

    /**
     * The endpoint is read once, when the class loads, and the same URL_SIGN is used for both the
     * sign and the query requests.
     */
    static
    {
        JSONObject object = DomainInitializerImpl.getDomainJson();
        URL_SIGN = object.optString("URL_SIGN");
    }

    /**
     * Same layout as URI_SIGN_BODY, differing only in the nsp_svc service name; only
     * buildReqContentForQuery uses it.
     */
    private static final String URL_QUERY_BODY = "nsp_svc=as.user.query&access_token=%s&request=%s";

    private static final int USER_AGREEMENT = 119; //用户协议
    private static final int PRIVACY_AGREEMENT = 10010; //隐私协议

    /**
     * Result codes returned by handleSignResult, which the query listener maps onto the three
     * IQuerySignCallback methods.
     */
    private static final int EXIST_SIGN_RECORD = 0;
    private static final int NO_EXIST_SIGN_RECORD = 1;
    private static final int ERROR = 2;

    private static final String ERROR_CODE = "errorCode";
    private static final String ERROR_MESSAGE = "errorMessage";

    private static final String ARG_TYPE = "agrType";
    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "language";
    private static final String IS_AGREE = "isAgree";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TermsManager sInstance = null;

    private TermsManager() {
    }

    public static TermsManager getInstance() {
        if (sInstance == null) {
            synchronized (TermsManager.class) {
                if (sInstance == null) {
                    sInstance = new TermsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 是否存在签署记录
     */
    public boolean hasSignRecord() {
        // Any non-empty stored string counts as a record; its content is not parsed or checked
        // here.
        String signRecord = getLocalSignRecord();
        return !TextUtils.isEmpty(signRecord);
    }

    /**
     * 是否切换了登入账号
     */
    public boolean isSwitchAccount() {
        String lastLoginAccount = LoginConfig.getLastLoginAccount();
        String currentLoginAccount = LoginConfig.getWXOpenId();
        Log.i(TAG, "lastLoginAccount = " + lastLoginAccount + " currentLoginAccount = " + currentLoginAccount);
        // An empty last account counts as a switch, so this returns true until
        // updateLastLoginAccount has stored the id from getWXOpenId.
        return TextUtils.isEmpty(lastLoginAccount) || !TextUtils.equals(lastLoginAccount, currentLoginAccount);
    }

    /**
     * 将当前登入的账号保存到本地
     */
    public void updateLastLoginAccount() {
        LoginConfig.setLastLoginAccount(LoginConfig.getWXOpenId());
    }

    /**
     * 保存签署记录到本地
     */
    public void saveSignRecordToLocal() {
        // Always stores a fresh record that agrees to both agreements, using the country and
        // language current at call time.
        List<SignInfo> signInfo = getInstance().buildSignInfo();
        getInstance().saveSignRecordToLocal(signInfo);
    }

    /**
     * 将签署记录存储到本地
     */
    private void saveSignRecordToLocal(List<SignInfo> signInfo) {
        SignRecord signRecord = new SignRecord();
        signRecord.addAllSignInfo(signInfo);
        // The JSON written here is the format that parseSignRecordFromLocal later reads back with
        // Gson.
        String localSignRecord = GsonUtil.objectToJson(signRecord);
        Log.e(TAG, "saveSignRecordToLocal  localSignRecord = " + localSignRecord);
        saveSignRecord(localSignRecord);
    }

    /**
     * 构建签署记录信息(同意协议)
     */
    private List<SignInfo> buildSignInfo() {
        // The user agreement goes first and the privacy agreement second, the same order that
        // saveResignType assumes for indexes 0 and 1.
        List<SignInfo> signInfo = new ArrayList<>();
        SignInfo userInfo = new SignInfo();
        userInfo.setAgrType(USER_AGREEMENT);
        userInfo.setCountry(TermsHelper.getCountryCode());
        userInfo.setLanguage(TermsHelper.getLanguage());
        userInfo.setAgree(true);
        signInfo.add(userInfo);
        SignInfo priInfo = new SignInfo();
        priInfo.setAgrType(PRIVACY_AGREEMENT);
        priInfo.setCountry(TermsHelper.getCountryCode());
        priInfo.setLanguage(TermsHelper.getLanguage());
        priInfo.setAgree(true);
        signInfo.add(priInfo);
        return signInfo;
    }

    /**
     * 将签署记录同步到云服务
     */
    public void syncLocalSignRecordToCloud() {
        // Each step may yield null. With no local record the sign result is null, urlEncode then
        // returns null, and buildReqContentForSign returns null for that or for a missing token,
        // which syncSignRecordToCloud records as a failed sync.
        SignRecord signRecord = parseSignRecordFromLocal();
        String signResult = buildSignResult(signRecord);
        signResult = urlEncode(signResult);
        String requestContent = buildReqContentForSign(getAccessToken(), signResult);
        syncSignRecordToCloud(requestContent);
    }

    /**
     * 将签署记录请求发送到云端
     */
    private void syncSignRecordToCloud(final String requestContent) {
        Log.i(TAG, "syncSignRecordToCloud requestContent isEmpty = " + TextUtils.isEmpty(requestContent));
        // Nothing is sent without a body, and the sync flag is set to false just as it is for a
        // failed request.
        if (TextUtils.isEmpty(requestContent)) {
            setSyncToCloud(false);
            return;
        }
        SecuritySignTask task = new SecuritySignTask(
                new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionRecieveData(
                            ReaderProtocolTask readerTask, String response,
                            long lTaskid) {
                        Log.i(TAG, "syncSignRecordToCloud response = " + response);
                        boolean syncResult = false;
                        int errorCode = -1;
                        String errorMessage = "errorMessage";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has(ERROR_CODE)) {
                                errorCode = jsonObject.getInt(ERROR_CODE);
                            }
                            if (jsonObject.has(ERROR_MESSAGE)) {
                                errorMessage = jsonObject.getString(ERROR_MESSAGE);
                                Log.i(TAG, "syncSignRecordToCloud errorMessage = " + errorMessage);
                            }
                            Log.i(TAG, "syncSignRecordToCloud errorCode = " + errorCode + "  errorMessage = " + errorMessage);
                            // Success needs errorCode 0 and an errorMessage equal to the literal
                            // text "null". A missing errorMessage keeps the default "errorMessage"
                            // and counts as failure, and so does a response that is not JSON.
                            if (errorCode == 0 && TextUtils.equals(errorMessage, "null")) {
                                syncResult = true;
                            }
                        } catch (JSONException e) {

                        }
                        // The flag is written for every received response, whether it succeeded or
                        // not.
                        setSyncToCloud(syncResult);
                    }

                    @Override
                    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
                        Log.i(TAG, "syncSignRecordToCloud Exception = " + e.toString());
                        setSyncToCloud(false);
                    }
                });
        Log.i(TAG, "uri = " + URL_SIGN);
        task.setUrl(URL_SIGN);
        task.setRequestContent(requestContent);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 构建同步签署记录请求信息
     */
    private String buildReqContentForSign(String accessToken, String signResult) {
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        if (TextUtils.isEmpty(signResult)) {
            return null;
        }
        // Example: token abc and request %7B%7D give
        // nsp_svc=as.user.sign&access_token=abc&request=%7B%7D.
        return String.format(URI_SIGN_BODY, accessToken, signResult);
    }

    /**
     * 构建签署结果
     */
    private String buildSignResult(SignRecord signRecord) {
        if (signRecord == null) {
            Log.i(TAG, "buildRequestParam record = null");
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            List<SignInfo> signInfos = signRecord.getSignInfo();
            // With an empty list the result is the bare object {}, which is not empty and so still
            // passes the check in buildReqContentForSign.
            if (signInfos.size() > 0) {
                JSONArray signArray = new JSONArray();
                for (SignInfo signInfo : signInfos) {
                    JSONObject item = new JSONObject();
                    item.put(ARG_TYPE, signInfo.getAgrType());
                    item.put(COUNTRY, signInfo.getCountry());
                    item.put(LANGUAGE, signInfo.getLanguage());
                    item.put(IS_AGREE, signInfo.isAgree());
                    signArray.put(item);
                }
                jsonObject.put("signInfo", signArray);
            }
        } catch (Exception e) {
            Log.e(TAG, "buildRequestParam Exception e=" + e.toString());
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * 对encode进行url转义
     */
    private String urlEncode(String encode) {
        String result = null;
        try {
            // A null input makes URLEncoder throw; the exception is swallowed and null is
            // returned, which both request builders treat as a missing value.
            result = URLEncoder.encode(encode, "utf-8");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 更新签署记录到本地
     */
    public void updateSignRecordToLocal(String localSignRecord) {
        // Empty input is ignored, so an existing local record is never overwritten with nothing.
        if (!TextUtils.isEmpty(localSignRecord)) {
            saveSignRecord(localSignRecord);
        }
    }

    public interface IQuerySignCallback {

        /**
         * 存在签署记录
         *
         * @param localSignRecord 签署记录
         */
        void onExistSignRecord(String localSignRecord);

        /**
         * 不存在签署记录
         */
        void onNoneSignRecord();

        /**
         * 查询失败
         */
        void onError();
    }

    /**
     * 向云端查询用户的签署协议信息
     */
    public void querySignRecordFromCloud(final IQuerySignCallback callback) {
        // Failing at once on a null callback matters because every outcome, including a missing
        // request body, is reported through it.
        if (callback == null) {
            throw new NullPointerException("callback can not null");
        }
        String signParam = buildRequestParamForQuery();
        signParam = urlEncode(signParam);
        // Without a local record buildRequestParamForQuery returns null, so no request is sent and
        // onError fires at once.
        String requestContent = buildReqContentForQuery(getAccessToken(), signParam);
        Log.e(TAG, "querySignRecordFromCloud requestContent isEmpty = " + TextUtils.isEmpty(requestContent));
        if (!TextUtils.isEmpty(requestContent)) {
            SecuritySignTask task = new SecuritySignTask(
                    new ReaderJSONNetTaskListener() {
                        @Override
                        public void onConnectionRecieveData(
                                ReaderProtocolTask readerTask, String response,
                                long lTaskid) {
                            Log.e(TAG, "querySignRecordFromCloud response = " + response);
                            int type = handleSignResult(response);
                            Log.e(TAG, "querySignRecordFromCloud type result = " + type);
                            switch (type) {
                                case EXIST_SIGN_RECORD:
                                    // The whole raw response string is handed to the callback, not
                                    // a parsed record.
                                    callback.onExistSignRecord(response);
                                    break;
                                case NO_EXIST_SIGN_RECORD:
                                    callback.onNoneSignRecord();
                                    break;
                                case ERROR:
                                    callback.onError();
                                    break;
                                default:
                                    callback.onError();
                                    break;
                            }
                        }

                        @Override
                        public void onConnectionError(
                                ReaderProtocolTask readerTask, Exception e) {
                            Log.e(TAG, "querySignRecordFromCloud Exception = " + e.toString());
                            callback.onError();
                        }
                    });
            // The query goes to the same URL_SIGN endpoint as the sign request; only the nsp_svc
            // value in the body differs.
            task.setUrl(URL_SIGN);
            Log.e(TAG, "querySignRecordFromCloud uri = " + URL_SIGN);
            task.setRequestContent(requestContent);
            ReaderTaskHandler.getInstance().addTask(task);
        } else {
            callback.onError();
        }
    }

    /**
     * Returns a record holding only the entries flagged as needing a new signature, or null when
     * GsonUtil yields no record.
     */
    private SignRecord getNeedReSignRecord(String json) {
        SignRecord signRecord = (SignRecord) GsonUtil.parseJsonWithGson(
                json,
                new TypeToken<SignRecord>() {
                }.getType());
        if (signRecord != null) {
            SignRecord reSignRecord = new SignRecord();
            List<SignInfo> signInfos = signRecord.getSignInfo();
            for (SignInfo signInfo : signInfos) {
                if (signInfo.isNeedSign()) {
                    reSignRecord.addSignInfo(signInfo);
                }
            }
            return reSignRecord;
        }
        return null;
    }

    /**
     * 是否需要重新签署协议
     */
    public boolean isNeedReSign(String json) {
        // saveResignType runs before the loop, so the re-sign type is stored even when true is
        // returned early.
        SignRecord signRecord = (SignRecord) GsonUtil.parseJsonWithGson(
                json,
                new TypeToken<SignRecord>() {
                }.getType());
        if (signRecord != null) {
            List<SignInfo> signInfos = signRecord.getSignInfo();
            saveResignType(signInfos);
            for (SignInfo signInfo : signInfos) {
                if (signInfo.isNeedSign()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void saveResignType(List<SignInfo> signInfos) {
        if (signInfos == null) {
            return;
        }
        // Only a two-entry list is handled, read as the user agreement at index 0 and the privacy
        // agreement at index 1. Any other size leaves the stored type unchanged, and so does a
        // list where neither entry needs signing.
        if (signInfos.size() != 2) {
            return;
        }
        SignInfo userSign = signInfos.get(0);
        SignInfo privacySign = signInfos.get(1);
        // 3: 两个协议都需重签, 1: 仅用户协议, 2: 仅隐私协议
        if (userSign.isNeedSign() && privacySign.isNeedSign()) {
            Config.setReSignType(3);
        } else if (userSign.isNeedSign()) {
            Config.setReSignType(1);
        } else if (privacySign.isNeedSign()) {
            Config.setReSignType(2);
        }
    }

    /**
     * 处理签署查询的结果
     */
    private int handleSignResult(String result) {
        try {
            int errorCode = -1;
            int size = 0;
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has(ERROR_CODE)) {
                errorCode = jsonObject.optInt(ERROR_CODE);
            }
            // Examples: errorCode 0 with signInfo [] gives NO_EXIST_SIGN_RECORD, with one or more
            // items it gives EXIST_SIGN_RECORD, and without signInfo it gives ERROR. A missing or
            // non-zero errorCode, or text that is not JSON, also gives ERROR.
            if (errorCode == 0) {
                JSONArray jsonArray = null;
                if (jsonObject.has("signInfo")) {
                    jsonArray = jsonObject.getJSONArray("signInfo");
                }
                if (jsonArray == null) {
                    return ERROR;
                }
                size = jsonArray.length();
                if (size > 0) {
                    return EXIST_SIGN_RECORD;
                } else {
                    return NO_EXIST_SIGN_RECORD;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    /**
     * 构建请求签署查询信息
     */
    private String buildReqContentForQuery(String accessToken, String encode) {
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        if (TextUtils.isEmpty(encode)) {
            return null;
        }
        return String.format(URL_QUERY_BODY, accessToken, encode);
    }

    /**
     * 构建签署信息请求
     */
    public String buildRequestParamForQuery() {
        SignRecord record = parseSignRecordFromLocal();
        if (record == null) {
            Log.e(TAG, "buildRequestParamForQuery record == null");
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Each entry sends only the agreement type and country; language and the agree flag
            // stay out of the query.
            jsonObject.put("obtainVersion", false);
            List<SignInfo> signInfos = record.getSignInfo();
            JSONArray agrInfoArray = new JSONArray();
            if (signInfos.size() > 0) {
                for (SignInfo signInfo : signInfos) {
                    JSONObject item = new JSONObject();
                    item.put(ARG_TYPE, signInfo.getAgrType());
                    item.put(COUNTRY, signInfo.getCountry());
                    agrInfoArray.put(item);
                }
                jsonObject.put("agrInfo", agrInfoArray);
            } else {
                //当本地没有上次签署的记录,默认以当前手机使用的区域去查询
                JSONObject userAgreementItem = new JSONObject();
                userAgreementItem.put(ARG_TYPE, USER_AGREEMENT);
                userAgreementItem.put(COUNTRY, TermsHelper.getCountryCode());
                agrInfoArray.put(userAgreementItem);
                JSONObject privacyAgreementItem = new JSONObject();
                privacyAgreementItem.put(ARG_TYPE, PRIVACY_AGREEMENT);
                privacyAgreementItem.put(COUNTRY, TermsHelper.getCountryCode());
                agrInfoArray.put(privacyAgreementItem);
                jsonObject.put("agrInfo", agrInfoArray);
            }
        } catch (Exception e) {
            // A JSON failure is only logged, so the partly built object is still returned as the
            // request.
            Log.e(TAG, "buildRequestParamForQuery Exception e=" + e.toString());
        }
        Log.e(TAG, "buildRequestParamForQuery result = " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * 从本地解析签署记录信息
     */
    public SignRecord parseSignRecordFromLocal() {
        String recordStr = getLocalSignRecord();
        if (TextUtils.isEmpty(recordStr)) {
            return null;
        }
        Log.e(TAG, "recordStr = " + recordStr);
        // Returns whatever GsonUtil yields for the stored text; buildRequestParamForQuery and
        // buildSignResult treat null as no record.
        return (SignRecord) GsonUtil.parseJsonWithGson(recordStr, new TypeToken<SignRecord>() {
        }.getType());
    }

    /**
     * 获取当前账号的accessToken
     */
    private String getAccessToken() {
        // The token is URL-encoded because it goes straight into a form body. A null token stays
        // null, so the builders skip the request.
        String accessToken = HwAccountManager.getIntance().getCurrentAccountInfo().getAccessToken();
        Log.e(TAG, "accessToken isEmpty = " + TextUtils.isEmpty(accessToken));
        String encode = null;
        try {
            encode = accessToken == null ? null : URLEncoder.encode(accessToken, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encode;
    }

    /**
     * 获取本地签署记录
     */
    public String getLocalSignRecord() {
        return getSignRecord();
    }

    /**
     * 保存签署记录
     * @param signRecord 签署记录
     */
    public void saveSignRecord(String signRecord) {
        Config.saveSignRecord(signRecord);
    }

    public String getSignRecord() {
        return Config.getSignRecord();
    }

    public void setReSign(boolean value) {
        Config.setReSign(value);
    }

    /**
     * Reading the flag has a side effect: each call that finds it set also clears the cached login
     * account ids, so repeated calls repeat that work.
     */
    public boolean isNeedReSign() {
        boolean value = Config.isNeedReSign();
        if (value == true) {
            //清除本地账号缓存
            LoginConfig.clearAllLoginAccountUid();
        }
        return value;
    }

    /**
     * 是否同步到远端
     * @param value true:同步成功  false:同步失败
     */
    public void setSyncToCloud(boolean value) {
        // Written on the send path and in both listener callbacks, so it holds the latest recorded
        // outcome.
        Config.setSyncToCloud(value);
    }

    public boolean isSyncToCloud() {
        return Config.isSyncToCloud();
    }

    /**
     * 清空本地对应的数据
     */
    public void clearLocalData() {
        Config.clearLocalData();
    }
}
