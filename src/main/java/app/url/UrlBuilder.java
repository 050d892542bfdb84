package app.url;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Version;

/**
 * 书城原生页面的动作：携带页面参数（KEY_ACTION、KEY_ACTIONID 等），拼接数据请求地址，或打开对应的二级页面
 */
public class UrlBuilder {

    public static final String KEY_ACTION = "KEY_ACTION";
    public static final String KEY_ACTION_ID = "KEY_ACTIONID";
    public static final String KEY_ACTION_TAG = "KEY_ACTIONTAG";

    public Bundle extras;

    public UrlBuilder(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    /**
     * 准备参数：没有参数时使用空参数
     */
    public void prepare() {
        if (extras == null) {
            extras = new Bundle();
        }
    }

    public Bundle getBundle() {
        return extras;
    }

    public Bundle getParams() {
        return extras;
    }

    /**
     * 数据请求地址：协议域名 + 路径 + 动作参数 + 客户端版本
     */
    public String buildUrl(String path) {
        return appendVersion(build(ServerUrl.PROTOCOL_SERVER_URL, path));
    }

    public String buildUrlWithoutVersion(String path) {
        return build(ServerUrl.PROTOCOL_SERVER_URL, path);
    }

    public String buildFullUrl(String path) {
        return buildUrl(path);
    }

    public String buildNativeUrl(String path) {
        return buildUrl(path);
    }

    public String buildPageUrl(String path) {
        return buildUrl(path);
    }

    public String getUrl(String path) {
        return buildUrl(path);
    }

    public String buildPageUrlOnHost(String host, String path) {
        return appendVersion(build(host, path));
    }

    public String joinUrl(String host, String path) {
        return build(host, path);
    }

    /**
     * host + path，再附上页面参数中的动作信息与书、评论的 id
     */
    public String build(String host, String path) {
        StringBuilder url = new StringBuilder();
        if (host != null) {
            url.append(host);
        }
        if (path != null) {
            url.append(path);
        }
        appendParam(url, "actionId", extras.getString(KEY_ACTION_ID));
        appendParam(url, "actionTag", extras.getString(KEY_ACTION_TAG));
        long bookId = extras.getLong("URL_BUILD_PERE_BOOK_ID");
        appendParam(url, "bid", bookId == 0 ? null : String.valueOf(bookId));
        appendParam(url, "commentid", extras.getString("COMMENT_ID"));
        return url.toString();
    }

    public String appendVersion(String url) {
        StringBuilder builder = new StringBuilder(url);
        appendParam(builder, "version", Version.cur_version);
        return builder.toString();
    }

    public static void appendParam(StringBuilder url, String key, String value) {
        if (TextUtils.isEmpty(value) || url.indexOf(key + "=") >= 0) {
            return;
        }
        char last = url.length() > 0 ? url.charAt(url.length() - 1) : '?';
        if (url.indexOf("?") < 0) {
            url.append('?');
        } else if (last != '?' && last != '&') {
            url.append('&');
        }
        url.append(key).append('=').append(value);
    }

    /**
     * 打开参数对应的二级页面
     */
    public void jump(ItemClickContext context) {
        if (context == null) {
            return;
        }
        Activity activity = context.getFromActivity();
        if (activity != null) {
            JumpHelper.openBundle(activity, extras, null);
        }
    }

    public void dispatch(ItemClickContext context) {
        jump(context);
    }

    public void execute(ItemClickContext context) {
        jump(context);
    }
}
