/*
 * Declares the Room data-access methods for skin_table rows held as SkinPluginData: whole-entity
 * insert, delete and update in single and list forms, three single-column updates keyed by
 * plugin_id, a full-table delete, and two reads.
 */
package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;

import java.util.List;

@Dao
public interface SkinDao {

    @Insert
    void insertSkin(SkinPluginData entity);

    @Insert
    void insertSkins(List<SkinPluginData> entity);

    @Delete
    void deleteSkin(SkinPluginData entity);

    @Delete
    void deleteSkins(List<SkinPluginData> entity);

    @Update
    void updateSkin(SkinPluginData entity);

    @Update
    void updateSkins(List<SkinPluginData> entity);

    /**
     * Matches on plugin_id, not on the _id key that the entity delete and update use, so every row
     * with that plugin id changes.
     */
    @Query("UPDATE skin_table SET plugin_enable = :enable WHERE plugin_id = :id")
    void updateSkinEnable(String id, String enable);

    @Query("UPDATE skin_table SET plugin_download_status = :status WHERE plugin_id = :id")
    void updateSkinStatus(String id, long status);

    @Query("UPDATE skin_table SET plugin_latest_version = :latestVersion WHERE plugin_id = :id")
    void updateSkinLatestVersion(String id, String latestVersion);

    @Query("DELETE FROM skin_table")
    void deleteAll();

    @Query("SELECT * FROM skin_table")
    List<SkinPluginData> getAllPlugin();

    @Query("SELECT * FROM skin_table WHERE plugin_id = :id")
    SkinPluginData getPluginById(String id);

}
