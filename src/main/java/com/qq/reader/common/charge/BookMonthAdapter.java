/*
 * Binds a list of payment gears to rows of one month_pay_item layout for a monthly membership
 * screen, and forwards every user action to a handler as a message. Each gear gets one of two view
 * types: gears whose auto-deduct flag is 1 become an auto-renew row with a switch and an info
 * icon, and all other gears become a priced row with a buy button. Rows are recycled through a
 * holder stored in the view tag. getView reads the shared login user to choose labels and the
 * switch state.
 */
package com.qq.reader.common.charge;

import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import pay.gear.Gear;

import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.core.utils.WeakReferenceHandler;

import java.util.List;

public class BookMonthAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and resolve strings. The list is kept as given, so changes to it show
     * after the adapter is notified.
     */
    public Context mContext;
    public List<Gear> mPayItems;
    /**
     * Receives the message codes posted by the switch, the info icon and the buy button. The
     * adapter itself never handles them.
     */
    public WeakReferenceHandler mHandler;
    public BookMonthAdapter(Context context, List<Gear> list, WeakReferenceHandler handler) {
        mContext = context;
        mPayItems = list;
        mHandler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return mPayItems == null ? 0 : mPayItems.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null rather than throwing. Callers in getView cast
        // the result to Gear directly.
        if(position < mPayItems.size()) {
            return mPayItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list view pass a recycled row only to a position of the same kind. The
        // priced branch then never receives a row whose price views the auto-renew branch hid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 only when the gear exists and its auto-deduct value is exactly 1. Any other
        // value, such as 0 or 2, yields an ordinary priced row.
        if(getItem(position) != null && ((Gear) getItem(position)).getAutoDeduct() == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BookMonthPayItem bookPayItem;
        // The first use of a row inflates it and caches its views in a holder on the tag. Later
        // uses reuse that holder instead of searching the view tree again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.month_pay_item, null);
            bookPayItem = new BookMonthPayItem(convertView);
            convertView.setTag(bookPayItem);
        } else {
            bookPayItem = (BookMonthPayItem) convertView.getTag();
        }
        final Gear payItem = (Gear) getItem(position);
        // Hidden for every row first and shown again only in the auto-renew branch, so priced rows
        // never display the auto price.
        bookPayItem.monthAutoPrice.setVisibility(View.GONE);
        final LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
        if (getItemViewType(position) == 1) {
            bookPayItem.priceText.setVisibility(View.GONE);
            bookPayItem.priceTextUnit.setVisibility(View.GONE);
            bookPayItem.monthOpenButton.setVisibility(View.GONE);
            bookPayItem.monthOpenSwitch.setVisibility(View.VISIBLE);
            bookPayItem.monthImageI.setVisibility(View.VISIBLE);
            bookPayItem.monthBottomLine.setVisibility(View.GONE);
            bookPayItem.monthAutoPrice.setVisibility(View.VISIBLE);
            bookPayItem.giftText.setVisibility(View.GONE);
            bookPayItem.monthText.setText(R.string.open_auto_pay);
            bookPayItem.monthAutoPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            bookPayItem.monthAutoPrice.setText(
                    payItem.getAmount() + mContext.getString(R.string.month_unit));
            // The VIP label depends on login: a logged-in VIP sees an on or off label matching the
            // user's auto-pay flag. Anyone else sees the generic pay label.
            if (BaseLoginManager.Companion.isLogin() && loginUser.isMVip()) {
                if(loginUser.getAutoPayVip()) {
                    bookPayItem.priceOneMonth.setText(R.string.main_hero_auto_pay_vip);
                } else {
                    bookPayItem.priceOneMonth.setText(R.string.main_hero_close_pay_vip);
                }
            } else {
                bookPayItem.priceOneMonth.setText(R.string.main_hero_pay_vip);
            }
            // The old listener is detached before setChecked. Otherwise restoring the state of a
            // recycled row would fire that listener and post a spurious toggle message.
            bookPayItem.monthOpenSwitch.setOnCheckedChangeListener(null);
            bookPayItem.monthOpenSwitch.setChecked(loginUser.getAutoPayVip());
            // When auto-pay is off, the discount view is reused to show the cancelled text.
            if(bookPayItem.monthOpenSwitch.isChecked()) {
                bookPayItem.disCountText.setVisibility(View.GONE);
            } else {
                bookPayItem.disCountText.setVisibility(View.VISIBLE);
                bookPayItem.disCountText.setText(R.string.cannelled);
            }
            bookPayItem.monthOpenSwitch
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // arg1 carries the new switch state, 1 for on and 0 for off. The
                            // handler applies the change.
                            Message msg = mHandler.obtainMessage();
                            msg.what = 400011;
                            if(isChecked) {
                                msg.arg1 = 1;
                            } else {
                                msg.arg1 = 0;
                            }
                            mHandler.sendMessage(msg);
                        }
                    });
            bookPayItem.monthImageI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.sendEmptyMessage(400013);
                }
            });
        } else {
            String month = mContext.getResources().getString(R.string.pay_month);
            String mianfeidongzuo = mContext.getResources().getString(R.string.pay_donghua_name);
            // A one-month gear hides the per-month price. A three-month gear shows its monthly
            // price followed by the month unit.
            if (payItem.getMonths() == 1) {
                bookPayItem.priceOneMonth.setVisibility(View.GONE);
            } else {
                bookPayItem.priceOneMonth.setVisibility(View.VISIBLE);
                bookPayItem.priceOneMonth.setText(payItem.getMonthlyPrice()
                        + mContext.getString(R.string.month_unit));
            }
            if (payItem.getActivityAmount() == null) {
                bookPayItem.giftText.setVisibility(View.GONE);
            } else {
                bookPayItem.giftText.setVisibility(View.VISIBLE);
                bookPayItem.giftText.setText(payItem.getActivityAmount().text);
            }
            // Any discount other than 100 shows the amount struck through with a yuan sign. A
            // discount of 0 shows the limited-free text. Any other value shows the gear's discount
            // text followed by the zhekou suffix.
            if (payItem.getDiscount() == 100) {//默认价
                bookPayItem.priceDelText.setVisibility(View.GONE);
                bookPayItem.disCountText.setVisibility(View.GONE);
            } else {
                bookPayItem.priceDelText.setVisibility(View.VISIBLE);
                bookPayItem.disCountText.setVisibility(View.VISIBLE);
                bookPayItem.priceDelText.setText("¥" + payItem.getAmount());
                if (payItem.getDiscount() == 0) {
                    bookPayItem.disCountText.setText(mContext.getString(R.string.limit_free));
                } else {
                    bookPayItem.disCountText.setText(payItem.getDiscountText()
                            + mContext.getString(R.string.zhekou));
                }
            }
            bookPayItem.priceText.setText(payItem.getTotalPrice());
            bookPayItem.priceTextUnit.setVisibility(View.VISIBLE);
            // The empty string turns the month count into text, so 3 months renders as "3"
            // followed by the pay_month string.
            bookPayItem.monthText.setText(payItem.getMonths() + "" + month);
            // Logged-in VIPs get the renewal label. Everyone else gets the open label.
            if (BaseLoginManager.Companion.isLogin() && loginUser.isMVip()) {
                bookPayItem.monthOpenButton
                        .setText(R.string.renewals_month_vip);
            } else {
                bookPayItem.monthOpenButton
                        .setText(R.string.open_vip_still);
            }
            bookPayItem.monthOpenButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 400012;
                    // The final position captured at bind time goes in arg1, so the handler can
                    // look up which gear in the list was chosen.
                    msg.arg1 = position;
                    mHandler.sendMessage(msg);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the views looked up once per inflated row. Every reference is found in the row passed
     * to the constructor.
     */
    public final class BookMonthPayItem {
        public TextView monthText;
        public TextView monthAutoPrice;
        public TextView giftText, disCountText, priceOneMonth,
                priceDelText, priceText, priceTextUnit;
        public TextView monthOpenButton;
        public Switch monthOpenSwitch;
        public ImageView monthImageI;
        public View monthBottomLine;
        public BookMonthPayItem(View convertView) {
            monthText = convertView.findViewById(R.id.month_text);
            monthAutoPrice = convertView.findViewById(R.id.month_auto_price);
            giftText = convertView.findViewById(R.id.activity_text);
            disCountText = convertView.findViewById(R.id.vip_discount_text);
            priceOneMonth = convertView.findViewById(R.id.month_one_price);
            priceDelText = convertView.findViewById(R.id.month_discount);
            priceText = convertView.findViewById(R.id.month_price);
            priceTextUnit = convertView.findViewById(R.id.month_price_unit);
            monthOpenButton = convertView.findViewById(R.id.open_month_vip);
            monthOpenSwitch = convertView.findViewById(R.id.open_month_switch);
            monthImageI = convertView.findViewById(R.id.text_image_i);
            monthBottomLine = convertView.findViewById(R.id.account_bottom_line);
        }
    }
}
