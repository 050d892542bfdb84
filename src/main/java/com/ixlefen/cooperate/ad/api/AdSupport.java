/*
 * Host-side services that ad code reaches through AdApi.getAdSupport. They cover image display and
 * preloading, a device id, network state, event reporting, logging, screen width, a device-kind
 * check and a per-book auto-download setting.
 */
package com.ixlefen.cooperate.ad.api;

import android.widget.ImageView;

import com.qq.reader.common.utils.CommonConstant;

import java.util.Map;

public interface AdSupport {
    public static final String BROADCAST_PERMISSION = CommonConstant.BROADCAST_PERMISSION;

    public void displayImage(String url, ImageView imageView, AdImageLoadingListener listener);

    public void displayImage(final String url, ImageView imageView);

    public void loadImage(String url);

    public String getQIMEI();

    public boolean isNetworkAvaiable();

    public boolean isNetworkConnected();
    public boolean isWifi();
    public boolean isMobile();

    /**
     * The click and exposure reports take a prefix, key, gid and extra map; the state report takes
     * only a key and map.
     */
    public void RDM_click(String prefix, String key, String gid, Map<String, String> map);
    public void RDM_exposure(String prefix, String key, String gid, Map<String, String> map);
    public void RDM_state(String key, Map<String, String> map);
    public void log_d(String tag, String info, Object... args);
    public void log_i(String tag, String info, Object... args);

    public int getScreenWidth();
    public boolean isHonor();
    public boolean isAutoDownload(long bookid);
}
