/*
 * Fetches remote configuration page by page and mirrors it into a per-user MMKV store that
 * CloudConfig reads. init must supply the base URL and four request fields before any update, and
 * setCurrent picks the default type and user. update creates a PageJSONTaskListner, and
 * obtainFromNetOnly queues the first CloudConfigTask. Each full page makes the listener queue the
 * next one. The first short page, or an error after at least one full page, calls doFinished,
 * which writes the collected entries and deletes stale keys.
 */
package com.qq.reader.core.config;

import android.text.TextUtils;

import com.qq.reader.core.callback.ResultCallback;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.crypto.Base64;
import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器远端配置配置
 * <p>
 * 使用方式
 * CloudConfigManager.getInst().setCurrent(typeId,userId);
 * CloudConfig.getCurrent().getJson(key,dft);
 */
public class CloudConfigManager {

    public static final String TAG = "CloudConfig";
    /**
     * volatile so the double-checked locking in getInst never hands out a partly constructed
     * instance.
     */
    public static volatile CloudConfigManager sInst;

    public String mCurrentUserId;
    public String mCurrentTypeId;


    /**
     * 下面四个参数用于请求解析服务器广告，需调用  CloudConfigManager.init()设置下面4个参数
     */
    public String mAppVersion;
    public String mPlatformId;
    public String mAppId;
    public String mAreaId;


    public String mCloudConfigUrl;


    public CloudConfigManager() {
        mCurrentUserId = "0";
        mCurrentTypeId = null;
        mAppVersion = "";
        mPlatformId = "";
        mAppId = "";
        mAreaId = "";
        mCloudConfigUrl = "";
    }

    public static CloudConfigManager getInst() {
        if (sInst == null) {
            synchronized (CloudConfigManager.class) {
                if (sInst == null) {
                    sInst = new CloudConfigManager();
                }
            }
        }
        return sInst;
    }

    public static MMKV getMMKV(String userId) {
        // The store id is the tag, an underscore and the user id. For example, user "42" maps to
        // CloudConfig_42, so each user's config is kept separately.
        return MMKV.mmkvWithID(String.format("%s_%s", CloudConfigManager.TAG, userId));
    }

