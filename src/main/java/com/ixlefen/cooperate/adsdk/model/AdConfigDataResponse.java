/*
 * Models the ad configuration response: a result code, a version, platform entries and a list of
 * ad positions, each with its own strategies. A strategy carries a platform number, a posid
 * string, a priority, styles, a display-config object, an optional daily time window and a
 * quantity counter. The counter is runtime state: restoreQuantityLimit copies quantityLimit into
 * currentQuantityLimit, quantityUsed decrements it, and both quantityDepleted and the position's
 * isAllStrategiesDisabled read it. isAccordTimeValid compares the current clock with the time
 * window, so the same object can give different answers over the day.
 */
package com.ixlefen.cooperate.adsdk.model;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;

import com.qq.reader.common.gsonbean.BaseBean;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdPlatfomBean;
import com.ixlefen.cooperate.adsdk.jsonadapter.JsonObjectToStringDeserialize;
import com.ixlefen.cooperate.adsdk.jsonadapter.StrategyBeanDeserialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdConfigDataResponse extends BaseBean implements IAdConfigDataResponse {
    public int code;
    public List<AdPlatfomBean> platforms;
    public List<PositionsBean> positions;
    /**
     * toString includes code, version and positions but leaves platforms out.
     */
    public long version;

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public List<AdPlatfomBean> getPlatforms() {
        return this.platforms;
    }

    @Override
    public List<PositionsBean> getPositions() {
        return this.positions;
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setPlatforms(List<? extends IAdPlatfomBean> platforms) {
        // The cast is unchecked and keeps the same list object, so its elements must really be
        // AdPlatfomBean, or reads through getPlatforms fail with ClassCastException.
        this.platforms = (List<AdPlatfomBean>) platforms;
    }

    @Override
    public void setPositions(List<? extends IPositionsBean> positions) {
        // This is the same unchecked cast: any other IPositionsBean implementation in the list
        // fails only when an element is read as a PositionsBean.
        this.positions = (List<PositionsBean>) positions;
    }

    @Override
    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AdConfigDataResponse{code:" + this.code + ", version:" + this.version + ", positions:" + this.positions + '}';
    }

    /**
     * One ad position, with its id, mode, ad type, ad value and the strategies that may fill it.
     */
    public static class PositionsBean extends BaseBean implements Serializable, IPositionsBean {
        /**
         * Gson reads this field through JsonObjectToStringDeserialize instead of its default
         * String conversion.
         */
        @JsonAdapter(JsonObjectToStringDeserialize.class)
        public String ad;
        public int adType;
        public long id;
        public int mode;
        public List<StrategiesBean> strategies;

        /**
         * adType is not set here and keeps its default of 0; the ArrayList is stored directly, so
         * later changes the caller makes to it show up in this position.
         */
        public PositionsBean(long id, String ad, int mode, ArrayList<StrategiesBean> strategies) {
            this.id = id;
            this.ad = ad;
            this.mode = mode;
            this.strategies = strategies;
        }

        @Override
        public String getAd() {
            return this.ad;
        }

        @Override
        public int getAdType() {
            return this.adType;
        }

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public int getMode() {
            return this.mode;
        }

        @Override
        public List<? extends IStrategiesBean> getStrategies() {
            return this.strategies;
        }

        /**
         * Returns true when no strategy has quantity left. A null or empty list counts as
         * disabled; otherwise the loop returns false at the first strategy with
         * currentQuantityLimit above 0. For example, counters 0, -1, 2 give false at the third,
         * and counters 0, 0 give true. Time windows are not checked here.
         */
        @Override
        public boolean isAllStrategiesDisabled() {
            if (this.strategies == null || this.strategies.isEmpty()) {
                return true;
            }
            for (IStrategiesBean strategiesBean : this.strategies) {
                if (!strategiesBean.quantityDepleted()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void setAd(String ad) {
            this.ad = ad;
        }

        @Override
        public void setAdType(int adType) {
            this.adType = adType;
        }

        @Override
        public void setId(long id) {
            this.id = id;
        }

        @Override
        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        public void setStrategies(List<? extends IStrategiesBean> strategies) {
            this.strategies = (List<StrategiesBean>) strategies;
        }

        @Override
        public String toString() {
            return "PositionsBean{id=" + this.id + ", strategies=" + this.strategies + ", mode=" + this.mode + ", ad=" + this.ad + '}';
        }

        /**
         * Gson uses StrategyBeanDeserialize for this type wherever it appears, including inside
         * PositionsBean.strategies.
         */
        @JsonAdapter(StrategyBeanDeserialize.class)
        public static class StrategiesBean extends BaseBean implements Serializable, IStrategiesBean {
            /**
             * Declared as the IAdConfig interface, so any implementation, such as AdConfig, can be
             * stored.
             */
            public IAdConfig adConfig;
            /**
             * Remaining uses for this strategy. It starts at Java's default of 0, so
             * quantityDepleted stays true until restoreQuantityLimit copies quantityLimit in or
             * the field is set some other way.
             */
            public int currentQuantityLimit;
            public long id;
            public int pageSpan;
            public int platform;
            public String posid;
            /**
             * Raw value: getPriority reports negatives as 0, while toString shows this field
             * unchanged.
             */
            public int priority;
            /**
             * Configured cap that restoreQuantityLimit copies into currentQuantityLimit; only
             * setQuantityLimit changes it here.
             */
            public int quantityLimit;
            public String rule;
            public List<StyleBean> styles;
            /**
             * Optional daily window; when it is null, isAccordTimeValid applies no time
             * restriction.
             */
            public TimeBean time;

            /**
             * Size and spec of a style; the constants hold key names equal to the four field
             * names.
             */
            public static class StyleBean extends BaseBean implements Serializable, IStyleBean {
                public static final String STYLE_HEIGHT = "height";
                public static final String STYLE_ID = "id";
                public static final String STYLE_SPEC = "spec";
                public static final String STYLE_WIDTH = "width";
                public int height;
                public int id;
                public int spec;
                public int width;

                @Override
                public int getHeight() {
                    return this.height;
                }

                @Override
                public int getId() {
                    return this.id;
                }

                @Override
                public int getSpec() {
                    return this.spec;
                }

                @Override
                public int getWidth() {
                    return this.width;
                }

                @Override
                public void setHeight(int height) {
                    this.height = height;
                }

                @Override
                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public void setSpec(int spec) {
                    this.spec = spec;
                }

                @Override
                public void setWidth(int width) {
                    this.width = width;
                }

                @Override
                public String toString() {
                    return "StyleBean{id=" + this.id + ", spec=" + this.spec + ", width=" + this.width + ", height=" + this.height + '}';
                }
            }

            /**
             * Start and end strings of a daily window; isAccordTimeValid treats both ends as
             * inclusive, so a clock exactly equal to less still counts as inside.
             */
            public static class TimeBean extends BaseBean implements Serializable, ITimeBean {
                public String greaterEqual;
                public String less;

                @Override
                public String getGreaterEqual() {
                    return this.greaterEqual;
                }

                @Override
                public String getLess() {
                    return this.less;
                }

                @Override
                public void setGreaterEqual(String greaterEqual) {
                    this.greaterEqual = greaterEqual;
                }

                @Override
                public void setLess(String less) {
                    this.less = less;
                }

                @Override
                public String toString() {
                    return "TimeBean{greaterEqual:'" + this.greaterEqual + "', less:'" + this.less + "'}";
                }
            }

            @Override
            public IAdConfig getAdConfig() {
                return this.adConfig;
            }

            @Override
            public long getId() {
                return this.id;
            }

            @Override
            public int getPageSpan() {
                return this.pageSpan;
            }

            @Override
            public int getPlatform() {
                return this.platform;
            }

            @Override
            public String getPosid() {
                return this.posid;
            }

            /**
             * Clamps negatives to 0, so a stored -5 reads as 0 and ties with a stored 0.
             */
            @Override
            public int getPriority() {
                if (this.priority < 0) {
                    return 0;
                }
                return this.priority;
            }

            @Override
            public int getQuantityLimit() {
                return this.quantityLimit;
            }

            @Override
            public String getRule() {
                return this.rule;
            }

            @Override
            public List<? extends IStyleBean> getStyles() {
                return this.styles;
            }

            @Override
            public TimeBean getTime() {
                return this.time;
            }

            /**
             * Returns true when there is no time bean or both bounds are empty. Otherwise it
             * builds today's start and end from the strings and checks the current time against
             * whichever of them parsed.
             */
            @Override
            public boolean isAccordTimeValid() {
                boolean inWindow = false;
                if (this.time == null || (TextUtils.isEmpty(this.time.getGreaterEqual()) && TextUtils.isEmpty(this.time.getLess()))) {
                    return true;
                }
                long currentTimeMillis = System.currentTimeMillis();
                Calendar endCalendar = null;
                Calendar startCalendar = null;
                // Times are "HH:mm:ss" on the current day; a parse failure keeps whatever was set before it
                try {
                    // If greaterEqual is null, no start bound is set and "less" is still read.
                    String[] parts = this.time.getGreaterEqual() == null ? new String[0] : this.time.getGreaterEqual().split(":");
                    // A bound is set only when there are exactly three colon-separated parts:
                    // "08:30" or an empty string leaves it null, and a non-numeric part throws
                    // NumberFormatException into the catch.
                    if (parts.length == 3) {
                        // Calendar.getInstance starts from the current instant in the default time
                        // zone, so the bound falls on today's date.
                        startCalendar = Calendar.getInstance();
                        // Milliseconds stay those of the current instant.
                        startCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(parts[0]).intValue());
                        startCalendar.set(Calendar.MINUTE, Integer.valueOf(parts[1]).intValue());
                        startCalendar.set(Calendar.SECOND, Integer.valueOf(parts[2]).intValue());
                    }
                    // A null less throws NullPointerException here; the catch leaves endCalendar
                    // null, so only the start bound is applied.
                    parts = this.time.getLess().split(":");
                    if (parts.length == 3) {
                        endCalendar = Calendar.getInstance();
                        endCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(parts[0]).intValue());
                        endCalendar.set(Calendar.MINUTE, Integer.valueOf(parts[1]).intValue());
                        endCalendar.set(Calendar.SECOND, Integer.valueOf(parts[2]).intValue());
                    }
                } catch (Exception e) {
                    // Errors are only logged, and evaluation goes on with whichever bounds were
                    // built.
                    Log.printErrStackTrace(e, null, null);
                }
                if (startCalendar != null && endCalendar != null) {
                    // For example, 22:00:00 to 06:00:00 runs from
                    // 22:00 today through 06:00 tomorrow. At 01:00 today the window that began at
                    // 22:00 yesterday is used.
                    long startMillis = startCalendar.getTimeInMillis();
                    // An end time not after the start time means the window runs past midnight
                    if (endCalendar.getTimeInMillis() <= startCalendar.getTimeInMillis()) {
                        // If now is at or before today's end time, the clock is in the
                        // early-morning part, so the window began on the previous day.
                        if (currentTimeMillis <= endCalendar.getTimeInMillis()) {
                            startCalendar.add(Calendar.DAY_OF_YEAR, -1);
                            startMillis = startCalendar.getTimeInMillis();
                        } else {
                            // Otherwise the window ends tomorrow: with 22:00 to 06:00, 23:00 today
                            // is inside, while 12:00 today is before the start and gives false.
                            endCalendar.add(Calendar.DAY_OF_YEAR, 1);
                        }
                    }
                    if (currentTimeMillis >= startMillis && currentTimeMillis <= endCalendar.getTimeInMillis()) {
                        inWindow = true;
                    }
                    return inWindow;
                } else if (startCalendar != null) {
                    // With only a start, the result is true from the start time until midnight and
                    // false earlier in the day; for example, a 09:00 start gives false at 08:59
                    // and true at 23:59.
                    return currentTimeMillis >= startCalendar.getTimeInMillis();
                } else {
                    // Reached when neither bound parsed, and then no restriction applies.
                    if (endCalendar == null) {
                        return true;
                    }
                    // With only an end, the result is true from midnight up to and including the
                    // end time.
                    return currentTimeMillis <= endCalendar.getTimeInMillis();
                }
            }

            /**
             * The test is <= 0 rather than == 0, so a counter driven below zero by extra
             * quantityUsed calls still counts as depleted.
             */
            @Override
            public boolean quantityDepleted() {
                return this.currentQuantityLimit <= 0;
            }

            @Override
            public void quantityUsed() {
                // Decrements with no lower bound, so 0 becomes -1; the counter goes back to
                // quantityLimit only through restoreQuantityLimit.
                this.currentQuantityLimit--;
            }

            @Override
            public void restoreQuantityLimit() {
                // Resets the counter: with quantityLimit 3, two uses leave 1, and this sets it
                // back to 3.
                this.currentQuantityLimit = this.quantityLimit;
            }

            @Override
            public void setAdConfig(IAdConfig adConfig) {
                this.adConfig = adConfig;
            }

            @Override
            public void setId(long id) {
                this.id = id;
            }

            @Override
            public void setPageSpan(int pageSpan) {
                this.pageSpan = pageSpan;
            }

            @Override
            public void setPlatform(int platform) {
                this.platform = platform;
            }

            @Override
            public void setPosid(String posid) {
                this.posid = posid;
            }

            @Override
            public void setPriority(int priority) {
                this.priority = priority;
            }

            @Override
            public void setQuantityLimit(int quantityLimit) {
                this.quantityLimit = quantityLimit;
            }

            @Override
            public void setRule(String rule) {
                this.rule = rule;
            }

            @Override
            public void setStyles(List<? extends IStyleBean> styles) {
                this.styles = (List<StyleBean>) styles;
            }

            @Override
            public void setTime(ITimeBean timeBean) {
                // Casts to TimeBean, so passing another ITimeBean implementation throws
                // ClassCastException; a null argument is stored as null and turns off the window
                // check.
                this.time = (TimeBean) timeBean;
            }

            @Override
            public String toString() {
                // Prints the raw priority field, which differs from getPriority for negative
                // values.
                return "StrategiesBean{id=" + this.id + ", pageSpan=" + this.pageSpan + ", platform=" + this.platform + ", quantityLimit=" + this.quantityLimit + ", currentQuantityLimit=" + this.currentQuantityLimit + ", posid='" + this.posid + "', time=" + this.time + ", styles=" + this.styles + ", rule='" + this.rule + "', priority=" + this.priority + '}';
            }
        }
    }
}
