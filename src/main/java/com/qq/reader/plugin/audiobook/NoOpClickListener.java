/*
 * Dialog click listener that holds the player activity but ignores every click.
 */
package com.qq.reader.plugin.audiobook;

import android.content.DialogInterface;

final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
    final PlayerActivity activity;

    NoOpClickListener(PlayerActivity playeractivity) {
        activity = playeractivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
