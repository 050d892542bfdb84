/*
 * Shows one row of the premium-article list. parseData maps the JSON into a PremiumContentBean.
 * attachView fills the title, intro, time and image, and picks a rounded-corner background from
 * the row's position and the total count given through setCount. Each bind reports an exposure,
 * and tapping the row reports a click before opening the article URL.
 */
package com.qq.reader.module.discovery.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.jump.JumpHelper;

import com.qq.reader.R;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentBean;

import org.json.JSONObject;

public class ListArticleCard extends BaseCard {

    public PremiumContentBean mBean;
    /**
     * Total rows in the list. The owner sets it through setCount before binding; if it stays 0,
     * the first row still gets the top style but no row gets the bottom style.
     */
    public int mCount = 0;

    public ListArticleCard(String pPosition) {
        super(pPosition);
    }

    @Override
    public boolean parseData(JSONObject pJson) throws Exception {
        if (pJson == null) {
            return false;
        }
        mBean = GsonUtil.parseJsonWithGson(pJson.toString(), PremiumContentBean.class);
        return mBean != null;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.module_post_card_premium_list_item;
    }

    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        int index = getPosition();
        ConstraintLayout clContent = (ConstraintLayout) ViewHolder.get(getRootView(), R.id.cl_content);
        TextView title = (TextView) ViewHolder.get(getRootView(), R.id.concept_title);
        // Removes any line cap from the layout so the full title and intro are shown.
        title.setMaxLines(Integer.MAX_VALUE);
        TextView content = (TextView) ViewHolder.get(getRootView(), R.id.concept_content);
        content.setMaxLines(Integer.MAX_VALUE);
        TextView time = (TextView) ViewHolder.get(getRootView(), R.id.concept_time);
        ImageView icon = (ImageView) ViewHolder.get(getRootView(), R.id.iv_pc);
        View dividerLine = ViewHolder.get(getRootView(), R.id.divider);
        //判断是否为圆角卡片样式
        if(FlavorConfig.mDomain.isCornersCard) {
                if(getCount() == 1){
                    clContent.setBackgroundResource(R.drawable.list_item_corners_center_press_selector);
                    dividerLine.setVisibility(View.VISIBLE);
                }else{
                    if (index == 0) {
                        clContent.setBackgroundResource(R.drawable.list_item_corners_top_press_selector);
                        dividerLine.setVisibility(View.VISIBLE);
                    } else if (index == getCount() - 1) {
                        clContent.setBackgroundResource(R.drawable.list_item_corners_bottom_press_selector);
                        dividerLine.setVisibility(View.INVISIBLE);
                    } else {
                        clContent.setBackgroundResource(R.drawable.list_item_corners_center_press_selector);
                        dividerLine.setVisibility(View.VISIBLE);
                    }
                }
        }

        title.setText(mBean.getTitle());
        content.setText(mBean.getIntro());
        time.setText(String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(mBean.getPublishTime())));
        ImageUtils.loadLocalstoreIcon(icon, mBean.getIntroImg());
        // The listener is set again on every bind and reads mBean when the tap happens.
        clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statClick(mBean.getArticleOuterId());
                JumpHelper.openWebPage(getEvnetListener().getFromActivity(), mBean.getUrl(), null);
            }
        });
        statExposure(mBean.getArticleOuterId());
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int pCount) {
        mCount = pCount;
    }

    /**
     * Page "page_second_4" with no column id, unlike the feed card's "jingxuan" events.
     */
    private void statClick(String pOuterId) {
        new ClickEvent.Builder("page_second_4")
                .setDataID(pOuterId)
                .setDataType("articleid")
                .setColDis(getColumnDis())
                .build()
                .commit();
    }

    private void statExposure(String pOuterId) {
        new ExposureEvent.Builder("page_second_4")
                .setDataID(pOuterId)
                .setDataType("articleid")
                .setColDis(getColumnDis())
                .build()
                .commit();

    }
}
