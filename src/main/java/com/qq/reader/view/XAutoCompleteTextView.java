/*
 * An AutoCompleteTextView that restyles its suggestion list each time the dropdown is shown, and
 * that does not take the Back key before the input method. showDropDown reaches the private popup
 * by reflection and then sets its list's top margin, height, dividers and background. If any step
 * fails, the error is logged and the list keeps its default look.
 */
package com.qq.reader.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.huawei.common.config.HuaweiConfig;

import java.lang.reflect.Field;

public class XAutoCompleteTextView extends AutoCompleteTextView {

	public XAutoCompleteTextView(Context context) {
		super(context);
	}

	public XAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public void showDropDown() {
		// The superclass runs first so that the popup has built its list; before it is shown,
		// getListView may return null.
		super.showDropDown();

		try{
			// the popup is private in AutoCompleteTextView, so it is read through reflection
			Field f = AutoCompleteTextView.class.getDeclaredField("mPopup");
			f.setAccessible(true);
			ListPopupWindow popupWindow = (ListPopupWindow) f.get(XAutoCompleteTextView.this);
			ListView listView = popupWindow.getListView();
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
			if(HuaweiConfig.shouldOffsetDropDown()){
				// This one device model gets an 8dp top margin, and every other device gets 32dp,
				// when the configuration asks for an offset.
				if("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && "HUAWEI MT7-UL00".equalsIgnoreCase(Build.MODEL)){
					params.setMargins(0,NetworkUtil.dip2px(8.0F),0,0);
				}else{
					params.setMargins(0,NetworkUtil.dip2px(32.0F),0,0);
				}
				// Both branches fill the parent's height, so the flag only chooses whether a top
				// margin is added.
				params.height = ViewGroup.LayoutParams.FILL_PARENT;
			}else{
				params.height = ViewGroup.LayoutParams.FILL_PARENT;
			}
			listView.setLayoutParams(params);
			listView.setDividerHeight(0);
			listView.setCacheColorHint(this.getResources().getColor(R.color.card_bg_normal));
			listView.setBackgroundColor(this.getResources().getColor(R.color.card_bg_normal));
		}catch(Throwable t){
			t.printStackTrace();
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			// Returning false leaves Back unhandled at this stage, so AutoCompleteTextView's own
			// pre-IME handling of Back is skipped and the key goes on to the input method.
			return false;
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
