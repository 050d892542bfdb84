/*
 * A Builder collects page, column, data-item and extra values, and the StatEvent constructor
 * freezes them into one parameter map through toParams, so builder changes made after build do not
 * reach a built event. PageInfo and DataInfo are holders whose values setPageInfo and setDataInfo
 * copy into the builder fields at the moment they are passed. commit hands a copy of the map to
 * RDM.stat, and getParams also returns a copy, so neither callers nor the statistics pipeline can
 * change the event's own map. The keys sent are the short names in the constants below.
 */
package com.qq.reader.common.monitor.v1;

import android.text.TextUtils;

import com.qq.reader.common.monitor.RDM;

import java.util.HashMap;
import java.util.Map;

/**
 * One statistics event of a page (click, exposure...): which page, which column and data item,
 * and free extra values. Built with a Builder and sent with {@link #commit()}.
 */
public class StatEvent {
    public static final String KEY_PAGE = "pdid";
    public static final String KEY_PAGE_DATA_ID = "pageDataId";
    public static final String KEY_COL_ID = "colid";
    public static final String KEY_COL_DIS = "col_dis";
    public static final String KEY_DATA_TYPE = "dt";
    public static final String KEY_DATA_ID = "did";
    public static final String KEY_DATA_POSITION = "pos";
    public static final String KEY_BEACON_ID = "beacon_id";
    public static final String KEY_PUSH_ID = "push_id";
    public static final String KEY_UINAME = "uiname";
    public static final String KEY_EXTRA1 = "ext1";
    public static final String KEY_DATA_ALG = "alg_info";
    public static final String KEY_CARD_POSITION = "card_pos";
    public static final String KEY_EVENT_ID = "event_id";

    private final String eventName;
    private final Map<String, String> params;

