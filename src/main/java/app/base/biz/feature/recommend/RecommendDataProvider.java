/*
 * Builds the request URL for the shelf save-recommend endpoint and turns the response into list
 * card items through ChannelDataItemBuilder; request, response and items are held by
 * BaseDataProvider.
 */
package app.base.biz.feature.recommend;

import app.bookstore.dataitem.BaseDataProvider;
import app.channel.item.ChannelDataItemBuilder;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.recommend.data.RecommendRequest;
import com.qq.reader.module.recommend.data.RecommendResponse;

import java.util.ArrayList;

/**
 * 书架保存推荐：请求地址与数据解析，响应按书城栏目卡片构建
 */
public class RecommendDataProvider extends BaseDataProvider<RecommendRequest, RecommendResponse> {

    public RecommendDataProvider(RecommendRequest request, Class<RecommendResponse> responseClass) {
        super(request, responseClass);
    }

    @Override
    public String buildUrl(RecommendRequest request) {
        // A null request yields only the base address plus "shelf/saveRecommend?", and a null
        // userId is sent as an empty "userId=" parameter.
        StringBuilder url = new StringBuilder(ServerUrl.DOMAINNAME_ANDROID_READER);
        url.append("shelf/saveRecommend?");
        if (request != null) {
            url.append("userId=").append(request.userId == null ? "" : request.userId);
            url.append("&sex=").append(request.sex);
        }
        return url.toString();
    }

    @Override
    public void loadData() {
        // Reuses the existing list and clears it first, so cards from an earlier load do not stay
        // beside the new ones.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(ChannelDataItemBuilder.buildDataItems(request, response));
    }
}
