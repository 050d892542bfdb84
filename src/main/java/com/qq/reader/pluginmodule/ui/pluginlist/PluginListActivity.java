/*
 * Shows the user's plugin categories as a list with installed and upgrade markers, and refreshes
 * them when the screen returns. onCreate builds the views, fills pluginList from cached
 * PluginTypeRepository entries whose downloaded flag is 1, then starts a PluginListHandler with
 * this activity as its callback. Each callback posts its view work to the main looper, where
 * updatePluginList either refreshes existing rows or builds rows from the given states. The
 * adapter and the callbacks share pluginList; while it stays empty, the empty view replaces the
 * progress layout.
 */
package com.qq.reader.pluginmodule.ui.pluginlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import plugin.repository.PluginRepository;
import plugin.repository.PluginTypeRepository;
import app.plugin.model.PluginDownloadState;
import app.plugin.state.CategoryState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.ui.pluginlist.adapter.PluginListAdapter;
import com.qq.reader.view.EmptyView;
import com.qq.reader.widget.recyclerview.itemdivider.RecyclerViewDivider;
import com.tencent.mars.xlog.Log;

import app.helper.resource.DimenUtils;
import app.helper.resource.ResourceUtils;
import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.model.PluginInfo;
import app.plugin.list.PluginListHandler;
import plugin.config.PluginConfig;
import reader.plugin.upgrade.callback.PluginListCallback;

import java.util.ArrayList;
import java.util.List;

@Route(name = "PluginListActivity", path = "/plugin/list")
public class PluginListActivity extends ReaderBaseActivity implements PluginListCallback {

    /**
     * Rows handed to the adapter through setData. Entries are only added, never removed, so a size
     * of zero means nothing has been loaded yet.
     */
    public List<CategoryState> pluginList = new ArrayList();
    public LinearLayout progressLayout;
    public PluginListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set in onPause so the next onResume refreshes the flags. It starts false, so the first
     * onResume after onCreate does not repeat the load that initData already ran.
     */
    public boolean needReload = false;
    /**
     * Replaced by a new handler on every loadPluginList call, including retries from the empty
     * view.
     */
    public PluginListHandler presenter;
    public EmptyView emptyView;

