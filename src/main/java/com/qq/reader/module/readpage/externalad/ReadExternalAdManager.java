/*
 * Supplies reader pages with external ad views, keeping a per-position queue of already-shown ad
 * layouts and falling back to placeholder views while a position has none. getAdvContainer hands
 * out the head of a position's queue, moves it to the tail, and starts another load through
 * getAdData. Each load takes a layout from the recycle pool, fills it through AdManager and, once
 * it is shown, calls notifyAdComplete and then cacheView, which adds it to readADCache and
 * notifies the handler. Clicks remove a layout from its queue, and onReaderPageExit moves every
 * cached layout into sAdLayoutInfoPool for reuse. setCallBack must be called before loads
 * complete, or handler updates are skipped.
 */
package com.qq.reader.module.readpage.externalad;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.readpage.view.ReaderPageAdv4VideoTipView;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.utils.CommonUtils;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.AdBusinessConfig;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.adsdk.businessconfig.interf.AdBusinessConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

public class ReadExternalAdManager {

  private static final String TAG = "ReadExternalAdManager";

  /**
   * Used to build every view here and passed to AdManager and ReadConfig calls.
   */
  private Context mContext;

  /**
   * Book id, sent with each ad request and handed to the video tip view.
   */
  private String mBid;

  public static final int DEFAULT_MAX_AD_CACHE_SIZE = 5;
  public static final int READERPAGEADV_GET_MSG = 201;
  public static final int READERPAGEADV_UPDATE_SUCCESS_MSG = 202;

  public static boolean HAS_READ_BOTTOM_ADV = false;

  /**
   * Maps a position code to its queue of shown layouts; an entry is created on the first
   * getAdvContainer call or in cacheView.
   */
  private ConcurrentHashMap<Long, AdPositionCache> readADCache = new ConcurrentHashMap();
  /**
   * Layouts released by onReaderPageExit; getCacheAdvLayoutInfo takes from the head and builds a
   * new layout only when this is empty.
   */
  private ArrayDeque<AdLayoutInfo> sAdLayoutInfoPool = new ArrayDeque<>();

  /**
   * Height is 54dp on OPPO flavors and 48dp otherwise; used only for the bottom placeholder text.
   */
  private FrameLayout.LayoutParams mLayoutParamsText;
  /**
   * Portrait and landscape placeholders are built lazily in getDefaultAdvLayout and then reused;
   * the bottom placeholder is built in init.
   */
  private LinearLayout mDefaultAdLinearLayout;
  private LinearLayout mDefaultHorizontalAdLinearLayout;
  private LinearLayout mDefaultBottomAdLinearLayout;

  /**
   * Receives the update and new-layout messages; while null, both are silently skipped.
   */
  private WeakReferenceHandler mHandler;

  public ReadExternalAdManager(Context context, String bid) {
    this.mContext = context;
    this.mBid = bid;
    this.init();
  }

  /**
   * 初始化数据
   */
  private void init() {
    // Builds the bottom placeholder up front, so positions 19 and 20 never need lazy creation.
    this.mLayoutParamsText = new FrameLayout.LayoutParams(-1,
        CommonUtility.dip2px(FlavorUtils.isOPPO() ? 54F : 48F));
    this.mDefaultBottomAdLinearLayout = getRawAdView();
    AdLayout adLayout = this.getAdlayout(mDefaultBottomAdLinearLayout);
    TextView textView = new ReaderTextView(this.mContext);
    // initDefualtTextView returns a newly built text view, which is what gets added to the
    // AdLayout.
    adLayout.addView(this.initDefualtTextView(textView), this.mLayoutParamsText);
  }

  public void setCallBack(WeakReferenceHandler handler) {
    this.mHandler = handler;
  }

  /**
   * 广告位 {@param linearLayout} 被展示出来 上报广告PV
   */
  private void reportAdShow(LinearLayout linearLayout) {
    //如果该位置被展示 必定存在AdLayout  上报广告被展现
    if (linearLayout.getChildCount() > 0 && linearLayout.getChildAt(0) instanceof AdLayout) {
      AdLayout adLayout = this.getAdlayout(linearLayout);
      if (adLayout != null) {
        adLayout.reportAdShow();
      }
    }
  }

