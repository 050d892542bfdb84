package com.qq.reader.pluginmodule.skin.core.db.dao;

import androidx.room.RoomOpenHelper;

import app.base.common.plugin.skin.db.room.dao.SkinDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 14 of skin_table. The CREATE statement, the expected columns in e() and both
 * identity hashes must change together.
 */
public final class SkinDatabase_Impl extends SkinDatabase  {
  public volatile SkinDao skinDao;

  @Override
  public SkinDao skinDao() {
    // Double-checked lazy creation. Because skinDao is volatile, the unlocked read sees a fully
    // built instance, and the lock ensures only one SkinDao_Impl is made per database.
    if (skinDao != null) {
      return skinDao;
    } else {
      synchronized(this) {
        if(skinDao == null) {
          skinDao = new SkinDao_Impl(this);
        }
        return skinDao;
      }
    }
  }

  @Override
  public a.u.b_2 c() {
    return new a.u.b_2(this, "skin_table");
  }

  @Override
  public a.w.a.b_2 a(a.u.a_2 arg0) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(arg0, new RoomOpenHelper.a_2(14) {
      @Override
      public void a(a.w.a.a_2 _db) {
        // Creates the table and stores the identity hash under id 42. That hash string must equal
        // the first hash passed to RoomOpenHelper below.
        _db.c("CREATE TABLE IF NOT EXISTS `skin_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `plugin_id` TEXT NOT NULL, `plugin_type_id` TEXT NOT NULL, `plugin_name` TEXT NOT NULL, `plugin_version` TEXT NOT NULL, `plugin_info` TEXT, `plugin_str_size` TEXT, `icon_url` TEXT, `image_url` TEXT, `plugin_free` TEXT, `plugin_price` TEXT, `plugin_enable` TEXT, `plugin_max_size` INTEGER NOT NULL, `plugin_download_status` INTEGER NOT NULL, `plugin_can_download` INTEGER NOT NULL, `plugin_latest_version` TEXT, `plugin_all_version` TEXT, `pSerialnumber` TEXT, `upgrade_type` INTEGER NOT NULL, `has_update` INTEGER NOT NULL, `plugin_skin_color` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"14925c8b0826b773a71b1a8511cf2694\")");
      }

      @Override
      public void b(a.w.a.a_2 _db) {
        // Drops only skin_table. room_master_table is left in place.
        _db.c("DROP TABLE IF EXISTS `skin_table`");
      }

      @Override
      public void c(a.w.a.a_2 _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a.w.a.a_2 _db) {
        SkinDatabase_Impl.this.a_5 = _db;
        SkinDatabase_Impl.this.a(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(a.w.a.a_2 _db) {
        // The capacity of 21 matches the 21 columns. The boolean in each entry mirrors NOT NULL in
        // the CREATE statement, and only _id carries 1, as the primary key.
        final HashMap<String, a.u.g.a_2.a_3> _columnsSkinTable = new HashMap<String, a.u.g.a_2.a_3>(21);
        _columnsSkinTable.put("_id", new a.u.g.a_2.a_3("_id", "INTEGER", false, 1));
        _columnsSkinTable.put("plugin_id", new a.u.g.a_2.a_3("plugin_id", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_type_id", new a.u.g.a_2.a_3("plugin_type_id", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_name", new a.u.g.a_2.a_3("plugin_name", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_version", new a.u.g.a_2.a_3("plugin_version", "TEXT", true, 0));
        _columnsSkinTable.put("plugin_info", new a.u.g.a_2.a_3("plugin_info", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_str_size", new a.u.g.a_2.a_3("plugin_str_size", "TEXT", false, 0));
        _columnsSkinTable.put("icon_url", new a.u.g.a_2.a_3("icon_url", "TEXT", false, 0));
        _columnsSkinTable.put("image_url", new a.u.g.a_2.a_3("image_url", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_free", new a.u.g.a_2.a_3("plugin_free", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_price", new a.u.g.a_2.a_3("plugin_price", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_enable", new a.u.g.a_2.a_3("plugin_enable", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_max_size", new a.u.g.a_2.a_3("plugin_max_size", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_download_status", new a.u.g.a_2.a_3("plugin_download_status", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_can_download", new a.u.g.a_2.a_3("plugin_can_download", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_latest_version", new a.u.g.a_2.a_3("plugin_latest_version", "TEXT", false, 0));
        _columnsSkinTable.put("plugin_all_version", new a.u.g.a_2.a_3("plugin_all_version", "TEXT", false, 0));
        _columnsSkinTable.put("pSerialnumber", new a.u.g.a_2.a_3("pSerialnumber", "TEXT", false, 0));
        _columnsSkinTable.put("upgrade_type", new a.u.g.a_2.a_3("upgrade_type", "INTEGER", true, 0));
        _columnsSkinTable.put("has_update", new a.u.g.a_2.a_3("has_update", "INTEGER", true, 0));
        _columnsSkinTable.put("plugin_skin_color", new a.u.g.a_2.a_3("plugin_skin_color", "TEXT", false, 0));
        final HashSet<a.u.g.a_2.b_2> _foreignKeysSkinTable = new HashSet<a.u.g.a_2.b_2>(0);
        final HashSet<a.u.g.a_2.d_2> _indicesSkinTable = new HashSet<a.u.g.a_2.d_2>(0);
        final a.u.g.a_2 _infoSkinTable = new a.u.g.a_2("skin_table", _columnsSkinTable, _foreignKeysSkinTable, _indicesSkinTable);
        final a.u.g.a_2 _existingSkinTable = a.u.g.a_2.a(_db, "skin_table");
        // Throws when the table found in the database differs from the expected description, for
        // example after a column changes without a matching schema update.
        if (! _infoSkinTable.equals(_existingSkinTable)) {
          throw new IllegalStateException("Migration didn't properly handle skin_table(com.qq.reader.pluginmodule.skin.bean.SkinPluginData).\n"
                  + " Expected:\n" + _infoSkinTable + "\n"
                  + " Found:\n" + _existingSkinTable);
        }
      }
    }, "14925c8b0826b773a71b1a8511cf2694", "f7f482c6fa88bde41069833094ef2124");
    final a.w.a.b_2.b_3.a_2 _sqliteConfigBuilder = a.w.a.b_2.b_3.a(arg0.b);
    _sqliteConfigBuilder.a(arg0.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.w.a.b_2.b_3 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.w.a.b_2 _helper = arg0.a.a(_sqliteConfig);
    return _helper;
  }
}
