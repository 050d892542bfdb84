/*
 * Shows a card listing bright-point heat entries, plus a tip icon that explains them. parseData
 * uses Gson to turn the JSON "data" array into HeatListBean items and reports whether any were
 * read. attachView is called after parsing: it rebuilds the list layout from the stored items and
 * wires the tip icon to an alert dialog. The stored list is the only state the two calls share,
 * and the rows are rebuilt on every attach.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.reader.dialog2.AppDialog;

import com.google.gson.reflect.TypeToken;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.DetailBrightPointBean;
import com.qq.reader.module.bookstore.qnative.card.view.BrightPointHeatView;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

public class BrightPointHeatCard extends BaseCard {
    public boolean hasMore = false;
    /**
     * Filled by parseData and read by attachView; it stays null until a parse succeeds.
     */
    public List<DetailBrightPointBean.HeatListBean> heatListBeen = null;

    public BrightPointHeatCard(String cardId) {
        super(cardId);
        Log.d("testBright", "BrightPointHeatCard newInstance " + cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_bright_point_heat;
    }

    /**
     * Returns false and hides the container for a null or empty list. Otherwise it clears the old
     * rows first, so repeated attaches don't stack duplicates. It then adds one non-clickable,
     * full-width row per entry, each pushed down by the bright_point_margin_top dimension, and
     * shows the container.
     */
    private boolean showBrightPointView(LinearLayout linearLayout, List<DetailBrightPointBean.HeatListBean> heatListBeen) {
        if (heatListBeen == null || heatListBeen.size() <= 0) {
            linearLayout.setVisibility(View.GONE);
            return false;
        }

        linearLayout.removeAllViews();
        Log.d("testBright", "showBrightPointView size = " + heatListBeen.size());
        for (DetailBrightPointBean.HeatListBean heatListBean : heatListBeen) {
            BrightPointHeatView brightPointHeatView = new BrightPointHeatView(linearLayout.getContext(), heatListBean);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, linearLayout.getResources().getDimensionPixelOffset(R.dimen.bright_point_margin_top), 0, 0);
            brightPointHeatView.setClickAble(false);
            linearLayout.addView(brightPointHeatView, layoutParams);
        }
        linearLayout.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        boolean hasData = true;
        try {
            // A missing "data" key makes optJSONArray return null, so toString throws; the catch
            // logs this and reports no data. A Gson failure, or a null or empty parsed list, also
            // gives false.
            this.heatListBeen = (List) GsonUtil.parseJsonWithGson(json.optJSONArray("data").toString(), new TypeToken<List<DetailBrightPointBean.HeatListBean>>() {
            }.getType());
            if (this.heatListBeen == null || this.heatListBeen.size() <= 0) {
                hasData = false;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            hasData = false;
        }
        return hasData;
    }

    @Override
    public void attachView() {
        View rootView = getRootView();
        // Uses the list stored by parseData; the boolean result is ignored because the helper
        // already hides the container when there is nothing to show.
        showBrightPointView((LinearLayout) rootView.findViewById(R.id.ll_heat_list), this.heatListBeen);
        View tipView = rootView.findViewById(R.id.icon_hit);
        // The tip icon may be absent from the inflated layout, so the listener is attached only
        // when the view is found.
        if (tipView != null) {
            Log.d("testBright", "tipView find");
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("testBright", "tipOnclick");
                    // The dialog is built from the event listener's activity rather than the
                    // tapped view's context. The layout is inflated with no parent so it can be
                    // handed to setView.
                    View dialogView = LayoutInflater.from(BrightPointHeatCard.this.getEvnetListener().getFromActivity()).inflate(R.layout.dialog_bright_point_tips, null);
                    AppDialog tipsDialog = new ReaderAlertDialog.Builder(BrightPointHeatCard.this.getEvnetListener().getFromActivity()).setTitle(R.string.bright_point_dialog_title).setView(dialogView).create();
                    // The button only closes the dialog.
                    tipsDialog.setButton(DialogInterface.BUTTON_POSITIVE, v.getResources().getString(R.string.iknow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    tipsDialog.show();
                }
            });
        }
    }
}
