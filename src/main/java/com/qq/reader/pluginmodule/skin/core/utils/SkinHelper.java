/*
 * Static skin helpers: building the built-in "2017" skin entry, reading the cached skin list
 * version, posting a notification that opens the skin list, handling reading style 7, and tracking
 * the stored client version code. Each method reads or writes its own state through SkinConfig,
 * CommonConfig or files, independently of the others.
 */
package com.qq.reader.pluginmodule.skin.core.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.NotificationCoreUtil;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;

/**
 * 皮肤工具类
 * 
 */
public class SkinHelper {

	/**
	 * 产生一张默认的皮肤插件实体
	 *
	 */
	public static SkinPluginData createDefaultSkinPluginData() {
		SkinPluginData skinPluginData =  null;
		// Id "2017" is the id that SwitchSkinAsyncTask and changeSkinReadingBgToSystemDefault
		// treat as the system default skin, which needs no files on disk.
		skinPluginData = new SkinPluginData("2017", "2017", ResourceUtils.getStringById(R.string.plugin_system_default),
				"default_1.0", "", "", "", "", "4", ResourceUtils.getStringById(R.string.plugin_price_free), "1",
				"default_1.0", "default_1.0", 0, "", 0);
		return skinPluginData;
	}

	
	/**
	 * 从本地文件获取皮肤列表版本号
	 *
	 * @return 皮肤列表版本号
	 */
	public static String getSkinListVersion() {
		// Returns "" when reading throws IOException, "0" when readFile returns null, and
		// otherwise the file text.
		String mVersion = "";
		try {
			mVersion = FileUtils.readFile(new File(SkinPathUtils.getLocalSkinListVersionFilePath()));
			if (mVersion == null) {
				mVersion = "0";
			}
		} catch (IOException e) {
			Log.i(SkinManager.TAG ,"ObtionSkinList : " + e.toString());
		}
		return mVersion;
	}
	
	public static final int NOTIFICATION_SKIN_UNABLE_CAUSE_OF_CLIENT_UPDATE_NOTIFY_ID = 80;
	/**
	 * 客户端版本更新，当前皮肤不适合客户端，该皮肤不可用，进入皮肤列表，检查当前皮肤，显示提醒
	 *
	 * @param strVersionName
	 */
	public static void showSkinNotAvailableNotification(String strVersionName, Context context) {

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// An empty or null version name returns before anything is built or posted.
		if (TextUtils.isEmpty(strVersionName)) {
			return;
		}
		String title = ResourceUtils.formatStringById(R.string.plugin_cur_version_no_support_skin, strVersionName);
		Notification.Builder mBuilder = NotificationCoreUtil.makeCommonNotificationBuilder(context, manager);
		mBuilder.setTicker(title);
		mBuilder.setContentText(title);

		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClassName(context.getPackageName(), "com.qq.reader.pluginmodule.skin.ui.SkinListActivity");
		// The constant 80 serves as both the request code and the notification id, so a later call
		// updates the pending intent and replaces the shown notification.
		PendingIntent pending = PendingIntent.getActivity(context, NOTIFICATION_SKIN_UNABLE_CAUSE_OF_CLIENT_UPDATE_NOTIFY_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pending);
		manager.notify(NOTIFICATION_SKIN_UNABLE_CAUSE_OF_CLIENT_UPDATE_NOTIFY_ID, mBuilder.build());
	}

	
	public static boolean checkIfNeedReadBgChangeBack()
	{
		int defaultBg = 7;
		int style = CommonConfig.getStyle();
		if(style == defaultBg)
		{
			return true;
		}
		return false;
	}
	
	public static void changeSkinReadingBgToSystemDefault(String skinId)
	{
		int defaultBg = 7;
		int style = CommonConfig.getStyle();
		// Resets to style 0 only when the default skin "2017" is chosen and the style is 7; any
		// other id or style is left unchanged.
		if(!TextUtils.isEmpty(skinId) && "2017".equals(skinId) && style == defaultBg)
		{
			CommonConfig.setStyle(0);
		}
	}	
	
	public static boolean checkIfCurrentSkin(SkinPluginData data) {

		// False for null data or an empty id; otherwise compares against the id stored in
		// SkinConfig, so a stored null also gives false.
		if(data != null && !TextUtils.isEmpty(data.getId())){
			String skinId = SkinConfig.getCurSkinId(BaseApplication.getInstance());
			return data.getId().equals(skinId);
		}

		return false;
	}

	public static boolean needResetSkin(Context context) {
		// True once per change: if the stored code differs from "801_200", e.g. empty on first
		// run, it is overwritten and true is returned; later calls match and return false.
		String currentVersionCode = "801_200";
		String defVersionCode = SkinConfig.getSkinClientVersion(context);
		if (currentVersionCode.equals(defVersionCode)){
			return false;
		}
		//更新本地记录的版本号
		SkinConfig.setSkinClientVersion(context, currentVersionCode);
		return true;
	}

}
