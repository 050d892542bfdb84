/*
 * Declares the presenter and view pair for the feedback detail screen: the presenter adds nothing
 * to BasePresenter, and the view receives the loading, error, list, detail and rating outcomes
 * that FeedbackPresenter2 produces.
 */
package com.huawei.phoneservice.feedback.mvp.contract;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.entity.FeedbackViewEntity;
import com.huawei.phoneservice.feedback.mvp.base.BasePresenter;
import com.huawei.phoneservice.feedback.mvp.base.BaseView2;

import java.util.List;

public class FeedbackDetailContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View2 extends BaseView2 {
        void hideLoading();

        void showErrorCode(FaqConstants.FaqErrorCode faqErrorCode);

        void showProblemList(List<FeedBackResponse.ProblemEnity> list);

        void showProblemDetail(FeedBackResponse.ProblemEnity problemEnity);

        void showError(Throwable error);

        /**
         * Receives the flag and entity that were passed to the rate call, unchanged, once a rating
         * has been posted without error.
         */
        void onRateResult(boolean z, FeedbackViewEntity feedbackViewEntity);

        void showRateError(FeedbackViewEntity feedbackViewEntity);
    }
}
