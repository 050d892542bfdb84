/*
 * Builds and commits exposure and click stat events for home-page data items, and reports a
 * RecyclerView's visible range to a data provider. Each event family has one full method that does
 * the work: statExposure and statClick with seven parameters, plus the ColumnList variants for
 * book items. The many overloads only fill defaults: "" for parent, -1 for position, null for the
 * extra map and alg id. A non-empty ext1 string is wrapped into a one-entry map. The full methods
 * leave unset any field that holds its sentinel (empty string, -1, null, or a data id of 0). Each
 * full method returns quietly on a null item or null data, and prints and swallows any exception
 * from building or committing.
 */
package com.qq.reader.audiobook.home.dataitemforapp;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;

import java.net.URLEncoder;
import java.util.HashMap;

public class AudioDataItemStatUtils {

    /**
     * The adapter must be an AudioBookStoreAdapterForRecyclerView and the layout manager a
     * LinearLayoutManager, since both are cast. Layout positions become data positions by
     * subtracting the header count from both ends. With one header and rows 1 to 4 visible, the
     * provider gets 0 to 3. Nothing is clamped, so a visible header at position 0 yields a first
     * position of -1.
     */
    public static void setUserVisibleHint(RecyclerView rv, ReaderBaseDataProvider provider, boolean isVisibleToUser, boolean isScroll) {
        if (rv == null || provider == null) {
            return;
        }
        AudioBookStoreAdapterForRecyclerView adapter = null;
        if (rv.getAdapter() != null) {
            adapter = (AudioBookStoreAdapterForRecyclerView) rv.getAdapter();
        }
        if (adapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        firstPosition -= adapter.getHeaderLayoutCount();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        lastPosition -= adapter.getHeaderLayoutCount();
        provider.setUserVisibleHint(adapter.getData(), firstPosition, lastPosition,
                isVisibleToUser, isScroll);
    }

    /**
     * Exposure for book-item columns. Unlike statExposure it never sets a column id, extra map or
     * alg id; parent becomes the beacon id only when non-empty.
     */
    public static void statExposureForColumnList(String parent, BaseDataItem<DataItemBookBean> dataItem, String stata, String statID, int i) {
        if (dataItem == null) {
            return;
        }
        DataItemBookBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(dataItem.getStatPageInfo());
            builder.setPageDataID(dataItem.getStatPageId());
            // A stat dis of -1 means unset; any other value is sent as colDis.
            if (dataItem.getStatDis() != -1) {
                builder.setColDis(dataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(stata)) {
                builder.setDataType(stata);
            }
            if (!TextUtils.isEmpty(statID)) {
                builder.setDataID(statID);
            }
            // -1 is the "no position" sentinel the shorter overloads pass, so position 0 is still
            // sent.
            if (i != -1) {
                builder.setDataPosition(i);
            }
            if (!TextUtils.isEmpty(parent)) {
                builder.setBeaconId(parent);
            }
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the full ColumnList exposure, with an empty parent so no beacon id is set.
     */
    public static void statExposureForColumnList(BaseDataItem<DataItemBookBean> dataItem, String stata, String statID, int i) {
        statExposureForColumnList("", dataItem, stata, statID, i);
    }

    /**
     * The single place where exposure events are built for DataItemBean items. Each optional
     * argument is applied only when it differs from its sentinel, so callers can pass empty values
     * freely.
     */
    public static void statExposure(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                    HashMap<String, String> extMap, String algId) {
        if (dataItem == null) {
            return;
        }
        DataItemBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(dataItem.getStatPageInfo());
            builder.setPageDataID(dataItem.getStatPageId());
            // A data id of 0 counts as absent, so no column id is sent.
            if (data.getId() != 0) {
                builder.setColId(String.valueOf(data.getId()));
            }

            if (dataItem.getStatDis() != -1) {
                builder.setColDis(dataItem.getStatDis());
            }

            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }

            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }

            if (dataPosition != -1) {
                builder.setDataPosition(dataPosition);
            }

            if (extMap != null) {
                builder.setExtraMap(extMap);
            }

            // Here the alg id is sent as given, while statClick URL-encodes it.
            if (!TextUtils.isEmpty(algId)) {
                builder.setDataAlg(algId);
            }
            if (!TextUtils.isEmpty(parent)) {
                builder.setBeaconId(parent);
            }

            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void statExposure(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                    HashMap<String, String> extMap, String algId) {
        statExposure("", dataItem, dataType, dataId, dataPosition, extMap, algId);
    }

    public static void statExposure(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, HashMap<String, String> extMap) {
        statExposure(parent, dataItem, dataType, dataId, dataPosition, extMap, null);
    }

    public static void statExposure(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, HashMap<String, String> extMap) {
        statExposure("", dataItem, dataType, dataId, dataPosition, extMap);
    }

    /**
     * A non-empty ext1 becomes the map {"ext1": ext1}. An empty or null ext1 gives a null map, so
     * no extra map is set.
     */
    public static void statExposure(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, String ext1) {
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(ext1)) {
            map = new HashMap<>();
            map.put("ext1", ext1);
        }
        statExposure(parent, dataItem, dataType, dataId, dataPosition, map);
    }

    public static void statExposure(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, String ext1) {
        statExposure("", dataItem, dataType, dataId, dataPosition, ext1);
    }

    /**
     * Passes an empty ext1, which becomes a null extra map one step down.
     */
    public static void statExposure(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition) {
        statExposure(parent, dataItem, dataType, dataId, dataPosition, "");
    }

    public static void statExposure(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition) {
        statExposure("", dataItem, dataType, dataId, dataPosition, "");
    }

    public static void statExposure(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId) {
        statExposure(parent, dataItem, dataType, dataId, -1);
    }

    /**
     * Trace: statExposure(item, "aid", "42") becomes ("", item, "aid", "42", -1), then ext1 "" and
     * a null map, and finally the full method with a null alg id. Only page, column, dis, type and
     * id end up set.
     */
    public static void statExposure(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId) {
        statExposure("", dataItem, dataType, dataId, -1);
    }

    /**
     * Passes null type and id, so only the page, column id, dis and beacon fields are sent.
     */
    public static void statColumnExposure(String parent, BaseDataItem<DataItemBean> dataItem) {
        statExposure(parent, dataItem, null, null);
    }


    public static void statColumnExposure(BaseDataItem<DataItemBean> dataItem) {
        statColumnExposure("", dataItem);
    }

    /**
     * Logs a "more" exposure with no data id, and only when the item's title is non-empty;
     * otherwise nothing is sent.
     */
    public static void statMoreExposure(String parent, BaseDataItem<DataItemBean> dataItem) {
        if (dataItem == null) {
            return;
        }
        DataItemBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            statExposure(parent, dataItem, "more", null);
        }
    }