  /**
   * 获取当前广告位内容
   * 该广告位存在缓存广告则返回广告 如果没有数据 则返回默认视图
   *
   * @param positionCode 广告位代码
   * @return LinearLayout 展示到界面上的布局
   */
  public LinearLayout getAdvContainer(long positionCode) {
    LinearLayout mAdLayout = null;
    AdPositionCache adInfo = this.readADCache.get(positionCode);
    int maxSize = 0;
    if (adInfo != null) {
      int cacheAdsSize = adInfo.layoutInfos.size();
      maxSize = adInfo.maxSize;
      ArrayDeque<AdLayoutInfo> cacheAds = adInfo.layoutInfos;
      Log.i(TAG, "getAdvContainer---->当前展示广告位 positionId = " + positionCode + "，size = " + cacheAdsSize
          + " maxSize = " + maxSize);
      if (cacheAdsSize == 0) {//没有缓存广告 加载广告并返回默认视图
        this.getAdData(positionCode);
        mAdLayout = this.getDefaultAdvLayout(positionCode);
      } else {
        //取出第一个并重新添加到末尾
        AdLayoutInfo adLayoutInfo = cacheAds.pollFirst();
        mAdLayout = adLayoutInfo.layout;
        // If the polled entry has no layout, it is dropped from the queue and null is returned.
        if (mAdLayout != null) {
          cacheAds.addLast(adLayoutInfo);
          this.reportAdShow(mAdLayout);
        }
        this.getAdData(positionCode);
      }
    } else {
      Log.i(TAG, "getAdvContainer---->posirionId = " + positionCode + "  adInfo is null");
      // An empty entry is registered first, so isShowingDefaultView and later calls see the
      // position as known but still showing the placeholder.
      this.readADCache.put(positionCode, new AdPositionCache());
      this.getAdData(positionCode);
      mAdLayout = this.getDefaultAdvLayout(positionCode);
    }
    return mAdLayout;
  }

  /**
   * 当前展示的是默认图
   *
   * @param positionId 广告位id
   * @return true 当前显示默认图
   */
  public boolean isShowingDefaultView(long positionId) {
    // True when the position has no entry or its queue is empty; notifyAdComplete relies on this
    // being checked before cacheView adds the new layout.
    Boolean isDefault = true;
    AdPositionCache adInfo = this.readADCache.get(positionId);
    if (adInfo != null && adInfo.layoutInfos.size() > 0) {
      isDefault = false;
    }

    return isDefault;
  }

  /**
   * 请求缓存广告 当前仅输出日志
   *
   * @param positionCode 广告位id
   */
  public void cacheAdDataWitchCallBack(long positionCode) {
    Log.d(TAG,
        "requestAdDataWitchCallBack---->positionId = " + positionCode);
  }

  /**
   * 真正加载广告
   *
   * @param positionCodes 广告位code码
   */
  private synchronized void getAdData(final long positionCodes) {
    if (positionCodes == 0) {
      return;
    }
    //请求广告参数
    final AdRequestParam adRequestParam = new AdRequestParam(positionCodes, 2,
        null,
        this.mBid);
    // The info taken here reaches the cache only after onShow; if loading fails, it is neither
    // cached nor returned to the pool.
    AdLayoutInfo info = this.getCacheAdvLayoutInfo();
    info.positionId = (int) positionCodes;
    //拿到广告布局对象
    final AdLayout adLayout = this.getAdlayout(info.layout);
    //广告加载成功后添加到容器 展示后再缓存
    AdManager.getInstance()
        .requestAdShowData(this.mContext, adRequestParam, null, new IAdDataLoadListener() {
          @Override
          public void onLoadSuccess(AdParamWrapper adParamWrapper) {
            Log.i(ReadExternalAdManager.TAG,
                "onLoadSuccess----> positionId = " + positionCodes);
            AdManager.getInstance()
                .addAdViewToContainer(adLayout, adParamWrapper, new IAdShowListenter() {
                  @Override
                  public void onShow() {
                    Log.i(TAG,
                        "addAdViewToContainer onShow: " + (adLayout.getChildAt(0).getVisibility()
                            == View.VISIBLE));
                    // notifyAdComplete runs before cacheView, so the placeholder update message is
                    // sent only for the first ad a position receives.
                    notifyAdComplete(positionCodes);
                    cacheView(info, positionCodes);
                  }

                  @Override
                  public void onComplete() {

                  }

                  @Override
                  public void onClick(int type) {
                    // The clicked flag is set before the info is removed from its queue; the
                    // removed info is not put back into the pool.
                    info.clicked = true;
                    Log.d(TAG, "onClick: 当前素材被点击");
                    //从缓存中移除被点击的素材
                    onAdvClick(info);
                  }

                  @Override
                  public void onFail(String msg) {
                    Log.i(ReadExternalAdManager.TAG, "addAdViewToContainer onFail = " + msg);
                    // On a show failure the AdLayout is still made visible; the info is not
                    // cached.
                    adLayout.setVisibility(View.VISIBLE);
                  }
                }, true);
          }

          @Override
          public void onFail(String error) {
            Log.i(ReadExternalAdManager.TAG, "onLoadError: 外部广告加载失败" + error);
          }
        });
  }

