/*
 * Lays out the recommended banners of a category response in up to four cover slots. bindView
 * hides every slot first. With exactly one recommendation it stretches the first slot into a
 * single full-width 64 dp banner; otherwise it fills an even number of slots as a grid, restoring
 * the first slot's original size that the single-banner case saved as a view tag. Each cover opens
 * its recommendation's qurl in the Activity captured at bind time and then calls the
 * onCoverSelected hook.
 */
package app.bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.jump.JumpUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import app.bookstore.dataitem.BaseDataItem;

public class BannerCategoryCard extends BaseDataItem<NativeBookCategoryProviderResponseBean.Body> {

    /**
     * Slot order follows the recommendation order: recommendation i goes into imageIds[i].
     */
    public int[] imageIds = {
            R.id.img_cover1,
            R.id.img_cover2,
            R.id.img_cover3,
            R.id.img_cover4
    };
    public Activity activity;
    public BannerCategoryCard() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_card_banner_style1;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();

    }
    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holder = holderRef.get();
        activity = getActivity();
        View divider = holder.getView(com.huawei.hms.pay.R.id.divider);

        int coverCount = data.getRecmd().size();
        // All slots start hidden because a recycled holder may still show slots from an earlier
        // bind.
        for (int i = 0; i < imageIds.length; i++) {
            holder.getView(imageIds[i]).setVisibility(View.GONE);
        }
        if (coverCount == 1) {
            CoverImageView imageView = holder.getView(imageIds[0]);
            imageView.setVisibility(View.VISIBLE);
            bindCover(imageView, 0);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.openQurl(activityOf(BannerCategoryCard.this), bodyForSingle(BannerCategoryCard.this).getRecmd().get(0).qurl);
                    selectCover(BannerCategoryCard.this, 0);
                }
            });
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            // The first slot's grid size is stored only once, under the key imageIds[0], so that a
            // later rebind as a grid can put it back.
            if (imageView.getTag(imageIds[0]) == null) {
                imageView.setTag(imageIds[0], new int[]{para.width, para.height});
            }
            para.width = ViewGroup.LayoutParams.MATCH_PARENT;
            para.height = CommonUtility.dip2px(64);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            return true;

        }
        // Odd counts drop the last recommendation to keep the grid even: 3 shows 2 and 5 shows 4;
        // a count of 0 shows nothing but the divider.
        if (coverCount > 0 && coverCount % 2 != 0) {
            coverCount -= 1;
        }
        for (int i = 0; i < coverCount; i++) {
            // Only four slots exist, so a count of 6 stops after four covers.
            if (i >= imageIds.length) {
                break;
            }
            CoverImageView imageView = holder.getView(imageIds[i]);
            imageView.setVisibility(View.VISIBLE);
            bindCover(imageView, i);
            // Only slot 0 is ever resized by the single-banner case, so only slot 0 needs its
            // saved width and height put back.
            Object savedSize = imageView.getTag(imageIds[0]);
            if (i == 0 && savedSize instanceof int[]) {
                ViewGroup.LayoutParams gridPara = imageView.getLayoutParams();
                gridPara.width = ((int[]) savedSize)[0];
                gridPara.height = ((int[]) savedSize)[1];
                imageView.setLayoutParams(gridPara);
            }

            // Copied to a final local so that each listener keeps its own index.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    JumpUtils.openQurl(activityOf(BannerCategoryCard.this), bodyForGrid(BannerCategoryCard.this).getRecmd().get(position).qurl);
                    selectCover(BannerCategoryCard.this, position);
                }
            });
        }
        // The divider shows in grid mode and is hidden in single-banner mode.
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        return true;
    }

    public void bindCover(CoverImageView imageView, int index) {
        final String url = data.getRecmd().get(index).image;
        // An empty or null image url leaves the slot without a newly loaded picture.
        if (!TextUtils.isEmpty(url)) {
            loadCover(imageView, data.getRecmd().get(index).image);
        }
    }
    public final void onCoverSelected(int position) {
    }

    public final void loadCover(ImageView cover, String url) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), url, cover, ImageUtils.getStackTabCommonOption());
    }

    public static void selectCover(BannerCategoryCard bannerCategoryCard, int position) {
        bannerCategoryCard.onCoverSelected(position);
    }
    public static Activity activityOf(BannerCategoryCard bannerCategoryCard) {
        return bannerCategoryCard.activity;
    }

    public static NativeBookCategoryProviderResponseBean.Body bodyForSingle(BannerCategoryCard bannerCategoryCard) {
        return bannerCategoryCard.data;
    }

    public static NativeBookCategoryProviderResponseBean.Body bodyForGrid(BannerCategoryCard bannerCategoryCard) {
        return bannerCategoryCard.data;
    }
}
