package com.qq.reader.web.offline.config;

import com.qq.reader.core.config.AppConstant;

public class OfflineConstant {
    
	public static final String OFFLINE_LOCAL_PATH_PREFIX = AppConstant.ROOT_PATH
			+ ".offline/";
	//离线webview DataCache 存放路径
	public static final String OFFLINE_LOCAL_APP_CACHE_PATH = OFFLINE_LOCAL_PATH_PREFIX
			+ "data_cache/";
	//离线webview ImgCache 存放路径
	public static final String OFFLINE_LOCAL_IMAGE_CACHE_PATH = OFFLINE_LOCAL_PATH_PREFIX
            + "img_cache/";
	
	/**
	 * These four paths are not final, so any code can reassign them at run time.
	 */
	public static String OFFLINE_LOCAL_WEB_ERROR = "/web_error.html";
	public static String OFFLINE_ASSETS_WEB_ERROR = "file:///android_asset/bookstore/web_error.html";
	public static String OFFLINE_LOCAL_WEB_DATA_ERROR = "/web_data_error.html";
	public static String OFFLINE_ASSETS_WEB_DATA_ERROR = "file:///android_asset/bookstore/web_data_error.html";
	
	//离线webview 是否展示
    public static final int OFFLINE_WEBVIEW_DISPLAY = 1;
    
}
