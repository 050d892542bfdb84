/*
 * Lets one ellipsizing TextView in a horizontal row give up width so its siblings keep their
 * natural size. When the width is exact, it measures each visible child against the full width and
 * sums widths plus horizontal margins. It finds the single TextView that has an ellipsize mode
 * set. If the sum exceeds the parent width, it caps that view's max width before the normal
 * LinearLayout pass runs. A weighted child, a second ellipsizing TextView or no ellipsizing view
 * leaves measurement untouched.
 */
package com.qq.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == LinearLayout.HORIZONTAL
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            final int count = getChildCount();
            // Find ellipsize view out.
            TextView ellipsizeView = null;

            // Return directly if there is weight view or ellipsize view more than one.
            boolean returnDirectly = false;

            int availableWidth = 0;
            for (int i = 0; i < count && !returnDirectly; i++) {
                View view = getChildAt(i);
                if (view != null && view.getVisibility() != View.GONE) {
                    if (view instanceof TextView && ((TextView) view).getEllipsize() != null) {
                        if (ellipsizeView == null) {
                            ellipsizeView = (TextView) view;
                            // Clearing any cap from an earlier pass makes this measurement report
                            // the text's natural width.
                            ellipsizeView.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            returnDirectly = true;
                        }
                    }

                    LayoutParams lp = (LayoutParams) view.getLayoutParams();
                    returnDirectly = returnDirectly || (lp.weight > 0);

                    // Used width is passed as 0, so each child is measured as if it had the whole
                    // row to itself.
                    measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);

                    availableWidth += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }

            }

            returnDirectly = returnDirectly || ellipsizeView == null || availableWidth == 0;

            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

            if (!returnDirectly && availableWidth > parentWidth) {

                // Example: parent 300, total 360 and ellipsize view 200 give a cap of 200 - 60 =
                // 140; a 40-wide view would give -20, which is clamped to 0.
                int ellipsizeWidth = ellipsizeView.getMeasuredWidth() - (availableWidth - parentWidth);
                ellipsizeView.setMaxWidth(ellipsizeWidth < 0 ? 0 : ellipsizeWidth);
            }
        }
        // Always runs, so the row is re-measured with the cap in force.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
