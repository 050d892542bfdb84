/*
 * Reacts only to the audio-becoming-noisy broadcast. It resets the media player if it is playing
 * at position zero, and stops text-to-speech if it is active and playing.
 */
package com.qq.reader.plugin.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.player.service.PlayerService;
import app.tts.control.TtsFacade;

import com.tencent.mars.xlog.Log;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()))
			{	
			 	PlayerService player = PlayerService.getInstance();
			    if (player!=null){
			        if (player.isPlaying() && player.getPlayPosition() == 0) 
			        	player.reset();
			       
			    }
			    
			    // Both checks are needed: TTS is stopped only when it is active and currently
			    // playing.
			    if(TtsFacade.getInstance().isActive() && TtsFacade.getInstance().isPlaying())
			    	TtsFacade.getInstance().stop();
			}
		}
		catch (Exception e) {
			// Any failure is logged and swallowed, so the receiver never throws out of onReceive.
			Log.printErrStackTrace(e, null, null);
		}
	}
}
