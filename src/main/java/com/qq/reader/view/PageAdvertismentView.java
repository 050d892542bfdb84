/*
 * A TextView that shows the display text of an AdvItem and handles its own taps. A tap on a link
 * that QurlUtil recognises is passed to QurlUtil.doQurl with the Activity given through
 * setActivity. Any other link opens in WebBrowserForContents. The text is set only when
 * setAdvertisement receives a non-null item.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.cservice.adv.AdvItem;
import com.qq.reader.qurl.QurlUtil;

public class PageAdvertismentView extends TextView implements OnClickListener{

	private Context context;
	private AdvItem advertisement;
	private Activity activity;
	
	public PageAdvertismentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnClickListener(this);
	}
	
	public PageAdvertismentView(Context context) {
		super(context);
		this.context = context;
		setOnClickListener(this);
	}
	
	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A null argument is ignored, so the previous item and its text stay in place.
	 */
	public final void setAdvertisement(AdvItem advertisement){
		if(advertisement != null) {
			this.advertisement = advertisement;
			this.setText(this.advertisement.getDisplayText());
		}
	}
	
	@Override
	public void onClick(View v) {
		// Taps before any item is set do nothing.
		if(advertisement == null)
			return;
		
		Intent intent = new Intent();
  		advertisement.getType();
  		String url = advertisement.getLinkUrl();
  		if(QurlUtil.isQurl(url)) {
			QurlUtil.doQurl(activity, url);
		} else {
  			// Non-qurl links open the in-app browser with the URL under the
  			// "com.qq.reader.WebContent" extra. FLAG_ACTIVITY_CLEAR_TOP closes any activities
  			// above an existing browser instance in the task, so that instance is brought back
  			// instead of stacking a new one.
  			intent.setClass(context, WebBrowserForContents.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  	
  			intent.putExtra("com.qq.reader.WebContent", url);
  			context.startActivity(intent);
		}
	}
	
}
