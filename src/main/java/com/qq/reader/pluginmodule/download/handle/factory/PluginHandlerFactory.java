/*
 * Maps a PluginData's type id to a concrete handler and wires it to PluginRepository, or to
 * SkinRepository for skins, as its database updater. Font plugins (type "2") get a new handler on
 * every call, skin plugins ("2017") are cached per plugin id, and every other type is cached per
 * type id, so plugins sharing a type share the handler built for the first. Unknown types yield
 * null, which is cached too. The Class-based overload builds a handler by reflection instead.
 */
package com.qq.reader.pluginmodule.download.handle.factory;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.ExternalApkPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.FontPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.InternalPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.PDFPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.SkinPluginHandler;
import com.qq.reader.pluginmodule.download.handle.impl.TTSPluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.skin.core.db.SkinRepository;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * @description 插件Handle工厂
 */

public class PluginHandlerFactory extends AbsPluginHandlerFactory {

    public final static String TAG = "PluginHandlerFactory";

    /**
     * Keyed by type id for every cached type except skin type "2017". Font
     * type "2" is never cached.
     */
    private HashMap<String, BasePluginHandler> mPluginHandlerMap = new HashMap<>();

    /**
     * Skin type "2017" handlers, keyed by plugin id.
     */
    private HashMap<String, BasePluginHandler> mSkinHandlerMap = new HashMap<>();

    @Override
    public <T extends BasePluginHandler> T createPluginHandler(Class<T> clazz) {
        BasePluginHandler handler = null;
        try {
            // Needs an accessible no-argument constructor; any reflective failure is printed and
            // turned into null.
            handler = (BasePluginHandler) Class.forName(clazz.getName()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return (T) handler;
    }

    public BasePluginHandler createPluginHandler(Context context, PluginData pluginData) {
        // Null input returns null and nothing is cached.
        if (pluginData == null || context == null) {
            return null;
        }
        Log.i(TAG, "pluginTypeData typeId = " + pluginData.getTypeId());

        BasePluginHandler pluginHandler = null;

        // Font is matched before the caches and the switch, which has no "2" case, so font
        // handlers are built only here.
        if (TextUtils.equals(pluginData.getTypeId(), "2")) {
            //如果是字体类型的插件
            Log.i(TAG, "font Handler");
            PluginRepository sPluginRepository = PluginRepository.getInstance();
            pluginHandler = new FontPluginHandler(pluginData, sPluginRepository);
        } else if (TextUtils.equals(pluginData.getTypeId(), "2017")) {
            Log.i(TAG, "skin handler");
            // A hit returns the stored handler as is; it still carries the PluginData it was
            // created with.
            if (mSkinHandlerMap.containsKey(pluginData.getId())) {
                return mSkinHandlerMap.get(pluginData.getId());
            }
            pluginHandler = createHandlerByTypeId(context, pluginData);
            // Keyed by getId, not getIdWithAccount, so different accounts share one skin handler
            // per plugin id in this factory.
            mSkinHandlerMap.put(pluginData.getId(), pluginHandler);
        } else {
            Log.i(TAG, "othor handler");
            // Example: two TTS plugins of type "7"; the second call returns the handler built with
            // the first plugin's data.
            if (mPluginHandlerMap.containsKey(pluginData.getTypeId())) {
                return mPluginHandlerMap.get(pluginData.getTypeId());
            }
            pluginHandler = createHandlerByTypeId(context, pluginData);
            // A null result for an unknown type is stored, so later calls with that type return
            // null without retrying.
            mPluginHandlerMap.put(pluginData.getTypeId(), pluginHandler);
        }

        return pluginHandler;
    }

    private BasePluginHandler createHandlerByTypeId(Context context, PluginData pluginData) {
        BasePluginHandler pluginHandler = null;
        // A switch on a String throws NullPointerException if the type id is null.
        switch (pluginData.getTypeId()) {
            case "5":
                Log.i(TAG, "InternalPluginHandler");
                PluginRepository sInternalRepository = PluginRepository.getInstance();
                pluginHandler = new InternalPluginHandler(pluginData, sInternalRepository);
                break;
            case "7":
                Log.i(TAG, "TTSPluginHandler");
                PluginRepository pluginRepository = PluginRepository.getInstance();
                pluginHandler = new TTSPluginHandler(pluginData, pluginRepository);
                break;
            case "1":
                Log.i(TAG, "PDFPluginHandler");
                PluginRepository sRepository = PluginRepository.getInstance();
                pluginHandler = new PDFPluginHandler(pluginData, sRepository);
                break;
            // Types "6" and "8" both get the external APK handler.
            case "6":
            case "8":
                Log.i(TAG, "ApkPluginHandler");
                PluginRepository sApkRepository = PluginRepository.getInstance();
                pluginHandler = new ExternalApkPluginHandler(pluginData, sApkRepository);
                break;
            case "2017":
                Log.i(TAG, "SkinPluginHandler");
                SkinRepository skinRepository = SkinRepository.getInstance();
                pluginHandler = new SkinPluginHandler(pluginData, skinRepository);
                break;
            // Any other type id leaves the handler null.
            default:
                break;
        }

        return pluginHandler;
    }
}
