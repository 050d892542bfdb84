/*
 * Shows the batch-buy tip dialog for a chapter list. The constructor inflates the layout and hands
 * the ChapterListResult to bindAdvice. bindAdvice fills up to three tip lines from the first ad
 * entry, and up to four discount rows from the result's batch discount list. The close and confirm
 * controls dismiss the dialog, but only when at least one discount exists. show refuses to open
 * once the host activity is finishing.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.a.a.b.a_2;
import app.adv.service.AdvInfo;
import app.adv.service.AdvManager;
import app.book.online.BatchDiscountInfo;
import app.book.online.ChapterListResult;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.widget.ReaderButton;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GaldeLixTipDialog extends BaseDialog implements View.OnClickListener, Handler.Callback {
    public Activity activity = null;

    public TextView tipInfo1View;
    public TextView tipInfo2View;
    public TextView tipInfo3View;
    public View closeView;
    public ReaderButton confirmButton;

    /**
     * The activity must be a ReaderBaseActivity or the cast fails. clr must be non-null because
     * bindAdvice reads its discount info directly.
     */
    public GaldeLixTipDialog(Activity act, ChapterListResult clr) {
        activity = act;
        ((ReaderBaseActivity) activity).getHandler();
        new WeakReferenceHandler(this);
        if (mDialog == null) {
            initDialog(activity, null, R.layout.galdelix_tip_layout, 1, true);
        }
        bindAdvice(clr);

    }

    /**
     * 绑定广告提示文案与批量购买折扣信息
     *
     * @param clr 章节列表结果
     */
    public void bindAdvice(ChapterListResult clr) {
        AdvManager mAdvService = null;
        // Looks up the ad service through the router path. If that lookup yields null, no tip text
        // is bound.
        mAdvService = (AdvManager) a_2.b().a("/adv/service/manager").navigation();
        ArrayList<AdvInfo> advList = null;
        if (mAdvService != null) {
            // Only the first entry of the returned list is used below.
            advList = mAdvService.getAdvList("104093");
        }
        Log.d("ChapterBatDownload", "advList " + (advList == null ? "null" : advList.size()));
        if (advList != null && advList.size() > 0) {
            tipInfo1View = (TextView) findViewById(R.id.tv_bitch_buy_tip_info);
            tipInfo2View = (TextView) findViewById(R.id.tv_bitch_buy_tip_info2);
            tipInfo3View = (TextView) findViewById(R.id.tv_bitch_buy_tip_info3);
            String s = advList.get(0).getTipText();
            if (!TextUtils.isEmpty(s)) {
                String[] stringArray = s.split(";");
                int infoCount = Math.min(stringArray.length, 3);
                tipInfo1View.setText(stringArray[0]);
                if (infoCount == 1) {
                    if (tipInfo2View != null) {
                        tipInfo2View.setVisibility(View.GONE);
                    }
                    if (tipInfo3View != null) {
                        tipInfo3View.setVisibility(View.GONE);
                    }
                }
                if (infoCount == 2) {
                    tipInfo2View.setText(stringArray[1]);
                    if (tipInfo3View != null) {
                        tipInfo3View.setVisibility(View.GONE);
                    }
                }
                if (infoCount > 2) {
                    tipInfo2View.setText(stringArray[1]);
                    tipInfo3View.setText(stringArray[2]);
                }
            }

            Log.d("ChapterBatDownload", "advList " + advList.get(0).getTipText());
        }

        closeView = findViewById(R.id.iv_tip_popup_close);
        confirmButton = (ReaderButton) findViewById(R.id.btn_bitch_buy_tip_button);
        ViewGroup tipDetail1 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail1);
        ViewGroup tipDetail2 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail2);
        ViewGroup tipDetail3 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail3);
        ViewGroup tipDetail4 = (ViewGroup) findViewById(R.id.ll_chapter_batch_buy_tip_detail4);
        List<ViewGroup> tipDetailList = new ArrayList<>();
        tipDetailList.add(tipDetail1);
        tipDetailList.add(tipDetail2);
        tipDetailList.add(tipDetail3);
        tipDetailList.add(tipDetail4);
        BatchDiscountInfo batchDiscountInfo = clr.getBatchDiscountInfo();
        if (batchDiscountInfo != null) {
            List<BatchDiscountInfo.DiscountItem> discounts = batchDiscountInfo.discountList;
            // An empty or missing discount list leaves the rows as laid out and registers no click
            // handlers.
            if (discounts != null && discounts.size() > 0) {

                // The layout has four discount rows, so at most four entries are shown.
                int batchCount = Math.min(discounts.size(), 4);
                int index = 0;
                // index is declared outside the loop so the next loop continues where this one
                // stopped.
                for (; index < batchCount; index++) {
                    ViewGroup tipDetail = tipDetailList.get(index);
                    if (tipDetail != null) {
                        tipDetail.setVisibility(View.VISIBLE);
                        TextView tv = tipDetail.findViewById(R.id.ll_chapter_batch_buy_tip_chapters);

                        if (tv != null) {
                            tv.setText(CommonUtility.formatStringById(R.string.chapter_buy_batch_option_chapter_count, discounts.get(index).chapterNum));
                        } else {
                            Log.e("aaaabbbb", "index " + index);
                        }
                        tv = tipDetail.findViewById(R.id.ll_chapter_batch_buy_tip_discount);
                        // The stored discount is divided by 10 and printed with at most one
                        // decimal. For example, 85 becomes "8.5" and 80 becomes "8".
                        String discount = new DecimalFormat("0.#").format((double) discounts.get(index).discount / (double) 10);
                        discount = CommonUtility.formatStringById(R.string.chapter_buy_batch_discount, discount);
                        if (tv != null) {
                            tv.setText(discount);
                        } else {
                            Log.e("aaaabbbb", "discountindex " + index);
                        }
                    }
                }

                // Hides the rows that received no entry. For example, with 2 discounts, rows 3 and
                // 4 are hidden.
                for (; index < 4; index++) {
                    ViewGroup tipDetail = tipDetailList.get(index);
                    if (tipDetail != null) {
                        tipDetail.setVisibility(View.GONE);
                    }
                }

                // 注册监听事件
                View.OnClickListener btnListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        // Both the confirm button and the close icon only dismiss the dialog.
                        if (viewId == R.id.btn_bitch_buy_tip_button || viewId == R.id.iv_tip_popup_close) {
                            dismiss();
                        }
                    }
                };

                closeView.setOnClickListener(btnListener);
                confirmButton.setOnClickListener(btnListener);

            } else {
                Log.e("ChapterBatDownload", "discounts null");
            }
        } else {
            Log.e("ChapterBatDownload", "galdeLixDiscountInfo null");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any click routed to this class-level handler cancels the dialog, whatever view was
        // clicked.
        cancel();

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    public void show() {
        // Returns without showing when the activity is finishing, so no dialog is attached to a
        // window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public boolean handleMessage(Message arg0) {

        // Returns false, so every message is reported as unhandled.
        return false;
    }


}
