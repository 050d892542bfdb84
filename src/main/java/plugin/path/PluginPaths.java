package plugin.path;

import com.qq.reader.core.BaseApplication;

/**
 * 插件目录统一管理
 */
public class PluginPaths {

    // 插件根目录
    public static final String ROOT_DIR = BaseApplication.getInstance().getExternalFilesDir(null) + "/";

    // 图片目录
    public static final String PLUGIN_IMG_DIR = ROOT_DIR + "PlugInImg/";

    // 插件存放目录
    public static final String PLUGIN_DIR = ROOT_DIR + "PlugIn/";

    // TxtStyle插件存放目录
    public static final String TXT_STYLE_DIR = PLUGIN_DIR + "TxtStyle/";
}
