package com.qq.reader.pluginmodule.skin.ui;

import android.os.Bundle;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.core.listener.IRequestSkinsListener;
import com.qq.reader.pluginmodule.skin.define.SkinConstant;
import com.qq.reader.pluginmodule.skin.ui.adapter.SkinListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin list: the skins kept on the device (the default skin first) at once, then the server's list, three to a
 * row with the skin in use checked; a skin opens its detail page (route /profile/nativeSkinDetail, bundle key id).
 */
public class SkinListActivity extends ReaderBaseActivity implements IRequestSkinsListener {
    private static final int NUM_COLUMN = 3;
    private SkinListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skin_list_layout);
        getReaderActionBar().setTitle(getString(R.string.plugin_skin_title));
        GridView grid = findViewById(R.id.skin_grid);
        mAdapter = new SkinListAdapter(this, NUM_COLUMN);
        grid.setNumColumns(NUM_COLUMN);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            SkinPluginData skin = (SkinPluginData) mAdapter.getItem(position);
            if (skin != null) {
                ARouter.getInstance().build("/profile/nativeSkinDetail")
                        .withString(SkinConstant.BUNDLE_KEY_ID, skin.getId()).navigation(this);
            }
        });
        mAdapter.setSkinDataList(SkinManager.getInstance().obtainSkinListFromLocal());
        SkinManager.getInstance().requestSkinListFromNet(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the skin in use or bought may have changed on the detail page
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSkinSuccess(List<SkinPluginData> data) {
        List<SkinPluginData> skins = new ArrayList<>(data);
        runOnUiThread(() -> mAdapter.setSkinDataList(skins));
    }

    @Override
    public void onRequestSkinError(String what) {
    }
}
