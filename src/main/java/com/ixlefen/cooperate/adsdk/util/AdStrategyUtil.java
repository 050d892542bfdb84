/*
 * Chooses which ad strategy of a position to use and wraps the choice for a request.
 * convertToAdStrategySelectBean seeds an AdSelectStrategyBean with all of a position's strategies
 * as unselected and calls retrySelectStrategy. That method picks one candidate among those passing
 * isAccordTimeValid and stores the rest as the unselected list, so each later call on the same
 * bean picks from what remains. A null result means no strategy is left to try.
 */
package com.ixlefen.cooperate.adsdk.util;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.model.IAdSelectStrategyBean;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Function：
 * <p>关于广告策略的相关操作
 * <p/>
 */
public class AdStrategyUtil {


    /**
     * A bean is valid only when the bean, its position and its selected strategy are all non-null.
     */
    public static boolean isAdSelectStrategyValid(IAdSelectStrategyBean adSelectStrategyBean) {
        if (adSelectStrategyBean == null || adSelectStrategyBean.getPositionsBean() == null ||
                adSelectStrategyBean.getSelectedStrategy() == null) {
            return false;
        }
        return true;
    }

    /**
     * Mutates and returns the same bean, or returns null when nothing is selectable. Null
     * strategies and those failing isAccordTimeValid are dropped first. The work is done on a new
     * list, so the list read from the bean is not changed.
     */
    public static IAdSelectStrategyBean retrySelectStrategy(
            IAdSelectStrategyBean adSelectStrategyBean) {
        if (adSelectStrategyBean == null || adSelectStrategyBean.getPositionsBean() == null ||
                adSelectStrategyBean.getUnSelectStrategyList() == null ||
                adSelectStrategyBean.getUnSelectStrategyList().size() == 0) {
            return null;
        }
        List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean> tempStrategiesBeans
                = new ArrayList<>();
        for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean bean :
                adSelectStrategyBean.getUnSelectStrategyList()) {
            if (bean != null && bean.isAccordTimeValid()) {
                tempStrategiesBeans.add(bean);
            }
        }
        if (tempStrategiesBeans.size() == 0) {
            return null;
        }
        // With a single candidate the unselected list becomes null, so the next retry on this bean
        // returns null.
        if (tempStrategiesBeans.size() == 1) {
            adSelectStrategyBean.setSelectedStrategy(tempStrategiesBeans.remove(0));
            adSelectStrategyBean.setUnSelectStrategyList(null);
            return adSelectStrategyBean;
        }
        int modeType = adSelectStrategyBean.getPositionsBean().getMode();
        switch (modeType) {
            // Mode 0 takes candidates in list order, leaving the rest for later retries.
            case 0:
                //顺序请求广告商
                adSelectStrategyBean.setSelectedStrategy(tempStrategiesBeans.remove(0));
                adSelectStrategyBean.setUnSelectStrategyList(tempStrategiesBeans);
                return adSelectStrategyBean;
            // Mode 1 is a weighted random draw. For example, priorities 3, 1 and 6 sum to 10, and
            // the draw falls between 1 and 10. Draws 1–3 select the first, 4 the second and 5–10
            // the third. A draw of 7 fails 7<=3 and 7<=4, then matches 7<=10.
            case 1:
                //轮询不同优先级的广告策略
                int itemValue = 0;
                int sumPriority = 0;//总的优先级
                for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean bean :
                        tempStrategiesBeans) {
                    Log.d("AdApi_AdManager", "priority " + bean.getPriority());
                    sumPriority += bean.getPriority();
                }
                // Random.nextInt needs a positive bound, so a zero total returns null instead of
                // throwing.
                if (sumPriority == 0) {
                    return null;
                }
                Random random = new Random();
                //0-sumPriority-1+1的范围
                int randomNumber = random.nextInt(sumPriority) + 1;

                for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean bean :
                        tempStrategiesBeans) {
                    if (randomNumber > itemValue && randomNumber <= itemValue + bean.getPriority()) {
                        adSelectStrategyBean.setSelectedStrategy(bean);
                        // remove(Object) drops the chosen bean by equals, and the remaining beans
                        // become the unselected list.
                        tempStrategiesBeans.remove(bean);
                        adSelectStrategyBean.setUnSelectStrategyList(tempStrategiesBeans);
                        return adSelectStrategyBean;
                    }
                    itemValue += bean.getPriority();
                }
                adSelectStrategyBean.setUnSelectStrategyList(tempStrategiesBeans);
                return adSelectStrategyBean;
        }
        // Any mode other than 0 or 1 selects nothing.
        return null;
    }

    /**
     * Returns -1 when the bean fails isAdSelectStrategyValid.
     */
    public static long getAdPositionId(IAdSelectStrategyBean strategyBean) {
        if (!AdStrategyUtil.isAdSelectStrategyValid(strategyBean)) {
            return -1;
        }
        return strategyBean.getPositionsBean().getId();

    }

    /**
     * The position's strategy list is cast to the strategy interface type and is only read by
     * retrySelectStrategy. A null position, or no selectable strategy, gives null.
     */
    public static IAdSelectStrategyBean convertToAdStrategySelectBean(IAdConfigDataResponse.IPositionsBean adPositionBean) {
        if (adPositionBean == null) {
            return null;
        }

        AdSelectStrategyBean strategySelectBean = new AdSelectStrategyBean();
        strategySelectBean.setPositionsBean(adPositionBean);
        strategySelectBean.setUnSelectStrategyList((List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean>) adPositionBean.getStrategies());
        return retrySelectStrategy(strategySelectBean);
    }

    public static boolean hasZtAdConfig(IAdConfigDataResponse.IPositionsBean positionsBean) {
        return positionsBean != null && positionsBean.getAd() != null;

    }

    /**
     * Writes adExpand2 into the request parameter as its ad mold, changing the caller's object,
     * then wraps it together with the strategy. A null request parameter is wrapped as null.
     */
    public static IAdParamWrapper getParamWrapper(IAdSelectStrategyBean adSelectStrategyBean,
                                                  AdRequestParam adRequestParam, int adExpand2) {

        AdParamWrapper paramWrapper = new AdParamWrapper();
        paramWrapper.setAdSelectStrategyBean(adSelectStrategyBean);
        if (adRequestParam != null) {
            adRequestParam.setAdMold(adExpand2);
        }

        paramWrapper.setAdRequestParam(adRequestParam);
        return paramWrapper;
    }

}
