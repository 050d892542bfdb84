/*
 * Renders one external ad view as an overlay layer on a reader page. It places the ad over its ad
 * line, tints its text, images and cover views to match the reading theme, and shows it.
 * onItemBound takes the ad line from the layer event, fetches the ad container from
 * ReadExternalAdManager keyed by the line's ad length, positions the layer and calls drawAdLayer.
 * Messages on handler2 drive later work: restyling after a colour change, showing the layer,
 * redrawing when an ad arrives, and releasing the manager on page exit. Background colours are
 * derived from the theme and cached, and onDataBound decides when to prefetch another ad.
 */
package reader.adv.layer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.reader.nightmode.PageRenderer;
import app.adv.service.AdvLogicManager;
import app.readtask.AdSwitches;
import app.plugin.channel.util.ChannelIdUtils;
import reader.page.line.ChapterAdvLine;
import app.umd.reader.page.PageList;
import ad.config.AdConfigPrefs;
import reader.ad.external.ReadExternalAdManager;
import app.reader.layer.widget.PageLayer;
import app.reader.util.ReaderUtility;
import app.facade.click.ItemClickContext;
import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderViewGroup;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableBitmapDrawable;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;
import com.ixlefen.cooperate.adsdk.interf.IAdCoverView;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;
import com.ixlefen.cooperate.adsdk.model.ReaderStyle;

import java.util.Iterator;
import java.util.List;

/**
 * Drawn for layer id 104 only; subclasses reuse all behaviour and change just the id in
 * shouldDraw.
 */
public class PageAdLayer extends PageLayer implements Handler.Callback, ItemClickContext, ReaderPageSwither.PageSwitchListener {

    public Context context;
    /**
     * Ad view most recently attached to contentView by drawAdLayer; styling, cover colours and
     * image filters all act on it.
     */
    public LinearLayout currentAdView;

    /**
     * Text colour last passed to onPageColorChange, used for content, banner, error and label text
     * in styleAdText; 0 until the first change event.
     */
    public int pageColor;

    /**
     * Ad line from the last onItemBound; message 202 reuses it to reposition an ad the manager
     * reports as empty.
     */
    public ChapterAdvLine pageLine;

    /**
     * Its callback is this layer, and it is handed to adManager in onItemBound, so messages sent
     * through it arrive in handleMessage.
     */
    public WeakReferenceHandler handler2 = new WeakReferenceHandler(this);
    public ReadExternalAdManager adManager;

    /**
     * Background colour caches, where 0 means not computed yet: bgColorCache holds only while
     * CommonConfig.getStyle() equals lastStyle, customBgColorCache only while the custom
     * background equals lastBgColor, and nightBgColorCache is never recomputed once set.
     */
    public int bgColorCache;
    public int lastStyle;

    public int nightBgColorCache;
    public int customBgColorCache;
    public int lastBgColor;

    /**
     * Ad image views that applyImageFilters dims in night mode and clears in day mode; ids not
     * present in an ad are skipped.
     */
    public final int[] adImageViewIds = new int[]{
            R.id.external_ad_sdk_item_iv_img, // 大图
            R.id.external_ad_sdk_item_iv_icon, // 小图标
            R.id.external_ad_sdk_item_iv_img1, // 组图中的一张
            R.id.external_ad_sdk_item_iv_img2, // 组图中的一张
            R.id.external_ad_sdk_item_iv_img3, // 组图中的一张
    };

    /**
     * Ad length of the bound ad line; it keys adManager containers and must match msg.obj for
     * message 202, and 0 means nothing is bound.
     */
    public long pageLineId = 0;



    /**
     * Creates the ad manager for this book and inflates contentView at once, so contentView exists
     * before any bind.
     */
    public PageAdLayer(Context context, String bookId) {
        this.context = context;
        this.bookId = bookId;

        adManager = new ReadExternalAdManager(this.context, this.bookId);
        inflateAdLayer();
    }

