/*
 * Activity for the stop-reading service, reached through the router path /unsubscribe/account. It
 * fills the screen with an UnsubscribeView and sets the title. It then connects an
 * UnsubscribePresenterImpl, backed by a new repository, to that view. The view receives the
 * presenter before loadUserAssets starts, so it already holds it when loading begins.
 */
package com.qq.reader.module.unsubscribe;

import android.os.Bundle;

import unsubscribe.UnsubscribePresenterImpl;
import unsubscribe.UnsubscribeRepository;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;

/**
 * 停读服务activity
 */
@Route(path = "/unsubscribe/account")
public class UnsubscribeActivity extends ReaderBaseActivity {

    public UnsubscribeView unsubscribeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unsubscribeView = new UnsubscribeView(this);
        setContentView(unsubscribeView);
        getReaderActionBar().setTitle(R.string.stop_reading_service);
        UnsubscribePresenterImpl presenter = new UnsubscribePresenterImpl(unsubscribeView, new UnsubscribeRepository());
        unsubscribeView.setPresenter(presenter);
        presenter.loadUserAssets();

    }
}
