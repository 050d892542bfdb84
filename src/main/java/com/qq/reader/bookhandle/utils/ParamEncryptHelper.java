/*
 * Encrypts request parameters: the value is encrypted with AES under a key and IV from
 * AES.getKeys(), and that key pair is then encrypted with RSA under a fixed public key and Base64
 * URL-safe encoded. The resulting pair is returned in an EncryptKVBean. Errors are logged and
 * leave the affected fields unset.
 */
package com.qq.reader.bookhandle.utils;

import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.utils.secrecy.AES;
import com.qq.reader.core.utils.secrecy.Base64Utils;
import com.qq.reader.core.utils.secrecy.Constans;
import com.qq.reader.core.utils.secrecy.RSA;
import com.qq.reader.core.utils.secrecy.Utils;
import com.qq.reader.entity.EncryptKVBean;

import java.io.UnsupportedEncodingException;

/**
 * <p>Description: AES加密</p>
 */
public class ParamEncryptHelper {
    private static final String TAG = "ParamEncryptHelper";

    /**
     * Empty input or any failure during encryption returns null. If UTF-8 encoding failed, an
     * empty byte array would be encrypted instead.
     */
    public static String rsaEncrypt(String data){
        String str_RSA=null;
        if (TextUtils.isEmpty(data)) {
            return str_RSA;
        }
        byte[] dataReturn = new byte[0];
        try {
            dataReturn = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try{
            byte[] rsa = RSA.encryptPublicKey(dataReturn, Constans.PUBLIC_KEY_STRING); //获取公钥加密的数据
            str_RSA = Base64Utils.encodeURLSafe(rsa); //将加密完的数据转为字符串，方便传输
            android.util.Log.d(AES.TAG, "RSA 加密后的数据为=====" + str_RSA);
        }catch(Exception e){
            android.util.Log.d(AES.TAG, "encrypt e = "+e.toString());
            e.printStackTrace();
        }
        return str_RSA;
    }

    /**
     * An empty input, or a missing key or IV, returns a bean with neither field set. If only the
     * AES step throws, the key field is still filled while the value field stays unset.
     */
    public static EncryptKVBean encryptString(String encrypt) {
        EncryptKVBean encryptKVBean = new EncryptKVBean();
        if (TextUtils.isEmpty(encrypt)) {
            return encryptKVBean;
        }

        byte[] dkey = (byte[]) AES.getKeys().get("dkey");
        byte[] iv = (byte[]) AES.getKeys().get("iv");

        if (Utils.isEmpty(dkey) || Utils.isEmpty(iv)){
            return encryptKVBean;
        }

        try {
            encryptKVBean.setEncryptValue(AES.encrypt(encrypt, dkey, iv));
            Log.d(TAG, "AES encryptValue = " + encryptKVBean.getEncryptValue());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "AES Exception = " + e.toString());
        }
        if (!Utils.isEmpty(dkey) && !Utils.isEmpty(iv)) {
            // Joins key and IV as hex with "_" so that both can be recovered from one
            // RSA-protected string sent with the value.
            encryptKVBean.setEncryptKey(ParamEncryptHelper.rsaEncrypt(Utils.toHex(dkey) + "_" + Utils.toHex(iv)));
        }
        return encryptKVBean;
    }

}
