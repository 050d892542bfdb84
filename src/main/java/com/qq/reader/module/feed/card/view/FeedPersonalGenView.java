/*
 * Inflates feed_person_gender_card into this RelativeLayout as its content; beyond that it holds
 * no fields or logic.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.qq.reader.common.login.R;

public class FeedPersonalGenView extends RelativeLayout{

    public FeedPersonalGenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_person_gender_card, this, true);
    }
}
