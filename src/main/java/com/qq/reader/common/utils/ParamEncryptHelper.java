/*
 * Encrypts a sensitive request value with AES and wraps the AES key material with RSA, so both can
 * be sent together. encryptString takes the key and IV from AES.getKeys() and stores the AES
 * result and the RSA-wrapped key in an EncryptKVBean. rsaEncrypt performs the RSA step with the
 * bundled public key and URL-safe Base64.
 */
package com.qq.reader.common.utils;

import android.text.TextUtils;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.core.utils.secrecy.AES;
import com.qq.reader.core.utils.secrecy.Base64Utils;
import com.qq.reader.core.utils.secrecy.Constans;
import com.qq.reader.core.utils.secrecy.RSA;
import com.qq.reader.core.utils.secrecy.Utils;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

/**
 * 敏感数据参数请求加密辅助类
 */

public class ParamEncryptHelper {

    public static final String TAG = "ParamEncryptHelper";

    /**
     * 加密,其中AES的Key和IV经过RSA加密
     * @param value 需要加密的字符串
     */
    public static EncryptKVBean encryptString(String value) {
        EncryptKVBean kvBean = new EncryptKVBean();
        // A null or empty value returns a bean whose two fields both stay null; either field also
        // stays null if its own step fails, since failures are only logged.
        if (TextUtils.isEmpty(value))
            return kvBean;
        byte[] dkey = (byte[]) AES.getKeys().get("dkey");
        byte[] iv = (byte[]) AES.getKeys().get("iv");
        if (!Utils.isEmpty(dkey) && !Utils.isEmpty(iv)) {
            try {
                String encryptValue = AES.encrypt(value, dkey, iv);
                kvBean.setEncryptValue(encryptValue);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
            if (!Utils.isEmpty(dkey) && !Utils.isEmpty(iv)) {
                String dkeyStr = Utils.toHex(dkey);
                String ivStr = Utils.toHex(iv);
                // Key and IV are hex-encoded and joined with an underscore, giving <key hex>_<iv
                // hex> as the text that RSA encrypts.
                String AESKeyIV = dkeyStr + "_" + ivStr;
                String encryptKey = rsaEncrypt(AESKeyIV);
                kvBean.setEncryptKey(encryptKey);

            }
        }
        return kvBean;
    }

    /**
     * RSA加密
     */
    public static String rsaEncrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String encodeString = null;
        // If UTF-8 encoding failed, the empty array would be encrypted instead; any RSA or Base64
        // exception makes the method return null.
        byte[] originalBytes = new byte[0];
        try {
            originalBytes = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(e, null, null);
        }
        try {
            byte[] keyEncryptByte = RSA.encryptPublicKey(originalBytes, Constans.PUBLIC_KEY_STRING);
            encodeString = Base64Utils.encodeURLSafe(keyEncryptByte);
        } catch (Exception e) {
            Log.d(AES.TAG, "encrypt e = " + e.toString());
            Log.printErrStackTrace(e, null, null);

        }
        return encodeString;
    }

    /**
     * Carries the AES ciphertext and the RSA-encrypted key string, as public fields with plain
     * accessors.
     */
    public static class EncryptKVBean extends BaseBean{

        public String encryptValue;
        public String encryptKey;

        public String getEncryptKey() {
            return encryptKey;
        }

        public String getEncryptValue() {
            return encryptValue;
        }
        public void setEncryptKey(String key){
            encryptKey = key;
        }
        public void setEncryptValue(String value){
            encryptValue = value;
        }
    }

}
