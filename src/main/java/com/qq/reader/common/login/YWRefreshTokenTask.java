/*
 * Request to the server's base/autoLogin endpoint carrying the stored auto-login key as parameter
 * "alk"; UserInfoManager.refreshYWKeyTask reads the renewed keys from its reply.
 */
package com.qq.reader.common.login;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

public class YWRefreshTokenTask extends ReaderProtocolJSONTask {

    public YWRefreshTokenTask() {
        this.mUrl = ServerUrl.STATICIS_SERVER_URL + "base/autoLogin";
    }

    @Override
    public HashMap<String, String> getParamsMap() {
        HashMap<String,String> params = new HashMap<>();
        // Reads the key from LoginConfig when the parameters are built, not when the task is
        // constructed.
        params.put("alk", LoginConfig.getALKey());
        return params;
    }
}
