/*
 * Plain category picker that fills the base dialog's list with MetroNormalAdapter. A tap on any
 * cell forwards the item to doGotoCategory and cancels the dialog; there is no add cell and no
 * long-press handling.
 */
package com.qq.reader.view.metro;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MetorNormalDialog extends MetroAbsBaseDialog {


    protected MetroNormalAdapter mAdapter;
    private Window mWindow;

    public MetorNormalDialog(Activity act, int listPadding, String title,
            String selectedName, ArrayList<MetroItem> metroitem_list) {
        super(act, listPadding, title, selectedName, metroitem_list);
    }

    /**
     * Called from the MetroAbsBaseDialog constructor, so mAdapter is set before this class's own
     * constructor body runs.
     */
    protected void initData(Activity act, int listPadding, String selectedName) {
        mAdapter = new MetroNormalAdapter(act.getApplicationContext(), listPadding);
        mAdapter.initData(mList, selectedName);
        mMetroListView.setAdapter(mAdapter);
        mAdapter.setOnCategoryClickListener(new OnMetroClickListener() {

            @Override
            public void onClick(MetroItem item) {
                // setOnMetroChangeListener must have been called before the first tap.
                mOnMetroChangeListener.doGotoCategory(item);
                cancel();
            }
        });
    }
    

    private int navigationBarHeight() {
        Resources resources = getActivity().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Adds nothing to the base show.
     */
    @Override
    public void show() {
        super.show();
    }

    private void addBottomSpace() {
        mWindow = mDialog.getWindow();
        if (mWindow == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mWindow.findViewById(R.id.parentPanel);
        if (parent != null) {
            View view = new View(getActivity());
            view.setId(R.id.line);
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.dialog_corner_top_color));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight());
            parent.addView(view, parent.getChildCount(), layoutParams);

            updateWindowFlag();
            WindowManager.LayoutParams wl = mWindow.getAttributes();
            addPrivateFlag(wl);
            //窗口本身也需要减去NavigationBar的高度
            if (wl.type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT || wl.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                wl.y -= navigationBarHeight();
            }
            mWindow.setAttributes(wl);
        }
    }

    private void addPrivateFlag(WindowManager.LayoutParams wl) {
        try {
            Field field = wl.getClass().getDeclaredField("privateFlags");
            field.setAccessible(true);
            field.set(wl, field.getInt(wl) | 0x01000000);
        } catch (Exception e) {
            Log.d("AlertController", "addPrivateFlag failed."
                    + "Fail msg is " + e.getMessage());
        }
    }

    private void updateWindowFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow.setNavigationBarColor(Color.WHITE);
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = mWindow.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

}
