/*
 * Keeps one process-wide instance that registers a connectivity broadcast receiver on the
 * application context. When a broadcast arrives and the network is up, the receiver asks the audio
 * time manager to report the listening time saved on the device. A shared flag makes a repeat
 * register call do nothing, and an unregister call before any register also does nothing.
 */
package com.qq.reader.bookhandle.audiobook.reportTime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.service.audio.IAudioTimeManager;

/**
 * 听书时长上报数据管理类
 *    网络恢复时上报本地保存的听书时长
 *
 */
public class ListenBookTimeManager {
	
	public static final String TAG = "ListenBookTimeManager";
	private static volatile ListenBookTimeManager sInstance;
	private boolean isRegistered = false;
	private ListenTimeReceiver mListenTimeReceiver;

	/**
	 * 单例模式
	 */
	public static ListenBookTimeManager getInstance(){
		// The volatile field lets this outer check skip the lock once the instance exists, and the
		// inner check stops two threads from each creating an instance.
		if(sInstance == null) {
			synchronized (ListenBookTimeManager.class) {
				if(sInstance == null) {
					sInstance = new ListenBookTimeManager();
				}
			}
		}
		return sInstance;
	}
	
	/**
	 * 注册网络监听
	 */
	public void registerReportReceiver(){
		if(!isRegistered){
			IntentFilter mIntentFilter = new IntentFilter();
			mIntentFilter
					.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			
			if(mListenTimeReceiver == null) {
				mListenTimeReceiver = new ListenTimeReceiver();
			}
			BaseApplication.getInstance().registerReceiver(mListenTimeReceiver,
					mIntentFilter);
			isRegistered = true;
		}
	}
	
	/**
	 * 取消网络监听
	 */
	public void unregisterReportReceiver(){
		if(isRegistered && mListenTimeReceiver!= null){
			BaseApplication.getInstance().unregisterReceiver(mListenTimeReceiver);
			isRegistered = false;
		}
	}
	
	 
    /**
     * 注册一个监听网络状态的广播接收者
     */
	static class ListenTimeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.i(TAG,"ListenBookTimeManager");
			if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Every connectivity broadcast, including a disconnect, reaches this point, so the
				// availability check reports only while the network is up; a null manager is
				// skipped.
				if(NetUtils.isNetworkAvaiable()){
					IAudioTimeManager iAudioTimeManager = IAudioTimeManager
							.getInstance();
					if (iAudioTimeManager != null) {
						iAudioTimeManager.reportLocalLTime();
					}
				}
			}  
		}
	}
	
}
