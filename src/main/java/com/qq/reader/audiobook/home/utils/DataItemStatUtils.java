/*
 * Reporting helpers for audio home items. setUserVisibleHint turns the RecyclerView's visible
 * adapter positions into data-list indices and hands them to the provider. The exposure and click
 * methods build an ExposureEvent or ClickEvent from the item's page info, page id and distance,
 * then add each optional field only when it holds a real value rather than its "unset" marker: an
 * empty string, a null map, position -1, distance -1 or origin 0. The shorter overloads chain down
 * to the full versions, filling in "" for the beacon id, -1 for the position, null for the map and
 * dataAlg, and a one-entry map for ext1. Any exception thrown while building or committing an
 * event is caught and printed, so reporting never throws to the caller.
 */
package com.qq.reader.audiobook.home.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;

import java.net.URLEncoder;
import java.util.HashMap;

public class DataItemStatUtils {
    /**
     * 上报 进入和离开：把当前可见范围内的数据项交给 provider 处理
     */
    public static void setUserVisibleHint(RecyclerView recyclerView, ReaderBaseDataProvider provider, boolean isVisibleToUser, boolean isResumed) {
        // A null RecyclerView or provider makes this a no-op.
        if (recyclerView != null && provider != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            AudioBookStoreAdapterForRecyclerView storeAdapter = null;
            if (adapter != null) {
                // Precondition: any adapter set on the RecyclerView is an
                // AudioBookStoreAdapterForRecyclerView, and the layout manager is a
                // LinearLayoutManager.
                storeAdapter = (AudioBookStoreAdapterForRecyclerView) adapter;
            }
            if (storeAdapter == null) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Header rows are subtracted so the positions index the adapter's data list. With 1
            // header and visible positions 0 to 4, first is -1 and last is 3.
            int first = layoutManager.findFirstVisibleItemPosition() - storeAdapter.getHeaderLayoutCount();
            int last = layoutManager.findLastVisibleItemPosition() - storeAdapter.getHeaderLayoutCount();

            provider.setUserVisibleHint(storeAdapter.getData() , first, last, isVisibleToUser, isResumed);
        }
    }

    /**
     * 上报 曝光
     */
    public static void statExposureForColumnList(String statExposureId, BaseDataItem<DataItemBookBean> itemDataItem, String dataType, String dataId, int position) {
        // Nothing is reported when the item or its data is null.
        if (itemDataItem == null) {
            return;
        }
        DataItemBookBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }

        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(itemDataItem.getStatPageInfo());
            builder.setPageDataID(itemDataItem.getStatPageId());
            // A distance of -1 means none is set, so no column distance is sent.
            if (itemDataItem.getStatDis() != -1) {
                builder.setColDis(itemDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            // -1 means no position, so the event carries no data position.
            if (position != -1) {
                builder.setDataPosition(position);
            }
            if (!TextUtils.isEmpty(statExposureId)) {
                builder.setBeaconId(statExposureId);
            }

            // Commit happens only after every optional field has been applied. Any exception from
            // here or from the setters is caught below.
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty beacon id fails the isEmpty check in the full method, so no beacon id is set.
     */
    public static void statExposureForColumnList(BaseDataItem<DataItemBookBean> itemDataItem, String dataType, String dataId, int position) {
        statExposureForColumnList("", itemDataItem, dataType, dataId, position);
    }

    /**
     * 上报 曝光
     */
    public static void statExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap, String dataAlg) {
        if (itemDataItem == null) {
            return;
        }
        DataItemBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(itemDataItem.getStatPageInfo());
            builder.setPageDataID(itemDataItem.getStatPageId());
            // Origin 0 means the item has no column id. Origin 12, for example, is sent as the
            // column id "12".
            if (data.getOrigin() != 0) {
                builder.setColId(data.getOrigin() + "");
            }
            if (itemDataItem.getStatDis() != -1) {
                builder.setColDis(itemDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            if (position != -1) {
                builder.setDataPosition(position);
            }
            // A null map leaves the event without extra fields.
            if (extraMap != null) {
                builder.setExtraMap(extraMap);
            }
            // Unlike statClick, the exposure sends dataAlg without URL encoding.
            if (!TextUtils.isEmpty(dataAlg)) {
                builder.setDataAlg(dataAlg);
            }
            if (!TextUtils.isEmpty(statExposureId)) {
                builder.setBeaconId(statExposureId);
            }

            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void statExposure(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap, String dataAlg) {
        statExposure("", itemDataItem, dataType, dataId, position, extraMap, dataAlg);
    }

    public static void statExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap) {
        statExposure(statExposureId, itemDataItem, dataType, dataId, position, extraMap, null);
    }

    public static void statExposure(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap) {
        statExposure("", itemDataItem, dataType, dataId, position, extraMap);
    }

    /**
     * ext1 is wrapped in a map under the key "ext1". An empty or null ext1 yields a null map, so
     * no extra fields are sent.
     */
    public static void statExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        statExposure(statExposureId, itemDataItem, dataType, dataId, position, extraMap);
    }

    public static void statExposure(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, String ext1) {
        statExposure("", itemDataItem, dataType, dataId, position, ext1);
    }

    public static void statExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position) {
        // Passing "" for ext1 gives a null extra map and, further down the chain, a null dataAlg.
        statExposure(statExposureId, itemDataItem, dataType, dataId, position, "");
    }

    public static void statExposure(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position) {
        statExposure("", itemDataItem, dataType, dataId, position);
    }

    public static void statExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId) {
        // Position -1 marks the event as having no data position.
        statExposure(statExposureId, itemDataItem, dataType, dataId, -1);
    }

