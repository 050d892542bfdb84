/*
 * Renders a two-sided vote card from a TopicVotePKData. The first option becomes the support side
 * and the second the oppose side, each with a trapezoid image, a progress bar, a count and a vote
 * button. attachView draws the card from the inherited mTopVotePkData, and newDataRefresh redraws
 * it from fresh data; both finish in setPkLayout. The tag kept in mType picks the variant. Tag "1"
 * drops the header info and the comment areas and reports a stat event, while "2" shows the start
 * time and a top divider. Vote clicks go to the inherited topicVote, and each entry point logs and
 * swallows any exception.
 */
package com.qq.reader.module.discovery.card;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.jump.JumpHelper;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.discovery.data.TopicVotePKData;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.TrapezoidImageView;
import com.qq.reader.widget.TrapezoidUpImageView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class TopicVotePkCard extends TopicVotePkBaseCard {
    /**
     * List position; for tag "2", any non-zero value makes attachView add a top divider.
     */
    public int position;
    /**
     * Card variant tag. Every constructor overwrites this default with cardTag, and attachView,
     * newDataRefresh and setPkLayout all branch on "0", "1" and "2".
     */
    public String mType = "0";
    public boolean isCache;
    public TopicVotePkCard(String cardTag) {
        super(cardTag);
        this.mType = cardTag;
    }

    /**
     * 从缓存中获取卡片
     * */
    public TopicVotePkCard(String cardTag,boolean isCache) {
        super(cardTag);
        this.mType = cardTag;
        this.isCache = isCache;
    }

    public TopicVotePkCard(String cardTag, int position) {
        super(cardTag);
        this.mType = cardTag;
        this.position = position;
    }
    
    @Override
    public int getResLayoutId() {
        return R.layout.card_topic_vote_pk_layout;
    }

    /**
     * Plays the number-add animation on the support button and flashes the pk_topic_oppose_give_up
     * label. The label is made visible, animated out, then set to GONE in onAnimationEnd so it
     * does not stay on screen. newDataRefresh calls this when the first option is chosen and flush
     * is false.
     */
    private void showSupportAnimate() {
        TextView supportNumberView = ViewHolder.get(getRootView(), R.id.btn_support_number);
        Animation numberAddAnimation = AnimationUtils.loadAnimation(getEvnetListener().getFromActivity().getApplicationContext(), R.anim.anim_number_add);
        final TextView textGiveUp = ViewHolder.get(getRootView(), R.id.pk_topic_oppose_give_up);
        Animation giveUpOutAnimation = AnimationUtils.loadAnimation(getEvnetListener().getFromActivity().getApplicationContext(), R.anim.anim_give_up_out);
        giveUpOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textGiveUp.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        supportNumberView.startAnimation(numberAddAnimation);
        // The label must be made visible before its animation starts, because it may still be GONE
        // from an earlier run and a gone view draws nothing.
        textGiveUp.setVisibility(View.VISIBLE);
        textGiveUp.startAnimation(giveUpOutAnimation);
    }

    /**
     * Mirror of showSupportAnimate for the second option: animates the oppose count and flashes
     * the support-side give-up label, which is hidden again when its animation ends.
     */
    private void showOpposeAnimate() {
        TextView opposeNumberView = ViewHolder.get(getRootView(), R.id.btn_oppose_number);
        Animation numberAddAnimation = AnimationUtils.loadAnimation(getEvnetListener().getFromActivity().getApplicationContext(), R.anim.anim_number_add);
        opposeNumberView.startAnimation(numberAddAnimation);
        final TextView textSupportGiveUp = ViewHolder.get(getRootView(), R.id.pk_topic_support_give_up);
        Animation giveUpOutAnimation = AnimationUtils.loadAnimation(getEvnetListener().getFromActivity().getApplicationContext(), R.anim.anim_give_up_out);
        giveUpOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textSupportGiveUp.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        opposeNumberView.startAnimation(numberAddAnimation);
        textSupportGiveUp.setVisibility(View.VISIBLE);
        textSupportGiveUp.startAnimation(giveUpOutAnimation);
    }


    /**
     * Animates pb from sourceNum to targetNum over 1000 ms, setting each intermediate integer as
     * progress; for example, 20 to 60 steps the bar up through the values in between.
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
     * 加载数据
     */
    @Override
    public void attachView() {
        // Order matters for tag "1". The title is set with false, the comment areas are skipped,
        // and setOfficeInfo(true) runs only after the PK layout is built; the other tags call
        // setOfficeInfo() first.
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
           
            setPkLayout(mTopVotePkData);
            if (!"1".equals(mType)) {
                setHotCommentLayout();
                setEditCommentLayout();
            }
            if ("1".equals(mType)){
                setOfficeInfo(true);
            }
            // getTopicVote runs on every attach, after the layout has been drawn from the
            // inherited mTopVotePkData.
            getTopicVote();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 刷新整个PK信息卡
     *
     * @param topVotePkData 数据
     * @param flush 为 false 时播放投票动画
     */
    @Override
    public void newDataRefresh(
            TopicVotePKData topVotePkData, boolean flush) {
        try {
            // The base refresh runs first. setPkLayout at the end then redraws from the new data
            // for every tag.
            super.newDataRefresh(topVotePkData, flush);
            if (("0".equals(mType)) || ("2".equals(mType))) {
                setHotCommentLayout();
                setEditCommentLayout();
            } else {
                // For any tag other than "0" and "2", a non-flush refresh animates whichever
                // side's option is chosen, and flush true redraws without animation. get(0) and
                // get(1) need at least two options; otherwise the exception is caught and
                // setPkLayout is skipped.
                if (!flush) {
                    if (topVotePkData.getOptionList().get(0).isChose()) {
                        showSupportAnimate();
                    }
                    if (topVotePkData.getOptionList().get(1).isChose()) {
                        showOpposeAnimate();
                    }
                }
            }
            setPkLayout(topVotePkData);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * PK列表
     */
    public void setPkLayout(TopicVotePKData topVotePkData) {
        try {
            // The stat event for tag "1" fires on every call, including when topVotePkData is
            // null.
            if ("1".equals(mType)) {
                RDM.stat("event_XF139", null);
            }
            if (topVotePkData == null) {
                return;
            }
            ConstraintLayout llPkLayout = ViewHolder.get(getRootView(), R.id.view_pk_content_layout);
            TrapezoidImageView imgPkTopic = ViewHolder.get(getRootView(), R.id.vote_card_pk_img_support);
            TrapezoidUpImageView vote_card_pk_img_oppose = ViewHolder.get(getRootView(), R.id.vote_card_pk_img_oppose);
            ProgressBar pb_support = ViewHolder.get(getRootView(), R.id.pb_support);
            ProgressBar pb_oppose = ViewHolder.get(getRootView(), R.id.pb_oppose);
            TextView btnSupport = ViewHolder.get(getRootView(), R.id.btn_support);
            TextView btnOpposeNum = ViewHolder.get(getRootView(), R.id.btn_oppose_num);
            ReaderButton btnSupportNum = ViewHolder.get(getRootView(), R.id.btn_support_number);
            TextView btnOppose = ViewHolder.get(getRootView(), R.id.btn_oppose);
            ReaderButton btnOpposeNumber = ViewHolder.get(getRootView(), R.id.btn_oppose_number);
            TextView textOpposeContent = ViewHolder.get(getRootView(), R.id.txt_oppose_content);
            TextView textTopicTime = ViewHolder.get(getRootView(), R.id.txt_topic_pk_up_time);
            // Only tag "2" shows the formatted begin time; every other tag hides the time view
            // when it exists.
            if ("2".equals(mType) && textTopicTime != null) {
                textTopicTime.setVisibility(View.VISIBLE);
                textTopicTime.setText(DateTimeUtils.getTimeStr2(topVotePkData.getBeginTime()));
            } else {
                if (textTopicTime != null) {
                    textTopicTime.setVisibility(View.GONE);
                }
            }
            TextView textGiveUp = ViewHolder.get(getRootView(), R.id.pk_topic_give_up);
            // Tapping the content area opens the vote page for the vote id. For tag "1" the
            // listener is still installed but does nothing.
            if (llPkLayout != null) {
                llPkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"1".equals(mType)) {
                            JumpHelper.openVote(getEvnetListener().getFromActivity(),topVotePkData.getVoteId(), null, true, false);
                        }
                    }
                });
            }
            ArrayList<TopicVotePKData.TopVotePkOptionData> optionList = topVotePkData.getOptionList();
            // Needs at least two options: option 0 is the support side, option 1 the oppose side,
            // and any further options are ignored. With fewer than two, only the time and click
            // setup above take effect.
            if (optionList.size() > 1) {
                final TopicVotePKData.TopVotePkOptionData supportOptionData = optionList.get(0);
                final TopicVotePKData.TopVotePkOptionData opposeOptionData = optionList.get(1);
                // The loaded bitmap is drawn only if the view already has non-zero width and
                // height. Otherwise the view is just left cleared.
                if (!TextUtils.isEmpty(supportOptionData.getUrl())) {
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),supportOptionData.getUrl(), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (imgPkTopic != null) {
                                imgPkTopic.setImageBitmap(null);
                                if (imgPkTopic.getWidth() > 0 && imgPkTopic.getHeight() > 0) {
                                    imgPkTopic.drawTrapezoidBitmap(bitmap);
                                }
                            }
                        }
                    }, ImageUtils.getLocalstoreCommonOptions());
                }
                if (!TextUtils.isEmpty(opposeOptionData.getUrl())) {
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),opposeOptionData.getUrl(), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (vote_card_pk_img_oppose != null) {
                                vote_card_pk_img_oppose.setImageBitmap(null);
                                if (vote_card_pk_img_oppose.getWidth() > 0 && vote_card_pk_img_oppose.getHeight() > 0) {
                                    vote_card_pk_img_oppose.drawUpTrapezoidBitmap(bitmap);
                                }
                            }
                        }
                    }, ImageUtils.getLocalstoreCommonOptions());
                }

                // Results are written only once the user has voted or the status is 2, which the
                // branch below treats as ended. Percent is truncated to int, so 66.7 shows as 66,
                // and each count is followed by the vote-number suffix string.
                if (topVotePkData.isVoted() || topVotePkData.getStatus() == 2) {
                    pb_support.setProgress((int) supportOptionData.getPercent());
                    pb_oppose.setProgress((int) opposeOptionData.getPercent());
                    btnOpposeNum.setText(supportOptionData.getCount() +getResourceString(R.string.vote_nick_vote_num_tone));
                    btnOppose.setText(opposeOptionData.getCount()+getResourceString(R.string.vote_nick_vote_num_tone));
                }
                if (!TextUtils.isEmpty(supportOptionData.getContent())) {
                    btnSupport.setText(supportOptionData.getContent());
                }
                if (!TextUtils.isEmpty(opposeOptionData.getContent())) {
                    textOpposeContent.setText(opposeOptionData.getContent());
                }
                // Status 2 shows the end label and dims both buttons to 0.6. Otherwise the label
                // hides and both buttons return to full opacity with c101 text.
                if (topVotePkData.getStatus() == 2){
                    textGiveUp.setText(getResourceString(R.string.end_vote));
                    textGiveUp.setVisibility(View.VISIBLE);
                    btnSupportNum.setAlpha(0.6f);
                    btnOpposeNumber.setAlpha(0.6f);
                }else {
                    textGiveUp.setVisibility(View.GONE);
                    btnSupportNum.setAlpha(1f);
                    btnOpposeNumber.setAlpha(1f);
                    btnSupportNum.setTextColor(CommonUtility.getColorById(com.qq.reader.common.login.R.color.new_oppo_color_c101));
                    btnOpposeNumber.setTextColor(CommonUtility.getColorById(com.qq.reader.common.login.R.color.new_oppo_color_c101));
                }
                // These branches run after the status block, so a chosen option dims the other
                // button even while the vote is open. Both branches bind the same topicVote call;
                // only the button label differs.
                if (supportOptionData.isChose()) {
                    btnSupportNum.setText(getResourceString(R.string.vote_canceled));
                    btnOpposeNumber.setAlpha(0.6f);
                    btnSupportNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topicVote(supportOptionData,true,false);
                        }
                    });
                } else {
                    btnSupportNum.setText(getResourceString(R.string.vote_nick_title_text));
                    btnSupportNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topicVote(supportOptionData,true,false);
                        }
                    });
                }
                // Same rule for the second option; if both options were marked chosen, both
                // buttons would end at 0.6 alpha.
                if (opposeOptionData.isChose()) {
                    btnOpposeNumber.setText(getResourceString(R.string.vote_canceled));
                    btnSupportNum.setAlpha(0.6f);
                    btnOpposeNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topicVote(opposeOptionData,true,false);
                        }
                    });
                } else {
                    btnOpposeNumber.setText(getResourceString(R.string.vote_nick_title_text));
                    btnOpposeNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topicVote(opposeOptionData,true,false);
                        }
                    });
                }

            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

}
