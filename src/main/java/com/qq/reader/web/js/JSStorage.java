/*
 * Gives page script a key-value store backed by JSStorageHandler's database. insert, update,
 * delete and clear are wrapped in ReaderDBTask objects and handed to ReaderTaskHandler. select
 * instead queries the database on the calling thread and returns the value by loading a
 * javascript: URL that calls the given callback. A stored value that is null, empty or the text
 * "null" counts as absent.
 */
package com.qq.reader.web.js;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;

import java.util.Locale;

public class JSStorage extends JsBridge.JsHandler {
	public static final String REGISTER_NAME = "JSStorage";
	public static final String NAME = REGISTER_NAME;
	public final WebView mWebView;
	public JSStorage(WebView webView) {
		mWebView = webView;
	}

	/**
	 * 插入和更新共用一个接口，存在就更新，不存在就插入
	 */
	public void insert(final String key, final String value) {
		final ReaderDBTask readerDBTask = new ReaderDBTask() {
			@Override
			public void run() {
				super.run();
				String storedValue = JSStorageHandler.getInstance().selectKV(key);
				// selectKV returns an empty string when no row matches, so a missing key also
				// takes this branch. Deleting first removes any row holding an empty or "null"
				// value before the fresh insert, so the key ends up with one row.
				if (isNull(storedValue))
				{
					JSStorageHandler.getInstance().deleteKV(key);
					JSStorageHandler.getInstance().insertKV(key, value);
				} else {
					// An equal value is left as it is, avoiding a needless write.
					if (!storedValue.equals(value))
					{
						JSStorageHandler.getInstance().updateKV(key, value);
					}
				}
			}
		};
		ReaderTaskHandler.getInstance().addTask(readerDBTask);
	}

	public void delete(final String key) {

		final ReaderDBTask readerDBTask = new ReaderDBTask() {
			@Override
			public void run() {
				super.run();
				String storedValue = JSStorageHandler.getInstance().selectKV(key);
				if (!isNull(storedValue))
				{
					JSStorageHandler.getInstance().deleteKV(key);
				}
			}
		};
		ReaderTaskHandler.getInstance().addTask(readerDBTask);
	}

	public void update(final String key, final String value) {
		final ReaderDBTask readerDBTask = new ReaderDBTask() {
			@Override
			public void run() {
				super.run();
				String storedValue = JSStorageHandler.getInstance().selectKV(key);
				// Update never creates a key; for an absent key this task does nothing.
				if (!isNull(storedValue))
				{
					JSStorageHandler.getInstance().updateKV(key, value);
				}
			}
		};
		ReaderTaskHandler.getInstance().addTask(readerDBTask);
	}

	public void select(String key, String callback) {
		String storedValue = JSStorageHandler.getInstance().selectKV(key);
		// A missing key arrives here as the empty string, so the callback gets ''.
		mWebView.loadUrl("javascript:" + callback + "(" + "'" + escapeJsString(String.valueOf(storedValue)) + "'" + ")");
	}

	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	public void clear() {
		final ReaderDBTask readerDBTask = new ReaderDBTask() {
			@Override
			public void run() {
				super.run();
				JSStorageHandler.getInstance().clearKV();
			}
		};
		ReaderTaskHandler.getInstance().addTask(readerDBTask);
	}

	/**
	 * Also treats the literal text "null" as absent, which is what String.valueOf makes of a null
	 * value.
	 */
	private boolean isNull(String s)
	{
		if (s == null || s.equals("null") || s.equals("") ) {
			return true;
		}
		else {
			return false;
		}
	}
}
