/*
 * Handles an ad content response from the server. handleContentRsp keeps the response, then
 * schedules removal of the stored records and cached media for the response's placements on a
 * background IO thread. It then passes the response to the subclass's onAdContentRsp. Subclasses
 * can call convertPrecontents to turn precontents into ads grouped by placement id; each ad is
 * stamped with the kept response's info, extra, config and tag, and a placement record is saved in
 * the background for each precontent. create chooses the subclass from the notch flag.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.Content;
import com.huawei.openalliance.ad.beans.metadata.MediaFile;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.Precontent;
import com.huawei.openalliance.ad.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.db.bean.PlacementRecord;
import com.huawei.openalliance.ad.inter.data.BaseAd;
import com.huawei.openalliance.ad.inter.data.IPlacementAd;
import com.huawei.openalliance.ad.inter.data.PlacementAdImpl;
import com.huawei.openalliance.ad.utils.BackgroundExecutor;
import com.huawei.openalliance.ad.utils.CollectionUtils;
import com.huawei.openalliance.ad.utils.JsonUtils;
import com.huawei.openalliance.ad.utils.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告内容请求结果处理类
 *
 */
public abstract class AdContentProcessor {
    public Context appContext;

    /**
     * Shared by the background tasks that insert and delete placement records.
     */
    public PlacementStorage placementStorage;

    /**
     * Set by handleContentRsp and read by convertPrecontents, so a response must be handled before
     * precontents are converted.
     */
    public AdContentRsp contentRsp;

    public AdContentListener callback;

    public AdContentProcessor(Context context, AdContentListener callback) {
        this.appContext = context;
        this.placementStorage = PlacementStorageFactory.getInstance(context);
        this.callback = callback;
    }

    /**
     * 创建广告内容处理类
     * @param context 上下文 
     * @param callback 广告内容回调
     * @return 广告内容处理类
     */
    public static AdContentProcessor create(Context context, AdContentListener callback, boolean isNotch) {
        // A true flag gives NotchAdContentProcessor; otherwise NormalAdContentProcessor is used.
        if (isNotch) {
            return new NotchAdContentProcessor(context, callback);
        }
        return new NormalAdContentProcessor(context, callback);
    }

    /**
     * 处理媒体资源对应的缓存文件
     * @param mediaFile 媒体资源
     */
    private void cacheFile(MediaFile mediaFile) {
        if (mediaFile == null) {
            return;
        }
        // Despite the method name, this removes the local file whose name is derived from the
        // media URL, from the normal storage area; a null media file is ignored.
        String fileName = FileStorage.getCacheFileName(mediaFile.getUrl());
        StorageManager storager = StorageManager.getInstance(appContext, "normal");
        storager.deleteFile(fileName);
    }

    public PlacementAdImpl createAd(String placementId, Content content, byte[] secretKey) {
        return PlacementAdConverter.toPlacementAd(placementId, content, secretKey);
    }

    /**
     * 处理服务端返回的广告请求响应。
     */
    public void handleContentRsp(AdContentRsp adContents) {
        if (adContents != null) {
            contentRsp = adContents;
            // The clearing is only scheduled here and runs asynchronously, so it may still be in
            // progress when onAdContentRsp runs.
            cachePlacementMedia(adContents.getPlacements());
            onAdContentRsp(adContents);
        } else {
            // A null response is reported to the callback as failure code 800, and the previously
            // kept response is left unchanged.
            callback.onFail(800);
        }
    }

    /**
     * 在后台处理广告位对应的媒体缓存文件，并删除广告位记录。
     */
    public void cachePlacementMedia(List<String> placements) {
        if (CollectionUtils.isEmpty(placements)) {
            return;
        }
        final List<String> placementList = placements;
        // The loop runs on an IO background thread so the caller is not blocked by database and
        // file access.
        BackgroundExecutor.executeOn(new Runnable() {
            @Override
            public void run() {
                for (String placement : placementList) {
                    PlacementRecord record = placementStorage.getPlacementRecord(placement);
                    if (record != null) {
                        MetaData data = JsonUtils.fromJson(record.getContent(), MetaData.class);
                        if (data != null) {
                            // Both the single media file and every entry in the media file list
                            // are removed.
                            cacheFile(data.getMediaFile());
                            List<MediaFile> files = data.getMediaFiles();
                            if (!CollectionUtils.isEmpty(files)) {
                                for (MediaFile file : files) {
                                    cacheFile(file);
                                }
                            }
                        }
                    }
                    // The record is deleted for every placement, even when no record was found or
                    // its content did not parse.
                    placementStorage.deletePlacementRecord(placement);
                }
            }
        }, BackgroundExecutor.ThreadType.IO, false);
    }

    /**
     * 将服务端返回的广告信息转化为Ad对象。
     *
     * @param precontents 广告信息
     * @return Ad对应的Map
     */
    public Map<String, List<IPlacementAd>> convertPrecontents(List<Precontent> precontents) {
        // A null list gives an empty map, never null.
        Map<String, List<IPlacementAd>> ads = new HashMap<String, List<IPlacementAd>>(4);
        if (precontents == null) {
            return ads;
        }

        // The key is read once and shared by all ads built in this call.
        byte[] secret =
                KeyUtils.getSecretKey(appContext);

        for (final Precontent precontent : precontents) {
            if (precontent == null) {
                continue;
            }

            // 保存广告位记录到本地数据库
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    PlacementRecord record = PlacementRecordConverter.toPlacementRecord(precontent.getPlacementId(), precontent, 60);
                    placementStorage.insertPlacementRecord(record);
                }
            });

            String placementId = precontent.getPlacementId();
            // A placement gets an entry as soon as one precontent names it, so a placement whose
            // precontents all lack content ids maps to an empty list.
            if (!ads.containsKey(placementId)) {
                ads.put(placementId, new ArrayList<IPlacementAd>(4));
            }
            List placementAds = ads.get(placementId);

            // 生成Ad对象。
            Content content = new Content(precontent);
            if (content.getContentId() == null) {
                continue;
            }

            BaseAd ad = createAd(placementId, content,
                    secret);
            // All ads from one call share the same response-level info, extra, config and tag
            // taken from contentRsp.
            ad.setResponseInfo(contentRsp.getResponseInfo());
            ad.setResponseExtra(contentRsp.getResponseExtra());
            ad.setResponseConfig(contentRsp.getResponseConfig());
            ad.setResponseTag(contentRsp.getResponseTag());
            placementAds.add(ad);
        }

        return ads;
    }

    /**
     * Called after the response is kept and placement clearing has been scheduled; subclasses
     * decide how the ads reach the callback.
     */
    public abstract void onAdContentRsp(AdContentRsp adContents);

}
