/*
 * Collects statistics records, buffers them by priority and uploads them in batches as gzipped
 * JSON POST requests, holding back when too many uploads fail. Callers build Node records and
 * commit them, directly, through statEvent or through the pending-node builder methods. Each
 * commit is posted to one low-priority handler thread, where tryCommit stores the record by level
 * and tryUploadStat picks between sending now, after a delay, or keeping the data for a later
 * check. Sending walks the high, normal, low and history caches in that order, with at most twenty
 * batch uploads in flight, each keyed by a string that starts with its level digit. Upload results
 * return to the same thread as messages that release or retry the key and feed a rolling success
 * rate. Network availability events trigger an immediate upload attempt.
 */
package com.qq.reader.common.monitor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.readertask.tasks.ReaderReportTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager
{
    public static final String TAG = "StatisticsManager";

    /**
     * True from the moment sendOrWriteFile starts at least one batch until every batch in flight
     * has reported back or the 200-second watchdog fires; while set, sendOrWriteFile does nothing.
     */
    public boolean isUploading = false;
    
    /**
     * Cleared by setNetAndServerOn(false) when the rolling success rate drops or the watchdog
     * fires; while false, sendByLevel starts no uploads and tryUploadStat only schedules rechecks.
     */
    public boolean isNetAndServerOn = true;
    /**
     * Number of upload results in the rolling window; it grows to mCheckFinishTask and then stays
     * there while the oldest result is dropped for each new one.
     */
    public int mCurrentFinishTask = 0;
    public int mSuccessFinishTaskCount = 0;
    /**
     * Outcomes of the last results in arrival order, so onTaskOver can drop the oldest one from
     * mSuccessFinishTaskCount once the window is full.
     */
    public Queue<Boolean> mSuccessTaskQueue = new LinkedList();
    /**
     * Window size: the success rate is judged only once this many results have arrived.
     */
    public final int mCheckFinishTask = 20;
    /**
     * Watchdog in milliseconds (200 s): if uploads are still marked in flight after this long,
     * checkTaskSuccess treats the server as unreachable.
     */
    public static final long mUploadFailTimeOut = 200000L;

    /**
     * Listens for connectivity so that queued data is sent as soon as a network comes back; it
     * reads mNetworkCallback, so initNetworkCallback must have run first.
     */
    @SuppressLint({"MissingPermission"})
    private void registerNetworkBroadcast()
    {
        // From API 21 the system connectivity callback is used; older systems rely on in-app local
        // broadcasts with the two action strings below.
        if (Build.VERSION.SDK_INT >= 21)
        {
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager connectivityManager = (ConnectivityManager)BaseApplication.Companion.getINSTANCE().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
            {
                connectivityManager.registerNetworkCallback(request, mNetworkCallback);
            }
            
        }
        else
        {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.qq.reader.network.connected");
            intentFilter.addAction("com.qq.reader.network.disconnected");
            LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).registerReceiver(netWorkReceiver, intentFilter);
        }
    }

    /**
     * Takes the same API branch as registration, so each branch releases only what the matching
     * branch registered.
     */
    private void unregisterNetworkBroadcast()
    {
        if (Build.VERSION.SDK_INT >= 21)
        {
            
            ConnectivityManager connectivityManager = (ConnectivityManager)BaseApplication.Companion.getINSTANCE().getSystemService("connectivity");
            if (connectivityManager != null && this.mNetworkCallback != null)
            {
                connectivityManager.unregisterNetworkCallback(this.mNetworkCallback);
            }
        }
        else
        {
            LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).unregisterReceiver(netWorkReceiver);
        }
    }

    /**
     * Carries the cache key of one batch and reports the upload outcome back to the statistics
     * thread as a message, so all cache changes stay on that thread.
     */
    public class StatiticsReaderNetTaskListener implements ReaderJSONNetTaskListener
    {
        public String mKey;
        public StatiticsReaderNetTaskListener(String key)
        {
            mKey = key;
        }
        /**
         * Any failure, whether connection, parse or non-zero code, becomes MESSAGE_UPLOAD_ERROR
         * with the key, which frees the key for a later retry without dropping its data.
         */
        public void onError()
        {
            Message message = mHandler.obtainMessage();
            message.what = MESSAGE_UPLOAD_ERROR;
            message.obj = mKey;
            mHandler.sendMessage(message);
        }
        public void onConnectionError(ReaderProtocolTask task, Exception e)
        {
            Log.d("stat", "UploadError  " + e + " key：  " + mKey, true);
            onError();
        }

        /**
         * A response counts as success only when its JSON has code 0; unparseable text goes
         * through the catch to onError. The code is stored on the manager's code field, not in a
         * local.
         */
        public void onConnectionRecieveData(ReaderProtocolTask task, String response, long receiveTime)
        {
            Log.d(TAG, "onConnectionRecieveData ");
            try
            {
                JSONObject json = new JSONObject(response);
                code = json.optInt("code");
                if (!json.isNull("rt"))
                {
                    // rt is in seconds. For example rt = 300 gives 300000 ms, which is above
                    // INVALlL_TIME (120000), so it becomes the new send delay and is saved; rt =
                    // 60 gives 60000 and is ignored.
                    long delay = json.optInt("rt") * 1000;
                    if (delay > INVALlL_TIME)
                    {
                        mDelay = delay;
                        StatisticsConfig.setStatisicDelay(mDelay);
                    }
                }
                if (code == 0)
                {
                    Message message = mHandler.obtainMessage();
                    message.what = MESSAGE_UPLOAD_SUCCESS;
                    message.obj = mKey;
                    mHandler.sendMessage(message);
                }
                else
                {
                    onError();
                }
            }
            catch (Exception e)
            {
                Log.printErrStackTrace(e, null, null);
                onError();
            }
        }
    }

    /**
     * Set once by getInstance; the constructor starts a thread and registers network callbacks, so
     * a second instance would duplicate both.
     */
    public static StatisticsManager mInstance;
    /**
     * Batches currently in flight; sendOrWriteFile uses it as the starting count, and onTaskOver
     * lowers it for each result and clamps it at zero.
     */
    public static int mCurrentTastSize;
    /**
     * Set only by removeUploadTask and cleared by resumeUpload; while true no batch is started.
     */
    public boolean isSuspendUpload;
    public ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Delay in milliseconds before a non-urgent send; tryCommit replaces a value of zero or less
     * with INVALlL_TIME before it is used.
     */
    public long mDelay = -1;// 毫秒,从config中读取,毫秒
    public long mLastCommittime = 0;
    public int code;
    /**
     * Holds the page name of the previous commit; tryCommit copies it into the next node as lm_f
     * and then empties the list.
     */
    public LinkedList<String> lmflist = new LinkedList<String>();// 记录的客户端上一页需求上报的这次代码的标识,from=client
    public long fromBid = 0; 
    /**
     * 120 s: the fallback send delay, and the floor a server-supplied rt delay must exceed to be
     * accepted.
     */
    public static final int INVALlL_TIME = 120 * 1000;
    /**
     * Interval in milliseconds between rechecks while sending is paused after failures.
     */
    public static  final long NET_SERVER_OFF_RETRY_CHECK = 30 * 1000;
    /**
     * How long, measured from the moment sending was paused, tryUploadStat keeps holding back
     * before it re-enables sending and clears the success window.
     */
    public static final long NET_SERVER_OFF_RETRY_TIME = 10 * 60 * 1000;
    /**
     * When more than this many low-level nodes are buffered, tryUploadStat sends them without
     * waiting for Wi-Fi or the delay, or moves them into the cache map when offline.
     */
    public static final int MAXSIZE = 12;
    public static final String KEY_S_PAGENAME = "pagename";
    public static final String KEY_S_ACTION_TAG = "act_tag";
    public static final String KEY_S_ACTION_ID = "act_id";
    public static final String KEY_S_DATA_TYPE = "data_type";
    public static final String KEY_S_ALG = "alg";
    public static final String KEY_S_CARD_ID = "c_id";
    public static final String KEY_S_EXID = "exid";
    public static final String KEY_S_FROM_BID = "frombid";
    public static final String KEY_S_READ_TIME = "readTime";
    public static final String KEY_S_BOOK_ID = "bid";
    public static final String KEY_S_TYPE = "type";
    public static final String KEY_S_EXSTRING = "exstring";
    public static final String KEY_S_PAGEINDEX = "pageindex";
    public static final String KEY_S_ADVLISTID = "advid";
    public static final String KEY_S_ITEMID = "itemid";
    public static final String KEY_S_LMF = "lm_f";
    public static final String KEY_S_STAT_PARAM_STRING = "statParamString";
    public static final String KEY_LOC_PUSH = "loc=push";
    public static final String KEY_PUSH_ID = "push_id";
    public static final String KEY_PUSH_LOC = "loc";
    public static final String KEY_PUSH_FROM = "from";
    public static final String KEY_PUSH_BID = "push_bid";
    public static final String KEY_PUSH_STEP_KEY = "key";
    public static final String KEY_PUSH_DT = "dt";
    public static final String KEY_PUSH_DID = "did";
    public static final String KEY_PUSH_ORIGIN = "push_origin";
    /**
     * Message codes handled by StatisticsHandlerThread.handleMessage; all of them run on the
     * statistics thread.
     */
    public static final int MESSAGE_SEND = 0x2711;
    public static final int MESSAGE_WRITELOCAL = 0x2712;
    public static final int MESSAGE_UPLOAD_SUCCESS = 0x2713;
    public static final int MESSAGE_COMMITE_NOW = 0x2715;
    public static final int MESSAGE_UPLOAD_ERROR = 0x2716;// 上传服务器异常处理
    public static final int MESSAGE_CLEARLMF = 0x2717;
    public static final int MESSAGE_CHECK_TASKS_SUCCESS = 20001;

    /**
     * Levels double as the first character of every cache key, which removeUploadDataFromMap
     * parses to find the owning map, so they must stay single digits.
     */
    public static final int STAT_LEVEL_HIGH = 0;
    public static final int STAT_LEVEL_NORMAL = 1;
    public static final int STAT_LEVEL_LOW = 2;
    public static final int STAT_LEVEL_HISTRYY = 3;
    /**
     * Upper limit on batches in flight at once, counted across all levels.
     */
    public static final int mUploadTastSizeEachTime = 20;

    public static final String KEY_FROM_NB = "from=nb";


    // 根据优先级对需要上报的数据分别缓存
    public ArrayList<Node> mCurrStatisticsList = new ArrayList<>();
    /**
     * Each map goes from a key (level digit, time in milliseconds, list hash) to an ArrayList of
     * Node that is uploaded as one batch; sendByLevel reads them through the Map interface.
     */
    public LocalHashMap mHighLevelCacheMap = new LocalHashMap(3, STAT_LEVEL_HIGH);
    public LocalHashMap mNormalLevelCacheMap = new LocalHashMap(3, STAT_LEVEL_NORMAL);
    public LocalHashMap mLowLevelCacheMap = new LocalHashMap(3, STAT_LEVEL_LOW);
    public LocalHashMap mHistoryCacheMap = new LocalHashMap(3, STAT_LEVEL_HISTRYY);

    /**
     * Called when a cache reports how many entries it loaded: a positive count triggers a fresh
     * send, while zero marks the high or history cache as exhausted so sendOrWriteFile stops
     * asking for more.
     */
    public LocalHashMap.OnLoadMoreListener onLoadMoreListener = new LocalHashMap.OnLoadMoreListener() {
        @Override
        public void onLoad(int lavel, int total) {
            Log.d(TAG, "onLoad " + total + " type " + lavel);
            if (total > 0) {
                mHandler.removeMessages(MESSAGE_SEND);
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SEND));
            } else {
                if (lavel == STAT_LEVEL_HIGH) {
                    isHighLevelHistoryAllLoaded = true;
                    Log.d(TAG, "onLoad " + total + " isHighLevelHistoryAllLoaded " + isHighLevelHistoryAllLoaded);
                } else if (lavel == STAT_LEVEL_HISTRYY) {
                    isHistoryAllLoaded = true;
                }
            }
        }
    };
    public boolean isHighLevelHistoryAllLoaded;
    public boolean isHistoryAllLoaded;
    public StatisticsHandlerThread handlerThread;

    /**
     * One statistics record: lmf is the previous page marker, stat_params comes from a
     * caller-supplied JSON string, and other holds every field set through the setters; uploads
     * flatten all three into one JSON object.
     */
    public static class Node implements Serializable
    {
        public String lmf;
        public JSONObject stat_params;
        public JSONObject other;

        /**
         * Every new node carries exstring, itself a JSON string, holding optime (creation time in
         * milliseconds); putExtra later merges caller extras into that same string.
         */
        public Node()
        {
            other = new JSONObject();
            try {
                JSONObject exstring = new JSONObject();
                exstring.put("optime", System.currentTimeMillis());
                other.put(KEY_S_EXSTRING, exstring.toString());
            } catch (JSONException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }

        /**
         * Shares the JSON objects of src instead of copying them, so changing other on either node
         * changes both.
         */
        public Node(Node src)
        {
            lmf = src.lmf;
            stat_params = src.stat_params;
            other = src.other;
        }

        /**
         * Produces the same flat object as an uploaded entry, with keys from other overriding
         * stat_params and lm_f, but without the type and frombid defaults that
         * buildAndSendStatitics adds.
         */
        @Override
        public String toString()
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put(KEY_S_LMF, lmf);
                if (this.stat_params != null)
                {
                    Iterator iterator = this.stat_params.keys();
                    while (iterator.hasNext())
                    {
                        Object key = iterator.next();
                        jsonObject.put((String) key, this.stat_params.get((String) key));
                    }
                }
                if (this.other != null)
                {
                    Iterator iterator = this.other.keys();
                    while (iterator.hasNext())
                    {
                        Object key = iterator.next();
                        jsonObject.put((String) key, this.other.get((String) key));
                    }
                }
            }
            catch (Exception e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return jsonObject.toString();
        }

        public Node setPageUrl(String pageName)
        {
            try
            {
                this.other.put(KEY_S_PAGENAME, pageName);
            }
            catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return this;
        }

        public Node setSearchKey(String searchKey)
        {
            try
            {
                this.other.put("searchkey", searchKey);
            }
            catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return this;
        }

        public Node setType(int type)
        {
            try
            {
                this.other.put("type", type);
            }
            catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return this;
        }

        public Node setBid(String bid)
        {
            try
            {

                this.other.put("bid", bid);
            }
            catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return this;
        }

        /**
         * An empty or null string leaves stat_params unchanged, and so does invalid JSON, after
         * its exception is logged.
         */
        public Node setStatParamString(String statParamString)
        {
            if (!TextUtils.isEmpty(statParamString))
            {
                try
                {
                    this.stat_params = new JSONObject(statParamString);
                }
                catch (JSONException e)
                {
                    Log.printErrStackTrace(e, null, null);
                }
            }

            return this;
        }

        /**
         * Uses putOpt, so a null key or a null value leaves the node unchanged instead of storing
         * or clearing a field.
         */
        public Node setKV(String key, Object value)
        {
            try
            {
                this.other.putOpt(key, value);
            }
            catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            return this;
        }

        /**
         * Parses the current exstring, adds each map entry (a key already there is overwritten),
         * and stores it back as a string; if exstring cannot be parsed, the node is left as it
         * was.
         */
        public void putExtra(Map<String, String> map)
        {
            if (map == null || map.size() == 0)
            {
                return;
            }
            try
            {
                String exstring = this.other.optString(KEY_S_EXSTRING);
                JSONObject jsonObject = new JSONObject(exstring);
                for (String key : map.keySet()) {
                    jsonObject.put(key, map.get(key));
                }
                this.other.put(KEY_S_EXSTRING, jsonObject.toString());
            }
            catch (Exception e)
            {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build only one manager.
     */
    public static synchronized StatisticsManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new StatisticsManager();
            Log.d(TAG, " getInstance");
        }
        return mInstance;
    }

    /**
     * Scans only the high-level cache and returns nodes whose other.type equals type; a node
     * without type reads as 0, so type 0 also matches those.
     */
    public List<Node> getStatistics(int type) {
        List<Node> nodeList = new ArrayList<>();
        Set<Map.Entry<String, Object>> entrySet = mHighLevelCacheMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            ArrayList list = (ArrayList) entry.getValue();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Node node = (Node) list.get(i);
                    int type2 = node.other.optInt("type");
                    if (type2 == type) {
                        nodeList.add(node);
                    }
                }
            }
        }
        return nodeList;
    }

    /**
     * One batch upload: the JSON body is sent gzipped as application/json by POST to the
     * configured server URL plus common/log.
     */
    public static class UploadStatiticsTask extends ReaderReportTask
    {
        public UploadStatiticsTask(ReaderJSONNetTaskListener taskListener, JSONObject jsonObject)
        {
            super(taskListener);
            this.mJsonObject = jsonObject;
            StatisticsAgent agent = StatisticsAgent.getInstance();
            // Without an agent config the URL is never set and only an error is logged.
            if (agent.getConfig() != null)
            {
                this.mUrl = agent.getConfig().getServerUrl() + "common/log";
            }
            else
            {
                Log.e("UploadStatiticsTask", "StatisticsAgent.getInstance().getConfig bug 拿不到地址");
            }

            setFailedType(1, 1);
        }

        @Override
        public boolean isRequestGzip()
        {
            return true;
        }

        @Override
        public boolean isUseQQReaderThreadPool()
        {
            return true;
        }

        @Override
        public String getRequestMethod()
        {
            return "POST";
        }

        @Override
        public String getRequestContent()
        {
            return mJsonObject.toString();
        }

        @Override
        public boolean interuptNoConn()
        {
            return true;
        }

        @Override
        public String getContentType()
        {
            return "application/json";
        }

        public JSONObject mJsonObject;
        public ConnectionEvent event;
    }

    /**
     * Queues the batch on the shared task handler; the outcome comes back through the listener
     * bound to this key.
     */
    private void uploadStatiticsDelay(JSONObject jsonObject, String key)
    {
        Log.d(TAG, "uploadStatiticsDelay " + key);
        UploadStatiticsTask task = new UploadStatiticsTask(new StatiticsReaderNetTaskListener(key), jsonObject);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Flattens each node into one JSON object (lm_f, then stat_params, then other, later keys
     * winning), fills in defaults, and wraps the array as {"rc": [...]}. It returns true only when
     * an upload was queued.
     */
    private boolean buildAndSendStatitics(String key, ArrayList<Node> list, boolean sendNow)
    {
        Log.d(TAG, "buildAndSendStatitics");
        boolean send = false;
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();
        try
        {
            for (Node node : list)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(KEY_S_LMF, node.lmf);
                Log.d("stat", "build " + node.stat_params);
                if (node.stat_params != null)
                {
                    Iterator iterator = node.stat_params.keys();
                    while (iterator.hasNext())
                    {
                        Object key2 = iterator.next();
                        jsonObject.put(((String) key2), node.stat_params.get((String) key2));
                    }
                }
                if (node.other != null)
                {
                    Iterator iterator = node.other.keys();
                    while (iterator.hasNext())
                    {
                        Object next = iterator.next();
                        jsonObject.put(((String) next), node.other.get((String) next));
                    }
                }
                // Entries without a type are sent as type 1 and without frombid as 0, so the
                // server always receives both fields.
                if (!jsonObject.has("type"))
                {
                    jsonObject.put("type", 1);
                }
                if (!jsonObject.has("frombid"))
                {
                    jsonObject.put("frombid", 0);
                }
                array.put(jsonObject);
            }
            // An empty list or sendNow false builds the array but queues nothing.
            if (sendNow && array.length() > 0)
            {
                root.put("rc", array);
                uploadStatiticsDelay(root, key);
                send = true;
            }
        }
        catch (Exception e)
        {
            Log.printErrStackTrace(e, null, null);
        }
        // A batch that was not queued (empty, not sendNow, or failed while being built) is removed
        // from its caches, so it is never retried.
        if (!send) {
            removeUploadDataFromMap(key);
        }

        return send;
    }

    @Deprecated
    public void addLmf(String lmf)
    {
        Log.d("test addLmf", lmf);
        Message message = mHandler.obtainMessage();
        mHandler.sendMessage(message);
        message.obj = lmf;
    }

    /**
     * Clearing runs on the statistics thread, in order with the commits already queued there.
     */
    @Deprecated
    public void clearLmfList()
    {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_CLEARLMF));
    }

    // 上报立即
    public void commitNow()
    {
        // Processed on the statistics thread as tryUploadStat(true), which sends at once if a
        // network is available.
        mHandler.sendEmptyMessage(MESSAGE_COMMITE_NOW);
    }

    /**
     * Runs the upload state machine; because every message and posted commit runs on this one
     * looper thread, the caches, counters and flags are changed from one thread.
     */
    public class StatisticsHandlerThread extends HandlerThread implements Handler.Callback {

        public StatisticsHandlerThread(String name) {
            super(name);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SEND:
                    sendOrWriteFile(true);
                    break;
                case MESSAGE_WRITELOCAL:
                    sendOrWriteFile(false);
                    break;
                case MESSAGE_UPLOAD_SUCCESS:
                    // onTaskOver runs before the data is removed; the send it may trigger is
                    // posted as a new message, so it runs after the successful key has left the
                    // caches.
                    onTaskOver(true);
                    if (msg.obj != null && msg.obj instanceof String) {
                        String key = (String) msg.obj;
                        removeUploadDataFromMap(key);
                    }
                    break;
                case MESSAGE_UPLOAD_ERROR:
                    // On failure only the started mark is removed: the data stays in its cache and
                    // the key can be picked up by a later send.
                    onTaskOver(false);
                    if (msg.obj != null && msg.obj instanceof String) {
                        String key = (String) msg.obj;
                        mStartedSet.remove(key);
                    }
                    break;
                case MESSAGE_COMMITE_NOW:
                    tryUploadStat(true);
                    break;
                case MESSAGE_CLEARLMF:
                    lmflist.clear();
                    break;
                case MESSAGE_CHECK_TASKS_SUCCESS:
                    checkTaskSuccess();
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Fired by the watchdog set in sendOrWriteFile; if batches are still unanswered after 200 s,
     * the upload state is reset and sending is paused as if the server were down.
     */
    private void checkTaskSuccess() {
        Log.d(TAG, "checkTaskSuccess " + isUploading);
        if (isUploading) {
            isUploading = false;
            setNetAndServerOn(false);
        }
    }

    // 手动暂停补传
    public void removeUploadTask() {
        // Suspends only when a send is already scheduled; otherwise the flag stays false and later
        // sends go ahead.
        if (mHandler != null && mHandler.hasMessages(MESSAGE_SEND)) {
            Log.i("TPush", "remove statistic message send");
            mHandler.removeMessages(MESSAGE_SEND);
            isSuspendUpload = true;
        }
    }

    // 恢复补传
    public void resumeUpload() {
        // Clears the suspension and forces an immediate attempt through MESSAGE_COMMITE_NOW.
        isSuspendUpload = false;
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_COMMITE_NOW));
            Log.i("TPush", "resumeUpload");
        }
    }

    // 上报文件
    private void sendOrWriteFile(boolean sendNow) {
        Log.d(TAG, "sendOrWriteFile " + sendNow);
        // Skips while batches are in flight, so one pass never overlaps the next; onTaskOver calls
        // tryUploadStat again when the last one finishes.
        if (isUploading || isSuspendUpload) {
            return;
        }
        // Starts from the batches already in flight, so the limit of twenty covers old and new
        // uploads together.
        int mSendTaskSize = mCurrentTastSize;
        // 此处是将低优先级数据转移到map中来
        putLowLevelListToMap();
        // With sendNow false only the low-level buffer is moved into its map above; nothing is
        // uploaded.
        if (sendNow) {
            Log.d(TAG, "sendOrWriteFile HIGH ");
            mSendTaskSize = sendByLevel(mHighLevelCacheMap, mSendTaskSize, mUploadTastSizeEachTime);
            Log.d(TAG, "mSendTaskSize " + mSendTaskSize + " isHighLevelHistoryAllLoaded " + isHighLevelHistoryAllLoaded);

            // If the high level yields no batch and nothing is in flight, the high cache is asked
            // to load more, and a positive load result triggers another send.
            if (mSendTaskSize <= 0 && !isHighLevelHistoryAllLoaded) {
                Log.d(TAG, "sendOrWriteFile HIGH tryLoadMore");
                mHighLevelCacheMap.tryLoadMore(onLoadMoreListener);
            }

            // Lower levels are used only while the limit is not reached; for example 15 high
            // batches leave room for 5 normal ones, and the low and history caches are skipped.
            if (mSendTaskSize < mUploadTastSizeEachTime) {
                Log.d(TAG, "sendOrWriteFile NORMAL ");
                mSendTaskSize = sendByLevel(mNormalLevelCacheMap, mSendTaskSize, mUploadTastSizeEachTime);
            }
            if (mSendTaskSize < mUploadTastSizeEachTime) {
                Log.d(TAG, "sendOrWriteFile LOW ");
                mSendTaskSize = sendByLevel(mLowLevelCacheMap, mSendTaskSize, mUploadTastSizeEachTime);
            }
            if (mSendTaskSize < mUploadTastSizeEachTime) {
                Log.d(TAG, "sendOrWriteFile HISTORY ");
                mSendTaskSize = sendByLevel(mHistoryCacheMap, mSendTaskSize, mUploadTastSizeEachTime);
            }

            if (mSendTaskSize <= 0 && !isHistoryAllLoaded) {
                mHistoryCacheMap.tryLoadMore(onLoadMoreListener);
            }

            // The total in flight is stored for onTaskOver, which counts it down one result at a
            // time.
            mCurrentTastSize = mSendTaskSize;
            if (mCurrentTastSize > 0) {
                isUploading = true;
            }
            // Any earlier watchdog is cancelled and a new 200-second one is armed only when
            // batches were started.
            mHandler.removeMessages(MESSAGE_CHECK_TASKS_SUCCESS);
            if (isUploading) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_CHECK_TASKS_SUCCESS), mUploadFailTimeOut);
            }

        }
    }

    /**
     * Keys whose upload is in flight; sendByLevel skips them so a batch is not sent twice, and
     * success or failure removes them.
     */
    public Set<String> mStartedSet = Collections.synchronizedSet(new HashSet<String>()); //在这个集合中的不会被再次上传

    /**
     * Starts uploads for the cache entries in iteration order until sendTaskSize reaches maxSize,
     * and returns the new count; entries already started are skipped without counting.
     */
    private int  sendByLevel(Map<String, Object> cache, int sendTaskSize, int maxSize) {
        Log.d(TAG, "sendByLevel " + sendTaskSize);
        Set<Map.Entry<String, Object>> entrySet = cache.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
        while (iterator.hasNext() && sendTaskSize < maxSize) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            ArrayList list = (ArrayList) entry.getValue();
            // Entries whose value is null are removed during the walk.
            if (list == null) {
                iterator.remove();
                continue;
            }
            if (!mStartedSet.contains(key)) {
                // When sending is paused or suspended no upload starts and isUploading is cleared;
                // the loop still visits the remaining entries.
                if (!isNetAndServerOn || isSuspendUpload) {
                    isUploading = false;
                    continue;
                }
                // A false result means the batch was dropped from its caches, so it is neither
                // marked started nor counted.
                boolean send =  buildAndSendStatitics(key, list, true);
                if (send) {
                    mStartedSet.add(key);
                    sendTaskSize++;
                }
            }
        }
        Log.d(TAG, "sendByLevel over " + sendTaskSize);
        return sendTaskSize;
    }

    /**
     * Finds the owning cache from the first character of the key: normal and low keys are also
     * removed from the history cache, and any other digit only from history. The started mark is
     * cleared in every case.
     */
    private void removeUploadDataFromMap(String key) {
        Log.d(TAG, "MESSAGE_UPLOAD_SUCCESS " + key);
        if (!TextUtils.isEmpty(key)) {
            try {
                // For example a key beginning with 2 parses to level 2, so it is removed from the
                // low and history maps; a key whose first character is not a digit throws and is
                // only logged.
                int level = Integer.valueOf("" + key.charAt(0));
                switch (level) {
                    case STAT_LEVEL_HIGH:
                        mHighLevelCacheMap.remove(key);
                        break;
                    case STAT_LEVEL_NORMAL:
                        mNormalLevelCacheMap.remove(key);
                        mHistoryCacheMap.remove(key);
                        break;
                    case STAT_LEVEL_LOW:
                        mLowLevelCacheMap.remove(key);
                        mHistoryCacheMap.remove(key);
                        break;
                    default:
                        mHistoryCacheMap.remove(key);
                        break;
                }
                mStartedSet.remove(key);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Moves the whole low-level buffer into the low cache as one batch under a fresh key, for
     * example 12 buffered nodes become a single upload; the buffer is copied before clearing so
     * the map keeps its own list.
     */
    private void putLowLevelListToMap() {
        Log.d(TAG, "putLowLevelListToMap 低优先级数据放到map中");
        if (mCurrStatisticsList.size() > 0) {
            ArrayList<Node> list = new ArrayList<>(mCurrStatisticsList);
            mCurrStatisticsList.clear();
            // The key starts with the level digit 2, which removeUploadDataFromMap relies on; the
            // time and list hash keep keys apart when two batches are stored in the same
            // millisecond.
            String key = "" + STAT_LEVEL_LOW + System.currentTimeMillis() + list.hashCode();
            mLowLevelCacheMap.put(key, list);
        }
    }

    /**
     * 记录客户端的上报请求
     *
     * @param node
     *            使用Node.setType(int type) 记录类型
     */

    public void commit(Node node) {
        // Goes through tryCommit(node, false), which uses level 1 (normal); since 1 is below
        // STAT_LEVEL_LOW, the upload check runs as immediate anyway.
        this.commit(node, false);
    }

    // The node is handed to the statistics thread, where the sends run too, so the buffers and
    // cache maps are not changed from two threads at once.
    private void commit(Node node, boolean sendNow, int level) {
        Log.d("stat", "commit node :  level " + level + " " + node.toString());
        // The node is logged on the calling thread but stored on the statistics thread, and
        // exceptions there are logged so they do not escape into the handler.
        mHandler.post(() -> {
            try {
                tryCommit(node, sendNow, level);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        });
    }

    private void commit(Node node, boolean sendNow)
    {
        Log.d("stat", "commit node :  " + node.toString());
        mHandler.post(() -> {
            try
            {
                tryCommit(node, sendNow);
            }
            catch (Exception e)
            {
                Log.printErrStackTrace(e, null, null);
            }
        });
    }

    /**
     * Commits at an explicit level; levels 0 and 1 are sent right away, level 2 is buffered until
     * the buffer is large or the delay passes.
     */
    public void commit(Node node, int level) {
        this.commit(node, false, level);
    }

    /**
     * Decides when the next send happens: right away, after mDelay, or only after the network or
     * server comes back. Immediate sends still go through MESSAGE_SEND on the statistics thread.
     */
    private void tryUploadStat(boolean immdiently) {
        Log.d(TAG, "tryUploadStat isNetAndServerOn " + isNetAndServerOn + " mDelay " + mDelay);
        boolean isNetAvaiable = NetUtils.isNetworkConnected();
        // While paused, each call within ten minutes of the pause only reschedules a check in 30 s
        // and moves buffered low nodes into their cache, so nothing is lost.
        if (!this.isNetAndServerOn) {
            long currentTimeStamp = System.currentTimeMillis();
            long diff = currentTimeStamp - lastTryTimeStamp;
            Log.d(TAG, "tryUploadStat currentTimeStamp " + currentTimeStamp + " diff " + diff);
            // For example a pause set 4 minutes ago still waits; one set 11 minutes ago falls to
            // the branch below, which re-enables sending and restarts the success window from
            // zero.
            if (diff < NET_SERVER_OFF_RETRY_TIME) {
                mHandler.removeMessages(MESSAGE_SEND);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_COMMITE_NOW), NET_SERVER_OFF_RETRY_CHECK);
                if (mCurrStatisticsList.size() > 0) {
                    putLowLevelListToMap();
                }
                return;
            } else {
                Log.d(TAG, "tryUploadStat 超过检测时间则可以重试了 ");
                isNetAndServerOn = true;
                lastTryTimeStamp = 0L;
                mCurrentFinishTask = 0;
                mSuccessFinishTaskCount = 0;
                mSuccessTaskQueue.clear();
            }
        }
        Log.d(TAG, "tryUploadStat isNetAvaiable " + isNetAvaiable);
        if (isNetAvaiable) {
            // Wi-Fi or an explicit request sends at once, replacing any delayed send already
            // scheduled.
            if (NetUtils.isWifi() || immdiently) {
                mHandler.removeMessages(MESSAGE_SEND);
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SEND));
            } else if (mCurrStatisticsList.size() > MAXSIZE) // 数据达到一定程度也马上上传这次数据
            {
                // On mobile data a buffer above 12 nodes is also sent at once.
                mHandler.removeMessages(MESSAGE_SEND);
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SEND));
            } else {
                // Otherwise an existing delayed send is kept, so repeated commits do not keep
                // pushing the send further back.
                if (!mHandler.hasMessages(MESSAGE_SEND))
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_SEND), mDelay);
            }
        } else {
            // Offline, a large buffer is moved into its cache first; both paths schedule another
            // attempt after mDelay.
            if (mCurrStatisticsList.size() > MAXSIZE) // 数据达到一定程度也马上写本地
            {
                putLowLevelListToMap();
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_COMMITE_NOW), mDelay);
            } else {
                mHandler.removeMessages(MESSAGE_SEND);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_COMMITE_NOW), mDelay);
            }

        }
    }

    /**
     * Commits without a level are stored as level 1 (normal).
     */
    private void tryCommit(Node node, boolean sendNow) {
        tryCommit(node, sendNow, 1);
    }

    private void tryCommit(Node node, boolean sendNow, int level) {

        Log.d(TAG, "tryCommit immediately " + sendNow + " level " + level);

        // Levels 0 and 1 always take the immediate path in tryUploadStat; only level 2 and above
        // can wait.
        if (level < STAT_LEVEL_LOW) {
            sendNow = true;
        }

        // Guarantees a positive delay before tryUploadStat schedules with it.
        if (this.mDelay <= 0L) {
            this.mDelay = (INVALlL_TIME);
        }

        // For example if the previous commit was on page home, this node gets lm_f home both in
        // other and in lmf; the list is then emptied so the marker is used only once.
        if (this.lmflist.size() > 0) {
            try {
                node.other.put(KEY_S_LMF, this.lmflist.getLast());
            } catch (JSONException e1) {
                Log.printErrStackTrace(e1, null, null);
            }
            node.lmf = this.lmflist.getFirst();
            lmflist.clear();
        }

        // Read before storing; a node without a page name yields an empty string, which is still
        // recorded as the next marker.
        String curpagename = null;
        try {
            curpagename = node.other.optString(KEY_S_PAGENAME);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        setExtraMap(node);

        ArrayList<Node> list = new ArrayList<>();
        list.add(node);

        // Each node becomes its own one-item batch for the high and normal levels; the key starts
        // with the level digit for removeUploadDataFromMap.
        String key = "" + level + System.currentTimeMillis() + list.hashCode();
        Log.d(TAG, "tryCommit key " + key);

        // High and normal nodes go straight into their caches, level 2 is buffered until
        // putLowLevelListToMap, and other levels are not stored here.
        switch (level) {
            case STAT_LEVEL_HIGH:
                if (list.size() > 0) {
                    mHighLevelCacheMap.put(key, list.clone());
                }
                break;
            case STAT_LEVEL_NORMAL:
                if (list.size() > 0) {
                    mNormalLevelCacheMap.put(key, list.clone());
                }
                break;
            case STAT_LEVEL_LOW:
                mCurrStatisticsList.addAll(list);
                break;
            default:
                break;
        }

        try {
            // Records this node's page so the next commit carries it as lm_f.
            lmflist.add(curpagename);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        // Runs after the node is stored, so an immediate send already sees it.
        tryUploadStat(sendNow);
    }

    /**
     * Attaches extra_map with from and channel_id taken from the shared common values; when both
     * are null the object stays empty and no extra_map is added.
     */
    private void setExtraMap(Node node) {
        JSONObject extraJson = new JSONObject();
        try {
            String from = StatisticsCommonValues.getInstance().getFrom();
            String channelId = StatisticsCommonValues.getInstance().getChannelId();
            extraJson.put("from", from);
            extraJson.put("channel_id", channelId);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (extraJson.length() > 0) {
            node.setKV("extra_map", extraJson);
        }
    }

    /**
     * Pre-API-21 path: a connected broadcast replaces any pending immediate-commit message with
     * one sent now, while disconnection is only logged.
     */
    public BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.qq.reader.network.connected".equals(action)) {
                // 网络可用的逻辑
                Log.d(TAG, "NetworkCallback onAvailable");
                mHandler.removeMessages(MESSAGE_COMMITE_NOW);
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_COMMITE_NOW));
            } else if ("com.qq.reader.network.disconnected".equals(action)) {
                // 网络不可用的逻辑
                Log.d(TAG, "NetworkCallback onLost");
            }
        }
    };

    /**
     * Set only on API 21 and above; registration and unregistration check the same condition.
     */
    public ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * On availability any queued MESSAGE_COMMITE_NOW is removed and one is sent at once, so a
     * reconnect starts an upload attempt without waiting.
     */
    private void initNetworkCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.d(TAG, "NetworkCallback onAvailable");
                    mHandler.removeMessages(MESSAGE_COMMITE_NOW);
                    mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_COMMITE_NOW));
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    Log.d(TAG, "NetworkCallback onLost");
                }
            };
        }
    }

    public Handler mHandler;
    /**
     * Handles one finished batch: it lowers the in-flight count, updates the rolling success
     * window, may pause or re-enable sending, and starts the next round once nothing is in flight.
     */
    private void onTaskOver(boolean isSuccess) {
        Log.d(TAG, "onTaskOver " + isSuccess + " " + mCurrentTastSize);
        mCurrentTastSize--;
        // Once the window holds 20 results, the oldest is dropped (and subtracted from the
        // successes if it succeeded) before the new one is added, so the window stays at 20.
        if (mCurrentFinishTask >= mCheckFinishTask) {
            mCurrentFinishTask = mCheckFinishTask;
            Boolean topSuccess = mSuccessTaskQueue.poll();
            if (topSuccess != null && topSuccess) {
                mSuccessFinishTaskCount--;
            }
        } else {
            mCurrentFinishTask++;
        }

        mSuccessTaskQueue.offer(isSuccess);

        if (isSuccess) {
            mSuccessFinishTaskCount++;
        }

        if (mCurrentFinishTask >= mCheckFinishTask) {
            // 检测了足够任务量之后才开始判断
            double rate = 100d * mSuccessFinishTaskCount / mCurrentFinishTask;
            Log.d(TAG, "mSuccessFinishTask Rate " + rate);
            if (rate < 70) {
                setNetAndServerOn(false);
            } else {
                setNetAndServerOn(true);
            }
        }
        Log.d(TAG, "mCurrentTastSize " + mCurrentTastSize);
        // When the last batch reports back, the watchdog is cancelled and the next round is
        // checked at once.
        if (mCurrentTastSize <= 0) {
            isUploading = false;
            mCurrentTastSize = 0;
            mHandler.removeMessages(MESSAGE_CHECK_TASKS_SUCCESS);
            tryUploadStat(true); // 立即检测下
        }
    }

    public long lastTryTimeStamp;
    /**
     * Turning on takes effect at once; turning off acts only on the change from on, stamping the
     * pause time and scheduling a recheck in 30 s, so repeated failures do not restart the
     * ten-minute window.
     */
    private void setNetAndServerOn(boolean netAndServerOn) {
        Log.d(TAG, "setNetAndServerOn " + netAndServerOn);
        if (netAndServerOn) {
            isNetAndServerOn = true;
        } else {
            if (isNetAndServerOn) {
                isNetAndServerOn = false;
                lastTryTimeStamp = System.currentTimeMillis();
                mHandler.removeMessages(MESSAGE_COMMITE_NOW);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_COMMITE_NOW), NET_SERVER_OFF_RETRY_CHECK);
            }
        }
    }

    /**
     * Loads the saved delay, starts the statistics thread at minimum priority, and binds the
     * handler to it with the thread as callback.
     */
    public StatisticsManager() {
        this.mDelay = StatisticsConfig.getStatisicDelay();
        handlerThread = new StatisticsHandlerThread("StatisticsThread");
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), handlerThread);
        // The callback must exist before registration, which hands it to the system; the handler
        // must exist before either, because the callbacks post to it.
        initNetworkCallback();
        registerNetworkBroadcast();
    }

    /**
     * Event records default to the high level, so they are uploaded as soon as a network is
     * available.
     */
    public void statEvent(String eventName, Map<String, String> extraMap) {
        statEvent(eventName, extraMap, STAT_LEVEL_HIGH);
    }

    /**
     * Commits a bare node carrying only the type, at the high level.
     */
    public void statType(int type) {
        Node node = new Node();
        try {
            node.other.put("type", type);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        commit(node, STAT_LEVEL_HIGH);
    }

    // 动态打点
    public void statEvent(String eventName, Map<String, String> extram, int level) {
        final String name = eventName;
        // The extras are copied now, since the record is only built 500 ms later on the statistics
        // thread and the caller may change its map meanwhile.
        final Map<String, String> extraMap = extram != null ? new HashMap<String, String>(extram) : null;
        final int level2 = level;

        // Builds the node after 500 ms on the statistics thread; commit then posts once more, so
        // storing happens in a later message.
        mHandler.postDelayed(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                Node node = new Node();
                try {
                    node.other.putOpt("event", name);
                    // Dynamic events are sent with type 100, with the event name and extras inside
                    // exstring.
                    node.other.put("type", 100);
                    node.putExtra(extraMap);
                    commit(node, level2);
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }, 500);
    }

    /**
     * Date events use type 111 at the low level, so they wait in the buffer; the caller's map is
     * read when the posted task runs 500 ms later.
     */
    public void statDateEvent(String eventName, Map<String, String> extram) {
        final String name = eventName;
        final Map<String, String> extraMap = extram;
        mHandler.postDelayed(new ReaderShortTask() {
            @Override
            public void run(){
                super.run();
                Node node = new Node();
                try {
                    node.other.putOpt("event", name);
                    node.other.put("type", 111);
                    node.putExtra(extraMap);
                    commit(node, STAT_LEVEL_LOW);
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }, 500);
    }

    // ---------------------------------------------------------------- event helpers of the screens

    public void commit(String eventName, Map<String, String> params) {
        // These four names all record the event at the high level through statEvent.
        statEvent(eventName, params);
    }

    public void commitEvent(String eventName, Map<String, String> params) {
        statEvent(eventName, params);
    }

    public void onEvent(String eventName, Map<String, String> params) {
        statEvent(eventName, params);
    }

    public void reportEvent(String eventName, Map<String, String> params) {
        statEvent(eventName, params);
    }

    /**
     * Same as commitNow: an immediate upload attempt.
     */
    public void flush() {
        commitNow();
    }

    public void resume() {
        resumeUpload();
    }

    /**
     * The node being built by put/setType/setEventType/setAction/setArguments; commit() sends it
     * and starts a new one.
     */
    private Node mPendingNode;
    private String mCurrentPage;
    private long mPageResumeTime;

    /**
     * Creates the pending node on first use and stamps it with the current page, if one is set;
     * callers hold the manager's lock.
     */
    private synchronized Node pendingNode() {
        if (mPendingNode == null) {
            mPendingNode = new Node();
            if (!TextUtils.isEmpty(mCurrentPage)) {
                mPendingNode.setKV(KEY_S_PAGENAME, mCurrentPage);
            }
        }
        return mPendingNode;
    }

    /**
     * Builder calls fill the one pending node and return the manager, so calls can be chained
     * before commit().
     */
    public synchronized StatisticsManager put(String key, Object value) {
        pendingNode().setKV(key, value);
        return this;
    }

    public synchronized StatisticsManager setType(int type) {
        pendingNode().setType(type);
        return this;
    }

    public synchronized StatisticsManager setEventType(int type) {
        pendingNode().setType(type);
        return this;
    }

    public synchronized StatisticsManager setAction(int action) {
        pendingNode().setKV(KEY_S_ACTION_ID, action);
        return this;
    }

    /**
     * Copies the statistics keys of a page's arguments (page name, action tag/id, card id...)
     * into the pending node.
     */
    public synchronized StatisticsManager setArguments(android.os.Bundle args) {
        Node node = pendingNode();
        if (args != null) {
            // Each pair maps a bundle key to the statistics key it is stored under; keys missing
            // from the bundle are skipped.
            String[][] keys = {
                    {"KEY_JUMP_PAGENAME", KEY_S_PAGENAME},
                    {"KEY_ACTIONTAG", KEY_S_ACTION_TAG},
                    {"KEY_ACTIONID", KEY_S_ACTION_ID},
                    {"KEY_CARD_ID", KEY_S_CARD_ID},
                    {"URL_BUILD_PERE_BOOK_ID", KEY_S_BOOK_ID}};
            for (String[] key : keys) {
                Object value = args.get(key[0]);
                if (value != null) {
                    node.setKV(key[1], value);
                }
            }
        }
        return this;
    }

    /**
     * Takes and clears the pending node under the lock, then commits it outside the lock at level
     * 1; when nothing was built, nothing is sent.
     */
    public void commit() {
        Node node;
        synchronized (this) {
            node = mPendingNode;
            mPendingNode = null;
        }
        if (node != null) {
            commit(node);
        }
    }

    public void submit() {
        commit();
    }

    /**
     * Drops the pending node without sending it.
     */
    public synchronized void reset() {
        mPendingNode = null;
    }

    public synchronized void setCurrentPage(String pageName) {
        mCurrentPage = pageName;
    }

    public synchronized void resetCurrentPage() {
        mCurrentPage = null;
    }

    /**
     * Stores the resume time only.
     */
    public synchronized void onPageResume() {
        mPageResumeTime = System.currentTimeMillis();
    }

    /**
     * Records a view of the named page (type 1) and makes it the current page.
     */
    public void setPageName(String pageName) {
        // Sets the current page first, so builder nodes created afterwards are stamped with it,
        // then commits a type 1 view record at level 1.
        synchronized (this) {
            mCurrentPage = pageName;
        }
        Node node = new Node();
        node.setKV(KEY_S_PAGENAME, pageName);
        node.setType(1);
        commit(node);
    }

    /**
     * Sends the pending node (holding the read time put by the caller) as a read time record;
     * with now it is uploaded at once.
     */
    public void uploadReadTime(boolean now) {
        Node node;
        synchronized (this) {
            // Uses the pending node, or a new one stamped with the current page when none exists,
            // so a record is always committed; it goes to the high level, and with now an
            // immediate attempt is also requested.
            node = pendingNode();
            mPendingNode = null;
        }
        commit(node, STAT_LEVEL_HIGH);
        if (now) {
            commitNow();
        }
    }
}
