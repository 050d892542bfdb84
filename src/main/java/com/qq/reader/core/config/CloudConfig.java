/*
 * Read-only view of one user's cached remote configuration held in MMKV. getCurrent keeps one
 * shared instance and rebuilds it whenever the manager's current type or user id differs from the
 * cached one. getString returns a raw stored value. getJson parses that value into a JSONObject
 * and falls back to the default when the key is absent or cannot be parsed.
 */
package com.qq.reader.core.config;

import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 服务器远端配置配置，单例模式
 * <p>
 * 使用方式
 * CloudConfigManager.getInst().setCurrent(typeId,userId);
 * CloudConfig.getCurrent().getJson(key,dft);
 */
public class CloudConfig {
    public static final String TAG = "CloudConfig";

    public final String mUserId;
    public final String mTypeId;
    public final MMKV mmkv;



    public static CloudConfig gCurrent = null;

    public CloudConfig(String typeId, String userId) {
        mUserId = userId;
        mTypeId = typeId;
        mmkv = CloudConfigManager.getMMKV(mUserId);
    }

    public synchronized static CloudConfig getCurrent() {

        CloudConfig current = gCurrent;
        String userId = CloudConfigManager.getInst().getCurrentUserId();
        String typeId = CloudConfigManager.getInst().getCurrentTypeId();
        // typeId may be null and is compared null-safely. The manager defaults userId to "0".
        // Example: switching the user from "0" to "42" builds a new instance over the store
        // CloudConfig_42.
        if(current == null || (typeId == null ? current.mTypeId != null : !typeId.equals(current.mTypeId)) || !userId.equals(current.mUserId)){
            current = new CloudConfig(typeId, userId);
            gCurrent = current;
        }
        return current;
    }



    public String getString(String key, String dft){
        return  mmkv.getString(key, dft);
    }

    public JSONObject getJson(String key, JSONObject dft) {
        try {
            String value = getString(key,null);
            if(value == null) {
                return dft;
            }
            JSONObject response = new JSONObject(value);
            return response;
        } catch (Exception e) {
            Log.d(TAG,"parse key error: " + key);
            return dft;
        }

    }




}
