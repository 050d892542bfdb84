/*
 * Binds a banner card of up to four cover images from Body's recommend list, each of which opens
 * its entry's qurl when tapped. A single entry fills the full width at a fixed height. The first
 * slot's original size is saved as a view tag, so a later bind with several entries can restore
 * it. With more than one entry, an odd count is rounded down to even and at most four slots are
 * shown.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderResponseBean.Body;
import com.qq.reader.audiobook.utility.Utility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 类名: RecommendDataItemBannerStyle1.java
 * <p>
 * 描述: 天天读书... 精品听书banner Style1 样式
 */

public class RecommendDataItemBannerStyle1 extends BaseDataItem<Body> {

    private Activity mActivity;
    /**
     * Slot ids in display order; the array length caps the shown entries at four.
     */
    private int[] itemId = new int[] {R.id.img_cover1, R.id.img_cover2, R.id.img_cover3, R.id.img_cover4};


    @Override
    public int getResLayoutId() {
        return R.layout.base_card_banner_style1;
    }

    @Override
    public boolean attachView() throws Exception {
        final BaseViewHolder viewHolder = mViewHolder.get();
        int recommendSize = mItemData.getRecmd().size();
        mActivity = getActivity();
        // All slots are hidden first, so slots made visible by an earlier bind on the same holder
        // do not stay visible.
        for (int i = 0; i < itemId.length; i++) {
            viewHolder.getView(itemId[i]).setVisibility(View.GONE);
        }
        // 如果是1需要特殊处理
        if (recommendSize == 1) {
            final CoverImageView itemImageView = (CoverImageView) viewHolder.getView(itemId[0]);
            itemImageView.setVisibility(View.VISIBLE);
            setItemData(itemImageView, 0);
            itemImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    URLCenter.excuteURL(mActivity, mItemData.getRecmd().get(0).qurl);
                    statClick(0);
                }
            });
            // 单张时铺满宽度, 高度固定为 52dp
            ViewGroup.LayoutParams layoutParams = itemImageView.getLayoutParams();
            // The original width and height are saved under the slot id only once, before they are
            // changed, so repeated single-entry binds do not overwrite them with the full-width
            // values.
            if (itemImageView.getTag(itemId[0]) == null) {
                itemImageView.setTag(itemId[0], new int[] {layoutParams.width, layoutParams.height});
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = Utility.dip2px(52);
            return true;
        } else {
            if (recommendSize > 0) {
                // An odd count is rounded down: 3 shows 2 and 5 shows 4, while 0 stays 0 and shows
                // nothing.
                if (recommendSize % 2 != 0) {
                    recommendSize--;
                }
            }
            View firstView = viewHolder.getView(itemId[0]);
            // The size saved by a single-entry bind is restored here; without it, the first slot
            // would keep the full-width layout.
            int[] originalSize = (int[]) firstView.getTag(itemId[0]);
            if (originalSize != null) {
                ViewGroup.LayoutParams firstParams = firstView.getLayoutParams();
                firstParams.width = originalSize[0];
                firstParams.height = originalSize[1];
                firstView.setLayoutParams(firstParams);
            }
            // The loop stops at the slot count, e.g. 6 entries stay 6 after rounding but only 4
            // are shown.
            for (int i = 0; i < recommendSize && i < itemId.length; i++) {
                // Each listener captures its own index, so a tap opens the matching entry's qurl.
                final int index = i;
                final CoverImageView itemImageView = (CoverImageView) viewHolder.getView(itemId[i]);
                itemImageView.setVisibility(View.VISIBLE);
                setItemData(itemImageView, i);
                itemImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        URLCenter.excuteURL(mActivity, mItemData.getRecmd().get(index).qurl);
                        statClick(index);
                    }
                });
            }
        }
        return true;
    }

    public void setItemData(final CoverImageView itemImageView, int i) {
        final Body headerDataItem = mItemData;
        // An entry with an empty image loads nothing, and the slot keeps its current image.
        if (!TextUtils.isEmpty(headerDataItem.getRecmd().get(i).image)) {
            showImage(itemImageView, headerDataItem.getRecmd().get(i).image);
        }
    }

    private void statClick(int i) {
    }

    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
    }

    private void showImage(ImageView imageView, String image) {
        // The image loads through the view's own context with the shared stack-tab display
        // options.
        ImageUtils.displayImage(imageView.getContext(), image, imageView,
                ImageUtils.getStackTabCommonOption());
    }
}
