/*
 * Supplies the server address for the current network type (apn). It uses a static in-memory map
 * that is filled lazily from the local SQLite table iplist. getServerIp keeps the address in use
 * while it has fewer than two failures and its apn still matches, or while it is a domain
 * placeholder. Otherwise it takes the first entry cached for the apn, creating a placeholder when
 * none exists. usingIpFailed and usingIpSuccess adjust the counter and drop an entry at the limit.
 * writeIpList replaces rows by apn and empties the cache, so the next lookup reloads from disk.
 */
package com.qq.reader.bookhandle.common.conn.ipstrategy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.http.HttpNetUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获得线上tgw IP 的封装类。从本地数据库读取. 对于域名不处理
 *
 */
public final class OnlineTgwIpProvider {

    private static final int DATABASE_VERSION_1 = 1;

    private static final int DATABASE_VERSION = DATABASE_VERSION_1;

    /**
     * After its second recorded failure an entry is dropped from the cache and no longer reused.
     */
    public static final int ONLINE_IP_FAILED_TIME = 2;

    public static final String TABLE_NAME = "iplist";

    public static final String ID = "_id";

    public static final String IP_APN_NAME = "apn";

    public static final String IP_APN_LOCATION = "location";

    public static final String IP_ADDRESS = "ipaddress";

    /**
     * A stored address equal to this value marks a domain placeholder rather than a literal
     * address.
     */
    public static final String DOMAIN = "";

    public static Map<String, List<Integer>> online_ip_failedTimes = new HashMap<String, List<Integer>>();

    private static IpListDbHelper dbHelper;

    private static OnlineTgwIpProvider instance = null;

    /**
     * Keyed by apn. Each list built by fillCache holds two entries: index 0 is the empty-address
     * placeholder and index 1 is the stored address.
     */
    private static Map<String, List<OnlineTgwIp>> ip_map_cache = new HashMap<String, List<OnlineTgwIp>>();

    // 当前最新使用的ip（应该是可用的）
    private OnlineTgwIp mUsingTgwIp = null;


    private OnlineTgwIpProvider() {
        // dbHelper is static but assigned here, so every database method depends on getInstance
        // having created the singleton.
        dbHelper = new IpListDbHelper(BookConstant.DB_IP_LIST, null, DATABASE_VERSION);
    }

    public synchronized static OnlineTgwIpProvider getInstance() {

        if (instance == null) {
            instance = new OnlineTgwIpProvider();
        }

        return instance;
    }

    /**
     * 获得本地版 tgw IP列表。
     * 当本地存储的当前IP可继续使用时，优先使用它；
     * 否则， 从本地获取一条新的IP。在磁盘中的数据，在此提供过程中，不怎么实时更新
     *
     * @param context
     * @return
     */
    public synchronized OnlineTgwIp  getServerIp(Context context) {

        // 本地获取新的ip
        String network_type = HttpNetUtil.getApn(context);

        // A change of network type, or two failures, forces a fresh pick from the cache below.
        if (isUsingIpAvailable(network_type)) {
            return mUsingTgwIp;
        }

        // 获取新的网络类型，对应的新ip为。
        OnlineTgwIp ip = null;

        // 填充内存 map
        if (ip_map_cache.size() == 0) {
            fillCache();
        }

        int ipCount = 0;
        List<OnlineTgwIp> iplist = (List<OnlineTgwIp>) ip_map_cache.get(network_type);
        // An apn with no cached list gets a single placeholder entry. Since that entry has
        // isDomain set, it survives later network changes until it fails twice.
        if (iplist == null || iplist.size() == 0) {

            // 当前新的网络类型，可能还未存储。
            // 备注：本地网络类型变化频繁，将当前使用的域名当成一个ip保存。
            ip = new OnlineTgwIp(network_type, "", "");
            iplist = new ArrayList<OnlineTgwIp>();
            iplist.add(ip);
            ip_map_cache.put(network_type, iplist);
        } else {
            // 其中的第一条记录，为可顶替的域名。
            ip = (OnlineTgwIp) iplist.get(ipCount);
        }
        // Example trace: with a row for apn "wifi", the list is [placeholder, stored]. The
        // placeholder is returned first. After it fails twice it is removed, so the next call
        // returns the stored address, which is now at index 0.
        mUsingTgwIp = ip;

        return mUsingTgwIp;
    }

