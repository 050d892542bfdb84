/*
 * Builds the fixed settings entries in display order. Each UnreadItem gets 0, a localized title
 * read from the activity's resources, and a numeric code. Three of the entries also get a true
 * flag.
 */
package com.qq.reader.common.profile;

import java.util.ArrayList;
import java.util.List;

public class SettingInfoFactory {
	
	
	public static List<app.sns.coin.UnreadItem>
	getSettingInfoList(
			com.qq.reader.activity.ReaderBaseActivity context
	){
		// A new list is built on every call, so callers can change it without affecting later
		// calls.
		List<app.sns.coin.UnreadItem> settings = new ArrayList<>();

		// 推荐设置
		settings.add(new app.sns.coin.UnreadItem(
				0,
				context.getString(com.qq.reader.profilemodule.R.string.recommend_setting),
				24
		));
		// 免吗自动续费
		settings.add(new app.sns.coin.UnreadItem(
				0,
				context.getString(com.qq.reader.profilemodule.R.string.automatic_renewal_manage),
				25
		));
		// 插件
		settings.add(new app.sns.coin.UnreadItem(
				0,
				context.getString(com.qq.reader.profilemodule.R.string.plugin_mine),
				10,
				true
		));
		// 皮肤
		settings.add(new app.sns.coin.UnreadItem(
				0,
				context.getString(com.qq.reader.profilemodule.R.string.my_theme),
				11,
				true
		));
		// 通知管理
		settings.add(new app.sns.coin.UnreadItem(
				0,
                context.getString(com.qq.reader.profilemodule.R.string.notification_manage),
				22,
				true
		));
		//清除缓存
		settings.add(new app.sns.coin.UnreadItem(
				0,
                context.getString(com.qq.reader.profilemodule.R.string.clear_cache),
				17
		));
		
		return settings;
	}
}
