/*
 * Shows a book detail page's row of tag labels from one parsed item. parseData replaces the card's
 * item list with a single RankLabelsItem, and attachView later reads it back as item zero to build
 * one text view per label. The text views are cached by position in sparseArray, so repeated binds
 * reuse them, detaching each from any old parent before appending it again. Clicking a label may
 * open its jump link and always logs a click, and each bind that shows labels logs one exposure.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.book.list.RankLabelsItem;
import app.jump.JumpUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.widget.ReaderTextView;

import java.util.List;

import org.json.JSONObject;

public class DetailLabelsCard extends BaseCard {
    /**
     * Holds the inflated label views keyed by label index. Entries are only added, never removed,
     * so views past the current label count are detached rather than dropped.
     */
    public SparseArray<ReaderTextView> sparseArray = new SparseArray<>();

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return false;
        }
        // Clearing before adding leaves exactly one item, which attachView reads as index zero. A
        // null object returns false without touching the list.
        RankLabelsItem rankLabelsItem = new RankLabelsItem();
        rankLabelsItem.parseData(jsonObject);
        getItemList().clear();
        addItem(rankLabelsItem);
        return true;
    }

    @Override
    public int getResLayoutId() {
        return 2131493743;
    }

    public DetailLabelsCard(String str) {
        super(str);
    }

    @Override
    public void attachView() {
        if (getItemList().size() > 0) {
            final RankLabelsItem rankLabelsItem = (RankLabelsItem) getItemList().get(0);
            View labelLayout = ViewHolder.get(getRootView(), R.id.top_label_layout);
            View lineLeft = ViewHolder.get(getRootView(), R.id.top_line_left);
            View lineRight = ViewHolder.get(getRootView(), R.id.top_line_right);
            final List<RankLabelsItem.LabelItem> labels = rankLabelsItem.getLabels();
            // fewer than three labels: hide the whole label row
            if (labels == null || labels.size() < 3) {
                labelLayout.setVisibility(8);
                lineLeft.setVisibility(8);
                lineRight.setVisibility(8);
                return;
            }
            // Either the app's night setting or the system one counts as dark. In that case the
            // divider lines stay hidden and, on isHuaWei builds, the dark label background is
            // used.
            boolean isNightMode = NearDarkModeUtils.isNightMode(getEvnetListener().getFromActivity());
            boolean isSystemNightMode = DarkModeUtils.isSystemNightMode(getEvnetListener().getFromActivity());
            if (isNightMode || isSystemNightMode) {
                lineLeft.setVisibility(8);
                lineRight.setVisibility(8);
            } else {
                lineLeft.setVisibility(0);
                lineRight.setVisibility(0);
            }
            int margin16 = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(com.qq.reader.common.login.R.dimen.margin_16);
            int margin6 = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(com.qq.reader.common.login.R.dimen.margin_6);
            int marginM = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(com.huawei.hms.pay.R.dimen.margin_m);
            int margin24 = ReaderApplication.getInstance().getResources().getDimensionPixelOffset(com.qq.reader.common.login.R.dimen.margin_24);
            LinearLayout linearLayout = (LinearLayout) ViewHolder.get(getRootView(), R.id.top_label_scroll_child);
            for (int i = 0; i < labels.size(); i++) {
                final RankLabelsItem.LabelItem labelItem = labels.get(i);
                // Reuses the view cached at this index if there is one. Otherwise it inflates a
                // new view with no parent and caches it under the same index.
                ReaderTextView readerTextView = this.sparseArray.get(i);
                if (readerTextView == null) {
                    readerTextView = (ReaderTextView) LayoutInflater.from(getEvnetListener().getFromActivity()).inflate(2131493661, null);
                    this.sparseArray.put(i, readerTextView);
                }
                readerTextView.setTag(labelItem);
                readerTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (JumpUtils.canJump(labelItem.jumpUrl)) {
                            // The jump target is jumpUrl with "&bookId=" and the label's bookId
                            // appended, so jumpUrl "x?a=1" with bookId 5 becomes "x?a=1&bookId=5".
                            JumpUtils.jump(DetailLabelsCard.this.getEvnetListener().getFromActivity(), labelItem.jumpUrl + "&bookId=" + labelItem.bookId);
                        }
                        // The click is logged whether or not canJump allowed the jump. The page id
                        // comes from the first label's bookId, not from the clicked label's.
                        new ClickEvent.Builder("DetailPage").setDataType("label").setPageDataID(labels.get(0).bookId + "").setDataID(labelItem.labelId + "").build().commit();
                    }
                });
                // Height is 24dp converted to pixels. The first label gets margin16 on the left on
                // isHuaWei builds and margin24 otherwise. Later labels get margin6 only on isOPPO
                // builds, and every label gets marginM on the right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, CommonUtility.dip2px(24.0f));
                if (i == 0) {
                    if (FlavorUtils.isHuaWei()) {
                        layoutParams.leftMargin = margin16;
                    } else {
                        layoutParams.leftMargin = margin24;
                    }
                } else if (FlavorUtils.isOPPO()) {
                    layoutParams.leftMargin = margin6;
                }
                layoutParams.rightMargin = marginM;
                readerTextView.setLayoutParams(layoutParams);
                readerTextView.setText(labelItem.labelName);
                // A reused view may still sit in the layout from an earlier bind. Detaching it
                // first stops addView from rejecting a child that already has a parent, and it
                // keeps the children in label order.
                ViewParent parent = readerTextView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(readerTextView);
                }
                // On other flavors the view keeps whatever background the inflated layout gave it.
                if (FlavorUtils.isHuaWei()) {
                    if (isNightMode || isSystemNightMode) {
                        readerTextView.setBackgroundResource(2131231101);
                    } else {
                        readerTextView.setBackgroundResource(2131231100);
                    }
                }
                linearLayout.addView(readerTextView);
            }
            // Cached views beyond the current label count are detached so they no longer show.
            for (int i = labels.size(); i < this.sparseArray.size(); i++) {
                ReaderTextView staleView = this.sparseArray.get(i);
                if (staleView != null && staleView.getParent() != null) {
                    ((ViewGroup) staleView.getParent()).removeView(staleView);
                }
            }
            // Logs one exposure per bind that shows three or more labels, using the first label's
            // bookId as the page id.
            new ExposureEvent.Builder("DetailPage").setDataType("label").setPageDataID(labels.get(0).bookId + "").build().commit();
        }
    }
}
