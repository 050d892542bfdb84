/*
 * Static helpers that bind bookstore list cards. They cover a section header (title, icon and a
 * "more" link), dividers, rank tag images, a formatted read count, a switch button that spins its
 * icon and fades a set of views out and back in, and a login/VIP status card. Callers pass in
 * views or a BaseViewHolder, and the methods look up child views by id to set text, images,
 * visibility and click listeners. Many lookups are null-checked, so layouts that lack a child view
 * still bind. The only shared state is the lazily built, cached avatar image options.
 */
package app.bookstore.listing;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.audiobook.util.AudioUtility;
import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import bookstore.settings.CountFormatter;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookstoreViews {

    /**
     * Cached Glide options for round avatars. The first getAvatarOptions call builds them and
     * later calls reuse them, so reading this field directly before that first call can give null.
     */
    public static RequestOptions avatarOptions;

    /**
     * Same as bindSectionHeaderFull with hasSubtitle set to true, so the "more" label text is
     * shown whenever the button is shown.
     */
    public static void bindSectionHeader(
            String pageURL, BaseDataItem<DataItemBean> item,
            Activity act, View sectionHeader,
            TextView tvTitle, ImageView ivIcon,
            View buttonView, boolean storeListing
    ) {
        bindSectionHeaderFull(pageURL, item, act, sectionHeader, tvTitle, ivIcon, buttonView, true, storeListing);
    }

    /**
     * Called by bindSwitchButton after every view has faded out and before they fade back in, so
     * changes made here happen while the views are hidden.
     */
    public interface SwitchCallback {
        void onFinished();
    }

    /**
     * The plain divider is always hidden, whatever isShow says; only the top divider follows
     * isShow. A divider missing from the layout is skipped.
     */
    public static void setDividersVisible(BaseViewHolder item, boolean isShow) {
        View divider = item.getView(R.id.divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        View dividerTop = item.getView(R.id.divider_top);
        if (dividerTop != null) {
            if (isShow) {
                dividerTop.setVisibility(View.VISIBLE);
            } else {
                dividerTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a section header from item.getData(). If item, act, buttonView or the data block is
     * null, it returns without touching any view. With an empty title the whole header is hidden
     * and the button and icon keep their previous state. sectionHeader is used without a null
     * check, and so is tvTitle when the title is non-empty, so both must be non-null.
     */
    public static void bindSectionHeaderFull(final String pageURL, final BaseDataItem<DataItemBean> item,
                                             final Activity act, View sectionHeader, TextView tvTitle,
                                             ImageView ivIcon, View buttonView, boolean hasSubtitle, final boolean storeListing) {
        if (item == null || act == null) {
            return;
        }

        if (buttonView == null) {
            return;
        }
        final DataItemBean block = item.getData();
        if (block == null) {
            return;
        }


        if (TextUtils.isEmpty(block.getTitle())) {
            if (sectionHeader.getVisibility() == View.VISIBLE) {
                sectionHeader.setVisibility(View.GONE);
            }
        } else {
            if (sectionHeader.getVisibility() == View.GONE) {
                sectionHeader.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(block.getTitle());
            // With no "more" entry the button is hidden. A "more" entry with isShowSwitch set also
            // hides it, so the header has no link.
            if (block.getMore() != null) {
                if (block.getMore().isShowSwitch()) {
                    buttonView.setVisibility(View.GONE);
                } else {

                    if (buttonView.getVisibility() == View.GONE) {
                        buttonView.setVisibility(View.VISIBLE);
                    }
                    // The URL is read from block at click time, not at bind time. For store
                    // listings, the exposure report is sent only when JumpUtils accepts the URL
                    // and the jump has started.
                    buttonView.setOnClickListener(v -> {
                        if (JumpUtils.canJump(block.getMore().getUrl())) {
                            JumpUtils.jump(act, block.getMore().getUrl());
                          if (storeListing) {
                                BookstoreStatUtils.reportMoreExposure(pageURL, item);
                            }

                        }
                    });
                    TextView titleText = buttonView.findViewById(R.id.tv_subtitle_more);
                    View arrowText = buttonView.findViewById(R.id.tv_subtitle_arrow);
                    // When hasSubtitle is false the label keeps whatever state it had, while the
                    // arrow is shown either way.
                    if (titleText != null && hasSubtitle) {
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(act.getResources().getText(R.string.more));
                    }
                    if (arrowText != null){
                        arrowText.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                if (buttonView.getVisibility() == View.VISIBLE) {
                    buttonView.setVisibility(View.GONE);
                }
            }
            if (ivIcon != null) {
                String[] titleIcon = block.getTitleIcon();
                // Only the first entry of titleIcon is used. A null array, an empty array or an
                // empty first string hides the icon.
                if (titleIcon != null && titleIcon.length > 0 && !TextUtils.isEmpty(titleIcon[0])) {
                    if (ivIcon.getVisibility() == View.GONE) {
                        ivIcon.setVisibility(View.VISIBLE);
                    }
                    ImageUtils.displayImage(act, titleIcon[0], ivIcon, ImageUtils.getLocalstoreCommonOptions());
                } else {
                    if (ivIcon.getVisibility() == View.VISIBLE) {
                        ivIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Indices 0, 1 and 2 map to drawables named bookstore_rank_tag_0 to bookstore_rank_tag_2.
     * Anything above 2, e.g. 7, maps to bookstore_rank_tag_other. The id is looked up by name in
     * R.drawable.
     */
    public static int getRankTagResId(int index) {
        if (index > 2) {
            return CommonUtility.getResIdByString("bookstore_rank_tag_other", R.drawable.class);
        } else {
            return CommonUtility.getResIdByString("bookstore_rank_tag_" + index, R.drawable.class);
        }
    }

    /**
     * Shortcut for index 0, which uses the plain getView lookup.
     */
    public static void setDividerShown(BaseViewHolder holder, boolean show) {
        setDividerVisibility(holder, 0, show);
    }

    /**
     * A non-zero index goes to holder.getView(id, index), and index 0 uses getView(id). A missing
     * view is ignored.
     */
    public static void setDividerVisibility(BaseViewHolder holder, int index, boolean show) {
        View divder = null;
        if (index != 0) {
            divder = holder.getView(R.id.divider, index);
        } else {
            divder = holder.getView(R.id.divider);
        }
        if (divder != null) {
            if (show) {
                divder.setVisibility(View.VISIBLE);
            } else {
                divder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * group_switch and iv_switch_icon are used without null checks, so both must exist in the
     * layout. When canShow is false the group is INVISIBLE rather than GONE, so it keeps its space
     * in the layout, and its click listener is still set.
     */
    public static void bindSwitchButton(BaseViewHolder holder, boolean canShow,
                                        final ArrayList<View> views, final SwitchCallback callback) {
        final View group = holder.getView(R.id.group_switch);
        final ImageView icon = (ImageView) holder.getView(R.id.iv_switch_icon);
        group.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
        group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When AudioUtility.isFastClick returns true the tap is ignored entirely: no
                // rotation, no fade and no callback.
                if (AudioUtility.isFastClick()) {
                    return;
                }
                // One full turn of the icon over 300 ms, running alongside the fade.
                ObjectAnimator animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0.0f, 360f);
                animator.setDuration(300);
                animator.start();
                // Order: fade all views out, run the callback, then fade them back in.
                ViewFadeAnimator.fadeOutSequence(views, new ViewFadeAnimator.OnSequenceDoneListener() {

                    @Override
                    public void onDone() {
                        if (callback != null) {
                            callback.onFinished();
                        }
                        ViewFadeAnimator.fadeInSequence(views);
                    }
                });
            }
        });
    }

    /**
     * The drawable name is "rank_top_tag" followed directly by rankNum, e.g. rankNum 2 gives
     * rank_top_tag2.
     */
    public static void setRankTagImage(View itemView, int rankNum) {
        ImageView iv_tag = (ImageView) itemView.findViewById(R.id.iv_rank_tag);
        if (iv_tag != null) {
            iv_tag.setImageResource(CommonUtility.getResIdByString("rank_top_tag" + rankNum, R.drawable.class));
        }

    }

    /**
     * readCount must be a decimal integer string. Long.parseLong throws NumberFormatException on
     * null, empty or non-numeric text, before any view is changed. The unit label is a fixed
     * string that does not depend on the count.
     */
    public static void setReadCount(View itemView, TextView tv, String readCount) {
        if (tv != null) {
            tv.setText(CountFormatter.formatCount(Long.parseLong(readCount), ""));
        }

        if (itemView != null) {
            TextView title2 = itemView.findViewById(R.id.tv_tag1_unit);
            if (title2 != null) {
                title2.setText("阅读");
            }
        }
    }

    // 根据登录和会员状态更新显示
    public static void bindLoginVipCard(BaseViewHolder baseViewHolder, Activity act,
                                        final DataItemBean dataItemBean) {

        // Each branch below sets the button's visibility and enabled state, and its text and style
        // where it is shown, so a holder reused for another bind keeps nothing from the earlier
        // state.
        TextView btnMore = (TextView) baseViewHolder.getView(R.id.btn_more);
        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.img_icon);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        final TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_content);
        if (BaseLoginManager.Companion.isLogin()) {
            LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
            String iconUrl = loginUser.getAvatarUrl();
            if (ivIcon != null) {
                // A literal "null" string from the user record counts as an empty URL and falls
                // back to the default avatar.
                if (!TextUtils.isEmpty(iconUrl)
                        && !iconUrl.equals("null")) {

                    ImageUtils.displayImage(BaseApplication.getInstance()
                                    .getApplicationContext(), iconUrl, ivIcon,
                            getAvatarOptions());
                } else {
                    ivIcon.setImageResource(R.drawable.profile_default_avatar);
                }
            }
            if (tvTitle != null) {
                // Long nicknames are cut to one line with a trailing ellipsis.
                tvTitle.setSingleLine();
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setText(loginUser.getNickName());
            }

            if (loginUser.isMVip()) {
                int vipType = loginUser.getVipType();
                // vipType 1 hides and disables the renew button, and so does any other type with
                // auto-pay on. Other VIP members see the button.
                if (vipType == 1) {

                    if (btnMore != null) {
                        btnMore.setVisibility(View.GONE);
                        btnMore.setEnabled(false);
                    }
                } else {
                    boolean isAutoVip = loginUser.getAutoPayVip();
                    if (isAutoVip) {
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
                            btnMore.setTextColor(act.getResources().getColor(
                                    R.color.basebutton_style2_textcolor_selector));
                        }

                    }
                }

                String endTime = "";
                // Auto-pay members get the open prefix followed by the auto-pay template filled
                // with the end time. Others get the prefix, then the end time, then the end-time
                // suffix.
                if (loginUser.getAutoPayVip()) {
                    String contentId = CommonUtility.getStringById(R.string.open_month_des_auto_pay);
                    endTime = String.format(contentId,loginUser.getVipEndTime());
                    endTime = CommonUtility.getStringById(R.string.open_month_des_open)
                             + endTime;
                } else {
                    endTime = CommonUtility.getStringById(R.string.open_month_des_open)
                             + loginUser.getVipEndTime()
                            + CommonUtility.getStringById(R.string.endtime);
                }
                if (tvContent != null) {
                    tvContent.setText(endTime);
                }
                if (tvTitle != null) {
                    // setCompoundDrawables draws nothing without bounds, so bounds are set first:
                    // intrinsic width by minimum height.
                    Drawable drawable = BaseApplication.getInstance().getResources()
                                .getDrawable(R.drawable.ic_bookstore_open);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                }

            } else {
                if (tvContent != null) {
                    tvContent.setText(R.string.pay_month_guide_tips);
                }
                if (tvTitle != null) {
                    Drawable drawable = BaseApplication.getInstance().getResources()
                            .getDrawable(R.drawable.ic_bookstoer_close);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, drawable, null);
                }
                if (btnMore != null) {
                    btnMore.setVisibility(View.VISIBLE);
                    btnMore.setEnabled(true);
                    btnMore.setText(R.string.open_month_button_text);
                    btnMore.setBackgroundResource(R.drawable.bg_button_orange_selector);
                    btnMore.setTextColor(act.getResources().getColor(
                            R.color.basebutton_style2_textcolor_selector));
                }

            }
        } else {
            // Logged out: the title's drawables are cleared and the login button uses the gray
            // style instead of orange.
            if (tvTitle != null) {
                tvTitle.setText(R.string.login_none);
                tvTitle.setCompoundDrawables(null, null, null, null);
            }
            if (tvContent != null) {
                tvContent.setText(R.string.pay_month_guide_tips);
            }
            if (ivIcon != null) {
                ivIcon.setImageResource(R.drawable.profile_default_avatar);
            }
            if (btnMore != null) {
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setEnabled(true);
                btnMore.setText(R.string.login_string);
                btnMore.setBackgroundResource(R.drawable.bg_button_gray_selector);
                btnMore.setTextColor(act.getResources().getColor(
                        R.color.basebutton_style3_textcolor_selector));
            }
        }
        if (ivIcon != null) {
            // Login state is checked at click time, so tapping the avatar after logging in does
            // nothing here.
            ivIcon.setOnClickListener(v -> {
                if (!BaseLoginManager.Companion.isLogin()){
                    openLogin(act);
                }
            });
        }
    }

    /**
     * Synchronized so that concurrent first calls build the options only once. A corner radius of
     * 1000 with margin 0 makes square images of typical avatar size fully round. The same drawable
     * serves as both placeholder and error image.
     */
    public static synchronized RequestOptions getAvatarOptions() {
        if (avatarOptions == null) {
            new RequestOptions();
            avatarOptions = RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(1000, 0))
                    .placeholder(R.drawable.paymonthguide_avatar)
                    .error(R.drawable.paymonthguide_avatar);
        }
        return avatarOptions;
    }

    /**
     * Does nothing when act is null; otherwise starts the login flow from act.
     */
    public static void  openLogin(Activity act)
    {
        if (act != null) {
            LoginManager.login(act, 0);
        }
    }

}
