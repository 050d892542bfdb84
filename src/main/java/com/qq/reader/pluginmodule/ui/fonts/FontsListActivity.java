/*
 * Shows the font plugins of one plugin type as a list whose first row is always the system font,
 * and tells the caller on exit whether the font in use changed. onCreate runs initView before
 * initData because filling the list writes to the adapter that initView creates. fontList is
 * filled first from the repository's stored plugins, then rebuilt when PluginListHandler calls
 * onPluginsLoaded, with that update posted to the main thread.
 */
package com.qq.reader.pluginmodule.ui.fonts;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import plugin.config.PluginConfig;
import plugin.core.PluginComponent;
import app.plugin.fontdownload.SystemFontConfig;
import reader.plugin.upgrade.callback.PluginListCallback;
import app.plugin.list.PluginListHandler;
import app.plugin.model.PluginDownloadState;
import app.plugin.model.PluginInfo;
import plugin.repository.PluginRepository;
import app.helper.resource.ResourceUtils;
import app.talmero.service.TalmeRoHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.ui.fonts.adapter.PluginFontsAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(name = "FontsListActivity", path = "/plugin/fonts")
public class FontsListActivity extends ReaderBaseActivity implements PluginComponent,
        PluginListCallback {
    /**
     * 插件列表数据源
     */
    public ArrayList<PluginInfo> fontList;

    /**
     * 当前正在使用的字体id（用于退出时判断选择字体是否改变）
     */
    public String usedFontId;

    /**
     * 适配器
     */
    public PluginFontsAdapter adapter;

    /**
     * 插件类型
     */
    public String pluginType;

    /**
     * usedFontId starts non-null, so the string comparison in finishWithResult cannot fail before
     * initData records the real id.
     */
    public FontsListActivity() {
        this.fontList = new ArrayList<>();
        usedFontId = "";
    }

    /**
     * Needs adapter, so it must run after initView. A null bundle skips the stored list and only
     * starts the load below. If no plugins of this type are stored, the series number is cleared
     * and the list holds just the system font.
     */
    public final void loadFontsFromArguments(Bundle bundle) {
        if (bundle != null) {
            pluginType = bundle.getString("plugin_type");
            List<PluginInfo> pluginList = PluginRepository.getInstance()
                    .getPluginsByType(pluginType);
            if (pluginList == null || pluginList.size() == 0) {
                PluginConfig.setSeriesNumber("");
            }
            refreshFontList(pluginList);
            //刷新列表
            adapter.setData(fontList);
        }
        //加载插件，注册回调
        PluginListHandler handler = new PluginListHandler();
        // Passing this activity as the callback leads to onPluginsLoaded, which rebuilds the list
        // a second time.
        handler.startLoading(this);
    }

    /**
     * 返回
     */
    public final void finishWithResult() {
        // usedFontId is the id saved at start-up; if it still matches the current one the caller
        // gets RESULT_CANCELED, otherwise RESULT_OK signals that another font was chosen.
        if (usedFontId.equals(CommonConfig.getFontUsedId())) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    public void initData() {
        loadFontsFromArguments(getIntent().getExtras());
        //保存初始字体id
        usedFontId = CommonConfig.getFontUsedId();
    }

    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.font_style_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Keeps views for up to 50 off-screen rows cached, so scrolling back to them does not
        // rebind them.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PluginFontsAdapter(this);
        recyclerView.setAdapter(adapter);
        //给点击返回按钮添加监听
        getReaderActionBar().setOnOptionsItemSelectedListener(item -> {
            // The up button takes the same exit path as the back key, so the result code is set
            // either way.
            if (item.getItemId() == android.R.id.home) {
                finishWithResult();
                return true;
            }
            return false;
        });
    }

    /**
     * Rebuilds fontList in place: the system font first, then only the plugins isAllowedFont
     * accepts, in input order. For example, three plugins with one rejected give three rows. Null
     * or empty input leaves just the system font.
     */
    public final void refreshFontList(List<PluginInfo> pluginInfos) {
        fontList.clear();
        fontList.add(0, SystemFontConfig.createSystemFontItem());
        if (pluginInfos != null && pluginInfos.size() > 0) {
            for (int i = 0; i < pluginInfos.size(); i++) {
                PluginInfo pluginInfo = pluginInfos.get(i);
                if (SystemFontConfig.isAllowedFont(pluginInfo)) {
                    fontList.add(pluginInfo);
                }
            }
        }
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plug_in_font_style);
        // On this build flavor, swipe-back is enabled only when TalmeRoHelper.isEngineAvailable
        // returns true.
        if (FlavorUtils.isHuaWei()) {
            setSwipeBackEnable(TalmeRoHelper.isEngineAvailable(this));
        }
        getReaderActionBar().setTitle(ResourceUtils.getString2(R.string.plugin_font));
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.resumeDownloads();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so finishWithResult sets the result code before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getReaderActionBar().onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPluginStatusLoaded(List<PluginDownloadState> statuses) {
    }

    @Override
    public void onPluginsLoaded(List<PluginInfo> plugins) {
        // Reads the list from the repository by the pluginType saved in loadFontsFromArguments,
        // not from the callback argument.
        final List<PluginInfo> pluginInfos = PluginRepository.getInstance()
                .getPluginsByType(pluginType);
        // Posting keeps the list and adapter update on the main thread, whichever thread delivers
        // the callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            refreshFontList(pluginInfos);
            //刷新列表
            adapter.setData(fontList);
        });
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {

    }
}
