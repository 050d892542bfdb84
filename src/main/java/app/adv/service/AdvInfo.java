/*
 * Holds one ad item as the ad service delivers it: display texts, link, image, statistics fields,
 * show-date bookkeeping and dialog style, plus two nested holders. ActionInfo carries the click
 * action type and a Bundle of extras, and ExtInfo keeps the extension JSON as a raw string that is
 * parsed into ExtJson only when first asked for. The object is Serializable, but the Bundle and
 * the parsed ExtJson are transient, so their getters rebuild them lazily after deserialization.
 * Several getters are aliases that read the same field, such as five names for href.
 */
package app.adv.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.reader.adv.ExtJson;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;

/**
 * 广告信息：广告位下发的一条广告物料
 */
public class AdvInfo implements Serializable {

    /**
     * 点击广告时的跳转动作：类型（如"webpage"）和携带的参数
     */
    public static class ActionInfo implements Serializable {
        public String type;
        /**
         * Transient, so it is not written on serialization, and after deserialization it is null
         * because field initializers do not run then; read it through getExtras.
         */
        public transient Bundle extras = new Bundle();

        public ActionInfo(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Recreates the Bundle when it is null, as it is after deserialization, so callers always
         * get a non-null Bundle to read or fill.
         */
        public Bundle getExtras() {
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }
    }

    /**
     * 广告扩展信息，原始json串，按需解析为ExtJson
     */
    public static class ExtInfo implements Serializable {
        public final String raw;
        /**
         * Cached parse result of raw; it is transient, so a deserialized copy parses raw again on
         * the next getExtJson call.
         */
        public transient ExtJson extJson;

        public ExtInfo(String raw) {
            this.raw = raw;
        }

        public String getRaw() {
            return raw;
        }

        /**
         * Parses raw once and caches the result. A null or empty raw gives null, and a parse
         * failure is logged and also gives null; because the cache stays null, the parse is tried
         * again on the next call.
         */
        public ExtJson getExtJson() {
            if (extJson == null && !TextUtils.isEmpty(raw)) {
                try {
                    extJson = new Gson().fromJson(raw, ExtJson.class);
                } catch (Exception e) {
                    Log.printErrStackTrace("AdvInfo", e, null, null);
                }
            }
            return extJson;
        }

        @Override
        public String toString() {
            return raw;
        }
    }

    public long advId;
    /** 广告位id */
    public String pageId;
    public int type;
    public String title;
    public String intro;
    public String text;
    public String tipText;
    public String textColor;
    public String href;
    public String imageUrl;
    public String statInfo;
    public String colId;
    public long originId;
    public String statOrigin;
    public String showType;
    public String showLimit;
    /** 最近一次展示的日期 */
    public String showTime;
    public int dialogStyle;
    public int dialogType;
    /**
     * Starts as a holder with null raw, so getExtInfo gives a non-null holder whose getExtJson
     * returns null until setExtInfo stores real JSON.
     */
    public ExtInfo extInfo = new ExtInfo(null);
    public ActionInfo actionInfo;

    /**
     * Id 0 and a null action type; actionInfo is still created, so getActionInfo is non-null for
     * objects built by either constructor.
     */
    public AdvInfo() {
        this(0L, null);
    }

    public AdvInfo(long advId, String actionType) {
        this.advId = advId;
        this.actionInfo = new ActionInfo(actionType);
    }

    public long getAdvId() {
        return advId;
    }

    /**
     * Same value as getAdvId; getTitle/getAdvTitle and getDescription/getContent are likewise
     * pairs over one field.
     */
    public long getId() {
        return advId;
    }

    public void setAdvId(long advId) {
        this.advId = advId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return intro;
    }

    public String getContent() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Falls back to text when tipText is null or empty, e.g. with tipText "" and text "Read free"
     * this returns "Read free".
     */
    public String getTipText() {
        return TextUtils.isEmpty(tipText) ? text : tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getHref() {
        return href;
    }

    /**
     * getLink, getLinkUrl, getJumpUrl and getAdvLinkUrl all return href unchanged, like getHref.
     */
    public String getLink() {
        return href;
    }

    public String getLinkUrl() {
        return href;
    }

    public String getJumpUrl() {
        return href;
    }

    public String getAdvLinkUrl() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImageURI() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStatInfo() {
        return statInfo;
    }

    public void setStatInfo(String statInfo) {
        this.statInfo = statInfo;
    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public long getOriginId() {
        return originId;
    }

    public void setOriginId(long originId) {
        this.originId = originId;
    }

    public String getStatOrigin() {
        return statOrigin;
    }

    public void setStatOrigin(String statOrigin) {
        this.statOrigin = statOrigin;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(String showLimit) {
        this.showLimit = showLimit;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * 记录当天的展示日期；日期有变化时返回true，调用方据此更新缓存
     */
    public boolean checkShowDate(String nowDate) {
        // No change for a null or empty date or one equal to the stored showTime: with showTime
        // "d1", passing "d1" returns false, while passing "d2" stores "d2" and returns true.
        if (TextUtils.isEmpty(nowDate) || nowDate.equals(showTime)) {
            return false;
        }
        showTime = nowDate;
        return true;
    }

    public int getDialogStyle() {
        return dialogStyle;
    }

    public void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    /**
     * Replaces the holder instead of editing it, since raw is final; the new holder has no cached
     * ExtJson, so the next getExtJson parses the new string.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = new ExtInfo(extInfo);
    }

    public ActionInfo getActionInfo() {
        return actionInfo;
    }
}
