/*
 * Turns store list items into click and exposure analytics events. The convenience overloads
 * narrow down to reportClick and reportExposure. Simple fills position -1, Default fills an empty
 * algorithm string, and Ext moves a non-empty algorithm string into an extras map under "ext1".
 * The core methods read page info, stat key, stat time and origin from the item, set only the
 * fields that carry a value, then build and commit the event, logging any exception.
 * reportVisibleRange instead hands the provider the range of data indexes now on screen.
 */
package audiobook.store.common;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.dataitem.BaseDataProvider;

import com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 曝光/点击 事件上报工具集
 */
public class StoreStatHelper {

    /**
     * Converts the first and last visible adapter positions into data indexes by subtracting the
     * header count, then passes both indexes and the two flags to the provider unchanged. Example:
     * with 2 headers and adapter positions 3 to 7 visible, the provider gets 1 to 5. While a
     * header is visible, the first index is negative.
     */
    public static void reportVisibleRange(RecyclerView recyclerView, BaseDataProvider dataProvider, boolean isExp, boolean isLayoutMove) {
        if (recyclerView == null || dataProvider == null) {
            return;
        }
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        // The adapter must be an AudioBookStoreAdapterForRecyclerView or this cast throws; a
        // missing adapter ends the call.
        AudioBookStoreAdapterForRecyclerView adapter = (recyclerViewAdapter != null) ?
                (AudioBookStoreAdapterForRecyclerView) recyclerViewAdapter : null;
        if (adapter == null) {
            return;
        }
        // The RecyclerView must use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        firstVisible = firstVisible - adapter.getHeaderLayoutCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        lastVisible = lastVisible - adapter.getHeaderLayoutCount();//最后一个可见的item的adapter下标（排除了头部）
        dataProvider.dispatchVisibleRange(adapter.getData(), firstVisible, lastVisible, isExp, isLayoutMove);
    }

    /**
     * Reports a click on a section's more link with data type "more". An item with no data or an
     * empty title reports nothing.
     */
    public static void reportMoreClick(String fromPage, BaseDataItem<DataItemBean> clickData) {

        if (clickData == null) {
            return;
        }
        DataItemBean dataItem = clickData.getData();
        if (dataItem == null) {
            return;
        }

        if (TextUtils.isEmpty(dataItem.getTitle())) {
            return;
        }
        // Going through reportClickSimple means no position, data id, extras or algorithm is set.
        reportClickSimple(fromPage, clickData, "more", null);

    }

    public static void reportItemClick(String fromPage, BaseDataItem<DataItemBean> clickData) {
        reportClickSimple(fromPage, clickData, null, null);
    }

    /**
     * Exposure counterpart of reportMoreClick, with the same null and empty-title guards.
     */
    public static void reportMoreExposure(String fromPage, BaseDataItem<DataItemBean> exposureData) {
        if (exposureData == null) {
            return;
        }
        DataItemBean dataItem = exposureData.getData();
        if (dataItem == null) {
            return;
        }

        if (TextUtils.isEmpty(dataItem.getTitle())) {
            return;
        }
        reportExposureSimple(fromPage, exposureData, "more", null);

    }

    /**
     * A non-empty dataAlg travels as the extras entry "ext1", and reportClick gets null as its own
     * dataAlg, so setDataAlg is never reached from here. An empty or null dataAlg leaves extras
     * null.
     */
    public static void reportClickExt(String fromPage, BaseDataItem<DataItemBean> clickData, String dataType, String dataId,
                                      int dataPos, String dataAlg) {
        HashMap<String, String> extras = null;
        if (!TextUtils.isEmpty(dataAlg)) {
            extras = new HashMap<>();
            extras.put("ext1", dataAlg);
        }
        reportClick(fromPage, clickData, dataType, dataId, dataPos, extras, null);
    }

    /**
     * Trace: reportClickSimple(page, item, "more", null) calls this with position -1. This passes
     * an empty algorithm to reportClickExt, so reportClick receives null extras and position -1.
     * The event then carries only page info, stat key, stat time, origin, type and beacon id.
     */
    public static void reportClickDefault(String fromPage, BaseDataItem<DataItemBean> clickData, String dataType, String dataId, int dataPos) {
        reportClickExt(fromPage, clickData, dataType, dataId, dataPos, "");
    }

    public static void reportClickSimple(String fromPage, BaseDataItem<DataItemBean> clickData, String dataType, String dataId) {
        reportClickDefault(fromPage, clickData, dataType, dataId, -1);
    }

    public static void reportClickWithMap(String fromPage, BaseDataItem<DataItemBean> clickData, String dataType, String dataId,
                                          int dataPos, HashMap<String, String> extras) {
        reportClick(fromPage, clickData, dataType, dataId, dataPos, extras, null);
    }

