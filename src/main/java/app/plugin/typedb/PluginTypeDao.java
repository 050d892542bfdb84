/*
 * Data-access contract for stored PluginDownloadState records: batch insert, read all, clear all,
 * and single lookup by type id.
 */
package app.plugin.typedb;

import app.plugin.model.PluginDownloadState;

import java.util.List;

/**
 * description：操作数据库
 */
public interface PluginTypeDao {

    void insertAll(List<PluginDownloadState> pluginTypeStates);

    List<PluginDownloadState> queryAll();

    void deleteAll();

    PluginDownloadState queryByTypeId(String typeId);


}
