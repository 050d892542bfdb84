package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * Container a native ad is registered with. A download button can only be registered once an ad
 * has been registered, so with no ad register(AppDownloadButton) answers false and callers hide it.
 */
public class PPSNativeView extends RelativeLayout {
    private INativeAd nativeAd;

    public PPSNativeView(Context context) {
        super(context);
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPSNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void register(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean register(AppDownloadButton button) {
        if (button == null || nativeAd == null) {
            return false;
        }
        button.setNativeAd(nativeAd);
        return true;
    }

    public void unregister() {
        nativeAd = null;
    }
}
