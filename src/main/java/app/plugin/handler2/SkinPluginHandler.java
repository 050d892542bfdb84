/*
 * Installs a skin by unzipping its downloaded res.zip into the skin's resource folder and
 * exporting tinted bitmaps for three colors taken from the skin item. The download lands in
 * res.zip.temp, renameTempFile turns it into res.zip, and installPlugin2 unpacks and then deletes
 * that zip, so these steps must run in that order. Presence is decided by SkinPaths.hasSkinFiles
 * on the resource folder, and uninstall clears the whole skin folder under the shared busy flag.
 */
package app.plugin.handler2;

import android.text.TextUtils;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import skin.model.PluginItem;
import skin.util.SkinPaths;
import skin.util.SkinResUtil;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class SkinPluginHandler extends BasePluginHandler {
    public static String TYPE_ONE = "1";
    public static String TYPE_FOUR = "4";
    public static String TYPE_FIVE = "5";

    public SkinPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
        syncLocalData();
        // A skin whose user id is exactly "2017" is marked removed right after the stored state is
        // loaded.
        if(pluginInfo != null && TextUtils.equals(pluginInfo.getUserId(),"2017")){
            markRemoved();
        }
    }

    @Override
    public void deletePluginFile() {
        Log.i("SkinPluginHandler", "deletePluginFile");
        // Only the partial download is deleted; unpacked resources stay until uninstall.
        File file = new File(getTempFilePath());
        if (file.exists()) {
            Log.i("SkinPluginHandler", "deletePluginFile temp file delete");
            file.delete();
        }
    }

    @Override
    public String getFilePath() {
        return SkinPaths.getSkinResDir(pluginInfo.getUserId());
    }

    @Override
    public String getTempFilePath() {
        return SkinPaths.getSkinDir(pluginInfo.getUserId()) + "res.zip.temp";
    }

    @Override
    public boolean installPlugin2() {
        Log.i("SkinPluginHandler", "install");
        File zipFile = new File(getZipPath());
        // If createFile on the zip path returns false, the handler is reset to not installed and
        // nothing is unpacked.
        if (!FileUtils.createFile(zipFile)) {
            markNotInstalled();
            return false;
        }
        try {
            final String theSkinPluginPath = getFilePath();
            FileUtils.unzipFile(zipFile.getAbsolutePath(), theSkinPluginPath);
            zipFile.delete();

            // The cast expects the info to be a PluginItem; any other type throws
            // ClassCastException, which the catch below turns into false after the zip is already
            // deleted.
            String rgbaStr = ((PluginItem) pluginInfo).getSkinColors();

            // Slots left unset stay 0, so a missing color is exported as 0.
            int[] rgbas = {0, 0, 0};

            // Up to three hex colors separated by ';'
            if (!TextUtils.isEmpty(rgbaStr)) {
                String[] colors = rgbaStr.split(";");
                // For "#FF102030;;0x00ff00" the empty middle entry is skipped, giving {0xFF102030
                // as int, 0, 0x00ff00}; entries past the third are ignored, and a non-hex entry
                // throws NumberFormatException, ending the install with false.
                for (int i = 0; i < colors.length && i < rgbas.length; i++) {
                    String color = colors[i];
                    if (TextUtils.isEmpty(color)) {
                        continue;
                    }
                    color = color.replace("#", "").replace("0x", "");
                    if (!TextUtils.isEmpty(color)) {
                        // Parsed as a long so eight-digit colors with the top bit set keep their bits.
                        rgbas[i] = (int) Long.parseLong(color, 16);
                    }
                }
            }

            Log.i("SkinPluginHandler", "install theSkinPluginPath = " + theSkinPluginPath);
            // Each call pairs one color with index 1, 2 or 3, in the order the colors appeared in
            // the string.
            SkinResUtil.exportSkinBitmaps(theSkinPluginPath, BaseApplication.getInstance(), rgbas[0], 1);
            SkinResUtil.exportSkinBitmaps(theSkinPluginPath, BaseApplication.getInstance(), rgbas[1], 2);
            SkinResUtil.exportSkinBitmaps(theSkinPluginPath, BaseApplication.getInstance(), rgbas[2], 3);
            Log.i("SkinPluginHandler", "install finish");
        } catch (Exception e) {
            Log.printErrStackTrace("SkinPluginHandler", e, null, null);
            return false;
        }
        return true;
    }

    @Override
    public boolean isFileExisting() {
        return SkinPaths.hasSkinFiles(getFilePath());
    }
    
    @Override
    public boolean isInstalled() {
        return isFileExisting();
    }
    
    @Override
    public boolean renameTempFile() {
        // Moves the finished download to res.zip, the name installPlugin2 opens; returns
        // renameTo's result, which is false when the temp file is missing.
        return new File(getTempFilePath()).renameTo(new File(getZipPath()));
    }

    @Override
    public boolean uninstall() {
        Log.i("SkinPluginHandler", "uninstall");
        // busy turns away a second uninstall while one runs; both exit paths set it back to false.
        if (busy) {
            return false;
        }
        busy = true;
        try {
            File file = new File(getPluginDir());
            FileUtils.clear(file);
            deletePluginFile();
            markNotInstalled();
            busy = false;
            return true;
        } catch (Exception e) {
            Log.e("SkinPluginHandler", "uninstall mPluginId = " + pluginInfo.getUserId() + "  " + e.toString());
        }
        // After an exception the handler still ends up not installed, but the caller gets false.
        markNotInstalled();
        busy = false;
        return false;
    }


    public final String getZipPath() {
        return SkinPaths.getSkinDir(pluginInfo.getUserId()) + "res.zip";
    }

    public final String getPluginDir(){
        return SkinPaths.getSkinDir(pluginInfo.getUserId());
    }
    

}
