/*
 * Gives an Activity that also implements ActionBarHost shared action bar behaviour. The
 * constructor reads the host's status type to choose a translucent status bar. syncHomeAsUp copies
 * the host's home-as-up flag onto the reader action bar. handleHomeItem finishes the Activity when
 * the home item is selected.
 */
package app.actionbar;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import app.statistics.ActionBarController;

import com.qq.reader.activity.BranchBaseActivity;

/**
 * Action Bar 模板类
 */
public class ActionBarPresenter {
    public final Activity activity;
    public final ActionBarHost host;

    /**
     * 传入的Activity必须实现ActionBarHost
     *
     * @param activity Activity
     */
    public ActionBarPresenter(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException during construction if the Activity does not
        // implement ActionBarHost.
        this.host     = (ActionBarHost) activity;
        // 状态类型为2时使用半透明状态栏
        if (this.host.getStatusType() == 2) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 初始化home按钮相关信息
     *
     * @param activity Activity
     */
    public void syncHomeAsUp(BranchBaseActivity activity) {
        ActionBarController actionBarController = activity.getReaderActionBar();
        if (actionBarController != null) {
            actionBarController.setHomeAsUpEnabled(host.isHomeAsUpEnabled());
        }
    }

    /**
     * 点击home按钮时关闭Activity
     *
     * @param item 菜单项
     */
    public void handleHomeItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
    }
}
