/*
 * Keeps an in-memory map of red-dot nodes keyed by the caller's key, mirrors it to storage through
 * ReddotConfig, and tells registered listeners when a node's show flag changes. getInstance builds
 * the singleton and reloads the map from a stored key list plus one JSON entry per key. The
 * setReddotDisplay variants update a node, push a shown state up through its parent keys by
 * recursion, post listener callbacks to the main looper, then persist the key list for new nodes
 * and the node's JSON.
 */
package com.qq.reader.common.reddot.handler;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.bean.ReddotNode;
import com.qq.reader.common.reddot.callback.OnRedDotFlagChangeListener;
import com.qq.reader.common.reddot.task.ReddotTaskHandle;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DiscoveryPageReddotHandler {

    /**
     * Storage key for the comma-joined list of every node key in the map.
     */
    public static final String REDDOT_KEY_LIST = "REDDOT_KEY_LIST";
    /**
     * Each node's JSON is stored under this prefix plus the node key, e.g. REDDOT_DATA_DISCOVERY.
     */
    public static final String REDDOT_DATA_PREFIX = "REDDOT_DATA_";
    public List<OnRedDotFlagChangeListener> redDotFlagChangeListeners = new ArrayList<>();
    /**
     * Listener callbacks are posted here, so they run on the main thread, later than the update
     * that triggered them.
     */
    public static Handler reddotHandler = new Handler(Looper.getMainLooper());
    public static final String TAG = "DiscoveryPageReddotHandler";
    /**
     * Static so the static init can fill it; the constructor replaces it with an empty map, so
     * construction must come before init.
     */
    public static HashMap<String, ReddotNode> mNodeMap;
    public static volatile DiscoveryPageReddotHandler instance = null;

    public DiscoveryPageReddotHandler() {
        mNodeMap = new HashMap<String, ReddotNode>();
    }

    /**
     * Inside the lock the constructor resets the map and init reloads it from storage; only then
     * is the volatile field assigned, so callers of getInstance get a loaded map.
     */
    public static DiscoveryPageReddotHandler getInstance() {
        if (instance == null) {
            synchronized (DiscoveryPageReddotHandler.class) {
                if (instance == null) {
                    DiscoveryPageReddotHandler handler = new DiscoveryPageReddotHandler();
                    init();
                    instance = handler;
                }
            }
        }
        return instance;
    }

    /**
     * Splits the stored value on commas, and an empty or missing value gives an empty list, so
     * node keys must not contain commas.
     */
    public static List<String> getRedDotKeyList() {
        List<String> list = new ArrayList<>();
        String keysStr = getReddotDataSP(REDDOT_KEY_LIST);
        Log.d(TAG, "keysStr " + keysStr);
        if (!TextUtils.isEmpty(keysStr)) {
            String[] keyArray = keysStr.split(",");
            for (String key : keyArray) {
                list.add(key);
            }
        }
        return list;
    }

    public static String getReddotDataSP(String key) {
        return ReddotConfig.getReddotDataSP(BaseApplication.Companion.getINSTANCE(), key);
    }

    /**
     * Loads each listed key's JSON into the map. Entries that are empty or fail to parse are
     * logged and left out, and the stored key list is not rewritten here.
     */
    public static void init() {
        Log.d(TAG, "init");
        List<String> keyList = getRedDotKeyList();
        for (String key : keyList) {
            String value = getReddotDataSP(REDDOT_DATA_PREFIX + key);
            if (!TextUtils.isEmpty(value)) {
                ReddotNode node = null;
                try {
                    node = GsonUtil.parseJsonWithGson(value, ReddotNode.class);
                    mNodeMap.put(key, node);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }
    }

    /**
     * Joins every current map key with commas, e.g. keys a and b give "a,b" in HashMap iteration
     * order; an empty map stores an empty string.
     */
    private void saveRedDotKeyList() {
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ReddotNode> entry : mNodeMap.entrySet()) {
            if (!isFirst) {
                sb.append(",");
            }
            isFirst = false;
            sb.append(entry.getKey());
        }
        Log.d(TAG, "saveRedDotKeyList " + sb.toString());
        ReddotConfig.saveReddotDataSP(BaseApplication.Companion.getINSTANCE(),
            REDDOT_KEY_LIST, sb.toString());
    }

    /**
     * Attaches parentNode to the node, creating a blank hidden node if none exists. The map is
     * updated, but nothing is persisted, no bubbling runs and no listener is called. A node first
     * created here also counts as existing in a later setReddotDisplay call, which therefore does
     * not rewrite the key list for it.
     */
    public void bindParent(String node, String parentNode) {
        Log.d(TAG, "bindParent key " + node + " parentKey " + parentNode);
        ReddotNode reddotNode = mNodeMap.get(node);
        boolean newAddParent = false;
        if (reddotNode != null) {
            HashSet<String> set = reddotNode.getParentKeyList();
            if (!TextUtils.isEmpty(parentNode)) {
                newAddParent = true;
            }
        } else {
            reddotNode = new ReddotNode();
            reddotNode.setKey(node);
        }
        reddotNode.addParentKey(parentNode);
        mNodeMap.put(node, reddotNode);
    }

    public void checkActivityAreaReddot() {
        ReddotTaskHandle.checkActivityAreaReddot();
    }

    public void checkDiscoveryRedTip() {
        ReddotTaskHandle.checkDiscoveryRedTip();
    }

    /**
     * A missing node is created with defaultValue, has no parents to bubble to, and is persisted,
     * so a read can write storage; null comes back only for an empty key.
     */
    public ReddotNode getReddotData(String node, boolean defaultValue) {
        ReddotNode reddotNode = mNodeMap.get(node);
        if (reddotNode == null) {
            reddotNode = setReddotDisplay(node, null, defaultValue);
        }

        return reddotNode;
    }

    /**
     * 获取红点数据
     * @param node 需要获取红点状态的节点key
     * @param defaultValue 默认红点状态
     * @return 是否显示红点
     */
    public boolean getReddotShouldShow(String node, boolean defaultValue) {
        // A missing node is created and stored with defaultValue, which is also the result; for an
        // existing node its own flag wins over defaultValue.
        ReddotNode reddotNode = mNodeMap.get(node);
        boolean shouldShow = defaultValue;
        if (reddotNode == null) {
            setReddotDisplay(node, null, defaultValue);
        } else {
            shouldShow = reddotNode.isShouldShow();
        }

        return shouldShow;
    }

    /**
     * Duplicates are not filtered, so a listener registered twice is called twice for each change.
     */
    public void registerRedDotFragChangeListener(OnRedDotFlagChangeListener listener) {
        Log.d(TAG, "registerRedDotFragChangeListener " + (listener != null));
        if (listener != null) {
            redDotFlagChangeListeners.add(listener);
        }
    }

    public void saveReddotDataSP(String key, String value) {
        ReddotConfig.saveReddotDataSP(BaseApplication.Companion.getINSTANCE(), key, value);
    }

    /**
     * Passes -1 as the time, which is nonzero and so is written into lastUpdateTime.
     */
    public ReddotNode setReddotDisplay(String node, String parentNode, boolean shouldShow) {
        return setReddotDisplay(node, parentNode, shouldShow, -1);
    }

    public void unregisterDotFragChangeListener(OnRedDotFlagChangeListener listener) {
        Log.d(TAG, "unregisterDotFragChangeListener " + (listener != null));
        if (listener != null) {
            redDotFlagChangeListeners.remove(listener);
        }
    }

    /**
     * Stores the caller's node object in place of any earlier one instead of editing the earlier
     * node, while carrying over the earlier node's parent keys.
     */
    public ReddotNode setReddotDisplay(String node, ReddotNode reddotNode) {
        if (TextUtils.isEmpty(node)) {
            return null;
        }

        if (reddotNode == null) {
            return null;
        }

        boolean isNewNode = false;
        ReddotNode preNode = mNodeMap.get(node);
        // 如果已经存在记录，则需要把hashset里面之前记录的先更新
        if (preNode != null) {
            HashSet<String> set = preNode.getParentKeyList();
            if (set != null && !set.isEmpty()) {
                // 如果是已存在的结点，那就是在原来的基础上添加
                for (String node1 : set) {
                    reddotNode.addParentKey(node1);
                }
            }
        } else {
            isNewNode = true;
        }

        boolean reddotFlagChanged = false;
        // 新节点的原状态视为不显示
        boolean preShouldShow = preNode != null && preNode.isShouldShow();
        if (preShouldShow != reddotNode.isShouldShow()) {
            reddotFlagChanged = true;
        }

        mNodeMap.put(node, reddotNode);
        // Only a shown state moves upward; hiding a child leaves its parents as they are.
        if (reddotNode.isShouldShow()) {
            HashSet<String> set = reddotNode.getParentKeyList();
            if (set != null && !set.isEmpty()) {
                for (String node2 : set) {
                    setReddotDisplay(node2, null, true, -1);
                }
            }
        }

        // A listener is called only if its watched set holds the raw key or the prefixed key.
        if (reddotFlagChanged && redDotFlagChangeListeners != null
                && redDotFlagChangeListeners.size() > 0) {
            for (int i = 0; i < redDotFlagChangeListeners.size(); i++) {
                final OnRedDotFlagChangeListener listener = redDotFlagChangeListeners.get(i);
                final HashSet<String> watchedList = listener.getWatchedRedDotKeyList();
                if (watchedList != null && (watchedList.contains(REDDOT_DATA_PREFIX + node)
                        || watchedList.contains(node))) {
                    reddotHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the flag when the post runs, so the listener sees any change
                            // made to this node object in the meantime.
                            listener.redDotFlagChange(node, reddotNode.isShouldShow());
                        }
                    });
                }
            }
        }

        // The key list is rewritten only when a key enters the map for the first time, while the
        // node JSON is rewritten on every call.
        if (isNewNode) {
            saveRedDotKeyList();
        }
        // 持久化存储
        String json = GsonUtil.objectToJson(reddotNode);
        saveReddotDataSP(REDDOT_DATA_PREFIX + node, json);

        return reddotNode;
    }

    /**
     * The times argument 0 leaves lastUpdateTime alone and any other value overwrites it; a null
     * parentNode adds no parent link.
     */
    public ReddotNode setReddotDisplay(String node, String parentNode, boolean shouldShow,
            long times) {
        if (TextUtils.isEmpty(node)) {
            return null;
        }

        ReddotNode reddotNode = mNodeMap.get(node);
        boolean isNewNode = false;
        boolean newAddParent = false;
        if (reddotNode != null) {
            HashSet<String> set = reddotNode.getParentKeyList();
            if (!TextUtils.isEmpty(parentNode)) {
                newAddParent = true;
            }
        } else {
            // 新节点
            isNewNode = true;
            reddotNode = new ReddotNode();
            reddotNode.setKey(node);
        }

        boolean reddotFlagChanged = false;
        // 判断一下是否真的有变化呢
        if (reddotNode.isShouldShow() != shouldShow) {
            reddotFlagChanged = true;
        }
        // 更新红点是否需要显示的标志位
        reddotNode.setShouldShow(shouldShow);
        // 更新时间
        if (times != 0) {
            reddotNode.setLastUpdateTime(times);
        }
        // 如果有父节点，记录一下
        if (parentNode != null) {
            reddotNode.addParentKey(parentNode);
        }

        // 更新到哈希表
        mNodeMap.put(node, reddotNode);

        if (shouldShow) {// 此时此刻，还需要往上面冒泡令其parent节点显示，实际是通过setReddotDisplay()函数，此时parentNode参数为null
            HashSet<String> set = reddotNode.getParentKeyList();
            if (set != null && !set.isEmpty()) {
                // Each parent is set shown with no new parent, so the walk climbs to keys without
                // parents, e.g. child c with parent b whose parent is a marks b, then a. Each
                // parent is saved and reported if its flag changed, before the child is. Parent
                // links must not loop back, since every step recurses again while shouldShow is
                // true.
                for (String node2 : set) {
                    setReddotDisplay(node2, null, true, -1);
                }
            }
        }

        Log.d(TAG, "redDotFlagChangeListeners redDotFlagChangeListeners != null " + (redDotFlagChangeListeners != null) + " reddotFlagChanged? " + reddotFlagChanged);
        // 红点状态变化时通知监听者
        if (reddotFlagChanged && redDotFlagChangeListeners != null
                && redDotFlagChangeListeners.size() > 0) {
            Log.d(TAG, "redDotFlagChangeListeners redDotFlagChangeListeners.size() " + redDotFlagChangeListeners.size());
            for (int i = 0; i < redDotFlagChangeListeners.size(); i++) {
                final OnRedDotFlagChangeListener listener = redDotFlagChangeListeners.get(i);
                final HashSet<String> watchedList = listener.getWatchedRedDotKeyList();
                Log.d(TAG, "redDotFlagChangeListeners watchedList " + (watchedList != null));
                if (watchedList != null && (watchedList.contains(REDDOT_DATA_PREFIX + node)
                        || watchedList.contains(node))) {
                    reddotHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the shouldShow argument, not the node, so the listener gets the
                            // value set by this call.
                            listener.redDotFlagChange(node, shouldShow);
                        }
                    });
                }
            }
        }

        // 存储
        if (isNewNode) {
            saveRedDotKeyList();
        }

        // 持久化存储
        String json = GsonUtil.objectToJson(reddotNode);
        Log.d(TAG, "saveData key " + REDDOT_DATA_PREFIX + node + " value " + json);
        // Runs after the recursion, so while a shown state bubbles up, each parent's JSON is
        // written before its child's.
        saveReddotDataSP(REDDOT_DATA_PREFIX + node, json);

        return reddotNode;
    }
}
