/*
 * Keeps the reading-gene list JSON in a 10 MB disk LRU cache and refreshes it from the server.
 * getGeneListFromNet reads the cached "version" field and sends it with a QueryReadGeneListTask.
 * When the reply has code 0 and a different version, the reply is parsed into PreferenceItems and
 * written to the cache before the callback reports success. When the version matches, it reports
 * success and leaves the cache alone. The cache is created lazily by the first get or save, so a
 * failed creation is retried on the next call.
 */
package com.qq.reader.module.feed.mypreference;

import android.text.TextUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.readertask.protocol.QueryReadGeneListTask;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.imageloader.cache.disc.impl.ext.LruDiscCache;
import com.qq.reader.core.imageloader.cache.disc.naming.OriginNameGenerator;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public class GeneListHandler {
	private static GeneListHandler mInstance = null;
	/**
	 * Cache key under which the whole raw server reply is stored; each save overwrites the
	 * previous list.
	 */
	static String READGENE_LIST = "genelist";
	
	private GeneListHandler()  {
	}
	 
	public static GeneListHandler getInstance() {
		if (mInstance == null) {
			synchronized (GeneListHandler.class) {
				if (mInstance == null) {
					mInstance = new GeneListHandler();
				}
			}
		}
		
		return mInstance;
	}
	
	private LruDiscCache mCache;
	/**
	 * On IOException mCache stays null, so get returns null and save writes nothing until a later
	 * call manages to create the cache.
	 */
	private void initDiskCache() {

		File path = new File(DisCacheDispatch.UNLOGIN_PATH_OF_READERGENE);
		try {
			mCache = (LruDiscCache) DefaultConfigurationFactory.createDiskCache(ReaderApplication.getInstance(),
					new OriginNameGenerator(), 10 * 1024 * 1024L, 0,
					path.getAbsolutePath());
		} catch (IOException e) {
			Log.printErrStackTrace("GeneListHandler", e, null, null);
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the cached reply decoded as UTF-8, or null when the cache can't be created, has no
	 * entry under READGENE_LIST, or the read throws.
	 */
	private String get() {
		String content =null;
		try {
			if (mCache == null) {
				initDiskCache();
			}
			if (mCache != null) {
				File file = mCache.get(READGENE_LIST);
				if (file != null && file.exists()) {
					FileInputStream inSream = new FileInputStream(file);
					try {
						byte[] buffer = new byte[inSream.available()];
						inSream.read(buffer);
						content = new String(buffer, "UTF-8");
					} finally {
						inSream.close();
					}
				}
			}
		} catch (FileNotFoundException e) {
			Log.printErrStackTrace("GeneListHandler", e, null, null);
			e.printStackTrace();
		} catch (IOException e) {
			Log.printErrStackTrace("GeneListHandler", e, null, null);
			e.printStackTrace();
		}
		
		return content;
	}
	
	/**
	 * Stores the reply text exactly as received, so later reads see the same JSON, including its
	 * "version".
	 */
	private void save(String result) {
		ByteArrayInputStream in = new ByteArrayInputStream(result.getBytes());
		try {
			if (mCache == null) {
				initDiskCache();
			}
			if (mCache != null) {
				mCache.save(READGENE_LIST, in, null);				
			}
		} catch (IOException e) {
			Log.printErrStackTrace("GeneListHandler", e, null, null);
			e.printStackTrace();
		}
	}
	
	public interface GeneListCallBack {
		public void onGetGeneList(boolean status);
	}
	
	
	private GeneListCallBack mCallBack;
	public void getGeneListFromNet(final GeneListCallBack callback) {
		Log.d("testGene", "getGeneListFromNet callback " + (callback != null));
		// Resolved before the task is built, so the request carries the cached version, or "0"
		// when nothing usable is cached.
		final String version = getGeneListVersionFromCache();
		QueryReadGeneListTask task = new QueryReadGeneListTask
				(new ReaderJSONNetTaskListener() {
					@Override
					public void onConnectionRecieveData(ReaderProtocolTask task, String data, long seqNo) {
						try {
							JSONObject jsonObj = new JSONObject(data);
							// A missing "code" becomes -1 and takes the default branch, so the
							// callback gets false.
							int code = jsonObj.optInt("code", -1);
							String newVersion = jsonObj.optString("version", "-1");
							switch (code) {
							case 0:
								Log.d("testGene", "version " + version + " " + newVersion);
								// Example: cached "12" and reply "12" reports success without
								// parsing; reply "13" replaces the prefs and the cache first. A
								// reply without "version" yields "-1", which differs from any
								// cached value and so is saved.
								if (version.equals(newVersion)) {
									if (callback != null) {
										callback.onGetGeneList(true);
									}
								} else {
									PreferenceItems.initPrefData(data);
									save(data);
									Log.d("testGene", "callback != null " + (callback != null));
									if (callback != null) {
										callback.onGetGeneList(true);
									}
								}
								break;
							default:
								if (callback != null) {
									callback.onGetGeneList(false);
								}
								break;
							}
						} catch (Exception e) {
							Log.printErrStackTrace("GeneListHandler", e, null, null);
							e.printStackTrace();
							if (callback != null) {
								callback.onGetGeneList(false);
							}
						}
					}
					
					@Override
					public void onConnectionError(ReaderProtocolTask task, Exception ex) {
						ex.printStackTrace();
						if (callback != null) {
							callback.onGetGeneList(false);
						}
					}
				}, version);
		ReaderTaskHandler.getInstance().addTask(task);	
	}
	
	/**
	 * Falls back to "0" when the cache is empty, absent or unparsable, or holds no "version"
	 * field.
	 */
	private String getGeneListVersionFromCache() {
		String data = get();
		String version = "0";
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject jsonObj = new JSONObject(data);
				version = jsonObj.optString("version", "0");
			} catch (Exception e) {
				Log.printErrStackTrace("GeneListHandler", e, null, null);
				e.printStackTrace();
			}
		}
		
		return version;
	}
	
	public String getGeneListFromCache() {
		return get();
	}
}
