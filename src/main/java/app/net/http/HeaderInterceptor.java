/*
 * An OkHttp interceptor that sets headers on each outgoing request before chain.proceed.
 * Image-like urls are ones ending in .png, .jpg or .jpeg, or registered with AvoidHeaderManager.
 * They skip the app header sets below. Whitelisted urls of any other kind get an app User-Agent,
 * X-User-Prefer and, for a logged-in user, Authorization. All other urls get CommonNetUtils'
 * common headers. Builder changes reach the sent request only where `request` is rebuilt.
 */
package app.net.http;

import android.text.TextUtils;

import app.net.domain.DomainWhitelist;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonNetUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.AvoidHeaderManager;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public final boolean isInternalUrl(String url) {
        return DomainWhitelist.getInstance().isWhitelisted(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Also set for AvoidHeaderManager urls, whatever their extension.
        boolean isImageUrl = false;
        Request request = chain.request();

        String url = request.url().toString();
        Request.Builder requestBuilder = request.newBuilder();
        // These checks run on the full url string, so "a.png?x=1" does not count as an image.
        if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")
                || AvoidHeaderManager.getInstance().containsKey(url)) {
            if (AvoidHeaderManager.getInstance().containsKey(url)) {
                // The header is removed before it is added, so the request carries one User-Agent
                // rather than two.
                requestBuilder.removeHeader("User-Agent");
                try {
                    requestBuilder.addHeader("User-Agent", CommonConstant.DEFAULT_WEBVIEW_USER_AGENT);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
                Log.d("M+ UserAgent", CommonConstant.DEFAULT_WEBVIEW_USER_AGENT);
                // For image-like urls this is the only rebuild. It happens before RequestID and
                // DeviceId are added, so those urls go out without them.
                request = requestBuilder.build();
            }
            isImageUrl = true;
        }
        try {
            // Any failure in the id lookup or in addHeader is swallowed. OkHttp's addHeader
            // rejects null values and illegal characters. A header added before the failure stays
            // on the builder.
            requestBuilder.addHeader("RequestID",
                    String.valueOf(CommonNetUtils.getRequestId(CommonUtility.getQIMEI())));
            requestBuilder.addHeader("DeviceId", CommonUtility.getQIMEI());
        } catch (Exception e) {
            e.getMessage();
        }
        Log.d("HeadInterceptor", "url = " + url);
        if (isInternalUrl(url)) {
            if (!isImageUrl) {
                requestBuilder.removeHeader("User-Agent");
                String userAgent = CommonNetUtils.getUserAgent(BaseApplication.getInstance());
                // The result looks like "<system UA>
                // QQReader/<platform>/<appType>;channel=<id>;version-name=<version>".
                userAgent = userAgent + " QQReader";
                userAgent += "/" + AppConfig.platform + "/" + AppConfig.appType + ";";
                userAgent += "channel=" + CommonUtility.getChannelId() + ";";
                userAgent += "version-name=" + Version.cur_version;
                requestBuilder.addHeader("User-Agent", userAgent);

                // Builds semicolon-separated pairs. qimei and qimei36 appear only when non-empty,
                // and oaid appears only for versions starting with "heytapbook". sex always comes
                // last with no trailing semicolon, for example "qimei=<q>;sex=<s>".
                StringBuilder prefer = new StringBuilder();
                if (!TextUtils.isEmpty(CommonUtility.getQIMEI())) {
                    prefer.append("qimei=").append(CommonUtility.getQIMEI() + ";");
                }

                String qimei36 = CommonUtility.getQIMEI36();

                if (!TextUtils.isEmpty(qimei36)) {
                    prefer.append("qimei36=").append(qimei36 + ";");
                }

                if (Version.cur_version != null && Version.cur_version.startsWith("heytapbook")) {
                    prefer.append("oaid=").append(SysDeviceUtils.getIMEI() + ";");
                }

                prefer.append("sex=").append(CommonConfig.getWebUserLike());
                requestBuilder.addHeader("X-User-Prefer", prefer.toString());

                BaseUser user = BaseLoginManager.Companion.getLoginUser();
                // Added only when the user has a non-empty ywKey. The value looks like
                // "Exampleread/<productId>/<clientId> <uin>:<ywKey>".
                if (!TextUtils.isEmpty(user.getYwKey())) {
                    String productId = AppConfig.productId;
                    String clientId = AppConfig.clientId;
                    String auth = user.getUin() + ":" + user.getYwKey();
                    requestBuilder.addHeader("Authorization", "Exampleread/" + productId + "/" + clientId + " " + auth);
                }
                request = requestBuilder.build();
            }
        } else {
            if (!isImageUrl) {
                final Map<String, String> headers = CommonNetUtils.getCommonHeaders();
                if (!headers.isEmpty()) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        // Entries with a null key or value are skipped. A single addHeader failure
                        // is logged and the loop goes on with the remaining headers.
                        if (entry.getKey() != null && entry.getValue() != null) {
                            try {
                                requestBuilder.addHeader(entry.getKey(), entry.getValue());
                            } catch (Exception e) {
                                Log.printErrStackTrace("HeadInterceptor", e, null, null);
                            }
                        }
                    }
                }
                request = requestBuilder.build();
            }
        }
        return chain.proceed(request);
    }
}
