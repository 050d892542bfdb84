/*
 * Renders a search-result card that links to a zone. parseData reads the title and qurl from JSON;
 * attachView later picks a label and icon from keywords in that title. Clicks and exposures each
 * report a stat event tagged with type 8. attachView reads mTitle, so parseData must run before
 * it, and an empty title leaves the title text and icon image as the layout gives them.
 */
package com.qq.reader.module.bookstore.search.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchZoneDirectzoneCard extends SearchBaseCard {
    /**
     * Set by parseData; optString gives an empty string for a missing key, which attachView treats
     * as no title.
     */
    public String mTitle;

    public SearchZoneDirectzoneCard(String cardRootId, boolean isSingleCard) {
        super(cardRootId,isSingleCard);
    }

    @Override
    public void attachView() {
        super.attachView();
        TextView tvTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_title);

        // Layouts may name the title view by either id, so tv_text1 is tried when tv_title is
        // absent.
        if (tvTitle == null) {
            tvTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_text1);
        }

        ImageView ivIcon = (ImageView) ViewHolder.get(getRootView(), R.id.iv_icon);

        if (ivIcon == null) {
            ivIcon = (ImageView) ViewHolder.get(getRootView(), R.id.img_left);
        }

        ivIcon.setVisibility(View.VISIBLE);

        ImageView ivArrow = (ImageView) ViewHolder.get(getRootView(), R.id.iv_arrow);
        if (ivArrow != null) {
            ivArrow.setImageResource(R.drawable.ic_arrow);
            ivArrow.setVisibility(View.VISIBLE);
        }

        // Label and icon are chosen by the zone keyword found in the title
        if(!TextUtils.isEmpty(mTitle)) {
            // Order matters: a title holding both the first and second keywords gets the free
            // label, the membership keyword counts only on OPPO builds, and any other non-empty
            // title gets the rank label.
            if (mTitle.contains("免费")) {
                tvTitle.setText(R.string.search_top_counter_free);
                ivIcon.setImageResource(R.drawable.fx_search_judu);
            } else if (mTitle.contains("包月") || (FlavorUtils.isOPPO() && mTitle.contains("会员"))) {
                tvTitle.setText(R.string.month_book);
                ivIcon.setImageResource(R.drawable.icon_bytime);
            } else {
                tvTitle.setText(R.string.search_top_rank_range);
                ivIcon.setImageResource(R.drawable.icon_rank);
            }
        }

        View vDivider = ViewHolder.get(getRootView(), R.id.divider);
        // The divider is hidden for this card whatever the title.
        vDivider.setVisibility(View.GONE);
    }

    @Override
    public void doClickedCard() {
        super.doClickedCard();
        Map<String ,String>map = new HashMap<>();
        map.put("type","8");
        // Click and exposure share type 8 but report different event ids.
        RDM.stat("event_XS011",map);
    }

    @Override
    public void expose() {
        super.expose();
        Map<String ,String>map = new HashMap<>();
        map.put("type","8");
        RDM.stat("event_XS010",map);
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        super.parseData(jsonObject);
        mTitle = jsonObject.optString("title");
        mQURL = jsonObject.optString("qurl");
        // Returns true whatever the JSON holds.
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_zone_directzone;
    }
}
