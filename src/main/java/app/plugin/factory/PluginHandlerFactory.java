/*
 * Picks and builds the BasePluginHandler for a PluginInfo. The plugin id chooses the handler
 * class, and the PluginRepository or SkinManager singleton is passed in as that handler's status
 * listener. getHandler decides whether to reuse a cached handler and hands construction to
 * createHandlerForType; id "2" skips both and builds a fresh handler on every call. Cached
 * handlers stay in handlerCache for the factory's lifetime, keyed by plugin id, or by user id for
 * "2017".
 */
package app.plugin.factory;

import android.text.TextUtils;

import app.plugin.handler.BasePluginHandler;
import app.plugin.handler2.ExternalApkPluginHandler;
import app.plugin.handler2.FontPluginHandler;
import app.plugin.handler2.InternalPluginHandler;
import app.plugin.handler2.PdfPluginHandler;
import app.plugin.handler2.SkinPluginHandler;
import app.plugin.handler2.TtsPluginHandler;
import app.plugin.model.PluginInfo;
import com.qq.reader.pluginmodule.skin.SkinManager;
import plugin.repository.PluginRepository;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class PluginHandlerFactory extends BasePluginHandlerFactory {
    /**
     * Keyed by plugin id, or by user id for id "2017". Entries are never removed here, and a null
     * from createHandlerForType is stored like any other value.
     */
    public HashMap<String, BasePluginHandler> handlerCache;

    public PluginHandlerFactory() {
        handlerCache = new HashMap<>();
    }

    /**
     * 按插件类型返回handler，字体以外的handler会被缓存
     */
    public BasePluginHandler getHandler(PluginInfo pluginTypeData) {
        BasePluginHandler handler = null;
        if (pluginTypeData == null) {
            return handler;
        }
        Log.i("PluginHandlerFactory", "pluginTypeData typeId = " + pluginTypeData.getPluginId());
        // Id "2" gets a new FontPluginHandler on every call. Its constructor runs syncLocalData,
        // so each call notifies the repository again.
        if (TextUtils.equals(pluginTypeData.getPluginId(), "2")) {
            Log.i("PluginHandlerFactory", "font Handler");
            PluginRepository fontRepository = PluginRepository.getInstance();
            handler = new FontPluginHandler(pluginTypeData, fontRepository);
        } else if (TextUtils.equals(pluginTypeData.getPluginId(), "2017")) {
            Log.i("PluginHandlerFactory", "skin handler");
            // Id "2017" is cached per user id, so two PluginInfo objects with that plugin id but
            // different user ids get separate skin handlers.
            if (handlerCache.containsKey(pluginTypeData.getUserId())) {
                handler = handlerCache.get(pluginTypeData.getUserId());
            } else {
                handler = createHandlerForType(pluginTypeData);
                handlerCache.put(pluginTypeData.getUserId(), handler);
            }
        } else {
            Log.i("PluginHandlerFactory", "othor handler");
            // Any other id is cached per plugin id. The first call builds through
            // createHandlerForType, and later calls return that same object without updating its
            // PluginInfo.
            if (handlerCache.containsKey(pluginTypeData.getPluginId())) {
                handler = handlerCache.get(pluginTypeData.getPluginId());
            } else {
                handler = createHandlerForType(pluginTypeData);
                handlerCache.put(pluginTypeData.getPluginId(), handler);
            }
        }
        return handler;
    }

    /**
     * Maps a plugin id to a handler. Ids "6" and "8" share ExternalApkPluginHandler, and an
     * unmatched id such as "3" returns null. The id must not be null, because switching on a null
     * String throws NullPointerException.
     */
    public final BasePluginHandler createHandlerForType(PluginInfo pluginTypeData) {
        BasePluginHandler handler = null;
        switch (pluginTypeData.getPluginId()) {
            case "1":
                Log.i("PluginHandlerFactory", "PDFPluginHandler");
                PluginRepository pdfRepository = PluginRepository.getInstance();
                // The repository goes in the PluginStatusListener slot, so it receives every
                // onPluginChanged call this handler makes.
                handler = new PdfPluginHandler(pluginTypeData, pdfRepository);
                break;
            case "6":
            case "8":
                Log.i("PluginHandlerFactory", "ApkPluginHandler");
                PluginRepository apkRepository = PluginRepository.getInstance();
                handler = new ExternalApkPluginHandler(pluginTypeData, apkRepository);
                break;
            case "7":
                Log.i("PluginHandlerFactory", "TTSPluginHandler");
                PluginRepository ttsRepository = PluginRepository.getInstance();
                handler = new TtsPluginHandler(pluginTypeData, ttsRepository);
                break;
            case "2017":
                Log.i("PluginHandlerFactory", "SkinPluginHandler");
                SkinManager skinManager = SkinManager.getInstance();
                handler = new SkinPluginHandler(pluginTypeData, skinManager);
                break;
            case "5":
                Log.i("PluginHandlerFactory", "InternalPluginHandler");
                PluginRepository internalRepository = PluginRepository.getInstance();
                handler = new InternalPluginHandler(pluginTypeData, internalRepository);
                break;
            default:
                break;
        }
        return handler;
    }
}
