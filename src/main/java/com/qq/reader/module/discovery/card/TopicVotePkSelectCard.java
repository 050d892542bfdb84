/*
 * Renders a multi-choice vote card with up to five option rows. buidChildView fills each row with
 * an icon, text, a progress bar, a count and a vote button. attachView draws from the inherited
 * mTopVotePkData and newDataRefresh from fresh data, both through setPkSelectLayout. That method
 * fills one fixed row per option and then hides the rows beyond the option count. mType picks the
 * variant: "1" skips the header info and the comment areas and reports a stat event, and "2" shows
 * the start time and a divider when the position is non-zero.
 */
package com.qq.reader.module.discovery.card;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.jump.JumpHelper;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.discovery.data.TopicVotePKData;
import com.qq.reader.widget.ReaderButton;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class TopicVotePkSelectCard extends TopicVotePkBaseCard {
    /**
     * Set by the cache constructor; attachView calls getTopicVote only when this is true and the
     * tag is "0".
     */
    public boolean isCache;
    /**
     * Variant tag; every constructor replaces this default with cardTag.
     */
    public String mType = "0";
    public int position;
    public TopicVotePkSelectCard(String cardTag) {
        super(cardTag);
        this.mType = cardTag;
    }

    /**
     * 从缓存中获取卡片
     * */
    public TopicVotePkSelectCard(String cardTag,boolean isCache) {
        super(cardTag);
        this.mType = cardTag;
        this.isCache = isCache;
    }

    public TopicVotePkSelectCard(String cardTag, int position) {
        super(cardTag);
        this.mType = cardTag;
        this.position = position;
    }
    
    @Override
    public int getResLayoutId() {
        return R.layout.card_topic_vote_select_pk_layout;
    }

    /**
     * Animates pb from sourceNum to targetNum over 1000 ms, setting each animated integer as
     * progress.
     */
    private void setAnimation(ProgressBar pb, int sourceNum, int targetNum) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(sourceNum, targetNum).setDuration(1000);
        final ProgressBar finalPb = pb;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                finalPb.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    public void showDivider() {
    }

    /**
     * Skips a null view, since findViewById returns null when the id is not under the searched
     * container.
     */
    private void setTopicVotePkSelectCardItem(View view, boolean show){
        if (view==null){
            return;
        }
        view.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void attachView() {
        try {
            if (!"1".equals(mType)){
                setOfficeInfo();
            }
            if ("2".equals(mType) && position!=0){
                showTopDivider();
            }
            if ("1".equals(mType)){
                setCardTitle(false);
            }else {
                setCardTitle();
            }
            // The option rows are built before the comment areas, and tag "1" adds its office info
            // only afterwards.
            setPkSelectLayout(mTopVotePkData);
            if (!"1".equals(mType)) {
                setHotCommentLayout();
                setEditCommentLayout();
            }
            if ("1".equals(mType)){
                setOfficeInfo(true);
            }
            if ("0".equals(mType) && isCache){
                getTopicVote();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 填充单个选项视图
     *
     * @param itemView 选项视图
     * @param pkOptionData 选项数据
     * @param show 是否显示分隔线
     * @return 选项视图
     */
    public View buidChildView(View itemView, TopicVotePKData.TopVotePkOptionData pkOptionData, boolean show){
        View line = itemView.findViewById(R.id.option_line);
        // The divider is only ever turned on here, never off, so when show is false the row keeps
        // whatever divider visibility it already had.
        if (line!=null && show){
            line.setVisibility(View.VISIBLE);
        }
        itemView.setVisibility(View.VISIBLE);
        ImageView imageView = itemView.findViewById(R.id.pk_select_icon);
        TextView textChildItem = itemView.findViewById(R.id.text_child_item);
        ProgressBar pbTitle = itemView.findViewById(R.id.pb_card_pk_percent);
        TextView textNum = itemView.findViewById(R.id.text_child_item_percent);
        ReaderButton btnSelect = itemView.findViewById(R.id.btn_select);
        if (!TextUtils.isEmpty(pkOptionData.getUrl()) && !TextUtils.isEmpty(pkOptionData.getUrl())){
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),pkOptionData.getUrl(),imageView, ImageUtils.getLocalstoreCommonOptions());
        }

        if (!TextUtils.isEmpty(pkOptionData.getContent())) textChildItem.setText(pkOptionData.getContent());
        // Results need both a recorded vote and a logged-in user. For example, percent 33.3 draws
        // progress 33 and the count text appears; otherwise the bar stays visible at 0 and the
        // count is hidden.
        if (mTopVotePkData.isVoted() && BaseLoginManager.Companion.isLogin()) {
            float progress = pkOptionData.getPercent();
            pbTitle.setVisibility(View.VISIBLE);
            pbTitle.setProgress((int) progress);
            textNum.setText(pkOptionData.getCount() + getResourceString(R.string.vote_nick_vote_num_tone));
            textNum.setVisibility(View.VISIBLE);
            // This disables the button, but the unchosen branch below re-enables it, so after
            // voting only the chosen option's button stays disabled.
            btnSelect.setEnabled(false);

        } else {
            pbTitle.setVisibility(View.VISIBLE);
            pbTitle.setProgress(0);
            textNum.setVisibility(View.GONE);
        }
        if (pkOptionData.isChose()) {
            btnSelect.setText(getResourceString(R.string.vote_canceled));
            btnSelect.setTextColor(CommonUtility.getColorById(com.qq.reader.common.login.R.color.basebutton_style1_textcolor_selector));
            btnSelect.setBackgroundResource(com.qq.reader.common.login.R.drawable.bg_button_blue_selector);
        } else {
            btnSelect.setText(getResourceString(R.string.vote_nick_title_text));
            btnSelect.setEnabled(true);
            btnSelect.setTextColor(CommonUtility.getColorById(com.qq.reader.common.login.R.color.basebutton_style3_textcolor_selector));
            btnSelect.setBackgroundResource(com.qq.reader.common.login.R.drawable.bg_button_gray_selector);
        }
        // A click on a chosen option first shows the cancel tip, then still calls topicVote with
        // the same arguments as for an unchosen one.
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkOptionData.isChose()){
                    ReaderToast.makeText(getEvnetListener().getFromActivity(),getResourceString(R.string.vote_cancle_tips),Toast.LENGTH_SHORT).show();
                }
                topicVote(pkOptionData,true,false);
            }
        });
        return itemView;
    }

    /**
     * 刷新调用
     */
    @Override
    public void newDataRefresh(
            TopicVotePKData topVotePkData, boolean flush) {
        // The base refresh runs outside the try, so an exception from it reaches the caller
        // instead of being logged here.
        super.newDataRefresh(topVotePkData, flush);
        try {
            if (("0".equals(mType)) || ("2".equals(mType))) {
                setHotCommentLayout();
                setEditCommentLayout();
            }
            setPkSelectLayout(topVotePkData);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * PK列表
     */
    public void setPkSelectLayout(TopicVotePKData topVotePkData) {
        try {
            if ("1".equals(mType)) {
                RDM.stat("event_XF139", null);
            }
            if (topVotePkData == null) {
                return;
            }
            TextView textTopicTime = ViewHolder.get(getRootView(), R.id.txt_topic_pk_up_time);
            LinearLayout layoutPkSelectLayout = ViewHolder.get(getRootView(), R.id.pk_select_layout);
            // Every option row is looked up under layoutPkSelectLayout, so nothing can be drawn
            // without it.
            if (getRootView()==null || layoutPkSelectLayout==null){
                return;
            }
            if (!"1".equals(mType) && layoutPkSelectLayout!=null){
                layoutPkSelectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.openVote(getEvnetListener().getFromActivity(),topVotePkData.getVoteId(), null, true, false);
                    }
                });
            }
            if ("2".equals(mType) && textTopicTime != null) {
                textTopicTime.setVisibility(View.VISIBLE);
                textTopicTime.setText(DateTimeUtils.getTimeStr2(topVotePkData.getBeginTime()));
            } else {
                textTopicTime.setVisibility(View.GONE);
            }
            ArrayList<TopicVotePKData.TopVotePkOptionData> optionList = topVotePkData.getOptionList();
            // Rows are fixed: option i goes to pk_select_optionLayout_(i+1). Rows 1 to 4 get their
            // divider, row 5 does not, and options past the fifth are ignored.
            if (optionList.size()>0){
                for (int i=0;i<optionList.size();i++){
                    if (i==0){
                        buidChildView(layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_1),optionList.get(i),true);
                    }
                    if (i==1){
                        buidChildView(layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_2),optionList.get(i),true);
                    }
                    if (i==2){
                        buidChildView(layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_3),optionList.get(i),true);
                    }
                    if (i==3){
                        buidChildView(layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_4),optionList.get(i),true);
                    }
                    if (i==4){
                        buidChildView(layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_5),optionList.get(i),false);
                    }
                }
            }
            // This second pass sets visibility for all five rows: row i shows only when optionList
            // has more than i entries. For example, three options show rows 1 to 3 and hide rows 4
            // and 5, and an empty list hides all five.
            for (int i=0;i<5;i++){
                View childView = null;
                if (i==0){
                    childView = layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_1);
                }
                if (i==1){
                    childView = layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_2);
                }
                if (i==2){
                    childView = layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_3);
                }
                if (i==3){
                    childView = layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_4);
                }
                if (i==4){
                    childView = layoutPkSelectLayout.findViewById(R.id.pk_select_optionLayout_5);
                }
                setTopicVotePkSelectCardItem(childView,optionList.size()>i);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

}
