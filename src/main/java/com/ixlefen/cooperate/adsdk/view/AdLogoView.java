/*
 * A FrameLayout that inflates a small ad badge into itself and switches between a text label, a
 * platform tag image, both, or a standalone logo image. The constructors cache the four child
 * views; setData picks what shows by logo type, and setDataOnlyBitmap picks it by ad platform.
 * Images come from bundled drawables, a caller bitmap, or a URL loaded through AdApi's ad support,
 * and every resource lookup uses the context from AdApi.withClient().
 */
package com.ixlefen.cooperate.adsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.R;
import com.ixlefen.cooperate.constant.AdLogoType;
import com.ixlefen.cooperate.constant.AdPlatform;

public class AdLogoView extends FrameLayout {

    /**
     * These stay null when the context is null or an id is absent from the inflated layout.
     */
    public LinearLayout    external_ad_sdk_item_ll_ad_logo;
    public ImageView       external_ad_sdk_item_iv_ad_tag;
    public TextView        external_ad_sdk_item_tv_ad_logo;
    public ImageView       external_ad_sdk_item_iv_ad_logo;
    public AdLogoView(Context context) {
        super(context);
        inflateAdLogo(context);
    }

    public AdLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAdLogo(context);
    }

    public AdLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAdLogo(context);
    }

    /**
     * 加载View
     *
     * @param context
     */
    private void inflateAdLogo(Context context) {
        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view, so the lookups below search this view's own children.
        if (context != null) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.ad_logo_view_layout, this,
                    true);
            if (rootView != null) {
                external_ad_sdk_item_ll_ad_logo = rootView.findViewById(R.id.external_ad_sdk_item_ll_ad_logo);
                external_ad_sdk_item_iv_ad_tag = rootView.findViewById(R.id.external_ad_sdk_item_iv_ad_tag);
                external_ad_sdk_item_tv_ad_logo = rootView.findViewById(R.id.external_ad_sdk_item_tv_ad_logo);
                external_ad_sdk_item_iv_ad_logo = rootView.findViewById(R.id.external_ad_sdk_item_iv_ad_logo);
            }
        }
    }

    public void setData(int logoType,String logoUrl, Bitmap platformBitmap) {
        // Defaults isCover to true, which selects the rounded background and the cover-style
        // default logo.
        setData(logoType,logoUrl, platformBitmap, true);
    }

    public void setDataOnlyBitmap(long platform,Bitmap platformBitmap) {
        if (external_ad_sdk_item_ll_ad_logo == null || external_ad_sdk_item_iv_ad_logo == null
                || external_ad_sdk_item_tv_ad_logo == null|| external_ad_sdk_item_iv_ad_tag == null) {
            return;
        }
        //只显示平台，不显示文字
        external_ad_sdk_item_ll_ad_logo.setVisibility(View.VISIBLE);
        external_ad_sdk_item_iv_ad_logo.setVisibility(View.GONE);
        external_ad_sdk_item_tv_ad_logo.setVisibility(View.GONE);
        external_ad_sdk_item_iv_ad_tag.setVisibility(View.VISIBLE);
        // Always uses the left-bottom rounded background, whatever cover setting setData used
        // earlier.
        external_ad_sdk_item_ll_ad_logo.setBackground(AdApi.withClient()
                .getContext().getResources().getDrawable(R.drawable.logo_leftbottom_round_bg));
        // The cast requires the tag's layout params to be LinearLayout params; the 4 dp margins on
        // each side are converted by dip2px.
        MarginLayoutParams logoTagRl = (LinearLayout.LayoutParams) external_ad_sdk_item_iv_ad_tag.getLayoutParams();
        logoTagRl.leftMargin= dip2px(4);
        logoTagRl.rightMargin= dip2px(4);

        external_ad_sdk_item_iv_ad_tag.setLayoutParams(logoTagRl);
        // Two of the three listed platforms use bundled drawables, and MANAGER_TYPE_CSJ uses
        // platformBitmap as given. For any other platform value the tag keeps whatever image it
        // already had.
        if (platform==AdPlatform.MANAGER_TYPE_OPPO){
            external_ad_sdk_item_iv_ad_tag.setImageDrawable(AdApi.withClient()
                    .getContext().getResources().getDrawable(R.drawable.logo_adv_leftbottom));
        }else if(platform==AdPlatform.MANAGER_TYPE_CSJ){

            external_ad_sdk_item_iv_ad_tag.setImageBitmap(platformBitmap);
        }else if (platform==AdPlatform.MANAGER_TYPE_GDT){

            external_ad_sdk_item_iv_ad_tag.setImageDrawable(AdApi.withClient()
                    .getContext().getResources().getDrawable(R.drawable.logo_gdt));
        }
    }


    /**
     * isCover selects the rounded background and the cover-style default logo; otherwise the
     * right-angle variants are used. For logo types other than 3, 1 and 2, only the background
     * changes and visibilities stay as they were.
     */
    public void setData(int logoType,String logoUrl, Bitmap platformBitmap, boolean isCover) {
        // Returns before touching anything if the logo image, tag or text view is missing.
        if (external_ad_sdk_item_iv_ad_logo == null || external_ad_sdk_item_iv_ad_tag == null
                || external_ad_sdk_item_tv_ad_logo == null || external_ad_sdk_item_iv_ad_logo == null) {
            return;
        }
        if (isCover)
            external_ad_sdk_item_ll_ad_logo.setBackground(AdApi.withClient()
                    .getContext().getResources().getDrawable(R.drawable.ad_icon_logo_round_angle_bg));
        else
            external_ad_sdk_item_ll_ad_logo.setBackground(AdApi.withClient()
                    .getContext().getResources().getDrawable(R.drawable.ad_icon_logo_right_angle_bg));

        // For logo type 3, the whole text and tag row is hidden and only the standalone logo image
        // shows.
        if (logoType == AdLogoType.AD_LOGO_IMAGE_TYPE) {
            //显示返回的logo，没有则用默认logo
            external_ad_sdk_item_ll_ad_logo.setVisibility(View.GONE);
            external_ad_sdk_item_iv_ad_logo.setVisibility(View.VISIBLE);
            // A non-empty URL goes to displayImage and wins over the bundled default; an empty or
            // null URL shows ad_gdt_logo3 for cover style and ad_gdt_logo2 otherwise.
            if (!TextUtils.isEmpty(logoUrl)) {
                AdApi.withClient().getAdSupport().displayImage(logoUrl, external_ad_sdk_item_iv_ad_logo);
            } else {
                if (isCover)
                    external_ad_sdk_item_iv_ad_logo.setImageDrawable(AdApi.withClient()
                            .getContext().getResources().getDrawable(R.drawable.ad_gdt_logo3));
                else
                    external_ad_sdk_item_iv_ad_logo.setImageDrawable(AdApi.withClient()
                            .getContext().getResources().getDrawable(R.drawable.ad_gdt_logo2));
            }
        } else if (logoType == AdLogoType.AD_LOGO_TEXT_TYPE) {
            //只显示文字，不显示平台
            external_ad_sdk_item_ll_ad_logo.setVisibility(View.VISIBLE);
            external_ad_sdk_item_iv_ad_logo.setVisibility(View.GONE);
            external_ad_sdk_item_tv_ad_logo.setVisibility(View.VISIBLE);
            external_ad_sdk_item_iv_ad_tag.setVisibility(View.GONE);
        } else if (logoType == AdLogoType.AD_LOGO_TEXT_IMAGE_TYPE) {
            //显示平台和文字
            external_ad_sdk_item_ll_ad_logo.setVisibility(View.VISIBLE);
            external_ad_sdk_item_iv_ad_logo.setVisibility(View.GONE);
            external_ad_sdk_item_tv_ad_logo.setVisibility(View.VISIBLE);
            external_ad_sdk_item_iv_ad_tag.setVisibility(View.VISIBLE);
            // A caller bitmap takes precedence over logoUrl; with neither, the tag is shown but
            // keeps whatever image it had before.
            if (platformBitmap != null) {
                external_ad_sdk_item_iv_ad_tag.setImageBitmap(platformBitmap);
            } else {
                if (!TextUtils.isEmpty(logoUrl)) {
                    AdApi.withClient().getAdSupport().displayImage(logoUrl, external_ad_sdk_item_iv_ad_tag);
                }
            }
        }
    }
    /**
     * Converts dp to px with the AdApi context's display metrics and truncates toward zero, so 4
     * dp at density 2.75 gives 11.0 and then 11, and at density 1.33 gives 5.32 and then 5.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                AdApi.withClient().getContext().getResources().getDisplayMetrics());
    }
}
