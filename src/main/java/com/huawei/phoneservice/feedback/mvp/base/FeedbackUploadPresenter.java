/*
 * Compresses the app's log folder, uploads the archive or its parts to a log server, and then
 * submits a feedback ticket that can point at the uploaded logs. ZipCompressTask zips on a
 * background thread and reports the outcome to the view or the handler. fetchServerDomain gets an
 * access token and server URL, then requestUploadInfo sends sizes and digests and receives one
 * upload target per part. uploadFile2 sends each part and retries a failed first attempt once
 * through requestNewUploadInfo, and notifyUploadSuccess closes the round and calls onUploadResult.
 * submitProblem builds the ticket and resends it once if a 401 leads to a new access token; every
 * network step replaces the shared currentRequest, and the success and failure counters decide
 * when an upload round ends.
 */
package com.huawei.phoneservice.feedback.mvp.base;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.phoneservice.faq.base.network.FaqRequest;
import com.huawei.phoneservice.faq.base.network.FaqRequestManager;
import com.huawei.phoneservice.faq.base.network.FaqWebServiceException;
import com.huawei.phoneservice.faq.base.tracker.HiAnalyticsUtils;
import com.huawei.phoneservice.faq.base.util.BaseSdkUpdateRequest;
import com.huawei.phoneservice.faq.base.util.FaqLogger;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.DomainRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackInfoResultResponse;
import com.huawei.phoneservice.feedback.entity.FeedbackBean;
import com.huawei.phoneservice.feedback.entity.FeedbackZipBean;
import com.huawei.phoneservice.feedback.entity.LogServerDomainResponse;
import com.huawei.phoneservice.feedback.entity.NewUploadInfoRequest;
import com.huawei.phoneservice.feedback.entity.NewUploadInfoResponse;
import com.huawei.phoneservice.feedback.entity.NotifyUploadSuccRequest;
import com.huawei.phoneservice.feedback.entity.NotifyUploadSuccResponse;
import com.huawei.phoneservice.feedback.entity.SubmitInfoRequest;
import com.huawei.phoneservice.feedback.entity.UploadFileInfo;
import com.huawei.phoneservice.feedback.entity.UploadInfoRequest;
import com.huawei.phoneservice.feedback.entity.UploadInfoResponse;
import com.huawei.phoneservice.feedback.network.FeedbackWebApis;
import com.huawei.phoneservice.feedback.network.FeedbackWebConstants;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;
import com.huawei.phoneservice.feedback.utils.RequestSigner;
import com.huawei.phoneservice.feedback.utils.ZipStatus;
import com.huawei.phoneservice.feedback.utils.FileUtils2;
import com.huawei.phoneservice.feedback.utils.encrypt.EncryptKeyProvider;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.xutilsfaqedition.x;

/**
 * BaseFeedbackPresenter on upload to service
 *
 */
public abstract class FeedbackUploadPresenter<V extends BaseView> extends BaseFeedbackPresenter {
    private static final String TAG_UPLOAD_BASE = "UploadZipBasePresenter";

    /**
     * Signed path prefixes: the log server appId is appended, and the result is signed together
     * with the encoded request body, using accessToken as the key.
     */
    private static final String SIGN_NOTIFY = "/v2/notifyUploadSucc?appID=";

    private static final String SIGN_UPLOADINFO = "/v2/getUploadInfo?appID=";

    private static final String SIGN_NEWUPLOADINFO = "/v2/getNewUploadInfo?appID=";

    /**
     * The constructor does not set this. It is passed to the request builders and to
     * EncryptKeyProvider, and it supplies the error strings posted to the handler.
     */
    public Context context;

    /**
     * 最大压缩尺寸
     */
    public long maxZipSize = 0L;

    /**
     * Weak reference to the request most recently started. Each step clears the old reference
     * before storing its own, and a callback cancels only when its own request is still the one
     * held here.
     */
    public WeakReference<FaqRequest> currentRequest;

    public boolean logUploading = false;

    /**
     * May be null, and every use checks for that first. It receives message 100 after a
     * size-limited compression, 6 with the new problem id, and 7 with an error text.
     */
    public Handler handler;

    /**
     * Counts parts stored on the server. uploadFile2 compares it with the expected part count to
     * decide between notifying the server and ending in failure.
     */
    public int successCount = 0;

    /**
     * Counts failed attempts. A retry that succeeds takes back the failure its first attempt
     * added, so this holds only failures that were not recovered.
     */
    public int failCount = 0;

    /**
     * submitProblem goes ahead only while this is 0. A value of 1 is moved to 2 and the call
     * returns. It is volatile so that a value written on one thread is seen by the network
     * callbacks.
     */
    public volatile int submitState = 0; // 提交工单标识

    /**
     * Taken from the getUploadInfo and getNewUploadInfo responses and sent back in the retry and
     * notify requests, which ties them to the same upload.
     */
    public String fileUniqueFlag;

    /**
     * Filled from the domain response. It is the signing key for the upload-info, new-upload-info
     * and notify requests; the domain request itself is signed with the configured secret key.
     */
    public String accessToken = "";

    public String serverUrl = "";

    /**
     * Set in fetchServerDomain. requestUploadInfo, requestNewUploadInfo and notifyUploadSuccess
     * read this field, so they depend on the domain step having run first.
     */
    public String country;

