/*
 * Records analytics events as JSON, stores each one as a local file, and uploads it; a successful
 * upload deletes the file. Callers build one pending Node with setEvent, setEnv and putStat and
 * then call commit, or they call statEvent, which does those steps on the background handler
 * thread after 500 ms. The pending node is shared state behind the synchronized getNode and
 * clearNode; commit copies it and then clears it, so the next event starts fresh. init supplies
 * the context and the storage directory used by later commits, and it replays files left over from
 * earlier runs. Upload outcomes come back as messages to the handler thread, which removes the
 * stored file and its cache entry on success.
 */
package com.ixlefen.paylibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.ixlefen.paylibrary.net.Request;
import com.ixlefen.paylibrary.net.ResponseListener;
import com.ixlefen.paylibrary.net.UrlManager;
import com.ixlefen.paylibrary.net.loader.ResponseError;
import com.ixlefen.paylibrary.net.response.BaseResponse;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报
 */
public class YWStatistics {

    public static String TAG = "YWStatistics";

    /**
     * Singleton that getInstance creates lazily under the class lock.
     */
    public static YWStatistics mInstance;

    /**
     * The upload callback sends these codes to the handler thread, with the file key in
     * Message.obj.
     */
    public static final int MESSAGE_UPLOAD_SUCCESS = 10003;
    public static final int MESSAGE_UPLOAD_ERROR = 10006;

    /**
     * Bound to the low-priority StatisticsHandlerThread looper; statEvent posts work here and the
     * upload callbacks post results here.
     */
    public Handler mHandler;
    public Context mContext;

    /**
     * Maps each file-name key to its node from save until a confirmed upload; it is touched from
     * more than one thread, so every access synchronizes on the map itself.
     */
    public HashMap<String, Node> mCacheMap = new HashMap<>();

    public YWStatistics() {
        // The thread must be started before getLooper, which waits for a started HandlerThread to
        // create its looper.
        StatisticsHandlerThread thread = new StatisticsHandlerThread("StatisticsThread");
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        // The thread doubles as the Handler callback, so its handleMessage receives every message.
        mHandler = new Handler(thread.getLooper(), thread);
    }

    public static synchronized YWStatistics getInstance() {
        if (mInstance == null) {
            mInstance = new YWStatistics();
        }
        return mInstance;
    }

    /**
     * One event. The two JSON objects are transient and are dropped by Java serialization, so
     * encode and decode persist the whole node as JSON instead.
     */
    public static class Node implements Serializable {
        public static final long serialVersionUID = 1L;
        public String event;
        public int ywEnv;

        public transient JSONObject statParams;
        public transient JSONObject extraParams;