  /**
   * 获取默认视图中的TextView
   *
   * @param textView 文案默认视图
   */
  public TextView initDefualtTextView(TextView textView) {
    TextView errorView = new ReaderTextView(this.mContext);

    errorView.setId(R.id.read_external_bottom_error);
    errorView.setText("专业阅读体验  海量书随心看");
    errorView.setTextSize(1, FlavorUtils.isOPPO() ? 18F : 15F);
    errorView.setAlpha(0.5F);
    errorView.setGravity(Gravity.CENTER);
    errorView.setTextColor(this.getTextColor());

    return errorView;
  }

  /**
   * 章末页默认视图中的TextView
   */
  public TextView defaultReadPageAdvTextView() {
    TextView errorView = new ReaderTextView(this.mContext);
    errorView.setId(R.id.read_external_read_page_error);
    errorView.setText("精品免费好书\n尽享品质阅读");
    errorView.setTextSize(1, 28F);
    errorView.setTextColor(mContext.getResources().getColor(R.color.oppo_color_c201));
    errorView.setLineSpacing(0F, 1.5F);
    errorView.setGravity(Gravity.CENTER);

    return errorView;
  }

  /**
   * Positions 19 and 20 share the bottom placeholder. Other positions get the portrait or
   * landscape placeholder, chosen by the current orientation, and each is built only on its first
   * request. The video tip is refreshed on every call, because several positions share the same
   * placeholder instance.
   */
  private LinearLayout getDefaultAdvLayout(long positionId) {
    Log.d(TAG,
        "getDefaultAdvLayout:当前广告位正在展示默认图 positionId = " + positionId);
    LinearLayout layout, re;
    //底部广告位使用底部默认视图
    if (positionId == 19L
        || positionId == 20L) {
      layout = mDefaultBottomAdLinearLayout;
    } else if (CommonUtils.isScreenOrientationVer()) {
      //竖屏
      if (this.mDefaultAdLinearLayout == null) {
        this.mDefaultAdLinearLayout = this.getRawAdView();
        re = (LinearLayout) this.mDefaultAdLinearLayout;
        AdLayout adLayout = this.getAdlayout(this.mDefaultAdLinearLayout);
        BaseApplication baseApplication =
            BaseApplication.Companion.getINSTANCE();

        // Portrait placeholder height comes from CommonUtils.getDefaultHeight with 20dp passed for
        // both extra arguments.
        int height = CommonUtils
            .getDefaultHeight(baseApplication, CommonUtility.dip2px(20F),
                CommonUtility.dip2px(20F));
        FrameLayout.LayoutParams layoutParamsText =
            new FrameLayout.LayoutParams(-1, height);
        layoutParamsText.gravity = Gravity.TOP;
        TextView textView = this.defaultReadPageAdvTextView();
        adLayout.addView(textView, layoutParamsText);
        this.changeAdLayoutParams(re);
      }
      layout = this.mDefaultAdLinearLayout;
    } else {
      if (this.mDefaultHorizontalAdLinearLayout == null) {
        this.mDefaultHorizontalAdLinearLayout = this.getRawAdView();
        re = (LinearLayout) this.mDefaultHorizontalAdLinearLayout;
        AdLayout adLayout = this.getAdlayout(this.mDefaultHorizontalAdLinearLayout);

        int height = ReadConstant.ADV_MAX_HEIGHT_CHAPTER_HOR;
        int width = ReadConstant.ADV_MAX_HEIGHT_CHAPTER_HOR_WIDTH;
        FrameLayout.LayoutParams layoutParamsText =
            new FrameLayout.LayoutParams(width, height);
        layoutParamsText.gravity = Gravity.CENTER;
        TextView textView = this.defaultReadPageAdvTextView();
        adLayout.addView(textView, layoutParamsText);
        this.changeAdLayoutParams(re);
      }
      layout = this.mDefaultHorizontalAdLinearLayout;
    }
    // Attaches the tip for the requesting position; for positions without a video id, the tip
    // keeps whatever state it already had.
    this.initBottomTipView(layout, positionId);
    return layout;
  }

