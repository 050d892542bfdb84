/*
 * Builds and runs the paged request for a channel list. buildUrl picks either a single-book
 * endpoint keyed by bookId or a recommendation endpoint keyed by device model. It then appends
 * sex, action, type, page index, page size and recommend flag, and the request is sent as POST
 * with the request's extra string as body. loadData turns the parsed response into list items and
 * can append a trailing column card. loadDataDelayed waits 300 ms, sets the page index, then hands
 * this provider and a TabLoader bound to the caller's Handler to the shared ReaderDataLoader.
 */
package bookstore.provider;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.dataitem.BaseDataProvider;
import app.channel.item.ChannelDataItemBuilder;
import app.channel.tab.loader.TabLoader;
import app.bookstore.listing.UrlConstants;
import bookstore.card.GeneColumnCard;

import com.qq.reader.common.ProfileConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class ChannelDataProvider extends BaseDataProvider<ChannelProviderRequestBean, ChannelProviderResponseBean> {

    /**
     * When true, loadData appends a GeneColumnCard after the built items.
     */
    public boolean showMoreItem = false;

    // 为 true 时按 bookId 请求单本书籍接口
    public boolean useBookId = false;

    /**
     * Passed through to ChannelDataItemBuilder.buildDataItems; only the four-argument constructor
     * sets it.
     */
    public boolean withExtraFlag = false;

    public ChannelDataProvider(ChannelProviderRequestBean request, boolean showMoreItem, boolean useBookId) {
        super(request, ChannelProviderResponseBean.class);
        this.showMoreItem = showMoreItem;
        this.useBookId = useBookId;
    }

    /**
     * Uses the recommendation endpoint; withExtraFlag stays false.
     */
    public ChannelDataProvider(ChannelProviderRequestBean request, boolean showMoreItem) {
        this(request, showMoreItem, false);
    }

    public ChannelDataProvider(ChannelProviderRequestBean request, boolean showMoreItem, boolean useBookId, boolean withExtraFlag) {
        super(request, ChannelProviderResponseBean.class);
        this.showMoreItem = showMoreItem;
        this.useBookId = useBookId;
        this.withExtraFlag = withExtraFlag;
    }

    /**
     * The first parameter after the base URL's "?" has no "&" and every later one does, e.g.
     * getbp?deviceModel=X&sex=1&actionId=...
     */
    @Override
    public String buildUrl(ChannelProviderRequestBean request) {

        StringBuilder pageUrl = new StringBuilder();
        if (useBookId) {
            pageUrl.append(UrlConstants.bookGetUrl);
            pageUrl.append("csbid=" + request.bookId);
        } else {
            pageUrl.append(UrlConstants.bpUrl);
            pageUrl.append("deviceModel=" + Build.MODEL);
        }

        // 性别
        if (request.sex == 3) {
            // Sex value 3 is replaced by the stored web user preference; other values are sent as
            // given.
            String webUserLike = String.valueOf(CommonConfig.getWebUserLike());
            pageUrl.append("&sex=" + webUserLike);
        } else {
            pageUrl.append("&sex=" + request.sex);
        }

        // actionId
        pageUrl.append("&actionId=" + request.actionId);

        pageUrl.append("&type=" + request.type);
        // 分页标识
        pageUrl.append("&index=" + request.index);

        // 每页数量: type 为 4 时是 5, 否则是 10
        if (request.type == 4) {
            // The page size is written back into request, overriding anything the caller set, so
            // request.num always matches the last built URL. Type 4 gives num=5 and any other type
            // gives num=10.
            request.num = 5;
        } else {
            request.num = 10;
        }

        pageUrl.append("&num=" + request.num);

        // 推荐标识
        pageUrl.append("&recommend_flag=" + ProfileConfig.getRecommendFlag());

        Log.d("ReaderChannelDataProvid", "composePageUrl: 调用: 请求地址: " + pageUrl.toString());

        return pageUrl.toString();
    }

    /**
     * Replaces items on every call, so items from earlier pages are not kept here.
     */
    @Override
    public void loadData() {
        items = new ArrayList<>();
        items.addAll(ChannelDataItemBuilder.buildDataItems(request, response,
                useBookId, withExtraFlag));

        if (showMoreItem) {
            BaseDataItem<DataItemBean> item = new GeneColumnCard();
            // The card's stat key is the request's page id.
            item.setStatKey(((ChannelProviderRequestBean) request).mPageId);
            this.items.add(item);
        }
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * The POST body is the request's extra string, sent unchanged.
     */
    @Override
    public String getRequestBody() {
        return ((ChannelProviderRequestBean) request).extra;
    }

    /**
     * 延迟 300ms 后加载数据, 加载更多时页码加一, 否则从第一页开始.
     *
     * @param handler 用于回调, 不能为空.
     */
    public void loadDataDelayed(Activity activity, final Handler handler, final boolean isLoadMore,
                                final int currRecLevel) {

        // Without a handler nothing is scheduled and only an error is logged.
        if (handler == null) {
            Log.e("ReaderChannelDataProvid", "loadData: handler 传入为空, 需要注意!!");
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The index changes inside the delayed task, not at call time. A load-more call
                // advances it, e.g. from 2 to 3; any other call restarts at 0.
                if (isLoadMore && request != null) {
                    ((ChannelProviderRequestBean)request).index += 1;
                } else {
                    ((ChannelProviderRequestBean)request).index = 0;
                }
                ReaderDataLoader dataLoader = ReaderDataLoader.getInstance();
                // currRecLevel is passed to the loader as its mode.
                TabLoader loader = new TabLoader(handler);
                loader.setMode(currRecLevel);
                dataLoader.loadData(ChannelDataProvider.this, loader);
            }
        }, 300);
    }
}
