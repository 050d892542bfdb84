/*
 * Builds the discovery page header from one inflated layout with two slots, a FrameLayout for an
 * advert header and a LinearLayout for cards, which the layout places inside a RelativeLayout.
 * Callers add views to either slot and then take the root from getRootView. setAdvHeaderImmerse
 * shows the advert slot and positions the card slot below it, optionally pulled upward so it
 * overlaps the advert.
 */
package com.qq.reader.module.discovery.header;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.reader.R;

public class HeaderContainer {
    private Activity mActivity;
    private ViewGroup mContainer;

    private LinearLayout.LayoutParams cardLayoutParams;


    public HeaderContainer(Activity activity){
        this.mActivity = activity;
        if (this.mActivity != null){
            // With a null activity nothing is inflated and getRootView returns null.
            mContainer = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.discovery_header_container, null, false);
            // One params object is shared by every card added, so every card fills the width and
            // wraps its height.
            cardLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void addFirstCard(View v) {
        ((LinearLayout)mContainer.findViewById(R.id.discovery_header_card)).addView(v, cardLayoutParams);
    }

    public void addAdvHeader(View v) {
        ((FrameLayout)mContainer.findViewById(R.id.discovery_header_adv)).addView(v);
    }

    public ViewGroup getRootView() {
        return mContainer;
    }
    
    public void setAdvHeaderImmerse(boolean value) {
        mContainer.findViewById(R.id.discovery_header_adv).setVisibility(View.VISIBLE);
        if (value) {
            int marginTop = (int) mActivity.getResources().getDimension(R.dimen.discovery_header_adv_with_reflection_margin_top);
            // getLayoutParams is typed as ViewGroup.LayoutParams, so this copy takes only width
            // and height; margins start at zero and earlier rules are lost, which is why BELOW is
            // added again.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mContainer.findViewById(R.id.discovery_header_card).getLayoutParams());
            // A negative top margin moves the card slot up over the bottom of the advert slot by
            // the dimension value.
            lp.setMargins(lp.leftMargin, - marginTop, lp.rightMargin, lp.bottomMargin);
            lp.addRule(RelativeLayout.BELOW, R.id.discovery_header_adv);
            mContainer.findViewById(R.id.discovery_header_card).setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mContainer.findViewById(R.id.discovery_header_card).getLayoutParams());
            // Margins here are the zeros from the copy, so the card sits directly under the
            // advert.
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            lp.addRule(RelativeLayout.BELOW, R.id.discovery_header_adv);
            mContainer.findViewById(R.id.discovery_header_card).setLayoutParams(lp);
        }
    }

}
