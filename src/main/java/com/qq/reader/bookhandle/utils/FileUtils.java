/*
 * Writes text to files, reads a stream into one string, deletes the cached folder derived from a
 * source address, and builds per-app profile paths under BookConstant locations.
 */
package com.qq.reader.bookhandle.utils;

import android.util.Log;

import com.qq.reader.bookhandle.define.BookConstant;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
	/**
	 * 将内容写入文件
	 * @param fileName
	 * @param content
	 */
	public static void writeContentToFile(String fileName,String content){
		try {
			File file = new File(fileName);
			if(!file.exists()){
				file.getParentFile().mkdirs();
			}
			FileOutputStream fout = new FileOutputStream(file, false);
			try {
				byte[] bytes = content.getBytes("UTF-8");
				fout.write(bytes);
				fout.flush();
			} finally {
				fout.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}
	}
	
	/**
	 * Joins lines without their line breaks, so the result has no newline characters. It decodes
	 * with the platform default charset.
	 */
	public static String getStrContent(InputStream inputStream) throws Exception {
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		StringBuilder stringBuilder = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedInputStream));
		String string;
		while ((string = reader.readLine()) != null) {
			stringBuilder.append(string);
		}
		return stringBuilder.toString();
	}
	/**
	 * 删除指定的Url生成的cache
	 * 
	 * @param srcStr
	 */
	public static void delCache(String srcStr) {
		if (srcStr == null) {
			return;
		}
		// The cache key uses the hash of the whole string plus the bare file name:
		// ".../x/book.epub" maps to BOOKCACHE_EPUB + hash + "book". A string with no slash, or a
		// last part with no dot, deletes nothing.
		int hashCode = srcStr.hashCode();
		// 取不含后缀的文件名
		int last = srcStr.lastIndexOf("/");
		if (last == -1) {
			return;
		}
		String fileName = srcStr.substring(last + 1);
		last = fileName.lastIndexOf(".");
		if (last == -1) {
			return;
		}
		fileName = fileName.substring(0, last);
		StringBuffer sB = new StringBuffer();
		sB.append(BookConstant.BOOKCACHE_EPUB).append(hashCode).append(fileName);
		File file = new File(sB.toString());
		if (file.exists()) {
			com.qq.reader.core.utils.FileUtils.clear(file);
		}
	}

	/**
	 * Returns the same path as PathUtils.getProfilePath.
	 */
	public static String getProfilePath(String mAppId) {
		return BookConstant.PROFILE_PATH + mAppId + "/";
	}
}