    @Override
    public void onRefreshStart() {
        // Posting to the main looper lets this callback come from any thread while views are
        // touched only on the UI thread. The empty view is shown only if no row has been loaded.
        new Handler(Looper.getMainLooper()).post( () -> {
            if(pluginList.size() == 0){
                progressLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefreshEnd() {
        new Handler(Looper.getMainLooper()).post( () -> {
            if(pluginList.size() == 0){
                progressLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPluginsLoaded(List<PluginInfo> plugins) {
        Log.i("PluginListActivity","onUpdateSuccess");
    }

    @Override
    public void onPluginStatusLoaded(List<PluginDownloadState> pluginTypes) {
        Log.i("PluginListActivity","onUpdateTypeSuccess");
        new Handler(Looper.getMainLooper()).post( () -> {
            // The empty view is shown only when both lists are empty. Otherwise updatePluginList
            // chooses between refreshing existing rows and building rows from pluginTypes.
            if(pluginList.size() == 0 && pluginTypes.size() == 0){
                progressLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else{
               updatePluginList(pluginTypes);
            }
        });
    }

    /**
     * 检查某个类型的插件是否已安装
     */
    public final boolean isInstalled(PluginDownloadState item) {
        // The category's total size serves as the type key for PluginRepository; for example, 2
        // becomes "2".
        String type = String.valueOf(item.getTotalSize());
        List<PluginInfo> pluginsOfType = PluginRepository.getInstance().getPluginsByType(type);
        // No plugins of the type means not installed. Otherwise the first plugin whose handler
        // reports installed returns true.
        if (pluginsOfType == null || pluginsOfType.size() <= 0) {
            return false;
        }

        for (int i=0; i<pluginsOfType.size(); i++) {
            PluginInfo pluginInfo = pluginsOfType.get(i);
            BasePluginHandler handler = PluginHandlerManager.getInstance().getOrCreateHandler(pluginInfo);
            if (handler != null && handler.isInstalled()) {
                return true;
            }
        }

        return false;
    }

    public final void initEmptyView() {
        emptyView = findViewById(R.id.plugin_list_empty);
        emptyView.setPageType(1);
        emptyView.getSettingBtn().setVisibility(View.VISIBLE);
        emptyView.setReloadText(ResourceUtils.getString2(R.string.plugin_retry));
        // Retry hides both the empty and progress views, then shows progress again while a new
        // handler load runs.
        emptyView.setReloadClickListener(view -> {
            setLoadingState(false);
            progressLayout.setVisibility(View.VISIBLE);
            loadPluginList();
        });
    }

    /**
     * Fills pluginList synchronously from cached types so rows can appear before the handler load
     * finishes. Each entry with downloaded flag 1 becomes a row marked installed or not, with its
     * upgrade marker cleared until updatePluginList sets it.
     */
    public final void loadInstalledPlugins() {
        List<PluginDownloadState> downloadStates = PluginTypeRepository.getInstance().getPluginTypes();
        if (downloadStates != null && downloadStates.size() > 0) {
            for (PluginDownloadState item : downloadStates) {
                if (item.getDownloaded() == 1) {
                    CategoryState category1 = new CategoryState();
                    category1.setCategory(item);
                    category1.setDownloaded(false);
                    boolean isInstalled = isInstalled(item);
                    Log.i("PluginListActivity","isInstalled = " + isInstalled );
                    category1.setChecked(isInstalled);
                    pluginList.add(category1);
                }
            }
            progressLayout.setVisibility(View.GONE);
            adapter.setData(pluginList);

        } else {
            // With no cached types, the stored series number is reset; PluginListTask sends that
            // value as serialnumber.
            PluginConfig.setSeriesNumber("");
        }
    }

    public final void initData() {
        loadInstalledPlugins();
        loadPluginList();
    }

    public final void initView(){
        getReaderActionBar().setTitle(ResourceUtils.getString2(R.string.plugin_mine));
        progressLayout = findViewById(R.id.ll_progress);
        progressLayout.setVisibility(View.VISIBLE);
        initEmptyView();
        recyclerView = findViewById(R.id.rv_plugin);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerViewDivider rvDivider;
        if (FlavorUtils.isCoFree()) {
            rvDivider = new RecyclerViewDivider(this, 1, DimenUtils.dp2px(1.0F), androidx.core.content.ContextCompat.getColor(this, R.color.list_common_divider));
        } else {
            rvDivider = new RecyclerViewDivider(this, 1);
        }

        recyclerView.addItemDecoration(rvDivider);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PluginListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新插件类型列表
     */
    public final void updatePluginList(List<PluginDownloadState> downloadStates) {
        Log.i("PluginListActivity","updatePluginList mPluginList.size = " + pluginList.size() );
        // A non-empty list is refreshed in place and downloadStates is ignored, so categories that
        // appear later are not added. Each row gets its installed and upgrade flags from the
        // plugins of its type.
        if(pluginList.size() > 0){
            for(CategoryState categoryState : pluginList){
                PluginDownloadState item = categoryState.getCategory();
                int type =  item.getTotalSize();
                String typeStr = String.valueOf(type);
                List<PluginInfo> pluginsOfType = PluginRepository.getInstance().getPluginsByType(typeStr);
                categoryState.setChecked(hasInstalledVersion(item, pluginsOfType));//是否已安装插件
                categoryState.setDownloaded(hasUpgradeVersion(item, pluginsOfType));//是否有可升级的版本
            }
            setLoadingState(false);
            adapter.setData(pluginList);
        } else if (downloadStates != null && downloadStates.size() > 0){
            for (PluginDownloadState item : downloadStates) {
                if (item.getDownloaded() == 1) {
                    CategoryState category1 = new CategoryState();
                    category1.setCategory(item);
                    int type =  item.getTotalSize();
                    String typeStr = String.valueOf(type);
                    List<PluginInfo> pluginsOfType = PluginRepository.getInstance().getPluginsByType(typeStr);
                    category1.setChecked(hasInstalledVersion(item, pluginsOfType));//是否已安装插件
                    category1.setDownloaded(hasUpgradeVersion(item, pluginsOfType));//是否有可升级的版本
                    pluginList.add(category1);
                }
            }
            setLoadingState(false);
            adapter.setData(pluginList);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        Log.i("PluginListActivity","updatePluginList mPluginList size = " + pluginList.size() );
    }

    /**
     * 加载插件列表
     */
    public final void loadPluginList() {
        // Each call creates a fresh handler and passes this activity as the PluginListCallback.
        presenter = new PluginListHandler();
        presenter.startLoading(this);
    }

    /**
     * True shows both the empty and progress views; false hides both. Within this class it is only
     * called with false.
     */
    public final void setLoadingState(boolean isEmpty){
        if(isEmpty){
            emptyView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        } else{
            emptyView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_list);
        initView();
        initData();
        RDM.stat("event_XE055",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        needReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("PluginListActivity", "onResume mNeedReload = " + needReload);

        // Uses the cached repository types rather than a network load to refresh the installed and
        // upgrade flags after returning from another screen.
        if (needReload) {
            needReload = false;
            List<PluginDownloadState> downloadStates = PluginTypeRepository.getInstance().getPluginTypes();
            updatePluginList(downloadStates);
        }
        getReaderActionBar().setTitle(ResourceUtils.getString2(R.string.plugin_mine));
    }

    /**
     * 检查类型下是否有已安装插件
     */
    public final boolean hasInstalledVersion(PluginDownloadState item, List<PluginInfo> pluginList) {
        // A null item or a null or empty list gives false. Unlike isInstalled, this takes the
        // plugin list from the caller instead of querying the repository.
        if (item == null || pluginList == null || pluginList.size() == 0) {
            return false;
        }

        for (PluginInfo info : pluginList) {
            BasePluginHandler handler = PluginHandlerManager.getInstance().getOrCreateHandler(info);
            if (handler != null && handler.isInstalled()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查类型下是否有可更新的版本
     */
    public final boolean hasUpgradeVersion(PluginDownloadState item, List<PluginInfo> pluginList) {
        // Same guard and scan as hasInstalledVersion, but checks hasUpdate. The result sets
        // isDownloaded, which drives the adapter's red dot.
        if (item == null || pluginList == null || pluginList.size() == 0) {
            return false;
        }

        for (PluginInfo info : pluginList) {
            BasePluginHandler handler = PluginHandlerManager.getInstance().getOrCreateHandler(info);
            if (handler != null && handler.hasUpdate()) {
                return true;
            }
        }

        return false;
    }
}
