/*
 * Footer for a pull-up list that inflates its own layout and switches part visibility by integer
 * state, filling the inherited views plus loadingView in initView. Here state 3 hides the body and
 * leaves loadingView hidden too, so no part of the footer shows.
 */
package com.qq.reader.module.feed.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.view.pullupdownlist.XListViewFooter;

public class FeedListViewFooter extends XListViewFooter
{

	public FeedListViewFooter(Context context)
	{
		super(context);
	}

	@Override
	public void initView(Context context)
	{
		this.context = context;
		View moreView = LayoutInflater.from(context).inflate(R.layout.layout_popman_order2_ad_guide, null);
		footerBody = moreView.findViewById(R.id.xlistview_footer_body);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
		loadingView = moreView.findViewById(R.id.xlistview_footer_progress);
		addView(moreView);

	}

	@Override
	public void setState(int state)
	{
		// Only state 5 shows loadingView, since every other branch first hides it. State 4 shows
		// the error hint alone, and any value other than 3, 4 or 5 shows the progress bar with the
		// loading hint.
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
		// Stored after the views change, so the inherited state field matches the last visibility
		// applied.
		this.state = state;

	}

	public View loadingView;
}
