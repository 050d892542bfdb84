/*
 * Resolves profile paths and performs a full reset: it deletes everything under the app root path,
 * then records the current version number in the version config file.
 */
package com.qq.reader.bookhandle.utils;

import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PathUtils {
	/**
	 * 加密数据临时存放路径
	 * @param mAppId
	 * @return
	 */
	public static String getProfilePath(String mAppId) {
		return BookConstant.PROFILE_PATH + mAppId + "/";
	}
	
	public static void reSetRestore() {
		// The clear runs before the write, so the new version record is not removed by it even if
		// the config file lies under the root path.
		com.qq.reader.core.utils.FileUtils.clear(new File(AppConstant.ROOT_PATH));
		writeInt(Version.VERSION_NOW);
	}
	
	/**
	 * Writes the 4-byte big-endian value at offset 0 without truncating the file. It returns false
	 * if the file cannot be obtained or the write fails, and on failure deletes the file so that
	 * no partial record remains.
	 */
	private static boolean writeInt(int data){
		boolean result = false;
		File file = com.qq.reader.core.utils.FileUtils.getAccessFileOrCreate(BookConstant.CONFIG_VERSION);
		if(file != null){
			RandomAccessFile out = null;
			try {
				 out = new RandomAccessFile(file, "rw");
				 out.writeInt(data);
				 result = true;
			} catch(Exception e){
			  Log.printErrStackTrace("Utility", e, null, null);
				Log.e("writeConfig",  "writeBookmark : " + e.toString());
				if(file != null){
					file.delete();
				}
			} finally {
				if(out != null){
					try {
						out.close();
					} catch (IOException e) {
						Log.printErrStackTrace("Utility", e, null, null);
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}
}
