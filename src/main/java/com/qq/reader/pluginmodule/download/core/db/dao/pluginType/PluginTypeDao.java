/*
 * Declares the Room operations for plugin-type rows: single and batch insert, delete and update, a
 * full clear, and lookups.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginType;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.qq.reader.pluginmodule.download.model.PluginTypeData;

import java.util.List;

@Dao
public interface PluginTypeDao {

    @Insert
    void insertPluginTypeData(PluginTypeData data);

    /**
     * A batch runs in one transaction, so any failed row undoes the whole batch.
     */
    @Insert
    void insertPluginTypeDatas(List<PluginTypeData> datas);

    @Delete
    void deletePluginTypeData(PluginTypeData data);

    @Delete
    void deletePluginTypeDatas(List<PluginTypeData> datas);

    @Update
    void updatePluginTypeData(PluginTypeData data);

    @Update
    void updatePluginTypeDatas(List<PluginTypeData> datas);

    @Query("DELETE FROM plugin_type_table_name")
    void deleteAll();

    @Query("SELECT * FROM plugin_type_table_name")
    List<PluginTypeData> getAllPluginType();

    /**
     * Only the first matching row is returned; null when none match.
     */
    @Query("SELECT * FROM plugin_type_table_name WHERE plugin_type_id = :pluginType")
    PluginTypeData getPluginByType(String pluginType);
}
