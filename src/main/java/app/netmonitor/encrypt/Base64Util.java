/*
 * Thin wrappers over Android Base64: decoding uses the DEFAULT flags and encoding uses the
 * URL_SAFE alphabet.
 */
package app.netmonitor.encrypt;

import android.util.Base64;

public class Base64Util {

    public static byte[] decodeBase64(String data) {

        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] data) throws Exception {

        return Base64.encodeToString(data,Base64.URL_SAFE);
    }
}