    /**
     * 判断当前存储的上一个可使用的ip是否可继续使用
     * @param network_type 新的网络类型
     * @return
     */
    private boolean isUsingIpAvailable(String network_type) {
        // A null current entry, or one at the failure limit, always forces a new pick.
        if (mUsingTgwIp == null || mUsingTgwIp.getFailedTimes() >= ONLINE_IP_FAILED_TIME) {
            return false;
        }

        boolean isused = true;

        // Placeholder entries stay in use even when the apn differs.
        if ((mUsingTgwIp.isDomain())) {
            // 域名，不用判断网络变化
            return isused;
        }

        String ip_net = mUsingTgwIp.getApn();

        if (!(ip_net != null && ip_net.equals(network_type))) {
            // 网络类型已经发生了变化，
            isused = false;
        }

        return isused;
    }

    /**
     * 存储本地IP集合
     */
    public synchronized void writeIpList(List<OnlineTgwIp> iplist) {
        SQLiteDatabase dbObj = null;

        try {
            // The cache is cleared first, so rows written below become visible through the
            // fillCache reload rather than through stale lists.
            ip_map_cache.clear();

            dbObj = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();

            // One ContentValues object is reused; each pass overwrites all three columns before
            // the replace.
            for (OnlineTgwIp ip : iplist) {
                String _apn = ip.getApn();
                String _apn_location = ip.getLocation();
                String _ip_address = ip.getIpAddress();

                values.put(IP_APN_NAME, _apn);
                values.put(IP_APN_LOCATION, _apn_location);
                values.put(IP_ADDRESS, _ip_address);

                // 表中的apn字段具有唯一索引，插入新数据时，自动替换老数据。
                dbObj.replace(TABLE_NAME, null, values);

            }
        } catch (Exception e) {
            Log.printErrStackTrace(
                    "OnlineTgwIpProvider", e, null, null);
            Log.e("writeIpList", "getAll with exception : "
                    + e.getMessage());
        } finally {
            if (dbObj != null) {
                // The helper is closed only when a database was actually opened.
                dbHelper.close();
            }
        }
    }

    /**
     * 填充 Ip内存状态
     */
    private void fillCache() {

        online_ip_failedTimes.clear();

        SQLiteDatabase dbObj = null;
        Cursor cu = null;

        try {
            dbObj = dbHelper.getWritableDatabase();

            cu = dbObj.query(TABLE_NAME, new String[] {
                            IP_APN_NAME, IP_APN_LOCATION, IP_ADDRESS }, null, null, null, null,
                    null);

            if (cu.moveToFirst()) {
                do {

                    String _apn = cu.getString(0);
                    String _apn_location = cu.getString(1);
                    String _ip_address = cu.getString(2);

                    // Rows with a null or whitespace-only address are skipped.
                    if (_ip_address == null || _ip_address.trim().length() <= 0) {
                        continue;
                    }

                    // Rows that reach this check have a non-blank address. They are kept only when
                    // checkIP accepts it.
                    if (!(checkIP(_ip_address) || DOMAIN.equals(_ip_address))) {
                        continue;
                    }

                    OnlineTgwIp ip = new OnlineTgwIp(_apn, _apn_location, _ip_address);

                    // 填充“默认IP”。
                    OnlineTgwIp ip_domain = new OnlineTgwIp(_apn, "", "");

                    List<OnlineTgwIp> iplist = new ArrayList<OnlineTgwIp>();
                    iplist.add(ip_domain);
                    iplist.add(ip);

                    // Writing into the map by apn replaces any earlier list for that apn. The
                    // unique index on apn already keeps one row per apn.
                    ip_map_cache.put(_apn, iplist);

                } while (cu.moveToNext());
            }

        } catch (Exception e) {
            Log.printErrStackTrace(
                    "OnlineTgwIpProvider", e, null, null);
            Log.e("PlugInDB", "getPluginAsType with exception : "
                    + e.getMessage());
        } finally {

            if (dbObj != null) {
                if (cu != null) {
                    cu.close();
                }
                dbHelper.close();
            }
        }
    }

