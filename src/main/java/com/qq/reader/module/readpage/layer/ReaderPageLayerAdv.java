/*
 * Shows an ad from an external ad manager on a reader page, placed at the ad text line that the
 * page layout produced. findLayerWithTextLine positions and clears the layer, then draws the ad
 * container if the manager already has one, or asks for a prefetch. The manager gets this object's
 * handler, and a message with what 202 whose obj is a Long position draws that position's
 * container later. setExternalAdStyle recolours the ad to match the reading style and night mode,
 * using text and background colours that are cached in fields. Restyles are queued through the
 * handler, and the insert-page subclass gets a fixed height, zero top offset and a centred ad.
 */
package com.qq.reader.module.readpage.layer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ScreenLengthUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.module.readpage.ReaderPageLayer;
import com.qq.reader.module.readpage.ReaderPageSwither;
import reader.ad.external.ReadExternalAdManager;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.kernel.textlib.TextLineInfo;
import com.qq.reader.talmero.kernel.textline.QTextAdvLine;
import com.qq.reader.view.ReaderViewGroup;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableBitmapDrawable;
import com.ixlefen.cooperate.adsdk.huawei.MyButtonStyle;
import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;
import com.ixlefen.cooperate.adsdk.interf.IAdCoverView;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.List;
import com.qq.reader.talmero.define.ReadMsgType;

public class ReaderPageLayerAdv extends ReaderPageLayer implements Handler.Callback, ItemClickContext, ReaderPageSwither.PageChangeListener {


    private static final String TAG = "ReaderPageLayerAdv";
    /**
     * Container drawn most recently; the style, night-mode and cover handlers act on it and return
     * early while it is null.
     */
    private LinearLayout mAdvLinearLayout;

    /**
     * Raw (not yet lightened) page background colours stored by changeColorLight; DrawableToBitmap
     * paints them under the rounded ad background.
     */
    private int mPageBgColor;
    private int mPageBgColorNight;
    /**
     * Colour caches: stylebgColor is valid for built-in style oldStyle, userStylebgColor for raw
     * user colour oldUserStyleColor, and nightbgColor for night mode; 0 means not computed yet.
     */
    private int stylebgColor;
    private int userStylebgColor;
    private int nightbgColor;
    private int oldStyle;
    private RelativeLayout.LayoutParams mLayoutParams;
    /**
     * Colour from the last PageColorChange, used for content, labels and the tag stroke; stays 0
     * until that callback runs.
     */
    private int mNewColor;
    private int oldUserStyleColor;
    private Context mContext;
    private ReadExternalAdManager mReadExternalAdManager;

    /**
     * Passed to the ad manager in findLayerWithTextLine so that asynchronous loads post their
     * messages back to handleMessage here.
     */
    private WeakReferenceHandler mHandler = new WeakReferenceHandler(this);
    /**
     * Image views that handelNightMode dims at night and clears by day; ids missing from a layout
     * are skipped.
     */
    private final int[] mImageViewIds = {R.id.external_ad_sdk_item_iv_img
            , R.id.external_ad_sdk_item_iv_icon
            , R.id.external_ad_sdk_item_iv_img1
            , R.id.external_ad_sdk_item_iv_img2
            , R.id.external_ad_sdk_item_iv_img3};

