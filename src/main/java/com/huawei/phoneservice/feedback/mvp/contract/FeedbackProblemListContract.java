/*
 * Declares the presenter and view pair for the problem-list screen: the presenter adds nothing to
 * BasePresenter, and the view takes error codes, thrown errors, or two problem lists at once.
 */
package com.huawei.phoneservice.feedback.mvp.contract;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.mvp.base.BasePresenter;
import com.huawei.phoneservice.feedback.mvp.base.BaseView2;

import java.util.List;

public class FeedbackProblemListContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View2 extends BaseView2 {
        void showErrorCode(FaqConstants.FaqErrorCode faqErrorCode);

        void showError(Throwable error);

        void showProblemLists(List<FeedBackResponse.ProblemEnity> list, List<FeedBackResponse.ProblemEnity> list2);
    }
}
