/*
 * Callback that every mark method and setStatusAndNotify calls after changing the position.
 */
package app.plugin.manager;

import app.plugin.model.PluginInfo;

public interface PluginStatusListener {
     void onPluginChanged(PluginInfo pluginInfo);

}
