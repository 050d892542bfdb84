/*
 * Shows the huaweistyle layout and sets the action bar title to the fixed text "huawei style
 * test".
 */
package com.qq.reader.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hnreader.R;

public class HuaWeiStyleActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huaweistyle);
		getActionBar().setTitle("huawei style test");
	}
}
