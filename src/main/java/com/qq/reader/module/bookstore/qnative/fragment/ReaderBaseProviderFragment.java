/*
 * Gives fragments an ItemClickContext whose getFromActivity returns the hosting activity, which is
 * null while detached. doFunction and the three load callbacks do nothing until a subclass
 * overrides them.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.app.Activity;
import android.os.Bundle;

import app.facade.click.ItemClickContext;

import com.qq.reader.fragment.BaseFragment;

public class ReaderBaseProviderFragment extends BaseFragment implements ItemClickContext {
    @Override
    public Activity getFromActivity() {
        return getActivity();
    }

    @Override
    public void doFunction(Bundle args) {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadSucceeded() {

    }

    @Override
    public void onLoadFailed() {

    }

}
