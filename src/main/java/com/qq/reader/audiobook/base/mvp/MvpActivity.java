/*
 * Activity base that asks the subclass for a presenter, refreshes it once created and again on
 * destroy, then drops it.
 */
package com.qq.reader.audiobook.base.mvp;

import android.os.Bundle;

import app.ui.mvp.MvpPresenter;
import app.ui.mvp.MvpView;

import com.qq.reader.activity.ReaderBaseActivity;

public abstract class MvpActivity <P extends MvpPresenter> extends ReaderBaseActivity implements MvpView {
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists if base creation code
        // reaches it.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.refresh();
            presenter = null;
        }
    }

    public abstract P createPresenter();
}
