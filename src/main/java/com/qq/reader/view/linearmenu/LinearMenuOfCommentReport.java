/*
 * Report menu showing a list under an inflated header, where a row click and each row's report
 * button both forward an item id to mMenuListener. Row clicks also dismiss the menu, while button
 * clicks leave it open.
 */
package com.qq.reader.view.linearmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qq.reader.R;

public class LinearMenuOfCommentReport extends LinearBaseMenu
{
	private View headerView;
	public LinearMenuOfCommentReport(Activity context)
	{
		super(context);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.comment_report_linearmenu_header_ui, null);
		// The header is added before initAdapter sets the adapter, since older ListView versions
		// reject addHeaderView after setAdapter.
		mListView.addHeaderView(headerView);
		initAdapter();
	}
	
	@Override
	public void initAdapter()
	{
		mAdapter = new CommentReportAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Header rows report a negative id, so tapping the header neither notifies the
				// listener nor closes the menu.
				if(id >= 0)
				{
					if(mMenuListener != null)
					{
						mMenuListener.onMenuItemSelected((int)id,(Bundle) view.getTag());
					}
					cancel();
				}
			}
		});
	}
	
	private class CommentReportAdapter extends MenuAdapter
	{
		
		public CommentReportAdapter(Context context)
		{
			super(context);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View view = convertView; 
			if (view == null) 
			{  
				view = View.inflate(LinearMenuOfCommentReport.this.getContext(), R.layout.comment_report_listview_item_ui, null);
			}
			// Positions past the name list return the view without binding it.
			if(mMenuNameList != null && position < mMenuNameList.size())
			{
				TextView b = (TextView)view.findViewById(R.id.btn_report);
				// The listener is reattached on every bind so a recycled row reports its current
				// position; it passes a null Bundle.
				b.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(mMenuListener != null && mItemId != null && position < mItemId.size())
						{
							mMenuListener.onMenuItemSelected(mItemId.get(position), null);
						}
					}
				});
				b.setText(mMenuNameList.get(position));
			}
			return view;
		}		
	}
}
