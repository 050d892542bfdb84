/*
 * Base of search cards that link to one found item; subclasses differ only in the JSON keys for
 * title, text and icon, the stat type and the layout they pass to the constructor. parseData fills
 * the three strings from those keys and rejects a card without a title. attachView then fills the
 * title, text and icon views, hides an empty text and hides the divider on the last card. Each
 * click and the first exposure are reported through RDM, with the stat type under "type".
 */
package com.qq.reader.module.bookstore.search.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A search card that links to one thing the search found (an author, a publisher, a topic): a title, a line of
 * text and an icon read from the answer under the keys the subclass names, and the stat type it reports.
 */
public abstract class SearchLinkCard extends SearchBaseCard {

    public String mDesc;
    public String mIcon;
    private final String titleKey;
    private final String descKey;
    private final String iconKey;
    private final String statType;
    /**
     * Returned by getResLayoutId. For example, SearchTopicCard passes card_search_topic with
     * "cover" as its icon key and stat type "6".
     */
    private final int layoutId;

    protected SearchLinkCard(String cardRootId, boolean isLastCard, String titleKey, String descKey, String iconKey,
                             String statType, int layoutId) {
        super(cardRootId, isLastCard);
        this.titleKey = titleKey;
        this.descKey = descKey;
        this.iconKey = iconKey;
        this.statType = statType;
        this.layoutId = layoutId;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // Runs first so the message id and qurl are read and mLogMap gets the id.
        super.parseData(jsonObject);
        mTitle = jsonObject.optString(titleKey);
        mDesc = jsonObject.optString(descKey);
        mIcon = jsonObject.optString(iconKey);
        // Missing keys read as empty strings; only an empty title makes the card invalid.
        return !TextUtils.isEmpty(mTitle);
    }

    @Override
    public void attachView() {
        // super wires the click and may fire expose before the views below are filled.
        super.attachView();
        TextView title = (TextView) ViewHolder.get(getRootView(), R.id.tv_title);
        if (title != null) {
            title.setText(mTitle);
        }
        TextView desc = (TextView) ViewHolder.get(getRootView(), R.id.tv_content);
        if (desc != null) {
            desc.setText(mDesc);
            desc.setVisibility(TextUtils.isEmpty(mDesc) ? View.GONE : View.VISIBLE);
        }
        ImageView icon = (ImageView) ViewHolder.get(getRootView(), R.id.iv_icon);
        // With an empty icon URL no image is loaded and the ImageView is left as it is.
        if (icon != null && !TextUtils.isEmpty(mIcon)) {
            ImageUtils.displayImage(icon.getContext(), mIcon, icon, ImageUtils.getLocalstoreCommonOptions());
        }
        View divider = ViewHolder.get(getRootView(), R.id.divider);
        if (divider != null) {
            divider.setVisibility(getIsLastCard() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void doClickedCard() {
        // The stat is sent after the jump attempt, whether or not a jump happened.
        super.doClickedCard();
        Map<String, String> map = new HashMap<>();
        map.put("type", statType);
        RDM.stat("event_XS011", map);
    }

    @Override
    public void expose() {
        super.expose();
        Map<String, String> map = new HashMap<>();
        map.put("type", statType);
        RDM.stat("event_XS010", map);
    }

    @Override
    public int getResLayoutId() {
        return layoutId;
    }
}
