/*
 * Fetches the plugin catalogue from the server and mirrors it into the local category and plugin
 * tables. requestPluginFromServer stores the listener and queues a PluginListTask. The task's JSON
 * reply is checked at two levels of "code". On success the serial number is saved, then categories
 * are synced, then plugins. Each sync copies some fields from matching local rows into the server
 * records and then replaces the whole table. It reports through the listener from the repository
 * callback. The listener is a single field, so a later request replaces the one that an earlier
 * pending reply will call.
 */
package com.qq.reader.pluginmodule.ui.pluginlist.handle;

import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.config.PluginConfig;
import com.qq.reader.pluginmodule.download.core.db.PluginDbCallback;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.core.db.PluginTypeRepository;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.download.model.PluginTypeData;
import com.qq.reader.pluginmodule.ui.pluginlist.listener.IUpdatePluginListListener;
import com.qq.reader.pluginmodule.ui.pluginlist.task.PluginListTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

public class PluginListHandle {

	public static final String TAG = "PluginListHandle";

	/**
	 * These codes are matched against both the outer response code and the inner body code; only
	 * CODE_SUCCESS is accepted at the outer level.
	 */
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_ERROR = -1;
	public static final int CODE_NO_UPDATE = 1;

	/**
	 * Shared by every network and database callback below; it may be null, and every use checks
	 * it.
	 */
	private IUpdatePluginListListener mUpdatePluginListener;

	/**
	 * 请求插件
	 * 
	 * @param updateListener
	 *            回调
	 */
	public void requestPluginFromServer(IUpdatePluginListListener updateListener) {
		// The listener is stored before the task is queued, so the response callbacks can see it.
		mUpdatePluginListener = updateListener;
		ReaderTaskHandler.getInstance().addTask(getPluginListTask());
	}

	/**
	 * 获取 PluginListTask
	 * 
	 * @return
	 */
	private ReaderProtocolTask getPluginListTask() {
		return new PluginListTask(new ReaderJSONNetTaskListener() {

			@Override
			public void onConnectionRecieveData(ReaderProtocolTask task,
					String response, long time) {
				Log.i(TAG, "PluginListTask str = " + response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					// getInt throws when "code" is missing, which lands in the catch below and
					// reports onUpdateError. Any outer code other than 0 is also reported as an
					// error.
					int code = jsonObject.getInt("code");
					switch (code) {
					case CODE_SUCCESS:

						JSONObject body = jsonObject.getJSONObject("body");
						// optInt returns 0 when the body has no "code", so a missing inner code is
						// treated as success. Inner codes other than 0, 1 and -1 fall through
						// without calling the listener.
						switch (body.optInt("code")) {
						case CODE_SUCCESS:// 成功
							// On this path the listener hears only from the repository callbacks.
							// If parsing fails inside, or both lists are empty, no listener method
							// is called.
							handlePluginListInfo(body);
							break;
						case CODE_NO_UPDATE:// 无需更新
							/*
							 * 判断本地是否有插件
							 */
							List<PluginData> pluginDatas = PluginRepository
									.getInstance().getAllPlugin();
							// With a null or empty local plugin table the stored serial number is
							// cleared; onNoUpdate is still reported either way.
							if (pluginDatas == null || pluginDatas.size() == 0) {
								// 本机没有插件,将序列号置为空
								PluginConfig.setClientSerialNumber("");
							}
							if (mUpdatePluginListener != null) {
								mUpdatePluginListener
										.onNoUpdate();
							}
							break;
						case CODE_ERROR:// 异常
							if (mUpdatePluginListener != null) {
								mUpdatePluginListener.onUpdateError();
							}
							break;
						}
						break;
					default:
						if (mUpdatePluginListener != null) {
							mUpdatePluginListener.onUpdateError();
						}
						break;
					}
				} catch (JSONException e) {
					// Malformed JSON anywhere in the outer handling is reported as a plain update
					// error.
					e.printStackTrace();
					if (mUpdatePluginListener != null) {
						mUpdatePluginListener.onUpdateError();
					}
				}
			}

			@Override
			public void onConnectionError(ReaderProtocolTask task, Exception e) {
				Log.i(TAG, "PluginListTask Exception = " + e.toString());
				if (mUpdatePluginListener != null) {
					mUpdatePluginListener.onUpdateError();
				}
			}
		});
	}

