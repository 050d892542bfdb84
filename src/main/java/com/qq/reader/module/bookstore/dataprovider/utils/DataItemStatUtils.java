/*
 * Builds and commits exposure and click analytics events for a channel block, like
 * ChannelDataItemStatUtils, with two differences. The leading string argument (arithFull for
 * exposures, eventId for clicks) is set as the beacon id, not the event id. When no alg string is
 * passed, the alg is taken from the stat params of the element at position dis. Every overload
 * that lacks the leading string passes "" and ends in one of the two full methods. Both full
 * methods send nothing for a null block or bean, and they print and drop any exception.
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

public class DataItemStatUtils {
    /**
     * 公共曝光埋点
     */
    public static void statExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId,
                                    int dis, HashMap<String, String> extraMap,
                                    String algStr) {
        // A null block or null data returns before any builder is created.
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        try {
            ExposureEvent.Builder eventBuilder = new ExposureEvent.Builder(baseDataItem.getStatPageInfo());
            eventBuilder.setPageDataID(baseDataItem.getStatPageId());
            eventBuilder.setColId(String.valueOf(element.getId()));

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
            // The fallback reads the element at index dis, cast to DataItemElement. A dis outside
            // the list, or an element of another type, throws inside the try, so the catch below
            // prints it and the whole event is not committed.
            if (!TextUtils.isEmpty(algStr)) {
                eventBuilder.setDataAlg(algStr);
            } else if (element.getElements() != null &&
                    dis != -1 && element.getElements().get(dis) != null &&
                    ((DataItemElement) element.getElements().get(dis)).getStatParams() != null &&
                    !TextUtils.isEmpty(((DataItemElement) element.getElements().get(dis)).getStatParams().getAlg_info())) {
                eventBuilder.setDataAlg(((DataItemElement) element.getElements().get(dis)).getStatParams().getAlg_info());
            }

            // arithFull becomes the beacon id only when non-empty. All overloads without it pass
            // "".
            if (!TextUtils.isEmpty(arithFull)){
                eventBuilder.setBeaconId(arithFull);
            }

            eventBuilder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr) {
        // An empty arithFull means no beacon id is set.
        statExposure("",baseDataItem, dataType, dataId, dis, extraMap, algStr);
    }

    /**
     * 曝光埋点
     */
    public static void statExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statExposure(arithFull, baseDataItem, dataType, dataId, dis, extraMap, null);
    }

    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statExposure("", baseDataItem, dataType, dataId, dis, extraMap);
    }

    /**
     * A non-empty ext1 becomes a one-entry map under the key "ext1", and an empty one gives a null
     * map.
     */
    public static void statExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        statExposure(arithFull, baseDataItem, dataType, dataId, dis, extraMap);
    }


    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        statExposure("",baseDataItem, dataType, dataId, dis, ext1);
    }

    public static void statExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        // Passing "" for ext1 sends no extra map.
        statExposure(arithFull, baseDataItem, dataType, dataId, dis, "");
    }

    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        statExposure("", baseDataItem, dataType, dataId, dis, "");
    }

    public static void statExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        // A position of -1 leaves out both the data position and the alg fallback, because the
        // fallback needs dis != -1.
        statExposure(arithFull, baseDataItem, dataType, dataId, -1);
    }

    public static void statExposure(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        statExposure("", baseDataItem, dataType, dataId, -1);
    }

    public static void statColumnExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem) {
        // Null type and id leave only the column-level fields and the beacon id.
        statExposure(arithFull, baseDataItem, null, null);
    }

    public static void statColumnExposure(BaseDataItem<DataItemBean> baseDataItem) {
        statColumnExposure("", baseDataItem);
    }

    /**
     * A "more" exposure is sent only when the bean has a non-empty title, the same rule the title
     * row uses to show itself.
     */
    public static void statMoreExposure(String arithFull, BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        if (!TextUtils.isEmpty(element.getTitle())) {
            statExposure(arithFull, baseDataItem, "more", null);
        }
    }

    public static void statMoreExposure(BaseDataItem<DataItemBean> baseDataItem) {
        statMoreExposure("", baseDataItem);
    }

    /**
     * A "more" click is recorded only when the title is non-empty. It goes through the
     * four-argument click with position -1.
     */
    public static void statMoreClick(String arithFull, BaseDataItem<DataItemBean> baseDataItem) {
        if (baseDataItem == null) {
            return;
        }
        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return;
        }
        if (!TextUtils.isEmpty(element.getTitle())) {
            statClick(arithFull, baseDataItem, "more", null);
        }
    }

    public static void statMoreClick(BaseDataItem<DataItemBean> baseDataItem) {
        statMoreClick("", baseDataItem);
    }

    /**
     * 公共点击埋点
     */
    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap, String algStr) {
        // The same steps as the full exposure, but the leading eventId is set as the beacon id,
        // not through setEventId.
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
                // A passed alg string is URL-encoded with the platform default charset. The
                // fallback alg_info from the element is set without encoding.
                builder.setDataAlg(URLEncoder.encode(algStr));
            } else if (element.getElements() != null &&
                    dis != -1 && element.getElements().get(dis) != null &&
                    ((DataItemElement) element.getElements().get(dis)).getStatParams() != null &&
                    !TextUtils.isEmpty(((DataItemElement) element.getElements().get(dis)).getStatParams().getAlg_info())) {
                builder.setDataAlg(((DataItemElement) element.getElements().get(dis)).getStatParams().getAlg_info());
            }

            // An empty eventId, which every overload without it passes, sets no beacon id.
            if (!TextUtils.isEmpty(eventId)){
                builder.setBeaconId(eventId);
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
        statClick("",baseDataItem, dataType, dataId, dis, extraMap, algStr);
    }


    /**
     * 点击埋点
     */

    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statClick(eventId, baseDataItem, dataType, dataId, dis, extraMap, null);
    }


    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, HashMap<String, String> extraMap) {
        statClick("",baseDataItem, dataType, dataId, dis, extraMap);
    }

    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        HashMap<String, String> extraMap = null;
        if (!TextUtils.isEmpty(ext1)) {
            extraMap = new HashMap<>();
            extraMap.put("ext1", ext1);
        }
        // ext1 is turned into a map here, and the seven-argument call gets a null alg, so the alg
        // can only come from the element at dis.
        statClick(eventId, baseDataItem, dataType, dataId, dis, extraMap, null);
    }

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis, String ext1) {
        statClick("",baseDataItem, dataType, dataId, dis, ext1);
    }

    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        statClick(eventId, baseDataItem, dataType, dataId, dis, "");
    }

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId, int dis) {
        statClick("",baseDataItem, dataType, dataId, dis);
    }

    public static void statClick(String eventId, BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        statClick(eventId, baseDataItem, dataType, dataId, -1);
    }

    public static void statClick(BaseDataItem<DataItemBean> baseDataItem, String dataType, String dataId) {
        statClick("",baseDataItem, dataType, dataId);
    }

    /**
     * Returns "" for a null bean or null stat params. Otherwise it returns the rank id unchanged,
     * which may be null or empty.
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

}
