/*
 * Builds an HTTP call from the fluent setters, runs it with OkHttp on a shared cached thread pool,
 * and posts every callback through one main-looper Handler. exec first checks the in-memory cache,
 * then registers the loader under its tag and hands load to the executor. load repeats attempts
 * while the RetryPolicy allows, then unregisters and delivers either the text or an error kind.
 * The cache and the tag registry are static, shared by all loaders, and each is guarded by locking
 * on the map itself.
 */
package com.ixlefen.paylibrary.net.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixlefen.paylibrary.net.volley.DefaultRetryPolicy;
import com.ixlefen.paylibrary.net.volley.RetryPolicy;
import com.ixlefen.paylibrary.net.volley.VolleyLog;
import com.ixlefen.paylibrary.utils.YWLog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads one url as text, GET or POST, on a background thread and answers on the main thread.
 * With cache on, a successful answer is kept in memory: a GET whose copy is younger than
 * expiredTime (and not forced) is answered from it without a request; otherwise a kept copy is
 * handed to onCache before the request runs. Calls carrying a tag can be cancelled together with
 * cancel(tag); a cancelled loader never calls back.
 */
public class StringRequestLoader {
    /**
     * Used for POST bodies when contentType is null or empty.
     */
    public static final String DEFAULT_POST_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=utf-8";
    /**
     * Size bound of the cache; a 33rd distinct key evicts the least recently used entry.
     */
    private static final int MAX_CACHE = 32;

