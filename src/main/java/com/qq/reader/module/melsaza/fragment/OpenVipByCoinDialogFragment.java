/*
 * Dialog offering VIP months bought with coins. onViewCreated reads the price, balance, discount
 * and month count from the arguments, builds styled price and balance lines with SpanUtils, then
 * wires the buttons. The buy button dismisses the dialog and hands the click to purchaseListener.
 * onActivityCreated removes the title and makes the window transparent and full-screen.
 */
package com.qq.reader.module.melsaza.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.discount.util.DiscountFormatter;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.SpanUtils;
import com.qq.reader.profilemodule.R;

public class OpenVipByCoinDialogFragment extends DialogFragment {
    public ImageView closeButton;
    public TextView priceText;
    public TextView monthText;
    public TextView balanceText;
    public TextView buyButton;
    /**
     * Called from the buy button without a null check, so it must be set before that button can be
     * pressed.
     */
    public PurchaseListener purchaseListener;
    public int priceCoin;
    public int balanceCoin;
    public int discount;
    public int month;

    public interface PurchaseListener {
        void onPurchase(OpenVipByCoinDialogFragment dialogFragment, View v);
    }

    public final void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is dismissed before the listener runs, and the listener receives both
                // this fragment and the clicked view.
                dismiss();
                purchaseListener.onPurchase(OpenVipByCoinDialogFragment.this, v);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature has to be called before the window's content is set, so it runs ahead of
        // super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        // MATCH_PARENT on both axes makes the window fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Missing keys read as 0, and with no arguments the fields keep their previous values.
        if (bundle != null) {
            balanceCoin = bundle.getInt("balanceCoin");
            discount = bundle.getInt("discount");
            priceCoin = bundle.getInt("priceCoin");
            month = bundle.getInt("month");
        }
        monthText.setText(getString(R.string.monthly_vip_coin_dialog_month_desc, month));
        SpanUtils spanUtils = SpanUtils.with(priceText)
                .append(getString(R.string.monthly_vip_coin_dialog_price_desc_1));
        // The original price is shown struck through only for a valid discount. The price from
        // applyDiscount is always appended in the highlight color, and the formatted discount
        // label follows it only when the discount is valid. With an invalid discount the line
        // holds just the prefix and the applyDiscount price.
        if (DiscountFormatter.isValidDiscount(discount)) {
           spanUtils.append(getString(R.string.monthly_vip_coin_dialog_price_desc_2, priceCoin))
                    .setStrikethrough();
        }
        spanUtils.append(getString(R.string.monthly_vip_coin_dialog_price_desc_2, DiscountFormatter.applyDiscount(priceCoin, discount)))
                .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c107));
        if (DiscountFormatter.isValidDiscount(discount)) {
           spanUtils.append(getString(R.string.monthly_vip_coin_dialog_price_desc_3, DiscountFormatter.formatDiscount(discount)))
                    .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c501));
        }
        // create() is what applies the appended spans to priceText.
        spanUtils.create();
        SpanUtils.with(balanceText)
                .append(getString(R.string.monthly_vip_coin_dialog_balance_desc))
                .append(getString(R.string.monthly_vip_coin_dialog_price_desc_2, balanceCoin))
                .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c107))
                .create();
        bindClickListeners();

        RDM.stat("event_XE217",null);
    }
}
