/*
 * Static device and file helpers built on CommonUtility. They check whether one specific package
 * is installed, read Android system properties through reflection, resolve string resources
 * through the application instance, and delete files and directory trees. isDemoVersion relies on
 * getSystemProperty. deleteDirectory recurses through children and deletes each file with
 * deleteFileWithRetry, so every file gets up to ten attempts, 200 ms apart.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtil extends CommonUtility {

    public static boolean isQqInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException means the package is absent, which leaves packageInfo null and
            // returns false.
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return packageInfo == null ? false : true;
    }

    /**
     * A file that is already missing counts as deleted. Interruption during a wait stops the
     * retries, returns false and restores the thread's interrupt flag.
     */
    public static boolean deleteFileWithRetry(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean success = false;
        int i = 0;
        while (!success) {
            int i2 = i + 1;
            // Trace: attempts run while i is 0 through 9. After the tenth failed attempt it still
            // sleeps once, then i reaches 10 and the loop ends, taking about 2 seconds at worst.
            if (i >= 10) {
                break;
            } else if (!(success = file.delete())) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Log.e("FileUtil.forceDeleteFile", e.getMessage());
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            i = i2;
        }
        return success;
    }

    public static String getStringById(int resId) {
        return BaseApplication.Companion.getINSTANCE().getResources().getString(resId);
    }

    /**
     * Either property containing "demo" is enough. A property that can't be read falls back to the
     * empty default, which never matches.
     */
    public static boolean isDemoVersion() {
        String sysVendor = getSystemProperty("ro.hw.vendor", "");
        String sysCountry = getSystemProperty("ro.hw.country", "");
        boolean isDemoV = sysVendor.contains("demo");
        boolean isDemoC = sysCountry.contains("demo");
        Log.d("Utility", "isDemoVersion sysVendor : " + sysVendor + " sysCountry ： " + sysCountry);
        return isDemoV || isDemoC;
    }

    public static String getSystemProperty(String propName, String defaultValue) {
        Method getMethod = null;
        try {
            // android.os.SystemProperties is looked up reflectively. If the class is missing, the
            // error is logged and getMethod stays null, so the default is returned.
            Method[] methods = Class.forName("android.os.SystemProperties").getMethods();
            int length = methods.length;
            int i = 0;
            // keeps the last two-argument method named "get"
            while (true) {
                if (i >= length) {
                    break;
                }
                Method m = methods[i];
                if (m.getName().equals("get") && m.getParameterTypes().length == 2) {
                    getMethod = m;
                }
                i++;
            }
        } catch (ClassNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (getMethod == null) {
            return defaultValue;
        }
        try {
            // The static method is called with a null receiver. A null result, or any reflection
            // failure, yields defaultValue.
            String value = (String) getMethod.invoke(null, new Object[]{propName, defaultValue});
            if (value == null) {
                return defaultValue;
            }
            return value;
        } catch (IllegalArgumentException e2) {
            Log.printErrStackTrace(e2, null, null);
            return defaultValue;
        } catch (IllegalAccessException e22) {
            Log.printErrStackTrace(e22, null, null);
            return defaultValue;
        } catch (InvocationTargetException e23) {
            Log.printErrStackTrace(e23, null, null);
            return defaultValue;
        }
    }

    /**
     * A null argument returns false and a missing path returns true. A directory has its children
     * deleted first, recursing into subdirectories.
     */
    public static boolean deleteDirectory(File f) {
        if (f == null) {
            return false;
        }
        if (!f.exists()) {
            return true;
        }
        if (f.isDirectory()) {
            boolean success = true;
            try {
                // If listFiles returns null, the access to length throws inside the try and the
                // method returns false.
                File[] files = f.listFiles();
                boolean success2 = true;
                int iUpper = files.length;
                for (int i = 0; i < iUpper; i++) {
                    // An interrupt during this 1 ms pause is caught below and also returns false.
                    Thread.sleep(1);
                    if (!files[i].isDirectory()) {
                        // A failed file stops the loop, but the directory is still renamed and
                        // deleted, and the result is false. A failed subdirectory returns false at
                        // once without touching this directory.
                        if (!deleteFileWithRetry(files[i])) {
                            success2 = false;
                            break;
                        }
                    } else if (!deleteDirectory(files[i])) {
                        return false;
                    }
                }
                // rename before deleting so the old path is freed at once
                File dir = new File(f.getAbsolutePath() + System.currentTimeMillis());
                // The new name is the old absolute path followed by the current milliseconds. The
                // results of renameTo and of this final delete are not used, so the return value
                // reflects only the children.
                f.renameTo(dir);
                deleteFileWithRetry(dir);
                success = success2;
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                return false;
            }
            return success;
        }
        // A plain file goes straight to the retrying delete.
        return deleteFileWithRetry(f);
    }
}
