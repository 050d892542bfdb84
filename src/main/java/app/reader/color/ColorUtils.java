package app.reader.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colour helpers of the chapter-end drawers.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour with its alpha replaced by alpha (0..1) of full opacity. */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A mutated, wrapped copy of the drawable tinted with the given colours. */
    public static Drawable tint(Drawable drawable, ColorStateList tint) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }
}
