/*
 * Shows one announcement row inside a FrameLayout: a speaker image, a text area and three
 * separator lines. Every constructor inflates the layout into the view itself and caches the child
 * views. After that, bindData and the setters can be called at any time. bindData fills in the
 * text, an optional text color and an optional click-through jump from an AdvInfo. The visibility
 * setters let the host show or hide each separator and the content block separately.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.adv.service.AdvInfo;
import app.jump.JumpUtils;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.profilemodule.R;
import com.tencent.mars.xlog.Log;

/**
 * 自定义 公告栏 视图
 * 包括 三条线, 一条小喇叭图片, 一个公告文本
 */
public class AnnouncementView extends FrameLayout {

    public View topLine;
    public View bottomLine;
    public View bottomLine2;

    public TextView contentText;
    public View contentLayout;
    public ImageView image;

    public AnnouncementView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // content is this view and the lookups below search its new children.
        final View content = View.inflate(getContext(), R.layout.view_announcement_layout, this);
        topLine = content.findViewById(R.id.announcement_top_line);
        bottomLine = content.findViewById(R.id.announcement_bottom_line);
        bottomLine2 = content.findViewById(R.id.announcement_bottom_line2);
        contentText = content.findViewById(R.id.announcement_content_text);
        contentLayout = content.findViewById(R.id.announcement_content_layout);
        image = content.findViewById(R.id.announcement_image);
        // 字符过多自动滚动
        contentText.setSelected(true);
    }

    /**
     * 绑定数据
     *
     * @param info 实体数据
     */
    public void bindData(AdvInfo info) {
        // Content is forced visible on every bind, which undoes any earlier setContentVisibility
        // call that hid it.
        contentLayout.setVisibility(VISIBLE);
        contentText.setText(info.getContent());
        String color = info.getTextColor();
        Log.d("AnnouncementView", "parseData color : " + color);
        try {
            // The value is expected without the leading hash, so "FF3300" becomes "#FF3300". An
            // empty value leaves the text at its current color, including a color set by a
            // previous bind.
            if (!TextUtils.isEmpty(color)) {
                contentText.setTextColor(Color.parseColor("#" +color));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            Log.d("AnnouncementView", "parseData wrong color");
        }

        final String linkUrl = info.getLinkUrl();
        Log.d("AnnouncementView", "parseData linkUrl : " + linkUrl);
        // A listener is only set when there is a link it can jump to. Otherwise any listener from
        // an earlier bind is removed.
        if (!TextUtils.isEmpty(linkUrl) && JumpUtils.canJump(linkUrl)) {
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() must be an Activity here, because the cast is only checked when
                    // the click happens and fails for any other kind of context.
                    JumpUtils.jump((Activity) getContext(), linkUrl);
                    RDM.stat("event_B016", null);
                }
            });
        } else {
            contentLayout.setOnClickListener(null);
        }
    }

    /**
     * 设置喇叭图片
     * @param resId resId
     */
    public void setAnnouncementImage(int resId){
        image.setImageResource(resId);
    }

    /**
     * 控制 bottomLine2 的显示隐藏
     * @param visibility int
     */
    public void setBottomLine2Visibility(int visibility){
        bottomLine2.setVisibility(visibility);
    }

    /**
     * 控制 bottomLine 的显示隐藏
     * @param visibility int
     */
    public void setBottomLineVisibility(int visibility){
        bottomLine.setVisibility(visibility);
    }

    public void setContentVisibility(int visibility){
        contentLayout.setVisibility(visibility);
    }

    /**
     * 控制 topLine 的显示隐藏
     * @param visibility int
     */
    public void setTopLineVisibility(int visibility){
        topLine.setVisibility(visibility);
    }



    public AnnouncementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnnouncementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
