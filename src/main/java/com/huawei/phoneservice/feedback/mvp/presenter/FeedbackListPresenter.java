/*
 * Loads the user's feedback problem list from the web API and hands the view only entries whose
 * srno is empty. loadProblems starts a request and passes a success to handleProblemResponse. A
 * 401 with a pending accessToken error registers a one-shot listener that sets the new token and
 * retries through reloadProblems. When a first page is full but keeps few entries, those entries
 * are buffered in problems and the next page is requested from lastProblemId, so both pages are
 * shown together. lastProblemId and problems persist across calls and requests.
 */
package com.huawei.phoneservice.feedback.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.network.FaqRequestManager;
import com.huawei.phoneservice.faq.base.network.FaqWebServiceException;
import com.huawei.phoneservice.faq.base.util.BaseSdkUpdateRequest;
import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.feedback.entity.FeedBackRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.mvp.base.BaseFeedbackPresenter;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackListContract;
import com.huawei.phoneservice.feedback.network.FeedbackWebApis;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListPresenter extends BaseFeedbackPresenter<FeedbackListContract.View> implements FeedbackListContract.Presenter {
    /**
     * Largest number of kept entries for which a full first page is buffered and the next page
     * fetched, instead of being shown at once.
     */
    public final int PAGE_SIZE = 20;
    /**
     * Raw response size treated as a full page; only a first response of exactly this many items
     * can trigger buffering.
     */
    public final int FULL_PAGE_SIZE = 50;
    /**
     * Cast to Activity for every request, so it must be an Activity and must be set before
     * loadProblems is called.
     */
    public Context context;
    /**
     * Problem id of the last raw item of the most recent non-empty response; used as the startWith
     * cursor for the next page and left unchanged when a response is empty.
     */
    public String lastProblemId;
    /**
     * Entries buffered from a first page until the following page arrives; cleared once a paged
     * response has been handled.
     */
    public List<FeedBackResponse.ProblemEnity> problems = new ArrayList<>();

    public FeedbackListPresenter(final FeedbackListContract.View view) {
        super(view);
    }

    public void setContext(final Context context) {
        this.context = context;
    }

    /**
     * Keeps entries with an empty srno, in order. The cursor is taken from the raw list, so
     * filtered-out items still advance paging. Null or empty input gives an empty list.
     */
    private List<FeedBackResponse.ProblemEnity> filterProblems(final List<FeedBackResponse.ProblemEnity> problems) {
        final List<FeedBackResponse.ProblemEnity> problemEntities = new ArrayList<>();
        if (!FaqCommonUtils.isEmpty(problems)) {
            lastProblemId = problems.get(problems.size() - 1).getProblemId();
            for (final FeedBackResponse.ProblemEnity pe : problems) {
                if (TextUtils.isEmpty(pe.getSrno())) {
                    problemEntities.add(pe);
                }
            }
        }
        return problemEntities;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void loadProblems(final FeedBackRequest request) {
        // Captured before the request starts, because handleProblemResponse may move the request's
        // own startWith to the next cursor before the check below runs.
        final String startWith = request.getStartWith();
        FeedbackWebApis.getProblemSuggestApi().getFeedBackList((Activity) context, request).start(new FaqRequestManager.Callback<FeedBackResponse>() {
            @Override
            public void onResult(final Throwable throwable, final FeedBackResponse result) {
                if (throwable == null) {
                    handleProblemResponse(result, startWith, request);
                } else if (throwable instanceof FaqWebServiceException && ((FaqWebServiceException) throwable).errorCode == 401
                        && FaqSdk.getISdk().haveSdkErr("accessToken")) {
                    // The access token expired: wait for a new one, then load again
                    FaqSdk.getISdk().registerUpdateListener(new BaseSdkUpdateRequest<FeedBackRequest>(request) {
                        @Override
                        public void onCallback(final String key, final String extra, final String value, final FeedBackRequest feedBackRequest) {
                            // Other keys are ignored and leave the listener registered; on the
                            // token key it unregisters itself first so it fires once, then retries
                            // with the new token.
                            if ("accessToken".equals(key)) {
                                FaqSdk.getISdk().unregisterUpdateListener(this);
                                feedBackRequest.setAccessToken(value);
                                reloadProblems(feedBackRequest, startWith);
                            }
                        }
                    });
                    // Reports the token error with the value held by SdkProblemManager; the
                    // listener registered above receives the replacement token.
                    FaqSdk.getISdk().onSdkErr("accessToken", SdkProblemManager.getSdk().getSdk("accessToken"));
                } else {
                    view.showError(throwable);
                }
                // Runs after every outcome, including the 401 path. A paged request (non-empty
                // startWith) has already shown the buffer merged with its own entries, so the
                // buffer is dropped here.
                if (!FaqCommonUtils.isEmpty(problems) && !TextUtils.isEmpty(startWith)) {
                    problems.clear();
                }
            }
        });

    }

    /**
     * Retry after a token refresh. It shows kept entries without merging the buffer. A first page
     * that keeps nothing continues paging through loadProblems from lastProblemId, and a paged
     * retry that keeps nothing reports EMPTY_DATA_ERROR.
     */
    private void reloadProblems(final FeedBackRequest request, final String startWith) {
        FeedbackWebApis.getProblemSuggestApi().getFeedBackList((Activity) context, request).start(new FaqRequestManager.Callback<FeedBackResponse>() {
            @Override
            public void onResult(final Throwable throwable, final FeedBackResponse result) {
                if (throwable == null) {
                    final List<FeedBackResponse.ProblemEnity> problemEntities = filterProblems(result.getDataList());
                    if (!FaqCommonUtils.isEmpty(problemEntities)) {
                        view.showProblemLists(result.getDataList(), problemEntities);
                    } else if (TextUtils.isEmpty(startWith)) {
                        request.setStartWith(lastProblemId);
                        loadProblems(request);
                    } else {
                        view.showErrorCode(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
                    }
                } else {
                    view.showError(throwable);
                }
            }
        });
    }

    private void handleProblemResponse(final FeedBackResponse response, final String startWith, final FeedBackRequest request) {
        final List<FeedBackResponse.ProblemEnity> problemEntities = filterProblems(response.getDataList());
        if (!FaqCommonUtils.isEmpty(problemEntities)) {
            // Example: a first request (empty startWith) returns 50 raw items, 12 are kept and a
            // cursor is set, so flag is true; the 12 are buffered and the next page is requested
            // from the 50th item's id. With 30 raw items, or with 25 kept, flag is false and the
            // list is shown now.
            final boolean flag = TextUtils.isEmpty(startWith) && !TextUtils.isEmpty(lastProblemId) && response.getDataList().size() == FULL_PAGE_SIZE && problemEntities.size() <= PAGE_SIZE;
            if (flag) {
                problems.addAll(problemEntities);
            } else {
                // Shows the buffer followed by the new entries. When startWith was set,
                // loadProblems clears the buffer afterwards.
                final List<FeedBackResponse.ProblemEnity> allEntities = new ArrayList<>();
                if (!FaqCommonUtils.isEmpty(problems)) {
                    allEntities.addAll(problems);
                }
                allEntities.addAll(problemEntities);
                view.showProblemLists(response.getDataList(), allEntities);
                return;
            }
        } else if (!TextUtils.isEmpty(startWith) || TextUtils.isEmpty(lastProblemId)) {
            if (!FaqCommonUtils.isEmpty(problems)) {
                view.showProblemLists(response.getDataList(), new ArrayList<>(problems));
            } else {
                view.showErrorCode(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            }
            return;
        }
        // Reuses the same request object with the cursor moved. This is reached after buffering a
        // full first page or when a first page kept nothing.
        request.setStartWith(lastProblemId);
        loadProblems(request);
    }
}
