/*
 * Tracks the user's signatures of two agreement types (119 and 10010) locally and keeps them in
 * step with a remote agreement service. Local state lives in AppStateManager: the sign-record
 * JSON, the stored agreement-version JSON, and flags for need-sign, synced, agreed and sign type.
 * Sync starts at syncLocalSignRecordToCloud. A complete local record is URL-encoded with the
 * account's access token and posted. An incomplete one first triggers a version query, whose
 * callback rebuilds the record from default entries and then posts it. Posts and queries need the
 * service URL that GrsSdk delivers asynchronously into the static grsUrl, and cloud queries report
 * back through SignCallback.
 */
package app.terms;

import android.text.TextUtils;

import app.facade.BrandInfo;
import app.net.http.AppStateManager;

import com.google.gson.reflect.TypeToken;
import com.qq.reader.activity.securitysign.GetUrlVersionParam;
import com.qq.reader.activity.securitysign.QueryUrlVersion;
import com.qq.reader.activity.securitysign.SecuritySignTask;
import com.qq.reader.activity.securitysign.SignInfo;
import com.qq.reader.activity.securitysign.SignRecord;
import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.activity.securitysign.UrlVersionInfo;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.HwAccountManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.utils.GrsSdk;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermsManager {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object.
     */
    public volatile static TermsManager instance;
    /**
     * Initial endpoints read from the domain JSON; resolveSignUrl overwrites signUrl with grsUrl
     * once that is known, while versionUrl is used as is for version queries.
     */
    public static String signUrl = DomainInitializerImpl.getDomainJson().optString("URL_SIGN");
    public static String versionUrl = DomainInitializerImpl.getDomainJson().optString("URL_GET_VERSION");
    /**
     * Shared by all instances; set only through setGrsUrl from GrsSdk callbacks and read by
     * resolveSignUrl, which returns null while it is empty.
     */
    public static String grsUrl = null;

    public TermsManager() {
        // Starts the asynchronous URL lookup, so grsUrl may still be null when the first sign or
        // query call runs; syncSignRecord and querySignRecord then repeat the lookup themselves.
        fetchSignUrlFromGrs();
    }

    /**
     * The unlocked check skips synchronization once the instance exists; the second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static TermsManager getInstance() {
        if (instance == null) {
            synchronized (TermsManager.class) {
                if (instance == null) {
                    instance = new TermsManager();
                }
            }
        }
        return instance;
    }


    // 保存本地创建的签署记录
    public final void saveSignRecordToLocal(List<SignInfo> signInfoList) {
        // Wraps the entries in a fresh SignRecord and stores its JSON, replacing any previous
        // record rather than merging with it.
        SignRecord localSignRecord = new SignRecord();
        localSignRecord.addAllSignInfo(signInfoList);
        String objToJson = GsonUtil.objectToJson(localSignRecord);
        Log.d("TermsManager", "saveSignRecordToLocal  localSignRecord = " + objToJson);
        storeSignRecord(objToJson);
    }

    /**
     * 保存签署记录
     *
     * @param signRecord 存储签署记录的json串
     */
    public void saveSignRecord(String signRecord) {
        // Empty or null input is ignored, so a stored record is never overwritten with nothing.
        if (!TextUtils.isEmpty(signRecord)) {
            // 保存签署记录
            storeSignRecord(signRecord);
        }
    }

    /**
     * Returns null on any exception, including a null input, which URLEncoder rejects;
     * buildSignRequest and buildQueryRequest then treat the null as empty and return null.
     */
    public final String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读取本地保存的协议版本信息
     */
    public UrlVersionInfo getUrlVersionInfo() {
        // Returns null when no version JSON has been stored yet; that JSON is written only by
        // queryUrlVersionFromServer after a reply with errorCode 0.
        UrlVersionInfo result = null;
        String response = AppStateManager.getUrlVersionJson();
        if (!TextUtils.isEmpty(response)) {
            result = (UrlVersionInfo) GsonUtil.parseJsonWithGson(response, UrlVersionInfo.class);
        }
        return result;
    }


    public void setNeedSign(boolean b) {
        AppStateManager.setNeedSign(b);
    }

    /**
     * True whenever any non-empty record JSON is stored; the content is not parsed or validated
     * here, isSignRecordComplete does that.
     */
    public boolean hasSignRecord() {
        boolean result = false;
        String recordJson = getSignRecordJson();
        if (!TextUtils.isEmpty(recordJson)) {
            result = true;
        }
        return result;
    }

    //返回本地存储的签署协议记录
    public String getSignRecordJson() {
        return loadSignRecordJson();
    }

    /**
     * Posts the sign request asynchronously. The synced flag becomes true only when the reply
     * parses and carries errorCode 0; it becomes false on connection errors, malformed JSON or any
     * other code. Example: {"errorCode":0} gives true, {"errorCode":5} gives false, and a reply
     * without errorCode keeps -1 and gives false.
     */
    public final void uploadSignRecord(final String requestContent) {
        SecuritySignTask signTask = new SecuritySignTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonString, long retCode) {
                Log.i("TermsManager", "syncSignRecordToCloud response = " + jsonString);
                int errorCode = -1;
                String errorMessage = "errorMessage";
                boolean syncResult = false;
                try {
                    JSONObject object = new JSONObject(jsonString);
                    if (object.has("errorCode")) {
                        errorCode = object.getInt("errorCode");
                    }
                    if (object.has("errorMessage")) {
                        errorMessage = object.getString("errorMessage");
                        Log.i("TermsManager", "syncSignRecordToCloud errorMessage = " + errorMessage);
                    }
                    Log.i("TermsManager", "syncSignRecordToCloud errorCode = " + errorCode + "  errorMessage = " + errorMessage);

                    if (errorCode == 0) {
                        syncResult = true;
                    }
                } catch (JSONException e) {
                }
                setSignSynced(syncResult);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                Log.i("TermsManager", "syncSignRecordToCloud Exception = " + ex.toString());
                setSignSynced(false);
            }
        });

        // Logs signUrl, which equals the URL used below only after resolveSignUrl has copied
        // grsUrl into it.
        Log.i("TermsManager", "uri = " + signUrl);

        // resolveSignUrl returns null while grsUrl is empty; syncSignRecord only reaches this
        // method after checking that a URL exists.
        signTask.setUrl(resolveSignUrl());
        signTask.setRequestContent(requestContent);
        // The task is only queued, so the synced flag is not yet updated when this method returns;
        // the listener above sets it when the reply or error arrives.
        ReaderTaskHandler.getInstance().addTask(signTask);
    }


    // 保存签署记录
    public void storeSignRecord(String recordStr) {
        AppStateManager.saveSignRecord(recordStr);
    }

    /**
     * Parses the stored JSON into a SignRecord and returns null when nothing is stored. Each call
     * parses anew, so changes to the returned object are not persisted unless saved again.
     */
    public SignRecord getLocalSignRecord() {
        String s = getSignRecordJson();  //获取协议签署记录
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Log.d("TermsManager", "recordStr = " + s);
        Type type = new TypeToken<SignRecord>() {
        }.getType();
        SignRecord signRecord = (SignRecord) GsonUtil.parseJsonWithGson(s, type);
        return signRecord;
    }

    //保存签署类型
    public void saveSignType(List<SignInfo> signInfos) {
        // Only a list of exactly two entries is considered. Both needing signature gives type 3,
        // only entry 0 gives 1, and only entry 1 gives 2. If neither needs signing, nothing is
        // written and the previously saved type stays.
        if (signInfos == null || signInfos.size() != 2) {
            return;
        }
        SignInfo signInfo1 = signInfos.get(0);
        SignInfo signInfo2 = signInfos.get(1);
        if (signInfo1.isNeedSign() && signInfo2.isNeedSign()) {
            AppStateManager.saveSignType(3);//两个协议都需要签署
        } else if (signInfo1.isNeedSign()) {
            AppStateManager.saveSignType(1);
        } else if (signInfo2.isNeedSign()) {
            AppStateManager.saveSignType(2);
        }
    }

    public void clearSignCache() {
        AppStateManager.clearSignCache();
    }


    // 与云侧保持协议签署状态一致的标志
    public void setSignSynced(boolean flag) {
        AppStateManager.setSignSynced(flag);
    }

    public boolean isSignSyncPending() {
        return AppStateManager.isSignSyncPending();
    }

    // 保存已登陆的帐号
    public void recordLoginAccount() {
        // Stores the value of LoginConfig.getWXOpenId() as the last login account.
        LoginConfig.setLastLoginAccount(LoginConfig.getWXOpenId());
    }

    public void setAgreedFlag(boolean flag) {
        AppStateManager.setAgreed(flag);
    }

    //是否需要重新签署协议
    public boolean checkNeedReSign() {
        boolean result = false;
        // When AppStateManager reports that re-signing is needed, all stored login account uids
        // are cleared as a side effect before true is returned.
        if (AppStateManager.isNeedReSign()) {
            result = true;
            Log.i("TermsManager", "TermsManager isNeedReSign true");
            LoginConfig.clearAllLoginAccountUid();
        }
        return result;
    }

    public boolean hasLocalSignFlag() {
        return AppStateManager.getLocalSignFlag();
    }

    /**
     * An empty request, from a missing token, a missing record or an encoding failure upstream,
     * marks the record as not synced and stops. With a known URL it uploads at once. Otherwise it
     * asks GrsSdk for the URL, stores the result in grsUrl and uploads only if that result is
     * non-empty; an empty result leaves the synced flag unchanged.
     */
    public final void syncSignRecord(final String requestContent) {
        Log.i("TermsManager", "syncSignRecordToCloud requestContent empty = " + TextUtils.isEmpty(requestContent));
        if (TextUtils.isEmpty(requestContent)) {
            setSignSynced(false);
            return;
        }

        if (resolveSignUrl() != null) {
            uploadSignRecord(requestContent);
        } else {
            GrsSdk.getUrlFromGrs("com.huawei.cloud.agreementservice", "ROOT", new GrsSdk.OnGetGrsUrlListener() {
                @Override
                public void onResult(String url) {
                    setGrsUrl(url);
                    if (getSignUrl(TermsManager.this) != null) {
                        uploadSignRecordTo(TermsManager.this, requestContent);
                    }
                }
            });
        }
    }

    /**
     * Builds the request from the stored record as it stands: record to JSON param, URL-encoded,
     * then combined with the encoded access token. A null at any step ends in a null request,
     * which syncSignRecord records as not synced.
     */
    public void realSyncLocalSignRecordToCloud() {
        Log.d("TermsManager", "realSyncLocalSignRecordToCloud");
        SignRecord signRecord = getLocalSignRecord();
        String requestParam = buildSignRequestParam(signRecord);
        Log.d("TermsManager", "最终签署记录为：" + requestParam);

        String encodedAccessToken = getEncodedAccessToken();

        String encodedRequestParam = urlEncode(requestParam);

        String requestContent = buildSignRequest(encodedAccessToken, encodedRequestParam);

        syncSignRecord(requestContent);
    }

    // 以未同意状态同步本地签署记录
    public void syncRevokedSignRecordToCloud() {
        // The agree=false values are set on a freshly parsed copy and never stored, so the local
        // record keeps its original agreement state after this call.
        String requestParam = buildSignRequestParam(getLocalSignRecordWithAgree(false));
        Log.d("TermsManager", "最终签署记录为：" + requestParam);
        syncSignRecord(buildSignRequest(getEncodedAccessToken(), urlEncode(requestParam)));
    }

    public void requestAgreementVersion() {
        Log.d("TermsManager", "requestAgreementVersion");
        // Fetches versions only when the local record is incomplete; needSync false means the
        // response handler rebuilds the default record without uploading it.
        if (!isSignRecordComplete()) {
            requestUrlVersion(false);
        }
    }

    public void requestAgreementVersionIfNeeded() {
        requestAgreementVersion();
    }

    public void syncLocalSignRecordToCloud() {
        Log.d("TermsManager", "syncLocalSignRecordToCloud");

        // A complete record is uploaded directly. Otherwise the version query runs first, and its
        // callback replaces the local record with default entries before uploading, whether or not
        // the query succeeded.
        boolean isAgreementVersionLegal = isSignRecordComplete();


        if (isAgreementVersionLegal) {
            realSyncLocalSignRecordToCloud();
        } else {
            requestUrlVersion(true);
        }
    }

    public final String getEncodedAccessToken() {
        // Access token of the current account; a null token stays null, and an encoding failure is
        // logged and also yields null.
        String accessToken = HwAccountManager.getIntance().getCurrentAccountInfo().getAccessToken();
        Log.d("TermsManager", "accessToken empty = " + TextUtils.isEmpty(accessToken));
        String encodeToken = null;
        try {
            encodeToken = accessToken == null ? null : URLEncoder.encode(accessToken, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return encodeToken;
    }

    /**
     * Both parts must be non-empty or null is returned, and both are expected to be URL-encoded
     * already. Example: token "a%2Bb" and request "%7B%7D" give
     * "nsp_svc=as.user.sign&access_token=a%2Bb&request=%7B%7D".
     */
    public final String buildSignRequest(String encodeToken, String encodeRequestStr) {
        if (TextUtils.isEmpty(encodeToken)) {
            return null;
        }

        if (TextUtils.isEmpty(encodeRequestStr)) {
            return null;
        }
        return String.format("nsp_svc=as.user.sign&access_token=%s&request=%s", encodeToken, encodeRequestStr);
    }

    /**
     * True when any entry needs signing; the first such entry ends the loop. When
     * BrandInfo.isHonor() is true, an entry whose branch id is anything other than "2" also forces
     * true. The sign type is saved before the loop as a side effect. When parsing gives null, the
     * result is false.
     */
    public boolean checkRemoteSignNeeded(String signRecordJson) {
        SignRecord signRecord = null;
        List<SignInfo> signInfos = null;
        Type type = new TypeToken<SignRecord>() {
        }.getType();
        signRecord = (SignRecord) GsonUtil.parseJsonWithGson(signRecordJson, type);
        boolean result = false;
        if (signRecord != null) {
            signInfos = signRecord.getSignInfo();
            saveSignType(signInfos);//保存签署类型
            for (SignInfo signInfo : signInfos) {
                if (signInfo.isNeedSign()) {
                    result = true;
                    break;
                }

                if(!BrandInfo.isHonor()) {
                    continue;
                }

                // The condition reduces to "branch id is not exactly 2": an empty, null or any
                // other value sets the result.
                if (TextUtils.isEmpty(signInfo.getBranchId()) || (!TextUtils.isEmpty(signInfo.getBranchId()) && !signInfo.getBranchId().equals("2"))) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns null when no record is stored, and obtainVersion is always false. A non-empty entry
     * list yields one agrInfo object per entry. An empty list falls back to two entries, 119 and
     * 10010, with the current country code. A JSON exception is only logged, so whatever was built
     * so far is still returned.
     */
    public String buildQueryRequestParam() {
        SignRecord signRecord = getLocalSignRecord(); //获取本地存储的协议签署记录
        boolean isNoAgreement = signRecord == null;
        if (isNoAgreement) {
            Log.e("TermsManager", "buildRequestParamForQuery record == null");
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("obtainVersion", false);
            List<SignInfo> signInfos = signRecord.getSignInfo();

            JSONArray agreementInfoArrays = new JSONArray();
            if (signInfos.size() > 0) {
                for (SignInfo signInfo : signInfos) {
                    JSONObject signInfoJson = new JSONObject();
                    signInfoJson.put("agrType", signInfo.getAgrType());
                    signInfoJson.put("country", signInfo.getCountry());
                    signInfoJson.put("branchid", BrandInfo.channelCode);
                    agreementInfoArrays.put(signInfoJson);
                }
                jsonObject.put("agrInfo", agreementInfoArrays);
            } else {
                JSONObject signInfoJson1 = new JSONObject();
                signInfoJson1.put("agrType", 119);
                signInfoJson1.put("branchid", BrandInfo.channelCode);
                signInfoJson1.put("country", TermsHelper.getCountryCode());

                agreementInfoArrays.put(signInfoJson1);

                JSONObject signInfoJson2 = new JSONObject();
                signInfoJson2.put("agrType", 10010);
                signInfoJson2.put("branchid", BrandInfo.channelCode);
                signInfoJson2.put("country", TermsHelper.getCountryCode());
                agreementInfoArrays.put(signInfoJson2);

                jsonObject.put("agrInfo", agreementInfoArrays);
            }
        } catch (Exception e) {
            Log.e("TermsManager", "buildRequestParamForQuery Exception e=" + e.toString());
        }

        Log.d("TermsManager", "buildRequestParamForQuery result = " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Same null rules and format as buildSignRequest, with the service name as.user.query.
     */
    public final String buildQueryRequest(String encodeToken, String encodeRequestStr) {
        if (TextUtils.isEmpty(encodeToken)) {
            return null;
        }

        if (TextUtils.isEmpty(encodeRequestStr)) {
            return null;
        }
        return String.format("nsp_svc=as.user.query&access_token=%s&request=%s", encodeToken, encodeRequestStr);
    }

    /**
     * A null callback throws immediately. With no stored record or no token the request is null
     * and onError is called synchronously. Otherwise the query is sent once a URL is available,
     * using the same GrsSdk fallback as syncSignRecord; a lookup that returns nothing leaves the
     * callback uncalled.
     */
    public void querySignRecord(final SignCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback can not null");
        }

        String queryParam = buildQueryRequestParam();
        String encodedToken = getEncodedAccessToken();
        String encodedParam = urlEncode(queryParam);
        final String requestContent = buildQueryRequest(encodedToken, encodedParam);
        Log.d("TermsManager", "querySignRecordFromCloud requestContent empty = " + TextUtils.isEmpty(requestContent));
        if (TextUtils.isEmpty(requestContent)) {
            callback.onError();
            return;
        }

        if (resolveSignUrl() != null) {
            queryRemoteSignRecord(callback, requestContent);
        } else {
            GrsSdk.getUrlFromGrs("com.huawei.cloud.agreementservice", "ROOT", new GrsSdk.OnGetGrsUrlListener() {
                @Override
                public void onResult(String url) {
                    setGrsUrl(url);
                    if (getSignUrl(TermsManager.this) != null) {
                        queryRemoteSignRecord(callback, requestContent);
                    }
                }
            });
        }
    }

    /**
     * Builds the query from the local record and asks the cloud (same as querySignRecord).
     */
    public void queryRemoteSignRecord(final SignCallback callback) {
        querySignRecord(callback);
    }

    /**
     * Maps the reply through parseSignStatus. Status 0 passes the raw JSON to onRemoteSignRecord.
     * Status 1 calls onRemoteNoRecord and then uploads the local record, refreshing versions first
     * if the record is incomplete. Any other status, and any connection error, calls onError.
     */
    public void queryRemoteSignRecord(final SignCallback callback, String requestContent) {
        SecuritySignTask signTask = new SecuritySignTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonString, long retCode) {
                Log.d("TermsManager", "querySignRecordFromCloud response = " + jsonString);
                int type = parseSignStatusFrom(TermsManager.this, jsonString);
                Log.d("TermsManager", "querySignRecordFromCloud type result = " + type);
                switch (type) {
                    case 0:
                        Log.d("TermsManager", "远程有签署记录，判断是否需要重新签署");
                        callback.onRemoteSignRecord(jsonString);
                        break;
                    case 1:
                        Log.d("TermsManager", "远程没有签署记录，直接上传本地签署记录");
                        callback.onRemoteNoRecord();
                        TermsManager.getInstance().syncLocalSignRecordToCloud();
                        break;
                    case 2:
                        callback.onError();
                        break;
                    default:
                        callback.onError();
                        break;
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                Log.e("TermsManager", "querySignRecordFromCloud Exception = " + ex.toString());
                callback.onError();
            }
        });

        signTask.setUrl(resolveSignUrl());
        // Logs signUrl; setUrl above already ran resolveSignUrl, which copies grsUrl into it when
        // present.
        Log.e("TermsManager", "querySignRecordFromCloud uri = " + signUrl);
        signTask.setRequestContent(requestContent);
        ReaderTaskHandler.getInstance().addTask(signTask);
    }

    // result = 0 表示云侧有签署记录
    // result = 1 表示云侧没有签署记录
    // result = 2 表示出现异常情况
    public final int parseSignStatus(String jsonString) {
        // Checks in order: a parse failure, a missing or non-zero errorCode, or a missing signInfo
        // array all give 2; only then does the array length decide. Example:
        // {"errorCode":0,"signInfo":[]} gives 1, a non-empty array gives 0, and {"signInfo":[{}]}
        // keeps errorCode -1 and gives 2.
        int errorCode;
        JSONArray signInfo = null;
        int length;
        try {
            JSONObject object = new JSONObject(jsonString);
            errorCode = object.has("errorCode") ? object.optInt("errorCode") : -1;
            if (errorCode != 0) {
                return 2;
            }

            if (object.has("signInfo")) {
                signInfo = object.getJSONArray("signInfo");
            }

            if (signInfo == null) {
                return 2;
            }

            length = signInfo.length();
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            return 2;
        }

        if (length > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Static forwarders used from the anonymous listeners; each calls the instance method on the
     * given manager.
     */
    public static String getSignUrl(TermsManager termsManager) {
        return termsManager.resolveSignUrl();
    }

    public static void uploadSignRecordTo(TermsManager termsManager, String requestContent) {
        termsManager.uploadSignRecord(requestContent);
    }

    public static int parseSignStatusFrom(TermsManager termsManager, String response) {
        return termsManager.parseSignStatus(response);
    }

    // 读取签署记录
    public String loadSignRecordJson() {
        return AppStateManager.getSignRecord();
    }

    // 重置本地的签署记录为默认签署记录
    public void resetLocalSignRecord() {
        // Replaces the stored record with the two default entries, both agreed and stamped with
        // the current time and the latest stored versions, discarding any previous agreement
        // state.
        List<SignInfo> signInfoList = getInstance().buildDefaultSignInfos();
        getInstance().saveSignRecordToLocal(signInfoList);
    }

    /**
     * Returns null for a null record or a JSON error. An empty entry list still returns "{}",
     * which is non-empty and so passes buildSignRequest. Each signTime is the time of building,
     * not the sign time stored in the entry.
     */
    public final String buildSignRequestParam(SignRecord signRecord) {
        if (signRecord == null) {
            Log.d("TermsManager", "buildRequestParam record = null");
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            List<SignInfo> signInfos = signRecord.getSignInfo();
            if (signInfos.size() > 0) {
                JSONArray agreementInfoArrays = new JSONArray();
                for (SignInfo signInfo : signInfos) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("agrType", signInfo.getAgrType());
                    jsonObject2.put("country", signInfo.getCountry());
                    jsonObject2.put("language", signInfo.getLanguage());
                    jsonObject2.put("isAgree", signInfo.isAgree());
                    jsonObject2.put("signTime", System.currentTimeMillis());
                    jsonObject2.put("latestVersion", signInfo.getLatestVersion());
                    jsonObject2.put("branchid", BrandInfo.channelCode);
                    agreementInfoArrays.put(jsonObject2);
                }

                jsonObject.put("signInfo", agreementInfoArrays);
            }
        } catch (Exception e) {
            Log.e("TermsManager", "buildRequestParam Exception e=" + e.toString());
            return null;
        }
        return jsonObject.toString();
    }

    // 取本地签署记录并把每条的同意状态设为给定值
    public final SignRecord getLocalSignRecordWithAgree(boolean agree) {
        // Returns null when there is no record or no entries; null entries are skipped rather than
        // rejected.
        SignRecord signRecord = getLocalSignRecord();
        if (signRecord == null) {
            return null;
        }

        List<SignInfo> signInfoList = signRecord.getSignInfo();
        if (signInfoList == null || signInfoList.size() == 0) {
            return null;
        }

        for (int i = 0; i < signInfoList.size(); i++) {
            SignInfo signInfo = signInfoList.get(i);
            if (signInfo != null) {
                signInfo.setAgree(agree);
            }
        }

        return signRecord;
    }

    /**
     * Two entries, types 119 and 10010, both agreed, with the current country code and language
     * tag. Each version comes from getLatestVersion, so it is "" when no version JSON is stored,
     * which makes isSignRecordComplete reject this record.
     */
    public final List<SignInfo> buildDefaultSignInfos() {
        List<SignInfo> signInfoList = new ArrayList<>();
        SignInfo signInfo = new SignInfo();
        signInfo.setAgrType(119);
        signInfo.setCountry(TermsHelper.getCountryCode());
        signInfo.setLanguage(TermsHelper.getLanguageTag());
        signInfo.setAgree(true);
        signInfo.setSignTime(System.currentTimeMillis());
        signInfo.setLatestVersion(getLatestVersion(119));
        signInfoList.add(signInfo);

        SignInfo signInfo2 = new SignInfo();
        signInfo2.setAgrType(10010);
        signInfo2.setCountry(TermsHelper.getCountryCode());
        signInfo2.setLanguage(TermsHelper.getLanguageTag());
        signInfo2.setAgree(true);
        signInfo2.setLatestVersion(getLatestVersion(10010));
        signInfo2.setSignTime(System.currentTimeMillis());
        signInfoList.add(signInfo2);

        return signInfoList;
    }

    /**
     * Takes the first entry whose agrType matches and whose version is non-negative; a matching
     * entry with a negative version is skipped, so a later match can still be used. Example:
     * entries (119, -1) and (119, 3) give "3"; no match or no stored info gives "".
     */
    public final String getLatestVersion(int agrType) {
        String version = "";
        UrlVersionInfo urlVersionInfo = getUrlVersionInfo();
        if (urlVersionInfo != null) {
            List<UrlVersionInfo.VersionEntry> versionInfo = urlVersionInfo.getVersionInfo();
            for (int i = 0; i < versionInfo.size(); i++) {
                UrlVersionInfo.VersionEntry versionEntry = versionInfo.get(i);
                if (versionEntry != null && agrType == versionEntry.agrType) {
                    int version1 = versionEntry.version;
                    if (version1 >= 0) {
                        version = String.valueOf(version1);
                        break;
                    }
                }
            }
        }
        return version;
    }

    /**
     * 检查签署记录的完整性，针对本地签署记录，信息是否真实有效。
     */
    public final boolean isSignRecordComplete() {
        // 拿到本地签署记录
        SignRecord signRecord = getLocalSignRecord();
        // Complete means a non-empty entry list in which every entry exists, has a non-empty
        // latest version and has a sign time above zero; the first failing entry returns false.
        if (signRecord == null) {
            return false;
        }

        List<SignInfo> signInfoList = signRecord.getSignInfo();
        if (signInfoList == null || signInfoList.size() == 0) {
            return false;
        }

        for (int i = 0; i < signInfoList.size(); i++) {
            SignInfo signInfo = signInfoList.get(i);
            if (signInfo == null) {
                return false;
            }

            if (TextUtils.isEmpty(signInfo.getLatestVersion())) {
                return false;
            }

            if (signInfo.getSignTime() <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Stores the URL shared by all instances and returns it. Every GrsSdk callback calls this with
     * whatever the lookup returned, including null.
     */
    public static String setGrsUrl(String url) {
        grsUrl = url;
        return grsUrl;
    }

    /**
     * needSync is passed through so that the response handler decides whether to upload after
     * rebuilding the record.
     */
    public void requestUrlVersion(boolean needSync) {
        GetUrlVersionParam param = new GetUrlVersionParam();
        List<AgreementParam> agreementInfoList = buildAgreementParams();
        param.addAgreementInfo(agreementInfoList);
        String requestParam = GsonUtil.objectToJson(param);
        queryUrlVersionFromServer(requestParam, needSync);
    }

    /**
     * Always the same two types with the current country code, in the same order as
     * buildDefaultSignInfos.
     */
    public final List<AgreementParam> buildAgreementParams() {
        List<AgreementParam> paramList = new ArrayList<>();
        paramList.add(new AgreementParam(119, TermsHelper.getCountryCode()));
        paramList.add(new AgreementParam(10010, TermsHelper.getCountryCode()));
        return paramList;
    }

    /**
     * A reply with errorCode 0 has its JSON stored as the new version info. After any reply,
     * parsable or not, and after a connection error, the local record is reset to defaults. When
     * syncAfterQueryUrlVersion is true, the reset record is then uploaded, so the upload carries
     * the refreshed versions.
     */
    public void queryUrlVersionFromServer(final String param, final boolean syncAfterQueryUrlVersion) {
        Log.d("TermsManager", "请求协议版本号");
        QueryUrlVersion queryUrlVersion = new QueryUrlVersion(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonString, long retCode) {
                Log.i("TermsManager", "queryUrlVersionFormServer response = " + jsonString);
                int errorCode;
                try {
                    JSONObject object = new JSONObject(jsonString);
                    errorCode = object.has("errorCode") ? object.optInt("errorCode") : -1;
                    if (errorCode == 0) {
                        AppStateManager.saveUrlVersionJson(jsonString);
                    }
                    // Runs after the save, so the default entries pick up the versions just
                    // stored.
                    resetLocalSignRecord();
                } catch (Exception e) {
                    resetLocalSignRecord();
                }

                if (syncAfterQueryUrlVersion) {
                    realSyncLocalSignRecordToCloud();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                Log.i("TermsManager", "queryUrlVersionFormServer Exception = " + ex.toString());
                resetLocalSignRecord();
                if (syncAfterQueryUrlVersion) {
                    realSyncLocalSignRecordToCloud();
                }
            }
        });

        Log.i("TermsManager", "uri = " + versionUrl);
        queryUrlVersion.setUrl(versionUrl);
        queryUrlVersion.setRequestContent(param);
        ReaderTaskHandler.getInstance().addTask(queryUrlVersion);
    }

    /**
     * Returns grsUrl only when it is non-empty, also copying it into signUrl; otherwise returns
     * null, so the signUrl from the domain JSON is never returned here.
     */
    public final String resolveSignUrl() {
        String url = null;
        if (!TextUtils.isEmpty(grsUrl)) {
            url = grsUrl;
            signUrl = url;
        }
        return url;
    }

    /**
     * Asynchronous: the log below runs before the callback, so it shows signUrl as it was before
     * this lookup.
     */
    public final void fetchSignUrlFromGrs() {
        GrsSdk.getUrlFromGrs("com.huawei.cloud.agreementservice", "ROOT", new GrsSdk.OnGetGrsUrlListener() {
            @Override
            public void onResult(String url) {
                setGrsUrl(url);
            }
        });
        Log.i("TermsManager", "URL_SIGN=" + signUrl);
    }

    /**
     * Results of querySignRecord; one method is called per completed query, except when the URL
     * lookup yields nothing.
     */
    public interface SignCallback {
        void onError();

        void onRemoteSignRecord(String signRecordJson);

        void onRemoteNoRecord();
    }

}
