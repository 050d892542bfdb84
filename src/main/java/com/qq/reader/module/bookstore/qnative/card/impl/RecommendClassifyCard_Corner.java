/*
 * Shows a store card with four recommended categories and a "more" entry. parseData fills four
 * ClassifyBean entries from the first four items of "gylCategoryList", so it must run before
 * attachView. attachView works out the card kind from the page-name prefix, finds the four item
 * layouts and the "more" views, wires their clicks and fills titles, counts and icons. A click on
 * an item opens that category's classify page with a filter string chosen by mType; a click on
 * "more" opens the zone page. Exposure stats go out from attachView when the page is already
 * shown, or later from setPageSelect once the card is attached.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 书城推荐分类卡片（
 *              具有四个分类项）
 * </pre>
 */
public class RecommendClassifyCard_Corner extends BaseCard {

    /**
     * The "more" label, arrow and container all share viewMoreClickListener.
     */
    public TextView tvMore;
    public ImageView ivArrow;
    public View mMoreView;

    /**
     * parseData appends four beans on each successful call; every consumer reads indexes 0 to 3 in
     * the same order as getViews.
     */
    public List<ClassifyBean> mRecommendBeanList = new ArrayList<>();

    /**
     * The four item slots; slot n is bound to bean n-1 in setAllViews, doClick and sendStat.
     */
    public View mRecommendLayout1;
    public View mRecommendLayout2;
    public View mRecommendLayout3;
    public View mRecommendLayout4;

    /**
     * Both flags are set only in attachView, from the page-name prefix; in every if-chain below
     * the end-book kind is tested first, and when neither is set the trace id stays an empty
     * string.
     */
    public boolean isEndBookCard;
    public boolean isPayMonthCard;

    /**
     * mAttached becomes true in attachView and is cleared by any setPageSelect call that does not
     * report; mCurDisplay mirrors the last isSelect passed to setPageSelect.
     */
    public boolean mAttached = false;
    public boolean mCurDisplay = false;

    public RecommendClassifyCard_Corner(String id) {
        super(id);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_store_recommend_classify_l;
    }

    @Override
    public String getColumnId() {
        // Fixed column id that the stat calls send for this card.
        return "103709";
    }

    @Override
    public boolean parseData(JSONObject jsonObj) throws Exception {
        Log.d("lulu", "RecommendClassifyCard_C-parseData  jsonObj" + jsonObj.toString());
        JSONArray recommList = jsonObj.optJSONArray("gylCategoryList");
        // Fewer than four entries fails the parse and leaves the list unchanged; entries past the
        // fourth are ignored, so a six-entry array yields beans for indexes 0 to 3 only.
        if (recommList == null || recommList.length() < 4) {
            return false;
        }
        ClassifyBean bean = null;
        for (int i = 0; i < 4; i++) {
            JSONObject recommObj = recommList.optJSONObject(i);
            bean = parseBean(recommObj);
            mRecommendBeanList.add(bean);
        }

        return true;
    }

