/*
 * Static helpers for font plugins: one builds a placeholder PluginData for the built-in system
 * font so it can be shown next to downloaded fonts, one filters out two specific font names, and
 * one recognises the system font id.
 */
package com.qq.reader.pluginmodule.ui.fonts;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

/**
 * 字体相关的工具类
 * 
 */
public class FontHelper {

	/**
	 * 获得系统字体的pluginData的Mock数据用于显示
	 * 1.CommonConfig.SystemFont是id，因为fontId == pluginID;
	 * 2.typeID为字体类型 "2";
	 * 3.CommonConfig.SystemFontStr为name;
	 * 4.下载地址和文件md5无效，固置为android_system_font;
	 * 5.描述：plugin_default;
	 * 6.PluginData状态为:成功;
	 * 
	 * @return 系统字体对应的pluginData对象
	 */
	public static PluginData getSysFontPluginData() {
		// Two arguments, the type "2" and the id CommonConfig.SystemFont, are the values the
		// Javadoc explains; the other fields are fixed placeholders, so nothing real can be
		// downloaded or verified for this entry.
		PluginData pluginData = new PluginData(CommonConfig.SystemFont,
				"2", CommonConfig.SystemFontStr,
				"android_system_font", "",
				ResourceUtils.getStringById(R.string.plugin_default), "",
				CommonConfig.SystemFontImage, "0", "", "1",
				"android_system_font", "android_system_font", 0, "", 0);
		// Marking the entry as install-finished makes the system font appear already installed,
		// with no download step.
		pluginData.setStatus(PluginStatus.PLUGIN_STATUS_INSTALL_FINISH);
		return pluginData;
	}

	/**
	 * 判断字体是否可用（排除特定的字体）
	 * 
	 * @param pluginData
	 *            插件信息
	 * @return 判断结果
	 */
	public static boolean checkFont(PluginData pluginData) {
		// getName() must be non-null; the match ignores case, and every other name, including an
		// empty one, yields true.
		if (pluginData.getName().equalsIgnoreCase("方正静蕾体")
				|| pluginData.getName().equalsIgnoreCase("方正喵呜体")) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
     * 判断字体Id是否为系统字体
     * 
     * @param id 字体id
     * @return 是否为系统字体
     */
    public static boolean isSystemFont(String id){
    	// TextUtils.equals is null-safe, so a null id gives false unless CommonConfig.SystemFont
    	// is also null.
    	return TextUtils.equals(id, CommonConfig.SystemFont);
    }

}