    public static void statExposure(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId) {
        statExposure("", itemDataItem, dataType, dataId);
    }

    public static void statColumnExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem) {
        // With null dataType and dataId, the column exposure carries only page info, page id, and,
        // where set, column id, distance and beacon id.
        statExposure(statExposureId, itemDataItem, null, null);
    }

    public static void statColumnExposure(BaseDataItem<DataItemBean> itemDataItem) {
        statColumnExposure("", itemDataItem);
    }

    public static void statMoreExposure(String statExposureId, BaseDataItem<DataItemBean> itemDataItem) {
        if (itemDataItem == null) {
            return;
        }
        DataItemBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }
        // The "more" exposure is reported only when the item has a non-empty title. It uses
        // dataType "more" and no data id.
        if (!TextUtils.isEmpty(data.getTitle())) {
            statExposure(statExposureId, itemDataItem, "more", null);
        }
    }

    public static void statMoreExposure(BaseDataItem<DataItemBean> itemDataItem) {
        statMoreExposure("", itemDataItem);
    }

    public static void statMoreClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem) {
        if (itemDataItem == null) {
            return;
        }
        DataItemBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }
        // As with the exposure, the "more" click is reported only for items with a non-empty
        // title.
        if (!TextUtils.isEmpty(data.getTitle())) {
            statClick(statClickId, itemDataItem, "more", null);
        }
    }

    public static void statMoreClick(BaseDataItem<DataItemBean> itemDataItem) {
        statMoreClick("", itemDataItem);
    }

    /**
     * 上报 点击
     */
    public static void statClickForColumnList(String statClickId, BaseDataItem<DataItemBookBean> itemDataItem, String dataType, String dataId, int position) {
        if (itemDataItem == null) {
            return;
        }
        DataItemBookBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }

        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(itemDataItem.getStatPageInfo());
            builder.setPageDataID(itemDataItem.getStatPageId());
            if (itemDataItem.getStatDis() != -1) {
                builder.setColDis(itemDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(String.valueOf(dataId));
            }
            if (position != -1) {
                builder.setDataPosition(position);
            }
            if (!TextUtils.isEmpty(statClickId)) {
                builder.setBeaconId(statClickId);
            }

            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void statClickForColumnList(BaseDataItem<DataItemBookBean> itemDataItem, String dataType, String dataId, int position) {
        // Delegates with an empty beacon id, which leaves the beacon unset.
        statClickForColumnList("", itemDataItem, dataType, dataId, position);
    }

    /**
     * 上报 点击
     */
    public static void statClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap, String dataAlg) {
        if (itemDataItem == null) {
            return;
        }
        DataItemBean data = itemDataItem.getData();
        if (data == null) {
            return;
        }

        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(itemDataItem.getStatPageInfo());
            if (data.getOrigin() != 0) {
                builder.setColId(data.getOrigin() + "");
            }
            builder.setPageDataID(itemDataItem.getStatPageId());
            if (itemDataItem.getStatDis() != -1) {
                builder.setColDis(itemDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }
            if (position != -1) {
                builder.setDataPosition(position);
            }
            if (extraMap != null) {
                builder.setExtraMap(extraMap);
            }
            if (!TextUtils.isEmpty(dataAlg)) {
                // Clicks URL-encode dataAlg with the one-argument URLEncoder.encode, which uses
                // the platform default charset, so "a b" is sent as "a+b".
                builder.setDataAlg(URLEncoder.encode(dataAlg));
            }
            if (!TextUtils.isEmpty(statClickId)) {
                builder.setBeaconId(statClickId);
            }

            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same ext1 wrapping as the exposure version. The chain then continues with a null dataAlg.
     */
    public static void statClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        statClick(statClickId, itemDataItem, dataType, dataId, position, extraMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap, String dataAlg) {
        statClick("", itemDataItem, dataType, dataId, position, extraMap, dataAlg);
    }

    public static void statClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap) {
        statClick(statClickId, itemDataItem, dataType, dataId, position, extraMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, HashMap<String, String> extraMap) {
        statClick("", itemDataItem, dataType, dataId, position, extraMap);
    }

    public static void statClick(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position, String ext1) {
        statClick("", itemDataItem, dataType, dataId, position, ext1);
    }

    public static void statClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position) {
        // An empty ext1 means no extra map is attached.
        statClick(statClickId, itemDataItem, dataType, dataId, position, "");
    }

    public static void statClick(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId, int position) {
        statClick("", itemDataItem, dataType, dataId, position);
    }

    public static void statClick(String statClickId, BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId) {
        // -1 means the click carries no data position.
        statClick(statClickId, itemDataItem, dataType, dataId, -1);
    }

    public static void statClick(BaseDataItem<DataItemBean> itemDataItem, String dataType, String dataId) {
        statClick("", itemDataItem, dataType, dataId);
    }

}
