/*
 * Converts between interface-typed and concrete ad model lists. Each method returns a new list, or
 * null for a null or empty input.
 */
package com.ixlefen.cooperate.adsdk.util;

import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.interf.model.IAdPlatfomBean;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdPlatfomBean;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {
    /**
     * Each element is cast to AdPlatfomBean, so an element of another implementation throws
     * ClassCastException. Null elements pass through.
     */
    public static List<AdPlatfomBean> map2AdPlatfomBeanList(List<IAdPlatfomBean> adPlatfomBeanList) {
        if (adPlatfomBeanList == null || adPlatfomBeanList.isEmpty()) {
            return null;
        }
        List<AdPlatfomBean> list = new ArrayList<>();
        for (IAdPlatfomBean bean : adPlatfomBeanList) {
            list.add((AdPlatfomBean)bean);
        }

        return list;
    }

    /**
     * No cast is needed, because each StyleBean is already an IStyleBean; the copy only widens the
     * element type.
     */
    public static List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> map2IStyleList(List<AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean> styles) {
        if (styles == null || styles.isEmpty()) {
            return null;
        }
        List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> styleBeanList = new ArrayList<>();
        for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean bean : styles) {
            styleBeanList.add(bean);
        }
        return styleBeanList;
    }
}
