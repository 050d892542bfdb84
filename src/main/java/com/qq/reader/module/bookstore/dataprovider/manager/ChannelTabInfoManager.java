/*
 * Fetches the bookstore channel tab list from the server and caches the raw JSON in Config. When
 * the response is empty or the request fails, the bundled asset copy is used instead, but only if
 * nothing is cached yet. On success it also works out from the tab data whether a recommended tab
 * needs forced exposure. The remaining static helpers drive the search header of a
 * ReaderDynamicTabFragment: padding, background alpha from scroll or pull distance, the search box
 * ceiling, and switching the search icon in and out of immersion mode. They share the mutable
 * static TAB_CELLING_* thresholds, which handleTopViewCeiling recalculates and both alpha methods
 * read.
 */
package com.qq.reader.module.bookstore.dataprovider.manager;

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

import com.qq.reader.R;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.widget.PagerSlidingTabStrip;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelTabInfo;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderDynamicTabFragment;
import com.qq.reader.module.bookstore.dataprovider.listener.ImmersionStateListener;
import com.qq.reader.module.bookstore.dataprovider.utils.BookStoreServerUrl;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class ChannelTabInfoManager {
    /**
     * Callbacks of obtainChannelTabInfo, always posted to the main looper; onLoadSuccess receives
     * the raw, unparsed JSON string that was just cached.
     */
    public interface ChannelTabInfoListener {
        void onLoadSuccess(String data);

        void onLoadError();
    }

    /**
     * 是否获取频道列表失败
     **/
    public static boolean IS_OBTAIN_TAB_ERROR = true;

    /**
     * Asset path of the bundled tab JSON, read when the server gives nothing and no cached copy
     * exists, and unconditionally by getLocalChannelInfo.
     */
    public static final String NATIVE_CHANNEL_TAB_FILE_ACCESS = "tabinfo/channel_tab_info.json";

    private static final String TAG = "ChannelTabInfoManager";

    /**
     * Values held in the AtomicInteger passed to handleImmersionSearchTopView, so a style is only
     * reapplied when the state actually changes.
     */
    public static final int IMMERSION_SEARCH_TOP_STATE_OFF = 0;

    public static final int IMMERSION_SEARCH_TOP_STATE_ON = 1;

    /**
     * Starting default only; once handleTopViewCeiling measures a positive header height,
     * setTabCellingDistance replaces it with that height plus 10dp.
     */
    public static int TAB_CELLING_DISTANCE_UP = 150; // 向上滑动时搜索区域吸顶的距离

    public static int TAB_CELLING_DISTANCE_DOWN = 150; // 向下滑动时搜索区域归位的距离

    /**
     * Divisor of both alpha methods; becomes measured header height + 20 px after the first
     * recalculation.
     */
    public static int TAB_CELLING_IMMERSION_DISTANCE = 120; // 沉浸背景透明度变化的距离

    /**
     * Only a ReaderDynamicTabFragment is handled; for any other fragment, or null, nothing is
     * fetched and the listener is never called.
     */
    public static void reLoadChannelTabInfo(Fragment fragment, ChannelTabInfoListener listener) {
        if (fragment == null) return;
        if (fragment instanceof ReaderDynamicTabFragment) {
            ((ReaderDynamicTabFragment) fragment).obtainTabListForNet(listener);
        }
    }

    /**
     * Fire-and-forget refresh: results only update Config and the exposure flags.
     */
    public static void obtainChannelTabInfo() {
        obtainChannelTabInfo(null);
    }

    /**
     * Builds a JSON task whose URL is the navigation protocol URL plus the CommonConfig user-like
     * suffix, and queues it on ReaderTaskHandler; listener calls are reposted to the main looper
     * so callers can touch views.
     */
    public static void obtainChannelTabInfo(final ChannelTabInfoListener listener) {
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerTask, String s, long jsonLoadTime) {

                // An empty body is treated as a failure: an existing cached list is kept, and the
                // bundled asset is copied in only when the cache is empty, so later reads of
                // Config still find a tab list.
                if (TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(Config.getChannelTabInfo())) {
                        Config.setChannelTabInfo(
                                FileUtils.readAssetFile(ChannelTabInfoManager.NATIVE_CHANNEL_TAB_FILE_ACCESS));
                    }
                    // 失败回调
                    new Handler(Looper.getMainLooper()).post(() -> notifyLoadError(listener));
                    Log.e(TAG, "onConnectionRecieveData: 频道 TabInfo 获取失败");
                } else {
                    // Any non-empty body replaces the cache without being validated; a body that
                    // fails to parse is still stored, and handleRecommendForceExposure then just
                    // returns early.
                    Config.setChannelTabInfo(s);
                    IS_OBTAIN_TAB_ERROR = false;
                    // 成功回调
                    new Handler(Looper.getMainLooper()).post(() -> notifyLoadSuccess(listener, s));
                    // The exposure flags are derived from the same string that was just cached, so
                    // they match the tab list callers will read.
                    handleRecommendForceExposure(s);
                    Log.d(TAG, "onConnectionRecieveData: 频道 TabInfo 获取成功 s = " + s);
                }
            }

            private void notifyLoadSuccess(ChannelTabInfoListener listener, String s) {
                if (listener != null) {
                    listener.onLoadSuccess(s);
                }
            }

            private void notifyLoadError(ChannelTabInfoListener listener) {
                if (listener != null) {
                    listener.onLoadError();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {

                // Same fallback as an empty response: a cached copy wins over the bundled asset,
                // and the listener only gets onLoadError.
                if (TextUtils.isEmpty(Config.getChannelTabInfo())) {
                    Config.setChannelTabInfo(
                            FileUtils.readAssetFile(ChannelTabInfoManager.NATIVE_CHANNEL_TAB_FILE_ACCESS));
                }
                // 失败回调
                new Handler(Looper.getMainLooper()).post(() -> notifyConnectionFailed(listener));
                Log.e(TAG, "onConnectionError: 频道 TabInfo 获取失败 e = " + e.toString());
                Log.printErrStackTrace("obtainChannelTabInfo", e, null, null);
            }

            private void notifyConnectionFailed(ChannelTabInfoListener listener) {
                if (listener != null) {
                    listener.onLoadError();
                }
            }
        });
        Log.e(TAG, "onConnectionError: 频道 TabInfo url = " + BookStoreServerUrl.CHANNEL_NAVIGATION_PROTOCOL_URL + CommonConfig.getWebUserLike());
        task.setUrl(BookStoreServerUrl.CHANNEL_NAVIGATION_PROTOCOL_URL + CommonConfig.getWebUserLike());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Walks the tabs in order, and the first tab with a valid force-show window decides the flags
     * and ends the loop. Tabs before it reset NeedExposureRecommend to false, so the flag stays
     * false when no tab has a window; an empty array leaves the flags untouched. The window key is
     * "begin_end", e.g. 1000 and 2000 give "1000_2000". It is compared with
     * Config.getLastExposureRecommendTime(), which this class reads but never writes.
     */
    private static void handleRecommendForceExposure(String s) {
        Log.i(TAG, "handleRecommendForceExposure");
        final ChannelTabInfo[] channelInfos = GsonUtil.parseJsonWithGson(s, ChannelTabInfo[].class);

        if (null == channelInfos) return; // 数据解析失败，不再处理

        for (int i = 0; i < channelInfos.length; i++) {
            ChannelTabInfo channelTabInfo  = channelInfos[i];
            long forceShowBeginTime = channelTabInfo.getForceShowBeginTime();
            long forceShowEndTime = channelTabInfo.getForceShowEndTime();
            String curExposureTime = forceShowBeginTime + "_" + forceShowEndTime;
            boolean needExposure = false;
            // A window counts only if both ends are non-zero and begin is strictly before end;
            // begin == end is treated as no window.
            if (forceShowBeginTime == 0l || forceShowEndTime == 0l ||
                    forceShowBeginTime >= forceShowEndTime) {
                needExposure = false;
            } else {
                needExposure = true;
            }
            Log.i(TAG, "handleRecommendForceExposure needExposure = " + needExposure);
            // 需要曝光的情况下才进一步处理
            if (needExposure) {
                // The same window and the same tab id were already recorded, so exposure is
                // switched off; a new window or a different tab id turns it on and records that
                // id.
                if (Config.getLastExposureRecommendTime().equals(curExposureTime) &&
                        channelTabInfo.getId()==Config.getNeedExposureRecommendId()) {
                    // 记录的曝光时间与当前的相同 id也相同 就不再曝光
                    Config.setNeedExposureRecommend(false);
                } else {
                    Config.setNeedExposureRecommend(true);
                    Config.setNeedExposureRecommendId(channelTabInfo.getId());
                }
                break;
            }else{
                Config.setNeedExposureRecommend(false);
            }
        }
    }

    /**
     * Overwrites the cache with the bundled asset every time, discarding any server copy stored
     * earlier.
     */
    public static String getLocalChannelInfo() {
        String content = FileUtils.readAssetFile(NATIVE_CHANNEL_TAB_FILE_ACCESS);
        Config.setChannelTabInfo(content);
        return content;
    }

    /**
     * 设置沉浸模式下推荐页的内容居中
     *
     * @param searchTopViewBg 搜索区域的View
     * @param fragment        tab的Fragment
     * @param context         上下文对象
     */
    public static void setTopViewPaddingForImmersion(final View searchTopViewBg,
                                                     final RefreshLayout refreshLayout,
                                                     Fragment fragment,
                                                     final Context context,
                                                     boolean isSetSearchTopViewBg) {
        // Only a ReaderDynamicTabFragment gets padding; other fragments are left untouched.
        if (searchTopViewBg == null || context == null || fragment == null) return;
        if (fragment instanceof ReaderDynamicTabFragment) {
            final ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;
            View searchTopView = dynamicTabFragment.getSearchTopView();
            // true lets the content fill the whole screen under the header and puts the refresh
            // layout into immerse mode; false offsets the content below the header.
            if (isSetSearchTopViewBg) {
                // 内容包满全屏幕，为了使标题栏能沉侵且在居中部位加载
                searchTopViewBg.setPadding(0, 0, 0, 0);
                if (refreshLayout != null) refreshLayout.setImmerseMode(true);
            } else {
                // 内容正常居中部位加载
                searchTopView.post(() -> {
                    int top = dynamicTabFragment.getChildFragmentViewPadding();
                    // A negative padding from the fragment is treated as unknown and rebuilt from
                    // the title bar dimen plus the header height, e.g. 48 + 100 = 148 px, before
                    // the error view height is added on top.
                    if (top < 0) {
                        top = context.getResources().getDimensionPixelOffset(R.dimen.channel_titlerbar_height) + searchTopView.getMeasuredHeight();
                    }
                    searchTopViewBg.setPadding(0, top + dynamicTabFragment.getErrorViewHeight(), 0, 0);
                });
            }
        }
    }

    /**
     * 根据滑动距离，设置头部标题栏背景的透明度(h5)
     */
    public static float setTopBackgroundAlphaH5(Fragment fragment, int offsetY, float state) {
        // With no usable fragment the caller's previous alpha is returned unchanged, so it can
        // simply store the result.
        if (fragment == null) {
            return state;
        }
        if (fragment instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;
            Log.d(TAG, "setTopBackgroundAlpha: offsetY:  " + offsetY);
            // Linear ramp clamped to [0, 1]: with a distance of 120, offsetY 60 gives 0.5, 240
            // clamps to 1 and a negative offset clamps to 0.
            float bgAlpha = offsetY / (TAB_CELLING_IMMERSION_DISTANCE * 1f);
            Log.d(TAG, "setTopBackgroundAlpha: 背景透明度:  " + bgAlpha);
            if (bgAlpha > 1) {
                bgAlpha = 1;
            } else if (bgAlpha < 0) {
                bgAlpha = 0;
            }
            dynamicTabFragment.setTopBackgroundAlpha(bgAlpha);
            Log.d(TAG, "setTopBackgroundAlpha: dynamicTabFragment: " + dynamicTabFragment + " state: " + bgAlpha);
            return bgAlpha;
        }
        return state;
    }

    /**
     * 根据滑动距离，设置头部标题栏背景的透明度
     */
    public static float setTopBackgroundAlpha(RecyclerView view, Fragment fragment,
                                              NativeBookStoreAdapterForRecyclerView adapter, float state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (layoutManager == null || fragment == null || adapter == null) {
            return state;
        }

        // 取头部之后的第一个内容view
        View firstView = layoutManager.findViewByPosition(adapter.getHeaderLayoutCount());

        // findViewByPosition returns null once that item is off screen, and the last alpha is then
        // kept rather than recomputed.
        if (firstView == null) return state;

        if (fragment instanceof ReaderDynamicTabFragment) {
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;

            int firstViewTop = firstView.getTop();
            Log.d(TAG, "setTopBackgroundAlpha: firstViewTop:  " + firstViewTop);
            // The item's top goes negative as the list scrolls up, so dividing by the negative
            // distance gives a rising alpha: top -60 with distance 120 gives 0.5, and a positive
            // top clamps to 0.
            float bgAlpha = firstViewTop / (TAB_CELLING_IMMERSION_DISTANCE * -1f);
            Log.d(TAG, "setTopBackgroundAlpha: 背景透明度:  " + bgAlpha);
            if (bgAlpha > 1) {
                bgAlpha = 1;
            } else if (bgAlpha < 0) {
                bgAlpha = 0;
            }
            dynamicTabFragment.setTopBackgroundAlpha(bgAlpha);
            Log.d(TAG, "setTopBackgroundAlpha: dynamicTabFragment: " + dynamicTabFragment + " state: " + bgAlpha);
            return bgAlpha;
        }
        return state;
    }

    /**
     * 根据下拉距离，设置顶部沉浸式透明度
     */
    public static void setPullRefreshTopImmersionAlpha(int offset, RefreshLayout refreshLayout, Fragment fragment) {
        // offset is used only to skip a zero pull; the alpha itself comes from the refresh
        // layout's header offset.
        if (refreshLayout == null || offset == 0) return;
        if (fragment instanceof ReaderDynamicTabFragment) {
            double offsetPercent = refreshLayout.getHeaderOffset() / 100.0;
            // 根据拉伸的消耗设置透明度
            float alpha = (float) (1 - offsetPercent);
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }
            ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;
            dynamicTabFragment.setTopAlpha(alpha);
        }
    }

    /**
     * 设置搜索框的吸顶，Tab不吸顶
     *
     * @param dy 滑动距离
     * @return 0的时候，recyclerView不再滑动
     */
    public static int handleTopViewCeiling(Fragment fragment, int dy) {
        // Returning 0 tells the caller to consume the scroll while the header animates; any other
        // return passes dy through unchanged.
        if (fragment == null) return dy;
        if (fragment instanceof ReaderDynamicTabFragment) {
            final ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;
            View searchTopView = dynamicTabFragment.getSearchTopView();
            int height = searchTopView.getHeight();
            if (height <= 0) {
                Log.e(TAG, "handleTopViewCeiling: 没有获取到SearchTop的距离");
                return dy;
            }
            // Thresholds exclude the status bar part of the header. For example, a header height
            // of 200 and a status bar of 60 give 140, so with dip2px(10) at 30 both thresholds
            // become 170. dy 200 then moves the header up, dy -200 moves it down, and dy 100
            // passes through.
            height = height - AppConstant.statusBarHeight;
            Log.d(TAG, "handleTopViewCeiling: dy: " + dy);
            Log.d(TAG, "handleTopViewCeiling: height: " + height);

            // Recomputed on every call from the live header height, which also changes the
            // immersion distance that the alpha methods read.
            setTabCellingDistance(height);

            if (dy > TAB_CELLING_DISTANCE_UP) {
                // 当前正在列表往上滑动
                Log.d(TAG, "handleTopViewCeiling: 向上");
                dynamicTabFragment.topViewTranslateUp(height);
                return 0;
            } else if (dy < (TAB_CELLING_DISTANCE_DOWN * -1)) {
                Log.d(TAG, "handleTopViewCeiling: 向下");
                // 当前正在列表往下滑动
                dynamicTabFragment.topViewTranslateDown(height);
                return 0;
            }
        }
        return dy;
    }

    // 设置Tab不吸顶的距离
    private static void setTabCellingDistance(int height) {
        // Up and down thresholds are equal, giving a symmetric dead zone of header height plus
        // 10dp; the immersion distance adds 20 raw pixels, not dp.
        TAB_CELLING_DISTANCE_DOWN = Utility.dip2px(10) + height;
        TAB_CELLING_DISTANCE_UP = Utility.dip2px(10) + height;
        TAB_CELLING_IMMERSION_DISTANCE = height + 20;
    }


    /**
     * 当下拉刷新时，头部View要归位，不再吸顶
     *
     * @param fragment
     * @param refreshLayout
     */
    public static void handleRefreshTopViewCeiling(Fragment fragment, RefreshLayout refreshLayout) {
        if (fragment == null || refreshLayout == null) return;
        // 40 is measured in the same header-offset units that setPullRefreshTopImmersionAlpha
        // divides by 100; smaller pulls leave the header where it is.
        if (refreshLayout.getHeaderOffset() >= 40) {
            // 滑动的距离过大，头部View要归位吸顶回写
            if (fragment instanceof ReaderDynamicTabFragment) {
                final ReaderDynamicTabFragment dynamicTabFragment = (ReaderDynamicTabFragment) fragment;
                View searchTopView = dynamicTabFragment.getSearchTopView();
                int height = searchTopView.getHeight();
                if (height <= 0) {
                    Log.e(TAG, "handleRefreshTopViewCeiling: 没有获取掉SearchTop的距离");
                    return;
                }
                height = height - AppConstant.statusBarHeight;
                dynamicTabFragment.topViewTranslateDown(height);
            }
        }
    }

    /**
     * 处理搜索图标的显示，是否要沉浸模式
     *
     * @param immersionListener
     * @param state             当前的状态
     * @param channelTabInfo    tab数据
     * @param searchText        搜索的文本
     * @param searchImg         搜索的背景背景
     * @param searchBtn         搜索按钮
     * @param logo              搜索Logo
     * @param tabStrip          Tab标签
     * @param forceTop          是否强制状态栏模式
     */
    public static void handleImmersionSearchTopView(ImmersionStateListener immersionListener,
                                                    AtomicInteger state,
                                                    ChannelTabInfo channelTabInfo,
                                                    TextView searchText,
                                                    View searchImg,
                                                    ImageView searchBtn,
                                                    ImageView logo,
                                                    PagerSlidingTabStrip tabStrip,
                                                    boolean forceTop) {
        if (immersionListener == null || channelTabInfo == null || searchText == null ||
                searchImg == null || searchBtn == null || logo == null || tabStrip == null) return;

        // The state check stops restyling on every scroll frame. With alpha 0.85 and state ON it
        // switches to OFF once, and a second 0.85 with state OFF does nothing. forceTop skips both
        // checks and reapplies the non-immersion style even when already OFF.
        if ((immersionListener.getImmersionBgAlpha() >= 0.8 && state.get() != IMMERSION_SEARCH_TOP_STATE_OFF) || forceTop) {
            // 切换到非沉浸模式
            state.set(IMMERSION_SEARCH_TOP_STATE_OFF);
            searchText.setHintTextColor(0x5911141A);
            searchImg.setBackgroundResource(R.drawable.bg_channel_search);
            // img[0] holds the normal logo and img[1] the immersion logo; when the entry is
            // missing or empty the logo view keeps whatever it showed before.
            if (channelTabInfo.getImg() != null
                    && channelTabInfo.getImg().length > 0 && !TextUtils.isEmpty(channelTabInfo.getImg()[0]))
                ImageUtils.loadLocalstoreIcon(logo, channelTabInfo.getImg()[0]);
            searchBtn.setImageResource(R.drawable.ic_search);
            // 刷新tab
            tabStrip.updateTabStyles();
        } else if (immersionListener.getImmersionBgAlpha() < 0.8 && state.get() != IMMERSION_SEARCH_TOP_STATE_ON) {
            // 切换到沉浸模式
            state.set(IMMERSION_SEARCH_TOP_STATE_ON);
            searchImg.setBackgroundResource(R.drawable.bg_channel_search_immersion);
            searchText.setHintTextColor(0x4DFFFFFF);
            if (channelTabInfo.getImg() != null
                    && channelTabInfo.getImg().length > 1 && !TextUtils.isEmpty(channelTabInfo.getImg()[1]))
                ImageUtils.loadLocalstoreIcon(logo, channelTabInfo.getImg()[1]);// 加载沉浸模式下的Logo
            searchBtn.setImageResource(R.drawable.ic_search);
            // 刷新tab
            tabStrip.updateTabStyles();
        }
    }

    /**
     * 恢复沉浸模式下搜索区域状态
     *
     * @param immersionListener 沉浸状态下的进度
     * @param dynamicTabFragment tab页的Fragment
     */
    public static void handleImmersionSelectedRestoreState(ImmersionStateListener immersionListener
            , ReaderDynamicTabFragment dynamicTabFragment) {
        if (immersionListener == null || dynamicTabFragment == null) return;
        // State 1 shows the background view and hides the search header, and any other value shows
        // the standard header. In immersion mode the saved background alpha is applied first, so
        // the restored header matches the scroll position.
        int currentState = dynamicTabFragment.getTopViewState();
        if (immersionListener.isImmersion()) {
            // 当前正处于沉浸模式
            dynamicTabFragment.setTopBackgroundAlpha(immersionListener.getImmersionBgAlpha());
            if (currentState == 1) {
                dynamicTabFragment.showSearchTopView(false);
                dynamicTabFragment.showSearchTopViewBg(true);
            }else{
                dynamicTabFragment.showSearchTopViewBg(false);
                dynamicTabFragment.showSearchTopView(true); // 显示标准的搜索头部
            }
        } else {
            // 当前不处于沉浸模式
            if (currentState == 1) {
                dynamicTabFragment.showSearchTopViewBg(true);
                dynamicTabFragment.showSearchTopView(false);
            }else{
                dynamicTabFragment.showSearchTopViewBg(false);
                dynamicTabFragment.showSearchTopView(true); // 显示标准的搜索头部
            }
        }
    }
}
