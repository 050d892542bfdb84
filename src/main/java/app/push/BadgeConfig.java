/*
 * Stores badge and push-launch state as key/value pairs through BaseConfig, almost all of it under
 * the store named "BADGE"; BadgeManager is the main reader and writer. The keys are public,
 * mutable static strings, so reassigning one changes where every later read and write goes.
 */
package app.push;

import com.qq.reader.core.utils.BaseConfig;

public class BadgeConfig extends BaseConfig {


    public static String badgeCountKey = "badge_count";
    public static String badgeMessageKey = "badge_message";
    public static String badgeIdKey = "badge_id";
    public static String hasBadgeKey = "has_badge";
    public static String needHandleKey = "need_handle";
    public static String runningInBackgroundKey = "is_running_bg";
    public static String touchuanMessageKey = "is_touchuan_message";
    public static String firstStartKey = "is_first_start";
    public static String notificationMsgIdKey = "notification_msg_id";



    public static void setBadgeCount(int value){
        putInt("BADGE",badgeCountKey,value);
    }

    public static void setBadgeId(int value){
        putInt("BADGE",badgeIdKey,value);
    }

    public static String getBadgeMessage(){
        return getString("BADGE",badgeMessageKey,"");
    }

    public static void setNeedHandle(boolean isNeedHandle) {
        putBoolean("BADGE",needHandleKey,isNeedHandle);
    }

    public static void setRunningInBackground(boolean isRunning) {
        putBoolean("BADGE",runningInBackgroundKey,isRunning);
    }

    /**
     * Touchuan, needHandle, runningInBackground and firstStart all default to true when unset,
     * while counts and ids default to 0 and the message defaults to the empty string.
     */
    public static boolean getTouchuanMessage(){
    return getBoolean("BADGE",touchuanMessageKey, true);
}

    public static boolean getNeedHandle(){
        return getBoolean("BADGE",needHandleKey, true);
    }

    public static int getNotificationMsgId(){
        return getInt("BADGE",notificationMsgIdKey, 0);
    }

    public static boolean getRunningInBackground(){
        return getBoolean("BADGE",runningInBackgroundKey, true);
    }

    public static int getBadgeCount(){
        return getInt("BADGE",badgeCountKey, 0);
    }

    public static int getBadgeId(){
        return getInt("BADGE",badgeIdKey, 0);
    }

    public static void setTouchuanMessage(boolean isTouchuanMessage) {
        putBoolean("BADGE",touchuanMessageKey,isTouchuanMessage);
    }


    public static boolean getFirstStart(){
        return getBoolean("BADGE",firstStartKey,true);
    }


    /**
     * Unlike getFirstStart, this reads firstStartKey from the SETTING store rather than BADGE and
     * defaults to false, so values written by setFirstStart are not seen here.
     */
    public static boolean getFirstStartToday(){
        return getBoolean(getConfigFileName(), firstStartKey,false);
    }


    public static void setBadgeMessage(String value){
        putString("BADGE",badgeMessageKey,value);
    }

    public static void setFirstStart( boolean value){
        putBoolean("BADGE",firstStartKey,value);
    }

    public static void setNotificationMsgId(int msgId){
        putInt("BADGE",notificationMsgIdKey,msgId);
    }

    /**
     * Write-only here: this class has no getter for hasBadgeKey.
     */
    public static void setHasBadge(boolean hasBadge) {
        putBoolean("BADGE",hasBadgeKey,hasBadge);
    }

    public static String getConfigFileName() {
        return "SETTING";
    }

}
