/*
 * Shared string and int constants for the plugin module: file suffixes, package names of external
 * apps, key names for stored plugin records and server JSON fields, plugin type and status codes,
 * and storage folders. Several constants share one value under different names, so a comparison by
 * value cannot tell them apart. The folder paths are built once, when the class is first loaded,
 * from the application's external files directory.
 */
package com.qq.reader.pluginmodule.define;

import com.qq.reader.core.BaseApplication;

public class PluginConstant {
    /**
     * Each suffix includes its leading dot, so it can be appended directly to a base name.
     */
    public static final String PLUGIN_POSTFIX_ZIP = ".zip";
    public static final String PLUGIN_POSTFIX_TEMP = ".temp";
    public static final String PLUGIN_POSTFIX_APK = ".apk";

    public static final String PLUGIN_IMAGE_FIX = ".p";

    /**
     * Package names of external apps, held as plain strings. WPS_CLASS_NAME is a fully qualified
     * activity name that shares the first package's prefix.
     */
    public static final String PACKAGE_NAME_WPS = "cn.wps.moffice_eng";
    public static final String PACKAGE_NAME_TTS = "com.iflytek.vflynote";
    public static final String PACKAGE_NAME_WEIYUN = "com.qq.qcloud";
    public static final String WPS_CLASS_NAME = "cn.wps.moffice.documentmanager.PreStartActivity";

    public static final String PLUGIN_ALL_VERSION = "plugin_all_version";
    public static final String PLUGIN_LATEST_VERSION = "plugin_latest_version";


    /**
     * Key names for a plugin record. "_id" follows the Android convention for a row id column.
     */
    public static final String ID = "_id";
    public static final String PLUGIN_ID = "plugin_id";
    public static final String PLUGIN_NAME = "plugin_name";
    public static final String PLUGIN_TYPE_ID = "plugin_type_id";
    public static final String PLUGIN_VERSION = "plugin_version";
    public static final String PLUGIN_PRICE = "plugin_price";
    public static final String PLUGIN_ENABLE = "plugin_enable";
    public static final String PLUGIN_IS_FREE = "plugin_free";
    public static final String PLUGIN_CAN_DOWNLOAD = "plugin_can_download";
    public static final String PLUGIN_STR_SIZE = "plugin_str_size";
    public static final String PLUGIN_MAX_SIZE = "plugin_max_size";
    public static final String PLUGIN_TABLE_NAME = "plugin_table_name";
    public static final String PLUGIN_DOWNLOAD_STATUS = "plugin_download_status";
    /**
     * These are the same strings as PLUGIN_LATEST_VERSION and PLUGIN_ALL_VERSION above, so either
     * name reads or writes the same key.
     */
    public static final String PLUGIN_NET_LATEST_VERSION = "plugin_latest_version";
    public static final String PLUGIN_NET_ALL_VERSION = "plugin_all_version";
    public static final String PLUGIN_ICON_URL = "icon_url";
    public static final String PLUGIN_IMAGE_URL = "image_url";
    public static final String PLUGIN_SKIN_COLOR = "plugin_skin_color";
    public static final String PLUGIN_INFO = "plugin_info";
    /**
     * This equals Integer.MIN_VALUE + 1, one above the smallest int. PLUGIN_CANDOWNLOAD is an int
     * 0, unlike the string-valued flags further down.
     */
    public static final int DEFAULT_TRUEPAGE_KEY = -2147483647;
    public static final int PLUGIN_CANDOWNLOAD = 0;

    //Plugin属性结果定义
    public static final String PLUGIN_NET_ICON = "icon";
    /**
     * Short JSON field names, distinct from the longer local key names above. For example, "color"
     * here differs from "plugin_skin_color".
     */
    public static final String PLUGIN_NET_ID = "pid";
    public static final String PLUGIN_NET_VERSION = "version";
    public static final String PLUGIN_NET_DESC = "desc";
    public static final String PLUGIN_NET_FREE = "free";
    public static final String PLUGIN_NET_IMG = "img";
    public static final String PLUGIN_NET_ONLIST = "onlist";
    public static final String PLUGIN_NET_PRICE = "price";
    public static final String PLUGIN_NET_NAME = "name";
    public static final String PLUGIN_NET_ENABLE = "enable";
    public static final String PLUGIN_NET_SKINCOLOR = "color";
    public static final String PLUGIN_NET_SIZE = "size";

    //support plugin type
    public static final String PLUGIN_TYPE = "1";
    /**
     * It has the same value, "2017", as PLUGIN_ID_SKIN_OF_SYS below and
     * PluginType.PLUGIN_TYPE_SKIN, so the skin plugin uses one number as both its id and its type.
     */
    public static final String PLUGIN_TYPE_ID_SKIN = "2017";


    /**
     * Enabled flags are strings "1" and "0". PLUGIN_ENABLE_YES below has the same value "1".
     */
    public static final String PLUGIN_USABLED = "1";
    public static final String PLUGIN_DISABLED = "0";


    //category定义
    public static final String PLUGIN_NET_C_ID = "cid";
    public static final String PLUGIN_NET_C_NAME = "cname";
    public static final String PLUGIN_NET_C_DESC = "cdesc";

    /**
     * Int flags telling whether a newer plugin version exists.
     */
    public static final int PLUGIN_NO_UPDATE = 0;
    public static final int PLUGIN_HAS_UPDATE = 1;


    //针对插件检测返回结果状态的定义
    public static final int SUCCESS = 0;
    /**
     * These are declared out of numeric order. The values run 0 success, 1 upgrade, 2 purchase, 3
     * login and 4 page jump, and only the values matter.
     */
    public static final int JUMP_H5 = 4;
    public static final int NEED_UPGRADE = 1;
    public static final int NEED_PURCHASE = 2;
    public static final int NEED_LOGIN = 3;


    public static final String SKIN_PLUGIN_ID = "id";
    /**
     * The sense is inverted here: "1" means the plugin is not free and "0" means it is free. This
     * is the opposite of the enabled flags, where "1" means yes.
     */
    public static final String PLUGIN_FREE_NO = "1";
    public static final String PLUGIN_FREE_YES = "0";
    public static final String PLUGIN_ENABLE_YES = "1";

    //皮肤插件的插件id为2017
    public static final String PLUGIN_ID_SKIN_OF_SYS = "2017";

    /**
     * Evaluated once during class initialisation, so BaseApplication must already have its
     * instance when any constant here is first used. The trailing slash lets the folder names
     * below be appended directly.
     */
    public static final String PLUGIN_ROOT_PATH = BaseApplication.getInstance().getExternalFilesDir(null)
            + "/";

    public static final String PLUGIN_IMAGE_PATH = PLUGIN_ROOT_PATH + "PlugInImg/";
    public static final String PLUGIN_PATH = PLUGIN_ROOT_PATH + "PlugIn/";
    /**
     * The font style folder lies inside the PlugIn folder, so it equals PLUGIN_PATH + "TxtStyle/".
     */
    public static final String FONT_STYLE_PATH = PLUGIN_ROOT_PATH + "PlugIn/TxtStyle/";

    public static final String FONT_FILE_SUFFIX = ".ttf";

}
