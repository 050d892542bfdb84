/*
 * Decides whether the selected strategy of a valid AdSelectStrategyBean uses a native style. The
 * result is true as soon as one non-null style id is native for the strategy's platform according
 * to AdStyleType. An invalid bean or an empty style list gives false.
 */
package com.ixlefen.cooperate.adsdk.util;

import com.ixlefen.cooperate.adsdk.constant.AdStyleType;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;

import java.util.List;

public class AdStyleUtils {
    public static boolean isNativeStyle(AdSelectStrategyBean strategyBean) {
        if (!AdStrategyUtil.isAdSelectStrategyValid(strategyBean)) {
            return false;
        }
        List<? extends IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> styleBeanList =
                strategyBean.getSelectedStrategy().getStyles();
        if (styleBeanList == null || styleBeanList.size() == 0) {
            return false;
        }

        for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean bean : styleBeanList) {
            if (bean == null) {
                continue;
            }
            if (AdStyleType.getInstance().isNative(strategyBean.getSelectedStrategy().getPlatform(), bean.getId())) {
                return true;
            }
        }
        return false;
    }
}
