/*
 * Makes random 16-byte AES key and IV pairs and encrypts strings with AES in CBC mode with PKCS5
 * padding, returning the ciphertext as uppercase hex through HexUtils.
 */
package app.crypto;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static final String tag = "a";

    /*
     * 产生16字节的随机byte数组
     */
    public static byte[] randomBytes() {
        SecureRandom secureRandom = new SecureRandom();
        // 16 bytes fit AES-128 and one CBC block, so the same call serves for both key and IV.
        return secureRandom.generateSeed(16);
    }

    public static HashMap<String, byte[]> createKeyAndIvMap() {
        byte[] dkey = CryptoUtils.randomBytes();
        byte[] iv = CryptoUtils.randomBytes();
        HashMap<String, byte[]> saveMap = new HashMap<>();
        saveMap.put("dkey", dkey);
        saveMap.put("iv", iv);
        return saveMap;
    }

    public static String encryptToHex(String source, byte[] dkey, byte[] iv) throws Exception {
        String destination = null;
        // Returns null when the text or either array is null or empty; the text is encoded with
        // the platform default charset.
        if (!TextUtils.isEmpty(source) && !HexUtils.isNullOrEmpty(dkey) && !HexUtils.isNullOrEmpty(iv)) {
            byte[] data = source.getBytes();
            byte[] result = aesEncrypt(dkey, data, iv);
            destination = HexUtils.toHex(result);
        }
        return destination;
    }


    public static byte[] aesEncrypt(byte[] keyBytes, byte[] jsonBytes, byte[] offset) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(offset);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        // Output is padded to whole 16-byte blocks: 5 input bytes give 16 bytes, which is 32 hex
        // chars after encryptToHex.
        return cipher.doFinal(jsonBytes);
    }
}
