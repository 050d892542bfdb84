/*
 * Room database type whose only member exposes the skin DAO.
 */
package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.RoomDatabase;


public abstract class SkinDatabase extends RoomDatabase{
    public abstract SkinDao skinDao();
}
