/*
 * Turns a protocol task reply into messages for the activity's handler. Code 0 sends message 21011
 * carrying a new list, code 1 sends 21017, and any other code sends nothing. A connection error
 * sends 10000505.
 */
package com.qq.reader.plugin.audiobook;

import android.os.Message;

import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class ChapterListTaskListener implements ProtocolTaskListener {
    final PlayerActivity activity;

    ChapterListTaskListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }


    public final void onConnectionRecieveData(ReaderProtocolTask readerprotocoltask, String s, long l) {
        try {
            // optInt returns 0 when "code" is missing, so a reply without that field is handled
            // like code 0 and sends 21011.
            int i = (new JSONObject(s)).optInt("code");
            if (i == 0) {
                ArrayList task = new ArrayList<Object>();
                Message message = Message.obtain();
                message.what = 21011;
                message.obj = task;
                activity.mHandler.sendMessage(message);
            } else if (i == 1) {
                Message message1 = Message.obtain();
                message1.what = 21017;
                activity.mHandler.sendMessage(message1);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }


    public final void onConnectionError(ReaderProtocolTask readerprotocoltask, Exception exception) {
        activity.mHandler.sendEmptyMessage(10000505);
    }
}
