/*
 * Wraps BaseDialog around a layout that holds a ListView. The constructor builds the dialog once
 * and wires item clicks, and the other methods later set the adapter, a text view's string and the
 * list's visibility. Each of them does nothing when the dialog or list was not found.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mars.xlog.Log;

public class ListDialog extends BaseDialog{
	private ListView mListView;

	/**
	 * Rejects a null activity or a negative layout id, and turns any failure during setup into the
	 * same generic Exception after logging it. A list id missing from the layout is not an error,
	 * and clicks are then simply not wired.
	 */
	public ListDialog(Activity context,int layoutId,int titleId,int ListViewId,int directionId,AdapterView.OnItemClickListener itemlistener,android.view.View.OnClickListener clicklistener)throws Exception {
		if(context == null || layoutId < 0){
			throw new Exception("error when create ListDialog");
		}
		try{
			if(mDialog == null){
				initDialog(context,null,titleId,layoutId, true);
				mListView = (ListView)mDialog.findViewById(ListViewId);
				if(mListView != null){
					mListView.setOnItemClickListener(itemlistener);
				}
			}
		}catch(Exception e){
			Log.printErrStackTrace("ListDialog", e, null, null);
			e.printStackTrace();
			throw new Exception("error when create ListDialog");
		}
	}

	public void setAdapter(ListAdapter adapter){
		try{
			if(mListView != null){
				mListView.setAdapter(adapter);
			}
		}catch(Exception e){
			Log.printErrStackTrace("ListDialog", e, null, null);
			e.printStackTrace();
		}
	}

	public void setDialogText(int id,int strId){
		if(mDialog != null){
			TextView textView = (TextView)mDialog.findViewById(id);
			if(textView != null){
				// A string id of 0 hides the text view entirely instead of setting empty text.
				if(strId == 0){
					textView.setVisibility(View.GONE);
				}else{
					textView.setText(strId);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setListViewVisible(boolean visible){
		if(mListView != null){
			mListView.setVisibility( visible ? View.VISIBLE : View.GONE );
		}
	}
}
