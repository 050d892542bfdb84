/*
 * Acts as a singleton that fetches the user's reading-gene profile from the network. The raw JSON
 * is stored in an LRU disc cache keyed by the default account name, and the stored copy is used
 * when the request fails or returns a nonzero code. Every successful parse writes the "sex" value
 * into the CommonConfig web user-like setting, which PreferenceItems uses to order its tags. A
 * callback passed to getGeneInfo is invoked at most once and then cleared. saveGeneResult rewrites
 * the cached profile's tags from selected preference ids, and doRelease drops the singleton when
 * the account changes.
 */
package com.qq.reader.module.feed.mypreference;

import android.text.TextUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.common.readertask.protocol.QueryUserReadGeneTask;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.imageloader.cache.disc.impl.ext.LruDiscCache;
import com.qq.reader.core.imageloader.cache.disc.naming.OriginNameGenerator;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadingGeneCache extends BaseAccountSwitch {
	private static final String tag = "ReadingGeneCache";

	private ReadingGeneInfo mReadingGeneInfo = null;

	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully constructed
	 * instance.
	 */
	private static volatile ReadingGeneCache mInstance = null;

	private LruDiscCache mCache;
	private ReadGeneCallBack mCallBack;

	public interface ReadGeneCallBack {
		void onGetReadGene(ReadingGeneInfo info);
	}
	
	public static ReadingGeneCache getInstance() {
		if (mInstance == null) {
			synchronized (CloudActionManager.class) {
				if (mInstance == null) {
					mInstance = new ReadingGeneCache();
				}
			}
		}
		return mInstance;
	}

	private ReadingGeneCache() {
		initDiskCache();
	}

	/**
	 * 读取本地保存的偏好信息
	 */
	public ReadingGeneInfo getGeneCache() {
		// Reads the disk copy synchronously and, as a side effect, updates the user-like setting.
		// Returns null when nothing is stored or the text is not valid JSON.
		String content = get();
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject json = new JSONObject(content);
				CommonConfig.setWebUserLike(json.optInt("sex"));
				return new ReadingGeneInfo(json);
			} catch (JSONException e) {
				Log.printErrStackTrace(tag, e, null, null);
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * 保存用户偏好信息
	 */
	private void save(String c) {
		// The key is the default account name, so each account has its own entry. A cache cleared
		// by clearCache is reopened lazily. A failed save is only logged.
		InputStream is = new ByteArrayInputStream(c.getBytes());
		String USERNAME = Config.UserConfig.getDefaultAcc(ReaderApplication
				.getInstance());
		try {
			if (mCache == null) {
				initDiskCache();
			}

			if (mCache != null && !mCache.save(USERNAME, is, null)) {
				Log.d(tag, "PerferenceCache" + " save Data Error ");
			}
		} catch (IOException e) {
			Log.printErrStackTrace(tag, e, null, null);
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole cached file into memory as UTF-8. Returns null when there is no cache, no
	 * file, or an IO error.
	 */
	private String get() {
		String USERNAME = Config.UserConfig.getDefaultAcc(ReaderApplication
				.getInstance());
		try {
			if (mCache == null) {
				initDiskCache();
			}
			if (mCache != null) {
				File file = mCache.get(USERNAME);
				if (file != null && file.exists()) {
					FileInputStream fin = new FileInputStream(file);
					int length = fin.available();
					byte[] buffer = new byte[length];
					fin.read(buffer);
					String res = new String(buffer, "UTF-8");
					fin.close();
					if (res != null)
						return res;
				} else {
					return null;
				}
			}
		} catch (FileNotFoundException e) {
			Log.printErrStackTrace(tag, e, null, null);
			e.printStackTrace();
		} catch (IOException e) {
			Log.printErrStackTrace(tag, e, null, null);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Deletes the stored contents and drops the reference; the next save or get reopens the cache
	 * through initDiskCache.
	 */
	public void clearCache() {
		if (mCache != null) {
			mCache.clear();
			mCache = null;
		}
	}

	private void initDiskCache() {
		// The limit is 10 * 1024 * 1024 = 10485760 bytes, in the AccountConstant.USER_GENE
		// directory.
		final int size = 10 * 1024 * 1024;
		File file = new File(AccountConstant.USER_GENE);

		try {
			// If creation throws, mCache is left unchanged, and save/get try again on their next
			// call.
			mCache = (LruDiscCache) DefaultConfigurationFactory
					.createDiskCache(ReaderApplication.getInstance(),
							new OriginNameGenerator(), size, 0,
							file.getAbsolutePath());
		} catch (IOException e) {
			Log.printErrStackTrace(tag, e, null, null);
			e.printStackTrace();
		}
	}

	/**
	 * Fallback path: it does not save anything back, and it invokes the callback only when stored
	 * content parses. With nothing cached, the callback stays pending.
	 */
	private void getGeneInfoFromDiskCache() {
		
		String content = get();
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject json = new JSONObject(content);
				CommonConfig.setWebUserLike(json.optInt("sex"));
				mReadingGeneInfo = new ReadingGeneInfo(json);
				if (mCallBack != null) {
					mCallBack.onGetReadGene(mReadingGeneInfo);
					mCallBack = null;
				}
			} catch (JSONException e) {
				Log.printErrStackTrace(tag, e, null, null);
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Runs asynchronously. The callback is stored in a field before the task is queued, so a
	 * second call replaces any callback that is still pending.
	 */
	public void getGeneInfo(ReadGeneCallBack callback) {
		mCallBack = callback;
		QueryUserReadGeneTask task = new QueryUserReadGeneTask(new ReaderJSONNetTaskListener() {
			
			@Override
			public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
					String str, long lastupdatetime) {

				Log.d("ccc", "str " + str);
				
				try {
					JSONObject json = new JSONObject(str);
					// A missing "code" defaults to -1 and is treated as a failure, the same as any
					// nonzero code.
					if(json.optInt("code", -1) != 0) {
						getGeneInfoFromDiskCache();
						return;
					}
					// An absent "gtype" yields 0, which is stored; only an explicit -1 skips the
					// update.
					int userGender = json.optInt("gtype");
					if(userGender != -1) {
						CommonConfig.setWebUserGtype(userGender);
					}
					CommonConfig.setWebUserLike(json.optInt("sex"));
					mReadingGeneInfo = new ReadingGeneInfo(json);
					if(mCallBack!=null){
						mCallBack.onGetReadGene(mReadingGeneInfo);
						mCallBack = null;
					}
					// Saved only after a successful parse, so the disk holds the last good server
					// response.
					save(str);
				} catch (Exception e) {
					Log.printErrStackTrace(tag, e, null, null);
					e.printStackTrace();
					getGeneInfoFromDiskCache();
				}

			}
			
			@Override
			public void onConnectionError(ReaderProtocolTask rpt,Exception exp) {
				exp.printStackTrace();
				getGeneInfoFromDiskCache();
			}
		});
		ReaderTaskHandler.getInstance().addTask(task);

	}
	
	/**
	 * Each selected id becomes a Tag built from {"tag": id, "tagName": the PreferenceItems name}.
	 * These replace the cached profile's tag list, and the text from info.toString() is saved. If
	 * no profile is cached or an id is unknown, a null dereference is caught and logged, and
	 * nothing is saved.
	 */
	public void saveGeneResult(ArrayList<String> tag){
		try {
			
			ReadingGeneInfo info = getGeneCache();
			
			ArrayList<ReadingGeneInfo.Tag> tags = new ArrayList<ReadingGeneInfo.Tag>();
			
			for (int i = 0; tag != null && i < tag.size(); i++) {
					JSONObject jo = new JSONObject();
					jo.put("tag",tag.get(i));
					jo.put("tagName", PreferenceItems.getPrefItemById(tag.get(i)).mName);
					tags.add(new ReadingGeneInfo.Tag(jo));
			}
			
			info.mTaglist = tags;
			
			save(info.toString());
			
			
		} catch (Exception e) {
			Log.printErrStackTrace(ReadingGeneCache.tag, e, null, null);
			e.printStackTrace();
		}
	}

	@Override
	public void doRelease() {
		synchronized (ReadingGeneInfo.class) {
			mReadingGeneInfo = null;
			Log.d(tag, "onChangeAccount");
			mInstance = null;
		}
	}

}
