/*
 * Copies ServerUrl.SERVER_URL into a mutable static field when the class initializes.
 */
package web.url;

import com.qq.reader.common.utils.ServerUrl;

public class WebServerUrl {
    public static String serverUrl = ServerUrl.SERVER_URL;
}
