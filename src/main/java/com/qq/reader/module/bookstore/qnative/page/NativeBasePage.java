package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

import app.facade.click.ItemClickContext;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.module.bookstore.qnative.storage.task.LoadNativePageDataTask;
import com.tencent.mars.xlog.Log;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A store page: built from the bundle it was opened with, loaded from the server (or the disk
 * cache) as one JSON document, and shown as a list of cards. The host that shows the page is its
 * event listener and receives the cards' clicks.
 */
public abstract class NativeBasePage {

    public static final String TAG = "NativeBasePage";

    /**
     * setLoadSignal: 1000 reloads from the server, 1001 may use the cache first.
     */
    public static final int LOAD_SIGNAL_FORCE = 1000;
    public static final int LOAD_SIGNAL_CACHE = 1001;

    /**
     * Cards in display order. cardList and cards are the same list under the names older pages
     * use, and cardMap the same map as mCardMap.
     */
    protected List<BaseCard> mCardList = new ArrayList<BaseCard>();
    protected List<BaseCard> cardList = mCardList;
    protected List<BaseCard> cards = mCardList;
    protected Map<String, BaseCard> mCardMap = new HashMap<String, BaseCard>();
    protected Map<String, BaseCard> cardMap = mCardMap;

    protected Bundle enterBundle;
    protected ItemClickContext mEventListener;

    public String pageName = "";
    protected String pageTag = "";
    protected String mPageUrl;
    public boolean pageSelected = false;

    /**
     * The page JSON as received, and parsed.
     */
    protected String mOrginPageJsonString;
    protected String jsonText;
    protected JSONObject pageJsonObject;
    protected JSONObject jsonData;

    /**
     * Server time stamp of the page data.
     */
    protected long mPagestamp = 0;
    protected long mExpiredTime = 0;
    protected int mLoadSignal = LOAD_SIGNAL_CACHE;
    protected int mPageType = 0;
    protected int mPageCacheKey = 0;
    protected boolean mIsAvailable = true;

    protected StatEvent.PageInfo mPageInfo;
    protected ReaderShortTask mTask;

    public NativeBasePage() {
        this(null);
    }

    public NativeBasePage(Bundle bundle) {
        enterBundle = bundle == null ? new Bundle() : bundle;
        pageName = enterBundle.getString("KEY_JUMP_PAGENAME", "");
    }

    // ------------------------------------------------------------------ host and bundle

    public Bundle getEnterBundle() {
        return enterBundle;
    }

    public ItemClickContext getEventListener() {
        return mEventListener;
    }

    public void setEventListener(ItemClickContext listener) {
        mEventListener = listener;
        for (BaseCard card : mCardList) {
            card.setEventListener(listener);
        }
    }

