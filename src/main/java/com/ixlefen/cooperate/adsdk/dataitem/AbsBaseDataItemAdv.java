/*
 * Shared helpers that ad item subclasses use to size image views to a fixed aspect ratio and to
 * animate a download button. The sizing helpers given an exact width or height apply the ratio at
 * once. The others hide the view as INVISIBLE, wait for the first global layout to learn its
 * measured size, then resize and show it, and unregister themselves so they run only once.
 * setShowButtonAnimate starts the button animation and ties its stopping, restarting and an error
 * toast to download status changes, while clearButtonAnimate stops it.
 */
package com.ixlefen.cooperate.adsdk.dataitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.ToastUtils;
import com.ixlefen.cooperate.adsdk.R;

/**
 * 抽象item
 * 提取公共方法
 */
public abstract class AbsBaseDataItemAdv<T extends BaseBean> extends BaseDataItemAdv<T> {
    public AbsBaseDataItemAdv(Context context, int platFormId, int styleId) {
        super(context, platFormId, styleId);
    }

    /**
     * Looks the button up by id inside viewGroup, so it does nothing when the id is not found
     * there; use it to stop the animation that setShowButtonAnimate started.
     */
    public void clearButtonAnimate(ViewGroup viewGroup, int id) {
        AppDownloadButton appDownloadButton = viewGroup.findViewById(id);
        if (appDownloadButton != null) {
            appDownloadButton.clearAnimation();
        }
    }

