/*
 * A bookstore card that shows four recommended categories plus a "more" entry. parseData reads the
 * first four objects of the JSON "data" array into mRecommendBeanList, and attachView later fills
 * the four tiles with each entry's name, book count and cover. attachView also looks up the tile
 * views and wires their clicks to doClick, which opens a category page and records a click stat.
 * Exposure stats are recorded in attachView when mCurDisplay is set, and again in setPageSelect
 * when the page is selected after an attach. parseData must run before attachView, and attachView
 * before any click.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendClassifyCard_HW extends BaseCard {
    /**
     * One parsed category: display name, cover URL built from the first book id, book count, and
     * the id passed on when the tile is clicked.
     */
    public static final class CategoryItem {
        String categoryName;
        String coverUrl;
        int bookCount;
        int actionId;
    }

    /**
     * Entries in server order, where index 0 to 3 feeds tile 1 to 4; parseData only appends, so a
     * repeated parse adds after the old entries while the tiles keep reading indices 0 to 3.
     */
    private List<CategoryItem> mRecommendBeanList = new ArrayList();
    private View mRecommendLayout1;
    private View mRecommendLayout2;
    private View mRecommendLayout3;
    private View mRecommendLayout4;
    private View mMoreLayout;

    public RecommendClassifyCard_HW(String str) {
        super(str);
    }

    public int getResLayoutId() {
        return R.layout.localstore_recommend_hw;
    }

    @Override
    protected boolean parseData(JSONObject jSONObject) throws Exception {
        Log.d("devuser", "RecommendClassifyCard_C-parseData  jsonObj" + jSONObject.toString());

        // The loop is fixed at four to match the four tiles, so any further array elements are
        // ignored.
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        int i = 0;
        while (i < 4) {
            CategoryItem bean = parseBean(optJSONArray.optJSONObject(i));
            this.mRecommendBeanList.add(bean);
            i++;
        }
        return true;
    }

    /**
     * Builds one CategoryItem; optString and optInt give "" and 0 for missing keys, so a sparse
     * object still yields an item.
     */
    private CategoryItem parseBean(JSONObject object) {
        CategoryItem item = new CategoryItem();
        item.categoryName = object.optString("categoryName");
        item.bookCount = object.optInt("bookCount");
        // "bids" is a comma-separated id list; only the first id gives the cover, e.g. "123,456"
        // builds the cover URL for book 123, while an empty value or the literal "null" leaves
        // coverUrl unset.
        String string = object.optString("bids");
        if (!TextUtils.isEmpty(string) && !"null".equalsIgnoreCase(string)) {
            String[] split = string.split(",");
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                // Long.valueOf throws NumberFormatException if the first id is not a decimal
                // number, which parseData passes on to its caller.
                item.coverUrl = NetworkUtil.getCoverUrl(Long.valueOf(split[0]).longValue());
            }
        }
        item.actionId = object.optInt("actionId");
        return item;
    }

    /**
     * Set by attachView and checked by setPageSelect, so page-select exposure is only recorded
     * after the views have been bound.
     */
    private boolean mAttached = false;

    public void attachView() {
        this.mAttached = true;
        setColumnDis(System.currentTimeMillis());
        // With fewer than four entries the card and its container are hidden and the method
        // returns before any tile is looked up or bound.
        if (this.mRecommendBeanList.size() < 4) {
            getRootView().setVisibility(View.GONE);
            ViewUtil.findView(getRootView(), R.id.view_container).setVisibility(View.GONE);
            return;
        }

        ViewUtil.findView(getRootView(), R.id.view_container).setVisibility(View.VISIBLE);
        getRootView().setVisibility(View.VISIBLE);

        this.mRecommendLayout1 = ViewUtil.findView(getRootView(), R.id.recommend_layout_1);
        this.mRecommendLayout2 = ViewUtil.findView(getRootView(), R.id.recommend_layout_2);
        this.mRecommendLayout3 = ViewUtil.findView(getRootView(), R.id.recommend_layout_3);
        this.mRecommendLayout4 = ViewUtil.findView(getRootView(), R.id.recommend_layout_4);
        // setClickListener reads these fields through getViews, so it must run only after all five
        // lookups.
        this.mMoreLayout = ViewUtil.findView(getRootView(), R.id.more_relativeLayout);
        mMoreLayout.setVisibility(View.VISIBLE);
        setClickListener();
        TextView tvTitle1 = (TextView) ViewUtil.findView(this.mRecommendLayout1, R.id.column_name);
        TextView tvPeriod1 = (TextView) ViewUtil.findView(this.mRecommendLayout1, R.id.column_des);
        ImageView img1 = (ImageView) ViewUtil.findView(this.mRecommendLayout1, R.id.column_cover);

        TextView tvTitle0 = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        tvTitle0.setText(ReaderApplication.getInstance().getResources().getString(R.string.hot_classify));

        CategoryItem bean1 = this.mRecommendBeanList.get(0);
        tvTitle1.setText(bean1.categoryName);
        // Shows the count inside a fixed label, e.g. bookCount 12 becomes "共12册".
        tvPeriod1.setText("共" + bean1.bookCount + "册");
        setImage(img1, bean1.coverUrl, null);

        TextView tvTitle2 = (TextView) ViewUtil.findView(this.mRecommendLayout2, R.id.column_name);
        TextView tvPeriod2 = (TextView) ViewUtil.findView(this.mRecommendLayout2, R.id.column_des);
        ImageView img2 = (ImageView) ViewUtil.findView(this.mRecommendLayout2, R.id.column_cover);

        CategoryItem bean2 = this.mRecommendBeanList.get(1);
        tvTitle2.setText(bean2.categoryName);
        tvPeriod2.setText("共" + bean2.bookCount + "册");
        setImage(img2, bean2.coverUrl, null);

        TextView tvTitle3 = (TextView) ViewUtil.findView(this.mRecommendLayout3, R.id.column_name);
        TextView tvPeriod3 = (TextView) ViewUtil.findView(this.mRecommendLayout3, R.id.column_des);
        ImageView img3 = (ImageView) ViewUtil.findView(this.mRecommendLayout3, R.id.column_cover);

        CategoryItem bean3 = this.mRecommendBeanList.get(2);
        tvTitle3.setText(bean3.categoryName);
        tvPeriod3.setText("共" + bean3.bookCount + "册");
        setImage(img3, bean3.coverUrl, null);

        TextView tvTitle4 = (TextView) ViewUtil.findView(this.mRecommendLayout4, R.id.column_name);
        TextView tvPeriod4 = (TextView) ViewUtil.findView(this.mRecommendLayout4, R.id.column_des);
        ImageView img4 = (ImageView) ViewUtil.findView(this.mRecommendLayout4, R.id.column_cover);

        CategoryItem bean4 = this.mRecommendBeanList.get(3);
        tvTitle4.setText(bean4.categoryName);
        tvPeriod4.setText("共" + bean4.bookCount + "册");
        setImage(img4, bean4.coverUrl, null);

        // Exposure is recorded only while the page is displayed; each category is reported with
        // its actionId and its tile position 0 to 3, followed by the "more" entry.
        if (this.mCurDisplay) {
            for (int i = 0; i < 4; i++) {
                this.statExposure("categoryId", this.mRecommendBeanList.get(i).actionId, i);
            }
            this.statExposure("more", null);
            statColoumExposure();
        }
    }

    /**
     * Returns the four tiles and then the "more" view; setClickListener gives each one the same
     * handler.
     */
    protected ArrayList<View> getViews() {
        ArrayList<View> list = new ArrayList();
        list.add(this.mRecommendLayout1);
        list.add(this.mRecommendLayout2);
        list.add(this.mRecommendLayout3);
        list.add(this.mRecommendLayout4);
        list.add(this.mMoreLayout);
        return list;
    }

    private void setClickListener() {
        ArrayList<View> views = this.getViews();
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                view.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        doClick(view);
                    }
                });
            }
        }
    }

    /**
     * Routes a click by view id. The size check keeps the get(0) to get(3) calls in range, and an
     * unknown id does nothing.
     */
    private void doClick(View view) {
        if (mRecommendBeanList.size() >= 4 && view != null) {
            switch (view.getId()) {
                case R.id.more_relativeLayout:
                    // The "more" entry opens the category page with mValue parsed as an int, so
                    // mValue must hold a decimal integer; the tiles pass their actionId as a
                    // string instead.
                    JumpUtils.startCategory(getEvnetListener().getFromActivity(), Integer.valueOf(mValue).intValue());
                    statClick("more", null);
                    return;
                case R.id.recommend_layout_1:
                    JumpUtils.startCategory(getEvnetListener().getFromActivity(), String.valueOf(mRecommendBeanList.get(0).actionId));
                    this.statClick("categoryId", mRecommendBeanList.get(0).actionId);
                    return;
                case R.id.recommend_layout_2:
                    JumpUtils.startCategory(getEvnetListener().getFromActivity(), String.valueOf(mRecommendBeanList.get(1).actionId));
                    this.statClick("categoryId", mRecommendBeanList.get(1).actionId);
                    return;
                case R.id.recommend_layout_3:
                    JumpUtils.startCategory(getEvnetListener().getFromActivity(), String.valueOf(mRecommendBeanList.get(2).actionId));
                    this.statClick("categoryId", mRecommendBeanList.get(2).actionId);
                    return;
                case R.id.recommend_layout_4:
                    JumpUtils.startCategory(getEvnetListener().getFromActivity(), String.valueOf(mRecommendBeanList.get(3).actionId));
                    this.statClick("categoryId", mRecommendBeanList.get(3).actionId);
                    return;
                default:
                    return;
            }
        }
    }

    public String getColumnId() {
        return "103694";
    }

    /**
     * z marks the page as selected and z2 is an extra condition. Exposure is sent only when z,
     * mAttached and z2 are all true. In any other case mAttached is cleared, so no later selection
     * reports anything until attachView runs again.
     */
    public void setPageSelect(boolean z, boolean z2) {
        this.mCurDisplay = z;
        super.setPageSelect(z);
        if (!z || !this.mAttached || !z2) {
            this.mAttached = false;
            return;
        }
        for (int size = 0; size < this.mRecommendBeanList.size(); size++) {
            this.statExposure("categoryId", this.mRecommendBeanList.get(size).actionId, size);
        }
        this.statExposure("more", null);
    }

    /**
     * Written by setPageSelect and read by attachView to decide whether exposure is sent during
     * binding.
     */
    private boolean mCurDisplay = false;
}
