/*
 * Declares the Room database for plugin type records, with one abstract accessor for its DAO.
 */
package com.qq.reader.pluginmodule.download.core.db.dao.pluginType;

import androidx.room.RoomDatabase;

import app.plugin.typedb.PluginTypeDao;

public abstract class PluginTypeDatabase extends RoomDatabase {
    public abstract PluginTypeDao pluginTypeDao();
}
