/*
 * Static helpers for skins: the built-in default entry with id "2017", the locally stored skin
 * list version, style reset and current-skin checks, and the channel flag. They share no state;
 * each reads or writes through the file, config or channel-id helper it calls.
 */
package skin.util;

import android.content.Context;
import android.text.TextUtils;

import app.helper.resource.ResourceUtils;

import app.reader.module.plugin.skin.SkinManager;
import skin.model.PluginItem;
import app.plugin.channel.util.ChannelIdUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.R;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;

/**
 * @description 皮肤 助手类
 */

public class SkinUtil {

	/*
	 * 原默认皮肤
	 */
    public static PluginItem defaultSkin(){
    	return new PluginItem(
                "2017",
                "2017",
                ResourceUtils.getString(R.string.plugin_system_default),
                "default_1.0",
                "",
                "",
                "",
                "",
                "4",
                ResourceUtils.getString(R.string.plugin_price_free),
                "1",
                "default_1.0",
                "default_1.0",
                0,
                "",
                0);
    }

    /*
     * 在本地获取到皮肤列表的版本号
     */
    public static String readSkinList() {
        // readSkinList returns the file text, "0" when readFile gives null, and "" when reading
        // throws IOException.
        String version = "";
        try {
            File skinListFile = new File(SkinPaths.getSkinListVersionPath());
            version = FileUtils.readFile(skinListFile);

            if (version != null){
				return version;
			} else {
				return "0";
			}
        } catch (IOException e) {
            Log.i(SkinManager.TAG, "ObtionSkinList : " + e.toString());
        }

        return version;
    }

    /**
     * 如果设置了皮肤相关样式，则恢复为默认样式
     */
    public static void resetStyleForSkin(String skinID) {
        int style = CommonConfig.getStyle();

        // Only the default skin id together with style 7 resets the style to 0; any other id or
        // style is left alone.
        if (!TextUtils.isEmpty(skinID)
                && "2017".equals(skinID)
                && style == 7)
        {
            CommonConfig.setStyle(0);
        }
    }

	/**
	 * 用于判断一个skin是否为当前在使用pos id = 6的皮肤
	 */
    public static boolean isCurrentSkin(PluginItem skin)
    {
        // A null skin or an empty id returns false; otherwise the id must match the stored current
        // id exactly.
        if (skin == null
                || TextUtils.isEmpty(skin.getSkinId()))
            return false;

        String currentSkinId = ChannelIdUtils.getCurrentSkinId(BaseApplication.getInstance());
        return skin.getSkinId().equals(currentSkinId);
    }

    /**
     * 保证channelFlag里面有skin的相关预置值
     * @param context appliction context
     * @return 是否重新写入了预置值
     */
    public static boolean ensureSkinFlag(Context context) {
        // Writes the flag only when it differs, so a second call with the flag already set returns
        // false and writes nothing.
        String flag = ChannelIdUtils.getChannelFlag(context);
        if("801_200".equals(flag)) {
            return false;
        } else {
            ChannelIdUtils.setChannelFlag(context, "801_200");
            return true;
        }
    }
}
