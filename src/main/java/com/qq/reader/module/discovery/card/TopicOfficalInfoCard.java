/*
 * Shows an official account's info card: parseData turns the card JSON into a
 * TopVotePkOfficeInfoData with Gson, and attachView fills the icon, title and intro from it. The
 * topic count comes from the constructor rather than the JSON, and it decides whether the "all
 * topics he posted" subtitle row is shown. parseData must succeed before attachView, or attachView
 * returns without drawing anything or logging stats.
 */
package com.qq.reader.module.discovery.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.discovery.data.TopicVotePKData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopicOfficalInfoCard extends BaseCard {


    /**
     * Topic count, set once in the constructor; it controls the subtitle row and is logged as
     * "num".
     */
    public int count;

    @Override
    public int getResLayoutId() {
        return R.layout.topic_official_information_card;
    }

    public TopicOfficalInfoCard(int count) {
        // The card id passed to BaseCard is an empty string.
        super("");
        this.count = count;

    }

    public int getCount() {
        return count;
    }

    public TopicVotePKData.TopVotePkOfficeInfoData getmTopVotePkOfficeInfoData() {
        return mTopVotePkOfficeInfoData;
    }

    public TopicVotePKData.TopVotePkOfficeInfoData mTopVotePkOfficeInfoData;

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // A null object returns false and keeps any previously parsed data.
        if (jsonObject != null) {
            mTopVotePkOfficeInfoData = GsonUtil.parseJsonWithGson(jsonObject.toString(), TopicVotePKData.TopVotePkOfficeInfoData.class);
            return true;
        }
        return false;
    }

    @Override
    public void attachView() {
        // Without parsed data, neither stat event fires and the views keep their current contents.
        if (mTopVotePkOfficeInfoData == null) {
            return;
        }

        RDM.stat("event_XF159", null);

        LinearLayout itemView = (LinearLayout) ViewHolder.get(getRootView(), R.id.iconicinfo);

        ImageView mIconView = (ImageView) itemView.findViewById(R.id.img_icon);
        TextView mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView mContent = (TextView) itemView.findViewById(R.id.tv_content);
        ViewGroup subTitleview = (ViewGroup) ViewHolder.get(getRootView(), R.id.subtitleview);
        TextView mSubTitle = (TextView) subTitleview.findViewById(R.id.tv_subtitle_title);
        TextView mSubTitileMore = (TextView) subTitleview.findViewById(R.id.tv_subtitle_more);
        // Empty icon, title or intro values are skipped, so those views keep whatever they already
        // showed.
        if (!TextUtils.isEmpty(mTopVotePkOfficeInfoData.getIcon())) {
            ImageUtils.displayImage(
                    ReaderApplication.getInstance().getApplicationContext(), mTopVotePkOfficeInfoData.getIcon(),
                    mIconView, ImageUtils.getLocalstoreCommonOptions());
        }
        if (!TextUtils.isEmpty(mTopVotePkOfficeInfoData.getTitle())) {
            mTitle.setText(mTopVotePkOfficeInfoData.getTitle());
        }
        if (!TextUtils.isEmpty(mTopVotePkOfficeInfoData.getIntro())) {
            mContent.setText(mTopVotePkOfficeInfoData.getIntro());
        }
        mSubTitle.setText("他发表的全部话题");
        // For example, a count of 5 shows the row with "共5个", while 0 or a negative count hides
        // the whole row.
        if (count > 0) {
            subTitleview.setVisibility(View.VISIBLE);
            mSubTitileMore.setText("共" + count + "个");
        } else {
            subTitleview.setVisibility(View.GONE);
        }
        Map<String, String> traceMap = new HashMap<>();
        // The count is logged even when the row is hidden, so 0 goes out as "0".
        traceMap.put("num", "" + count);
        RDM.stat("event_XF160", traceMap);
    }
}
