/*
 * Pull-to-refresh header that inflates its content layout into itself and, for each integer state,
 * sets the arrow, the spinner and the prompt text. The constructors store the context and call
 * initView, which finds the child views and builds two 180 ms flip animations for the arrow. A
 * caller drives the header by calling setState as the gesture moves through its stages, and can
 * also set the refresh time text and show or hide the time and intro lines. All fields are public,
 * so outside code can reach the views and animations directly.
 */
package com.qq.reader.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.reader.baseui.R;
import com.qq.reader.widget.CooperateLoadingView;
import com.qq.reader.widget.ReaderTextView;

public class RefreshHeader extends LinearLayout {

    public Context context;
    public View headerView;
    public ImageView arrowView;
    public CooperateLoadingView loadingView;
    public ReaderTextView refreshTimeView;
    public ReaderTextView refreshIntroView;
    public ReaderTextView loadingText;

    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;

    public RefreshHeader(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public final void initView() {
        // Inflated with a null root, so the layout's own root layout params are not applied; the
        // header gets the params built below when it is added.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, null);

        arrowView = (ImageView) headerView.findViewById(R.id.iv_arrow);
        loadingView = headerView.findViewById(R.id.loadingView);
        loadingText = headerView.findViewById(R.id.loadingText);
        refreshTimeView = (ReaderTextView) headerView.findViewById(R.id.refresh_time);
        refreshIntroView = (ReaderTextView) headerView.findViewById(R.id.refresh_intro);

        // Turns from 0 to -180 degrees around the arrow's center (0.5 of its own width and
        // height). fillAfter holds the arrow at -180 after the 180 ms run instead of snapping
        // back.
        rotateUpAnimation = new RotateAnimation(0, -180.0F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180L);
        rotateUpAnimation.setFillAfter(true);

        // The reverse flip starts at -180, so it only looks smooth when the arrow is already held
        // flipped by rotateUpAnimation; from an unrotated arrow it jumps to -180 first.
        rotateDownAnimation = new RotateAnimation(-180.0F, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180L);
        rotateDownAnimation.setFillAfter(true);

        // Full width but zero height, so the header takes no vertical space until something
        // changes its layout params height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        this.addView(headerView, layoutParams);
    }

    public View getView() {
        return headerView;
    }

    /**
     * findViewById returns null when the layout has no such id, hence the check here and in
     * setRefreshIntroVisible.
     */
    public void setLastRefreshTime(String time) {
        if (refreshTimeView != null) {
            refreshTimeView.setText(time);
        }
    }

    /**
     * The same View visibility constant (VISIBLE, INVISIBLE or GONE) goes to both the intro and
     * the time line.
     */
    public void setRefreshIntroVisible(int visibility) {
        if (refreshIntroView != null) {
            refreshIntroView.setVisibility(visibility);
        }

        if (refreshTimeView != null) {
            refreshTimeView.setVisibility(visibility);
        }
    }

    /**
     * States 0 and 1 reset to arrow-only, 4 and 6 show the spinner, 5 shows the arrow with the
     * two-level text, and any other value changes nothing. Unlike the setters above, this method
     * dereferences loadingText, arrowView and loadingView without checks.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
            case 1:
                loadingText.setText(R.string.refresh_pull_down_to_refresh);
                arrowView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // clearAnimation drops any held rotation, so the arrow returns to its unrotated
                // orientation.
                arrowView.clearAnimation();
                break;
            case 2:// 下拉刷新
                loadingText.setText(R.string.refresh_pull_down_to_refresh);
                // States 2 and 3 only flip the arrow and change the text; visibility stays as an
                // earlier state left it. Going 3 then 2 turns the arrow to -180 and back to 0.
                arrowView.startAnimation(rotateDownAnimation);

                break;
            case 3:// 释放刷新
                loadingText.setText(R.string.refresh_release_to_refresh);
                arrowView.startAnimation(rotateUpAnimation);

                break;
            case 4:// 正在刷新
                loadingText.setText(R.string.refresh_refreshing);
                arrowView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                break;
            case 5:// 二级刷新
                loadingText.setText(R.string.refresh_release_to_two_level);
                arrowView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                arrowView.clearAnimation();
                break;
            case 6:
                loadingText.setText(R.string.refresh_refreshing);
                arrowView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                break;
            default:
                break;
        }
    }
}
