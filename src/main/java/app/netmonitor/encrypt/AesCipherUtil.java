/*
 * Generates random 16-byte AES keys and IVs, and encrypts strings with AES in CBC mode with PKCS5
 * padding, returning uppercase hex. generateKeyAndIv fills a map under "dkey" and "iv" with output
 * from generateRandomBytes. Callers pass those two values back into encryptToHex, which checks its
 * inputs, calls aesEncrypt and hex-encodes the result through HexUtil.
 */
package app.netmonitor.encrypt;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    public static final String TAG = "a";


    public static byte[] generateRandomBytes(){

        // 16 bytes matches the AES block size, so the same call serves for both a 128-bit key and
        // a CBC IV.
        return new SecureRandom().generateSeed(16);
    }


    public static HashMap<String, byte[]> generateKeyAndIv() {

        byte[] dkey = generateRandomBytes();
        byte[] iv = generateRandomBytes();

        HashMap<String, byte[]> map = new HashMap<>();
        map.put("dkey", dkey);
        map.put("iv", iv);

        return map;

    }

    public static String encryptToHex(String plaintext, byte[] key, byte[] iv) throws Exception {
        // A null or empty plaintext, key or IV returns null instead of reaching the cipher.
        if(!TextUtils.isEmpty(plaintext) && !HexUtil.isEmpty(key) && !HexUtil.isEmpty(iv)) {
            byte [] result = aesEncrypt(key, plaintext.getBytes(), iv);
            return  HexUtil.toHexString(result);
        }

        return null;
    }

    /**
     * 使用指定的密钥对数据进行AES加密
     *
     * @param key 密钥
     * @param src 待加密数据
     * @return byte[] 加密结果
     */

    public static byte[] aesEncrypt(byte[] key, byte[] src, byte[] iv) throws Exception {


            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            // 转化成JAVA的密钥格式
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv); // 使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);// 初始化

            return cipher.doFinal(src);

    }


}