    /**
     * The ad manager is created per book before init inflates the layer view.
     */
    public ReaderPageLayerAdv(Context context, String bookId) {
        mContext = context;
        mBid = bookId;
        mReadExternalAdManager = new ReadExternalAdManager(mContext, mBid);
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout params are set explicitly on the next line.
        layerView = LayoutInflater.from(mContext).inflate(R.layout.readerpage_adv_layer, null);
        layerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Insert-page layers fill the content area: content height minus 48dp, minus the
        // navigation bar in portrait when one exists and is shown. Example: content 2000px, 48dp
        // at density 3 is 144 → 1856; with a 120px bar in portrait → 1736.
        if(this instanceof ReaderPageLayerInsertPageAdv) {
            int tempHeight = ScreenLengthUtils.getContentHeight(((Activity) mContext))
                    - CommonUtility.dip2px(48.0F);
            if (SysDeviceUtils.checkDeviceHasNavigationBar(mContext)
                    && (!CommonConfig.getReadFullScreen() || ReadConfig.getReadShowNavigation(mContext))) {
                //没有全面屏，同时横屏时，底部导航高度不额外加上
                if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    tempHeight -= AppConstant.navigationBarHeight;
                }
            }
            layerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tempHeight));
        }

    }

    @Override
    protected boolean isSupportLineType(int lineType) {
        // Line type handled by this layer; each subclass overrides this to claim its own type.
        return lineType == 104;
    }

    public void onNightMode() {
        // Redraws first and then updates the cover overlays for the current mode.
        ViewDidInvalidate(layerView);
        changeCoverBg();
    }

    @Override
    protected void findLayerWithTextLine(TextLineInfo lineInfo) {
        // The cast holds only for line types accepted by isSupportLineType.
        QTextAdvLine tailLine = (QTextAdvLine) lineInfo.getQTextLine();
        if (mReadExternalAdManager != null) {
            mReadExternalAdManager.setHandler(mHandler);
        }
        // Vertical offset is the line's Y plus the page's top padding; insert-page layers ignore
        // it and start at 0.
        int topMargin = (int) tailLine.getPosY() + PagePaintContext.getPaddingTop();
        if (layerView != null) {
            if(this instanceof ReaderPageLayerInsertPageAdv) {
                topMargin = 0;
            }
            ((ReaderViewGroup) layerView).setY(topMargin);
            layerView.setPadding(PagePaintContext.getPaddingLeft(), topMargin, PagePaintContext.getPaddingRight(), 0);
            ((ViewGroup) layerView).removeAllViews();
            layerView.requestLayout();

        }
        // If the manager has no container yet, the prefetch result arrives later as message 202
        // and is drawn from handleMessage.
        LinearLayout advLayout = mReadExternalAdManager.getAdvContainer(tailLine.getAdvPosition());
        if (advLayout != null) {
            drawAdLayer(advLayout);
        } else {
            mReadExternalAdManager.prefetchAd(tailLine.getAdvPosition(), false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Style changes restyle the current ad, page exit releases the manager, and 202 draws a
        // loaded ad; only night mode returns true without calling super.
        switch (msg.what) {
            case ReadMsgType.MESSAGE_READ_LAYER_ON_STYLE_ID_CHANGE:
                setExternalAdStyle(mAdvLinearLayout);
                break;
            case ReadMsgType.MESSAGE_READ_LAYER_ON_PAGE_EXIT:
                Log.d("ReadExternalAdManager", "handleMessage: MESSAGE_READ_LAYER_ON_PAGE_EXIT");
                mReadExternalAdManager.release();
                break;
            case 202:
                // msg.obj must be a Long ad position, otherwise the cast throws.
                drawAdLayer(mReadExternalAdManager.getAdvContainer((Long) msg.obj));
                break;
            case ReadMsgType.MESSAGE_READ_LAYER_ON_NIGHT_MODE:
                onNightMode();
                return true;
            default:
                break;
        }

        return super.handleMessage(msg);
    }


    /**
     * Order matters: store the container, replace the children, style it, centre it for insert
     * pages, set the cover colour, then redraw. A null container or view only logs and returns.
     */
    private void drawAdLayer(LinearLayout adLayout) {
        if (adLayout == null || layerView == null) {
            Log.i(TAG, "drawAdLayer----> adLayout is null");
            return;
        }
        this.mAdvLinearLayout = adLayout;
        if (((ViewGroup) layerView).getChildCount() > 0) {
            ((ViewGroup) layerView).removeAllViews();
        }
        ((ViewGroup) layerView).addView(adLayout);
        setExternalAdStyle(adLayout);
        if(this instanceof ReaderPageLayerInsertPageAdv) {
            ((RelativeLayout.LayoutParams)adLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        changeCoverBg();

        // While a page-turn animation runs, the redraw is deferred through needInvalidete instead
        // of being done now.
        if (mInAnimation) {
            needInvalidete = true;
        } else {
            ViewDidInvalidate(layerView);
        }

    }

    @Override
    public Activity getFromActivity() {
        // Returns null when the layer was built with a non-Activity context.
        if (mContext instanceof Activity) {
        	return (Activity) mContext;
		}
        return null;
    }

    @Override
    public void doFunction(Bundle data) {

    }

    @Override
    public void PageChange(double percent) {
    }

    @Override
    public void PageChangeChapter(int chapterIndex) {
    }

    @Override
    public void PageChangeByPage(String pageIndex) {
    }

    @Override
    public void PageFooterVisible(boolean visible) {
    }

    public ReadExternalAdManager getmReadExternalAdManager() {
        return mReadExternalAdManager;
    }

    public void setmReadExternalAdManager(ReadExternalAdManager mReadExternalAdManager) {
        this.mReadExternalAdManager = mReadExternalAdManager;
    }

    @Override
    public void PageBgColorChange(int color) {
    }

    @Override
    public void PageColorChange(int color) {
        // setAllColor only queues a message, so the restyle reads mNewColor when the handler
        // processes it rather than inside this call.
        setAllColor(color);
        mNewColor = color;
        Log.i(TAG, "----> PageColorChange = " + color);
    }

    private void setAllColor(int color) {
        onStyleIdChange();
    }

    /**
     * Queued rather than run directly, so styling happens on the handler's looper.
     */
    public void onStyleIdChange() {
        mHandler.sendEmptyMessage(ReadMsgType.MESSAGE_READ_LAYER_ON_STYLE_ID_CHANGE);
    }

    /**
     * 修改广告样式
     *
     * @param advLayout
     */
    private void setExternalAdStyle(LinearLayout advLayout) {
        if (advLayout == null) {
            return;
        }

        // The manager resolves the inner ad view and the video tip view from the container.
        AdLayout adLayout = (AdLayout) mReadExternalAdManager.getAdLayout(advLayout);
        FrameLayout tipAdLayout = mReadExternalAdManager.getVideoTipView(advLayout);
        int textColor = getTextColor();
        Log.i(TAG, "----> getTextColor() = " + Integer.toHexString(textColor));
        if (adLayout != null) {
            RelativeLayout adviewContainer = adLayout.findViewById(R.id.adview_container);
            Log.i(TAG, "----> adviewContainer = " + adviewContainer);
            // When an inner adview_container exists, the outer layout becomes transparent and the
            // rounded background goes on the inner view, so only one rounded panel shows.
            if (adviewContainer != null) {
                adLayout.setBackgroundColor(Color.TRANSPARENT);
                rebuildBackground(adviewContainer);
            } else {
                rebuildBackground(adLayout);
            }
        }
        if (adLayout != null) {
            TextView title = adLayout.findViewById(R.id.external_ad_sdk_item_tv_title);
            TextView tv_footer_error = adLayout.findViewById(R.id.read_external_read_page_error);
            TextView content = adLayout.findViewById(R.id.external_ad_sdk_item_tv_content);
            TextView label1 = adLayout.findViewById(R.id.external_ad_sdk_item_tv_label);
            TextView label2 = adLayout.findViewById(R.id.ad_tv_label);
            TextView titleone = tipAdLayout.findViewById(R.id.tv_default_title);
            View titleLeft = tipAdLayout.findViewById(R.id.ic_left_line);
            View titleRight = tipAdLayout.findViewById(R.id.ic_right_line);
            TextView ad_tv_label = adLayout.findViewById(R.id.external_ad_tv_label);
            if (title != null) {
                title.setTextColor(textColor);
            }
            if (tv_footer_error != null) {
                // Error texts get a fixed ad button colour by day; the night block below overrides
                // it.
                tv_footer_error.setTextColor(mContext.getResources().getColor(R.color.button_ad_color));
            }
            TextView tv_title_error = advLayout.findViewById(R.id.tv_title);
            if (tv_title_error != null) {
                tv_title_error.setTextColor(mContext.getResources().getColor(R.color.button_ad_color));
            }
            if (content != null) {
                content.setTextColor(mNewColor);
            }
            if (label1 != null) {
                label1.setTextColor(mNewColor);
            }
            if (label2 != null) {
                // Label on the ad is white by day; the night block replaces it with the night
                // button text colour.
                label2.setTextColor(0xffffffff);
            }
            if (titleone != null && titleone.getVisibility() == View.VISIBLE) {
                //标题颜色
                int mColor = textColor & 0x4cffffff;
                titleone.setTextColor(mColor);
                //线条颜色
                titleLeft.setBackgroundColor(mColor);
                titleRight.setBackgroundColor(mColor);
            }
            if (ad_tv_label != null) {//标签颜色
                ((GradientDrawable) ad_tv_label.getBackground()).setStroke(2, mNewColor);
                ad_tv_label.setTextColor(mNewColor);
            }
            // Runs after the day colours so that the night values replace them.
            if (CommonConfig.isNightMode) {
                if (label2 != null) {
                    label2.setTextColor(mContext.getResources().getColor(R.color.button_text_color_night));
                }
                if (tv_footer_error != null) {
                    tv_footer_error.setTextColor(mContext.getResources().getColor(R.color.button_ad_night_color));
                }
                if (tv_title_error != null) {
                    tv_title_error.setTextColor(mContext.getResources().getColor(R.color.button_ad_night_color));
                }

            }
        }
        // Applies to mAdvLinearLayout; both callers pass that same container.
        handelNightMode();
    }

    /**
     * 重绘广告背景
     *
     * @param layout
     */
    private void rebuildBackground(final ViewGroup layout) {
        // Sets a rounded 4dp drawable at once, then, after layout, swaps in a bitmap of it whose
        // corners are filled with the page colour.
        int backGroundColor = getBackGroundColor();
        Log.i(TAG, "----> getBackGroundColor() = " + Integer.toHexString(backGroundColor));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(CommonUtility.dip2px(4.0F));
        gradientDrawable.setColor(backGroundColor);
        layout.setBackground(gradientDrawable);
        //布局完成后按实际尺寸绘制成位图背景
        layout.post(new Runnable() {
            @Override
            public void run() {
                int width = layout.getWidth();
                int height = layout.getHeight();
                Log.i("adLayout  post", "width= " + width + "---->height= " + height);
                // A zero width or height, which means not yet laid out or hidden, keeps the plain
                // drawable.
                if (width > 0 && height > 0) {
                    Bitmap bitmap = DrawableToBitmap(gradientDrawable, width, height);
                    layout.setBackground(new BitmapDrawable(bitmap));
                }
            }
        });
    }

    private Bitmap DrawableToBitmap(Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        // RGB_565 has no alpha, so the page colour is painted first; otherwise the pixels outside
        // the rounded corners would show as black.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        if (CommonConfig.isNightMode) {
            canvas.drawColor(mPageBgColorNight);
        } else {
            canvas.drawColor(mPageBgColor);
        }
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Day: built-in styles 0–7 index the textStyles array, and higher styles use the first user
     * colour. Night: the skin id "2017" uses the user night colour, and other skins use the night
     * resource.
     */
    private int getTextColor() {
        int cnt = CommonConfig.getStyle();
        int tmpColor = 0;
        if (!CommonConfig.isNightMode) {
            if (cnt < 8) {
                TypedArray styleColorArray = BaseApplication.Companion.getINSTANCE().getResources()
                        .obtainTypedArray(R.array.textStyles);
                tmpColor = styleColorArray.getColor(cnt, 0);
                // TypedArray must be recycled after reading.
                styleColorArray.recycle();
            } else {
                int[] colors = ReadConfig.getUserStyleColor(mContext);
                if (colors != null && colors.length > 0)
                    tmpColor = colors[0];
            }
        } else {
            String skinid = SkinConfig.getCurSkinId(mContext);
            if ("2017".equals(skinid))
                tmpColor = ReadConfig.USER_NIGHT_TEXT_CLOLOR;
            else
                tmpColor = BaseApplication.Companion.getINSTANCE().getResources()
                        .getColor(R.color.skin_set_reading_textcolor_night);
        }
        return tmpColor;
    }

    /**
     * Same branching as getTextColor, but each result is lightened or darkened by changeColorLight
     * and cached.
     */
    private int getBackGroundColor() {
        int cnt = CommonConfig.getStyle();
        // Fallback used when no style colour is found.
        int tmpColor = Color.parseColor("#FAF6ED");
        if (!CommonConfig.isNightMode) {
            if (cnt < 8) {
                // Reuses the cached value while the built-in style is unchanged.
                if (stylebgColor != 0 && cnt == oldStyle) {
                    return stylebgColor;
                }
                oldStyle = cnt;
                TypedArray styleColorArray = BaseApplication.Companion.getINSTANCE().getResources()
                        .obtainTypedArray(R.array.bkStyles);
                // Styles 0, 1 and 3 are read as plain colours; the others are drawables whose
                // colour is sampled, and an OutOfMemoryError during sampling leaves the fallback.
                if (cnt == 0 || cnt == 1 || cnt == 8 || cnt == 3) {
                    tmpColor = styleColorArray.getColor(cnt,
                            0xffffffff);
                } else {
                    try {
                        tmpColor = getBackgroundColor(styleColorArray.getDrawable(cnt));
                    } catch (OutOfMemoryError e) {
                    }
                }
                styleColorArray.recycle();
                stylebgColor = changeColorLight(tmpColor);
                return stylebgColor;
            } else {
                // Clears the built-in cache so that switching back to a built-in style recomputes.
                stylebgColor = 0;
                int[] colors = ReadConfig.getUserStyleColor(mContext);
                if (colors != null && colors.length > 0)
                    tmpColor = colors[1];
                // The user cache is keyed by the raw user colour, so editing the user colour
                // recomputes it.
                if (userStylebgColor != 0 && oldUserStyleColor == tmpColor) {
                    return userStylebgColor;
                }
                oldUserStyleColor = tmpColor;
                return (userStylebgColor = changeColorLight(tmpColor));
            }
        } else {
            // Once computed, the night colour is reused for the rest of this layer's life.
            if (nightbgColor != 0) {
                return nightbgColor;
            }
            String skinid = SkinConfig.getCurSkinId(mContext);
            if ("2017".equals(skinid))
                tmpColor = ReadConfig.USER_NIGHT_BG_CLOLOR;
            else
                tmpColor = getBackgroundColor(BaseApplication.Companion.getINSTANCE().getResources()
                        .getDrawable(R.drawable.skin_read_bg_set_night));
            return (nightbgColor = changeColorLight(tmpColor));
        }
    }

    public int getBackgroundColor(Drawable background) {
        int bgColor = Color.parseColor("#FAF6ED");
        // A null drawable gives the fallback colour; every other type is sampled by the same
        // utility call.
        if (background == null) {
            return bgColor;
        }
        if (background instanceof SkinnableBitmapDrawable) {
            bgColor = BitmapUtils.getColorFromDrawable(background);
        } else if (background instanceof BitmapDrawable) {
            bgColor = BitmapUtils.getColorFromDrawable(background);
        } else if (background instanceof ColorDrawable) {
            bgColor = BitmapUtils.getColorFromDrawable(background);
        } else {
            bgColor = BitmapUtils.getColorFromDrawable(background);
        }
        return bgColor;
    }

    /**
     * 改变背景的亮度
     *
     * @param color
     * @return
     */
    private int changeColorLight(int color) {
        // Stores the raw colour as the page background for the current mode, then moves HSV
        // brightness by 0.03 so that the ad stands out. Example: white (V 1.0) → 0.97, darker; V
        // 0.5 → 0.53, lighter. V stays within 0.03–1.0, and the result is fully opaque.
        float[] hsv = new float[3];
        if (!CommonConfig.isNightMode) {
            mPageBgColor = color;
        } else {
            mPageBgColorNight = color;
        }
        Color.colorToHSV(color, hsv);
        float value;
        if (hsv[2] > 0.97f) {
            value = hsv[2] - 0.03f;
        } else {
            value = hsv[2] + 0.03f;
        }
        Log.i(TAG, "----> 原色值B = " + hsv[2] + "----> 更改后的色值B = " + value);
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], value});
    }

    /**
     * 适配夜间模式
     */
    private void handelNightMode() {
        if (mAdvLinearLayout == null) {
            return;
        }

        // The download button gets a style built for the current day or night state.
        AppDownloadButton appDownloadButton = mAdvLinearLayout.findViewById(R.id.pps_download_btn);
        if (appDownloadButton != null) {
            MyButtonStyle mButtonStyle = new MyButtonStyle(mContext, CommonConfig.isNightMode);
            appDownloadButton.setAppDownloadButtonStyle(mButtonStyle);

        }

        if (CommonConfig.isNightMode) {
            for (int i : mImageViewIds) {
                ImageView imageView = mAdvLinearLayout.findViewById(i);
                if (imageView != null) {
                    // Puts a half-transparent dark tint over the images at night.
                    imageView.setColorFilter(0x801A1A1A);
                }
            }
        } else {
            for (int i : mImageViewIds) {
                ImageView imageView = mAdvLinearLayout.findViewById(i);
                if (imageView != null) {
                    imageView.clearColorFilter();
                }
            }
        }
    }

    /**
     * Real metrics include the system bars, unlike the plain display metrics.
     */
    public static int getRealScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Cover overlays are transparent by day and 30% black (0x4C000000) at night; a null cover list
     * ends the method early.
     */
    private void changeCoverBg() {
        if (mAdvLinearLayout == null) {
            return;
        }
        AdLayout mAdLayout = (AdLayout) mReadExternalAdManager.getAdLayout(mAdvLinearLayout);
        if (mAdLayout != null) {
            IAdContainerLayout containerLayout = mAdLayout.getAdContainer();
            if (containerLayout != null) {
                List<IAdCoverView> coverViews = containerLayout.getAdCoverView();
                if (coverViews == null) {
                    return;
                }
                for (IAdCoverView cover : coverViews) {
                    if (cover == null) {
                        continue;
                    }
                    if (!CommonConfig.isNightMode) {
                        cover.setAdCoverViewBgColor(Color.parseColor("#00000000"));
                    } else {
                        cover.setAdCoverViewBgColor(Color.parseColor("#4C000000"));
                    }
                }
            }
        }
    }

}
