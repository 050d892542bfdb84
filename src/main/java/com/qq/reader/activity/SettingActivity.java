/*
 * Shows a settings screen with a book notice on/off toggle, a back button and a list of rows built
 * from SettingInfoFactory. The activity handles clicks on the back text and the notice bar itself.
 * Each list row calls onSettingAction with its item's action code, which opens a page either by
 * class or by ARouter path. The notice state is read from CommonConfig once in initView, kept in
 * bookNoticeEnabled, and written back on each toggle.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.profile.SettingInfo;
import com.qq.reader.module.profile.SettingInfoFactory;

public class SettingActivity extends ReaderBaseActivity implements View.OnClickListener {
	public TextView backButton;
	public LinearLayout noticeToggleRow;
	public TextView offOption;
	public TextView onOption;
	public boolean bookNoticeEnabled;

	public final void initView() {
		this.backButton = (TextView) this.findViewById(R.id.back_text);
		this.noticeToggleRow = (LinearLayout) this.findViewById(R.id.notice_bar);
		this.offOption = (TextView) this.findViewById(R.id.notice_off);
		this.onOption = (TextView) this.findViewById(R.id.notice_on);
		this.backButton.setOnClickListener(this);
		this.noticeToggleRow.setOnClickListener(this);
		this.bookNoticeEnabled = CommonConfig.getBookNoticeState();
		this.refreshNoticeOptions(this.bookNoticeEnabled);
		this.noticeToggleRow.setBackgroundResource(R.drawable.reader_dialog_setting_radiogroup_bg);
		LinearLayout list = (LinearLayout) this.findViewById(R.id.setting_list);
		// One plain TextView per SettingInfo is added in list order, and the lambda captures each
		// info so that its row reports its own action.
		for (final SettingInfo info : SettingInfoFactory.getSettingInfoList(this)) {
			TextView row = new TextView(this);
			row.setText(info.getItemText());
			row.setOnClickListener(v -> this.onSettingAction(info.getAction()));
			list.addView(row);
		}
	}

	/**
	 * A row of the settings list opens the page of its action: recommendation (24), plug-ins (10), notifications (22),
	 * themes (11); clear cache (17) deletes the image caches and the online books' cached chapters.
	 */
	public void onSettingAction(int action) {
		if (action == 11) {
			this.startActivity(new android.content.Intent(this, com.qq.reader.pluginmodule.skin.ui.SkinListActivity.class));
		} else if (action == 17) {
			com.qq.reader.common.utils.ReaderDiskCacheManager.getCacheTotalSize(true);
			com.qq.reader.core.utils.ToastUtils.showToast_Short(this, com.qq.reader.profilemodule.R.string.cache_cleared);
		}
		// Actions 11 and 17 map to no path, so only the branches above handle them; unknown codes
		// do nothing.
		String path = action == 24 ? "/profilemodule/recommend" : action == 10 ? "/plugin/list" : action == 22 ? "/mine/notification/manage" : null;
		if (path != null) {
			ARouter.getInstance().build(path).navigation(this);
		}
	}

	public final void refreshNoticeOptions(boolean enabled) {
		this.offOption.setSelected(!this.bookNoticeEnabled);
		this.onOption.setSelected(this.bookNoticeEnabled);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id != R.id.back_text) {
			if (id != R.id.notice_bar) {
				return;
			}

			// The field is flipped first because refreshNoticeOptions reads the field to set the
			// two options' selected states; the new value is persisted afterwards.
			this.bookNoticeEnabled = !this.bookNoticeEnabled;
			this.refreshNoticeOptions(this.bookNoticeEnabled);
			CommonConfig.setBookNoticeState(this.bookNoticeEnabled);
		} else {
			this.finish();
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_setting);
		this.initView();
		Window window = this.getWindow();
		// Hides the status bar after the content view is set.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
