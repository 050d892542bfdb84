/*
 * Holds app-wide identity values as static fields. The defaults stay unless the static block, run
 * once at class load, finds Build.MANUFACTURER exactly equal to the string it checks; it then
 * replaces every field. isHonor repeats that check on each call.
 */
package app.facade;

import android.os.Build;

public class BrandInfo {
    public static String vendor = "huawei";
    public static String versionName = "hnreader_8.2.2.300_android_huawei";
    public static String channelCode = "0";
    public static String appId = "hwread_hn";

    public static String manufacturer = Build.MANUFACTURER.toUpperCase();
    public static String brand = Build.BRAND.toUpperCase();
    public static String honorFlag = "0";
    public static int platformCode = 3;//华为

    //荣耀版本号
    static  {
        // The comparison is case-sensitive on the raw Build value, unlike the uppercased
        // manufacturer and brand fields above.
        if ("HONOR".equals(Build.MANUFACTURER)) {
            vendor = "honor";
            versionName = "hnreader_9.2.2.300_android_honor";
            channelCode = "2";
            appId = "hihonor";
            manufacturer = "HONOR";
            brand = "HONOR";
            honorFlag = "1";
            platformCode = 4;//荣耀
        }
    }

    /**
     * 是否是荣耀手机
     */
    public static boolean isHonor() {
        return "HONOR".equals(Build.MANUFACTURER);
    }
}