    public static void statMoreExposure(BaseDataItem<DataItemBean> dataItem) {
        statMoreExposure("", dataItem);
    }

    /**
     * The click counterpart of statMoreExposure, with the same title check and the "more" data
     * type.
     */
    public static void statMoreClick(String parent, BaseDataItem<DataItemBean> dataItem) {
        if (dataItem == null) {
            return;
        }
        DataItemBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            statClick(parent, dataItem, "more", null);
        }
    }

    public static void statMoreClick(BaseDataItem<DataItemBean> dataItem) {
        statMoreClick("", dataItem);
    }

    /**
     * The click counterpart of the ColumnList exposure. String.valueOf on a non-empty statID
     * returns the same text.
     */
    public static void statClickForColumnList(String parent, BaseDataItem<DataItemBookBean> dataItem, String stata, String statID, int i) {
        if (dataItem == null) {
            return;
        }
        DataItemBookBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(dataItem.getStatPageInfo());
            builder.setPageDataID(dataItem.getStatPageId());
            if (dataItem.getStatDis() != -1) {
                builder.setColDis(dataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(stata)) {
                builder.setDataType(stata);
            }
            if (!TextUtils.isEmpty(statID)) {
                builder.setDataID(String.valueOf(statID));
            }
            if (i != -1) {
                builder.setDataPosition(i);
            }
            if (!TextUtils.isEmpty(parent)) {
                builder.setBeaconId(parent);
            }
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void statClickForColumnList(BaseDataItem<DataItemBookBean> dataItem, String stata, String statID, int i) {
        statClickForColumnList("", dataItem, stata, statID, i);
    }

    /**
     * The single place where click events are built for DataItemBean items. Its sentinels match
     * statExposure; the difference is that the alg id is URL-encoded below.
     */
    public static void statClick(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                 HashMap<String, String> extMap, String algId) {
        if (dataItem == null) {
            return;
        }
        DataItemBean data = dataItem.getData();
        if (data == null) {
            return;
        }
        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(dataItem.getStatPageInfo());
            if (data.getId() != 0) {
                builder.setColId(String.valueOf(data.getId()));
            }
            builder.setPageDataID(dataItem.getStatPageId());
            if (dataItem.getStatDis() != -1) {
                builder.setColDis(dataItem.getStatDis());
            }

            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }

            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(dataId);
            }

            if (dataPosition != -1) {
                builder.setDataPosition(dataPosition);
            }
            if (extMap != null) {
                builder.setExtraMap(extMap);
            }

            if (!TextUtils.isEmpty(algId)) {
                // The one-argument URLEncoder.encode uses the platform default charset; for
                // example "a b&c" becomes "a+b%26c".
                builder.setDataAlg(URLEncoder.encode(algId));
            }


            if (!TextUtils.isEmpty(parent)) {
                builder.setBeaconId(parent);
            }

            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void statClick(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                 HashMap<String, String> extMap, String algId) {
        statClick("", dataItem, dataType, dataId, dataPosition, extMap, algId);
    }

    public static void statClick(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                 HashMap<String, String> extMap) {
        statClick(parent, dataItem, dataType, dataId, dataPosition, extMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition,
                                 HashMap<String, String> extMap) {
        statClick("", dataItem, dataType, dataId, dataPosition, extMap);
    }

    /**
     * Wraps ext1 the same way as the exposure overload, then calls the full method directly with a
     * null alg id.
     */
    public static void statClick(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, String ext1) {
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(ext1)) {
            map = new HashMap<>();
            map.put("ext1", ext1);
        }
        statClick(parent, dataItem, dataType, dataId, dataPosition, map, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition, String ext1) {
        statClick("", dataItem, dataType, dataId, dataPosition, ext1);
    }

    public static void statClick(String parent, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition) {
        statClick(parent, dataItem, dataType, dataId, dataPosition, "");
    }

    public static void statClick(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId, int dataPosition) {
        statClick("", dataItem, dataType, dataId, dataPosition);
    }

    /**
     * Position -1 means no data position is sent.
     */
    public static void statClick(String parentId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataId) {
        statClick(parentId, dataItem, dataType, dataId, -1);
    }

    /**
     * The shortest click overload: an empty parent means no beacon id, and no position, extra map
     * or alg id is set.
     */
    public static void statClick(BaseDataItem<DataItemBean> dataItem, String dataType, String dataId) {
        statClick("", dataItem, dataType, dataId);
    }
}
