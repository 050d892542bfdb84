/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using 16-byte random
 * values from getIVSpec as key and IV. encrypt(String) draws a fresh key and IV and returns the
 * ciphertext, key and IV, each passed through Utils.toHex. Decryption runs the reverse path,
 * converting inputs with Utils.toByte before the byte-level decrypt. Each byte-level call builds
 * its own Cipher, so no cipher state is shared between calls.
 */
package com.qq.reader.core.utils.secrecy;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法
 *
 */
public class AES {

    public static final String TAG = "AES";
    /** AES/CBC/PKCS5Padding */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** AES */
    public static final String KEY_ALGORITHM = "AES";
    /** 动态密钥 */
    public static final String DYNAMIC_KEY = "dkey";
    /** iv */
    public static final String DYNAMIC_IV = "iv";

    /**
     * 解密
     * 
     * @param data 需要解密的数据
     * @param key 密钥
     * @param iv 初始化向量
     * @return 解密之后的数据
     */
    public static String decrypt(String data, String key, String iv) {
        String data_ = null;
        // Empty data, key or iv yields null without touching the cipher. Any failure in conversion
        // or decryption, such as a wrong key causing a padding error, is logged and also yields
        // null.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        try {
            data_ = decrypt(data, Utils.toByte(key), Utils.toByte(iv));
        }
        catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return data_;

    }

    /**
     * AES加密
     * 
     * @param data 需要加密的数据
     * @return 加密后的数据、生成的密钥和初始化向量
     */
    public static String[] encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        byte[] dkey = getIVSpec();
        byte[] iv = getIVSpec();
        String eData = null;
        try {
            eData = encrypt(data, dkey, iv);
            Log.d(TAG, "eData = " + eData);
        }
        catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        // The array is returned even when encryption threw, so index 0 can be null while indexes 1
        // and 2 still hold the generated key and IV; all three are needed to decrypt.
        return new String[] { eData, Utils.toHex(dkey), Utils.toHex(iv) };
    }

    /**
     * 获取16字节的随机数
     * 
     * @return iv
     */
    public static byte[] getIVSpec() {
        SecureRandom random = null;
        // getInstanceStrong exists only from API 26; on older devices, or when no strong algorithm
        // is available, the default SecureRandom is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                random = SecureRandom.getInstanceStrong();
            }
            catch (NoSuchAlgorithmException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        if (null == random) {
            random = new SecureRandom();
        }
        // Sixteen bytes matches both the AES block size required for the IV and an AES-128 key,
        // which is why encrypt and getKeys use this for both.
        byte[] seed = random.generateSeed(16);
        return seed;
    }

    /**
     * 获取密钥和初始化向量
     * 
     * @return 密钥和初始化向量
     */
    public static HashMap<String, byte[]> getKeys() {
        byte[] dkey = getIVSpec();
        byte[] iv = getIVSpec();
        HashMap<String, byte[]> map = new HashMap<>();
        map.put(DYNAMIC_KEY, dkey);
        map.put(DYNAMIC_IV, iv);
        return map;
    }

    /**
     * 解密数据
     * 
     * @param data 需要解密的数据
     * @param key 密钥
     * @param iv 初始化向量
     * @return 解密的结果
     * @throws Exception
     */
    public static String decrypt(String data, byte[] key, byte[] iv) throws Exception {
        byte[] data_ = Utils.toByte(data);
        data_ = decrypt(key, data_, iv);
        // Decodes with the platform default charset, matching data.getBytes() in encrypt, so a
        // round trip holds only under the same default charset.
        return new String(data_);

    }

    public static byte[] decrypt(byte[] key, byte[] data, byte[] iv) throws Exception {
        SecretKeySpec k = new SecretKeySpec(key, KEY_ALGORITHM);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 指定padding模式

        cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv));// 向量
        byte[] mi = cipher.doFinal(data);

        return mi;
    }

    /**
     * 加密数据
     * 
     * @param data 要加密的数据
     * @param key 密钥
     * @param iv 初始化向量
     * @return 加密后的数据
     * @throws Exception
     */
    public static String encrypt(String data, byte[] key, byte[] iv) throws Exception {
        if (TextUtils.isEmpty(data) || Utils.isEmpty(key) || Utils.isEmpty(iv)) {
            return null;
        }

        byte[] data_ = encrypt(key, data.getBytes(), iv);
        return Utils.toHex(data_);

    }

    public static byte[] encrypt(byte[] key, byte[] data, byte[] iv) throws Exception {
        SecretKeySpec k = new SecretKeySpec(key, KEY_ALGORITHM);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 指定padding模式

        cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));// 向量
        // PKCS5 padding always adds 1 to 16 bytes: 5 input bytes give 16 output bytes, and 16
        // input bytes give 32.
        byte[] mi = cipher.doFinal(data);

        return mi;
    }
}
