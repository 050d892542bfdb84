/*
 * Shows one featured article as a feed card. parseData maps the JSON through Gson into a
 * FeedPremiumContentBean and copies the article fields into public strings. It also adds the
 * server's update count to the count kept in CommonConfig and sets the P and Q update flags in
 * AppStateManager. attachView stamps the column display time, binds views (the header differs
 * between OPPO/Vivo and Huawei flavors) and fills them, hiding the content block when key fields
 * are empty. The header shows an update badge until the user opens the list, which resets the
 * count in both places; clicks open either the list or the article page and report stats.
 */
package com.qq.reader.module.discovery.card;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;

import com.qq.reader.R;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.discovery.data.FeedPremiumContentBean;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class DiscoveryPremiumCard extends FeedBaseCard implements View.OnClickListener {
    /**
     * Update-status codes read by changeUpdateStatus; any value outside 0 to 3 is handled like
     * UPDATE_NONE.
     */
    public static final int UPDATE_Q = 1;
    public static final int UPDATE_P = 2;
    public static final int UPDATE_NONE = 3;
    public static final String TAG = "DiscoveryPremiumCard";
    public static final int UPDATE_BOTH = 0;
    public String titleStr = "";
    public String subTitleStr = "";
    public String mIntro = "";
    public String mPublishTime = "";
    public String mImgUrl = "";
    public String articleOuterId = "";
    public String url = "";
    /**
     * Unseen-update total: the server count plus the count stored in CommonConfig. The header
     * shows this value minus one, so a badge appears only from 2 upward.
     */
    public int mUpdateCount = 0;
    /**
     * Stays -1 until parsed; 20001 selects the P icon and list tab 0, while every other value gets
     * the Q icon.
     */
    public int mType = -1;
    /**
     * Tab index passed to openPremiumContentList; it keeps its previous value for types other than
     * 20001 and 20002.
     */
    public int index = 1;
    public TextView tvTopTitle;
    public View ivMore;
    public ImageView ivImage;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvTime;
    public ImageView imageView;
    public View clView;
    public View llContent;
    public View mtitleLayout;
    public TextView tvTopTitleLeft;
    public TextView tvTopTitleRight;

    public FeedPremiumContentBean mPremiumContentBean = null;

    public DiscoveryPremiumCard(NativeBasePage pPage, String pPosition) {
        super(pPosition);
    }

    @Override
    public boolean parseData(JSONObject pJson) throws Exception {
        if (pJson == null) {
            return false;
        }
        // Gson returns null when the JSON cannot be mapped, and the card then reports a failed
        // parse.
        mPremiumContentBean = GsonUtil.parseJsonWithGson(pJson.toString(), FeedPremiumContentBean.class);
        if (mPremiumContentBean == null) {
            return false;
        }
        mType = mPremiumContentBean.getArticleInfo().getType();
        if (mType == 20001) {
            index = 0;
        } else if (mType == 20002) {
            index = 1;
        }
        titleStr = mPremiumContentBean.getArticleInfo().getInterestTitle();
        subTitleStr = mPremiumContentBean.getArticleInfo().getTitle();
        mIntro = mPremiumContentBean.getArticleInfo().getIntro();
        mImgUrl = mPremiumContentBean.getArticleInfo().getIntroImg();
        mPublishTime = mPremiumContentBean.getArticleInfo().getPublishTime();
        articleOuterId = mPremiumContentBean.getArticleInfo().getArticleOuterId();
        url = mPremiumContentBean.getArticleInfo().getUrl();
        // Example: a server count of 3 plus a stored count of 2 gives 5, which is written back so
        // the next parse starts from it.
        mUpdateCount = mPremiumContentBean.getArticleInfo().getUpdateCount() + CommonConfig.getRecordingArticleCount();
        // Only the stored copy is clamped at zero; a negative field value still falls into the
        // no-badge branch of updateView.
        CommonConfig.setRecordingArticleCount(mUpdateCount < 0 ? 0 : mUpdateCount);
        changeUpdateStatus(mPremiumContentBean.getArticleInfo().getUpdateStatus());
        return true;
    }

    private void changeUpdateStatus(int pUpdateStatus) {
        // Every branch sets both flags, so no flag from an earlier parse survives.
        switch (pUpdateStatus) {
            case UPDATE_BOTH:
                // p和q都有更新
                AppStateManager.setPContentUpdated(true);
                AppStateManager.setQContentUpdated(true);
                break;
            case UPDATE_Q:
                // Q title更新
                AppStateManager.setPContentUpdated(false);
                AppStateManager.setQContentUpdated(true);
                break;
            case UPDATE_P:
                // P title更新
                AppStateManager.setPContentUpdated(true);
                AppStateManager.setQContentUpdated(false);
                break;
            case UPDATE_NONE:
            default:
                // 都不更新
                AppStateManager.setPContentUpdated(false);
                AppStateManager.setQContentUpdated(false);
                break;
        }
    }

    @Override
    public void attachView() {
        // Set before the views are filled because statExposure reads this column display time.
        setColumnDis(System.currentTimeMillis());
        initView();
        updateView();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.module_post_card_discovery_premium_content;
    }

    /**
     * The header views are looked up only for the OPPO/Vivo or Huawei flavors; on other flavors
     * they stay null, and changeTopTitleStatus writes to neither.
     */
    private void initView() {
        clView = ViewHolder.get(getRootView(), R.id.cl_content);
        tvTitle = (TextView) ViewHolder.get(getRootView(), R.id.concept_title);
        tvContent = (TextView) ViewHolder.get(getRootView(), R.id.concept_content);
        tvTime = (TextView) ViewHolder.get(getRootView(), R.id.concept_time);
        ivImage = (ImageView) ViewHolder.get(getRootView(), R.id.iv_pc);
        llContent = ViewHolder.get(getRootView(), R.id.ll_content);
        imageView = (ImageView) ViewHolder.get(getRootView(), R.id.iv_pc);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            tvTopTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
            ivMore = ViewHolder.get(getRootView(), R.id.group_more);
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(this);
        } else if (FlavorUtils.isHuaWei()) {
            mtitleLayout = ViewHolder.get(getRootView(), R.id.ll_title);
            tvTopTitleLeft = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
            tvTopTitleRight = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
            View arrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
            arrow.setVisibility(View.VISIBLE);
            mtitleLayout.setOnClickListener(this);
        }
        // The content block and the image both open the article; onClick tells them apart by view
        // id.
        llContent.setOnClickListener(this);
        ivImage.setOnClickListener(this);
    }

    private void updateView() {
        // Title, subtitle and article id are all required; without any one of them the block is
        // hidden and nothing else is bound or reported.
        if (mPremiumContentBean == null
                || TextUtils.isEmpty(titleStr)
                || TextUtils.isEmpty(subTitleStr)
                || TextUtils.isEmpty(articleOuterId)) {
            if (clView != null) {
                clView.setVisibility(View.GONE);
            }
            return;
        } else if (clView != null) {
            clView.setVisibility(View.VISIBLE);
            /**
             * 曝光打点
             */
            RDM.stat("event_XF113", null);
            RDM.stat("event_XF115", null);
        }
        // Example: mUpdateCount 5 shows a badge of 4, while mUpdateCount 1 closes the badge and
        // resets the count to 0.
        if (mUpdateCount - 1 < 1) {
            changeTopTitleStatus(false);
        } else {
            changeTopTitleStatus(true);
        }
        // The span below covers characters 0 to 2 of the formatted title, so those two characters
        // are drawn as the P or Q icon.
        String title = String.format(CommonUtility.getStringById(R.string.premium_discovery_title), subTitleStr);
        SpannableString spannableString = new SpannableString(title);
        Drawable drawable;
        if (mType == 20001) {
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_p_content);
        } else {
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_q_content);
        }
        // ImageSpan draws using the drawable's bounds; without setting them here the icon would
        // have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new EmoUtils.VerticalCenterImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(spannableString);
        tvContent.setText(mIntro);
        // The publish time must be a numeric string, because Long.parseLong throws on anything
        // else and that exception leaves attachView.
        tvTime.setText(String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(Long.parseLong(mPublishTime))));
        ImageUtils.loadLocalstoreIcon(ivImage, mImgUrl);
        statExposure(articleOuterId);
    }

    /**
     * Opening the badge shows the count minus one, capped as "9+" (for example, 12 gives "9+" and
     * 7 gives "6"). Closing it shows the plain title and resets the count both here and in
     * CommonConfig, so the badge returns only when a later parse brings new updates. Any
     * exception, such as from a header view that was never bound, is logged rather than thrown.
     */
    private void changeTopTitleStatus(boolean pOpen) {
        if (mPremiumContentBean == null) {
            return;
        }
        try {
            String count;
            if (pOpen) {
                count = (mUpdateCount - 1) > 9 ? "9+" : String.valueOf((mUpdateCount - 1));

                if (FlavorUtils.isHuaWei()) {
                    tvTopTitleLeft.setText(titleStr);
                    tvTopTitleRight.setText(String.format(CommonUtility.getStringById(R.string.premium_discovery_header_title_right), count));
                } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(BaseApplication.Companion.getINSTANCE(), R.style.bn_red_text);
                    String headerTitle = String.format(CommonUtility.getStringById(R.string.premium_discovery_header_title), titleStr, count);
                    spannable.append(headerTitle);
                    // Colours everything after the interest title red; this relies on the
                    // formatted header starting with titleStr.
                    spannable.setSpan(textAppearanceSpan, titleStr.length(), headerTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTopTitle.setText(spannable);
                }
            } else {
                if (FlavorUtils.isHuaWei()) {
                    tvTopTitleLeft.setText(titleStr);
                    tvTopTitleRight.setText("");
                } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    tvTopTitle.setText(titleStr);
                }
                mUpdateCount = 0;
                CommonConfig.setRecordingArticleCount(0);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Uses the same page name, data type and column id as statExposure, so clicks and exposures
     * pair up in reports.
     */
    private void statClick(String pOuterId) {
        new ClickEvent.Builder("jingxuan")
                .setDataID(pOuterId)
                .setDataType("articleid")
                .setColDis(getColumnDis())
                .setColId("21498")
                .build()
                .commit();
    }

    private void statExposure(String pOuterId) {
        new ExposureEvent.Builder("jingxuan")
                .setDataID(pOuterId)
                .setDataType("articleid")
                .setColDis(getColumnDis())
                .setColId("21498")
                .build()
                .commit();
    }

    @Override
    public void onClick(View pView) {
        // group_more is the OPPO/Vivo header and ll_title is the Huawei header; both clear the
        // badge before opening the list.
        switch (pView.getId()) {
            case R.id.group_more:
            case R.id.ll_title:
                //更多
                changeTopTitleStatus(false);
                // index selects which list tab opens, P or Q.
                JumpHelper.openPremiumContentList(getEvnetListener().getFromActivity(), titleStr, index, null);
                RDM.stat("event_XF116", null);
                break;
            case R.id.iv_pc:
            case R.id.ll_content:
                //具体内容
                JumpHelper.openWebPage(getEvnetListener().getFromActivity(), url, null);
                RDM.stat("event_XF114", null);
                statClick(articleOuterId);
                break;
            default:
                break;
        }
    }
}
