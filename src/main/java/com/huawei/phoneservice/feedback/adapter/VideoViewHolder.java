/*
 * Holds the video image view of an attachment row, looked up once when the holder is built;
 * FeedMediaAdapter creates it for type 0 rows.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.view.View;
import android.widget.ImageView;

import com.huawei.phoneservice.faq.base.widget.FaqCITViewHolder;
import com.huawei.phoneservice.feedback.R;

public class VideoViewHolder extends FaqCITViewHolder {
    public ImageView videoView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.video_list);
    }

}
