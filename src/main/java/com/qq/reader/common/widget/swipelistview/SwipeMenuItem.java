/*
 * Holds the look of one swipe-menu button as plain mutable fields with no defaults of its own, so
 * unset numbers stay 0 and unset objects stay null. The overloads that take a resource id resolve
 * it through the stored Context at the moment they are called and keep only the result.
 */
package com.qq.reader.common.widget.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a SwipeMenu: an icon and/or a title on a background, width pixels wide; or, when
 * customViewResId is set, a layout inflated in its place.
 */
public class SwipeMenuItem {
    /**
     * Used only to turn resource ids into a string or a Drawable in the int-taking setters.
     */
    private final Context mContext;
    private int id;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    private int titleSize;
    private int width;
    /**
     * Stays 0 until set, which is how an item without a custom layout is told apart.
     */
    private int customViewResId;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The id is resolved once, here; the item keeps the resulting string, not the id.
     */
    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Loads the drawable at call time; a later change of resources does not refresh it.
     */
    public void setIcon(int resId) {
        this.icon = ContextCompat.getDrawable(mContext, resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = ContextCompat.getDrawable(mContext, resId);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** in sp */
    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getCustomViewResId() {
        return customViewResId;
    }

    public void setCustomViewResId(int customViewResId) {
        this.customViewResId = customViewResId;
    }
}
