/*
 * Callbacks for a plugin list refresh: start and end markers, the loaded plugin records and their
 * download states.
 */
package reader.plugin.upgrade.callback;

import app.plugin.model.PluginDownloadState;
import app.plugin.model.PluginInfo;

import java.util.List;

public interface PluginListCallback {
    void onRefreshStart();
    void onRefreshEnd();
    void onPluginsLoaded(List<PluginInfo> plugins);
    void onPluginStatusLoaded(List<PluginDownloadState> states);
}
