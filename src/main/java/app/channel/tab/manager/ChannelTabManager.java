/*
 * Loads channel tab configuration JSON from the server into AppStateManager, falls back to bundled
 * asset files when the stored copy is empty, and reports the outcome to a ChannelTabLoadListener
 * on the main thread. After each successful load it decides whether a tab needs forced exposure.
 * The other static helpers serve list scroll and refresh callbacks of the tab fragments, setting
 * list padding, header alpha, header show or hide, and search bar style. They share mutable static
 * state: handleTopViewCeiling recomputes the scroll thresholds and alphaRange, which the alpha
 * helpers read, so call order changes the alpha result.
 */
package app.channel.tab.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.tab.state.TabScrollState;
import app.net.http.AppStateManager;
import app.bookstore.listing.UrlConstants;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderDynamicTabFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderVIPTabFragment;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 频道Tab信息管理类
 * 主要职责：
 * 1. 负责从服务器或本地加载Tab配置信息
 * 2. 处理Tab的强曝光
 * 3. 根据滚动状态调整顶部视图的显示和透明度
 */
public class ChannelTabManager {

    /**
     * Log tag; several methods below log under the same string written inline instead of through
     * this constant.
     */
    private static final String TAG = "ChannelTabInfoManager";

    /**
     * 向上滚动阈值，用于控制UI显示/隐藏效果
     * 默认150
     */
    public static int upScrollThreshold = 150;

    /**
     * 向下滚动阈值，用于控制UI显示/隐藏效果
     * 默认150
     */
    public static int downScrollThreshold = 150;

    /**
     * Pixel span over which header alpha goes from 0 to 1 in both alpha helpers;
     * updateScrollThresholds resets it to header height plus 20 raw pixels, not dp.
     */
    public static int alphaRange = 120;

    /**
     * Starts true and is set false once obtainChannelTabInfo receives a non-empty response;
     * nothing in this class sets it back to true.
     */
    public static boolean firstLoad = true;


    /**
     * 处理强曝光逻辑，根据服务器返回的Tab配置决定是否强制显示
     *
     * @param channelTabData Tab配置的JSON字符串
     */
    public static void handleForceExposure(String channelTabData) {
        // Only delegates, so both method names reach the same forced-exposure check on the parsed
        // tab array.
        handleRecommendForceExposure(channelTabData);
    }

    /**
     * 获取Tab配置信息，不使用回调
     */
    public static void obtainChannelTabInfo() {
        // Equivalent to a non-VIP load whose result is only stored, since a null listener skips
        // both callbacks.
        obtainChannelTabInfo((ChannelTabManager.ChannelTabLoadListener) null);
    }


    /**
     * 绑定Tab加载监听器，目前适用于ReaderDynamicTabFragment
     *
     * @param fragment Fragment实例
     * @param listener Tab加载结果回调
     */
    public static void bindLoadListener(Fragment fragment, ChannelTabLoadListener listener) {
        // A null fragment or any type other than ReaderDynamicTabFragment is ignored silently, so
        // the listener never fires in those cases.
        if (null == fragment) {
            return;
        }
        if (fragment instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment readerDynamicTabFragment = (ReaderDynamicTabFragment) fragment;
            readerDynamicTabFragment.loadTabs(listener);
        }
    }




