package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

// Stand-in for the Huawei PPS ads SDK banner image downloader contract.
public interface BannerAdDownloader {
    /** Local path of the downloaded image, or null. */
    String downloadBannerImg(ImageInfo imageInfo, long actionTime);
}
