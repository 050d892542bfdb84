package com.qq.reader.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonConfig;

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
	}

	/**
	 * The selection is drawn from bookNoticeEnabled, not from the argument, so callers must update
	 * the field first.
	 */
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

			// Toggle, redraw, then persist the new state, in that order.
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
		// Passing the same bits as flags and mask sets only those bits and leaves the other window
		// flags as they are.
		window.setFlags(1024, 1024);
	}
}
