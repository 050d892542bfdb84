/*
 * Binds a single premium-content card from the first element: a title with a leading type icon,
 * content text, one image and an optional publish time. setData stores the stat article id and may
 * hand the elements to ChannelDataItemUtils for random ordering, which decides which element comes
 * first. attachView builds the icon title as a SpannableString, binds the texts and the image, and
 * makes the whole item view open the element's qurl when clicked. Clicks and item exposures are
 * both logged with the article id from setData.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BookStorePremiumContent extends BaseDataItem<DataItemBean> {

    private Activity mActivity;
    /**
     * The card uses only one element; this is both the minimum for attachView and the exposure
     * count.
     */
    private int MAX_ITEM = 1;
    private String articleId = "";

    @Override
    public int getResLayoutId() {
        return R.layout.discovery_preminum_card_layout_nomore;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (mItemData.getStatParams() != null) {
            articleId = mItemData.getStatParams().getArticleId();
        }
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> baseDataItems = mItemData.getElements();
        // A missing or empty list returns false and leaves the views unbound.
        if (baseDataItems == null || baseDataItems.size() < MAX_ITEM) {
            return false;
        }
        final DataItemElement element = baseDataItems.get(0);
        int type = element.getType();
        String title = element.getTitle();
        // The title is inserted into a resource format string; the span below covers its first two
        // characters, so the formatted string must be at least two characters long.
        String titleString = String.format(CommonUtility.getStringById(R.string.premium_discovery_title), title);
        SpannableString ss = new SpannableString(titleString);
        Drawable d = null;
        // Type 20001 picks one icon drawable and every other type picks the other.
        if (type == 20001) {
            d = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_p_content);
        } else {
            d = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_q_content);
        }
        // Bounds are set to the drawable's intrinsic size because an image span draws the drawable
        // within its bounds.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image span covers characters 0 to 2 of the formatted title, so those characters are
        // drawn as the icon, vertically centred.
        ss.setSpan(new EmoUtils.VerticalCenterImageSpan(d), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.concept_title, ss);
        holder.setText(R.id.concept_content, element.getContent());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_pc);
        // Only the first image is loaded, and only if one exists; otherwise the view keeps its
        // previous image.
        final String[] images = element.getImg();
        if (images != null && images.length > 0) {
            ImageUtils.loadLocalstoreIcon(imageView, images[0]);
        }

        // The listener reads mActivity at click time, so the assignment made after it still
        // applies; a click does nothing while mActivity is null or when URLCenter does not accept
        // the qurl.
        holder.itemView.setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(element.getQurl()) && mActivity != null) {
                URLCenter.excuteURL(mActivity, element.getQurl());
                String domain = "";
                if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
                    domain = "J_048";
                }
                // The click is logged with the card's article id, not the element id, and with
                // mIndex as position; the domain is J_048 only for artificial advertisements.
                DataItemStatUtils.statClick(domain, BookStorePremiumContent.this, "articleid", articleId, mIndex);
            }
        });
        mActivity = this.getActivity();

        // The publish time is parsed with Long.parseLong, so a nonempty non-numeric value throws
        // out of attachView; an empty value leaves the time view untouched.
        if (!TextUtils.isEmpty(element.getPublishTime())) {
            String publishTime = String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(Long.parseLong(element.getPublishTime())));
            holder.setText(R.id.concept_time, publishTime);
        }
        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        List<DataItemElement> baseDataItems = mItemData.getElements();
        if (baseDataItems == null) {
            return;
        }
        String domain = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            domain = "J_046";
        }
        // Logs a more exposure here rather than a column exposure, with J_046 only for artificial
        // advertisements.
        DataItemStatUtils.statMoreExposure(domain, BookStorePremiumContent.this);

        // Reset so that non-artificial items log the item exposure with an empty domain.
        domain = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            domain = "J_047";
        }
        // With MAX_ITEM at 1, this logs one exposure when the list is nonempty.
        for (int i = 0; i < MAX_ITEM && i < baseDataItems.size(); i++) {
            DataItemStatUtils.statExposure(domain, BookStorePremiumContent.this, "articleid", articleId, mIndex);
        }
    }

    /**
     * Returns the current time in milliseconds on each call.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }
}
