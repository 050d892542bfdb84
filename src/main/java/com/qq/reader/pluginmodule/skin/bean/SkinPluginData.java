package com.qq.reader.pluginmodule.skin.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.qq.reader.pluginmodule.download.model.PluginData;

/**
 * A skin plugin row of skin_table: the plugin columns plus the skin colors, up to three hex
 * colors separated by ';'.
 */
@Entity(tableName = "skin_table")
public class SkinPluginData extends PluginData {

    @ColumnInfo(name = "plugin_skin_color")
    public String skinColor = "";

    public SkinPluginData() {
        super();
    }

    public SkinPluginData(String id, String tId, String name, String version, String info, String size,
                          String iUrl, String iUrl2, String free, String price, String enable, String latestVersion,
                          String allVersion, int upgradeType, String pluginNo, int hasUpdate) {
        super(id, tId, name, version, info, size, iUrl, iUrl2, free, price, enable, latestVersion, allVersion,
                upgradeType, pluginNo, hasUpdate);
    }

    public String getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }
}
