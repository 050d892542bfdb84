/*
 * Tracks a plugin that has no files, storing its installed state as a PluginConfig flag keyed by
 * user id. Install and uninstall flip the flag and set position 6 or 0.
 */
package app.plugin.handler2;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import plugin.config.PluginConfig;
import plugin.repository.PluginRepository;

public class InternalPluginHandler extends BasePluginHandler {

    public InternalPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
    }

    @Override
    public boolean isInstalled() {
        return isFileExisting();
    }

    @Override
    public boolean uninstall() {
        PluginConfig.setInternalPluginFlag(pluginInfo.getUserId(), false);
        markNotInstalled();
        return true;
    }

    @Override
    public boolean installPlugin2() {
        PluginConfig.setInternalPluginFlag(pluginInfo.getUserId(), true);
        markRemoved();
        return true;
    }

    @Override
    public boolean isFileExisting() {
        // Reading can also write: when the flag is false but the repository's record for this user
        // id has position 6, the flag is set to true and kept.
        boolean isExist = PluginConfig.getInternalPluginFlag(pluginInfo.getUserId());
        if (!isExist) {
            PluginInfo plugin = PluginRepository.getInstance().getPlugin(pluginInfo.getUserId());
            if (plugin != null && plugin.getPosition() == 6) {
                PluginConfig.setInternalPluginFlag(pluginInfo.getUserId(), true);
                isExist = true;
            }
        }
        return isExist;
    }


    @Override
    public String getFilePath() {
        // Null paths make the base filePath null and let renameTempFile return true.
        return null;
    }

    @Override
    public String getTempFilePath() {
        return null;
    }

    @Override
    public void deletePluginFile() {}


}
