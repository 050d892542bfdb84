/*
 * Fluent builder that gathers request settings and, in exec, turns them into a GET or POST
 * StringRequestLoader and starts it. The instance registers itself as the loader's string
 * listener. It forwards responses and errors to its ResponseListener and turns exceptions thrown
 * while handling a response into a ParseError. cancel calls reach the loader only after exec has
 * created it.
 */
package com.ixlefen.paylibrary.net;

import android.content.Context;

import com.ixlefen.paylibrary.net.loader.LoaderInterface;
import com.ixlefen.paylibrary.net.loader.ResponseError;
import com.ixlefen.paylibrary.net.loader.StringRequestLoader;
import com.ixlefen.paylibrary.net.response.BaseResponse;
import com.ixlefen.paylibrary.net.volley.RetryPolicy;
import com.ixlefen.paylibrary.net.volley.VolleyLog;
import com.ixlefen.paylibrary.utils.YWLog;

import java.util.HashMap;
import java.util.Map;

public class Request<T extends BaseResponse> implements LoaderInterface.StringResponseListener {
    /**
     * Fallback lifetime that exec hands to GET loaders when expiredTime is left at 0. It is static
     * and non-final, so a change affects every later request.
     */
    public static long DEFAULT_EXPIREDTIME = 60000;
    public boolean cache;
    public Class<T> clazz;
    public String contentType ;
    public Context context;
    public String cookies;
    public Map<String, String> headers;
    public boolean force;
    public ResponseListener<T> listener;
    /**
     * exec treats 0 as GET and 1 as POST. toString prints POST for any value other than 0.
     */
    public int method;
    public StringRequestLoader requestLoader;
    public RetryPolicy policy;
    public String postContent;
    public String tag;
    public String url;
    public long expiredTime;

    public Request(Context context) {
        this.clazz = null;
        this.url = null;
        this.cache = false;
        this.force = false;
        this.tag = null;
        this.method = 0;
        this.expiredTime = 0;
        this.postContent = null;
        this.cookies = null;
        this.policy = null;
        this.headers = null;
        this.contentType = null;
        this.context = context;
    }

    public Request<T> cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public void cancel() {
        if (this.requestLoader != null) {
            this.requestLoader.cancel();
        }
    }

    public void cancel(String tag) {
        if (this.requestLoader != null) {
            this.requestLoader.cancel(tag);
        }
    }

    public Request<T> clazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public Request<T> contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public void exec() {
        // A null or empty header map is replaced with a new HashMap, so the loader always receives
        // a non-null map.
        if (this.headers == null || this.headers.isEmpty()) {
            this.headers = new HashMap<>();
        }
        // The POST branch passes postContent and contentType but neither force nor expiredTime.
        if (this.method == 1) {
            this.requestLoader = new StringRequestLoader(context).url(this.url).listener(this).cache(this.cache).post().postContent(this.postContent).retryPolicy(this.policy).headers(this.headers)
                    .setCookies(this.cookies).tag(this.tag).contentType(this.contentType);
        } else if (this.method == 0) {
            // The GET branch passes force and an expiry but neither postContent nor contentType.
            StringRequestLoader stringRequestLoader = new StringRequestLoader(context).url(this.url).listener(this).cache(this.cache).get().force(this.force)
                    .retryPolicy(this.policy).headers(this.headers);
            // An expiredTime of 0 becomes DEFAULT_EXPIREDTIME: expiredTime(0) sends 60000, while
            // expiredTime(5000) sends 5000.
            this.requestLoader = stringRequestLoader.expiredTime(this.expiredTime == 0 ? DEFAULT_EXPIREDTIME : this.expiredTime).setCookies(this.cookies).tag(this.tag);
        }
        // requestLoader is first assigned in exec, so cancel before exec finds null and does
        // nothing.
        this.requestLoader.exec();
    }

    public Request<T> expiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
        return this;
    }

    public Request<T> force(boolean force) {
        this.force = force;
        return this;
    }

    public Request<T> headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Request<T> listener(ResponseListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public Request<T> method(int method) {
        this.method = method;
        return this;
    }

    @Override
    public void onCache(String response, long extendInfo) {
    }

    @Override
    public void onError(ResponseError.CODE error) {
        // The listener must be set before the response arrives; there is no null check.
        this.listener.loadError(error);
    }

    @Override
    public void onResponse(String data, long extendInfo) {
        // Any exception from the listener's loadFinish is caught and reported as ParseError via
        // onError, so the listener can receive loadError after loadFinish has already started.
        try {
            YWLog.d(VolleyLog.TAG, "data from server or cache: " + data);
            this.listener.loadFinish(data, extendInfo);
        } catch (Exception e) {
            e.printStackTrace();
            onError(ResponseError.CODE.ParseError);
        }
    }

    public Request<T> postContent(String postContent) {
        this.postContent = postContent;
        // Supplying a body also switches the request to POST. A later method(0) switches it back,
        // and the GET branch then ignores the body.
        this.method = 1;
        return this;
    }

    public Request<T> retryPolicy(RetryPolicy policy) {
        this.policy = policy;
        return this;
    }

    public Request<T> setCookies(String cookies) {
        this.cookies = cookies;
        return this;
    }

    public Request<T> tag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String toString() {
        // For example, GET of "u" with cache on gives "[GET],[URL]:u,[CACHE][Y]". POST of "u" with
        // body "b" and cache off gives "[POST],[URL]:u,[CACHE][N][POSTCONTENT]b".
        return "[" + (this.method == 0 ? "GET" : "POST") + "],[URL]:"
                + this.url + ",[CACHE][" + (this.cache ? "Y" : "N") + "]" + (this.method == 0 ? "" : "[POSTCONTENT]" + this.postContent);
    }

    public Request<T> url(String url) {
        this.url = url;
        return this;
    }
}
