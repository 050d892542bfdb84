/*
 * Supplies images for Html.fromHtml text. Each image tag gets a LevelListDrawable that shows a
 * loading placeholder at level 0 while Glide loads the real bitmap. When the bitmap arrives, it is
 * shrunk until it fits a byte limit, added as level 1 and sized to the available width. The
 * TextView's text is then set again so the new bounds are laid out, and the optional
 * OnShowListener is called.
 */
package com.qq.reader.audiobook.detailpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

public class HtmlImageGetter implements Html.ImageGetter {

    private final int widthPixels;
    private Context context;
    private TextView textView;
    private OnShowListener mOnShowlistener;

    public HtmlImageGetter(Context context, TextView textView, int paddings) {
        this.context = context;
        this.textView = textView;
        // The available width is the screen width minus the caller's horizontal padding; every
        // image is stretched or shrunk to this width.
        widthPixels = context.getResources().getDisplayMetrics().widthPixels - paddings;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable drawable = context.getResources().getDrawable(R.drawable.pic_loading);//占位图
        levelListDrawable.addLevel(0, 0, drawable);
        //按可用宽度和占位图高度设置初始边界
        int realWidh = widthPixels;
        int realHeight = drawable.getIntrinsicHeight();
        // Placeholder bounds: the full available width by the placeholder's own height, until the
        // real image replaces them.
        levelListDrawable.setBounds(0, 0, realWidh, realHeight);


        ImageUtils.loadImage(context, source, ImageUtils.getRoundCornorOptions4(),new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, and the placeholder level
                // stays shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);

            }
            public boolean onBitmapReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource){
                try {

                    Bitmap bitmap = resource;
                    while (true) {
                        // Each pass scales both sides by 0.7, which roughly halves the byte count;
                        // for example, a 20 MB bitmap becomes about 9.8 MB and is under the 12 MB
                        // limit after one pass.
                        if (bitmap.getByteCount() > 1024 * 1024 * 12) {

                            Matrix matrix = new Matrix();
                            matrix.postScale(0.7f, 0.7f);

                            bitmap = Bitmap.createBitmap(
                                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
                            );
                            Log.d("HtmlImageGetter", "newSize = " + bitmap.getByteCount() / 1024);
                        } else {
                            break;
                        }
                    }
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    levelListDrawable.addLevel(1, 1, drawable);
                    LevelListDrawable adaptedDrawable = getDrawableAdapter(context, levelListDrawable
                            , bitmap.getWidth(), bitmap.getHeight());
                    // Level 1 switches the drawable from the placeholder to the loaded bitmap.
                    adaptedDrawable.setLevel(1);
                    textView.invalidate();
                    CharSequence text = textView.getText();
                    // Setting the same text again makes the TextView measure again and pick up the
                    // new drawable bounds.
                    textView.setText(text);
                    //刷新布局
                    if (null != mOnShowlistener) {
                        mOnShowlistener.onShow();
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and the placeholder stays in place.
                    android.util.Log.e("onPostExecute", "onPostExecute: " + e.toString());
                }
                return false;
            }

        });
        return levelListDrawable;
    }

    /**
     * Sets the given drawable's bounds to the available width and a height that keeps the image's
     * aspect ratio, then returns the same object; for example, a width of 1080 with a 540 x 300
     * image gives 1080 x 600.
     */
    public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable drawable, int w, int h) {
        LevelListDrawable res = drawable;
        int realWidth = widthPixels;
        long realHeight = realWidth * h / w;
        res.setBounds(0, 0, realWidth, (int) realHeight);
        return res;
    }


    public void setOnShowlistener(OnShowListener onShowlistener) {
        mOnShowlistener = onShowlistener;
    }

    public interface OnShowListener {
        void onShow();
    }
}
