package com.qq.reader.pluginmodule.skin.core;

import android.content.Context;

import com.qq.reader.pluginmodule.download.PluginDownloadManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.core.listener.IPluginCallBack;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinListener;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Downloads and installs one skin. A foreground download reports errors to its ISkinListener; a
 * silent update tells its IPluginCallBack when the skin has been installed.
 */
public class SkinDownloadManager extends PluginDownloadManager {
    private static final String TAG = "SkinDownloadManager";

    private ISkinListener mSkinListener;
    private IPluginCallBack mSilentUpdateListener;

    public SkinDownloadManager(Context context, SkinPluginData data) {
        super(context, data);
    }

    public void setSkinDownloadListener(ISkinListener listener) {
        mSkinListener = listener;
    }

    public void setSkinSilentUpdateListener(IPluginCallBack listener) {
        mSilentUpdateListener = listener;
    }

    @Override
    protected void handlePluginInfo(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code");
            if (code != 0) {
                Log.i(TAG, "handlePluginInfo code = " + code);
                mPluginHandler.onDownloadFailed();
                if (mSkinListener != null) {
                    mSkinListener.onSkinError(json.optString("msg"));
                }
                return;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        super.handlePluginInfo(response);
    }

    @Override
    protected void installFinish() {
        super.installFinish();
        if (mSilentUpdateListener != null) {
            mSilentUpdateListener.refurbish(getPluginData().getId(), false);
        }
    }
}
