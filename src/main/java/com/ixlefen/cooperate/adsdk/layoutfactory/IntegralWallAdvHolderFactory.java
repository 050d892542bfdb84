/*
 * Creates integral wall ad holders from a caller's context converted by ContextUtil. factory
 * forwards to factory_2 but returns the wider IAdvHolder type.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory;

import android.content.Context;
import android.view.ViewGroup;

import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolderFactory;
import com.ixlefen.cooperate.adsdk.layoutfactory.advholder.IntegralWallAdvHolder;
import com.ixlefen.cooperate.adsdk.util.ContextUtil;

/**
 * 积分墙广告
 * <p>
 */

public class IntegralWallAdvHolderFactory implements IIntegralWallAdvHolderFactory {
    @Override
    public IAdvHolder factory(Context context, ViewGroup root, int type) {
        return factory_2(context, root, type);
    }

    @Override
    public IIntegralWallAdvHolder factory_2(Context context, ViewGroup root, int type) {
        // 将上下文转换成插件上下文
        context = ContextUtil.toPluginContext(context);

        // The type argument is not passed on, so every holder built here is constructed the same
        // way whatever type is given.
        return new IntegralWallAdvHolder(context, root);
    }
}
