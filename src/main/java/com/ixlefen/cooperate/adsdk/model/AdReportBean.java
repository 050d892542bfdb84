/*
 * Describes one ad statistics event, made of a position id, a stat type and a parameter map, and
 * sends it. Builder fills a single StatPrams object, build copies its three fields into a new
 * AdReportBean, and commit turns the stat type into an event name and passes it with the map to
 * the RDM_state call obtained through AdApi.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.constant.AdReportConstant;

import java.util.Map;

public class AdReportBean extends BaseBean {
    public String mPositionId;
    public Map<String, String> mStatMap;
    public int mStatType;

    public static class Builder extends BaseBean {
        /**
         * Each Builder has one StatPrams, so calling build twice yields beans that share the same
         * map reference, and setter calls after build do not change beans already built.
         */
        public StatPrams P = new StatPrams();

        public AdReportBean build() {
            return new AdReportBean(this.P);
        }

        public Builder setPositionId(String positionId) {
            this.P.mPositionId = positionId;
            return this;
        }

        public Builder setStatMap(Map<String, String> statMap) {
            this.P.mStatMap = statMap;
            return this;
        }

        public Builder setStatType(int statType) {
            this.P.mStatType = statType;
            return this;
        }
    }

    public static class StatPrams extends BaseBean {
        public String mPositionId;
        public Map<String, String> mStatMap;
        public int mStatType;

        /**
         * Private, but Builder can still create it because nested classes share access within
         * AdReportBean.
         */
        private StatPrams() {
        }
    }

    public AdReportBean(StatPrams statPrams) {
        this.mPositionId = statPrams.mPositionId;
        this.mStatType = statPrams.mStatType;
        this.mStatMap = statPrams.mStatMap;
    }

    /**
     * The event name is a prefix chosen by stat type followed by the position id; for example,
     * type 9001 with position "p1" gives "ad_download_success_p1". A type not listed returns null.
     */
    private String buildStatId(int statType) {
        switch (statType) {
            case AdReportConstant.TYPE_STAT_FAIL:
                return "ad_fail_" + this.mPositionId;
            case AdReportConstant.TYPE_STAT_CLICK:
                return "ad_click_" + this.mPositionId;
            case AdReportConstant.TYPE_STAT_SHOWN:
                return "ad_shown_" + this.mPositionId;
            case AdReportConstant.TYPE_STAT_REQUEST:
                return "ad_request_" + this.mPositionId;
            case AdReportConstant.TYPE_STAT_RESPONSE:
                return "ad_return_" + this.mPositionId;
            case 6666:
                return "ad_time_" + this.mPositionId;
            case 7777:
                return "ad_shown_callback_" + this.mPositionId;
            case 8888:
                return "ad_click_callback_" + this.mPositionId;
            case 9000:
                return "ad_download_" + this.mPositionId;
            case 9001:
                return "ad_download_success_" + this.mPositionId;
            case 9002:
                return "ad_install_" + this.mPositionId;
            case 9003:
                return "ad_jilishown_" + this.mPositionId;
            default:
                return null;
        }
    }

    public void commit() {
        // buildStatId runs twice, once for the log line and once for the report. A null
        // mPositionId becomes the text "null" in the name, and for a type not listed both the log
        // and the report receive null.
        Log.i("AdReport", "type:" + buildStatId(this.mStatType) + "  ,paramsValue:" + this.mStatMap);
        AdApi.withClient().getAdSupport().RDM_state(buildStatId(this.mStatType), this.mStatMap);
    }

    public String getPositionId() {
        return this.mPositionId;
    }

    public Map<String, String> getStatMap() {
        return this.mStatMap;
    }

    public int getStatType() {
        return this.mStatType;
    }

    public void setPositionId(String positionId) {
        this.mPositionId = positionId;
    }

    public void setStatMap(Map<String, String> statMap) {
        this.mStatMap = statMap;
    }

    public void setStatType(int statType) {
        this.mStatType = statType;
    }
}
