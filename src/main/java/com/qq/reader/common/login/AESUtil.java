/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, and carries ciphertext as
 * uppercase hex text. getKeys draws a fresh 16-byte key and a separate 16-byte IV. Decrypting
 * needs the very key and IV bytes that were used to encrypt. The String pair turns text into bytes
 * with the platform default charset and back, while the Key pair takes and returns raw bytes and
 * uses hex only for the ciphertext.
 */
package com.qq.reader.common.login;

import android.os.Build;

import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.tencent.mars.xlog.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static final String TAG = "AESUtil";

    public final static String DYNAMIC_KEY = "dkey";
    public final static String DYNAMIC_IV = "iv";

    public final static String HEX = "0123456789ABCDEF";

    public final static String KEY_ALGORITHM="AES";

    public final static String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * From API 26 it asks for the strong SecureRandom and falls back to the default one when that
     * algorithm is missing. Either way it returns 16 seeded bytes, which is the AES block and IV
     * size.
     */
    public static byte[] getIVSpec() {
        SecureRandom secureRandom;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                secureRandom = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                Log.printErrStackTrace(e, null, null);
                secureRandom = new SecureRandom();
            }
        } else {
            secureRandom = new SecureRandom();
        }
        return secureRandom.generateSeed(16);
    }

    public static byte[] getIVSpec_HW() {
        return EncryptUtil.generateSecureRandom(16);
    }

    public static String encrypt(String src, byte[] key, byte[] iv) throws Exception {
        final byte[] result = encrypt(key, src.getBytes(), iv);
        String ress = toHex(result);
        return ress;
    }

    public static String decrypt(String src, byte[] key, byte[] iv) throws Exception {
        return new String(decrypt(key, toByte(src), iv));
    }

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. Padding rounds the
     * output up to the next full 16-byte block: 5 input bytes give 16, and exactly 16 give 32.
     */
    public static byte[] encrypt(byte[] key, byte[] data, byte[] iv) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, paramSpec);
            return cipher.doFinal(data);

    }

    public static String encryptKey(byte[] src, byte[] key, byte[] iv) throws Exception {
        final byte[] result = encrypt(key, src, iv);
        String ress = toHex(result);
        return ress;
    }

    public static byte[] decryptKey(String src, byte[] key, byte[] iv) throws Exception {
        return decrypt(key, toByte(src), iv);
    }

    /**
     * With a wrong key, a wrong IV or altered data, doFinal usually fails the padding check and
     * throws rather than returning garbage.
     */
    public static byte[] decrypt(byte[] key, byte[] encrypted, byte[] iv) throws Exception {
            SecretKeySpec skeySpec = new SecretKeySpec(key, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);
            return cipher.doFinal(encrypted);
    }

    /**
     * Reads two hex digits per byte, so "0AFF" gives {0x0A, -1}. With an odd length the last digit
     * is dropped, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;}



    public static String fromHex(String hexString) {
        return new String(toByte(hexString));
    }

    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        final StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    public static void appendHex(final StringBuffer sb, final byte b) {
        // Masking after the shift keeps sign extension out: byte -1 gives (b >> 4) & 0x0f = 15 and
        // b & 0x0f = 15, so "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Two separate draws, so the key and the IV are independent random values.
     */
    public static HashMap<String,byte[]> getKeys(){
        byte[] keys = getIVSpec_HW();
        byte[] ivs = getIVSpec_HW();
        HashMap<String,byte[]> keys_iv= new HashMap<String,byte[]>();
        keys_iv.put(DYNAMIC_KEY,keys);
        keys_iv.put(DYNAMIC_IV,ivs);
        return keys_iv;
    }
}