    public void setExactlyWidthHeight(View v, int exactlyHeight, int defaultWidthDp, int defaultHeightDp) {
        // A null view or a non-positive height leaves the layout params untouched.
        if (v == null || exactlyHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // A view not yet added to a parent has no params, so WRAP_CONTENT ones are created to
        // carry the new size.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Multiplying before dividing keeps precision, and the result is truncated. Only the ratio
        // of the two defaults matters, so the width is in the unit of exactlyHeight: for example,
        // height 180 with defaults 320x180 gives 320*180/180 = 320.
        int exactlyWidth = defaultWidthDp * exactlyHeight / defaultHeightDp;
        layoutParams.width = exactlyWidth;
        layoutParams.height = exactlyHeight;
        v.setLayoutParams(layoutParams);
    }

    /**
     * 先隐藏ImageView，布局完成后按默认高度设置宽高
     *
     * @param defaultHeight 必须》0
     */
    public void setImageViewByDefaultHeight(final ImageView imageView, final float defaultHeight) {
        // INVISIBLE, unlike GONE, still lets the view be measured, so the listener below sees its
        // real size while nothing is shown yet.
        imageView.setVisibility(View.INVISIBLE);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero requested height, or a view measured as zero in either dimension, hides
                // the view completely.
                if (defaultHeight == 0 || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    // The requested height is in dp and is converted to pixels, and the width
                    // keeps the measured aspect ratio: a view measured at 200x100 px, with a
                    // height of 60 px, becomes 120x60.
                    int imgHeight = CommonUtility.dip2px(defaultHeight);
                    //按实际宽高比求出设置的图片宽度
                    int imgWidth = imageView.getWidth() * imgHeight / imageView.getHeight();
                    // The cast requires the view's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.VISIBLE);

                }
                // Removing the listener here keeps the resize from running again on the layout
                // pass that setLayoutParams triggers.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 保持宽度不变，自动修改高度
     *
     * @param defaultHeight 必须》0
     */
    public void setImageViewHeightByExactlyWidth(final ImageView imageView, final int exactlyWidth, int defaultWidth, int defaultHeight) {
        // Runs at once without waiting for layout; a null view or any non-positive argument makes
        // it a no-op.
        if (imageView == null || exactlyWidth <= 0 || defaultWidth <= 0 || defaultHeight <= 0) {
            return;
        }
        // Truncated integer result: a width of 300 with 16:9 defaults gives 300*9/16 = 2700/16 =
        // 168.
        int imgHeight = exactlyWidth * defaultHeight / defaultWidth;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = exactlyWidth;
        layoutParams.height = imgHeight;
        imageView.setLayoutParams(layoutParams);
        // Shows the view even if an earlier helper left it INVISIBLE or GONE.
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 保持宽度不变，自动修改高度
     *
     * @param defaultWidth 不能为0
     * @param defaultHeight 不能为0
     */
    public void setImageViewHeightByWidth(final ImageView imageView, final int defaultWidth, final int defaultHeight) {
        if (imageView == null || defaultWidth <= 0 || defaultHeight <= 0) {
            return;
        }
        // Hidden but still measured until the first layout supplies the width.
        imageView.setVisibility(View.INVISIBLE);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (defaultWidth == 0 || defaultHeight == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    // The measured width is kept and only the height is derived: 720 px at 16:9
                    // gives 720*9/16 = 405. A view measured 0 wide ends up 0 high but visible.
                    int imgWidth = imageView.getWidth();
                    //比例一样 ，图片实际宽度乘以 理论长宽比
                    int imgHeight = imgWidth * defaultHeight / defaultWidth;
                    // Plain ViewGroup.LayoutParams are used here, so any parent type works.
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.VISIBLE);

                }
                // Unregistered after the first call so the resize happens once.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 保持高度不变，自动修改宽度
     *
     * @param defaultHeight 必须》0
     */
    public void setImageViewWidthByExactlyHeight(final ImageView imageView, final int exactlyHeight, int defaultWidth, int defaultHeight) {
        if (imageView == null || exactlyHeight <= 0 || defaultWidth <= 0 || defaultHeight <= 0) {
            return;
        }
        // The height stays fixed and only the width is derived: a height of 90 with 4:3 defaults
        // gives 90*4/3 = 120.
        int imgWidth = exactlyHeight * defaultWidth / defaultHeight;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = exactlyHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 保持高度不变，自动修改宽度
     *
     * @param defaultWidth 不能为0
     * @param defaultHeight 不能为0
     */
    public void setImageViewWidthByHeight(final ImageView imageView, final int defaultWidth, final int defaultHeight) {
        if (imageView == null || defaultWidth <= 0 || defaultHeight <= 0) {
            return;
        }
        imageView.setVisibility(View.INVISIBLE);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (defaultWidth == 0 || defaultHeight == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    // The measured height is kept and only the width is derived: 100 px at 3:2
                    // gives 100*3/2 = 150.
                    int imgHeight = imageView.getHeight();
                    //比例一样 ，图片实际高度乘以 理论宽高比
                    int imgWidth = imgHeight * defaultWidth / defaultHeight;
                    // Unlike setImageViewHeightByWidth, this cast requires a RelativeLayout
                    // parent.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.VISIBLE);

                }
                // Removed after one pass, as in the other layout-waiting helpers.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setShowButtonAnimate(ViewGroup viewGroup, int viewId) {
        final AppDownloadButton adDownloadButton = viewGroup.findViewById(viewId);
        if (adDownloadButton != null) {
            // Clearing first stops any animation left from an earlier call before the new one
            // starts.
            adDownloadButton.clearAnimation();
            // The listener captures this same Animation instance so that an INSTALLED status can
            // restart it.
            final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.icon_app_download_animation);
            adDownloadButton.startAnimation(animation);
            adDownloadButton.setOnDownloadStatusChangedListener(new AppDownloadButton.OnDownloadStatusChangedListener() {
                @Override
                public void onStatusChanged(AppStatus appStatus) {
                    // Downloading stops the animation, and installed restarts it. A failed
                    // download stops it and shows a short retry toast. Any other status leaves the
                    // animation as it is.
                    if (appStatus == AppStatus.DOWNLOADING) {
                        adDownloadButton.clearAnimation();
                    } else if (appStatus == AppStatus.INSTALLED) {
                        adDownloadButton.clearAnimation();
                        adDownloadButton.startAnimation(animation);
                    } else if (appStatus == AppStatus.DOWNLOADFAILED) {
                        adDownloadButton.clearAnimation();
                        ToastUtils.showToast_Short(mContext, mContext.getString(R.string.ad_net_error_wait_retry));
                    }
                }
            });
        }
    }
}
