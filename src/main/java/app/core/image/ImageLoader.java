/*
 * Passes the context to Glide.with and returns its RequestManager, which callers use to build
 * image requests.
 */
package app.core.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口（Glide）
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
