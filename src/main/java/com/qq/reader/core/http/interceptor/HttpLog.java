/*
 * Logs the bodies of non-image responses for debugging, after the rest of the chain has already
 * produced them. Logging happens only when both HttpLogUtil.useHttpLog and
 * AppConstant.isShowNetLog are set. HttpLogUtil.useFormatJsonLog chooses between formatted JSON
 * output and a plain debug line. The response is returned unchanged on every path.
 */
package com.qq.reader.core.http.interceptor;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.http.HttpLogUtil;
import com.tencent.mars.xlog.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpLog implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		String url = request.url().toString();
		Response response = chain.proceed(request);
		// Only the literal end of the full URL is checked, so a URL such as x.png?w=1 is still
		// logged.
		if (!url.endsWith(".png") && !url.endsWith(".jpg") && !url.endsWith(".jpeg")) {
			if (!HttpLogUtil.useHttpLog) {
				return response;
			}
			// The current thread id serves as the request tag in the log text.
			long id = Thread.currentThread().getId();
			request.headers();
			if(AppConstant.isShowNetLog){
				// peekBody copies at most 1048576 bytes into a separate body, so the caller can
				// still read the original stream. Longer bodies appear truncated in the log.
				ResponseBody body = response.peekBody(1024 * 1024);
					if (HttpLogUtil.useFormatJsonLog) {
						HttpLogUtil.printJson("当前请求id" + id + "的返回json值", body.string(), "");
					} else {
						Log.d("当前请求id" + id + "的返回json值--->", body.string());
					}

			}

			return response;
		} else {
			return response;
		}
	}

}
