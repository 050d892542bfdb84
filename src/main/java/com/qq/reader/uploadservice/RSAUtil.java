/*
 * Encrypts upload keys in two layers. encryptString AES-encrypts the data with the key and IV from
 * AES.getKeys(), then uses rsaEncrypt to RSA-encrypt the hex of that key and IV with a fixed
 * public key. Both results are stored in an EncryptKVBean.
 */
package com.qq.reader.uploadservice;

import android.text.TextUtils;

import com.qq.reader.core.utils.secrecy.AES;
import com.qq.reader.core.utils.secrecy.Base64Utils;
import com.qq.reader.log.secrecy.Constans;
import com.qq.reader.log.secrecy.EncryptKVBean;
import com.qq.reader.core.utils.secrecy.RSA;
import com.qq.reader.log.secrecy.Utils;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class RSAUtil {

    private static final String TAG = "ParamEncryptHelper";


    /**
     * Returns null for empty input or when RSA encryption throws; otherwise it returns the
     * ciphertext as URL-safe Base64.
     */
    public static String rsaEncrypt(String input) {
        String rsaInputStr = null;
        if ( !TextUtils.isEmpty(input) ) {
            byte[] plainText = new byte[0];
            try {
                // Java always supports UTF-8, so plainText ends up holding the string's bytes.
                plainText = input.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] cipherText = null;
            try {
                cipherText = RSA.encryptPublicKey(plainText, Constans.PUBLIC_KEY_STRING);
                rsaInputStr = Base64Utils.encodeURLSafe(cipherText);
                Log.d(AES.TAG,"RSA 加密后的数据为====="+rsaInputStr);
            } catch (Exception e) {
                Log.d(AES.TAG, "encrypt e = " + e.toString());
                e.printStackTrace();
            }
        }
        return rsaInputStr;
    }

    public static EncryptKVBean encryptString(String data) {
        EncryptKVBean encryptKVBean = new EncryptKVBean();

        // Empty data, or a missing key or IV, returns the fresh bean with no setters called.
        if (TextUtils.isEmpty(data)) {
            return encryptKVBean;
        }
        byte[] dkey = (byte[]) AES.getKeys().get("dkey");
        byte[] iv = (byte[]) AES.getKeys().get("iv");

        if (Utils.isEmpty(dkey) || Utils.isEmpty(iv)) {
            return encryptKVBean;
        }

        try {
            String value = AES.encrypt(data, dkey, iv);
            encryptKVBean.setEncryptValue(value);

            Log.d(TAG, "AES encryptValue = " + encryptKVBean.getEncryptValue());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "AES Exception = " + e.toString());
        }

        if ( !Utils.isEmpty(dkey) && !Utils.isEmpty(iv)) {
            //加密key和iv, 格式: keyhex + "_" + ivhex
            String key = Utils.toHex(dkey) + "_" + Utils.toHex(iv);
            // If AES failed, the value stays unset but the RSA-encrypted key is still filled in; a
            // null from rsaEncrypt is stored as it is.
            encryptKVBean.setEncryptKey(rsaEncrypt(key));
        }

        return encryptKVBean;
    }

}