    /**
     * 处理强曝光逻辑
     *
     * @param channelTabData Tab配置的JSON字符串
     */
    public static void handleRecommendForceExposure(String channelTabData) {
        Log.i("ChannelTabInfoManager", "handleRecommendForceExposure");
        ChannelTabInfo[] channelTabInfoArray = GsonUtil.parseJsonWithGson(channelTabData, ChannelTabInfo[].class);
        // If parsing yields null, no flag is touched and the previous exposure decision stays in
        // AppStateManager.
        if (null == channelTabInfoArray) {
            return;
        }
        // Tabs are scanned in order and the loop stops at the first one with a valid show window,
        // so only that tab can drive the decision; each tab before it without a window sets the
        // flag false, and an empty array sets nothing.
        for (int i = 0; i < channelTabInfoArray.length; i++) {
            ChannelTabInfo tabInfo = channelTabInfoArray[i];
            long beginTime = tabInfo.getForceShowBeginTime();
            long endTime = tabInfo.getForceShowEndTime();
            // The key joins the window bounds, e.g. begin 1000 and end 2000 give "1000_2000";
            // together with the tab id it identifies one window for one tab.
            String key = beginTime + "_" + endTime;

            // 强曝光条件：起止时间都已设置且开始时间早于结束时间
            boolean needExposure = beginTime != 0 && endTime != 0 && beginTime < endTime;
            Log.i("ChannelTabInfoManager", "handleRecommendForceExposure needExposure = " + needExposure);
            if (needExposure) {
                // Both the stored key and the stored tab id must match for the window to count as
                // already shown; a new window on the same tab, or the same window on another tab,
                // triggers exposure again.
                if (AppStateManager.getForceExposureKey().equals(key) && tabInfo.getId() == AppStateManager.getForceExposureTabId()) {
                    // 已曝光过，不再曝光
                    AppStateManager.setNeedForceExposure(false);
                    break;
                } else {
                    // 需要强制曝光
                    AppStateManager.setNeedForceExposure(true);
                    AppStateManager.setForceExposureTabId(tabInfo.getId());
                    break;
                }
            } else {
                // Tabs without a window reset the flag, so if no tab has one the last tab leaves
                // it false.
                AppStateManager.setNeedForceExposure(false);
            }
        }
    }




    public static void obtainChannelTabInfo(ChannelTabLoadListener listener) {
        // Defaults to the non-VIP channel.
        obtainChannelTabInfo(listener, false);
    }

