/*
 * Lets a web page drive app downloads through the AgdApi service and read device details, with
 * each public method called from JavaScript by name. connect builds an AgdApiClient and, once it
 * reports onConnected, stores it in mClientConnected. Every task method (start, pause, resume,
 * cancel, query, report, register and unregister) needs that client and returns silently when it
 * is null. Each one turns the page's JSON string into an IPC request and sends it. On the
 * asynchronous result, it posts a javascript: URL to the WebView that calls the page's named
 * function with a JSON string or a boolean. Per-package progress listeners live in
 * mDownloadCallbackMap until they are unregistered or disconnect clears the map.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.appgallery.agd.api.AgdApi;
import com.huawei.appgallery.agd.api.AgdApiClient;
import com.huawei.appgallery.agd.api.ConnectionResult;
import com.huawei.appgallery.agd.api.ResultCallback;
import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.bireport.request.BiReportRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.IDownloadCallback;
import com.huawei.appmarket.service.externalservice.distribution.download.request.CancelTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.PauseTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.QueryTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.RegisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.ResumeTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.StartDownloadV2IPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.UnregisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.response.QueryTaskResponse;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskInfo;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskOperationResponse;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS handler that lets the web page drive AppGallery Direct (AGD) downloads;
 * results are passed back by calling the given javascript callback function.
 */
public class JsHwAdg extends JsBridge.JsHandler {

	public static final String TAG = "JsHwAdg";
	public Activity mAct;
	public WebView mWebView;
	/**
	 * Progress listeners keyed by package name. An entry is added only after the service accepts
	 * the registration with status 0, and it is removed when the unregister result arrives. A key
	 * present here therefore means a registration is active.
	 */
	public HashMap<String, MyDownloadCallback> mDownloadCallbackMap = new HashMap<>();
	/**
	 * Client whose connect attempt is still pending. It is cleared when that attempt succeeds, is
	 * suspended or fails.
	 */
	public AgdApiClient mClientConnecting = null;
	/**
	 * Client that last reported onConnected. Every request method checks this field for null
	 * before sending anything. Only connect also asks the client whether it is still connected.
	 */
	public AgdApiClient mClientConnected = null;

	/**
	 * The activity is used to decide whether results should still be delivered and to launch
	 * resolutions. The WebView receives every javascript: callback.
	 */
	public JsHwAdg(Activity activity, WebView webView) {
		mAct = activity;
		mWebView = webView;
	}

	/**
	 * {@code
	 * params = {
	 * 	"mPackageName": "xxx",
	 * 	"mMediaPkg": "xxx"
	 * }
	 * }
	 */
	public void cancelDownload(String params, final String callbackFun) {
		Log.d(TAG, "cancelDownload: ");

		// Returning here fires no page callback, so the page hears nothing when a call is made
		// before connect succeeds.
		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(params);
		} catch (JSONException e) {
			Log.e(TAG, "cancelDownload error ", e);
			return;
		}
		// A missing mPackageName aborts the call without notifying the page. mMediaPkg is optional
		// and is set on the request only when present.
		String mPackageName = paramsJson.optString("mPackageName", null);
		if (mPackageName == null) {
			Log.e(TAG, "mPackageName是必须的");
			return;
		}
		String mMediaPkg = paramsJson.optString("mMediaPkg", null);

