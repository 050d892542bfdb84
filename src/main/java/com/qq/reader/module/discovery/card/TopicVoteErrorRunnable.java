/*
 * Runs on the UI thread when a vote reply has code 1. It shows a short toast from a string
 * resource, clears the card's pending-login flag, and reloads the vote data only if refreshOnError
 * was set.
 */
package com.qq.reader.module.discovery.card;

import android.widget.Toast;

import com.qq.reader.core.view.ReaderToast;

public class TopicVoteErrorRunnable implements Runnable {

    private final TopicVoteResultListener listener;

    public TopicVoteErrorRunnable(TopicVoteResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReaderToast.makeText(listener.card.getEvnetListener().getFromActivity(), listener.card.getResourceString(2131692444), Toast.LENGTH_SHORT).show();
        listener.card.resetHasLoginTask();
        if (listener.refreshOnError) {
            listener.card.getTopicVote();
        }
    }
}
