package com.qq.reader.module.bookstore.qnative.fragment;

import android.view.View;

import com.qq.reader.activity.GuideActivity;
import com.qq.reader.common.login.R;

/**
 * The last guide page: its start button (or, without one, a tap on the page) leaves the guide
 * for the main screen.
 */
public class GuideFragment_5 extends GuideFragmentBase {

    @Override
    protected void onViewReady(View root) {
        View start = root.findViewById(R.id.guide_start_btn);
        View target = start != null ? start : root;
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof GuideActivity) {
                    ((GuideActivity) getActivity()).goToMain();
                }
            }
        });
    }
}
