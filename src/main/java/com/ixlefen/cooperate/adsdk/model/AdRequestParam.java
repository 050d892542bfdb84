/*
 * Carries the inputs of one ad request: the slot position, the feed mode, the category and book it
 * is shown for, night mode, a flag for integral-wall ads and an optional map of extra string
 * pairs. Callers fill it through a constructor or the setters, and read it back through the
 * getters. Every instance gets its own random UUID string when it is built, so two requests with
 * equal fields still differ by uuid.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class AdRequestParam extends BaseBean implements Serializable {
    public long adPosition;//广告位
    public int adMold;//信息流模式
    public String cateId;
    public String bookId;
    public boolean isNightModel;
    public boolean isIntegralWallAd;
    public Map<String,String> extMap;
    /**
     * The field initializer sets this on every construction, before any constructor body runs. No
     * setter for it exists, so it changes only when the public field is written directly.
     */
    public String uuid = UUID.randomUUID().toString();

    public AdRequestParam() {
    }

    /**
     * Leaves isNightModel and isIntegralWallAd false and extMap null, so those need the setters
     * afterwards when they matter.
     */
    public AdRequestParam(long adPosition, int adMold, String cateId, String bookId) {
        this.adPosition = adPosition;
        this.adMold = adMold;
        this.cateId = cateId;
        this.bookId = bookId;
    }

    public AdRequestParam(long adPosition, int adMold, String cateId, String bookId, boolean isNightModel) {
        this.adPosition = adPosition;
        this.adMold = adMold;
        this.cateId = cateId;
        this.bookId = bookId;
        this.isNightModel = isNightModel;
    }

    public int getAdMold() {
        return adMold;
    }

    public long getAdPosition() {
        return adPosition;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCateId() {
        return cateId;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIntegralWallAd() {
        return isIntegralWallAd;
    }

    public boolean isNightModel() {
        return isNightModel;
    }

    public void setAdMold(int adMold) {
        this.adMold = adMold;
    }

    public void setAdPosition(long adPosition) {
        this.adPosition = adPosition;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public void setIntegralWallAd(boolean integralWallAd) {
        isIntegralWallAd = integralWallAd;
    }

    public void setNightModel(boolean nightModel) {
        isNightModel = nightModel;
    }

    @Override
    public String toString() {
        return "AdRequestParam{" +
                "adPosition=" + adPosition +
                ", adMold=" + adMold +
                ", cateId='" + cateId + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}
