/*
 * Shows a confirmation dialog for buying a whole book, either with the current balance or by
 * topping up first. Each constructor stores the price terms and builds the view straight away. At
 * that point the balance fields are still -1, so the view shows a loading state. show() then
 * either queries the balance and the new-user benefit or redraws at once. Query results are posted
 * to the handler, and updateBuyDialog recomputes the payable price and rebinds the buttons to buy,
 * charge or one-key direct charge. A charge sets isCharge4Buy so that onChargeFinished acts on the
 * result; a success fetches the balance again and calls goBuy, which hands the purchase to
 * BookPayWorker.
 */
package com.qq.reader.bookhandle.buy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.buy.book.BookPayListener;
import com.qq.reader.bookhandle.buy.book.BookPayWorker;
import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.bookhandle.buy.task.QueryNewUserRewardTask;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.bookhandle.utils.SpanBuilder;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.pay.PayBridgeManager;
import com.qq.reader.pay.PayProxy;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.service.pay.PayService;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyBookDialog {
	/**
	 * Dialog id that showMyDialog recognises; it shows a single-button message built from the
	 * "message" entry of its Bundle.
	 */
	public static final int DIALG_PAY_EDUCATION=1004;
	public static final String FROM_DETAIL="0";
	public static final String FROM_READERPAGE="1";
	public static final String FROM_OTHER="-1";
	/**
	 * Price after discount, limit price and the automatic new-user benefit. createBuyBookDialog
	 * and updateBuyDialog recompute it, and goBuy and the shortfall amounts read it.
	 */
	protected int discountPrice;
	protected IAlertDialog dialog;
	protected Activity activity;
	protected Handler handler;
	/**
	 * Set when a charge starts. onChargeFinished returns at once unless it is set, and clears it,
	 * so each charge result is handled once.
	 */
	boolean isCharge4Buy = false;
	/**
	 * Set by the login receiver before it retries directCharge. A later -6 result then counts as a
	 * failure instead of starting login again.
	 */
	private boolean isRetry;
	protected int price;
	/**
	 * Price shown in tv_price and returned by getReportPrice. updateBuyDialog also compares it
	 * with the balance to pick the insufficient or the buy layout.
	 */
	protected int reportPrice;
	/**
	 * Amount of the last direct charge, kept so that the login receiver can retry with the same
	 * amount after the user logs in.
	 */
	private int mChargeNum;
	String bookId;
	protected String bookName;
	/**
	 * The three balance fields start at -1, meaning not fetched yet. show() queries the server
	 * while their sum is negative.
	 */
	protected int balance_coin = -1;
	protected int balance_ticket = -1;
	int mBalance_listen_ticket = -1;
	/**
	 * Benefit that can still be used. obtainNewUserReward sets it to 0 after a claim, and failed
	 * queries set it to -1.
	 */
	protected int mNewUserBill = -1;// 新用户福利
	//管理新用户福利视图展现， mNewUserBill 领取后会变0
	int mNewUserBillCount = -1;
	/**
	 * Gift text from the balance query. It is shown in activity_info only when the balance is
	 * known and too low.
	 */
	String balance_gift = null;
	/**
	 * Column id sent by statExposureCid when the automatic benefit lowers the price.
	 */
	int mNewUserGiftCid = -1;
	/**
	 * Column id sent by statExposureCid when a recharge gift text exists.
	 */
	protected int mRechargeGiftCid = -1;
	/**
	 * Extra parameters for RDM events. It stays null until setStatFrom is called.
	 */
	Map<String, String> extraMap = null;

	/**
	 * Secondary message dialog. showMyDialog cancels a showing one before it builds the next.
	 */
	private Dialog myDlg = null;
	
	int discount;
	String discountMsg;
	protected int limitPrice;
	String limitdiscountMsg;
	String statParams;
	int fromType;
	boolean isTingBook;
	String saleIntro;
	int estimatedTrackCount;
	boolean isXmlyResource;
	int mUpdatedChapterSize;
	int site = 0;
	private BookPayListener payListener;

	/**
	 * Registered by directCharge when the user is not logged in. On a broadcast whose loginSuccess
	 * extra is true, it retries the charge with mChargeNum and sets isRetry.
	 */
	BroadcastReceiver loginReciver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getBooleanExtra("loginSuccess", false)) {
				isRetry = true;
				directCharge(mChargeNum);
			}
		}
	};
	/**
	 * Source tag passed as the last argument of PayService.charge. It stays 0 unless
	 * setBookCoinChargeFromType is called.
	 */
	private int bookCoinChargeFromType;

	/**
	 * Full constructor, used for listen and XMLY books; the other constructors lead to the second
	 * one, which leaves estimatedTrackCount at 0, saleIntro null and isXmlyResource false.
	 */
	public BuyBookDialog(Activity conextactivity, Handler handler, String bookId,
			String bookName, int price, int discount,String discountMsg, int limitPrice, String limitdiscountMsg, String statParams, int fromType
			,int estimatedTrackCount, String saleIntro, boolean isXmlyResource
			,  boolean isTingBook
			,   int mUpdatedChapterSize
			, int site
			) {
		this.activity = conextactivity;
		this.handler = handler;
		this.bookId = bookId;
		this.bookName = bookName;
		this.price = price;
		this.discount = discount;
		this.discountMsg = discountMsg;
		this.limitPrice = limitPrice;
		this.limitdiscountMsg = limitdiscountMsg;
		this.statParams = statParams;
		this.fromType = fromType;
		this.isTingBook = isTingBook;
		this.saleIntro = saleIntro;
		this.estimatedTrackCount = estimatedTrackCount;
		this.isXmlyResource = isXmlyResource;
		this.mUpdatedChapterSize= mUpdatedChapterSize;
		this.site= site;
		// The dialog must exist before createBuyBookDialog, because that method sets its view,
		// title and buttons.
		dialog = new ReaderAlertDialog.Builder(activity).setTitle(R.string.history_dialog_tip).create();
		dialog.setCanceledOnTouchOutside(true);
		createBuyBookDialog();
	}

	public BuyBookDialog(Activity conextactivity, Handler handler, String bookId,
						 String bookName, int price, int discount,String discountMsg, int limitPrice, String limitdiscountMsg, String statParams, int fromType
			,  boolean isTingBook
			,   int mUpdatedChapterSize
			, int site
			) {
		this.activity = conextactivity;
		this.handler = handler;
		this.bookId = bookId;
		this.bookName = bookName;
		this.price = price;
		this.discount = discount;
		this.discountMsg = discountMsg;
		this.limitPrice = limitPrice;
		this.limitdiscountMsg = limitdiscountMsg;
		this.statParams = statParams;
		this.fromType = fromType;
		this.isTingBook = isTingBook;
		this.mUpdatedChapterSize= mUpdatedChapterSize;
		this.site= site;
		dialog = new ReaderAlertDialog.Builder(activity).setTitle(R.string.history_dialog_tip).create();
		dialog.setCanceledOnTouchOutside(true);
		createBuyBookDialog();
	}

	public BuyBookDialog(Activity conextactivity, Handler handler,
			String bookId, String bookName, int price, int discount,
			String discountMsg, int limitPrice, String limitdiscountMsg,
								String statParams, int fromType) {
		// Defaults to not an audio book, 0 updated chapters and site 0.
		this(conextactivity, handler, bookId, bookName, price, discount, discountMsg, limitPrice, limitdiscountMsg
				,statParams,fromType
				,false,0,0
				);
	}

	public BuyBookDialog(Activity conextactivity, Handler handler, long bookId,
			String bookName, int price, int discount,
			String discountMsg, int limitPrice, String limitdiscountMsg,
			String statParams) {
		// The numeric id is turned into a string, and fromType defaults to 0.
		this(conextactivity, handler, bookId + "", bookName, price, discount,
				discountMsg, limitPrice, limitdiscountMsg,statParams,0);
	}

	public IAlertDialog getDialog(){
		return dialog;
	}

	/**
	 * Replaces any earlier map with "from" and the current bookId. Call it before show() so the
	 * first event there already carries these values.
	 */
	public void setStatFrom(String from){
		extraMap = new HashMap<String, String>();
		extraMap.put("from", from);
		extraMap.put("bid", bookId);
	}

	public void setBookCoinChargeFromType(int type) {
		bookCoinChargeFromType = type;
	}

	/**
	 * isRetry is reset each time the dialog opens, so a stale retry flag from an earlier login
	 * cannot suppress the login path.
	 */
	public void show() {
		isRetry = false;
		if (!activity.isFinishing()) {
			dialog.show();
			RDM.stat("event_XB523",extraMap);
			// With nothing fetched, the sum is -1 + -1 + -1 = -3, so the balance is queried. After
			// a fetch of, say, 50 + 10 + 0 = 60, the view is redrawn straight away from the cached
			// values.
			if (balance_coin + balance_ticket + mBalance_listen_ticket < 0) {
				getUserBalance();
			} else {
				updateBuyDialog();
			}

		}
	}

	/**
	 * Builds the dialog content from the price terms and whatever balance is cached. From the
	 * constructors this is before any query, so the balance shows as loading.
	 */
	protected void createBuyBookDialog() {
		if (activity.isFinishing()) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.book_buy_view_new, null);
		TextView book_discount_msg = (TextView)view.findViewById(R.id.book_discount_msg);
		TextView tv_origin_price = (TextView) view.findViewById(R.id.tv_origin_price);
		View view_line = view.findViewById(R.id.view_line);
		view_line.setVisibility(View.GONE);
		View btn_buy_divide = view.findViewById(R.id.btn_buy_divide);
		btn_buy_divide.setVisibility(View.GONE);
		TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
		CooperateLoadingView pbLoading = (CooperateLoadingView)view.findViewById(R.id.pb_user_balance);
		discountPrice = price;
        // The branch runs even at discount 100 when a limit price or benefit exists; price * 100 /
        // 100 then just gives price. Example: price 200, discount 80 → 160, and a limit price of
        // 150 is lower, so it wins together with its message. Integer division truncates, so price
        // 99 at discount 50 gives 49.
        if (discount < 100 || limitPrice > 0 || mNewUserBill > 0) {
            discountPrice = price * discount / 100;
			if(limitPrice>0 && limitPrice < discountPrice) {
				discountPrice = limitPrice;
				discountMsg = limitdiscountMsg;
			}
			// Example: price 150 with a benefit of 30 gives 120 and the "sub" message. A benefit
			// of 200 would go below zero, so it is clamped to 0 and the "send" message is used.
			if(mNewUserBill>0&&FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
				discountPrice -= mNewUserBill;
				if(discountPrice<0)discountPrice =0;
				if(discountPrice == 0){
					discountMsg = ResourceUtils.formatStringById(R.string.special_send_n_bookvoucher,mNewUserBill);
				}else {
					discountMsg = ResourceUtils.formatStringById(R.string.special_sub_n_bookvoucher,mNewUserBill);
				}
			}
			if(!TextUtils.isEmpty(discountMsg)) {
				// The message is wrapped in full-width parentheses to match the Chinese layout.
				book_discount_msg.setText("（"+discountMsg+"）");
				book_discount_msg.setVisibility(View.VISIBLE);
			}else {
				book_discount_msg.setVisibility(View.GONE);
			}
            tv_price.setText(String.valueOf(discountPrice));
            // The original price with the coin name is shown struck through next to the reduced
            // price.
            String originPrice = String.valueOf(price) + ResourceUtils.getStringById(R.string.coin_name);
            SpannableString msp = new SpannableString(originPrice);
            msp.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_origin_price.setVisibility(View.VISIBLE);
            tv_origin_price.setText(msp);
            reportPrice = discountPrice;
        } else {
			book_discount_msg.setVisibility(View.GONE);
            tv_origin_price.setVisibility(View.GONE);
            tv_price.setText(String.valueOf(price));
            reportPrice = price;
		}

		String formatStr = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.buy_book_name);
		TextView book_name = (TextView) view.findViewById(R.id.book_name);
		book_name.setText(String.format(formatStr, bookName));

        // For XMLY books, the updated chapter count and the estimated track count are joined with
        // a comma. Either one alone is shown by itself, and the note is hidden when both are 0.
        if (isXmlyResource) {
            TextView buy_limit = (TextView) view.findViewById(R.id.buy_limit);
            if(buy_limit!=null)
                buy_limit.setVisibility(View.VISIBLE);

			String note = null;
			TextView buy_note = (TextView) view.findViewById(R.id.buy_note);
			if (mUpdatedChapterSize > 0) {
				note = CommonUtility.formatStringById(R.string.buy_book_updated_trackcount, mUpdatedChapterSize);
			}
			if (estimatedTrackCount > 0) {
				if (TextUtils.isEmpty(note)) {
					note = CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
				} else {
					note = note + "," + CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
				}
			}
			if (!TextUtils.isEmpty(note)) {
				buy_note.setVisibility(View.VISIBLE);
				buy_note.setText(note);
			} else {
				buy_note.setVisibility(View.GONE);
			}
		}
		TextView balanceTxt = (TextView) view
				.findViewById(R.id.tv_user_balance);

		ImageView ivTipTicket = (ImageView) view.findViewById(R.id.iv_listen_balance_tip);
		String tvSuffix = "";
		// The voucher tip icon and the listen-coupon suffix appear only when listen vouchers
		// exist. Tapping the icon opens the voucher details page.
		if (mBalance_listen_ticket > 0) {
			ivTipTicket.setVisibility(View.VISIBLE);
			tvSuffix = ResourceUtils.getStringById(R.string.contain_listen_coupon_front);
			ivTipTicket.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					JumpActivityUtil.goBookVoucherDetails(activity);
				}
			});
		} else {
			ivTipTicket.setVisibility(View.GONE);
		}
		// While the balances are unknown this is negative, for example -1 + (-1 + -1) = -3, or -1
		// for XMLY books. That drives the loading indicator below.
		int totalBalance = getTotalBalance();
		String balance_txt;
			// The listen format is used when all vouchers are listen vouchers; otherwise the plain
			// format plus the suffix is used.
			if (balance_ticket <= 0 && mBalance_listen_ticket > 0) {
				balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen,balance_coin,getTotalTicket());
			} else {
				balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher,balance_coin,getTotalTicket())+ tvSuffix;
			}

		if (totalBalance < 0) {
			balance_txt = "";
			pbLoading.setVisibility(View.VISIBLE);
		} else {
			pbLoading.setVisibility(View.GONE);
		}
		balanceTxt.setText(balance_txt);

		dialog.setView(view,0,0,0,0);
		dialog.setTitle(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy));
		// On Huawei the dialog's own negative and positive buttons are used, and the positive one
		// buys straight away. updateBuyDialog hides that positive button when the balance is too
		// low.
		if (FlavorUtils.isHuaWei()) {
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE,activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					if((isTingBook)) {
						Map<String, String> map = new HashMap<>();
						map.put("adid", bookId);
						RDM.stat("event_XF065", map);
					}
				}
			});
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.alert_dialog_buy_confirm), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// 直接购买确认
					RDM.stat("event_XB529",extraMap);
					if (mNewUserBill > 0) {
						RDM.stat("event_XB545",extraMap);
					}

					statClick("buy", mNewUserBill>0?"1":"0");

					if (isTingBook) {
						Map<String, String> map = new HashMap<>();
						map.put("adid", bookId);
						RDM.stat("event_XF064", map);
					}

					goBuy();
				}
			});
		}

		final TextView buy_btn = (TextView) view.findViewById(R.id.btn_buy_confirm);
		final View buy_btn_layout;
		if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
			buy_btn_layout = view.findViewById(R.id.btn_buy_confirm_layout);
		}else{
			buy_btn_layout = view.findViewById(R.id.btn_buy_confirm_layout);
		}
		TextView buy_btn_tip = (TextView) view.findViewById(R.id.btn_buy_confirm_tip);
		TextView buy_tip = (TextView) view.findViewById(R.id.btn_buy_tip);
		View one_key_buy_layout = view.findViewById(R.id.one_key_buy_layout);
		TextView one_key_buy_tv = (TextView) view.findViewById(R.id.one_key_buy_btn);
		View one_key_buy_loading = view.findViewById(R.id.one_key_buy_loading);
		// At construction time the balance is normally unknown and negative, so this charge layout
		// is what first shows. updateBuyDialog rebinds it once results arrive.
		if (totalBalance < discountPrice) {
			if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
				buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient));
			}else if(FlavorUtils.isHuaWei()){
				buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
			}
			// Dismisses first, then opens the recharge page through charge(). The gift lookup only
			// chooses which click events are sent.
			buy_btn_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					charge();

					String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
					boolean hasGift = !TextUtils.isEmpty(gift);

					statClick("charge", mNewUserBill>0?"1":"0", hasGift?"1":"0");

					if (hasGift) {
						RDM.stat("event_XB533",extraMap);
					}else {
						RDM.stat("event_XB531",extraMap);
					}
					if (mNewUserBill > 0) {
						if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
							RDM.stat("event_XB540",extraMap);
						}
					}
					if(isTingBook)
						RDM.stat("event_XF123",extraMap);
				}
			});
			// Where the gift text appears depends on the flavor: under the confirm button on
			// Huawei, in btn_buy_tip on OPPO and vivo.
			String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
			if (gift != null && !TextUtils.isEmpty(gift)) {
				if(FlavorUtils.isHuaWei()) {
					buy_btn_tip.setVisibility(View.VISIBLE);
					buy_btn_tip.setText(gift);
				}else if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
					buy_tip.setVisibility(View.VISIBLE);
					buy_tip.setText(gift);
				}
			}else{
				if(FlavorUtils.isHuaWei()) {
					buy_btn_tip.setVisibility(View.GONE);
				}else if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
					buy_tip.setVisibility(View.GONE);
				}
			}
			if (gift != null && !TextUtils.isEmpty(gift)) {
				RDM.stat("event_XB532",extraMap);
			}else {
				RDM.stat("event_XB530",extraMap);
			}

			// While the balance is unknown, one-key buy shows a spinner, and a tap only shows a
			// toast and sends stats; it does not charge.
			if(totalBalance < 0){
				one_key_buy_loading.setVisibility(View.VISIBLE);
				one_key_buy_layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showToast(R.string.alert_dialog_buy_balance_insufficient2_toast);
						String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
						boolean hasGift = !TextUtils.isEmpty(gift);
						statClick("quickbuy", mNewUserBill>0?"1":"0", hasGift?"1":"0");
						RDM.stat("event_XB535",extraMap);

						if (mNewUserBill > 0) {
							if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
								RDM.stat("event_XB542",extraMap);
							}
						}

					}
				});
			}else {
                // The shortfall is shown at 10sp after the label. Example: price 150 and balance
                // 100 show 50 coins, and a tap direct-charges 50.
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient2));
                String coinNum = ResourceUtils.formatStringById(R.string.book_conins, discountPrice - totalBalance);
                SpannableString weakStyleSpan = new SpannableString(coinNum);
                weakStyleSpan.setSpan(new AbsoluteSizeSpan(10, true), 0, weakStyleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(weakStyleSpan);
                one_key_buy_tv.setText(builder);
                one_key_buy_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RDM.stat("event_XB535",extraMap);
						directCharge(discountPrice - totalBalance);
                    }
                });
            }
		} else {

			// Balance covers the price. On flavors other than Huawei, the custom button is bound
			// to buy, because Huawei already uses the dialog's positive button.
			if(!FlavorUtils.isHuaWei()) {
				buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources()
						.getString(R.string.alert_dialog_buy_confirm));
				buy_btn_tip.setVisibility(View.GONE);
				buy_btn_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// 直接购买确认
						RDM.stat("event_XB529",extraMap);

						if(mNewUserBill >0) {
							if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
								RDM.stat("event_XB545",extraMap);
							}
						}

						statClick("buy", mNewUserBill>0?"1":"0");

						if (isTingBook) {
							Map<String, String> map = new HashMap<>();
							map.put("adid", bookId);
							RDM.stat("event_XF064", map);
						}

						goBuy();
					}
				});
			}
		}
	}

	public int getReportPrice(){
		return reportPrice;
	}
	public String getBookId(){
		return bookId;
	}
	/**
	 * Redraws the showing dialog from the current balances and benefit. It looks views up through
	 * the dialog and does nothing once the dialog is hidden or the activity is finishing. The
	 * balance and benefit queries reach it through handler posts.
	 */
	protected  void updateBuyDialog() {
		if (activity.isFinishing()) {
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			final View btn_line = dialog.findViewById(R.id.btn_buy_divide);
			TextView balanceTxt = (TextView) dialog.findViewById(R.id.tv_user_balance);
			ImageView ivTipTicket = (ImageView) dialog.findViewById(R.id.iv_listen_balance_tip);
			TextView book_discount_msg = (TextView)dialog.findViewById(R.id.book_discount_msg);
			TextView suffix_txt = (TextView)dialog.findViewById(R.id.suffix_txt);
			TextView tv_origin_price = (TextView) dialog.findViewById(R.id.tv_origin_price);
			final View cv_new_user_gift_view = dialog.findViewById(R.id.view_line);
			// view_line starts hidden; only the Huawei insufficient-balance branch shows it again.
			cv_new_user_gift_view.setVisibility(View.GONE);
			TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
			String tvSuffix = "";

			if (mBalance_listen_ticket > 0) {
				ivTipTicket.setVisibility(View.VISIBLE);
				tvSuffix = ResourceUtils.getStringById(R.string.contain_listen_coupon_front);
				ivTipTicket.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JumpActivityUtil.goBookVoucherDetails(activity);
					}
				});
			} else {
				ivTipTicket.setVisibility(View.GONE);
			}
			// Unlike getTotalTicket, this leaves out the new-user benefit. Any unused part of the
			// benefit is added below as newUserBillLeft.
			int ticketTotal = balance_ticket + mBalance_listen_ticket;

			if (balanceTxt != null) {
				if (balance_ticket <= 0 && mBalance_listen_ticket > 0) {
					String balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen,balance_coin,ticketTotal);
					balanceTxt.setText(balance_txt);
				} else {
					String balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher,balance_coin,ticketTotal)+ tvSuffix;
					balanceTxt.setText(balance_txt);
				}
			}

			CooperateLoadingView pbLoading = (CooperateLoadingView) dialog.findViewById(R.id.pb_user_balance);
			if (pbLoading != null) {
				pbLoading.setVisibility(View.GONE);
			}

			final View buy_btn_layout;
			if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
				buy_btn_layout = (LinearLayout) dialog.findViewById(R.id.btn_buy_confirm_layout);
			}else{
				buy_btn_layout = (RelativeLayout) dialog.findViewById(R.id.btn_buy_confirm_layout);
			}
			final TextView buy_btn = (TextView) dialog.findViewById(R.id.btn_buy_confirm);
			final TextView buy_tip = (TextView) dialog.findViewById(R.id.btn_buy_tip);
			final TextView buy_btn_tip = (TextView) dialog.findViewById(R.id.btn_buy_confirm_tip);
			final View one_key_buy_layout = dialog.findViewById(R.id.one_key_buy_layout);
			final TextView one_key_buy_tv = (TextView) dialog.findViewById(R.id.one_key_buy_btn);
			final View one_key_buy_loading = dialog.findViewById(R.id.one_key_buy_loading);
			if(buy_tip!=null)
				buy_tip.setVisibility(View.GONE);
			if(one_key_buy_loading!=null) {
				one_key_buy_loading.setVisibility(View.GONE);
			}

			// Price logic and button binding run only when both button texts exist in the inflated
			// layout.
			if (buy_btn != null && one_key_buy_tv != null) {
				discountPrice = price;
				if (discount < 100 || limitPrice > 0 || mNewUserBill > 0) {
					discountPrice = price * discount / 100;
					if(limitPrice>0 && limitPrice < discountPrice) {
						discountPrice = limitPrice;
						discountMsg = limitdiscountMsg;
					}

					// The leftover must be computed before discountPrice is reduced. Example:
					// price 100 with a benefit of 150 leaves 50, the price drops to 0, and the
					// "send" message is used.
					int newUserBillLeft = 0;
					if(mNewUserBill >0&&FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
						newUserBillLeft = mNewUserBill - discountPrice;
						if(newUserBillLeft < 0){ // 福利数量 > 应付 则剩余为 福利数量-应付
							newUserBillLeft = 0;
						}
						discountPrice -= mNewUserBill;
						if(discountPrice <0)discountPrice =0;
						if(discountPrice == 0){
							discountMsg = ResourceUtils.formatStringById(R.string.special_send_n_bookvoucher,mNewUserBill);
						}else {
							discountMsg = ResourceUtils.formatStringById(R.string.special_sub_n_bookvoucher,mNewUserBill);
						}
						statExposureCid(mNewUserGiftCid);
					}

					if(!TextUtils.isEmpty(discountMsg)) {
						book_discount_msg.setText("（"+discountMsg+"）");
						book_discount_msg.setVisibility(View.VISIBLE);
					}else {
						book_discount_msg.setVisibility(View.GONE);
					}
					// Shows the balance as the vouchers plus the leftover. Example: 20 vouchers
					// and 50 left over are shown as 70.
					if(newUserBillLeft > 0) {
						String balance_txt ="";
						int showAfterBalance = ticketTotal + newUserBillLeft;
						if(balance_ticket <=0 && mBalance_listen_ticket>0) {
							balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen,balance_coin,showAfterBalance);
						}else {
							balance_txt = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher,balance_coin,showAfterBalance) + tvSuffix;
						}
						balanceTxt.setText(balance_txt);
					}
					tv_price.setText(String.valueOf(discountPrice));
					reportPrice = discountPrice;
					String originPrice = String.valueOf(price) + ResourceUtils.getStringById(R.string.coin_name);
					SpannableString msp = new SpannableString(originPrice);
					msp.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tv_origin_price.setVisibility(View.VISIBLE);
					tv_origin_price.setText(msp);
					suffix_txt.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
					tv_price.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
				}  else {
					book_discount_msg.setVisibility(View.GONE);
					tv_origin_price.setVisibility(View.GONE);
					tv_price.setText(String.valueOf(price));
					reportPrice = price;
					suffix_txt.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
					tv_price.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
				}

				// For non-XMLY books this includes the automatic benefit through getTotalTicket,
				// so the benefit counts toward paying.
				int totalBalance = getTotalBalance();

				// The insufficient layout needs a known, non-negative balance below the price. A
				// negative, still-unknown balance falls to the buy layout, and goBuy then catches
				// it at click time.
				if(totalBalance >= 0 && totalBalance < reportPrice) {
					if(mNewUserBill >0) {
						if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
							RDM.stat("event_XB538", extraMap);
							RDM.stat("event_XB539", extraMap);
							RDM.stat("event_XB541", extraMap);
						}
					}
					// Appends the "not enough" text to the balance line; on Huawei a color span
					// highlights it.
					if (balanceTxt != null) {
						if(FlavorUtils.isHuaWei()) {
							SpanBuilder spanBuilder = new SpanBuilder(balanceTxt.getText().toString())
									.append(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_C401)), ResourceUtils.getStringById(R.string.balance_not_enough));
							balanceTxt.setText(spanBuilder.builder());
						}else {
							String balance_txt = balanceTxt.getText() + ResourceUtils.getStringById(R.string.balance_not_enough);
							balanceTxt.setText(balance_txt);
						}
					}
					if (!TextUtils.isEmpty(balance_gift)) {
						View infoView = dialog.findViewById(R.id.activity_info);
						TextView infotxtView = (TextView) dialog.findViewById(R.id.activity_text);
						infoView.setVisibility(View.VISIBLE);
						infotxtView.setText(balance_gift);
						infotxtView.setVisibility(View.VISIBLE);
					}

					// On Huawei the dialog's own positive button is hidden, and the custom charge
					// layout and divider lines are shown in its place.
					if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
						buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient));
					}else if(FlavorUtils.isHuaWei()){
						buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
						dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
						buy_btn_layout.setVisibility(View.VISIBLE);
						cv_new_user_gift_view.setVisibility(View.VISIBLE);
						btn_line.setVisibility(View.VISIBLE);
					}
					buy_btn_layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							charge();
							String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
							boolean hasGift = !TextUtils.isEmpty(gift);
							statClick("charge", mNewUserBill>0?"1":"0", hasGift?"1":"0");

							if (hasGift){
								RDM.stat("event_XB533",extraMap);
							}else {
								RDM.stat("event_XB531",extraMap);
							}

							if(mNewUserBill >0) {
								if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
									RDM.stat("event_XB540",extraMap);
								}
							}

							if(isTingBook)
								RDM.stat("event_XF123",extraMap);
						}
					});

					statExposureDtype("charge");

					// A gift text is shown per flavor, and the recharge-gift column is reported as
					// exposed.
					String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
					boolean hasGift = !TextUtils.isEmpty(gift);
					if (hasGift) {
						if (gift != null && !TextUtils.isEmpty(gift)) {
							if(FlavorUtils.isHuaWei()) {
								buy_btn_tip.setVisibility(View.VISIBLE);
								buy_btn_tip.setText(gift);
							}else if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
								buy_tip.setVisibility(View.VISIBLE);
								buy_tip.setText(gift);
							}
						}
						statExposureCid(mRechargeGiftCid);
					} else {
						if(FlavorUtils.isHuaWei()) {
							buy_btn_tip.setVisibility(View.GONE);
						}else if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
							buy_tip.setVisibility(View.GONE);
						}
					}

					if (hasGift) {
						RDM.stat("event_XB532",extraMap);
					}else {
						RDM.stat("event_XB530",extraMap);
					}
					RDM.stat("event_XB534",extraMap);

					SpannableStringBuilder builder = new SpannableStringBuilder("");
					SpannableString ss = new SpannableString(BaseApplication.Companion.getINSTANCE().getResources().getString(
							R.string.alert_dialog_buy_balance_insufficient2));
					if(FlavorUtils.isOPPO()) {
						ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					builder.append(ss);
					String payAmount ="";
					// Huawei shows the shortfall divided by 100 as a float, so 250 becomes 2.5 and
					// is formatted with need_pay_yuan; other flavors show it as a coin count.
					if(FlavorUtils.isHuaWei()) {
						payAmount  = ResourceUtils.formatStringById(R.string.need_pay_yuan,(discountPrice - totalBalance)/100f);
					}else {
						payAmount  = ResourceUtils.formatStringById(R.string.book_conins, discountPrice - totalBalance);
					}
					SpannableString coinNum = new SpannableString(payAmount);
					coinNum.setSpan(new AbsoluteSizeSpan(12, true), 0, coinNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.append(coinNum);
					one_key_buy_tv.setText(builder);

					one_key_buy_layout.setVisibility(View.VISIBLE);
					btn_line.setVisibility(View.VISIBLE);

					// On OPPO the confirm button takes the left-side background while the one-key
					// button sits beside it. The buy branch restores the full-width background.
					if(FlavorUtils.isOPPO()) {
						buy_btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_left_selector_cus));
					}
					one_key_buy_layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// totalBalance was read when this listener was bound, so the amount
							// charged is the shortfall as shown at that point.
							directCharge(discountPrice - totalBalance);
							String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
							boolean hasGift = !TextUtils.isEmpty(gift);
							statClick("quickbuy", mNewUserBill>0?"1":"0", hasGift?"1":"0");
							RDM.stat("event_XB535",extraMap);
							if(mNewUserBill >0) {
								if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
									RDM.stat("event_XB542",extraMap);
								}
							}
						}
					});
					statExposureDtype("quickbuy");
				} else {
					RDM.stat("event_XB528",extraMap);
					if(mNewUserBill >0) {
						if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
							RDM.stat("event_XB543", extraMap);
							RDM.stat("event_XB544", extraMap);
						}
					}
					buy_btn_layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							RDM.stat("event_XB529",extraMap);

							if(mNewUserBill >0) {
								if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
									RDM.stat("event_XB545",extraMap);
								}
							}

							if((isTingBook)) {
								Map<String, String> map = new HashMap<>();
								map.put("adid", bookId);
								RDM.stat("event_XF064", map);
							}

							goBuy();

							statClick("buy", mNewUserBill>0?"1":"0");
						}
					});
					// With enough balance, one-key buy and its divider are hidden, and only the
					// confirm button remains, which triggers goBuy.
					one_key_buy_layout.setVisibility(View.GONE);
					btn_line.setVisibility(View.GONE);
					buy_btn.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_confirm));
					if(FlavorUtils.isOPPO()) {
						buy_btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_selector_cus));
					}
					if(FlavorUtils.isHuaWei()) {
						buy_btn_layout.setVisibility(View.GONE);
						buy_btn_tip.setVisibility(View.GONE);
					}
					statExposureDtype("buy");

				}
			}
			// The manual-claim gift panel shows whenever a benefit has ever been seen, even after
			// it has been claimed.
			showHideNewUserGiftView(mNewUserBillCount>0, true);
		}
	}

	/**
	 * Marks the charge so that onChargeFinished will act. No result callback is passed here, so
	 * the outcome can reach this class only through the public onChargeFinished. The source string
	 * depends on whether a benefit is available.
	 */
	protected void charge() {
		isCharge4Buy = true;
		PayService.initialize(activity);
		PayService.charge(activity, mNewUserBill>0? "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT":"give me money", 0, bookCoinChargeFromType);
	}

	/**
	 * 直充
	 */
	protected void directCharge(int num) {
		// The amount is saved before the checks, so the login receiver can retry with it.
		mChargeNum = num;
		if (!NetUtils.isNetworkConnected()) {
			showToast(R.string.charge_pay_no_net);
			return;
		}
		// The receiver is registered before login starts, so the success broadcast is not missed.
		// No charge happens on this pass.
		if(!LoginManager.Companion.isLogin()) {
			registerLoginReceiver();
			loginWithChargeTask();
			return ;
		}
		isCharge4Buy = true;
		// The callback passes isConsecutiveClick as false. A failure therefore shows the generic
		// error, and a success calls getUserBalanceAfterChargeSuccess with onekeyBuy true.
		PayProxy.doGoldCharge(activity, mChargeNum, null, new PayBridgeManager.Callback() {
			@Override
			public void call(Bundle data) {
				int resultCode = data.getInt("resultCode");
				Intent result = new Intent();
				result.putExtras(data);
				onChargeFinished(resultCode, result, false);
			}
		});
	}

	/**
	 * Skipped when the activity is gone, since login needs a live activity.
	 */
	private void loginWithChargeTask() {
		if (activity==null ||activity.isFinishing()) return;
		startLogin();
	}
	
	private void unregisterLoginReceiver() {
		if (activity==null || activity.isFinishing()) return;
		activity.unregisterReceiver(loginReciver);
		
	}
	
	/**
	 * Only broadcasts sent with CommonConstant.BROADCAST_PERMISSION are delivered to loginReciver.
	 */
	private void registerLoginReceiver() {
		if (activity==null || activity.isFinishing()) return;
		IntentFilter filter = new IntentFilter("com.qq.reader.loginok");

		activity.registerReceiver(loginReciver, filter,
				CommonConstant.BROADCAST_PERMISSION, null);
	}
	
	/**
	 * Login is started only for the OPPO, vivo and Huawei flavors; for any other flavor nothing
	 * happens.
	 */
	public void startLogin() {
		if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			LoginManager.login(activity, 3);
		}
		if(FlavorUtils.isHuaWei()) {
			OtherLoginHelper.getInstance(activity).login(activity, null);
		}
	}

	/**
	 * Reached from goBuy when the balance check fails. It runs on the UI thread, shows a long
	 * toast when offline, and otherwise shows an alert with a confirm button that only closes it.
	 */
	private void showDialog() {
		if (activity==null||activity.isFinishing()) return;

		activity.runOnUiThread(()->{
			if (!NetUtils.isNetworkConnected()) {
				ToastUtils.showToast_Long(activity, R.string.net_error_wait_retry);
				return;
			}
			new ReaderAlertDialog.Builder(activity)
					.setTitle(R.string.dialog_shortcut_title)
					.setMessage(R.string.network_coin_later)
					.setPositiveButton(R.string.alert_dialog_confirm,
							(d, which) -> {
							}).create().show();

		});

	}
	
	protected void goBuy() {
		goBuy(false);
	}

	public void setPayListener(BookPayListener listener) {
		payListener = listener;
	}

	/**
	 * Sums the three raw balances, without the benefit or the XMLY coins-only rule. Example: 50 +
	 * 20 + 0 = 70 covers a price of 60, so BookPayWorker starts. Unknown balances give -3, so
	 * showDialog runs.
	 */
	protected void goBuy(boolean isOneKeyBuy) {
		int totalBalance = balance_coin + balance_ticket + mBalance_listen_ticket;

		if (totalBalance >= discountPrice && totalBalance >= 0 && discountPrice >= 0) {
			BookPayWorker worker = new BookPayWorker(activity, bookId);
			worker.setStatParams(statParams);
			worker.setIsAudioBook(isTingBook);
			worker.setOnekeyBuy(isOneKeyBuy);
			// The worker is told about the benefit only when the automatic benefit mode applies it
			// to the price.
			if (mNewUserBill >0&&FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
				worker.setNewUserGift(true);
			}
			worker.setFromType(fromType);
			// An activity that implements BookPayListener takes priority over a listener set
			// through setPayListener.
			if (activity instanceof BookPayListener) {
				worker.setListener((BookPayListener) activity);
			}else {
				worker.setListener(payListener);
			} 
			worker.start();
		} else {
			// 余额不足
			showDialog();
			Log.e("goBuy", "balance insufficient");
		}
	}

	/**
	 * The result is posted to the handler, so the fields change and the dialog is redrawn on the
	 * handler's thread. A failure sets mNewUserBill to -1 directly in the callback.
	 */
	private void queryNewUserReward() {
		QueryNewUserRewardTask task = new QueryNewUserRewardTask(1, true, new QueryNewUserRewardTask.ResultListener() {
			@Override
			public void onQueryResult(int status, int pageIndex, int newUserBill, int totalCount, String description,
									int newUserGiftCid, int pageSize) {
				handler.post(() -> applyNewUserReward(newUserBill, newUserGiftCid));
			}

			private void applyNewUserReward(int newUserBill,int newUserGiftCid){
				mNewUserBill = newUserBill;
				mNewUserGiftCid = newUserGiftCid;

				if(mNewUserBillCount < mNewUserBill)
					mNewUserBillCount = mNewUserBill;
				updateBuyDialog();

			}

			@Override
			public void onFailure() {
				mNewUserBill = -1;
			}
		});
		ReaderTaskHandler.getInstance().addTask(task);
	}
	/**
	 * Claims the new-user benefit. With the automatic mode on, the message is formatted with the
	 * current benefit before it is zeroed, and that order is needed for the amount to appear.
	 * Otherwise the balance is fetched again and the dialog is redrawn.
	 */
	protected void obtainNewUserReward(boolean isFromReadPage) { // 领取新用户福利
		ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();

		task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
			@Override
			public void onConnectionRecieveData(ReaderProtocolTask task, String msg, long mark) {
				try {
					JSONObject obj = new JSONObject(msg);
					if(obj.optInt("code") == 0){
						if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
							Bundle bundle = new Bundle();
							String meg = String.format(ResourceUtils.getStringById(R.string.pay_edu_dialog_buy_cancel), mNewUserBill);
							bundle.putString("message", meg);
							mNewUserBill = 0; // 立即清除数据
							CommonUtility.setNewUserRewardStatus(true);
							if (handler != null) {
								handler.post(() -> showRewardDialog(bundle));
							}
						}else{
							if(handler!=null)
								handler.post(() -> refreshAfterObtain());
						}

						if(isTingBook) {
							Map<String, String> map = new HashMap<>();
							map.put("adid", bookId);
							RDM.stat(isFromReadPage?"event_XJ032":"event_XJ036", map);
						}
					}else{
						// A non-zero code shows the server's msg as a toast. A parse failure is
						// only printed, with no toast.
						String errorMsg  = obj.optString("msg");
						showChargeErrorToast(errorMsg,true);
						if(isTingBook) {
							Map<String, String> map = new HashMap<>();
							map.put("adid", bookId);
							RDM.stat(isFromReadPage?"event_XJ033":"event_XJ037", map);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			private void showRewardDialog(Bundle data){
				showMyDialog(DIALG_PAY_EDUCATION,data);
				updateBuyDialog();
			}
			private void refreshAfterObtain(){
				getUserBalance();
				updateBuyDialog();
			}
			@Override
			public void onConnectionError(ReaderProtocolTask task, Exception e) {
				showChargeErrorToast(ResourceUtils.getStringById(R.string.app_limit_two_level_error),true);
			}
		});
		ReaderTaskHandler.getInstance().addTask(task);
	}

	/**
	 * 获取余额
	 */
	protected  void getUserBalance(){
		// Results are posted to the handler before the fields are written and the dialog is
		// redrawn. A failure does nothing, so the loading indicator stays.
		QueryUserBalanceTask task = new QueryUserBalanceTask(new QueryUserBalanceTask.UserBalanceResultListner() {

			@Override
			public void onGetResultFailed() {

			}

			@Override
			public void onGetResult(int balance_coin, int balance_ticket, int balance_listen_ticket,
					int newLadder, int reward, String balance_gift, int newUserGiftCid, int rechargeGiftCid) {
				handler.post(() -> applyUserBalance(balance_coin,balance_ticket,balance_listen_ticket,balance_gift,rechargeGiftCid));
			}

			private void applyUserBalance(int balance_coin,int balance_ticket,int balance_listen_ticket,String balance_gift,int rechargeGiftCid){
				BuyBookDialog.this.balance_coin = balance_coin;
				BuyBookDialog.this.balance_ticket = balance_ticket;
				BuyBookDialog.this.mBalance_listen_ticket = balance_listen_ticket;
				BuyBookDialog.this.balance_gift = balance_gift;
				BuyBookDialog.this.mRechargeGiftCid = rechargeGiftCid;

				updateBuyDialog();
			}

		}, isTingBook ? Long.parseLong(bookId) : 0);
		ReaderTaskHandler.getInstance().addTask(task);
		// Runs in parallel with the balance query, so the two updateBuyDialog calls can arrive in
		// either order.
		queryNewUserReward();//查新用户福利
	}

	/**
	 * 充值成功后获取余额
	 */
	protected void getUserBalanceAfterChargeSuccess(final boolean onekeyBuy){
		// Unlike getUserBalance, this writes the fields directly in the callback without a handler
		// post, then calls goBuy right away so the purchase goes ahead after topping up.
		QueryUserBalanceTask task = new QueryUserBalanceTask(new QueryUserBalanceTask.UserBalanceResultListner() {

			@Override
			public void onGetResultFailed() {
				mNewUserBill = -1;
			}

			@Override
			public void onGetResult(int balance_coin, int balance_ticket, int balance_listen_ticket,
									int newUserBill,
									int reward,
									String toast,
									int newUserGiftCid,
									int rechargeGiftCid
			) {
				BuyBookDialog.this.balance_coin = balance_coin;
				BuyBookDialog.this.balance_ticket = balance_ticket;
				BuyBookDialog.this.mBalance_listen_ticket = balance_listen_ticket;
				BuyBookDialog.this.mNewUserBill = newUserBill;
				if(mNewUserBillCount < mNewUserBill)
					mNewUserBillCount = mNewUserBill;

				BuyBookDialog.this.mNewUserGiftCid = newUserGiftCid;
				BuyBookDialog.this.mRechargeGiftCid = rechargeGiftCid;

				// Audio books go through goBuy() and so are never flagged as one-key buys.
				if(isTingBook)
				goBuy();
				else
				goBuy(onekeyBuy);
			}
		}, isTingBook ? Long.parseLong(bookId) : 0);
		ReaderTaskHandler.getInstance().addTask(task);
	}

	/**
	 * Posted to the handler so it can be called from task callbacks off the UI thread.
	 */
	protected void showToast(int resourceId) {
		handler.post(() -> ReaderToast.makeText(activity, resourceId, Toast.LENGTH_SHORT).show());
	}

	protected void showChargeErrorToast(String msg,boolean isToast) {
		if(!isToast) return;
		handler.post(() -> ReaderToast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
	}

	/**
	 * Acts only on a charge started by this dialog. Code 0 fetches the balance and buys. Code -3
	 * claims an automatic benefit if one is left. Code 5 starts login. Code -6 starts login once,
	 * but if isRetry is set it falls through to the error toast. Example: a second -6 after the
	 * login receiver's retry shows the error.
	 */
	public void onChargeFinished(final int resultCode, final Intent data, boolean isConsecutiveClick) {
		if (!isCharge4Buy)
			return;
		isCharge4Buy = false;

		if (resultCode == 0) {//充值成功
			isRetry = false;
			getUserBalanceAfterChargeSuccess(!isConsecutiveClick);
			CommonUtility.setGiftUsed(LoginManager.Companion.getLoginUser());
		} else if (resultCode == -3) {
			isRetry = false;
			if(mNewUserBill >0&&FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
				obtainNewUserReward(true);
			}
		} else if (resultCode == 20003) {
			isRetry = false;
		}  else if (resultCode == 5) {
			isRetry = false;
			startLogin();
		} else if (resultCode == -6 && !isRetry) {
			loginWithChargeTask();
		} else {//充值失败
			isRetry = false;
			// Direct charges (isConsecutiveClick false) show the generic error text; otherwise the
			// message comes from PayBridgeManager.getErrorMsg(data).
			showChargeErrorToast(!isConsecutiveClick?ResourceUtils.getStringById(R.string.app_limit_two_level_error):PayBridgeManager.getErrorMsg(data),true);
		}
	}

	/**
	 * Reports an exposure of the given column id, with the current time and the book id.
	 */
	public void statExposureCid(int cid){
		new ExposureEvent.Builder("buydialog")
				.setColId(cid +"")
				.setColDis(System.currentTimeMillis())
				.setPageDataID(bookId)
				.build()
				.commit();
	}
	public void statExposureDtype(String dtype){
		new ExposureEvent.Builder("buydialog")
				.setDataType(dtype)
				.setPageDataID(bookId)
				.build()
				.commit();
	}

	/**
	 * ext1 is added only in the automatic benefit mode, and ext2 only when it is non-null, so the
	 * two-argument overload never sends ext2.
	 */
	public void statClick(String dtype, String ext1, String ext2){
		StatEvent.Builder ext = new ClickEvent.Builder("buydialog")
				.setPageDataID(bookId)
				.setDataType(dtype);
		if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
			if(ext1 != null) {
				ext.addExtra("ext1", ext1);
			}
		}
		if(ext2 != null){
			ext.addExtra("ext2", ext2); //是否有赠送
		}
		ext.build().commit();
	}

	public void statClick(String dtype, String ext1){
		statClick(dtype, ext1, null);
	}

	/**
	 * Only DIALG_PAY_EDUCATION builds a new dialog. The message defaults to an empty string when
	 * data is null, and nothing is shown once the activity is finishing.
	 */
	protected void showMyDialog(int id, Bundle data) {
		String message = "";
		if (data != null)
			message = data.getString("message");
		if (myDlg != null && myDlg.isShowing()) {
			myDlg.cancel();
			myDlg = null;
		}
		if (id == DIALG_PAY_EDUCATION){
			myDlg = new ReaderAlertDialog.Builder(activity)
					.setTitle(R.string.dialog_shortcut_title)
					.setMessage(message)
					.setPositiveButton(R.string.alert_dialog_confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {

								}
							}).create().getBaseDialog();

		}
		if (myDlg != null && !activity.isFinishing())
			myDlg.show();
	}

	/**
	 * Returns at once in the automatic benefit mode, so the claim panel appears only when the
	 * benefit has to be claimed by hand. The button is enabled while mNewUserBill is above 0;
	 * after a claim sets it to 0, it shows the claimed text and is disabled.
	 */
	protected void showHideNewUserGiftView(boolean isShow, boolean isFromReadPage){
		if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto)return;
		View cl_new_user_gift_get = dialog.findViewById(R.id.cl_new_user_gift_get);
		if(cl_new_user_gift_get !=null){
			cl_new_user_gift_get.setVisibility(isShow ? View.VISIBLE:View.GONE);
			if(isShow  &&  isTingBook) {
				Map<String, String> map = new HashMap<>();
				map.put("adid", bookId);
				RDM.stat(isFromReadPage? "event_XJ030":"event_XJ034", map);
			}
			TextView tv_chapter_buy_new_user_gift_bill = (TextView) dialog.findViewById(R.id.tv_chapter_buy_new_user_gift_bill);
			tv_chapter_buy_new_user_gift_bill.setText(ResourceUtils.formatStringById(R.string.readpage_new_user_book_bill,mNewUserBillCount));
			final TextView bt_chapter_pay_newuser_gift = (TextView) dialog.findViewById(R.id.bt_chapter_pay_newuser_gift);
			if(mNewUserBill >0 ) {
				bt_chapter_pay_newuser_gift.setText(ResourceUtils.getStringById(R.string.chapter_buy_new_user_gift_bt));
				bt_chapter_pay_newuser_gift.setEnabled(true);
				bt_chapter_pay_newuser_gift.setClickable(true);
			}else{

				bt_chapter_pay_newuser_gift.setText(ResourceUtils.getStringById(R.string.chapter_buy_new_user_gift_bt_got));
				bt_chapter_pay_newuser_gift.setEnabled(false);
				bt_chapter_pay_newuser_gift.setClickable(false);
				if(FlavorUtils.isHuaWei()) {
					bt_chapter_pay_newuser_gift.setTextColor(Color.parseColor("#80FF7500"));
				}
			}
			// The listener is set in both states, but a disabled button does not deliver clicks,
			// so a claim can start only while the benefit is available.
			bt_chapter_pay_newuser_gift.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					obtainNewUserReward(isFromReadPage);
					if(isShow  &&  isTingBook) {
						Map<String, String> map = new HashMap<>();
						map.put("adid", bookId);
						RDM.stat(isFromReadPage?"event_XJ031":"event_XJ035", map);
					}
				}
			});

		}
	}

	/**
	 * 余额+免费书券后的真实余额
	 */
	protected int getTotalBalance() {
		// XMLY books count coins only. Example: 30 coins and 20 vouchers give 50 normally, but 30
		// for an XMLY book.
		if(!isXmlyResource)
			return balance_coin + getTotalTicket();
		else {
			return balance_coin;
		}
	}

	/**
	 * 书券总数，含可用的新用户福利
	 */
	protected int getTotalTicket() {
		// Example: 20 vouchers plus 5 listen vouchers plus a benefit of 10 in the automatic mode
		// gives 35; without that mode it gives 25.
		int ticket =  balance_ticket + mBalance_listen_ticket ;
		if(mNewUserBill>0&&FlavorConfig.mDomain.galdeLixNewUserGiftAuto)  //发送福利且有可用
			ticket += mNewUserBill;
		return ticket;
	}
}
