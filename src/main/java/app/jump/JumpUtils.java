/*
 * Turns app links into navigation. isJumpUrl recognises the app's own schemes, getUrlParams splits
 * a query into raw key/value pairs, and every jump or open alias ends in dispatch. dispatch tests
 * the scheme first: router links go to UrlNavigator, http and https links open a web page, and the
 * DispatchCenter schemes go to DispatchCenter.startByInner. It then tests the host (webpage,
 * book), and finally splits the path into a server and an action. The server selects a factory
 * from the static HANDLERS table, filled once at class load, and the handler gets the jump
 * parameter and push message before handle() runs.
 */
package app.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.facade.UrlNavigator;
import app.jump.route.ActionUrlHandler;
import app.jump.route.AudioBookDetailHandler;
import app.jump.route.AuthorUrlHandler;
import app.jump.route.ColumnUrlHandler;
import app.jump.route.DefaultUrlHandler;
import app.jump.route.DetailReplyRoute;
import app.jump.route.DiscoverUrlHandler;
import app.jump.route.IndexUrlHandler;
import app.jump.route.KeyUrlHandler;
import app.jump.route.KeywordUrlHandler;
import app.jump.route.PageRoute;
import app.jump.route.PayUrlHandler;
import app.jump.route.ReadZoneUrlHandler;
import app.jump.route.RechargeHandler;
import app.jump.route.SearchUrlHandler;
import app.jump.route.SecondLevelHandler;
import app.jump.route.TabUrlHandler;

import com.qq.reader.common.JumpCenter.DispatchCenter;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面链接(qurl)的识别与跳转：scheme://nativepage/服务/动作?参数 交给对应的 PushUrlHandler 处理，
 * scheme://webpage/地址 和 http(s) 链接打开网页
 */
public class JumpUtils {

    public static final String TAG = "JumpUtils";

    /**
     * Scheme checks here use equals, so these names match only in exactly this lower case;
     * dispatch compares only http and https ignoring case.
     */
    public static final String SCHEME_PRIMARY = "unitehnreader";
    public static final String SCHEME_SECONDARY = "uniteqqreader";
    public static final String SCHEME_OPPO = "uniteoppobook";
    public static final String SCHEME_ROUTER = "routerqqreader";

    public static final String HOST_NATIVE_PAGE = "nativepage";
    public static final String HOST_WEB_PAGE = "webpage";

    /** 原生页面链接前缀 */
    public static final String QURL_PREFIX = SCHEME_SECONDARY + "://" + HOST_NATIVE_PAGE + "/";

    /** 网页链接前缀，后接网页地址 */
    public static final String URL_PREFIX = SCHEME_SECONDARY + "://" + HOST_WEB_PAGE + "/";

    /**
     * Builds a handler from the activity, the action part of the path and the full link; the
     * constructor references in the table below are used in this shape.
     */
    public interface HandlerFactory {
        PushUrlHandler create(Activity activity, String action, String url);
    }

    /**
     * 服务名 -> 处理类
     */
    public static final Map<String, HandlerFactory> HANDLERS = new HashMap<>();

    static {
        // Keys are compared, case-sensitively, with the first path segment after the host. For
        // example, nativepage/authors/mainpage selects AuthorUrlHandler with action mainpage. A
        // key put twice keeps only the last factory.
        HANDLERS.put("discover", DiscoverUrlHandler::new);
        HANDLERS.put("column", ColumnUrlHandler::new);
        HANDLERS.put("audiobook", AudioBookDetailHandler::new);
        HANDLERS.put("audiohome", SecondLevelHandler::new);
        HANDLERS.put("comment", DetailReplyRoute::new);
        HANDLERS.put("coin", RechargeHandler::new);
        HANDLERS.put("readerzone", ReadZoneUrlHandler::new);
        HANDLERS.put("search", SearchUrlHandler::new);
        HANDLERS.put("keyword", KeywordUrlHandler::new);
        HANDLERS.put("publisher", KeyUrlHandler::new);
        HANDLERS.put("action", ActionUrlHandler::new);
        HANDLERS.put("tab", TabUrlHandler::new);
        HANDLERS.put("pay", PayUrlHandler::new);
        HANDLERS.put("page", PageRoute::new);
        HANDLERS.put("index", IndexUrlHandler::new);
        HANDLERS.put("authors", AuthorUrlHandler::new);
    }

