/*
 * Binds a list of Gear purchase options to rows that show a month count, an optional discount
 * label with a corner icon, and a price. A tap on a row's price is reported by its position. Rows
 * are recycled through a BookOpenVipItem holder kept in the view's tag. The click listener is read
 * only at click time, so setConfigChargeListener may be called after the list is shown.
 */
package com.qq.reader.common.charge;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pay.gear.Gear;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;

import java.util.List;

public class OpenVipAdapter extends BaseAdapter {
    
    public Context mContext;
    public List<Gear> mVipItems;
    public int mOtherDiscount;
    public OnConfigChargeItemClickListener mConfigChargeListener;
    
    public OpenVipAdapter(Context context, List<Gear> vipItems, int otherDiscount) {
        mContext = context;
        mVipItems = vipItems;
        mOtherDiscount = otherDiscount;
    }

    /**
     * Builds the month count followed by a unit string, giving the digits one text size and the
     * unit suffix another; for 12 months the first span covers "12" and the second covers the
     * unit.
     */
    public static SpannableString makeVipMonthString(Context context, int months) {
        String unit = context.getString(2131691251);
        SpannableString str = new SpannableString(months + unit);
        str.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(2131165441)), 0, str.length() - unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(2131165459)), str.length() - unit.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }
    
    @Override
    public int getCount() {
        return mVipItems.size();
    }
    
    @Override
    public Object getItem(int position) {
        return mVipItems.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BookOpenVipItem item = null;
        // A new row is inflated and wrapped only when there is nothing to reuse; a recycled row
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(2131493798, null);
            item = new BookOpenVipItem(convertView);
            convertView.setTag(item);
        } else {
            item = (BookOpenVipItem) convertView.getTag();
        }

        Gear vipItem = (Gear) getItem(position);
        item.itemName.setText(makeVipMonthString(mContext, vipItem.getMonths()));
        // A gear with exactly one bonus month, or a discount of 100 or more, is shown at full
        // price of 10 per month, so 3 months gives 30; in that case only recommended gears show
        // the discount label, with a fixed text, and the corner icon.
        if (vipItem.getBonusMonths() == 1 || vipItem.getDiscount() >= 100) {
            //不显示折扣，按原价展示
            if (vipItem.isRecommended()) {//推荐
                item.discount.setText(mContext.getString(2131690125));
                item.discount.setVisibility(View.VISIBLE);
                item.cornerIcon.setVisibility(View.VISIBLE);
            } else {
                item.discount.setVisibility(View.GONE);
                item.cornerIcon.setVisibility(View.GONE);
            }
            item.price.setText(Utility.makePayValueString(mContext, vipItem.getMonths() * 10));
        } else {
            // The discount is read as a percentage of full price: 80 shows 8 with the unit and 3
            // months costs 3*80/10 = 24, while 85 takes the fractional branch, showing 8.5 and
            // 25.5, so integer division never drops the half.
            if (vipItem.getDiscount() % 10 == 0) {
                item.discount.setText((vipItem.getDiscount() / 10) + mContext.getString(2131690124));
                item.price.setText(Utility.makePayValueString(mContext, vipItem.getMonths() * vipItem.getDiscount() / 10));
            } else {
                item.discount.setText((vipItem.getDiscount() / 10.0) + mContext.getString(2131690124));
                item.price.setText(Utility.makePayValueString(mContext, vipItem.getMonths() * vipItem.getDiscount() / 10.0));
            }
            // Visibility is set in every branch because a recycled row may have hidden these views
            // for an earlier gear.
            item.discount.setVisibility(View.VISIBLE);
            item.cornerIcon.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind so a recycled row reports its current position,
        // not the one it was first built for.
        item.price.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mConfigChargeListener != null) {
                    mConfigChargeListener.onConfigChargeClick(position);
                }
            }
        });
        return convertView;
    }

    public void setConfigChargeListener(OnConfigChargeItemClickListener configChargeListener) {
        mConfigChargeListener = configChargeListener;
    }

    /**
     * Receives the adapter position of the gear whose price was tapped.
     */
    public interface OnConfigChargeItemClickListener {
        void onConfigChargeClick(int position);
    }
    /**
     * 购买VIP会员的候选项ListView的item
     */
    public final class BookOpenVipItem {
        public ImageView icon;              //图标
        public TextView itemName;          //会员月数
        public TextView gift;                 //赠月
        public TextView discount;            //折扣
        public TextView price;                 //价格
        public ImageView cornerIcon;         //折扣icon

        /**
         * Looks up each child view once per inflated row and forces the icon visible.
         */
        public BookOpenVipItem(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.gift_image);
            icon.setVisibility(View.VISIBLE);
            itemName = (TextView) convertView.findViewById(R.id.vip_name);
            gift = (TextView) convertView.findViewById(R.id.vip_gift);
            discount = (TextView) convertView.findViewById(R.id.vip_discount);
            price = (TextView) convertView.findViewById(R.id.vip_price);
            cornerIcon = (ImageView) convertView.findViewById(R.id.corner_icon);
        }
    }
}
