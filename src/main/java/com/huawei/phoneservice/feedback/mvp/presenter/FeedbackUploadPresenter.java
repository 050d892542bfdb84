/*
 * Drives the submission of a feedback problem with an optional zipped log upload, and reports the
 * outcome to the view and to the SDK listener. startUpload either requests upload info for an
 * existing zip or submits directly, and onUploadResult submits after a successful upload. Outcomes
 * arrive as handler messages (6 success, 7 failure, 100 log upload request) on the FaqHandler
 * created in onStart and discarded in onStop. submitState lets the host pause: while it is
 * non-zero a failure is held in lastLogPath, and resume replays it or a pending submission.
 */
package com.huawei.phoneservice.feedback.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.phoneservice.faq.base.util.FaqHandler;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.mvp.base.BaseFeedbackUploadPresenter;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackReplyContract;
import com.huawei.phoneservice.feedback.network.FeedbackWebConstants;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.io.File;

public class FeedbackUploadPresenter extends BaseFeedbackUploadPresenter<FeedbackReplyContract.View> implements
    FaqHandler.CallBack, FeedbackReplyContract.Presenter {
    public FeedbackUploadPresenter(final FeedbackReplyContract.View view, final Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void onUploadStart() {
        new ZipCompressTask().execute();
    }

    /**
     * Stores the two values as given into the inherited successCount and failCount, with no
     * checks.
     */
    public void setLogRange(final int s, final int f) {
        successCount = s;
        failCount = f;
    }

    public void startUpload(final Context context, final boolean flag) {
        // Marks an upload in progress, so isIdle returns false, and clears any pause state before
        // choosing a path.
        view.showProgress();
        logUploading = true;
        submitState = 0;
        compressResult = view.getFeedbackInfo().getFlag();
        zipFilePath = FeedbackWebConstants.ZIP_FILE_PATH;
        // The zip is uploaded only when flag is true and the feedback info flag is 2. The file is
        // <zip name>.zip under ZIP_FILE_PATH, and File.length() gives 0 if it does not exist.
        // Every other case submits without an attachment.
        if (flag && compressResult == 2) {
            final File file = new File(zipFilePath + File.separator + view.getFeedbackInfo().getZipFileName() + ".zip");
            requestUploadInfo(zipFilePath, true, file.length(), file.getName());
        } else {
            submitProblem(null);
        }
    }

    @Override
    public void onUploadResult(final boolean result) {
        if (result) {
            submitProblem(null);
        } else {
            // The handler is null before onStart and after onStop; the failure is then not
            // reported and logUploading stays true.
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(7, context.getString(R.string.feedback_sdk_feedback_failed)));
            }
        }
    }

    @Override
    public void onStart() {
        // Messages come back to handleMessage through this callback.
        handler = new FaqHandler(this);
    }

    @Override
    public void onStop() {
        if (handler != null) {
            // Dropping queued messages and the handler means results arriving later are ignored.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public boolean isIdle() {
        return !logUploading;
    }

    /**
     * Ends an upload as successful from outside. It drops queued messages so a late 6 or 7 is not
     * shown, cancels the referenced request, unregisters the update listener, and reports -1 with
     * an empty log path.
     */
    public void notifyUploadSuccess() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (currentRequest != null && currentRequest.get() != null) {
            currentRequest.get().cancel();
            currentRequest.clear();
            currentRequest = null;
        }
        if (updateRequest != null && updateRequest.get() != null) {
            FaqSdk.getISdk().unregisterUpdateListener(updateRequest.get());
            updateRequest.clear();
            updateRequest = null;
        }
        view.hideProgress();
        logUploading = false;
        if (SdkProblemManager.getManager().getSdkListener() != null) {
            SdkProblemManager.getManager().getSdkListener()
                .onSubmitResult(-1, null, view.getFeedbackInfo().getProblemId(), view.getFeedbackInfo().getSrCode(), "");
        }
        submitState = 0;
    }

    public void setOriginalState() {
        // Pause only moves 0 to 1, so a held failure (3) or pending submission (2) is not
        // overwritten.
        if (submitState == 0) {
            submitState = 1;
        }
    }

    public void resume() {
        // State 1 just resumes, 2 submits again, and 3 reposts the held failure as message 7,
        // which is shown at once because the state is back to 0. State 3 with no saved path leaves
        // the state unchanged.
        if (submitState == 1) {
            submitState = 0;
        } else if (submitState == 2) {
            submitState = 0;
            submitProblem(null);
        } else if (submitState == 3 && !TextUtils.isEmpty(lastLogPath)) {
            submitState = 0;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(7, lastLogPath));
            }
        }
    }

    @Override
    public void handleMessage(final int what, final Message message) {
        switch (what) {
            case 7:
                // obj is either a log path or, when posted by onUploadResult, the localized
                // failure text.
                final String logPath = (String) message.obj;
                // While paused, keep the message until resume() shows it
                if (submitState != 0) {
                    submitState = 3;
                    lastLogPath = logPath;
                } else {
                    // Shown now: clears held data, ends the upload and reports -1 to the listener
                    // with this text as the log path.
                    submitState = 0;
                    lastLogPath = null;
                    view.hideProgress();
                    view.showFailure(logPath);
                    logUploading = false;
                    if (SdkProblemManager.getManager().getSdkListener() != null) {
                        SdkProblemManager.getManager().getSdkListener()
                            .onSubmitResult(-1, null, view.getFeedbackInfo().getProblemId(), view.getFeedbackInfo().getSrCode(),
                                logPath);
                    }
                }
                break;
            case 6:
                // Success resets the pause state and ends the upload, but does not notify the SDK
                // listener here.
                submitState = 0;
                lastLogPath = null;
                final String stopPath = (String) message.obj;
                view.hideProgress();
                view.showSuccess(stopPath);
                logUploading = false;
                break;
            case 100:
                // Uses the log size and zip name currently in the feedback info.
                requestLogUploadInfo(zipFilePath, true, view.getFeedbackInfo().getLogsSize(), view.getFeedbackInfo().getZipFileName());
                break;
            default:
                break;
        }
    }
}