    protected StatEvent(Builder builder) {
        this.eventName = builder.eventName;
        this.params = builder.toParams();
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getParams() {
        return new HashMap<>(params);
    }

    public void commit() {
        RDM.stat(eventName, new HashMap<>(params));
    }

    @Override
    public String toString() {
        // Concatenates the name with the map's own text, for example click{pdid=shelf}.
        return eventName + params;
    }

    /**
     * A page that events happen on: its name and, for pages about one thing (a book, an editor),
     * that thing's id. A page opened from a push also carries the push.
     */
    public static class PageInfo {
        private final String name;
        private final String dataId;
        /**
         * The push id can change after construction, but setPageInfo reads it only when called. A
         * push id set on a PageInfo after it was handed to a Builder does not reach that builder.
         */
        private String pushId;
        private String pushMsg;

        public PageInfo(String name) {
            this(name, null);
        }

        public PageInfo(String name, String dataId) {
            this.name = name;
            this.dataId = dataId;
        }

        public String getName() {
            return name;
        }

        public String getDataId() {
            return dataId;
        }

        public String getPushId() {
            return pushId;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public String getPushMsg() {
            return pushMsg;
        }

        public void setPushMsg(String pushMsg) {
            this.pushMsg = pushMsg;
        }

        @Override
        public String toString() {
            // PageInfo("detail", "123") with push "p9" prints PageInfo{detail, 123, push p9}.
            // pushMsg is never included.
            return "PageInfo{" + name + (dataId != null ? ", " + dataId : "")
                    + (pushId != null ? ", push " + pushId : "") + "}";
        }
    }

    /**
     * The data item an event is about: id, type and position in its list.
     */
    public static class DataInfo {
        private String id;
        private String type;
        /**
         * -1 stands for no position, and toParams leaves pos out for any negative value, so an
         * item whose position was never set reports none.
         */
        private int position = -1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static class Builder {
        protected final String eventName;
        protected String pageId;
        protected PageInfo pageInfo;
        protected String pageDataId;
        protected String colId;
        /**
         * Stays 0 unless set, and toParams sends only values above zero, so zero or negative
         * distances are never reported.
         */
        protected long colDis;
        protected String dataType;
        protected String dataId;
        /**
         * pos is sent for values of 0 or more, so the first item (0) is reported while the default
         * -1 is not. The same rule holds for cardPosition.
         */
        protected int dataPosition = -1;
        protected String beaconId;
        protected String pushId;
        protected String uiname;
        protected String extra1;
        protected String dataAlg;
        protected int cardPosition = -1;
        /**
         * toParams copies the extras first, so any named field that is non-empty overwrites an
         * extra with the same key. For example, addExtra("pdid", "x") loses to a non-empty page
         * id.
         */
        protected final Map<String, String> extras = new HashMap<>();

        public Builder(String eventName, String pageId) {
            this.eventName = eventName;
            this.pageId = pageId;
        }

        public Builder(String eventName, PageInfo pageInfo) {
            this.eventName = eventName;
            setPageInfo(pageInfo);
        }

        /**
         * The page id is always replaced by the page name, which may be null. The page data id and
         * push id are replaced only when the PageInfo has them, so an earlier setPageDataID
         * survives a PageInfo without a data id. Passing null keeps all earlier values and only
         * clears pageInfo.
         */
        public Builder setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
            if (pageInfo != null) {
                this.pageId = pageInfo.getName();
                if (pageInfo.getDataId() != null) {
                    this.pageDataId = pageInfo.getDataId();
                }
                if (pageInfo.getPushId() != null) {
                    this.pushId = pageInfo.getPushId();
                }
            }
            return this;
        }

        public Builder setPageDataID(String pageDataId) {
            this.pageDataId = pageDataId;
            return this;
        }

        public Builder setColId(String colId) {
            this.colId = colId;
            return this;
        }

        public Builder setColDis(long colDis) {
            this.colDis = colDis;
            return this;
        }

        public Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setDataID(String dataId) {
            this.dataId = dataId;
            return this;
        }

        public Builder setDataPosition(int position) {
            this.dataPosition = position;
            return this;
        }

        /**
         * Unlike setPageInfo, this overwrites all three fields, even with null or -1, so it resets
         * an earlier setDataID or setDataPosition.
         */
        public Builder setDataInfo(DataInfo info) {
            if (info != null) {
                this.dataId = info.getId();
                this.dataType = info.getType();
                this.dataPosition = info.getPosition();
            }
            return this;
        }

        /**
         * The recommendation algorithm info of the data item, as the server sent it.
         */
        public Builder setDataAlg(String dataAlg) {
            this.dataAlg = dataAlg;
            return this;
        }

        /**
         * Position of the card (the column) in its page; setDataPosition is the item's in the card.
         */
        public Builder setCardPosition(int position) {
            this.cardPosition = position;
            return this;
        }

        public Builder setBeaconId(String beaconId) {
            this.beaconId = beaconId;
            return this;
        }

        public Builder setPushId(String pushId) {
            this.pushId = pushId;
            return this;
        }

        public Builder setUiname(String uiname) {
            this.uiname = uiname;
            return this;
        }

        /** The id of the event this one comes from (a channel item's origin). */
        public Builder setEventId(String eventId) {
            return addExtra(KEY_EVENT_ID, eventId);
        }

        public Builder setExtra1(String extra1) {
            this.extra1 = extra1;
            return this;
        }

        public Builder addExtra(String key, String value) {
            if (key != null) {
                // A null key is ignored, and a null value becomes an empty string that is still
                // sent. Named fields, by contrast, are dropped when empty.
                extras.put(key, value == null ? "" : value);
            }
            return this;
        }

        public Builder setExtraMap(Map<String, String> map) {
            if (map != null) {
                // Each entry goes through addExtra, so null values become "" and keys already
                // added are replaced.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    addExtra(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        protected Map<String, String> toParams() {
            Map<String, String> map = new HashMap<>(extras);
            put(map, KEY_PAGE, pageId);
            put(map, KEY_PAGE_DATA_ID, pageDataId);
            put(map, KEY_COL_ID, colId);
            if (colDis > 0) {
                map.put(KEY_COL_DIS, String.valueOf(colDis));
            }
            put(map, KEY_DATA_TYPE, dataType);
            put(map, KEY_DATA_ID, dataId);
            if (dataPosition >= 0) {
                map.put(KEY_DATA_POSITION, String.valueOf(dataPosition));
            }
            put(map, KEY_DATA_ALG, dataAlg);
            if (cardPosition >= 0) {
                map.put(KEY_CARD_POSITION, String.valueOf(cardPosition));
            }
            put(map, KEY_BEACON_ID, beaconId);
            put(map, KEY_PUSH_ID, pushId);
            put(map, KEY_UINAME, uiname);
            put(map, KEY_EXTRA1, extra1);
            return map;
        }

        private static void put(Map<String, String> map, String key, String value) {
            // TextUtils.isEmpty treats null and "" alike, so a named field set to "" is left out
            // rather than sent empty.
            if (!TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }

        /**
         * The event; the subclasses' builders give their own event type, so the result can be
         * assigned to it directly.
         */
        @SuppressWarnings("unchecked")
        public <T extends StatEvent> T build() {
            // The returned type is chosen by the caller's assignment and the cast is not checked
            // here, so the result must be assigned to a type this builder's object actually is.
            return (T) new StatEvent(this);
        }
    }
}
