/*
 * Pairs a presenter interface that adds nothing to BasePresenter with a view that can show one
 * text message.
 */
package com.huawei.phoneservice.feedback.mvp.contract;

import com.huawei.phoneservice.feedback.mvp.base.BasePresenter;
import com.huawei.phoneservice.feedback.mvp.base.BaseView;

public class FeedbackReplyContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View2 extends BaseView {
        void showMessage(String message);
    }
}
