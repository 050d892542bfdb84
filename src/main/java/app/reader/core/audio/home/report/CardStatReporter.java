/*
 * Sends exposure and click statistics for one card. Every public method leads to
 * reportExposureFull or reportClickFull. These build an ExposureEvent or ClickEvent from the
 * card's page ids, column id and distance, add only the optional fields that carry a value, and
 * commit the event. The convenience methods fill in defaults along the way: -1 for no position, an
 * empty ext for no extras and null for no algorithm tag. An exception raised while building or
 * committing is logged instead of thrown.
 */
package app.reader.core.audio.home.report;

import android.text.TextUtils;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.HashMap;

public class CardStatReporter {

    /**
     * Same as reportExposureFull, with no algorithm tag.
     */
    public static void reportExposureWithExtras(String beaconId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataID, int dataPosition, HashMap<String, String> extras) {
        reportExposureFull(beaconId, baseDataItem, dataType, dataID, dataPosition, extras, null);
    }

    /**
     * Returns without reporting when the card or its data is null. Sentinels decide what is sent:
     * a column id of 0, a distance of -1, a position of -1, a null extras map and empty strings
     * are left off the event. The page id and page data id are always set.
     */
    public static void reportExposureFull(String beaconId, BaseDataItem<DataItemBean> block, String dataType, String dataID, int dataPosition, HashMap<String, String> extras, String dataAlg) {
        if (block == null) {
            return;
        }

        DataItemBean dataItemBean = block.getData();
        if (dataItemBean == null) {
            return;
        }
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder(block.getPageId());
            builder.setPageDataID(block.getPageDataId());

            // An id of 0 counts as missing, while an id of 15 is sent as the string "15".
            if (dataItemBean.getId() != 0) {
                builder.setColId(String.valueOf(dataItemBean.getId()));
            }

            if (block.getColDis() != -1L) {
                builder.setColDis(block.getColDis());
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

            if (extras != null) {
                builder.setExtraMap(extras);
            }

            // The algorithm tag is set as given here, unlike the click path, which URL-encodes it.
            if (!TextUtils.isEmpty(dataAlg)) {
                builder.setDataAlg(dataAlg);
            }
            if (!TextUtils.isEmpty(beaconId)) {
                builder.setBeaconId(beaconId);
            }
            // Any exception from the builder or the commit lands in the catch below and goes only
            // to the log.
            builder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * des:在使用cardID的卡片中，我们经常可以看到这样的内容：“标题+more”
     * 在这种视图结构下，如果找出标对应的具体的UI,与数据的曝光，会比较麻烦
     * 这里提供一个辅助接口，最简单的处理
     */
    public static void reportMoreExposure(String beaconId, BaseDataItem<DataItemBean> dataItem) {
        if (dataItem == null) {
            return;
        }
        DataItemBean dataItemBean = dataItem.getData();
        if (dataItemBean == null) {
            return;
        }
        // The "more" exposure is sent only when the card has a non-empty title and a non-null more
        // entry. It uses data type "more", with no id or position.
        if (!TextUtils.isEmpty(dataItemBean.getTitle()) && dataItemBean.getMore() != null) {
            reportExposureNoPosition(beaconId, dataItem, "more", null);
        }

    }

    /**
     * Reports the card itself, with no data type, id, position, extras or algorithm tag.
     */
    public static void reportExposure(String beaconId, BaseDataItem<DataItemBean> dataItem) {
        reportExposureNoPosition(beaconId, dataItem, null, null);
    }

    /**
     * Mirrors reportExposureFull with a ClickEvent, using the same null checks and sentinels.
     */
    public static void reportClickFull(String beaconId, BaseDataItem<DataItemBean> block, String dataType, String dataID, int dataPosition, HashMap<String, String> extras, String dataAlg) {
        if (block == null) {
            return;
        }
        DataItemBean dataItemBean = block.getData();
        if (dataItemBean == null) {
            return;
        }
        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(block.getPageId());
            if (dataItemBean.getId() != 0) {
                builder.setColId(String.valueOf(dataItemBean.getId()));
            }
            builder.setPageDataID(block.getPageDataId());
            if (block.getColDis() != -1L) {
                builder.setColDis(block.getColDis());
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
            if (extras != null) {
                builder.setExtraMap(extras);
            }

            if (!TextUtils.isEmpty(dataAlg)) {
                // URLEncoder.encode with one argument uses the platform default charset, and a tag
                // such as "a b" is sent as "a+b".
                builder.setDataAlg(URLEncoder.encode(dataAlg));
            }

            if (!TextUtils.isEmpty(beaconId)) {
                builder.setBeaconId(beaconId);
            }

            builder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }


    public static void reportExposureWithExt(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID, int dataPosition, String ext) {
        // Extras stay null for a null or empty ext, so callers passing "" send no extra map. A
        // value such as "x" becomes {ext1=x}.
        HashMap<String, String> extras = null;
        if (!TextUtils.isEmpty(ext)) {
            extras = new HashMap<>();
            extras.put("ext1", ext);
        }
        reportExposureWithExtras(beaconId, dataItem, dataType, dataID, dataPosition, extras);
    }

    /**
     * 增加ext扩展参数, 非空时作为 ext1 上报
     */
    public static void reportClickWithExt(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID, int dataPosition, String ext) {
        HashMap<String, String> extras = null;
        if (!TextUtils.isEmpty(ext)) {
            extras = new HashMap<>();
            extras.put("ext1", ext);
        }
        reportClickFull(beaconId, dataItem, dataType, dataID, dataPosition, extras, null);
    }

    /**
     * 带位置参数，无ext的曝光上报
     */
    public static void reportExposureWithPosition(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID, int dataPosition) {
        // The empty ext passed here yields no extras map downstream.
        reportExposureWithExt(beaconId, dataItem, dataType, dataID, dataPosition, "");
    }

    /**
     * 无位置参数，无ext的曝光上报
     */
    public static void reportExposureNoPosition(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID) {
        // -1 is the position value that reportExposureFull leaves off the event.
        reportExposureWithPosition(beaconId, dataItem, dataType, dataID, -1);
    }

    /**
     * 带位置参数，无ext的点击上报
     */
    public static void reportClickWithPosition(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID, int dataPosition) {
        reportClickWithExt(beaconId, dataItem, dataType, dataID, dataPosition, "");
    }

    /**
     * des:在使用cardID的卡片中，我们经常可以看到这样的内容：“标题+more”
     * 在这种视图结构下，如果找出标对应的具体的UI,与数据的点击，会比较麻烦
     * 这里提供一个辅助接口，最简单的处理
     */
    public static void reportMoreClick(String beaconId, BaseDataItem<DataItemBean> dataItem) {
        if (dataItem == null) {
            return;
        }
        DataItemBean dataItemBean = dataItem.getData();
        if (dataItemBean == null) {
            return;
        }
        // Unlike reportMoreExposure, a click needs only a non-empty title, and the more entry is
        // not checked.
        if (!TextUtils.isEmpty(dataItemBean.getTitle())) {
            reportClickNoPosition(beaconId, dataItem, "more", null);
        }
    }

    public static void reportClickNoPosition(String beaconId, BaseDataItem<DataItemBean> dataItem, String dataType, String dataID) {
        // Passes -1 so that no position is sent.
        reportClickWithPosition(beaconId, dataItem, dataType, dataID, -1);
    }

}
