/*
 * Holds the title, underline and background views of one tab in the audio tab strip and switches
 * them between a selected and a normal look. The title text comes from an AudioTabItem.
 * getCategory maps that text back to a number by its position in a fixed list of names. The index
 * is only stored for callers; nothing in this class reads it.
 */
package com.qq.reader.module.dicovery;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.module.dicovery.item.AudioTabItem;

public class AudioTabItemViews {
    private View mTabLine;
    private TextView mTabTitle;
    private LinearLayout mTabLayout;

    private int mIndex;

    public AudioTabItemViews(View view) {
        mTabLine = view.findViewById(R.id.author_tab_line);
        mTabTitle = (TextView) view.findViewById(R.id.author_tab_title);
        mTabLayout = (LinearLayout) view.findViewById(R.id.author_tab_layout);
    }

    public void setTabItemData(AudioTabItem tabItem) {
        mTabTitle.setText(tabItem.getCategoryName());
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Selected look: selected background and text color with the medium typeface. The underline is
     * shown only on OPPO or Vivo flavors.
     */
    public void highlightTab() {
        mTabLayout.setBackgroundResource(R.color.listen_tab_background_selected);
        mTabTitle.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.listen_tab_text_selected));
        mTabTitle.setTypeface(TypefaceUtils.HW_MEDIUM);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            mTabLine.setVisibility(View.VISIBLE);
        }
        if (FlavorUtils.isHuaWei()) {
            mTabTitle.setTypeface(TypefaceUtils.HW_MEDIUM);
        }
    }

    /**
     * Mirrors highlightTab with the normal colors and the regular typeface, and hides the
     * underline on OPPO or Vivo flavors.
     */
    public void revertToNormalTab() {
        mTabLayout.setBackgroundResource(R.color.listen_tab_background_normal);
        mTabTitle.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.listen_tab_text_normal));
        mTabTitle.setTypeface(TypefaceUtils.REGULAR);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            mTabLine.setVisibility(View.GONE);
        }
        if (FlavorUtils.isHuaWei()) {
            mTabTitle.setTypeface(TypefaceUtils.REGULAR);
        }
    }

    /**
     * Order matters here: a name's position plus one is the number getCategory returns.
     */
    private String[] categoryNames = {"玄幻", "仙侠", "都市", "灵异", "古代言情", "现代言情", "玄幻言情", "仙侠奇缘"};

    /**
     * Returns 1 to 8 by matching the title against categoryNames, so the third name gives 3. An
     * empty title, or one not in the list, gives 0.
     */
    public int getCategory() {
        if (TextUtils.isEmpty(mTabTitle.getText())) {
            return 0;
        } else {
            for (int i = 0; i < categoryNames.length; i++) {
                if (mTabTitle.getText().equals(categoryNames[i])){
                    return i + 1;
                }
            }
        }
        return 0;
    }
}
