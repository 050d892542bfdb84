/*
 * Encrypts and decrypts strings with AES in GCM mode using a random 16-byte key and a random
 * 16-byte IV, both drawn from getIVSpec. The string methods call the byte methods: encrypt turns
 * the ciphertext into text with Utils.toHex, and decrypt first turns its input back into bytes
 * with Utils.toByte. getKeys and the one-argument encrypt return freshly generated key material
 * for the caller to keep, since the same key and IV are needed to decrypt.
 */
package com.qq.reader.common.push;

import android.text.TextUtils;

import com.qq.reader.core.utils.secrecy.Utils;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 说明：AES加密解密
 *
 */
public class AESUtil {
    //填充方式 NoPadding
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    //算法为 AES
    public static final String KEY_ALGORITHM = "AES";
    public static final String TAG = "PushAes";

    public static final String DYNAMIC_KEY = "dkey";
    public static final String DYNAMIC_IV = "iv";

    /**
     * Returns null if any argument is empty or if decryption throws, for example on a wrong key or
     * a tag mismatch, so callers must check for null.
     */
    public static String decrypt(String encodeToken, String aesKey, String aesIv) {
        String deToken = null;
        if (!TextUtils.isEmpty(encodeToken) && !TextUtils.isEmpty(aesKey) && !TextUtils.isEmpty(aesIv)) {
            try {
                deToken = AESUtil.decrypt(encodeToken, Utils.toByte(aesKey), Utils.toByte(aesIv));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deToken;
    }

    /**
     * Returns {ciphertext, key, iv}, with the key and IV passed through Utils.toHex; if encryption
     * throws, the first slot is null but the key and IV are still returned.
     */
    public static String[] encrypt(String strToEncrypt) {
        if (TextUtils.isEmpty(strToEncrypt)) {
            return null;
        }

        String eToken = null;
        // The key and the IV are two separate getIVSpec calls, so each call to this method
        // produces a new, unrelated pair.
        byte[] key = getIVSpec();
        byte[] iv = getIVSpec();
        try {
            eToken = encrypt(strToEncrypt, key, iv);
            com.tencent.mars.xlog.Log.d(TAG, "eData = " + eToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{eToken, Utils.toHex(key), Utils.toHex(iv)};
    }

    public static byte[] getIVSpec() {
        SecureRandom random = new SecureRandom();
        // 16 seed bytes give an AES-128 key when used as a key and a 16-byte nonce when used as a
        // GCM IV.
        return random.generateSeed(16);
    }

    /**
     * Callers read the map with DYNAMIC_KEY and DYNAMIC_IV; both values are regenerated on every
     * call.
     */
    public static HashMap<String, byte[]> getKeys() {
        byte[] key = getIVSpec();
        byte[] iv = getIVSpec();
        HashMap<String, byte[]> map = new HashMap<>();
        map.put(DYNAMIC_KEY, key);
        map.put(DYNAMIC_IV, iv);

        return map;
    }

    /**
     * 解密
     */
    public static String decrypt(String data, byte[] key, byte[] iv) throws Exception {
        byte[] b = decrypt(key, Utils.toByte(data), iv);
        // new String uses the platform default charset, the same one data.getBytes() uses in
        // encrypt, so both sides must run with the same charset.
        return new String(b);
    }

    // 解密
    public static byte[] decrypt(byte[] secretKey, byte[] plainData, byte[] ivData) throws Exception {
        SecretKeySpec sec = new SecretKeySpec(secretKey, KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The 128-bit tag means doFinal rejects altered input or a wrong key or IV by throwing
        // AEADBadTagException instead of returning garbage.
        GCMParameterSpec gps = new GCMParameterSpec(128, ivData);
        cipher.init(Cipher.DECRYPT_MODE, sec, gps);
        return cipher.doFinal(plainData);
    }

    public static String encrypt(String data, byte[] key, byte[] iv) throws Exception {
        // Empty text, key or IV yields null rather than an exception.
        if (TextUtils.isEmpty(data) || Utils.isEmpty(key) || Utils.isEmpty(iv)) {
            return null;
        }
        byte[] b = encrypt(key, data.getBytes(), iv);
        String eData = Utils.toHex(b);
        return eData;
    }

    // 加密
    public static byte[] encrypt(byte[] key, byte[] plain, byte[] ivData) throws Exception {
        SecretKeySpec sec = new SecretKeySpec(key, KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        GCMParameterSpec gps = new GCMParameterSpec(128, ivData);
        cipher.init(Cipher.ENCRYPT_MODE, sec, gps);
        // GCM adds the 16-byte tag to the output, so a 5-byte input becomes 21 bytes, or 42 hex
        // characters after toHex.
        return cipher.doFinal(plain);
    }
}
