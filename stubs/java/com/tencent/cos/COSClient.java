// Stand-in for the Tencent Cloud COS (v4) Android SDK: the client that runs upload requests. The SDK's
// transfer code is not on the class path, so a request is answered at once on its listener as failed.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

public class COSClient {
    /** Error code given when the upload cannot be made. */
    public static final int CODE_UNAVAILABLE = -1;

    private final Context context;
    private final String appid;
    private final COSClientConfig config;
    private final String persistenceId;

    public COSClient(Context context, String appid, COSClientConfig config, String persistenceId) {
        this.context = context;
        this.appid = appid;
        this.config = config;
        this.persistenceId = persistenceId;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        result.code = CODE_UNAVAILABLE;
        result.msg = "COS SDK not available";
        if (request != null && request.getListener() != null) {
            request.getListener().onFailed(request, (COSResult) result);
        }
        return result;
    }
}
