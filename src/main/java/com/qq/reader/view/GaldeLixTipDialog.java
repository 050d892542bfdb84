/*
 * Shows a tip dialog for batch chapter purchases. The ad service is found through ARouter, and the
 * description of the first ad for position "104093" supplies up to three lines of text, split on
 * ';'. The book operator's discount list fills up to four rows, each with a chapter count and a
 * discount value, and any unused rows are hidden. The close icon and the main button both dismiss
 * the dialog. The weak-reference handler routes messages to handleMessage, which handles none.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.activity.ReaderBaseActivity;
import app.adv.service.AdvInfo;
import com.qq.reader.adv.IAdvService;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineGaldeLixDiscountInfo;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.R;
import com.qq.reader.widget.ReaderButton;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GaldeLixTipDialog extends BaseDialog implements Handler.Callback, View.OnClickListener {
    private Activity mActivity = null;

    private WeakReferenceHandler mHandler;

    protected TextView tv_bitch_buy_tip_info;
    protected TextView tv_bitch_buy_tip_info2;
    protected TextView tv_bitch_buy_tip_info3;

    protected View iv_tip_popup_close;
    protected ReaderButton btn_bitch_buy_tip_button;


    private Handler activityHandler;

    public GaldeLixTipDialog(Activity activity, OnlineBookOperator bookOperator) {
        mActivity = activity;
        // The activity must be a ReaderBaseActivity, or this cast throws ClassCastException.
        activityHandler = ((ReaderBaseActivity) activity).getHandler();
        mHandler = new WeakReferenceHandler(this);
        if (mDialog == null) {
            initDialog(mActivity, null, R.layout.galdelix_tip_layout, 1, true);
        }
        initView(bookOperator);
    }


    public void initView(OnlineBookOperator bookOperator) {
        IAdvService service = (IAdvService) ARouter.getInstance().build("/adv/service/manager").navigation();
        List<AdvInfo> advList = null;
        if (service != null) {
            advList = service.getAdvs("104093");
        }
        Log.d("ChapterBatDownload", "advList " + (advList == null ? "null" : advList.size()));
        // Text lines are filled only when an ad exists; otherwise the layout's own text stays.
        if (advList != null && advList.size() > 0) {
            tv_bitch_buy_tip_info = (TextView) findViewById(R.id.tv_bitch_buy_tip_info);
            tv_bitch_buy_tip_info2 = (TextView) findViewById(R.id.tv_bitch_buy_tip_info2);
            tv_bitch_buy_tip_info3 = (TextView) findViewById(R.id.tv_bitch_buy_tip_info3);
            String information = advList.get(0).getAdvDescription();
            if (!TextUtils.isEmpty(information)) {
                // split drops trailing empty strings, so "a;b;" yields two parts. Only the first
                // three parts are used, so "a;b;c;d" fills all three lines and drops "d".
                String[] docGroup = information.split(";");

                int len = Math.min(docGroup.length, 3);
                tv_bitch_buy_tip_info.setText(docGroup[0]);
                if (len == 1) {
                    if (tv_bitch_buy_tip_info2 != null) tv_bitch_buy_tip_info2.setVisibility(View.GONE);
                    if (tv_bitch_buy_tip_info3 != null) tv_bitch_buy_tip_info3.setVisibility(View.GONE);
                }
                if (len == 2) {
                    tv_bitch_buy_tip_info2.setText(docGroup[1]);
                    if (tv_bitch_buy_tip_info3 != null) tv_bitch_buy_tip_info3.setVisibility(View.GONE);
                }
                if (len > 2) {
                    tv_bitch_buy_tip_info2.setText(docGroup[1]);
                    tv_bitch_buy_tip_info3.setText(docGroup[2]);
                }

            }
            Log.d("ChapterBatDownload", "advList " + advList.get(0).getAdvDescription());
        }

        iv_tip_popup_close = findViewById(R.id.iv_tip_popup_close);
        btn_bitch_buy_tip_button = (ReaderButton) findViewById(R.id.btn_bitch_buy_tip_button);

        ViewGroup chapter_batch_buy_tip_detail1 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail1);
        ViewGroup chapter_batch_buy_tip_detail2 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail2);
        ViewGroup chapter_batch_buy_tip_detail3 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail3);
        ViewGroup chapter_batch_buy_tip_detail4 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail4);

        // Rows are kept in display order, so discount i goes to row i.
        List<ViewGroup> chapter_batch_buy_tip_detail = new ArrayList<>();
        chapter_batch_buy_tip_detail.add(chapter_batch_buy_tip_detail1);
        chapter_batch_buy_tip_detail.add(chapter_batch_buy_tip_detail2);
        chapter_batch_buy_tip_detail.add(chapter_batch_buy_tip_detail3);
        chapter_batch_buy_tip_detail.add(chapter_batch_buy_tip_detail4);

        ViewGroup tmp = null;

        OnlineGaldeLixDiscountInfo galdeLixDiscountInfo = bookOperator.getGaldeLixDiscountInfo();
        // Without discount data the method returns here, leaving the rows as the layout defines
        // them.
        if (galdeLixDiscountInfo == null) {
            Log.e("ChapterBatDownload", "galdeLixDiscountInfo null");
            return;
        }

        List<OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount> discounts = galdeLixDiscountInfo.discountList;
        if (discounts == null || discounts.size() == 0) {
            Log.e("ChapterBatDownload", "discounts null");
            return;
        }
        // At most four discounts are shown, matching the four rows.
        int t = Math.min(discounts.size(), 4);
        int index = 0;

        for (; index < t; index++) {
            tmp = chapter_batch_buy_tip_detail.get(index);
            if (tmp != null) {
                tmp.setVisibility(View.VISIBLE);
                TextView ll_chapter_batch_buy_chapters = tmp.findViewById(R.id.ll_chapter_batch_buy_tip_chapters);
                if (ll_chapter_batch_buy_chapters != null) {
                    ll_chapter_batch_buy_chapters
                            .setText(CommonUtility.formatStringById(R.string.chapter_buy_batch_option_chapter_count, discounts.get(index).chapterNum));
                } else {
                    Log.e("aaaabbbb", "index " + index);
                }

                TextView ll_chapter_batch_buy_discount = tmp.findViewById(R.id.ll_chapter_batch_buy_tip_discount);
                // The discount is divided by 10 and formatted with at most one decimal place. For
                // example, 85 gives "8.5" and 90 gives "9".
                String strDiscount = new DecimalFormat("0.#").format(discounts.get(index).discount / 10.0);
                String strDiscountHint = CommonUtility.formatStringById(R.string.chapter_buy_batch_discount, strDiscount);
                if (ll_chapter_batch_buy_discount != null) {
                    ll_chapter_batch_buy_discount.setText(strDiscountHint);
                } else {
                    Log.e("aaaabbbb", "discountindex " + index);
                }
            }
        }
        // Continues from where the first loop stopped and hides the remaining rows; with two
        // discounts, rows 0 and 1 are shown and rows 2 and 3 are hidden.
        for (; index < 4; index++) {
            tmp = chapter_batch_buy_tip_detail.get(index);
            if (tmp != null) {
                tmp.setVisibility(View.GONE);
            }
        }

        View.OnClickListener tipListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_bitch_buy_tip_button || id == R.id.iv_tip_popup_close) {
                    GaldeLixTipDialog.this.dismiss();
                }
            }
        };
        iv_tip_popup_close.setOnClickListener(tipListener);
        btn_bitch_buy_tip_button.setOnClickListener(tipListener);
    }


    @Override
    public void show() {
        // Skips showing when the activity is finishing, so no window is added for an activity that
        // is closing.
        if (mActivity.isFinishing()) return;
        super.show();
    }

    @Override
    public void onClick(View view) {
        // Any clicked view cancels the dialog; the id is read but not used.
        view.getId();
        cancel();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public WeakReferenceHandler getVoteChooseDialogHandler() {
        return mHandler;
    }

    /**
     * Returning false reports every message as unhandled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }
}
