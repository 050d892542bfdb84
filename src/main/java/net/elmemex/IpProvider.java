/*
 * Caches proxy addresses per APN, read from a local SQLite table, and hands one out for the
 * current network. selectIp reuses currentIp while it is still valid. It reloads from the database
 * only when the cache is empty, and falls back to an empty-address entry for an unknown APN.
 * Callers report results through markIpSuccess and markIpFailed; a second failure evicts the
 * entry, so the next selection moves along the list. The maps and the database helper are static
 * and shared, while currentIp belongs to the singleton.
 */
package net.elmemex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.reader.book.config.OnlineConfig;

import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.http.HttpNetUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class IpProvider {
    // 单例
    public static IpProvider instance = null;
    // 缓存的ip列表，根据apn进行索引，数据库中读出来的数据
    public static Map<String, List<IpEntry>> ipsByApn = new HashMap<String, List<IpEntry>>();
    // 缓存的ip的portList，根据apn进行索引
    public static Map<String, List<Integer>> portsByApn = new HashMap<String, List<Integer>>();
    // 数据库操作
    public static IpDbHelper dbHelper;
    // 当前的IP
    public IpEntry currentIp = null;


    /**
     * Lazy singleton that is created on the first call, with access synchronized on the class.
     */
    public static synchronized IpProvider getInstance() {
        if (instance == null) {
            instance = new IpProvider();
        }
        return instance;
    }


    /**
     * 选取一个当前可用的代理IpEntry，只选取第一个。
     */
    public synchronized IpEntry selectIp(Context cx) {
        final String apn = HttpNetUtil.getApn(cx);

        if (isCurrentIpValid(apn)) {
            return currentIp;
        }
        // The reload only happens while the map holds no APN at all. A list emptied by evictions
        // is instead refilled below with an empty-address entry.
        if (ipsByApn.size() == 0) {
            loadIpList();
        }
        List<IpEntry> ipList = null;
        ipList = ipsByApn.get(apn);
        if (ipList == null || ipList.size() == 0) {
            IpEntry ip = new IpEntry(apn, "", "");
            ipList = new ArrayList<>();
            ipList.add(ip);
            ipsByApn.put(apn, ipList);
        }

        currentIp = ipList.get(0);
        return currentIp;
    }


    /**
     * 判断当前网络环境下当前的代理是否可用
     */
    public final boolean isCurrentIpValid(final String apn) {

        if (currentIp != null) {
            // An entry with two or more failures is never reused, even before it has been evicted.
            if (currentIp.getFailCount() >= 2) {
                return false;
            }

            // An empty-address entry stays valid on any APN; a real address is only valid on the
            // APN it was loaded for.
            if (currentIp.isEmptyIp()) {
                return true;
            } else {
                final String ipApn = currentIp.getApn();
                return ipApn != null && ipApn.equals(apn);
            }
        }

        return false;
    }

    /**
     * 标记当前可用代理成功
     */
    public synchronized void markIpSuccess(IpEntry usingIp) {
        try {
            if (usingIp != null) {
                usingIp.setFailCount(0);
            }
        } catch (Throwable t) {
            Log.printErrStackTrace("OnlineTgwIpProvider", t, null, null);
            Log.e("OnlineIpProvider", "usingIpSuccess error : " + t.toString());
        }
    }

    /**
     * 标记代理失败，失败次数达到2次即从缓存中删除
     */
    public synchronized void markIpFailed(IpEntry usingIp) {
        if (usingIp == null) {
            return;
        }

        try {
            int curFailCount = usingIp.getFailCount();
            // The counter is capped at 2, so repeated failures cannot push it higher.
            if (curFailCount < 2) {
                ++curFailCount;
                usingIp.setFailCount(curFailCount);
            }

            if (curFailCount >= 2) {
                // 删除
                String apn = usingIp.getApn();
                List<IpEntry> list = ipsByApn.get(apn);
                if (list == null) {
                    return;
                }

                // IpEntry does not override equals, so lookup and removal match this exact object
                // only.
                int index = list.indexOf(usingIp);

                if (index < 0) {
                    return;
                }
                list.remove(usingIp);

            }
        } catch (Throwable t) {
            Log.printErrStackTrace("OnlineTgwIpProvider", t, null, null);
            Log.e("OnlineIpProvider", "setusingIpFailed error : " + t.toString());
            return;
        }
    }

    /**
     * 加载IP列表
     */
    public final void loadIpList() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        portsByApn.clear();
        try {
            db = dbHelper.getWritableDatabase();

            // 扫描列表
            cursor = db.query("iplist", new String[]{"apn", "location", "ipaddress"},
                    null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    final String apn = cursor.getString(0);
                    final String location = cursor.getString(1);
                    final String ip = cursor.getString(2);

                    // Rows with blank addresses are skipped. The rest must be dotted IPv4
                    // addresses before they are cached.
                    if (ip == null || ip.trim().length() <= 0) {
                        continue;
                    }
                    if (!isIpv4(ip) && !"".equals(ip)) {
                        continue;
                    }

                    IpEntry entry = new IpEntry(apn, location, ip);
                    IpEntry empty = new IpEntry(apn, "", "");

                    // Each row replaces the whole list for its APN, and the unique index on apn
                    // keeps it to one row per APN.
                    List<IpEntry> list = new ArrayList<>();
                    list.add(empty);
                    list.add(entry);
                    ipsByApn.put(apn, list);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            Log.printErrStackTrace("OnlineTgwIpProvider", e, null, null);
            Log.e("PlugInDB", "getPluginAsType with exception : " + e.getMessage());
        } finally {
            // The cursor is only closed when the database was opened. The helper itself is closed
            // after every load.
            if (db != null) {
                if (cursor != null) {
                    cursor.close();
                }
                this.dbHelper.close();
            }
        }
    }

    public final boolean isIpv4(String sIp) {

        String patt = "^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";

        Pattern p = Pattern.compile(patt);
        return p.matcher(sIp).matches();

    }

    public IpProvider() {
        // Every construction reassigns the shared static helper, using the configured path and
        // schema version 1.
        dbHelper = new IpDbHelper(OnlineConfig.IP_LIST_PATH, null, 1);
    }

    public class IpDbHelper extends SDSQLiteOpenHelper {

        public IpDbHelper(String paramString, SQLiteDatabase.CursorFactory paramCursorFactory,
                int paramInt) {
            super(paramString, paramCursorFactory, paramInt);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * 建立本地IP列表缓存表
     *
     * @param db
     */
    public final void createTables(SQLiteDatabase db) {

        // 创造 IP 索引表
        db.execSQL("create table if not exists iplist (_id integer primary key autoincrement,apn text not null,location text,ipaddress text not null);");

        // The unique index allows at most one stored address per APN.
        db.execSQL("create unique index if not exists idx on iplist (apn);");

    }

}
