/*
 * Fetches module configuration and feedback types for the view, prepares the selected media, and
 * uploads it one attachment at a time before submitting. Preparation turns each selected item into
 * a MediaEntity, reusing stored cache files and adding byte counts to totalFileSize. Large images
 * are compressed one per handler message until pendingCompressions is empty. Submitting clears
 * attachIds and uploads mediaEntities in order; each result returns as a handler message, and the
 * number of collected ids picks the next entity until submitProblem runs. submitState keeps a
 * failure that arrives while paused so it can be shown on resume. createHandler must run first,
 * because compression is skipped and no result message is sent while the handler is null.
 */
package com.huawei.phoneservice.feedback.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.entity.ModuleConfigRequest;
import com.huawei.phoneservice.faq.base.entity.ModuleConfigResponse;
import com.huawei.phoneservice.faq.base.network.FaqRequest;
import com.huawei.phoneservice.faq.base.network.FaqRequestManager;
import com.huawei.phoneservice.faq.base.network.FaqSdkWebApis;
import com.huawei.phoneservice.faq.base.network.FaqWebServiceException;
import com.huawei.phoneservice.faq.base.network.FaqXUtilsRequest;
import com.huawei.phoneservice.faq.base.util.BaseSdkUpdateRequest;
import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqDeviceUtils;
import com.huawei.phoneservice.faq.base.util.FaqHandler;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.faq.base.util.FaqStringUtil;
import com.huawei.phoneservice.faq.base.util.ModuleConfigUtils;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.FeedBackStyle;
import com.huawei.phoneservice.feedback.entity.GetTypesResponse;
import com.huawei.phoneservice.feedback.entity.MediaEntity;
import com.huawei.phoneservice.feedback.entity.SubmitProblemSuggestResponse;
import com.huawei.phoneservice.feedback.mvp.base.FeedbackUploadPresenter;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackStyleContract;
import com.huawei.phoneservice.feedback.network.FeedbackWebApis;
import com.huawei.phoneservice.feedback.network.FeedbackWebConstants;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;
import com.huawei.phoneservice.feedback.photolibrary.internal.utils.MediaPathResolver;
import com.huawei.phoneservice.feedback.ui.ProblemSuggestActivity;
import com.huawei.phoneservice.feedback.ui.ProductSuggestionActivity;
import com.huawei.phoneservice.feedback.utils.BitmapFileUtils;
import com.huawei.phoneservice.feedback.utils.MediaCompressTask;
import com.huawei.phoneservice.feedback.utils.MediaDataManager;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter that loads the feedback types and uploads the feedback attachments.
 */
