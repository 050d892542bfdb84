/*
 * Lets page script queue network requests through the WebView's offline request manager. Each
 * entry point builds an OfflineRequestTask from the url, the parameters and, depending on the
 * method, headers, a post body or client info; postWithHeader builds an OfflineRequestTaskHeader
 * instead. Every method then maps the needCallBack string onto the task's callback and cache flags
 * in the same way and adds the task to the manager. The four-argument reqGet and five-argument
 * reqPost pass "2" as the final argument to the longer overloads.
 */
package com.qq.reader.web.js;

import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.offline.request.OfflineRequestTask;
import com.qq.reader.web.offline.request.OfflineRequestTaskHeader;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSOfflineInterface extends JsBridge.JsHandler {
	public final static String REGISTER_NAME = "mclient";
	public WebView mWebView;

	public JSOfflineInterface(WebView webview) {
		mWebView = webview;
	}

	public void req(String url, String param, String needCallBack) {
		OfflineRequestTask offlineRequestTask = new OfflineRequestTask(url,
				param);
		int needCallBackFlag = 0;
		// "1" gives a callback without caching. Any other integer, such as "0" or "5", gives
		// caching without a callback. Text such as "yes", or null, fails to parse and falls back
		// to 1.
		try {
			needCallBackFlag = Integer.parseInt(needCallBack);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			needCallBackFlag = 1;
		}
		if (needCallBackFlag == 1) {
			offlineRequestTask.setShouldCallBack(true);
			offlineRequestTask.setShouldCache(false);
		} else {
			offlineRequestTask.setShouldCallBack(false);
			offlineRequestTask.setShouldCache(true);
		}
		mWebView.getOfflineRequestManager().addTask(offlineRequestTask);
	}

	public void reqGet(String url, String headerString, String param,
                       String needCallBack) {
		reqGet(url, headerString, param, needCallBack, "2");
	}

	public void reqPost(String url, String headerString, String param,
                        String needCallBack, String postValue) {
		reqPost(url, headerString, param, needCallBack, postValue, "2");
	}

	public void reqGet(String url, String headerString, String param,
                       String needCallBack, String gzipParam) {
		HashMap<String, String> headers = new HashMap<String, String>();
		// Parses "Name:Value" pairs separated by semicolons. Splitting with limit 2 keeps later
		// colons in the value, so "A:1;B:x:y;C" yields A=1 and B=x:y, while C, which has no colon,
		// is dropped. Names and values are not trimmed, and a repeated name keeps its last value.
		if (headerString != null && headerString.trim().length() > 0) {
			String[] headerDouble = headerString.split(";");
			for (String header : headerDouble) {
				String[] nameAndValue = header.split(":", 2);
				if (nameAndValue.length == 2) {
					headers.put(nameAndValue[0], nameAndValue[1]);
				}
			}
		}
		OfflineRequestTask offlineRequestTask = new OfflineRequestTask(url,
				headers, param);
		try {
			Integer.parseInt(gzipParam);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		int needCallBackFlag = 0;
		try {
			needCallBackFlag = Integer.parseInt(needCallBack);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			needCallBackFlag = 1;
		}
		if (needCallBackFlag == 1) {
			offlineRequestTask.setShouldCallBack(true);
			offlineRequestTask.setShouldCache(false);
		} else {
			offlineRequestTask.setShouldCallBack(false);
			offlineRequestTask.setShouldCache(true);
		}
		mWebView.getOfflineRequestManager().addTask(offlineRequestTask);
	}

	public void reqPost(String url, String headerString, String param,
                        String needCallBack, String postValue, String gzipParam) {
		HashMap<String, String> headers = new HashMap<String, String>();
		// Same header parsing as the GET overload; the post body reaches the task separately as
		// postValue.
		if (headerString != null && headerString.trim().length() > 0) {
			String[] headerDouble = headerString.split(";");
			for (String header : headerDouble) {
				String[] nameAndValue = header.split(":", 2);
				if (nameAndValue.length == 2) {
					headers.put(nameAndValue[0], nameAndValue[1]);
				}
			}
		}
		OfflineRequestTask offlineRequestTask = new OfflineRequestTask(url,
				headers, param, postValue);
		try {
			Integer.parseInt(gzipParam);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
		int needCallBackFlag = 0;
		try {
			needCallBackFlag = Integer.parseInt(needCallBack);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			needCallBackFlag = 1;
		}
		if (needCallBackFlag == 1) {
			offlineRequestTask.setShouldCallBack(true);
			offlineRequestTask.setShouldCache(false);
		} else {
			offlineRequestTask.setShouldCallBack(false);
			offlineRequestTask.setShouldCache(true);
		}
		mWebView.getOfflineRequestManager().addTask(offlineRequestTask);
	}

	/**
	 * Works like req but also hands clientInfo to the task; the url is logged at error level
	 * before the task is built.
	 */
	public void post(String url, String params, String needCallBack,String clientInfo) {
		Log.e("post url", url);
		OfflineRequestTask offlineRequestTask = new OfflineRequestTask(url,
				params,clientInfo);
		int needCallBackFlag = 0;
		try {
			needCallBackFlag = Integer.parseInt(needCallBack);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			needCallBackFlag = 1;
		}
		if (needCallBackFlag == 1) {
			offlineRequestTask.setShouldCallBack(true);
			offlineRequestTask.setShouldCache(false);
		} else {
			offlineRequestTask.setShouldCallBack(false);
			offlineRequestTask.setShouldCache(true);
		}

		mWebView.getOfflineRequestManager().addTask(offlineRequestTask);
	}

	public void postWithHeader(String url, String headers, String params,
                               String needCallBack,String clientInfo) {
		Log.e("postWithHeader", url);
		// Stays null if headers is not valid JSON, and the task is then built with a null header
		// map.
		HashMap<String, String> headerMap = null;
		try {
			JSONObject json = new JSONObject(headers);
			headerMap = new HashMap<String, String>();
			Iterator<String> it = json.keys();
			while (it.hasNext()) {
				String key = it.next();
				// Non-string JSON values are stored in their toString form, so {"n":5} gives
				// n="5".
				String value = json.get(key).toString();
				headerMap.put(key, value);
			}
		} catch (JSONException e) {
			Log.printErrStackTrace(e, null, null);
		}
		// Uses the header-aware subclass, but the flag mapping and queuing below are the same as
		// for the other tasks.
		OfflineRequestTask offlineRequestTask = new OfflineRequestTaskHeader(
				url, headerMap, params,clientInfo);
		int needCallBackFlag = 0;
		try {
			needCallBackFlag = Integer.parseInt(needCallBack);
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
			needCallBackFlag = 1;
		}
		if (needCallBackFlag == 1) {
			offlineRequestTask.setShouldCallBack(true);
			offlineRequestTask.setShouldCache(false);
		} else {
			offlineRequestTask.setShouldCallBack(false);
			offlineRequestTask.setShouldCache(true);
		}

		mWebView.getOfflineRequestManager().addTask(offlineRequestTask);
	}
}
