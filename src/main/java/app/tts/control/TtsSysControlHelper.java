/*
 * Stops TTS when a phone call rings or is answered, and registers a media button receiver, acting
 * on the TtsFacade singleton. start registers the call-state listener and the receiver, and stop
 * removes both; TtsFacade.init calls start and release calls stop. When the line goes idle after a
 * call that stopped playback, the facade's pause is called.
 */
package app.tts.control;

import android.app.Service;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.qq.reader.bookhandle.audiobook.player.core.MediaButtonHelper;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * 结合自带的耳机按钮控制和电话事件来实现对音频播放的统一入口控制
 * 
 * 
 */
public class TtsSysControlHelper {

	public MediaButtonHelper mediaButtonHelper;
	/**
	 * Set only when a ringing or off-hook event found the facade playing, so an idle event acts
	 * only after a call that interrupted playback.
	 */
	public boolean pausedByCall = false;
	public PhoneStateListener phoneStateListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			// Without the flag an idle event does nothing.
			case TelephonyManager.CALL_STATE_IDLE:
				if (pausedByCall) {
					TtsFacade.getInstance().pause();
					pausedByCall = false;
				}
				break;
			// Ringing and off-hook act the same; a second event in one call finds isPlaying false,
			// stops nothing and leaves the flag set.
			case TelephonyManager.CALL_STATE_RINGING:
				if (TtsFacade.getInstance().isPlaying()) {
					TtsFacade.getInstance().stop();
					pausedByCall = true;
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (TtsFacade.getInstance().isPlaying()) {
					TtsFacade.getInstance().stop();
					pausedByCall = true;
				}
				break;
			}
		};

	};

	public void start() {
		// Any exception while registering is logged, and media button setup below still runs.
		try {
			TelephonyManager manager = (TelephonyManager) BaseApplication
					.Companion.getINSTANCE().getApplicationContext()
					.getSystemService(Service.TELEPHONY_SERVICE);
			manager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			Log.printErrStackTrace("TtsSysControlHelper", e, null, null);
			Log.d("permission", e.toString());
		}
		createMediaButtonHelper();
		registerMediaButton();
	}

	public void stop() {
		// The call state listener and the media button receiver are undone here.
		try {
			TelephonyManager manager = (TelephonyManager) BaseApplication
					.Companion.getINSTANCE().getApplicationContext()
					.getSystemService(Service.TELEPHONY_SERVICE);
			manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			Log.printErrStackTrace("TtsSysControlHelper", e, null, null);
		}
		unregisterMediaButton();
	}

	/**
	 * Below FROYO the helper is null, so registering and unregistering then do nothing.
	 */
	public final void createMediaButtonHelper() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			mediaButtonHelper = null;
		} else {
			mediaButtonHelper = new MediaButtonHelper(BaseApplication
					.Companion.getINSTANCE().getApplicationContext());
		}
	}

	public final void registerMediaButton() {
		if (mediaButtonHelper != null) {
			mediaButtonHelper.registerMediaButtonReceiver();
		}
	}

	public final void unregisterMediaButton() {
		if (mediaButtonHelper != null) {
			mediaButtonHelper.unregisterMediaButtonReceiver();
		}
	}
}
