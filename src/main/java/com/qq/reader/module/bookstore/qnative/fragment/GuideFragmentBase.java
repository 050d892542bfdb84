package com.qq.reader.module.bookstore.qnative.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.reader.common.login.R;
import com.qq.reader.fragment.BaseFragment;

/**
 * One page of the first-start guide: a layout with the guide picture and, optionally, an extra
 * picture. The guide activity sets the ids before the page is shown.
 */
public abstract class GuideFragmentBase extends BaseFragment {

    protected int pageIndex;
    protected int layoutResId;
    protected int imageResId = -1;
    protected int extraResId = -1;
    protected View rootView;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setExtraResId(int extraResId) {
        this.extraResId = extraResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResId, container, false);
        ImageView image = (ImageView) rootView.findViewById(R.id.guide_img);
        if (image != null && imageResId > 0) {
            image.setImageResource(imageResId);
        }
        ImageView extra = (ImageView) rootView.findViewById(R.id.guide_extra_img);
        if (extra != null) {
            if (extraResId > 0) {
                extra.setImageResource(extraResId);
            } else {
                extra.setVisibility(View.GONE);
            }
        }
        onViewReady(rootView);
        return rootView;
    }

    /**
     * The page's view is built.
     */
    protected void onViewReady(View root) {
    }

    /**
     * The page became the current page of the guide.
     */
    public void onSelected() {
    }
}
