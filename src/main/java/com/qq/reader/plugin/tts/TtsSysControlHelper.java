/*
 * Pauses text-to-speech playback while a phone call rings or is answered, resumes it when the line
 * goes idle, and registers a media button receiver. initHelper subscribes the call-state listener
 * and registers media buttons, and destroyHelper undoes both, so the two are meant to be called as
 * a pair. The listener keeps one piece of state between callbacks: whether it was the one that
 * paused playback. Because of that flag, a call that arrives while playback is already paused
 * never starts playback when it ends.
 */
package com.qq.reader.plugin.tts;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.qq.reader.bookhandle.audiobook.player.core.MediaButtonHelper;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

public class TtsSysControlHelper {
    /**
     * Set only when a ringing or off-hook event actually pauses playback, and cleared once the
     * idle event resumes it.
     */
    private boolean mResumeAfterCall = false;
    private PhoneStateListener mPsir = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Cases follow the TelephonyManager call states: 0 idle, 1 ringing, 2 off-hook.
            switch (state) {
                case 0:
                    if (mResumeAfterCall) {
                        TtsFacade.myFacade().callbackResume();

                        // Clearing the flag makes any later idle event do nothing until another
                        // call pauses playback.
                        mResumeAfterCall = false;
                    }
                    break;
                case 1:
                    if (TtsFacade.myFacade().isPlaying()) {
                        TtsFacade.myFacade().callbackPause();
                        mResumeAfterCall = true;
                    }
                    break;
                case 2:
                    // When a ringing call is answered and playback is already paused, the flag
                    // keeps the value set at ringing, so idle still resumes.
                    if (TtsFacade.myFacade().isPlaying()) {
                        TtsFacade.myFacade().callbackPause();

                        mResumeAfterCall = true;
                    }
                    break;
            }
        }
    };

    private MediaButtonHelper mMediaButtonHelper;

    public void initHelper() {
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) ((BaseApplication.Companion.getINSTANCE()).getApplicationContext()).getSystemService("phone");
            // 32 is LISTEN_CALL_STATE; any exception here is only logged, and media button setup
            // below still runs.
            telephonyManager.listen(this.mPsir, 32);
        } catch (Exception e) {
            Log.printErrStackTrace("TtsSysControlHelper", e, null, null);
            com.tencent.mars.xlog.Log.d("permission", e.toString());
        }

        initMediaButtonHelper();
        registerMediaButton();
    }

    public void destroyHelper() {
        try {
            // 0 is LISTEN_NONE: the call state listener set up in initHelper is removed.
            ((TelephonyManager) ((BaseApplication.Companion.getINSTANCE()).getApplicationContext()).getSystemService("phone")).listen(this.mPsir, 0);
        } catch (Exception e) {
            Log.printErrStackTrace("TtsSysControlHelper", e, null, null);
        }
        unregisterMediaButton();
    }

    private void initMediaButtonHelper() {
        // Below API level 8 the helper stays null, so the register and unregister methods skip it.
        if (Build.VERSION.SDK_INT >= 8) {
            this.mMediaButtonHelper = new MediaButtonHelper((BaseApplication.Companion.getINSTANCE()).getApplicationContext());
        } else {
            this.mMediaButtonHelper = null;
        }
    }

    private void registerMediaButton() {
        if (this.mMediaButtonHelper != null) {
            this.mMediaButtonHelper.registerMediaButtonEventReceiver();
        }
    }

    private void unregisterMediaButton() {
        if (this.mMediaButtonHelper != null) {
            this.mMediaButtonHelper.unregisterMediaButtonEventReceiver();
        }
    }
}
