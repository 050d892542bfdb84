/*
 * Describes the ad configuration response as nested interfaces. The top level carries a version, a
 * code, a list of platforms and a list of positions. Each position holds a mode, an ad string, an
 * id, an ad type and a list of strategies. Each strategy carries a posid, a platform, a priority,
 * a quantity limit, a time window, a rule, a config and a style list. The position, strategy,
 * time, style and config types extend Serializable; the top level and IAdPlatfomBean do not.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

import java.io.Serializable;
import java.util.List;

public interface IAdConfigDataResponse {

    public long getVersion();

    public int getCode();

    public void setCode(int code);

    /**
     * Because of the wildcard, the returned list's elements read as IAdPlatfomBean, but nothing
     * except null can be added to it. The setter accepts a list of any implementing type.
     */
    public List<? extends IAdPlatfomBean> getPlatforms();

    public void setPlatforms(List<? extends IAdPlatfomBean> platforms);

    
    /**
     * The same wildcard rule holds for positions and, further down, for strategies and styles.
     */
    public List<? extends IPositionsBean> getPositions();

    
    public void setPositions(List<? extends IPositionsBean> positions);


    public void setVersion(long version);

    /**
     * One ad position. isAllStrategiesDisabled has no setter, so its value comes from the
     * implementing object, not from anything set through this interface.
     */
    public interface IPositionsBean extends Serializable {
        public int getMode();

        public void setMode(int mode);

        public String getAd();

        public void setAd(String ad);

        public long getId();

        public void setId(long id);

        public int getAdType();

        public void setAdType(int adType);

        public List<? extends IStrategiesBean> getStrategies();

        public void setStrategies(List<? extends IStrategiesBean> strategies);

        public boolean isAllStrategiesDisabled();

        /**
         * One strategy under a position. Besides plain accessors it declares isAccordTimeValid,
         * quantityDepleted, quantityUsed and restoreQuantityLimit. How they relate to getTime and
         * getQuantityLimit lies in the implementation.
         */
        public static interface IStrategiesBean extends Serializable {
            public long getId();

            public void setId(long id);

            public String getPosid();

            public void setPosid(String posid);

            public int getPageSpan();

            public void setPageSpan(int pageSpan);

            public int getPlatform();

            public void setPlatform(int platform);

            public int getPriority();

            public void setPriority(int priority);

            public int getQuantityLimit();

            public void setQuantityLimit(int quantityLimit);

            public ITimeBean getTime();

            public void setTime(ITimeBean time);

            public String getRule();

            public void setRule(String rule);

            public IAdConfig getAdConfig();

            public void setAdConfig(IAdConfig adConfig);

            /**
             * Takes no arguments, so any current time it checks against comes from the
             * implementing object.
             */
            public boolean isAccordTimeValid();

            /**
             * quantityDepleted, quantityUsed and restoreQuantityLimit take no arguments, so any
             * counter they read or change lives in the implementing object.
             */
            public boolean quantityDepleted();

            public List<? extends IStyleBean> getStyles();

            public void setStyles(List<? extends IStyleBean> styles);

            public void quantityUsed();

            public void restoreQuantityLimit();

            /**
             * Keeps greaterEqual and less as strings. The ITime nested in IZtAdResponseBean keeps
             * the same two fields as longs.
             */
            public interface ITimeBean extends Serializable {

                
                public String getGreaterEqual();

                public void setGreaterEqual(String greaterEqual);

                public void setLess(String less);

                public String getLess();

                
            }

            /**
             * These fields are implicit public static final String constants holding id, spec,
             * height and width, one per int property declared below.
             */
            public interface IStyleBean extends Serializable {
                public String STYLE_ID = "id";
                public String STYLE_SPEC = "spec";
                public String STYLE_HEIGHT = "height";
                public String STYLE_WIDTH = "width";
                /**
                 * 获取广告样式Id值
                 *
                 * @return
                 */
                public int getId();

                /**
                 * 设置广告样式Id值
                 *
                 * @param id
                 */
                public void setId(int id);

                /**
                 * 获取广告样式
                 *
                 * @return
                 */
                public int getSpec();

                /**
                 * 设置广告样式
                 *
                 * @param spec
                 */
                public void setSpec(int spec);

                /**
                 * 获取广告高度
                 *
                 * @return
                 */
                public int getHeight();

                /**
                 * 设置广告高度
                 *
                 * @param height
                 */
                public void setHeight(int height);

                /**
                 * 获取广告宽度
                 *
                 * @return
                 */
                public int getWidth();

                /**
                 * 设置广告宽度
                 *
                 * @param width
                 */
                public void setWidth(int width);


            }

            /**
             * Per-strategy settings. buttonAnimate is an int documented as 0 or 1 rather than a
             * boolean, and optClickAreaAction is kept as a plain string.
             */
            public interface IAdConfig extends Serializable {
                /**
                 * @return 获取广告点击区域配置参数
                 */
                public String getOptClickAreaAction();

                /**
                 * 设置广告点击区域配置参数
                 *
                 * @param optClickAreaAction
                 */
                public void setOptClickAreaAction(String optClickAreaAction);

                /**
                 * 获取广告容错次数
                 *
                 * @return
                 */
                public int getAdMostShow();

                /**
                 * 设置广告容错次数
                 *
                 * @param adMostShow
                 */
                public void setAdMostShow(int adMostShow);

                /**
                 * 获取广告类型
                 *
                 * @return
                 */
                public int getAdType();

                /**
                 * 设置广告类型
                 *
                 * @param adType
                 */
                public void setAdType(int adType);

                /**
                 * 获取广告按钮是否需要闪烁效果
                 *
                 * @return 0:不需要、1:需要
                 */
                public int getButtonAnimate();

                /**
                 * 设置广告按钮是否需要闪烁效果
                 *
                 * @param buttonAnimate 0:不需要、1:需要
                 */
                public void setButtonAnimate(int buttonAnimate);
            }
        }
    }


}