    /**
     * Holds the listener that waits for a new access token. The listener clears and nulls this
     * field when a token update reaches it.
     */
    public WeakReference<BaseSdkUpdateRequest> updateRequest;

    /**
     * Number of part files found by the last series request. handleUploadInfo compares it with the
     * part count the server allows.
     */
    public int patchCount = 0;

    /**
     * One entry, file name plus upload URL, for each part that uploaded. It is attached to the
     * ticket only when logUploaded is true.
     */
    public List<FeedbackZipBean> uploadFileList = new ArrayList<>(20);

    /**
     * Set to true only by a notify response with resCode 0. submitProblem reads it to decide
     * whether to attach the log path and the upload URLs.
     */
    public boolean logUploaded = false;

    /**
     * Typed copy of the view given to the constructor. It supplies the FeedbackBean and receives
     * zip status updates.
     */
    public V view;

    public String lastLogPath;

    /**
     * Output folder of the last compression. compressLogs sets it, and onPostExecute sums the
     * sizes of the files inside it.
     */
    public String zipFilePath;

    /**
     * Base name of the archive built by compressLogs. It is stored on the FeedbackBean and later
     * becomes the ticket's log path with ".zip" added.
     */
    public String zipFileName;

    /**
     * Last value returned by compressLogs, copied onto the FeedbackBean flag.
     */
    public int compressResult;

    public FeedbackUploadPresenter(V baseView) {
        super(baseView);
        view = baseView;
    }

    /**
     * Called when the log upload has finished.
     *
     * @param isSuccess whether the logs were uploaded
     */
    public abstract void onUploadResult(boolean isSuccess);

    /**
     * Starts the log compression and upload again.
     */
    public abstract void onUploadStart();

    /**
     * Hands control back to the subclass so that it compresses and uploads again. handleUploadInfo
     * calls it after lowering maxZipSize.
     */
    private void startUpload() {
        onUploadStart();
    }

    /**
     * Walks the first uploadCount upload infos and uploads one file for each. In series mode it
     * searches the zip folder for the part that fits each info; otherwise it sends the whole file
     * to every target. Each call passes uploadCount as the expected total and isFirstUpload 0, so
     * any failure gets one retry.
     */
    private void uploadFileParts(UploadInfoResponse getUploadInfoResult, int uploadCount,
            boolean isSeries, File uploadFile) {

        for (int i = 0; i < uploadCount; i++) {
            // A fresh header map for each target, filled from that target's headers and sent with
            // its upload.
            Map<String, String> headerMap = new HashMap<>(16);
            for (Map.Entry entry : getUploadInfoResult.getUploadInfoList().get(i).getHeaders()
                    .entrySet()) {
                headerMap.put((String) entry.getKey(), (String) entry.getValue());
            }
            if (isSeries) { // check uploadFile and uploadInfoList

                // listFiles returns null when uploadFile is not a readable directory. In that case
                // the method returns without uploading this part or any later one.
                File[] zipFiles = uploadFile.listFiles();
                if (null == zipFiles) {
                    return;
                }
                String url = "";
                String method = "";
                String contentType = "";
                File partFile = null;
                for (File file : zipFiles) {
                    // A file matches when its length equals the Content-Length header and either
                    // its SHA-256 or its MD5 digest equals the corresponding header, ignoring
                    // case. For example, a 1,048,576-byte part matches only a target whose
                    // Content-Length is "1048576".
                    if (file.length() == Integer.parseInt(
                            getUploadInfoResult.getUploadInfoList().get(i).getHeaders()
                                    .get("Content-Length")) && (FileUtils2
                            .getFileDigest(file, "SHA-256", 40)
                            .equalsIgnoreCase(getUploadInfoResult.getUploadInfoList().get(i)
                                    .getHeaders().get("x-amz-content-sha256")) || FileUtils2
                            .getFileDigest(file, "MD5", 32).equalsIgnoreCase(
                                    getUploadInfoResult.getUploadInfoList().get(i).getHeaders()
                                            .get("Content-MD5")))) {

                        partFile = file;
                        url = getUploadInfoResult.getUploadInfoList().get(i).getUploadUrl();
                        method = getUploadInfoResult.getUploadInfoList().get(i).getMethod();
                        contentType = getUploadInfoResult.getUploadInfoList().get(i)
                                .getHeaders().get("Content-Type");
                        // The first matching file wins, and the search moves on to the next upload
                        // info.
                        break;
                    }
                }
                // no part matches this upload info, so nothing is uploaded for it
                if (null != partFile) {
                    uploadFile2(url, headerMap, partFile, uploadCount, method, contentType, 0);
                }
            } else {
                // Single-file mode sends the same file to each target without checking its size or
                // digests.
                uploadFile2(getUploadInfoResult.getUploadInfoList().get(i).getUploadUrl(),
                        headerMap, uploadFile, uploadCount,
                        getUploadInfoResult.getUploadInfoList().get(i).getMethod(),
                        getUploadInfoResult.getUploadInfoList().get(i).getHeaders()
                                .get("Content-Type"), 0);
            }
        }
    }

