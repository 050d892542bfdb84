/*
 * Persistent map of statistics batches. put keeps each list in memory and also writes it to a file
 * named after its key in the app's "statistics" directory, and remove drops both. tryLoadMore
 * reads files left by earlier runs back in, choosing them by the level digit at the start of the
 * name. A static set of loaded keys is shared by every instance, so two maps never hold the same
 * batch.
 */
package com.qq.reader.common.monitor;

import android.content.Context;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * In-memory batches of statistics nodes (key to ArrayList of {@link StatisticsManager.Node}),
 * each batch also written to a file so nothing is lost when the process dies before the upload.
 * A batch key starts with its level digit. {@link #tryLoadMore(OnLoadMoreListener)} brings
 * batches left on disk by earlier runs back into memory: the high level map reloads level-0
 * batches, the history map every other level. Removing a key deletes its file.
 */
public class LocalHashMap extends HashMap<String, Object> {
    private static final String TAG = "LocalHashMap";
    private static final String DIR = "statistics";
    /** Keys held in memory by any map, so a batch is never loaded twice. */
    private static final Set<String> sLoadedKeys = Collections.synchronizedSet(new HashSet<String>());

    private final int loadCountEachTime;
    private final int level;

    public interface OnLoadMoreListener {
        /**
         * @param level the map's level
         * @param total number of batches loaded; 0 when nothing was left on disk
         */
        void onLoad(int level, int total);
    }

    public LocalHashMap(int loadCountEachTime, int level) {
        // A count of 0 or less would load nothing, so it is raised to 1.
        this.loadCountEachTime = loadCountEachTime <= 0 ? 1 : loadCountEachTime;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    private static File dir() {
        Context context = BaseApplication.Companion.getINSTANCE();
        // The directory is created on first use; it sits inside the app's private files directory.
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public Object put(String key, Object value) {
        // The whole list is written to disk on each put; later changes to that list object are not
        // saved until it is put again.
        Object old = super.put(key, value);
        sLoadedKeys.add(key);
        // Only ArrayList values are written to a file; any other value lives only in memory.
        if (value instanceof ArrayList) {
            write(key, (ArrayList<?>) value);
        }
        return old;
    }

    @Override
    public Object remove(Object key) {
        // The file is deleted even when the key was not in this map, so removing a key also
        // discards a batch that was never loaded.
        Object old = super.remove(key);
        if (key != null) {
            sLoadedKeys.remove(key);
            try {
                File file = new File(dir(), String.valueOf(key));
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        return old;
    }

    /**
     * Only the first character is read as the level. For example, "12abc" counts as level 1, and a
     * name starting with a letter is never loaded.
     */
    private boolean isMyFile(String name) {
        if (name.length() == 0 || !Character.isDigit(name.charAt(0))) {
            return false;
        }
        int fileLevel = name.charAt(0) - '0';
        // The high-level map takes only high-level files, the history map takes every other level,
        // and any other map takes only its own level.
        if (level == StatisticsManager.STAT_LEVEL_HIGH) {
            return fileLevel == StatisticsManager.STAT_LEVEL_HIGH;
        }
        if (level == StatisticsManager.STAT_LEVEL_HISTRYY) {
            return fileLevel != StatisticsManager.STAT_LEVEL_HIGH;
        }
        return fileLevel == level;
    }

    /**
     * Loads up to loadCountEachTime batches from disk that no map holds yet and reports how many
     * were loaded.
     */
    public void tryLoadMore(OnLoadMoreListener listener) {
        int loaded = 0;
        try {
            String[] names = dir().list();
            if (names != null) {
                // Sorting fixes the loading order, so names that sort first are loaded first.
                Arrays.sort(names);
                for (String name : names) {
                    if (loaded >= loadCountEachTime) {
                        break;
                    }
                    // Files already held by any map are skipped, so a batch is never loaded into
                    // two maps.
                    if (!isMyFile(name) || sLoadedKeys.contains(name)) {
                        continue;
                    }
                    ArrayList<StatisticsManager.Node> list = read(new File(dir(), name));
                    // Unreadable or empty files are deleted so they are not retried on every load.
                    if (list == null || list.isEmpty()) {
                        new File(dir(), name).delete();
                        continue;
                    }
                    // super.put adds the batch without writing the file again, since it was just
                    // read from that file.
                    super.put(name, list);
                    sLoadedKeys.add(name);
                    loaded++;
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        if (listener != null) {
            // The listener is called even after an exception, with the number of batches loaded
            // before it.
            listener.onLoad(level, loaded);
        }
    }

    private static void write(String key, ArrayList<?> list) {
        OutputStream out = null;
        try {
            JSONArray array = new JSONArray();
            for (Object item : list) {
                // Items that are not Nodes are dropped from the file but stay in the in-memory
                // list.
                if (item instanceof StatisticsManager.Node) {
                    StatisticsManager.Node node = (StatisticsManager.Node) item;
                    JSONObject json = new JSONObject();
                    // putOpt skips null values, so a node with a null field is saved without that
                    // key.
                    json.putOpt("lmf", node.lmf);
                    json.putOpt("stat_params", node.stat_params);
                    json.putOpt("other", node.other);
                    array.put(json);
                }
            }
            // Opening the stream truncates any earlier file for this key, so the file always holds
            // the latest list.
            out = new FileOutputStream(new File(dir(), key));
            out.write(array.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            close(out);
        }
    }

    private static ArrayList<StatisticsManager.Node> read(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads the whole file into a buffer sized by its length, looping because a single
            // read may return fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int n;
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
            JSONArray array = new JSONArray(new String(data, 0, offset, "UTF-8"));
            ArrayList<StatisticsManager.Node> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                StatisticsManager.Node node = new StatisticsManager.Node();
                // A missing "lmf" key becomes null rather than an empty string.
                node.lmf = json.has("lmf") ? json.optString("lmf") : null;
                node.stat_params = json.optJSONObject("stat_params");
                JSONObject other = json.optJSONObject("other");
                // When "other" is absent, the node keeps the value the Node constructor gives it.
                if (other != null) {
                    node.other = other;
                }
                list.add(node);
            }
            return list;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // Returning null makes tryLoadMore delete the file as unreadable.
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
