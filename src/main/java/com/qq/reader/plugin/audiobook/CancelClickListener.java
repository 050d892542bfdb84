/*
 * Dialog click listener that keeps a reference to the player activity but takes no action of its
 * own when clicked.
 */
package com.qq.reader.plugin.audiobook;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final PlayerActivity activity;

    CancelClickListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
