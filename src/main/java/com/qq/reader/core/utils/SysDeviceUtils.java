/*
 * Collects static helpers that query the Android device and the running process: unit conversion
 * and size formatting, device identifiers, storage space, screen and navigation-bar metrics,
 * process-name checks and foreground state. Most helpers reach system services through the
 * application instance from BaseApplication, so that instance must exist before they run. Every
 * process check goes through getProcessName, which caches the first non-empty name in a static
 * field. Identifier lookups try several sources in order and keep the first non-empty one. Storage
 * checks multiply StatFs block size by block count and add the SPACE_LEFT margin, and getIMEI
 * consults the optional privacy callback before it touches telephony.
 */
package com.qq.reader.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class SysDeviceUtils {

    public static final String TAG = "SysDeviceUtils";

    /**
     * Lets the host report whether privacy consent has been given; getIMEI asks it before reading
     * the telephony device id.
     */
    public interface IAllowPrivacyCallbabck{
        boolean isAllowPrivacy();
    }

    /**
     * Null means no gate, and getIMEI then proceeds as if consent were given.
     */
    public static IAllowPrivacyCallbabck sAllowPrivacyCallback;

    public static void setAllowPrivacyCallback(IAllowPrivacyCallbabck callback){
        sAllowPrivacyCallback = callback;
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates toward zero; e.g.
     * 25dp at density 2.75 gives 68.75, returned as 68.
     */
    public static int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, BaseApplication.Companion.getINSTANCE().getResources().getDisplayMetrics());
    }

    /**
     * 格式化文件大小
     * 
     * @param size bytes
     * @return 格式化结果，有顺序的数字 + 单位 ，如：10,247KiB
     */
    public static String formatSize(long size) {
        // Integer division drops fractions, and sizes of 1 GiB or more still report in MiB; e.g.
        // 10,737,418,240 bytes becomes 10,485,760 KiB and then 10240, printed "10,240MiB". KiB
        // values stay below 1024, so they never get a comma.
        final long KiB = 1024;
        String unit = "";
        long lastSize = size;

        if (size >= KiB) {
            // kb level
            unit = "KiB";
            lastSize /= KiB;

            if (lastSize >= KiB) {
                // mb level
                unit = "MiB";
                lastSize /= KiB;
            }

        } else {
            // bytes level
            unit = "B";
            lastSize = size;
        }

        StringBuilder sb = new StringBuilder(Long.toString(lastSize));

        // Walks left from the right end in steps of three and inserts a separator at each step;
        // e.g. "10240" has length 5, so one comma goes in at index 2, giving "10,240".
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }

        sb.append(unit);
        return sb.toString();
    }

    /**
     * 依次通过Secure、System设置和Build.SERIAL获取设备标识
     */
    @SuppressLint("MissingPermission,HardwareIds")
    public static String getAndroidId() {
        // Each source has its own try, so a failure falls through to the next; the result is still
        // null or empty if all three yield nothing.
        String androidID = null;
        try{
            androidID = Settings.Secure.getString(BaseApplication.Companion.getINSTANCE().getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d(TAG, "provider getAndroidId = " + androidID);
        } catch (Exception e){
            //无操作
        }
        // Settings.System is read only when Settings.Secure gave null or an empty string.
        if(TextUtils.isEmpty(androidID)){
            try{
                androidID = Settings.System.getString(BaseApplication.Companion.getINSTANCE().getContentResolver(), Settings.System.ANDROID_ID);
                Log.d(TAG, "Settings getAndroidId = " + androidID);
            }catch (Exception e){
                //无操作
            }
        }
        if(TextUtils.isEmpty(androidID)){
            try{
                // Reads the static Build.SERIAL field reflectively; get(null) works because the
                // field is static.
                Field serialField = Build.class.getDeclaredField("SERIAL");
                serialField.setAccessible(true);
                androidID = (String) serialField.get(null);
                Log.d(TAG, "reflect getAndroidId = " + androidID);
            }catch (Exception e){
                //无操作
            }
        }
        return androidID;
    }


//-----------------------------------------------------------------------------------------------------------
// 系统环境是否满足应用所需最低条件 Begin
//-----------------------------------------------------------------------------------------------------------

    /**
     * 判断SD卡是否存在
     */
    public static boolean hasSDcard() {
        // Only the mounted read-write state counts; any other state, including a read-only mount,
        // returns false.
        if (android.os.Environment.MEDIA_MOUNTED
            .equals(android.os.Environment.getExternalStorageState())) // 可自由读写
            return true;
        return false;
    }

    public static String getSDcardPath() {
        try {
            // Null comes back only when the call throws or returns null.
            File sdDir = Environment.getExternalStorageDirectory();
            
            if (sdDir != null) {
                return sdDir.getPath();
            }
        }
        catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        
        return null;
    }

    /**
     * Lists storage volumes through reflective calls on StorageManager.getVolumeList and returns
     * the path of the first volume whose removability equals flag: true picks the first removable
     * volume, false the first built-in one. Returns null when no volume matches or a reflective
     * step fails.
     */
    public static String getSDcardPath(boolean flag)
    {
        StorageManager sm = (StorageManager)BaseApplication.Companion.getINSTANCE().getSystemService(Context.STORAGE_SERVICE);
        try
        {
            Class clz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = sm.getClass().getMethod("getVolumeList", new Class[0]);
            Method getPath = clz.getMethod("getPath", new Class[0]);
            Method isRemovable = clz.getMethod("isRemovable", new Class[0]);
            Object result = getVolumeList.invoke(sm, new Object[0]);
            // The returned array is read through java.lang.reflect.Array because its element type
            // is only known at runtime.
            int len = Array.getLength(result);
            for (int i = 0; i < len; i++)
            {
                Object storageVolumeElement = Array.get(result, i);
                String path = (String)getPath.invoke(storageVolumeElement, new Object[0]);
                boolean removable = ((Boolean)isRemovable.invoke(storageVolumeElement, new Object[0])).booleanValue();
                if (flag == removable)
                {
                    return path;
                }
            }
        }
        catch (ClassNotFoundException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        catch (InvocationTargetException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        catch (NoSuchMethodException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        catch (IllegalAccessException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return null;
    }
    
    /**
     * SD卡可用大小
     */
    public static long getAvailableSDCardSize() {
        // 得到状态
        if (hasSDcard()) {
            // Returns -1 both when external storage is not mounted and when StatFs fails. Free
            // space is measured at AppConstant.ROOT_PATH, not at the storage root.
            long availableBlocks = 0;
            long blockSize = 0;

            try {
                // 得到SD 卡路径
                StatFs stat = new StatFs(AppConstant.ROOT_PATH);
                blockSize = stat.getBlockSize();
                // 区块数
                availableBlocks = stat.getAvailableBlocks();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.e("MemoryStatus", e.getMessage());
                return -1;
            }

            // Both factors are long, so the product is 64-bit; e.g. 4096-byte blocks × 1,000,000
            // free blocks = 4,096,000,000 bytes, more than an int can hold.
            return blockSize * availableBlocks;

            
        } else { // 不存在
            return -1;
        }
    }
    
    /**
     * 判断SD卡空间是否满足最低条件(仅仅添加写操作时有用)
     */
    public static boolean hasEnoughSDCardSpace() {
        long blockSize;
        int availableBlocks;
        // Unlike getAvailableSDCardSize, the mount state is not checked first; any Throwable from
        // StatFs yields false.
        try {
            // 得到SD 卡路径, 取出所有空闲block数
            StatFs stat = new StatFs(AppConstant.ROOT_PATH);
            availableBlocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
            // blockSize is long, so the int block count is widened before the multiply; at least
            // SPACE_LEFT (2,097,152 bytes) must be free at ROOT_PATH.
            return (blockSize * availableBlocks >= SPACE_LEFT);
        } catch (Throwable e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        
        return false;
    }
    
    /**
     * 内存卡可用大小
     */
    public static long getAvailableInternalDiskSize() {
        // Measures the partition that holds the data directory. StatFs errors are not caught here
        // and reach callers such as isInternalDiskAvailable.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }
    
    /**
     * 手机内存大小
     */
    public static long getTotalInternalDiskSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // getBlockCount counts every block, free or used, so this is the partition's total size.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return blockSize * totalBlocks;
    }
    
    /**
     * Margin in bytes, 2 × 1024 × 1024 = 2,097,152, added to requested capacities by
     * isDiskAvailable; the int product fits before it widens to long.
     */
    public static final long SPACE_LEFT = 2 * 1024 * 1024;
    
    public static boolean isDiskAvailable(long capacity) {
        // The margin is added only here; the two checks below compare the value they are given.
        // E.g. asking for 10,000,000 bytes needs 12,097,152 free.
        capacity += SPACE_LEFT;
        // External storage is chosen whenever it is mounted, even if it is full while internal
        // storage has room.
        if (hasSDcard()) {
            return isSDcardAvailable(capacity);
        } else {
            return isInternalDiskAvailable(capacity);
        }
    }
    
    public static boolean isInternalDiskAvailable(long capacity) {
        // Equality counts as available: a capacity equal to the free byte count returns true.
        if (capacity > getAvailableInternalDiskSize()) {
            return false;
        }
        return true;
    }
    
    public static boolean isSDcardAvailable(long capacity) {
        // getAvailableSDCardSize returns -1 on failure or when unmounted, so any non-negative
        // capacity yields false in those cases.
        if (capacity > getAvailableSDCardSize()) {
            return false;
        }
        return true;
    }

    public static long getSpecificDiskAvaliable(String sdcardPath){
        // StatFs is built from the caller's path outside any try, so an invalid path throws
        // IllegalArgumentException to the caller.
        StatFs stat = new StatFs(sdcardPath);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }
    
    public static boolean isSpecificDiskAvailable(long capacity, String sdcardPath) {
        if (capacity > getSpecificDiskAvaliable(sdcardPath)) {
            return false;
        }
        return true;
    }

//-----------------------------------------------------------------------------------------------------------
// 系统环境是否满足应用所需最低条件 End
//-----------------------------------------------------------------------------------------------------------

    /**
     * 判断是不是Pad
     */
    public static final float MAX_PHONE_SIZE = 6.5f;
    /**
     * Divides the pixel diagonal by densityDpi to get inches and treats 6.5 inches or more as a
     * pad; e.g. 1600×2560 at 320 dpi gives sqrt(1600²+2560²) ≈ 3018.9 px, about 9.43 inches, so
     * true. The diagonal is the same in either orientation.
     */
    public static boolean isPad(Activity actaty) {
        DisplayMetrics dm = new DisplayMetrics();
        actaty.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // 屏幕对角线英寸数
        float screenNum = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2)) / densityDpi;
        return screenNum >= MAX_PHONE_SIZE;
    }


//-----------------------------------------------------------------------------------------------------------
// 判断当前进程名 Begin
//-----------------------------------------------------------------------------------------------------------

    public static final String[] BUSINESS_PROCESS_SUFFIX = {
        ":dl",           // 插件进程
        ":leakcanary",   // 内存泄漏进程
        ":reader.chm",   // chm
        ":reader.pdf",   // pdf
        ":reader.image", // 大图
        ":web"           // web
    };

    /**
     * Each part calls getProcessName, so after the first successful lookup every check reads the
     * cached name.
     */
    public static boolean isSubProcess() {
        return isDLProcess()
            || isChmProcess()
            || isImgProcess()
            || isH5Process()
            || isRepluginProcess();
    }

    /**
     * Tests the current process name against each entry of BUSINESS_PROCESS_SUFFIX and stops at
     * the first match; an unknown name returns false.
     */
    public static boolean isSubBusinessProcess() {
        for (String suffix : BUSINESS_PROCESS_SUFFIX) {
            if (isProcess(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPluginProcess(){
        return isDLProcess()
                || isChmProcess()
                || isRepluginProcess();
    }

    public static boolean isDLProcess(){
        return isProcess(":dl");
    }

    public static boolean isChmProcess(){
        return isProcess(":reader.chm");
    }

    public static boolean isRepluginProcess(){
        String processName = getProcessName();
        if(TextUtils.isEmpty(processName)){
            return false;
        }
        // Only the six suffixes :p0 through :p5 are accepted; any other index returns false.
        return processName.endsWith(":p0")
                || processName.endsWith(":p1")
                || processName.endsWith(":p2")
                || processName.endsWith(":p3")
                || processName.endsWith(":p4")
                || processName.endsWith(":p5");
    }

    public static boolean isImgProcess(){
        return isProcess(":pic");
    }

    public static boolean isH5Process(){
        return isProcess(":web");
    }

    public static boolean isQSProcess(){
        return isProcess(":QS");
    }
    /**
     * 判断当前进程名是否以指定后缀结尾
     * @return true:进程名以key结尾
     */
    public static boolean isProcess(String key){
        // A null or empty name means no match rather than an exception; the match is a
        // case-sensitive endsWith test.
        String processName = getProcessName();
        if(TextUtils.isEmpty(processName)){
            return false;
        }
        return processName.endsWith(key);
    }

    /**
     * Static cache shared by all callers; it is not synchronized, so concurrent first calls may
     * each run the lookups and write this field.
     */
    public static String sCurrentProcessName;
    public static String getProcessName() {
        // The first non-empty name is cached for the life of the process. When every source fails,
        // nothing is cached and all three lookups run again on the next call.
        if (!TextUtils.isEmpty(sCurrentProcessName)) {
            return sCurrentProcessName;
        }

        // Sources are tried in order: the public API 28 method, then reflection on ActivityThread,
        // then the running-process list. The first non-empty result wins.
        String processName = getCurrentProcessNameByApplication();
        if (TextUtils.isEmpty(processName)) {
            processName = getCurrentProcessNameByActivityThread();
        }

        if (TextUtils.isEmpty(processName)) {
            processName = getCurrentProcessNameByActivityManager();
        }

        if (!TextUtils.isEmpty(processName)) {
            sCurrentProcessName = processName;
        }

        return processName;
    }

    /**
     * 通过Application获取进程名，需要API不低于28
     *
     * @return 进程名
     */
    public static String getCurrentProcessNameByApplication() {
        // Below API 28 this returns null, so getProcessName moves on to the reflective source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 通过反射ActivityThread获取进程名
     *
     * @return 进程名
     */
    @SuppressLint("PrivateApi")
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // Loads the class without initializing it (second argument false) and calls its static
            // no-argument currentProcessName; invoke(null) works because the method is static. Any
            // Throwable, or a result that is not a String, leaves null.
            @SuppressLint("PrivateApi")
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            Log.e(TAG, "getCurrentProcessNameByActivityThread().... ", e);
        }
        return processName;
    }

    /**
     * 通过ActivityManager 获取进程名
     *
     * @return 进程名
     */
    public static String getCurrentProcessNameByActivityManager() {
        // Scans running processes for the entry whose pid equals this process's pid and skips a
        // match with an empty name. Null comes back when the service, the list or a named match is
        // missing.
        ActivityManager manager = (ActivityManager) BaseApplication.Companion.getINSTANCE().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
            if (runningAppList != null && runningAppList.size() > 0) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
                    if (processInfo.pid == pid) {
                        if (!TextUtils.isEmpty(processInfo.processName)) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 判断是否是当在主线程
     */
    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

//-----------------------------------------------------------------------------------------------------------
// 判断当前进程名 End
//-----------------------------------------------------------------------------------------------------------


    /**
     * 读取应用meta-data中的int值，找不到包时返回0
     */
    public static int getMetaDataInt(Context context, String key) {
        // Bundle.getInt returns 0 for a missing key, so an absent key and a missing package both
        // give 0.
        int metaData;
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
            metaData = 0;
        }
        
        return metaData;
    }
    
    /**
     * 读取应用meta-data中的字符串，找不到包时返回空串
     */
    public static String getMetaDataString(Context context, String key) {
    	// Bundle.getString returns null for a missing key, so the empty string comes back only
    	// when the package lookup fails.
    	String metaData = "";
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        }
        
        return metaData;
    }
    
    public static int getStatusBarHeight(Context activity) {
        //获得状态栏高度
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the framework dimen is absent, which leads to the 25dp
        // fallback; e.g. at density 3.0 the fallback is 75 px.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeightV2 = 0;
        if(resourceId>0){
            statusBarHeightV2 = resources.getDimensionPixelSize(resourceId);
        }
        //默认
        if(statusBarHeightV2 <= 0){
            statusBarHeightV2 = dip2px(25);
        }
        return statusBarHeightV2;
    }

    public static int getNavigationBarHeight(Context context){
        // Returns 0 without reading any dimen when checkDeviceHasNavigationBar reports no bar.
        final boolean showNavigationBar = checkDeviceHasNavigationBar(context);
        if(!showNavigationBar){
            return 0;
        }
        int result = 0;
        try{
            Resources resources = context.getResources();
            // The identifier is not checked for 0; a missing resource makes getDimensionPixelSize
            // throw, and the catch leaves the result at 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
            Log.v("dbw","Navi height:"+result);
        }catch (Throwable e){
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return result;
    }

    /**
     * 判断是否有虚拟按键栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // 优先读取系统配置，并以qemu.hw.mainkeys覆盖；无配置时根据是否有实体菜单键判断
        boolean hasNavigationBar = false;
        // Below API 19, and when context is null, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A device whose model string contains this token is reported as having no bar before
            // any resource is read.
            if (Build.MODEL.contains("M460A")){
                return hasNavigationBar;
            }

            if (context != null) {
                Resources rs = context.getResources();
                // Looks up the framework bool by name; an id of 0 means the platform lacks it and
                // the menu-key test below decides instead.
                int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
                if (id != 0) {
                    hasNavigationBar = rs.getBoolean(id);
                    String navBarOverride = getNavBarOverride();
                    // The property overrides the framework value: "1" forces no bar and "0" forces
                    // a bar, while null or any other value keeps the config. E.g. config true with
                    // override "1" gives false.
                    if ("1".equals(navBarOverride)) {
                        hasNavigationBar = false;
                    } else if ("0".equals(navBarOverride)) {
                        hasNavigationBar = true;
                    }
                }else{
                    // 判断虚拟按键是否开启，通过是否存在硬件/菜单按键来判断
                    hasNavigationBar = !ViewConfiguration.get(context.getApplicationContext()).hasPermanentMenuKey();
                }
            }
        }
        return hasNavigationBar;
    }

    /**
     * 读取系统属性qemu.hw.mainkeys，失败时返回null
     */
    public static String getNavBarOverride() {
        // Calls the hidden SystemProperties.get(String) by reflection, only on API 19 and up. Any
        // failure returns null, which checkDeviceHasNavigationBar treats as no override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Method m = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                return (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                // ignore
            }
        }
        return null;
    }

    public static final int ERROR = -1;

    /**
     * 获取当前屏幕密度
     *
     */
    public static float getScreenDensity(Activity activity) {
        // Returns the scale factor relative to 160 dpi, not the dpi itself; e.g. a 320 dpi display
        // gives 2.0.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density;
    }




    /**
     * 获取设备识别号
     */
    public static volatile String IMEI = "";
    /**
     * Checks in order: the cached IMEI field when non-empty; above API 28 the
     * Build.ID#Build.DEVICE string, without touching telephony; an empty string when a callback is
     * set and refuses consent. Otherwise it reads the telephony device id if READ_PHONE_STATE is
     * granted and falls back to Build.ID#Build.DEVICE.
     */
    public static String getIMEI() {
        if(!TextUtils.isEmpty(IMEI)){
            return IMEI;
        }
        // This value is not stored in IMEI, so it is rebuilt on every call.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return Build.ID + "#" + Build.DEVICE;
        }
        if(sAllowPrivacyCallback != null && !sAllowPrivacyCallback.isAllowPrivacy()){
            Log.i(TAG,"getIMEI()... now allow privacy");
            // The refusal is not cached, so a call made after consent is given queries again.
            return "";
        }
        String deviceId = null;
        final Context context = BaseApplication.Companion.getINSTANCE();
        try {
            PackageManager pm = context.getPackageManager();
            String pName = context.getPackageName();
            int permission = pm.checkPermission(Manifest.permission.READ_PHONE_STATE,pName);

            if(permission == PackageManager.PERMISSION_GRANTED){
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
                // IMEI is volatile, so other threads see the stored value; if getDeviceId returned
                // null the cache stays empty and later calls repeat the lookup.
                IMEI = deviceId;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d("getIMEI", e.toString());
        }

        // Ids that are only whitespace are replaced by the fallback, just like null.
        if (deviceId == null || deviceId.trim().length() == 0) {
            deviceId = Build.ID + "#" + Build.DEVICE;
        }

        // 最终的返回结果
        return deviceId;
    }

    /**
     * 读取手机的设备标识
     */
    public static String getDeviceId() {
        // Reads the ro.serialno system property through the hidden two-argument
        // SystemProperties.get. The result is "unknown" when the property is unset and "Android"
        // when reflection fails; the receiver passed to invoke is ignored because the method is
        // static.
        try {
            String serlnoStr = null;
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serlnoStr = (String) get.invoke(c, "ro.serialno", "unknown");
            return serlnoStr;
        } catch (Exception ex) {
            Log.printErrStackTrace(TAG, ex, null, null);
            return "Android";
        }
    }

    /**
     * Returns the importance of the running process whose name equals the package name, or -1 if
     * none is listed; if several entries matched, the last one in the list wins.
     */
    public static int getAppState()
    {
        ActivityManager am = (ActivityManager) BaseApplication.Companion.getINSTANCE().getSystemService(Context.ACTIVITY_SERVICE);
        List processList = am.getRunningAppProcesses();
        int ret = -1;
        if (processList != null) {
            Iterator it = processList.iterator();
            while (it.hasNext())
            {
                ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) it.next();
                if (appProcess.processName.equals(BaseApplication.Companion.getINSTANCE().getPackageName()))
                    ret = appProcess.importance;
            }
        }
        return ret;
    }

    public static boolean isBackground()
    {
        ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getINSTANCE().getSystemService(Context.ACTIVITY_SERVICE);
        List appProcesses = activityManager.getRunningAppProcesses();
        boolean isBackground = true;
        // A null process list counts as foreground, not background.
        if (appProcesses == null) {
            return false;
        }
        Iterator localIterator = appProcesses.iterator();
        while (localIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo)localIterator.next();
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so the app counts as foreground
            // only when the entry named after the package has exactly that importance.
            if ((appProcess.importance == 100) &&
                    (appProcess.processName.equals(BaseApplication.Companion.getINSTANCE().getPackageName()))) {
                isBackground = false;
            }
        }
        return isBackground;
    }
    public static boolean isAppOnForeground() {
        try {
            ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getINSTANCE().getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = BaseApplication.Companion.getINSTANCE().getPackageName();
            // getRunningTasks(1) returns at most the most recent task. The app counts as
            // foreground when that task's top activity belongs to this package; any exception,
            // including a null top activity, yields false.
            List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);

            if (appProcesses.size() > 0 && packageName.equals(appProcesses.get(0).topActivity.getPackageName())) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return false;
    }

    public static boolean isNavigationBarShow(Activity activity) {
        // From API 28 on, for every brand except the one excluded here, a global setting decides
        // instead of comparing display sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !Build.BRAND.equalsIgnoreCase("OPPO")){
            return isShowNavigationBarForFullScreen(activity);
        }
        // getRealSize exists from API 17. The bar takes width in landscape and height in portrait,
        // so only that axis is compared; e.g. portrait realSize.y 2340 vs size.y 2208 leaves 132
        // px for the bar, so true.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                display.getSize(size);
                display.getRealSize(realSize);
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.d(TAG, "realSize.x = " + realSize.x + " size.x = " + size.x);
                    return realSize.x != size.x;
                } else {
                    Log.d(TAG, "realSize.y = " + realSize.y + " size.y = " + size.y);
                    return realSize.y != size.y;
                }
            } catch (Exception e) {
                        /*
                         * 如果出现异常，则默认认为导航栏在展示
                         */
                return true;
            }
        } else {
            // Below API 17, the keys are assumed to be on screen when there is neither a hardware
            // menu key nor a back key.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    public static boolean isShowNavigationBarForFullScreen(final Activity activity) {
        final String platformName = getSettingTableByPlatform() ;
        // The setting defaults to 0 when missing, which reports the bar as shown; only a value of
        // exactly 1 reports it hidden.
        return Settings.Global.getInt (activity.getContentResolver(), platformName, 0) != 1;
    }

    public static String getSettingTableByPlatform(){
        final String brand = android.os.Build.BRAND ;
        // Only two brands map to the alternative key; the first branch and the final else return
        // the same key.
        if(brand.equalsIgnoreCase("HUAWEI")){
            return "navigationbar_is_min";
        } else if(brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }
    public static boolean isMainProcess(){
        try {
            String processName = getProcessName();
            // The main process is the one named exactly after the package; a null name compares
            // unequal, so an unknown name gives false.
            if(TextUtils.equals(processName, BaseApplication.getInstance().getPackageName())){
                return true;
            }
        }catch (Exception e){
            Log.e(TAG,"isMainProcess()...",e);
        }
        return false;
    }
}
