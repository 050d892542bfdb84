package com.tencent.beacon.event.open;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.beacon.qimei.IAsyncQimeiListener;
import com.tencent.beacon.qimei.Qimei;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 * Events are accepted once start() has run; before that report() answers "not started".
 */
public class BeaconReport {
    private static final String TAG = "BeaconReport";
    private static final int MAX_QUEUE = 500;
    private static final BeaconReport INSTANCE = new BeaconReport();

    private final LinkedList<BeaconEvent> queue = new LinkedList<>();
    private final Qimei qimei = new Qimei();
    private volatile boolean started;
    private long nextEventId = 1;
    private String appKey;
    private String channelID;
    private String qq;
    private boolean logAble;
    private boolean collectImei;
    private boolean collectMac;
    private boolean collectAndroidID;
    private boolean collectProcessInfo;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
        this.started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized EventResult report(BeaconEvent event) {
        if (!started) {
            return new EventResult(EventResult.ERROR_CODE_NOT_STARTED, -1, "beacon not started");
        }
        if (event == null || TextUtils.isEmpty(event.getCode())) {
            return new EventResult(EventResult.ERROR_CODE_BAD_EVENT, -1, "event code is empty");
        }
        queue.add(event);
        if (queue.size() > MAX_QUEUE) {
            queue.removeFirst();
        }
        if (logAble) {
            Log.d(TAG, "report " + event);
        }
        return new EventResult(EventResult.ERROR_CODE_SUCCESS, nextEventId++, "");
    }

    /**
     * Events reported so far (oldest first, at most the last 500).
     */
    public synchronized List<BeaconEvent> getReportedEvents() {
        return new ArrayList<>(queue);
    }

    public Qimei getQimei() {
        return qimei;
    }

    /**
     * Answers at once with the (empty) ids: no beacon server issues one.
     */
    public void getQimei(IAsyncQimeiListener listener) {
        if (listener != null) {
            listener.onQimeiDispatch(qimei);
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public String getQQ() {
        return qq;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public void setCollectImei(boolean collectImei) {
        this.collectImei = collectImei;
    }

    public void setCollectMac(boolean collectMac) {
        this.collectMac = collectMac;
    }

    public void setCollectAndroidID(boolean collectAndroidID) {
        this.collectAndroidID = collectAndroidID;
    }

    public void setCollectProcessInfo(boolean collectProcessInfo) {
        this.collectProcessInfo = collectProcessInfo;
    }
}
