/*
 * Shows a bookshelf icon ad in a centered dialog that can slide out of the way and back without
 * closing. showAd loads the icon from control params, makes it clickable, logs an exposure and
 * posts 65552 to the given handler instead of showing the dialog. A click first checks the
 * network, then logs, jumps to the destination URL if JumpUtils accepts it, and closes. The static
 * flag shown is used both for the show guard and for slide state. showPopWindow and hidePopWindow
 * slide the content 100 dp in 500 ms.
 */
package app.web.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.advertisement.config.AdvPopupConfig;
import app.jump.JumpUtils;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.AdLinkBean;
import com.tencent.mars.xlog.Log;

public class ShelfAdDialog extends WebViewDialog implements DialogInterface.OnKeyListener {

    public Activity activity4;

    public ImageView adImage;

    public ImageView closeButton;

    public String adId;

    /**
     * Static and shared by all instances. show and slideIn set it, while dismissal and slideOut
     * clear it, so it means "shown and slid into view".
     */
    public static boolean shown;

    /**
     * Each flag is true only while its 500 ms animation runs, and each stops the opposite slide
     * from starting.
     */
    public boolean slidingIn = false;
    public boolean slidingOut = false;

    public ShelfAdDialog(Activity activity) {
        this.activity4 = activity;
        if (mDialog == null) {
            initDialog(activity, null, 2131493162, 18, false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(true);
            // Clears the flag on every dismissal of the inner dialog, including the back key and
            // outside touch.
            mDialog.setOnDismissListener(dialog -> shown = false);
            mDialog.setOnKeyListener(this);
            adImage = (ImageView) mDialog.findViewById(2131296395);
            closeButton = (ImageView) mDialog.findViewById(2131296391);
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mDialog != null) {
                        // Only the close button records the current time in the popup config; the
                        // back key, outside touch and ad click dismiss without it.
                        AdvPopupConfig.setFloatballAdvPopupFirstShowTimeForDay(ReaderApplication.getInstance().getApplicationContext(), System.currentTimeMillis());
                        mDialog.dismiss();
                    }
                }
            });
            // Replaces the false set above, so a touch outside does close the dialog.
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void cancel() {
        // The JS bridge is released even when the activity is finishing and the dialog stays.
        webView.releaseJsBridge();
        if (!activity4.isFinishing()) {
            super.cancel();
            shown = false;
        }
    }

    @Override
    public void dismiss() {
        try {
            webView.releaseJsBridge();
            if (!activity4.isFinishing()) {
                super.dismiss();
                shown = false;
            }
        } catch (Exception ignored) {
            Log.e("PopNativeDialog", ignored.getMessage());
        }
    }

    @Override
    public boolean isShowing() {
        // True while the static flag is set, even if another instance set it or the content has
        // slid out.
        return shown || super.isShowing();
    }

    @Override
    public void show() {
        try {
            // Calls mDialog.show directly, so the base show's JavaScript binding is not run here.
            if (activity4 != null && !activity4.isFinishing() && !shown) {
                mDialog.show();
                shown = true;
            }
        } catch (Exception ignored) {

            Log.e("PopBookShelfDialog", ignored.getMessage());
        }
    }

    public void slideIn() {
        // Runs only after a slideOut while the window is still up. For example, right after show,
        // shown is true, so slideIn returns at once until slideOut has cleared it.
        if (shown || slidingOut || mDialog == null || !mDialog.isShowing()) {
            return;
        }
        // Both flags are set before the animation starts, so a repeated call during the 500 ms
        // returns early.
        shown = true;
        slidingIn = true;
        // Moves the content from 100 dp below back to its place; dip2px converts that distance to
        // pixels.
        ObjectAnimator oa = ObjectAnimator.ofFloat(getContentView(), "translationY",
                CommonUtility.dip2px(100.0F), 0.0F);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                slidingIn = false;
            }
        });
        oa.setDuration(500);
        oa.start();
    }

    public View getContentView() {
        // Root of the image's view tree, so the whole window content slides, not just the image.
        return adImage.getRootView();
    }

    public void slideOut() {
        // Allowed only while shown; a running slide-in blocks it, and a second call during
        // slide-out returns because shown is already false.
        if (!shown || slidingIn) {
            return;
        }
        shown = false;
        slidingOut = true;
        // The dialog stays open; only its content moves 100 dp down.
        ObjectAnimator oa = ObjectAnimator.ofFloat(getContentView(), "translationY", 0.0F,
                CommonUtility.dip2px(100.0F));
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                slidingOut = false;
            }
        });
        oa.setDuration(500);
        oa.start();
    }

    /**
     * The handler is used only inside the ready callback and is not stored.
     */
    public void showAd(final AdLinkBean bean, WeakReferenceHandler handler) {
        adId = String.valueOf(bean.getId());
        // Requires getControlParams() to be non-null.
        String iconUrl = bean.getControlParams().getIconUrl();
        ImageUtils.displayImage(getActivity(), iconUrl, adImage, buildImageOptions(AppConstant.screenWidth), new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                adImage.setVisibility(View.VISIBLE);
                adImage.setOnClickListener(v -> {
                    if (bean != null) {
                        handleClick(bean);
                    }
                });
                new ExposureEvent.Builder("shelf").setDataType("aid").setDataID(adId)
                        .setColId("204332").build().commit();
                // Posted once the icon is ready; showAd never shows the dialog itself.
                handler.sendEmptyMessage(65552);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                                        boolean isFirstResource) {
                return false;
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed even when nothing is showing; every other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return true;
        }
        return false;
    }

    public final synchronized RequestOptions buildImageOptions(int screenWidth) {
        return ImageUtils.getLocalstoreCommonOptions().override(screenWidth, Integer.MIN_VALUE);
    }

    public final void handleClick(AdLinkBean bean) {
        // Without a network, a long toast appears; the click is neither logged nor followed, and
        // the dialog stays open.
        if (!NetUtils.isNetworkAvaiable()) {
            Toast.makeText(activity4, com.qq.reader.common.login.R.string.net_disconnect_toast, Toast.LENGTH_LONG).show();
            return;
        }
        new ClickEvent.Builder("shelf").setDataType("aid").setDataID(adId)
                .setColId("204332").build().commit();

        String destUrl = bean.getDestUrl();
        if (JumpUtils.isJumpUrl(destUrl)) {
            JumpUtils.jump(activity4, destUrl);
        }
        // Otherwise the dialog closes after the click, whether or not a jump happened, unless the
        // activity is finishing.
        if (mDialog.isShowing() && !activity4.isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void typeCenterAction(WindowManager.LayoutParams windowParams) {
        windowParams.gravity = Gravity.CENTER;
    }


    /**
     * Slides the ad back in (after the shelf stopped scrolling).
     */
    public void showPopWindow() {
        slideIn();
    }

    /**
     * Slides the ad out of the way (while the shelf scrolls).
     */
    public void hidePopWindow() {
        slideOut();
    }
}
