/*
 * Shows a popup with a title, a second title and content text at the top-right corner of an
 * activity's window, and removes it five seconds after show(). Callers chain the setters, each of
 * which returns the popup, and then call show(). The window takes neither focus nor touches, so
 * the page underneath keeps receiving input.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

public class ReadTipPromptPop extends PopupWindow {
    /**
     * Delay in milliseconds before the popup closes itself.
     */
    private static final long PROMPT_CLOSE_TIME = 5 * 1000;
    private final String TAG = getClass().getSimpleName();
    private final View promptView;
    private Activity activity;
    private final TextView titleText;
    private final TextView titleTwoText;
    private final TextView contentText;

    public ReadTipPromptPop(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so size comes from the WRAP_CONTENT values set below rather
        // than from the layout root's own layout parameters.
        promptView = factory.inflate(R.layout.read_page_tip_layout, null);
        titleText = promptView.findViewById(R.id.read_page_tip_title_text);
        titleTwoText = promptView.findViewById(R.id.read_page_tip_title_text2);
        contentText = promptView.findViewById(R.id.read_page_tip_content_text);
        setContentView(promptView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setAnimationStyle(R.style.RightTranslationAnim);
        // A ColorDrawable created with no color is transparent.
        setBackgroundDrawable(new ColorDrawable());
        // Not touchable, so taps pass through to the window beneath.
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public ReadTipPromptPop setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public ReadTipPromptPop setTitle2(String title2) {
        titleTwoText.setText(title2);
        return this;
    }

    public ReadTipPromptPop setContent(String contentStr) {
        contentText.setText(contentStr);
        return this;
    }

    public void show() {
        try {
            // Anchored to the decor view, with offsets 0,0 placing it flush against the top-right
            // corner. A failure here is logged, and the close timer is still scheduled.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        } catch (Exception e) {
            Log.printErrStackTrace("ReadTipPromptPop", e, null, null);
            e.printStackTrace();
        }
        // The no-argument Handler binds to the calling thread's Looper, so show() must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            Log.d(TAG, "showRestPrompt run : " + isShowing());
            // Dismisses only while the activity is not finishing and the popup is still showing.
            while (!activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } , PROMPT_CLOSE_TIME);
    }

}
