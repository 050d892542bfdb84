package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.RoomDatabase;

import skin.dao.SkinDao;

/**
 * SkinDatabase_Impl supplies the concrete skinDao() and the open helper.
 */
public abstract class SkinDatabase extends RoomDatabase{
    public abstract SkinDao skinDao();
}
