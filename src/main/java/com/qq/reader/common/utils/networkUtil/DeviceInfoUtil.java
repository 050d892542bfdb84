/*
 * Builds text describing the device and the installed app. obtainDeviceInfo joins the model, OS
 * release, SDK level and app version name.
 */
package com.qq.reader.common.utils.networkUtil;

import android.os.Build;
import android.text.TextUtils;

import com.qq.reader.ReaderApplication;
import com.tencent.mars.xlog.Log;

public class DeviceInfoUtil
{

    public static String getAppVersionName()
    {
        String versionName = "";
        try
        {
            // Reads the version for a fixed package name. If that lookup throws, the exception is
            // logged and the empty initial value is returned.
            versionName = ReaderApplication.getInstance().getPackageManager().getPackageInfo("com.huawei.hnreader", 0).versionName;
            if(TextUtils.isEmpty(versionName))
                return "";
        }
        catch(Exception exception)
        {
            Log.printErrStackTrace(exception, null, null);
        }
        return versionName;
    }

    public static String getDeviceModel()
    {
        return Build.MODEL;
    }

    public static String obtainDeviceInfo()
    {
        StringBuilder builder = new StringBuilder();
        // Each "\\" literal is one backslash separator, giving "Device info :" then
        // model\release\sdk\version.
        builder.append("Device info :").append(Build.MODEL).append("\\").append(android.os.Build.VERSION.RELEASE).append("\\").append(android.os.Build.VERSION.SDK_INT).append("\\").append(getAppVersionName());
        return builder.toString();
    }
}