    /**
     * Asks for a new upload target for one file whose first upload failed. The request carries
     * fileUniqueFlag so the server treats it as part of the same upload, and it is signed with
     * accessToken against serverUrl.
     */
    private void requestNewUploadInfo(File zipFile, int count) {
        String shaSn = SdkProblemManager.getSdk().getSdk("shaSN");
        String appId = SdkProblemManager.getSdk().getSdk("logServerAppId");

        String encodeIsoData = "";
        NewUploadInfoRequest request = new NewUploadInfoRequest(shaSn, country);
        request.setFileUniqueFlag(fileUniqueFlag);
        Gson gson = new Gson();
        // The JSON body is encoded before signing, so the signature covers exactly the string that
        // is sent.
        encodeIsoData = FileUtils2.encodeData(gson.toJson(request));

        String signature = "";

        try {
            signature = RequestSigner
                    .sign(SIGN_NEWUPLOADINFO + appId, encodeIsoData, accessToken);
        } catch (UnsupportedEncodingException e) {
            // an empty signature is sent
        }
        Map<String, String> headerMap = FileUtils2.buildHeaderMap(signature);

        FaqRequest<NewUploadInfoResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi()
                .getNewUploadInfo(headerMap, encodeIsoData, appId, serverUrl);
        // Replaces the shared current request so that later cancel checks refer to this request.
        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);

