/*
 * Shows the browsing history held by OnlineHistoryAdapter in a list with a footer card, switching
 * to an empty view and hiding the clear action whenever the adapter has no entries. onCreate
 * builds the views and loads the history, and onResume and onPrepareOptionsMenu call refreshList
 * again so the screen follows the adapter's count. Clearing goes through a confirmation dialog,
 * screen changes use slide animations, and resumes and clear taps send statistics events.
 */
package com.qq.reader.onlinehistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import app.history.ui.OnlineHistoryAdapter;
import app.statistics.ActionBarController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.huawei.hnreader.R;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

@Route(path = "/profilemodule/history")
public class OnlineHistoryActivity extends ReaderBaseActivity {
	private static final String TAG = "OnlineHistoryActivity";
	public ListView listView;
	public OnlineHistoryAdapter adapter;
	public EmptyView emptyView;
	public View footerView;
	public Context context;
	/**
	 * Looked up in onPrepareOptionsMenu and null until then, which is why showEmptyView and
	 * showListView check it before use.
	 */
	public ActionBarController.ActionItem clearMenuItem;

	/**
	 * After launching, slides the new screen in from the right; Build.VERSION.SDK is a string, so
	 * a null value or a level below 5 skips the animation, and a value that fails to parse is
	 * caught and only logged.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
        try {
            if ((android.os.Build.VERSION.SDK == null)
                    || (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < 5)) {
            } else {
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG,e, null,null);
        }
	}

	/**
	 * Same animation rule as startActivity, applied to launches that expect a result.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
        try {
            if ((android.os.Build.VERSION.SDK == null)
                    || (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < 5)) {
            } else {
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG,e, null,null);
        }
	}

	/**
	 * Plays the reverse slide, in from the left and out to the right, under the same SDK check.
	 */
	@Override
	public void finish() {
		super.finish();
        try {
            if ((android.os.Build.VERSION.SDK == null)
                    || (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < 5)) {
            } else {
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG,e, null,null);
        }
	}

	/**
	 * Chooses the view from the adapter's own count, which does not include the footer the
	 * ListView adds, so a list showing only the footer still counts as empty.
	 */
	public final void updateEmptyState() {
		if (adapter.getCount() == 0) {
  			showEmptyView();
		} else {
			showListView();
		}
	}

	/**
	 * Unlike updateEmptyState, it first notifies the list of data changes so the rows match the
	 * adapter before the list or the empty view is chosen.
	 */
	public final void refreshList() {
		adapter.notifyDataSetChanged();
        if(adapter.getCount() > 0) {
            showListView();
        } else {
            showEmptyView();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onlinehistory);
		context = getApplicationContext();
		listView = (ListView) findViewById(R.id.online_history_list);
		listView.setDivider(null);
		EmptyView emptyView = (EmptyView) findViewById(R.id.online_no_history_view);
		adapter = new OnlineHistoryAdapter(this); 
		// History is loaded before the adapter is attached, so the list starts out with the stored
		// entries.
		adapter.reloadHistory();
		listView.setAdapter(adapter);
        listView.setOnCreateContextMenuListener(this);
		// Must be set before updateEmptyState below, which reads this.emptyView rather than the
		// local variable.
		this.emptyView = emptyView;
		footerView = LayoutInflater.from(context).inflate(R.layout.history_no_more_card, null);
		listView.addFooterView(footerView);
		updateEmptyState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getReaderActionBar().inflateMenu(R.menu.online_history_menu, menu);
        // Home cancels and closes the screen like the back key, the clear item opens the
        // confirmation dialog, and any other item returns false so it is not consumed.
        getReaderActionBar().setOnClickListener(item -> {
			int itemId = item.getItemId();
			if (itemId == android.R.id.home) {
				setResult(Activity.RESULT_CANCELED);
				finish();
				return true;
			}
			if (itemId == R.id.action_clear) {
				showClearDialog();
				return true;
			}
			return false;
        });
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen with RESULT_CANCELED, the same as the home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        }
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menu != null) {
            // Looked up before refreshList so that the visibility switch that follows can show or
            // hide it to match the list.
            this.clearMenuItem = getReaderActionBar().findItem(R.id.action_clear);
        }
		refreshList();
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public void onResume() {
		super.onResume();
        getReaderActionBar().setTitle(R.string.profile_history);
		refreshList();
		new ExposureEvent.Builder("browsinghistory")
				.setBeaconId("A_001")
				.build().commit();
	}

    public final void logClickEvent(String dataType, String dataID, String beaconId){
        new ClickEvent.Builder("browsinghistory")
                .setBeaconId(beaconId)
                .setDataID(dataID)
                .setDataType(dataType)
                .build()
                .commit();
    }
    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

	public final void showClearDialog() {
		// The clear tap is logged before the dialog is built, so it is counted even if the user
		// cancels.
		logClickEvent("text","清空","A_006");
		String title;
		if(FlavorUtils.isHuaWei()){
			title = "提示";
		}else{
			title = "清空";
		}
		ReaderAlertDialog dialog = new ReaderAlertDialog.Builder(this)
				.setTitle((CharSequence)title)
				.setMessage("确定清空所有浏览记录吗？")
				.setPositiveButton(R.string.common_conform, (dialog1, which) -> {
                    // The list is refreshed only when clearHistory reports success; the dialog
                    // closes either way.
                    if(adapter.clearHistory()){
                        adapter.notifyDataSetChanged();
                        refreshList();
                    }
                    dialog1.dismiss();
                })
				.setNegativeButton(R.string.common_cancel, (dialog12, which) -> dialog12.dismiss())
				.create();
		if (dialog != null) {
			dialog.show();
		}
	}


	/**
	 * Also hides the clear action, since there is nothing left to clear.
	 */
	public void showEmptyView() {
		this.emptyView.setVisibility(View.VISIBLE);
		this.listView.setVisibility(View.GONE);
        if(clearMenuItem!=null){
            clearMenuItem.setVisible(false);
        }
	}

	public final void showListView() {
		this.emptyView.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
        if(clearMenuItem!=null){
            clearMenuItem.setVisible(true);
        }
	}
}
