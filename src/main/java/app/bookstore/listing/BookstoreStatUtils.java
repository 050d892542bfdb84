/*
 * Reports bookstore analytics for a data item through two builders, ExposureEvent in sendExposure
 * and ClickEvent in sendClick, plus two RDM events for the shuffle control. The other report
 * methods are wrappers that fill in defaults and end in one of the two senders. An empty beacon
 * id, a null or empty type or id, and a position of -1 each mean that field is left off the event.
 * Which builder a wrapper reaches is set by its call chain, not its name: reportExposureAt goes
 * through reportClickWithExt yet sends an exposure, and reportMoreExposure sends a click. Both
 * senders catch and log any exception from building or committing the event.
 */
package app.bookstore.listing;

import android.text.TextUtils;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class BookstoreStatUtils {

    public static void sendExposure(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType,
                                     String dataID, int dataPosition, HashMap<String, String> hashMap, String algInfo) {
        // A null item or null bean drops the report silently. Page data id and column id are
        // always set, from the stat key and the bean id; the remaining fields are optional.
        if (dataItem == null) return;
        DataItemBean data = dataItem.getData();
        if (data == null) return;
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(dataItem.getPageInfo());
            builder.setPageDataID(dataItem.getStatKey());
            builder.setColId(String.valueOf(data.getId()));

            // -1 is the sentinel for no stat time, as -1 is for no position below.
            if (dataItem.getStatTime() != -1) {
                builder.setColDis(dataItem.getStatTime());
            }

            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }

            if (!TextUtils.isEmpty(dataID)) {
                builder.setDataID(dataID);
            }

            if (dataPosition != -1) {
                builder.setDataPosition(dataPosition);
            }

            if (hashMap != null) {
                builder.setExtraMap(hashMap);
            }

            // An explicit algInfo wins. Otherwise, with a real position, the element at that
            // position supplies its alg_info if present and non-empty. An exception here, such as
            // from a position past the end of the element list, is caught below and the event is
            // not committed.
            if (!TextUtils.isEmpty(algInfo)) {
                builder.setDataAlg(algInfo);
            } else if (data.getElements() != null && dataPosition != -1 && data.getElements().get(dataPosition) != null
                    && data.getElements().get(dataPosition).getStatParams() != null && !TextUtils.isEmpty(data.getElements().get(dataPosition).getStatParams().getAlg_info())) {
                builder.setDataAlg(data.getElements().get(dataPosition).getStatParams().getAlg_info());
            }

            if (!TextUtils.isEmpty(beaconId)) {
                builder.setBeaconId(beaconId);
            }
            builder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    // --- Shuffle tracking ---

    public static void reportShuffleClick(BaseDataItem<DataItemBean> itemData) {
        // Uses the same three properties as reportShuffleShown, with only the event name
        // different; a missing item or bean sends nothing.
        if (itemData == null || itemData.getData() == null) return;
        Map<String, String> properties = new HashMap<>();
        properties.put("pn", "jingxuan");
        properties.put("pdid", itemData.getStatKey());
        properties.put("cl", String.valueOf(itemData.getData().getId()));
        RDM.stat("event_shuffle_clicked", properties);
    }

    public static void reportShuffleShown(BaseDataItem<DataItemBean> itemData) {
        if (itemData == null || itemData.getData() == null) return;
        Map<String, String> properties = new HashMap<>();
        properties.put("pn", "jingxuan");
        properties.put("pdid", itemData.getStatKey());
        properties.put("cl", String.valueOf(itemData.getData().getId()));
        RDM.stat("event_shuffle_shown", properties);
    }

    public static void sendClick(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType,
                                  String dataID, int dataPosition, HashMap<String, String> hashMap, String algInfo) {
        if (dataItem == null) return;
        DataItemBean data = dataItem.getData();
        if (data == null) return;
        try {
            // Mirrors sendExposure field for field, except that a caller-supplied algInfo is
            // URL-encoded before being set while the element's own alg_info fallback is set
            // unencoded.
            ClickEvent.Builder builder = new ClickEvent.Builder(dataItem.getPageInfo());
            builder.setColId(String.valueOf(data.getId()));
            builder.setPageDataID(dataItem.getStatKey());

            if (dataItem.getStatTime() != -1) {
                builder.setColDis(dataItem.getStatTime());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataID)) {
                builder.setDataID(String.valueOf(dataID));
            }
            if (dataPosition != -1) {
                builder.setDataPosition(dataPosition);
            }

            if (hashMap != null) {
                builder.setExtraMap(hashMap);
            }

            if (!TextUtils.isEmpty(algInfo)) {
                builder.setDataAlg(URLEncoder.encode(algInfo));
            } else if (data.getElements() != null && dataPosition != -1 && data.getElements().get(dataPosition) != null
                    && data.getElements().get(dataPosition).getStatParams() != null && !TextUtils.isEmpty(data.getElements().get(dataPosition).getStatParams().getAlg_info())) {
                builder.setDataAlg(data.getElements().get(dataPosition).getStatParams().getAlg_info());
            }

            if (!TextUtils.isEmpty(beaconId)) {
                builder.setBeaconId(beaconId);
            }

            builder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public static void reportExposureAt(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                        int dataPosition) {
        // Sends an exposure, not a click. An empty ext1 means no extra map, so this reaches
        // sendExposure with a null map and null algInfo, which leaves alg to the element fallback.
        reportClickWithExt(beaconId, dataItem, dataType, dataID, dataPosition, "");
    }

    public static void reportExposureByPosition(BaseDataItem<DataItemBean> dataItem, String categoryID, String dataID,
                                                int dataPosition) {
        reportClickWithExt("", dataItem, categoryID, dataID, dataPosition, "");
    }

    public static void reportExposureNoPos(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID) {
        reportExposureAt(beaconId, dataItem, dataType, dataID, -1);
    }

    public static void reportExposureSimple(BaseDataItem<DataItemBean> dataItem, String dataType, String dataID) {
        reportExposureAt("", dataItem, dataType, dataID, -1);
    }

    public static void reportExposureBasic(String beaconId, BaseDataItem<DataItemBean> dataItem) {
        reportExposureNoPos(beaconId, dataItem, null, null);
    }

    public static void reportExposureDefault(BaseDataItem<DataItemBean> dataItem) {
        // Chain example: reportExposureDefault(item) passes "" and null down to sendExposure with
        // position -1. The event then carries only the page data id, the column id and, if set,
        // the stat time.
        reportExposureBasic("", dataItem);
    }

    public static void reportExposureWithMap(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                             int dataPosition, HashMap<String, String> hashMap) {
        sendExposure(beaconId, dataItem, dataType, dataID, dataPosition, hashMap, null);
    }

    public static void reportClickWithExt(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                           int dataPosition, String ext1) {
        // The map is created only for a non-empty ext1; otherwise no extra map is attached.
        HashMap<String, String> hashMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            hashMap = new HashMap<>();
            hashMap.put("ext1", ext1);
        }
        reportExposureWithMap(beaconId, dataItem, dataType, dataID, dataPosition, hashMap);
    }

    public static void reportMoreClick(String beaconId, BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) return;
        DataItemBean dataItem = baseDataItem.getData();
        if (dataItem == null) return;

        // Reported only for a titled item that has a more entry, as an exposure with data type
        // more and no id or position.
        boolean moreAvailable = !TextUtils.isEmpty(dataItem.getTitle())
                && dataItem.getMore() != null;
        if (moreAvailable) {
            reportExposureNoPos(beaconId, baseDataItem, "more", null);
        }
    }

    public static void reportMoreClickDefault(BaseDataItem<DataItemBean> baseDataItem) {
        reportMoreClick("", baseDataItem);
    }

    public static void reportClickWithAlgStr(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                             String algInfo) {
        reportClickWithAlg(beaconId, dataItem, dataType, dataID, -1, algInfo);
    }

    public static void reportMoreExposure(String beaconId, BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) return;
        DataItemBean dataItem = baseDataItem.getData();
        if (dataItem == null) return;

        // Needs only a non-empty title, unlike reportMoreClick, and sends a click with data type
        // more. The empty algInfo together with position -1 means no alg is attached.
        boolean moreAvailable = !TextUtils.isEmpty(dataItem.getTitle());
        if (moreAvailable) {
            reportClickWithAlgStr(beaconId, baseDataItem, "more", null, "");
        }
    }

    public static void reportClickSimple(BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                         String algInfo) {
        reportClickWithAlgStr("", dataItem, dataType, dataID, algInfo);
    }

    public static void reportClickByPosition(BaseDataItem<DataItemBean> dataItem, String categoryID, String dataID,
                                             int dataPosition, String algInfo) {
        reportClickWithAlg("", dataItem, categoryID, dataID, dataPosition, algInfo);
    }

    public static void reportClickWithAlg(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                           int dataPosition, String algInfo) {
        // Clicks routed through here never carry an extra map.
        sendClick(beaconId, dataItem, dataType, dataID, dataPosition, null, algInfo);
    }

    /**
     * The extra map is built only for a non-empty ext1, and push_id then holds pushId, which may be
     * null. An empty ext1 drops both keys.
     */
    public static void reportClickWithExtPush(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID,
                                              int dataPosition, String ext1, String pushId) {
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(ext1)) {
            map = new HashMap<>();
            map.put("ext1", ext1);
            map.put("push_id", pushId);
        }
        sendClick(beaconId, dataItem, dataType, dataID, dataPosition, map, null);
    }
}
