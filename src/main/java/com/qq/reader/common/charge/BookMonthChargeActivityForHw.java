/*
 * Shows the monthly membership purchase screen: the signed-in user's membership status, a list of
 * purchase tiers loaded through VipPayProxy, a fixed grid of privileges, and ad-driven banner,
 * explanation and announcement content. Control runs through mHandler. refreshData asks the proxy
 * for the tiers, and handleMessageImp re-posts the reply (message 3) as 400006 for showChargeView
 * to render. Tier taps (400012) and auto-pay switch changes (400011) come back through the same
 * handler. A purchase goes through the optional auto-pay tip dialog, then checkDiscount, then
 * chargeMonth, which calls VipPayProxy.payJalteZa and turns its result code into an activity
 * result, a toast or a dialog. mCurrentItem, mPayItems, mIsSign and isRetry are shared across
 * these callbacks, and a -6 result gets one login-and-retry through message 3037.
 */
package com.qq.reader.common.charge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.statistics.ActionBarController;
import app.adv.service.AdvInfo;
import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;
import app.pay.PayManager;
import app.pay.VipPayProxy;
import pay.gear.ActivityAmount;
import pay.gear.Gear;
import app.net.http.AppStateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;
import com.qq.reader.pay.response.BookVipResponse;
import com.qq.reader.view.AnnouncementView;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.ObservableScrollView;
import com.qq.reader.widget.StateChangeTitler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other screens open it by route string rather than by
 * class.
 */
@Route(path = "/pay/charge/month_hw")
public class BookMonthChargeActivityForHw extends ReaderBaseActivity {

    /**
     * List of purchase tiers; its adapter is only created in showChargeView once a non-empty tier
     * response has arrived.
     */
    public ListView mPayItemView;
    /**
     * Scroll container whose offset drives the titler's style; it is made visible in
     * showChargeView when the tier response is rendered.
     */
    public ObservableScrollView mBookMonthChargeLayout;
    public GridView mPrerogativeItemView;
    public ImageView mOpenMonthAvatar;
    public TextView mOpenMonthNiceName;
    public TextView mOpenMonthDis;

    public AnnouncementView announcementView;
    public LinearLayout mExplainLayout;
    public TextView mExplainContentText;

    /**
     * Created lazily in refreshData and bound to mHandler, so the proxy's query and discount-check
     * replies arrive in handleMessageImp.
     */
    public VipPayProxy mPayProxy = null;
    /**
     * Tiers from the last response; null until showChargeView runs. The last element plays a
     * special role: its amount becomes priceAutoPay, and message 400011 selects it.
     */
    public List<Gear> mPayItems;
    public BookMonthAdapter mBookMonthAdapter;
    public Dialog mQueryProgressDlg;
    public List<PrerogativeItem> mPrerogativeItem;
    /**
     * Tier being bought. It is set from message 400012 (list position) or 400011 (last tier), and
     * read by checkDiscount, chargeMonth and the result dialog.
     */
    public Gear mCurrentItem;
    /**
     * Mirrors the switch in the auto-pay tip dialog; it only decides which stat event that
     * dialog's positive button logs.
     */
    public boolean switchOpen = false;
    //自动支付价格
    public String priceAutoPay;
    public BookVipResponse response;
    /**
     * Positive button of the auto-pay tip dialog, fetched after show() so the switch listener can
     * change its label.
     */
    public TextView positiceButton = null;
    public StateChangeTitler mTitler;
    public ImageView mSalvesAdvImage;
    /**
     * Passed to payJalteZa: 4 for a signing request, 3 for a non-member with the auto-pay flag on,
     * otherwise 2. The pay callback reads it again to choose how to react to the result.
     */
    public int productType;// 支付类型
    /**
     * Read in refreshData. Types 2 and 10 query the real tier list, type 1 issues no query, and
     * other types load the mock list; showChargeView also logs a different stat for type 1.
     */
    public int mLoginType;
    /**
     * Keeps the isSign argument of the last chargeMonth call, so the retry after re-login (message
     * 3037) repeats the same kind of purchase.
     */
    public boolean mIsSign; // 连续包月的请求参数
    /**
     * True while a token-error retry is running. A second -6 result while it is set falls into the
     * generic failure branch instead of logging in again, so at most one retry happens per
     * purchase.
     */
    public boolean isRetry;
    /**
     * Set as soon as any pay callback arrives; back() then keeps the result that callback set
     * instead of overwriting it with 20003.
     */
    public boolean isGenerateOrder;

