/*
 * Maps image categories to per-category directories under AppConstant.ROOT_PATH and to size
 * limits. It builds one DiskCache per category listed in TYPE_SIZE. It also turns a network URL or
 * a local file name into the path of its cache file. Instance state is only disCacheList, which
 * initAllDisCache fills. The static path helpers work without it, and the lookup, clean and remove
 * methods act on a cache object only after initialization.
 */
package com.qq.reader.core.imageloader.cache.disc;

import android.content.Context;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.imageloader.cache.disc.naming.FileNameGenerator;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.imageloader.core.download.ImageDownloader;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 不同类型的图片在磁盘内的缓存分配
 */
public class DisCacheDispatch {
	
	// 缓存大小
	public  static  final  int SIZE_OF_DEFAULT = 10  * 1024 * 1024;//10M
	/**
	 * 52428800 bytes. SIZE_OF_DEFAULT is 10485760 bytes.
	 */
	public  static  final  int SIZE_OF_LARGE = 50  * 1024 * 1024;//50M
	/**
	 * 2097152 bytes, used for the default category.
	 */
	public  static  final  int SIZE_OF_SMALL = 2  * 1024 * 1024;//2M

	// 默认
	public  static  final  int TYPE_OF_DEFAULT = 0;
	public  static  final  String UNLOGIN_PATH_OF_DEFAULT = AppConstant.ROOT_PATH 
			+ "default/";

	
	// 封面
	public  static  final  int TYPE_OF_COVER = 1;
	public  static  final  String UNLOGIN_PATH_OF_COVER = AppConstant.ROOT_PATH 
			+ "cover/";
	
	// 新闻
	public  static  final  int TYPE_OF_NEWS = 2;
	public  static  final  String UNLOGIN_PATH_OF_NEWS = AppConstant.ROOT_PATH 
			+ "news/";
	
	// 广告
	public  static  final  int TYPE_OF_ADV = 3;
	public  static  final  String UNLOGIN_PATH_OF_ADV = AppConstant.ROOT_PATH 
			+ "Adv/";
	
	//本地书城
	public  static final int TYPE_OF_NATIVE_CITY = 4;
	public static final String UNLOGIN_PATH_OF_NATIVE_CITY = AppConstant.ROOT_PATH + "nativeCover/";
	
	
	/**
	 * No type constant maps to this path, and getAdapterPath never returns it.
	 */
	public static final String UNLOGIN_PATH_OF_INSTALL = AppConstant.ROOT_PATH+"install/";
	
	// 基因提出图片显示
	public static final int TYPE_OF_GENE = 5; // 未登录读者基因类别
	public static final String UNLOGIN_PATH_OF_READERGENE = AppConstant.ROOT_PATH + "gene/";
	
	
	
	/**
	 * @Description: 自定义分配（类别，缓存大小）
	 */
	public static final int[][] TYPE_SIZE = {
		{TYPE_OF_DEFAULT,  SIZE_OF_SMALL},
		{TYPE_OF_COVER,    SIZE_OF_DEFAULT},
		{TYPE_OF_ADV,      SIZE_OF_DEFAULT},
		{TYPE_OF_NATIVE_CITY,SIZE_OF_LARGE},
		{TYPE_OF_GENE, SIZE_OF_DEFAULT},
	};
	
	
	/**
	 * Keyed by category type. It is written only by initAllDisCache.
	 */
	public HashMap<Integer, DiskCache> disCacheList = new HashMap<Integer, DiskCache>();
	
	
	
	/**
	 * @Description: 所有图片缓存空间统一初始化
	 */
	public void initAllDisCache(Context context, FileNameGenerator fileNameGenerator, int maxFileCount) throws IOException {
		// Types already present are skipped, so repeated calls only create missing caches. Column
		// 1 sets the size, for example cover gets 10485760 bytes in ROOT_PATH + "cover/".
		for (int i=0; i < TYPE_SIZE.length; i++) {
			//防止重复创建
			if (getDiskCacheWithType(TYPE_SIZE[i][0]) == null) {
				DiskCache _disCacheWithType = DefaultConfigurationFactory.createDiskCache
						 (context, fileNameGenerator, 
								 TYPE_SIZE[i][1], 
								 maxFileCount, 
								 getAdapterPath(TYPE_SIZE[i][0]));
				
				// Integer keys compare by value, so the lookup in getDiskCacheWithType finds this
				// entry.
				disCacheList.put(new Integer(TYPE_SIZE[i][0]), _disCacheWithType);
			}
			
		}
	}
	
	

	
	/**
	 * @Description: 获得指定类别的磁盘缓存
	 * @param type 缓存类别
	 * @return 缓存控制对象DiskCache
	 **/
	public DiskCache getDiskCacheWithType(int type) {
		return disCacheList.get(new Integer(type));
	}

	
	/**
	 * @Description 清除指定类别的磁盘缓存
	 * @param type 缓存类别
	 **/
	public void cleanDisCache(int type) {
		// The cache object is cleared if one exists. The category folder is then passed to
		// FileUtils.deleteDir whether or not a cache was created for it.
		DiskCache _disCacheWithType = getDiskCacheWithType(type);
		
		if (_disCacheWithType != null)
			_disCacheWithType.clear();
		
		FileUtils.deleteDir(getDisCacheFolder(type), false);
	}
	
	
	public long getItemLengthInCache(int type, String imageUri) {
		DiskCache _disCacheWithType = getDiskCacheWithType(type);
		
		if (_disCacheWithType != null)
			return _disCacheWithType.getFileLength(imageUri);
		
		// -1 means no cache exists for this type.
		return -1;
	}
	