  /**
   * Builds the shape every other method depends on: a vertical LinearLayout with the AdLayout at
   * child 0 and a hidden ReaderPageAdv4VideoTipView at child 1. getAdlayout, getTipAdlayout and
   * initBottomTipView all find the children by these indexes.
   */
  private LinearLayout getRawAdView() {
    LinearLayout.LayoutParams layoutParamsIV = new LinearLayout.LayoutParams(-1,
        -2);
    LinearLayout.LayoutParams layoutParamsIvTip = new LinearLayout.LayoutParams(-1,
        -2);
    LinearLayout layout = new LinearLayout(this.mContext);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(layoutParamsIV);

    //新建一个广告View
    AdLayout adLayout = new AdLayout(this.mContext);
    adLayout.setId(R.id.reader_page_adv);
    adLayout.setLayoutParams(layoutParamsIV);

    layout.addView(adLayout);

    //新增视频广告提示视图
    ReaderPageAdv4VideoTipView view = new ReaderPageAdv4VideoTipView(mContext);
    view.setVisibility(View.GONE);

    layout.addView(view);
    view.setLayoutParams(layoutParamsIvTip);

    this.changeAdLayoutParams(layout);
    return layout;
  }

  /**
   * 为广告关联视频广告提示视图
   */
  private void initBottomTipView(LinearLayout result, long positionId) {
    if (result.getChildCount() > 1 && result
        .getChildAt(1) instanceof ReaderPageAdv4VideoTipView) {
      final ReaderPageAdv4VideoTipView tip = (ReaderPageAdv4VideoTipView) result
          .getChildAt(1);
      final long videoId = this.getVideoId(positionId);
      if (videoId != -1) {
        AdBusinessConfig.getBusinessConfig(videoId, new AdBusinessConfigCallback() {
          @Override
          public void onSuccess(AdBusinessRule adBusinessRule) {
            tip.setVisibility(View.VISIBLE);
            if (adBusinessRule == null || adBusinessRule.getDisableAdTime() <= 0L) {
              tip.showDefaultAdview();
            } else {
              tip.setAdvId(videoId);
              tip.setDisableAdTime(adBusinessRule.getDisableAdTime());
              tip.setBookId(mBid);
              tip.setPrivilegeTitle(adBusinessRule.getText());

              tip.showAdview();
            }
          }
        });
      }
    }

  }

  /**
   * 从回收池获取布局对象 如果为空  则新建一个
   *
   * @return 广告布局对象
   */
  private AdLayoutInfo getCacheAdvLayoutInfo() {
    LinearLayout layout;
    Log.d(TAG,
        "getCacheAdvLayoutInfo: 从回收池获取空白的素材 sAdLayoutInfoPool.size() = " + sAdLayoutInfoPool.size());
    AdLayoutInfo info = sAdLayoutInfoPool.pollFirst();
    if (info == null) {
      info = new AdLayoutInfo();
    } else {
      info.clicked = false;
      info.positionId = 0;
    }
    if (info.layout == null) {
      info.layout = this.getRawAdView();
    }
    layout = info.layout;
    //对布局复用后需要清理列表移除广告布局等
    if (this.getAdlayout(layout) != null) {
      this.getAdlayout(layout).removeAllViews();
    }

    //隐藏以前缓存的视频广告提示
    if (layout.getChildCount() > 1 && (layout
        .getChildAt(1) instanceof ReaderPageAdv4VideoTipView)) {
      layout.getChildAt(1).setVisibility(View.GONE);
    }

    //从ViewGroup中移除 否则逻辑异常
    if (layout.getParent() != null) {
      ((ViewGroup) layout.getParent()).removeAllViews();
    }
    this.changeAdLayoutParams(layout);
    return info;
  }

