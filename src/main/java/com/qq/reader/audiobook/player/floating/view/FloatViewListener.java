package com.qq.reader.audiobook.player.floating.view;

import app.audiobook.widget.base.AbstractWidget;

/**
 * Actions of the floating player view: close, play/pause, cover tap, and the horizontal swipes
 * (left = next chapter, right = previous chapter).
 */
public abstract class FloatViewListener extends AbstractWidget {
    public abstract void onCloseClick();

    public abstract void onPrevClick();

    public abstract void onPlayPauseClick();

    public abstract void onNextClick();

    public abstract void onCoverClick();
}
