/*
 * Account screen built on the base web-tab activity, with a single WebBrowserFragment tab whose
 * book_url is account.html. setupContent registers that tab and sets the tab bar height and
 * indicator padding. createTabView inflates each tab label and records it in tabViews by position.
 * onCreate then hides the tab strip, leaving only the page visible.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.module.bookstore.qweb.fragment.WebBrowserFragment;

import java.util.HashMap;

@Route(path = "/profile/account")
public class ProfileAccountActivity extends BaseWebTabActivity {

	@Override
	public void setupContent(Bundle savedInstanceState) {
		HashMap<String, Object> argsPrivacy = new HashMap<>();
		// book_url names the page for the tab's fragment; the empty strings leave the tab title
		// blank.
		argsPrivacy.put("book_url", "account.html");
		tabInfos.add(new TabInfo(WebBrowserFragment.class, "", "", argsPrivacy));
		LinearLayout.LayoutParams mLpTabs = (LinearLayout.LayoutParams) tabsLayout.getLayoutParams();
		// The tab bar height is set from the common_dp_40 dimension.
		mLpTabs.height = getResources().getDimensionPixelOffset(R.dimen.common_dp_40);
		tabsLayout.setLayoutParams(mLpTabs);
		tabStrip.setIndicatorBottomPadding(0);
	}

	@Override
	public View createTabView(int position) {
		TabInfo tabInfo = tabInfos.get(position);
		View convertView = getLayoutInflater().inflate(R.layout.profileaccount_tab_item, null);

		TextView textView = convertView.findViewById(R.id.tab_text);
		textView.setText(tabInfo.title);

		// tabViews is indexed by position, and missing slots are padded with null so set never
		// goes out of range. Example: on an empty list, position 2 adds three nulls, then slot 2
		// receives the view.
		if (tabViews.size() > position) {
			tabViews.set(position, convertView);
		} else {
			while (tabViews.size() <= position) {
				tabViews.add(null);
			}
			tabViews.set(position, convertView);
		}
		return convertView;
	}

	@Override
	public String getTitleText() {
		return CommonUtility.getStringById(R.string.profile_account);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.base_web_tab_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.textcolor_white));
		// The strip is hidden, so with the single tab only the page area shows.
		tabStrip.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 是否固定tab
	 */
	public boolean isFixedTabs() {
		// Returning true keeps the tabs fixed rather than scrollable.
		return true;
	}
}
