/*
 * Declares the presenter and view pair for choosing a feedback style: the view shows the styles, a
 * title, content and error codes, and turns the loading state on or off.
 */
package com.huawei.phoneservice.feedback.mvp.contract;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.feedback.entity.FeedBackStyle;
import com.huawei.phoneservice.feedback.mvp.base.BasePresenter;
import com.huawei.phoneservice.feedback.mvp.base.BaseView;

import java.util.List;

public class FeedbackStyleContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View2 extends BaseView {
        void showErrorCode(FaqConstants.FaqErrorCode faqErrorCode);

        void showFeedbackStyles(List<FeedBackStyle> list);

        void setLoading(boolean loading);

        void showTitle(String title);

        void showContent(String content);
    }
}
