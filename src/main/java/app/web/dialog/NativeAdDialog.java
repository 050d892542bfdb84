/*
 * Shows an image ad in a centered dialog; the ad is loaded with Glide and the dialog reports
 * readiness instead of showing itself. Once the image loads, showAd makes it visible, logs an
 * exposure and posts SHOW_BOOKSHELF_ADV_DIALOG to the caller's handler. A click on the image logs
 * a click and then takes one of two paths. Reward ads post a reward message through the same
 * handler; other ads jump to the destination URL. In both cases the dialog then closes. The static
 * nativeShowing flag is shared by all instances, so at most one of them is shown at a time.
 */
package app.web.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.jump.JumpUtils;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.AdLinkBean;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class NativeAdDialog extends WebViewDialog implements DialogInterface.OnKeyListener {

    public Activity activity3;

    public ImageView adImage;

    public ImageView closeButton;

    public WeakReferenceHandler handler;

    public String adId;

    /**
     * Static: set by show and cleared by the dismiss listener, dismiss and cancel, so show on any
     * instance does nothing while this is true.
     */
    public static boolean nativeShowing;

    public NativeAdDialog(Activity activity) {
        this.activity3 = activity;
        if (mDialog == null) {
            initDialog(activity, null, 2131493158, 0, FlavorUtils.isHuaWei());
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(true);
            // Clears the flag on every dismissal of the inner dialog, including the back key and
            // outside touch, which never pass through this class's dismiss.
            mDialog.setOnDismissListener(dialog -> nativeShowing = false);
            mDialog.setOnKeyListener(this);
            adImage = (ImageView) mDialog.findViewById(2131296395);
            closeButton = (ImageView) mDialog.findViewById(2131296391);
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
            // Replaces the false set above, so a touch outside does close this dialog.
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed even when nothing is showing; every other key falls through to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        // The JS bridge is released even when the activity is finishing and the dialog is left as
        // is.
        webView.releaseJsBridge();
        if (!activity3.isFinishing()) {
            super.cancel();
            nativeShowing = false;
        }
    }

    @Override
    public void dismiss() {
        // An exception from releasing the bridge or from dismissing is logged and swallowed.
        try {
            webView.releaseJsBridge();
            if (!activity3.isFinishing()) {
                super.dismiss();
                nativeShowing = false;
            }
        } catch (Exception ignored) {
            Log.e("PopNativeDialog", ignored.getMessage());
        }
    }

    @Override
    public boolean isShowing() {
        // True while the static flag is set, even if another instance set it.
        return nativeShowing || super.isShowing();
    }

    @Override
    public void show() {
        try {
            // Calls mDialog.show directly, so the base show's JavaScript binding is not run here.
            if (activity3 != null && !activity3.isFinishing() && !nativeShowing) {
                mDialog.show();
                nativeShowing = true;
            }
        } catch (Exception ignored) {

            Log.e("PopBookShelfDialog", ignored.getMessage());
        }
    }

    /**
     * Never calls show itself. The caller's handler decides what to do with the message posted
     * once the image is ready.
     */
    public void showAd(final AdLinkBean bean, WeakReferenceHandler handler) {
        // Kept so that handleClick can later post the reward message through it.
        this.handler = handler;
        adId = String.valueOf(bean.getId());
        String resourceUrl = bean.getResourceUrl();
        // If the load fails, the callback sends nothing and leaves the image's visibility
        // unchanged.
        ImageUtils.displayImage(getActivity(), resourceUrl, adImage, buildImageOptions(AppConstant.screenWidth), new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                adImage.setVisibility(View.VISIBLE);
                adImage.setOnClickListener(v -> {
                    if (bean != null) {
                        handleClick(bean);
                    }
                });
                // An exposure is logged only after the image has actually loaded. extra1 is the
                // tag id, or empty when control params are missing.
                new ExposureEvent.Builder("shelf").setDataType("aid").setDataID(adId)
                        .setColId("204489").setExtra1(bean.getControlParams() == null ? "" : bean.getControlParams().getTagId()).build().commit();
                handler.sendEmptyMessage(MsgType.SHOW_BOOKSHELF_ADV_DIALOG);
                // Returning false lets Glide still set the image into adImage.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                                        boolean isFirstResource) {
                return false;
            }
        });
    }

    public final synchronized RequestOptions buildImageOptions(int screenWidth) {
        // Width is fixed to the screen width; Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL,
        // so the height keeps the source size.
        return ImageUtils.getLocalstoreCommonOptions().override(screenWidth, Integer.MIN_VALUE);
    }

    public final void handleClick(AdLinkBean bean) {
        new ClickEvent.Builder("shelf").setDataType("aid").setDataID(adId).setColId("204489")
                .setExtra1(bean.getControlParams() == null ? "" : bean.getControlParams().getTagId()).build().commit();
        String destUrl = bean.getDestUrl();

        // A reward ad (isRewardAd "1") skips the URL jump. It logs stat event_XA204 with from=1
        // and posts what=65553, arg1=35 through the handler stored by showAd.
        if (bean.getControlParams() != null && "1".equals(bean.getControlParams().getIsRewardAd())) {

            Map<String, String> map = new HashMap<>();
            map.put("from", "1");
            RDM.stat("event_XA204", map);

            Message message = handler.obtainMessage();
            message.what = 65553;
            message.arg1 = 35;
            handler.sendMessage(message);

        } else if (JumpUtils.isJumpUrl(destUrl)) {
            JumpUtils.jump(activity3, destUrl);
        }
        // On either path the dialog closes after a click, unless the activity is finishing.
        if (mDialog.isShowing() && !activity3.isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void typeCenterAction(WindowManager.LayoutParams windowParams) {
        windowParams.gravity = Gravity.CENTER;
    }
}
