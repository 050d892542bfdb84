/*
 * Footer for a pull-up list that inflates its own layout and shows or hides parts of it based on
 * an integer state. initView fills the inherited footerBody, progressBar and hintText, plus its
 * own loadingView, from that layout. setState then toggles their visibility and records the state
 * in the inherited field.
 */
package com.qq.reader.module.feed.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.view.pullupdownlist.XListViewFooter;

public class BigBookListViewFooter extends XListViewFooter
{

    public BigBookListViewFooter(Context context)
    {
        super(context);
    }

    @Override
    public void initView(Context context)
    {
        this.context = context;
        // Inflated with a null parent, so the root gets no layout params from a container; it is
        // attached below with addView.
        View moreView = LayoutInflater.from(context).inflate(R.layout.dialog_feed_ad_dislike, null);
        footerBody = moreView.findViewById(R.id.xlistview_footer_body);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
        loadingView = moreView.findViewById(R.id.xlistview_footer_progress);
        addView(moreView);

    }

    @Override
    public void setState(int state)
    {
        // States 5 and 3 end the same way, with the body hidden and loadingView shown. State 4
        // shows the error hint without the progress bar, and any other value shows the progress
        // bar with the loading hint.
        if (state == 5)
        {
            footerBody.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else
        {
            loadingView.setVisibility(View.GONE);
            if (state == 3)
            {
                footerBody.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            } else if (state == 4)
            {
                footerBody.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                hintText.setText(R.string.xlistview_footer_hint_errordata);
                hintText.setVisibility(View.VISIBLE);
            } else
            {
                footerBody.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                hintText.setText(R.string.xlistview_header_hint_loading);
                hintText.setVisibility(View.VISIBLE);
            }
        }
        this.state = state;
    }

    public View loadingView;
}
