package web.offline.task;

import android.os.Message;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.web.js.JSStorageHandler;
import com.qq.reader.web.offline.request.OfflineRequestTask;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

/**
 * Runs the requests a page makes through "mclient". When a task wants a callback, the quoted
 * response goes to the WebView's handler as message 0x01, which calls the page function
 * {@code <callback>(<response>)}; when it wants caching, the response is stored under its url in
 * the page key/value store (JSStorage).
 */
public class OfflineRequestManager {
    public static final int MSG_CALLBACK = 0x01;
    public final WeakReference<WebView> webViewRef;

    public OfflineRequestManager(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public void addTask(final OfflineRequestTask task) {
        task.registerNetTaskListener(new OfflineTaskListener() {
            @Override
            public void onTaskCallback(ReaderProtocolTask readerProtocolTask, String title, String url) {
                if (task.isShouldCache()) {
                    String key = task.getRequestUrl();
                    String old = JSStorageHandler.getInstance().selectKV(key);
                    if (old == null || old.length() == 0 || "null".equals(old)) {
                        JSStorageHandler.getInstance().deleteKV(key);
                        JSStorageHandler.getInstance().insertKV(key, title);
                    } else {
                        JSStorageHandler.getInstance().updateKV(key, title);
                    }
                }
                if (!task.isShouldCallBack()) {
                    return;
                }
                WebView webView = webViewRef.get();
                if (webView == null || webView.getWeakReferenceHandler() == null) {
                    return;
                }
                Message msg = webView.getWeakReferenceHandler().obtainMessage(MSG_CALLBACK,
                        new OfflineTaskInfo(task.getCallback(), title, null));
                msg.sendToTarget();
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String response, long l) {
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                Log.e("OfflineRequestManager", "request " + task.getRequestUrl() + " failed: " + e);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
