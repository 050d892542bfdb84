/*
 * Relative layout whose background is a RoundButtonDrawable built from attributes, with every
 * styling setter forwarding to that one drawable rather than replacing it. The drawable is
 * installed through setBackgroundKeepingPadding so padding given in XML survives the swap. The
 * two-argument constructor supplies R.attr.RoundButtonStyle as the default style, both to the
 * layout and to the drawable.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.reader.dialog2.RoundButtonDrawable;

import com.qq.reader.profilemodule.R;

public class RoundRelativelayout extends RelativeLayout {

    public RoundButtonDrawable background;

    public RoundRelativelayout(Context context) {
        super(context);
        // Unlike the XML constructor, no default style attribute is passed here.
        initBackground(context, null, 0);
    }

    public RoundRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.RoundButtonStyle);
        initBackground(context, attrs, R.attr.RoundButtonStyle);
    }

    public RoundRelativelayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBackground(context, attrs, defStyle);
    }

    /**
     * Setting a background can replace the view's padding with the drawable's own padding. The
     * four values are therefore read first and written back afterwards.
     */
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        int[] padding = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        view.setBackground(drawable);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public final void initBackground(Context context, AttributeSet attrs, int defStyle) {
	    this.background = RoundButtonDrawable.fromAttributes(context, attrs, defStyle);
        setBackgroundKeepingPadding(this, this.background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Super is deliberately not called, because RelativeLayout would swap in a plain colour
        // background and lose the radius and stroke. Only the existing drawable is recoloured.
        this.background.setColor(color);
    }

    public void setRadius(int radius) {
        this.background.setCornerRadius(radius);
    }

    public void setGradient(int type,GradientDrawable.Orientation gradientOrientation,int colors[]) {
        this.background.setGradientType(type);
        this.background.setOrientation(gradientOrientation);
        this.background.setColors(colors);
    }


    // Radii order: top-left, top-right, bottom-right, bottom-left
    public void setEachCornerRadius(int topleftRadius, int topRightRadius, int botomLeftRadius, int botomRightRadius) {
        // Each corner takes an equal x and y pair. The parameters list bottom-left before
        // bottom-right, but the array takes them the other way round. For example, (8, 8, 0, 0)
        // yields {8,8,8,8,0,0,0,0}, rounding only the top corners.
        float[] floats = new float[8];
        floats[0] = floats[1] = topleftRadius;
        floats[2] = floats[3] = topRightRadius;
        floats[4] = floats[5] = botomRightRadius;
        floats[6] = floats[7] = botomLeftRadius;
        background.setCornerRadii(floats);
    }
    
    public void setStrokeColor(int color) {
        this.background.setStrokeColor(color);
    }
    
    public void setStrokeData(int radius, int color){
    	this.background.setStroke2(radius, color);
    }
}
