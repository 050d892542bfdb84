/*
 * Offline base URL, read once from ServerUrl.SERVER_URL when this class initializes.
 */
package com.qq.reader.web.offline;

import com.qq.reader.common.utils.ServerUrl;

public class OfflineServerUrl {
    //离线的BASE URL
    public static String OFFLINE_BASE_URL = ServerUrl.SERVER_URL;
}