        /**
         * Stamps creation time in milliseconds; a node is created by the first getNode after a
         * clear, so the timestamp marks the first setter call rather than the commit.
         */
        public Node() {
            statParams = new JSONObject();
            extraParams = new JSONObject();
            try {
                extraParams.put("timestamp", System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies references, so the copy shares both JSONObject instances with the source; commit
         * then drops the source.
         */
        public Node(Node node) {
            this.event = node.event;
            this.ywEnv = node.ywEnv;
            this.statParams = node.statParams;
            this.extraParams = node.extraParams;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setEnv(int ywEnv) {
            this.ywEnv = ywEnv;
        }

        /**
         * 上报字段
         */
        public void putStat(Map<String, String> map) {
            // A null or empty map leaves the node unchanged.
            if (map == null || map.size() == 0) {
                return;
            }
            try {
                // Can be null after decode of JSON that lacks the key.
                if (statParams != null) {
                    for (String key : map.keySet()) {
                        // Keys already present are overwritten, and a null value removes the key.
                        statParams.put(key, map.get(key));
                    }
                }
            } catch (Exception e) {
                // A null key makes put throw, which stops the rest of the map here.
                e.printStackTrace();
            }
        }

        /**
         * 额外字段
         */
        public void putExtra(Map<String, String> map) {
            if (map == null || map.size() == 0) {
                return;
            }
            try {
                if (extraParams != null) {
                    for (String key : map.keySet()) {
                        extraParams.put(key, map.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * toJsonString
         */
        public String toString() {
            // Builds the flat upload form: "event", then the stat keys, then the extra keys at one
            // level, so a later key with the same name wins. Example: event "pay", stat {a:"1"},
            // extra {timestamp:5} gives {"event":"pay","a":"1","timestamp":5}; ywEnv is left out
            // because it only selects the upload URL.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", event);
                if (statParams != null) {
                    Iterator<String> statIterator = statParams.keys();
                    String key = null;
                    while (statIterator.hasNext()) {
                        key = statIterator.next();
                        jsonObject.put(key, statParams.get(key));
                    }
                }
                if (extraParams != null) {
                    Iterator<String> statIterator = extraParams.keys();
                    String key = null;
                    while (statIterator.hasNext()) {
                        key = statIterator.next();
                        jsonObject.put(key, extraParams.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * json序列化
         */
        public String encode() {
            // Nested form for the local file; it keeps ywEnv and both objects apart so decode can
            // rebuild the node.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event", event);
                jsonObject.put("ywEnv", ywEnv);
                jsonObject.put("statParams", statParams);
                jsonObject.put("extraParams", extraParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * jsonString字段反序列化
         */
        public void decode(String jsonString) {
            // If the string does not parse, no field is assigned and the node keeps its
            // constructor values; missing keys give "" for the event, 0 for ywEnv and null for
            // either object.
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                this.event = jsonObject.optString("event");
                this.ywEnv = jsonObject.optInt("ywEnv");
                this.statParams = jsonObject.optJSONObject("statParams");
                this.extraParams = jsonObject.optJSONObject("extraParams");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized Node getNode() {
        if (mTmpNode == null) {
            mTmpNode = new Node();
        }
        return mTmpNode;
    }

    private synchronized void clearNode() {
        mTmpNode = null;
    }

    private void putStat(Map<String, String> map) {
        getNode().putStat(map);
    }

    private void putExtra(Map<String, String> map) {
        getNode().putExtra(map);
    }

    /**
     * Sets mDelay to 120000 ms (2 * 60 * 1000) when it is not positive.
     */
    public void commit() {
        if (mDelay <= 0l) {
            mDelay = 2 * 60 * 1000;
        }
        final Node node = new Node(getNode());
        clearNode();
        doCommitNow(node);
    }

    public long mDelay = -1;
    public Node mTmpNode = null;

    public static final int MAXSIZE = 10;
    public static final int DEFAULT_TIME = 2 * 60 * 1000;

    /**
     * Saves before checking connectivity, so an offline event stays on disk until a later
     * getLocalLog replay.
     */
    private void doCommitNow(final Node node) {
        boolean isOnline = YWNetUtil.isOnline(mContext);
        // The key joins the current milliseconds and the identity hash as text, for example 5000
        // and 42 give "500042".
        final String fileName = System.currentTimeMillis() + "" + node.hashCode();
        saveToLocal(fileName, node);

        if (isOnline) {
            buildAndSendStatistics(fileName, node);
        }
    }


    public static final int MESSAGE_SEND = 10001;
    public static final int MESSAGE_WRITE_LOCAL = 10002;
    public static final int MESSAGE_COMMIT_NOW = 10005;

    /**
     * 构建请求内容
     */
    private boolean buildAndSendStatistics(final String key, final Node node) {
        // Sends one node as {"data":[node]}; true means the request was handed off, not that the
        // server accepted it.
        boolean success = false;
        try {
            JSONObject sendObject = new JSONObject();
            JSONArray array = new JSONArray();
            // Parsing toString again nests the event as an object rather than as a string.
            JSONObject ncode = new JSONObject(node.toString());
            array.put(ncode);
            sendObject.put("data", array);
            YWLog.d("YWStatistics", "total build " + sendObject.toString());
            uploadStatistics(sendObject, key, node.ywEnv);
            success = true;
        } catch (Exception e) {
            YWLog.e("YWStatistics", "upload fail message = " + e.getMessage());
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Writes the encoded form under filePath and caches the node under the same key that the
     * success message later removes.
     */
    private void saveToLocal(String fileName, Node node) {
        if (node != null) {
            YWDataUtil.saveData(fileName, node.encode(), filePath);
            synchronized (mCacheMap) {
                mCacheMap.put(fileName, node);
            }
        }
    }

    /**
     * Empty until init succeeds; it then ends with a separator, as <external files dir>/stat/.
     */
    public String filePath = "";

    /**
     * mContext is replaced on every call, but the directory is set and scanned only while filePath
     * is still empty. If there is no external directory, filePath stays empty and a later call
     * tries again.
     */
    public void init(final Context context) {
        mContext = context;
        if (TextUtils.isEmpty(filePath)) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir == null) {
                return;
            }
            filePath = externalDir.getAbsolutePath() + File.separator + "stat" + File.separator;
            getLocalLog(filePath);
        }
    }

    /**
     * Replays each stored file: decode it, cache it under the name before its first dot
     * (500042.log is keyed 500042), and upload it when online.
     */
    private void getLocalLog(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // A path naming a regular file is skipped; listFiles gives null for a missing directory.
        if (file.isFile()) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length < 1) {
            return;
        }
        for (File nfile : listFiles) {
            if (nfile == null || !nfile.isFile()) {
                continue;
            }
            String fileValue = YWDataUtil.getLocalSingleLog(nfile);
            Node node = new Node();
            node.decode(fileValue);
            String[] fileArr = nfile.getName().split("\\.");
            synchronized (mCacheMap) {
                mCacheMap.put(fileArr[0], node);
            }
            if (YWNetUtil.isOnline(mContext)) {
                buildAndSendStatistics(fileArr[0], node);
            }
        }
    }

    /**
     * Posts the body uncached to the URL for ywEnv and turns the outcome into a handler message
     * carrying the key; startTime feeds the beacon report.
     */
    private void uploadStatistics(final JSONObject object, final String key, final int ywEnv) {
        final long startTime = System.currentTimeMillis();
        new Request<>(mContext).url(UrlManager.getUploadLogUrl(ywEnv)).postContent(object.toString()).contentType("application/json; charset=utf-8")
                .clazz(BaseResponse.class).cache(false).listener(new ResponseListener<BaseResponse>() {
            @Override
            public void loadError(ResponseError.CODE code) {
                Message message = mHandler.obtainMessage();
                message.what = MESSAGE_UPLOAD_ERROR;
                message.obj = key;
                mHandler.sendMessage(message);

                if (code != null) {
                    YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_RESULT", false, startTime, code.name(), object.toString());
                }
            }

            @Override
            public void loadFinish(String rawResponse, long responseTime) {
                // Starts at -1, so a non-JSON response counts as failure; optInt gives 0 for a
                // missing "resultCode", which counts as success.
                int resultCode = -1;
                try {
                    JSONObject jsonObject = new JSONObject(rawResponse);
                    resultCode = jsonObject.optInt("resultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (resultCode == 0) {
                    Message message = mHandler.obtainMessage();
                    message.what = MESSAGE_UPLOAD_SUCCESS;
                    message.obj = key;
                    mHandler.sendMessage(message);
                } else {
                    // With a null code, loadError posts the error message but skips its beacon;
                    // the beacon below is still sent with success true.
                    loadError(null);
                }
                YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_RESULT", true, startTime, rawResponse, object.toString());
            }
        }).exec();
    }

    public YWStatistics setEvent(String event) {
        getNode().setEvent(event);
        return this;
    }

    public YWStatistics setEnv(int ywEnv) {
        getNode().setEnv(ywEnv);
        return this;
    }

    /**
     * handleMessage runs on this thread.
     */
    public class StatisticsHandlerThread extends HandlerThread implements Handler.Callback {

        public StatisticsHandlerThread(String name) {
            super(name);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_SUCCESS:
                    YWLog.d(TAG, "upload success");

                    // On success the file and the cache entry go; an error is only logged, so the
                    // file stays for a later replay.
                    if (msg != null && msg.obj != null && msg.obj instanceof String) {
                        String mKey = (String) msg.obj;
                        YWDataUtil.removeData(mKey, filePath);
                        synchronized (mCacheMap) {
                            mCacheMap.remove(mKey);
                        }
                    }
                    break;
                case MESSAGE_UPLOAD_ERROR:
                    YWLog.d(TAG, "upload error");
                    break;
            }
            // Returning true stops the Handler from calling its own handleMessage.
            return true;
        }
    }

    /**
     * 加个异步
     */
    public void statEvent(final String event, final Map<String, String> stat, final int ywEnv) {
        // Runs on the single stat thread, so statEvent calls build and commit one at a time in
        // posting order; direct setter calls from other threads still share the same pending node.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEvent(event);
                putStat(stat);
                setEnv(ywEnv);
                commit();
            }
        }, 500);
    }
}
