/*
 * Contracts for a view-presenter split: views expose a Handler and an active flag and register
 * presenters, and presenters must support release.
 */
package com.qq.reader.core.utils;

import android.os.Handler;

public interface BaseContract {

    interface BaseView {

        Handler getHandler();

        boolean isActive();

        void addPresenterToList(BasePresenter presenter);
    }

    interface BasePresenter {

        void release();
    }

    interface BaseModel{

    }
}
