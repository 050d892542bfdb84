/*
 * Builds pre-configured TipView guides for a fixed set of location codes. create uses style 0.
 * createWithStyle picks the default constructor for style 0 and the styled one otherwise. A switch
 * on the location then sets gravity, pixel offsets from dimension resources, shadow, background,
 * guide-image visibility and text. Several cases use !isNightMode, which gives a shadow only in
 * day mode. Some cases differ on the Huawei flavor. Any code not in the switch returns a tip with
 * only its constructor defaults.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import app.reader.dialog2.tip.TipView;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;

public class TipFactory
{
    public static TipView create(int tipLocation,Activity activity)
    {
        return createWithStyle(tipLocation,activity,0);
    }
    public static TipView createWithStyle(int tipLocation,Activity activity,int styleId)
    {
        TipView tip = null;
        // 0 means no explicit style, so the two-argument constructor is used.
        if(0==styleId)
        {
            tip = new TipView(activity,tipLocation);
        }
        else{
            tip = new TipView(activity,tipLocation,styleId);
        }
        // The handled codes are 0, 1, 2, 7, 9, 10, 11, 14, 16, 17 and 18. Any other value skips
        // configuration entirely.
        switch (tipLocation)
        {
            case 0://阅读器夜间模式
                {
                    tip.setGravity(Gravity.TOP | Gravity.RIGHT);
                    // getDimensionPixelOffset converts the dimension to whole pixels by
                    // truncation.
                    tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.bightmodel_tip_width));
                    tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.bightmodel_tip_height));
                    // Night mode is read once, at creation. A tip built in night mode has no
                    // shadow even if the mode changes before it is shown.
                    tip.setShadowEnabled(!CommonConfig.isNightMode);
                    tip.setTitleText(activity.getResources().getString(R.string.reader_tip_nightmode));
                }
                break;
            case 1://阅读器批量下载
                tip.setGravity(Gravity.TOP|Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.batdownload_tip_marginRight));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.batdownload_tip_marginTop));
                tip.setShadowEnabled(!CommonConfig.isNightMode);
                // Unlike case 0, this case shows the guide image explicitly.
                tip.setGuideImageVisibility(View.VISIBLE);
                tip.setTitleText(activity.getResources().getString(R.string.reader_tip_offline_download));
                break;
            case 2://阅读器投票
                tip.setGravity(Gravity.TOP|Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.vote_tip_marginright));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.vote_tip_margintop));
                tip.setShadowEnabled(!CommonConfig.isNightMode);
                tip.setGuideImageVisibility(View.VISIBLE);
                tip.setTitleText(activity.getResources().getString(R.string.reader_tip_vote));
                break;
            case 7://信息流回到顶部
                tip.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_feed_margin_left));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_margin_bottom));

                // On Huawei the guide image is hidden and the right-bottom background is used.
                // Other flavors get the left-bottom background. No shadow is set for this case.
                if (FlavorUtils.isHuaWei()) {
                    tip.setGuideImageVisibility(View.GONE);
                    tip.setTipBackground(R.drawable.tip_common_bg_right_bottom);
                }
                else
                {
                    tip.setTipBackground(R.drawable.tip_common_bg_left_bottom);
                }

                tip.setTitleText(activity.getResources().getString(R.string.feed_tip_back_to_top));
                break;
            case 11://发现页回到顶部
                tip.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_discover_margin_left));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_margin_bottom));

                if (FlavorUtils.isHuaWei()) {
                    tip.setGuideImageVisibility(View.GONE);
                }
                // Unlike case 7, every flavor gets the right-bottom background here; only the
                // image visibility depends on the flavor.
                tip.setTipBackground(R.drawable.tip_common_bg_right_bottom);
                tip.setTitleText(activity.getResources().getString(R.string.feed_tip_back_to_top));
                // The title width is capped at 110 dp, converted to pixels for the device density.
                tip.setTitleMaxWidth(DisplayUtils.dp2px(activity, 110.0F));
                break;
            case 16://书架签到
                // Cases 16, 17 and 18 set no shadow, so the constructor default applies. They
                // differ only in offsets, background and title.
                tip.setGravity(Gravity.TOP | Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_sign_tip_marginright));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_sign_tip_margintop));
                tip.setTipBackground(R.drawable.tip_common_bg_left_top);
                tip.setTitleText(activity.getResources().getString(R.string.tip_bookshelf_sign));
                break;
            case 17://书架历史
                tip.setGravity(Gravity.TOP | Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_history_tip_marginright));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_history_tip_margintop));
                tip.setTipBackground(R.drawable.tip_common_bg_right_top);
                tip.setTitleText(activity.getResources().getString(R.string.tip_bookshelf_history));
                break;
            case 18://书架管理
                tip.setGravity(Gravity.TOP | Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_manage_tip_marginright));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.bookshelf_manage_tip_margintop));
                tip.setTipBackground(R.drawable.tip_common_bg_left_top);
                tip.setTitleText(activity.getResources().getString(R.string.tip_bookshelf_manage));
                break;
            case 10://墨水屏模式
                tip.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.ink_screen_tip_width));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.ink_screen_tip_height));
                tip.setShadowEnabled(!CommonConfig.isNightMode);
                // The title is hidden and the subtitle is shown instead. Subtitle text and the
                // guide image are set only on Huawei, so other flavors keep the layout's default
                // subtitle.
                tip.showSubtitle();

                if (FlavorUtils.isHuaWei()) {
                    tip.setGuideImageVisibility(View.VISIBLE);
                    tip.setSubtitle(activity.getResources().getString(R.string.ink_screen_mode_guide));
                }
                break;
            case 9://隐私功能
                // All configuration happens only on Huawei. Other flavors get a tip with
                // constructor defaults, as for an unknown code.
                if (FlavorUtils.isHuaWei()) {
                    tip.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_margin_left));
                    tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.maintab_tip_margin_bottom));
                    // The shadow is always off here, and the dark style is paired with the black
                    // background.
                    tip.setShadowEnabled(false);
                    tip.setTipBackground(R.drawable.black_tip_bg);
                    tip.applyDarkStyle();
                    tip.setTitleText(activity.getResources().getString(R.string.private_feature_tip));
                }
                break;
            case 14://听书与阅读
                tip.setGravity(Gravity.TOP | Gravity.RIGHT);
                tip.setOffsetX(activity.getResources().getDimensionPixelOffset(R.dimen.audio_and_read_tip_marginright));
                tip.setOffsetY(activity.getResources().getDimensionPixelOffset(R.dimen.audio_and_read_tip_margintop));
                tip.setShadowEnabled(!CommonConfig.isNightMode);
                tip.setTipBackground(R.drawable.audio_and_read_tips);
                tip.setTitleText(activity.getResources().getString(R.string.tip_audio_and_read_tip));
                break;
        }
        // The tip is returned without being shown; the caller decides when to display it.
        return tip;
    }
}