	/**
	 * 处理插件信息
	 * 
	 * @param jsonObject
	 */
	private void handlePluginListInfo(JSONObject jsonObject) {
		try {
			// 存储更新后的序列号
			String newSerialNumber = jsonObject.getString("serialnumber");
			if (!TextUtils.isEmpty(newSerialNumber)) {
				PluginConfig.setClientSerialNumber(newSerialNumber);
			}
			// 解析PluginTypeData
			handlePluginTypeData(jsonObject);
			// 解析PluginData
			handlePluginData(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新插件分类
	 * 
	 * @param jsonObject
	 */
	private void handlePluginTypeData(JSONObject jsonObject) {
		try {
			JSONArray categorysArray = jsonObject
					.getJSONArray("pluginCategorys");
			final List<PluginTypeData> pluginTypeList = new ArrayList<PluginTypeData>();
			for (int i = 0; i < categorysArray.length(); i++) {
				// Each array element must be a JSON object for this cast to succeed.
				PluginTypeData pluginTypeData = buildCategoryPluginDataByJson((JSONObject) categorysArray
						.get(i));
				pluginTypeList.add(pluginTypeData);
			}
			// 同步到PluginType数据表
			syncPluginTypeDataToLocal(pluginTypeList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新插件信息
	 * 
	 * @param jsonObject
	 */
	private void handlePluginData(JSONObject jsonObject) {
		try {
			JSONArray pluginsArray = jsonObject.getJSONArray("pluginlist");
			final List<PluginData> pluginList = new ArrayList<PluginData>();
			for (int i = 0; i < pluginsArray.length(); i++) {
				PluginData pluginData = buildPluginDataByJson(((JSONObject) pluginsArray
						.get(i)).getJSONObject("plugin"));
				pluginList.add(pluginData);
			}
			// 同步到Plugin数据表
			syncPluginDataToLocal(pluginList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据json创建PluginTypeData对象
	 * 
	 * @param jsonObject
	 * @return
	 */
	private PluginTypeData buildCategoryPluginDataByJson(JSONObject jsonObject) {
		// opt getters give 0 or an empty string for missing fields, so a sparse category entry
		// still builds a record instead of failing.
		int typeId = jsonObject.optInt("cid");
		String typeName = jsonObject.optString("cname");
		String desc = jsonObject.optString("cdesc");
		String imgUrl = jsonObject.optString("imgUrl");
		int onList = jsonObject.optInt("onlist");
		return new PluginTypeData(typeId, typeName, desc, imgUrl, onList);
	}

	/**
	 * 返回列表里所有插件分类的ID
	 * 
	 * @param pluginTypeList
	 * @return
	 */
	private List<Integer> getAllPluginTypeId(List<PluginTypeData> pluginTypeList) {
		// Null entries are skipped, and a null or empty list yields an empty list, never null.
		List<Integer> typeIdList = new ArrayList<Integer>();
		if (pluginTypeList != null && pluginTypeList.size() > 0) {
			PluginTypeData pluginTypeData = null;
			for (int i = 0; i < pluginTypeList.size(); i++) {
				pluginTypeData = pluginTypeList.get(i);
				if (pluginTypeData != null) {
					typeIdList.add(pluginTypeData.getId());
				}
			}
		}
		return typeIdList;
	}

	/**
	 * 更新数据库扩展插件类型信息
	 * 
	 * @param pluginTypeList
	 */
	private void syncPluginTypeDataToLocal(
			final List<PluginTypeData> pluginTypeList) {
		// An empty server list returns here without touching the table and without any listener
		// call.
		if (pluginTypeList == null || pluginTypeList.size() == 0) {
			return;
		}
		// 从数据库获取本地的插件信息
		List<PluginTypeData> pluginTypeDatas = PluginTypeRepository
				.getInstance().getAllPluginType();

		// Merging only happens when local rows exist; on a first sync the server list is written
		// as received.
		if (pluginTypeDatas != null && pluginTypeDatas.size() > 0) {

			List<Integer> netTypeIds = getAllPluginTypeId(pluginTypeList);
			List<Integer> localTypeIds = getAllPluginTypeId(pluginTypeDatas);

			// 如果服务器里没有数据，则从本地数据删除
			for (int i = 0; i < localTypeIds.size(); i++) {
				int pluginTypeId = localTypeIds.get(i);
				// A local category whose id is absent from the server list is looked up again by
				// id and dropped from the in-memory local list, so it takes no part in the merge
				// below.
				if (!netTypeIds.contains(pluginTypeId)) {
					PluginTypeData localPlugin = PluginTypeRepository
							.getInstance().getPluginByType(
									String.valueOf(pluginTypeId));
					if (localPlugin != null) {
						pluginTypeDatas.remove(localPlugin);
					}
				}
			}

			for (PluginTypeData pluginTypeData : pluginTypeList) {
				for (PluginTypeData localPluginTypeData : pluginTypeDatas) {
					// For a category already stored locally, the local name, image, onList flag
					// and description replace the server's. For example, server name "A" and local
					// name "B" write "B".
					if (pluginTypeData.getTypeId() == localPluginTypeData
							.getTypeId()) {
						// 冗余数据写入
						pluginTypeData.setTypeId(localPluginTypeData
								.getTypeId());
						pluginTypeData.setTypeName(localPluginTypeData
								.getTypeName());
						pluginTypeData
								.setImgUrl(localPluginTypeData.getImgUrl());
						pluginTypeData
								.setOnList(localPluginTypeData.getOnList());
						pluginTypeData.setDesc(localPluginTypeData.getDesc());
					}
				}
			}
		}

		// 初始化或者清空数据表重新写入
		PluginTypeRepository.getInstance().refreshAllPluginType(pluginTypeList,
				new PluginDbCallback() {

					@Override
					public void onSuccess() {
						// The listener receives the same merged list that was written to the
						// table.
						if (mUpdatePluginListener != null) {
							Log.i(TAG, "onUpdateTypeSuccess pluginTypeList size = "+pluginTypeList.size());
							mUpdatePluginListener
									.onUpdateTypeSuccess(pluginTypeList);
						}
					}

					@Override
					public void onFail() {
						if (mUpdatePluginListener != null) {
							Log.i(TAG, "onUpdateTypeError");
							mUpdatePluginListener.onUpdateError();
						}
					}
				});
	}

	/**
	 * 根据json创建PluginData对象
	 * 
	 * @param jsonObject
	 * @return
	 */
	private PluginData buildPluginDataByJson(JSONObject jsonObject) {

		// Missing fields become 0 or an empty string through the opt getters.
		int pid = jsonObject.optInt("pid");
		String version = jsonObject.optString("pversion");
		String name = jsonObject.optString("name");
		String summary = jsonObject.optString("desc");
		String size = jsonObject.optString("size");
		// The download URL is read from the "enable" field.
		String downloadUrl = jsonObject.optString("enable");
		int typeId = jsonObject.optInt("cid");
		String iconUrl = jsonObject.optString("icon");
		String freeFlag = jsonObject.optString("free");
		String price = jsonObject.optString("price");
		String imgStc = jsonObject.optString("img");
		int pluginType = jsonObject.optInt("type");
		String lastVersion = jsonObject.optString("plugin_latest_version");
		String updateMess = jsonObject.optString("plugin_all_version");
		String pSerialNumber = jsonObject.optString("pSerialnumber");
		// The constructor's argument order differs from the parse order above; note that
		// downloadUrl comes after price.
		return new PluginData(String.valueOf(pid),
				String.valueOf(typeId), name, version, summary, size, iconUrl,
				imgStc, freeFlag, price, downloadUrl, lastVersion, updateMess,
				pluginType, pSerialNumber, 0);
	}

	/**
	 * 刷新插件数据到本地数据库
	 * 
	 * @param pluginList
	 */
	private void syncPluginDataToLocal(final List<PluginData> pluginList) {
		Log.i(TAG, "syncPluginDataToLocal");
		// As with categories, an empty server list ends the sync silently, with no listener call.
		if (pluginList == null || pluginList.size() == 0) {
			return;
		}
		// 从数据库获取本地的插件信息
		List<PluginData> localPluginDatas = PluginRepository.getInstance()
				.getAllPlugin();
		if (localPluginDatas != null && localPluginDatas.size() > 0) {
			// 获取最新的插件数据列表
			List<String> netPluginIds = getAllPluginId(pluginList);
			List<String> localPluginIds = getAllPluginId(localPluginDatas);
			// 如果服务器没有数据，则从本地数据删除
			String pluginId;
			for (int i = 0, size = localPluginIds.size(); i < size; i++) {
				pluginId = localPluginIds.get(i);
				// Local plugins the server no longer lists are removed from the in-memory local
				// list only; the table replacement below is what drops them from storage.
				if (!netPluginIds.contains(pluginId)) {
					final PluginData localPlugin = PluginRepository
							.getInstance().getPluginById(pluginId);
					if (localPlugin != null) {
						localPluginDatas.remove(localPlugin);
					}
				}
			}
			// Every server record is compared with every remaining local record by id; only a
			// match copies local state into the server record.
			for (PluginData netData : pluginList) {
				for (PluginData localPluginData : localPluginDatas) {
					// 本地已经有的插件会用到本地的一些数据
					Log.i(TAG, "netData id =" + netData.getId()
							+ " localData id =" + localPluginData.getId());
					if (netData.getId().equals(localPluginData.getId())) {
						// 冗余数据写入
						netData.setMaxSize(localPluginData.getMaxSize());
						// The local status is copied first; the update check below may then
						// overwrite it.
						netData.setStatus(localPluginData.getStatus());
						netData.setCanDownload(localPluginData.isCanDownload());
						Log.i(TAG, "netData Version" + netData.getVersion()
								+ " localData Version() =" + localPluginData.getVersion());
						Log.i(TAG,
								"netData LatestVersion"
										+ netData.getLatestVersion()
										+ " localData LatestVersion() = "
										+ localPluginData.getLatestVersion());
						// The installed version is always taken from the local row, so the server
						// version is not kept for plugins that already exist locally.
						netData.setVersion(localPluginData.getVersion());
						// An empty server latest version falls back to the local one. Otherwise a
						// changed latest version on an install-finished plugin marks an update;
						// for example, local "1.0" installed and server "1.1" gives hasUpdate 1
						// and status PLUGIN_STATUS_UPDATE. A plugin that is not installed keeps
						// its copied status.
						if (TextUtils.isEmpty(netData.getLatestVersion())){
							netData.setLatestVersion(localPluginData.getLatestVersion());
						}else{
							// 6: 已安装成功, 8: 有新版本
							if (!TextUtils.equals(localPluginData.getLatestVersion(),
									netData.getLatestVersion())
									&& localPluginData.getStatus() == PluginStatus.PLUGIN_STATUS_INSTALL_FINISH) {
								// 表示有更新
								Log.i(TAG, "has update");
								netData.setHasUpdate(1);
								netData.setStatus(PluginStatus.PLUGIN_STATUS_UPDATE);
							}
						}
						// trim() makes a whitespace-only version list count as empty, so the local
						// list is kept.
						if(TextUtils.isEmpty(netData.getAllVersion().trim())){
							netData.setAllVersion(localPluginData.getAllVersion());
						}
					}
				}
			}
		}

		// 初始化或者清空数据表重新写入
		PluginRepository.getInstance().refreshAllPlugin(pluginList,
				new PluginDbCallback() {

					@Override
					public void onSuccess() {
						if (mUpdatePluginListener != null) {
							Log.i(TAG, "onUpdateSuccess");
							// Success delivers the merged list that was just written, not a fresh
							// read from the table.
							mUpdatePluginListener.onUpdateSuccess(pluginList);
						}
					}

					@Override
					public void onFail() {
						if (mUpdatePluginListener != null) {
							Log.i(TAG, "onUpdateError");
							mUpdatePluginListener.onUpdateError();
						}
					}
				});
	}

	/**
	 * 获取所有的插件ID
	 * 
	 * @return
	 */
	private List<String> getAllPluginId(List<PluginData> pluginList) {
		// Null entries are skipped; null or empty input yields an empty list.
		List<String> pluginIdList = new ArrayList<String>();
		if (pluginList != null && pluginList.size() > 0) {
			PluginData pluginData = null;
			for (int i = 0; i < pluginList.size(); i++) {
				pluginData = pluginList.get(i);
				if (pluginData != null) {
					pluginIdList.add(pluginData.getId());
				}
			}
		}
		return pluginIdList;
	}

	/**
	 * 获取所有扩展插件分类信息
	 * 
	 * @return
	 */
	public List<PluginTypeData> getAllPluginType() {
		// Reads the local table directly; no network request is made.
		return PluginTypeRepository.getInstance().getAllPluginType();
	}

	/**
	 * 获取所有扩展插件
	 * 
	 * @return
	 */
	public List<PluginData> getAllPlugin() {
		// Reads the local plugin table as stored by the last successful sync.
		return PluginRepository.getInstance().getAllPlugin();
	}
}
