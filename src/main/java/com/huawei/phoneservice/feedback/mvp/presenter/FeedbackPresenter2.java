/*
 * Drives the feedback detail screen: it fetches the problem list and a single problem's detail,
 * posts ratings and starts file downloads through the web APIs, then pushes each outcome to the
 * View2 it was built with. All three requests share one recovery path: a 401 failure while the SDK
 * reports an accessToken error registers a listener, asks the SDK for a new token, and replays the
 * request once with that token. The Context given through setContext is cast to Activity by every
 * request, so it has to be set first.
 */
package com.huawei.phoneservice.feedback.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.network.FaqRequestManager;
import com.huawei.phoneservice.faq.base.network.FaqWebServiceException;
import com.huawei.phoneservice.faq.base.util.BaseSdkUpdateRequest;
import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.faq.base.util.FaqStringUtil;
import com.huawei.phoneservice.faq.base.util.VideoCallBack;
import com.huawei.phoneservice.feedback.entity.FeedBackRateRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.entity.FeedbackViewEntity;
import com.huawei.phoneservice.feedback.mvp.base.BaseFeedbackPresenter;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackDetailContract.Presenter;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackDetailContract.View2;
import com.huawei.phoneservice.feedback.network.FeedbackWebApis;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

public class FeedbackPresenter2 extends BaseFeedbackPresenter<View2> implements Presenter {
    /**
     * Static, so it is shared by every instance, and each constructor call replaces it with a new
     * FaqRequestManager.
     */
    public static FaqRequestManager requestManager;

    public Gson gson = new Gson();

    /**
     * Null until setContext is called; every request and downloadFile cast it to Activity.
     */
    public Context context;

    public FeedbackPresenter2(View2 view) {
        super(view);
        requestManager = new FaqRequestManager();
    }

