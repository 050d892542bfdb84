/*
 * List footer that inflates a footer layout into itself and shows a progress indicator and a hint
 * text according to an integer load state. Both constructors run initView first, so the views used
 * by setState and getBottomMargin are looked up before any other call. setState records the last
 * requested value, which getState returns.
 */
package com.qq.reader.view.pullupdownlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;

public class XListViewFooter_mainLine extends FrameLayout {
    
    public final static int STATE_NORMAL = 0;
    
    protected Context ctx;

    /**
     * Last value passed to setState, even one that setState handles through its fallback branch.
     */
    public int state = STATE_NORMAL;
    
    public static final int LOADSTATE_NODATA=3;
    public static final int LOADSTATE_ERRORDATA=4;
    protected TextView hintTextView; 
    protected View contentView;
    protected View progressBar; 
    
	RelativeLayout rootLayout;
	
	public XListViewFooter_mainLine(Context context) {
        super(context);
        initView(context);
    }
    
    public XListViewFooter_mainLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * States 0 and 5 hide everything, 3 and 4 show a no-data or error hint without progress, and
     * any other value shows the loading hint with the progress bar. For example, setState(1) shows
     * the spinner and the loading text.
     */
    public void setState(int newState) {
        if (newState == STATE_NORMAL) {  
            progressBar.setVisibility(View.GONE);
            hintTextView.setVisibility(View.GONE);
        } else if (newState == LOADSTATE_NODATA) {  //xlistview_footer_hint_nonedata
            progressBar.setVisibility(View.GONE);
            hintTextView.setText(R.string.xlistview_footer_hint_nonedata);
            hintTextView.setVisibility(View.VISIBLE);
        }else if (newState == LOADSTATE_ERRORDATA) {  //xlistview_footer_hint_errordata
            progressBar.setVisibility(View.GONE);
            hintTextView.setText(R.string.xlistview_footer_hint_errordata);
            hintTextView.setVisibility(View.VISIBLE);
        }else if (newState == 5) {
            progressBar.setVisibility(View.GONE);
            hintTextView.setVisibility(View.GONE);
        }else {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(R.string.xlistview_header_hint_loading_huawei);
            progressBar.setVisibility(View.VISIBLE);
        }
        state = newState;
    }
    
    public void setBottomMargin(int height) {
    }
    
    public int getBottomMargin() {
        // The cast needs the content view's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)contentView.getLayoutParams();
        return lp.bottomMargin;
    }
     
    private void initView(Context context) {
        ctx = context;
        // Inflating with a null root drops the layout root's own layout attributes; addView then
        // gives it default frame parameters.
        rootLayout =(RelativeLayout)LayoutInflater.from(ctx).inflate(R.layout.xlistview_footer, null);
        addView(rootLayout);
        contentView = rootLayout.findViewById(R.id.xlistview_footer_content);
        progressBar = rootLayout.findViewById(R.id.xlistview_footer_progressbar);
        hintTextView = (TextView) rootLayout.findViewById(R.id.xlistview_footer_hint_textview);
    }
    
    public int getState() {
        return state;
    }
}
