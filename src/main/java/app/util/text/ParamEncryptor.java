/*
 * Encrypts a parameter string with AES, using the key and IV from AESUtil. It then RSA-encrypts
 * the hex form of that key and IV with a public key and returns both results in one bean.
 * encryptParams calls rsaEncrypt for the key part, and rsaEncrypt returns a URL-safe Base64 string
 * or null.
 */
package app.util.text;

import android.text.TextUtils;

import com.qq.reader.common.login.AESUtil;
import com.qq.reader.core.utils.secrecy.Base64Utils;
import com.qq.reader.core.utils.secrecy.Constans;
import com.qq.reader.core.utils.secrecy.RSA;
import com.qq.reader.core.utils.secrecy.Utils;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class ParamEncryptor {

    /**
     * 加密参数（AES+RSA）
     */
    public static EncryptKVBean encryptParams(String params) {
        EncryptKVBean encryptKV = new EncryptKVBean();
        // Empty input returns a bean with neither value set, and a missing key or IV does the
        // same.
        if (TextUtils.isEmpty(params)) {
            return encryptKV;
        }
        byte[] aesKeyData = (byte[]) AESUtil.getKeys().get("dkey");
        byte[] aesIVkey = (byte[]) AESUtil.getKeys().get("iv");
        if (!Utils.isEmpty(aesKeyData) && !Utils.isEmpty(aesIVkey)) {
            try {
                // An AES failure is only logged, so the bean can still carry the encrypted key
                // without a value.
                encryptKV.setEncryptValue(AESUtil.encrypt(params, aesKeyData, aesIVkey));
                Log.d("ParamEncryptHelper", "AES encryptValue = " + encryptKV.getEncryptValue());
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                Log.d("ParamEncryptHelper", "AES Exception = " + e.toString());
            }
            if (!Utils.isEmpty(aesKeyData) && !Utils.isEmpty(aesIVkey)) {
                // The RSA plaintext is the key in hex, an underscore, then the IV in hex.
                encryptKV.setEncryptKey(rsaEncrypt(Utils.toHex(aesKeyData) + "_" + Utils.toHex(aesIVkey)));
            }
        }
        return encryptKV;
    }

    /**
     * RSA加密（公钥）
     */
    public static String rsaEncrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // If UTF-8 encoding fails, the empty array is encrypted; any RSA error makes the result
        // null.
        byte[] dataB = new byte[0];
        try {
            dataB = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(e, null, null);
        }
        String encryptMsg = null;
        try {
            encryptMsg = Base64Utils.encodeURLSafe(RSA.encryptPublicKey(dataB, Constans.PUBLIC_KEY_STRING));
            Log.d(AESUtil.TAG, "RSA 加密后的数据为=====" + encryptMsg);
        } catch (Exception e) {
            Log.d(AESUtil.TAG, "encrypt e = " + e.toString());
            Log.printErrStackTrace(e, null, null);
        }

        return encryptMsg;
    }

}