  /**
   * Returns null unless child 0 is an AdLayout, so callers passing an arbitrary layout must check
   * the result.
   */
  public AdLayout getAdlayout(LinearLayout result) {
    AdLayout adLayout = null;
    if (result != null && result.getChildCount() > 0 && result
        .getChildAt(0) instanceof AdLayout) {
      adLayout = (AdLayout) result.getChildAt(0);
    }
    return adLayout;
  }

  public FrameLayout getTipAdlayout(LinearLayout linearLayout) {
    ReaderPageAdv4VideoTipView tipAdLayout = null;
    if (linearLayout.getChildCount() > 1 && linearLayout
        .getChildAt(1) instanceof ReaderPageAdv4VideoTipView) {
      tipAdLayout = (ReaderPageAdv4VideoTipView) linearLayout.getChildAt(1);
    }
    return tipAdLayout;
  }

  /**
   * New layouts go to the head of the queue. When the queue is already at maxSize, the head is
   * removed first. Example: with maxSize 5 and size 5, the head is dropped (size 4) and the new
   * info is added (size 5). The evicted info is not added to the pool.
   */
  private void cacheView(final AdLayoutInfo info, long positionId) {
    AdPositionCache adCache = readADCache.get(positionId);
    if (adCache == null) {
      adCache = new AdPositionCache();
      readADCache.put(positionId, adCache);
    }
    adCache.positionId = (int) positionId;
    final AdPositionCache finalCache = adCache;
    //控制缓存大小 默认是5 可由配置修改
    LinearLayout linearLayout = info.layout;
    if (adCache.layoutInfos.size() >= adCache.maxSize) {
      AdLayoutInfo poll = adCache.layoutInfos.pollFirst();
      Log.d(TAG,
          "cacheView: 广告位" + positionId + "缓存达到上限  删除最后一个 " + (poll != null));
    }
    adCache.layoutInfos.addFirst(info);
    //加载一次广告配置 获取最大缓存大小 默认是5
    if (!adCache.maxSizeLoaded) {
      AdBusinessConfig.getBusinessConfig(positionId, new AdBusinessConfigCallback() {
        @Override
        public void onSuccess(AdBusinessRule adBusinessRule) {
          if (adBusinessRule != null && adBusinessRule.getCacheAdCount() > 0) {
            finalCache.maxSize = adBusinessRule.getCacheAdCount();
            finalCache.maxSizeLoaded = true;
          }
          Log.d(TAG,
              "onSuccess: 广告位 positionId = " + positionId + "，获取到的缓存上限为  "
                  + (adBusinessRule != null ? adBusinessRule.getCacheAdCount() : 0)
                  + "，默认值为 " + DEFAULT_MAX_AD_CACHE_SIZE);
        }
      });
    }
    Log.d(TAG, "cacheView: positionId = " + positionId + ", 当前广告位缓存素材数 size = " + adCache.layoutInfos.size());
    this.initBottomTipView(linearLayout, positionId);
    // Hands the newly cached layout to the handler under a fixed message code, separate from
    // READERPAGEADV_UPDATE_SUCCESS_MSG.
    if (mHandler != null) {
      Message message = this.mHandler.obtainMessage();
      message.what = 10000513;
      message.obj = linearLayout;
      mHandler.sendMessage(message);
    }
  }

  /**
   * 更新广告
   *
   * @param positionId 广告位id
   */
  private void notifyAdComplete(long positionId) {
    //当前展示默认图时刷新广告
    if (mHandler != null && isShowingDefaultView(positionId)) {
      Log.i("ReaderPageLayerAdv", "刷新默认图广告 ---->positionId = " + positionId);
      Message message = this.mHandler.obtainMessage();
      message.what = READERPAGEADV_UPDATE_SUCCESS_MSG;
      message.obj = positionId;
      mHandler.sendMessage(message);
      Log.i("ReaderPageLayerAdv", "notifyAdComplete: send handler");
    } else {
      Log.i("ReaderPageLayerAdv", "notifyAdComplete failed");
    }
  }

  /**
   * Uses RelativeLayout params, so these layouts are meant for a RelativeLayout parent. In
   * portrait they fill the width; in landscape they wrap their content and are centered
   * horizontally.
   */
  private void changeAdLayoutParams(LinearLayout result) {
    RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (!CommonUtils.isScreenOrientationVer()) {
      mLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
      mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }
    result.setLayoutParams(mLayoutParams);
  }

