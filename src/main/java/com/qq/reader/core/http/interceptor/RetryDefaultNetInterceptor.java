/*
 * Sends the request and, while the response is not successful, closes it and sends the same
 * request again, up to maxTry more times. The last response is returned whatever its status.
 */
package com.qq.reader.core.http.interceptor;

import com.tencent.mars.xlog.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryDefaultNetInterceptor implements Interceptor {
    private int maxTry = 3;//最大重试次数

    public RetryDefaultNetInterceptor(int tryCount) {
        this.maxTry = tryCount;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        int tryCount = 0;
        // With maxTry 3, a request that fails every time goes out four times: once before the
        // loop, then three more while tryCount runs 0, 1, 2.
        while (!response.isSuccessful() && tryCount < maxTry)
        {
            Log.d("OKHTTP", "Request is not successful - " + tryCount);
            tryCount++;
            // Each failed response is closed before proceed is called again, so it is not left
            // open.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
