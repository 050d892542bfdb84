/*
 * Android screen that shows a plugin's details and lets the user start its download or install
 * through a presenter. onCreate inflates the layout and runs initView, which finds the views and
 * creates the presenter, then runs initData, which passes the plugin_type extra to the presenter.
 * The presenter calls back through the view methods to fill in info, status text, dialogs and
 * button state, and button and dialog actions route back to it. Lifecycle and click callbacks use
 * the presenter field, so they rely on initView having run first.
 */
package com.qq.reader.pluginmodule.ui.download;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plugin.model.PluginInfo;
import app.helper.PluginUtils;
import app.helper.resource.ResourceUtils;
import app.talmero.service.TalmeRoHelper;
import plugin.contract.PluginPresenter;
import plugin.contract.PluginView;
import plugin.contract.PluginDownloadPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * Registered with ARouter under /plugin/download so other modules can open this screen by path.
 */
@Route(name = "PluginDownloadActivity", path = "/plugin/download")
public class PluginDownloadActivity extends ReaderBaseActivity implements PluginView {
    public TextView pluginInfoText;
    public LinearLayout progressLayout;
    public EmptyView emptyView;
    public PluginPresenter presenter;
    public RelativeLayout pluginLayout;
    public View buttonLayout;
    public TextView installInfoText;

    /**
     * Left empty; the single presenter is held in the presenter field and released in onDestroy
     * instead.
     */
    @Override
    public void addPresenterToList(BaseContract.BasePresenter basePresenter) {

    }

    /**
     * With no extras, the progress area is hidden and the empty view shown so the user can retry
     * via reload; a missing plugin_type key passes null to the presenter.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String pluginId = bundle.getString("plugin_type");
            presenter.loadPluginType(pluginId);
        } else {
            setContentVisible(false);
            setLoadingVisible(true);
        }
    }

    /**
     * progressLayout must be found before setContentVisible(true) uses it, and the empty view set
     * up before anything toggles it.
     */
    public void initView() {
        Log.i("PluginDownloadLog", "PluginDownloadActivity initView");
        progressLayout = findViewById(R.id.ll_progress);
        setContentVisible(true);
        initEmptyView();
        presenter = new PluginDownloadPresenter(this, this);
        pluginInfoText = findViewById(R.id.tv_puglin_info);
        pluginLayout = findViewById(R.id.plugin_layout);
        buttonLayout = findViewById(R.id.plugin_button_layout);
        // On the OPPO flavor the button view itself is cast to TextView and serves as the status
        // label; otherwise a separate label is used.
        if (FlavorUtils.isOPPO()) {
            installInfoText = (TextView) buttonLayout;
        } else {
            installInfoText = findViewById(R.id.plugin_install_info_text);
        }
        buttonLayout.setOnClickListener(v -> presenter.onActionClick());
    }

    /**
     * Returns false whatever the lifecycle state, and getHandler below returns null.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_download);
        // On the HuaWei flavor, swipe-back is enabled only when the engine helper reports
        // availability.
        if (FlavorUtils.isHuaWei()) {
            setSwipeBackEnable(TalmeRoHelper.isEngineAvailable(this));
        }
        // initView must precede initData, because initData calls the presenter created there.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("PluginDownloadLog", "onDestroy");
        // presenter is non-null here, since initView always runs in onCreate.
        presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls the presenter's pause-click handler, then sets the title from the
        // current plugin info if its package name is non-empty.
        presenter.onPauseClick();
        PluginInfo pluginInfo = presenter.getPluginInfo();
        if (pluginInfo != null && !TextUtils.isEmpty(pluginInfo.getPackageName())) {
            getReaderActionBar().setTitle(pluginInfo.getPackageName());//标题显示插件名称
        }
    }

    @Override
    public void onStop() {
        Log.i("PluginDownloadLog", "onStop");
        super.onStop();
    }


    @Override
    public void showPluginInfo(PluginInfo pluginInfo) {
        pluginLayout.setVisibility(View.VISIBLE);
        getReaderActionBar().setTitle(pluginInfo.getPackageName());//标题显示插件名称
        pluginInfoText.setText(pluginInfo.getDescription());
        // Example: with icon URL x, the label reads the download string followed by (x); a null or
        // empty URL leaves just the download string.
        if (TextUtils.isEmpty(pluginInfo.getIconUrl())) {
            installInfoText.setText(ResourceUtils.getString2(R.string.plugin_download));
        } else {
            String descriptionText = ResourceUtils.getString2(R.string.plugin_download) + "(" + pluginInfo.getIconUrl() + ")";
            installInfoText.setText(descriptionText);
        }
        if (FlavorUtils.isHuaWei() && PluginUtils.isVersion29(pluginInfo.getUserId())) {
            setCopyrightVisible(true);
        } else {
            setCopyrightVisible(false);
            alignButtonLayout();
        }
    }

    @Override
    public void showStatusText(String uninstalled) {
        installInfoText.setText(uninstalled);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Toggles only the empty view; callers pair it with setContentVisible, as initData and the
        // reload handler do.
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setContentVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public final void setCopyrightVisible(boolean visible) {
        // Looked up on each call; the null check lets a layout without tv_copyright skip silently.
        TextView textView = findViewById(R.id.tv_copyright);
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMobileDataWarning() {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Cancel does nothing; only the positive button asks the presenter to install.
        new ReaderAlertDialog.Builder(this).setTitle(R.string.plugin_hint)
                .setMessage(getResources().getString(R.string.plugin_download_notice))
                .setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> {
                })
                .setPositiveButton(getResources().getString(R.string.plugin_download), (dialogInterface, i) -> presenter.installPlugin()).create().show();
    }

    @Override
    public void setCancelVisible(boolean visible) {
        // Enabled and clickable both follow the flag, so false stops the button's click from
        // reaching onActionClick.
        buttonLayout.setEnabled(visible);
        buttonLayout.setClickable(visible);
    }

    public final void alignButtonLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        // In RelativeLayout, -1 is TRUE for a verb rule, so this pins the button to the parent's
        // bottom; setLayoutParams applies the change.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        buttonLayout.setLayoutParams(lp);
    }

    @Override
    public void showUninstalled() {

    }

    public final void initEmptyView() {
        emptyView = findViewById(R.id.plugin_empty);
        // Starts visible with its settings button shown; reload shows the progress area, hides
        // this view and reruns initData.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setPageType(1);
        emptyView.getSettingBtn().setVisibility(View.VISIBLE);
        emptyView.setReloadText(ResourceUtils.getString2(R.string.plugin_reload));
        emptyView.setReloadClickListener(v -> {
            setContentVisible(true);
            setLoadingVisible(false);
            initData();
        });
    }

    @Override
    public void showPluginName(String name) {
        if (isFinishing()) {
            return;
        }
        // The message is formatted with the given name; OK asks the presenter to refresh status,
        // and cancel only closes.
        new ReaderAlertDialog.Builder(this).setTitle(R.string.plugin_hint)
                .setMessage(ResourceUtils.getFormattedString(R.string.plugin_conform_uninstall, name))
                .setPositiveButton(R.string.alert_dialog_ok, ((dialogInterface, i) -> presenter.refreshStatus())).setNegativeButton(R.string.alert_dialog_cancel, (dialogInterface, i) -> {
        }).create().show();
    }
}
