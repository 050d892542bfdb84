/*
 * Draws a small rounded label whose look comes from three settings: a numeric color code, a
 * big-or-small flag and a filled-or-outlined flag. The attribute constructor reads them from XML,
 * defaulting to small, filled and code -1, then runs applyStyle, which calls the four update
 * methods. The one-argument constructor leaves the fields at Java defaults and applies no style.
 * getTagColor turns the code into the color used for the background and, on outlined tags, for the
 * text.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.DisplayUtils;

public class BaseTagView extends ReaderTextView {

	public int tagColor;
	public boolean bigTag;
	public boolean solid;
	public Context context;

	public BaseTagView(Context context) {
		super(context);
		this.context = context;
	}

	public BaseTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTagView);
        bigTag = a.getBoolean(R.styleable.BaseTagView_is_big_tag, false);
        solid = a.getBoolean(R.styleable.BaseTagView_is_solid, true);
        tagColor = a.getInt(R.styleable.BaseTagView_tag_color, -1);
        a.recycle();
        applyStyle();
	}

	/**
	 * Only the background is rebuilt, so an outlined tag keeps its old text color until
	 * updateTextColor or applyStyle runs.
	 */
	public void setTagColor(int tagColor) {
		this.tagColor = tagColor;
		updateBackground();
	}

	// Maps the tag color code to an actual color; unknown codes fall back to a translucent black.
	private int getTagColor() {
		int tagColor;
		// Codes are matched exactly; the XML default of -1, or a sum such as 3, falls to the
		// default branch.
		switch (this.tagColor) {
		case 128:
			tagColor = context.getResources().getColor(R.color.new_oppo_color_c101);
			break;
		case 8:
			tagColor =  context.getResources().getColor(R.color.new_oppo_color_c502);
			break;
		case 2:
			tagColor =  context.getResources().getColor(R.color.new_oppo_color_c501);
			break;
		case 4:
			tagColor =  context.getResources().getColor(R.color.new_oppo_color_c401);
			break;
		case 64:
			tagColor =  Color.parseColor("#38d7d5");
			break;
		case 32:
			tagColor =  Color.parseColor("#7828FF");
			break;
		case 16:
			tagColor =  Color.parseColor("#007AFF");
			break;
        case 1:
            tagColor =  context.getResources().getColor(R.color.new_oppo_color_c301);
            break;
		default:
			tagColor =  Color.parseColor("#80000000");
			break;
		}
		return tagColor;
	}

	public final void applyStyle() {
		updateBackground();
		updateTextColor();
		updateTextSize();
		updatePadding();
	}

	public final void updateBackground() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		if (solid) {
			gradientDrawable.setColor(getTagColor());
		} else {
			// Outlined tags get only a 0.4 dp stroke and no fill.
			gradientDrawable.setStroke(dpToPx(0.4f), getTagColor());
		}
		if (bigTag) {
			gradientDrawable.setCornerRadius(dpToPx(4));
		} else {
			gradientDrawable.setCornerRadius(dpToPx(3));
		}
		setBackground(gradientDrawable);

	}

	public final void updatePadding() {
		if (bigTag) {
			setPadding(dpToPx(4), 0, dpToPx(4), 0);
		} else {
			setPadding(dpToPx(3), 0, dpToPx(3), 0);
			// Only small tags are pinned to 12 dp high; big tags keep the height layout gives
			// them.
			setHeight(dpToPx(12));
		}
	}

	public final void updateTextColor() {
		if (solid) {
			setTextColor(context.getResources().getColor(R.color.new_oppo_color_c101));
		} else {
			setTextColor(getTagColor());
		}
	}

	public final void updateTextSize() {
		if (bigTag) {
			// The one-argument setTextSize is in sp, so these are 10 sp and 8 sp.
			setTextSize(10);
		} else {
			setTextSize(8);
		}
	}

	public final int dpToPx(float dp) {
		return DisplayUtils.dp2px(context, dp);
	}
}