    public ItemClickContext getActivityParameter() {
        return mEventListener;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageTag() {
        return pageTag;
    }

    public StatEvent.PageInfo getPageInfo() {
        return mPageInfo;
    }

    public void setPageInfo(StatEvent.PageInfo pageInfo) {
        mPageInfo = pageInfo;
    }

    // ------------------------------------------------------------------ url and loading

    /**
     * The url of the page data, built from the bundle the page was opened with.
     */
    public String composePageUrl(Bundle bundle) {
        return "";
    }

    public String getPageUrl() {
        if (mPageUrl == null) {
            mPageUrl = composePageUrl(enterBundle);
        }
        return mPageUrl;
    }

    /**
     * Urls of the cards' own data, for pages that load their cards separately.
     */
    public String[] composeCardListUrl(List<BaseCard> cards) {
        return new String[]{getPageUrl()};
    }

    public String[] getCardIds(List<BaseCard> cards) {
        return composeCardListUrl(cards);
    }

    /**
     * A cache url: pages read back from the disk cache rebuild themselves from it.
     */
    public void build(String cacheUrl) {
    }

    /**
     * The task that loads this page's data.
     */
    public BaseNativeDataTask getHoldDataTask() {
        return new LoadNativePageDataTask(ReaderApplication.getInstance().getApplicationContext(), this);
    }

    public BaseNativeDataTask createLoadTask() {
        return getHoldDataTask();
    }

    /**
     * Creates the loading task of the page; PageDataLoader starts it.
     */
    public TaskFactory getTaskFactory() {
        return new TaskFactory() {
            @Override
            public BaseNativeDataTask createTask() {
                BaseNativeDataTask task = createLoadTask();
                mTask = task;
                return task;
            }
        };
    }

    public ReaderShortTask getTask() {
        return mTask;
    }

    public void setLoadSignal(int loadSignal) {
        mLoadSignal = loadSignal;
    }

    public int getLoadSignal() {
        return mLoadSignal;
    }

    public int getPageType() {
        return mPageType;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public int getPageCacheKey() {
        return mPageCacheKey == 0 ? getPageUrl().hashCode() : mPageCacheKey;
    }

    public void setPageCacheKey(int pageCacheKey) {
        mPageCacheKey = pageCacheKey;
    }

    public long getExpiredTime() {
        return mExpiredTime;
    }

    public long getExpireTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        mExpiredTime = expiredTime;
    }

    public boolean isExpired() {
        for (BaseCard card : mCardList) {
            if (card.isExpired()) {
                return true;
            }
        }
        return false;
    }

    public boolean isServerPage() {
        return false;
    }

    public boolean isUseCardViewCache() {
        return false;
    }

    public boolean isAddAble() {
        return false;
    }

    /**
     * The fragment class that shows this page.
     */
    public Class getFragment() {
        return null;
    }

    // ------------------------------------------------------------------ data

    /**
     * Fills the page from its JSON document; subclasses build their cards here.
     */
    public void fillData(JSONObject json) {
        mOrginPageJsonString = json.toString();
        jsonText = mOrginPageJsonString;
        pageJsonObject = json;
        jsonData = json;
        mPagestamp = json.optLong("pagestamp", mPagestamp);
        long expireTime = json.optLong("expireTime", 0);
        if (expireTime > 0) {
            mExpiredTime = expireTime;
        }
    }

    /**
     * Takes over a loaded page of the same kind (the result a loader hands back).
     */
    public void fillData(NativeBasePage src) {
        copyData(src);
    }

    /**
     * Builds the page's own content (cards) from the page JSON; called after fillData.
     */
    public void fillDataOther(JSONObject json) {
    }

    /**
     * Takes over the loaded data of src (a page of the same kind loaded in the background).
     */
    public void copyData(NativeBasePage src) {
        if (src == null || src == this) {
            return;
        }
        mCardList.clear();
        mCardList.addAll(src.mCardList);
        mCardMap.clear();
        mCardMap.putAll(src.mCardMap);
        mOrginPageJsonString = src.mOrginPageJsonString;
        jsonText = src.jsonText;
        pageJsonObject = src.pageJsonObject;
        jsonData = src.jsonData;
        mPagestamp = src.mPagestamp;
        mExpiredTime = src.mExpiredTime;
        mPageUrl = src.mPageUrl;
        for (BaseCard card : mCardList) {
            card.setEventListener(mEventListener);
        }
    }

    public void copyFrom(NativeBasePage src) {
        copyData(src);
    }

    /**
     * Takes over the data of the same page loaded in the background.
     */
    public void attachPage(NativeBasePage page) {
        copyFrom(page);
    }

    public void setVisibleToUser(boolean visible) {
        onVisibilityChanged(visible);
    }

    public void serialize(OutputStream os) {
    }

    public List<BaseCard> getCards() {
        return mCardList;
    }

    public List<BaseCard> getCardList() {
        return mCardList;
    }

    public void setCardList(List<BaseCard> list) {
        List<BaseCard> copy = list == null ? null : new ArrayList<BaseCard>(list);
        mCardList.clear();
        mCardMap.clear();
        if (copy != null) {
            mCardList.addAll(copy);
            for (BaseCard card : copy) {
                if (card != null) {
                    mCardMap.put(card.getCardId(), card);
                }
            }
        }
    }

    public BaseCard getCard(String id) {
        return mCardMap.get(id);
    }

    /**
     * Adds a card parsed from the page data, wired to the page's host.
     */
    public void addCard(BaseCard card) {
        if (card == null) {
            return;
        }
        card.setEventListener(mEventListener);
        card.setPageInfo(mPageInfo);
        mCardList.add(card);
        mCardMap.put(card.getCardId(), card);
    }

    public boolean isDataReady() {
        if (mCardList.isEmpty()) {
            return false;
        }
        for (BaseCard card : mCardList) {
            if (!card.isDataReady()) {
                return false;
            }
        }
        return true;
    }

    public static final int DATA_STATE_INIT = 1000;
    public static final int DATA_STATE_READY = 1002;

    /**
     * DATA_STATE_READY once every card has its data, DATA_STATE_INIT before.
     */
    public int getDataState() {
        return isDataReady() ? DATA_STATE_READY : DATA_STATE_INIT;
    }

    /**
     * A fresh page of the same kind and bundle to load into; the host takes its data over
     * (copyData) when the load is done. Pages without a (Bundle) constructor load into themselves.
     */
    public NativeBasePage getNewOne() {
        try {
            NativeBasePage page = getClass().getConstructor(Bundle.class).newInstance(new Bundle(enterBundle));
            page.setEventListener(mEventListener);
            page.setLoadSignal(mLoadSignal);
            page.setPageInfo(mPageInfo);
            return page;
        } catch (Exception e) {
            return this;
        }
    }

    /**
     * Prepares the page's cards for display (e.g. after data came in).
     */
    public void init() {
        for (BaseCard card : mCardList) {
            card.setEventListener(mEventListener);
            if (card.getPageInfo() == null) {
                card.setPageInfo(mPageInfo);
            }
        }
    }

    /**
     * Drops the cards that hold no data.
     */
    public void clearCards() {
        java.util.Iterator<BaseCard> it = mCardList.iterator();
        while (it.hasNext()) {
            BaseCard card = it.next();
            if (!card.isDataReady()) {
                it.remove();
                mCardMap.remove(card.getCardId());
            }
        }
    }

    /**
     * Appends the cards of a further page of this page.
     */
    public void addMore(NativeBasePage more) {
        if (more == null || more == this) {
            return;
        }
        for (BaseCard card : more.getCardList()) {
            card.setEventListener(mEventListener);
            mCardList.add(card);
            mCardMap.put(card.getCardId(), card);
        }
    }

    /**
     * Whether a further page can be loaded.
     */
    public boolean hasMoreData() {
        return pageJsonObject != null && (pageJsonObject.optBoolean("next", false) || pageJsonObject.optInt("next", 0) == 1);
    }

    public boolean hasNextPage() {
        return hasMoreData();
    }

    public boolean hasMore() {
        return hasNextPage();
    }

    /** The index (from 0) of the page of a paged list this page holds. */
    public long getPageIndex() {
        return 0;
    }

    /**
     * Whether the host list loads further pages of this page at its end.
     */
    public boolean loadMoreSupported = false;

    public void setLoadMoreSupported(boolean supported) {
        loadMoreSupported = supported;
    }

    /**
     * Pages with comments say whether they have none.
     */
    public boolean isNoComments() {
        return false;
    }

    public void setLoadType(int loadType) {
        setLoadSignal(loadType);
    }

    // ------------------------------------------------------------------ visibility

    public void onSelectedChanged(boolean selected) {
        pageSelected = selected;
        for (BaseCard card : mCardList) {
            card.setPageSelect(selected);
        }
    }

    public void onVisibilityChanged(boolean visible) {
        Log.d(TAG, getClass().getSimpleName() + " visible " + visible);
        onSelectedChanged(visible);
    }

    public void onVisibilityChanged(boolean visible, boolean byUser) {
        onVisibilityChanged(visible);
    }

    /** A screen the page opened has returned its result; pages that open screens answer it. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data, android.os.Handler handler) {
    }

    public interface TaskFactory {
        BaseNativeDataTask createTask();
    }
}