    /**
     * Base client only; each attempt derives a client with its own timeouts via newBuilder, which
     * shares this client's connection pool and dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Access-ordered, so get also reorders entries, which is why reads lock on sCache too;
     * removeEldestEntry runs after each put and drops the least recently used entry once size
     * exceeds MAX_CACHE.
     */
    private static final Map<String, CacheEntry> sCache = new LinkedHashMap<String, CacheEntry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
            return size() > MAX_CACHE;
        }
    };
    /**
     * Running loaders per tag: register adds one before its worker starts, unregister removes it
     * on finish, and cancel(tag) takes the whole list.
     */
    private static final Map<String, List<StringRequestLoader>> sTagged = new HashMap<>();

    private final Context context;
    private String url;
    private LoaderInterface.StringResponseListener listener;
    private boolean cache;
    private boolean post;
    private boolean force;
    private long expiredTime;
    private String postContent;
    private String contentType;
    private RetryPolicy retryPolicy;
    private Map<String, String> headers;
    private String cookies;
    private String tag;
    /**
     * Read by the worker loop and by the main-thread delivery runnables; once set it is never
     * cleared.
     */
    private volatile boolean canceled;
    /**
     * Published before execute, so cancel from another thread can abort a blocking call.
     */
    private volatile Call call;

    public StringRequestLoader(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public StringRequestLoader url(String url) {
        this.url = url;
        return this;
    }

    public StringRequestLoader listener(LoaderInterface.StringResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public StringRequestLoader cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public StringRequestLoader get() {
        this.post = false;
        return this;
    }

    public StringRequestLoader post() {
        this.post = true;
        return this;
    }

    public StringRequestLoader postContent(String postContent) {
        this.postContent = postContent;
        return this;
    }

    public StringRequestLoader contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public StringRequestLoader force(boolean force) {
        this.force = force;
        return this;
    }

    public StringRequestLoader expiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
        return this;
    }

    public StringRequestLoader retryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public StringRequestLoader headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public StringRequestLoader setCookies(String cookies) {
        this.cookies = cookies;
        return this;
    }

    public StringRequestLoader tag(String tag) {
        this.tag = tag;
        return this;
    }

    public void exec() {
        // An empty or null url fails at once with ClientError, posted to the main thread; nothing
        // is registered, cached or requested.
        if (TextUtils.isEmpty(url)) {
            deliverError(ResponseError.CODE.ClientError);
            return;
        }
        // POST entries are keyed by url plus body, e.g. url "u" with body "a=1" gives "u#a=1"; a
        // null body gives "u#null".
        final String cacheKey = post ? url + "#" + postContent : url;
        if (cache) {
            CacheEntry entry;
            synchronized (sCache) {
                entry = sCache.get(cacheKey);
            }
            if (entry != null) {
                long age = System.currentTimeMillis() - entry.time;
                // With expiredTime 60000 and an entry 30000 ms old, a GET that is not forced gets
                // onResponse with the cached text and its store time, and no request runs; the
                // default expiredTime 0 never passes this check.
                if (!post && !force && age < expiredTime) {
                    deliverResponse(entry.data, entry.time);
                    return;
                }
                // Posted before the request is queued; the main Handler runs posts in order, so
                // onCache comes before this call's onResponse or onError.
                deliverCache(entry.data, entry.time);
            }
        }
        // Registering before the worker is queued lets cancel(tag) reach a loader that has not
        // started yet.
        register();
        // A new default policy per exec; a supplied policy is changed by retry, so its count and
        // timeout carry over if it is reused.
        final RetryPolicy policy = retryPolicy == null ? new DefaultRetryPolicy() : retryPolicy;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                load(policy, cacheKey);
            }
        });
    }

    private void load(RetryPolicy policy, String cacheKey) {
        long start = System.currentTimeMillis();
        // Each pass is one attempt; after cancel the loop ends before starting another.
        while (!canceled) {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    // Entries with a null key or value are skipped.
                    if (h.getKey() != null && h.getValue() != null) {
                        builder.header(h.getKey(), h.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(cookies)) {
                builder.header("Cookie", cookies);
            }
            if (post) {
                String type = TextUtils.isEmpty(contentType) ? DEFAULT_POST_CONTENT_TYPE : contentType;
                // A null body is sent as an empty POST body.
                builder.post(RequestBody.create(MediaType.parse(type), postContent == null ? "" : postContent));
            } else {
                builder.get();
            }
            // One current timeout bounds connect, read and write; a retry may have raised it for
            // this pass.
            OkHttpClient client = sClient.newBuilder()
                    .connectTimeout(policy.getCurrentTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(policy.getCurrentTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(policy.getCurrentTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            Call c = client.newCall(builder.build());
            call = c;
            ResponseError.CODE error;
            // try-with-resources closes the response whether or not the body was read.
            try (Response response = c.execute()) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String data = body == null ? "" : body.string();
                    // Only successful answers are stored, with the time of storing.
                    if (cache) {
                        synchronized (sCache) {
                            sCache.put(cacheKey, new CacheEntry(data, System.currentTimeMillis()));
                        }
                    }
                    // Unregistered before delivery, so the tag list no longer holds a finished
                    // loader.
                    unregister();
                    // Unlike a cache delivery, extendInfo here is the elapsed ms across all
                    // attempts since load began.
                    deliverResponse(data, System.currentTimeMillis() - start);
                    return;
                }
                // E.g. 403 gives AuthFailureError, 404 ClientError, 503 ServerError; any other
                // unsuccessful code becomes NetworkError.
                error = ResponseError.fromStatusCode(response.code());
                YWLog.d(VolleyLog.TAG, "http " + response.code() + " for " + url);
            } catch (SocketTimeoutException e) {
                error = ResponseError.CODE.TimeoutError;
            } catch (IOException e) {
                // Every IOException other than a timeout lands here, including the one execute
                // throws after cancel aborts the call.
                error = ResponseError.CODE.NoConnectionError;
                YWLog.d(VolleyLog.TAG, "io error for " + url + " : " + e);
            }
            // Only timeouts, connection failures and 401/403 are retried; for other errors
            // policy.retry is not called, so the policy is left unchanged.
            boolean retriable = error == ResponseError.CODE.TimeoutError
                    || error == ResponseError.CODE.NoConnectionError
                    || error == ResponseError.CODE.AuthFailureError;
            if (!retriable || !policy.retry()) {
                unregister();
                deliverError(error);
                return;
            }
        }
    }

    public void cancel() {
        // Set first so the worker loop and callbacks already queued on the main thread see it,
        // then the call in flight is aborted.
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        unregister();
    }

    /**
     * Cancels every running loader started with this tag.
     */
    public void cancel(String tag) {
        if (tag == null) {
            return;
        }
        List<StringRequestLoader> loaders;
        synchronized (sTagged) {
            // Removed and copied under the lock, cancelled outside it; each loader's unregister
            // then finds no list and does nothing.
            List<StringRequestLoader> list = sTagged.remove(tag);
            loaders = list == null ? new ArrayList<StringRequestLoader>() : new ArrayList<>(list);
        }
        for (StringRequestLoader loader : loaders) {
            loader.cancel();
        }
        // This loader is cancelled too when its tag matches, even if it was never registered.
        if (tag.equals(this.tag)) {
            cancel();
        }
    }

    private void register() {
        if (tag == null) {
            return;
        }
        synchronized (sTagged) {
            List<StringRequestLoader> list = sTagged.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                sTagged.put(tag, list);
            }
            list.add(this);
        }
    }

    private void unregister() {
        if (tag == null) {
            return;
        }
        synchronized (sTagged) {
            List<StringRequestLoader> list = sTagged.get(tag);
            if (list != null) {
                list.remove(this);
                // Empty lists are dropped so the map holds only tags with running loaders.
                if (list.isEmpty()) {
                    sTagged.remove(tag);
                }
            }
        }
    }

    private void deliverCache(final String data, final long time) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, not when it was queued, so cancel suppresses
                // callbacks still waiting.
                if (!canceled && listener != null) {
                    listener.onCache(data, time);
                }
            }
        });
    }

    private void deliverResponse(final String data, final long extendInfo) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled && listener != null) {
                    listener.onResponse(data, extendInfo);
                }
            }
        });
    }

    private void deliverError(final ResponseError.CODE code) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled && listener != null) {
                    listener.onError(code);
                }
            }
        });
    }

    /**
     * Cached text plus the wall-clock ms of storing, which exec compares against expiredTime.
     */
    private static class CacheEntry {
        final String data;
        final long time;

        CacheEntry(String data, long time) {
            this.data = data;
            this.time = time;
        }
    }
}
