/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, and carries ciphertext as
 * uppercase hex text. The String wrappers convert text with the platform default charset, call the
 * byte-level encrypt or decrypt, and convert through toHex or toByte. encryptKey and decryptKey
 * wrap one key by using a seed as the AES key. getIVSpec makes a random 16-byte IV, which the
 * caller must keep and pass back unchanged to decrypt.
 */
package com.qq.reader.common.login.utils;

import android.os.Build;

import com.tencent.mars.xlog.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * The hex output is twice the ciphertext length. For example, 5 text bytes pad to one 16-byte
     * block and give 32 hex characters.
     */
    public static String encrypt(String str, byte[] key, byte[] iv) throws Exception {
    	byte[] encryptedValue = encrypt(key, str.getBytes(), iv);
    	return toHex(encryptedValue);
    }
    
    
    /**
     * The arguments are swapped here: seed becomes the AES key and key becomes the cleartext.
     */
    public static String encryptKey(byte[] key, byte[] seed, byte[] iv) throws Exception {
    	byte[] encryptedValue = encrypt(seed, key, iv);
    	return toHex(encryptedValue);
    }

    
    public static String decrypt(String encrypted, byte[] key, byte[] iv) throws Exception {
    	byte[] decryptedValue = decrypt(key, toByte(encrypted), iv);
    	// Bytes are turned back into text with the default charset. This matches str.getBytes() in
    	// encrypt only when both sides use the same default.
    	return new String(decryptedValue);
    }
    
    public static byte[] decryptKey(String encrypted, byte[] seed, byte[] iv) throws Exception {
    	byte[] decryptedValue = decrypt(seed, toByte(encrypted), iv);
    	return decryptedValue;
    }


    /**
     * The key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws.
     */
    public static byte[] encrypt(byte[] key, byte[] cleartext, byte[] iv) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(cleartext);
    }

    /**
     * A wrong key usually fails the padding check in doFinal and throws. A wrong IV alone garbles
     * only the first 16-byte block.
     */
    public static byte[] decrypt(byte[] key, byte[] encrypted, byte[] iv) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(encrypted);
    }


    public static byte[] getIVSpec() {
        SecureRandom random;
        // SecureRandom.getInstanceStrong exists only from API level 26, which is why older devices
        // use the default generator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                random = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                Log.printErrStackTrace(e,null,null);
                random = new SecureRandom();
            }
        }
        else {
            random = new SecureRandom();
        }
        // 16 bytes is the AES block size, which CBC requires for its IV.
        byte[] iv = random.generateSeed(16);
        return iv;
    }
    
    /**
     * Each pair of hex digits becomes one byte, for example "FF" gives 255 and then -1 as a byte.
     * An odd trailing character is ignored, and non-hex text throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
    	int len = hexString.length()/2;
    	byte[] result = new byte[len];
    	for (int i = 0; i < len; i++)
    		result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
    	return result;
    }

    public static String toHex(String txt) {
    	return toHex(txt.getBytes());
    }
    
    public static String fromHex(String hex) {
    	return new String(toByte(hex));
    }

    public static final String HEX = "0123456789ABCDEF";

    public static void appendHex(StringBuffer sb, byte b) {
    	// The & 0x0f drops sign extension. For b = -1, b >> 4 is -1, the mask gives 15, and the
    	// output is "FF".
    	sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public static String toHex(byte[] bin) {
    	// A null array gives an empty string rather than an exception.
    	if (bin == null) return "";
    	StringBuffer sb = new StringBuffer(bin.length*2);
    	for (int i = 0; i < bin.length; i++)
    		appendHex(sb, bin[i]);
    	return sb.toString();
    }
    
}
