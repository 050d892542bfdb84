/*
 * Shows the VIP month packages, lets the user pick a fixed package or type a custom month count,
 * and returns the outcome to whoever started it. onCreate builds the views, creates a VipPayProxy
 * bound to this activity's handler, starts the package query and shows a loading dialog. Query
 * replies arrive in handleMessage, which closes the dialog and re-posts the reply so that
 * showChargeView fills the list, balance, discount and ads. Every purchase path ends in openVip,
 * which starts BookPayVipActivity. onActivityResult, the back key and the cancel button then set
 * this activity's result with month, cost and errorMsg extras.
 */
package com.qq.reader.common.charge;

import com.qq.reader.R;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adv.service.AdvInfo;
import app.pay.VipPayProxy;
import pay.gear.Gear;
import pay.gear.GearOption;
import pay.gear.PriceInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pay.response.BookVipResponse;
import com.qq.reader.pay.response.PaySalesAdv;
import com.qq.reader.view.AnnouncementView;
import com.qq.reader.view.RoundImageView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/pay/charge/month")
public class BookMonthChargeActivity extends ReaderBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set to this activity in onCreate; used for resources and system services.
     */
    public Context mContext;

    public AnnouncementView announcementView;

    public BookCoinAdapter mBookCoinAdapter;
    public Dialog mQueryProgressDlg;
    /**
     * Created in onCreate; sends query replies to mHandler and is told about VIP updates after a
     * successful payment.
     */
    public VipPayProxy mPayProxy = null;
    public ListView mPayItemView;
    /**
     * Login type of the current user, set in onCreate and passed to the pay screen as loginType.
     */
    public int mLoginType;

    public List<GearOption> mPayItems;
    /**
     * Cost of the last fixed package picked: months × discount × 10. It is returned in the cost
     * extra on every exit path.
     */
    public int mCost;
    /**
     * Balance from the query reply, passed to the pay screen as balance_money.
     */
    public int mBalanceMoney;
    public TextView mTitleView;
    public static final int CHARGE_BOOKCOIN = 1;
    public static final int OPEN_BOOKVIP = 2;

    public List<Gear> mVipItems;
    /**
     * Month count of the chosen package or of the typed input, capped at 99 for typed input. 0
     * means nothing usable has been entered.
     */
    public int mPayValue = 0;
    public CheckBox mAutoPayCB;
    public LinearLayout mButton;
    public TextView mDiscount;
    public ImageView mRecommend;
    /**
     * Text of the sales ad, set only when the ad text is non-empty, and sent to the pay screen as
     * txt_adv.
     */
    public String mSalvesAdvStr;
    public TextView mSalvesAdvText;

    public View mOpenVipLayout;
    public View mConfigMonthLayout;
    public EditText mConfigMonth;
    public TextView mConfigGift;
    public RelativeLayout mVipIntroLayout;// 引导 获取vip
    public TextView mConfigPreInput;
    public TextView mConfigConfirm;
    public LinearLayout mLlContent;
    public RoundImageView mSalvesAdvImage;
    public View mIntroduceLayout;
    public TextView mIntroduceConfirmBtn;
    public LinearLayout mBookCoinChargeLayout;
    public TextView mVipIntroduceMore;
    /**
     * Discount percentage for a custom month count, taken from the query reply. The text watcher
     * turns 0 into 100, which means full price.
     */
    public int mOtherMonthDiscount;// 其他月数vip折扣
    public LinearLayout mSalvesAdvView;
    public OpenVipAdapter mOpenVipAdapter;
    public BookVipResponse response;

    /**
     * Builds a cancelable dialog from the loading_view layout, showing the loading text. onCreate
     * keeps it in mQueryProgressDlg, and handleMessage and onResume check whether it is showing.
     */
    private Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_view, null);
        LinearLayout layout = (LinearLayout)v.findViewById(R.id.readpage_progress_bar_view);
        Dialog loadingDialog = new Dialog(context, R.style.roundProgressDialog);
        TextView tipTV = (TextView)layout.findViewById(R.id.readpage_progress_txt);
        tipTV.setText(R.string.loading);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    /**
     * A null ad bean hides the whole ad view. Otherwise the image and the text are each shown only
     * when their string is non-empty.
     */
    private void doAdvShow(PaySalesAdv salesAdvBean,final LinearLayout salesAdvView,final RoundImageView salesAdvImage,
                           TextView salesAdvText) {
        if (salesAdvBean != null) {
            String imgUrl = salesAdvBean.getImgUrl();
            String txt = salesAdvBean.getInfo();
            if(imgUrl != null && !"".equalsIgnoreCase(imgUrl)){
                // The image stays hidden until Glide reports it ready, so a failed load leaves no
                // empty frame.
                salesAdvImage.setVisibility(View.GONE);
                salesAdvImage.setRadius(CommonUtility.dip2px(2.0F));
                ImageUtils.displayImage(getApplicationContext(), imgUrl, salesAdvImage, getCommonOptions(getAdvImgWidth(salesAdvImage)), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        salesAdvImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
            }

            if (txt != null && !"".equalsIgnoreCase(txt) ) {
                salesAdvText.setVisibility(View.VISIBLE);
                salesAdvText.setText(txt);
                // Kept so that openVip can forward the ad text to the pay screen.
                this.mSalvesAdvStr = txt;
            }
        } else {
            salesAdvView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores its argument and returns the header image dimension from resources, converted to
     * pixels.
     */
    private int getAdvImgWidth(ImageView imageView){
        return (int)getResources().getDimension(R.dimen.book_pay_vip_header_image_height);
    }

    /**
     * Scales the image to the given width and keeps its original height.
     */
    private synchronized RequestOptions getCommonOptions(final int width){
        return ImageUtils.getLocalstoreCommonOptions().override(width, Target.SIZE_ORIGINAL);
    }

    /**
     * 关闭键盘
     */
    private void hideSoftInput() {
        InputMethodManager im = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        // Does nothing when there is no input method service or it is not active.
        if (im == null || !im.isActive()) {
            return;
        }
        im.hideSoftInputFromWindow(mConfigConfirm.getWindowToken(), 0);
    }

    /**
     * 初始化充值界面
     */
    private void initUI() {
        mTitleView = (TextView)findViewById(R.id.top_bar_title);
        mPayItemView = (ListView)findViewById(R.id.buyList);
        mSalvesAdvImage = (RoundImageView) findViewById(R.id.advbannerImg);
        mButton = (LinearLayout)findViewById(R.id.buy_cancel);

        mSalvesAdvView = (LinearLayout)findViewById(R.id.advban);
        mSalvesAdvText = (TextView)findViewById(R.id.advbanner);

        mBookCoinChargeLayout = (LinearLayout)findViewById(R.id.payview);

        mLlContent = (LinearLayout)findViewById(com.qq.reader.common.login.R.id.ll_content);

        mConfigMonthLayout = findViewById(R.id.config_vip_month_layout);
        mConfigMonth = (EditText)findViewById(R.id.config_month);
        mConfigConfirm = (TextView)findViewById(R.id.config_confirm);
        // Starts with a price of 0 until a month count is typed.
        mConfigConfirm.setText(Utility.makePayValueString(mContext, 0));
        mConfigPreInput = (TextView)findViewById(R.id.month_pre_input);
        mConfigGift = (TextView)findViewById(R.id.config_gift);
        mRecommend = (ImageView)findViewById(R.id.recommend);
        mDiscount = (TextView)findViewById(R.id.discount);
        announcementView = findViewById(R.id.announcement);
        mConfigPreInput.setText(getString(R.string.config_vip_input_tips));
        // Tapping anywhere on the custom-month row focuses the input and forces the keyboard open
        // 200 ms later.
        mConfigMonthLayout.setOnClickListener(v -> {
            if (mConfigMonth.requestFocus()) {
                mConfigMonth.postDelayed(() -> {
                    InputMethodManager im = (InputMethodManager)mContext.getSystemService(
                            INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.showSoftInput(mConfigMonth,
                                InputMethodManager.SHOW_FORCED);
                    }
                }, 200);
            }

            RDM.stat("event_XE106", null);
        });
        mConfigConfirm.setOnClickListener(v -> {
            // Ignores taps while the field is blank. A value of 0 also starts nothing.
            if (mConfigMonth.getText().toString().trim().length() == 0) {
                return;
            }
            if (mPayValue != 0) {
                // The cost uses the custom discount. For example, 3 months at discount 80 gives 3
                // × 80 × 10 = 2400.
                int cost = mPayValue * mOtherMonthDiscount * 10;
                Log.d("JalteZa", "bookcoincharge other item click month " + mPayValue + " cost " + cost + " OtherMonthDiscount " + mOtherMonthDiscount + " balance " + mBalanceMoney);

                openVip(mPayValue,cost,mOtherMonthDiscount);
                // Hides the keyboard 200 ms after the pay screen is started.
                mConfigMonth.postDelayed(this::hideSoftInput, 200);
            }
        });
        mConfigMonth.addTextChangedListener(new TextWatcher() {

            // Last text seen. onTextChanged rewrites the field itself, which fires this watcher
            // again. The equality check stops that loop once the formatted text is seen a second
            // time.
            public String currentString = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String afterStr = mConfigMonth.getText().toString();
                if (currentString.equals(afterStr)) {
                    return;
                } else {
                    currentString = afterStr;
                }
                String valueString = "";
                // Strips the month or year suffix from the end of the text. For example, "3"
                // followed by the month string leaves "3", and plain "12" has no suffix removed.
                if (afterStr.contains(mContext.getString(R.string.month))) {
                    valueString = mContext.getString(R.string.month);
                } else if (afterStr.contains(mContext.getString(R.string.year))) {
                    valueString = mContext.getString(R.string.year);
                }
                String valueStr = afterStr.substring(0, afterStr.length() - valueString.length());
                mDiscount.setVisibility(View.GONE);
                mRecommend.setVisibility(View.GONE);
                mConfigGift.setVisibility(View.GONE);
                // An empty number clears the field, disables confirm, resets the price to 0 and
                // shows the input hint again.
                if (valueStr.trim().length() == 0) {
                    mConfigMonth.setText("");
                    mConfigConfirm.setEnabled(false);
                    mConfigConfirm.setText(Utility.makePayValueString(mContext, 0));
                    mConfigPreInput.setText(getString(R.string.config_vip_input_tips));
                    mConfigPreInput.setVisibility(View.VISIBLE);
                    return;
                }
                mConfigConfirm.setVisibility(View.VISIBLE);
                mConfigConfirm.setEnabled(true);
                if (mOtherMonthDiscount == 0) {
                    mOtherMonthDiscount = 100;
                }
                // Text that does not parse becomes Integer.MAX_VALUE, so the cap below turns it
                // into 99 and shows a toast.
                try {
                    mPayValue = Integer.valueOf(valueStr);
                } catch (Exception e) {
                    Log.printErrStackTrace("BookMonthChargeActivity", e, null, null);
                    mPayValue = Integer.MAX_VALUE;
                }
                if(mPayValue > 99){
                    ReaderToast.makeText(BookMonthChargeActivity.this, BookMonthChargeActivity.this.getString(R.string.book_pay_vip_dialog_message), Toast.LENGTH_SHORT).show();
                    mPayValue = 99;
                }

                SpannableString payString = OpenVipAdapter.makeVipMonthString(mContext, mPayValue);
                String mVipMonthStr = mContext.getString(R.string.year);
                // Shows the discount as a tenth of the percentage: 80 shows as 8 and 85 as 8.5.
                // The recommend icon appears with it.
                if (mOtherMonthDiscount < 100) {
                    if(mOtherMonthDiscount % 10 == 0){
                        mDiscount.setText(mOtherMonthDiscount / 10 + mContext.getString(R.string.discount));
                    }else {
                        mDiscount.setText(mOtherMonthDiscount / 10.0 + mContext.getString(R.string.discount));
                    }
                    mDiscount.setVisibility(View.VISIBLE);
                    mRecommend.setVisibility(View.VISIBLE);
                }
                // The shown price is months × 10 × discount / 100. For example, 3 months at 80
                // shows 24.0.
                mConfigConfirm.setText(Utility.makePayValueString(mContext, (mPayValue * 10 * mOtherMonthDiscount) / 100.0));
                mConfigMonth.setText(payString);
                // Puts the cursor before a trailing unit whose length is that of the year string,
                // so typing continues in the number.
                mConfigMonth.setSelection(payString.length() - mVipMonthStr.length());
                mConfigPreInput.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mOpenVipLayout = findViewById(R.id.open_vip_layout);
        mIntroduceLayout = findViewById(R.id.vip_introduce_layout);
        mIntroduceConfirmBtn = (TextView) findViewById(R.id.introduce_confirm_button);
        // Leaves the VIP introduction and returns to the package view.
        mIntroduceConfirmBtn.setOnClickListener(v -> {
            mIntroduceLayout.setVisibility(View.GONE);
            mOpenVipLayout.setVisibility(View.VISIBLE);
        });
        mAutoPayCB = (CheckBox)findViewById(R.id.bookcoin_payview_auotopaycb);
        // The auto-pay box is hidden, but openVip still sends its checked state as auto_pay.
        mAutoPayCB.setVisibility(View.GONE);
        // Below API 17 the box gets the selector drawable and an extra 12 dp of left padding.
        if (android.os.Build.VERSION.SDK_INT < 17) {
            mAutoPayCB.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_selector));
            int marginLeft = mContext.getResources().getDimensionPixelOffset(
                    com.qq.reader.common.login.R.dimen.common_dp_12);
            mAutoPayCB.setPadding(mAutoPayCB.getPaddingLeft() + marginLeft, mAutoPayCB.getPaddingTop(), mAutoPayCB.getPaddingRight(), mAutoPayCB.getPaddingBottom());
        }
        mVipIntroLayout = (RelativeLayout)findViewById(R.id.vip_introduce_layout2);

        boolean shouldTip = (mLoginType == 10);
        if (shouldTip) {
            mVipIntroLayout.setVisibility(View.VISIBLE);

            mVipIntroduceMore = (TextView)findViewById(R.id.introduce_more);
            mVipIntroduceMore.setOnClickListener(v -> {
                mIntroduceLayout.setVisibility(View.VISIBLE);
                mOpenVipLayout.setVisibility(View.GONE);
            });
        } else {
            mVipIntroLayout.setVisibility(View.GONE);
        }

        // While the introduction is open, cancel only closes it. Otherwise it returns result -3
        // with the cancel message, hides the keyboard and finishes.
        mButton.setOnClickListener(v -> {
            if (mIntroduceLayout.getVisibility() == View.VISIBLE) {
                mIntroduceLayout.setVisibility(View.GONE);
                mOpenVipLayout.setVisibility(View.VISIBLE);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("month", mPayValue);
            intent.putExtra("cost", mCost);
            intent.putExtra("errorMsg", CommonUtility.getStringById(R.string.bookcoin_pay_cancel));
            setResult(-3, intent);
            hideSoftInput();
            finish();
        });
        // Confirm is enabled only if the field already holds text.
        boolean hasInput = (mConfigMonth.getText().length() > 0);
        mConfigConfirm.setEnabled(hasInput);
    }

    /**
     * Starts the pay screen with request code 20002, which onActivityResult checks. open_type is
     * always CHARGE_BOOKCOIN here.
     */
    private void openVip(int monthNum, int cost,int discount) {
        Intent intent = new Intent();
        intent.putExtra("open_type", CHARGE_BOOKCOIN);
        intent.putExtra("balance_money", mBalanceMoney);
        intent.putExtra("open_month", monthNum);
        intent.putExtra("txt_adv", mSalvesAdvStr);
        intent.putExtra("cost_money", cost);
        intent.putExtra("discount",discount);
        boolean isAutoPay = mAutoPayCB.isChecked();
        intent.putExtra("loginType", mLoginType);
        intent.putExtra("auto_pay", isAutoPay);
        intent.putExtra("setting_background_transparent", true);
        intent.setClass(this, BookPayVipActivity.class);
        startActivityForResult(intent, 20002);
        Log.i("JalteZa", "month " + monthNum + " cost " + cost + " discount " + discount);
    }

    private void showChargeView(Message msg) {
        mLlContent.setVisibility(View.VISIBLE);
        // msg.obj must be a BookVipResponse. The list, balance and custom discount all come from
        // it.
        response = (BookVipResponse)msg.obj;
        mVipItems = response.getVipItemList();
        mBalanceMoney = response.getBalance();
        mOtherMonthDiscount = response.getDiscount();
        mOpenVipAdapter = new OpenVipAdapter(this, mVipItems,mOtherMonthDiscount);
        mPayItemView.setAdapter(mOpenVipAdapter);
        String decription = CommonUtility.getStringById(R.string.book_pay_vip_content);
        mOpenVipAdapter.setConfigChargeListener(new OpenVipAdapter.OnConfigChargeItemClickListener() {
            @Override
            public void onConfigChargeClick(int position) {
                // Ignores positions outside the adapter once list header rows are subtracted.
                int realPosition = position - mPayItemView.getHeaderViewsCount();
                if (realPosition < 0 || realPosition >= mOpenVipAdapter.getCount()) {
                    return;
                }
                mConfigMonth.setText("");
                mPayValue = mVipItems.get(position).getMonths();
                // Same pricing as onItemClick. For example, 12 months at discount 75 gives 12 × 75
                // × 10 = 9000.
                mCost = mVipItems.get(position).getMonths() * mVipItems.get(position).getDiscount() * 10;
                int discount = mVipItems.get(position).getDiscount();
                Log.d("JalteZa", "bookcoincharge onitemclick month " + mPayValue + " cost " + mCost + " dicount " + discount +  " balance " + mBalanceMoney);
                openVip(mPayValue, mCost,discount);
                statItemClick(position);
            }
        });

        // Shows the announcement bar only when the ad service has an ad for this key.
        AdvInfo advInfo = ARouterUtil.getAdvService().getFirstAdvByKey("103463");
        if(advInfo != null){
            announcementView.bindData(advInfo);
            announcementView.setBottomLine2Visibility(View.VISIBLE);
        }
        mTitleView.setText(decription);
        doAdvShow(response.getSalesAdv(), mSalvesAdvView, mSalvesAdvImage, mSalvesAdvText);
    }

    /**
     * Maps list positions 0–3 to month counts 1, 3, 6 and 12 for the event_XE105 stat. Any other
     * position reports 0.
     */
    private void statItemClick(int position){
        int ext = 0;
        switch (position){
            case 0:
                ext = 1;
                break;
            case 1:
                ext = 3;
                break;
            case 2:
                ext = 6;
                break;
            case 3:
                ext = 12;
                break;
        }
        Map<String,String> map = new HashMap<>();
        map.put("ext",String.valueOf(ext));
        RDM.stat("event_XE105",map);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 3 and 10 both close the loading dialog and re-post the reply as 110 after 100
            // ms. The view is built directly only when there is no handler.
            case 3:{
                if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing())
                    mQueryProgressDlg.cancel();
                if(mHandler != null){
                    Message msgError = Message.obtain();
                    msgError.what = 110;
                    msgError.obj = msg.obj;
                    mHandler.sendMessageDelayed(msgError, 100);
                }else{
                    showChargeView(msg);
                }
                break;
            }
            case 11: {
                // Code 11 asks the proxy to load its mock VIP list.
                mPayProxy.loadMockVipList();
                break;
            }
            case 110: {
                showChargeView(msg);
                break;
            }
            case 10: {
                try {
                    if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing())
                        mQueryProgressDlg.cancel();
                } catch (Exception e) {
                    Log.printErrStackTrace("BookMonthChargeActivity", e, null, null);
                }
                if(mHandler != null){
                    Message msgError = Message.obtain();
                    msgError.what = 110;
                    msgError.obj = msg.obj;
                    mHandler.sendMessageDelayed(msgError, 100);
                }else{
                    showChargeView(msg);
                }
                break;
            }
        }
        // Returns false for every message code.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("JalteZa", "bookcoinchage requestCode is " + requestCode + " and resultCode is " + resultCode);
        // A successful pay screen result (0) tells the proxy how many months were bought and
        // finishes.
        if (requestCode == 20002 && resultCode == 0) {
            mPayProxy.onVipUpdate(mPayValue, true, 1);
            finish();
        }
        // Any result other than -3 is passed back to the caller, including the 0 case above,
        // because 0 is not -3. Results from other request codes are passed back the same way.
        if (resultCode != -3) {
            Intent intent = data;
            // Uses an empty intent when the child returned no data, so the extras can still be
            // attached.
            if (intent == null) {
                intent = new Intent();
            }
            intent.putExtra("month", mPayValue);
            intent.putExtra("cost", mCost);
            intent.putExtra("errorMsg", CommonUtility.getStringById(R.string.bookcoin_pay_fail));
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before initUI, which uses it for strings and the input method
        // service.
        mContext = this;
        getIntent();
        setContentView(R.layout.month_pay_view);
        setTitle(R.string.openmonth);
        setIsShowNightMask(true);
        initUI();

        // In landscape the window pans instead of resizing when the keyboard opens.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        mPayItemView.setOnItemClickListener(this);
        mPayItemView.setDivider(null);
        mPayProxy = new VipPayProxy();
        // The handler must be set before the query below, so that replies reach handleMessage.
        mPayProxy.setHandler(this.mHandler);
        try {
            // If the login lookup or the query throws, the exception is logged and the loading
            // dialog is not shown.
            mLoginType = BaseLoginManager.Companion.getLoginUser().getLoginType();
            mPayProxy.queryJalteZaList();
            // Creates a new dialog only when none is currently showing.
            if (mQueryProgressDlg == null || !mQueryProgressDlg.isShowing()) {
                mQueryProgressDlg = createLoadingDialog(this);
                mQueryProgressDlg.show();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("BookMonthChargeActivity", e, null, null);
        }
        disableUseAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include list header rows, so the header count is subtracted before the bounds
        // check.
        int realPosition = position - mPayItemView.getHeaderViewsCount();
        if (realPosition < 0 || realPosition >= mOpenVipAdapter.getCount()) {
            return;
        }
        mConfigMonth.setText("");
        // Any typed custom value is cleared first, and mPayValue takes the package's months.
        mPayValue = mVipItems.get(position).getMonths();
        mCost = mVipItems.get(position).getMonths() * mVipItems.get(position).getDiscount() * 10;
        int discount = mVipItems.get(position).getDiscount();
        Log.d("JalteZa", "bookcoincharge onitemclick month " + mPayValue + " cost " + mCost + " dicount " + discount +  " balance " + mBalanceMoney);
        openVip(mPayValue, mCost,discount);
        statItemClick(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like cancel: it returns -3 with the cancel message and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseLoginManager.Companion.getLoginUser();
            Intent intent = new Intent();
            intent.putExtra("month", mPayValue);
            intent.putExtra("cost", mCost);
            intent.putExtra("errorMsg", CommonUtility.getStringById(R.string.bookcoin_pay_cancel));
            setResult(-3, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Content is hidden while paused; onResume decides whether to show it again.
        mLlContent.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Content stays hidden while the loading dialog is still up, and is shown again once the
        // query has finished.
        if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
            mLlContent.setVisibility(View.GONE);
        } else {
            mLlContent.setVisibility(View.VISIBLE);
        }
        ScreenModeUtils
                .setNavigationBarColor(this,
                        getResources().getColor(R.color.cloud_store_background_color));
        ScreenModeUtils.setStatusBarColor(this,
                                          getResources().getColor(R.color.cloud_store_background_color));

        // Reports the page-view stat on every resume.
        RDM.stat("event_XE104", null);
    }

}
