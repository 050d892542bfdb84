/*
 * Implements the AdSupport interface by passing each call to a helper in the host app. Click and
 * exposure events are built, given their extras and committed through the monitoring builders, and
 * other stats go to RDM.stat. Device and network questions go to static utilities, and image
 * requests go through ImageUtils with the ad image options. The class holds no state of its own,
 * so its methods can be called in any order, and each result depends only on the helper it calls.
 */
package app.facade;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.adv.service.AdvLogicManager;

import base.image.loader.request.ImageLoadListener;
import base.image.loader.request.target.ImageTarget;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.NetUtils;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdImageLoadingListener;
import com.ixlefen.cooperate.ad.api.AdSupport;

import java.util.Map;

public class AdSupportImpl implements AdSupport {

    @Override
    public void RDM_click(String eventId, String dataId, String dataType, Map<String, String> params) {
        ClickEvent.Builder builder = new ClickEvent.Builder(eventId);
        builder.setDataID(dataId).setDataType(dataType);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addExtra(entry.getKey(), entry.getValue());
            }
        }
        builder.build().commit();
    }

    @Override
    public void RDM_exposure(String eventId, String dataId, String dataType, Map<String, String> params) {
        ExposureEvent.Builder builder = new ExposureEvent.Builder(eventId);
        builder.setDataID(dataId).setDataType(dataType);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addExtra(entry.getKey(), entry.getValue());
            }
        }
        builder.build().commit();
    }

    @Override
    public void RDM_state(String eventId, Map<String, String> params) {
        RDM.stat(eventId, params);
    }

    @Override
    public void displayImage(String url, ImageView view) {
        // Passes a null listener, so this overload gives the caller no word of success or failure.
        ImageUtils.loadAdvIcon(view, url, null);
    }

    @Override
    public String getQIMEI() {
        return CommonUtility.getQIMEI();
    }

    @Override
    public int getScreenWidth() {
        // Reads a static field, so the width is whatever AppConstant holds at call time; nothing
        // is measured here.
        return AppConstant.screenWidth;
    }

    @Override
    public boolean isAutoDownload(long simpleChapterID) {
        return AdvLogicManager.getInstance().isAutoDownload(simpleChapterID);
    }

    @Override
    public boolean isHonor() {
        return BrandInfo.isHonor();
    }

    @Override
    public boolean isMobile() {
        return NetUtils.isMobile();
    }

    @Override
    public boolean isNetworkAvaiable() {
        return NetUtils.isNetworkAvaiable();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetUtils.isNetworkConnected();
    }

    @Override
    public boolean isWifi() {
        return NetUtils.isWifi();
    }

    @Override
    public void loadImage(String url) {
        // Loads the image without a view to show it in; the listener only logs the outcome, so the
        // caller learns nothing about success or failure.
        ImageUtils.loadImage(ReaderApplication.getInstance().getApplicationContext(), url, ImageUtils.getAdvCommonOptions(), new ImageLoadListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object url, ImageTarget target, boolean isFirstResource) {
                Log.d("AdSupportImpl","loadImage  onLoadFailed ,url="+url+","+target);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object url, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                Log.d("AdSupportImpl","loadImage  onResourceReady ,url="+url+","+target);
                return false;
            }
        });
    }

    @Override
    public void log_d(String TAG, String format, Object... args) {
        // Format and args are passed straight through, so formatting is left to the logger.
        Log.d(TAG, format, args);
    }

    @Override
    public void log_i(String TAG, String format, Object... args) {
        Log.i(TAG, format, args);
    }

    @Override
    public void displayImage(final String url, final ImageView view, final AdImageLoadingListener loadingListener) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), url, view, ImageUtils.getAdvCommonOptions(), new ImageLoadListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, ImageTarget<Bitmap> bitmapImageTarget, boolean isFirstResource) {
                // The listener is told only when it is non-null. The failure reason is the
                // exception's string form, which is "null" when no exception came with the
                // failure.
                if (loadingListener != null) {
                    loadingListener.onFailed(url, view, e + "");
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, ImageTarget<Bitmap> bitmapImageTarget, DataSource dataSource, boolean isFirstResource) {
                if (loadingListener != null) {
                    // Hands back the decoded bitmap together with the caller's own url and view,
                    // not the model object the loader reports.
                    loadingListener.onSuccess(url, view, bitmap);
                }
                return false;
            }
        });
    }
}