  /**
   * 广告被点击
   *
   * @param layoutInfo 被点击的素材
   */
  private void onAdvClick(AdLayoutInfo layoutInfo) {
    long positionId = layoutInfo.positionId;
    AdPositionCache adPositionCache = this.readADCache.get(positionId);

    if (adPositionCache != null) {
      Log.d(TAG, "onAdvClick:  被点击的广告位 positionId = "
          + positionId + " 删除前大小  = " + adPositionCache.layoutInfos.size());
      adPositionCache.layoutInfos.remove(layoutInfo);
      Log.d(TAG, "onAdvClick:  被点击的广告位 positionId = "
          + positionId + " 删除后大小  = " + adPositionCache.layoutInfos.size());
    } else {
      Log.d(TAG, "onAdvClick:  删除广告位 positionId = "
          + positionId + " 中的素材失败 adInfo!=null");
    }
  }

  /**
   * 提供给界面销毁时清理资源等
   */
  public void onReaderPageExit() {
    for (AdPositionCache layoutInfos : readADCache.values()) {
      for (AdLayoutInfo layoutInfo : layoutInfos.layoutInfos) {
        sAdLayoutInfoPool.addLast(layoutInfo);
      }
      layoutInfos.layoutInfos.clear();
      Log.d(TAG,
          "onReaderPageExit: adInfo.cacheAdvs.size() = " + layoutInfos.layoutInfos.size());
    }
    readADCache.clear();
    Log.d(TAG,
        "onReaderPageExit:  readADCache.size() = " + readADCache.size());
    Log.d(TAG,
        "onReaderPageExit: 素材缓存池大小 sAdLayoutInfoPool.size() = " + sAdLayoutInfoPool.size());
  }

  /**
   * Day mode with a style below 8 reads the color at that index of R.array.textStyles; higher
   * styles use the first user style color. Night mode uses the user night color for skin "2017"
   * and the night text color resource otherwise. The result stays 0 if no color is found.
   */
  private int getTextColor() {
    int color = 0;
    int style = CommonConfig.getStyle();
    //非夜间模式
    if (!CommonConfig.isNightMode) {
      //内置样式
      if (style < 8) {
        TypedArray textColors = BaseApplication.Companion.getINSTANCE()
            .getResources()
            .obtainTypedArray(R.array.textStyles);
        color = textColors.getColor(style, 0);
        textColors.recycle();
      } else {//自定义样式
        int[] colors = ReadConfig
            .getUserStyleColor(this.mContext);

        if (colors != null && colors.length > 0) {
          color = colors[0];
        }
      }
    } else {//夜间模式
      if ("2017".equals(SkinConfig.getCurSkinId(this.mContext))) {
        color = ReadConfig.USER_NIGHT_TEXT_CLOLOR;
      } else {
        color = BaseApplication.Companion.getINSTANCE()
            .getResources()
            .getColor(R.color.skin_set_reading_textcolor_night);
      }
    }
    return color;
  }

  /**
   * Returns -1 for any position without a video tip, and initBottomTipView skips those positions.
   */
  private long getVideoId(long positionId) {
    long resultId;
    switch ((int) positionId) {
      case 15:
      case 16:
        resultId = 24L;
        break;
      case 21:
      case 22:
        resultId = 25L;
        break;
      default:
        resultId = -1;
        break;
    }
    return resultId;
  }

  /**
   * Membership test against a fixed set of position codes.
   */
  private boolean isReadPageAdv(long positionId) {
    return positionId == 17L
        || positionId == 13L
        || positionId == 20L
        || positionId == 21L
        || positionId == 18L
        || positionId == 23L
        || positionId == 25L
        || positionId == 14L
        || positionId == 27L
        || positionId == 15L
        || positionId == 16L
        || positionId == 21L
        || positionId == 22L;
  }

  /**
   * 广告位缓存队列缓存的广告
   */
  private static class AdPositionCache {

    int positionId = 0;
    int maxSize = DEFAULT_MAX_AD_CACHE_SIZE;
    boolean maxSizeLoaded = false;
    ArrayDeque<AdLayoutInfo> layoutInfos = new ArrayDeque<>();
  }

  /**
   * 每个广告布局对应的素材 所属广告位 是否被点击过
   */
  private static class AdLayoutInfo {

    boolean clicked = false;
    int positionId = 0;
    LinearLayout layout;
  }
}
