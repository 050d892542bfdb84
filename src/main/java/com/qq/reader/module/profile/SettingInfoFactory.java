/*
 * Builds the fixed list of five ordinary settings rows. Each label comes from string resources and
 * each row has an action code. The three middle rows are created with the red-tip flag set, and
 * the first and last rows use the three-argument constructor, which clears it.
 */
package com.qq.reader.module.profile;

import com.qq.reader.R;
import com.qq.reader.activity.ReaderBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingInfoFactory {
	
	public static List<SettingInfo> getSettingInfoList(ReaderBaseActivity activity) {
		List<SettingInfo> retList = new ArrayList<SettingInfo>();
		retList.add(new SettingInfo(SettingInfo.SETTING_VIEW_TYPE_ITEM, activity.getString(R.string.recommend_setting),
				24));		
		retList.add(new SettingInfo(SettingInfo.SETTING_VIEW_TYPE_ITEM, activity.getString(R.string.plugin_mine), 10, true));
		retList.add(new SettingInfo(SettingInfo.SETTING_VIEW_TYPE_ITEM, activity.getString(R.string.my_theme), 11, true));
		retList.add(new SettingInfo(SettingInfo.SETTING_VIEW_TYPE_ITEM, activity.getString(R.string.notification_manage), 22, true));
		retList.add(new SettingInfo(SettingInfo.SETTING_VIEW_TYPE_ITEM, activity.getString(R.string.clear_cache), 17));
		return retList;
	}
}