    /**
     * Returns mode 0 when FlavorUtils.isHuaWei() is true and the base class mode otherwise.
     */
    @Override
    public int getImmerseMode() {
        if (FlavorUtils.isHuaWei()) {
            return 0;
        }
        return super.getImmerseMode();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. initUI binds the views that refreshTopData fills, and refreshTopData
        // does nothing while the header views are null. initPrerogativeData needs the grid view.
        // refreshData runs last, after the order and retry flags are reset.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_month_charge);
        isGenerateOrder = false;
        isRetry = false;
        setIsShowNightMask(false);
        initUI();
        refreshTopData();
        initPrerogativeData();
        // In landscape the window pans instead of resizing when the soft keyboard opens.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        disableUseAnimation();
        refreshData();
    }

    private void initUI() {
        // The three section headers reuse one subtitle layout, so the same title, more and arrow
        // ids are looked up under each header container in turn.
        mTitler = (StateChangeTitler)findViewById(R.id.titler);
        // The titler's style is driven by the Y scroll position, with 72dp converted to pixels
        // passed as the model's bound.
        TitlerControlModel model = new TitlerControlModel(TitlerControlModel.POSITION_Y_MODE, 0, CommonUtility.dip2px(72.0f));
        mTitler.setConTrollerModel(model);
        mTitler.setScrolledStatusStyle();
        mBookMonthChargeLayout = (ObservableScrollView) findViewById(R.id.book_month_layout);
        mBookMonthChargeLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Forwards every scroll offset to the titler so its style follows the page position.
        mBookMonthChargeLayout.setOnScollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int t) {
                mTitler.onScrollChanged(t);
            }
        });
        mOpenMonthAvatar = (ImageView) findViewById(R.id.open_month_avatar);
        mOpenMonthNiceName = (TextView) findViewById(R.id.open_month_nicename);
        mOpenMonthDis = (TextView) findViewById(R.id.open_month_open_dis);
        announcementView = (AnnouncementView) findViewById(R.id.common_announcementView);
        mSalvesAdvImage = (ImageView) findViewById(R.id.img_cover);
        // On that flavor the three header text views are removed from layout.
        if (FlavorUtils.isHuaWei()){
            findViewById(R.id.tv_title).setVisibility(View.GONE);
            findViewById(R.id.tv_content).setVisibility(View.GONE);
            findViewById(R.id.tv_content2).setVisibility(View.GONE);
        }

        ViewGroup titlelayout = (ViewGroup) findViewById(R.id.list_title);
        TextView title = (TextView) titlelayout.findViewById(R.id.tv_subtitle_title);
        title.setText(R.string.monthly_play_item_day);
        TextView more = (TextView) titlelayout.findViewById(R.id.tv_subtitle_more);
        more.setVisibility(View.GONE);
        mPayItemView = (ListView) findViewById(R.id.book_month_list_payitem);

        titlelayout = (ViewGroup) findViewById(R.id.privilege_title);
        title = (TextView) titlelayout.findViewById(R.id.tv_subtitle_title);
        title.setText(R.string.authorize_prerogative_title);
        more = (TextView) titlelayout.findViewById(R.id.tv_subtitle_more);
        more.setText(R.string.monthly_play_item_similar);
        titlelayout.findViewById(R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
        // "More" on the privileges header opens the privilege page at tab 1, the same tab the
        // grid's first cell opens.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_E066", null);
                JumpHelper.openVipPrivilege(BookMonthChargeActivityForHw.this,null,"tab=1");
            }
        });
        mPrerogativeItemView = (GridView) findViewById(R.id.month_prerogative_list);

        //商品说明
        mExplainLayout = (LinearLayout) findViewById(R.id.book_month_explaining_layout);
        ViewGroup explainTitle = (ViewGroup) mExplainLayout.findViewById(R.id.explain_title);
        title = (TextView) explainTitle.findViewById(R.id.tv_subtitle_title);
        title.setText(R.string.read_money_explain);
        more = (TextView) explainTitle.findViewById(R.id.tv_subtitle_more);
        more.setText(R.string.general_more);
        mExplainLayout.findViewById(R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
        // Opens the help page whose address is the "help_index" entry of the domain configuration;
        // a missing key yields an empty string from optString.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openWebPage(BookMonthChargeActivityForHw.this,DomainInitializerImpl.getDomainJson().optString("help_index"));
                RDM.stat("event_E074", null);
            }
        });
        mExplainContentText = (TextView) findViewById(R.id.book_charge_explaining_content);
        getReaderActionBar().setTitle(R.string.openmonth);
        // Action bar clicks go through back(), so the activity result is set the same way as for
        // the hardware back key.
        getReaderActionBar().setOnClickListener(new ActionBarController.ItemClickListener() {
            @Override
            public boolean onClick(ActionBarController.ActionItem item) {
                back();
                return true;
            }

        });
    }

    //设置权益列表数据
    private void initPrerogativeData() {
        // Builds the fixed five-entry privilege list; each entry's first argument, 0 to 4, matches
        // its grid position.
        mPrerogativeItem = new ArrayList<>();
        mPrerogativeItem.add(new PrerogativeItem(0, R.drawable.icon_privilege_day_vip,
                getResources().getString(R.string.authorize_monthly_vip_lattice)));

        mPrerogativeItem.add(new PrerogativeItem(1, R.drawable.icon_privilege_monthly_ticket,
                getResources().getString(R.string.authorize_monthticket_title)));

        mPrerogativeItem.add(new PrerogativeItem(2, R.drawable.icon_privilege_could,
                getResources().getString(R.string.authorize_cloudbookcase_title)));

        mPrerogativeItem.add(new PrerogativeItem(3, R.drawable.icon_privilege_advance_read,
                getResources().getString(R.string.authorize_advancedread_title)));

        mPrerogativeItem.add(new PrerogativeItem(4, R.drawable.icon_privilege_acticity,
                getResources().getString(R.string.authorize_activity_title)));

        RDM.stat("event_E065", null);
        mPrerogativeItemView.setAdapter(new PrerogativeAdapter(this, mPrerogativeItem));
        // Grid position p opens the privilege page at tab p + 1, for example position 2 gives
        // "tab=3", and logs one stat event per position.
        mPrerogativeItemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JumpHelper.openVipPrivilege(BookMonthChargeActivityForHw.this,null,"tab=" + (position + 1));
                switch (position) {
                    case 0:
                        RDM.stat("event_XE064", null);
                        break;
                    case 1:
                        RDM.stat("event_XE065", null);
                        break;
                    case 2:
                        RDM.stat("event_XE066", null);
                        break;
                    case 3:
                        RDM.stat("event_XE067", null);
                        break;
                    case 4:
                        RDM.stat("event_XE068", null);
                        break;
                    default:
                        RDM.stat("", null);
                        break;
                }
            }
        });
    }

    private void refreshData() {
        // The proxy is created once and reused on later refreshes, keeping the same handler
        // binding.
        if (mPayProxy == null) {
            mPayProxy = new VipPayProxy();
            mPayProxy.setHandler(mHandler);
        }
        try {
            Log.d("charge", "charge month BookMonthChargeActivity refreshData");
            mLoginType = LoginConfig.getLoginType();
            // Types 2 and 10 query the real list, type 1 sends nothing, and any other type loads
            // the mock list. The loading dialog below is shown in every case, and case 3 of
            // handleMessageImp closes it.
            if (mLoginType == 2
                    || mLoginType == 10) {

                mPayProxy.queryJalteZaList();

            } else if (mLoginType != 1) {

                mPayProxy.loadMockVipList();
            }
            // Reuses a dialog that is already on screen, so a repeated refresh, such as after
            // message 4 with arg1 1, does not stack dialogs.
            if (mQueryProgressDlg == null || !mQueryProgressDlg.isShowing()) {

                mQueryProgressDlg = createLoadingDialog(this);
                mQueryProgressDlg.show();
            }
        } catch (Exception exception) {
            Log.printErrStackTrace(exception, null, null);
        }
}

    private void refreshTopData() {
        // Fills the header from the current login user. It also handles message 400014, which
        // refreshUserInfo and cancelContract post after the profile or contract changes.
        if (mOpenMonthNiceName != null && mOpenMonthDis != null && mOpenMonthAvatar != null) {

            ImageUtils.displayImage(this, BaseLoginManager.Companion.getLoginUser().getAvatarUrl(), mOpenMonthAvatar, BranchImageUtils.getHeadIconOptions());
            mOpenMonthNiceName.setText(BaseLoginManager.Companion.getLoginUser().getNickName());
            String dis = "";
            LoginUser user = BaseLoginManager.Companion.getLoginUser();
            // A logged-in member sees the end time, worded with the auto-renew format string when
            // auto-pay is on; anyone else sees the invalid-membership text. The icon after the
            // nickname switches accordingly.
            if (BaseLoginManager.Companion.isLogin() && user.isMVip()) {

                if (user.getAutoPayVip()) {
                    dis = String.format(ReaderApplication.getInstance().getString(R.string.openmonth_autopay_date),
                            user.getVipEndTime());
                    dis = getString(R.string.openmonth_ok_mid) + dis;
                } else {

                    dis = getString(R.string.openmonth_ok_mid) + user.getVipEndTime()
                            + getString(R.string.endtime);
                }
                Drawable drawable = getResources().getDrawable(R.drawable.ic_bookstore_open);
                // setCompoundDrawables draws using the drawable's bounds, so they must be set
                // first or nothing appears.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                mOpenMonthNiceName.setCompoundDrawables(null, null, drawable, null);
            } else {

                dis = getString(R.string.openmonth_disvalid);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_bookstoer_close);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                mOpenMonthNiceName.setCompoundDrawables(null, null, drawable, null);
            }
            mOpenMonthDis.setText(dis);
            // Redraws the tier list, if it exists yet, so its rows are rebuilt after the user
            // state changes.
            if (mBookMonthAdapter != null) {
                mBookMonthAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showChargeView(Message msg) {
        // Returns early if the activity is no longer active. An empty or null tier list returns
        // after the layout is shown, leaving the list, banner, explanation and announcement
        // untouched.
        if (!isActive()) {
            return;
        }
        RDM.stat("event_E050", null);
        mBookMonthChargeLayout.setVisibility(View.VISIBLE);

        response = (BookVipResponse) msg.obj;
        mPayItems = response.getVipItemList();

        if (mPayItems == null || mPayItems.size() <= 0) {
            return;
        }
        // With three tiers, the third tier's amount becomes the price quoted in both auto-pay
        // dialogs.
        priceAutoPay = mPayItems.get(mPayItems.size() - 1).getAmount();
        // The adapter is handed mHandler. handleMessageImp reads message 400012's arg1 as an index
        // into mPayItems and message 400011's arg1 as an auto-pay choice.
        mBookMonthAdapter = new BookMonthAdapter(this, mPayItems, (WeakReferenceHandler) mHandler);
        mPayItemView.setAdapter(mBookMonthAdapter);
        // The banner, explanation and announcement each come from the first ad under their own
        // key. A missing explanation ad or empty text hides that section, and a missing
        // announcement leaves the view unbound.
        doAdvShow(ARouterUtil.getAdvService().getFirstAdvByKey("102732"), mSalvesAdvImage);
        //商品购买说明
        AdvInfo li = ARouterUtil.getAdvService().getFirstAdvByKey("102731");
        if (li != null && !TextUtils.isEmpty(li.getText())) {
            RDM.stat("event_E073", null);
            mExplainLayout.setVisibility(View.VISIBLE);
            mExplainContentText.setText(li.getText());
        } else {
            mExplainLayout.setVisibility(View.GONE);
        }

        AdvInfo announcementInfo = ARouterUtil.getAdvService().getFirstAdvByKey("103463");
        if (announcementInfo != null) {
            announcementView.bindData(announcementInfo);
        }
        if (mLoginType == 1) {
            RDM.stat("event_D91", null);
        } else {
            RDM.stat("event_D75", null);
        }
    }

    /**
     * With no ad the image is hidden. An ad with a null or empty image URI returns without
     * changing visibility. Otherwise the view stays hidden until Glide reports the resource ready,
     * so a failed load leaves nothing shown.
     */
    private void doAdvShow(final AdvInfo info, final ImageView iv) {
        if (info == null) {
            iv.setVisibility(View.GONE);
            return;
        }
        String url = info.getImageURI();
        if (url == null || "".equalsIgnoreCase(url)) {
            return;
        }
        iv.setVisibility(View.GONE);
        // Width override in pixels from the banner dimension; other views get -1.
        int w = getAdvImgWidth(iv);
        RequestOptions options = getCommonOptions(w);
        ImageUtils.displayImage(BookMonthChargeActivityForHw.this, url, iv, options,
                new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        RDM.stat("event_E051", null);

                        iv.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on to set the resource on the target
                        // itself.
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling; the image simply
                        // stays hidden.
                        return false;
                    }
                }
        );

    }

    private int getAdvImgWidth(ImageView view) {
        int w = -1;
        // Only the banner image has a configured width; any other view yields -1.
        if (view.equals(mSalvesAdvImage)) {
            w = (int) getResources().getDimension(R.dimen.adv_splases_width);
        }
        return w;
    }

    private synchronized RequestOptions getCommonOptions(int w) {
        // Rounded-corner options with the width forced to w and Integer.MIN_VALUE passed as the
        // height.
        return ImageUtils.getRoundCornorOptions4().override(w, Integer.MIN_VALUE);
    }

    private void showAutoPayConfirmDialog() {
        // Shown when a user with neither auto-pay nor membership picks a tier while the tip flag
        // is enabled. Dismissing it in any way clears that flag, so it appears at most once. Its
        // positive button continues to checkDiscount.
        LayoutInflater dialoginflater = LayoutInflater.from(this);
        final View autoPayConfirm = dialoginflater.inflate(R.layout.dialog_monthpay_switch_opentip, null);

        // priceStr formats the selected tier's months and labels the positive button while the
        // switch is off; autoprice quotes priceAutoPay.
        String priceStr = String.format(ReaderApplication.getInstance().getString(R.string.openmonth_autopay_open_dee)
                , mCurrentItem.getMonths());
        String autoprice = String.format(ReaderApplication.getInstance().getString(R.string.openmonth_autopay_open_price),
                priceAutoPay);

        ((TextView) autoPayConfirm.findViewById(R.id.auto_pay_price_dis)).setText(autoprice);
        Switch sw = (Switch) autoPayConfirm.findViewById(R.id.auto_pay_pswitch_button);
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (positiceButton != null) {
                    switchOpen = isChecked;
                    if (isChecked) {
                        RDM.stat("event_E055", null);
                        positiceButton.setText(R.string.openmonth_quicklyopen);
                    } else {
                        RDM.stat("event_E056", null);
                        positiceButton.setText(priceStr);
                    }

                }
                // The switch writes the login user's auto-pay flag directly. chargeMonth later
                // reads that flag to choose product type 3 over 2, so this toggle decides whether
                // the purchase auto-renews.
                BaseLoginManager.Companion.getLoginUser().setAutoPayVip(isChecked);
                mBookMonthAdapter.notifyDataSetChanged();
            }
        });

        AppDialog dialog = new ReaderAlertDialog.Builder(BookMonthChargeActivityForHw.this).setTitle(R.string.settings_Knowwithstand)
                .setView(autoPayConfirm)
                .setPositiveButton(priceStr, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        checkDiscount();
                        if (switchOpen) {
                            RDM.stat("event_E058", null);
                        } else {
                            RDM.stat("event_E057", null);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_E059", null);
                    }
                }).create();
        RDM.stat("event_E054", null);
        dialog.show();
        // Cancelling by back or an outside touch logs the same event as the negative button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RDM.stat("event_E059", null);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppStateManager.setAutoPayTipEnabled(BookMonthChargeActivityForHw.this, false);
            }

        });
        // Fetched after show(), when the dialog's buttons exist, so the switch listener can
        // relabel the button.
        positiceButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    private void checkDiscount() {
        // Runs before any payment. An anonymous user is sent to login, and a missing tier or no
        // network stops here.
        if (!BaseLoginManager.Companion.isLogin()) {
            startLogin();
            return;
        }
        if (mCurrentItem == null) {
            return;
        }
        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(this,R.string.net_error_notice,Toast.LENGTH_SHORT).show();
            return;
        }
        // A discount of 100 means full price, so payment starts at once. Any other value first
        // asks the proxy to check the discount. handleMessageImp's message 4 then pays (arg1 0) or
        // reloads the tiers with a toast (arg1 1), and message 5 reports failure; both close this
        // progress dialog.
        if (mCurrentItem.getDiscount() == 100) {
            chargeMonth(false);
        } else {
            showProgress(getString(2131689853));
            mPayProxy.checkMonthDiscount(mCurrentItem);
        }
    }

    //是否开通连续包月
    private void chargeMonth(boolean isSign) {
        // Stored before the guards, so the retry from message 3037 repeats the same sign mode.
        mIsSign = isSign; // 提供重新获取token后的重试
        if (mPayItems == null) {
            return;
        }
        if (mCurrentItem == null) {
            return;
        }
        // Price times discount percent, kept to two decimals. An amount of "30" with discount 80
        // gives 30 × 80 × 0.01 = 24.0. An amount of "19.9" with discount 85 gives 16.915 before
        // doubleKeep2Decimal trims it to two places. A non-numeric amount throws
        // NumberFormatException.
        double amount = Double
                .parseDouble(mCurrentItem.getAmount()) * mCurrentItem.getDiscount() * 0.01;
        amount = Double.parseDouble(CommonUtility.doubleKeep2Decimal(amount));
        // A member always gets type 2 here even with auto-pay on; type 3 applies only to a
        // non-member who turned the auto-pay flag on.
        if (isSign) {
            productType = 4;
        }else {
            LoginUser user = BaseLoginManager.Companion.getLoginUser();
            if(!user.isMVip() && user.getAutoPayVip()){
                productType = 3; //连续包月，到期自动续订
            }else{
                productType = 2; //包月
            }
        }
        VipPayProxy.payJalteZa(this, amount, mCurrentItem.getGearId(), mCurrentItem.getMonths(), mCurrentItem.getDays(), productType, new PayManager.PayCallback() {
            @Override
            public void call(Bundle data) {
                // Set before the active check, so back() will not overwrite the result even if the
                // callback arrives after the screen became inactive.
                isGenerateOrder = true;
                if (!isActive())
                    return;

                int resultCode = data.getInt("resultCode");
                Intent intent = new Intent();
                intent.putExtras(data);
                // Code 0 is success. A signing marks auto-pay on, sets the result and refreshes
                // the profile. An ordinary purchase shows the result dialog when the tier carries
                // an activity reward, otherwise a toast with the months, and refreshes the
                // profile.
                if (resultCode == 0) {
                    isRetry = false;
                    if (productType == 4) {
                        BaseLoginManager.Companion.getLoginUser().setAutoPayVip(true);
                        refreshUserInfo();
                        setResult(resultCode, intent);
                    } else {
                        if (mCurrentItem.getActivityAmount() != null) {
                            // On this path the activity result is set only when the user taps the
                            // dialog's button.
                            showPayResultDialog(resultCode, intent);
                        } else {
                            String tipStr = String.format(getResources().getString(
                                    R.string.buy_month_toast),
                                    mCurrentItem.getMonths());
                            ReaderToast.makeText(BookMonthChargeActivityForHw.this, tipStr, Toast.LENGTH_SHORT).show();
                            setResult(resultCode, intent);
                        }
                        refreshUserInfo();
                    }
                    Log.i("JalteZa","OpenMonths success");
                } else if (resultCode == -3) {
                    if (productType == 4) {
                        mBookMonthAdapter.notifyDataSetChanged();
                    }
                    Intent errorIntent = new Intent();
                    String errorMsg = CommonUtility.getStringById(R.string.buy_payresult_cancel);
                    errorIntent.putExtra("errorMsg", errorMsg);
                    setResult(-3, errorIntent);
                    Log.i("JalteZa","OpenMonths cancel");
                } else if (resultCode == -6 && !isRetry) {
                    loginWithTask(3037);
                    Log.i("JalteZa","OpenMonths fail token error and isRetry is false");
                } else {
                    if (productType == 4) {
                        if (resultCode == -5) {
                            mBookMonthAdapter.notifyDataSetChanged();
                            ReaderToast.makeText(BookMonthChargeActivityForHw.this, R.string.net_error_notice, Toast.LENGTH_SHORT).show();
                        } else {
                            showSignErrorDialog();
                        }
                    } else {
                        String tipStr = "";
                        if (resultCode == -5) {
                            tipStr = getResources().getString(R.string.net_error_notice);
                        } else {
                            tipStr = getResources().getString(R.string.net_error_retrylater);
                        }
                        ReaderToast.makeText(BookMonthChargeActivityForHw.this, tipStr, Toast.LENGTH_SHORT).show();
                    }
                    isRetry = false;
                    setResult(resultCode, intent);
                    Log.i("JalteZa","OpenMonths fail, other reason");
                }
            }
        });
    }

    private void showSignErrorDialog() {
        // Not cancelable; the list is redrawn only when this dialog is dismissed after the failed
        // signing.
        AlertDialog errorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.openmonth_quicklychoice)
                .setMessage(R.string.openmonth_quicklychoice_tip)
                .setCancelable(false)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        errorDialog.show();
        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBookMonthAdapter.notifyDataSetChanged();
            }
        });
    }

    private ProgressDialog createLoadingDialog(Context context) {
        // ProgressDialog.show creates and displays the dialog at once. It is cancelable, which is
        // why its closers first check isShowing.
        ProgressDialog dialog = ProgressDialog.show(context, null,
                getString(R.string.loading));
        dialog.setCancelable(true);
        return dialog;
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(mPayItemView.getWindowToken(), 0);
        }
    }

    private void refreshUserInfo() {
        // Fetches the profile from the network. On success it posts 400014, so refreshTopData
        // redraws the header through the handler. Errors are ignored and the header keeps its old
        // data.
        ProfileInfoManager manager = new ProfileInfoManager();
        manager.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {
            @Override
            public void onGetProfileNetDataSuccess(int i, boolean b) {
                mHandler.sendEmptyMessage(400014);
            }

            @Override
            public void onGetProfileNetDataError() {

            }
        });
        manager.getProfileNetData();
    }

    private void showPayResultDialog(final int resultCode, final Intent data) {
        // Only reached from chargeMonth's success path when the tier has an activity reward. Its
        // button sets the activity result.
        View specView = View.inflate(this, R.layout.alert_dialog_buyresult, null);
        TextView bookName = (TextView) specView.findViewById(R.id.buy_month_result_name);
        TextView bookTime = (TextView) specView.findViewById(R.id.buy_month_result_time);
        TextView bookSpec = (TextView) specView.findViewById(R.id.buy_month_result_spec);
        TextView bookSpecValue = (TextView) specView.findViewById(R.id.buy_month_result_spec_value);
        TextView bookSpecTip = (TextView) specView.findViewById(R.id.buy_month_result_spec_tip);
        LinearLayout buyLayout = (LinearLayout) specView.findViewById(R.id.buy_result_layout);
        bookName.setText(getString(R.string.authorize_success));
        bookTime.setText(mCurrentItem.getMonths() + getString(R.string.time));
        if (mCurrentItem.getActivityAmount() != null) {
            buyLayout.setVisibility(View.VISIBLE);
            bookSpecTip.setVisibility(View.VISIBLE);
            ActivityAmount activityAmount = mCurrentItem.getActivityAmount();
            if (activityAmount != null) {
                bookSpec.setText(activityAmount.getCouponText(activityAmount.type, activityAmount.maxCount));
                // Activity type 4 shows "+" with minCount followed by a resource string; other
                // types show "+" with the amount.
                if (activityAmount.type == 4) {
                    bookSpecValue.setText("+" + activityAmount.minCount + getString(2131692396));
                } else {
                    bookSpecValue.setText("+" + activityAmount.amount);
                }
                bookSpecTip.setText(activityAmount.getNoticeText(activityAmount.type, activityAmount.maxCount, activityAmount.minCount));
            }
        }
        // productCode defaults to 3 when absent, so a missing or non-zero code replaces the reward
        // tip with the member-success text.
        int control = data.getIntExtra("productCode", 3);
        if (control != 0) {
            bookSpecTip.setVisibility(View.VISIBLE);
            bookSpecTip.setText(R.string.exchange_buy_month_success_vip);
        }

        String exploreTitle = getResources().getString(R.string.authorize_success_dialog_title);
        String buttontext = getResources().getString(R.string.ok);
        AlertDialog errorDialog = new AlertDialog.Builder(this)
                .setTitle(exploreTitle)
                .setView(specView)
                .setCancelable(false)
                .setNegativeButton(buttontext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        setResult(resultCode, data);
                    }
                })
                .create();
        errorDialog.show();
        Map stat = new HashMap();
        // The months and prize extras are only added when the tier has an activity reward;
        // otherwise the event is logged with an empty map.
        if (mCurrentItem != null && mCurrentItem.getActivityAmount() != null) {
            stat.put("ext", mCurrentItem.getMonths() + "");
            stat.put("prize", mCurrentItem.getActivityAmount().amount + "");
        }

        RDM.stat("event_XE219", stat);
    }

    private void back() {
        // With no pay callback yet the result is 20003. Once a callback has run, the result it set
        // is kept.
        if (!isGenerateOrder) {
            setResult(20003);
        }
        finish();
    }

    @Override
    public boolean handleMessageImp(android.os.Message msg) {
        switch (msg.what) {
            case 4: {
                progressCancel();
                if (msg.arg1 == 0) {

                    chargeMonth(false);
                } else if (msg.arg1 == 1) {
                    refreshData();
                    showToast(getString(R.string.openmonth_noinfonmation));

                }
                break;

            }
            case 3: {
                // Closes the loading dialog, then re-posts the response as 400006 after 100 ms, so
                // rendering happens in a later handler pass. Without a handler it renders
                // directly.
                if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
                    mQueryProgressDlg.cancel();
                }
                if (mHandler != null) {
                    Message msgs = Message.obtain();
                    msgs.what = 400006;
                    msgs.obj = msg.obj;
                    mHandler.sendMessageDelayed(msgs, 100);
                } else {
                    showChargeView(msg);
                }

                break;
            }
            case 400006: {
                showChargeView(msg);
                break;
            }
            case 5: {
                progressCancel();
                showToast(getString(R.string.net_error_retrylater));
                break;
            }
            case 3037: {
                isRetry = true;
                chargeMonth(mIsSign);
                break;
            }
            case 11: {
                // Loads the mock tier list, as refreshData does for login types other than 1, 2
                // and 10.
                mPayProxy.loadMockVipList();
                break;
            }
            case 400013: {
                // Opens the renewal help entry by a relative page path.
                JumpHelper.openWebPage(this,"helpIndex.html#/detail?que=renewal");
                break;
            }
            case 400011: {
                // Auto-pay switch change, always applied to the last tier. arg1 0 offers to turn
                // auto-pay off. arg1 1 turns it on: a member signs at once through
                // chargeMonth(true) with product type 4, and a non-member only gets the flag set
                // for the next purchase to read.
                if (mPayItems == null || mPayItems.size() <= 0) {
                    break;
                }
                mCurrentItem = mPayItems.get(mPayItems.size() - 1);
                int payStatus = msg.arg1;
                if (payStatus == 0) {
                    RDM.stat("event_E061", null);
                    showCloseAutoPayDialog(BaseLoginManager.Companion.getLoginUser().isMVip());
                } else if (payStatus == 1) {
                    //免密签约
                    RDM.stat("event_E060", null);
                    if (BaseLoginManager.Companion.getLoginUser().isMVip()) {
                        chargeMonth(true);
                    } else {
                        BaseLoginManager.Companion.getLoginUser().setAutoPayVip(true);
                        mBookMonthAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            //查询用户信息
            case 400014:
            {
                refreshTopData();
                break;
            }
            case 400012: {
                // Tier chosen at index arg1; with no network it returns before touching
                // mCurrentItem. An out-of-range arg1 throws from List.get.
                if (!NetUtils.isNetworkConnected()) {
                    showToast(getString(R.string.net_error_notice));
                    return true;
                }
                if (mPayItems == null || mPayItems.size() <= 0) {
                    break;
                }
                mCurrentItem = mPayItems.get(msg.arg1);
                Map stat = new HashMap();
                if (mCurrentItem != null) {
                    stat.put("ext", mCurrentItem.getGearId() + "");
                }
                RDM.stat("event_XE213", stat);
                if (mCurrentItem != null) {
                    Log.i("JalteZa", "amount " + mCurrentItem.getAmount() +

                            " realAmout " + mCurrentItem.getTotalPrice() + " unitPrice " + mCurrentItem.getMonthlyPrice()
                            + " months " + mCurrentItem.getMonths() + " days "
                            + mCurrentItem.getDays() + " discount "
                            + mCurrentItem.getDiscount() + " discountStr "
                            + mCurrentItem.getDiscountText() + " autoDeduct "
                            + mCurrentItem.getAutoDeduct());
                }
                // A user who already has auto-pay or membership never sees the tip, and the tip
                // flag is turned off for good. Others see the tip dialog only while its flag is
                // still enabled.
                if (BaseLoginManager.Companion.getLoginUser().getAutoPayVip() || BaseLoginManager.Companion.getLoginUser().isMVip()) {
                    AppStateManager.setAutoPayTipEnabled(this, false);
                    checkDiscount();
                } else {
                    if (AppStateManager.isAutoPayTipEnabled(this)) {
                        showAutoPayConfirmDialog();
                    } else {
                        checkDiscount();
                    }
                }
                break;
            }

        }
        return false;
    }

    private void cancelContract() {

        VipPayProxy.payContract(this, new PayManager.PayCallback() {
            @Override
            public void call(Bundle bundle) {
                int resultCode = bundle.getInt("resultCode");
                Intent data = new Intent();
                data.putExtras(bundle);
                if (resultCode == 0) {
                    BaseLoginManager.Companion.getLoginUser().setAutoPayVip(false);
                } else if (resultCode != -3) {
                    String tipStr = "";
                    if(resultCode == -5) {
                        tipStr = getResources().getString(R.string.net_error_notice);
                    }else{
                        tipStr = getResources().getString(R.string.net_error_retrylater);
                    }
                    ReaderToast.makeText(BookMonthChargeActivityForHw.this,tipStr,Toast.LENGTH_SHORT).show();
                }
                mHandler.sendEmptyMessage(400014);
            }
        });
    }

    private void showCloseAutoPayDialog(final boolean isVip) {
        // Quotes priceAutoPay in wording chosen by membership. Confirming cancels the contract
        // remotely for a member but only clears the local flag for a non-member. The negative
        // button and cancel both redraw the list.
        String content = "";

        if (isVip) {
            content = String.format(getString(R.string.openmonth_autopay_close_content), priceAutoPay);
        } else {
            content = String.format(getString(R.string.openmonth_autopay_notvip_content), priceAutoPay);
        }

        AppDialog dialog = new ReaderAlertDialog.Builder(this).setTitle(R.string.openmonth_autopay_close_title)
                .setMessage(content)
                .setConfirmButton(R.string.openmonth_autopay_close_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_E063", null);
                        if (isVip) {
                            cancelContract();
                        } else {
                            BaseLoginManager.Companion.getLoginUser().setAutoPayVip(false);
                            mBookMonthAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_E064", null);
                        mBookMonthAdapter.notifyDataSetChanged();
                    }
                }).create();
        RDM.stat("event_E062", null);
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RDM.stat("event_E064", null);
                mBookMonthAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
            mQueryProgressDlg.dismiss();
            mQueryProgressDlg = null;
        }
        super.onDestroy();
    }

}