    /**
     * Recolours an ad's text to the current theme. The title takes the theme text colour, and
     * content, banner, error and label text take pageColor. Night mode then overrides the
     * button-like colours, image filters are applied, and a ReaderStyle is dispatched so views
     * inside the ad container restyle themselves.
     */
    public final void styleAdText(LinearLayout adView) {
        if (adView == null) {
            return;
        }
        IAdLayout layout = adManager.getAdLayout(adView);
        FrameLayout videoTip = adManager.getVideoTipView(adView);

        int textColor = getTextColor2();
        Log.i("ReaderPageLayerAdv", "----> getTextColor() = " + Integer.toHexString(textColor));
        // Clears the layout's own background only when it contains the adview container, letting
        // the page background show through.
        if (layout != null) {
            RelativeLayout adviewContainer = (RelativeLayout) layout.ofView().findViewById(R.id.adview_container);
            Log.i("ReaderPageLayerAdv", "----> adviewContainer = " + adviewContainer);
            if (adviewContainer != null)
                layout.ofView().setBackgroundColor(0);
        }
        if (layout == null) {
            return;
        }
        TextView tv_title_label = (TextView) layout.ofView().findViewById(R.id.external_ad_sdk_item_tv_title);
        TextView tv_title_error = (TextView) layout.ofView().findViewById(R.id.read_external_read_page_error);
        TextView tv_content_label = (TextView) layout.ofView().findViewById(R.id.external_ad_sdk_item_tv_content);
        TextView tv_banner_label = (TextView) layout.ofView().findViewById(R.id.external_ad_sdk_item_tv_label);
        TextView ad_tv_label = (TextView) layout.ofView().findViewById(R.id.ad_tv_label);
        TextView tv_default_title = (TextView) videoTip.findViewById(R.id.tv_default_title);
        View ic_left_line = videoTip.findViewById(R.id.ic_left_line);
        View ic_right_line = videoTip.findViewById(R.id.ic_right_line);
        TextView external_ad_tv_label = (TextView) layout.ofView().findViewById(R.id.external_ad_tv_label);
        TextView tv_title = (TextView) videoTip.findViewById(R.id.tv_title);
        if (tv_title_label != null) {
            tv_title_label.setTextColor(textColor);
        }
        if (tv_title_error != null) {
            tv_title_error.setTextColor(pageColor);
        }
        if (tv_title != null) {
            tv_title.setTextColor(context.getResources().getColor(R.color.button_ad_color));
        }
        if (tv_content_label != null) {
            tv_content_label.setTextColor(pageColor);
        }
        if (tv_banner_label != null) {
            tv_banner_label.setTextColor(pageColor);
        }
        if (ad_tv_label != null) {
            ad_tv_label.setTextColor(Color.WHITE);
        }
        // Only a visible default title is faded: ANDing with 0x4CFFFFFF keeps RGB and masks alpha,
        // so an opaque 0xFF333333 becomes 0x4C333333; both side lines get the same colour.
        if (tv_default_title != null && tv_default_title.getVisibility() == View.VISIBLE) {
            int textColor30 = textColor & 0x4CFFFFFF;
            tv_default_title.setTextColor(textColor30);
            ic_left_line.setBackgroundColor(textColor30);
            ic_right_line.setBackgroundColor(textColor30);
        }
        if (external_ad_tv_label != null) {
            // The cast requires the label's background to be a GradientDrawable; its 2px stroke
            // and text both follow pageColor.
            GradientDrawable gradientDrawable = (GradientDrawable) external_ad_tv_label.getBackground();
            gradientDrawable.setStroke(2, pageColor);
            external_ad_tv_label.setTextColor(pageColor);
        }
        // Night overrides run after the day colours above, so they take precedence.
        if (CommonConfig.isNightMode) {
            if (ad_tv_label != null) {
                ad_tv_label.setTextColor(context.getResources().getColor(R.color.button_text_color_night));
            }
            if (tv_title_error != null) {
                tv_title_error.setTextColor(context.getResources().getColor(R.color.button_ad_night_color));
            }
            if (tv_title != null) {
                tv_title.setTextColor(context.getResources().getColor(R.color.button_ad_night_color));
            }
        }
        applyImageFilters();
        if (layout != null && layout.getAdContainer() != null) {
            // Carries pendingHide as the page-change animation flag together with the theme
            // colours and the same image filter colour used by applyImageFilters.
            ReaderStyle style = new ReaderStyle();
            style.setPageChangeAnimation(pendingHide);
            style.setNightMode(CommonConfig.isNightMode);
            style.setTextColor(getTextColor2());
            style.setBackgroundColor(getBackgroundColor());
            style.setIconColorFilter(0x4C1A1A1A);
            layout.getAdContainer().dispatchStyleChange(style);
        }
    }

