/*
 * Builds skin storage paths under the account skin root and checks whether a directory holds
 * files. For id "5", getSkinDir gives root + "5/" and getSkinResDir gives root + "5/res/". A null
 * id yields null from both. hasSkinFiles returns false for null, for non-directories and for
 * directories that are empty or cannot be listed.
 */
package skin.util;

import com.qq.reader.common.account.AccountConstant;

import java.io.File;

public class SkinPaths {

	/**
	 * 判断此路径下有没有皮肤文件 
	 */
	public static boolean hasSkinFiles(String skindir) {
		boolean bool = false;

		if (skindir != null) {
			File file = new File(skindir);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null && files.length > 0)
					bool = true;
			}
		}

		return bool;
	}

	/**
	 * 根据skinid拼写皮肤资源目录
	 */
	public static String getSkinResDir(String skinid) {
		if (skinid == null)
			return null;

		return getSkinDir(skinid) + "res/";
	}

	/**
	 * 根据skinid拼写皮肤文件目录
	 */
	public static final String  getSkinDir(String skinid) {
		if (skinid == null)
			return null;

		return AccountConstant.USERSKINPATH + skinid + "/";
	}

	/**
	 * 本地皮肤列表信息DB
	 */
	public static final String getSkinListDbPath()
	{
		return AccountConstant.USERSKINPATH + "skinlist.db";
	}

	/**
	 * 本地皮肤列表的版本号文件
	 */
	public static final String getSkinListVersionPath()
	{
		return AccountConstant.USERSKINPATH + "skinlist.version";
	}
}
