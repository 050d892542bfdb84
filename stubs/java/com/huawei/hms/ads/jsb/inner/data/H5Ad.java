// Stand-in for the Huawei Ads SDK JS-bridge bean of an ad shown in an H5 page (parsed from the
// page's JSON parameter): the show id, the custom data, the content id and the ad type.
package com.huawei.hms.ads.jsb.inner.data;

import com.google.gson.annotations.SerializedName;

public class H5Ad {
    @SerializedName("showId")
    private String showId;
    @SerializedName("customData")
    private String customData;
    @SerializedName("content_id")
    private String contentId;
    @SerializedName("adType")
    private int adType;

    /** show id */
    public String a() {
        return showId;
    }

    /** custom data */
    public String b() {
        return customData;
    }

    /** content id */
    public String c() {
        return contentId;
    }

    /** ad type */
    public int d() {
        return adType;
    }
}
