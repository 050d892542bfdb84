/*
 * Builds the account header panel. Construction inflates one layout into this view, looks up the
 * avatar, login, nickname, level, balance, coupon and tip views, and registers one shared click
 * listener on the clickable ones. That listener maps each view id to a callback on the
 * AccountClickListener the host supplies, and several branches depend on whether FlavorUtils
 * reports a Huawei, OPPO or vivo build. The host then pushes account data in through the setters,
 * which write straight into the looked-up views or, on OPPO and vivo, hand it to overridable hook
 * methods. Every view is kept in a public field.
 */
package com.qq.reader.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discount.util.DiscountFormatter;
import app.feed.click.DebouncedClickListener;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.config.AppConstant;

public class AccountInfoView extends RelativeLayout {
    /**
     * Construction context. setMonthlyTip formats its string through it, while the level setters
     * read resources from the ReaderApplication instance instead.
     */
    public Context mContext;

    public ImageView topIconView;
    public ImageView userIcon;
    public TextView loginView;
    public TextView nickNameView;

    public View caption;
    public ImageView monthlyStatusIcon;
    public TextView vipLevelView;
    public TextView levelView;

    public RelativeLayout exchangeLayout;
    public RelativeLayout bookStoreLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout hwLogoLayout;
    public TextView rechargeTipView;
    public ConstraintLayout huaweiContainer;
    public View collapsedView;
    public View backgroundView;
    public TextView goldCountView;
    public TextView hwCoinView;
    public TextView bonusCountView;
    public TextView monthlyTipView;
    public TextView accountTipView;

    /**
     * Inflating with attachToRoot true returns the root passed in, so this holds the
     * AccountInfoView itself and lookups search its inflated children.
     */
    public View mRootView;
    /**
     * Receives every routed click. It must be set before the first click arrives, because the
     * shared listener calls it without a null check.
     */
    public AccountClickListener accountClickListener;