    /**
     * 从服务器获取Tab配置信息，失败时降级到本地缓存或默认配置
     *
     * @param listener Tab加载结果回调
     * @param isVip    是否为VIP频道
     */
    public static void obtainChannelTabInfo(ChannelTabLoadListener listener, boolean isVip) {
        // The listener below handles both outcomes; the request is only built here and enqueued at
        // the end, so the callbacks can run only after addTask.
        ReaderNetTask readerNetTask = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                //缓存为空时读取Assets下的配置文件
                if (TextUtils.isEmpty(isVip ? AppStateManager.getChannelTabsCache() : AppStateManager.getChannelTabInfo())) {
                    // On failure only an empty stored value is replaced with the bundled asset
                    // JSON, so a previously downloaded configuration survives a network error.
                    if (isVip) {
                        AppStateManager.setVipChannelTabInfo(FileUtils.readAssetFile("tabinfo/channel_tab_info4vip.json"));
                    } else {
                        AppStateManager.setChannelTabInfo(FileUtils.readAssetFile("tabinfo/channel_tab_info.json"));
                    }
                }
                //在主线程回调更新UI
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Null listeners are allowed, so the posted runnable checks before calling.
                    if (listener != null) {
                        listener.onLoadError();
                    }
                });
                Log.e("ChannelTabInfoManager", "onConnectionError: 频道 TabInfo 获取失败 e = " + e.toString());
                Log.printErrStackTrace("obtainChannelTabInfo", e, null, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String channelTabData, long l) {
                //缓存为空时读取Assets下的配置文件
                if (TextUtils.isEmpty(channelTabData)) {
                    // An empty body is treated like a connection error: the same asset fallback
                    // and onLoadError, and the empty string is never stored.
                    if (TextUtils.isEmpty(isVip ? AppStateManager.getChannelTabsCache() : AppStateManager.getChannelTabInfo())) {
                        if (isVip) {
                            AppStateManager.setVipChannelTabInfo(FileUtils.readAssetFile("tabinfo/channel_tab_info4vip.json"));
                        } else {
                            AppStateManager.setChannelTabInfo(FileUtils.readAssetFile("tabinfo/channel_tab_info.json"));
                        }
                    }
                    //在主线程回调更新UI
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (listener != null) {
                            listener.onLoadError();
                        }
                    });
                    Log.e("ChannelTabInfoManager", "onConnectionRecieveData: 频道 TabInfo 获取失败");
                } else {
                    // A non-empty body overwrites the stored configuration as is; it is stored
                    // before it is parsed anywhere.
                    if (isVip) {
                        AppStateManager.setVipChannelTabInfo(channelTabData);
                    } else {
                        AppStateManager.setChannelTabInfo(channelTabData);
                    }
                    // The exposure check runs right after the post, outside the main-thread
                    // runnable, so it does not wait for the listener to run.
                    firstLoad = false;
                    //在主线程回调更新UI
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (listener != null) {
                            // The listener receives the raw JSON string, the same value just
                            // stored.
                            listener.onLoadSuccess(channelTabData);
                        }
                    });

                    //处理强曝光
                    handleForceExposure(channelTabData);

                    Log.d("ChannelTabInfoManager", "onConnectionRecieveData: 频道 TabInfo 获取成功");
                }
            }
        });
        Log.e("ChannelTabInfoManager", "onConnectionError: 频道 TabInfo url = " + UrlConstants.navbarUrl + CommonConfig.getWebUserLike());
        // The URL is navbarUrl with CommonConfig.getWebUserLike() appended directly, with no
        // separator added here.
        readerNetTask.setUrl(UrlConstants.navbarUrl + CommonConfig.getWebUserLike());
        // Enqueuing is the last step, so the listener and URL are fully set before the task can
        // run.
        ReaderTaskHandler.getInstance().addTask(readerNetTask);
    }

    /**
     * 获取属于当前频道的默认Tab
     *
     * @return 默认Tab的JSON数据
     */
    public static String loadDefaultTabInfo() {
        // Always reads the non-VIP asset and overwrites the stored non-VIP configuration, even if
        // a downloaded one exists.
        String result = FileUtils.readAssetFile("tabinfo/channel_tab_info.json");
        AppStateManager.setChannelTabInfo(result);
        return result;
    }

    /**
     * 获取属于当前频道的 AssetTab
     *
     * @param isVIP 是否为VIP频道
     * @return Asset Tab的JSON数据
     */
    public static String loadAssetTabInfo(boolean isVIP) {
        // Both branches replace this initial value with the asset content and also store it for
        // the chosen channel.
        String result = "";
        if (isVIP) {
            result = FileUtils.readAssetFile("tabinfo/channel_tab_info4vip.json");
            AppStateManager.setVipChannelTabInfo(result);
        } else {
            result = FileUtils.readAssetFile("tabinfo/channel_tab_info.json");
            AppStateManager.setChannelTabInfo(result);
        }
        return result;
    }

    /**
     * 应用列表顶部内边距，沉浸式模式下无内边距，普通模式下为搜索栏高度加topTipsBar高度
     *
     * @param bookList              书籍列表视图
     * @param refreshLayout         刷新布局
     * @param parent                父Fragment
     * @param mActivity             Activity上下文
     * @param openImmerseScrollable 是否开启沉浸式模式
     */
    public static void applyTopPadding(View bookList, RefreshLayout refreshLayout, Fragment parent, Context mActivity, boolean openImmerseScrollable) {
        // A missing list, context or parent skips all work; refreshLayout may be null and is only
        // touched in immersive mode.
        if (bookList == null || mActivity == null || parent == null) {
            return;
        }

        // Only the two fragment types below are handled; any other parent leaves the padding
        // unchanged.
        if (parent instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment readerDynamicTabFragment = ((ReaderDynamicTabFragment) parent);
            View searchTop = readerDynamicTabFragment.getSearchHeader();

            if (openImmerseScrollable) {
                // Immersive mode draws the list under the header, so padding is zeroed and the
                // refresh layout is switched to immersive mode as well.
                bookList.setPadding(0, 0, 0, 0);
                if (refreshLayout != null) {
                    refreshLayout.setImmerseMode(true);
                }
            } else {
                //更新bookList的padding
                searchTop.post(() -> {
                    // Posting to the header defers this until after layout, when getMeasuredHeight
                    // is valid; a negative stored padding means none is known, so header height
                    // plus the tips bar dimension is used, e.g. 150 + 40 = 190, and adding an
                    // error strip height of 0 gives top padding 190.
                    int lastIndex = readerDynamicTabFragment.getTopPadding();
                    if (lastIndex < 0) {
                        lastIndex = searchTop.getMeasuredHeight() + mActivity.getResources().getDimensionPixelOffset(R.dimen.bookstore_top_tips_height);
                    }
                    //顶部padding再加上网络失败横条的高度
                    int netErrorTipHeight = readerDynamicTabFragment.getHeaderHeight();
                    bookList.setPadding(0, lastIndex + netErrorTipHeight, 0, 0);
                });
            }

        } else if (parent instanceof ReaderVIPTabFragment) {
            ReaderVIPTabFragment vipFragment = ((ReaderVIPTabFragment) parent);
            View searchTop = vipFragment.getSearchHeader();
            if (openImmerseScrollable) {
                bookList.setPadding(0, 0, 0, 0);
                if (refreshLayout != null) {
                    refreshLayout.setImmerseMode(true);
                }
            } else {
                //更新bookList的padding
                searchTop.post(() -> {
                    // Same computation as the dynamic branch, but the fallback is decided on
                    // getLastTabIndex and the strip height comes from getNetErrorTipHeight.
                    int lastIndex = vipFragment.getLastTabIndex();
                    if (lastIndex < 0) {
                        lastIndex = searchTop.getMeasuredHeight() + mActivity.getResources().getDimensionPixelOffset(R.dimen.bookstore_top_tips_height);
                    }
                    //顶部padding再加上网络失败横条的高度
                    int netErrorTipHeight = vipFragment.getNetErrorTipHeight();
                    bookList.setPadding(0, lastIndex + netErrorTipHeight, 0, 0);
                });
            }

        }
    }


    /**
     * 使用系统默认 RecyclerView 滑动监听设置顶部背景透明度
     *
     * @param parent 父Fragment容器（ReaderDynamicTabFragment）
     * @param dy     RecyclerView 垂直滚动偏移量（像素）
     * @param state  当前透明度状态（0.0~1.0）
     * @return 最新的透明度状态
     */
    public static float setTopBackgroundAlpha(Fragment parent, int dy, float state) {
        // 空值检查
        if (parent == null) {
            // Returning the incoming state lets callers keep their last value when nothing was
            // applied.
            return state;
        }

        if (parent instanceof ReaderDynamicTabFragment) {
            // Alpha is dy divided by alphaRange, clamped to [0,1]; dy is used as given, not
            // accumulated, so with alphaRange 120 dy 60 gives 0.5, dy 300 gives 1 and any negative
            // dy gives 0.
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) parent;

            // 滚动偏移量日志（越大表示滚动越多）
            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: offsetY:  " + dy);

            // 计算透明度（0.0~1.0）
            float alpha = (float) dy / (float) (ChannelTabManager.alphaRange * 1.0f);

            // 透明度日志
            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: 背景透明度:  " + alpha);

            // 限制透明度范围 [0,1]
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }
            state = alpha;
            // 设置顶部背景透明度
            dynamicTabFragment.setHeaderOffsetAlpha(state);

            // 状态日志
            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: dynamicTabFragment: " + dynamicTabFragment + " state: " + state);

        }
        // For a parent of another type the incoming state comes back unchanged and no header is
        // touched.
        return state;
    }


    /**
     * 根据列表项位置动态调整顶部背景透明度（用于 RecyclerView 滑动监听）
     *
     * @param recyclerView                        目标 RecyclerView（书籍列表）
     * @param parent                              父Fragment容器（ReaderDynamicTabFragment）
     * @param bookStoreAdapterForRecyclerViewREMOVE 书籍列表适配器（需支持获取头部数量）
     * @param state                               当前透明度状态（0.0~1.0）
     * @return 最新的透明度状态
     */
    public static float setTopBackgroundAlphaFromList(RecyclerView recyclerView, Fragment parent, NativeBookStoreAdapterForRecyclerView bookStoreAdapterForRecyclerViewREMOVE, float state) {
        // The layout manager must be a LinearLayoutManager or a subclass for this cast to succeed;
        // a null one returns the old state.
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null || parent == null || bookStoreAdapterForRecyclerViewREMOVE == null) {
            return state;
        }

        // 获取第一个列表项（下标 = 头部数量）
        int headerCount = bookStoreAdapterForRecyclerViewREMOVE.getHeaderLayoutCount();
        // Position headerCount is the first content item after the adapter's header views;
        // findViewByPosition returns null when that item is not currently laid out, and the old
        // state is then kept so alpha stays where it was.
        View firstVisibleView = linearLayoutManager.findViewByPosition(headerCount);

        if (firstVisibleView == null) {
            return state;
        }

        if (parent instanceof ReaderDynamicTabFragment) {
            // Scrolling up moves the item's top above the list top, making it negative; dividing
            // by -alphaRange turns that into progress, e.g. top -60 with range 120 gives 0.5, top
            // -200 clamps to 1, and a positive top clamps to 0.
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) parent;

            // 第一个项顶部距离父容器的距离（越小表示滚动越多）
            int firstViewTop = firstVisibleView.getTop();

            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: firstViewTop:  " + firstViewTop );
            // 计算透明度（0.0~1.0）
            float alpha = (float) firstViewTop /  (float) (ChannelTabManager.alphaRange * -1.0f) ;

            // 透明度日志
            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: 背景透明度:  " + alpha);

            // 限制透明度范围 [0,1]
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }

            // 设置顶部背景透明度
            dynamicTabFragment.setHeaderOffsetAlpha(alpha);
            state = alpha;

            // 状态日志
            Log.d(ChannelTabManager.TAG, "setTopBackgroundAlpha: dynamicTabFragment: " + dynamicTabFragment + " state: " + state);
        }
        // Returns the new alpha, or the incoming state for any other parent type.
        return state;
    }

    /**
     * 处理Header偏移变化，用于调整UI元素状态
     *
     * @param offset        当前偏移值
     * @param refreshLayout 刷新布局组件
     * @param parent        父Fragment
     */
    public static void onHeaderOffsetChanged(int offset, RefreshLayout refreshLayout, Fragment parent) {
        // offset only gates the call (zero does nothing); the alpha comes from the refresh
        // layout's current header offset, fading over 100 units, so offset 30 gives 0.7 and 150
        // gives -0.5, clamped to 0.
        if (refreshLayout != null && offset != 0d && parent instanceof ReaderDynamicTabFragment) {

            float alpha = 1.0F - (float) (refreshLayout.getHeaderOffset() / 100.0);
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }
            ReaderDynamicTabFragment readerDynamicTabFragment = (ReaderDynamicTabFragment) parent;
            readerDynamicTabFragment.setHeaderAlpha(alpha);
        }
    }

    /**
     * 处理头部视图的天花板效果（滚动时的粘性悬停）
     *
     * @param parent 父Fragment容器
     * @param dy     RecyclerView 垂直滚动偏移量（像素）
     * @return 处理后的滚动偏移量（若处理天花板效果则返回0）
     */
    public static int handleTopViewCeiling(Fragment parent, int dy) {
        // Returns dy unchanged when nothing is done, or 0 once the header has been hidden or
        // shown, so a caller can tell the scroll step was consumed.
        if (parent == null) {
            return dy;
        }

        int offset = dy;
        if (parent instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) parent;


            // 搜索栏的高度
            int height = dynamicTabFragment.getSearchHeader().getHeight();
            // A zero height means the header has not been laid out yet; the thresholds are then
            // left as they were.
            if (height <= 0) {
                Log.e(ChannelTabManager.TAG, "handleTopViewCeiling: 没有获取到SearchTop的距离");
                return dy;
            }

            // 减去状态栏高度
            height = height - AppConstant.statusBarHeight;

            // Height excludes the status bar, and the thresholds are recomputed from it on every
            // call: a 200px header with a 60px status bar gives 140; if 10dp is 30px both
            // thresholds become 170 and alphaRange becomes 160.
            Log.d(ChannelTabManager.TAG, "handleTopViewCeiling: dy: " + dy);
            Log.d(ChannelTabManager.TAG, "handleTopViewCeiling: height: " + height);
            // 动态调整上下滚动阈值（增加 10dp 缓冲区）
            ChannelTabManager.updateScrollThresholds(height);

            // 上滑
            if (dy > ChannelTabManager.upScrollThreshold) {
                Log.d(ChannelTabManager.TAG, "handleTopViewCeiling: 向上");
                // Only a single scroll step larger than the threshold hides the header, e.g. dy
                // 200 against 170; dy 100 falls through and is returned as is.
                dynamicTabFragment.hideHeader(height);

                // 已处理，返回0
                offset = 0;
            } else if (dy < (ChannelTabManager.downScrollThreshold * -1)) {
                // 下滑
                Log.d(ChannelTabManager.TAG, "handleTopViewCeiling: 向下");
                // The mirrored case: an upward step of more than downScrollThreshold pixels, e.g.
                // dy -200, shows the header.
                dynamicTabFragment.showHeader(height);
                offset = 0;
            }


        }
        return offset;
    }

    /**
     * 根据头部视图高度动态调整滚动阈值
     *
     * @param topViewHeight 头部视图的高度（像素）
     */
    public static void updateScrollThresholds(int topViewHeight) {
        // 向下滚动阈值 = 头部高度 + 10dp 缓冲区
        ChannelTabManager.downScrollThreshold = topViewHeight + CommonUtility.dip2px(10);
        // 向上滚动阈值 = 头部高度 + 10dp 缓冲区
        ChannelTabManager.upScrollThreshold = topViewHeight + CommonUtility.dip2px(10);
        // 设置顶部背景轨迹偏移量
        ChannelTabManager.alphaRange = topViewHeight + 20 ;
    }



    /**
     * 处理刷新时的顶部视图天花板效果，用于控制刷新过程中头部视图的显示状态
     *
     * @param parent 父Fragment容器
     * @param layout 刷新布局组件
     */
    public static void handleRefreshTopViewCeiling(Fragment parent, RefreshLayout layout) {
        // A missing parent or layout skips the call.
        if (parent == null || layout == null) {
            return;
        }

        // Pulls under 40 units of header offset leave the header alone, so only a larger pull
        // reveals it.
        if (layout.getHeaderOffset() < 40) {
            //如果下拉的距离不足40，则不处理
            return;
        }

        if (parent instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) parent;
            // 搜索栏的高度

            int height = dynamicTabFragment.getSearchHeader().getHeight();
            // Same measured-height guard as handleTopViewCeiling; this path only ever shows the
            // header and never changes the thresholds.
            if (height <= 0) {
                Log.e(ChannelTabManager.TAG, "handleRefreshTopViewCeiling: 没有获取掉SearchTop的距离");
                return;
            }

            // 减去状态栏高度
            height = height - AppConstant.statusBarHeight;
            dynamicTabFragment.showHeader(height);
        }
    }

    /**
     * 根据滚动状态和进度更新搜索栏样式和 Tab 样式
     * @param currentState            当前滚动状态
     * @param styleState              当前搜索栏样式状态
     * @param tabInfo                 渠道 Tab 信息
     * @param titleText               搜索栏提示文本
     * @param searchBar               搜索栏容器
     * @param searchIcon              搜索图标
     * @param tabAvatar               Tab 头像
     * @param mTabs                     Tabs 容器
     * @param isFirstLoadCompleted     是否首次加载完成
     */
    public static void updateSearchBarStyle(
            TabScrollState currentState,
            AtomicInteger styleState,
            ChannelTabInfo tabInfo,
            TextView titleText,
            View searchBar,
            ImageView searchIcon,
            ImageView tabAvatar,
            PagerSlidingTabStrip mTabs,
            boolean isFirstLoadCompleted) {
        
        // styleState is not part of this check and must be non-null; it holds 0 for the light
        // style and 1 for the dark style, so each style is normally applied only when it changes.
        if (currentState == null || tabInfo == null
                || titleText == null || searchBar == null
                || searchIcon == null || tabAvatar == null
                || mTabs == null) {
            return;
        }

        // 滚动进度达到阈值时切换为浅色搜索栏
        if ((currentState.getScrollProgress() >= 0.8 && styleState.get() != 0)
                || isFirstLoadCompleted) {
            // Light style applies when progress reaches 0.8 and the style is not already light, or
            // whenever isFirstLoadCompleted is true, which reapplies it even if already light;
            // e.g. progress 0.9 with state 1 switches to light, then 0.95 with state 0 does
            // nothing.
            styleState.set(0);
            titleText.setHintTextColor(0x5911141A);
            searchBar.setBackgroundResource(R.drawable.bg_search_bar_light);
            // Image slot 0 holds the light avatar; if it is missing or empty the avatar keeps its
            // previous image.
            if (tabInfo.getImg() != null
                    && tabInfo.getImg().length > 0
                    && !TextUtils.isEmpty(tabInfo.getImg()[0])) {
                ImageUtils.loadLocalstoreIcon(tabAvatar, tabInfo.getImg()[0]);
            }
            searchIcon.setImageResource(R.drawable.ic_search);
            // Tab strip styles are refreshed after each switch so they follow the new search bar
            // look.
            mTabs.updateTabStyles();
            
        } else if (currentState.getScrollProgress() < 0.8 && styleState.get() != 1) {
            // 滚动进度低于阈值时切换为深色搜索栏
            styleState.set(1);
            // Dark style applies below 0.8 only when not already dark, e.g. progress 0.5 with
            // state 0 switches and sets state 1; slot 1 of the image array is used for the avatar.
            searchBar.setBackgroundResource(R.drawable.bg_search_bar_dark);
            titleText.setHintTextColor(0x4DFFFFFF);
            if (tabInfo.getImg() != null
                    && tabInfo.getImg().length > 1
                    && !TextUtils.isEmpty(tabInfo.getImg()[1])) {
                ImageUtils.loadLocalstoreIcon(tabAvatar, tabInfo.getImg()[1]);
            }
            searchIcon.setImageResource(R.drawable.ic_search);
            mTabs.updateTabStyles();
        }
    }

    /**
     * 更新 Tab 栏状态
     * <p>
     * 当 Tab 栏处于折叠状态时同步更新背景透明度，
     * 并根据选中的 Tab 索引切换顶部视图的显示/隐藏状态。
     * </p>
     *
     * @param currentState 当前 Tab 栏滚动状态，包括是否折叠及其进度
     * @param parent       父 Fragment，用于调用顶部视图的显示/隐藏方法
     */
    public static void updateTabBarState(TabScrollState currentState, ReaderDynamicTabFragment parent) {
        if (currentState == null || parent == null) {
            return;
        }
        
        // currentTabIndex decides visibility: index 1 shows the search background and hides the
        // search header, and any other index does the reverse.
        int lastIndex = parent.currentTabIndex;

        // 根据 Tab 栏展开/折叠状态控制顶部视图显示/隐藏
        if (currentState.isCollapsed()) {
            // 折叠状态：按滚动进度设置背景透明度
            parent.setHeaderOffsetAlpha(currentState.getScrollProgress());
            // The collapsed state only adds the alpha update from scroll progress; the visibility
            // outcome for a given index is the same in both branches.
            if (lastIndex == 1) {
                parent.setSearchHeaderVisible(false);
                parent.setSearchBgVisible(true);
            } else {
                parent.setSearchBgVisible(false);
                parent.setSearchHeaderVisible(true);
            }
        } else {
            if (lastIndex == 1) {
                parent.setSearchBgVisible(true);
                parent.setSearchHeaderVisible(false);
            } else {
                parent.setSearchBgVisible(false);
                parent.setSearchHeaderVisible(true);
            }
        }
    }



    /**
     * Callbacks from obtainChannelTabInfo are posted to the main looper; onLoadError carries no
     * cause and fires for both connection errors and empty responses.
     */
    public interface ChannelTabLoadListener {
        /**
         * Tab加载成功回调
         *
         * @param channelTabData Tab配置的JSON字符串
         */
        void onLoadSuccess(String channelTabData);

        /**
         * Tab加载失败回调
         */
        void onLoadError();
    }
}
