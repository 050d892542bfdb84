package app.reader.module.plugin.skin;

import java.util.List;

import app.plugin.model.PluginInfo;
import plugin.repository.PluginRepository;

/**
 * Skin entry point of the skin tasks and operations. Switching runs through the plugin module's
 * SkinManager; the installed skin's plugin record comes from the plugin repository.
 */
public class SkinManager {

    public static String TAG = com.qq.reader.pluginmodule.skin.SkinManager.TAG;

    private static volatile SkinManager instance;

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    /** Applies the skin with this id; false when it could not be applied. */
    public boolean switchSkin(String skinId) {
        return com.qq.reader.pluginmodule.skin.SkinManager.getInstance().doSkin(skinId);
    }

    /** The installed plugin record of the skin (its id is the record's user id), or null when there is none. */
    public PluginInfo getSkinInfo(String skinId) {
        if (skinId == null) {
            return null;
        }
        List<PluginInfo> plugins = PluginRepository.getInstance().getPlugins();
        if (plugins != null) {
            for (PluginInfo info : plugins) {
                if (skinId.equals(info.getUserId())) {
                    return info;
                }
            }
        }
        return null;
    }
}
