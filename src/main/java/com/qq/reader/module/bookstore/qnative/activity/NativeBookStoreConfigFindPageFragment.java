/*
 * Hosts the store's discovery page in a child fragment. onCreateView returns an empty frame with a
 * generated id. onViewCreated then places a NativePageFragmentforOther in that frame, passing the
 * page name "FindHomePage" in a bundle under "key_data" in its hash arguments.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;

import java.util.HashMap;

/**
 * The discovery ("find") tab of the main screen: the discovery page of the store shown as a card
 * list.
 */
public class NativeBookStoreConfigFindPageFragment extends ReaderBaseFragment {

    public static final String PAGE_NAME = "FindHomePage";

    private NativePageFragmentforOther mPageFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The generated id is the target of the child fragment transaction made in onViewCreated.
        root.setId(View.generateViewId());
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child and its arguments are built once per fragment instance; when the view is made
        // again, the same child is put back.
        if (mPageFragment == null) {
            mPageFragment = new NativePageFragmentforOther();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", PAGE_NAME);
            HashMap<String, Object> args = new HashMap<>();
            args.put("key_data", bundle);
            mPageFragment.setHashArguments(args);
        }
        // commitAllowingStateLoss lets the replace go through even after the state was saved.
        getChildFragmentManager().beginTransaction().replace(view.getId(), mPageFragment).commitAllowingStateLoss();
    }
}