public class FeedbackPresenter extends FeedbackUploadPresenter<FeedbackStyleContract.View> implements
        FaqHandler.CallBack, FeedbackStyleContract.Presenter {

    /** A pending image has been compressed. */
    private static final int WHAT_COMPRESS_COMPLETE = 3;
    /** An attachment has been uploaded; obj is its attach id. */
    private static final int WHAT_UPLOAD_SUCCESS = 4;
    /** An upload failed; obj is the error text. */
    private static final int WHAT_UPLOAD_FAILED = 5;
    /** obj is the text shown when the submission ends. */
    private static final int WHAT_CANCEL_RESULT = 6;
    /** A failure kept while paused is delivered again; obj is the error text. */
    private static final int WHAT_DEFERRED_FAILURE = 7;
    /**
     * Message that makes handleMessage call requestUploadInfo with the zip path, the log size and
     * the zip name from the submit model.
     */
    private static final int WHAT_FETCH_SERVER = 100;

    /**
     * States of the pause/resume machine. markCancelRequested moves IDLE to PAUSED. A failure
     * arriving in any non-IDLE state becomes FAILURE_PENDING. onResumeState returns every handled
     * state to IDLE, replaying a kept failure or submitting when SUBMIT_PENDING.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_SUBMIT_PENDING = 2;
    private static final int STATE_FAILURE_PENDING = 3;

    /**
     * Live list handed to the view and returned by getFeedBackStyles. It is cleared and refilled
     * on each successful type request, so holders see the new contents.
     */
    public List<FeedBackStyle> feedBackStyles = new ArrayList<>();

    /**
     * One entity per selected item that resolved to a path, in the order of the filtered media
     * list. The positions stored in pendingCompressions and the upload order both index into this
     * list.
     */
    public LinkedList<MediaEntity> mediaEntities = new LinkedList<>();
    /**
     * Bytes to upload: original sizes of uncompressed items, lengths of reused cache files and
     * lengths of compressed results. It reaches the submit model only once no compression is left.
     */
    public long totalFileSize = 0L;
    /**
     * Images still to compress, each paired with its index in mediaEntities so the compressed
     * entity can be written back to that slot.
     */
    public LinkedList<Pair<Integer, MediaEntity>> pendingCompressions = new LinkedList<>();

    /**
     * Attach ids in upload order. Its size is also the index of the next entity to upload. The
     * constructor argument only sets the initial capacity and does not cap the list.
     */
    public List<String> attachIds = new ArrayList<>(SdkProblemManager.getMaxFileCount());

    /**
     * the default constructor
     *
     * @param baseView baseView extends by {@link FeedbackStyleContract.View}
     * @param context  context
     */
    public FeedbackPresenter(FeedbackStyleContract.View baseView, Context context) {
        // The context is kept as this.context. The activity-type checks in the upload and config
        // methods read this field rather than their parameters.
        super(baseView);
        this.context = context;
    }

    /**
     * Writes total into the inherited failCount and count into the inherited successCount.
     */
    public void setSizeLimits(int total, int count) {
        this.failCount = total;
        this.successCount = count;
    }

    /**
     * request feedback type method
     *
     * @param context context
     */
    public void requestFeedbackTypes(Context context) {
        // The context parameter is cast to ProblemSuggestActivity, so any other activity type
        // throws ClassCastException here. Country, language code, language and channel come from
        // the SDK settings.
        FeedbackWebApis.getProblemSuggestApi().callService((ProblemSuggestActivity) context,
                SdkProblemManager.getSdk().getSdk("country"),
                SdkProblemManager.getSdk().getSdk("languageCode"), SdkProblemManager.getSdk()
                        .getSdk("language"), SdkProblemManager.getSdk().getSdk("channel")).start(
                new FaqRequestManager.Callback<GetTypesResponse>() {

                    @Override
                    public void onResult(Throwable error, GetTypesResponse typesResponse) {
                        // A transport error and a missing response body both produce the same
                        // connect-server error code.
                        if (error != null || typesResponse == null) {
                            view.showErrorCode(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
                        } else {
                            // The list is cleared before a successful result is copied in. A null
                            // or empty listResult therefore leaves the view with an empty list,
                            // not with the previous styles.
                            feedBackStyles.clear();
                            if (typesResponse.listResult != null && !typesResponse.listResult.isEmpty()) {
                                feedBackStyles.addAll(typesResponse.listResult);
                            }
                            view.showFeedbackStyles(feedBackStyles);
                        }
                    }
                });
    }

    @Override
    public void createHandler() {
        handler = new FaqHandler(this);
    }

    @Override
    public void releaseHandler() {
        if (handler != null) {
            // A null token removes every pending message and posted runnable, including queued
            // compression tasks. Once the handler is null, result callbacks skip sending messages.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * collect the selected media and compress the large images
     *
     * @param context context
     */
    public void startUploadPipeline(Context context) {
        view.setLoading(true);
        List<MediaItem> medias = view.getSubmitModel().getMedias();

        // Both lists and the size total restart from zero, so calling this twice does not
        // duplicate entities or double-count bytes.
        resetMediaLists();
        filterAndCollectMedia(context, medias);

        // Only the first compression starts here; each WHAT_COMPRESS_COMPLETE message starts the
        // next one. Without write-storage permission, loading stops and the files size is not set
        // on the model.
        if (!FaqCommonUtils.isEmpty(pendingCompressions)) {
            int hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                compressMediaEntry(pendingCompressions.removeFirst());
            } else {
                view.setLoading(false);
            }
        } else {
            view.setLoading(false);
            view.getSubmitModel().setFilesSize(totalFileSize);
        }
    }

    /**
     * Starts a submit. Ids are cleared first because WHAT_UPLOAD_SUCCESS uses attachIds.size() as
     * the next upload index. With isSubmitLog and a model flag of 2, the zip goes to
     * fetchServerDomain and the media waits for onUploadResult. Otherwise the first entity is
     * uploaded, or submitProblem runs at once with an empty id list when there is no media.
     */
    public void startSubmit(Context context, boolean isSubmitLog) {
        view.showProgress();
        logUploading = true;
        submitState = STATE_IDLE;
        attachIds.clear();
        compressResult = view.getSubmitModel().getFlag();
        zipFilePath = FeedbackWebConstants.ZIP_FILE_PATH;
        if (isSubmitLog) {
            if (compressResult == 2) {
                // Example: a zip name of "log" gives ZIP_FILE_PATH + separator + "log.zip". Its
                // length and name are passed on with the path.
                File zipFile = new File(zipFilePath + File.separator + view.getSubmitModel().getZipFileName() + ".zip");
                fetchServerDomain(zipFilePath, true, zipFile.length(), zipFile.getName());
            } else if (!FaqCommonUtils.isEmpty(mediaEntities)) {
                prepareUpload(mediaEntities.getFirst());
            } else {
                submitProblem(attachIds);
            }
        } else {
            if (FaqCommonUtils.isEmpty(mediaEntities)) {
                submitProblem(attachIds);
            } else {
                prepareUpload(mediaEntities.getFirst());
            }
        }
    }

    private void filterAndCollectMedia(Context context, List<MediaItem> medias) {
        // Items without a resolvable path are removed from the caller's list, and len and i step
        // back so the next item is not skipped. Example: for [A(no path), B, C], A is dropped, B
        // is handled at i = 0 and C at i = 1. i therefore always equals the index the entity will
        // take in mediaEntities.
        for (int i = 0, len = medias.size(); i < len; i++) {
            MediaItem item = medias.get(i);
            String path = MediaPathResolver.getPath(context, item.getContentUri());
            if (TextUtils.isEmpty(path)) {
                medias.remove(i);
                len--;
                i--;
                continue;
            }
            // A stored entity for the same path lets a compressed cache file or earlier upload
            // data be reused. Its uri is filled in only when missing, because compression and
            // unreadable-file copies parse strUri.
            MediaEntity entity = MediaDataManager.getInstance(this.context).getMediaEntityByPath(path);
            boolean needUri = entity != null && FaqStringUtil.isEmpty(entity.strUri);
            if (needUri) {
                entity.strUri = item.getContentUri().toString();
            }

            // Images over the minimum compress size are queued when there is no stored entity,
            // when it reports noCache, or when its cache file no longer exists. Their bytes are
            // added only after compression. An existing cache file is reused and its length
            // counted now.
            if (item.isImage() && (item.size > SdkProblemManager.getMinCompressSize())) {
                if (entity == null) {
                    entity = new MediaEntity(item, path);
                    pendingCompressions.add(new Pair<>(i, entity));
                } else if (entity.noCache()) {
                    pendingCompressions.add(new Pair<>(i, entity));
                } else {
                    File cacheFile = new File(entity.cache);
                    if (cacheFile.exists()) {
                        totalFileSize += cacheFile.length();
                    } else {
                        pendingCompressions.add(new Pair<>(i, entity));
                    }
                }
            } else {
                if (entity == null) {
                    entity = new MediaEntity(item, path);
                }
                // Small images and non-images upload their original file, so the resolved path
                // serves as the cache. Only videos keep a duration.
                entity.cache = path;
                entity.duration = item.isVideo() ? item.duration : 0;
                totalFileSize += item.size;
            }
            // Queued entities are added here too. Upload order and indices stay fixed while
            // compression later fills in cache and type.
            mediaEntities.add(entity);
        }
    }

    private void compressMediaEntry(final Pair<Integer, MediaEntity> pair) {
        // When the handler has been released, nothing is compressed and no completion message
        // follows, so the chain stops at this entry.
        String destination = FaqXUtilsRequest.DOWNLOAD_DIR;
        if (handler == null) {
            return;
        }
        MediaCompressTask.CompressCallback callback = new MediaCompressTask.CompressCallback() {
            @Override
            public void onCompressed(Throwable error, String resultPath) {
                // The result path and JPEG type are applied without checking error. The slot is
                // written back only if the list still reaches that index, which guards against the
                // lists having been reset meanwhile.
                pair.second.cache = resultPath;
                pair.second.type = "image/jpeg";
                if (mediaEntities.size() > pair.first) {
                    mediaEntities.set(pair.first, pair.second);
                }
                totalFileSize += new File(resultPath).length();
                handler.sendEmptyMessage(WHAT_COMPRESS_COMPLETE);
            }
        };
        // The compress task is posted to the handler and runs on the handler's thread. The
        // callback then queues the next step instead of recursing.
        handler.post(new MediaCompressTask(context, pair.second.path, Uri.parse(pair.second.strUri), destination, callback));
    }

    private void prepareUpload(MediaEntity mediaEntity) {
        // An empty cache path sends no request, so the upload is reported as failed.
        if (FaqStringUtil.isEmpty(mediaEntity.cache)) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_FAILED,
                        context.getString(R.string.feedback_sdk_feedback_failed)));
            }
            return;
        }
        File uploadFile = new File(mediaEntity.cache);
        boolean tempFile = false;
        // For an unreadable cache, the file name is everything after the last "/" of the cache
        // path. For example, "/x/y/img.jpg" gives "img.jpg". The copy is marked temporary and
        // deleted after the upload result.
        if (!uploadFile.canRead()) {
            // The cached file is not readable, so copy it from its uri into a temporary file
            String fileName = mediaEntity.cache.substring(mediaEntity.cache.lastIndexOf("/") + 1);
            uploadFile = BitmapFileUtils.saveUriToFile(context, Uri.parse(mediaEntity.strUri), fileName);
            tempFile = true;
        }
        uploadMediaFile(mediaEntity, uploadFile, tempFile);
    }

    private void uploadMediaFile(MediaEntity mediaEntity, File uploadFile, boolean tempFile) {
        FaqRequest<SubmitProblemSuggestResponse> request = null;
        // A request is built only for the two feedback activity types. For any other context,
        // request stays null and startUploadRequest returns without sending any message.
        if (this.context instanceof ProblemSuggestActivity) {
            request = FeedbackWebApis.getProblemSuggestApi().uploadFile(this.context, uploadFile, mediaEntity.type,
                    SdkProblemManager.getSdk().getSdk("accessToken")).bindActivity((ProblemSuggestActivity) this.context);
        } else if (this.context instanceof ProductSuggestionActivity) {
            request = FeedbackWebApis.getProblemSuggestApi().uploadFile(this.context, uploadFile, mediaEntity.type,
                    SdkProblemManager.getSdk().getSdk("accessToken")).bindActivity((ProductSuggestionActivity) this.context);
        }
        if (this.currentRequest != null) {
            this.currentRequest.clear();
        }
        // Only the newest request is tracked, weakly, so cancelSubmit can cancel the upload in
        // flight.
        this.currentRequest = new WeakReference<>(request);
        startUploadRequest(mediaEntity, uploadFile, tempFile, request);
    }

    private void startUploadRequest(final MediaEntity mediaEntity, final File uploadFile,
                                    final boolean tempFile, FaqRequest<SubmitProblemSuggestResponse> request) {
        if (request == null) {
            return;
        }
        request.start(new FaqRequestManager.Callback<SubmitProblemSuggestResponse>() {
            @Override
            public void onResult(Throwable error, SubmitProblemSuggestResponse result) {
                // On success, the attach id and time are stored on the entity and the entity is
                // saved. A later filterAndCollectMedia can then find it by path and reuse its
                // cache.
                if (error == null && result != null) {
                    String attach = result.getAttachId();
                    mediaEntity.attach = attach;
                    mediaEntity.updateTime = System.currentTimeMillis();
                    // Persist the uploaded media entity.
                    MediaDataManager.getInstance(context).saveMediaEntity(mediaEntity);
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_SUCCESS, attach));
                    }
                } else if (error instanceof FaqWebServiceException && ((FaqWebServiceException) error).errorCode == 401
                                && FaqSdk.getISdk().haveSdkErr("accessToken")) {
                    // The access token has expired: wait for a new one, then upload again
                    BaseSdkUpdateRequest<MediaEntity> listener = new BaseSdkUpdateRequest<MediaEntity>(mediaEntity) {
                        @Override
                        public void onCallback(String sdkErr, String key, String value, MediaEntity entity) {
                            if ("accessToken".equals(sdkErr)) {
                                FaqSdk.getISdk().unregisterUpdateListener(this);
                                if (FeedbackPresenter.this.updateRequest != null) {
                                    FeedbackPresenter.this.updateRequest.clear();
                                    FeedbackPresenter.this.updateRequest = null;
                                }
                                FeedbackPresenter.this.uploadMediaEntity(entity);
                            }
                        }
                    };
                    // Any earlier listener reference is dropped so cancelSubmit only unregisters
                    // the latest one.
                    if (updateRequest != null) {
                        updateRequest.clear();
                    }
                    updateRequest = new WeakReference<>(listener);
                    FaqSdk.getISdk().registerUpdateListener(listener);
                    FaqSdk.getISdk().onSdkErr("accessToken", SdkProblemManager.getSdk()
                            .getSdk("accessToken"));
                } else {
                    // Timeouts and refused connections get the server-disconnected text. Every
                    // other failure gets the generic failure text.
                    if (error instanceof SocketTimeoutException || error instanceof ConnectException) {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_FAILED,
                                    context.getString(R.string.feedback_sdk_common_server_disconnected_toast)));
                        }
                    } else {
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_FAILED,
                                    context.getString(R.string.feedback_sdk_feedback_failed)));
                        }
                    }
                }
                // Runs for every outcome, including the token-retry path. uploadMediaEntity makes
                // a fresh copy if the cache is still unreadable.
                deleteTempFile(tempFile, uploadFile);
            }
        });
    }

    private void deleteTempFile(boolean tempFile, File uploadFile) {
        if (tempFile && uploadFile.exists()) {
            uploadFile.delete();
        }
    }

    /**
     * Retry upload used after a token refresh. It builds the request like prepareUpload and
     * uploadMediaFile and reports through the same messages, but it does not check for an empty
     * cache path and has no 401 handling.
     */
    private void uploadMediaEntity(final MediaEntity mediaEntity) {
        FaqRequest<SubmitProblemSuggestResponse> request = null;
        File cacheFile = new File(mediaEntity.cache);
        final boolean tempFile = !cacheFile.canRead();
        if (tempFile) {
            String fileName = mediaEntity.cache.substring(mediaEntity.cache.lastIndexOf("/") + 1);
            cacheFile = BitmapFileUtils.saveUriToFile(context, Uri.parse(mediaEntity.strUri), fileName);
        }
        final File uploadFile = cacheFile;
        if (this.context instanceof ProblemSuggestActivity) {
            request = FeedbackWebApis.getProblemSuggestApi().uploadFile(this.context, uploadFile, mediaEntity.type,
                    SdkProblemManager.getSdk().getSdk("accessToken")).bindActivity((ProblemSuggestActivity) this.context);
        } else if (this.context instanceof ProductSuggestionActivity) {
            request = FeedbackWebApis.getProblemSuggestApi().uploadFile(this.context, uploadFile, mediaEntity.type,
                    SdkProblemManager.getSdk().getSdk("accessToken")).bindActivity((ProductSuggestionActivity) this.context);
        }
        // Without a matching activity type there is no request and no message, so the upload chain
        // stops here.
        if (request == null) {
            return;
        }
        if (this.currentRequest != null) {
            this.currentRequest.clear();
        }
        this.currentRequest = new WeakReference<>(request);
        request.start(new FaqRequestManager.Callback<SubmitProblemSuggestResponse>() {
            @Override
            public void onResult(Throwable error, SubmitProblemSuggestResponse result) {
                if (error == null && result != null) {
                    String attach = result.getAttachId();
                    mediaEntity.attach = attach;
                    mediaEntity.updateTime = System.currentTimeMillis();
                    // Persist the uploaded media entity.
                    MediaDataManager.getInstance(context).saveMediaEntity(mediaEntity);
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_SUCCESS, attach));
                    }
                } else if (error instanceof SocketTimeoutException || error instanceof ConnectException) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_FAILED,
                                context.getString(R.string.feedback_sdk_common_server_disconnected_toast)));
                    }
                } else {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(WHAT_UPLOAD_FAILED,
                                context.getString(R.string.feedback_sdk_feedback_failed)));
                    }
                }
                deleteTempFile(tempFile, uploadFile);
            }
        });
    }

    /**
     * get style List
     *
     * @return list
     */
    public List<FeedBackStyle> getFeedBackStyles() {
        // Returns the live list, not a copy.
        return feedBackStyles;
    }

    @Override
    public void onUploadStart() {
        // Starts the inherited zip compression task.
        new FeedbackUploadPresenter.ZipCompressTask().execute();
    }

    public void loadModuleConfig(final Context context, boolean isForce) {
        // For ProductSuggestionActivity no request is made and the view receives null styles.
        if (this.context instanceof ProductSuggestionActivity) {
            view.showFeedbackStyles(null);
            return;
        }
        // Module configuration is fetched when forced or when none is stored. Otherwise the types
        // are requested directly with the stored configuration.
        if (isForce || ModuleConfigUtils.isEmpity()) {
            ModuleConfigRequest request = new ModuleConfigRequest(SdkProblemManager.getSdk().getSdk("country"),
                    SdkProblemManager.getSdk().getSdk("language"), FaqDeviceUtils.getBrand(),
                    SdkProblemManager.getSdk().getSdk("channel"), SdkProblemManager.getSdk().getSdk("shaSN"),
                    FaqDeviceUtils.getSpecialEmuiVersion(), SdkProblemManager.getSdk().getSdk("appVersion"),
                    SdkProblemManager.getSdk().getSdk("model"), FaqDeviceUtils.getMachineType());

            FaqSdkWebApis.getAddressApi().queryModuleList(request).start(new FaqRequestManager.Callback<ModuleConfigResponse>() {
                @Override
                public void onResult(Throwable error, ModuleConfigResponse moduleConfigResponse) {
                    // When the config request fails, the feedback types are not requested at all.
                    if (error != null || moduleConfigResponse == null) {
                        view.showErrorCode(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
                    } else {
                        // The module list is stored before the types are requested, so the type
                        // request runs with fresh configuration.
                        ModuleConfigUtils.genSdkModuleList(moduleConfigResponse.getModuleList());
                        loadFeedbackTypes(context);
                    }
                }
            });
        } else {
            requestFeedbackTypes(context);
        }
    }

    public boolean isUploadIdle() {
        // logUploading is set by startSubmit and cleared by cancelSubmit, by a shown failure and
        // by WHAT_CANCEL_RESULT.
        return !logUploading;
    }

    public void resetMediaLists() {
        // Null lists are recreated. Existing ones are cleared in place, so outside holders keep
        // seeing the same objects.
        if (mediaEntities == null) {
            mediaEntities = new LinkedList<>();
        } else {
            mediaEntities.clear();
        }
        if (pendingCompressions == null) {
            pendingCompressions = new LinkedList<>();
        } else {
            pendingCompressions.clear();
        }
        totalFileSize = 0L;
    }

    public void cancelSubmit() {
        if (handler != null) {
            // Dropping all messages also drops pending upload results and queued compression
            // tasks. A result that arrives later can still post, because the handler itself is
            // kept.
            handler.removeCallbacksAndMessages(null);
        }
        if (currentRequest != null && currentRequest.get() != null) {
            currentRequest.get().cancel();
            currentRequest.clear();
            currentRequest = null;
        }
        // The token listener is unregistered so a late token update cannot restart an upload after
        // the cancel.
        if (updateRequest != null && updateRequest.get() != null) {
            FaqSdk.getISdk().unregisterUpdateListener(updateRequest.get());
            updateRequest.clear();
            updateRequest = null;
        }
        view.resetProgress();
        logUploading = false;
        if (SdkProblemManager.getManager().getSdkListener() != null) {
            // The SDK listener gets -1 with the model's problem id and SR code and an empty
            // message, the same shape a failure uses.
            SdkProblemManager.getManager().getSdkListener().onSubmitResult(
                -1, null, view.getSubmitModel().getProblemId(),
                    view.getSubmitModel().getSrCode(), "");
        }
        submitState = STATE_IDLE;
    }

    public void markCancelRequested() {
        // Only IDLE moves to PAUSED, so a failure or submit already pending keeps its state.
        if (submitState == STATE_IDLE) {
            submitState = STATE_PAUSED;
        }
    }

    public void onResumeState() {
        if (submitState == STATE_PAUSED) {
            submitState = STATE_IDLE;
        } else if (submitState == STATE_SUBMIT_PENDING) {
            submitState = STATE_IDLE;
            submitProblem(attachIds);
        } else if (submitState == STATE_FAILURE_PENDING
                && !TextUtils.isEmpty(lastLogPath)) {
            submitState = STATE_IDLE;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(WHAT_DEFERRED_FAILURE, lastLogPath));
            }
        }
    }

    @Override
    public void handleMessage(int i, Message message) {
        switch (i) {
            case WHAT_COMPRESS_COMPLETE:
                // Continues the one-at-a-time compression chain. When the queue is empty, loading
                // ends and the final byte total goes to the model.
                if (!FaqCommonUtils.isEmpty(pendingCompressions)) {
                    compressMediaEntry(pendingCompressions.removeFirst());
                } else {
                    view.setLoading(false);
                    view.getSubmitModel().setFilesSize(totalFileSize);
                }
                break;
            case WHAT_UPLOAD_SUCCESS:
                String attachId = (String) message.obj;
                attachIds.add(attachId);
                view.onAttachUploaded(attachId);
                // The id count is the next index. Example: with 3 entities, after the second
                // success the size is 2 and mediaEntities.get(2) uploads. After the third, the
                // size 3 is not less than 3, so submitProblem runs.
                int index = attachIds.size();
                if (index < mediaEntities.size()) {
                    prepareUpload(mediaEntities.get(index));
                } else {
                    submitProblem(attachIds);
                }
                break;
            case WHAT_UPLOAD_FAILED:
            case WHAT_DEFERRED_FAILURE:
                String failMessage = (String) message.obj;
                // Example: the screen is left (PAUSED) and an upload fails, so the state becomes
                // FAILURE_PENDING and the text is kept in lastLogPath. On resume it comes back as
                // WHAT_DEFERRED_FAILURE while IDLE and is shown. A newer failure while paused
                // replaces the older text.
                if (submitState != STATE_IDLE) {
                    // Keep the failure until the screen is resumed
                    submitState = STATE_FAILURE_PENDING;
                    lastLogPath = failMessage;
                } else {
                    submitState = STATE_IDLE;
                    lastLogPath = null;
                    view.resetProgress();
                    view.showSubmitFailed(failMessage);
                    logUploading = false;
                    // After the failure is shown, the SDK listener is told with -1 and the failure
                    // text.
                    if (SdkProblemManager.getManager().getSdkListener() != null) {
                        SdkProblemManager.getManager().getSdkListener().onSubmitResult(
                            -1, null, view.getSubmitModel().getProblemId(),
                                view.getSubmitModel().getSrCode(), failMessage);
                    }
                }
                break;
            case WHAT_CANCEL_RESULT:
                // Ends the submit with the given text and clears any kept failure and the pause
                // state.
                submitState = STATE_IDLE;
                lastLogPath = null;
                String errMsg = (String) message.obj;
                view.resetProgress();
                view.showCancelResult(errMsg);
                logUploading = false;
                break;
            case WHAT_FETCH_SERVER:
                requestUploadInfo(zipFilePath, true,
                        view.getSubmitModel().getLogsSize(),
                        view.getSubmitModel().getZipFileName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadResult(boolean isSuccess) {
        // isSuccess is not read: after the log step, the media uploads start from the first
        // entity, or submitProblem runs when there is none.
        if (!FaqCommonUtils.isEmpty(mediaEntities)) {
            prepareUpload(mediaEntities.getFirst());
        } else {
            submitProblem(attachIds);
        }
    }

    private void loadFeedbackTypes(Context context2) {
        // Delegates to requestFeedbackTypes, so the same ProblemSuggestActivity cast applies.
        requestFeedbackTypes(context2);
    }

}
