/*
 * Applies a skin in the background and reports the outcome to an ISkinSwitchListener.
 * doInBackground takes the skin id and a Context, checks that the skin's unpacked resources exist,
 * saves the id, calls SkinManager.doSkin and records the outcome in a JSONObject under skinId, ret
 * and msg. On the main thread, onPostExecute maps ret to the listener's success or failure method
 * and then closes the progress dialog opened in onPreExecute.
 */
package com.qq.reader.pluginmodule.skin.core.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.pluginmodule.skin.core.listener.ISkinSwitchListener;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.qq.reader.view.ReaderProgressDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SwitchSkinAsyncTask extends AsyncTask<Object, Object, Object>{
	/**
	 * Codes stored under "ret": -1 is general failure, 0 is success and 1 means the skin files are
	 * missing; onPostExecute treats any other value as a failure with message "ERROR".
	 */
	private final int THEME_OPTION_ERROR = -1;   
	private final int THEME_OPTION_SUCCESS = 0; //成功
	private final int THEME_OPTION_PKG_NOT_EXISTS = 1; //主题包不存在 
	private WeakReference<Activity> wrefActivity;	
	private ReaderProgressDialog  progressDialog = null;	
	private ISkinSwitchListener mSkinSwitchListener = null;
	public SwitchSkinAsyncTask(Activity activity, ISkinSwitchListener listener){
		this.wrefActivity = new WeakReference<Activity>(activity);
		mSkinSwitchListener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		Log.i(SkinManager.TAG, "SwitchSkinAsyncTask onPreExecute");
		Activity activity = this.wrefActivity.get();
		if(activity != null){
			if(progressDialog == null){
				progressDialog = new ReaderProgressDialog(activity);	
				progressDialog.setMSG(ResourceUtils.getStringById(R.string.plugin_skin_switching));
			}
			progressDialog.show();
		}
		
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		Log.i(SkinManager.TAG, "SwitchSkinAsyncTask doInBackground");
		try {
			Thread.sleep(800);
		} catch (Exception e) {
			Log.printErrStackTrace(SkinManager.TAG, e, null, null);
		}

		String skinPath = (String)params[0];
		Context context = (Context)params[1];
		JSONObject mResult = new JSONObject();
		try {
			mResult.put("skinId", skinPath);
			// The result starts out as a failure with a retry message, so an exception below still
			// returns an error. msg also stays set on success, which lets onPostExecute read it
			// unconditionally.
			mResult.put("ret", THEME_OPTION_ERROR);
			mResult.put("msg", BaseApplication.getInstance().getResources().getString(R.string.plugin_send_error_retry));
			
	        // "2017" 为系统默认皮肤，无需检查皮肤文件
	        if(!"2017".equals(skinPath) && !SkinPathUtils.checkSkinPath(SkinPathUtils.getTheSkinPath(skinPath))) {
				// Reached when the id is not "2017" and its res folder is missing or empty, e.g.
				// id "abc" with nothing in USERSKINPATH + "abc/res/".
				mResult.put("ret", THEME_OPTION_PKG_NOT_EXISTS);
				mResult.put("msg", BaseApplication.getInstance().getResources().getString(R.string.plugin_skin_file_miss));
				return mResult;
			}
	        
	        // The id is persisted before doSkin runs, so it stays saved even when the switch
	        // fails.
	        SkinConfig.setCurSkinId(context, skinPath);
	        
	        boolean switched = SkinManager.getInstance().doSkin(skinPath);
			if (!switched) {
				mResult.put("ret", THEME_OPTION_ERROR);
				mResult.put("msg", BaseApplication.getInstance().getResources().getString(R.string.plugin_error_retry));
			} else {
				mResult.put("ret", THEME_OPTION_SUCCESS);
			}
				
		} catch (Exception e) {
			Log.printErrStackTrace(SkinManager.TAG, e, null, null);
			Log.i(SkinManager.TAG, e.toString());
		}

		return mResult;
	}
	@Override
	protected void onPostExecute(Object result) {
		Log.i(SkinManager.TAG, "SwitchSkinAsyncTask onPostExecute");
		if (result instanceof JSONObject) {
			JSONObject mResult = (JSONObject) result;

			try {
				int ret = mResult.getInt("ret");
				String msg = mResult.getString("msg");
				// A null skin id leaves no "skinId" key, because JSONObject.put with a null value
				// removes the key. This call then throws, the catch logs it, and no listener
				// method runs.
				String skinId = mResult.getString("skinId");
				
				switch(ret){
					case THEME_OPTION_ERROR:
					case THEME_OPTION_PKG_NOT_EXISTS:
						if(mSkinSwitchListener != null){
							mSkinSwitchListener.onSkinSwitchFailed(msg);
						}
						break;
					case THEME_OPTION_SUCCESS:
						if(mSkinSwitchListener != null){
							mSkinSwitchListener.onSkinSwitchSuccess(skinId);
						}
						break;
					default:
						if(mSkinSwitchListener != null){
							mSkinSwitchListener.onSkinSwitchFailed("ERROR");
						}
						break;
				}
				
			} catch (Exception e) {
				Log.printErrStackTrace(SkinManager.TAG,e,null,null);
				Log.i(SkinManager.TAG, e.toString());
			}
		}
		
		try {
			// Dismissal runs whether or not the result was parsed, and any exception it throws is
			// only logged.
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			Log.i(SkinManager.TAG, "progressDialog dismiss:" + e.toString());
		}
		
		super.onPostExecute(result);
	}
}
