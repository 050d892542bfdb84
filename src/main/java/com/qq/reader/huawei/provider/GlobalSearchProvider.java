/*
 * Serves search suggestions for a system search query: the first selection argument is the
 * keyword, and results come back as a MatrixCursor whose rows hold a book's id, title, author,
 * intro, cover bytes and size, and a deep link. If the response for that keyword was cached less
 * than ten minutes ago, it is read from disk and the cursor is returned already filled. Otherwise
 * an empty cursor is returned at once and a network task is started; its callback fills the
 * cursor, saves the response to the cache and schedules a change notification so the caller
 * queries again. Cover images load separately into coverCache, and each arrival also schedules a
 * debounced notification, so the next query can put cover bytes in the rows. currentQueryUri marks
 * the latest query, and callbacks that belong to older queries are ignored.
 */
package com.qq.reader.huawei.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.qq.reader.account.AccountUtils;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.imageloader.core.ImageLoadListener;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.net.NativeDataProtocolTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.compress.utils.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchProvider extends ContentProvider {

    /**
     * Column order must match the Object[] built in loadBooks: id, title, author, intro, cover
     * bytes, cover width, cover height, deep link.
     */
    private String[] suggestColumns = new String[] {
            SearchManager.SUGGEST_COLUMN_SHORTCUT_ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            "suggest_text_3",
            "suggest_icon_data",
            "suggest_icon_width",
            "suggest_icon_height",
            SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA };

    /**
     * Raw limit query parameter of the latest query; loadBooks parses it, and a missing or
     * non-numeric value falls back to 3.
     */
    private String limit;

    /**
     * Network task of the latest uncached query, kept so the next uncached query can cancel it.
     */
    private NativeDataProtocolTask dataTask;

    /**
     * Cursor of the latest query; both the cache path and the network callback add rows to
     * whichever cursor this field holds when loadBooks runs.
     */
    MatrixCursor resultCursor = null;

    /**
     * Cover URLs of the rows just built, indexed by row position; loadCover matches each loaded
     * image against this list.
     */
    private ArrayList<String> bookIds;

    /**
     * Uri object of the most recent query; callbacks compare against it by reference to drop
     * results of superseded queries.
     */
    private Uri currentQueryUri;

    /**
     * Scaled cover bytes and size keyed by cover URL; it is cleared only when a network request
     * starts, so the cache path reuses covers already loaded.
     */
    private HashMap<String, CachedCover> coverCache = new HashMap<String, CachedCover>();

    private Handler handler;

    /**
     * Last posted notify runnable, kept so that a newer call can cancel it.
     */
    private Runnable pendingNotify;

    @Override
    public boolean onCreate() {
        // The Handler binds to the looper of the thread calling onCreate; notifyChangeDelayed
        // posts its notifications to it.
        handler = new Handler();
        return false;
    }


    @Override
    public Cursor query(Uri uri,
            String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String key = "";
        if (selectionArgs != null && selectionArgs.length > 0) {
            key = selectionArgs[0];
        }

        // No cursor at all is returned when search is disabled for the account or the keyword is
        // missing or empty.
        if (AccountUtils.AccountHelper.isSearchDisabled(getContext()) || TextUtils.isEmpty(key)) {
            return null;
        }

        currentQueryUri = uri;
        limit = uri.getQueryParameter("limit");

        resultCursor = new MatrixCursor(suggestColumns);

        /**
         * 先读缓存，缓存在时间内，就读缓存，不在时间内，重新网络请求
         */
        final String url = AppConfig.SERVER_URL + "search?key="
                + URLEncoder.encode(key)
                + "&needDirect=1&searchType=0&needRelate=1&action=search&pagestamp=1";
        File cacheFile = NativeDataCache.getInstance().getCacheFile(url);
        if (cacheFile != null && cacheFile.exists() && cacheFile.length() > 0) {
            // The cache stays fresh for 10 minutes (1000 * 60 * 10 = 600000 ms): a file written at
            // time T is used until T + 600000, and after that a new request is made.
            if (cacheFile.lastModified() + 1000 * 60 * 10 > System
                    .currentTimeMillis()) {
                InputStream is = null;
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    is = new BufferedInputStream(new FileInputStream(cacheFile));
                    IOUtils.copy(is, baos);
                    String dataStr = new String(baos.toByteArray(), "UTF-8");
                    JSONObject json = new JSONObject(dataStr);
                    // doRequest is false because these rows are already in the cursor being
                    // returned; only cover loads will trigger a notification.
                    loadBooks(json, uri, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returned even if reading or parsing failed, in which case the cursor may be
                // empty or only partly filled.
                return resultCursor;
            }
        }

        coverCache.clear();
        // Cancels the previous in-flight request so only the latest keyword's response is
        // processed; a failure to cancel is only logged.
        if (dataTask != null) {
            try {
                ReaderTaskManager.getInstance().cancelTask(dataTask);
            } catch (Exception ex) {
                MonitorLog.log("GlobalSearchProvider", "loadDataFromNet-->"
                        + ex.getMessage());
            }
        }
        dataTask = new NativeDataProtocolTask();

        dataTask.registerNetTaskListener(new ProtocolTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task,
                    String data, long taskSequenceID) {
                ByteArrayOutputStream baos = null;
                ByteArrayInputStream bais = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // Rows are added only if no newer query has replaced the Uri; the response is
                    // still written to the cache either way.
                    if (uri == currentQueryUri) {
                        loadBooks(jsonObj, uri, true);
                    }
                    try {
                        baos = new ByteArrayOutputStream();
                        baos.write(jsonObj.toString().getBytes("UTF-8"));
                        bais = new ByteArrayInputStream(baos.toByteArray());
                        // Saved under the same url key that query looks up, so repeating this
                        // keyword within ten minutes is served from disk.
                        NativeDataCache.getInstance().saveCache(url, bais);
                    } finally {
                        if (bais != null) {
                            bais.close();
                        }
                        if (baos != null) {
                            baos.close();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception ex) {
                // On error the returned cursor stays empty and no notification is sent.
                MonitorLog.log("GlobalSearchProvider", "onConnectionError-->"
                        + ex.getMessage());
            }
        });
        dataTask.setUrl(url);
        ReaderTaskManager.getInstance().addTask(dataTask);

        return resultCursor;
    }

    final void loadBooks(JSONObject json, Uri uri, boolean doRequest)
            throws JSONException {
        JSONArray array = json.optJSONArray("bookList");
        if (array == null) {
            array = new JSONArray();
        }
        // Row count is the limit parameter, or 3 if it is absent or unparseable, capped at the
        // number of books: limit "5" with 2 books gives 2 rows, and a missing bookList gives 0.
        int limitNumber = 3;
        try {
            limitNumber = Integer.parseInt(limit);
        } catch (NumberFormatException nfe) {
        }
        if (array.length() < limitNumber) {
            limitNumber = array.length();
        }

        bookIds = new ArrayList<String>();
        for (int index = 0; index < limitNumber; index++) {
            JSONObject book = array.getJSONObject(index);
            // Stores the cover URL derived from the book's bid, not the bid itself; the same
            // string is the coverCache key.
            bookIds.add(index, NetworkUtil.getCoverUrl(Long.valueOf(
                    book.optInt("bid")).longValue()));
            byte[] imageData = null;
            String width = "";
            String height = "";
            // Cover columns are filled only when this cover was loaded earlier; otherwise the row
            // gets null bytes and an empty width and height.
            if (coverCache != null
                    && coverCache.get(bookIds.get(index)) != null) {
                imageData = coverCache.get(bookIds.get(index)).bytes;
                width = coverCache.get(bookIds.get(index)).width;
                height = coverCache.get(bookIds.get(index)).height;
            }
            String description = book.optString("intro");
            if (!TextUtils.isEmpty(description))
                description = description.replaceAll("\\s", ""); // 去除空格和回车键

            // Deep link put in the intent extra data column; it opens the detail page for this
            // bid.
            String intentUrl = "unitehnreader://nativepage/book/detail?finishanimation=1&closeback=1&bid="
                    + book.optInt("bid");
            resultCursor
                    .addRow(new Object[] {
                            Integer.valueOf(book.optInt("bid")),
                            book.optString("title"),
                            book.optString("author"), description,
                            imageData, width, height, intentUrl });
        }
        // Starts a cover load for each row whose cover is not yet cached; covers that are already
        // cached were placed in the row above.
        for (int index = 0; index < limitNumber; index++) {
            if (coverCache == null) {
                loadCover(bookIds.get(index), uri);
            } else if (coverCache.get(bookIds.get(index)) == null) {
                loadCover(bookIds.get(index), uri);
            }
        }
        // Only the network path notifies here, prompting the caller to query again and pick up
        // rows added after the cursor was returned.
        if (doRequest) {
            notifyChangeDelayed(uri);
        }
    }

    /**
     * Loads one cover asynchronously; on success it scales the image, caches its bytes and size
     * under the URL, and schedules a notification so the next query includes it.
     */
    private void loadCover(String url, final Uri uri) {
        ImageLoader.getInstance().loadImage(url, new ImageLoadListener() {

            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                try {
                    if (uri == currentQueryUri) { // 判断装载的图片对应的请求是否还有效
                        Bitmap cover = loadedImage;
                        for (int index = 0; index < bookIds.size(); index++) {
                            if (url != null && url.equals(bookIds.get(index))) {
                                // The image is scaled using the pixel size of 68dp before its
                                // bytes and final width and height are stored.
                                cover = NetworkUtil.scaleBitmap(cover,
                                        NetworkUtil.dip2px(68.0F));
                                if (cover != null) {
                                    CachedCover cachedCovere = new CachedCover();
                                    cachedCovere.bytes = NetworkUtil
                                            .bitmapToBytes(cover);
                                    cachedCovere.width = ""
                                            + cover.getWidth();
                                    cachedCovere.height = ""
                                            + cover.getHeight();
                                    coverCache
                                            .put(bookIds.get(index),
                                                    cachedCovere);
                                    // Each stored cover schedules a notification;
                                    // notifyChangeDelayed merges the ones that arrive close
                                    // together.
                                    notifyChangeDelayed(uri);
                                }
                            }
                        }
                    } else {
                        DebugLog.info("GlobalSearchProvider",
                                "image is expired");
                    }
                } catch (Exception ex) {
                    // A failure while scaling or encoding is only logged; that cover stays
                    // uncached and the next loadBooks requests it again.
                    DebugLog.error("GlobalSearchProvider",
                            "exception" + ex.getMessage());
                }

            }

            @Override
            public void onLoadingStarted(String imageUri) {

            }

            @Override
            public void onLoadingCancelled(String imageUri) {

            }

            @Override
            public void onLoadingFailed(String imageUri) {

            }

        }, 1);
    }

    /**
     * Debounces change notifications: each call cancels the pending runnable and posts a new one
     * 500 ms later, so covers arriving at 0, 200 and 400 ms produce one notifyChange at about 900
     * ms.
     */
    private void notifyChangeDelayed(final Uri uri) {
        if (handler != null && pendingNotify != null) {
            handler.removeCallbacks(pendingNotify);
        }
        pendingNotify = new Runnable() {
            @Override
            public void run() {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        };

        handler.postDelayed(pendingNotify, 500);
    }

    /**
     * No MIME type is reported for any Uri.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The provider only answers queries: insert returns null, and delete and update report zero
     * rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri,
            ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
