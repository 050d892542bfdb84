package com.qq.reader.core.utils.secrecy;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as Base64 X.509 (e.g. Constans.PUBLIC_KEY_STRING).
 */
public class RSA {

    public static final String KEY_ALGORITHM = "RSA";
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey getPublicKey(String base64PublicKey) throws Exception {
        byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(spec);
    }

    /**
     * Encrypts data (at most key size - 11 bytes) with the public key.
     */
    public static byte[] encryptPublicKey(byte[] data, String base64PublicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(base64PublicKey));
        return cipher.doFinal(data);
    }

    /**
     * Decrypts data that was encrypted with the matching private key.
     */
    public static byte[] decryptPublicKey(byte[] data, String base64PublicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey(base64PublicKey));
        return cipher.doFinal(data);
    }
}
