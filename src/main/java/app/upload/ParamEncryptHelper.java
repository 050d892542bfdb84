/*
 * Produces the encrypted key pair sent with upload signing requests. The salt is AES-encrypted
 * with a key and IV from CryptoUtils and hex-encoded into the pair's second value. The key and IV,
 * joined as hex, are RSA-encrypted with RsaKeys.PUBLIC_KEY and Base64-encoded into the first
 * value.
 */
package app.upload;

import android.text.TextUtils;

import app.crypto.Base64Utils2;
import app.crypto.CryptoUtils;
import app.crypto.HexUtils;
import com.qq.reader.core.utils.secrecy.RSA;
import app.crypto.RsaKeys;
import app.crypto.StringPair;

import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class ParamEncryptHelper {
    public static StringPair encryptParams(String salt) {
        StringPair result = new StringPair();

        // An empty salt, or a missing key or IV, returns a pair with neither value set.
        if (TextUtils.isEmpty(salt)) {
            return result;
        }

        byte[] aesKey = (byte[]) CryptoUtils.createKeyAndIvMap().get("dkey");
        byte[] aesIv = (byte[]) CryptoUtils.createKeyAndIvMap().get("iv");
        if (!HexUtils.isNullOrEmpty(aesKey) && !HexUtils.isNullOrEmpty(aesIv)) {
            try {
                // If AES throws, second stays unset while first is still filled below.
                result.setSecond(CryptoUtils.encryptToHex(salt, aesKey, aesIv));
                Log.d("ParamEncryptHelper", "AES encryptValue = " + result.getSecond());
            } catch (Exception e) {

                e.printStackTrace();
                Log.d("ParamEncryptHelper", "AES Exception = " + e.toString());
            }

            if (!HexUtils.isNullOrEmpty(aesKey) && !HexUtils.isNullOrEmpty(aesIv)) {
                // The RSA plaintext is the key hex, an underscore, then the IV hex.
                String key = HexUtils.toHex(aesKey) + "_" + HexUtils.toHex(aesIv);
                result.setFirst(encryptRsa(key));
            }
        }

        return result;
    }

    /**
     * Returns null for an empty key, or when the RSA or Base64 step throws.
     */
    public static String encryptRsa(String key) {
        if (TextUtils.isEmpty(key))
            return null;
        byte[] data = new byte[0];
        try {
            // UTF-8 is always supported in Java, so data is not left as the empty array.
            data = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String encryptKey = null;

        try {
            encryptKey = Base64Utils2.encodeBase64(RSA.encryptPublicKey(data, RsaKeys.PUBLIC_KEY));
            Log.d(CryptoUtils.tag, "RSA 加密后的数据为=====" + encryptKey);
        } catch (Exception e) {
            Log.d(CryptoUtils.tag, "encrypt e = " + e.toString());
            e.printStackTrace();
        }

        return encryptKey;
    }
}