    /**
     * Starts the download button animation and ties it to download status. The animation stops
     * while downloading, restarts once installed, and stops with a retry toast on failure. Nothing
     * happens if the ad has no download button.
     */
    public final void bindDownloadAnimation(LinearLayout adview) {

        final View downloadButton = AdApi.withClient().getAppDownloadProxy().getAdDownloadButton(adview);
        if (downloadButton != null) {
            downloadButton.clearAnimation();
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.readpagead_download);
            downloadButton.startAnimation(animation);

            AdApi.withClient().getAppDownloadProxy().setOnDownloadStatusChangedListenerProxy(adview, new AdvOnDownloadStatusChangedListener() {
                @Override
                public void onStatusChanged(AdvAppStatus status) {
                    if (status == AdvAppStatus.DOWNLOADING) {
                        downloadButton.clearAnimation();
                    } else if (status == AdvAppStatus.INSTALLED) {
                        downloadButton.clearAnimation();
                        downloadButton.startAnimation(animation);
                    } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                        downloadButton.clearAnimation();
                        ToastUtils.showToast_Short(context, context.getString(R.string.net_error_wait_retry));
                    }
                }
            });

        }
    }

    /**
     * Sets every non-null cover view of the current ad to transparent in day mode or translucent
     * black in night mode; it returns quietly if any link from currentAdView to the cover list is
     * missing.
     */
    public final void applyCoverColors() {
        if (currentAdView != null) {
            IAdLayout layout = adManager.getAdLayout(currentAdView);
            if (layout != null) {
                IAdContainerLayout adContainer = layout.getAdContainer();
                if (adContainer != null) {
                    List<IAdCoverView> adCoverViews = adContainer.getAdCoverView();
                    if (adCoverViews == null) return;
                    Iterator iterator = adCoverViews.iterator();
                    while (iterator.hasNext()) {
                        IAdCoverView icv = (IAdCoverView) iterator.next();
                        if (icv == null)
                            continue;
                        if (!CommonConfig.isNightMode)
                            icv.setAdCoverViewBgColor(Color.parseColor("#00000000"));
                        else
                            icv.setAdCoverViewBgColor(Color.parseColor("#4C000000"));
                    }
                }
            }
        }
    }

    /**
     * Picks the reader background for the current theme and returns it shifted by toDimmedColor.
     * Styles below 8 read entry bkStyle of R.array.bkStyles, either as a colour or by sampling a
     * drawable. Higher styles use custom colour index 1. Night mode uses a channel-specific colour
     * or the night skin drawable. Each branch keeps its own cache.
     */
    public final int getBackgroundColor() {
        int backgroundColor;
        backgroundColor = Color.parseColor("#FAF6ED");
        int bkStyle = CommonConfig.getStyle();
        if(!CommonConfig.isNightMode) {
            if(bkStyle < 8) {
                if (bgColorCache != 0 && bkStyle == lastStyle) {
                    return bgColorCache;
                }

                lastStyle = bkStyle;

                TypedArray bkStyles = BaseApplication.Companion.getINSTANCE().getResources().obtainTypedArray(R.array.bkStyles);

                int color = backgroundColor;

                // Styles 0, 1 and 3 are read as plain colours; other styles are read as drawables
                // and sampled for a colour.
                if (bkStyle == 0
                        || bkStyle == 1
                        || bkStyle == 8
                        || bkStyle == 3) {
                    color = bkStyles.getColor(bkStyle, Color.WHITE);
                } else {
                    // Loading a background drawable can run out of memory; the default colour then
                    // stays.
                    try {
                        color = getDrawableColor(bkStyles.getDrawable(bkStyle));
                    } catch (OutOfMemoryError e) {
                        // 保留默认背景色
                    }
                }

                // Recycled before the cache is filled, so the TypedArray is not used past this
                // point.
                bkStyles.recycle();

                bgColorCache = toDimmedColor(color);

                return bgColorCache;
            }else{
                // Custom theme: index 1 of the custom colours is the background, while
                // getTextColor2 reads index 0 as the text colour.
                int[] ints = AdSwitches.getCustomColors(context);
                if (ints != null && ints.length > 0) {
                    backgroundColor = ints[1];
                }

                if (customBgColorCache != 0 && lastBgColor == backgroundColor) {
                    return customBgColorCache;
                }

                lastBgColor = backgroundColor;
                customBgColorCache = toDimmedColor(backgroundColor);

                return customBgColorCache;
            }

        }

        // The night colour is computed once and reused for the life of this layer.
        if (nightBgColorCache != 0) return nightBgColorCache;
        int colorFromDrawable;
        // Channel "2017" takes its night colour from AdSwitches; every other channel samples the
        // night skin drawable.
        if("2017".equals(ChannelIdUtils.getChannelId(context))) {
            colorFromDrawable = AdSwitches.nightBgColor;
        }else{
            Drawable skinDrawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.skin_read_bg_set_night);
            colorFromDrawable = getDrawableColor(skinDrawable);
        }
        nightBgColorCache = toDimmedColor(colorFromDrawable);
        return nightBgColorCache;
    }

    /**
     * Returns the reading text colour, following the same branches as getBackgroundColor but
     * uncached. Styles below 8 read R.array.textStyles, higher styles use custom colour index 0,
     * and night mode uses the channel or skin night colour. It stays 0 when no custom colours
     * exist.
     */
    public final int getTextColor2() {
        final int bkStyle = CommonConfig.getStyle();
        int color=0;
        if(!CommonConfig.isNightMode) {
            if(bkStyle < 8) {
                final TypedArray styleArray = BaseApplication.Companion.getINSTANCE().getResources().obtainTypedArray(R.array.textStyles);
                color = styleArray.getColor(bkStyle, 0);
                styleArray.recycle();
            }else{
                int[] textColors = AdSwitches.getCustomColors(context);
                if (textColors != null && textColors.length > 0) {
                    color = textColors[0];
                }
            }
        }else{
            if("2017".equals(ChannelIdUtils.getChannelId(context))){
                color = AdSwitches.nightTextColor;
            }else{
                color = BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.skin_set_reading_textcolor_night);
            }
        }
        return color;
    }

    /**
     * Returns the hosting Activity only when the layer was built with an Activity context,
     * otherwise null.
     */
    @Override
    public Activity getFromActivity() {
        if (this.context instanceof Activity) {
            return (Activity) this.context;
        }
        return null;
    }

    /**
     * Inflated with no parent; positionAdView and drawAdLayer cast the root to ReaderViewGroup and
     * ViewGroup, so the layout root must be one.
     */
    public final void inflateAdLayer() {
        contentView = LayoutInflater.from(context).inflate(R.layout.readerpage_adv_layer, null);
    }

    /**
     * 202 redraws the ad, 10000512 restyles it, 10000510 shows the layer and consumes the message,
     * and 10000515 releases the ad manager; every other path also passes the message to the
     * parent.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 202:
                // msg.obj must be a Long; an id from an earlier line is ignored, so an old ad is
                // never drawn over the current one.
                if (hasContent && pageLineId != 0 && pageLineId == ((Long) msg.obj).longValue()) {
                    LinearLayout advViewGG = adManager.getAdvContainerForced(pageLineId);
                    if (adManager.isAdEmpty(pageLineId) && pageLine != null) {
                        positionAdView(pageLine, advViewGG, false);
                    }
                    drawAdLayer(advViewGG);
                }
                break;

            case 10000512:
                styleAdText(currentAdView);
                break;

            case 10000510:
                showAdLayer();
                return true;

            case 10000515:
                Log.d("ReadExternalAdManager", "handleMessage: MESSAGE_READ_LAYER_ON_PAGE_EXIT");
                adManager.release();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Shows contentView, then reapplies cover colours for the current mode.
     */
    public void showAdLayer() {
        showLayerView(contentView);
        applyCoverColors();
    }

    /**
     * Restyling is posted through handler2, so it runs after pageColor is stored here and sees the
     * new colour.
     */
    @Override
    public void onPageColorChange(int textColor) {
        onStyleChanged(textColor);
        pageColor = textColor;
        Log.i("ReaderPageLayerAdv", "----> PageColorChange = " + textColor);
    }

    /**
     * The argument is ignored; any change just posts message 10000512.
     */
    public final void onStyleChanged(int style) {
        requestRedraw();
    }

    @Override
    public void onProgressChanged(double progress, boolean updateBar) {
    }

    @Override
    public void doFunction(Bundle bundle) {

    }
    @Override
    public void onTextEvent(String str) {
    }

    @Override
    public void onNightModeEvent(boolean isNightMode) {

    }

    /**
     * Only layer id 104; each subclass overrides this with its own id.
     */
    @Override
    public boolean shouldDraw(int layer) {
        return layer == 104;
    }

    /**
     * hasContent as it stood at the end of the previous onDataBound.
     */
    public boolean wasShowing = false;

    @Override
    public void onPageIndexChanged(int index) {

    }

    /**
     * Page colour seen at the previous onDataBound; a changed colour skips prefetching for that
     * bind.
     */
    public int lastPageColor = AdSwitches.getPageColor(BaseApplication.Companion.getINSTANCE());

    /**
     * Anchors contentView to the bottom of its RelativeLayout parent, with a 180dp bottom margin
     * in font mode and 95dp otherwise.
     */
    public final void updateLayoutParams() {
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (ReaderUtility.isFontModeOn()) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParams.bottomMargin = CommonUtility.dip2px(180);
        } else {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParams.bottomMargin = CommonUtility.dip2px(95);
        }

        contentView.setLayoutParams(relLayoutParams);
    }

    /**
     * Decides whether to prefetch another ad, and acts only if the layer was showing at the
     * previous bind. If it still has content and pageLineId is 0, the event's ad length is 0, or
     * the two match, the current ad is kept. Otherwise it prefetches only when the page colour is
     * unchanged, then clears layoutChanged. Example: pageLineId 13, event length 14, same colour
     * gives prefetchAd(13, layoutChanged).
     */
    @Override
    public void onDataBound(ReaderLayerEvent event) {
        super.onDataBound(event);
        long adLength = 0;
        if (event != null && event.getLine() instanceof ChapterAdvLine) {
            adLength = ((ChapterAdvLine)event.getLine()).getAdLength();
        }
        int pageColor = AdSwitches.getPageColor(BaseApplication.Companion.getINSTANCE());
        if (wasShowing) {
            if (hasContent) {
                if (pageLineId == 0 || adLength == 0 || pageLineId == adLength) {
                    // The early return still records colour and showing state for the next bind.
                    lastPageColor = pageColor;
                    wasShowing = hasContent;
                    return;
                }
            }
            if (lastPageColor == pageColor) {
                adManager.prefetchAd(pageLineId, layoutChanged);
                layoutChanged = false;
            }
        }
        lastPageColor = pageColor;
        wasShowing = hasContent;
    }

    /**
     * Night mode puts colour filter 0x4C1A1A1A on each ad image view found, and day mode clears
     * it.
     */
    public final void applyImageFilters() {
        if (currentAdView == null) return;
        if (CommonConfig.isNightMode) {
            for (int id : adImageViewIds) {
                ImageView imageView = (ImageView) currentAdView.findViewById(id);
                if (imageView != null)
                    imageView.setColorFilter(0x4C1A1A1A);
            }
        } else {
            for (int id : adImageViewIds) {
                ImageView imageView = (ImageView) currentAdView.findViewById(id);
                if (imageView != null)
                    imageView.clearColorFilter();
            }
        }

    }


    /**
     * Restyles asynchronously through handler2 instead of calling styleAdText directly.
     */
    public void requestRedraw() {
        handler2.sendEmptyMessage(10000512);
    }

    /**
     * Main bind path. It takes the ad line from the event (which must be a ChapterAdvLine),
     * registers handler2 with the manager, and keys the container by the line's ad length. It
     * marks layoutChanged when that container differs from the one shown, positions the layer, and
     * draws the ad when a container exists.
     */
    @Override
    public void onItemBound(ReaderLayerPage page, ReaderLayerEvent event) {
        super.onItemBound(page, event);
        Log.i("ReaderPageLayerAdv", this.getClass().getSimpleName() + " findLayerWithTextLine");
        pageLine = (ChapterAdvLine)event.getLine();
        if (adManager != null) {
            adManager.setHandler(this.handler2);
        }
        pageLineId = pageLine.getAdLength();

        LinearLayout advViewGG = adManager.getAdvContainerForced(pageLineId);

        if (advViewGG != currentAdView) {
            layoutChanged = true;
        }


        // True only for a single PageList page that starts and ends in the same paragraph; a cast
        // or lookup failure is logged and leaves it false.
        boolean singleLine = false;
        try {
            if (page.getPageCount() == 1) {
                singleLine = ((PageList)page).getPage(0).getStartPosition().getParagraphIndex() == ((PageList)page).getPage(0).getEndPosition().getParagraphIndex();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        positionAdView(pageLine, advViewGG, singleLine);
        if (advViewGG != null) {
            drawAdLayer(advViewGG);
        }
    }

    /**
     * Set when a bind brings a different ad container; onDataBound passes it to prefetchAd and
     * clears it.
     */
    public boolean layoutChanged;


    /**
     * Shifts HSV value by 0.06 away from the top, keeping hue and saturation. A value above 0.94
     * is darkened (1.0 becomes 0.94), and anything else is lightened (0.5 becomes 0.56).
     * HSVToColor with no alpha returns an opaque colour.
     */
    public final int toDimmedColor(int color) {
        boolean nightMode = CommonConfig.isNightMode;
        float[] rgba = new float[3];
        Color.colorToHSV(color, rgba);
        float h = rgba[0];
        float s = rgba[1];
        float v = rgba[2];
        if (rgba[2] > 0.94f) {
            v = rgba[2] - 0.06f;
        } else {
            v = rgba[2] + 0.06f;
        }
        Log.i("ReaderPageLayerAdv", "----> 原色值B = " + rgba[2] + "----> 更改后的色值B = " + v);
        return Color.HSVToColor(new float[] {h, s, v});
    }

    /**
     * Moves contentView to the ad line's top plus the page top margin, adjusted by computeAdTop,
     * applying it as both Y and top padding. It then empties contentView; drawAdLayer adds the ad
     * view back.
     */
    public final void positionAdView(ChapterAdvLine adLine, LinearLayout advViewGG, boolean singleLine) {
        int adTop = (int) adLine.getTop() + PageRenderer.getTopMargin();
        adTop = computeAdTop(adLine, adTop, advViewGG, singleLine);
        if (contentView != null) {
            ((ReaderViewGroup) contentView).setY(adTop);
            contentView.setPadding(PageRenderer.getLeftMargin(), adTop, PageRenderer.getRightMargin(), 0);
            ((ViewGroup)contentView).removeAllViews();
            contentView.requestLayout();
        }
    }

    /**
     * Returns the top for the ad, unchanged when there is no container. A type 107 line on a
     * single-paragraph page is centred in the content area (screen height minus margins, less 58dp
     * for ad books), but never moved above adTop. For pageLineId 13 or 14 the ad is centred inside
     * the line's height.
     */
    public final int computeAdTop(ChapterAdvLine adLine, int adTop, LinearLayout advViewGG, boolean singleLine) {
        if (advViewGG == null) {
            return adTop;
        }
        if (adLine.getType() == 107 && singleLine) { // 只有一段广告时，将广告放置中间
            float screenHeight =  DisplayUtils.getScreenHeight(context);
            float screenWidth =  DisplayUtils.getScreenWidth(context);
            int contentHeight = (int) (screenHeight - PageRenderer.getTopMargin() - PageRenderer.getBottomMargin() + 0.5f);
            if (AdConfigPrefs.isAdBook()) {
                contentHeight = contentHeight - CommonUtility.dip2px(58);
            }
            ViewGroup.LayoutParams layoutParams = advViewGG.getLayoutParams();
            // Width is exact for MATCH_PARENT (-1) and a ceiling otherwise; height is capped at
            // the content height.
            advViewGG.measure(View.MeasureSpec.makeMeasureSpec((int) (screenWidth - PageRenderer.getLeftMargin() - PageRenderer.getRightMargin()), layoutParams.width == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.AT_MOST));
            int realHeight = advViewGG.getMeasuredHeight();
            // Example: contentHeight 1800, realHeight 600 and top margin 100 give topY 900 - 300 +
            // 100 = 700.
            int topY = (int) (contentHeight/2 + 0.5f) - realHeight/2 + PageRenderer.getTopMargin();
            Log.i("ReaderPageLayerAdv", "screenHeight=" + screenHeight + ",remainHeight=" + contentHeight + ",realHeight=" + realHeight + ",topY=" + topY);
            if (topY > 0 && topY > adTop) {
                adTop = topY;
            }
        } else if (pageLineId == 13L || pageLineId == 14L) { // 段落广告：在广告行内垂直居中
            // An INVISIBLE video tip is made GONE for the measurement so it adds no height, then
            // restored afterwards.
            FrameLayout videoTip = adManager.getVideoTipView(advViewGG);
            int tipViewVisibility = videoTip.getVisibility();
            if(tipViewVisibility == View.INVISIBLE) {
                videoTip.setVisibility(View.GONE);
            }
            // Spec value 0 is UNSPECIFIED in both directions, so the ad measures at its natural
            // size.
            advViewGG.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            if(tipViewVisibility == View.INVISIBLE) {
                videoTip.setVisibility(tipViewVisibility);
            }
            float height = adLine.getHeight();
            int realHeight = advViewGG.getMeasuredHeight();
            // Example: line height 500 and ad height 300 give topY 100, added to adTop; an ad
            // taller than the line leaves adTop as is.
            int topY = (int) ((height - realHeight) / 2 + 0.5f);
            if (topY > 0) {
                adTop += topY;
            }
            Log.i("ReaderPageLayerAdv", "段落广告高度=" + realHeight + "，广告行高度=" + adLine.getHeight());
        }
        return adTop;
    }

    /**
     * Attaches advView as the only child of contentView and shows it. It is detached from any
     * previous parent first, because addView rejects a view that already has one. Styling runs
     * after attaching. A pending page-change hide defers showing by setting pendingShow. The
     * impression is then reported, and the download animation starts when enabled for this line.
     */
    public final void drawAdLayer(LinearLayout advView) {
        if (advView == null || contentView == null) {
            Log.i("ReaderPageLayerAdv", "drawAdLayer----> adLayout is null");
            return;
        }

        updateLayoutParams(); // 更新layout的高度和位置

        currentAdView = advView;
        if (((ViewGroup) contentView).getChildCount() > 0) ((ViewGroup) contentView).removeAllViews();
        if (advView.getParent() != null) {
            ((ViewGroup) advView.getParent()).removeAllViews();
        }
        ((ViewGroup) contentView).addView(advView);

        advView.requestLayout();
        styleAdText(advView);
        applyCoverColors();

        if (pendingHide) {
            pendingShow = true;
        } else {
            showLayerView(contentView);
        }
        adManager.reportShowIfNeeded(currentAdView);

        if (AdvLogicManager.getInstance().isButtonAnimate(pageLineId)) {
            bindDownloadAnimation(currentAdView);
        }
    }

    /**
     * Returns the default colour for a null drawable; otherwise every branch samples it with
     * BitmapUtils.getColorFromDrawable.
     */
    public int getDrawableColor(Drawable mDrawable) {

        int mColor = Color.parseColor("#FAF6ED");
        if (mDrawable == null) {
            return mColor;
        }
        if (mDrawable instanceof  BitmapDrawable) {
            mColor = BitmapUtils.getColorFromDrawable(mDrawable);
        } else if (mDrawable instanceof SkinnableBitmapDrawable) {
            mColor = BitmapUtils.getColorFromDrawable(mDrawable);
        } else if (mDrawable instanceof ColorDrawable) {
            mColor = BitmapUtils.getColorFromDrawable(mDrawable);
        } else {
            mColor = BitmapUtils.getColorFromDrawable(mDrawable);
        }
        return mColor;
    }
}
