/*
 * Sends the encrypted push token, the hex AES key and the hex IV as a form-encoded POST. type
 * selects the endpoint and the name of the token field. The token comes from CommonConfig, and the
 * key and IV come from HWPushManager's static fields, so this task depends on sendRegTokenToServer
 * having set all three.
 */
package com.qq.reader.common.push;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;

public class UploadPushToken extends ReaderProtocolJSONTask {

    //0 代表 base/reportDeviceToken 接口，1 代表 push/commit 接口
    public int type = 0;

    /**
     * type 0 posts to base/reportDeviceToken; any other value posts to push/commit.
     */
    public UploadPushToken(ReaderJSONNetTaskListener listener, int type) {
        super(listener);
        this.type = type;
        if(type == 0){
            mUrl = ServerUrl.STATICIS_SERVER_URL_HUAWEI + "base/reportDeviceToken";
        }else {
            mUrl = ServerUrl.STATICIS_SERVER_URL_HUAWEI + "push/commit";
        }
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public String getRequestContent() {
        // The body is built when getRequestContent is called, so it uses whatever token, key and
        // IV are stored at that moment.
        String encodeTokenWithout = CommonConfig.getHWPushToken();
        Log.d(UploadPushTokenManager.TAG, "push Token encodeTokenWithout=" + encodeTokenWithout);
        StringBuilder content = new StringBuilder();
        if(type == 0){
            // For example, type 0 produces deviceToken=<hex>&deviceAk=<hex>&deviceAI=<hex>; type 1
            // differs only in the first field name, token.
            content.append("deviceToken=").append(URLEncoder.encode(encodeTokenWithout)).append("&deviceAk=").append(URLEncoder.encode(HWPushManager.aesKey)).append("&deviceAI=").append(URLEncoder.encode(HWPushManager.aesIv));
        }else {
            content.append("token=").append(URLEncoder.encode(encodeTokenWithout)).append("&deviceAk=").append(URLEncoder.encode(HWPushManager.aesKey)).append("&deviceAI=").append(URLEncoder.encode(HWPushManager.aesIv));
        }
        String contentStr =  content.toString();
        return contentStr;
    }
}
