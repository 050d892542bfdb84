/*
 * Builds skin file paths under AccountConstant.USERSKINPATH: each skin gets a folder named by its
 * id with a res subfolder, alongside the skin list database and version files.
 */
package com.qq.reader.pluginmodule.skin.core.utils;

import com.qq.reader.common.account.AccountConstant;

import java.io.File;

/**
 * 皮肤插件路径工具类
 *
 */
public class SkinPathUtils {
	/**皮肤存放的资源根目录*/
	public static final String SUB_SKIN_RES_PATH = "res/";

	public static final String SUB_SKINLISK_DB_PATH = "skinlist.db";
	
	public static final String SUB_SKINLISK_VERSION = "skinlist.version";
	
	/**
	 * 返回路径：皮肤目录/皮肤ID/
	 *
	 * @return 指定皮肤的根目录路径
	 */
	public static final String getTheSkinRootPath(String skinId){
		// A null id returns null, and getTheSkinPath passes that null through.
		if (skinId == null) {
			return null;
		}
		return AccountConstant.USERSKINPATH + skinId + "/";
	}
	
	/**
	 * 皮肤解压路径：皮肤目录/皮肤ID/res/
	 *
	 * @return 指定皮肤的资源路径
	 */
	public static String getTheSkinPath(String skinId) {
		if (skinId == null) {
			return null;
		}
		// E.g. id "abc" gives USERSKINPATH + "abc/res/".
		return getTheSkinRootPath(skinId) + SUB_SKIN_RES_PATH;
	}
	
	/**
	 * 检查指定主题是否已存在
	 *
	 */
	public static boolean checkSkinPath(String path) {
		boolean rev = false;

		if(path != null){
			File tempFile = new File(path);
			// True only for an existing directory with at least one entry; listFiles returns null
			// on an I/O error, which counts as absent.
			if(tempFile.isDirectory()){
				File[] allFiles = tempFile.listFiles();
				if (allFiles != null && allFiles.length > 0) {
					rev = true;
				}
			}	
		}
		
		return rev;
	}
	
	/**
	 * 皮肤列表版本文件存放路径
	 *
	 * @return 皮肤列表版本文件存放路径
	 */
	public static final String getLocalSkinListVersionFilePath() {
		return AccountConstant.USERSKINPATH + SUB_SKINLISK_VERSION;
	}

	/**
	 * 皮肤列表缓存文件存放路径
	 *
	 * @return 皮肤列表缓存文件存放路径
	 */
	public static final String getLocalSkinListFilePath() {
		return AccountConstant.USERSKINPATH + SUB_SKINLISK_DB_PATH;
	}
	

}
