/*
 * Builds and commits exposure and click analytics events for one channel block, a BaseDataItem
 * whose data is a DataItemBean. Every short overload fills in defaults and ends in one of two full
 * methods: the seven-argument statExposure or the statClick that takes an event id first. Each
 * full method copies the column id, page data id and column position from the block, adds each
 * optional field only when it is non-empty or not -1, then commits. A block with no data sends
 * nothing, and any exception while building is printed and dropped. The remaining helpers read
 * rank, alg and origin strings from the beans.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import android.text.TextUtils;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.entity.bookstore.dataprovider.bean.StatParam;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 频道Item配置埋点工具类
 */

public class ChannelDataItemStatUtils {
    /**
     * 公共曝光埋点
     */
    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr, String originStr) {
        // A null block or a block with null data ends the call before a builder is made, so no
        // event is sent.
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        try {
            // The column id is the bean id turned into a string. For example, id 12 becomes "12".
            ExposureEvent.Builder eventBuilder = new ExposureEvent.Builder(baseDataItem.getStatPageInfo());
            eventBuilder.setPageDataID(baseDataItem.getStatPageId());
            eventBuilder.setColId(String.valueOf(element.getId()));

            // A value of -1 means no column position, so the field is left out. Any other value is
            // copied as it is; for example, getStatDis 3 gives colDis 3.
            if (baseDataItem.getStatDis() != -1) {
                eventBuilder.setColDis(baseDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                eventBuilder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                //是指具体id,不是指曝光
                eventBuilder.setDataID(dataId);
            }
            if (dis != -1) {
                eventBuilder.setDataPosition(dis);
            }
            if (extraMap != null) {
                eventBuilder.setExtraMap(extraMap);
            }
            if (!TextUtils.isEmpty(algStr)) {
                eventBuilder.setDataAlg(algStr);
            }
            // In an exposure the origin string becomes the event id. Only the seven-argument call
            // can set it, because every shorter overload passes null.
            if (!TextUtils.isEmpty(originStr)) {
                eventBuilder.setEventId(originStr);
            }

            eventBuilder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr) {
        statExposure(baseDataItem, dataType, dataId, dis, extraMap, algStr, null);
    }


    /**
     * 曝光埋点
     */
    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statExposure(baseDataItem, dataType, dataId, dis, extraMap, null);
    }

    /**
     * A non-empty ext1 is wrapped in a one-entry map under the key "ext1". A null or empty ext1
     * leaves the map null, so no extra map is set.
     */
    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        statExposure(baseDataItem, dataType, dataId, dis, extraMap);
    }

    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        // Passing "" for ext1 means the event carries no extra map.
        statExposure(baseDataItem, dataType, dataId, dis, "");
    }

    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        // A position of -1 leaves the data position out of the event.
        statExposure(baseDataItem, dataType, dataId, -1);
    }

    public static void statColumnExposure(BaseDataItem<DataItemBean> baseDataItem) {
        // With no data type and no data id, only the column-level fields go into the event.
        statExposure(baseDataItem, null, null);
    }

    /**
     * Sends a "more" exposure only when the block has a title. An empty title means
     * handleDataItemTitle hides the title row, so the "more" link is not shown either.
     */
    public static void statMoreExposure(BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        if (!TextUtils.isEmpty(element.getTitle())) {
            statExposure(baseDataItem, "more", null);
        }
    }

    /**
     * The click twin of statMoreExposure, under the same title rule.
     */
    public static void statMoreClick(BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        if (!TextUtils.isEmpty(element.getTitle())) {
            statClick(baseDataItem, "more", null);
        }
    }

    /**
     * 公共点击埋点
     */
    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr) {
        // Works like the full statExposure, with one difference: a non-empty eventId argument is
        // set as the event id, while the shorter overloads pass null here.
        if (baseDataItem == null) {
            return;
        }

        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        try {
            ClickEvent.Builder builder = new ClickEvent.Builder(baseDataItem.getStatPageInfo());
            builder.setColId(String.valueOf(element.getId()));
            builder.setPageDataID(baseDataItem.getStatPageId());

            if (baseDataItem.getStatDis() != -1) {
                builder.setColDis(baseDataItem.getStatDis());
            }
            if (!TextUtils.isEmpty(dataType)) {
                builder.setDataType(dataType);
            }
            if (!TextUtils.isEmpty(dataId)) {
                builder.setDataID(String.valueOf(dataId));
            }
            if (dis != -1) {
                builder.setDataPosition(dis);
            }
            if (extraMap != null) {
                builder.setExtraMap(extraMap);
            }
            if (!TextUtils.isEmpty(algStr)) {
                // Unlike the exposure path, the alg string is URL-encoded here. The one-argument
                // URLEncoder.encode uses the platform default charset.
                builder.setDataAlg(URLEncoder.encode(algStr));
            }
            if (!TextUtils.isEmpty(eventId)) {
                builder.setEventId(eventId);
            }
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 公共点击埋点
     */
    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr) {
        statClick(null, baseDataItem, dataType, dataId, dis, extraMap, algStr);
    }


    /**
     * 点击埋点
     */

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statClick(baseDataItem, dataType, dataId, dis, extraMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        // The ext1 path goes straight to the six-argument click with a null alg, so no alg is set.
        statClick(baseDataItem, dataType, dataId, dis, extraMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        statClick(baseDataItem, dataType, dataId, dis, "");
    }


    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        statClick(baseDataItem, dataType, dataId, -1);
    }

    /**
     * Returns "" when the bean or its stat params are null. Otherwise it returns the params' rank
     * id, which is passed through unchanged and may itself be null or empty.
     */
    public static String parseRankId(DataItemBean element) {
        if (element == null) {
            return "";
        }
        if (element.getStatParams() == null) {
            return "";
        } else {
            StatParam elementParam = element.getStatParams();
            if (elementParam != null) {
                return elementParam.getRankId();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the alg_info of the element's stat param, or "" when either the element or the param
     * is null.
     */
    private static String analyseAlg(DataItemElement dataItemElement) {
        if (dataItemElement == null) {
            return "";
        }
        StatParam statParam = dataItemElement.getStatParam();
        if (statParam == null) {
            return "";
        }
        return statParam.getAlg_info();
    }

    /**
     * Joins the origin and the bean id with an underscore. For example, origin "home" and id 12
     * give "home_12". A null bean or an empty origin gives "".
     */
    private static String analyseOrigin(String origin, DataItemBean element) {
        if (element != null && !TextUtils.isEmpty(origin)) {
            return origin + "_" + element.getId();
        }
        return "";
    }

}
