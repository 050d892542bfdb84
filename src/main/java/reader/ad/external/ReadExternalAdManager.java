/*
 * Supplies the reader with ad views for each ad position. It requests ads through AdApi and loads
 * each one into a container built by createAdContainer: a vertical LinearLayout with an AdLayout
 * at child index 0 and a hidden ReaderPageAdv4VideoTipView at index 1. fetchAdData loads an ad in
 * the background, and when it shows, bindLayout stores it as the position's next ad and posts a
 * message to the handler. getAdvContainer then rotates next ad to current ad, and the old current
 * ad into a bounded queue, or returns a shared placeholder when nothing is cached. requestAd is a
 * callback variant that falls back to the queue through dispatchCachedAd. The requestStates map
 * lets these paths coordinate in-flight requests, and release ends the session.
 */
package reader.ad.external;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plugin.channel.util.ChannelIdUtils;
import app.reader.config.ReaderConstants;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import app.ui.AdCloseDialog;

import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.readpage.view.ReaderPageAdv4VideoTipView;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.define.ReadMsgType;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ReadExternalAdManager {

    private static final String TAG = "ReadExternalAdManager";

    /**
     * 广告回调展示时，使用此回调刷新广告消息
     */
    public WeakReferenceHandler handler;

    /**
     * 每个广告位对应的广告缓存
     */
    public ConcurrentHashMap<Long, AdPositionCache> cachedAdPositions = new ConcurrentHashMap<>();


    /**
     * Spare AdLayoutInfo entries that obtainLayoutInfo polls before creating a new one; release
     * empties it.
     */
    public ConcurrentLinkedQueue<AdLayoutInfo> layoutPool = new ConcurrentLinkedQueue<>();

    public Context context;

    /**
     * Built lazily by getDefaultAdvLayout and then returned on every later call, so one
     * placeholder instance is shared by all non-image positions.
     */
    public LinearLayout defaultAdLayout; //默认广告视图
    public LinearLayout defaultImageLayout; //图片广告视图

    /**
     * Variants chosen when ReaderUtility.isFontModeOn() is true; also built once, on first need.
     */
    public LinearLayout defaultNightAdLayout; //默认广告视图
    public LinearLayout defaultImageNightLayout; //图片广告视图

    /**
     * Built in initViews and returned by getDefaultAdvLayout for positions 19 and 20 whatever the
     * font mode.
     */
    public LinearLayout topAdLayout; //19/20 广告位的默认视图
    //view的参数,创建一次，后面复用
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Request state per position: 0 idle, 1 first request in flight, 2 preload in flight;
     * fetchAdData treats a missing entry as 0.
     */
    public ConcurrentHashMap<Long, Integer> requestStates = new ConcurrentHashMap<>();
    public String bookId;
    /**
     * Milliseconds during which getAdvContainer keeps returning the same current ad for positions
     * listed by isRefreshPosition.
     */
    public long adRefreshInterval = 5000; //默认刷新间隔时间
    /**
     * Incremented on every successful show, and the new value is stamped into AdLayoutInfo.logId.
     */
    public long requestCounter = 0;
    /**
     * Volatile because SDK callbacks may read it on other threads; requestAd's onShow and
     * dispatchCachedAd stop before caching or calling back once it is true.
     */
    public volatile boolean released = false;

    /**
     * Receives the loaded or cached container, or null when neither a fresh ad nor a queued one is
     * available.
     */
    public interface AdReadyCallback {
        void onAdLayoutReady(long adPosition, LinearLayout layout);
    }

    /**
     * Views are built right away, so the context must already be able to inflate views when the
     * manager is constructed.
     */
    public ReadExternalAdManager(Context context, String bookId) {
        this.context = context;
        this.bookId = bookId;
        initViews();
    }

    /**
     * The shared layoutParams height is 54 or 58 dp depending on the build flavor; topAdLayout is
     * filled with the bottom tip text inside its AdLayout child.
     */
    public final void initViews() {
        //创建一次，后面复用
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtility.dip2px(FlavorUtils.isOPPO() ? 54 : 58));
        topAdLayout = createAdContainer();
        ReaderTextView errorTipView = new ReaderTextView(context);
        // createBottomTipView ignores the view passed in and returns a fresh one, so errorTipView
        // itself is never added.
        getAdLayout(topAdLayout).ofView().addView(createBottomTipView(errorTipView), layoutParams);
    }

    /**
     * Marks the manager released first, so late ad callbacks from requestAd or dispatchCachedAd
     * deliver nothing.
     */
    public void release() {
        released = true;

        // Quantity limits are restored per cached position before cachedAdPositions is cleared,
        // because the keys are gone afterwards.
        if (cachedAdPositions != null && !cachedAdPositions.isEmpty()) {
            for (Long key : cachedAdPositions.keySet()) {
                AdApi.withClient().getAdManager().restoreQuantityLimit(key);
            }
        }


        // 释放广告缓存，清空广告缓存
        layoutPool.clear();
        cachedAdPositions.clear();
        //退出阅读器清空缓存
        AdApi.withClient().getAdManager().releaseNativeAd();
        // Both logged sizes read 0 here because the collections were just cleared.
        Log.d(TAG, "onReaderPageExit:  readADCache.size() = " + cachedAdPositions.size());
        Log.d(TAG, "onReaderPageExit: 素材缓存池大小 sAdLayoutInfoPool.size() = " + layoutPool.size());
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * 预加载
     */
    public void prefetchAd(long adPosition, boolean isGroupReport) {
        // Ensures the position has a cache entry, so the static accessors below never receive
        // null.
        AdPositionCache adPositionCache = cachedAdPositions.get(adPosition);
        if (adPositionCache == null) {
            adPositionCache = new AdPositionCache();
            cachedAdPositions.put(adPosition, adPositionCache);
        }

        // For a group report, a preload starts whenever no next ad is waiting, even if nothing is
        // showing yet.
        if (isGroupReport && AdPositionCache.getNextAd(adPositionCache) == null) {
            //没有预加载广告，需要加载一下。
            fetchAdData(adPosition, true);
            return;
        }

        // Otherwise a preload starts only when an ad is showing, no next ad is waiting and the
        // queue is empty; any queued ad counts as a backup and suppresses it.
        if (AdPositionCache.getCurrentAd(adPositionCache) != null && AdPositionCache.getNextAd(adPositionCache) == null) {
            //没有预加载广告，需要加载一下。
            if (AdPositionCache.getAdQueue(adPositionCache).isEmpty()) {
                fetchAdData(adPosition, true);
            }
        }
    }

    /**
     * 如果当前子视图是广告布局，补报一次广告曝光
     */
    public void reportShowIfNeeded(LinearLayout linearLayout) {
        // Containers from createAdContainer, placeholders included, have the AdLayout at index 0,
        // so a placeholder also reports a show here.
        if (linearLayout.getChildCount() > 0 && linearLayout.getChildAt(0) instanceof IAdLayout) {
            IAdLayout iAdLayout = getAdLayout(linearLayout);
            if (iAdLayout != null) {
                iAdLayout.reportAdShow();
            }
        }
    }


    /**
     * 广告是否为空
     */
    public boolean isAdEmpty(long adPosition) {
        // True when there is no cache entry, when the queue is empty, or when there is no current
        // ad; a cache with a current ad but an empty queue still returns true. The null check
        // short-circuits before getCurrentAd is reached.
        AdPositionCache adPositionCache = cachedAdPositions.get(adPosition);
        //缓存map中没有这个位置，或者缓存队列中没有数据，或者当前广告为空时，才是为空
        return !(adPositionCache != null && AdPositionCache.getAdQueue(adPositionCache).size() != 0) || AdPositionCache.getCurrentAd(adPositionCache) == null;

    }

    /**
     * Positions whose ads are throttled by adRefreshInterval in getAdvContainer.
     */
    public final boolean isRefreshPosition(long adPosition) {
        return adPosition == 17L || adPosition == 13L || adPosition == 20L || adPosition == 21L || adPosition == 18L
                || adPosition == 14L || adPosition == 27L || adPosition == 15L || adPosition == 16L || adPosition == 21L
                || adPosition == 22L || adPosition == 25L || adPosition == 24L || adPosition == 26L || adPosition == 27L;
    }

    /**
     * Picks a placeholder: positions 26 and 27 get an image placeholder, 19 and 20 get
     * topAdLayout, and all others get the text placeholder; font mode selects the second variant
     * of each.
     */
    public LinearLayout getDefaultAdvLayout(long adPosition) {
        Log.d(TAG, "getDefaultAdvLayout:当前广告位正在展示默认图 positionId = " + adPosition);
        if (adPosition != 26L && adPosition != 27L) {
            if (adPosition == 19L || adPosition == 20L) {
                return topAdLayout;
            }

            if (ReaderUtility.isFontModeOn()) {
                if (defaultNightAdLayout == null) {

                    defaultNightAdLayout = createAdContainer();


                    IAdLayout iAdLayout = getAdLayout(defaultNightAdLayout);

                    // The placeholder height comes from ReaderUtility.computeLayoutWidth with 20
                    // dp on each side, pinned to the top.
                    int layoutWidth = ReaderUtility.computeLayoutWidth(BaseApplication.Companion.getINSTANCE(), CommonUtility.dip2px(20), CommonUtility.dip2px(20));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutWidth);

                    layoutParams.gravity = Gravity.TOP;
                    iAdLayout.ofView().addView(createPageErrorView(), layoutParams);
                    setContainerLayoutParams(defaultNightAdLayout);

                }

                return defaultNightAdLayout;

            } else {

                if (defaultAdLayout == null) {
                    defaultAdLayout = createAdContainer();
                    IAdLayout iAdLayout = getAdLayout(defaultAdLayout);
                    // Outside font mode the text placeholder has a fixed pixel size from
                    // ReaderConstants and is centered.
                    int height = ReaderConstants.POPUP_HEIGHT_PX;
                    int width = ReaderConstants.DIALOG_WIDTH_PX;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    layoutParams.gravity = Gravity.CENTER;
                    iAdLayout.ofView().addView(createPageErrorView(), layoutParams);
                    setContainerLayoutParams(defaultAdLayout);
                }
                return defaultAdLayout;
            }

        } else {
            //26/27 图片广告展示默认广告
            if (ReaderUtility.isFontModeOn()) {
                if (defaultImageNightLayout == null) {
                    defaultImageNightLayout = createAdContainer();
                    IAdLayout iAdLayout = getAdLayout(defaultImageNightLayout);
                    // No image is set on this ImageView here; FIT_XY stretches whatever is set
                    // later to fill the bounds.
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    int layoutWidth = ReaderUtility.computeLayoutWidth(BaseApplication.Companion.getINSTANCE(), CommonUtility.dip2px(20), CommonUtility.dip2px(20));
                    // Subtracts the 20 dp top and bottom margins so image plus margins fit the
                    // computed height; for example 600 px at density 3 leaves 600 - 120 = 480 px
                    // for the image.
                    layoutWidth -= CommonUtility.dip2px(40);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutWidth);

                    params.gravity = Gravity.TOP;
                    params.topMargin = CommonUtility.dip2px(20);
                    params.bottomMargin = CommonUtility.dip2px(20);
                    params.leftMargin = CommonUtility.dip2px(20);
                    params.rightMargin = CommonUtility.dip2px(20);
                    iAdLayout.ofView().addView(imageView, params);
                }

                return defaultImageNightLayout;

            } else {
                if (defaultImageLayout == null) {
                    defaultImageLayout = createAdContainer();

                    IAdLayout iAdLayout = getAdLayout(defaultImageLayout);


                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    int height = ReaderConstants.POPUP_HEIGHT_PX;
                    int width = ReaderConstants.DIALOG_WIDTH_PX;
                    // The image placeholder uses the same fixed ReaderConstants size as the text
                    // one, with 20 dp margins on each side.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

                    params.gravity = Gravity.CENTER;
                    params.topMargin = CommonUtility.dip2px(20);
                    params.bottomMargin = CommonUtility.dip2px(20);
                    params.leftMargin = CommonUtility.dip2px(20);
                    params.rightMargin = CommonUtility.dip2px(20);
                    iAdLayout.ofView().addView(imageView, params);

                    setContainerLayoutParams(defaultImageLayout);
                }

                return defaultImageLayout;

            }
        }
    }




    /*
     * 异步获取，回调形式
     * @param adPosition 广告位
     * @param callback 回调
     */
    public void requestAd(long adPosition, AdReadyCallback callback) {
        // 检查是否已经在请求中
        Integer requestState = requestStates.get(adPosition);
        // Only state 1 blocks here; a pending preload (state 2) does not stop this request, and
        // the state is overwritten to 1 below.
        if (requestState != null && requestState == 1) {
            return; // 正在请求中，避免重复请求
        }

        // 标记为首次请求中
        requestStates.put(adPosition, 1);
        // 检查缓存
        AdPositionCache positionCache = cachedAdPositions.get(adPosition);
        // Creates the cache entry so finalAdPositionCache is never null inside the callbacks.
        if (positionCache == null) {
            positionCache = new AdPositionCache();
            cachedAdPositions.put(adPosition, positionCache);
        }
        final AdPositionCache finalAdPositionCache = positionCache;


        // 构建请求参数
        AdRequestParam param = new AdRequestParam();
        param.setAdPosition(adPosition);
        // Uses the same mold value and book id as fetchAdData, so both paths build identical
        // request parameters.
        param.setAdMold(2);
        param.setBookId(bookId);

        // Takes a cleared container from the pool; its position field is an int, so the long id is
        // narrowed.
        final AdLayoutInfo layoutInfo = obtainLayoutInfo();
        layoutInfo.adPosition = (int) adPosition;


        IAdLayout adLayout = getAdLayout(layoutInfo.layout);

        Log.i("ReadExternalAdManager", "syncGetAdvContainer requestAdShowData: positionId = " + adPosition);
        // 请求广告
        AdApi.withClient().getAdManager().requestAdShowData(context, param, null, new IAdDataLoadListener() {
            @Override
            public void onLoadSuccess(IAdParamWrapper iAdParamWrapper) {
                // 广告加载成功，添加到容器
                AdApi.withClient().getAdManager().addAdViewToContainer(adLayout, iAdParamWrapper, new IAdShowListenter() {
                    @Override
                    public void onShow() {
                        // The state returns to idle before the released check, so the position
                        // does not stay marked as in flight after release.
                        requestStates.put(adPosition, 0);
                        if (released) return;
                        // Assumes the SDK has already added a child to the AdLayout before onShow.
                        Log.i(TAG, "syncGetAdvContainer addAdViewToContainer onShow: " + (adLayout.ofView().getChildAt(0).getVisibility() == View.VISIBLE));
                        layoutInfo.logId = ++requestCounter;
                        // The new ad is appended to the queue, not made current or next, and is
                        // also handed to the caller, so getAdvContainer's rotation can later serve
                        // the same view again.
                        cacheView(adPosition, finalAdPositionCache, layoutInfo);
                        callback.onAdLayoutReady(adPosition, layoutInfo.layout);

                    }

                    @Override
                    public void onClick(int type) {
                        // A clicked ad is not put back into the queue when getAdvContainer rotates
                        // it out.
                        layoutInfo.hasClick = true;
                        Log.d(TAG, "onClick: 当前素材被点击");
                        // Click type 4 opens AdCloseDialog when the context is an Activity; type 1
                        // resumes the reader except for positions 19 and 20.
                        if (type == 4) {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                new AdCloseDialog(activity, ReadExternalAdManager.this, (AdLayout) adLayout, param).show();
                            }
                        } else if (type == 1) {
                            if (adPosition != 19L && adPosition != 20L && context != null && context instanceof ReaderPageActivity) {
                                ((ReaderPageActivity) context).resumeReader();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFail(String errorInfo) {
                        Log.i(TAG, "syncGetAdvContainer onfail: 外部广告加载失败" + errorInfo);
                        // 填充失败，从缓存中获取
                        dispatchCachedAd(finalAdPositionCache, adPosition, callback);
                    }
                }, true);
            }

            @Override
            public void onFail(String errorInfo) {
                Log.i(TAG, "syncGetAdvContainer onfail: 外部广告加载失败" + errorInfo);
                // 加载失败，从缓存中获取
                dispatchCachedAd(finalAdPositionCache, adPosition, callback);

            }
        });

    }

    /**
     * Pooled entries are reset (which keeps their layout), a container is created only when
     * missing, and every container is emptied and given fresh container params before use.
     */
    public final AdLayoutInfo obtainLayoutInfo() {
        Log.d(TAG, "getCacheAdvLayoutInfo: 从回收池获取空白的素材 sAdLayoutInfoPool.size() = " + layoutPool.size());
        AdLayoutInfo layoutInfo = layoutPool.poll();
        if (layoutInfo == null) {
            //创建一个新的 adLayout
            layoutInfo = new AdLayoutInfo();
        } else {
            layoutInfo.reset();
        }
        if (layoutInfo.layout == null) {
            layoutInfo.layout = createAdContainer();
        }
        LinearLayout linearLayout = layoutInfo.layout;
        recycleLayout(linearLayout);
        setContainerLayoutParams(linearLayout);
        return layoutInfo;
    }

    /**
     * Empties the AdLayout, hides the tip view at index 1 and detaches the container so it can be
     * added to a new parent.
     */
    public final void recycleLayout(LinearLayout layout) {
        if (layout == null) {
            return;
        }
        if (getAdLayout(layout) != null) {
            getAdLayout(layout).ofView().removeAllViews();
        }
        if (layout.getChildCount() > 1 && layout.getChildAt(1) instanceof ReaderPageAdv4VideoTipView) {
            layout.getChildAt(1).setVisibility(View.INVISIBLE);
        }

        // removeAllViews on the parent also removes any siblings of this container; the AdLayout
        // then gets MATCH_PARENT width and WRAP_CONTENT height again.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeAllViews();
            IAdLayout iAdLayout = getAdLayout(layout);
            iAdLayout.ofView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Child order is a fixed contract: index 0 is the AdLayout with id reader_page_adv, index 1
     * the tip view. getAdLayout, getVideoTipView, recycleLayout and bindVideoTipAd all look
     * children up by these indices.
     */
    public final LinearLayout createAdContainer() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(linearLayoutParams);
        // Clipping is turned off so ad content may draw outside the container bounds.
        parentLayout.setClipChildren(false);
        parentLayout.setClipToPadding(false);
        IAdLayout adLayout = new AdLayout(context);
        adLayout.ofView().setId(R.id.reader_page_adv);
        adLayout.ofView().setLayoutParams(linearLayoutParams);
        parentLayout.addView(adLayout.ofView());
        ReaderPageAdv4VideoTipView tipView = new ReaderPageAdv4VideoTipView(context);
        tipView.setVisibility(View.INVISIBLE);
        parentLayout.addView(tipView);
        tipView.setLayoutParams(params);
        //默认方式
        setContainerLayoutParams(parentLayout);
        return parentLayout;

    }

    /**
     * Serves the oldest queued ad and, through cacheView, appends it again at the tail; for
     * example queue [A, B] hands out A and becomes [B, A]. An empty queue yields a null callback.
     */
    public final void dispatchCachedAd(final AdPositionCache positionCache, final long adPosition, AdReadyCallback callback) {
        requestStates.put(adPosition, 0);
        if (released) return;
        AdLayoutInfo layoutInfo = AdPositionCache.getAdQueue(positionCache).poll();
        if (layoutInfo != null && layoutInfo.layout != null) {
            cacheView(adPosition, positionCache, layoutInfo);
            callback.onAdLayoutReady(adPosition, layoutInfo.layout);
        } else {
            callback.onAdLayoutReady(adPosition, null);
        }
    }


    /**
     * Shorthand for the two-argument overload with forceRequest set to true.
     */
    public LinearLayout getAdvContainer(long adPosition) {
        return getAdvContainer(adPosition, true);
    }

    /*
     * 获取广告逻辑， 如果获取到了当前缓存的广告，返回给客户去刷新，
     * 如果没有获取到缓存的广告则，去拉新的广告，
     * @param adPosition
     */

    public LinearLayout getAdvContainer(long adPosition, boolean forceRequest) {
        // Rotation order: an ad that is still fresh on a refresh position is kept, otherwise the
        // preloaded next ad wins, then the oldest queued ad, then a placeholder.
        AdPositionCache adPositionCache = cachedAdPositions.get(adPosition);
        AdLayoutInfo adLayoutInfo;
        if (adPositionCache != null) {
            int size = AdPositionCache.getAdQueue(adPositionCache).size();
            Log.i(TAG, "getAdvContainer---->当前展示广告位 positionId = " + adPosition + "，size = "
                    + size + " maxSize = " + adPositionCache.cacheLimit);

            // Nothing to show at all: a non-preload fetch starts (state 1), so the placeholder is
            // refreshed through the handler once the ad shows.
            if (AdPositionCache.getCurrentAd(adPositionCache) == null && AdPositionCache.getNextAd(adPositionCache) == null && size == 0) {
                //当前没有广告可以显示，返回默认广告，发起新的广告请求
                fetchAdData(adPosition, false);
                Log.i(TAG, "<--end----- getAdvContainer return adLayoutInfo = getDefaultAdvLayout positionId = " + adPosition);
                return getDefaultAdvLayout(adPosition);
            }


            //这个地方如果当前是需要定时广告刷新的广告位，可以根据广告刷新时间判断一下当前需不需要返回新的广告
            if (isRefreshPosition(adPosition)) {
                if (adPositionCache.currentAd != null) {
                    // Example: lastShowTime 10000, now 13000, interval 5000; 3000 < 5000, so the
                    // current ad is returned unchanged and lastShowTime is not updated.
                    if (System.currentTimeMillis() - adPositionCache.lastShowTime < adRefreshInterval) {
                        //如果当前需要刷新广告，在刷新间隔期间以内，直接返回上次展示的广告
                        Log.i(TAG, "<--end----- getAdvContainer return 上次展示的广告 adLayoutInfo  = " + adPositionCache.currentAd);
                        return adPositionCache.currentAd.layout;
                    }
                }

                // Updated even when there is no current ad, which starts the next throttle window.
                adPositionCache.lastShowTime = System.currentTimeMillis();
            }

            // An unclicked current ad goes back to the queue tail, so ads cycle; a clicked one
            // drops out of the cache.
            if (AdPositionCache.getCurrentAd(adPositionCache) != null && !AdPositionCache.getCurrentAd(adPositionCache).hasClick) {
                cacheView(adPosition, adPositionCache, AdPositionCache.getCurrentAd(adPositionCache));
            }

            // The current ad is cleared before picking a replacement, and the next ad is consumed
            // so it is served only once.
            AdPositionCache.setCurrentAd(adPositionCache, null);
            if (AdPositionCache.getNextAd(adPositionCache) != null) {
                AdPositionCache.setCurrentAd(adPositionCache, AdPositionCache.getNextAd(adPositionCache));
                AdPositionCache.setNextAd(adPositionCache, null);

                LinearLayout linearLayout = AdPositionCache.getCurrentAd(adPositionCache).layout;
                Log.i(TAG, "<--end----- getAdvContainer 新广告 adLayoutInfo  = " + AdPositionCache.getCurrentAd(adPositionCache));
                return linearLayout;
            }
            // With a single ad cycling, the current ad A is re-queued as [A] and then polled here,
            // so the same layout comes back.
            adLayoutInfo = AdPositionCache.getAdQueue(adPositionCache).poll();

            // Reached only when the queue is empty, for example when a clicked current ad was
            // dropped and no next ad was waiting.
            if (adLayoutInfo == null) {
                Log.i(TAG, "<--end----- getAdvContainer return adLayoutInfo = getDefaultAdvLayout（case不会出现）positionId = " + adPosition);
                //返回默认使用
                return getDefaultAdvLayout(adPosition);
            }
            Log.i(TAG, "getAdvContainer---->positionId = " + adPosition + "， adInfo.cacheAdvs size = " + AdPositionCache.getAdQueue(adPositionCache).size());
            AdPositionCache.setCurrentAd(adPositionCache, adLayoutInfo);
            LinearLayout linearLayout = AdPositionCache.getCurrentAd(adPositionCache).layout;
            Log.i(TAG, "<--end----- getAdvContainer 循环广告 return adLayoutInfo  = " + AdPositionCache.getCurrentAd(adPositionCache));
            return linearLayout;
        } else {
            Log.i(TAG, "getAdvContainer---->posirionId = " + adPosition + "  adInfo is null");
            // First call for a position: creates the cache, starts a fetch and shows a placeholder
            // until the ad arrives.
            cachedAdPositions.put(adPosition, new AdPositionCache());
            fetchAdData(adPosition, false);
            Log.i(TAG, "<--end----- getAdvContainer return adLayoutInfo = getDefaultAdvLayout positionId = " + adPosition);
            // 默认的
            return getDefaultAdvLayout(adPosition);
        }
    }

    public final void refreshDefaultAd(long adPosition) {
        // Sends message 202 carrying the position, but only when a handler is set and isAdEmpty
        // reports the position as empty.
        if (handler != null && isAdEmpty(adPosition)) {
            Log.i("ReaderPageLayerAdv", "刷新默认图广告 ---->positionId = " + adPosition);
            Message message = handler.obtainMessage();
            message.what = 202;
            message.obj = adPosition;
            handler.sendMessage(message);
            Log.i("ReaderPageLayerAdv", "notifyAdComplete: send handler");
        } else {
            Log.i("ReaderPageLayerAdv", "notifyAdComplete failed");

        }

    }

    public void setHandler(WeakReferenceHandler handler) {
        this.handler = handler;
    }

    /**
     * Returns the tip view at child index 1, or null when the layout lacks it.
     */
    public FrameLayout getVideoTipView(LinearLayout linearLayout) {
        if (linearLayout.getChildCount() > 1 && linearLayout.getChildAt(1) instanceof ReaderPageAdv4VideoTipView) {
            return (FrameLayout) linearLayout.getChildAt(1);
        }
        return null;
    }


    /**
     * 设置容器的布局参数
     *
     * @param containerLayout
     */
    public final void setContainerLayoutParams(LinearLayout containerLayout) {
        // The container is meant for a RelativeLayout parent; in font mode it spans the full
        // width, otherwise it wraps its content and is centered horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (!ReaderUtility.isFontModeOn()) {
            // 宽度自适应并水平居中
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        containerLayout.setLayoutParams(params);
    }

    /**
     * Maps a few positions to the rule id used for their video tip: 15 to 24, 21 to 25, 26 to 28;
     * -1 means no rule id.
     */
    public long mapPositionToAdId(long position) {
        switch ((int) position) {
            case 15:
                return 24L;
            case 21:
                return 25L;
            case 26:
                return 28L;
            default:
                return -1;
        }

    }


    /**
     * One ad container with its metadata; reset keeps the layout so pooled entries reuse their
     * views.
     */
    public static class AdLayoutInfo {
        public LinearLayout layout; //填充广告的容器
        public int adPosition = 0; //广告位
        public boolean hasClick = false; //广告是否被点击
        /**
         * 0 until the ad shows, then the value of requestCounter at that show.
         */
        public long logId = 0;

        public void reset() {
            this.adPosition = 0;
            this.hasClick = false;
            this.logId = 0;
        }

        @Override
        public String toString() {
            return "AdLayoutInfo{" +
                    "linearLayout=" + layout +
                    ", adPositon=" + adPosition +
                    ", hasClick=" + hasClick +
                    ", logId=" + logId +
                    '}';
        }
    }

    /**
     * 每个阅读器页面维护
     * 一个广告位一个缓存池
     */
    public static class AdPositionCache {
        /**
         * Shown ads kept for reuse; cacheView evicts the oldest once cacheLimit is reached.
         */
        public ConcurrentLinkedQueue<AdLayoutInfo> adLayoutQueue = new ConcurrentLinkedQueue<>();
        public AdLayoutInfo currentAd; //记录当前展示的广告（和当前从缓存池扔出去的广告一样）
        public AdLayoutInfo nextAd; //记录下一个预加载广告

        /**
         * Set by bindLayout; stays 0 for caches that never received a preloaded ad.
         */
        public int positionId;
        /**
         * Default of 5, replaced by the positive cacheAdCount of the position's rule once it
         * loads.
         */
        public int cacheLimit = 5;
        /**
         * While false, every cacheView call fetches the rule again; it becomes true only after a
         * positive limit arrives.
         */
        public boolean cacheLimitLoaded = false;
        public long lastShowTime = 0; //广告最近一次展示的时间

        /**
         * Static accessors used throughout the manager instead of touching the fields directly.
         */
        public static ConcurrentLinkedQueue<AdLayoutInfo> getAdQueue(AdPositionCache cache) {
            return cache.adLayoutQueue;
        }

        public static AdLayoutInfo getCurrentAd(AdPositionCache cache) {
            return cache.currentAd;
        }

        public static AdLayoutInfo getNextAd(AdPositionCache cache) {
            return cache.nextAd;
        }

        public static AdLayoutInfo setCurrentAd(AdPositionCache cache, AdLayoutInfo currentAd) {
            cache.currentAd = currentAd;
            return currentAd;
        }

        public static AdLayoutInfo setNextAd(AdPositionCache cache, AdLayoutInfo nextAd) {
            cache.nextAd = nextAd;
            return nextAd;
        }
    }


    /**
     * Returns null when the layout is null, empty, or its first child is not an IAdLayout;
     * fetchAdData, requestAd and the placeholder builders use the result without a null check,
     * relying on containers from createAdContainer.
     */
    public IAdLayout getAdLayout(LinearLayout layout) {
        if (layout != null && layout.getChildCount() > 0 && layout.getChildAt(0) instanceof IAdLayout) {
            return (IAdLayout) layout.getChildAt(0);
        }
        return null;
    }

    /**
     * Text placeholder: 28 dip, centered, 1.5x line spacing, color from a resource.
     */
    public TextView createPageErrorView() {
        TextView errorView = new ReaderTextView(context);
        errorView.setId(R.id.read_external_read_page_error);
        errorView.setText("精品免费好书\n尽享品质阅读");
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        int textColor = context.getResources().getColor(R.color.oppo_color_c201);

        errorView.setTextColor(textColor);
        errorView.setLineSpacing(0, 1.5f);
        errorView.setGravity(Gravity.CENTER);

        return errorView;
    }


    /**
     * 底部广告默认提示文字，传入的视图不使用，总是新建
     *
     * @param errorView
     * @return
     */
    public TextView createBottomTipView(TextView errorView) {
        // The parameter is reassigned at once, so the caller's view is never used.
        errorView = new ReaderTextView(context);
        errorView.setId(R.id.read_external_bottom_error);
        errorView.setText("精品免费好书，尽享免费阅读");
        // Text size depends on the build flavor; half alpha softens the tip against the page.
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FlavorUtils.isOPPO() ? 18 : 15);
        errorView.setAlpha(0.5f);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(getTextColor());
        return errorView;
    }


    /**
     * In night mode, one channel id takes AdSwitches.nightTextColor and all others take the night
     * skin color. By day, style indexes below 8 read textStyles (style 3 gives entry 3, or 0 if
     * the entry is missing), and higher indexes take the first custom color; 0 when none exists.
     */
    public final int getTextColor() {
        int styleIndex = CommonConfig.getStyle();
        int textColor = 0;
        if (CommonConfig.isNightMode) {
            if ("2017".equals(ChannelIdUtils.getChannelId(context))) {
                textColor = AdSwitches.nightTextColor;
            } else {
                textColor = BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.skin_set_reading_textcolor_night);
            }
            return textColor;
        }
        if (styleIndex < 8) {
            TypedArray typedArray = BaseApplication.Companion.getINSTANCE().getResources().obtainTypedArray(R.array.textStyles);
            textColor = typedArray.getColor(styleIndex, 0);
            typedArray.recycle();
        } else {
            int[] textColors = AdSwitches.getCustomTextColors(context);
            if (textColors != null && textColors.length > 0)
                textColor = textColors[0];
        }
        return textColor;
    }

    /**
     * Synchronized so that state checks and updates for a position do not interleave between
     * callers; position 0 is ignored.
     */
    public final synchronized void fetchAdData(final long adPosition, final boolean preload) {
        if (adPosition == 0) {
            return;
        }

        /**
         * 当前的请求状态
            0 空闲
            1 首次请求中
            2 预请求中
         */
        Integer state = requestStates.get(adPosition);
        int requestState = state == null ? 0 : state;
        // A first request is already running, so any new call is dropped.
        if (requestState == 1) {
            return;
        }
        // A preload is running: another preload is dropped, but a real request upgrades the state
        // to 1 without a new request, so the placeholder refresh still fires when the preload
        // shows.
        if (requestState == 2) {
            if (preload) {
                return;
            } else {
                //已有预加载请求，改记为首次请求中
                requestStates.put(adPosition, 1);
                return;
            }

        }


        final AdRequestParam param = new AdRequestParam();
        param.setAdPosition(adPosition);
        param.setAdMold(2);
        param.setBookId(bookId);


        // The pooled container is prepared before the state is set, so the state below is written
        // only for requests that are actually sent.
        final AdLayoutInfo layoutInfo = obtainLayoutInfo();

        layoutInfo.adPosition = (int) adPosition;


        final IAdLayout layout = getAdLayout(layoutInfo.layout);


        layout.ofView().setClipChildren(false);
        layout.ofView().setClipChildren(false);

      // 2 marks a preload, 1 a request a placeholder is waiting on.
      requestStates.put(adPosition,preload?2:1);

        Log.i(TAG, "getAdData---->posirionId = " + adPosition + "  preload =" + preload);

        AdApi.withClient().getAdManager().requestAdShowData(context, param, null, new IAdDataLoadListener() {
            @Override
            public void onLoadSuccess(IAdParamWrapper iAdParamWrapper) {
                Log.i(TAG, "onLoadSuccess----> positionId = " + adPosition);
                // On show the ad becomes the next ad and the placeholder is refreshed only if the
                // state is not 2. Example: a preload starts (2), getAdvContainer upgrades it to 1,
                // so onShow calls refreshDefaultAd. The state then returns to idle.
                AdApi.withClient().getAdManager().addAdViewToContainer(layout, iAdParamWrapper, new IAdShowListenter() {
                    @Override
                    public void onShow() {
                        Log.i(TAG, "addAdViewToContainer onShow: " + (layout.ofView().getChildAt(0).getVisibility() == View.VISIBLE));

                        layoutInfo.logId = ++requestCounter;
                        //广告展示成功，绑定到相应的广告缓存中
                        bindLayout(layoutInfo, adPosition);
                        Integer currentState = requestStates.get(adPosition);
                        if (currentState == null || currentState == 0 || currentState == 1) {
                            refreshDefaultAd(adPosition);
                        }
                        requestStates.put(adPosition, 0);

                    }

                    @Override
                    public void onClick(int type) {
                        layoutInfo.hasClick = true;
                        Log.d(TAG, "onClick: 当前素材被点击");

                        if (type == 4) {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                new AdCloseDialog(activity, ReadExternalAdManager.this, (AdLayout) layout, param).show();
                            }
                        } else if (type == 1) {
                            // Unlike requestAd, click type 1 resumes the reader for every position
                            // here.
                            if (context != null && context instanceof ReaderPageActivity) {
                                ((ReaderPageActivity) context).resumeReader();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFail(String errorInfo) {
                        Log.i(TAG, "<--end----- positionId = " + adPosition + " 的广告填充失败 onFail = " + errorInfo);
                        // Makes the AdLayout visible again and frees the position for the next
                        // request.
                        layout.ofView().setVisibility(View.VISIBLE);
                        requestStates.put(adPosition, 0);
                    }
                }, true);
            }

            @Override
            public void onFail(String errorInfo) {
                // A load failure only resets the state; the placeholder stays until a later fetch
                // succeeds.
                requestStates.put(adPosition, 0);
                Log.i(TAG, "onLoadError: 外部广告加载失败" + errorInfo);
                Log.i(TAG, "<--end----- : onLoadError positionId = " + adPosition + " 的外部广告加载失败" + errorInfo);
            }
        });
    }

    /**
     * Works only for containers with a tip view at index 1. Positions 21 and 26 first check rule
     * 28 and show the privilege area if it has a positive disable time; otherwise, and for all
     * other positions, loadVideoTipAd decides.
     */
    public final void bindVideoTipAd(final LinearLayout parent, final long adPosition) {
        if (parent.getChildCount() > 1 && parent.getChildAt(1) instanceof ReaderPageAdv4VideoTipView) {
            final ReaderPageAdv4VideoTipView tipView = (ReaderPageAdv4VideoTipView) parent.getChildAt(1);
            final long advId = mapPositionToAdId(adPosition);

            if (adPosition != 21L && adPosition != 26L) {
                loadVideoTipAd(adPosition, tipView, advId);
            } else {

                //先请求28的规则配置
                AdRuleLogic.fetchAdRule(28L, new AdRuleCallback() {
                    @Override
                    public void onSuccess(AdBusinessRule rule) {
                        if (rule != null && rule.getDisableAdTime() > 0) {

                            //显示权益区域
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setDisableAdTime(rule.getDisableAdTime());
                            tipView.setBookId(bookId);
                            tipView.setAdvId(mapPositionToAdId(adPosition));
                            tipView.setPrivilegeTitle(rule.getText());
                            tipView.showPrivilegeView();
                        } else {
                            loadVideoTipAd(adPosition, tipView, advId);
                        }
                    }
                });
            }
        }

    }

    /**
     * With a mapped rule id the tip is always made visible and shows the privilege view only for a
     * positive disable time; for example position 15 fetches rule 24. Without one, only position
     * 26 shows the tip, with the privilege view hidden.
     */
    public final void loadVideoTipAd(long adPosition, final ReaderPageAdv4VideoTipView tipView, long advId) {

        if (advId != -1) {
            AdRuleLogic.fetchAdRule(advId, new AdRuleCallback() {
                @Override
                public void onSuccess(AdBusinessRule rule) {
                    //正常显示
                    tipView.setVisibility(View.VISIBLE);
                    if (rule != null && rule.getDisableAdTime() > 0) {
                        tipView.setAdvId(advId);
                        tipView.setDisableAdTime(rule.getDisableAdTime());
                        tipView.setBookId(bookId);
                        tipView.setPrivilegeTitle(rule.getText());
                        tipView.showPrivilegeView();
                    } else {
                        tipView.hidePrivilegeView();
                    }
                }
            });
        } else {
            if (adPosition == 26L) {
                tipView.setVisibility(View.VISIBLE);//show
                tipView.hidePrivilegeView();
            }
        }
    }

    /**
     * 绑定到对应广告缓存池中
     */
    public final void bindLayout(AdLayoutInfo layoutInfo, final long adPosition) {

        // Creates the cache if missing, because a fetch may finish for a position that
        // getAdvContainer has not seen yet.
        AdPositionCache adPositionCache = cachedAdPositions.get(adPosition);
        if (adPositionCache == null) {
            adPositionCache = new AdPositionCache();
            cachedAdPositions.put(adPosition, adPositionCache);
        }
        adPositionCache.positionId = (int) adPosition;
        LinearLayout linearLayout = layoutInfo.layout;
        // Overwrites any unconsumed next ad; the replaced one is not queued and drops out of the
        // cache.
        AdPositionCache.setNextAd(adPositionCache, layoutInfo);


        //加载视频贴片广告规则
        bindVideoTipAd(linearLayout, adPosition);
        // Tells the page layer that a new ad layout is cached, carrying the container as the
        // message object.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = ReadMsgType.MESSAGE_READ_LAYER_ON_ADVCACHE;
            message.obj = linearLayout;
            handler.sendMessage(message);
        }

    }


    /**
     * Appends with oldest-first eviction: with limit 5 and 5 queued, the head is polled and the
     * new ad added, leaving 5. A smaller limit loaded later evicts only one ad per call, so the
     * queue shrinks gradually.
     */
    public final void cacheView(long adPosition, AdPositionCache positionCache, AdLayoutInfo layoutInfo) {

        LinearLayout linearLayout = layoutInfo.layout;

        if (AdPositionCache.getAdQueue(positionCache).size() >= positionCache.cacheLimit) {
            AdLayoutInfo removedLayout = AdPositionCache.getAdQueue(positionCache).poll(); //如果已经达到最大缓存数量，则移除最早的一个
            Log.d(TAG, "cacheView: 广告位" + adPosition + "缓存达到上限  删除最后一个 " + (removedLayout != null));
        }
        AdPositionCache.getAdQueue(positionCache).offer(layoutInfo);
        if (!positionCache.cacheLimitLoaded) {
            // Loads the position's cache limit lazily; the new limit applies from the next
            // cacheView call.
            AdRuleLogic.fetchAdRule(adPosition, new AdRuleCallback() {
                @Override
                public void onSuccess(AdBusinessRule rule) {
                    if (rule != null) {
                        int limit = rule.getCacheAdCount();
                        if (limit > 0) {
                            positionCache.cacheLimit = limit; //以这个为准，默认是5个
                            positionCache.cacheLimitLoaded = true;
                            Log.d(TAG, "onSuccess: 广告位 positionId = " + adPosition + "，获取到的缓存上限为  " + limit + "，默认值为 5");
                        }
                    }
                }
            });

        }

        Log.i(TAG, "cacheView: positionId = " + adPosition + ", 当前广告位缓存素材 = " + AdPositionCache.getAdQueue(positionCache));
        Log.d(TAG, "cacheView: positionId = " + adPosition + ", 当前广告位缓存素材数 size = " + AdPositionCache.getAdQueue(positionCache).size());
    }

}
