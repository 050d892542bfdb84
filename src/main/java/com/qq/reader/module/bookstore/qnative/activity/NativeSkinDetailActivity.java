/*
 * Shows one skin's picture, name, description and price, and drives its single button through
 * buying, downloading and switching to the skin. onCreate looks the skin up in SkinManager's local
 * list. When the skin is missing, it asks for the list from the network, and onRequestSkinSuccess
 * looks again on the UI thread. refreshButton and onButton test the same conditions in the same
 * order, so the label names what a tap will do. Most buy, switch, download and install callbacks
 * end in toast, which shows a message and recomputes the button; progress callbacks are ignored.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.PluginHandleCallback;
import com.qq.reader.pluginmodule.download.handle.PluginHandlerManager;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.skin.core.listener.IBuySkinListener;
import com.qq.reader.pluginmodule.skin.core.listener.IRequestSkinsListener;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinListener;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinSwitchListener;
import com.qq.reader.pluginmodule.skin.define.SkinConstant;
import com.qq.reader.core.view.ReaderToast;

import org.json.JSONObject;

import java.util.List;

/**
 * One skin (route /profile/nativeSkinDetail, bundle key id): its picture, name, description and price, and one
 * button: "Buy" while the reader may not use it (the server's enable flag), "Download" while it is not on the device,
 * "Use" to switch the app to it, "In use" for the skin in use. The default skin (id 2017) is always on the device.
 */
