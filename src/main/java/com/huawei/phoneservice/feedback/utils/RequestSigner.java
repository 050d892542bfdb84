/*
 * Produces the x-hw-signature value, Base64 without line breaks, keyed with the UTF-8 bytes of the
 * key.
 */
package com.huawei.phoneservice.feedback.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a log server request: HMAC-SHA256 over the request path and its body, Base64 encoded.
 */
public final class RequestSigner {

    private static final String ALGORITHM = "HmacSHA256";

    private RequestSigner() {
    }

    /**
     * A null key yields "" and a null body counts as empty. For example, path "/v2/getUploadInfo"
     * with body "{}" signs "/v2/getUploadInfo{}". An unavailable algorithm or a rejected key also
     * returns "".
     */
    public static String sign(String path, String body, String key) throws UnsupportedEncodingException {
        if (key == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM));
            byte[] digest = mac.doFinal((path + (body == null ? "" : body)).getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            return "";
        }
    }
}
