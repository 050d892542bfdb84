/*
 * Feeds a list view of charge options: each GearOption row shows its price (level divided by 100),
 * its coin amount and an optional coupon gift, and, when enabled, one trailing cell where the user
 * types a custom price. The custom cell is inflated by setItemSize and returned for the extra
 * position that getCount adds; its listeners turn the typed price into coinCount (price times 100)
 * and report it to the context, which must be a BookCoinChargeActivity because it is cast to one.
 * Selection is shared through the GearOption flags: focusing the custom field clears every flag,
 * and drawing a selected row clears that field's focus. Countdown timers are kept per row index so
 * a restart cancels the earlier one.
 */
package com.qq.reader.common.charge;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import pay.gear.Coupon;
import pay.gear.GearOption;

import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.profilemodule.R;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCoinAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied; the focus listener clears the selected flag on these same
	 * objects, so the caller sees that change.
	 */
	public List<GearOption> mPayItems;
	/**
	 * The custom-amount cell, built by initEditTextView and returned as-is for the last position;
	 * it stays null until setItemSize runs with showCustomEdit true.
	 */
	public View view;
	/**
	 * Coin amount for the current choice, in the same units as GearOption levels: the custom price
	 * in yuan times 100, so typing 12.5 gives 1250.
	 */
	public int coinCount = 0;
	public EditText priceEdit;
	public TextView unitText;
	public TextView coinText;
	/**
	 * Decides both whether getCount adds the extra custom row and whether setItemSize builds it,
	 * so it must be set before setItemSize.
	 */
	public boolean showCustomEdit = true;
	public int mWidth;
	public int mHeight;
	public Handler mHandler;
	/**
	 * Created lazily by startTimer and keyed by row index, so at most one live timer is tracked
	 * per index.
	 */
	public Map<Integer, CountDownTimer> countDownTimerMap;
	/**
	 * Countdown view of row 0, captured once in getView; row 0's timer writes here in preference
	 * to the view it was started with.
	 */
	public TextView _countDownTV;
	public Context mContext;

	/**
	 * Builds no views; the custom cell only exists after setItemSize.
	 */
	public BookCoinAdapter(Context context, List<GearOption> payItems,
			Handler handler) {
		this.mContext = context;
		this.mPayItems = payItems;
		mHandler = handler;
	}

	/**
	 * Counts matches by moving one character past each hit, so overlapping matches count too; for
	 * "1.2." and "." it returns 2. A start index of -1 is treated as 0 by indexOf.
	 */
	private int getCharCount(String src, String find) {
		int num = 0;
		int startIdx = -1;
		while ((startIdx = src.indexOf(find, startIdx)) > -1) {
			startIdx++;
			num++;
		}
		return num;
	}

	/**
	 * The true flag makes the size in dip; setSizeAndColor below passes false, so its size is in
	 * pixels. A color of -1 leaves the text color alone.
	 */
	public static SpannableString getSpanStr(String msg, int size, int color) {
		SpannableString res = new SpannableString(msg);
		res.setSpan(new AbsoluteSizeSpan(size, true), 0, msg.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (color != -1)
			res.setSpan(new ForegroundColorSpan(color), 0, msg.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return res;
	}

	/**
	 * 自定义输入给度
	 */
	private void initEditTextView() {
		// Inflated with no parent, so the width and height set below on the inner layout decide
		// the cell size; mWidth and mHeight must already be set, which setItemSize does just
		// before calling here.
		view = LayoutInflater.from(mContext).inflate(
				R.layout.book_coin_charge_item_edit, null);

		LinearLayout itemLayout = (LinearLayout) view
				.findViewById(R.id.book_coin_charge_item_layout);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLayout
				.getLayoutParams();
		params.width = mWidth;
		params.height = mHeight;
		itemLayout.setLayoutParams(params);

		priceEdit = (EditText) view
				.findViewById(R.id.book_coin_charge_item_price_edit);
		if (itemLayout != null) {
			// Tapping anywhere in the cell forwards to the edit field and asks for the soft
			// keyboard, so the whole cell acts as the input.
			itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					priceEdit.performClick();
					InputMethodManager imm = (InputMethodManager) mContext
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, 2); 
				}
			});
		}
		unitText = (TextView) view
				.findViewById(R.id.book_coin_charge_item_price_unit);
		coinText = (TextView) view
				.findViewById(R.id.book_coin_charge_item_coin_text);
		unitText.setVisibility(View.GONE);
		priceEdit.setText("");
		coinText.setText("0" + mContext.getString(R.string.charge_gift_bookcoin));
		// Focus is requested only on click, and gaining focus is what switches the screen into
		// custom mode through the focus listener below.
		priceEdit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				priceEdit.setFocusable(true);
				priceEdit.setFocusableInTouchMode(true);
				priceEdit.requestFocus();
			}
		});

		priceEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Only the Done action is consumed, hiding the keyboard; other actions
						// return false so default handling still runs.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							InputMethodManager imm = (InputMethodManager) mContext
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									priceEdit.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							return true;
						}
						return false;
					}

				});

		priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// Losing focus does nothing here; getView clears this focus when a preset row is
				// drawn as selected.
				if (hasFocus) {
					// 选中自定义的情况

					// 取消所有的选择
					for (GearOption option : mPayItems) {
						option.setSelected(false);
					}
					notifyDataSetChanged(); // 刷新页面

					((BookCoinChargeActivity) mContext).onCustomEditSelect();
					String cost = priceEdit.getText().toString().trim();
					if (!TextUtils.isEmpty(cost)) {
						unitText.setVisibility(View.VISIBLE);
					} else {
						unitText.setVisibility(View.GONE);
					}
					// Recomputes coinCount from whatever is already typed, so returning to a field
					// holding "12.5" restores 1250; an empty field, a lone ".", or text that fails
					// to parse gives 0.
					try {
						if (!TextUtils.isEmpty(cost) && !cost.equals(".")) {
							double price = Double.parseDouble(cost);
							coinCount = (int) (price * 100);
						} else {
							coinCount = 0;
						}
					} catch (Exception ex) {
						Log.printErrStackTrace("BookCoinAdapter", ex, null, null);
						coinCount = 0;
					}
					((BookCoinChargeActivity) mContext).updateButtonStatus(
							coinCount);
				}
			}
		});

		priceEdit.addTextChangedListener(new TextWatcher() {

			public String oldStr = "";

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

				// Snapshots the text before each change; onTextChanged rolls back to it when the
				// new text breaks a limit.
				oldStr = priceEdit.getText().toString().trim();

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int beforeCount,
					int count) {
				// When the code below writes text back with setText, this watcher runs again; the
				// equality check ends that nested run once the text is already in its final form.
				String cost = priceEdit.getText().toString().trim();
				if (cost != null) {
					if (cost.equalsIgnoreCase(oldStr)) {
						return;
					}
				}

				// 没有任何输入的情况下处理
				if (cost.length() == 0) {
					priceEdit.setHint(mContext.getString(R.string.charge_custom_hint));

					unitText.setVisibility(View.GONE);
					coinText.setText("0" + mContext.getString(R.string.charge_gift_bookcoin));

					coinCount = 0;
					((BookCoinChargeActivity) mContext).updateButtonStatus(
							coinCount);
					return;
				} else {
					priceEdit.setHint(""); // 重置
				}
				unitText.setVisibility(View.VISIBLE);

				String value = cost;
				int dotCount = getCharCount(value, "."); // 获得小数点的个数
				// A second decimal point is rejected by restoring the previous text and moving the
				// cursor to its end.
				if (dotCount > 1) // 如果超过一个小数点， 那么直接把前面的空间值赋值过去
				{

					value = oldStr;

					priceEdit.setText(value);
					priceEdit.setSelection(value.length());
					return;
				} else if (dotCount == 1) // 如果只有一个小数点的情况下
				{
					// Keeps at most four integer digits and two decimals: "12345.678" becomes
					// "1234.67". Because split drops trailing empty parts, "5." gives before "5"
					// and last "", so "5." is kept while the user is still typing.
					String[] strs = value.split("\\.");
					String before = "";
					String last = "";
					if (strs.length > 0)
						before = strs[0];
					if (strs.length > 1)
						last = strs[1];
					if (last.length() > 2)
						last = last.substring(0, 2);
					if (before.length() > 4)
						before = before.substring(0, 4);
					value = before + "." + last;
					priceEdit.setText(value);
					priceEdit.setSelection(value.length());
				} else // 其他情况
				{
					// Without a decimal point, a fifth digit restores the previous text, so
					// "12345" goes back to "1234".
					if (value.length() > 4) {
						value = oldStr;
						priceEdit.setText(value);
						priceEdit.setSelection(value.length());
					}
				}

				double price = 0;
				try {
					// A lone "." is left at price 0 instead of being parsed.
					if (!value.equals(".")) {
						price = Double.parseDouble(value);

					}
				} catch (Exception ex) {
					Log.printErrStackTrace("BookCoinAdapter", ex, null, null);
				}
				// Above this limit a toast is shown and the method returns before coinCount, the
				// coin text or the activity are updated, so they keep their last values.
				if (price > 9999.99) {

					ReaderToast.makeText(mContext,
							R.string.charge_custom_toomunch_coin,
							Toast.LENGTH_SHORT).show();
					return;
				}

				// Yuan to coins, truncated to int: 12.5 gives 1250.
				coinCount = (int) (price * 100);

				String giftCoinStr = coinCount
						+ mContext.getString(R.string.charge_gift_bookcoin);
				String customGiftStr = "";

				String txtStr1 = ""
						+ (giftCoinStr + customGiftStr);
				SpannableString sstr = new SpannableString(txtStr1);
				int coinSize = mContext.getResources().getDimensionPixelOffset(
						R.dimen.book_coin_charge_item_coin_size);
				setSizeAndColor(
						sstr,
						0,
						giftCoinStr.length(),
						coinSize,
						mContext.getResources().getColor(
								R.color.book_coin_charge_item_coin));
				if (!TextUtils.isEmpty(customGiftStr)) {
					setSizeAndColor(
							sstr,
							giftCoinStr.length(),
							giftCoinStr.length() + customGiftStr.length(),
							coinSize,
							mContext.getResources().getColor(
									R.color.book_coin_charge_item_gift));
				}
				coinText.setText(sstr);

				((BookCoinChargeActivity) mContext).updateButtonStatus(
						coinCount);
			}
		});
	}

	/**
	 * 设置一个指定长度的字段为一个颜色
	 *
	 * @param str
	 *            未生成的spannablestring
	 * @param from
	 *            开始字符
	 * @param to
	 *            结束字符
	 * @param size
	 *            字体大小
	 * @param color
	 *            指定颜色
	 */
	public static SpannableString setSizeAndColor(SpannableString str,
			int from, int to, int size, int color) {
		// Mutates and returns the same SpannableString; from is inclusive and to is exclusive, and
		// size is in pixels because the dip flag is false.
		str.setSpan(new AbsoluteSizeSpan(size, false), from, to,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (color != -1)
			str.setSpan(new ForegroundColorSpan(color), from, to,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	private void startTimer(final int index, long endTime, final TextView timeTV,
							final RelativeLayout containerLayout) {

		if (countDownTimerMap == null) {
			countDownTimerMap = new HashMap<>();
		}

		// Cancels any timer already running for this row, even when the row is expired and no new
		// timer follows.
		if (countDownTimerMap.containsKey(index)) { // 避免重复启动
			CountDownTimer c = countDownTimerMap.get(index);
			c.cancel();
		}

		if (endTime < System.currentTimeMillis()) {// 限时购过期，不显示计时器
			return;
		}
		// Time left in milliseconds, shown at once so the label is filled before the first tick.
		final long diff = endTime - System.currentTimeMillis();

		timeTV.setText(diffTime(diff));
		// 时间差
		CountDownTimer c = new CountDownTimer(diff, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

				String str = diffTime(millisUntilFinished);

				// Row 0 prefers the view saved in _countDownTV and falls back to the view passed
				// in.
				if (index == 0) {
					if (_countDownTV != null) {// 第0项优先更新单独保存的倒计时控件
						_countDownTV.setText(str);
					} else {
						timeTV.setText(str);
					}

				} else {
					timeTV.setText(str);
				}

			}

			@Override
			public void onFinish() {
				// On expiry the countdown area is hidden and the list redrawn; the timer stays in
				// the map.
				containerLayout.setVisibility(View.GONE);
				cancel();
				notifyDataSetChanged();
			}
		};

		c.start();
		countDownTimerMap.put(index, c);
	}

	/**
	 * Splits milliseconds into days, hours, minutes and seconds, padding the last three to two
	 * digits and adding the day part only when it is above zero: 90061000 ms gives "限时1天01:01:01",
	 * and 5000 ms gives "限时00:00:05".
	 */
	public String diffTime(long diff) {
		String str = "限时0天0:0:0";
		try {
			long day = diff / (24 * 60 * 60 * 1000);
			String dayStr = "";
			if (day > 0) {
				dayStr = day + "天";
			}
			long remainDay = diff - day * (24 * 60 * 60 * 1000);
			long remain = remainDay / (60 * 60 * 1000);// 剩余小时

			long remainHour = remainDay - remain * (60 * 60 * 1000);// 剩余分钟数
			long remainHour_min = remainHour / (60 * 1000);
			long remainSec_mi = remainHour - remainHour_min * (60 * 1000);
			long remainSec = remainSec_mi / (1000);

			String remainStr = remain + "";
			if (remain < 10) {
				remainStr = "0" + remain;
			}
			String remainHourStr = remainHour_min + "";
			if (remainHour_min < 10) {
				remainHourStr = "0" + remainHour_min;
			}

			String remainSecStr = remainSec + "";
			if (remainSec < 10) {
				remainSecStr = "0" + remainSec;
			}
			str = "限时" + dayStr + remainStr + ":" + remainHourStr + ":"
					+ remainSecStr;
		} catch (Exception ex) {

		}
		return str;
	}

	public int getCoinCount() {
		return coinCount;
	}

	@Override
	public int getCount() {
		int size = 0;
		// The custom cell is counted as one extra last row; a null list gives 0 either way.
		if (showCustomEdit) {
			size = mPayItems != null ? mPayItems.size() + 1 : size;
		} else {
			size = mPayItems != null ? mPayItems.size() : size;
		}// 加上最后的自定义， 如果算真的话
		return size;
	}

	/**
	 * 获得最佳赠送
	 */
	public String getGiftInfo() {
		// Joins the best coupon's count and title for the current coinCount; null when no option
		// qualifies.
		Coupon coupon = getGiftInfo(coinCount);
		if (coupon == null) {
			return null;
		}
		return "" + coupon.getCount() + coupon.getTitle();
	}

	@Override
	public Object getItem(int position) {
		// The custom row at position mPayItems.size() has no GearOption and returns null.
		if (position < mPayItems.size())
			return mPayItems.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * 获得对应充值额度赠送的内容
	 *
	 * @param amount
	 *            对应的充值额度
	 */
	private Coupon getGiftInfo(int amount) {
		// Of the options whose level is at most amount and that have coupons, keeps the first
		// coupon with the largest count; ties keep the earlier one and a count of 0 is never
		// picked. With levels 600, 3000 and 5000 carrying counts 60, 500 and 1000, an amount of
		// 3500 picks the 500 coupon.
		if (mPayItems == null || mPayItems.size() < 1) {
			return null;
		}
		Coupon rs = null;
		for (GearOption gear : mPayItems) {
			if (gear.getLevel() <= amount && gear.getCoupons() != null
					&& gear.getCoupons().size() > 0) {
				Coupon c = gear.getCoupons().get(0);
				if ((rs != null && c != null && c.getCount() > rs.getCount())
						|| (rs == null && c != null && c.getCount() > 0)) {
					rs = c;
				}
			}
		}
		return rs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 当position等于mPayItems.size()的时候，说明是在最后一个，这个时候我们添加自定义给度的View。否则就是默认的。
		if (position == mPayItems.size()) {
			return view;
		}

		BookCoinPayItem item;// 用于包装每种给度的各个视图

		// The BookCoinPayItem tag caches the child views, and a recycled view's size is brought
		// back to mWidth and mHeight.
		if (convertView == null) {// 创建新的
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.book_coin_charge_item, null);

			item = new BookCoinPayItem(convertView);

			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					mWidth, mHeight);
			convertView.setLayoutParams(params);

			convertView.setTag(item);
		} else {
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView
					.getLayoutParams();
			if (params.width != mWidth) {
				params.width = mWidth;
			}
			if (params.height != mHeight) {
				params.height = mHeight;
			}

			item = (BookCoinPayItem) convertView.getTag();
		}
		GearOption option = (GearOption) getItem(position);

		String giftCoinStr = "";
		String customGiftStr = "";
		try {
			List<Coupon> coupons = option.getCoupons();
			if (coupons != null && coupons.size() > 0) {
				int tempSendAmountInfo = coupons.get(0).getCount();
				String tempGiftInfoText = coupons.get(0).getTitle();
				long exTime = coupons.get(0).getExpireTime();
				// A positive gift count shows a badge with the gift in yuan (count / 100, so 500
				// shows 5) and appends "+500" plus the title to the coin text.
				if (tempSendAmountInfo > 0) {
					int tempGiftYuan = tempSendAmountInfo / 100;// 赠送阅币数除以100
					String childYuanStr = mContext.getString(R.string.charge_item_superscript_first)
							+ tempGiftYuan + mContext.getString(R.string.charge_value);
					item.giftInfoLayout.setVisibility(View.VISIBLE);
					item.giftInfoText.setText(childYuanStr);
					customGiftStr = "+" + tempSendAmountInfo + tempGiftInfoText; // 赠送阅币的内容
				} else {
					item.giftInfoLayout.setVisibility(View.GONE);
					customGiftStr = "";
				}
				try {


					// The gift only shows while the coupon's expiry is in the future; a zero or
					// past expiry hides both the countdown and the gift and drops the gift text.
					if (exTime > 0 && exTime > System.currentTimeMillis()) {// 限时购处理
						if (position == 0 && _countDownTV == null) {
							_countDownTV = item.countdownText; // 第0项的倒计时控件单独保存，进行独立更新
						}

					} else {
						item.countDownLayout.setVisibility(View.GONE);
						item.giftInfoLayout.setVisibility(View.GONE);
						customGiftStr = "";
					}
				} catch (Exception ex) {
				}
			} else {
				item.giftInfoLayout.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}

		// The coin text is the level plus its suffix, followed by any gift text, and each part
		// gets its own size and color below.
		giftCoinStr = option.getLevel() + mContext.getString(R.string.charge_gift_bookcoin);

		SpannableString sstr = new SpannableString(giftCoinStr + customGiftStr);

		// Integer division, so a level of 3000 shows as 30 followed by the unit.
		String sizeStr = String.valueOf(option.getLevel() / 100);
		String sizeUnit = mContext.getResources().getString(
				R.string.charge_value);
		SpannableString sizeSpan = new SpannableString(sizeStr + sizeUnit);

		try {
			item.priceText.setText(sizeSpan);
			// Drawing a selected preset takes focus from the custom field, so only one choice
			// looks active.
			if (option.isSelected()) {
				// 若选中某个给度， 那么自定义给度编辑框失去焦点
				if (priceEdit != null)
					priceEdit.clearFocus();

				item.itemLayout.setSelected(true);
				item.priceText.setTextColor(mContext.getResources()
						.getColor(R.color.book_coin_charge_item_price_select));
				item.coinText.setTextColor(mContext.getResources().getColor(
						R.color.book_coin_charge_item_coin_selected));
				int coinSize = mContext.getResources()
						.getDimensionPixelOffset(
								R.dimen.book_coin_charge_item_coin_size);
				setSizeAndColor(
						sstr,
						0,
						giftCoinStr.length(),
						coinSize,
						mContext.getResources().getColor(
								R.color.book_coin_charge_item_coin_selected));
				if (!TextUtils.isEmpty(customGiftStr)) {
					setSizeAndColor(
							sstr,
							giftCoinStr.length(),
							giftCoinStr.length() + customGiftStr.length(),
							coinSize,
							mContext.getResources()
									.getColor(
											R.color.book_coin_charge_item_gift_selected));
				}
			} else {// 未选中
				item.itemLayout.setSelected(false);
				item.priceText.setTextColor(mContext.getResources().getColor(
						R.color.book_coin_charge_item_price));

				int coinSize = mContext.getResources()
						.getDimensionPixelOffset(
								R.dimen.book_coin_charge_item_coin_size);
				setSizeAndColor(
						sstr,
						0,
						giftCoinStr.length(),
						coinSize,
						mContext.getResources().getColor(
								R.color.book_coin_charge_item_coin));
				if (!TextUtils.isEmpty(customGiftStr)) {
					setSizeAndColor(
							sstr,
							giftCoinStr.length(),
							giftCoinStr.length() + customGiftStr.length(),
							coinSize,
							mContext.getResources().getColor(
									R.color.book_coin_charge_item_gift));
				}
			}
		} catch (Exception ex) {
		}

		if (item != null && item.coinText != null)
			item.coinText.setText(sstr);

		return convertView;
	}

	/**
	 * Only stores the value; no view or callback is refreshed.
	 */
	public void setCoinCount(int coinCount) {
		this.coinCount = coinCount;
	}

	/**
	 * 设置每项的宽高
	 */
	public void setItemSize(int width, int height) {
		// Each call inflates a new custom cell and replaces the field, so any typed text and
		// listeners on the old cell are dropped.
		mWidth = width;
		mHeight = height;

		if (showCustomEdit) {
			initEditTextView();
		}
	}

	/**
	 * 是否显示自定义给度
	 */
	public void setShowCustom(boolean show) {
		// Takes effect on the next getCount; whether the custom cell exists is only decided at the
		// next setItemSize.
		showCustomEdit = show;
	}

	public void stopTimer(int index) {
		// Cancels the timer but leaves it in the map; a later startTimer for the same index
		// cancels it again and replaces it.
		if (countDownTimerMap != null && countDownTimerMap.containsKey(index)) {
			CountDownTimer c = countDownTimerMap.get(index);
			if (c != null) {
				c.cancel();
			}

		}

	}

	/**
	 * View holder stored as the row view's tag so that getView can skip the findViewById lookups
	 * on recycled rows.
	 */
	public final class BookCoinPayItem {
		public RelativeLayout itemLayout;
		public FrameLayout giftInfoLayout;
		public TextView giftInfoText;
		public TextView priceText;
		public TextView coinText;
		public TextView unitText;
		public RelativeLayout countDownLayout;
		public TextView countdownText;

		public BookCoinPayItem(View view) {
			itemLayout = (RelativeLayout) view
					.findViewById(R.id.book_coin_charge_item_layout);
			giftInfoLayout = (FrameLayout) view
					.findViewById(R.id.book_coin_charge_item_gift_info_layout);
			giftInfoText = (TextView) view
					.findViewById(R.id.book_coin_charge_item_gift_info_text);
			priceText = (TextView) view
					.findViewById(R.id.book_coin_charge_item_price_text);
			coinText = (TextView) view
					.findViewById(R.id.book_coin_charge_item_coin_text);
			unitText = (TextView) view
					.findViewById(R.id.book_coin_charge_item_price_unit);
			countDownLayout = (RelativeLayout) view
					.findViewById(R.id.countdown_layout);
			countdownText = (TextView) view
					.findViewById(R.id.countdown_textview);
		}
	}

}
