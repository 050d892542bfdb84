package com.qq.reader.huawei.ui.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;

import java.lang.ref.WeakReference;

/**
 * Action bar pieces of the main screen: the red dot of a navigation tab and the "selected n"
 * title of the edit mode.
 */
public class ActionBarHelper {

    public static ActionBarHelper instance;

    public WeakReference<Activity> activityRef;

    public ActionBarHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * One helper per activity; a new activity replaces the previous one.
     */
    public static synchronized ActionBarHelper getInstance(Activity activity) {
        if (instance == null || instance.activityRef.get() != activity) {
            instance = new ActionBarHelper(activity);
        }
        return instance;
    }

    /**
     * Shows or hides a small red dot on the tab at position.
     */
    public void setTabRedDot(ActionBar actionBar, int position, boolean show) {
        if (actionBar == null || position < 0 || position >= actionBar.getTabCount()) {
            return;
        }
        ActionBar.Tab tab = actionBar.getTabAt(position);
        if (show) {
            Activity activity = activityRef.get();
            int size = activity == null ? 12
                    : (int) (6 * activity.getResources().getDisplayMetrics().density);
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(Color.RED);
            dot.setIntrinsicWidth(size);
            dot.setIntrinsicHeight(size);
            tab.setIcon(dot);
        } else {
            tab.setIcon(null);
        }
    }

    /**
     * Title of the edit mode: a label (R.id.txt_selected) and a count (R.id.txt_num).
     */
    public View createSelectTitleView() {
        Activity activity = activityRef.get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(activity);
        label.setId(R.id.txt_selected);
        label.setTextSize(18);
        TextView count = new TextView(activity);
        count.setId(R.id.txt_num);
        count.setTextSize(18);
        count.setPadding((int) (4 * activity.getResources().getDisplayMetrics().density), 0, 0, 0);
        count.setVisibility(View.GONE);
        layout.addView(label);
        layout.addView(count);
        return layout;
    }
}
