/*
 * Maps the reply to a shelf-add request onto handler messages. Code 1 sends 10000503, code 0 sends
 * 10000504, and any other code sends 10000505, the same message as a connection error.
 */
package com.qq.reader.plugin.audiobook;

import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.json.JSONException;
import org.json.JSONObject;

final class ShelfAddTaskListener implements ProtocolTaskListener {
    final PlayerActivity activity;

    ShelfAddTaskListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }


    public final void onConnectionRecieveData(ReaderProtocolTask readerprotocoltask, String s, long l) {
        try {
            // optInt gives 0 for a missing code, so such a reply sends 10000504; unparsable JSON
            // is printed and sends nothing.
            int i = (new JSONObject(s)).optInt("code");
            if (i == 1) {
                activity.mHandler.sendEmptyMessage(10000503);
            } else if (i == 0) {
                activity.mHandler.sendEmptyMessage(10000504);
            } else {
                activity.mHandler.sendEmptyMessage(10000505);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    public final void onConnectionError(ReaderProtocolTask readerprotocoltask, Exception exception) {
        activity.mHandler.sendEmptyMessage(10000505);
    }
}
