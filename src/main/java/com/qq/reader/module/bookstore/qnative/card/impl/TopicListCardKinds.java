/*
 * Parses each element of the card's list into a TopicKindItem whose kind (0 title, 1 big image, 2
 * small image, 3 text) decides its view type and which parts of the row are shown. Every kind uses
 * the same row layout; attachView only hides or shows the cover and intro in it, and a click opens
 * the topic's qurl through JumpUtils.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.facade.click.ItemClickContext;
import app.jump.JumpUtils;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.qnative.item.Item;

import org.json.JSONObject;

/**
 * A list card of topics of several kinds: every topic says its kind ("type", 0..3), which picks
 * its row type in the topic list adapters. A row shows the topic's image (not for text topics),
 * title and intro, and opens the topic's link when clicked.
 */
public class TopicListCardKinds extends ListCardCommon {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BIG_IMAGE = 1;
    public static final int TYPE_SMALL_IMAGE = 2;
    public static final int TYPE_TEXT = 3;

    public TopicListCardKinds(String cardId) {
        super(cardId);
    }

    @Override
    public Object createListItem() {
        // Rows are created as TopicKindItem so the list sees the view type and bind methods
        // defined below.
        return new TopicKindItem();
    }

    @Override
    public int getCardItemLayoutId() {
        return R.layout.feed_hot_booklist_item_view;
    }

    /**
     * One topic row.
     */
    public static class TopicListItem extends Item {
        public String id;
        public String title;
        public String intro;
        public String imageUrl;
        public String qurl;
        public int typeId;

        @Override
        public void parseData(JSONObject json) {
            id = json.optString("id");
            title = json.optString("title");
            intro = json.optString("intro");
            // A missing "image" falls back to "cover"; if both are missing the URL is empty and
            // the cover is hidden.
            imageUrl = json.optString("image", json.optString("cover"));
            qurl = json.optString("qurl");
            // A missing type becomes small image, and any value outside 0..3, e.g. 7 or -1, is
            // reset to 2, so getTypeId always returns 0..3.
            typeId = json.optInt("type", TYPE_SMALL_IMAGE);
            if (typeId < TYPE_TITLE || typeId > TYPE_TEXT) {
                typeId = TYPE_SMALL_IMAGE;
            }
            setStatisic(json, null);
        }

        public int getTypeId() {
            return typeId;
        }

        public int getLayoutResId() {
            return R.layout.feed_hot_booklist_item_view;
        }

        public void attachView(View view) {
            ImageView cover = (ImageView) view.findViewById(R.id.img_cover);
            if (cover != null) {
                // Title and text kinds never show a cover; the image kinds hide it too when the
                // URL is empty.
                if (typeId == TYPE_TEXT || typeId == TYPE_TITLE || TextUtils.isEmpty(imageUrl)) {
                    cover.setVisibility(View.GONE);
                } else {
                    cover.setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(view.getContext(), imageUrl, cover, ImageUtils.getOPPOCommonOptions());
                }
            }
            TextView titleView = (TextView) view.findViewById(R.id.tv_text1);
            if (titleView != null) {
                titleView.setText(title);
            }
            TextView introView = (TextView) view.findViewById(R.id.tv_text2);
            if (introView != null) {
                introView.setText(intro);
                // Only the title kind hides the intro; text topics keep it.
                introView.setVisibility(typeId == TYPE_TITLE ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void attachView(View view, int position, String tag) {
            // Position and tag do not change the binding.
            attachView(view);
        }

        @Override
        public void gotoDetails(ItemClickContext from) {
            // Without an activity or a link the click does nothing.
            if (from == null || from.getFromActivity() == null || TextUtils.isEmpty(qurl)) {
                return;
            }
            JumpUtils.openUrl(from.getFromActivity(), qurl);
        }
    }

    /**
     * A topic row as the kinds adapter sees it.
     */
    public static class TopicKindItem extends TopicListItem {
        /**
         * The view type is the kind, so it takes one of four values, 0 to 3.
         */
        public int getViewType() {
            return getTypeId();
        }

        public int getLayoutId() {
            return getLayoutResId();
        }

        public void bindView(View view) {
            attachView(view);
        }
    }
}