@Route(path = "/profile/nativeSkinDetail")
public class NativeSkinDetailActivity extends ReaderBaseActivity
        implements IRequestSkinsListener, IBuySkinListener, ISkinListener, ISkinSwitchListener, PluginHandleCallback {
    /** Also taken from the query of a router link (routerqqreader://app/profile/nativeSkinDetail?id=). */
    @Autowired(name = SkinConstant.BUNDLE_KEY_ID)
    public String mSkinId;
    /**
     * Null until the skin's data is found; showSkin, refreshButton and the isDefault, isFree and
     * handler helpers read it without a null check, so they only run after it is set.
     */
    private SkinPluginData mSkin;
    private Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_skin_detail_layout);
        getReaderActionBar().setTitle(getString(R.string.plugin_skin_title));
        mButton = findViewById(R.id.skin_detail_button);
        mButton.setOnClickListener(v -> onButton());
        mSkinId = getIntent().getStringExtra(SkinConstant.BUNDLE_KEY_ID);
        // Null here means the local list has no entry for this id; the branch below fetches the
        // list and onRequestSkinSuccess retries the same lookup.
        mSkin = SkinManager.getInstance().getSkinDataById(mSkinId);
        if (mSkin != null) {
            showSkin();
        } else {
            SkinManager.getInstance().requestSkinListFromNet(this);
        }
    }

    /**
     * Fills the text and image views from mSkin and finishes with refreshButton, so the first
     * label already reflects the current, enabled and installed state.
     */
    private void showSkin() {
        ((TextView) findViewById(R.id.skin_detail_name)).setText(mSkin.getName());
        ((TextView) findViewById(R.id.skin_detail_desc)).setText(mSkin.getInfo());
        ((TextView) findViewById(R.id.skin_detail_price)).setText(isDefault() || isFree()
                ? getString(R.string.plugin_price_free) : mSkin.getPrice());
        ImageView img = findViewById(R.id.skin_detail_img);
        // The default skin draws a bundled drawable; other skins load their image URL, with the
        // plugin background as both placeholder and error image.
        if (isDefault()) {
            img.setImageResource(R.drawable.skin_default_img);
        } else {
            ImageUtils.displayImage(this, mSkin.getImageUrl(), img, new RequestOptions()
                    .placeholder(R.drawable.plugin_skin_default_bg).error(R.drawable.plugin_skin_default_bg));
        }
        refreshButton();
    }

    private boolean isDefault() {
        return SkinConstant.PLUGIN_ID_SKIN_OF_SYS.equals(mSkin.getId());
    }

    private boolean isFree() {
        return com.qq.reader.pluginmodule.download.handle.impl.SkinPluginHandler.SKIN_FREE.equals(mSkin.getFree());
    }

    private BasePluginHandler handler() {
        return PluginHandlerManager.getInstance().getPluginHandler(this, mSkin);
    }

    private void refreshButton() {
        // Re-enabled first because the "in use" branch and a started download both disable the
        // button; without this, a skin that stops being current or finishes downloading would keep
        // a dead button.
        mButton.setEnabled(true);
        // The order decides the label: the current skin wins over everything, then a skin the
        // reader may not use yet (buy), then a non-default skin not installed (download), else
        // switch.
        if (mSkin.getId().equals(SkinConfig.getCurSkinId(this))) {
            mButton.setText(R.string.plugin_skin_execute_used);
            mButton.setEnabled(false);
        } else if (!mSkin.isEnable()) {
            mButton.setText(getString(R.string.plugin_skin_buy, mSkin.getPrice()));
        } else if (!isDefault() && !handler().isInstalled()) {
            mButton.setText(R.string.plugin_skin_execute_download);
        } else {
            mButton.setText(R.string.plugin_skin_execute_switch);
        }
    }

    private void onButton() {
        if (mSkin == null) {
            // the skin's data is still on its way
            return;
        }
        if (!mSkin.isEnable()) {
            SkinManager.getInstance().buySkinById(mSkin.getId(), this);
        } else if (!isDefault() && !handler().isInstalled()) {
            // Disabled while downloading so a second tap cannot start another download; any finish
            // or failure callback goes through toast, whose refreshButton re-enables it.
            mButton.setEnabled(false);
            mButton.setText(R.string.plugin_skin_execute_downloading);
            SkinManager.getInstance().doDownload(mSkin, this, this);
        } else {
            SkinManager.getInstance().doUseTheSkin(mSkin, this, this);
        }
    }

    private void toast(String msg) {
        // Posts to the UI thread so the callbacks can call it from any thread; refreshButton then
        // rereads the state, e.g. after onInstallFinish an installed skin's "Download" becomes
        // "Use".
        runOnUiThread(() -> {
            ReaderToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            refreshButton();
        });
    }

    @Override
    public void onRequestSkinSuccess(List<SkinPluginData> data) {
        runOnUiThread(() -> {
            // Looks the skin up by mSkinId again instead of scanning data, since the manager holds
            // the refreshed list; if the id is still absent the page stays empty.
            mSkin = SkinManager.getInstance().getSkinDataById(mSkinId);
            if (mSkin != null) {
                showSkin();
            }
        });
    }

    @Override
    public void onRequestSkinError(String what) {
    }

    @Override
    public void onSkinBuySuccess(String skinId) {
        // Marks both the local copy and the manager's list as enabled so they agree; the refresh
        // in toast then moves the label from "Buy" to "Download" or "Use".
        mSkin.setEnable("1");
        SkinManager.getInstance().updateSkinEnableById(skinId, "1");
        toast(getString(R.string.plugin_bought));
    }

    @Override
    public void onSkinBuyError(int what, Object msg) {
        // Prefers the server's own "msg" field when the error object is JSON and that field is
        // non-empty; anything else shows the generic network error.
        toast(msg instanceof JSONObject && !TextUtils.isEmpty(((JSONObject) msg).optString("msg"))
                ? ((JSONObject) msg).optString("msg") : getString(R.string.plugin_net_error));
    }

    @Override
    public void onSkinSwitchSuccess(String skinId) {
        toast(getString(R.string.plugin_skin_execute_used));
    }

    @Override
    public void onSkinSwitchFailed(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void onSkinNeedLogin() {
    }

    @Override
    public void onSkinNeedBuy(String skinId) {
    }

    @Override
    public void onSkinNeedVip(Bundle result) {
    }

    @Override
    public void onSkinError(String msg) {
        toast(msg);
    }

    @Override
    public void onInstallFinish() {
        toast(getString(R.string.plugin_download_finish));
    }

    @Override
    public void onInstallFailed() {
        toast(getString(R.string.plugin_dowunload_failed));
    }

    @Override
    public void onDownloadFailed() {
        toast(getString(R.string.plugin_dowunload_failed));
    }

    @Override
    public void onConnectionError(String message) {
        toast(getString(R.string.plugin_net_error));
    }

    @Override
    public void onError(String message) {
        toast(message);
    }

    /**
     * Progress callbacks are ignored: the button keeps its "downloading" label until a finish or
     * failure callback refreshes it.
     */
    @Override
    public void onWaitDownload() {
    }

    @Override
    public void onStartDownload() {
    }

    @Override
    public void onDownloading(float progress) {
    }

    @Override
    public void onPauseDownload(float progress) {
    }

    @Override
    public void onFinishDownload() {
    }

    @Override
    public void onInstalling() {
    }

    @Override
    public void onConnecting() {
    }
}
