/*
 * Runs the book-coin top-up screen: it asks VipPayProxy for the list of charge tiers and shows
 * them in a grid once the reply comes back as a handler message. Picking a tier sets currentItem
 * and the adapter's coin count, which enables the pay button. Paying needs a login, then
 * chargeCoin starts the payment. A success opens the success screen and stores the result, and
 * onResume later finishes with it. isGenerateOrder, isRetry, the static isShowChargeSuccessView
 * and the stored payResultCode/payResultIntent link these steps across callbacks and lifecycle
 * events.
 */
package com.qq.reader.common.charge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lib.core.AdApi;
import app.adv.service.AdvInfo;
import app.jump.JumpUtils;
import app.pay.PayManager;
import app.pay.VipPayProxy;
import pay.gear.Coupon;
import pay.gear.GearBase;
import pay.gear.GearOption;
import pay.gear.MonthGearList;
import pay.gear.PriceInfo;
import app.util.SystemUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.performance.LaunchTimeReporter;
import com.qq.reader.common.monitor.performance.PageLoadFailureReporter;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.profilemodule.R;
import com.qq.reader.view.AnnouncementView;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.view.ReaderProgressDialog;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/profilemodule/pay/charge/coin")
public class BookCoinChargeActivity extends ReaderBaseActivity
    implements AdapterView.OnItemClickListener {
  public static final int CHARGE_BOOKCOIN = 1;
  public static final int OPEN_BOOKVIP = 2;
  public boolean isGenerateOrder;
  public boolean isRetry;
  public static boolean isShowChargeSuccessView = false;
  /**
   * Sent to queryChargeList when the tier list is requested; read from the "preValue" extra, 0 if
   * absent.
   */
  public int mPreValue = 0;
  public VipPayProxy mPayProxy = null;
  public View mBookCoinChargeLayout = null;

  public GridView mPayItemView;
  public List<GearOption> mPayItems;
  public BookCoinAdapter mBookCoinAdapter;
  public GearOption currentItem;
  public LinearLayout mExplainLayout;
  public TextView mExplainContentText;
  public ReaderButton mPayButton;
  /**
   * Holds the last tier reply; showChargeView always stores a MonthGearList here and casts it
   * back.
   */
  public GearBase response;
  /**
   * Grid cell size in pixels, -1 until calcItemSize first runs; passed to the adapter with
   * mColumns.
   */
  public int mItemWidth = -1;
  public int mItemHeight = -1;
  public int mColumns;
  public AnnouncementView announcementView;
  public ImageView mSalvesAdvImage;
  public boolean obtainNewUserBenefitYet = false; // 0元新人礼用户是否已经领取，默认未领取
  /**
   * Width used for the grid layout; set from the display in initUI and onConfigurationChanged, and
   * re-read in calcItemSize inside a Huawei magic-window configuration.
   */
  public int pageScreenWidth = 0;


  public TextView mSubtitleTitle;

  /**
   * Compared with the new-user-benefit source value in chargeCoin and returned to the caller on a
   * cancelled payment.
   */
  public String intentMsg;

  public ReaderProgressDialog mQueryProgressDlg;

  /**
   * Only reported as the "from" field of the success statistic.
   */
  public int bookCoinChargeFromType;

  /**
   * Stored on a successful payment so onResume can pass them back through setResult when it
   * finishes.
   */
  public int payResultCode = -1;
  public Intent payResultIntent = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static success-view flag outlives instances, so it and the order flags are reset here
    // before any payment can begin.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.book_coin_charge);
    isGenerateOrder = false;
    isRetry = false;
    isShowChargeSuccessView = false;
    Intent intent = getIntent();
    try {
      intentMsg = getIntent().getStringExtra("msg");
      mPreValue = intent.getIntExtra("preValue", 0);
      bookCoinChargeFromType = intent.getIntExtra("bookCoinChargeFromType", 0);
    } catch (Exception e) {
      Log.printErrStackTrace(e, null, null);
    }
    initUI();
    // In landscape the window pans instead of resizing when the soft keyboard opens.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    disableUseAnimation();
    refreshData();
    // Default result until a payment produces its own; back() sets it again when no order was
    // generated.
    setResult(20003);
  }

  private void initUI() {
    // Writes the width into both the page field and the global AppConstant.screenWidth.
    pageScreenWidth = AppConstant.screenWidth =
        getResources().getDisplayMetrics().widthPixels;
    mBookCoinChargeLayout = findViewById(R.id.book_coin_charge_layout);
    mSalvesAdvImage = findViewById(R.id.img_cover);
    if (FlavorUtils.isHuaWei()) {
      findViewById(R.id.tv_title).setVisibility(View.GONE);
      findViewById(R.id.tv_content).setVisibility(View.GONE);
      findViewById(R.id.tv_content2).setVisibility(View.GONE);
    }
    mPayItemView = findViewById(R.id.book_coin_charge_grid);
    mSubtitleTitle = findViewById(R.id.tv_title);
    mSubtitleTitle.setText(R.string.book_coin_charge_explain_title_text);
    if (FlavorUtils.isHuaWei()) {
      findViewById(R.id.tv_subtitle_more).setVisibility(View.GONE);
      findViewById(R.id.tv_subtitle_arrow).setVisibility(View.GONE);
      ReaderTextView llSubTitle = findViewById(R.id.tv_subtitle_title);
      llSubTitle.setText(R.string.book_coin_charge_explain_title_text);
    }
    mExplainLayout = findViewById(R.id.book_coin_charge_explain_layout);
    mExplainContentText = findViewById(R.id.book_coin_charge_explain_content_text);
    mPayButton = findViewById(R.id.book_coin_charge_pay_btn);
    announcementView = findViewById(R.id.book_coin_charge_announcement);
    mPayItemView.setOnItemClickListener(this);
    mPayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a login the payment is not started and the login flow runs instead.
        if (BaseLoginManager.Companion.isLogin()) {
          chargeCoin();
        } else {
          startLogin();
        }
      }
    });
  }

  private void refreshData() {
    // The proxy is built once and bound to mHandler, so query results come back as messages that
    // handleMessage processes.
    if (mPayProxy == null) {
      mPayProxy = new VipPayProxy();
      mPayProxy.setHandler(mHandler);
    }
    try {
      Log.d("charge", "charge coin BookCoinChargeActivity refreshData");
      mPayProxy.queryChargeList(mPreValue);
      // A new loading dialog is created only when none is showing, so repeated refreshes (message
      // 18) do not stack dialogs.
      if (mQueryProgressDlg == null || !mQueryProgressDlg.isShowing()) {
        mQueryProgressDlg = createLoadingDialog(this);
      }
    } catch (Exception e) {
      Log.printErrStackTrace("BookCoinChargeActivity", e, null, null);
    }
  }



  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 10: // 充值档位数据返回
        try {
          if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
            mQueryProgressDlg.cancel();
          }
        } catch (Exception e) {
          Log.printErrStackTrace("BookCoinChargeActivity", e, null, null);
        }
        // The tier reply is re-posted as message 110 with a 100 ms delay after the loading dialog
        // is cancelled; the grid is built directly only when there is no handler.
        if (mHandler != null) {
          Message m = Message.obtain();
          m.what = 110;
          m.obj = msg.obj;
          mHandler.sendMessageDelayed(m, 100);
        } else {
          showChargeView(msg);
        }
        break;
      case 11: // 加载本地充值档位
        try {
          mPayProxy.loadLocalChargeList();
        } catch (JSONException e) {
          Log.printErrStackTrace("BookCoinChargeActivity", e, null, null);
        }
        break;
      case 110: // 显示充值档位
        showChargeView(msg);
        break;
      case 3036: // 重新登录后重试充值
        isRetry = true;
        chargeCoin();
        break;
      case 18: // 刷新充值数据
        refreshData();
        break;
      case 10004006: // 新人礼领取成功
        CommonUtility.setNewUserRewardStatus(true);
        obtainNewUserBenefitYet = true;
        break;
      case 10004007: // 新人礼领取失败
        String errorMsg = (String) msg.obj;
        if (!TextUtils.isEmpty(errorMsg)) {
          ToastUtils.showToast_Short(this, errorMsg);
        }
        break;
    }
    // Every message returns false, whichever case ran.
    return false;
  }

  private void showChargeView(Message msg) {
    mBookCoinChargeLayout.setVisibility(View.VISIBLE);
    // msg.obj must be a MonthGearList; any other type throws ClassCastException here.
    response = (MonthGearList) msg.obj;
    mPayItems = ((MonthGearList) response).getOptions();
    mBookCoinAdapter = new BookCoinAdapter(this, mPayItems, mHandler);
    // The reply's selected value tells the adapter whether to show its custom entry.
    mBookCoinAdapter.setShowCustom(((MonthGearList) response).selected);
    // Cell sizes start from 148x66 dp and are resized by calcItemSize for Huawei builds.
    calcItemSize(CommonUtility.dip2px(148), CommonUtility.dip2px(66));
    mBookCoinAdapter.setItemSize(mItemWidth, mItemHeight);
    mPayItemView.setNumColumns(mColumns);
    mPayItemView.setAdapter(mBookCoinAdapter);
    final PriceInfo priceInfo = response.getPriceInfo();
    doAdvShow(priceInfo, mSalvesAdvImage);
    if (priceInfo != null && !TextUtils.isEmpty(priceInfo.getPrice())) {
      mExplainLayout.setVisibility(View.VISIBLE);
      mExplainContentText.setText(priceInfo.getPrice());
    } else {
      mExplainLayout.setVisibility(View.GONE);
    }
    // 如果某一项已被选中 就将该项作为当前充值项
    for (GearOption option : mPayItems) {
      if (option.isSelected()) {
        currentItem = option;
        mBookCoinAdapter.setCoinCount(option.getLevel());
        break;
      }
    }
    // Enables the pay button only when the chosen count is above zero.
    updateButtonStatus(mBookCoinAdapter.getCoinCount());
    AdvInfo info = AdApi.get().getAdvInfo("103462");
    // The announcement is bound only when ad info for that id exists.
    if (info != null) {
      announcementView.bindData(info);
    }
  }

  private void calcItemSize(float textWidth, float textHeight) {
    // Example on a 1080 px wide Huawei screen where dip2px gives 3 px per dp: realWidth = 1080 -
    // 96 = 984, textWidth = 444, textHeight = 198, so scale is about 2.24. Columns = (984 -
    // 984/444*24) / 444, about 2.09, which truncates to 2. Item width = (984 - 24) / 2 = 480 and
    // height = 480 / 2.24, about 214.
    if (FlavorUtils.isHuaWei()) {
      try {
        String str = getResources().getConfiguration().toString();
        // Only in a magic-window configuration is the width re-read from the display; otherwise
        // the stored page width is used.
        if (str.contains("hw-magic-windows")) {
          pageScreenWidth = getResources().getDisplayMetrics().widthPixels;
        }
      } catch (Exception ex) {
        Log.printErrStackTrace(ex, null, null);
      }
      int spaceWidth = CommonUtility.dip2px(16 + 16);
      int realWidth = pageScreenWidth - spaceWidth;
      float scale = textWidth / textHeight;

      // Columns are what fit after taking an 8 dp gap per cell-width from the usable width.
      mColumns = (int) (((float) realWidth
          - (float) realWidth / textWidth * CommonUtility.dip2px(8)) / textWidth);
      int minItemMargin = CommonUtility.dip2px(8);

      // Never fewer than two columns, even when a single cell does not fit.
      if (mColumns < 2) {
        mColumns = 2;
      }
      // Cells share the usable width after a fixed 8 dp gap between each pair of columns, and the
      // height keeps the width-to-height ratio of the start size.
      mItemWidth = (realWidth - minItemMargin * (mColumns - 1)) / mColumns;
      mItemHeight = (int) ((float) mItemWidth / scale);
    } else {
      // Other flavors always use two fixed 148x66 dp cells.
      mColumns = 2;
      mItemWidth = CommonUtility.dip2px(148);
      mItemHeight = CommonUtility.dip2px(66);
    }
  }

  private ReaderProgressDialog createLoadingDialog(Activity activity) {
    ReaderProgressDialog progressDialog = new ReaderProgressDialog(activity);
    // Cancelable, so the user can dismiss it before the tier list arrives.
    progressDialog.setCancelable(true);
    progressDialog.updateMessage(SystemUtil.getStringById(R.string.bookcoin_going_charegepage));
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
    return progressDialog;
  }

  private void chargeCoin() {
    // A coin count of zero means no tier is chosen, and nothing happens.
    if (mBookCoinAdapter.getCoinCount() == 0) {
      return;
    }
    if (!NetUtils.isNetworkConnected()) {
      ReaderToast.makeText(this, R.string.charge_pay_no_net, Toast.LENGTH_SHORT).show();
      return;
    }
    // 0元批量买书，没领取0元新人礼，需要用户自动领取
    if ("CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT".equals(intentMsg)
        && !obtainNewUserBenefitYet
        && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
      obtainNewUserReward();
    }
    Log.i("BookCoinCharge",
        "charge coin chargeCoin coinCount : " + mBookCoinAdapter.getCoinCount());

    // Statistics and timing reporters are fed before the payment request goes out.
    statPayClick(mBookCoinAdapter.getCoinCount());
    LaunchTimeReporter.Companion.getInstance().recordRechargeStartLaunchTime();
    PageLoadFailureReporter.Companion.getInstance().reportRechargeRequest();
    VipPayProxy.payCharge(this, mBookCoinAdapter.getCoinCount(), mBookCoinAdapter.getGiftInfo(),
        new PayManager.PayCallback() {
          @Override public void call(Bundle bundle) {
            // Set on every callback, whatever the result, so back() keeps the result set here
            // instead of the default.
            isGenerateOrder = true;
            PageLoadFailureReporter.Companion.getInstance().reportRechargeResult("success");
            int resultCode = bundle.getInt("resultCode");
            Intent payResultIntent = new Intent();
            payResultIntent.putExtras(bundle);
            // Result 0 is success: the result is stored for onResume, the success screen opens,
            // the gift is marked used and the source type is reported.
            if (resultCode == 0) {
              LaunchTimeReporter.Companion.getInstance().reportRechargeLaunchTime();
              isRetry = false;
              payResultCode = resultCode;
              // Stored in the field before showPaySuccessView, which reads productCode from it.
              BookCoinChargeActivity.this.payResultIntent = payResultIntent;
              showPaySuccessView();
              CommonUtility.setGiftUsed(BaseLoginManager.Companion.getLoginUser());
              HashMap<String, String> map = new HashMap<String, String>();
              map.put("from", String.valueOf(bookCoinChargeFromType));
              RDM.stat("event_XG039", map);
              Log.i("BookCoinCharge", "doGoldCharge result success");
            } else if (resultCode == -3) {
              isRetry = false;
              payResultIntent.putExtra("CHARGE_FROM_TYPE", intentMsg);
              payResultIntent.putExtra("obtainNewUserBenefitYet",
                  obtainNewUserBenefitYet);
              setResult(resultCode, payResultIntent);
              Log.e("BookCoinCharge", "doGoldCharge result cancel");
            } else if (resultCode == -6 && !isRetry) {
              PageLoadFailureReporter.Companion.getInstance().reportRechargeResult("failed");
              // token 失效
              loginWithTask(3036);
              Log.e("BookCoinCharge", "doGoldCharge result third token error and isRetry is false");
            } else {
              PageLoadFailureReporter.Companion.getInstance().reportRechargeResult("failed");
              isRetry = false;
              setResult(resultCode, payResultIntent);
              String failMsg = PayManager.getChargeErrorMessage(payResultIntent);
              // The server's error text is shown when present, otherwise the generic failure
              // string.
              ReaderToast.makeText(BookCoinChargeActivity.this, TextUtils.isEmpty(failMsg) ? getString(R.string.charge_failed) : failMsg, Toast.LENGTH_SHORT).show();
              Log.e("BookCoinCharge", "doGoldCharge fail, resultCode " + resultCode);
            }
          }
        });
    // The keyboard is hidden 200 ms later, after the payment flow has started.
    mPayItemView.postDelayed(() -> {
      hideSoftInput();
    }, 200);
  }

  @Override
  public boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The action bar's home item runs the same exit path as the back key.
    getReaderActionBar().setMenuItemClickListener((item) -> {
      if (item.getItemId() == android.R.id.home) {
        back();
        return true;
      }
      return false;
    });
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar handles the item first; only unhandled items reach the default handling.
    if (getReaderActionBar().handleMenuItem(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void hideSoftInput() {

    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    // Hiding is skipped when no input method service is available or the input method is not
    // active.
    if (imm != null && imm.isActive()) {

      imm.hideSoftInputFromWindow(
          mPayItemView.getWindowToken(), 0); // 隐藏键盘

    }
  }

  private void back() {
    // When a payment callback has already set a result, it is kept; otherwise the default result
    // is set again before finishing.
    if (!isGenerateOrder) {
      setResult(20003);
    }
    finish();
    // A failure to hide the keyboard while finishing is logged and does not stop the exit.
    try {
      hideSoftInput();
    } catch (Exception e) {
      Log.printErrStackTrace("BookCoinChargeActivity", e, null, null);
    }
  }

  @Override
  public void onDestroy() {
    // Each adapter countdown timer is stopped by key before the map is cleared, so no timer keeps
    // ticking after the screen is gone.
    if (mBookCoinAdapter != null) {
      Map<Integer, CountDownTimer> timerMap = mBookCoinAdapter.countDownTimerMap;
      if (timerMap != null && !timerMap.isEmpty()) {
        Set<Integer> timerSet = timerMap.keySet();
        for (Integer timerItemKey : timerSet) {
          mBookCoinAdapter.stopTimer(timerItemKey);
        }
      }
      if (mBookCoinAdapter.countDownTimerMap != null) {
        mBookCoinAdapter.countDownTimerMap.clear();
      }
    }
    // A loading dialog still showing is dismissed so it does not outlive the activity's window.
    if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
      mQueryProgressDlg.dismiss();
      mQueryProgressDlg = null;
    }
    super.onDestroy();
  }

  public GearOption getCurrentItem() {
    return currentItem;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only the clicked position is marked selected; a position past the list clears every flag.
    for (int i = 0; i < mPayItems.size(); i++) {
      if (i == position) {
        mPayItems.get(i).setSelected(true);
      } else {
        mPayItems.get(i).setSelected(false);
      }
    }
    mBookCoinAdapter.notifyDataSetChanged();
    // The current tier and coin count change only for positions inside mPayItems; otherwise they
    // stay as before.
    if (position < mPayItems.size()) {
      currentItem = mPayItems.get(position);
      mBookCoinAdapter.setCoinCount(mPayItems.get(position).getLevel());
      hideSoftInput();
    }
    updateButtonStatus(mBookCoinAdapter.getCoinCount());
    statItemClick(position);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key goes through back() so the default result is set when no order exists.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  private void doAdvShow(final PriceInfo priceInfo, final ImageView imageView) {
    // Without price info, both the promo image and the price explanation are hidden.
    if (priceInfo == null) {
      imageView.setVisibility(View.GONE);
      mExplainLayout.setVisibility(View.GONE);
      return;
    }
    // The label is used as the promo image URL, and the original-price field as the link opened
    // when the image is tapped.
    final String label = priceInfo.getLabel();

    final String qurl = priceInfo.getOriginalPrice();
    Log.d("charge", "doAdvShow qurl " + qurl);
    if (label == null || "".equalsIgnoreCase(label)) {
      imageView.setVisibility(View.GONE);
      return;
    }
    // The image stays hidden until loading succeeds, so a failed load leaves nothing visible.
    imageView.setVisibility(View.GONE);
    ImageUtils.displayImage(getApplicationContext(), label, imageView,
        getCommonOptions(getAdvImgWidth(imageView)), new RequestListener() {
          @Override
          public boolean onResourceReady(Object resource, Object model, Target target,
              DataSource dataSource, boolean isFirstResource) {
            imageView.setVisibility(View.VISIBLE);
            // The tap handler is attached only when a link exists.
            if (!TextUtils.isEmpty(qurl)) {
              imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  JumpUtils.jumpByUrl(BookCoinChargeActivity.this, qurl);
                }
              });
            }

            // Returning false lets Glide put the loaded image into the view itself.
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target target,
              boolean isFirstResource) {
            return false;
          }
        });
  }



  private int getAdvImgWidth(ImageView imageView) {
    int width = -1;
    // Only the promo image has a configured width; any other view gets -1.
    if (imageView.equals(mSalvesAdvImage)) {
      width = (int) getResources().getDimension(R.dimen.bc_sales_img_width);
    }
    return width;
  }

  private synchronized RequestOptions
      getCommonOptions(int width) {
    RequestOptions options = ImageUtils.getLocalstoreCommonOptions();
    // The requested width is kept and the height is left at the image's original size.
    return options.override(width,Target.SIZE_ORIGINAL);
  }

  @Override
  public void onResume() {
    super.onResume();
    // After a successful payment opened the success screen, returning here finishes with the
    // stored result instead of showing the tiers again.
    if (isShowChargeSuccessView && isGenerateOrder) {
      setResult(payResultCode, payResultIntent);
      finish();
    } else {
      // The tier layout stays hidden while the loading dialog is still up and is shown once it is
      // gone.
      if (mQueryProgressDlg != null && mQueryProgressDlg.isShowing()) {
        mBookCoinChargeLayout.setVisibility(View.GONE);
      } else {
        mBookCoinChargeLayout.setVisibility(View.VISIBLE);
      }
      ScreenModeUtils.setStatusIconLight(this, NearDarkModeUtils.isNightMode(this));
      RDM.stat("event_XE107", null);
      // 更改标题
      getReaderActionBar().setTitle(R.string.month_vip_coin_charge);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hidden on pause; onResume decides whether to show it again.
    mBookCoinChargeLayout.setVisibility(View.GONE);
  }

  private void showPaySuccessView() {
    Intent intent = new Intent(this, BookCoinChargeSuccActivity.class);
    if (currentItem != null) {
      // The chosen tier's level and the first coupon count above zero are passed on; with no
      // current tier, such as after custom entry selection, neither is sent.
      intent.putExtra("itemName", currentItem.getLevel());
      if (currentItem.getCoupons() != null && currentItem.getCoupons().size() > 0) {
        Coupon coupon = currentItem.getCoupons().get(0);
        if (coupon.getCount() > 0) {
          intent.putExtra("couponNum", coupon.getCount());
        }
      }
    }
    // productCode comes from the payment result, with 3 when absent.
    intent.putExtra("productCode",
        payResultIntent.getIntExtra("productCode", 3));

    startActivity(intent);
  }

  private void showPayResultDialog(final int resultCode, final Intent payResultIntent) {
    View v = View.inflate(this, R.layout.book_coin_charge_result_dialog_layout, null);
    final TextView coinText =
        (TextView) (v.findViewById(R.id.book_charge_result_coin_text));
    final TextView couponText =
        (TextView) (v.findViewById(R.id.book_charge_result_coupon_text));
    final TextView delayInfoText =
        (TextView) (v.findViewById(R.id.book_charge_result_delay_info_text));
    final LinearLayout couponLayout =
        (LinearLayout) (v.findViewById(R.id.book_charge_result_coupon_layout));
    if (currentItem != null) {
      coinText.setText("+" + currentItem.getLevel());
      if (currentItem.getCoupons() != null && currentItem.getCoupons().size() > 0) {
        Coupon coupon = currentItem.getCoupons().get(0);
        if (coupon.getCount() > 0) {
          couponLayout.setVisibility(View.VISIBLE);
          couponText.setText("+" + coupon.getCount());
        }
      }
    }
    int productCode = payResultIntent.getIntExtra("productCode", 3);

    if (productCode == 0) {
      delayInfoText.setVisibility(View.GONE);
    } else {
      delayInfoText.setVisibility(View.VISIBLE);
    }
    String title = getResources().getString(R.string.charge_result_succ);
    String text = getResources().getString(R.string.ok);
    new ReaderAlertDialog.Builder(BookCoinChargeActivity.this).setTitle((CharSequence) title)
        .setView(v)
        .setCancelable(false)
        .setPositiveButton(text, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            setResult(resultCode, payResultIntent);
            finish();
          }
        })
        .create().show();
  }

  public void onCustomEditSelect() {
    // Clearing the current tier means the success screen gets no tier level or coupon.
    currentItem = null;
  }

  public void updateButtonStatus(int coinCount) {
    // The button state changes only when it differs from what the count needs: disabled for zero
    // or less, enabled above zero.
    if (coinCount <= 0 && mPayButton.isEnabled()) {
      mPayButton.setEnabled(false);
      mPayButton.setTextColor(Color.parseColor("#ffffffff"));
    } else if (coinCount > 0 && !mPayButton.isEnabled()) {
      mPayButton.setEnabled(true);
      mPayButton.setTextColor(Color.parseColor("#ffffffff"));
    }
  }

  private void statItemClick(int position) {
    // Grid positions 0 to 5 map to fixed codes; position 2, for example, reports ext "30", and any
    // other position reports "0".
    int ext = 0;
    switch (position) {
      case 0:
        ext = 1;
        break;
      case 1:
        ext = 12;
        break;
      case 2:
        ext = 30;
        break;
      case 3:
        ext = 50;
        break;
      case 4:
        ext = 100;
        break;
      case 5:
        ext = 200;
        break;
    }

    Map<String, String> data = new HashMap<String, String>();
    data.put("ext", String.valueOf(ext));
    RDM.stat("event_XE108", data);
  }

  private void statPayClick(int coinNum) {

    // Maps the coin amount to the same codes: 3000 reports ext "30", and an amount not listed
    // reports "0".
    int ext = 0;
    switch (coinNum) {
      case 100:
        ext = 1;
        break;
      case 1200:
        ext = 12;
        break;
      case 3000:
        ext = 30;
        break;
      case 5000:
        ext = 50;
        break;
      case 10000:
        ext = 100;
        break;
      case 20000:
        ext = 200;
        break;
    }

    Map<String, String> data = new HashMap<String, String>();
    data.put("ext", String.valueOf(ext));
    RDM.stat("event_XE109", data);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // The parent is notified only for a non-null configuration; the width and grid are recomputed
    // either way.
    if (newConfig != null) {
      super.onConfigurationChanged(newConfig);
    }
    pageScreenWidth = getResources().getDisplayMetrics().widthPixels;
    calcItemSize(CommonUtility.dip2px(148), CommonUtility.dip2px(66));

    if (mPayItemView != null) {
      mPayItemView.setNumColumns(mColumns);
    }
    if (mBookCoinAdapter != null) {
      mBookCoinAdapter.setItemSize(mItemWidth, mItemHeight);
      // Invalidating the data set makes the grid rebuild its cells at the new size.
      mBookCoinAdapter.notifyDataSetInvalidated();
    }
  }

  /**
   * 0元新人领取奖励接口
   */
  private void obtainNewUserReward() {

    ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
    task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, final Exception e) {
        Message msg = new Message();
        msg.what = 10004007;
        msg.obj = SystemUtil.getStringById(R.string.app_limit_two_level_error);
        mHandler.sendMessage(msg);
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, final String filePath, long fileSize) {
        try {
          // The received string is parsed as the JSON response body.
          JSONObject rtnJson = new JSONObject(filePath);
          // optInt gives 0 when "code" is missing, so a reply without it counts as success.
          int code = rtnJson.optInt("code");
          if (code == 0) {
            mHandler.sendEmptyMessage(10004006);
          } else {
            String msgError = rtnJson.optString("msg");
            Message msg = new Message();
            msg.what = 10004007;
            msg.obj = msgError;
            mHandler.sendMessage(msg);
          }
        } catch (JSONException e) {
          Log.printErrStackTrace(e, null, null);
        }
      }
    });
    // The task runs asynchronously, and its outcome reaches handleMessage as message 10004006 or
    // 10004007.
    ReaderTaskHandler.getInstance().addTask(task);
  }
}
