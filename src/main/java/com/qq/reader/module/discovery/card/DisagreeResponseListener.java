/*
 * Handles the server reply to a disagree request sent by TopicVoteCommentCard.clickDisAgree,
 * keeping the card and the three views that a successful vote will change. The reply text is
 * parsed as JSON. A code of 0 hands a DisagreeUpdateTask to the activity's UI thread, and any
 * other code shows the reply's message as a short toast posted through the count view.
 */
package com.qq.reader.module.discovery.card;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DisagreeResponseListener implements ReaderJSONNetTaskListener {
    public final TopicVoteCommentCard card;
    public final ImageView icon;
    public final TextView countView;
    public final LinearLayout layout;

    public DisagreeResponseListener(TopicVoteCommentCard card, ImageView icon, TextView countView,
                                    LinearLayout layout) {
        this.card = card;
        this.icon = icon;
        this.countView = countView;
        this.layout = layout;
    }

    @Override
    public void onConnectionError(ReaderProtocolTask task, Exception exception) {

    }

    @Override
    public void onConnectionRecieveData(ReaderProtocolTask task, String data, long size) {
        try {
            JSONObject responseJson = new JSONObject(data);

            // optInt yields 0 when "code" is missing or not a number, so such a reply takes the
            // success branch.
            int code = responseJson.optInt("code");
            String msg = responseJson.optString("message");

            if (code == 0) {
                card.getEvnetListener().getFromActivity().runOnUiThread(new DisagreeUpdateTask(this));
            } else {
                countView.post(() -> ToastUtils.showToast_Short(card.getEvnetListener().getFromActivity(), msg));
            }

        } catch (JSONException e) {
            // Unparseable data is only logged, and the icon and count stay as they were.
            Log.printErrStackTrace(e, null, null);
        }
    }
}
