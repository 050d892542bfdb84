package com.qq.reader.web.js.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import web.bridge.WebJsRouter;

/**
 * Transport between page scripts and the registered JsHandlers. A page calls a handler by
 * navigating to {@code jsbridge://<handlerName>/<method>?<arg0>&<arg1>...#<callback>}: every
 * argument is URL-encoded, and the optional fragment names a global JS function that receives the
 * method's String result. The WebView hands every URL to canHandleUrl first.
 */
public class JsBridge {
    public static final String TAG = "JsBridge";
    public static final String SCHEME = "jsbridge";

    public final Map<String, JsHandler> handlers = new HashMap<>();
    public Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerHandler(JsHandler handler, String handlerName) {
        if (handler == null || TextUtils.isEmpty(handlerName)) {
            return;
        }
        synchronized (handlers) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * A null name removes every handler.
     */
    public void unregisterHandler(String handlerName) {
        synchronized (handlers) {
            if (handlerName == null) {
                handlers.clear();
            } else {
                handlers.remove(handlerName);
            }
        }
    }

    public JsHandler getJsHandler(String handlerName) {
        synchronized (handlers) {
            return handlers.get(handlerName);
        }
    }

    /**
     * Returns true when the url is a bridge call, whether or not a handler took it, so the page
     * never navigates to a jsbridge:// address.
     */
    public boolean canHandleUrl(final android.webkit.WebView view, String url) {
        if (url == null || !url.toLowerCase(Locale.US).startsWith(SCHEME + "://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String handlerName = uri.getHost();
        List<String> segments = uri.getPathSegments();
        if (handlerName == null || segments == null || segments.isEmpty()) {
            Log.e(TAG, "bad bridge url " + url);
            return true;
        }
        String method = segments.get(0);
        final String callback = uri.getFragment();
        List<String> args = parseArgs(uri.getEncodedQuery());
        JsHandler handler = getJsHandler(handlerName);
        if (handler == null) {
            Log.e(TAG, "no handler registered as " + handlerName);
            return true;
        }
        JsBridgeListener listener = new JsBridgeListener() {
            @Override
            public void onCustomCallback(String script) {
                evaluate(view, script);
            }

            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(callback) && result != null
                        && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                    evaluate(view, callback + "('" + escapeJsString(result) + "')");
                }
            }
        };
        Context context = mContext != null ? mContext : view.getContext();
        try {
            handler.call(context, method, args, listener);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return true;
    }

    public static List<String> parseArgs(String encodedQuery) {
        if (TextUtils.isEmpty(encodedQuery)) {
            return Collections.emptyList();
        }
        List<String> args = new ArrayList<>();
        for (String part : encodedQuery.split("&", -1)) {
            try {
                args.add(URLDecoder.decode(part, "UTF-8"));
            } catch (Exception e) {
                args.add(part);
            }
        }
        return args;
    }

    public static void evaluate(final android.webkit.WebView view, final String script) {
        if (view == null || script == null) {
            return;
        }
        view.post(() -> view.loadUrl("javascript:" + script));
    }

    public static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Receives what a handler sends back to the page: a ready script through onCustomCallback,
     * and the plain return value of the invoked method through onResult.
     */
    public interface JsBridgeListener {
        void onCustomCallback(String script);

        default void onResult(String result) {
        }
    }

    /**
     * Base of every object a page can call. Any public method whose parameters are all Strings
     * can be called; its return value (if any) goes back to the page as a String.
     */
    public static abstract class JsHandler {

        /**
         * Subclasses that answer asynchronously override this to keep the listener, then call
         * super.
         */
        public void call(Context context, String methodName, List<String> args, JsBridgeListener listener) {
            String result = WebJsRouter.getResult(this, context, getClass().getName(), methodName, args);
            if (listener != null) {
                listener.onResult(result);
            }
        }

        /**
         * Invokes func on handler (or, when handler is null, on a new instance of the class named
         * module) with params as String arguments. Returns null when nothing is returned or the
         * call fails.
         */
        public static String getResultImpl(JsHandler handler, String module, String func, List<String> params) {
            try {
                Object target = handler;
                if (target == null) {
                    target = Class.forName(module).newInstance();
                }
                int count = params == null ? 0 : params.size();
                Class<?>[] types = new Class<?>[count];
                for (int i = 0; i < count; i++) {
                    types[i] = String.class;
                }
                Method method = target.getClass().getMethod(func, types);
                Object result = method.invoke(target, count == 0 ? new Object[0] : params.toArray());
                return result == null ? null : String.valueOf(result);
            } catch (Exception e) {
                Log.e(TAG, "call " + module + "." + func + " failed: " + e);
            }
            return null;
        }
    }
}
