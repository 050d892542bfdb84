package com.qq.reader.module.feed.card;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

/**
 * A feed card made of several separately clickable parts: each view of getViews gets its own
 * click, which goes to onSingleClick (by default doClick) with that view as the pressed one.
 */
public abstract class FeedMultiClickBaseCard extends FeedBaseCard {

    public FeedMultiClickBaseCard(String cardId) {
        super(cardId);
        isClickEnable = false;
    }

    public FeedMultiClickBaseCard(NativeBasePage bindPage, String cardId) {
        super(bindPage, cardId);
        isClickEnable = false;
    }

    @Override
    public void checkClickEnable() {
        super.checkClickEnable();
        for (View view : getViews()) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLastPressedView(v);
                    onSingleClick(v);
                }
            });
        }
    }

    public void onSingleClick(View view) {
        doClick(view);
    }
}
