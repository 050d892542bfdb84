/*
 * Base of the cards on a store page. fillData turns one JSON block into the card's state through
 * the subclass's parseData, and marks the card ready or invalid depending on the result. The
 * adapter then inflates getResLayoutId and calls attachView(View), which keeps the view weakly and
 * lets the subclass draw it. refresh redraws on that view while it still exists. The stat helpers
 * build exposure and click events from the page name and the column id, adding only the optional
 * fields that are set.
 */
package com.qq.reader.module.bookstore.qnative.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.book.list.BaseCard2;
import app.book.list.MoreAction;
import app.facade.click.ItemClickContext;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card of a store page: parsed from one JSON block of the page (parseData), inflated from
 * getResLayoutId and bound to its view by attachView. Clicks are handed to the host through the
 * event listener. mDataState is 1001 once the card holds usable data and 1000 while it does not.
 */
public abstract class BaseCard {

    public static final String TAG = "BaseCard";

    /**
     * The only two states the base class sets; isDataReady compares with DATA_STATE_READY alone,
     * so any other value set through setDataState counts as not ready.
     */
    public static final int DATA_STATE_INVALID = 1000;
    public static final int DATA_STATE_READY = 1001;

    protected static final String JSON_KEY_TITLE = "title";
    protected static final String JSON_KEY_PROMOTION_NAME = "pushName";
    protected static final String JSON_KEY_PUSHNAME = "pushName";
    protected static final String JSON_KEY_BOOKLIST = "bookList";

    /**
     * Rounded corners of a card drawn as part of a group: none set, top, bottom, or a middle card
     * without corners but with its border.
     */
    public static final int TYPE_CORNERS_NULL = 0;
    public static final int TYPE_CORNERS_TOP = 1;
    public static final int TYPE_CORNERS_BOTTOM = 2;
    public static final int TYPE_CORNERS_NO_CORNERS_BORDER = 3;

    /**
     * The book whose page shows the card (detail pages), 0 elsewhere.
     */
    public long mFromBid = 0;

    /**
     * The constructor sets both the id and the type to the same string; setCardId changes only the
     * id.
     */
    protected String mCardId;
    protected String mColumnId;
    protected int mCornersType = TYPE_CORNERS_NULL;
    protected String mType;
    /**
     * Starts invalid and only becomes ready through a successful fillData or setDataState.
     */
    protected int mDataState = DATA_STATE_INVALID;
    /**
     * 0 means no expiry: isExpired needs a positive time in the past.
     */
    protected long mExpiredTime = 0;
    /**
     * -1 until the adapter's getView sets the row position.
     */
    protected int mPosition = -1;
    protected long mColumnDis = -1;
    protected boolean mIsBottomItem = false;
    protected boolean mIsTopItem = false;
    protected boolean mIsPageSelected = false;
    protected boolean mIsSupportExchange = false;
    protected int mPageCacheKey;

    /**
     * 显示的条目数
     */
    protected int mDispaly = 3;
    /**
     * 卡片标题（服务端下发）
     */
    protected String mServerTitle = "";
    /**
     * 卡片显示的标题
     */
    protected String mShowTitle = "";
    protected String mPromotionName = "";
    protected MoreAction mMoreAction;

    /**
     * Weak, so a card held by a cached page does not keep its recycled row alive; getRootView can
     * therefore return null.
     */
    protected WeakReference<View> weakRootView;
    protected ItemClickContext mEventListener;
    protected StatEvent.PageInfo mPageInfo;
    /**
     * Filled by subclasses' parseData through addItem; fillData does not clear it first.
     */
    protected List<BaseCard2> mItemList = new ArrayList<BaseCard2>();

    public BaseCard(String cardId) {
        mCardId = cardId;
        mType = cardId;
    }

    // ------------------------------------------------------------------ data

