package com.huawei.openalliance.ad.inter.data;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * A loaded native ad (never produced by this stand-in).
 */
public interface INativeAd {

    AppInfo getAppInfo();

    List<ImageInfo> getImageInfos();

    void recordShowStartEvent(Context context, Bundle extraInfo);

    void recordImpressionEvent(Context context, Bundle extraInfo);
}
