package com.qq.reader.module.feed.card.view;

import android.view.View;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.item.ActionItem;

/**
 * One row of a multi-tab page's tab list: shows a tab card's name; the selected row is marked
 * selected.
 */
public class CardItemView {

    private final View itemView;
    private final TextView nameText;
    private ActionItem item;

    public CardItemView(View itemView) {
        this.itemView = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.audio_category_name);
    }

    public void bind(ActionItem item) {
        this.item = item;
        nameText.setText(item.getName());
    }

    public void select() {
        itemView.setSelected(true);
    }

    public void deselect() {
        itemView.setSelected(false);
    }

    /** The category of the row: its card's action id. */
    public String getCategory() {
        return item == null ? null : item.getActionId();
    }
}
