/*
 * Static helpers that bind bookstore list items to their views. handleDataItemTitle shows or hides
 * a card's title row, icon and "more" link from its DataItemBean, and the divider and rank-tag
 * helpers set visibilities and drawables looked up by name. dealVip binds a monthly-membership
 * card in one of three states: logged out, logged in without the membership, or logged in with it.
 * One shared Glide RequestOptions, created lazily, is used for avatar loading.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.utils.BookStoreConvertUtil;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BranchDataItemUtils {

    public final static int TODAY_FLASH_SALE_ITEM = 3;

    /**
     * Passes toChannelPage as true, so clicks on "more" are always recorded in stats.
     */
    public static void handleDataItemTitle(String statPageId, BaseDataItem<DataItemBean> dataItem, Activity activity, View titleZoneView, TextView titleView, ImageView imageView, final View moreFl, boolean isShowMoreText) {
        handleDataItemTitle(statPageId, dataItem, activity, titleZoneView, titleView, imageView, moreFl, true, isShowMoreText);
    }

    /**
     * 处理dataitem顶部的title
     *
     * @param statPageId     dataItem数据统计使用的
     * @param dataItem       某个dataitem
     * @param activity       上下文
     * @param titleZoneView  包含img和title对应的layout
     * @param titleView      标题
     * @param imageView      标题前的图片
     * @param moreFl         跳页到某页的按钮
     * @param isShowMoreText 是否显示更多二字
     */
    public static void handleDataItemTitle(String statPageId, BaseDataItem<DataItemBean> dataItem, Activity activity, View titleZoneView, TextView titleView, ImageView imageView, final View moreFl, boolean toChannelPage, boolean isShowMoreText) {
        // Only dataItem, activity and moreFl are null-checked. titleZoneView and titleView must be
        // non-null whenever the bean has a title.
        if (dataItem == null || activity == null || moreFl == null) {
            return;
        }

        final DataItemBean DataItemBean = (DataItemBean) dataItem.getData();
        if (DataItemBean == null) {
            return;
        }
        String titleStr = DataItemBean.getTitle();
        // An empty title hides the whole title zone and leaves the more button and icon as they
        // were.
        if (TextUtils.isEmpty(titleStr)) {
            if (titleZoneView.getVisibility() == View.VISIBLE) {
                titleZoneView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is switched only between GONE and VISIBLE. A view that is INVISIBLE stays
            // INVISIBLE.
            if (titleZoneView.getVisibility() == View.GONE) {
                titleZoneView.setVisibility(View.VISIBLE);
            }
            titleView.setText(titleStr);
            if (DataItemBean.getMore() != null) {
                if (moreFl.getVisibility() == View.GONE) {
                    moreFl.setVisibility(View.VISIBLE);
                }
                // getMore() is read again when clicked. Navigation happens only when
                // URLCenter.isMatchQURL accepts the URL, and the stat call follows navigation only
                // when toChannelPage is true.
                moreFl.setOnClickListener(v -> {
                    if (URLCenter.isMatchQURL(DataItemBean.getMore().getUrl())) {
                        URLCenter.excuteURL(activity, DataItemBean.getMore().getUrl());
                        if (toChannelPage) {
                            DataItemStatUtils.statMoreClick(statPageId, dataItem);
                        }
                    }
                });
                TextView tv = moreFl.findViewById(R.id.tv_subtitle_more);
                View tvArrow = moreFl.findViewById(R.id.tv_subtitle_arrow);
                // When isShowMoreText is false the text view is not hidden, so it keeps whatever
                // state it had.
                if (tv != null && isShowMoreText) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(activity.getResources().getText(R.string.more));
                }
                if (tvArrow != null) {
                    tvArrow.setVisibility(View.VISIBLE);
                }
            } else {
                if (moreFl.getVisibility() == View.VISIBLE) {
                    moreFl.setVisibility(View.GONE);
                }
            }
            if (imageView != null) {
                String titleIcon[] = DataItemBean.getTitleIcon();
                // Only the first icon entry is used. A null array, an empty array or an empty
                // first entry hides the icon.
                if (titleIcon == null || titleIcon.length <= 0 || TextUtils.isEmpty(titleIcon[0])) {
                    if (imageView.getVisibility() == View.VISIBLE) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    if (imageView.getVisibility() == View.GONE) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    ImageUtils.loadLocalstoreIcon(imageView, titleIcon[0]);
                }
            }
        }
    }

    /**
     * 获取排行页榜单tag
     */
    public static int getH2V5TagResId(int rsIndex) {
        // Indexes 0 to 2 get their own drawable, for example 1 gives "bookstore_rank_tag_1". Any
        // index above 2, such as 5, gives "bookstore_rank_tag_other".
        return rsIndex > 2 ? CommonUtility.getResIdByString("bookstore_rank_tag_other", R.drawable.class) : CommonUtility.getResIdByString("bookstore_rank_tag_" + rsIndex, R.drawable.class);
    }

    /**
     * 显示分割线
     */
    public static void showDivider(BaseViewHolder baseViewHolder, boolean showDivider) {
        showDivider(baseViewHolder, 0, showDivider);
    }

    /**
     * 显示分割线
     */
    public static void showDivider(BaseViewHolder baseViewHolder, int position, boolean showDivider) {
        View dividerView;
        // Position 0 uses the single-argument getView. Any other position, including a negative
        // one, uses the indexed lookup.
        if (position != 0) {
            dividerView = baseViewHolder.getView(R.id.divider, position);
        } else {
            dividerView = baseViewHolder.getView(R.id.divider);
        }
        if (dividerView != null) {
            if (showDivider) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示单分割线
     */
    public static void showSingleDivider(BaseViewHolder baseViewHolder, boolean showSingleDivider) {
        // The bottom divider is always hidden first, so at most the top divider is shown.
        View dividerView = baseViewHolder.getView(R.id.divider);
        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
        dividerView = baseViewHolder.getView(R.id.divider_top);
        if (dividerView != null) {
            if (showSingleDivider) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置排行tag图标
     */
    public static void showRepeatScrollTopTag(View itemView, int rsIndex) {
        ImageView img_tag0 = itemView.findViewById(R.id.iv_rank_tag);
        if (img_tag0 != null) {
            // The name has no underscore before the index, for example rsIndex 2 gives
            // "rank_top_tag2".
            img_tag0.setImageResource(CommonUtility.getResIdByString("rank_top_tag" + rsIndex, R.drawable.class));
        }
    }

    /**
     * 设置tag1数值及单位
     */
    public static void showRepeatScrollUnit(View itemView, TextView tv_score, String vaule) {
        if (tv_score != null) {
            // vaule must be a decimal long. Long.parseLong throws NumberFormatException for null
            // or non-numeric text. The unit label is always set to the fixed text "阅读".
            tv_score.setText(BookStoreConvertUtil.getReaderValueUnit(Long.parseLong(vaule), ""));
        }
        if (itemView != null) {
            TextView tag1Unit = itemView.findViewById(R.id.tv_tag1_unit);
            if (tag1Unit != null) {
                tag1Unit.setText("阅读");
            }
        }
    }


    public static void dealVip(BaseViewHolder holder, final Activity activity, DataItemBean dataItemBean) {
        TextView btnMore = holder.getView(R.id.btn_more);
        ImageView imgIcon = holder.getView(R.id.img_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        // Each of holder's four views may be absent, so every update is guarded separately.
        if (LoginManager.Companion.isLogin()) {
            LoginUser loginUser = LoginManager.Companion.getLoginUser();
            String u = loginUser.getAvatarUrl();
            if (imgIcon != null) {
                // The literal text "null" is treated like a missing avatar URL.
                if (TextUtils.isEmpty(u) || u.equals("null")) {
                    imgIcon.setImageResource(R.drawable.profile_default_avatar);
                } else {
                    ImageUtils.displayImage(BaseApplication.getInstance().getApplicationContext(), u, imgIcon, getCommonOptions());
                }
            }
            if (tvTitle != null) {
                tvTitle.setSingleLine();
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setText(loginUser.getNickName());
            }
            // For members, the button is hidden and disabled when getVipType() is 1 or auto-pay is
            // on. Otherwise it shows the renewal text.
            if (loginUser.isMVip()) {
                if (loginUser.getVipType() == 1) {
                    if (btnMore != null) {
                        btnMore.setVisibility(View.GONE);
                        btnMore.setEnabled(false);
                    }
                } else {
                    if (loginUser.getAutoPayVip()) {
                        if (btnMore != null) {
                            btnMore.setVisibility(View.GONE);
                            btnMore.setEnabled(false);
                        }
                    } else {
                        if (btnMore != null) {
                            btnMore.setVisibility(View.VISIBLE);
                            btnMore.setEnabled(true);
                            btnMore.setText(R.string.renewals_month_vip);
                            btnMore.setBackgroundResource(R.drawable.bg_button_orange_selector);
                            btnMore.setTextColor(activity.getResources().getColor(R.color.basebutton_style2_textcolor_selector));
                        }
                    }
                }

                String desc = "";
                // With auto-pay, the end time is formatted into the auto-pay string and the "open"
                // prefix goes in front. Without it, the result is the prefix, the end time, then
                // the "endtime" string.
                if (loginUser.getAutoPayVip()) {
                    desc = String.format(CommonUtility.getStringById(R.string.open_month_des_auto_pay), loginUser.getVipEndTime());
                    desc = CommonUtility.getStringById(R.string.open_month_des_open) + desc;
                } else {
                    desc = CommonUtility.getStringById(R.string.open_month_des_open) + loginUser.getVipEndTime() + CommonUtility.getStringById(R.string.endtime);
                }
                if (tvContent != null) {
                    tvContent.setText(desc);
                }
                if (tvTitle != null) {
                    Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_monthly_pack);
                    // setCompoundDrawables uses the drawable's current bounds, so bounds must be
                    // set first. Width comes from the intrinsic width and height from the minimum
                    // height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                // 不是vip用户的UI
                if (tvContent != null) {
                    tvContent.setText(R.string.pay_month_guide_tips);
                }
                if (tvTitle != null) {
                    Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_monthly_pack_close);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                }
                if (btnMore != null) {
                    btnMore.setVisibility(View.VISIBLE);
                    btnMore.setEnabled(true);
                    btnMore.setText(R.string.open_month_button_text);
                    btnMore.setBackgroundResource(R.drawable.bg_button_orange_selector);
                    btnMore.setTextColor(activity.getResources().getColor(R.color.basebutton_style2_textcolor_selector));
                }
            }
        } else {
            // 未登录
            if (tvTitle != null) {
                tvTitle.setText(R.string.login_none);
                // Clears any membership drawable that was set when this view was last bound.
                tvTitle.setCompoundDrawables(null, null, null, null);
            }
            if (tvContent != null) {
                tvContent.setText(R.string.pay_month_guide_tips);
            }
            if (imgIcon != null) {
                imgIcon.setImageResource(R.drawable.profile_default_avatar);
            }
            if (btnMore != null) {
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setEnabled(true);
                btnMore.setText(R.string.login_string);
                btnMore.setBackgroundResource(R.drawable.bg_button_gray_selector);
                btnMore.setTextColor(activity.getResources().getColor(R.color.basebutton_style3_textcolor_selector));
            }
        }
        if (imgIcon != null) {
            // The listener is set on every bind, but it starts login only while the user is logged
            // out.
            imgIcon.setOnClickListener((View v) -> {
                if (!LoginManager.Companion.isLogin()) {
                    doLogin(activity);
                }
            });
        }
    }

    private static RequestOptions commonOptions;

    /**
     * Synchronized so that concurrent first calls build a single instance, which all callers then
     * share. The rounded-corner transformation uses radius 1000 and margin 0, and the same avatar
     * drawable serves as both placeholder and error image.
     */
    public synchronized static RequestOptions getCommonOptions() {
        if (commonOptions == null) {
            new RequestOptions();
            commonOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(1000, 0))
                    .placeholder(R.drawable.paymonthguide_avatar)
                    .error(R.drawable.paymonthguide_avatar);
        }
        return commonOptions;
    }

    /**
     * A null activity is ignored without any error.
     */
    public static void doLogin(Activity activity) {
        if (activity != null) {
            LoginManager.login(activity, 0);
        }
    }
}
