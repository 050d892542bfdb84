/*
 * Base for a network data source whose answer is JSON. Subclasses supply the url and the loading,
 * createTask wraps the provider in a ReaderDataTask, and parseResponse turns the raw text into the
 * response type and takes its expiry time from it. The cache key, the expiry check and cache
 * removal all derive from the same request data, because buildCacheKey recomputes the url, method,
 * content type and body on each call. dispatchVisibleRange forwards scroll visibility to the data
 * items.
 */
package app.bookstore.dataitem;

import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.utils.crypto.MD5Utils;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.bookstore.dataprovider.task.ReaderDataTask;

import java.util.List;

/**
 * 基类
 */

public abstract class BaseDataProvider<Q extends BaseProviderRequestBean, P extends BaseProviderResponseBean> {
    public List<BaseDataItem> items;

    public String rawJson;
    //对应的解析得来的数据
    public Class<P> responseClass;
    /**
     * Starts at 0, so a provider counts as expired until a parsed response sets a later time.
     */
    public long expireTime = 0;
    public P response;
    public Q request = null;
    public boolean valid;
    public String url;

    public BaseDataProvider(Q request, Class<P> responseClass) {
        this.request = request;
        this.responseClass = responseClass;
    }

    /**
     * Whether the data at hand is a cached answer that has not expired yet.
     */
    public boolean isFromCache() {
        // True only when raw text is held and expireTime is still ahead of the current time.
        return rawJson != null && !isExpired();
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public abstract void loadData();

    public abstract String buildUrl(Q request);

    public String getUrl() {
        // Rebuilt on every call; a null url is stored and returned as an empty string.
        url = buildUrl(request);
        if (url == null) {
            url = "";
        }
        return url;
    }

    /**
     * 创建一个缓存的key
     */
    public String buildCacheKey() {
        // A GET key is the url itself. A POST key hashes the url, content type and body, and the
        // default null body is appended as the text null.
        if (TextUtils.equals(getMethod(), "POST")) {
            return MD5Utils.getSHA256(getUrl() + getContentType() + getRequestBody());
        } else {
            return getUrl();
        }
    }

    public P getResponse() {
        return response;
    }

    public List<BaseDataItem> getItems() {
        return items;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    /**
     * 创建一个获取数据的任务
     */
    public ReaderDataTask createTask() {
        return new ReaderDataTask(this);
    }

    public String getRawJson() {
        return rawJson;
    }

    /**
     * 缓存是否可以用
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * 是否过期
     */
    public boolean isExpired() {
        //比较过期时间
        return getExpireTime() <= System.currentTimeMillis();
    }

    /**
     * 删除缓存
     */
    public void removeCache() {
        ReaderDataLoader.getInstance().remove(buildCacheKey());
    }

    public void parseResponse(String rawJson) {
        // The raw text is kept even when parsing fails.
        this.rawJson = rawJson;
        try {
            this.response = GsonUtil.parseJsonWithGson(rawJson, responseClass);
            setExpireTime(response.expireTime);
        } catch (Exception e) {
            Log.e("ReaderBaseDataProvider", "fillData: GSON 解析失败!!!!!");
            // On a parse failure, the cached entry for this request is dropped and response
            // becomes an empty instance from the no-argument constructor, while expireTime keeps
            // its old value.
            removeCache();
            e.printStackTrace();
            try {
                response = responseClass.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void dispatchVisibleRange(List<BaseDataItem> data, final int firstVisibleIndex, final int lastVisibleIndex, boolean isVisibleToUser, boolean isNeedStat) {
        if (data != null) {
            // With stats on, the passed list is notified; with stats off, the provider's own items
            // are notified instead, but only when the passed list is non-null.
            if (isNeedStat) {
                for (BaseDataItem dataItem : data) {
                    dataItem.onUserVisibleHint(firstVisibleIndex, lastVisibleIndex, isVisibleToUser, isNeedStat);
                }
            } else {
                if (items != null) {
                    for (BaseDataItem dataItem : items) {
                        dataItem.onUserVisibleHint(firstVisibleIndex, lastVisibleIndex, isVisibleToUser, isNeedStat);
                    }
                }
            }

        }

    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getContentType() {
        return "application/text";
    }

    public String getRequestBody() {
        return null;
    }
    public String getMethod() {
        return "GET";
    }
}
