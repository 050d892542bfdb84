/*
 * Builds an OkHttp request from url, method, headers and body, enqueues it on the shared client
 * from FaqRequestManager, and turns the answer into either a result or an error for one callback.
 * Both outcomes pass through deliver. deliver posts to the main thread and there drops the outcome
 * when the request was canceled or its bound activity is gone or finishing. start assigns the call
 * that cancel reads, so a cancel before start only sets the flag, which still stops delivery.
 */
package com.huawei.phoneservice.faq.base.network;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One web request of the FAQ/feedback SDK. The answer body is read as a String or parsed with
 * Gson into the result type; a non-2xx answer is reported as a {@link FaqWebServiceException}
 * carrying the HTTP code. A request bound to an activity drops its result once the activity
 * is finishing.
 */
public class FaqRequest<T> {

    /**
     * One Gson shared by all requests; Gson instances can be used from several threads at once.
     */
    private static final Gson GSON = new Gson();

    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final RequestBody body;
    private final Type resultType;

    /**
     * Weak, so a pending request does not keep a closed activity alive; it stays null unless
     * bindActivity was called, and then only cancel can stop delivery.
     */
    private WeakReference<Activity> activityRef;
    /**
     * volatile because start writes it while cancel may read it from another thread.
     */
    private volatile Call call;
    private volatile boolean canceled;

    public FaqRequest(String url, String method, Map<String, String> headers, RequestBody body, Type resultType) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.resultType = resultType;
    }

    public FaqRequest<T> bindActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void start(final FaqRequestManager.Callback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null key or value are skipped, since OkHttp's header call rejects
                // nulls.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        // Method and body are passed as given, so they must agree with OkHttp's rules, e.g. a POST
        // needs a non-null body.
        builder.method(method, body);
        call = FaqRequestManager.getClient().newCall(builder.build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // The body is read before the status check, so an error answer's body is
                    // consumed as well; an answer with no body reads as "".
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes FaqWebServiceException with the HTTP code, e.g.
                        // 401 gives errorCode 401; the text read above is dropped.
                        deliver(callback, new FaqWebServiceException(response.code(), response.message()), null);
                        return;
                    }
                    deliver(callback, null, parse(text));
                } catch (Exception e) {
                    deliver(callback, e, null);
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for an error status.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T parse(String text) {
        // A null or String result type returns the raw text unparsed; any other type goes through
        // Gson, which yields null for an empty body.
        if (resultType == null || resultType == String.class) {
            return (T) text;
        }
        return GSON.fromJson(text, resultType);
    }

    private void deliver(final FaqRequestManager.Callback<T> callback, final Throwable error, final T result) {
        if (callback == null) {
            return;
        }
        FaqRequestManager.postToMain(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time, so a cancel that lands after the
                // network finished but before this runs still suppresses the callback.
                if (canceled) {
                    return;
                }
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                }
                callback.onResult(error, result);
            }
        });
    }
}
