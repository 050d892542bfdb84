package com.ixlefen.paylibrary.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Signing and encryption of the pay requests. The plain signs are the SHA-256 of the sorted
 * parameters followed by "&key=" and the app's sign key; the create-order request is signed with
 * the order key pair (RSA, base64 keys: X.509 public, PKCS#8 private).
 */
public class YWSecurityUtil {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String KEY_ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";
    public static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    public static final String CHARSET = "utf-8";

    public static byte[] base64Decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String base64Encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String urlEncode(String value) throws Exception {
        if (value == null) {
            return "";
        }
        return URLEncoder.encode(value, CHARSET);
    }

    /**
     * SHA-256 (hex) of the source followed by "&key=" and the sign key.
     */
    public static String string2SHA256WithKey(String source) {
        return YWSHA256Util.string2SHA256(source + "&key=" + SIGN_KEY);
    }

    public static PublicKey getPublicKey(String publicKey) throws Exception {
        byte[] bytes = base64Decode(publicKey);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static PrivateKey getPrivateKey(String privateKey) throws Exception {
        byte[] bytes = base64Decode(privateKey);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    /**
     * Signs the data with the private key, base64 result.
     */
    public static String rsaSign(String data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(getPrivateKey(privateKey));
        signature.update(data.getBytes(CHARSET));
        return base64Encode(signature.sign());
    }

    /**
     * Checks a base64 sign of the data against the public key.
     */
    public static boolean rsaDoCheck(String data, String sign, String publicKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(getPublicKey(publicKey));
        signature.update(data.getBytes(CHARSET));
        byte[] signBytes = base64Decode(sign);
        return signBytes != null && signature.verify(signBytes);
    }

    /**
     * Encrypts the data with the public key, block by block (the text may be longer than one RSA
     * block), base64 result.
     */
    public static String rsaEncrypt(String data, String publicKey) throws Exception {
        PublicKey key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int blockSize = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
        byte[] plain = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += blockSize) {
            int len = Math.min(blockSize, plain.length - offset);
            out.write(cipher.doFinal(plain, offset, len));
        }
        return base64Encode(out.toByteArray());
    }
}
