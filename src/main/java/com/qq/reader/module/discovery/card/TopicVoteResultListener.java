/*
 * Receives the reply to one card's vote task. Code 0 replaces the card's vote data and posts
 * TopicVoteSuccessRunnable to the UI thread, code 1 posts TopicVoteErrorRunnable, and other codes
 * post nothing. After any reply whose JSON is read without error, it calls the card's cleanCache.
 */
package com.qq.reader.module.discovery.card;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.discovery.data.TopicVotePKData;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicVoteResultListener implements ReaderJSONNetTaskListener {
    public final TopicVotePkBaseCard card;
    public final boolean refreshOnError;

    public TopicVoteResultListener(TopicVotePkBaseCard card, boolean refreshOnError) {
        this.card = card;
        this.refreshOnError = refreshOnError;
    }

    @Override
    public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
        // A failed connection only clears the pending-login flag; no toast or reload follows.
        card.resetHasLoginTask();
    }

    @Override
    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String result, long len) {
        try {
            JSONObject json = new JSONObject(result);
            int reCode = json.optInt("code");
            if (reCode == 0) {
                // A code 0 reply without a vote object throws here, so neither the refresh nor
                // cleanCache runs.
                JSONObject voteJson = json.getJSONObject("vote");
                card.mTopVotePkData = GsonUtil.parseJsonWithGson(voteJson.toString(),
                        TopicVotePKData.class);
                card.getEvnetListener().getFromActivity().runOnUiThread(new TopicVoteSuccessRunnable(this));
            } else if (reCode == 1) {
                card.getEvnetListener().getFromActivity().runOnUiThread(new TopicVoteErrorRunnable(this));
            }
            card.cleanCache();
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

}
