/*
 * Turns a URL, body, parameters and headers into OkHttp requests and sends them through the shared
 * client of OkHttpConfig. buildRequest is the one place requests are built. doRequest runs the
 * call on the caller's thread, and doRequestAsy enqueues it. prepareHttpConnection and
 * openFileHttpByte are GET shortcuts over doRequest. Both senders register an optional statistics
 * listener with ReaderNetStatisticeManager under the final request URL before the call starts,
 * while openConnection is a separate java.net path with its own timeouts.
 */
package com.qq.reader.core.http;

import android.text.TextUtils;

import com.qq.reader.core.readertask.tasks.ReaderNetTaskStatisticsListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP access through the shared OkHttpClient of OkHttpConfig.
 */
public class Http {

    private static final String TAG = "Http";
    /**
     * In milliseconds, for URLConnection; the OkHttp client takes its timeouts from OkHttpConfig
     * instead.
     */
    public static final int CONNECT_TIMEOUT = 30 * 1000;
    public static final int READ_TIMEOUT = 30 * 1000;
    private static final String DEFAULT_CONTENT_TYPE = "application/x-www-form-urlencoded";
    /**
     * Encodes string content bodies before optional gzip.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Builds the request: params go into the query for GET (and for POST with a content body), or
     * form-encoded into the body of a POST without content; headers are added as given; a gzip
     * body is sent with Content-Encoding: gzip.
     */
    public static Request buildRequest(String url, String content, boolean gzip, String method,
                                       Map<String, String> params, Map<String, String> headers,
                                       String contentType, Object tag) throws IOException {
        // Null and "" are rejected before parsing, so callers see the same IOException type as for
        // network failures.
        if (TextUtils.isEmpty(url)) {
            throw new IOException("empty url");
        }
        boolean isPost = "POST".equalsIgnoreCase(method);
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL;
        // that case also becomes an IOException.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        // Decides where params go. POST, content null, params {a=1}: the body is "a=1" and the URL
        // is unchanged. POST, content "x", params {a=1}: the URL gets ?a=1 and the body is "x".
        // GET: params always go into the query.
        boolean formBody = isPost && content == null && params != null && !params.isEmpty();
        if (params != null && !params.isEmpty() && !formBody) {
            HttpUrl.Builder ub = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Only entries with a null key are skipped here, while the form path below also
                // skips null values.
                if (e.getKey() != null) {
                    ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            httpUrl = ub.build();
        }
        Request.Builder rb = new Request.Builder().url(httpUrl);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    // header() replaces any earlier value of the same name; pairs with a null key
                    // or value are dropped.
                    rb.header(e.getKey(), e.getValue());
                }
            }
        }
        // A tag lets OkHttpConfig.cancelTag find this call later; doRequest always passes null, so
        // only async calls can be tagged.
        if (tag != null) {
            rb.tag(tag);
        }
        if (isPost) {
            RequestBody body;
            if (formBody) {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        fb.add(e.getKey(), e.getValue());
                    }
                }
                body = fb.build();
            } else {
                // The content type is ignored on the form path, where FormBody sets its own type.
                MediaType type = MediaType.parse(TextUtils.isEmpty(contentType) ? DEFAULT_CONTENT_TYPE : contentType);
                // A null content still gives a POST with an empty body, since OkHttp needs a body
                // for POST.
                byte[] data = content == null ? new byte[0] : content.getBytes(UTF8);
                if (gzip) {
                    data = gzip(data);
                    // Set after the header map, so it replaces any Content-Encoding the caller
                    // passed.
                    rb.header("Content-Encoding", "gzip");
                }
                body = RequestBody.create(type, data);
            }
            rb.post(body);
        } else {
            // For GET, content, gzip and contentType have no effect.
            rb.get();
        }
        return rb.build();
    }

    /**
     * Sends the request and waits for the answer. A non-2xx status throws HttpErrorException.
     */
    public static Response doRequest(String url, String content, boolean gzip, String method,
                                     Map<String, String> params, Map<String, String> headers,
                                     String contentType, ReaderNetTaskStatisticsListener statisticsListener)
            throws IOException {
        Request request = buildRequest(url, content, gzip, method, params, headers, contentType, null);
        if (statisticsListener != null) {
            // Keyed by the URL after the query params were added, so it matches the URL actually
            // sent. A second call to the same URL replaces this listener in the map.
            ReaderNetStatisticeManager.getInstance().addReaderNetTaskStatisticsListener(request.url().toString(), statisticsListener);
        }
        // Blocks the calling thread until the response headers arrive or the call fails.
        Response response = OkHttpConfig.getInstance().getOkHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            // Closed here because the caller never receives it; on success the caller owns the
            // response and must close it.
            response.close();
            throw new HttpErrorException(code, "HTTP Response Code: " + code);
        }
        return response;
    }

    /**
     * Sends the request in the background; the task gets onFinish with a successful response or
     * onError with the failure. The response is closed after onFinish.
     */
    public static void doRequestAsy(String url, String content, boolean gzip, String method,
                                    Map<String, String> params, Map<String, String> headers,
                                    String contentType, final ReaderProtocolTask task,
                                    ReaderNetTaskStatisticsListener statisticsListener, Object tag)
            throws IOException {
        Request request = buildRequest(url, content, gzip, method, params, headers, contentType, tag);
        if (statisticsListener != null) {
            ReaderNetStatisticeManager.getInstance().addReaderNetTaskStatisticsListener(request.url().toString(), statisticsListener);
        }
        // Callbacks run on an OkHttp dispatcher thread, not on the caller's thread.
        OkHttpConfig.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (task != null) {
                    // Also reached when the call is cancelled through cancelTag or cancelAll.
                    task.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        if (task != null) {
                            // Only the status code reaches the task; the error body is discarded
                            // when the finally block closes the response.
                            task.onError(new HttpErrorException(response.code(), "HTTP Response Code: " + response.code()));
                        }
                        return;
                    }
                    if (task != null) {
                        // onFinish must consume the body before returning, because the finally
                        // block closes the response right after.
                        task.onFinish(response);
                    }
                } catch (IOException e) {
                    if (task != null) {
                        task.onError(e);
                    }
                } catch (Exception e) {
                    // Exceptions other than IOException thrown from onFinish are only logged; the
                    // task gets no onError for them.
                    Log.printErrStackTrace(TAG, e, null, null);
                } finally {
                    // Runs on every path, including the early return for a non-2xx status.
                    response.close();
                }
            }
        });
    }

    /**
     * GET with the given headers. A non-2xx status throws HttpErrorException.
     */
    public static Response prepareHttpConnection(String url, Map<String, String> headers) throws IOException {
        // Returns an open Response that the caller must close.
        return doRequest(url, null, false, "GET", null, headers, null, null);
    }

    /**
     * Plain URLConnection (redirects followed) for callers that stream downloads themselves.
     */
    public static URLConnection openConnection(URL url) throws IOException {
        // Bypasses the OkHttp client, so none of its interceptors, statistics or SSL setup apply.
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(true);
        }
        return connection;
    }

    /**
     * Downloads url into memory; null on failure.
     */
    public static byte[] openFileHttpByte(String url) {
        Response response = null;
        try {
            response = prepareHttpConnection(url, null);
            // Reads the whole body into memory.
            return response.body().bytes();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // Any failure, including a non-2xx status, ends as null after logging.
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Closing the GZIPOutputStream writes the gzip trailer, so the bytes are taken only after
     * close; taking them earlier would give a truncated stream.
     */
    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gos = new GZIPOutputStream(bos);
        try {
            gos.write(data);
        } finally {
            gos.close();
        }
        return bos.toByteArray();
    }
}
