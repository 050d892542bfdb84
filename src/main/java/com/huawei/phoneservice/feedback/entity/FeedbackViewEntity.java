/*
 * Bundles the views of one rating row with the id of the problem they belong to, so the code that
 * handles a rating result can find that row and change its icons and text. It has only getters and
 * setters.
 */
package com.huawei.phoneservice.feedback.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one answer's "was this useful" row, carried through the rating request so the
 * result can update that row.
 */
public class FeedbackViewEntity {
    private ImageView ivYes;
    private ImageView ivNo;
    private TextView textView;
    private View view;
    /**
     * Lets a rating result be matched to the problem whose views these are.
     */
    private String problemId;

    public ImageView getIvYes() {
        return ivYes;
    }

    public void setIvYes(ImageView ivYes) {
        this.ivYes = ivYes;
    }

    public ImageView getIvNo() {
        return ivNo;
    }

    public void setIvNo(ImageView ivNo) {
        this.ivNo = ivNo;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }
}