    /**
     * 验证ip 是否合法
     *
     * @param ip_address
     * @return
     */
    private boolean checkIP(String ip_address) {

        Pattern pattern = Pattern.compile("^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$");

        Matcher matcher = pattern.matcher(ip_address);

        return matcher.matches();
    }


    public synchronized void usingIpSuccess(OnlineTgwIp  iporg) {

        try {
            if (iporg != null) {
                // A success resets the counter, so an entry needs two fresh failures before it is
                // dropped.
                iporg.setFailedTimes(0);
            }
        } catch (Throwable e) {
            Log.printErrStackTrace("OnlineTgwIpProvider", e, null,
                    null);
            Log.e("OnlineIpProvider", "usingIpSuccess error : " + e.toString());
        }
    }

    /**
     * 使用失败的IP出现多次后，将在网络切换前不再使用
     *
     * @param iporg
     */
    public synchronized void usingIpFailed(OnlineTgwIp iporg) {
        if (iporg == null)
            return;

        try {

            int failTimes = iporg.getFailedTimes();
            // The counter is capped at the limit and never grows past 2.
            if (failTimes < ONLINE_IP_FAILED_TIME) {

                failTimes += 1;
                iporg.setFailedTimes(failTimes);
            }

            // Example trace: a count of 0 becomes 1 and the entry stays. A count of 1 becomes 2
            // and the entry is removed from its apn list.
            if (failTimes >= ONLINE_IP_FAILED_TIME) {
                // 从内存缓存中移除该ip
                String network = iporg.getApn();
                List<OnlineTgwIp> iplist = ip_map_cache.get(network);

                if (iplist == null) {
                    return;
                }

                // The lookup matches by identity, since OnlineTgwIp does not override equals, so
                // only the cached instance itself can be removed.
                int position = iplist.indexOf(iporg);
                if (position < 0) {
                    return;
                }

                iplist.remove(iporg);

            }

        } catch (Throwable e) {
            Log.printErrStackTrace("OnlineTgwIpProvider", e, null, null);
            Log.e("OnlineIpProvider", "setusingIpFailed error : " + e.toString());
        }
    }

    /**
     * clear ip db
     *
     * @return
     */
    private static boolean clearIpDatebase() {

        SQLiteDatabase dbObj = null;

        boolean ret = false;

        try {
            dbObj = dbHelper.getWritableDatabase();
            dbHelper.clearTable(dbObj);

            ret = true;
        } catch (Exception e) {
            Log.printErrStackTrace(
                    "OnlineTgwIpProvider", e, null, null);
            Log.e("PlugInDB", "clearPluginDatebase exception : "
                    + e.getMessage());
            ret = false;
        } finally {
            if (dbObj != null) {
                dbHelper.close();
            }
        }

        return ret;
    }

    // ----数据库

    // 本地IP数据表 class
    private class IpListDbHelper extends SDSQLiteOpenHelper {

        public IpListDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        public void clearTable(SQLiteDatabase db) {
            try {
                db.execSQL("delete from " + TABLE_NAME);
            } catch (Exception e) {
                Log.printErrStackTrace("SDDatabaseHelper", e, null,
                        null);
                Log.e("OnlineIP", "clearTable : " + e.getMessage());
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The table and its index are created when the helper first creates the database.
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * 创建数据表 iplist
     *
     * @param db
     */
    private void createTable(SQLiteDatabase db) {

        // The apn and address columns are required; the location column may be null.
        db.execSQL("create table if not exists "
                + TABLE_NAME
                + " ("
                + ID
                + " integer primary key autoincrement,"
                + IP_APN_NAME
                + " text not null,"
                + IP_APN_LOCATION
                + " text,"
                + IP_ADDRESS + " text not null" + ");");

        // The unique index on apn makes replace in writeIpList overwrite the existing row for the
        // same network type instead of adding a duplicate.
        db.execSQL("create unique index if not exists idx on " + TABLE_NAME
                + " (" + IP_APN_NAME + ");");
    }
}
