/*
 * Forwards the cards' exposure and click reports to EventReporter, each method passing its beacon
 * id, item and any data type, data id and position unchanged.
 */
package app.report.event;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;

/**
 * 听书首页书籍卡片的曝光/点击上报
 */
public class CardStatReporter {

    public static void reportExposure(String beaconId, BaseDataItem<DataItemBean> item) {
        EventReporter.reportExposure(beaconId, item);
    }

    /**
     * 卡片“更多”入口曝光
     */
    public static void reportCardExposure(String beaconId, BaseDataItem<DataItemBean> item) {
        // Goes to the exposure report for the "more" entry, not to the plain item exposure.
        EventReporter.reportMoreExposure(beaconId, item);
    }

    public static void reportItemExposure(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                          String dataId, int position) {
        EventReporter.reportExposureWithPosition(beaconId, item, dataType, dataId, position);
    }

    public static void reportClick(String beaconId, BaseDataItem<DataItemBean> item, String dataType,
                                   String dataId, int position) {
        // Click reports from here always carry the item position.
        EventReporter.reportClickWithPosition(beaconId, item, dataType, dataId, position);
    }
}
