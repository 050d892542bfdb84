/*
 * Shows a single recommendation text: parseData keeps the "content" string, and attachView sets it
 * after a localized label and a full-width colon, with the start of the text drawn larger.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public class RecommendWordsCard extends BaseCard {

    public String mContent = null;

    public RecommendWordsCard(String id) {
        super(id);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.boradcasts_detail_content;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            // optString gives "" for a missing key, so mContent is non-null after any successful
            // parse, and attachView then always binds.
            mContent = jsonObject.optString("content");
            return true;
        }
        return false;
    }

    @Override
    public void attachView() {
        if (mContent == null) {
            return;
        }
        TextView tv = (TextView) ViewHolder.get(getRootView(), R.id.content);
        String title = CommonUtility.getStringById(R.string.recommend_words) + "\uff1a";
        Spannable spannable = new SpannableString(title + mContent);
        // The span covers characters 0 to 4 of the combined text (end index 5 is exclusive), at 16
        // density-independent pixels because the second argument is true.
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }
}
