/*
 * Wraps Android Base64: decoding uses DEFAULT flags, encoding uses URL_SAFE, which writes - and _
 * instead of + and /.
 */
package app.crypto;

import android.util.Base64;

public class Base64Utils2 {


    public static byte[] decodeBase64(String base64Message) {
        return Base64.decode(base64Message, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] originalBytes) throws Exception {
        return Base64.encodeToString(originalBytes, Base64.URL_SAFE);
    }
}
