/*
 * Takes the editor's name, icon and introduction from the block. On attach it replaces the root's
 * children with one row: the icon on the left and a column with the name above the introduction.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONObject;

/**
 * The editor at the head of an editor's recommendation page: avatar, name and introduction.
 */
public class VirtualRecommendEditorInfoCard extends BaseCard {

    private final NativeBasePage mPage;
    private final int mType;
    private String mName;
    private String mIcon;
    private String mIntro;

    public VirtualRecommendEditorInfoCard(NativeBasePage page, int type) {
        // The card id carries the type, e.g. type 3 gives "VirtualRecommendEditor_3".
        super("VirtualRecommendEditor_" + type);
        mPage = page;
        mType = type;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.common_card_title3;
    }

    /**
     * An editor without a name is not shown.
     */
    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        mName = json.optString("name");
        mIcon = json.optString("icon");
        mIntro = json.optString("intro");
        // optString returns an empty string for a missing key, so a block without "name" is
        // rejected rather than failing.
        return mName.length() > 0;
    }

    public String getEditorName() {
        return mName;
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        // Old children are removed first so attaching again does not duplicate the row.
        group.removeAllViews();
        LinearLayout row = new LinearLayout(group.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(group.getContext());
        // The icon is 120 by 120 pixels, since LayoutParams take raw pixels.
        row.addView(icon, new LinearLayout.LayoutParams(120, 120));
        setImage(icon, mIcon);
        LinearLayout texts = new LinearLayout(group.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(group.getContext());
        name.setText(mName);
        // A single-argument setTextSize is in scaled pixels (sp).
        name.setTextSize(16);
        TextView intro = new TextView(group.getContext());
        intro.setText(mIntro);
        texts.addView(name);
        texts.addView(intro);
        row.addView(texts);
        group.addView(row);
    }
}
