/*
 * Removes an installed skin off the UI thread while a progress dialog is shown. onPreExecute opens
 * the dialog if the activity still exists, doInBackground waits 800 ms, uninstalls through the
 * handler and notifies the callback, and onPostExecute closes the dialog.
 */
package com.qq.reader.pluginmodule.skin.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.handle.impl.SkinPluginHandler;
import com.qq.reader.pluginmodule.skin.SkinManager;

import java.lang.ref.WeakReference;

public class DeleteSkinAsyncTask extends AsyncTask<Object, Object, Object>{
	
	/**
	 * Held weakly so a running task does not keep a finished activity alive; if the activity is
	 * gone, no dialog is shown.
	 */
	private WeakReference<Activity> wrefActivity;			
	private ProgressDialog progressDialog = null;
	private IDeleteSkinCallback mDeleteSkinCallback = null;
	private SkinPluginHandler mSkinHander = null;

	public interface IDeleteSkinCallback{
		void onDeleteSkinFinish();
	}
	
	public DeleteSkinAsyncTask(Activity activity, SkinPluginHandler handler, IDeleteSkinCallback callback){
		this.wrefActivity = new WeakReference<Activity>(activity);
		mSkinHander = handler;
		mDeleteSkinCallback = callback;
	}
	
	@Override
	protected void onPreExecute() {

		Activity activity = this.wrefActivity.get();
		if(activity != null){
			if(progressDialog == null){
				progressDialog = new ProgressDialog(activity);	
				progressDialog.setMessage(BaseApplication.getInstance().getResources().getString(R.string.plugin_delete_skin));
			}
			progressDialog.show();
		}	
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		Log.i(SkinManager.TAG, "DeleteSkinAsyncTask");
		try {
			// If the sleep is interrupted, the exception lands in the catch below and both the
			// uninstall and the callback are skipped.
			Thread.sleep(800);
			
			if(mSkinHander != null && mSkinHander.isExist()) {
				mSkinHander.uninstall();
			}
			
			if(mDeleteSkinCallback != null) {
				// Runs on the background thread before the dialog is dismissed, so the callback
				// must not touch views directly.
				mDeleteSkinCallback.onDeleteSkinFinish();
			}
			
		}catch(Exception e){
			Log.i(SkinManager.TAG, "DeleteSkinAsyncTask e = " + e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	
}
