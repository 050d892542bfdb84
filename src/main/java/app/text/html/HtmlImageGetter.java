/*
 * Supplies images for HTML text shown in a TextView. Each image source gets a placeholder drawable
 * at once, and the bitmap loaded through ImageUtils replaces it later. A loaded bitmap is shrunk
 * until it is small enough, then stretched to the screen width minus padding with its aspect ratio
 * kept. The TextView's text is set again so its spans are laid out at the new size.
 */
package app.text.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import b.c.a.p.RequestListener;
import b.c.a.p.i.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

public class HtmlImageGetter implements Html.ImageGetter {
    private final int maxWidth;
    private TextView textView;
    private Context context;
    private ShowCallback callback;


    public HtmlImageGetter(Context context, TextView textView, int paddingPixels) {
        this.context = context;
        this.textView = textView;
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // Screen width minus the caller's padding; every image is drawn this wide.
        maxWidth = display.widthPixels - paddingPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 shows the loading placeholder at full width; this same object is returned now
        // and switched to level 1 when the image arrives.
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable empty = context.getResources().getDrawable(
                R.drawable.pic_loading);
        levelListDrawable.addLevel(0, 0, empty);
        levelListDrawable.setBounds(0, 0, maxWidth, empty.getIntrinsicHeight());

        ImageUtils.loadImage(context, source, ImageUtils.getRoundCornorOptions4(), new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    int size = resource.getByteCount();
                    Bitmap d = resource;
                    // Each pass scales both sides by 0.7, which multiplies the byte count by about
                    // 0.49, so 20 MB becomes about 9.8 MB after one pass; passes repeat until the
                    // bitmap is at most 12 MB.
                    while(size > 12 * 1024 * 1024){
                        Matrix m = new Matrix();
                        m.postScale(0.7f, 0.7f);
                        d = Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
                        size = d.getByteCount();
                        Log.d("HtmlImageGetter", "newSize = " + size / 1024);
                    }

                    BitmapDrawable mainDrawable = new BitmapDrawable(d);
                    LevelListDrawable resDrawable = levelListDrawable;
                    BitmapDrawable resDrawable2 = mainDrawable;
                    resDrawable.addLevel(1, 1, resDrawable2);
                    scaleDrawable(context, levelListDrawable,
                            d.getWidth(),
                            d.getHeight());
                    levelListDrawable.setLevel(1);
                    textView.invalidate();
                    CharSequence t = textView.getText();
                    // Setting the same text again makes the TextView measure its image spans with
                    // the new bounds, which invalidate alone does not do.
                    textView.setText(t);
                    if (callback != null) {
                        callback.onShow();
                    }
                } catch (Exception e) {
                    Log.e("onPostExecute","onPostExecute: " + e.toString());
                }
                // Returning false lets Glide carry on with its normal target handling.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        });
        return levelListDrawable;
    }

    public LevelListDrawable scaleDrawable(
            Context context, LevelListDrawable w, int width, int height) {
        // Integer arithmetic keeps the aspect ratio: a 500 by 300 bitmap with maxWidth 1000 gets
        // bounds of 1000 by 600.
        w.setBounds(0, 0, maxWidth, height * maxWidth / width);
        return w;
    }

    public interface ShowCallback {
        void onShow();
    }
}