    /**
     * One listener shared by all wired children that switches on the view id. A new clickable view
     * needs both a setOnClickListener call in initViews and a case here.
     */
    public DebouncedClickListener debouncedSingleClickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                // The login text and the account image, which is wired only on Huawei builds, both
                // start the login callback.
                case 2131296838:
                case 2131298235:
                    accountClickListener.onLoginClick();
                    break;
                case 2131298071:
                    // The top logo only reacts on OPPO and vivo builds
                    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                        accountClickListener.onVipClick();
                    }
                    break;
                case 2131298150:
                    // Only Huawei builds forward this id to the VIP callback.
                    if (FlavorUtils.isHuaWei()) {
                        accountClickListener.onVipClick();
                    } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {

                    }
                    break;
                // The avatar image and the nickname text both lead to the avatar callback.
                case R.id.img_user_icon:
                case 2131300260:
                    accountClickListener.onAvatarClick();
                    // Stores the time of the tap in a static field of BranchImageUtils, after the
                    // callback has returned.
                    BranchImageUtils.AVTAR_UPDATE_TIME = System.currentTimeMillis();
                    break;
                // These three LinearLayout ids are wired only on Huawei builds, so their cases can
                // fire only there. ll_book_gold goes to settings, ll_book_ticket to balance and
                // ll_huawei_gold to help.
                case R.id.ll_book_gold:
                    accountClickListener.onSettingsClick();
                    break;
                case R.id.ll_book_ticket:
                    accountClickListener.onBalanceClick();
                    break;
                case R.id.ll_huawei_gold:
                    accountClickListener.onHelpClick();
                    break;
                case 2131299543:
                    accountClickListener.onGoldClick();
                    break;
                case 2131299545:
                    accountClickListener.onCouponClick();
                    break;
                // hwLogoLayout is wired on every build, but it reaches the VIP callback only on
                // Huawei.
                case 2131299559:
                    if (FlavorUtils.isHuaWei()) {
                        accountClickListener.onVipClick();
                    }
                    break;
                // bookStoreLayout leads to the same settings callback as ll_book_gold.
                case 2131299566:
                    accountClickListener.onSettingsClick();
                    break;
                case 2131299573:
                    accountClickListener.onWalletClick();
                    break;
                default:
                    break;
            }
        }
    };

    public ImageView getUserImageView() {
        return this.userIcon;
    }

    /**
     * Applies the value to the caption view first, then passes the same value to the hook.
     */
    public void setDividerVisibility(int visibity) {
        this.caption.setVisibility(visibity);
        onHeaderVisibilityChanged(visibity);
    }

    /**
     * Empty in this class. It runs after the caption changes and can be overridden.
     */
    public void onHeaderVisibilityChanged(int visibity) {

    }

    public void setAccountTipVisibility(int visibity) {
        TextView accountTipView = this.accountTipView;
        if (accountTipView != null) {
            accountTipView.setVisibility(visibity);
        }
    }

    public void setTopIconVisibility(int visibity) {
        // Acts on the same view as setVipBadgeVisibility, so whichever of the two runs last
        // decides what shows.
        this.topIconView.setVisibility(visibity);
    }

    /**
     * The badge (red dot) over the top icon of the account area.
     */
    public void setVipBadgeVisibility(int visibility) {
        if (this.topIconView != null) {
            this.topIconView.setVisibility(visibility);
        }
    }

    /**
     * All three constructors store the context and then call initViews, so the view fields are
     * filled before any setter can run.
     */
    public AccountInfoView(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initViews();
    }

    /**
     * Takes a View visibility constant. On OPPO and vivo it only applies that value to the login
     * text. On Huawei, 0 (VISIBLE) shows the full container and makes the collapsed view
     * INVISIBLE, while 4 or 8 reverses the two. Any other value, or any other build, changes
     * nothing, and both Huawei branches set the same background.
     */
    public void setHuaweiContainerState(int state) {
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            loginView.setVisibility(state);
        } else if (FlavorUtils.isHuaWei()) {
            Resources res = ReaderApplication.getInstance().getResources();
            if (state == 0) {
                collapsedView.setVisibility(View.INVISIBLE);
                huaweiContainer.setVisibility(View.VISIBLE);
                this.backgroundView.setBackground(res.getDrawable(2131231087));
            } else if (state == 4 || state == View.GONE) {
                this.collapsedView.setVisibility(View.VISIBLE);
                huaweiContainer.setVisibility(View.GONE);
                this.backgroundView.setBackground(res.getDrawable(2131231087));
            }
        }
    }

    public void setRechargeTipVisibility(int visibility) {
        this.rechargeTipView.setVisibility(visibility);
    }

    public void setAccountClickListener(AccountClickListener accountClickListener) {
        this.accountClickListener = accountClickListener;
    }

    /**
     * On OPPO and vivo the numbers go to onGoldChanged, which is empty here, so nothing shows
     * unless a subclass fills it in. On Huawei they are written as plain decimals, for example
     * cash 120 and hwCash 35 show "120" and "35". Other builds ignore the call.
     */
    public void setAccountGold(int cash, int hwCash) {
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            onGoldChanged(cash, hwCash);
        } else if (FlavorUtils.isHuaWei()) {
            goldCountView.setText(String.valueOf(cash));
            bonusCountView.setText(String.valueOf(hwCash));
        }
    }

    /**
     * The label is the localized mine_lv string followed directly by the number, with no separator
     * added here. Level 5 therefore appends "5".
     */
    public void setAccountLevel(int accountLevel) {
        Resources res = ReaderApplication.getInstance().getResources();
        String level = res.getString(R.string.mine_lv);
        levelView.setText(level + String.valueOf(accountLevel));
    }

    /**
     * Sets the tip visible on every call, so a tip hidden earlier through setAccountTipVisibility
     * comes back with the new text.
     */
    public void setAccountTip(String tip) {
        this.accountTipView.setVisibility(View.VISIBLE);
        this.accountTipView.setText(tip);
    }

    public void setDefaultAvatar() {
        setUserIcon(R.drawable.profile_default_avatar);
    }

    public void setHwCoin(String coin) {
        // hwCoinView is looked up only in the Huawei branch of initViews, so this setter needs a
        // Huawei build.
        hwCoinView.setText(coin);
    }

    public void setHeyTapCpin(boolean isAuth) {
    }

    /**
     * Maps the status code to an icon. 0 picks one drawable, 1 and 2 share ic_bookstore_open, and
     * any other code leaves res at 0, which clears the icon.
     */
    public void setMonthlyStatus(int tip) {

        int res = 0;
        switch (tip) {
            case 0:
                res = 2131232355;
                break;
            case 2:
            case 1:
                res = R.drawable.ic_bookstore_open;
                break;
            default:
                break;
        }
        this.monthlyStatusIcon.setImageResource(res);
    }

    /**
     * Returns early when the tip view was not found. A discount that DiscountFormatter accepts is
     * formatted into chapter_buy_batch_discount and shown. Any other value sets the tip GONE, so
     * it takes no space.
     */
    public void setMonthlyTip(int discount) {
        if (monthlyTipView == null) {
            return;
        }
        if (DiscountFormatter.isValidDiscount(discount)) {
            monthlyTipView.setText(mContext.getString(R.string.chapter_buy_batch_discount, DiscountFormatter.formatDiscount(discount)));
            monthlyTipView.setVisibility(View.VISIBLE);
        } else {
            monthlyTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the name visible first, then removes any drawables around the text.
     */
    public void setNickName(String nickName) {
        setNickNameVisibility(VISIBLE);
        this.nickNameView.setText(nickName);
        this.nickNameView.setCompoundDrawables(null, null, null, null);
    }

    public void setNickNameVisibility(int visibity) {
        this.nickNameView.setVisibility(visibity);
    }

    public void setUserIcon(int iconResource) {
        this.userIcon.setImageResource(iconResource);
    }

    public void setRechargeTip(String tip) {
        this.rechargeTipView.setVisibility(View.VISIBLE);
        this.rechargeTipView.setText(tip);
    }

    /**
     * Same pattern as setAccountLevel, with the mine_vip prefix written into vipLevelView.
     */
    public void setVIPLevel(int accountLevel) {
        Resources res = ReaderApplication.getInstance().getResources();
        String level = res.getString(R.string.mine_vip);
        vipLevelView.setText(level + String.valueOf(accountLevel));
    }

    /**
     * Callbacks the host implements. One callback can serve several views, for example
     * onSettingsClick fires for bookStoreLayout and, on Huawei, for ll_book_gold.
     */
    public interface AccountClickListener {

        void onLoginClick();

        void onVipClick();

        void onGoldClick();

        void onAvatarClick();

        void onSettingsClick();

        void onHelpClick();

        void onWalletClick();

        void onBalanceClick();

        void onCouponClick();
    }

    /**
     * Empty hook that setAccountGold calls on OPPO and vivo builds instead of writing the counts.
     */
    public void onGoldChanged(int cash, int bonus) {

    }

    public void onLayoutRefresh() {
    }

    /**
     * Runs from every constructor. Because it is final, it cannot be overridden, and that matters
     * because it runs before any subclass fields are initialized.
     */
    public final void initViews() {
        mRootView = LayoutInflater.from(mContext).inflate(2131492893, this, true);

        huaweiContainer = (ConstraintLayout) mRootView.findViewById(2131297260);
        collapsedView = mRootView.findViewById(2131299587);
        backgroundView = mRootView.findViewById(2131296547);

        // Keep the logo below the status bar
        ImageView logoView = (ImageView) mRootView.findViewById(2131298071);
        // Example: if the status bar is 72 px and dip2px turns 13 into 39, the top margin is 111
        // px.
        setTopMargin(logoView, AppConstant.statusBarHeight + CommonUtility.dip2px(13.0F));
        logoView.setOnClickListener(debouncedSingleClickListener);
        // topIconView is only looked up here and gets no click listener.
        topIconView = (ImageView) mRootView.findViewById(2131298072);

        //通用
        userIcon = (ImageView) mRootView.findViewById(R.id.img_user_icon);
        userIcon.setOnClickListener(debouncedSingleClickListener);

        loginView = (TextView) mRootView.findViewById(2131296838);
        loginView.setOnClickListener(debouncedSingleClickListener);

        nickNameView = (TextView) mRootView.findViewById(2131300260);
        nickNameView.setOnClickListener(debouncedSingleClickListener);

        caption = mRootView.findViewById(2131296327);

        monthlyStatusIcon = (ImageView) mRootView.findViewById(2131298168);
        //记录等级
        vipLevelView = (TextView) mRootView.findViewById(2131300470);
        levelView = (TextView) mRootView.findViewById(2131300025);

        // Through the switch, exchangeLayout leads to onGoldClick and couponLayout to
        // onCouponClick.
        exchangeLayout = (RelativeLayout) mRootView.findViewById(2131299543);
        exchangeLayout.setOnClickListener(debouncedSingleClickListener);

        bookStoreLayout = (RelativeLayout) mRootView.findViewById(2131299566);
        bookStoreLayout.setOnClickListener(debouncedSingleClickListener);
        balanceLayout = (RelativeLayout) mRootView.findViewById(2131299573);
        balanceLayout.setOnClickListener(debouncedSingleClickListener);
        couponLayout = (RelativeLayout) mRootView.findViewById(2131299545);
        couponLayout.setOnClickListener(debouncedSingleClickListener);
        hwLogoLayout = (RelativeLayout) mRootView.findViewById(2131299559);
        hwLogoLayout.setOnClickListener(debouncedSingleClickListener);
        rechargeTipView = (TextView) mRootView.findViewById(2131299394);

        goldCountView = (TextView) mRootView.findViewById(2131300077);
        bonusCountView = (TextView) mRootView.findViewById(2131300090);
        monthlyTipView = (TextView) mRootView.findViewById(2131300254);

        // Only Huawei builds wire these views and assign hwCoinView. Elsewhere hwCoinView stays
        // null and the matching switch cases never fire.
        if (FlavorUtils.isHuaWei()) {
            LinearLayout llSetting = (LinearLayout) mRootView.findViewById(R.id.ll_book_gold);
            llSetting.setOnClickListener(debouncedSingleClickListener);
            LinearLayout llBalance = (LinearLayout) mRootView.findViewById(R.id.ll_book_ticket);
            llBalance.setOnClickListener(debouncedSingleClickListener);
            ImageView imAccount = (ImageView) mRootView.findViewById(2131298235);
            imAccount.setOnClickListener(debouncedSingleClickListener);
            hwCoinView = (TextView) mRootView.findViewById(2131300230);

            LinearLayout llCenter = (LinearLayout) mRootView.findViewById(R.id.ll_huawei_gold);
            llCenter.setOnClickListener(debouncedSingleClickListener);

        }
        // Looked up last and given no listener. Only the tip setters use it.
        accountTipView = (TextView) mRootView.findViewById(2131296328);

    }

    /**
     * The cast requires the view's layout params to be MarginLayoutParams, otherwise it throws
     * ClassCastException. Setting them back with setLayoutParams requests a new layout pass, which
     * is what applies the margin.
     */
    public final void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.topMargin = topMargin;
        view.setLayoutParams(marginLayoutParams);
    }
}
