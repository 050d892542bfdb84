/*
 * Holds the child views of one feedback chat row so that binding code can reach the message texts,
 * image lists and evaluation views as fields. Each view is looked up once, when the holder is
 * built, and then reused each time the row is rebound.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.phoneservice.faq.base.widget.FaqCITViewHolder;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.mvp.base.FeedbackCITListView;

public class ChatViewHolder extends FaqCITViewHolder {
    public View fromMsgView;
    public TextView fromChatTime;
    public TextView fromChatDate;
    public TextView fromContent;
    public TextView myContent;
    public LinearLayout fromMsgLayout;
    public FeedbackCITListView questionImageList;
    public FeedbackCITListView replyImageList;
    public ImageView resolvedImage;
    public ImageView noResolvedImage;
    public View evaluateLayout;
    public TextView evaluateContent;
    public LinearLayout evaluateContainer;

    public ChatViewHolder(View itemView) {
        super(itemView);
        // Runs after super(itemView) because initViews reads the inherited itemView; any id
        // missing from the inflated layout leaves its field null.
        initViews();
    }

    /**
     * Each field is filled by findViewById on its resource id and cast to the widget type the
     * field declares, so the layout must use those widget types for these ids.
     */
    private void initViews() {
        evaluateContent = (TextView) itemView.findViewById(R.id.tv_evaluad_content);
        fromChatTime = (TextView) itemView.findViewById(R.id.imgfrom_chat_time);
        fromChatDate = (TextView) itemView.findViewById(R.id.from_chat_time);
        myContent = (TextView) itemView.findViewById(R.id.mycontent);
        fromMsgLayout = (LinearLayout) itemView.findViewById(R.id.lin_from_msg);
        questionImageList = (FeedbackCITListView) itemView.findViewById(R.id.question_img_list);
        replyImageList = (FeedbackCITListView) itemView.findViewById(R.id.replay_img_lsit);
        resolvedImage = (ImageView) itemView.findViewById(R.id.img_resolved);
        noResolvedImage = (ImageView) itemView.findViewById(R.id.img_no_resolved);
        evaluateLayout = itemView.findViewById(R.id.feedback_layout_evaluat);
        fromMsgView = itemView.findViewById(R.id.feedback_sdk_item_msgfrom);
        fromContent = (TextView) itemView.findViewById(R.id.from_content);
        evaluateContainer = (LinearLayout) itemView.findViewById(R.id.ll_evaluat);
    }
}
