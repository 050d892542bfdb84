/*
 * Declares the Room queries for plugin rows, with lookups by type id and by plugin id and a
 * full-table delete.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginData;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.List;

@Dao
public interface PluginDao {

    /**
     * Room's default conflict strategy aborts, so inserting a row whose key already exists throws.
     */
    @Insert
    void insertPlugin(PluginData pluginData);

    @Insert
    void insertPlugins(List<PluginData> plugins);

    @Update
    void updatePlugin(PluginData pluginData);

    @Update
    void updatePlugins(List<PluginData> plugins);

    @Delete
    void deletePlugin(PluginData pluginData);

    @Delete
    void deletePlugins(List<PluginData> datas);

    @Query("SELECT * FROM plugin_table_name")
    List<PluginData> getAllPlugin();

    @Query("SELECT * FROM plugin_table_name WHERE plugin_type_id = :pluginType")
    List<PluginData> getPluginByType(String pluginType);

    /**
     * Returns one row, or null when no plugin has this id.
     */
    @Query("SELECT * FROM plugin_table_name WHERE plugin_id = :id")
    PluginData getPluginById(String id);

    @Query("SELECT * FROM plugin_table_name WHERE plugin_type_id = ''")
    List<PluginData> getPluginType();

    /**
     * Clears every plugin row; PluginRepository.refreshAllPlugin runs this before re-inserting.
     */
    @Query("DELETE FROM plugin_table_name")
    void deleteAll();
}
