/*
 * A lost-connection banner that inflates its own children and routes every click through one
 * handler. Tapping the refresh label swaps its text to a retry message, notifies the registered
 * OnRefreshListener and restores the default text three seconds later; tapping the settings label
 * or the arrow hands off to Utils.openWifiOrDataStrings.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.core.utils.Utils;

public class NetErrorTipView extends FrameLayout implements View.OnClickListener {

    public Context context;
    public TextView refreshButton;
    public TextView jumpButton;
    public ImageView arrowView;
    public OnRefreshListener refreshListener;

    public NetErrorTipView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NetErrorTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NetErrorTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Called from every constructor after super, so the child fields are set before outside code
     * can click or call setVisibility.
     */
    public void initViews() {
        LayoutInflater.from(context).inflate(R.layout.net_error_tip, this);
        refreshButton = (TextView) findViewById(R.id.net_error_refresh);
        jumpButton = (TextView) findViewById(R.id.net_setting_jump);
        arrowView = (ImageView) findViewById(R.id.arrow);
        refreshButton.setOnClickListener(this);
        jumpButton.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        // Registering on the root makes the whole banner clickable, so taps on its empty area are
        // consumed here and match neither branch.
        NetErrorTipView.this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.net_error_refresh) {
            // Without a listener the tap does nothing, not even the text change.
            if (refreshListener != null) {
                refreshButton.setText(R.string.net_disconnect_retry);
                refreshListener.onRefresh();
                // Each tap schedules its own reset on the button's queue, so after repeated taps
                // the text returns to the default 3000 ms after the earliest one.
                refreshButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetErrorTipView.this.refreshButton != null)
                            NetErrorTipView.this.refreshButton.setText(R.string.net_disconnect);
                    }
                }, 3000);
            }
        } else if (id == R.id.net_setting_jump || id == R.id.arrow) {
            Utils.openWifiOrDataStrings(context);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing or hiding the banner also clears any retry text left from a recent tap.
        refreshButton.setText(R.string.net_disconnect);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

}
