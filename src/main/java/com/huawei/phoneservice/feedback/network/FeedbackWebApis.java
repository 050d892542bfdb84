/*
 * Builds the FaqRequest objects of the feedback module; each method picks a url, an HTTP method,
 * headers, a body and the class the answer is parsed into. Service calls read their host from the
 * SDK setting SDK_URL_YUN, add the https schema when the value does not start with http, append a
 * FeedbackWebConstants path and post Gson JSON. Log server calls post caller-made text with the
 * caller's headers and an appID query; only the domain query finds its host through an SDK
 * setting. One ProblemSuggestApi instance is created on first use and shared.
 */
package com.huawei.phoneservice.feedback.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.network.FaqRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackInfoResultResponse;
import com.huawei.phoneservice.feedback.entity.FeedBackRateRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.entity.GetTypesResponse;
import com.huawei.phoneservice.feedback.entity.LogServerDomainResponse;
import com.huawei.phoneservice.feedback.entity.NewUploadInfoResponse;
import com.huawei.phoneservice.feedback.entity.NotifyUploadSuccResponse;
import com.huawei.phoneservice.feedback.entity.SubmitInfoRequest;
import com.huawei.phoneservice.feedback.entity.SubmitProblemSuggestResponse;
import com.huawei.phoneservice.feedback.entity.UploadInfoResponse;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Web calls of the feedback module. Feedback calls go to the host app's service address
 * ({@link FaqConstants#SDK_URL_YUN}); log upload calls go to the log server.
 */
public final class FeedbackWebApis {

    /**
     * Content type of every service call except the multipart file upload.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Log server bodies are strings the caller has already built, sent as UTF-8 text.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * One Gson serves all calls; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();
    private static ProblemSuggestApi problemSuggestApi;

    private FeedbackWebApis() {
    }

    /**
     * Synchronized so two first calls at once still create only one instance; ProblemSuggestApi
     * has no fields, so sharing it keeps no state between calls.
     */
    public static synchronized ProblemSuggestApi getProblemSuggestApi() {
        if (problemSuggestApi == null) {
            problemSuggestApi = new ProblemSuggestApi();
        }
        return problemSuggestApi;
    }

    public static class ProblemSuggestApi {

        /**
         * Reads the host on every call, so a host stored later through the SDK applies to the next
         * request; for example a stored host "h" and path "/p" give HTTPS_SCHEMA followed by
         * "h/p".
         */
        private static String serviceUrl(String path) {
            return withSchema(SdkProblemManager.getSdk().getSdk(FaqConstants.SDK_URL_YUN)) + path;
        }

        /**
         * A null or empty host gives "", leaving only the path; any value starting with http,
         * https included, is kept as it is.
         */
        private static String withSchema(String host) {
            if (TextUtils.isEmpty(host) || host.startsWith("http")) {
                return host == null ? "" : host;
            }
            return FaqConstants.HTTPS_SCHEMA + host;
        }

        private static <T> FaqRequest<T> postJson(String url, Object body, Class<T> type) {
            // No headers; the whole object becomes the JSON body, with null fields dropped by
            // Gson's default.
            return new FaqRequest<>(url, "POST", null, RequestBody.create(JSON, GSON.toJson(body)), type);
        }

        private static <T> FaqRequest<T> postLog(String url, Map<String, String> headers, String data, String appId,
                Class<T> type) {
            // Adds appID as the query after '?': url "u" and appId "a" give "u?appID=a".
            return new FaqRequest<>(url + "?appID=" + appId, "POST", headers, RequestBody.create(TEXT, data), type);
        }

        /**
         * The list and the detail query share FeedBackRequest but parse differently: the list into
         * FeedBackResponse, the detail straight into one ProblemEnity.
         */
        public FaqRequest<FeedBackResponse> getFeedBackList(Activity activity, FeedBackRequest request) {
            return postJson(serviceUrl(FeedbackWebConstants.FEEDBACK_LIST), request, FeedBackResponse.class)
                    .bindActivity(activity);
        }

        public FaqRequest<FeedBackResponse.ProblemEnity> getDataFromDetail(Activity activity, FeedBackRequest request) {
            return postJson(serviceUrl(FeedbackWebConstants.FEEDBACK_DETAIL), request,
                    FeedBackResponse.ProblemEnity.class).bindActivity(activity);
        }

        public FaqRequest<String> postRate(Activity activity, FeedBackRateRequest request) {
            // The answer is kept as a raw String, not parsed into an entity.
            return postJson(serviceUrl(FeedbackWebConstants.FEEDBACK_RATE), request, String.class)
                    .bindActivity(activity);
        }

        public FaqRequest<GetTypesResponse> callService(Activity activity, String country, String languageCode,
                String language, String channel) {
            // Posted as a JSON object with these four keys; a capacity of 8 holds four entries
            // without resizing at the default 0.75 load factor.
            Map<String, String> body = new HashMap<>(8);
            body.put("country", country);
            body.put("languageCode", languageCode);
            body.put("language", language);
            body.put("channel", channel);
            return postJson(serviceUrl(FeedbackWebConstants.FEEDBACK_TYPES), body, GetTypesResponse.class)
                    .bindActivity(activity);
        }

        public FaqRequest<SubmitProblemSuggestResponse> uploadFile(Context context, File file, String mimeType,
                String accessToken) {
            // Falls back to application/octet-stream when no mime type is given.
            MediaType type = MediaType.parse(TextUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType);
            // One form part named "file" carrying the file's own name; OkHttp reads the file only
            // when the body is written.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(type, file))
                    .build();
            Map<String, String> headers = new HashMap<>(4);
            // The token goes in a header here, while the JSON service calls carry it in their
            // body.
            headers.put("accessToken", accessToken);
            // Not bound to an activity, unlike the list, detail, rate and type calls;
            // callFeedBackService is unbound too.
            return new FaqRequest<>(serviceUrl(FeedbackWebConstants.FEEDBACK_UPLOAD_FILE), "POST", headers, body,
                    SubmitProblemSuggestResponse.class);
        }

        public FaqRequest<FeedBackInfoResultResponse> callFeedBackService(SubmitInfoRequest request) {
            return postJson(serviceUrl(FeedbackWebConstants.FEEDBACK_SUBMIT), request,
                    FeedBackInfoResultResponse.class);
        }

        public FaqRequest<LogServerDomainResponse> getServerDomain(Context context, Map<String, String> headers,
                String data, String appId) {
            // The only log call whose host comes from an SDK setting; the others take serverUrl
            // from the caller and add no schema.
            String url = withSchema(SdkProblemManager.getSdk().getSdk(FaqConstants.GRS_URL_LOGSERVICE))
                    + FeedbackWebConstants.LOG_SERVER_DOMAIN;
            return postLog(url, headers, data, appId, LogServerDomainResponse.class);
        }

        public FaqRequest<UploadInfoResponse> getUploadInfo(Context context, Map<String, String> headers, String data,
                String appId, String serverUrl) {
            // serverUrl is used as it is, so it must already include its schema.
            return postLog(serverUrl + FeedbackWebConstants.LOG_UPLOAD_INFO, headers, data, appId,
                    UploadInfoResponse.class);
        }

        public FaqRequest<NewUploadInfoResponse> getNewUploadInfo(Map<String, String> headers, String data,
                String appId, String serverUrl) {
            return postLog(serverUrl + FeedbackWebConstants.LOG_NEW_UPLOAD_INFO, headers, data, appId,
                    NewUploadInfoResponse.class);
        }

        public FaqRequest<NotifyUploadSuccResponse> getNotifyUploadSucc(Context context, Map<String, String> headers,
                String data, String appId, String serverUrl) {
            return postLog(serverUrl + FeedbackWebConstants.LOG_NOTIFY_UPLOAD_SUCC, headers, data, appId,
                    NotifyUploadSuccResponse.class);
        }

        public FaqRequest<String> getFileUploadToService(Context context, String url, Map<String, String> headers,
                File file, String method, String contentType) {
            // Raw file body with the caller's content type and method, sent to the caller's full
            // url with no appID added.
            RequestBody body = RequestBody.create(MediaType.parse(contentType), file);
            return new FaqRequest<>(url, method, headers, body, String.class);
        }
    }
}