    public void loadFeedbackList(final FeedBackRequest feedBackRequest) {
        // Marks the problem as read before the list request is sent, so this happens even when the
        // request later fails.
        SdkProblemManager.getManager().setRead(this.context, feedBackRequest.getProblemId(), null);
        FeedbackWebApis.getProblemSuggestApi().getFeedBackList((Activity) this.context, feedBackRequest).start(new FaqRequestManager.Callback() {
            @Override
            public void onResult(Throwable error, Object result) {
                FeedBackResponse feedBackResponse = (FeedBackResponse) result;
                if (error != null) {
                    // Only a 401 web-service error while the SDK reports an accessToken error
                    // takes the refresh path; any other failure just hides the loading state
                    // below.
                    if ((error instanceof FaqWebServiceException) && ((FaqWebServiceException) error).errorCode == 401 && FaqSdk.getISdk().haveSdkErr("accessToken")) {
                        // Wait for a refreshed access token, then request the list again
                        FaqSdk.getISdk().registerUpdateListener(new BaseSdkUpdateRequest(feedBackRequest) {
                            @Override
                            public void onCallback(String key, String oldValue, String newValue, Object requestObj) {
                                FeedBackRequest request = (FeedBackRequest) requestObj;
                                // Updates for other keys are ignored and leave the listener
                                // registered; the first accessToken update removes it, so the
                                // request is replayed at most once per failure.
                                if ("accessToken".equals(key)) {
                                    FaqSdk.getISdk().unregisterUpdateListener(this);
                                    request.setAccessToken(newValue);
                                    FeedbackWebApis.getProblemSuggestApi().getFeedBackList((Activity) FeedbackPresenter2.this.context, request).start(new FaqRequestManager.Callback() {
                                        @Override
                                        public void onResult(Throwable retryError, Object retryObj) {
                                            FeedBackResponse response = (FeedBackResponse) retryObj;
                                            // The replay does not take the 401 path again, so a
                                            // second failure or a null response only hides the
                                            // loading state; unlike the first attempt, an empty
                                            // data list is still passed to showProblemList.
                                            if (retryError == null && response != null) {
                                                FeedbackPresenter2.this.view.showProblemList(response.getDataList());
                                            } else {
                                                FeedbackPresenter2.this.view.hideLoading();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        // Called after the listener is registered so that it is already in place
                        // when the SDK reports the new token; the value SdkProblemManager.getSdk()
                        // holds for accessToken is passed as the failing one.
                        FaqSdk.getISdk().onSdkErr("accessToken", SdkProblemManager.getSdk().getSdk("accessToken"));
                        // Returns without hiding the loading state, which stays up until the
                        // replay finishes.
                        return;
                    }
                    FeedbackPresenter2.this.view.hideLoading();
                } else if (feedBackResponse != null && !FaqCommonUtils.isEmpty(feedBackResponse.getDataList())) {
                    FeedbackPresenter2.this.view.showProblemList(feedBackResponse.getDataList());
                } else {
                    FeedbackPresenter2.this.view.hideLoading();
                }
            }
        });
    }

    /**
     * Fetches one problem's detail with the same token-refresh replay as loadFeedbackList, but
     * reports failures through showError and empty results as EMPTY_DATA_ERROR instead of only
     * hiding the loading state.
     */
    public void loadProblemDetail(final FeedBackRequest feedBackRequest) {
        FeedbackWebApis.getProblemSuggestApi().getDataFromDetail((Activity) this.context, feedBackRequest).start(new FaqRequestManager.Callback() {
            @Override
            public void onResult(Throwable error, Object result) {
                FeedBackResponse.ProblemEnity problemEnity = (FeedBackResponse.ProblemEnity) result;
                if (error != null) {
                    String tokenKey = "accessToken";
                    if ((error instanceof FaqWebServiceException) && ((FaqWebServiceException) error).errorCode == 401 && FaqSdk.getISdk().haveSdkErr(tokenKey)) {
                        // Wait for a refreshed access token, then request the detail again
                        FaqSdk.getISdk().registerUpdateListener(new BaseSdkUpdateRequest(feedBackRequest) {
                            @Override
                            public void onCallback(String key, String oldValue, String newValue, Object requestObj) {
                                FeedBackRequest request = (FeedBackRequest) requestObj;
                                if ("accessToken".equals(key)) {
                                    FaqSdk.getISdk().unregisterUpdateListener(this);
                                    request.setAccessToken(newValue);
                                    FeedbackWebApis.getProblemSuggestApi().getDataFromDetail((Activity) FeedbackPresenter2.this.context, request).start(new FaqRequestManager.Callback() {
                                        @Override
                                        public void onResult(Throwable retryError, Object retryObj) {
                                            FeedBackResponse.ProblemEnity enity = (FeedBackResponse.ProblemEnity) retryObj;
                                            // On the replay only a null entity counts as empty;
                                            // the problem id check made on the first attempt is
                                            // not repeated here.
                                            if (retryError == null) {
                                                if (enity == null) {
                                                    FeedbackPresenter2.this.view.showErrorCode(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
                                                } else {
                                                    FeedbackPresenter2.this.view.showProblemDetail(enity);
                                                }
                                            } else {
                                                FeedbackPresenter2.this.view.showError(retryError);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        FaqSdk.getISdk().onSdkErr(tokenKey, SdkProblemManager.getSdk().getSdk(tokenKey));
                        return;
                    }
                    // Any other error, or a 401 without an SDK accessToken error, goes straight to
                    // the view.
                    FeedbackPresenter2.this.view.showError(error);
                } else if (problemEnity == null || FaqStringUtil.isEmpty(problemEnity.getProblemId())) {
                    FeedbackPresenter2.this.view.showErrorCode(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
                } else {
                    FeedbackPresenter2.this.view.showProblemDetail(problemEnity);
                }
            }
        });
    }

    /**
     * Must be called before any request or download method, since each of them casts this context
     * to Activity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Delegates the download of url under fileName to SdkProblemManager, passing the stored
     * context as the Activity.
     */
    public void downloadFile(String url, VideoCallBack videoCallBack, String fileName, String str3) {
        SdkProblemManager.getManager().downLoadFile((Activity) this.context, url, videoCallBack, fileName);
    }

    /**
     * Posts a rating; on success z and feedbackViewEntity are handed back unchanged to
     * onRateResult, and on failure the entity goes to showRateError.
     */
    public void rate(final FeedBackRateRequest feedBackRateRequest, final boolean z, final FeedbackViewEntity feedbackViewEntity) {
        FeedbackWebApis.getProblemSuggestApi().postRate((Activity) this.context, feedBackRateRequest).start(new FaqRequestManager.Callback() {
            @Override
            public void onResult(Throwable error, Object result) {
                if (error == null) {
                    FeedbackPresenter2.this.view.onRateResult(z, feedbackViewEntity);
                } else if ((error instanceof FaqWebServiceException) && ((FaqWebServiceException) error).errorCode == 401 && FaqSdk.getISdk().haveSdkErr("accessToken")) {
                    // Wait for a refreshed access token, then post the rating again
                    FaqSdk.getISdk().registerUpdateListener(new BaseSdkUpdateRequest(feedBackRateRequest) {
                        @Override
                        public void onCallback(String key, String oldValue, String newValue, Object requestObj) {
                            // As in the other methods, the listener acts only on the accessToken
                            // key and unregisters itself before replaying the post with the new
                            // token.
                            FeedBackRateRequest request = (FeedBackRateRequest) requestObj;
                            if ("accessToken".equals(key)) {
                                FaqSdk.getISdk().unregisterUpdateListener(this);
                                request.setAccessToken(newValue);
                                FeedbackWebApis.getProblemSuggestApi().postRate((Activity) FeedbackPresenter2.this.context, request).start(new FaqRequestManager.Callback() {
                                    @Override
                                    public void onResult(Throwable retryError, Object retryObj) {
                                        // A failed replay is not retried again; it ends in
                                        // showRateError.
                                        if (retryError == null) {
                                            FeedbackPresenter2.this.view.onRateResult(z, feedbackViewEntity);
                                        } else {
                                            FeedbackPresenter2.this.view.showRateError(feedbackViewEntity);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    // No return is needed here because this is the last branch; nothing reaches
                    // the view until the replay completes.
                    FaqSdk.getISdk().onSdkErr("accessToken", SdkProblemManager.getSdk().getSdk("accessToken"));
                } else {
                    // Any error other than a 401 with an SDK accessToken error fails the rating at
                    // once.
                    FeedbackPresenter2.this.view.showRateError(feedbackViewEntity);
                }
            }
        });
    }
}
