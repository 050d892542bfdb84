/*
 * Declares bulk insert, full read, single-item update, enable change by plugin id and full delete
 * for PluginItem records.
 */
package skin.dao;

import skin.model.PluginItem;

import java.util.List;

public interface SkinDao {
    void insertAll(List<PluginItem> items);

    List<PluginItem> getAll();

    void update(PluginItem item);

    void updateEnable(String pluginID, String enable);

    void deleteAll();
}
