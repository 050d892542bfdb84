/*
 * Shows up to four recommendation covers that open a link when tapped, and keeps the same items as
 * ClassifyEntry records for other callers. parseData walks the "recmd" array once and fills two
 * parallel lists. RecommendItem objects drive the covers, and ClassifyEntry objects are returned
 * by getDataList. attachView runs after parsing: it shows covers for an even number of items and
 * hides the rest of the four slots.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.jump.JumpUtils;

import app.classify.ClassifyEntry;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.view.CoverImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassifyRecommendCard extends BaseCard {
    public List<RecommendItem> mDataList = new ArrayList<>();
    /**
     * The four cover slots; attachView never fills more than these, whatever the item count.
     */
    public int[] itemId = {R.id.img_cover1, R.id.img_cover2, R.id.img_cover3, R.id.img_cover4};
    public List<ClassifyEntry> mHwRecmdInfos = new ArrayList<>();

    public ClassifyRecommendCard(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_card_banner_style1;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        // When "recmd" is absent, both lists keep their previous contents and the method still
        // returns true. When it is present, both are cleared before refilling, so they stay
        // index-aligned.
        JSONArray recmdArray = json.optJSONArray("recmd");
        if (recmdArray != null) {
            this.mHwRecmdInfos.clear();
            if (this.mDataList == null) {
                this.mDataList = new ArrayList<>();
            } else {
                this.mDataList.clear();
            }
            for (int i = 0; i < recmdArray.length(); i++) {
                // getJSONObject throws if an element is not a JSON object, and that exception
                // propagates out of parseData.
                JSONObject itemJson = recmdArray.getJSONObject(i);
                RecommendItem recommendItem = new RecommendItem();
                recommendItem.parseJson(itemJson);
                this.mDataList.add(recommendItem);
                AddHwRecmdInfos(itemJson);
            }
        }
        return true;
    }

    private void AddHwRecmdInfos(JSONObject json) {
        String type = json.optString("type");
        String image = json.optString("image");
        String title = json.optString("title");
        String intro = json.optString("intro");
        String qurl = json.optString("qurl");
        this.mHwRecmdInfos.add(new ClassifyEntry(type, image, title, intro, qurl));
    }

    @Override
    public void attachView() {
        // Examples: 5 items become 4 and fill every slot. 3 items become 2, so the third and
        // fourth slots are hidden. 0 items hides all four.
        int size = this.mDataList.size();
        // Only an even number of covers is shown
        if (size > 0 && size % 2 != 0) {
            size--;
        }
        for (int i = 0; i < size && i < this.itemId.length; i++) {
            CoverImageView coverImageView = (CoverImageView) ViewHolder.get(getRootView(), this.itemId[i]);
            coverImageView.setVisibility(View.VISIBLE);
            setItemData(coverImageView, i);
        }
        // Hides every slot from the trimmed count upward, so slots beyond the shown items are set
        // GONE on each attach.
        for (int i = size; i < this.itemId.length; i++) {
            ViewHolder.get(getRootView(), this.itemId[i]).setVisibility(View.GONE);
        }
    }

    public void setItemData(CoverImageView coverImageView, int index) {
        // An empty image URL skips loading the image, but the click listener is still set on the
        // cover.
        if (!TextUtils.isEmpty(RecommendItem.getImage(this.mDataList.get(index)))) {
            showImage(coverImageView, RecommendItem.getImage(this.mDataList.get(index)));
        }
        coverImageView.setOnClickListener(this.mDataList.get(index));
    }

    private void showImage(ImageView imageView, String url) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), url, imageView, ImageUtils.getStackTabCommonOption());
    }

    @Override
    public String getType() {
        return this.mType;
    }

    public List<ClassifyEntry> getDataList() {
        return this.mHwRecmdInfos;
    }

    /**
     * Opens the given URL from the event listener's activity, the same way a tapped cover opens
     * its own qurl.
     */
    public void onClick(String qurl) {
        JumpUtils.openUrl(getEvnetListener().getFromActivity(), qurl);
    }

    /**
     * Each item serves as the click listener for its own cover and keeps only the image URL and
     * the link.
     */
    public class RecommendItem implements View.OnClickListener {
        public String image;
        public String qurl;

        public RecommendItem() {
        }

        /**
         * Reads type, title and intro but keeps only image and qurl; a missing key yields
         * optString's empty default.
         */
        public void parseJson(JSONObject json) throws Exception {
            json.optString("type");
            this.image = json.optString("image");
            json.optString("title");
            json.optString("intro");
            this.qurl = json.optString("qurl");
        }

        public static String getImage(RecommendItem recommendItem) {
            return recommendItem.image;
        }

        @Override
        public void onClick(View view) {
            JumpUtils.openUrl(ClassifyRecommendCard.this.getEvnetListener().getFromActivity(), this.qurl);
        }
    }
}
