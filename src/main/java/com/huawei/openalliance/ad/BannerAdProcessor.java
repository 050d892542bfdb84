/*
 * Downloads a native ad's banner image through the ad service client and returns the local file
 * path. The constructor converts the ad into a content record when it is a NativeAdImpl. Each
 * download request carries that record, the image URL, its SHA-256 settings, the action time and a
 * size cap taken from the config.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.NativeAdImpl;

/**
 * 横幅广告下载代理类
 *
 */
public class BannerAdProcessor implements BannerAdDownloader {
    /**
     * Stays null when the ad given to the constructor is not a NativeAdImpl, and requests then
     * carry a null record.
     */
    public ContentRecord contentRecord;
    public AdServiceClient serverRequester;
    public SpConfig downloadConfig;

    public BannerAdProcessor(Context context, INativeAd iNativeAd) {
        this.serverRequester = AdServiceClientFactory.getInstance(context);
        this.downloadConfig = SpConfigHandler.obtain(context);
        this.serverRequester = AdServiceClientFactory.getInstance(context);
        if (iNativeAd instanceof NativeAdImpl) {
            NativeAdImpl appRequest = (NativeAdImpl) iNativeAd;
            this.contentRecord = ContentRecordConverter.toContentRecord(appRequest);
        }
    }

    private SourceParam buildDownloadRequest(
            ImageInfo imageInfo, long actionTime) {
        if (imageInfo == null) {
            return null;
        }
        SourceParam downloadRequest = new SourceParam();

        downloadRequest.setUrl(imageInfo.getUrl());
        downloadRequest.setSha256(imageInfo.getSha256());
        downloadRequest.setCheckSha256(imageInfo.isCheckSha256());
        downloadRequest.setActionTime(actionTime);
        // 未取到配置时默认上限为50MB
        downloadRequest.setMaxFileSize(downloadConfig == null ?
                52428800 : downloadConfig.getMaxFileSize());
        downloadRequest.setContentRecord(contentRecord);
        return downloadRequest;
    }

    @Override
    public String downloadBannerImg(ImageInfo img, long actionTime) {
        // Returns null for a null image or when the download yields no result; otherwise it
        // returns the result's file path, which may itself be null.
        SourceParam downloadRequest = buildDownloadRequest(img,actionTime);
        if (downloadRequest != null) {
            SourceResult sourceResult = serverRequester.downloadSource(downloadRequest);
            if (sourceResult != null) {
                return sourceResult.getFilePath();
            }
            AdLogger.warn("BannerAdProcessor","downloadBannerImg sourceResult is null");
        }
        return null;
    }
}
