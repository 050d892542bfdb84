/*
 * Stores Huawei account fields encrypted in a preference file, reads them back, checks for the
 * Huawei ID app and keeps the in-memory AccountInfo singleton. persistAccountInfos maps each field
 * name to a preference key via AESUtil.toHex, caches the mapping in sPrefKs and stores encrypt()
 * of the value. getLocalAccountInfo reverses this with decrypt(). Both directions use bytes from
 * getCipher, which joins C_1, a rotated string resource and C_3, so every piece must stay the same
 * for stored values to stay readable.
 */
package com.qq.reader.common.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Huawei account manager
 */
public class HwAccountManager {

    public static final String CLIENT_ID = "<huawei-client-id>";
    public static final String C_1 = "<cipher-part-1>";
    public static final String C_3 = "<cipher-part-3>";

    /**
     * Field names; values are saved under AESUtil.toHex of the name, not under the name itself.
     */
    public static final String NICK_NAME = "nick_name";
    public static final String PIC_URL = "pic_url";
    public static final String OPEN_ID = "open_id";
    public static final String UID = "yw_uid";
    public static final String YW_KEY = "yw_key";
    public static final String AT = "access_token";
    public static final String AL_KEY = "al_key";
    public static final String HWID_CONFIG_PREF = "hwid_config.pref";
    /**
     * Cache from field name to preference key, filled by both persisting and reading.
     */
    public static HashMap<String, String> sPrefKs = new HashMap<>();


    /**
     * Set to 0 or 1 on the first hasHwID call and never reset, so later installs or removals go
     * unnoticed while the class stays loaded.
     */
    public static int sHasHwID = -1; // -1 表示没查询过;
    public static final String HWID_PKG = "com.huawei.hwid";

    public AccountInfo mAccountInfo;
    public static HwAccountManager sIntance;

    public HwAccountManager() {
        mAccountInfo = new AccountInfo();
    }

    /**
     * Lazily created; restCurrentAccountInfo swaps out the AccountInfo, not this manager.
     */
    public static HwAccountManager getIntance() {
        if (sIntance == null) {
            sIntance = new HwAccountManager();
        }
        return sIntance;
    }

    /**
     * Persistence user info
     *
     * @param infoes HashMap<String, String>
     */
    public static void persistAccountInfos(HashMap<String, String> infoes) {
        if (infoes.size() < 0) {
            return;
        }
        Set<String> keys = infoes.keySet();
        // Each entry is encrypted and written on its own, so one map of four fields makes four
        // writes.
        for (String key : keys) {
            String prefKey = sPrefKs.get(key);
            if (prefKey == null) {
                prefKey = AESUtil.toHex(key);
                sPrefKs.put(key, prefKey);
            }
            LoginConfig.setAccountInfo(HWID_CONFIG_PREF, prefKey, encrypt(infoes.get(key)));
        }
    }

    /**
     * 判断是否安装了支持华为账号中心的应用
     *
     * @param context context
     * @return boolean
     */
    public static boolean hasHwID(Context context) {
        if (sHasHwID == -1) {
            Intent intent1 = new Intent("com.huawei.hwid.ACTION_MAIN_SETTINGS");
            intent1.setPackage(HWID_PKG);
            List<ResolveInfo> ri = context.getPackageManager().queryIntentActivities(intent1, 1);
            // Counts as present when at least one activity resolves for the settings action inside
            // HWID_PKG.
            if (ri != null && ri.size() > 0) {
                sHasHwID = 1;
            } else {
                sHasHwID = 0;
            }
        }
        return sHasHwID == 1;
    }


