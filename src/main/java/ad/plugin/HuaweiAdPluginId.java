/*
 * Identifies one ad plugin by a fixed part key. It also places that plugin's archive, which ships
 * inside the app's assets, into the app's private files directory so it can be loaded from a file
 * path.
 */
package ad.plugin;

import android.content.Context;

import app.helper.PluginUtils;

import com.qq.reader.shadow.host.Plugins;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;

import java.io.File;
import java.io.IOException;

public class HuaweiAdPluginId extends AdPluginID {

    public static final String TAG = Plugins.withTag("DefaultAdPluginID");

    public HuaweiAdPluginId() {
        // The part key is set once here, so every instance reports the same key.
        setPartKey("huawei-ad-plugin");
    }

    /**
     * Returns the absolute path of the copied archive, or null when the copy reports failure or
     * throws; callers must handle null.
     */
    public String downloadPluginZip(Context context) {
        try {
            // The target sits in Context.getFilesDir(), so the file stays private to the app and
            // is found again on later calls.
            File dstFile = new File(context.getFilesDir(), "plugin-huawei-ad-release.zip");
            if(PluginUtils.copyAssetToFile("plugin/plugin-huawei-ad-release.zip",dstFile,true)) {
                return dstFile.getAbsolutePath();
            }
        } catch (IOException e) {
            // An IOException is logged and swallowed, so the method falls through and returns
            // null.
            Log.printErrStackTrace(TAG, e, "", null);
        }
        return null;
    }

}
