package com.qq.reader.mygene.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.preference.data.PreferenceItems;

import com.bumptech.glide.Glide;
import com.qq.reader.profilemodule.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One bubble of the reading-gene chart: the category's round icon with the category name and its
 * share (percent) written over it. An empty slot shows only the "add gene" icon.
 */
public class ReadingGeneView extends RelativeLayout {

    private ImageView mIcon;
    private TextView mCategory;
    private TextView mPercent;

    public ReadingGeneView(Context context) {
        this(context, null);
    }

    public ReadingGeneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mCategory = new TextView(context);
        mCategory.setTextColor(Color.WHITE);
        mCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.read_gene_category_size));
        mCategory.setGravity(Gravity.CENTER);
        mPercent = new TextView(context);
        mPercent.setTextColor(Color.WHITE);
        mPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.read_gene_percent_size));
        mPercent.setGravity(Gravity.CENTER);
        texts.addView(mCategory);
        texts.addView(mPercent);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(texts, lp);
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    /**
     * Loads the category's picture (the preference tag image of that id) at the bubble size.
     */
    public void setIconByCategoryId(String categoryId, int width, int height) {
        if (PreferenceItems.findByName(categoryId) == null) {
            return;
        }
        String url = PreferenceItems.getUrlByName(categoryId);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).override(width, height).into(mIcon);
        }
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }

    public void setCategory(String category) {
        mCategory.setText(category);
        mCategory.setVisibility(TextUtils.isEmpty(category) ? GONE : VISIBLE);
    }

    /**
     * Shows the name of the preference tag with this id.
     */
    public void setCategoryById(String categoryId) {
        String name = null;
        try {
            List<Long> ids = Collections.singletonList(Long.parseLong(categoryId));
            ArrayList<String> names = new PreferenceItems(getContext(), ids).getSelectedNameList();
            if (names != null && !names.isEmpty()) {
                name = names.get(0);
            }
        } catch (NumberFormatException e) {
            name = null;
        }
        setCategory(name);
    }

    /**
     * The share is given as a number; it is shown with a percent sign. An empty value clears it.
     */
    public void setPercent(String percent) {
        mPercent.setText(TextUtils.isEmpty(percent) ? "" : percent + "%");
        mPercent.setVisibility(TextUtils.isEmpty(percent) ? GONE : VISIBLE);
    }

    /**
     * Placeholder slot: no texts, only the icon.
     */
    public void applyEmptyStyle() {
        mCategory.setVisibility(GONE);
        mPercent.setVisibility(GONE);
    }
}
