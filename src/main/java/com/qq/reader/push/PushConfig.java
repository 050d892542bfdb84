package com.qq.reader.push;

import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import java.util.TimeZone;

/**
 * Each value lives under a file name and a key; the same key in two files names two separate
 * values.
 */
public class PushConfig extends BaseConfig {

    /**
     * vivo push token
     */
    public final static String VOPUSH_TOKEN = "vivo_push_token";
    public final static String TYPE_PLATFORM_VIVO = "VIVO_PUSH";
    public static final String KEY_OPPO_PUSH_MSG = "pushmsg";
    /**
     * vivo push  token
     * @param pushToken
     */
    public static void setVOpushToken(String pushToken){
        // The vivo token is kept in the SETTING file; the badge values below are kept in the BADGE
        // file.
        putString(getConfigFileName(),VOPUSH_TOKEN,pushToken);
    }
    public static String getVOpushToken(){
        return getString(getConfigFileName(),VOPUSH_TOKEN,"");
    }
    private static final String BADGE_COUNT = "badge_count";
    private static final String CURRENT_BADGE_COUNT = "current_badge_count";
    private static final String BADGE_MESSAGE = "badge_message";
    private static final String BADGE_ID = "badge_id";
    private static final String HAS_BADGE = "has_badge";
    public final static String BADGE = "BADGE";
    private static final String NEED_HANDLE = "need_handle";
    private static final String IS_RUNNING_BG = "is_running_bg";
    private static final String IS_TOUCHUAN_MESSAGE = "is_touchuan_message";
    private static final String IS_FIRST_START = "is_first_start";
    /**
     * set the count of badge
     *
     * @param count
     */
    public static void setBadgeCount(int count) {
        putInt(BADGE,BADGE_COUNT, count);
    }

    /**
     * get the count of badge
     */
    public static int getBadgeCount() {
        return getInt(BADGE,BADGE_COUNT,0);
    }

    /**
     * set the count of current badge
     * @param count
     */
    public static void setCurrentBadgeCount(int count) {
        putInt(BADGE,CURRENT_BADGE_COUNT, count);
    }

    /**
     * the count of current badge
     */
    public static int getCurrentBadgeCount() {
        // Defaults to -1, so "never set" can be told apart from a real count of zero.
        return getInt(BADGE,CURRENT_BADGE_COUNT,-1);
    }

    /**
     * set the badge message
     *
     * @param message
     */
    public static void setBadgeMessage(String message) {
        putString(BADGE,BADGE_MESSAGE, message);
    }

    /**
     * the badge message
     */
    public static String getBadgeMessage(){
        return getString(BADGE,BADGE_MESSAGE,"");
    }

    /**
     * set the badge id
     *
     * @param id
     */
    public static void setBadgeId(int id) {
        putInt(BADGE,BADGE_ID, id);
    }

    /**
     * the badge id
     */
    public static int getBadgeId() {
        return getInt(BADGE,BADGE_ID,0);
    }

    /**
     * set whether there is a badge
     *
     * @param hasBadge
     */
    public static void setHasBadge(boolean hasBadge) {
        putBoolean(BADGE,HAS_BADGE, hasBadge);
    }

    /**
     * whether there is a badge
     */
    public static boolean getHasBadge() {
        return getBoolean(BADGE,HAS_BADGE,false);
    }

    /**
     * set whether the badge needs handling
     *
     * @param needHandle
     */
    public static void setNeedHandle(boolean needHandle) {
        putBoolean(BADGE,NEED_HANDLE, needHandle);
    }

    /**
     * whether the badge needs handling
     */
    public static boolean getNeedHandle() {
        // These flags default to true until a value is written.
        return getBoolean(BADGE,NEED_HANDLE,true);
    }

    /**
     * set whether the app is running in background
     *
     * @param running
     */
    public static void setisRunnigInBg(boolean running) {
        putBoolean(BADGE,IS_RUNNING_BG, running);
    }

    /**
     * whether the app is running in background
     */
    public static boolean getisRunnigInBg() {
        return getBoolean(BADGE,IS_RUNNING_BG,true);
    }

    /**
     * set whether the message is a touchuan (pass-through) message
     *
     * @param isTouchuan
     */
    public static void setIsTouchuanMessage(boolean isTouchuan) {
        putBoolean(BADGE,IS_TOUCHUAN_MESSAGE, isTouchuan);
    }

    /**
     * whether the message is a touchuan (pass-through) message
     */
    public static boolean getIsTouchuanMessage() {
        return getBoolean(BADGE,IS_TOUCHUAN_MESSAGE,true);
    }

    public static void setIsFirstStart(boolean isFirstStart) {
        putBoolean(BADGE,IS_FIRST_START, isFirstStart);
    }

    public static boolean getIsFirstStart() {
        return getBoolean(BADGE,IS_FIRST_START,true);
    }

    private static String FIRST_START_DAY="FIRST_START_DAY";
    private static String FIRST_START_DAY_TIME = "FIRST_START_DAY_TIME";

    //记录每天第一次启动的时间
    public static  void setStartAppTime(){
        Log.d("BadgeManager", "setStartAppTime");
        // The current time is moved into the zone by its raw offset, cut to the start of that day,
        // and moved back by the same offset, which gives local midnight. Daylight
        // saving is not included.
        long rawOffset = TimeZone.getDefault().getRawOffset();
        long zeroTime = (System.currentTimeMillis() + rawOffset) / (24 * 3600 * 1000) * (24 * 3600 * 1000) - rawOffset;
        android.util.Log.d(FIRST_START_DAY_TIME,"zero:"+String.valueOf(zeroTime));
        putLong(getConfigFileName(), FIRST_START_DAY_TIME, zeroTime);
    }

    //获取当日第一次启动时间
    public static long getFirstStartTodayTime() {
        return getLong(getConfigFileName(), FIRST_START_DAY_TIME, 0);
    }
    //记录是否第一次启动
    public static void setIsFirstStartToday() {
        long lastTime = getFirstStartTodayTime();
        // Nothing stored yet. The interval below is then the whole current time, so the flag ends
        // up true either way.
        if(lastTime ==0)
        {
            //如果时间是0 就说明是第一次启动
            putBoolean(getConfigFileName(), IS_FIRST_START, true);

        }
        android.util.Log.d(FIRST_START_DAY_TIME,"lastTime:"+String.valueOf(lastTime));
        long currentTime = System.currentTimeMillis();
        long   interval=currentTime-lastTime;
        android.util.Log.d(FIRST_START_DAY_TIME,"interval:"+String.valueOf(interval));
        // More than 24 hours since the stored midnight means the stored day is over, so this
        // launch counts as the first of a new day.
        if(interval>24*3600*1000)
        {
            //判断当前时间距离今天的凌晨是否有超过24小时，如果超过了也算第一次启动
            putBoolean(getConfigFileName(), IS_FIRST_START, true);

        }
        else   putBoolean(getConfigFileName(), IS_FIRST_START, false);

    }

    //返回是否为当日第一次启动
    public static boolean getIsFirstStartToday() {
        // Reads the SETTING-file flag; false if setIsFirstStartToday has never run.
        return getBoolean(getConfigFileName(), IS_FIRST_START,
                false);
    }
    private static String getConfigFileName() {
        return "SETTING";
    }
}
