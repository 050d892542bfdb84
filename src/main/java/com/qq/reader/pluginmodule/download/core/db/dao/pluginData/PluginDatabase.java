/*
 * Declares the Room database that holds plugin records and exposes its plugin DAO through one
 * abstract accessor.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginData;

import androidx.room.RoomDatabase;

import plugin.db.dao.PluginDao;

public abstract class PluginDatabase extends RoomDatabase {
    public abstract PluginDao pluginDao();
}