		CancelTaskIPCRequest request = new CancelTaskIPCRequest();
		request.setPackageName(mPackageName);
		if (mMediaPkg != null) {
			request.setMediaPkg(mMediaPkg);
		}

		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
			@Override
			public void onResult(Status<TaskOperationResponse> status) {
				// Results arrive asynchronously, so once the activity is destroyed the result is
				// dropped rather than touching the WebView.
				if (ContextUtil.isDestroy(mAct)) {
					return;
				}
				Log.i(TAG, "cancelDownload result: " + status.getStatusCode());

				// Builds a one-field JSON object from the status code; a status code of 0 gives
				// {"code":0}.
				StringBuffer sb = new StringBuffer("{")

						.append("\"code\":")
						.append(status.getStatusCode())
						.append("}");

				// Posting moves the call onto the WebView's thread. The JSON is wrapped in single
				// quotes so the page gets it as a string, e.g. fn('{"code":0}').
				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
						+ sb.toString() + "')"));
			}
		};
		AgdApi.cancelTask(mClientConnected, request).setResultCallback(callback);
	}

	/**
	 * 连接Adg服务
	 * @param callbackFun 回调方法
	 */
	public void connect(String callbackFun) {
		Log.d(TAG, "connect: " + callbackFun);

		// An existing, still-connected client answers true at once and no new client is built.
		if (mClientConnected != null && mClientConnected.isConnected()) {
			Log.d(TAG, "already connect");
			mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "(true)"));
			return;
		}

		// A one-element array lets the callbacks below refer to the client that is built after
		// them. It is filled before connect() is called, so onConnected can compare against it.
		final AgdApiClient[] client = new AgdApiClient[1];
		AgdApiClient.ConnectionCallbacks mCallback = new AgdApiClient.ConnectionCallbacks() {
			@Override
			public void onConnected() {
				Log.d(TAG, "onConnected:");
				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "(true)"));
				// An older connected client that is not this one is disconnected before being
				// replaced, so at most one connected client is kept.
				if (mClientConnected != null && mClientConnected != client[0]) {
					mClientConnected.disconnect();
				}
				mClientConnected = client[0];
				// Clears the pending slot only if it still holds this attempt; a later connect
				// call may already have replaced it.
				if (mClientConnecting == client[0]) {
					mClientConnecting = null;
				}
			}

			@Override
			public void onConnectionSuspended(int cause) {
				Log.d(TAG, "onConnectionSuspended:");
				// Reports false to the page. mClientConnected is not touched here, so a previously
				// connected client stays in place.
				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "(false)"));
				mClientConnecting = null;
			}

			@Override
			public void onConnectionFailed(ConnectionResult result) {
				Log.d(TAG, "onConnectionFailed:");
				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "(false)"));
				mClientConnecting = null;
			}
		};
		// Built on the application context rather than the activity.
		mClientConnecting = new AgdApiClient.Builder(BaseApplication.getInstance())
				.addConnectionCallbacks(mCallback)
				.build();
		client[0] = mClientConnecting;
		mClientConnecting.connect();
	}

	/**
	 * 断开服务
	 */
	public void disconnect() {
		Log.d(TAG, "disconnect: ");
		// Listeners are dropped from the map without sending unregister requests. Afterwards every
		// request method returns early until connect succeeds again.
		if (mClientConnected != null) {
			mClientConnected.disconnect();
		}
		mClientConnected = null;
		mDownloadCallbackMap.clear();
	}

	/**
	 * 获取设备及网络信息
	 * @param callbackFun 回调
	 */
	public void getClientConfig(final String callbackFun) {
		// The OAID lookup and reflective UDID call run on a ReaderIOTask instead of on the
		// caller's thread.
		ReaderIOTask task = new ReaderIOTask() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject();
					JSONObject deviceInfo = new JSONObject();
					deviceInfo.put("deviceModel", Build.MODEL);
					deviceInfo.put("locale", TermsHelper.getLanguageTag());
					deviceInfo.put("country", TermsHelper.getCountryCode());

					// udid can be null. JSONObject.put with a null value removes the key, so
					// "udid" and "deviceId" are then absent from the output.
					String udid = getUdidFromSystem();
					String oaid = getOaid();
					deviceInfo.put("oaid", oaid);
					deviceInfo.put("udid", udid);

					deviceInfo.put("deviceId", udid);
					deviceInfo.put("deviceType", "0");

					// From here on, the device fields are fixed values: empty strings, plus
					// gmsSupport "1" and deviceType "0".
					String manufacturer = "";

					String mcc = "";
					String apiLevel = "";
					String harmony_api_level = "";
					String emuiApiLevel = "";
					String emuiVersion = "";
					String isGmsSupport = "1";

					deviceInfo.put("manufacturer", manufacturer);
					deviceInfo.put("mcc", mcc);

					deviceInfo.put("andriodApiLevel", apiLevel);
					deviceInfo.put("harmonyApiLevel", harmony_api_level);
					deviceInfo.put("emuiApiLevel", emuiApiLevel);
					deviceInfo.put("emuiVersion", emuiVersion);
					deviceInfo.put("gmsSupport", isGmsSupport);

					JSONObject networkInfo = new JSONObject();
                    // Network info is fixed as well: connectType and carrier are "0" and plmn is
                    // empty.
                    networkInfo.put("connectType", "0");
					networkInfo.put("carrier", "0");  // 运营商
					networkInfo.put("plmn", ""); // MCC+MNC

					json.put("deviceInfo", deviceInfo);
					json.put("networkInfo", networkInfo);

					Log.i(TAG, "getClientConfig result: " + json.toString());
					// The result is sent as a single-quoted string argument, like the task
					// results.
					mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
							+ json.toString() + "')"));
				} catch (JSONException e) {
					// If building the JSON fails, only a stack trace is printed and the page
					// callback is never invoked.
					e.printStackTrace();
				}
			}
		};
		ReaderTaskHandler.getInstance().addTask(task);
	}

	public String getOaid() {
		BaseApplication context = BaseApplication.getInstance();
		// Returns "" when the service gives no info or throws IOException. No other exception type
		// is caught here.
		String oaid = "";
		// oaid
		try {
			AdvertisingIdClient.Info idInfo =
					AdvertisingIdClient.getAdvertisingIdInfo(context);
			if (idInfo != null) {
				oaid = idInfo.getId();
			}
		} catch (IOException exception) {
			Log.i(TAG, "getAdvertisingIdInfo Exception: " + exception.toString());
		}
		return oaid;
	}

	/*
	 * 通过反射调用 com.huawei.android.os.BuildEx.getUDID() 获取设备Udid，
	 * 获取不到时返回 null 或空字符串。
	 */
	public String getUdidFromSystem() {
		Log.i(TAG, "getUdidFromSystem");
		String udid = null;
		Class<?> classType = null;
		try {
			// If the lookup fails, classType stays null.
			classType = Class.forName("com.huawei.android.os.BuildEx");
		} catch (ClassNotFoundException e) {
			classType = null;
			Log.e(TAG, "ClassNotFoundException：", e);
		} catch (LinkageError e) {
			classType = null;
			Log.e(TAG, "an error occurs during linkage");
		}
		Method getUDID = null;
		try {
			// When classType is null this call throws NullPointerException, which this catch
			// absorbs. getUDID then stays null and the else branch below runs.
			getUDID = classType.getMethod("getUDID");
		} catch (Exception e) {
			Log.e(TAG, "getMethod:", e);
		}

		if (null != getUDID) {
			try {
				// getUDID is static, so it is invoked with a null receiver.
				Object object = getUDID.invoke(null);
				// Outcomes: a null result leaves udid null; "" gives ""; any other String is
				// returned as is; a non-String result leaves udid null.
				if (null == object) {
					Log.i(TAG, "get udid return null! please check this phone be in whiteList of the device!");
				} else if (object.equals("")) {
					Log.e(TAG, "this method has exception inner !");
					udid = "";
				} else if (object instanceof String) {
					udid = (String) object;
					Log.i(TAG, "get udid from system success !");
				}
			} catch (Exception e) {
				Log.e(TAG, "get udid from system has exception!", e);
				// Any failure during invoke yields "" rather than null.
				udid = "";
			}
		} else {
			Log.i(TAG, "current system version may be too low and can not get udid!");
		}
		return udid;
	}

	/**
	 * {@code
	 * params = {
	 * 	"mPackageName": "xxx",
	 * 	"mMediaPkg": "xxx"
	 * }
	 * }
	 */
	public void pauseDownload(String params, final String callbackFun) {
		Log.d(TAG, "pauseDownload: ");

		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(params);
		} catch (JSONException e) {
			Log.e(TAG, "pauseDownload error ", e);
			return;
		}
		String mPackageName = paramsJson.optString("mPackageName", null);
		if (mPackageName == null) {
			Log.e(TAG, "mPackageName是必须的");
			return;
		}
		String mMediaPkg = paramsJson.optString("mMediaPkg", null);

		// Same flow as cancelDownload, with a PauseTaskIPCRequest sent through AgdApi.pauseTask.
		// The page receives {"code":N}.
		PauseTaskIPCRequest request = new PauseTaskIPCRequest();
		request.setPackageName(mPackageName);
		if (mMediaPkg != null) {
			request.setMediaPkg(mMediaPkg);
		}

		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
			@Override
			public void onResult(Status<TaskOperationResponse> status) {
				if (ContextUtil.isDestroy(mAct)) {
					return;
				}
				Log.i(TAG, "pauseDownload result: " + status.getStatusCode());

				StringBuffer sb = new StringBuffer("{")

						.append("\"code\":")
						.append(status.getStatusCode())
						.append("}");

				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
						+ sb.toString() + "')"));
			}
		};
		AgdApi.pauseTask(mClientConnected, request).setResultCallback(callback);
	}

	/**
	 * callbackFun 参数：
	 * {@code
	 * params = "[{
	 * 	"packageName": "xxx",
	 * 	"appType": "xxx",
	 * 	"status": "xxx"
	 * 	"progress": "xxx"
	 * }]"
	 * }
	 */
	public void queryTask(final String callbackFun) {
		Log.d(TAG, "queryTask ");

		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		// The request carries no package, and the response's task list is read whole.
		QueryTaskIPCRequest request = new QueryTaskIPCRequest();
		ResultCallback<QueryTaskResponse> callback = new ResultCallback<QueryTaskResponse>() {
				@Override
				public void onResult(Status<QueryTaskResponse> status) {
					Log.i(TAG, "callQueryTask::onResult:" + status.getStatusCode());
					// getResponse() is used directly for the map of package name to TaskInfo.
					Map<String, TaskInfo> map = status.getResponse().getTaskList();
					StringBuffer sbArray = new StringBuffer("[");
					Iterator iterator = map.entrySet().iterator();
					boolean isFirst = true;
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator.next();
						// Tasks whose app status type is 0 are left out; every other task becomes
						// one object in the array.
						if (((TaskInfo) entry.getValue()).getAppStatusType() != 0) {
							Log.i(TAG, "packageName = " + ((String) entry.getKey()) + ", statusType = " + ((TaskInfo) entry.getValue()).getAppStatusType() + ", status = " + ((TaskInfo) entry.getValue()).getStatus() + ", progress = " + ((TaskInfo) entry.getValue()).getProgress());
							TaskInfo taskInfo = (TaskInfo) entry.getValue();
							{
								// isFirst decides whether a comma comes first. Two kept tasks give
								// [{...},{...}], and none give [].
								if (isFirst) {
									sbArray.append("{");
									isFirst = false;
								} else {
									sbArray.append(",{");
								}
								// packageName is written as a quoted string; appType, status and
								// progress are written as bare numbers.
								sbArray
										.append("\"packageName\":\"")
										.append((String) entry.getKey())
										.append("\",")

										.append("\"appType\":")
										.append(taskInfo.getAppStatusType())
										.append(",")

										.append("\"status\":")
										.append(taskInfo.getStatus())
										.append(",")

										.append("\"progress\":")
										.append(taskInfo.getProgress())
										.append("}");
							}
						}
					}
					sbArray.append("]");

					Log.d(TAG, "qury task: " + sbArray.toString());
					// An empty callback name means the result is only logged.
					if (!TextUtils.isEmpty(callbackFun)) {
						mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
								+ sbArray.toString() + "')"));
					}
				}
			};
		AgdApi.queryTasks(mClientConnected, request).setResultCallback(callback);

	}

	public void registerDownloadListener(final String pkgName, final String callbackFun) {
		Log.d(TAG, "registerDownloadListener: pkg = " + pkgName);

		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		// A second registration for a package already in the map is ignored, including its new
		// callbackFun.
		MyDownloadCallback cb = mDownloadCallbackMap.get(pkgName);
		if (cb != null) {
			Log.d(TAG, "已经注册下载: " + pkgName);
			return;
		}

		// The listener goes to the service inside the request and reaches the map only if
		// registration succeeds.
		final MyDownloadCallback newCb = new MyDownloadCallback(pkgName, callbackFun);
		RegisterDownloadCallbackIPCRequest request = new RegisterDownloadCallbackIPCRequest();
		request.setPackageName(pkgName);
		request.setCallback(newCb);
		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
				@Override
				public void onResult(Status<TaskOperationResponse> status) {
					Log.i(TAG, "registerDownloadListener result: " + status.getStatusCode());
					// A non-zero status leaves the map unchanged, so a later call for the same
					// package tries again.
					if (status.getStatusCode() == 0) {
						mDownloadCallbackMap.put(pkgName, newCb);
					}
				}
			};
		AgdApi.registerDownloadCallback(mClientConnected, request).setResultCallback(callback);
	}

	/**
	 * {@code
	 * params = {
	 * 	"errorCode": "xxx",
	 * 	"callType": "xxx",
	 * 	"packageName": "xxx"
	 * 	"channelId": "xxx"
	 * 	"referrer": "xxx"
	 * 	"cardId": "xxx"
	 * 	"layoutId": "xxx"
	 * 	"time": "xxx"
	 * 	"detailId": "xxx"
	 * 	"installType": "xxx"
	 * 	"exposureType": "xxx"
	 * 	"area": "xxx"
	 * }
	 * }
	 */
	public void reportEvent(String requestType, String params) {
		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		// requestType must be a decimal integer; Integer.parseInt throws NumberFormatException
		// otherwise, and nothing here catches it.
		final int type = Integer.parseInt(requestType);
		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(params);
		} catch (JSONException e) {
			Log.e(TAG, "reportEvent parse json error ", e);
			return;
		}
		BiReportRequest request = new BiReportRequest();
		request.setRequestType(type);

		// Each optional key is copied onto the request only when present, so absent keys leave the
		// request's defaults untouched.
		String errorCode = paramsJson.optString("errorCode", null);
		String callType = paramsJson.optString("callType", null);

		String packageName = paramsJson.optString("packageName", null);
		String channelId = paramsJson.optString("channelId", null);
		String referrer = paramsJson.optString("referrer", null);
		String cardId = paramsJson.optString("cardId", null);
		String layoutId = paramsJson.optString("layoutId", null);
		String detailId = paramsJson.optString("detailId", null);
		String installType = paramsJson.optString("installType", null);
		String exposureType = paramsJson.optString("exposureType", null);

		String showArea = paramsJson.optString("area", null);
		String time = paramsJson.optString("time", null);

		if (errorCode != null) {
			request.setErrorCode(errorCode);
		}
		if (callType != null) {
			request.setCallType(callType);
		}
		if (packageName != null) {
			request.setPackageName(packageName);
		}
		if (channelId != null) {
			request.setChannelId(channelId);
		}

		if (referrer != null) {
			request.setReferrer(referrer);
		}
		if (cardId != null) {
			request.setCardId(cardId);
		}

		if (layoutId != null) {
			request.setLayoutId(layoutId);
		}
		if (detailId != null) {
			request.setDetailId(detailId);
		}
		if (installType != null) {
			request.setInstallType(installType);
		}
		if (exposureType != null) {
			request.setExposureType(exposureType);
		}
		if (showArea != null) {
			// area is parsed as an int and time as a long, e.g. "3" becomes 3. A non-numeric value
			// throws as requestType does.
			request.setArea(Integer.parseInt(showArea));
		}
		if (time != null) {
			request.setTime(Long.parseLong(time));
		}

		// The result is only logged; nothing is posted back to the page.
		ResultCallback callback = new ResultCallback() {
			@Override
			public void onResult(final Status status) {
				android.util.Log.i(TAG, "reportEvent::requestType:" + type);
				Log.i(TAG, "report| onResult:" + status.getStatusCode());
			}
		};

		AgdApi.biReportRequest(mClientConnected, request).setResultCallback(callback);
	}

	/**
	 * {@code
	 * params = {
	 * 	"mPackageName": "xxx",
	 * 	"mMediaPkg": "xxx"
	 * }
	 * }
	 */
	public void resumeDownload(String params, final String callbackFun) {
		Log.d(TAG, "resumeDownload: ");

		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(params);
		} catch (JSONException e) {
			Log.e(TAG, "resumeDownload error ", e);
			return;
		}
		String mPackageName = paramsJson.optString("mPackageName", null);
		if (mPackageName == null) {
			Log.e(TAG, "mPackageName是必须的");
			return;
		}
		String mMediaPkg = paramsJson.optString("mMediaPkg", null);
		// The value under the "packageName" key, when made only of digits, becomes the support
		// function, e.g. "2" becomes 2. Other values are skipped.
		String supportFunction = paramsJson.optString("packageName", null);

		ResumeTaskIPCRequest request = new ResumeTaskIPCRequest();
		request.setPackageName(mPackageName);
		if (mMediaPkg != null) {
			request.setMediaPkg(mMediaPkg);
		}

		if (supportFunction != null && TextUtils.isDigitsOnly(supportFunction)) {
			request.setSupportFunction(Integer.parseInt(supportFunction));
		}

		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
			@Override
			public void onResult(Status<TaskOperationResponse> status) {
				if (ContextUtil.isDestroy(mAct)) {
					return;
				}
				Log.i(TAG, "resumeDownload result: " + status.getStatusCode());

				StringBuffer sb = new StringBuffer("{")

						.append("\"code\":")
						.append(status.getStatusCode())
						.append("}");

				mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
						+ sb.toString() + "')"));
			}
		};
		AgdApi.resumeTask(mClientConnected, request).setResultCallback(callback);
	}

	/**
	 * {@code
	 * params = {
	 * 	"mPackageName": "xxx",
	 * 	"mMediaPkg": "xxx",
	 * 	"mAdvInfo": "xxx",
     *  "mReferrer": "xxx",
	 * 	"mAdvPlatform": "xxx",
	 * 	"mContentId": "xxx",
	 * 	"mDownloadFlag": "xxx",
	 * 	"packageName": "xxx",
	 * 	"mAppInfo": "xxx"
	 * }
	 * }
	 */
	public void startDownload(String params, String downloadParams, final String callbackFun) {
		Log.d(TAG, "startDownload: ");
		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		JSONObject paramsJson;
		try {
			paramsJson = new JSONObject(params);
		} catch (JSONException e) {
			Log.e(TAG, "startDownload error ", e);
			return;
		}
		String mPackageName = paramsJson.optString("mPackageName", null);
		if (mPackageName == null) {
			Log.e(TAG, "mPackageName是必须的");
			return;
		}

		paramsJson.optString("mMediaPkg", null);
		String mAdvInfo = paramsJson.optString("mAdvInfo", null);
		String mReferrer = paramsJson.optString("mReferrer", null);
		String mAdvPlatform = paramsJson.optString("mAdvPlatform", null);
		paramsJson.optString("mContentId", null);
		String mDownloadFlag = paramsJson.optString("mDownloadFlag", null);
		String supportFunction = paramsJson.optString("packageName", null);
		String mAppInfo = paramsJson.optString("mAppInfo", null);
		String installType = paramsJson.optString("installType", null);

		StartDownloadV2IPCRequest request = new StartDownloadV2IPCRequest();
		request.setPackageName(mPackageName);
		// downloadParams is passed to the request unchanged, without parsing.
		request.setDownloadParams(downloadParams);
		// mAdvPlatform and mDownloadFlag are parsed with Integer.parseInt, so they must be decimal
		// integers when present.
		if (mAdvPlatform != null) {
			request.setAdvPlatform(Integer.parseInt(mAdvPlatform));
		}
		if (mReferrer != null) {
			request.setReferrer(mReferrer);
		}
		if (mAdvInfo != null) {
			request.setAdvInfo(mAdvInfo);
		}
		if (installType != null) {
			request.setInstallType(installType);
		}
		if (mDownloadFlag != null) {
			request.setDownloadFlag(Integer.parseInt(mDownloadFlag));
		}
		// Like resumeDownload, a digits-only value under "packageName" sets the support function.
		if (supportFunction != null && TextUtils.isDigitsOnly(supportFunction)) {
			request.setSupportFunction(Integer.parseInt(supportFunction));
		}
		if (mAppInfo != null) {
			request.setAppInfo(mAppInfo);
		}

		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
			@Override
			public void onResult(Status<TaskOperationResponse> status) {
				if (ContextUtil.isDestroy(mAct)) {
					return;
				}
				Log.i(TAG, "startDownload result: " + status.getStatusCode());

				StringBuffer sb = new StringBuffer("{")

						.append("\"code\":")
						.append(status.getStatusCode())
						.append("}");

			   mWebView.post(() -> mWebView.loadUrl("javascript:" + callbackFun + "('"
						+ sb.toString() + "')"));
				// Status code 15 also starts the status's resolution on the activity, with 15 as
				// the request code. The page callback has already been posted by then.
				if (15 == status.getStatusCode()) {
					try {
						status.startResolutionForResult(mAct, 15);
					} catch (IntentSender.SendIntentException e) {
						Log.i(TAG, "startResolutionForResult failed");
					}
				}
			}
		};
		AgdApi.startDownloadTaskV2(mClientConnected, request).setResultCallback(callback);
	}

	public void unregisterDownloadListener(final String pkgName) {
		Log.d(TAG, "unregisterDownloadListener: pkg = " + pkgName);
		// The map is checked before the connection, so an unregistered package returns even while
		// disconnected.
		MyDownloadCallback cb = mDownloadCallbackMap.get(pkgName);
		if (cb == null) {
			Log.d(TAG, "已经注销过: " + pkgName);
			return;
		}

		if (mClientConnected == null) {
			Log.e(TAG, "AGD not connected!!!");
			return;
		}

		UnregisterDownloadCallbackIPCRequest request = new UnregisterDownloadCallbackIPCRequest();
		request.setPackageName(pkgName);
		// The same callback instance that was registered is handed back, so the service can match
		// it.
		request.setCallback(cb);

		ResultCallback<TaskOperationResponse> callback = new ResultCallback<TaskOperationResponse>() {
				@Override
				public void onResult(Status<TaskOperationResponse> status) {
					Log.d(TAG, "unregisterDownloadListener onResult:" + status.getStatusCode());
					// The entry is removed whatever status code comes back.
					mDownloadCallbackMap.remove(pkgName);
				}
			};
		AgdApi.unregisterDownloadCallback(mClientConnected, request)
				.setResultCallback(callback);
	}

	/**
	 * Binder stub the service calls with progress updates. One instance is made per registration
	 * attempt, and each one carries the page function to notify for its package.
	 */
	public class MyDownloadCallback extends IDownloadCallback.Stub {
		public final String mPkgName;
		public final String mCallbackFun;

		public MyDownloadCallback(final String pkgName, final String callbackFun) {
			mPkgName = pkgName;
			mCallbackFun = callbackFun;
		}

		@Override
		public void refreshAppStatus(final String packageName, final int appType, final int status, final int progress) throws RemoteException {
			// Builds one flat object, e.g.
			// {"packageName":"p","appType":1,"status":2,"progress":50}. packageName is the value
			// the service passed, not mPkgName.
			StringBuffer json = new StringBuffer("{");

			json.append("\"packageName\":\"");
			json.append(packageName);
			json.append("\",");

			json.append("\"appType\":");
			json.append(appType);
			json.append(",");

			json.append("\"status\":");
			json.append(status);
			json.append(",");

			json.append("\"progress\":");
			json.append(progress);

		   json.append("}");

			Log.d(TAG, "download progess(" + mPkgName + "): " + json.toString());

			// Without a callback name, updates are only logged.
			if (TextUtils.isEmpty(mCallbackFun)) {
				return;
			}

			// Stub methods run on a binder thread, so the JavaScript call is posted to the WebView
			// rather than made directly.
			mWebView.post(() -> mWebView.loadUrl("javascript:" + mCallbackFun + "('"
					+ json.toString() + "')"));
		}

		@Override
		public String getDownloadRegisterKey() throws RemoteException {
			// Every instance returns the same fixed register key.
			return "TestDemoRegisterKey";
		}
	}
}