    private ClassifyBean parseBean(JSONObject recommObj) {
        ClassifyBean bean = new ClassifyBean();
        // optString and optInt fall back to "" and 0 when a key is missing.
        bean.categoryName = recommObj.optString("categoryName");
        bean.bookCount = recommObj.optInt("bookCount");
        String bids = recommObj.optString("bids");
        // bids is a comma-separated list, and only its first id picks the icon; for "123,456" the
        // icon comes from id 123. An empty value or the literal text "null" leaves iconUrl null.
        if (!TextUtils.isEmpty(bids) && !"null".equalsIgnoreCase(bids)) {
            String[] split = bids.split(",");
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                bean.iconUrl =
                        CommonUtility.getMatchIconUrlByBid(Long.valueOf(split[0]));
            }
        }
        // actionId is the category id passed to goClassify_Detail and to the click and exposure
        // stats.
        bean.actionId = recommObj.optInt("actionId");
        return bean;
    }

    @Override
    public void attachView() {
        // Set before the size guard, so setPageSelect counts the card as attached even when
        // binding is skipped.
        mAttached = true;
        if (mRecommendBeanList.size() < 4) {
            return;
        }
        //页面名以PayMonth_开头为包月卡片
        if (getPageInfo() != null && getPageInfo().getName() != null && getPageInfo().getName().startsWith("PayMonth_")) {
            isPayMonthCard = true;
        }
        //页面名以End_Book_开头为完本卡片
        if (getPageInfo() != null && getPageInfo().getName() != null && getPageInfo().getName().startsWith("End_Book_")) {
            isEndBookCard = true;
        }
        // Stamps the current time through setColumnDis before any stat is sent.
        setColumnDis(System.currentTimeMillis());
        // Views must be found first, because the listener and binding steps read these fields.
        findAllColumView();
        findOtherView();
        setColsClickListener();
        setViewMoreClickListener();
        setAllViews();

        // Exposure is sent here only if the page is already shown; otherwise setPageSelect sends
        // it when the page is selected.
        if (mCurDisplay) {
            sendStat();
        }
    }

    private void findAllColumView() {
        mRecommendLayout1 = ViewHolder.get(getRootView(), R.id.cl_content1);
        mRecommendLayout2 = ViewHolder.get(getRootView(), R.id.cl_content2);
        mRecommendLayout3 = ViewHolder.get(getRootView(), R.id.cl_content3);
        mRecommendLayout4 = ViewHolder.get(getRootView(), R.id.cl_content4);
    }

    private void findOtherView() {
        // The "more" container is looked up by a numeric resource id.
        mMoreView = ViewHolder.get(getRootView(), 2131298850);
        tvMore = ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        ivArrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
        // On one build flavor the arrow is made visible and the label is set to the "more" string.
        if (FlavorUtils.isHuaWei()) {
            ivArrow.setVisibility(View.VISIBLE);
            tvMore.setText(R.string.more);
        }
    }

    /**
     * Builds a new list on every call in fixed order 1 to 4; that order is the bean index used
     * everywhere else.
     */
    public ArrayList<View> getViews() {
        ArrayList<View> views = new ArrayList<View>();
        views.add(mRecommendLayout1);
        views.add(mRecommendLayout2);
        views.add(mRecommendLayout3);
        views.add(mRecommendLayout4);
        return views;
    }

    /**
     * 设置四个子form点击事件
     */
    private void setColsClickListener() {
        ArrayList<View> views = getViews();
        if (views == null) return;
        for (int i = 0; i < views.size(); i++) {
            // Each layout forwards to doClick, which picks the bean by matching the view id.
            views.get(i).setOnClickListener(v->{ doClick(v);});
        }
    }

    public View.OnClickListener viewMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The jump happens first, then the click stat with the kind-specific trace id and the
            // "more" key.
            goBookStoreZone();
            String trace_id = "";
            if (isEndBookCard) {
                trace_id = "J_131";
            } else if (isPayMonthCard) {
                trace_id = "J_078";
            }
            statClick(trace_id, "more", null);
        }
    };

    /**
     * 设置查看更多点击事件
     */
    private void setViewMoreClickListener() {
        mMoreView.setOnClickListener(viewMoreClickListener);
        tvMore.setOnClickListener(viewMoreClickListener);
        ivArrow.setOnClickListener(viewMoreClickListener);

    }

    /**
     * Matches the clicked layout id to bean index 0 to 3, opens that category and reports the
     * click with the index as position; the size guard stops out-of-range reads if binding never
     * happened.
     */
    private void doClick(View v) {
        String trace_id = "";
        if (mRecommendBeanList.size() < 4) {
            return;
        }
        if (isEndBookCard) {
            trace_id = "J_129";
        } else if (isPayMonthCard) {
            trace_id = "J_077";
        }
        if (v != null) {
            switch (v.getId()) {
                case R.id.cl_content1:
                    goClassify_Detail(String.valueOf(mRecommendBeanList.get(0).actionId));
                    statClick(trace_id, "categoryId", mRecommendBeanList.get(0).actionId, 0);
                    break;
                case R.id.cl_content2:
                    goClassify_Detail(String.valueOf(mRecommendBeanList.get(1).actionId));
                    statClick(trace_id, "categoryId", mRecommendBeanList.get(1).actionId, 1);
                    break;
                case R.id.cl_content3:
                    goClassify_Detail(String.valueOf(mRecommendBeanList.get(2).actionId));
                    statClick(trace_id, "categoryId", mRecommendBeanList.get(2).actionId, 2);
                    break;
                case R.id.cl_content4:
                    goClassify_Detail(String.valueOf(mRecommendBeanList.get(3).actionId));
                    statClick(trace_id, "categoryId", mRecommendBeanList.get(3).actionId, 3);
                    break;
                default:
                    break;
            }
        }
    }

    private void setAllViews() {
        // On one build flavor the "more" group and divider are forced visible.
        if (FlavorUtils.isOPPO()) {
            ViewHolder.get(getRootView(), R.id.group_more).setVisibility(View.VISIBLE);
            ViewHolder.get(getRootView(), R.id.dg_divider).setVisibility(View.VISIBLE);
        }
        ((TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title)).setText(mShowTitle);
        int doCount = mRecommendBeanList.size();
        ArrayList<View> views = getViews();
        for (int i = 0; i < views.size(); i++) {
            final ClassifyBean bean = mRecommendBeanList.get(i);
            TextView title = ViewHolder.get(views.get(i), R.id.tv_title);
            TextView subtitle = ViewHolder.get(views.get(i), R.id.tv_content);
            ImageView icon = ViewHolder.get(views.get(i), R.id.iv_cover);
            title.setText(bean.categoryName);
            // bookCount is formatted into a string resource; with 120 books the resource's
            // placeholder becomes 120.
            subtitle.setText(String.format(ReaderApplication.getInstance().getString(R.string.bookshelf_category_count),bean.bookCount));
            // iconUrl is null when the bean had no usable bids.
            setImage(icon, bean.iconUrl, null);
        }
    }

    /**
     * 跳转到各自的分类页面
     *
     * @param actionId 分类ID
     */
    private void goClassify_Detail(String actionId) {
        // mType picks the filter string: a pay-month match builds ",-1,1,-1,-1," and a "Finish"
        // match builds ",1,-1,-1,-1,". The last field is "6" on one flavor and "-1" otherwise,
        // giving for example ",-1,1,-1,-1,6". Any other mType opens nothing.
        if ("jalteZaZoneClassify".equalsIgnoreCase(mType)) {
            //包月分类的筛选参数
            StringBuilder stringBuilder = new StringBuilder();
            if (FlavorUtils.isHuaWei()) {
                stringBuilder.append(",-1,1,-1,-1,").append("6");
            } else {
                stringBuilder.append(",-1,1,-1,-1,").append("-1");
            }
            JumpHelper.openClassify(getEvnetListener().getFromActivity(), stringBuilder.toString(), actionId, "classify_from_month", null);
        } else if ("Finish".equalsIgnoreCase(mType)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (FlavorUtils.isHuaWei()) {
                stringBuilder.append(",1,-1,-1,-1,").append("6");
            } else {
                stringBuilder.append(",1,-1,-1,-1,").append("-1");
            }
            JumpHelper.openClassify(getEvnetListener().getFromActivity(), stringBuilder.toString(),
                    actionId, "classify_from_end_ book", null);
        }
    }

    private void goBookStoreZone() {
        // Uses the same mType test as goClassify_Detail; mValue is parsed as an int page value,
        // and any other mType does nothing.
        if ("jalteZaZoneClassify".equalsIgnoreCase(mType)) {
            JumpActivityUtilForApp.goMonthBookStore(getEvnetListener().getFromActivity(), Integer.valueOf(mValue), null);

        } else if ("Finish".equalsIgnoreCase(mType)) {
            JumpActivityUtilForApp.goEndBookStore(getEvnetListener().getFromActivity(), Integer.valueOf(mValue), null);
        }
    }

    private void sendStat() {
        // getViews always has four entries, and attachView only gets here with at least four
        // beans, so indexes 0 to 3 are in range.
        int size = getViews().size();
        String colTraceId = "";
        String trace_id = "";
        // Sends one item exposure per slot with its actionId and index, then the "more" exposure
        // and the column exposure.
        for (int i = 0; i < size; i++) {
            if (isEndBookCard) {
                trace_id = "J_128";
            } else if (isPayMonthCard) {
                trace_id = "J_076";
            }
            statExposure(trace_id, "categoryId", mRecommendBeanList.get(i).actionId, i);
        }

        if (isEndBookCard) {
            trace_id = "J_130";
            colTraceId = "J_127";
        } else if (isPayMonthCard) {
            // A pay-month card sends its "more" exposure with an empty trace id.
            trace_id = "";
            colTraceId = "J_075";
        }
        statExposure(trace_id, "more", null);
        statColoumExposure(colTraceId);
    }

    @Override
    public void setPageSelect(boolean isSelect,boolean onSel) {
        mCurDisplay = isSelect;
        super.setPageSelect(isSelect);
        if (isSelect && mAttached&&onSel) {
            String trace_id = "";
            String colTraceId = "";
            if (isEndBookCard) {
                trace_id = "J_130";
                colTraceId = "J_127";
            } else if (isPayMonthCard) {
                colTraceId = "J_075";
            }
            // The "more" exposure is sent only when mMoreAction is set.
            if (mMoreAction != null) {
                statExposure(trace_id, "more", null);
            }
            statColoumExposure(colTraceId);
            if (mRecommendBeanList != null) {
                if (isEndBookCard) {
                    trace_id = "J_128";
                } else if (isPayMonthCard) {
                    trace_id = "J_076";
                }
                for (int i = 0; i < mRecommendBeanList.size(); i++) {
                    // These item exposures use the "bid" key with each bean's actionId and its
                    // list index.
                    statExposure(trace_id, "bid", mRecommendBeanList.get(i).actionId, i);
                }
            }
        } else {
            mAttached = false;
        }

    }

    /**
     * Plain holder filled by parseBean, one per category slot.
     */
    public static class ClassifyBean {
        public String categoryName;
        public int bookCount;
        public String iconUrl;
        public int actionId;
    }

}
