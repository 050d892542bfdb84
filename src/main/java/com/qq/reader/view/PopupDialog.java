/*
 * Builds a small card in code: a title, a description and one button in a vertical LinearLayout
 * with a rounded white background. It hands the card to BaseDialog as a centred dialog. setContent
 * fills the three texts and hides an empty title or description. A tap on the button calls the
 * ActionListener, if one is set, and then dismisses the dialog.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred pop-up opened from a web page: a title, a description and one action button. The
 * button runs the ActionListener and closes the dialog.
 */
public class PopupDialog extends BaseDialog {

    public interface ActionListener {
        void onAction();
    }

    private final TextView mTitleView;
    private final TextView mDescView;
    private final TextView mButton;
    private ActionListener mActionListener;

    public PopupDialog(Activity activity) {
        // The 20dp padding is used in full around the card and in halves as spacing around the
        // description and button.
        int padding = dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(activity, 280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(activity, 8));
        root.setBackground(background);

        mTitleView = new TextView(activity);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setGravity(Gravity.CENTER);
        root.addView(mTitleView);

        mDescView = new TextView(activity);
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescView.setTextColor(Color.DKGRAY);
        // Half padding above and full padding below the description, so the button sits further
        // below it than the title sits above it.
        mDescView.setPadding(0, padding / 2, 0, padding);
        root.addView(mDescView);

        mButton = new TextView(activity);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mButton.setGravity(Gravity.CENTER);
        mButton.setTextColor(Color.rgb(0x25, 0x7e, 0xf9));
        mButton.setPadding(0, padding / 2, 0, 0);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setActionListener may be called after
                // construction. The dialog closes even when no listener is set.
                if (mActionListener != null) {
                    mActionListener.onAction();
                }
                dismiss();
            }
        });
        root.addView(mButton);

        // Hands the finished card to BaseDialog with centre gravity, after all three children have
        // been added.
        initDialog(activity, root, 0, Gravity.CENTER, true);
    }

    /**
     * Truncates the scaled value, so 280dp at density 1.5 gives 420px.
     */
    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /** An empty title or description is hidden. */
    public void setContent(String title, String desc, String button) {
        mTitleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, and GONE frees the view's space. The button
        // text is always set, even when empty.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mDescView.setText(desc);
        mDescView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        mButton.setText(button);
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }
}
