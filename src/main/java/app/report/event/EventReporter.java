/*
 * Maps each card exposure or click to one BookstoreStatUtils call, chosen by whether a position is
 * given and whether the "more" entry is meant, and passes every argument through.
 */
package app.report.event;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;

import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;

/**
 * 听书首页卡片的曝光/点击上报
 */
public class EventReporter {

    public static void reportExposure(String beaconId, BaseDataItem<DataItemBean> item) {
        // Reports with only the beacon id and the item: no data type, data id or position.
        BookstoreStatUtils.reportExposureBasic(beaconId, item);
    }

    public static void reportExposureWithPosition(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                                  String dataId, int position) {
        // Carries the item's position as well as its data type and id.
        BookstoreStatUtils.reportExposureAt(beaconId, item, dataType, dataId, position);
    }

    public static void reportExposureNoPosition(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                                String dataId) {
        BookstoreStatUtils.reportExposureNoPos(beaconId, item, dataType, dataId);
    }

    public static void reportClickWithPosition(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                               String dataId, int position) {
        // Adds an empty string as the last argument of the positioned click report.
        BookstoreStatUtils.reportClickWithAlg(beaconId, item, dataType, dataId, position, "");
    }

    public static void reportClickNoPosition(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                             String dataId) {
        // Matches the positioned click but has no position argument, and also ends with an empty
        // string.
        BookstoreStatUtils.reportClickWithAlgStr(beaconId, item, dataType, dataId, "");
    }

    /**
     * “更多”入口曝光（卡片有标题和更多链接时）
     */
    public static void reportMoreExposure(String beaconId, BaseDataItem<DataItemBean> item) {
        // Reports the exposure of the card's "more" entry; reportMoreClick below reports its
        // click.
        BookstoreStatUtils.reportMoreExposure(beaconId, item);
    }

    /**
     * “更多”入口点击
     */
    public static void reportMoreClick(String beaconId, BaseDataItem<DataItemBean> item) {
        BookstoreStatUtils.reportMoreClick(beaconId, item);
    }
}
