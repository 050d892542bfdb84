/*
 * Runs on the UI thread after a successful vote. It redraws the card with the new data
 * (isFirstEnter false), clears its pending-login flag, and broadcasts MESSAGE_ADD_REPLY_SUCCESS
 * locally.
 */
package com.qq.reader.module.discovery.card;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TopicVoteSuccessRunnable implements Runnable {

    private final TopicVoteResultListener listener;

    public TopicVoteSuccessRunnable(TopicVoteResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.card.newDataRefresh(listener.card.mTopVotePkData, false);
        listener.card.resetHasLoginTask();
        // Cards whose LocalBroadcast is registered reload, and reload again when this voteId
        // matches their own.
        Intent intent = new Intent("MESSAGE_ADD_REPLY_SUCCESS");
        intent.putExtra("voteId", listener.card.mTopVotePkData.getVoteId());
        LocalBroadcastManager.getInstance(listener.card.getEvnetListener().getFromActivity()).sendBroadcast(intent);
    }
}
