/*
 * Serves book search suggestions as a cursor with the suggest_* columns. query reads the first
 * selection argument and, when a cached server response under ten minutes old exists, returns rows
 * parsed from it. Otherwise it schedules a debounced network search whose reply is parsed, cached
 * to disk and announced through notifyChange. Each row's icon loads separately; once scaled it is
 * kept in bitmapCache and another notification is scheduled, so a later query can fill the icon
 * columns. All delayed work goes through one Handler, and parseCardList and the icon callback lock
 * the provider while touching shared state.
 */
package com.qq.reader.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import app.adv.model.AdvPayload;
import app.bookstore.rank.PageDataLoader;
import app.net.http.AppStateManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.qnative.net.NativeDataProtocolTask;
import com.tencent.mars.xlog.Log;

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
     * Icon URLs of the rows added by the latest parse, in row order; the icon callback matches
     * against this list to find which entry a loaded image belongs to.
     */
    public ArrayList<String> iconUrls;

    /**
     * Maps icon URL to scaled image bytes, with the width in contentType and the height in
     * description, matching the icon data, width and height columns. It is cleared before each
     * network search.
     */
    public HashMap<String, AdvPayload> bitmapCache = new HashMap<String, AdvPayload>();
    /**
     * Raw limit query parameter; parseCardList falls back to 3 rows when it is null or not a
     * number.
     */
    public String limit;

    public Handler handler;
    public Runnable searchRunnable;
    public Runnable notifyRunnable;

    public NativeDataProtocolTask searchTask;

    public String[] suggestColumns = new String[] { "suggest_shortcut_id", "suggest_text_1", "suggest_text_2",
            "suggest_text_3", "suggest_icon_data", "suggest_icon_width", "suggest_icon_height",
            "suggest_intent_extra_data" };

    /**
     * Replaced on every query; parsing from cache or network appends rows to whichever cursor is
     * current.
     */
    public MatrixCursor resultCursor = null;

    /**
     * Uri of the latest query that had text; callbacks compare their uri to it by reference and
     * drop results once a newer query has replaced it.
     */
    public Uri queryUri;

    @Override
    public boolean onCreate() {
        // Created on the thread that runs onCreate, so every posted search, icon load and
        // notification runs on that thread's looper.
        handler = new Handler();
        ReaderApplication.getInstance().initAppModules();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            // Only the first selection argument is used as the search text. With no search, or in
            // a restricted app state, the method returns an empty cursor.
            String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : "";
            resultCursor = new MatrixCursor(suggestColumns);
            if (!AppStateManager.instance.isRestricted(getContext()) && !TextUtils.isEmpty(query)) {
                queryUri = uri;
                // The limit parameter is read only when the uri has a host; otherwise the value
                // from an earlier query stays in effect.
                if (!TextUtils.isEmpty(uri.getHost())) {
                    limit = uri.getQueryParameter("limit");
                }
                // The same url string keys both the disk cache lookup and the saved network reply,
                // so the encoded query text decides cache hits.
                String url = ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT + "key=" + URLEncoder.encode(query, "UTF-8")
                        + "&needDirect=1&searchType=0&needRelate=1&action=search&pagestamp=1";
                // 查询时默认拿缓存数据，如果缓存数据大于10min则需要重新请求
                File file = PageDataLoader.getInstance().getCacheFile(url);
                // A null, missing or empty file counts as stale and goes to the network. A fresh
                // file is parsed synchronously, so its rows are already in the returned cursor.
                if (file == null || !file.exists() || file.length() <= 0
                        || file.lastModified() + 600000 <= System.currentTimeMillis()) {
                    scheduleSearch(uri, url);
                } else {
                    loadCachedResults(uri, file);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            return resultCursor;
        }
    }

    /**
     * Debounces searches: each call cancels the pending search and posts a new one 500 ms later,
     * so several quick keystrokes send only the last query.
     */
    public final void scheduleSearch(final Uri uri, final String url) {
        if (handler != null && searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                requestSearchResults(uri, url);
            }
        };
        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * Reads the whole file into memory, decodes it as UTF-8 and parses it with fromNet false. No
     * change notification is scheduled because the rows already sit in the cursor being returned.
     */
    public final void loadCachedResults(Uri uri, File cacheFile) {
        ByteArrayOutputStream baos = null;
        InputStream ips = null;

        try {
            baos = new ByteArrayOutputStream();
            ips = new BufferedInputStream(new FileInputStream(cacheFile));

            IOUtils.copy(ips, baos);

            String result = new String(baos.toByteArray(), "UTF-8");
            JSONObject json = new JSONObject(result);
            parseCardList(json, uri, false);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            if (ips != null) {
                try {
                    ips.close();
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        }
    }

    public final void requestSearchResults(final Uri uri, final String url) {
        // Emptying the icon cache here makes every icon in the new result load again.
        bitmapCache.clear();
        searchTask = new NativeDataProtocolTask();
        ReaderJSONNetTaskListener netTaskListener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.e("GlobalSearchProvider", "onConnectionError-->" + e.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                try {
                    // If the reply is not valid JSON, the JSONException skips both adding rows and
                    // writing the cache.
                    JSONObject json = new JSONObject(s);
                    // Rows are added only if no newer query has replaced queryUri; the reply is
                    // written to the cache either way.
                    if (uri == queryUri) {
                        parseCardList(json, uri, true);
                    }

                    ByteArrayOutputStream baos = null;
                    ByteArrayInputStream bais = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        baos.write(json.toString().getBytes("UTF-8"));
                        bais = new ByteArrayInputStream(baos.toByteArray());
                        // 将数据写入缓存
                        PageDataLoader.getInstance().saveToCache(url, bais, null);
                    } finally {
                        if (bais != null) {
                            bais.close();
                        }

                        if (baos != null) {
                            baos.close();
                        }
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                } catch (IOException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        };

        searchTask.registerNetTaskListener(netTaskListener);
        searchTask.setUrl(url);
        ReaderTaskHandler.getInstance().addTask(searchTask);
    }

    /**
     * Synchronized with the icon callback, which reads iconUrls and writes bitmapCache under the
     * same lock.
     */
    public final synchronized void parseCardList(JSONObject json, Uri uri, boolean fromNet) throws JSONException {
        JSONArray cardList = json.optJSONArray("cardlist");
        if (cardList == null) {
            cardList = new JSONArray();
        }
        // The row count is the limit parsed from the uri, else 3, capped at the card count: with
        // limit "5" and 2 cards it becomes 2.
        int limitInt = 3;
        try {
            limitInt = Integer.parseInt(limit);
        } catch (NumberFormatException e) {}
        if (cardList.length() < limitInt) {
            limitInt = cardList.length();
        }

        iconUrls = new ArrayList<>();
        // Only cards of type 0 with an info object become rows, so the loop may scan past the cap:
        // with limit 2 and cards of types 1, 0, 0 it reads three cards to add two rows.
        for (int i = 0; iconUrls.size() < limitInt && i != cardList.length(); ++i) {
            JSONObject card = cardList.optJSONObject(i);
            JSONObject info = card.optJSONObject("info");
            int cardType = card.optInt("cardtype");

            if (info != null && cardType == 0) {
                int id = info.optInt("bid");
                String title = info.optString("title");
                String author = info.optString("author");

                String iconUrl = CommonUtility.getMatchIconUrlByBid((long) id);
                iconUrls.add(iconUrl);
                byte[] bitmap = null;
                String contentType = "";
                String description = "";
                if (bitmapCache != null) {
                    // A cached icon fills the three icon columns; otherwise they stay null and
                    // empty, and the row is added without an icon.
                    if (bitmapCache.get(iconUrl) != null) {
                        bitmap = bitmapCache.get(iconUrl).content;
                        contentType = bitmapCache.get(iconUrl).contentType;
                        description = bitmapCache.get(iconUrl).description;
                    }
                }

                String introString = card.optString("intro");
                if (!TextUtils.isEmpty(introString)) {
                    introString = introString.replaceAll("\\s", "");// 清除空格
                }
                // Placed in the suggestion's extra intent data column, carrying the book id.
                String intentData = "unitehnreader://book/finishanimation=1&closeback=1&bid=" + id;

                resultCursor.addRow(
                        new Object[] { id,
                                title,
                                author,
                                introString,
                                bitmap,
                                contentType,
                                description,
                                intentData });

            }
        }

        // Starts an icon load for each URL of the rows added that is not already in bitmapCache.
        for (int i = 0; i < iconUrls.size(); i++) {
            if (bitmapCache == null) {
                loadIcon(iconUrls.get(i), uri);
            } else if (bitmapCache.get(iconUrls.get(i)) == null) {
                loadIcon(iconUrls.get(i), uri);
            }
        }

        if (fromNet) {
            // 从网络加载数据时需要延缓更新时间
            scheduleNotify(uri);
        }
    }

    public final void loadIcon(final String iconUrl, final Uri uri) {

        // Each icon load waits 500 ms before it starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageUtils.loadImage(ReaderApplication.getInstance().getApplicationContext(), iconUrl, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        try {
                            synchronized (GlobalSearchProvider.this) {
                            // Results for an older query are dropped and logged as expired.
                            if (uri == queryUri) {
                                Bitmap bitmap = resource;
                                for (int i = 0; i < iconUrls.size(); i++) {
                                    if (iconUrl != null && iconUrl.equals(iconUrls.get(i))) {
                                        // Passed through Utility.zoomImg with a 68 dip size; the
                                        // resulting width and height are stored as strings in the
                                        // payload.
                                        bitmap = Utility.zoomImg(bitmap,
                                                CommonUtility.dip2px(68));
                                        if (bitmap != null) {
                                            AdvPayload advPayload = new AdvPayload();
                                            advPayload.content = Utility
                                                    .bitmap2Bytes(bitmap);
                                            advPayload.contentType = bitmap.getWidth()
                                                    + "";
                                            advPayload.description = bitmap.getHeight()
                                                    + "";
                                            bitmapCache.put(iconUrls.get(i), advPayload);
                                            // Each stored icon reschedules the notification, so
                                            // several icons arriving within 500 ms of each other
                                            // produce a single notifyChange.
                                            scheduleNotify(uri);
                                        }
                                    }
                                }
                            } else {
                                Log.d("GlobalSearchProvider", "image is expired");
                            }
                            }
                        } catch (Exception e) {
                            Log.e("GlobalSearchProvider", "exception" + e.getMessage());
                        }
                        // Returning false lets Glide continue its normal handling of the loaded
                        // resource.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                            boolean isFirstResource) {
                        // Nothing is cached on failure, so the next parse that includes this row
                        // tries the icon again.
                        return false;
                    }
                });
            }
        }, 500);

    }

    /**
     * Uses the same debounce as scheduleSearch: a pending notification is cancelled and replaced,
     * and the resolver is told 500 ms after the last call.
     */
    public final void scheduleNotify(final Uri uri) {
        if (handler != null && notifyRunnable != null) {
            handler.removeCallbacks(notifyRunnable);
        }

        notifyRunnable = new Runnable() {
            @Override
            public void run() {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        };

        handler.postDelayed(notifyRunnable, 500);
    }

    /**
     * Only query is served; the other operations return null or 0 and change nothing.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
