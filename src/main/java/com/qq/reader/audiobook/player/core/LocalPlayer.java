/*
 * Plays an audiobook track from local storage through the inherited MediaPlayer, first decrypting
 * it when needed into one shared cache file that then becomes the data source. Preparing recreates
 * that cache file and decrypts with an RC4 routine; if preparing throws, the player is reset and
 * set up once more with a second routine keyed by the track's secret key. State changes go into
 * the inherited mPlayState and out through notifyEvent. Stopping saves the current position into a
 * shared constant and then releases the player.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.bookhandle.define.BookConfig;
import com.qq.reader.bookhandle.download.audio.utils.Rc4Util;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.core.utils.crypto.EasyEncrypt;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocalPlayer extends APlayer {

	/**
	 * Source path of the audio, either the explicit uri or the song's own file path; final, so it
	 * is fixed for this player's lifetime.
	 */
	private final String mPlayUri;
	private long mBookId;

	public LocalPlayer(Context context, SongInfo songInfo, PlayerListener listener) {
		this(context, songInfo, null, listener);
	}

	public LocalPlayer(Context context, SongInfo songInfo, String uri, PlayerListener listener) {
		// 1: local play type
		super(context, songInfo, listener, 1);
		// A null uri falls back to the song's stored file path.
		if (uri == null) {
			mPlayUri = songInfo.getFilePath();
		}
		else {
			mPlayUri = uri;
		}
		mBookId = songInfo.getBookId();

	}

	/**
	 * Sends the stat only when the stored last offline-play time is not today; the timestamp is
	 * updated on every call, so later prepares on the same day send nothing.
	 */
	private void statOfflinePlayUserNumber(){
		if(!TimeUtils.isToday(BookConfig.getAudioOfflinePlayMillis())){
			Map<String,String> map=new HashMap<>();
			map.put("adid",String.valueOf(mBookId));
			RDM.stat("event_XF076",map);
		}

		BookConfig.setAudioOfflinePlayMillis(System.currentTimeMillis());
	}

	@Override
	public boolean isPlaying() {
		// 0: playing state
		return this.mPlayState == 0;
	}

	@Override
	protected long getCurrTime() {
		if (mPlayer != null) {
			return mPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	protected long getDuration() {
		if (mPlayer != null) {
			return mPlayer.getDuration();
		}
		return 0;
	}

	@Override
	protected boolean onPrepare() {
		try {
			if (mPlayer != null) {
				mPlayer.reset();
				// The cache file is deleted and created empty before each prepare, so no bytes
				// from an earlier track stay in it.
				File file = new File(AccountConstant.USERDISKCACHE_AUDIOBOOK);
				if (file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
				} catch (IOException e) {
					Log.printErrStackTrace("LocalPlayer", e, null, null);
					return false;
				}
				// Encrypted tracks are played from the decrypted cache copy; plain ones directly
				// from mPlayUri.
				if (mCurSongInfo.mIsNeedDecrypt) {
					decryptAudioFile(mPlayUri);
					mPlayer.setDataSource(AccountConstant.USERDISKCACHE_AUDIOBOOK);
				}
				else {
					mPlayer.setDataSource(mPlayUri);
				}

				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.prepare();
				mIsInitialized = true;

				statOfflinePlayUserNumber();
			}
		} catch (Exception e) {
			Log.printErrStackTrace("LocalPlayer", e, null, null);
			e.printStackTrace();

			// retry with the legacy decryption
			if(fixCrossVersionBug()) {
				return true;
			}

			// Reached only when the second attempt also failed, so the player stays unprepared and
			// false is returned.
			mIsInitialized = false;
		}

		return mIsInitialized;
	}

	/**
	 * Resets the player, then repeats the setup using decryptAudioFileOld with the song's
	 * mSecretKey; returns whether that prepare succeeded.
	 */
	private boolean fixCrossVersionBug(){
		try {
			mPlayer.reset();
			if (mCurSongInfo.mIsNeedDecrypt) {
				decryptAudioFileOld(mPlayUri, mCurSongInfo.mSecretKey);
				mPlayer.setDataSource(AccountConstant.USERDISKCACHE_AUDIOBOOK);
			}
			else {
				mPlayer.setDataSource(mPlayUri);
			}

			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.prepare();
			mIsInitialized = true;

			statOfflinePlayUserNumber();
		}catch (Exception e){
			Log.printErrStackTrace("LocalPlayer", e, null, null);
			mIsInitialized = false;
		}

		return mIsInitialized;
	}

	@Override
	protected void onPause() {
		// Pausing is skipped until prepare has succeeded, so the paused state is never set on an
		// unprepared player.
		if (mPlayer != null && mIsInitialized) {
			mPlayer.pause();
			// 1: paused state
			setState(1);
		}
	}

	@Override
	protected void onPausing() {
		if (mPlayer != null) {
			// 6: pausing state, 4: pausing event
			mPlayState = 6;
			notifyEvent(4,0,null);
		}
	}

	@Override
	protected void onPlay(boolean isFull) {
		if (mPlayer != null) {
			mPlayer.start();
			mPlayState=0;
			// 12: play start event
			notifyEvent(12,0,null);
		}
	}

	@Override
	protected void onShutDownPausing() {
		if (mPlayer != null) {
			mPlayState=0;
		}
	}

	@Override
	protected void onResume() {
		if (mPlayer != null) {
			mPlayer.start();
			mPlayState=0;
		}
	}

	@Override
	protected void onStop() {
		// 2: stopped state
		mPlayState = 2;
		if (mIsInitialized) {
			// The position is saved before release because getCurrTime returns 0 once mPlayer is
			// null.
			AudioConstant.PLAYER_SAVE_CUR_TIME = getCurrTime();
			mPlayer.release();
			mPlayer = null;
			mIsInitialized = false;
		}
		mContext = null;
	}

	@Override
	protected long seek(int time) {
		if (mPlayer != null) {
			mPlayer.seekTo(time);
			return time;
		}
		return 0;
	}

	@Override
	protected long getTotalLen() {
		// A local file is complete on disk, so length and buffer values are fixed at full.
		return 100;
	}

	@Override
	protected long getBufferLen() {
		return 100;
	}

	@Override
	protected int getBufferPercent() {
		return 100;
	}

	@Override
	protected void onCompletionLogic(final MediaPlayer mp) {
		// The completion event is sent only when the song's error code is zero or positive.
		if(mCurSongInfo.getErr() >= 0) {
			// 1: completion event
			notifyEvent(1,0,null);
		}
	}

	/**
	 * Decrypts the file in 51200-byte chunks with an RC4 key built from the book id and acid and
	 * writes the result to the cache file. For example, a 120000-byte file is read as 51200, 51200
	 * and 17600 bytes. Returns false on any exception.
	 */
	public boolean decryptAudioFile(String filePath) {
		FileInputStream fin = null;
		FileOutputStream out = null;
		try {
			Log.i("LocalPlayer", "decryptAudioFile read");
			byte[] temp = new byte[51200];
			fin = new FileInputStream(filePath);
			out = new FileOutputStream(AccountConstant.USERDISKCACHE_AUDIOBOOK);
			int k = 0;
			while ((k = fin.read(temp)) > 0) {
				String key = Rc4Util.generateKey(String.valueOf(mCurSongInfo.getBookId()), String.valueOf(mCurSongInfo.getAcid()));
				byte[] temp2 = Rc4Util.endecryption(temp, 0, k, key);
				out.write(temp2, 0, temp2.length);
			}
			out.flush();
			out.close();
			fin.close();
			return true;
		} catch (Exception e) {
			Log.i("LocalPlayer", "decryptAudioFile e = " + e.toString());
			e.printStackTrace();
		} finally {
			closeQuietly(out);
			closeQuietly(fin);
		}
		return false;
	}

	/**
	 * Decrypts in 4096-byte chunks with EasyEncrypt and the given secret key, writing to the same
	 * cache file; returns false on any exception.
	 */
	public boolean decryptAudioFileOld(String filePath, final String secretKey) {
		FileOutputStream out = null;
		BufferedInputStream in = null;
		try {
			File encryptedFile = new File(filePath);
			out = new FileOutputStream(AccountConstant.USERDISKCACHE_AUDIOBOOK);
			in = new BufferedInputStream(new FileInputStream(encryptedFile));
			byte[] data = new byte[4096];
			int decryed_data_len = 0;
			int decryed_data_index = 0;
			while (true) {
				decryed_data_len = in.read(data, 0, 4096);
				if (-1 == decryed_data_len) {
					break;
				}

				EasyEncrypt.DecryptResult res = EasyEncrypt.Decrypt(data, decryed_data_len, decryed_data_index, secretKey);
				// The returned index is passed into the next chunk, so each chunk is decrypted as
				// a continuation of the previous one.
				decryed_data_index = res.index;

				out.write(res.data, 0, decryed_data_len); // 写出数据
			}
			out.flush();
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			Log.printErrStackTrace("LocalPlayer", e, null, null);
			e.printStackTrace();
		} finally {
			closeQuietly(out);
			closeQuietly(in);
		}
		return false;
	}

	/**
	 * Closes a stream if it is not null and ignores any IOException, so cleanup in finally cannot
	 * throw.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
