/*
 * Extends GradientDrawable so it remembers its stroke width, which lets setStrokeColor change the
 * colour alone. fromAttributes reads the RoundButton styleable attributes to build one: fill
 * colour, a uniform radius or per-corner radii, and the stroke.
 */
package app.reader.dialog2;

import a.h.b.b_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qq.reader.profilemodule.R;

public class RoundButtonDrawable extends GradientDrawable {

    /**
     * Updated only through setStroke2, so a stroke set with the inherited setStroke is not tracked
     * here.
     */
    public int strokeWidth = 0;


    public void setStroke2(int width, int color) {
        strokeWidth = width;
        setStroke(width, color);
    }

    public void setStrokeColor(int color) {
        // Reuses the last recorded width, which is 0 until setStroke2 has been called.
        int width = strokeWidth;
        setStroke2(width, color);
    }

    /** 从xml属性初始化 */
    public static RoundButtonDrawable fromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // All attributes are read before recycle, because the TypedArray must not be used after
        // it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0);
        int fcolor = a.getColor(R.styleable.RoundButton_roundBgColor, b_2.a(context, R.color.textcolor_white));
        int radius = a.getDimensionPixelSize(R.styleable.RoundButton_roundRadius, 0);
        /** 设置圆角四个角大小  */
        int topLeft = a.getDimensionPixelSize(R.styleable.RoundButton_topLeftRadius, 0);
        int topRight = a.getDimensionPixelSize(R.styleable.RoundButton_topRightRadius, 0);
        int bottomLeft = a.getDimensionPixelSize(R.styleable.RoundButton_bottomLeftRadius, 0);
        int bottomRight = a.getDimensionPixelSize(R.styleable.RoundButton_bottomRightRadius, 0);

        int strokeColor = a.getColor(R.styleable.RoundButton_roundStrokeColor, b_2.a(context, R.color.textcolor_white));
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundButton_roundStrokeWidth, 0);
        a.recycle();
        RoundButtonDrawable draw = new RoundButtonDrawable();
        draw.setColor(fcolor);
        /**
         * 任一角大于0时用float[]分别设置四个角，否则使用统一圆角
         */
        if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
            // setCornerRadii takes an x and y radius for each corner in the order top-left,
            // top-right, bottom-right, bottom-left. For example, topLeft 8 alone gives
            // [8,8,0,0,0,0,0,0] and the uniform radius is ignored.
            float[] arrays = new float[8];
            arrays[1] = arrays[0] = topLeft;
            arrays[3] = arrays[2] = topRight;
            arrays[5] = arrays[4] = bottomRight;
            arrays[7] = arrays[6] = bottomLeft;
            draw.setCornerRadii(arrays);
        } else {
            // Reached only when all four corner attributes are 0 or absent.
            draw.setCornerRadius(radius);
        }

        // Goes through setStroke2 so the width is recorded for later colour changes.
        draw.setStroke2(strokeWidth, strokeColor);
        return draw;
    }

}