	public boolean removeItemFromCache(int type, String imageUri) {
		DiskCache _disCacheWithType = getDiskCacheWithType(type);
		
		if (_disCacheWithType != null)
			return _disCacheWithType.remove(imageUri);
		
		return false;
	}
	



	/**
	 * @Description: 根据图片网络URI或者文件名获取资源
	 * @return 
	 *        1、URI不为空则返回该URI
	 *        2、否则按文件名找到本地该文件的路径，并用file://包裹
	 * @see ImageDownloader
	 */
	public static String doUrlOrNameToURI(int type, String urlOrFileName, String fileName/*文件名**/) {
		// A non-empty value is returned as-is. Otherwise url is empty, so getImageFilePath
		// resolves fileName, or the default directory if both are empty, and that path is wrapped
		// with the file scheme.
		if (urlOrFileName != null && urlOrFileName.length() > 0) {
			return urlOrFileName;
		}
		return ImageDownloader.Scheme.FILE.wrap(DisCacheDispatch.getImageFilePath(type, urlOrFileName, fileName));
	}
	
	
	/**
	 * @Description: 根据图片网络URI或者文件名获取资源
	 */
	public static String convert2URI(int type, String uri, String fileName) {
		if (uri != null && uri.length() > 0) {
			return uri;
		}
		else {
			return getAdapterPath(type) + fileName;
		}
	}
	
	
	/**
	 * @Description: 获取指定类别的缓存路径
	 */
	public static String getAdapterPath(int type) {
		// Unknown types fall back to the default directory, for example type 99 gives ROOT_PATH +
		// "default/".
		switch (type) {
		case TYPE_OF_COVER:
			return UNLOGIN_PATH_OF_COVER;
			
		case TYPE_OF_NEWS:
			return UNLOGIN_PATH_OF_NEWS;
			
		case TYPE_OF_ADV:
			return UNLOGIN_PATH_OF_ADV;
			
		case TYPE_OF_NATIVE_CITY:
			return UNLOGIN_PATH_OF_NATIVE_CITY;
			
		case TYPE_OF_GENE:
			return UNLOGIN_PATH_OF_READERGENE;

		default:
			return UNLOGIN_PATH_OF_DEFAULT;
		}
	}
	
	
	/**
	 * @Description: 获取指定类别的缓存目录
	 */
	public static File getDisCacheFolder(int type) {
		String path = DisCacheDispatch.getAdapterPath(type);
		return new File(path);
	}
	
	/**
	 * @Description: 获取指定类别的缓存大小
	 */
	public static long getDisCacheLength(int type) {
		String path = DisCacheDispatch.getAdapterPath(type);
		// Sums the files in the category folder on disk, independent of any DiskCache object.
		return FileUtils.getDirSize(new File(path));
	}

	
	
	/**
	 * @Description: 根据图片的 url 或者文件名将其转换成对应缓存文件中的文件实例
	 */
	public static File getImageFile(int type, String url, String fileName) {
		// A non-empty url takes precedence over fileName. When both are empty, the result is null.
		if (url != null && url.length() > 0) {
			return getImageFileOfNet(type, url);
		}
		else if (fileName != null && fileName.length() > 0) {
			return getImageFileOfLocal(type, fileName);
		}
		else {
			return null;
		}
	}
	
	public static File getImageFileOfNet(int type, String uri) {
		return new File(getImageFilePathOfNet(type, uri));
	}
	
	public static File getImageFileOfLocal(int type, String fileName) {
		return new File(getImageFilePathOfLocal(type, fileName));
	}
	
	
	public static String getImageFilePath(int type, String url, String fileName) {
		if (url != null && url.length() > 0) {
			return getImageFilePathOfNet(type, url);
		}
		else if (fileName != null && fileName.length() > 0) {
			return getImageFilePathOfLocal(type, fileName);
		}
		else {
			// This is a directory path, not a file path.
			return UNLOGIN_PATH_OF_DEFAULT;//可以改为一个默认的文件名
		}
	}
	
	//利用图片网络地址获取缓存下来的图片路径
	public static String getImageFilePathOfNet(int type, String url) {
		// A non-empty url passes through convert2URI unchanged, so the cache name is generated
		// from the URL itself.
		String uriOfFile = convert2URI(type, url, null);
		return DisCacheDispatch.getAdapterPath(type)
				+ DefaultConfigurationFactory.createFileNameGenerator().generate(uriOfFile);
	}
	
	//利用图片文件名获取本地图片路径
	public static String getImageFilePathOfLocal(int type, String fileName) {
		String adapterPath = getAdapterPath(type);
		// The generator input is the full local path, for example type 1 with "a.jpg" hashes
		// ROOT_PATH + "cover/a.jpg". The result is appended to the cover directory.
		String uriOfFile = convert2URI(type, null, fileName);
		
		return adapterPath 
				+ DefaultConfigurationFactory.createFileNameGenerator().generate(uriOfFile);
	}
	
}