    /**
     * 是否为本应用的跳转链接
     */
    public static boolean isJumpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // An unparsable or relative link has a null scheme, which matches none of the names below,
        // so the result is false.
        String scheme = Uri.parse(url).getScheme();
        return SCHEME_PRIMARY.equals(scheme) || SCHEME_SECONDARY.equals(scheme)
                || SCHEME_OPPO.equals(scheme) || SCHEME_ROUTER.equals(scheme)
                || DispatchCenter.WXSCHEME50.equals(scheme) || DispatchCenter.WXSCHEME0.equals(scheme)
                || DispatchCenter.WXSCHEME1.equals(scheme);
    }

    /**
     * Same answer as isJumpUrl; http and https links give false here even though dispatch opens
     * them.
     */
    public static boolean canJump(String url) {
        return isJumpUrl(url);
    }

    public static boolean canHandle(String url) {
        return isJumpUrl(url);
    }

    public static boolean isQurlValid(String url) {
        return isJumpUrl(url);
    }

    public static boolean isValidQurl(String url) {
        return isJumpUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return isJumpUrl(url);
    }

    public static boolean isValid(String url) {
        return isJumpUrl(url);
    }

    public static boolean isSupportedUrl(String url) {
        return isJumpUrl(url);
    }

    /**
     * 解析链接中的参数，值保持原样（不解码）
     */
    public static Map<String, String> parseParams(String url) {
        return getUrlParams(url);
    }

    public static HashMap<String, String> getUrlParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        // Only the first '?' starts the query; a link with no '?', or one that ends in '?', gives
        // an empty map.
        int start = url.indexOf('?');
        if (start < 0 || start == url.length() - 1) {
            return params;
        }
        String query = url.substring(start + 1);
        // The '#' fragment is cut off so that it does not stick to the last value.
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        // Pairs are split on '&' and then on the first '=' only, with no decoding. For example,
        // 'x?b=1&c&d=a=b#f' gives b=1, c='' and d='a=b'. Empty pieces from '&&' are skipped, and a
        // repeated key keeps its last value.
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /**
     * The jump and open aliases below all end in the three-argument openUrl, which passes a null
     * push message to dispatch.
     */
    public static void jump(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void jump(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void jumpTo(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void jumpToUrl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void jumpByQurl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void jumpByQurlWithParameter(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void jumpByUrl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void jumpByUrl(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void openQurl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    public static void openQurl(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void openLink(Activity activity, String url, JumpActivityParameter parameter) {
        openUrl(activity, url, parameter);
    }

    public static void openUrl(Activity activity, String url) {
        openUrl(activity, url, (JumpActivityParameter) null);
    }

    /**
     * @param fromTitle 目标页返回时显示的来源标题，放入跳转参数的附加信息
     */
    public static void openUrl(Activity activity, String url, String fromTitle, JumpActivityParameter parameter, String pushMessage) {
        // A missing parameter is replaced with a new one so the title can be attached; an extra
        // the caller already set is kept, and the title is then dropped.
        if (parameter == null) {
            parameter = new JumpActivityParameter();
        }
        if (!TextUtils.isEmpty(fromTitle) && parameter.getExtra() == null) {
            parameter.setExtra(fromTitle);
        }
        dispatch(activity, url, parameter, pushMessage);
    }

    public static void openUrl(Activity activity, String url, JumpActivityParameter parameter) {
        // The parameter passes through as given, possibly null, down to the handler's
        // setParameter.
        dispatch(activity, url, parameter, null);
    }

    /**
     * 按链接类型跳转。返回是否已处理
     */
    public static boolean dispatch(Activity activity, String url, JumpActivityParameter parameter, String pushMessage) {
        // With no activity or no link, returns false and does nothing. Any exception thrown while
        // routing, or inside a handler, is logged and also gives false.
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Router links are checked first and handed over unchanged, so the host and path rules
            // below never apply to them.
            if (SCHEME_ROUTER.equals(scheme)) {
                UrlNavigator.openUrl(activity, url);
                return true;
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                JumpHelper.openWebPage(activity, url, parameter);
                return true;
            }
            if (DispatchCenter.WXSCHEME50.equals(scheme) || DispatchCenter.WXSCHEME0.equals(scheme)
                    || DispatchCenter.WXSCHEME1.equals(scheme)) {
                DispatchCenter.startByInner(activity, new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
            // Past this point only SCHEME_PRIMARY, SCHEME_SECONDARY and SCHEME_OPPO links
            // continue; any other scheme is reported as not handled.
            if (!isJumpUrl(url)) {
                return false;
            }
            String host = uri.getHost();
            if (HOST_WEB_PAGE.equalsIgnoreCase(host)) {
                String webUrl = url.substring(url.indexOf(HOST_WEB_PAGE) + HOST_WEB_PAGE.length());
                if (webUrl.startsWith("/")) {
                    webUrl = webUrl.substring(1);
                }
                JumpHelper.openWebPage(activity, webUrl, parameter);
                return true;
            }
            String path = uri.getPath();
            if ("book".equalsIgnoreCase(host) && path != null) {
                // the search suggestion's row: unitehnreader://book/finishanimation=1&closeback=1&bid=
                Map<String, String> params = getUrlParams("?" + path.substring(1));
                JumpHelper.openBookDetail(activity, params.get("bid"), null, null, parameter);
                return true;
            }
            // A link with no path still reaches the table lookup with an empty server. No key
            // matches that, so it ends in DefaultUrlHandler.
            if (path == null) {
                path = "";
            }
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            String server;
            String action;
            // Only the first slash splits. For example, 'authors/mainpage/x' gives server
            // 'authors' and action 'mainpage/x'; with no slash the action is empty.
            int slash = path.indexOf('/');
            if (slash >= 0) {
                server = path.substring(0, slash);
                action = path.substring(slash + 1);
            } else {
                server = path;
                action = "";
            }
            // Book detail is opened here directly. Every query pair is copied into a Bundle as a
            // string, and bid and stat_params are also passed on their own. Server and action must
            // equal 'book' and 'detail' exactly.
            if (HOST_NATIVE_PAGE.equalsIgnoreCase(host) && "book".equals(server) && "detail".equals(action)) {
                Map<String, String> params = getUrlParams(url);
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                JumpHelper.openBookDetail(activity, params.get("bid"), params.get("stat_params"), extras, parameter);
                return true;
            }
            // The table lookup ignores the host, so any host that got past the webpage and book
            // checks is routed by server name alone.
            HandlerFactory factory = HANDLERS.get(server);
            PushUrlHandler handler = factory != null ? factory.create(activity, action, url) : null;
            // A handler whose isSupportedUrl() is false is replaced, so DefaultUrlHandler receives
            // both unknown servers and unknown actions.
            if (handler == null || !handler.isSupportedUrl()) {
                handler = new DefaultUrlHandler(activity, action, url);
            }
            handler.setParameter(parameter);
            // With no explicit push message, the full link is given instead.
            handler.setPushMessage(pushMessage != null ? pushMessage : url);
            // The handler's own result becomes the result of dispatch.
            return handler.handle();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }
}
