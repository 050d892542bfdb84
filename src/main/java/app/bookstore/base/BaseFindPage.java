/*
 * Base for discovery pages whose cards request their own data. It adds three chains on top of the
 * base ones: card-list URLs (composeCardListUrl → buildUrls → getRequestUrls → getCardTypes),
 * extra data after the cards (fillAds → fillFindHomeCards → applyConfig), and the page cache key
 * (getPageCacheKey → getCacheKey → the superclass key). Page reuse goes through bindPage into the
 * base attachPage.
 */
package app.bookstore.base;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONObject;

import java.util.List;

/**
 * 发现/找书类页面：各卡片分别请求自己的数据
 */
public abstract class BaseFindPage extends BaseArticleListProvider {

    /** 各卡片数据请求的任务列表标识 */
    public String downloadTaskList;

    /** 页面缓存标识 */
    public String cacheKey;

    public BaseFindPage() {
        super();
    }

    public BaseFindPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String[] composeCardListUrl(List<BaseCard> cards) {
        return buildUrls(cards);
    }

    public String[] buildUrls(List<BaseCard> cards) {
        return getRequestUrls(cards);
    }

    public String[] getRequestUrls(List<BaseCard> cards) {
        return getCardTypes(cards);
    }

    public String[] getCardTypes(List<BaseCard> cards) {
        // By default the cards share one request: a single-element array holding the page URL,
        // regardless of the card list.
        return new String[]{getPageUrl()};
    }

    @Override
    public void fillAds(JSONObject json) {
        fillFindHomeCards(json);
    }

    public void fillFindHomeCards(JSONObject json) {
        applyConfig(json);
    }

    /**
     * 页面配置数据，默认不处理
     */
    public void applyConfig(JSONObject json) {
    }

    @Override
    public void attachPage(NativeBasePage page) {
        bindPage(page);
    }

    public void bindPage(NativeBasePage page) {
        super.attachPage(page);
    }

    @Override
    public int getPageCacheKey() {
        return getCacheKey();
    }

    public int getCacheKey() {
        return super.getPageCacheKey();
    }
}
