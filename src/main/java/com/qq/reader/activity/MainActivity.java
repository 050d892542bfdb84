package com.qq.reader.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qq.reader.view.ReaderDrawerLayout;

/**
 * The main screen the app starts (AppConstant.MainActivityClass): the tab screen of
 * {@link MainFragmentActivity} plus the entry points other screens call on it.
 */
public class MainActivity extends MainFragmentActivity {

    /**
     * Set by an external jump that asks to leave the app when its page is closed.
     */
    public static boolean isCloseBack = false;

    /**
     * True while the main screen is being recreated, so that exit handling is skipped.
     */
    public static boolean isRelaunching = false;

    /**
     * Bookshelf mode: 0 normal, 1 edit (selection) mode. Follows editMode.
     */
    public int shelfMode = 0;

    @Override
    public void enterEditMode() {
        super.enterEditMode();
        shelfMode = editMode;
    }

    @Override
    public void exitEditMode() {
        super.exitEditMode();
        shelfMode = editMode;
    }

    public Fragment getCurrentFragment() {
        int index = getCurrentTabIndex();
        if (fragments == null || index < 0 || index >= fragments.size()) {
            return null;
        }
        return fragments.get(index);
    }

    /**
     * The bottom tab bar (column navigator); hidden by the bookshelf while it is in edit mode. Without the vendor
     * theme there is no navigator (the tabs are action bar tabs) and its container stands for it.
     */
    public View getBottomTabView() {
        return columnNavigator != null ? columnNavigator : findViewById(com.qq.reader.common.login.R.id.column_navigator_contenter);
    }

    public ReaderDrawerLayout getDrawerLayout() {
        return findDrawerLayout(getWindow().getDecorView());
    }

    public static ReaderDrawerLayout findDrawerLayout(View view) {
        if (view instanceof ReaderDrawerLayout) {
            return (ReaderDrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReaderDrawerLayout found = findDrawerLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setLoginNextTaskNull() {
        mLoginNextTask = null;
    }

    /**
     * Tab names as in selectTabByName: bookstand_tab, bookweb_recommend_tab, stacks_tab,
     * bookweb_classify_tab, usercenter_tab.
     */
    public void switchToTab(String tabName) {
        selectTabByName(tabName);
    }
}