    /**
     * Parses the card's JSON block; the card becomes ready when parsing succeeds.
     */
    public boolean fillData(JSONObject json) {
        boolean ok = false;
        try {
            // Any exception from parseData is logged and counts as failure instead of escaping to
            // the page loader.
            ok = parseData(json);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, getClass().getSimpleName() + " parseData error: " + e.getMessage());
        }
        // Set on every call, so a failed refill demotes a card that was ready; e.g. BaseAdvCard
        // with no "adlist" returns false and becomes invalid.
        mDataState = ok ? DATA_STATE_READY : DATA_STATE_INVALID;
        return ok;
    }

    protected abstract boolean parseData(JSONObject json) throws Exception;

    /**
     * Fills the card from a bare row array: it is read as the "bookList" of the card's block.
     */
    public boolean fillData(JSONArray array) {
        // Wraps the rows as {"bookList": array} so subclasses parse one shape; a null array
        // becomes an empty one. If put fails, the method returns false and mDataState is left as
        // it was.
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_KEY_BOOKLIST, array == null ? new JSONArray() : array);
        } catch (JSONException e) {
            return false;
        }
        return fillData(json);
    }

    public boolean isDataReady() {
        return mDataState == DATA_STATE_READY;
    }

    public void setInvalidData() {
        mDataState = DATA_STATE_INVALID;
    }

    public void setDataState(int dataState) {
        mDataState = dataState;
    }

    /**
     * Cards that load their own data (not from the page JSON) override this.
     */
    public boolean selfPrepareData() {
        return false;
    }

    public boolean isNeedCacheOnDisk() {
        return true;
    }

    public long getExpiredTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        mExpiredTime = expiredTime;
    }

    public boolean isExpired() {
        // Example: expiry 0 is never expired; an expiry one second in the past is.
        return mExpiredTime > 0 && mExpiredTime < System.currentTimeMillis();
    }

    public boolean isAddAble() {
        return false;
    }

    public List getItemList() {
        return mItemList;
    }

    public void addItem(BaseCard2 item) {
        // Null items are dropped, so the list never holds null.
        if (item != null) {
            mItemList.add(item);
        }
    }

    // ------------------------------------------------------------------ identity

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public String getType() {
        return mType;
    }

    /**
     * The server column of the card; the card id unless the page set one.
     */
    public String getColumnId() {
        // Falls back to the card id until the page sets a column, so stat events always carry an
        // id.
        return mColumnId != null ? mColumnId : mCardId;
    }

    public void setColumnId(String columnId) {
        mColumnId = columnId;
    }

    /**
     * Rounded corners of the card within its group (TYPE_CORNERS_*).
     */
    public int getCornersType() {
        return mCornersType;
    }

    public void setCornersType(int cornersType) {
        mCornersType = cornersType;
    }

    public long getColumnDis() {
        return mColumnDis;
    }

    public void setColumnDis(long columnDis) {
        mColumnDis = columnDis;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPageCacheKey() {
        return mPageCacheKey;
    }

    public void setPageCacheKey(int pageCacheKey) {
        mPageCacheKey = pageCacheKey;
    }

    public boolean isBottomItem() {
        return mIsBottomItem;
    }

    public void setBottomItem(boolean bottomItem) {
        mIsBottomItem = bottomItem;
    }

    public boolean isTopItem() {
        return mIsTopItem;
    }

    public void setTopItem(boolean topItem) {
        mIsTopItem = topItem;
    }

    public boolean supportExchange() {
        return mIsSupportExchange;
    }

    public void setIsSupportExchange(boolean supportExchange) {
        mIsSupportExchange = supportExchange;
    }

    public void setPageSelect(boolean selected) {
        mIsPageSelected = selected;
    }

    public boolean isPageSelected() {
        return mIsPageSelected;
    }

    // ------------------------------------------------------------------ view

    public abstract int getResLayoutId();

    public View inflateView(Context context) {
        // A null parent means the layout's root layout parameters are dropped.
        return LayoutInflater.from(context).inflate(getResLayoutId(), null);
    }

    public View inflateView(Context context, ViewGroup parent) {
        // Passes the parent only for layout parameters and does not attach, as an adapter's
        // getView needs.
        return LayoutInflater.from(context).inflate(getResLayoutId(), parent, false);
    }

    /**
     * Binds the card to view and draws it.
     */
    public void attachView(View view) {
        // Stored before drawing because subclasses' attachView() reach their views through
        // getRootView.
        weakRootView = new WeakReference<View>(view);
        attachView();
    }

    public abstract void attachView();

    public View getRootView() {
        return weakRootView == null ? null : weakRootView.get();
    }

    /**
     * Redraws on the current view.
     */
    public void refresh() {
        // Does nothing before the first attach or after the view was collected.
        if (getRootView() != null) {
            attachView();
        }
    }

    // ------------------------------------------------------------------ host

    /**
     * The page of the card goes away: cards that registered receivers or listeners release them
     * here.
     */
    public void onCardShouldDestroy() {
    }

    public void setEventListener(ItemClickContext listener) {
        mEventListener = listener;
    }

    public ItemClickContext getEvnetListener() {
        return mEventListener;
    }

    public StatEvent.PageInfo getPageInfo() {
        return mPageInfo;
    }

    public void setPageInfo(StatEvent.PageInfo pageInfo) {
        mPageInfo = pageInfo;
    }

    public boolean isLogin() {
        return BaseLoginManager.Companion.isLogin();
    }

    public LoginUser getLoginUser() {
        return BaseLoginManager.Companion.getLoginUser();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Picks count distinct positions out of total. Unless shuffle is set, the positions are the
     * first ones; with shuffle they are random.
     */
    public int[] getRandomListIndex(int count, int total, boolean shuffle) {
        // Clamped to 0..total: count 5 of total 3 gives 3 positions; a negative count gives an
        // empty array.
        int size = Math.max(0, Math.min(count, total));
        int[] index = new int[size];
        if (!shuffle) {
            for (int i = 0; i < size; i++) {
                index[i] = i;
            }
            return index;
        }
        // Each pick is removed from the pool, so positions stay distinct; e.g. total 4, count 2
        // could give [2, 0].
        List<Integer> pool = new ArrayList<Integer>();
        for (int i = 0; i < total; i++) {
            pool.add(i);
        }
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            index[i] = pool.remove(random.nextInt(pool.size()));
        }
        return index;
    }

    public void setImage(android.widget.ImageView imageView, String url) {
        // A null view or empty URL leaves the image view untouched.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        com.qq.reader.common.utils.ImageUtils.displayImage(imageView.getContext(), url, imageView,
                com.qq.reader.common.utils.ImageUtils.getLocalstoreCommonOptions());
    }

    /**
     * Shows the image; a listener also makes it clickable.
     */
    protected void setImage(android.widget.ImageView imageView, String url, View.OnClickListener listener) {
        // The listener is set only when there is an image view, whether or not the URL was empty.
        setImage(imageView, url);
        if (imageView != null && listener != null) {
            imageView.setOnClickListener(listener);
        }
    }

    /**
     * A string resource of the app.
     */
    public String getResourceString(int resId) {
        // Read through the application instance, so cards need no Context of their own for
        // strings.
        return com.qq.reader.core.BaseApplication.Companion.getINSTANCE().getString(resId);
    }

    // ------------------------------------------------------------------ statistics

    private String pageName() {
        // An empty page name when no page info was set.
        return mPageInfo == null ? "" : mPageInfo.getName();
    }

    /**
     * Exposure of the whole column (card).
     */
    public void statColoumExposure() {
        statColoumExposure(null);
    }

    public void statColoumExposure(String beaconId) {
        // Column exposure carries only the page name, the column id and an optional beacon id.
        ExposureEvent.Builder builder = new ExposureEvent.Builder(pageName());
        builder.setColId(getColumnId());
        if (!TextUtils.isEmpty(beaconId)) {
            builder.setBeaconId(beaconId);
        }
        builder.build().commit();
    }

    public void statExposure(String dataType, String dataId) {
        statExposure(null, dataType, dataId, -1);
    }

    public void statExposure(String beaconId, String dataType, String dataId) {
        statExposure(beaconId, dataType, dataId, -1);
    }

    public void statExposure(String dataType, String dataId, int position) {
        statExposure(null, dataType, dataId, position);
    }

    public void statExposure(String beaconId, String dataType, String dataId, int position) {
        ExposureEvent.Builder builder = new ExposureEvent.Builder(pageName());
        builder.setColId(getColumnId());
        // Optional fields are sent only when given: empty strings are skipped and a position of -1
        // leaves the position out.
        if (!TextUtils.isEmpty(dataType)) {
            builder.setDataType(dataType);
        }
        if (!TextUtils.isEmpty(dataId)) {
            builder.setDataID(dataId);
        }
        if (position >= 0) {
            builder.setDataPosition(position);
        }
        if (!TextUtils.isEmpty(beaconId)) {
            builder.setBeaconId(beaconId);
        }
        builder.build().commit();
    }

    public void statClick(String dataType, String dataId) {
        statClick(null, dataType, dataId, -1);
    }

    public void statClick(String beaconId, String dataType, String dataId) {
        statClick(beaconId, dataType, dataId, -1);
    }

    public void statClick(String dataType, String dataId, int position) {
        statClick(null, dataType, dataId, position);
    }

    public void statClick(String beaconId, String dataType, String dataId, int position) {
        // Built like statExposure, with the same field rules, as a click event.
        ClickEvent.Builder builder = new ClickEvent.Builder(pageName());
        builder.setColId(getColumnId());
        if (!TextUtils.isEmpty(dataType)) {
            builder.setDataType(dataType);
        }
        if (!TextUtils.isEmpty(dataId)) {
            builder.setDataID(dataId);
        }
        if (position >= 0) {
            builder.setDataPosition(position);
        }
        if (!TextUtils.isEmpty(beaconId)) {
            builder.setBeaconId(beaconId);
        }
        builder.build().commit();
    }
}