        handleNewUploadInfo(zipFile, count, faqRequest);
    }

    /**
     * On success it stores the new fileUniqueFlag and uploads the file to the first target whose
     * size and digest match, with isFirstUpload 1 so that it is not retried again. On failure it
     * counts one more failure and may end the round.
     */
    private void handleNewUploadInfo(File newZipFile, int count,
            FaqRequest<NewUploadInfoResponse> faqRequest) {

        faqRequest.start(new FaqRequestManager.Callback<NewUploadInfoResponse>() {
            public void handleResult(Throwable e, NewUploadInfoResponse newUploadInfoResponse) {
                Map<String, String> headerMap;
                boolean isSuccess = e == null && newUploadInfoResponse != null
                        && newUploadInfoResponse.getResCode() == 0;
                if (isSuccess) {
                    fileUniqueFlag = newUploadInfoResponse.getFileUniqueFlag();
                    headerMap = new HashMap<>(16);
                    try {
                        for (int i = 0; i < newUploadInfoResponse.getUploadInfoList().size();
                                i++) {
                            boolean isEqual = newZipFile.length() == Integer
                                    .parseInt(newUploadInfoResponse.getUploadInfoList().get(i)
                                            .getHeaders().get("Content-Length")) && (FileUtils2
                                    .getFileDigest(newZipFile, "SHA-256", 40)
                                    .equalsIgnoreCase(newUploadInfoResponse.getUploadInfoList()
                                            .get(i).getHeaders().get("x-amz-content-sha256")) || FileUtils2
                                    .getFileDigest(newZipFile, "MD5", 32).equalsIgnoreCase(
                                            newUploadInfoResponse.getUploadInfoList().get(i)
                                                    .getHeaders().get("Content-MD5")));
                            // Only the first matching target is used; the break stops the scan
                            // after its upload starts.
                            if (isEqual) {
                                for (Map.Entry entry : newUploadInfoResponse.getUploadInfoList()
                                        .get(i).getHeaders().entrySet()) {
                                    headerMap.put((String) entry.getKey(),
                                            (String) entry.getValue());
                                }
                                // count is passed on unchanged, so the retry is judged against the
                                // same expected part total as the first attempt.
                                uploadFile2(newUploadInfoResponse.getUploadInfoList().get(i)
                                                .getUploadUrl(), headerMap, newZipFile, count,
                                        newUploadInfoResponse.getUploadInfoList().get(i).getMethod(),
                                        newUploadInfoResponse.getUploadInfoList().get(i)
                                                .getHeaders().get("Content-Type"), 1);
                                break;
                            }
                        }
                    } catch (NumberFormatException nfe) {
                    }
                } else {
                    if (null != newUploadInfoResponse) {
                        logRequestError("newUploadInfo", newUploadInfoResponse.getResCode(),
                                newUploadInfoResponse.getReason());
                    }
                    // A failed retry request counts like a failed upload. For example, with count
                    // 3, success 2 and fail 1 from the first attempt, fail becomes 2, 4 > 3 holds,
                    // and the upload ends as failed.
                    failCount++;

                    if (successCount + failCount > count) {
                        // Cancels only if this request is still the current one, so a newer
                        // request started by another step is left alone.
                        boolean isReqest = null != currentRequest && null != currentRequest.get()
                                && faqRequest.equals(currentRequest.get());
                        if (isReqest) {
                            currentRequest.get().cancel();
                            currentRequest.clear();
                        }
                        onUploadResult(false);
                    }
                }
            }

            @Override
            public void onResult(Throwable throwable, NewUploadInfoResponse newUploadInfoResponse) {
                // The request manager calls onResult, and onResult forwards to handleResult.
                handleResult(throwable, newUploadInfoResponse);
            }
        });
    }

    /**
     * Writes the API name, result code and reason to the log and passes the same values to the
     * analytics tracker.
     */
    private void logRequestError(String apiName, int resCode, String reason) {
        FaqLogger.print(TAG_UPLOAD_BASE, "Request Error in "
                + apiName + " resCode is "
                + resCode + " reason is " + reason);
        HiAnalyticsUtils.trackSdkWebApi(resCode, reason, apiName);
    }

    /**
     * Uploads one file to one target URL. countTime is the total number of parts expected in this
     * round. isFirstUpload is 0 for a first attempt and 1 for the retry made through
     * requestNewUploadInfo.
     */
    private void uploadFile2(String url, Map<String, String> headerMap, final File file,
            final int countTime, String method, String contentType, final int isFirstUpload) {

        final FaqRequest<String> faqRequest = FeedbackWebApis.getProblemSuggestApi()
                .getFileUploadToService(context, url, headerMap, file, method, contentType);
        if (null != currentRequest) {
            currentRequest.clear();
        }
        // The upload becomes the current request, so a later cancel check by another step will not
        // match it.
        currentRequest = new WeakReference<>(faqRequest);
        faqRequest.start(new FaqRequestManager.Callback<String>() {
            public void handleResult(Throwable e, String s) {
                // Only a first attempt that failed is retried; a retry that fails is counted and
                // not attempted again.
                boolean needRequestAgain = e != null && 0 == isFirstUpload;
                // retry get uploadInfo again
                if (needRequestAgain) {
                    failCount++;
                    // The failure is counted now, before the retry starts, and the success branch
                    // takes it back if the retry works.
                    requestNewUploadInfo(file, countTime);
                } else if (e != null && 1 == isFirstUpload) {
                    failCount++;
                } else {
                    // Reached when there is no error. The part is recorded under its file name
                    // together with the URL it was sent to.
                    FeedbackZipBean feedbackZipBean = new FeedbackZipBean(file.getName(), url);
                    uploadFileList.add(feedbackZipBean);
                    successCount++;
                    // a good retry takes back the failure counted for its first attempt
                    if (1 == isFirstUpload) {
                        failCount--;
                    }
                }
                // successCount is checked before the failure test, so one retried part still
                // counts as success. With 3 parts, one failure and a good retry give success 3 and
                // fail 0, which triggers the notify. A retry that also fails gives success 2 and
                // fail 2; 4 > 3 ends the upload as failed.
                if (successCount == countTime) {
                    notifyUploadSuccess();
                } else if (successCount + failCount > countTime) {
                    boolean isRequest = null != currentRequest && null != currentRequest.get()
                            && faqRequest.equals(currentRequest.get());
                    if (isRequest) {
                        currentRequest.get().cancel();
                        currentRequest.clear();
                    }
                    onUploadResult(false);
                }
                // Any non-empty response string is reported under code 500, whichever branch ran
                // above.
                if (!TextUtils.isEmpty(s)) {
                    logRequestError("uploadFile", 500, s);
                }
            }

            @Override
            public void onResult(Throwable throwable, String s) {
                handleResult(throwable, s);
            }

        });
    }

    /**
     * Handles the upload-info reply in three ways. resCode 0 starts the part uploads, 200002
     * applies the server's patch policy, and anything else ends the upload as failed.
     */
    private void handleUploadInfo(final boolean isSeries, final long fileSize, final File uploadFile,
            FaqRequest<UploadInfoResponse> faqRequest) {

        faqRequest.start(new FaqRequestManager.Callback<UploadInfoResponse>() {
            public void handleResult(Throwable e, UploadInfoResponse getUploadInfoResult) {
                boolean isSuccess = (e == null && getUploadInfoResult != null
                        && getUploadInfoResult.getResCode() == 0);
                if (isSuccess) {
                    fileUniqueFlag = getUploadInfoResult.getFileUniqueFlag();
                    uploadFileParts(getUploadInfoResult,
                            getUploadInfoResult.getUploadInfoList().size(), isSeries,
                            uploadFile);
                } else if (e == null && getUploadInfoResult != null
                        && getUploadInfoResult.getResCode() == 200002) {
                    // The part count the server allows, parsed from the patch policy in the reply.
                    int patchNum = Integer.parseInt(
                            getUploadInfoResult.getPatchPolicyList().getPatchNum());
                    // When the local folder holds more parts than the server allows, compression
                    // is redone with a larger part size. Otherwise the targets the server returned
                    // are used as they are.
                    if (isSeries && patchCount > patchNum) {
                        // Long division, then one MiB added. For example, fileSize 10,000,000 and
                        // patchNum 3 give 3,333,333 + 1,048,576 = 4,381,909 bytes.
                        maxZipSize = (long) Math.ceil(fileSize / patchNum) + 1024 * 1024L;
                        // Removes the previous parts so that the new compression starts from an
                        // empty output folder.
                        FileUtils2.deleteFile(new File(FeedbackWebConstants.ZIP_FILE_PATH));
                        startUpload();
                    } else {
                        uploadFileParts(getUploadInfoResult,
                                getUploadInfoResult.getUploadInfoList().size(), isSeries,
                                uploadFile);
                    }
                } else {
                    if (null != getUploadInfoResult) {
                        logRequestError("getUploadInfo", getUploadInfoResult.getResCode(),
                                getUploadInfoResult.getReason());
                    }
                    onUploadResult(false);
                }
            }

            @Override
            public void onResult(Throwable throwable, UploadInfoResponse getUploadInfoResult) {
                handleResult(throwable, getUploadInfoResult);
            }

        });
    }

    /**
     * Compresses the logs off the main thread, then applies the result to the view in
     * onPostExecute.
     */
    public class ZipCompressTask extends AsyncTask<Void, Void, Integer> {

        @Override
        public Integer doInBackground(Void... params) {
            return compressLogs();
        }

        /**
         * Returns -1 when the log folder is missing or empty, or when an IOException occurs.
         * Otherwise it returns the result of zipFolder.
         */
        public Integer compressLogs() {
            int zipResult = -1;
            try {
                String serverPath = SdkProblemManager.getSdk().getSdk("logServerPath");
                File logPath;
                // The configured server path is used as a subfolder of the log path unless it is
                // empty or starts with "../"; in those cases the log root itself is compressed.
                if (!TextUtils.isEmpty(serverPath) && !serverPath.startsWith("../")) {
                    String logLogPath = FeedbackWebConstants.getLogPath() + File.separator + serverPath;
                    logPath = new File(logLogPath);
                } else {
                    logPath = new File(FeedbackWebConstants.getLogPath());
                }
                FaqLogger.e(TAG_UPLOAD_BASE, "  logPath: " + logPath.getAbsolutePath());
                if (!logPath.exists()) {
                    FaqLogger.print(TAG_UPLOAD_BASE, "FILE NOT EXISTS");
                    return zipResult;
                }

                String model = SdkProblemManager.getSdk().getSdk("model");
                String uiVersion = SdkProblemManager.getSdk().getSdk("softversion");
                String sysVersion = SdkProblemManager.getSdk().getSdk("romVersion");
                String appVersion = SdkProblemManager.getSdk().getSdk("appVersion");

                String logFileName = "";

                if (!TextUtils.isEmpty(model)) {
                    // Name layout: model, optional UI and system versions, a random UUID, "_app-"
                    // plus the package name, then the optional app version. With model "M1", UI
                    // version "U", no system version and app version "2" it reads
                    // "M1_U_<uuid>_app-<package>_2". An empty model leaves the name empty.
                    logFileName = model
                            + "_" + (TextUtils.isEmpty(uiVersion) ? "" : uiVersion + "_")
                            + (TextUtils.isEmpty(sysVersion) ? "" : sysVersion + "_")
                                + UUID.randomUUID() + "_app-"
                                + x.app().getPackageName() + (TextUtils.isEmpty(appVersion) ? "" : "_" + appVersion);
                }
                // The name and output path are set before the empty-folder check, so they change
                // even when compression does not run.
                zipFileName = logFileName;
                zipFilePath = FeedbackWebConstants.ZIP_FILE_PATH;
                File[] files = logPath.listFiles();
                if (files == null || files.length <= 0) {
                    FaqLogger.print(TAG_UPLOAD_BASE, "FOLDER IS EMPTY");

                    return zipResult;
                }
                // maxZipSize is passed as the size limit. handleUploadInfo raises it when the
                // server asks for fewer parts.
                zipResult = FileUtils2
                        .zipFolder(logPath.getCanonicalPath(), zipFilePath, zipFileName, maxZipSize);
            } catch (IOException ioE) {
                FaqLogger.e(TAG_UPLOAD_BASE, ioE.getMessage());
            }
            return zipResult;
        }

        @Override
        public void onPostExecute(final Integer integer) {
            super.onPostExecute(integer);
            FaqLogger.print(TAG_UPLOAD_BASE, "integer:" + integer);
            // Stored and copied onto the bean flag for every result, success or failure.
            compressResult = integer;
            view.getFeedbackBean().setFlag(compressResult);
            // 2 means the logs were compressed
            if (integer == 2) {
                // The total is reset first, so that the sum covers only the files from this
                // compression.
                FileUtils2.setTotalSize(0L);
                FileUtils2.calculateTotalSize(new File(zipFilePath).listFiles());
                view.getFeedbackBean().setLogsSize(FileUtils2.getTotalSize());
                view.getFeedbackBean().setZipFileName(zipFileName);
                // With a size limit set, success is passed on as handler message 100 and failure
                // ends the upload through onUploadResult(false). With no limit, only the zip
                // status on the view changes.
                if (0 != maxZipSize) {
                    if (null != handler) {
                        handler.sendEmptyMessage(100);
                    }
                } else {
                    view.updateZipStatus(ZipStatus.ZIP_COMPRESS_SUCCESS);
                }
            } else {
                // On failure the bean reports no log size, whatever branch follows.
                view.getFeedbackBean().setLogsSize(0L);
                if (0 != maxZipSize) {
                    onUploadResult(false);
                } else {
                    view.updateZipStatus(ZipStatus.ZIP_COMPRESS_FAILED);
                }
            }
        }
    }

    /**
     * First network step of an upload. It signs with the configured secret key, because the access
     * token comes from this very reply. On success it stores the token and the server URL, then
     * calls requestUploadInfo with the same arguments.
     */
    public void fetchServerDomain(final String zipFilePath, final boolean isSeries, final long fileSize,
            final String zipFileName) {
        String shaSn = SdkProblemManager.getSdk().getSdk("shaSN");
        String appId = SdkProblemManager.getSdk().getSdk("logServerAppId");

        String encodeIsoData = "";
        // Kept in the field so that the later requests send the same country.
        country = SdkProblemManager.getSdk().getSdk("country");
        DomainRequest getDomainRequest = new DomainRequest(shaSn, country);
        Gson gson = new Gson();
        encodeIsoData = FileUtils2.encodeData(gson.toJson(getDomainRequest));

        String signature = "";

        try {
            signature = RequestSigner.sign(
                    "/v2/getServerDomain?appID=" + appId, encodeIsoData,
                    SdkProblemManager.getSdk().getSdk("logServerSecretKey"));
        } catch (UnsupportedEncodingException e) {
            // an empty signature is sent
        }
        Map<String, String> headerMap = FileUtils2.buildHeaderMap(signature);

        FaqRequest<LogServerDomainResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi()
            .getServerDomain(context, headerMap, encodeIsoData, appId);

        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);

        faqRequest.start(new FaqRequestManager.Callback<LogServerDomainResponse>() {
            public void handleResult(Throwable e, LogServerDomainResponse logServerDomainResponse) {
                boolean isSuccess = e == null && logServerDomainResponse != null
                        && logServerDomainResponse.getResCode() == 0;
                if (isSuccess) {
                    accessToken = logServerDomainResponse.getAccessToken();
                    // Only the domain is returned, so the scheme is added here.
                    serverUrl = "https://" + logServerDomainResponse.getServerDomain();
                    requestUploadInfo(zipFilePath, isSeries, fileSize, zipFileName);
                } else {
                    if (null != logServerDomainResponse) {
                        logRequestError("getLogServerDomain", logServerDomainResponse.getResCode(),
                                logServerDomainResponse.getReason());
                    }
                    onUploadResult(false);
                }
            }

            @Override
            public void onResult(Throwable throwable, LogServerDomainResponse logServerDomainResponse) {
                handleResult(throwable, logServerDomainResponse);
            }
        });
    }

    /**
     * Sends the ticket once more after the access token has been updated. It has no token branch
     * of its own, so a second 401 gets the general failure message.
     */
    private void sendSubmitRequest(SubmitInfoRequest submitRequest) {

        FaqRequest<FeedBackInfoResultResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi()
                .callFeedBackService(submitRequest);

        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);
        faqRequest.start(
                new FaqRequestManager.Callback<FeedBackInfoResultResponse>() {
                    public void handleResult(Throwable errorType,
                            FeedBackInfoResultResponse feedBackInfoResultResponse) {
                        // Success needs only a response object; no result code is checked.
                        boolean isSuccess = errorType == null && feedBackInfoResultResponse != null;
                        if (isSuccess) {
                            if (null != handler) {
                                // The zip folder is deleted only when a handler exists to receive
                                // the problem id.
                                FileUtils2.deleteFile(new File(FeedbackWebConstants.ZIP_FILE_PATH));
                                handler.sendMessage(handler.obtainMessage(
                                    6,
                                    feedBackInfoResultResponse.problemId));
                            }
                        } else if (errorType instanceof SocketTimeoutException
                                || errorType instanceof ConnectException) {
                            if (null != handler) {
                                handler.sendMessage(handler.obtainMessage(
                                    7,
                                    context.getString(
                                        R.string.feedback_sdk_common_server_disconnected_toast)));
                            }
                        } else {
                            if (null == handler) {
                                return;
                            }
                            handler.sendMessage(handler.obtainMessage(
                                7,
                                context.getString(R.string.feedback_sdk_feedback_failed)));
                        }
                    }

                    @Override
                    public void onResult(Throwable throwable,
                            FeedBackInfoResultResponse feedBackInfoResultResponse) {
                        handleResult(throwable, feedBackInfoResultResponse);
                    }
            });
    }

    /**
     * First ticket submission. It matches sendSubmitRequest except that an expired-token error
     * starts a token refresh instead of reporting a failure.
     */
    private void submitWithTokenRetry(SubmitInfoRequest submitRequest) {

        FaqRequest<FeedBackInfoResultResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi()
                .callFeedBackService(submitRequest);

        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);
        faqRequest.start(
                new FaqRequestManager.Callback<FeedBackInfoResultResponse>() {
                    public void handleResult(Throwable errorType,
                            FeedBackInfoResultResponse feedBackInfoResultResponse) {
                        boolean isSuccess = (errorType == null && feedBackInfoResultResponse != null);

                        if (isSuccess) {
                            if (null != handler) {
                                FileUtils2.deleteFile(new File(FeedbackWebConstants.ZIP_FILE_PATH));
                                handler.sendMessage(handler.obtainMessage(
                                        6,
                                        feedBackInfoResultResponse.problemId));
                            }
                        } else {
                            // Counts as an expired token only when the error is a
                            // FaqWebServiceException with code 401 and haveSdkErr reports true for
                            // "accessToken".
                            boolean isExpireedToken = (errorType instanceof FaqWebServiceException)
                                && (((FaqWebServiceException) errorType).errorCode == 401)
                                && FaqSdk
                                    .getISdk().haveSdkErr("accessToken");

                            if (isExpireedToken) {
                                // The listener is bound to this submitRequest. When an accessToken
                                // update arrives, it unregisters itself, drops updateRequest, puts
                                // the new token into the request and resends it through
                                // sendSubmitRequest, so each submission gets at most one refresh.
                                BaseSdkUpdateRequest baseSdkUpdateRequest = new BaseSdkUpdateRequest(
                                        submitRequest) {
                                    public void handleUpdate(String type, String oldValue,
                                            String newValue, SubmitInfoRequest submitInfoRequest) {
                                        // Updates of other types are ignored, and the listener
                                        // stays registered.
                                        if ("accessToken".equals(type)) {
                                            FaqSdk.getISdk().unregisterUpdateListener(this);
                                            if (null != updateRequest) {
                                                updateRequest.clear();
                                                updateRequest = null;
                                            }
                                            submitInfoRequest.setAccessToken(newValue);
                                            sendSubmitRequest(submitInfoRequest);
                                        }
                                    }

                                    @Override
                                    public void onCallback(String type, String oldValue,
                                            String newValue, Object request) {
                                        handleUpdate(type, oldValue, newValue, (SubmitInfoRequest) request);
                                    }
                                };
                                if (null != updateRequest) {
                                    updateRequest.clear();
                                }
                                // Stored as a weak reference so this presenter does not keep the
                                // listener alive; the SDK registration is what holds it.
                                updateRequest = new WeakReference<>(baseSdkUpdateRequest);
                                // The listener is registered before onSdkErr is raised, so a token
                                // delivered during that call still reaches it.
                                FaqSdk.getISdk().registerUpdateListener(baseSdkUpdateRequest);
                                FaqSdk.getISdk().onSdkErr("accessToken",
                                        SdkProblemManager.getSdk().getSdk("accessToken"));
                            } else if (errorType instanceof SocketTimeoutException
                                    || errorType instanceof ConnectException) {
                                if (null != handler) {
                                    handler.sendMessage(handler.obtainMessage(
                                            7,
                                            context.getString(
                                                    R.string.feedback_sdk_common_server_disconnected_toast)));
                                }
                            } else {
                                if (null == handler) {
                                    return;
                                }
                                handler.sendMessage(handler.obtainMessage(
                                        7,
                                        context.getString(R.string.feedback_sdk_feedback_failed)));
                            }

                        }
                    }

                    @Override
                    public void onResult(Throwable throwable,
                                         FeedBackInfoResultResponse feedBackInfoResultResponse) {
                        handleResult(throwable, feedBackInfoResultResponse);
                    }
                });
    }

    /**
     * Builds the ticket from the FeedbackBean and the SDK values, then submits it through
     * submitWithTokenRetry. attacheSNList may be null, and then no attachments are set.
     */
    public void submitProblem(List<String> attacheSNList) {
        // Only state 0 submits. A call made while the state is 1 moves it to 2, and any other
        // non-zero state just returns.
        if (submitState != 0) {
            if (submitState == 1) {
                submitState = 2;
            }
            return;
        }
        FeedbackBean feedbackBean = view.getFeedbackBean();
        // With no bean there is nothing to submit, and nothing is sent.
        if (feedbackBean == null) {
            return;
        }
        SubmitInfoRequest submitRequest = new SubmitInfoRequest();
        submitRequest.setParentProblemId(feedbackBean.getProblemId());
        submitRequest.setProblemSourceCode(SdkProblemManager.getSdk().getSdk("channel"));
        submitRequest.setCountryCode(SdkProblemManager.getSdk().getSdk("country"));
        submitRequest.setLanguageCode(SdkProblemManager.getSdk().getSdk("languageCode"));
        submitRequest.setEmuiLanguageCode(SdkProblemManager.getSdk().getSdk("language"));
        submitRequest.setProblemDesc(feedbackBean.getProblemDesc());
        submitRequest.setContact(feedbackBean.getContact());
        if (null != attacheSNList) {
            submitRequest.setAttaches(attacheSNList);
        }
        submitRequest.setSn(SdkProblemManager.getSdk().getSdk("shaSN"));
        submitRequest.setEmuiVersion(SdkProblemManager.getSdk().getSdk("emuiVersion"));
        submitRequest.setAppVersion(SdkProblemManager.getSdk().getSdk("appVersion"));
        submitRequest.setModel(SdkProblemManager.getSdk().getSdk("model"));
        submitRequest.setAccessToken(SdkProblemManager.getSdk().getSdk("accessToken"));
        String softVersion = SdkProblemManager.getSdk().getSdk("softversion");
        // The soft version and SR code are sent only when they are non-empty; otherwise they stay
        // unset on the request.
        if (!TextUtils.isEmpty(softVersion)) {
            submitRequest.setSoftVersion(softVersion);
        }
        if (!TextUtils.isEmpty(feedbackBean.getSrCode())) {
            submitRequest.setSrCode(feedbackBean.getSrCode());
        }
        submitRequest.setProblemCatalogCode(feedbackBean.getProblemType());
        // Logs are referenced only after a confirmed upload. For example, a zip name
        // "M1_U_<uuid>_app-<package>_2" becomes the log path "M1_U_<uuid>_app-<package>_2.zip".
        if (logUploaded) {
            submitRequest.setLogPath(feedbackBean.getZipFileName() + ".zip");
            submitRequest.setUploadUrls(uploadFileList);
        }
        submitWithTokenRetry(submitRequest);
    }

    /**
     * Tells the log server that every part has arrived, then reports the result through
     * onUploadResult. uploadFile2 calls it once successCount reaches the expected part count.
     */
    private void notifyUploadSuccess() {
        String shaSn = SdkProblemManager.getSdk().getSdk("shaSN");
        String appId = SdkProblemManager.getSdk().getSdk("logServerAppId");

        NotifyUploadSuccRequest request = new NotifyUploadSuccRequest(shaSn, country);

        String encodeIsoData = "";

        Gson gson = new Gson();

        // The upload time is local time as fourteen digits, from year down to second.
        SimpleDateFormat simple = new SimpleDateFormat("yyyyMMddHHmmss");
        String uploadTime = simple.format(new Date());

        request.setFileUniqueFlag(fileUniqueFlag);
        request.setUploadTime(uploadTime);
        // fileUniqueFlag and the time are set before encoding, so both are covered by the
        // signature.
        encodeIsoData = FileUtils2.encodeData(gson.toJson(request));

        String signature = "";

        try {
            signature = RequestSigner
                    .sign(SIGN_NOTIFY + appId, encodeIsoData, accessToken);
        } catch (UnsupportedEncodingException e) {
            // an empty signature is sent
        }

        Map<String, String> headerMap = FileUtils2.buildHeaderMap(signature);

        FaqRequest<NotifyUploadSuccResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi()
                .getNotifyUploadSucc(context, headerMap, encodeIsoData, appId, serverUrl);

        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);
        faqRequest.start(new FaqRequestManager.Callback<NotifyUploadSuccResponse>() {
            public void handleResult(Throwable e, NotifyUploadSuccResponse notifyUploadSuccResponse) {
                if (e == null && notifyUploadSuccResponse != null
                        && notifyUploadSuccResponse.getResCode() == 0) {
                    logUploaded = true;
                }
                // Called on every reply with the value of logUploaded, which this reply turns true
                // only when resCode is 0.
                onUploadResult(logUploaded);

                // The error is logged after the result has been reported, and only when a response
                // arrived with a non-zero code.
                if (null != notifyUploadSuccResponse && notifyUploadSuccResponse.getResCode() != 0) {
                    logRequestError("notifyUploadSucc", notifyUploadSuccResponse.getResCode(),
                            notifyUploadSuccResponse.getReason());
                }
            }

            @Override
            public void onResult(Throwable throwable,
                    NotifyUploadSuccResponse notifyUploadSuccResponse) {
                handleResult(throwable, notifyUploadSuccResponse);
            }
        });
    }

    /**
     * Describes the upload to the server: total size, file name, encryption key, and the MD5,
     * SHA-256 and size of each part. In series mode zipFilePath is a folder of parts; otherwise it
     * is a single file. The reply goes to handleUploadInfo.
     */
    public void requestUploadInfo(final String zipFilePath, final boolean isSeries,
            final long fileSize, final String zipFileName) {
        String shaSn = SdkProblemManager.getSdk().getSdk("shaSN");
        String appId = SdkProblemManager.getSdk().getSdk("logServerAppId");

        String encodeIsoData = "";
        File uploadFile = new File(zipFilePath);
        UploadInfoRequest request = new UploadInfoRequest(shaSn, country);
        // fileSize is sent both as the file size and as the patch size.
        request.setFileSize(String.valueOf(fileSize));
        request.setLogType(0);
        request.setFileName(zipFileName);
        request.setEncryptKey(EncryptKeyProvider.getEncryptKey(context));
        request.setPatchSize(String.valueOf(fileSize));
        List<UploadFileInfo> uploadFileInfoList = new ArrayList<>();
        String patchNum = "1";
        if (isSeries) {
            File[] zipFiles = uploadFile.listFiles();
            // If the folder cannot be listed, the method returns before any request is sent and
            // before patchCount changes.
            if (null == zipFiles) {
                return;
            }
            // Remembered so that handleUploadInfo can compare it with the server's allowed part
            // count.
            patchCount = zipFiles.length;
            for (File file : zipFiles) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.setFileMd5(FileUtils2.getFileDigest(file, "MD5", 32));
                uploadFileInfo.setFileSha256(FileUtils2.getFileDigest(file, "SHA-256", 40));
                uploadFileInfo.setFileSize(file.length());
                uploadFileInfoList.add(uploadFileInfo);
            }
            // The part count sent equals the number of files listed; for example, three parts give
            // "3". Single-file mode keeps "1".
            patchNum = String.valueOf(zipFiles.length);
        } else {
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.setFileMd5(FileUtils2.getFileDigest(uploadFile, "MD5", 32));
            uploadFileInfo.setFileSha256(FileUtils2.getFileDigest(uploadFile, "SHA-256", 40));
            uploadFileInfo.setFileSize(uploadFile.length());
            uploadFileInfoList.add(uploadFileInfo);
        }
        request.setPatchNum(patchNum);
        request.setFileHashList(uploadFileInfoList);

        Gson gson = new Gson();
        encodeIsoData = FileUtils2.encodeData(gson.toJson(request));

        String signature = "";

        try {
            signature = RequestSigner
                    .sign(SIGN_UPLOADINFO + appId, encodeIsoData, accessToken);
        } catch (UnsupportedEncodingException e) {
            // an empty signature is sent
        }
        Map<String, String> headerMap = FileUtils2.buildHeaderMap(signature);

        FaqRequest<UploadInfoResponse> faqRequest = FeedbackWebApis.getProblemSuggestApi().getUploadInfo(context,
            headerMap, encodeIsoData,
            appId, serverUrl);

        if (null != currentRequest) {
            currentRequest.clear();
        }
        currentRequest = new WeakReference<>(faqRequest);
        // handleUploadInfo starts the request and handles its reply.
        handleUploadInfo(isSeries, fileSize, uploadFile, faqRequest);

    }
}
