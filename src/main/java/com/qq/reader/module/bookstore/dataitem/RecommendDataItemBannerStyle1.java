/*
 * Renders a block of up to four recommendation covers from the response body, and each cover runs
 * its own qurl when tapped. attachView first hides all four slots, then shows either one wide
 * banner or an even number of regular covers, and sets the divider to match. One holder can be
 * reused for different counts. For that reason the single-banner branch saves the first slot's
 * original size in a view tag, and the multi-cover branch restores it.
 */
package com.qq.reader.module.bookstore.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * @description: 推荐
 */
public class RecommendDataItemBannerStyle1 extends BaseDataItem<NativeBookCategoryProviderResponseBean.Body> {

    private Activity mActivity;
    /**
     * Slot ids in display order; no more than this many covers are ever shown.
     */
    private int[] itemId = {R.id.img_cover1, R.id.img_cover2, R.id.img_cover3, R.id.img_cover4};

    public RecommendDataItemBannerStyle1() {

    }

    public int getResLayoutId() {
        return R.layout.base_card_banner_style1;
    }

    @Override
    public boolean attachView() throws Exception {
        BaseViewHolder viewHolder = mViewHolder.get();
        mActivity = getActivity();
        View divider = viewHolder.getView(R.id.divider);
        int count = mItemData.getRecmd().size();
        // Resetting every slot first clears whatever an earlier binding of this holder left
        // visible.
        for (int i = 0; i < itemId.length; i++) {
            viewHolder.getView(itemId[i]).setVisibility(View.GONE);
        }

        if (count == 1) {
            CoverImageView book_cover = (CoverImageView) viewHolder.getView(itemId[0]);
            book_cover.setVisibility(View.VISIBLE);
            setItemData(book_cover, 0);
            book_cover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    URLCenter.excuteURL(mActivity, mItemData.getRecmd().get(0).qurl);
                    statClick(0);
                }
            });
            // The original width and height are stored under the key itemId[0] only the first
            // time. A later single binding therefore does not overwrite them with the stretched
            // size.
            ViewGroup.LayoutParams layoutParams = book_cover.getLayoutParams();
            if (book_cover.getTag(itemId[0]) == null) {
                book_cover.setTag(itemId[0], new int[] {layoutParams.width, layoutParams.height});
            }
            // The single cover is stretched to full width and a height of 64dp.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = Utility.dip2px(64.0f);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            // Returns early so the divider stays hidden under a single banner.
            return true;
        } else if (count > 0) {
            // Odd counts drop the last entry so covers fill whole pairs: 3 becomes 2 and 5 becomes
            // 4. The loop's slot bound then caps 4 or more at four covers.
            count = count % 2 != 0 ? count - 1 : count;
            View firstView = viewHolder.getView(itemId[0]);
            // This tag exists only if the holder once showed a single banner, and restoring it
            // undoes the stretch from that branch.
            int[] originalSize = (int[]) firstView.getTag(itemId[0]);
            if (originalSize != null) {
                ViewGroup.LayoutParams firstParams = firstView.getLayoutParams();
                firstParams.width = originalSize[0];
                firstParams.height = originalSize[1];
                firstView.setLayoutParams(firstParams);
            }
            for (int i = 0; i < count && i < itemId.length; i++) {
                CoverImageView book_cover = (CoverImageView) viewHolder.getView(itemId[i]);
                book_cover.setVisibility(View.VISIBLE);
                setItemData(book_cover, i);
                // A final copy of the index lets each listener open its own entry.
                final int a = i;
                book_cover.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        URLCenter.excuteURL(mActivity, mItemData.getRecmd().get(a).qurl);
                        statClick(a);
                    }
                });
            }
        }
        // Reached for two or more entries and also for an empty list; in the empty case every slot
        // stays hidden but the divider still shows.
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public void setItemData(CoverImageView imageView, int index) {
        // An entry with an empty image string leaves the slot's current image untouched.
        if (!TextUtils.isEmpty(mItemData.getRecmd().get(index).image)) {
            showImage(imageView, mItemData.getRecmd().get(index).image);
        }
    }

    private void showImage(ImageView imageView, String url) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                url,
                imageView, ImageUtils.getStackTabCommonOption());
    }

    private void statClick(final int a) {
    }

    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
    }
}
