/*
 * Base for data providers that turn one request bean into a URL, parse the JSON reply into a typed
 * response and hold display items built from it. Subclasses supply composeUrl and fillData.
 * parseData stores the raw string, the parsed object and its expiry time. The cache key comes from
 * the URL and, for POST, also from the content type and body, so these values together decide
 * which cached entry belongs to a provider.
 */
package com.qq.reader.module.bookstore.dataprovider;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.utils.crypto.MD5Utils;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.bookstore.dataprovider.task.ReaderDataTask;

import java.util.List;

public abstract class ReaderBaseDataProvider<Q extends BaseProviderRequestBean, P extends BaseProviderResponseBean> {
    private static final String TAG = "ReaderBaseDataProvider";

    // 真正的数据
    protected P mData;
    protected String mJSONStr;
    // 根据实际的Data数据生成的 DataItemList
    @Nullable
    protected List<BaseDataItem> mDataItems;

    /**
     * Absolute time in milliseconds; the starting value of 0 already counts as expired.
     */
    protected long mExpiredTime = 0;
    protected Q mRequestBean = null;
    private Class<P> mResponseClass;
    private String mUrl;
    // 标识当前是不是缓存的数据
    private boolean isCache;


    public ReaderBaseDataProvider(Q requestBean, Class<P> responseClass) {
        mRequestBean = requestBean;
        mResponseClass = responseClass;
    }

    // POST请求时，缓存 key 拼接 content_type 和 request_body
    public String getCacheKey() {
        // For POST the URL alone does not identify the request, so the key hashes the URL, content
        // type and body together. GET uses the plain URL.
        if (TextUtils.equals(getRequestMethod(), "POST")) {
            return MD5Utils.getSHA256(getUrl() + getContentType() + getRequestContent());
        }
        return getUrl();
    }

    public void removeCache() {
        ReaderDataLoader.getInstance().remove(getCacheKey());
    }

    public ReaderDataTask getHoldDataTask() {
        return new ReaderDataTask(this);
    }

    public boolean isExpired() {
        // Expiry is inclusive: when mExpiredTime equals the current time the data is already
        // expired, and the default 0 is always expired.
        return getExpiredTime() <= System.currentTimeMillis();
    }

    private long getExpiredTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.mExpiredTime = expiredTime;
    }

    public P getData() {
        return mData;
    }

    public String getJSONStr() {
        return mJSONStr;
    }

    public abstract String composeUrl(Q requestBean);

    public abstract void fillData();

    public String getUrl() {
        // Rebuilt on every call, so changes to the request bean appear in both the URL and the
        // cache key. A null result becomes an empty string.
        mUrl = composeUrl(mRequestBean);
        if (mUrl == null) {
            mUrl = "";
        }
        return mUrl;
    }

    public List<BaseDataItem> getDataItems() {
        return mDataItems;
    }

    public void parseData(String jsonStr) {
        mJSONStr = jsonStr;
        try {
            // Any exception, including one from reading expireTime on a null parse result, goes to
            // the catch.
            mData = (P) GsonUtil.parseJsonWithGson(jsonStr, mResponseClass);
            setExpiredTime(mData.expireTime);
        } catch (Exception e) {
            Log.e(TAG, "fillData: GSON 解析失败!!!!!");
            // The entry under the current cache key is removed, and mData becomes a fresh instance
            // of the response class. If that instantiation also fails, mData keeps its previous
            // value.
            removeCache();
            e.printStackTrace();
            try {
                mData = mResponseClass.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void setUserVisibleHint(List<BaseDataItem> dataItemList, int firstIndex, int lastIndex,
            boolean isVisibleToUser, boolean isNeedStat) {
        // With isNeedStat true the passed list gets the report; otherwise this provider's own
        // items do. A null passed list skips both paths.
        if (dataItemList != null) {
            if (isNeedStat) {
                for (BaseDataItem dataItem : dataItemList) {
                    dataItem.setUserVisibleHint(firstIndex, lastIndex, isVisibleToUser, isNeedStat);
                }
            } else {
                if (mDataItems != null) {
                    for (BaseDataItem dataItem : mDataItems) {
                        dataItem.setUserVisibleHint(firstIndex, lastIndex, isVisibleToUser,
                                isNeedStat);
                    }
                }
            }
        }
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public boolean isCache() {
        return isCache;
    }

    public String getRequestMethod() {
        return "GET";
    }

    public String getContentType() {
        return "application/text";
    }

    public String getRequestContent() {
        return null;
    }

    /**
     * 设置是否拦截曝光动画
     */
    public void setInterceptAnimation(boolean interceptAnimation) {
        // Reaches only items that already exist in mDataItems at the time of the call.
        if (mDataItems != null) {
            for (BaseDataItem dataItem : mDataItems) {
                dataItem.setInterceptAnimation(interceptAnimation);
            }
        }
    }
}
