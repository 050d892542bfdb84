/*
 * Base for native store pages built from server JSON, made of overridable one-step chains where
 * each default just calls the next link. The request URL runs composePageUrl → buildUrl →
 * buildRequestUrl → getRequestUrl. Incoming data runs fillData → parseResponse → parseData →
 * loadPageData → buildCards → fillAds. The paging, cache, fragment, preload and enabled flags
 * chain the same way to a fixed default. A subclass overrides whichever link fits and calls super
 * to keep the rest.
 */
package app.bookstore.authorcat;

import android.os.Bundle;
import android.text.TextUtils;

import app.bookstore.base.NativeServerPage;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONObject;

/**
 * 由服务器数据构建卡片列表的原生页面基类。
 * 页面地址依次经 buildUrl → buildRequestUrl → getRequestUrl，数据依次经 parseResponse → parseData →
 * loadPageData → buildCards → fillAds，子类覆写其中任一环节即可，默认实现交给下一环节
 */
public abstract class BaseArticleListProvider extends NativeServerPage {

    /** 打开页面时的参数，同 enterBundle */
    public Bundle pageBundle;
    public Bundle arguments;
    public Bundle bundle;
    /** 已确定的请求地址，为空时按参数拼接 */
    public String url;
    /** 最近一次页面数据的原始json与页码标记 */
    public String pageJson;
    public long pageStamp;
    public long pagestamp;

    public BaseArticleListProvider() {
        this(null);
    }

    /**
     * A null bundle is replaced by an empty one, so enterBundle and its three aliases start out
     * non-null. All four fields hold the same object, so a change made through one is visible
     * through the others.
     */
    public BaseArticleListProvider(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        enterBundle = bundle;
        pageBundle = bundle;
        arguments = bundle;
        this.bundle = bundle;
    }

    public Bundle getArguments() {
        return enterBundle;
    }

    @Override
    public String getPageUrl() {
        // A fixed url, such as the one SearchModeHolder builds in its constructor, takes priority
        // over the URL the superclass would produce.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return super.getPageUrl();
    }

    // ------------------------------------------------------------------ 页面地址

    @Override
    public String composePageUrl(Bundle bundle) {
        return buildUrl(bundle);
    }

    public String buildUrl(Bundle bundle) {
        return buildRequestUrl(bundle);
    }

    public String buildRequestUrl(Bundle bundle) {
        return getRequestUrl(bundle);
    }

    public String getRequestUrl(Bundle bundle) {
        // When no link of the URL chain is overridden, the result is this empty string.
        return "";
    }

    // ------------------------------------------------------------------ 数据

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        // The raw JSON and the page stamp are stored before parsing starts, so overrides further
        // down the chain can read them. A missing "pagestamp" keeps the previous value, for
        // example 0 on the first load.
        pageJson = json.toString();
        pageStamp = json.optLong("pagestamp", pageStamp);
        pagestamp = pageStamp;
        parseResponse(json);
    }

    public void parseResponse(JSONObject json) {
        parseData(json);
    }

    public void parseData(JSONObject json) {
        loadPageData(json);
    }

    public void loadPageData(JSONObject json) {
        buildCards(json);
    }

    public void buildCards(JSONObject json) {
        fillAds(json);
    }

    /**
     * 数据中的广告/附加内容，默认没有
     */
    public void fillAds(JSONObject json) {
    }

    // ------------------------------------------------------------------ 页面复用

    @Override
    public void copyFrom(NativeBasePage another) {
        // Page reuse is routed through attachPage so subclasses can hook it. attachPage calls
        // super.copyFrom directly, which keeps it from recursing back into this override.
        attachPage(another);
    }

    /**
     * 接管后台加载好的同类页面的数据
     */
    public void attachPage(NativeBasePage page) {
        super.copyFrom(page);
    }

    // ------------------------------------------------------------------ 页面属性

    @Override
    public Class getFragment() {
        return getFragmentClass();
    }

    public Class getFragmentClass() {
        return null;
    }

    @Override
    public boolean isAddAble() {
        // This runs through isPagingEnabled → isLoadMoreEnabled → hasNextPage and returns false
        // unless a subclass overrides one of those links.
        return isPagingEnabled();
    }

    public boolean isPagingEnabled() {
        return isLoadMoreEnabled();
    }

    public boolean isLoadMoreEnabled() {
        return hasNextPage();
    }

    public boolean hasNextPage() {
        return false;
    }

    /**
     * 本次加载是否为翻页（非首页）
     */
    public boolean isLoadMore() {
        // NEXT_PAGE_FLAG in the entry bundle marks a follow-up page load; if the flag is absent,
        // this is the first page.
        return enterBundle != null && enterBundle.getBoolean("NEXT_PAGE_FLAG", false);
    }

    /**
     * @param expireTime 过期时间点（毫秒）
     */
    public void setExpireTime(long expireTime) {
        setExpiredTime(expireTime);
    }

    @Override
    public boolean isUseCardViewCache() {
        return isCacheEnabled();
    }

    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * 页面内容是否为卡片列表
     */
    public boolean isCardBased() {
        return true;
    }

    public boolean isPreloadable() {
        return isPreloadEnabled();
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return isAvailable();
    }
}
