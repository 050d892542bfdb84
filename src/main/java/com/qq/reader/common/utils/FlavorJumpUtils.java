/*
 * Implements the flavor-specific jumps behind one shared instance. Feedback is handed to a
 * feedback helper, and the month package page is opened through ARouter by its route path. The
 * system version check is answered from the build's config class. The two-argument VIP jump
 * forwards to the three-argument one with no entry name.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Intent;

import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hnreader.FeedBackUtils;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.qurl.JumpActivityParameter;

/**
 * The jumps of this (Huawei) build that differ between flavors.
 */
public class FlavorJumpUtils implements AbsFlavorJumpUtils {
    /**
     * Created when the class loads; getInstance always returns this object.
     */
    private static final FlavorJumpUtils INSTANCE = new FlavorJumpUtils();
    public static final String PATH_OPEN_VIP = "/pay/charge/month_hw";

    public static FlavorJumpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Feedback goes through the vendor feedback SDK (FeedBackUtils), which opens its feedback form.
     */
    @Override
    public void jumpToFeedBack(Activity activity, JumpActivityParameter jumpActivityParameter) {
        // The jump parameter is not passed on, so its flags have no effect on feedback.
        FeedBackUtils.jumptoFeedBack(activity, null);
    }

    @Override
    public void jumpToOpenVip(Activity activity, JumpActivityParameter jumpActivityParameter) {
        jumpToOpenVip(activity, jumpActivityParameter, null);
    }

    /**
     * The month package (VIP) page; from names the entry for the statistics.
     */
    @Override
    public void jumpToOpenVip(Activity activity, JumpActivityParameter jumpActivityParameter, String from) {
        // Without an activity there is nothing to navigate from, so the call does nothing.
        if (activity == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(PATH_OPEN_VIP);
        if (from != null) {
            postcard.withString("from", from);
        }
        // A jump type of 0 counts as unset. Only a non-zero type is used as the intent flags;
        // otherwise FLAG_ACTIVITY_SINGLE_TOP keeps a page already on top from being started again.
        if (jumpActivityParameter != null && jumpActivityParameter.getJumpType() != 0) {
            postcard.withFlags(jumpActivityParameter.getJumpType());
        } else {
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        postcard.navigation(activity);
    }

    @Override
    public boolean isEmui50() {
        return HuaweiConfig.isEmui50();
    }
}
