/*
 * Declares the plugin-table queries and writes that PluginRepository calls, including a bulk
 * insert and a delete of every row.
 */
package plugin.db.dao;

import app.plugin.model.PluginInfo;

import java.util.List;

public interface PluginDao {
    
    List<PluginInfo> queryAllPlugins();

    List<PluginInfo> queryPluginsByType(String typeId);

    PluginInfo queryPluginByName(String pkgName);

    void insert(PluginInfo pluginInfo);

    void insertAll(List<PluginInfo> plugins);

    void deleteAll();
}
