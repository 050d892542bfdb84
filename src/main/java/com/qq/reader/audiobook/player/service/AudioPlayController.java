/*
 * Exposes playback control through a lazily created, process-wide singleton that forwards each
 * call to the remote service held by AudioServiceHelper. Each forwarding method first calls
 * hasInitialized, which only checks whether the helper currently returns a service, and does
 * nothing when it does not. It then calls the service and catches RemoteException, so callers
 * receive a default value (0, null, false, -1 or 3) rather than an exception. exit is the teardown
 * path: it drops the service connection through the helper and releases the shared sync model.
 */
package com.qq.reader.audiobook.player.service;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.qq.reader.audiobook.player.core.AudioServiceHelper;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

/**
 * 	“控制层”，用户控制player业务的各种活动
 * 
 */
public class AudioPlayController {
	public static final String TAG = "AudioPlayController";
	
	/**
	 * Volatile is required by the double-checked locking below, so that a thread reading a
	 * non-null reference also sees a fully constructed object.
	 */
	private static volatile AudioPlayController sInstance = null;

	/**
	 * The first null check skips locking once the instance exists. The second check, inside the
	 * lock, stops two threads that both passed the first check from each creating an instance.
	 */
	public static AudioPlayController getInstance() {
		if (sInstance == null) {
			synchronized (AudioPlayController.class) {
				if (sInstance == null) {
					sInstance = new AudioPlayController();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Readiness is not stored here. It is re-evaluated on every call from the helper's current
	 * service reference, so it turns false again once the connection is gone.
	 */
	public boolean hasInitialized() {
		return AudioServiceHelper.getService() != null;
	}
	
	/**
	 * Returns -1 both when the service is unbound and when the remote call fails, so -1 does not
	 * tell those two cases apart.
	 */
	public int getPlayState(){
		if (!hasInitialized()) {
			return -1;
		}
		try {
			return AudioServiceHelper.getService().getPlayState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * 获取当前播放状态
	 * @return
	 */
	public int getCurrentPlayStatus() {		
		// Unlike getPlayState, this catches any Exception, not just RemoteException. It returns
		// the same fallback value 3 whether the service is unbound or the call throws.
		try {
			int playedState;
			if (!hasInitialized()) {
				playedState = 3;
				return playedState;
			}
			playedState = AudioServiceHelper.getService().getPlayState();
			Log.i(TAG, "getCurrentPlayStatus playedState = " + playedState);
			return playedState;
		} catch (Exception ex) {
			Log.printErrStackTrace(TAG, ex, null, null);
			ex.printStackTrace();
			return 3;
		}
	}
	
	/**
	 * 播放上一首
	 */
	public void prevChapter() {
		if (!hasInitialized()) {
			return;
		} 
		try {
			AudioServiceHelper.getService().prev();
		} catch (RemoteException ex) {
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}

	/**
	 * 播放下一首
	 */
	public void nextChapter() {
		try {
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().next();
		} catch (RemoteException ex) {
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}
	
	/**
	 * 播放当前音乐
	 */
	public void startPlay() {
		try {
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().play();
		} catch (RemoteException ex) {
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}

	/**
	 * 暂停播放
	 */
	public void pausePlay() {
		try{
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().pause();
		}catch(RemoteException ex){
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}
	
	/**
	 * 继续播放
	 */
	public void resumePlay() {
		try {
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().resume();
		} catch (RemoteException ex) {
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}

	/**
	 * 中止播放
	 */
	public void stop(){
		try{
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().stop();
		}catch(RemoteException ex){
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}

	/**
	 * 退出播放引擎
	 */
	public void exitPlay(){
		try{
			if (!hasInitialized()) {
				return;
			} 
			AudioServiceHelper.getService().exit();
		}catch(RemoteException ex){
			Log.printErrStackTrace(TAG, ex, null, null);
		}
	}
	
	public SongInfo getCurrentSongInfo(){
		SongInfo songInfo = null;
		try {
			if (!hasInitialized()) {
				return songInfo;
			} 
			songInfo = AudioServiceHelper.getService().getCurrent();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return songInfo;
	}
	
	public long getTotalTime() {
		long duration = 0;
		try {
			if (!hasInitialized()) {
				return duration;
			}
			duration = AudioServiceHelper.getService().getDuration();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return duration;
	}
	
	/**
	 * Clamps the service's current time into the range 0 to total. A negative current time, or a
	 * total of 0 or less, yields 0. A current time of 125000 against a total of 120000 is capped
	 * to 120000.
	 */
	public long getCurrentTime() {
		try {
			if (!hasInitialized()) {
				return 0;
			}				
			long currentTime = AudioServiceHelper.getService().getCurrTime();
			// Uses getTotalTime, which itself returns 0 when unbound or on failure, and that in
			// turn forces this method to return 0.
			long totalTime = getTotalTime();
			if (currentTime < 0 || totalTime <= 0) {
				return 0;
			}
			if (currentTime > totalTime) {
				currentTime = totalTime;
			}
			return currentTime;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * The offset is passed to the service unchanged; no range check against the duration happens
	 * here.
	 */
	public void seek(long msec) {
		try {
			if (!hasInitialized()) {
				return;
			}
			AudioServiceHelper.getService().seek(msec);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Falls back to 0 when unbound or on failure, the same value the service may legitimately
	 * return.
	 */
	public int getCurrentPosition() {
		int nSongPos = 0;
		try{
			if (hasInitialized()) {
				nSongPos = AudioServiceHelper.getService().getCurPos();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return nSongPos;

	}
	
	public void playPosition(int nPos) {
		try {
			if (hasInitialized()) {
				AudioServiceHelper.getService().playPos(nPos);
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
	}

	public void setPlayPosition(int nPos) {
		try {
			if (hasInitialized()) {
				AudioServiceHelper.getService().setPlayPos(nPos);
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getSize() {
		try {
			if (hasInitialized()) {
				return AudioServiceHelper.getService().size();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public boolean isPlayingOnTheSurface() {
		boolean bPlayingSurface = false;
		try {
			if (hasInitialized()) {
				bPlayingSurface = AudioServiceHelper.getService().isPlayingOnTheSurface();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return bPlayingSurface;
	}

	public void setPlayMode(int nPlayMode) {
		try {
			if (hasInitialized()) {
				AudioServiceHelper.getService().setPlayMode(nPlayMode);
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null when unbound or on failure, so callers must null-check before iterating.
	 */
	public SongInfo[] getSongList() {
		SongInfo songInfoList[] = null;
		try {
			if (hasInitialized()) {
				songInfoList = AudioServiceHelper.getService().getList();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return songInfoList;
	}
	
	/**
	 * When the service is not bound, the list and config are silently dropped, so the service must
	 * be connected before this call.
	 */
	public void setSongList(SongInfo[] fileList, Bundle configBundle) {
		try {
			if (hasInitialized()) {
				AudioServiceHelper.getService().setList(fileList, configBundle);
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public long getTotalLength(){
		long totalLength = 0;
		try {
			if (hasInitialized()) {
				totalLength = AudioServiceHelper.getService().getTotalLength();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return totalLength;
	}
	
	public long getBufferLength(){
		long bufferLength = 0;
		try {
			if (hasInitialized()) {
				bufferLength = AudioServiceHelper.getService().getBufferLength();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}
		return bufferLength;
	}
	
	public void becomingNoisy() {
		try {
			if (hasInitialized()) {
				AudioServiceHelper.getService().becomingnoisy();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/** AudioBook: Exit service, stop connect */
	public void exit(Context context) {
		// Runs without the hasInitialized guard. The helper disconnects first, then the sync model
		// is released.
		AudioServiceHelper.exitQQMusicService(context);
		AudioPlaySyncModel.getInstance().release();
	}

}
