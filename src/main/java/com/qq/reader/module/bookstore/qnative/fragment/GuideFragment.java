package com.qq.reader.module.bookstore.qnative.fragment;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.qq.reader.activity.GuideActivity;
import com.qq.reader.common.login.R;

/**
 * A guide picture page: a tap moves to the next page, and the extra picture fades in each time
 * the page is selected.
 */
public class GuideFragment extends GuideFragmentBase {

    @Override
    protected void onViewReady(View root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof GuideActivity) {
                    ((GuideActivity) getActivity()).viewPager.setCurrentItem(pageIndex + 1, true);
                }
            }
        });
    }

    @Override
    public void onSelected() {
        if (rootView == null || extraResId <= 0) {
            return;
        }
        View extra = rootView.findViewById(R.id.guide_extra_img);
        if (extra != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(500);
            extra.startAnimation(fadeIn);
        }
    }
}
