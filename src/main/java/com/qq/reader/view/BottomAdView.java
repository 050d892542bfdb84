/*
 * Hosts a bottom ad strip for the reader. initAd builds an ad manager tied to this view's handler,
 * adds a frame holding a bottom tip view, and paints the outer container to match the page.
 * Message 201 drives a refresh loop: while the parent is visible, it shows the manager's default
 * layout if the frame is empty, requests an ad for the static positionId, and reposts itself every
 * durationMillis. Visibility changes start or stop that loop only after setDurationTime has run.
 * Colors follow the reading style (night, built-in styles below 8, or custom) and are cached per
 * style. They are shifted in brightness unless the default layout is showing, and resetCache
 * clears them when that switches.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import reader.ad.external.ReadExternalAdManager;
import app.adv.service.AdvLogicManager;
import app.readtask.AdSwitches;

import app.reader.base.plugin.channel.util.ChannelIdUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.R;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableBitmapDrawable;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

public class BottomAdView extends RelativeLayout implements Handler.Callback {

    /**
     * Passed to the ad manager in initAd and also carries the 201 refresh message. handleMessage
     * processes what arrives.
     */
    public WeakReferenceHandler handler = new WeakReferenceHandler(this);
    public ReadExternalAdManager adManager;
    /**
     * Static, so one value is shared by every instance. setPositionId resets lastShowTime only on
     * the instance it is called on.
     */
    public static long positionId;
    /**
     * The refresh period in milliseconds. It stays at 10s unless setDurationTime is given a
     * nonzero number of seconds.
     */
    public long durationMillis = 10 * 1000;
    public FrameLayout adFrame;
    /**
     * onVisibilityChanged does nothing until setDurationTime has set this.
     */
    public volatile boolean durationSet;
    public long lastShowTime = 0;
    public int newColor;
    /**
     * The ad images that updateImageFilters tints at night and clears by day.
     */
    public final int[] imageIds = {
            R.id.iv_img,
            R.id.iv_img1,
            R.id.iv_img2,
    };

    private static int[] state_not_pressed = {-android.R.attr.state_pressed};
    private static int[] state_pressed = {android.R.attr.state_pressed};

    /**
     * True while the manager's default layout is shown. lightenColor returns colors unchanged in
     * that state.
     */
    public volatile boolean showDefault = true;
    public IAdLayout adLayout;

    /**
     * 颜色缓存与统一化处理
     */
    public int cachedStyle = 0;
    public int cachedCustomColor = 0;
    public int cachedStyleColor = 0;
    public int cachedCustomBgColor = 0;
    public int cachedNightColor = 0;

    public BottomAdView(Context context) {
        super(context);
    }

    public BottomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void initAd(String key, ViewGroup adContainer) {
        container = adContainer;
        if (container != null) {
            // The container is optional: with a null container, no background is painted here or
            // in setExternalAdStyle.
            container.setBackgroundColor(getBackGroundColor());
            updateBackground();
        }
        adManager = new ReadExternalAdManager(getContext(), key);
        adManager.setHandler(handler);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        adFrame = new FrameLayout(getContext());
        addView(adFrame, p);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT
                , CommonUtility.dip2px(FlavorUtils.isOPPO()?54:58));
        TextView bottomTipView = new ReaderTextView(getContext());
        bottomTipView = adManager.createBottomTipView(bottomTipView);
        adFrame.addView(bottomTipView, params);
        // Acts only if an ad layout has already been added; otherwise it returns at once.
        updateImageFilters();
    }

    public ViewGroup container;

    private int getBackGroundColor() {

        int color = Color.parseColor("#FAF6ED");
        int style = CommonConfig.getStyle();

        if (CommonConfig.isNightMode) {
            if (cachedNightColor != 0) {
                return cachedNightColor;
            }
            int finalColor;
            // Channel "2017" takes its night color from AdSwitches. Other channels sample the
            // night background drawable.
            if ("2017".equals(ChannelIdUtils.getChannelId(getContext()))) {
                finalColor = AdSwitches.nightBgColor;
            } else {
                finalColor = getDrawableColor(BaseApplication.Companion.getINSTANCE().getResources()
                        .getDrawable(R.drawable.skin_read_bg_set_night));
            }
            cachedNightColor = lightenColor(finalColor);
            return cachedNightColor;
        } else if (style < 8) {
            // The cache applies only when the style matches. Because cachedStyle starts at 0,
            // style 0 can hit the cache as soon as a nonzero color is stored.
            if (cachedStyleColor != 0 && style == cachedStyle) {
                return cachedStyleColor;
            }
            cachedStyle = style;
            TypedArray bkStyles = BaseApplication.Companion.getINSTANCE().getResources().obtainTypedArray(R.array.bkStyles);
            try {
                // On Huawei, every style but 7 reads a plain color from bkStyles. Elsewhere, the
                // listed styles read colors and the rest sample a drawable.
                if (Boolean.valueOf(FlavorUtils.isHuaWei()) && style != 7) {
                    color = bkStyles.getColor(style, -1);
                } else if (style == 0
                        || style == 1
                        || style == 8
                        || style == 3) {
                    color = bkStyles.getColor(style, -1);
                } else {
                    // If decoding the background drawable runs out of memory, color keeps the
                    // #FAF6ED default.
                    try {
                        color = getDrawableColor(bkStyles.getDrawable(style));
                    } catch (OutOfMemoryError error) {
                    }
                }
            } finally {
                // Recycles in finally, so the typed array is released even when a lookup throws.
                bkStyles.recycle();
            }
            cachedStyleColor = lightenColor(color);
            return cachedStyleColor;
        } else {
            // Custom styles: index 1 of the custom colors is the background, and getTextColor
            // reads index 0 as the text color. The cache is keyed on that raw color, so changing
            // the custom background invalidates it.
            int[] arr = AdSwitches.getCustomStyleColors(getContext());
            color = arr != null && arr.length > 0 ? arr[1] : color;
            if (cachedCustomBgColor != 0 && cachedCustomColor == color) {
                return cachedCustomBgColor;
            }
            cachedCustomColor = color;
            cachedCustomBgColor = lightenColor(color);
            return cachedCustomBgColor;
        }
    }

    private int getTextColor() {

        int color = 0;
        int style = CommonConfig.getStyle();
        if (CommonConfig.isNightMode) {
            // Night text color is not cached and follows the same channel split as the night
            // background.
            return "2017".equals(ChannelIdUtils.getChannelId(getContext())) ? AdSwitches.nightTextColor
                    : BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.skin_set_reading_textcolor_night);
        }

        if (style < 8) {
            TypedArray typeArray = BaseApplication.Companion.getINSTANCE().getResources().obtainTypedArray(R.array.textStyles);
            color = typeArray.getColor(style, 0);
            typeArray.recycle();
        } else {
            int[] arr = AdSwitches.getCustomStyleColors(getContext());
            color = arr != null && arr.length > 0 ? arr[0] : color;
        }
        return color;
    }


    /**
     * Outside the default layout, moves HSV brightness 0.03 toward the middle: values above 0.97
     * are darkened and all others brightened. For example, 1.0 becomes 0.97 and 0.5 becomes 0.53.
     */
    public final int lightenColor(int color) {
        Log.d("BottomAdView", "changeColorLight isShowDefault =" + showDefault);
        if (showDefault) {
            return color;
        }
        float[] pix = new float[3];
        Color.colorToHSV(color, pix);
        float h = pix[0];
        float s = pix[1];
        final float step = 0.03f;
        float b = pix[2];
        if (b > 0.97f) {
            b -= step;
        } else {
            b += step;
        }
        Log.i("BottomAdView", "----> 原色值B = " + pix[2] + "----> 更改后的色值B = " + b);
        return Color.HSVToColor(new float[]{h, s, b});
    }

    /**
     * Repaints the container, then restyles the ad's views found by id, skipping any that are
     * missing. Last, it pushes the current night flag, text color and background color to the ad
     * container as a ReaderStyle.
     */
    private void setExternalAdStyle(IAdLayout adLayout) {
        if (container != null) {
            container.setBackgroundColor(getBackGroundColor());
            updateBackground();
        }

        if (adLayout == null) {
            return;
        }
        TextView button = (TextView) adLayout.ofView().findViewById(R.id.tv_click_text);
        TextView smallButton = (TextView) adLayout.ofView().findViewById(R.id.small_tv_click_text);
        if (button != null) {
            button.setBackground(getContext().getResources().getDrawable(FlavorUtils.isOPPO() ? R.drawable.second_button_bg_selector_33 : R.drawable.bg_button_blue_selector));
            button.setPadding((int) getContext().getResources().getDimension(R.dimen.padding_m), 0, (int) getContext().getResources().getDimension(R.dimen.padding_m), 0);
        }
        if (smallButton != null) {
            smallButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_small_button_blue_selector));
            smallButton.setPadding((int) getContext().getResources().getDimension(R.dimen.padding_m), 0, (int) getContext().getResources().getDimension(R.dimen.padding_m), 0);
        }
        TextView adTitle = (TextView) adLayout.ofView().findViewById(R.id.tv_title);
        TextView adSource = (TextView) adLayout.ofView().findViewById(R.id.read_external_bottom_error);
        TextView adCotent = (TextView) adLayout.ofView().findViewById(R.id.tv_content);
        FrameLayout imgContainer = (FrameLayout) adLayout.ofView().findViewById(R.id.fl_container);
        TextView advTag = (TextView) adLayout.ofView().findViewById(R.id.adv_tag);

        if (CommonConfig.isNightMode) {
            if (adTitle != null) {
                adTitle.setTextColor(FlavorUtils.isOPPO() ? 0xffffffff : 0xA8FFFFFF);
            }
            if (adSource != null) {
                adSource.setTextColor(getContext().getResources().getColor(R.color.defualt_readerpage_info_text_color));
            }

            if (adCotent != null) {
                adCotent.setTextColor(FlavorUtils.isOPPO() ? getContext().getResources().getColor(R.color.new_oppo_color_c112) : 0x80FFFFFF);
            }
            if (imgContainer != null) {
                imgContainer.setForeground(getContext().getResources().getDrawable(R.drawable.adv_frame_layer));
            }
        } else {
            if (adTitle != null) {
                adTitle.setTextColor(0xFF1A1A1A);
            }
            if (adSource != null) {
                // By day, the source line takes the color set through setmNewColor, which
                // resetCache sets back to 0.
                adSource.setTextColor(newColor);
            }
            if (adCotent != null) {
                adCotent.setTextColor(0xff8C8C8C);
            }
            if (imgContainer != null) {
                imgContainer.setForeground(null);
            }
        }
        updateImageFilters();

        if (adLayout != null && adLayout.getAdContainer() != null) {
            ReaderStyle customReaderStyle = new ReaderStyle(CommonConfig.isNightMode
                    , getTextColor()
                    , getBackGroundColor());
            // The same translucent dark tint that updateImageFilters puts on the images at night.
            customReaderStyle.setIconColorFilter(0x4C1A1A1A);
            adLayout.getAdContainer().dispatchStyleChange(customReaderStyle);
        }
    }

    /**
     * 取Drawable的颜色，为空时返回默认色
     * */
    public int getDrawableColor(Drawable drawable) {
        // Only a null drawable gets this default. Every non-null type is sampled by BitmapUtils
        // the same way.
        int color = Color.parseColor("#FAF6ED");
        if (drawable == null) {
            return color;
        }
        if (drawable instanceof BitmapDrawable) {
            color = BitmapUtils.getColorFromDrawable(drawable);
        } else if (drawable instanceof SkinnableBitmapDrawable) {
            color = BitmapUtils.getColorFromDrawable(drawable);
        } else if (drawable instanceof ColorDrawable) {
            color = BitmapUtils.getColorFromDrawable(drawable);
        } else {
            color = BitmapUtils.getColorFromDrawable(drawable);
        }
        return color;
    }

    public final void updateImageFilters() {
        if (adLayout == null) {
            return;
        }
        // Night tints each of the three images. Day clears the tint, so switching modes back and
        // forth leaves no leftover filter.
        if (CommonConfig.isNightMode) {
            for (int imageId : imageIds) {
                ImageView imageView = (ImageView) (adLayout.ofView().findViewById(imageId));
                if (imageView != null) {
                    imageView.setColorFilter(0x4C1A1A1A);
                }
            }
        } else {
            for (int imageId : imageIds) {
                ImageView imageView = (ImageView) (adLayout.ofView().findViewById(imageId));
                if (imageView != null) {
                    imageView.clearColorFilter();
                }
            }
        }
    }

    public final void updateBackground() {
        // Needs a non-null container; both callers check it first. The bitmap spans the screen
        // width at the strip height and is filled with the background color. RGB_565 keeps no
        // alpha.
        int width = container.getResources().getDisplayMetrics().widthPixels;
        int height = CommonUtility.dip2px(FlavorUtils.isOPPO()?54:58);
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.eraseColor(getBackGroundColor());
            Drawable drawable = new BitmapDrawable(bitmap);
            container.setBackground(drawable);
        }
    }

    /**
     * 重置颜色缓存
     */
    public final void resetCache() {
        cachedStyle = 0;
        cachedCustomColor = 0;
        cachedStyleColor = 0;
        cachedCustomBgColor = 0;
        cachedNightColor = 0;
        newColor = 0; // 同时重置外部颜色
    }


    public final void startDownloadAnimation() {
        final View download = AdApi.withClient().getAppDownloadProxy().getAdDownloadButton(adFrame);
        if (download != null) {
            // The animation is restarted from the beginning. The listener then stops it while
            // downloading or on failure (with a retry toast) and restarts it once the app is
            // installed.
            download.clearAnimation();
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottomad_download);
            download.startAnimation(animation);
            AdApi.withClient().getAppDownloadProxy().setOnDownloadStatusChangedListenerProxy(adFrame, new AdvOnDownloadStatusChangedListener() {

                @Override
                public void onStatusChanged(AdvAppStatus status) {
                    if (status == AdvAppStatus.DOWNLOADING) {
                        download.clearAnimation();
                    } else if (status == AdvAppStatus.INSTALLED) {
                        download.clearAnimation();
                        download.startAnimation(animation);
                    } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                        download.clearAnimation();
                        ToastUtils.showToast_Short(getContext(), getContext().getString(R.string.net_error_wait_retry));
                    }
                }
            });
        }
    }

    public void scheduleRefresh() {
        // Schedules only while this view is visible and no 201 message is pending, so repeated
        // calls never stack timers.
        if (this.getVisibility() != VISIBLE) {
            return;
        }
        if (!handler.hasMessages(201)) {
            // The remainder of the period since the last request. For example, a 10000ms period
            // with the last request 3000ms ago waits 7000ms. With lastShowTime at 0, the result is
            // negative, so the message is due at once.
            long nextShowTimeDiff = durationMillis - (System.currentTimeMillis() - lastShowTime);
            handler.sendEmptyMessageDelayed(201, nextShowTimeDiff);
        }
    }

    public void cancelRefresh() {
        if (handler.hasMessages(201)) {
            handler.removeMessages(201);
        }
    }

    public Handler getMsgHandler() {
        return handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 页面退出
            case 10000515:
                Log.d("ReadExternalAdManager", "BottomAdView handleMessage: MESSAGE_READ_LAYER_ON_PAGE_EXIT");
                // Message 10000515 signals that the page is exiting; it releases the ad manager.
                adManager.release();
                break;
            case 201:
                // If the parent is hidden, no ad is requested, but the loop still reposts below.
                if (((ViewGroup) getParent()).getVisibility() == VISIBLE) {
                    if (adFrame.getChildCount() == 0) {
                        showDefault = true;
                        LinearLayout defaultView = adManager.getDefaultAdvLayout(positionId);
                        addAdLayout(defaultView);
                    }
                    lastShowTime = System.currentTimeMillis();
                    adManager.requestAd(positionId, new ReadExternalAdManager.AdReadyCallback() {
                        @Override
                        public void onAdLayoutReady(final long adId, final LinearLayout view) {
                            // Drops responses for a position other than the current one, since
                            // positionId can change while a request is in flight.
                            if (adId != positionId) {
                                return;
                            }
                            // Posting defers the layout swap to this view's message queue.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (view != null) {
                                        // Compares by identity with the manager's default layout.
                                        // A switch between the default and a real ad resets the
                                        // color caches, because lightenColor's result depends on
                                        // showDefault.
                                        boolean isShowDef = view == adManager
                                                .getDefaultAdvLayout(positionId);
                                        if (isShowDef != showDefault) {
                                            resetCache();
                                        }
                                        showDefault = isShowDef;
                                        Log.d("BottomAdView", "syncGetAdvContainer isShowDefault ="
                                                + showDefault);
                                        addAdLayout(view);
                                    }
                                }
                            });
                        }
                    });
                }
                // Reposts a full period from now, whether or not an ad was requested on this pass.
                handler.sendEmptyMessageDelayed(201, durationMillis);
                break;
            case 10000512:
                setExternalAdStyle(adLayout);
                break;
            case 10000510:
                updateAdStyle(adLayout);
                break;
            default:
                break;
        }
        // Every message is reported as handled, including unknown ones.
        return true;
    }

    public final void updateAdStyle(IAdLayout adLayout) {
        if (adLayout == null) {
            return;
        }
        setExternalAdStyle(adLayout);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Log.i("BottomAdView", "----onVisibilityChanged visibility" + visibility);
        if (!durationSet) {
            return;
        }
        if (visibility == VISIBLE) {
            scheduleRefresh();
        } else {
            cancelRefresh();
        }
    }

    /**
     * unit : s
     */
    public void setDurationTime(long time) {
        // Takes seconds: 15 gives 15000ms. 0 keeps the current period but still enables visibility
        // handling and restarts the timer.
        if (time != 0) {
            durationMillis = time * 1000;
        }
        durationSet = true;

        cancelRefresh();
        scheduleRefresh();
    }

    public void setPositionId(long id) {
        // A new position clears lastShowTime, so the next scheduleRefresh fires at once.
        if (positionId != id) {
            lastShowTime = 0;
            positionId = id;
        }
    }

    public final void addAdLayout(LinearLayout advContainer) {
        // The container's first child must be an IAdLayout; otherwise nothing changes.
        IAdLayout adLayout = findAdLayout(advContainer);
        if (advContainer == null || adFrame == null || adLayout == null) {
            return;
        }
        this.adLayout = adLayout;
        // Styles the new layout before it replaces the previous child, so it is added already in
        // the current colors.
        setExternalAdStyle(adLayout);
        if (adFrame.getChildCount() > 0) {
            adFrame.removeAllViews();
        }
        adFrame.addView(advContainer);
        advContainer.requestLayout();
        // Stretches both the container and the ad view to fill the frame, whatever sizes the
        // manager gave them.
        if (advContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) advContainer.getLayoutParams();
            flp.height = LayoutParams.MATCH_PARENT;
            flp.width = LayoutParams.MATCH_PARENT;
            advContainer.setLayoutParams(flp);
        }

        if (adLayout.ofView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adLayout.ofView().getLayoutParams();
            lp.height = LayoutParams.MATCH_PARENT;
            lp.width = LayoutParams.MATCH_PARENT;
            adLayout.ofView().setLayoutParams(lp);
        }

        adFrame.invalidate();
        // Starts the download-button animation only for positions configured for it, then reports
        // the show to the manager.
        if (AdvLogicManager.getInstance().isButtonAnimate(positionId)) {
            startDownloadAnimation();
        }
        adManager.reportShowIfNeeded(advContainer);
    }

    public void setmNewColor(int newColor) {
        this.newColor = newColor;
    }

    public final IAdLayout findAdLayout(LinearLayout linearLayout) {
        // Only the first child is checked; an IAdLayout deeper in the tree is not found.
        if (linearLayout != null && linearLayout.getChildCount() > 0
                && linearLayout.getChildAt(0) instanceof IAdLayout) {
            return (IAdLayout) linearLayout.getChildAt(0);
        }
        return null;
    }
}
