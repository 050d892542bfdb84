/*
 * Moves PluginItem objects in and out of the SQLite table skin_table through a RoomDatabase. The
 * constructor creates the statement objects once: an insertion adapter and an update adapter that
 * each copy 21 entity fields into numbered placeholders, plus shared statements for the enable
 * change and the full delete. Each write method calls __db.b() before its try, calls __db.j() only
 * when the write returns normally, and calls __db.d() in finally, so b() is always followed by d()
 * even when the write throws. getAll runs a plain SELECT and rebuilds one PluginItem per row,
 * reading every column by name.
 */
package skin.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import skin.model.PluginItem;

import java.util.ArrayList;
import java.util.List;

public final class SkinDaoImpl implements SkinDao {
    /**
     * Shared statement for the whole-table delete; deleteAll gets its statement object from here
     * and passes the same object back in finally.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statement for the enable change; updateEnable fills its two placeholders on each
     * call, enable first and plugin id second.
     */
    public final SharedSQLiteStatement updateEnableStatement;
    /**
     * Database that every adapter and statement here is built against; the write methods bracket
     * their work with its b(), j() and d() calls, and getAll runs its query through a().
     */
    public final RoomDatabase __db;
    /**
     * Used only by insertAll; its d() and a() overrides below give the INSERT text and the
     * field-to-position bindings.
     */
    public final EntityInsertionAdapter<PluginItem> __insertionAdapterOfPluginItem;
    /**
     * Used only by update; it writes all 21 columns of the row whose _id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<PluginItem> __updateAdapterOfPluginItem;
    /**
     * Every adapter and statement is created here, once per DAO, against the one database passed
     * in; the three objects created without a field are not reachable after the constructor
     * returns.
     */
    public SkinDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPluginItem = new EntityInsertionAdapter<PluginItem>(database) {
            @Override
            public String d() {
                // Lists 21 columns, _id included, in the order that a() below binds them; OR ABORT
                // makes SQLite stop the statement with an error on a constraint violation instead
                // of replacing or skipping the row.
                return "INSERT OR ABORT INTO `skin_table`(`_id`,`plugin_id`,`plugin_type_id`,`plugin_name`,`plugin_version`,`plugin_info`,`plugin_str_size`,`icon_url`,`image_url`,`plugin_free`,`plugin_price`,`plugin_enable`,`plugin_max_size`,`plugin_download_status`,`plugin_can_download`,`plugin_latest_version`,`plugin_all_version`,`pSerialnumber`,`upgrade_type`,`has_update`,`plugin_skin_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement statement, PluginItem entity) {
                if (entity.id == null) {
                    statement.b(1);
                } else {
                    statement.a(1, entity.id);
                }
                if (entity.pluginId == null) {
                    statement.b(2);
                } else {
                    statement.a(2, entity.pluginId);
                }
                if (entity.pluginTypeId == null) {
                    statement.b(3);
                } else {
                    statement.a(3, entity.pluginTypeId);
                }
                if (entity.pluginName == null) {
                    statement.b(4);
                } else {
                    statement.a(4, entity.pluginName);
                }
                if (entity.pluginVersion == null) {
                    statement.b(5);
                } else {
                    statement.a(5, entity.pluginVersion);
                }
                if (entity.pluginInfo == null) {
                    statement.b(6);
                } else {
                    statement.a(6, entity.pluginInfo);
                }
                if (entity.pluginStrSize == null) {
                    statement.b(7);
                } else {
                    statement.a(7, entity.pluginStrSize);
                }
                if (entity.iconUrl == null) {
                    statement.b(8);
                } else {
                    statement.a(8, entity.iconUrl);
                }
                if (entity.imageUrl == null) {
                    statement.b(9);
                } else {
                    statement.a(9, entity.imageUrl);
                }
                if (entity.pluginFree == null) {
                    statement.b(10);
                } else {
                    statement.a(10, entity.pluginFree);
                }
                if (entity.pluginPrice == null) {
                    statement.b(11);
                } else {
                    statement.a(11, entity.pluginPrice);
                }
                if (entity.pluginEnable == null) {
                    statement.b(12);
                } else {
                    statement.a(12, entity.pluginEnable);
                }
                // Positions 13 to 15 have no null branch, so these fields always supply a value;
                // getAll reads the same three columns back with getLong.
                statement.a(13, entity.pluginMaxSize);
                statement.a(14, entity.pluginDownloadStatus);
                statement.a(15, entity.pluginCanDownload);
                if (entity.pluginLatestVersion == null) {
                    statement.b(16);
                } else {
                    statement.a(16, entity.pluginLatestVersion);
                }
                if (entity.pluginAllVersion == null) {
                    statement.b(17);
                } else {
                    statement.a(17, entity.pluginAllVersion);
                }
                if (entity.serialNumber == null) {
                    statement.b(18);
                } else {
                    statement.a(18, entity.serialNumber);
                }
                // Positions 19 and 20 likewise have no null branch and are read back with getInt
                // in getAll.
                statement.a(19, entity.upgradeType);
                statement.a(20, entity.hasUpdate);
                // The skin color goes through its getter here and its setter in getAll, unlike the
                // fields that are read and written directly.
                if (entity.getPluginSkinColor() == null) {
                    statement.b(21);
                } else {
                    statement.a(21, entity.getPluginSkinColor());
                }
            }
        };
        // Created but not kept: this DAO exposes no delete by entity.
        new EntityDeletionOrUpdateAdapter<PluginItem>(database) {
            @Override
            public String d() {
                return "DELETE FROM `skin_table` WHERE `_id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement statement, PluginItem entity) {
                if (entity.id == null) {
                    statement.b(1);
                } else {
                    statement.a(1, entity.id);
                }
            }
        };
        this.__updateAdapterOfPluginItem = new EntityDeletionOrUpdateAdapter<PluginItem>(database) {
            @Override
            public String d() {
                // Has 22 placeholders: 21 for the SET list, in the same column order as the
                // INSERT, and a 22nd for the WHERE clause; OR ABORT again turns a constraint
                // violation into an error.
                return "UPDATE OR ABORT `skin_table` SET `_id` = ?,`plugin_id` = ?,`plugin_type_id` = ?,`plugin_name` = ?,`plugin_version` = ?,`plugin_info` = ?,`plugin_str_size` = ?,`icon_url` = ?,`image_url` = ?,`plugin_free` = ?,`plugin_price` = ?,`plugin_enable` = ?,`plugin_max_size` = ?,`plugin_download_status` = ?,`plugin_can_download` = ?,`plugin_latest_version` = ?,`plugin_all_version` = ?,`pSerialnumber` = ?,`upgrade_type` = ?,`has_update` = ?,`plugin_skin_color` = ? WHERE `_id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement statement, PluginItem entity) {
                if (entity.id == null) {
                    statement.b(1);
                } else {
                    statement.a(1, entity.id);
                }
                if (entity.pluginId == null) {
                    statement.b(2);
                } else {
                    statement.a(2, entity.pluginId);
                }
                if (entity.pluginTypeId == null) {
                    statement.b(3);
                } else {
                    statement.a(3, entity.pluginTypeId);
                }
                if (entity.pluginName == null) {
                    statement.b(4);
                } else {
                    statement.a(4, entity.pluginName);
                }
                if (entity.pluginVersion == null) {
                    statement.b(5);
                } else {
                    statement.a(5, entity.pluginVersion);
                }
                if (entity.pluginInfo == null) {
                    statement.b(6);
                } else {
                    statement.a(6, entity.pluginInfo);
                }
                if (entity.pluginStrSize == null) {
                    statement.b(7);
                } else {
                    statement.a(7, entity.pluginStrSize);
                }
                if (entity.iconUrl == null) {
                    statement.b(8);
                } else {
                    statement.a(8, entity.iconUrl);
                }
                if (entity.imageUrl == null) {
                    statement.b(9);
                } else {
                    statement.a(9, entity.imageUrl);
                }
                if (entity.pluginFree == null) {
                    statement.b(10);
                } else {
                    statement.a(10, entity.pluginFree);
                }
                if (entity.pluginPrice == null) {
                    statement.b(11);
                } else {
                    statement.a(11, entity.pluginPrice);
                }
                if (entity.pluginEnable == null) {
                    statement.b(12);
                } else {
                    statement.a(12, entity.pluginEnable);
                }
                statement.a(13, entity.pluginMaxSize);
                statement.a(14, entity.pluginDownloadStatus);
                statement.a(15, entity.pluginCanDownload);
                if (entity.pluginLatestVersion == null) {
                    statement.b(16);
                } else {
                    statement.a(16, entity.pluginLatestVersion);
                }
                if (entity.pluginAllVersion == null) {
                    statement.b(17);
                } else {
                    statement.a(17, entity.pluginAllVersion);
                }
                if (entity.serialNumber == null) {
                    statement.b(18);
                } else {
                    statement.a(18, entity.serialNumber);
                }
                statement.a(19, entity.upgradeType);
                statement.a(20, entity.hasUpdate);
                if (entity.getPluginSkinColor() == null) {
                    statement.b(21);
                } else {
                    statement.a(21, entity.getPluginSkinColor());
                }
                // Position 22 fills the WHERE slot with the same id as position 1, so the row is
                // found by its stored _id and that _id is written back unchanged; the other 20
                // columns take the entity's values.
                if (entity.id == null) {
                    statement.b(22);
                } else {
                    statement.a(22, entity.id);
                }
            }
        };
        this.updateEnableStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // Rows are matched by plugin_id rather than _id, so every row sharing that plugin
                // id gets the new plugin_enable value.
                return "UPDATE skin_table SET plugin_enable = ? WHERE plugin_id = ?";
            }
        };
        // Created but not kept: no download-status or latest-version update is exposed.
        new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "UPDATE skin_table SET plugin_download_status = ? WHERE plugin_id = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "UPDATE skin_table SET plugin_latest_version = ? WHERE plugin_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // No WHERE clause, so every row in skin_table is removed.
                return "DELETE FROM skin_table";
            }
        };
    }

    @Override
    public void insertAll(List<PluginItem> items) {
        this.__db.b();
        try {
            // The whole list goes to the insertion adapter in one call, so all items sit inside a
            // single b()/d() bracket rather than one bracket each.
            this.__insertionAdapterOfPluginItem.a(items);
            // Reached only if the adapter call returns normally; an exception from any item, such
            // as an OR ABORT conflict, skips straight to finally.
            this.__db.j();
        } finally {
            // Runs on both the normal and the exception path, so the b() above is always matched
            // by a d().
            this.__db.d();
        }

    }

    @Override
    public List<PluginItem> getAll() {
        // The query has no bound arguments, hence the 0, and no ORDER BY, so row order is whatever
        // SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.b("SELECT * FROM skin_table", 0);
        Cursor cursor = this.__db.a(query);
        try {
            // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if the table lacks any of the 21 columns, and the
            // finally block still runs.
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int pluginIdIndex = cursor.getColumnIndexOrThrow("plugin_id");
            int pluginTypeIdIndex = cursor.getColumnIndexOrThrow("plugin_type_id");
            int pluginNameIndex = cursor.getColumnIndexOrThrow("plugin_name");
            int pluginVersionIndex = cursor.getColumnIndexOrThrow("plugin_version");
            int pluginInfoIndex = cursor.getColumnIndexOrThrow("plugin_info");
            int pluginStrSizeIndex = cursor.getColumnIndexOrThrow("plugin_str_size");
            int iconUrlIndex = cursor.getColumnIndexOrThrow("icon_url");
            int imageUrlIndex = cursor.getColumnIndexOrThrow("image_url");
            int pluginFreeIndex = cursor.getColumnIndexOrThrow("plugin_free");
            int pluginPriceIndex = cursor.getColumnIndexOrThrow("plugin_price");
            int pluginEnableIndex = cursor.getColumnIndexOrThrow("plugin_enable");
            int pluginMaxSizeIndex = cursor.getColumnIndexOrThrow("plugin_max_size");
            int pluginDownloadStatusIndex = cursor.getColumnIndexOrThrow("plugin_download_status");
            int pluginCanDownloadIndex = cursor.getColumnIndexOrThrow("plugin_can_download");
            int pluginLatestVersionIndex = cursor.getColumnIndexOrThrow("plugin_latest_version");
            int pluginAllVersionIndex = cursor.getColumnIndexOrThrow("plugin_all_version");
            int serialNumberIndex = cursor.getColumnIndexOrThrow("pSerialnumber");
            int upgradeTypeIndex = cursor.getColumnIndexOrThrow("upgrade_type");
            int hasUpdateIndex = cursor.getColumnIndexOrThrow("has_update");
            int pluginSkinColorIndex = cursor.getColumnIndexOrThrow("plugin_skin_color");
            // Sized from the row count up front; an empty table gives an empty list, not null.
            List<PluginItem> items = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                PluginItem item = new PluginItem();
                Integer id;
                // Only _id gets an isNull check, so a null _id becomes a null id instead of a
                // number; every other column is copied straight from the cursor getter.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }

                item.id = id;
                item.pluginId = cursor.getString(pluginIdIndex);
                item.pluginTypeId = cursor.getString(pluginTypeIdIndex);
                item.pluginName = cursor.getString(pluginNameIndex);
                item.pluginVersion = cursor.getString(pluginVersionIndex);
                item.pluginInfo = cursor.getString(pluginInfoIndex);
                item.pluginStrSize = cursor.getString(pluginStrSizeIndex);
                item.iconUrl = cursor.getString(iconUrlIndex);
                item.imageUrl = cursor.getString(imageUrlIndex);
                item.pluginFree = cursor.getString(pluginFreeIndex);
                item.pluginPrice = cursor.getString(pluginPriceIndex);
                item.pluginEnable = cursor.getString(pluginEnableIndex);
                item.pluginMaxSize = cursor.getLong(pluginMaxSizeIndex);
                item.pluginDownloadStatus = cursor.getLong(pluginDownloadStatusIndex);
                item.pluginCanDownload = cursor.getLong(pluginCanDownloadIndex);
                item.pluginLatestVersion = cursor.getString(pluginLatestVersionIndex);
                item.pluginAllVersion = cursor.getString(pluginAllVersionIndex);
                item.serialNumber = cursor.getString(serialNumberIndex);
                item.upgradeType = cursor.getInt(upgradeTypeIndex);
                item.hasUpdate = cursor.getInt(hasUpdateIndex);
                item.setPluginSkinColor(cursor.getString(pluginSkinColorIndex));
                items.add(item);
            }

            return items;
        } finally {
            // cursor.close() and query.b() run on every path, including when a missing column
            // throws before the loop.
            cursor.close();
            query.b();
        }

    }

    @Override
    public void update(PluginItem item) {
        this.__db.b();
        try {
            this.__updateAdapterOfPluginItem.a(item);
            this.__db.j();
        } finally {
            this.__db.d();
        }

    }

    @Override
    public void updateEnable(String pluginID, String enable) {
        SupportSQLiteStatement statement = this.updateEnableStatement.a();
        this.__db.b();
        try {
            // Binding order follows the SQL, not the parameter list: enable fills position 1 in
            // SET and pluginID fills position 2 in WHERE; swapping them would write the plugin id
            // into plugin_enable.
            if (enable == null) {
                statement.b(1);
            } else {
                statement.a(1, enable);
            }

            if (pluginID == null) {
                statement.b(2);
            } else {
                statement.a(2, pluginID);
            }

            statement.v();
            this.__db.j();
        } finally {
            this.__db.d();
            this.updateEnableStatement.a(statement);
        }

    }

    @Override
    public void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllStatement.a();
        this.__db.b();
        try {
            statement.v();
            this.__db.j();
        } finally {
            this.__db.d();
            this.deleteAllStatement.a(statement);
        }

    }
}
