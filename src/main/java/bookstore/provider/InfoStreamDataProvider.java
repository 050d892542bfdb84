/*
 * Builds the URL for one of three recommendation feeds and loads them page by page. tabType 5
 * picks the free stream, 3 the info stream, and any other value the feed endpoint, which also
 * sends the tab type. The free stream and the feed add the user id when the user is logged in.
 * Paging state is the request's index: resetIndex sets it to -1 and each loadData(Handler) call
 * adds one before loading, so the first load after a reset asks for page 0.
 */
package bookstore.provider;

import android.os.Handler;

import app.bookstore.dataitem.BaseDataProvider;
import app.channel.item.ChannelDataItemBuilder;
import app.channel.tab.loader.TabLoader;
import app.bookstore.listing.UrlConstants;

import com.qq.reader.common.ProfileConfig;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.CommonProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class InfoStreamDataProvider extends BaseDataProvider<CommonProviderRequestBean, ChannelProviderResponseBean> {

    public InfoStreamDataProvider(CommonProviderRequestBean request) {
        super(request, ChannelProviderResponseBean.class);
    }

    @Override
    public String buildUrl(CommonProviderRequestBean request) {

        StringBuilder pageUrl = new StringBuilder();

        // Each base URL ends in "?", so the query here starts with "&sex=".
        if (request.tabType == 5) {
            pageUrl.append(UrlConstants.freeStreamUrl);
            // 性别
            if (request.sex == 3) {
                // Sex 3 is replaced by the stored web user preference, the same way in all three
                // branches.
                String webUserLike = String.valueOf(CommonConfig.getWebUserLike());
                pageUrl.append("&sex=" + webUserLike);
            } else {
                pageUrl.append("&sex=" + request.sex);
            }
            // 分页标识
            pageUrl.append("&index=" + request.index);

            // The uid is sent only for a logged-in user; the info stream branch never sends it.
            if (BaseLoginManager.Companion.isLogin()) {
                pageUrl.append("&uid=" + LoginConfig.getLoginUIN());
            }
            // 推荐标识
            pageUrl.append("&recommend_flag=" + ProfileConfig.getRecommendFlag());

            Log.d("ReaderInfoStreamDataPro", "composePageUrl: 调用: 请求地址: " + pageUrl.toString());

            return pageUrl.toString();
        } else if (request.tabType == 3) {
            pageUrl.append(UrlConstants.streamInfoUrl);
            // 性别
            if (request.sex == 3) {
                String webUserLike = String.valueOf(CommonConfig.getWebUserLike());
                pageUrl.append("&sex=" + webUserLike);
            } else {
                pageUrl.append("&sex=" + request.sex);
            }
            // 分页标识
            pageUrl.append("&index=" + request.index);

            // 推荐标识
            pageUrl.append("&recommend_flag=" + ProfileConfig.getRecommendFlag());

            Log.d("ReaderInfoStreamDataPro", "composePageUrl: 调用: 请求地址: " + pageUrl.toString());

            return pageUrl.toString();
        } else {
            pageUrl.append(UrlConstants.feedUrl);

            // 性别
            if (request.sex == 3) {
                String webUserLike = String.valueOf(CommonConfig.getWebUserLike());
                pageUrl.append("&sex=" + webUserLike);
            } else {
                pageUrl.append("&sex=" + request.sex);
            }
            // 分页标识
            pageUrl.append("&index=" + request.index);

            if (BaseLoginManager.Companion.isLogin()) {
                pageUrl.append("&uid=" + LoginConfig.getLoginUIN());
            }

            // Only the feed endpoint receives the tab type, e.g. type=2 for tabType 2.
            pageUrl.append("&type=" + request.tabType);

            // 推荐标识
            pageUrl.append("&recommend_flag=" + ProfileConfig.getRecommendFlag());

            Log.d("ReaderInfoStreamDataPro", "composePageUrl: 调用: 请求地址: " + pageUrl.toString());

            return pageUrl.toString();
        }

    }

    @Override
    public void loadData() {
        // items is rebuilt from the current response on each call, so earlier pages are not kept.
        items = new ArrayList<>();
        items.addAll(ChannelDataItemBuilder.buildDataItems(request, response));
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * Set to -1 rather than 0 because loadData(Handler) increments before loading.
     */
    public void resetIndex() {
        if (request != null) {
            ((CommonProviderRequestBean)request).index = -1;
        }
    }
    /**
     * 加载下一页的数据.
     *
     * @param handler 用于回调, 不能为空.
     */
    public void loadData(Handler handler) {

        // With a null handler the index stays unchanged and nothing loads.
        if (handler == null) {
            Log.e("ReaderInfoStreamDataPro", "loadData: handler 传入为空, 需要注意!!");
            return;
        }
        // There is no delay here: the index advances at call time, e.g. -1 after a reset becomes
        // 0.
        if (request != null) {
            ((CommonProviderRequestBean)request).index += 1;
        }
        ReaderDataLoader dataLoader = ReaderDataLoader.getInstance();
        TabLoader loader = new TabLoader(handler);
        // The loader always runs in mode 1 here.
        loader.setMode(1);
        dataLoader.loadData(this, loader);
    }
}