    public String getCurrentTypeId() {
        return mCurrentTypeId;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    /**
     * 初始化
     *
     * @param cloudConfigUrl
     * @param currentTypeId
     * @param currentUserId
     * @param appVersion
     * @param platformId
     * @param appId
     * @param areaId
     */
    public void init(String cloudConfigUrl, String currentTypeId, String currentUserId,
                     String appVersion, String platformId, String appId, String areaId) {
        mCloudConfigUrl = cloudConfigUrl;
        mAppVersion = appVersion;
        mPlatformId = platformId;
        mAppId = appId;
        mAreaId = areaId;
        // Validation runs after every value is stored and only logs; init neither throws nor rolls
        // back.
        setCurrent(currentTypeId, currentUserId);
        if(!checkMustParam()){
            Log.e(TAG, "初始化参数异常错误！");
        }
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    /**
     * 设置当前的广告请求id
     *
     * @param typeId
     * @param userId
     */
    public void setCurrent(String typeId, String userId) {
        // An empty or null user becomes "0", the same default the constructor sets. A null type
        // keeps the previous one, while an empty type is stored and later rejected by
        // obtainFromNetOnly.
        if (TextUtils.isEmpty(userId)) {
            mCurrentUserId = "0";
        }else {
            mCurrentUserId = userId;
        }
        if(typeId!=null) {
            mCurrentTypeId = typeId;
        }

    }


    public boolean isUpdated = false;

    public void update() {
        update(getCurrentTypeId(),getCurrentUserId(), null);
    }

    public void update(String typeId) {
        update(typeId,getCurrentUserId(),null);
    }

    public void update(String typeId, String userId) {
        update(typeId, userId,null);
    }

    public void update(String typeId, String userId, ResultCallback<Boolean> ret) {
        // The flag is set before any validation, so it records that an update was requested, not
        // that one succeeded.
        isUpdated = true;
        if (TextUtils.isEmpty(userId)) {
            userId = getCurrentUserId();
        }
        PageJSONTaskListner pageJSONTaskListner = new PageJSONTaskListner(ret, typeId, userId);
        obtainFromNetOnly(typeId, userId, pageJSONTaskListner);
    }

    public static class PageJSONTaskListner implements ReaderJSONNetTaskListener {

        public final ResultCallback<Boolean> callback;
        /**
         * Server page size; a page holding fewer entries than this ends the fetch.
         */
        public int pageSize = 50;
        /**
         * Counts the full pages received; a value above zero means at least one page is already in
         * mConfigMap.
         */
        public int pageIndex = 0;
        public final String userId;
        public final String typeId;
        /**
         * Collects the entries from every page of this one fetch, keyed by their extra field.
         */
        public HashMap<String, String> mConfigMap = new HashMap<>();

        public PageJSONTaskListner(ResultCallback<Boolean> callback, String typeId, String userId) {
            this.callback = callback;
            this.userId = userId;
            this.typeId = typeId;
        }

        @Override
        public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
            // Logs the error, then reports the result; pages fetched before are still stored.
            Log.e(TAG, "onConnectionError:  e = " + e.toString());
            Log.printErrStackTrace("onConnectionError ", e, null, null);
            // doFinished is reached only when a callback exists, so without one nothing fetched is
            // written.
            if (callback != null) {
                if (pageIndex > 0) {
                    doFinished();
                } else {
                    callback.onGet(false, false);
                }
            }
        }

        @Override
        public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String jsonStr, long time) {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // A missing code reads as -999 and takes the error path like any other nonzero
                    // code.
                    int code = json.optInt("code", -999);
                    if (code != 0) {
                        Log.d(TAG, "onConnectionRecieveData error code = " + code);
                        //如果code != 0 ,但之前拉过的就存下来
                        boolean success = pageIndex > 0;
                        if (success) {
                            doFinished();
                        } else {
                            callback.onGet(false,false);
                        }
                        return;
                    }
                    JSONArray infos = json.optJSONArray("data");
                    // Example with 120 entries: pages 0 and 1 return 50 each and queue the next
                    // page, then page 2 returns 20, and 20 < 50 finishes. With exactly 100
                    // entries, page 2 returns 0 and finishes. A missing data array throws inside
                    // parseAdMap and lands in the error handling below.
                    boolean finish = parseAdMap(infos) < pageSize;

                    if (finish) {
                        doFinished();
                    } else {
                        pageIndex += 1;
                        // The same listener is reused, so mConfigMap and pageIndex carry over to
                        // the next request.
                        CloudConfigTask task = new CloudConfigTask(this, typeId, userId, pageSize, pageIndex);
                        ReaderTaskHandler.getInstance().addTask(task);
                    }
                    return;
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    Log.d(TAG, "onConnectionRecieveData:= " + jsonStr);
                }
            } else {
                Log.e(TAG, "onConnectionRecieveData empty");
            }
            //如果请求或解析返回异常,但之前拉过的就存下来
            boolean success = pageIndex > 0;
            if (callback != null){
                if (success) {
                    doFinished();
                } else {
                    callback.onGet(false,false);
                }
            }
        }

        /**
         * Values are written before stale keys are removed. A stale key is any stored key not
         * collected in this fetch, so afterwards the store holds exactly the keys of mConfigMap.
         * If the fetch ended early after some pages, keys found only on later pages are removed
         * too.
         */
        private void doFinished() {
            MMKV mmkv = getMMKV(userId);
            //把远程配置缓存更新一下
            String[] oldKeys = mmkv.allKeys();
            HashSet<String> curKeys = new HashSet<>();
            for (Map.Entry<String, String> entry : mConfigMap.entrySet()) {
                mmkv.putString(entry.getKey(), entry.getValue());
                Log.d(TAG, "put  " + entry.getKey() + "," + entry.getValue());
                curKeys.add(entry.getKey());
            }
            if (oldKeys != null) {
                for (String key : oldKeys) {
                    if (!curKeys.contains(key)) {
                        Log.d(TAG, "delete key: " + key);
                        mmkv.remove(key);
                    }
                }
            }
            if (callback != null) {
                callback.onGet(true, true);
            }

        }

        /**
         * Each entry's jsonConf is Base64-decoded, read as UTF-8 text and stored under its extra
         * value; a repeated extra overwrites the earlier one. The page-size check uses the
         * returned array length, not the map size, so duplicates do not end paging early.
         */
        private int parseAdMap(JSONArray infos) throws Exception {
            int count = infos.length();
            for (int i = 0; i < count; i++) {
                JSONObject data = infos.getJSONObject(i);
                String jsonConf = data.optString("jsonConf", "");
                byte[] decode = Base64.decode(jsonConf);
                String newJsonConf = new String(decode, "utf8");
                String extra = data.optString("extra");
                mConfigMap.put(extra, newJsonConf);
            }
            return count;
        }
    }


    public static class CloudConfigTask extends ReaderProtocolJSONTask {
        public CloudConfigTask(ReaderJSONNetTaskListener listner, String typeId, String userId, int pageSize, int pageIndex) {
            super(listner);
            // Every request reads the singleton's current fields, so init must run before the
            // first task is built. Example: pageSize 50 and pageIndex 2 produce
            // pageSize=50&pageIndex=2, and the query is appended to mCloudConfigUrl.
            String url = String.format("/queryClient?platform=%s&appId=%s&areaId=%s&userId=%s&pageSize=%d&pageIndex=%d&type=%s&appVer=%s",
                    CloudConfigManager.getInst().mPlatformId,
                    CloudConfigManager.getInst().mAppId,
                    CloudConfigManager.getInst().mAreaId,
                    userId,
                    pageSize,
                    pageIndex,
                    typeId,
                    CloudConfigManager.getInst().mAppVersion);

            mUrl = CloudConfigManager.getInst().mCloudConfigUrl + url;
            Log.i(TAG, "url = " + mUrl);
        }

        @Override
        public String getRequestMethod() {
            return "POST";
        }

        @Override
        public HashMap<String, String> getParamsMap() {
            HashMap<String, String> w = new HashMap<>();
            w.put("sourceName", "bpClientConfig");
            return w;
        }


    }

    private void obtainFromNetOnly(String typeId, String userId, PageJSONTaskListner listener) {
        // Both rejections return after a log entry only, so the callback passed to update is not
        // invoked.
        if (!checkMustParam()) {
            Log.e(TAG, "初始化参数异常错误！");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            Log.e(TAG, " typeId can't be empty");
            return;
        }
        // Starts at the listener's page, which is 0 for a freshly created listener.
        CloudConfigTask task = new CloudConfigTask(listener, typeId, userId, listener.pageSize, listener.pageIndex);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 核对mandatory参数是否有效
     */
    public boolean checkMustParam() {
        // && stops at the first empty field, so only that field's message is logged.
        return checkParam(mCloudConfigUrl, "url 为空") && checkParam(mPlatformId, "PlatformId 为空！")
                && checkParam(mAppId, "appId 为空！") && checkParam(mAreaId, "areaId 为空！") && checkParam(mAppVersion, "appVersion 为空！");

    }

    public boolean checkParam(String string, String msg) {
        boolean ret = true;
        if (TextUtils.isEmpty(string)) {
            Log.e(TAG, "" + msg);
            ret = false;
        }
        return ret;
    }


}