    /**
     * 打开华为账号中心，不支持时返回false
     *
     * @param context Context
     * @return boolean
     */
    public static boolean startAccountDetailActivity(Context context) {
        boolean result = false;

        // Also returns false when startActivity throws; the exception is logged.
        if (hasHwID(context)) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.huawei.hwid.ACTION_MAIN_SETTINGS");
                intent.setPackage(HWID_PKG);
                intent.putExtra("showLogout", true);
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Retate string left
     *
     * @param input    String
     * @param retationBits int
     * @return string
     */
    public static String leftRetateString(String input, int retationBits) {
        // Moves the first retationBits characters to the end: "abcdef" rotated by 2 gives "cdef" +
        // "ab" = "cdefab". Empty input or a negative count gives "".
        String result = "";
        if (input.length() == 0 || retationBits < 0) {
            return result;
        }
        result = input.substring(retationBits) + input.substring(0, retationBits);
        return result;
    }

    /**
     * Encrypt
     *
     * @param source String
     * @return encrypted string
     */
    public static String encrypt(String source) {
        // buffer0 encrypts the data, then buffer0 itself is encrypted with the getCipher bytes.
        // buffer1 goes into both calls and is kept in hex as the third part so decrypt can rebuild
        // it. Any exception leaves the result null.
        String result = null;
        byte[] ivBuffer0 = AESUtil.getIVSpec_HW();
        // AES 加密
        byte[] buffer0 = ivBuffer0;
        byte[] ivBuffer1 = AESUtil.getIVSpec_HW();
        // AES加密密钥的AES加密
        byte[] buffer1 = ivBuffer1;
        try {
            // 转换成16进制字符串
            String encData = AESUtil.encrypt(source, buffer0, buffer1);
            byte[] key = getCipher().getBytes();
            String encKey = AESUtil.encryptKey(buffer0, key, buffer1);
            String retKey = AESUtil.toHex(buffer1);
            // decrypt splits on "_" and reads the first three parts in this order, so this layout
            // must stay in step with it.
            result = encData + "_" + encKey + "_" + retKey;
        } catch (Exception ex) {
            Log.printErrStackTrace(ex, null, null);
        }
        return result;
    }

    /**
     * Decrypt
     *
     * @param source String
     * @return decrypted string
     */
    public static String decrypt(String source) {
        String result = null;
        if (source == null) {
            return null;
        }
        String[] values = source.split("_");
        // Fewer than three parts returns null; a failure during decryption also returns null.
        if (values.length < 3) {
            return null;
        }
        String encData = values[0];
        String encKey = values[1];
        String retKey = values[2];
        byte[] buffer1 = AESUtil.toByte(retKey);
        try {
            // Recovers the data-encryption buffer from its encrypted form, using the same
            // getCipher bytes and the IV rebuilt from the third part.
            byte[] cipher0 = AESUtil.decryptKey(encKey, getCipher().getBytes(), buffer1);
            result = AESUtil.decrypt(encData, cipher0, buffer1);
        } catch (Exception ex) {
            Log.printErrStackTrace(ex, null, null);
        }
        return result;
    }

    /**
     * Get cipher
     *
     * @return criper string
     */
    public static String getCipher() {
        // The order of the three pieces matters: changing any of them makes values already stored
        // undecryptable.
        return C_1 + getFromConfig() + C_3;
    }

    /**
     * Get string from config
     *
     * @return string
     */
    public static String getFromConfig() {
        String res = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.c2);
        // The resource string is rotated left by 2 before use.
        res = leftRetateString(res, 2);
        return res;
    }

    /**
     * Get account info by key
     *
     * @param key String
     * @return string
     */
    public static String getLocalAccountInfo(String key) {
        // Returns "" when nothing is stored, dropping the cached key; otherwise the decrypted
        // value, or null when decryption fails.
        String spPrefKey = sPrefKs.get(key);
        if (spPrefKey == null) {
            spPrefKey = AESUtil.toHex(key);
            sPrefKs.put(key, spPrefKey);
        }
        String keyed = LoginConfig.getAccountInfo(HWID_CONFIG_PREF, spPrefKey);
        if ("".equals(keyed)) {
            sPrefKs.remove(key);
            return "";
        }
        String result = decrypt(keyed);
        sPrefKs.put(key, spPrefKey);
        return result;
    }

    /**
     * Get current account info
     *
     * @return AccountInfo
     */
    public AccountInfo getCurrentAccountInfo() {
        // Returns the live object; HandleInfo updates it in place through parseAccountInfo.
        return mAccountInfo;
    }

    /**
     * Replaces it with an empty AccountInfo; the persisted preferences stay as they are.
     */
    public void restCurrentAccountInfo() {
        mAccountInfo = new AccountInfo();
    }
}
