/*
 * Placeholder page that inflates a fixed layout of icon, title, text, button and reload link. XML
 * attributes from the EmptyPage styleable are read once at construction to fill these. Callers
 * then adjust them through setters that return this for chaining. A page type chooses which parts
 * are visible. When auto-centering is on and the view sits inside a ListView, the first layout
 * while shown stretches it to fill the list's remaining height. That layout sets heightChanged and
 * returns early; the next onDraw clears the flag and requests a fresh layout. While not shown, it
 * measures to zero height.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.SystemUIUtils;
import com.qq.reader.widget.ReaderButton;

public class EmptyView extends LinearLayout {
    public ReaderButton button;

    public TextView contentText;

    public TextView contentTitle;

    public View container;

    public ImageView icon;

    public TextView reloadText;

    public Context context;

    public boolean autoCenterInListView = false;

    /**
     * Cleared once fitHeightInListView runs while shown; nothing here sets it back, so the stretch
     * is tried once.
     */
    public boolean autoCenterPending = true;

    /**
     * Lower bound for the stretched height, taken from getMinimumHeight at the end of
     * parseAttributes.
     */
    public int minHeight = 0;

    /**
     * How many ancestors fitHeightInListView climbs looking for a ListView; decremented in place
     * and not restored.
     */
    public int parentDepth = 4;

    /**
     * Set by fitHeightInListView and consumed by onDraw, which turns it into a requestLayout.
     */
    public boolean heightChanged = false;

    public View gradientBackground;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) is needed because ViewGroups skip onDraw by default, and onDraw
     * carries the relayout step. initViews must precede parseAttributes, which writes into the
     * child views. A click listener, even null, makes the view clickable, so touches stop here.
     */
    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        this.context = context;
        initViews();
        parseAttributes(attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(null);
    }

    public final void initViews() {
        inflate(context, R.layout.empty_page_container, this);
        container = findViewById(R.id.empty_container);
        contentText = (TextView) findViewById(R.id.empty_page_content);
        contentTitle = (TextView) findViewById(R.id.empty_page_content_title);
        button = (ReaderButton) findViewById(R.id.empty_page_button);
        icon = (ImageView) findViewById(R.id.empty_page_icon);
        reloadText = (TextView) findViewById(R.id.empty_page_reload);
        gradientBackground = findViewById(R.id.bookshelf_list_empty_bg);
    }

    public final void parseAttributes(AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.EmptyPage, 0, 0);
        try {
            // -1 means the attribute is absent, and the layout's own visibilities are then kept.
            int pageType = typedArray.getInt(R.styleable.EmptyPage_type, -1);
            String contentString = typedArray.getString(R.styleable.EmptyPage_contentText);
            String contentTitleString = typedArray.getString(R.styleable.EmptyPage_contentTitle);
            String reloadString = typedArray.getString(R.styleable.EmptyPage_reloadText);
            String buttonString = typedArray.getString(R.styleable.EmptyPage_buttonText);
            int marginLeft = typedArray.getDimensionPixelOffset(R.styleable.EmptyPage_view_marginLeft, 0);
            int marginRight = typedArray.getDimensionPixelOffset(R.styleable.EmptyPage_view_marginRight, 0);
            Drawable iconDrawable = typedArray.getDrawable(R.styleable.EmptyPage_icon);
            boolean autoCenterInListView = typedArray.getBoolean(R.styleable.EmptyPage_autoCenterInListView, false);
            boolean footerDividerVisible = typedArray.getBoolean(R.styleable.EmptyPage_footerDividerEnable, false);
            if (pageType != -1) {
                setPageType(pageType);
            }
            // Missing string attributes come back null, which clears the text.
            setContentText(contentString);
            setContentTitle(contentTitleString);
            setReloadText(reloadString);
            setButtonText(buttonString);
            setIcon(iconDrawable);
            setAutoCenterInListView(autoCenterInListView);
            Drawable background = typedArray.getDrawable(R.styleable.EmptyPage_viewBackground);
            // With no viewBackground attribute, flavors reported by FlavorUtils get a fixed color
            // on both this view and the container. When one is given, some flavors put it on the
            // container over a translucent self, another puts it on this view, and the rest ignore
            // it.
            if (background == null) {
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    setBackgroundResource(R.color.new_oppo_color_c103);
                    container.setBackgroundResource(R.color.new_oppo_color_c103);
                }
            } else {
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    setBackgroundResource(R.color.translucent);
                    container.setBackgroundColor(getResources().getColor(R.color.translucent));
                    container.setBackground(background);
                } else if (FlavorUtils.isHuaWei()) {
                    setBackground(background);
                }
            }
            // Margins come from the attributes and apply only horizontally.
            ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            containerParams.setMargins(marginLeft, 0, marginRight, 0);
            setFooterDividerVisible(footerDividerVisible);
            minHeight = getMinimumHeight();
        } finally {
            // In finally, so the TypedArray is recycled even if a setter throws.
            typedArray.recycle();
        }
    }

    public EmptyView setContentText(CharSequence text) {
        contentText.setText(text);
        return this;
    }

    public EmptyView setContentTitle(CharSequence title) {
        contentTitle.setText(title);
        return this;
    }

    public EmptyView setReloadText(CharSequence text) {
        reloadText.setText(text);
        return this;
    }

    public EmptyView setAutoCenterInListView(boolean flag) {
        autoCenterInListView = flag;
        return this;
    }

    public EmptyView setFooterDividerVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.empty_bottom_divider).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.empty_bottom_divider).setVisibility(GONE);
        }
        return this;
    }

    /**
     * Returns the reload link, which page type 2 turns into a network-settings shortcut.
     */
    public TextView getSettingBtn() {
        return reloadText;
    }

    public EmptyView setContentTextColor(int color) {
        contentText.setTextColor(color);
        return this;
    }

    public EmptyView setContentTitleColor(int color) {
        contentTitle.setTextColor(color);
        return this;
    }

    public EmptyView setButtonText(CharSequence text) {
        button.setText(text);
        return this;
    }

    public EmptyView setButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    public EmptyView setEmptyText(String text) {
        return setContentText(text);
    }

    /**
     * Same as setPageType.
     */
    public EmptyView setEmptyType(int type) {
        return setPageType(type);
    }

    public EmptyView setOnButtonClickListener(OnClickListener listener) {
        return setButtonClickListener(listener);
    }

    /**
     * Same as setPageType.
     */
    public EmptyView setMode(int type) {
        return setPageType(type);
    }

    public EmptyView setReloadClickListener(OnClickListener listener) {
        reloadText.setOnClickListener(listener);
        return this;
    }

    public EmptyView setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    public EmptyView setIcon(int resId) {
        icon.setImageResource(resId);
        return this;
    }

    /**
     * 0 shows neither button, title nor reload; 1 shows the title only; 2 delegates to
     * showSettingButton; 3 shows the button; 4 shows button and title. Any other value, including
     * -1, shows content text and icon and hides reload, leaving button and title as they were.
     * Only that branch touches contentText and icon.
     */
    public EmptyView setPageType(int type) {
        switch (type) {
            case 0:
                button.setVisibility(GONE);
                contentTitle.setVisibility(GONE);
                reloadText.setVisibility(GONE);
                break;
            case 1:
                contentTitle.setVisibility(VISIBLE);
                button.setVisibility(GONE);
                reloadText.setVisibility(GONE);
                break;
            case 2:
                showSettingButton();
                break;
            case 3:
                button.setVisibility(VISIBLE);
                reloadText.setVisibility(GONE);
                contentTitle.setVisibility(GONE);
                break;
            case 4:
                button.setVisibility(VISIBLE);
                contentTitle.setVisibility(VISIBLE);
                reloadText.setVisibility(GONE);
                break;
            case -1:
            default:
                contentText.setVisibility(VISIBLE);
                icon.setVisibility(VISIBLE);
                reloadText.setVisibility(GONE);
        }
        return this;
    }

    public final void showSettingButton() {
        reloadText.setVisibility(VISIBLE);
        // Replaces any listener set earlier through setReloadClickListener; calling that
        // afterwards replaces this one in turn.
        reloadText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUIUtils.gotoNetSetting(context);
            }
        });
        contentTitle.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A frame flagged by fitHeightInListView is not drawn; the new layout parameters take
        // effect on the requested pass.
        if (heightChanged) {
            heightChanged = false;
            requestLayout();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (autoCenterInListView && autoCenterPending) {

            fitHeightInListView();

            // The remaining super layout for this pass is skipped because the height set here only
            // applies after the next measure.
            if (heightChanged) {
                return;
            }
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // isShown is false when this view or an ancestor is not visible or it is detached, so it
        // then takes no vertical space.
        if (!isShown()) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void fitHeightInListView() {
        // Returns before clearing autoCenterPending, so a later layout retries.
        if (!isShown()) return;

        autoCenterPending = false;

        // Own top plus each ancestor's top below the ListView gives the offset inside the list.
        int top = getTop();
        ListView listView = null;
        View parentView = (View) getParent();

        // The climb stops at a ListView, at a parent that is not a View, or when parentDepth
        // reaches 0.
        while (!(parentView instanceof ListView) && parentView instanceof View && parentDepth > 0) {
            top += parentView.getTop();
            parentView = parentView.getParent() instanceof View ? (View) parentView.getParent() : null;
            parentDepth--;
        }

        if (parentView instanceof ListView) {
            listView = (ListView) parentView;
            // Example: list height 800, own top 0 and a parent at 120 leave 680.
            final int availableHeight = listView.getMeasuredHeight() - top;

            // Already taller than the space left, so nothing changes and heightChanged stays
            // false.
            if (availableHeight < getMeasuredHeight()) {
                return;
            }

            // With 680 available and minHeight 400 the new height is 680.
            final int newHeight = Math.max(availableHeight, minHeight);

            getLayoutParams().height = newHeight;
            container.getLayoutParams().height = newHeight;

            // Also raises the minimum so a later measure cannot shrink it again.
            setMinimumHeight(newHeight);

            heightChanged = true;
        }
    }

    /**
     * Takes a View visibility constant.
     */
    public void setGradientBgVisibility(int visible) {
        gradientBackground.setVisibility(visible);
    }

}
