/*
 * Pull-to-refresh header that shows an arrow, a progress bar and a hint text for the states 0, 1
 * and 2, and lets the owning list reveal it by changing the height of an inner container. The
 * container starts at height 0 and is bottom-aligned, so raising its height uncovers the content
 * from the bottom up. setState compares the requested state with the stored one to choose which
 * arrow rotation to run, so every state change must pass through it for the arrow to end up facing
 * the right way.
 */
package com.qq.reader.view.pullupdownlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hnreader.R;

public class XListViewHeader_mainLine extends LinearLayout { 
    private LinearLayout container;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private TextView hintTextView;
    /**
     * Starts at 0, so calling setState(0) on a fresh header returns at once and leaves the hint
     * text from the layout untouched.
     */
    private int state = 0;
    
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    
    /**
     * Milliseconds used by both arrow rotations.
     */
    private final int rotateDuration = 180;
    
    public XListViewHeader_mainLine(Context context) {
        super(context);  
        initView(context);
    }
    
    public XListViewHeader_mainLine(Context context, AttributeSet attrs) {
        super(context, attrs); 
        initView(context);
    }
    
    private void initView(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 0);
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity pins the content to the lower edge, so a partly revealed header shows its
        // bottom part first.
        setGravity(Gravity.BOTTOM); 
        
        arrowImageView = (ImageView)findViewById(R.id.xlistview_header_arrow);
        hintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);

        // Turns the arrow from 0 to -180 degrees about its centre; fillAfter keeps it flipped once
        // the animation ends.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        
        // Undoes the up rotation, from -180 back to 0 degrees.
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }
    
    public void setState(int state) {
        // Repeating the current state does nothing, so a running or held rotation is not restarted
        // on every scroll step.
        if (state == this.state) return ;
        
        // State 2 hides the arrow and drops its held rotation so the spinner shows alone; every
        // other state shows the arrow instead of the spinner.
        if (state == 2) {
            arrowImageView.clearAnimation();
            arrowImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        
        switch(state){
        case 0:
            // Coming back from state 1 rotates the arrow down again; coming from 2 it was already
            // cleared, so it reappears unrotated.
            if (this.state == 1) {
                arrowImageView.startAnimation(rotateDownAnimation);
            } 
            if (this.state == 2) {
                arrowImageView.clearAnimation();
            } 
            hintTextView.setText(R.string.xlistview_header_hint_normal);
            break;
        case 1:
            // Entering state 1 from 0 or 2 flips the arrow up and switches to the ready hint.
            if (this.state != 1) {
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(rotateUpAnimation);
                hintTextView.setText(R.string.xlistview_header_hint_ready);
            } 
            break;
        case 2:
            hintTextView.setText(R.string.xlistview_header_hint_loading);
            break;
        }
        
        this.state = state;
    }
    
    public void setVisiableHeight(int height) {
        // Negative heights are clamped, so setVisiableHeight(-20) collapses the header to 0
        // instead of passing a negative layout height.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
    
    public int getVisiableHeight() {
        // Reports the height from the last layout pass, which can lag behind a height set just
        // before until the next layout.
        return container.getHeight();
    }
}
