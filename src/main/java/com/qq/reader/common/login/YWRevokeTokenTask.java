/*
 * Logout request whose app id, area id, session key and auto-login key are all placed in the URL
 * query string, built once in the constructor.
 */
package com.qq.reader.common.login;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class YWRevokeTokenTask extends ReaderProtocolJSONTask {

    public YWRevokeTokenTask(int appId, int areaId, String sessionKey,String autoLoginKey) {
        // For example appId 3 and areaId 5 give a query starting "appId=3&areaId=5&sessionKey=".
        String url = "appId=" + appId + "&areaId=" + areaId + "&sessionKey=" + sessionKey+"&autoLoginKey="+autoLoginKey;
        this.mUrl = ServerUrl.STATICIS_SERVER_URL + "user-auth/logout?" + url;
    }
}
