/*
 * Shows a bundled drawable whose resource id is held in imageResId, and once the bitmap loads sets
 * the view's height so the image keeps its aspect ratio at the view's measured width. parseData
 * accepts any input and reads nothing, so imageResId must be set on the card before attachView
 * runs.
 */
package com.qq.reader.module.feed.card;

import androidx.databinding.DataBindingUtil;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.databinding.ConceptAdvLocalImageLayoutBinding;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import org.json.JSONObject;

public class FeedAdvLocalImageCard extends FeedBaseCard {

    /**
     * Not filled by parseData; whoever creates the card must assign it before attachView.
     */
    public int imageResId;

    public FeedAdvLocalImageCard(String evnetCode) {
        super(evnetCode);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.concept_adv_local_image_layout;
    }

    @Override
    public boolean parseData(JSONObject jsonData) {

        return true;
    }

    @Override
    public void attachView() {

        // Binds the generated data binding to the card root and passes this card to it.
        final ConceptAdvLocalImageLayoutBinding binding = DataBindingUtil.bind(getFeedCardRootView());
        binding.setCard(this);
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), imageResId, binding.imageView, ImageUtils.getOPPOCommonOptions(), new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its default failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (binding.imageView != null && resource != null){
                    int width = binding.imageView.getMeasuredWidth();
                    // Scales height to the measured width: a 600x300 bitmap in a 1080-wide view
                    // gives 300 * 1080 / 600 = 540; an unmeasured view has width 0, so height is 0
                    // and the resize is skipped.
                    int height = resource.getHeight() * width / resource.getWidth();
                    if (height > 0) {
                        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
                        layoutParams.height = height;
                    }
                }
                // Returning false lets Glide place the bitmap in the target itself.
                return false;
            }
        });
        //执行databinding 绑定数据操作
        binding.c();
    }

    @Override
    public void doOnFeedClicked(boolean isCardClick) {
        // Adds nothing to the base click handling.
        super.doOnFeedClicked(isCardClick);

    }
}