    /**
     * Core click path. Each optional field is set only when it carries a value: origin 0, stat
     * time -1, position -1 and empty strings count as absent. Any exception while building or
     * committing is logged and not rethrown, so the caller never sees it.
     */
    public static void reportClick(String fromPage, BaseDataItem<DataItemBean> clickData, String dataType, String dataId,
                                   int dataPos, HashMap<String, String> extras, String dataAlg) {
        if (clickData == null) {
            return;
        }
        DataItemBean dataItem = clickData.getData();
        if (dataItem == null) {
            return;
        }

        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(clickData.getPageInfo());

            // The origin becomes the column id as decimal text; for example, origin 12 gives "12".
            if (dataItem.getOrigin() != 0) {
                builder.setColId(String.valueOf(dataItem.getOrigin()));
            }
            builder.setPageDataID(clickData.getStatKey());
            if (clickData.getStatTime() != -1) {
                builder.setColDis(clickData.getStatTime());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            if (dataPos != -1) {
                builder.setDataPosition(dataPos);
            }
            if (extras != null) {
                builder.setExtraMap(extras);
            }
            if (!TextUtils.isEmpty(dataAlg)) {
                // On this click path a non-empty dataAlg is URL-encoded before it is set.
                builder.setDataAlg(URLEncoder.encode(dataAlg));
            }

            if (!TextUtils.isEmpty(fromPage)) {
                // fromPage becomes the beacon id of the event.
                builder.setBeaconId(fromPage);
            }
            ClickEvent event = builder.build();
            event.commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Click event for a book item. Unlike reportClick, it sets no column id, extras or algorithm.
     */
    public static void reportBookClick(String fromPage, BaseDataItem<DataItemBookBean> clickData, String dataType, String dataId, int dataPos) {
        if (clickData == null) {
            return;
        }
        DataItemBookBean dataItem = clickData.getData();
        if (dataItem == null) {
            return;
        }

        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(clickData.getPageInfo());
            builder.setPageDataID(clickData.getStatKey());
            if (clickData.getStatTime() != -1) {
                builder.setColDis(clickData.getStatTime());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(String.valueOf(dataId));
            }
            if (dataPos != -1) {
                builder.setDataPosition(dataPos);
            }

            if (!TextUtils.isEmpty(fromPage)) {
                builder.setBeaconId(fromPage);
            }
            ClickEvent event = builder.build();
            event.commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    /**
     * Fills position -1, which reportExposure treats as no position.
     */
    public static void reportExposureSimple(String fromPage, BaseDataItem<DataItemBean> exposureDataItem, String dataType, String dataId) {
        reportExposureDefault(fromPage, exposureDataItem, dataType, dataId, -1);
    }

    public static void reportExposureDefault(String fromPage, BaseDataItem<DataItemBean> exposureDataItem,
                                             String dataType, String dataId, int dataPos) {
        reportExposureExt(fromPage, exposureDataItem, dataType, dataId, dataPos, "");
    }

    /**
     * Exposure counterpart of reportBookClick, setting the same fields under the same rules.
     */
    public static void reportBookExposure(String fromPage, BaseDataItem<DataItemBookBean> exposureDataItem, String dataType, String dataId, int dataPos) {
        if (exposureDataItem == null) {
            return;
        }
        DataItemBookBean dataItem = exposureDataItem.getData();
        if (dataItem == null) {
            return;
        }

        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(exposureDataItem.getPageInfo());

            builder.setPageDataID(exposureDataItem.getStatKey());
            if (exposureDataItem.getStatTime() != -1) {
                builder.setColDis(exposureDataItem.getStatTime());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            if (dataPos != -1) {
                builder.setDataPosition(dataPos);
            }

            if (!TextUtils.isEmpty(fromPage)) {
                builder.setBeaconId(fromPage);
            }
            ExposureEvent event = builder.build();
            event.commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    /**
     * Mirrors reportClickExt: a non-empty dataAlg goes into extras under "ext1", and the core call
     * receives null for dataAlg.
     */
    public static void reportExposureExt(String fromPage, BaseDataItem<DataItemBean> exposureDataItem,
                                         String dataType, String dataId, int dataPos, String dataAlg) {

        HashMap<String, String> extras = null;
        if (!TextUtils.isEmpty(dataAlg)) {
            extras = new HashMap<>();
            extras.put("ext1", dataAlg);
        }
        reportExposure(fromPage, exposureDataItem, dataType, dataId, dataPos, extras, null);
    }

    /**
     * Core exposure path with the same absent-value rules as reportClick. A non-empty dataAlg is
     * set as given, without URL encoding.
     */
    public static void reportExposure(String fromPage, BaseDataItem<DataItemBean> exposureDataItem,
                                      String dataType, String dataId, int dataPos,
                                      HashMap<String, String> extras, String dataAlg) {
        if (exposureDataItem == null) {
            return;
        }
        DataItemBean dataItem = exposureDataItem.getData();
        if (dataItem == null) {
            return;
        }
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(exposureDataItem.getPageInfo());

            builder.setPageDataID(exposureDataItem.getStatKey());
            if (dataItem.getOrigin() != 0) {
                builder.setColId(String.valueOf(dataItem.getOrigin()));
            }
            if (exposureDataItem.getStatTime() != -1) {
                builder.setColDis(exposureDataItem.getStatTime());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            if (dataPos != -1) {
                builder.setDataPosition(dataPos);
            }
            if (extras != null) {
                builder.setExtraMap(extras);
            }
            if (!TextUtils.isEmpty(dataAlg)) {
                builder.setDataAlg(dataAlg);
            }

            if (!TextUtils.isEmpty(fromPage)) {
                builder.setBeaconId(fromPage);
            }
            ExposureEvent event = builder.build();
            event.commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

}
