/*
 * Floating mini-player view. It shows a book cover, a play/pause icon, a ring progress bar, a
 * close button and a loading spinner. init inflates the layout and connects the close, play/pause
 * and whole-view taps to a FloatViewListener. updatePlayStatus turns an integer player status into
 * icon, animation and progress-bar states. setData pushes duration and position into the bar and
 * then reads the status again from AudioPlayController. onTouchEvent turns horizontal swipes into
 * next and previous calls, except on the OPPO flavor. Until setFloatViewListener is called,
 * listener is null.
 */
package com.qq.reader.audiobook.player.floating.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import audio.player.control.AudioPlayController;
import app.audiobook.widget.base.AbstractWidget;
import app.audiobook.popup.window.PopupWindow2;
import app.audiobook.util.FastClickGuard;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * 悬浮窗口view.
 */
public class AudioPlayFloatView extends ConstraintLayout implements PopupWindow2, View.OnClickListener {
    /**
     * startX and startY are written on ACTION_DOWN, and endX and endY on ACTION_UP; onTouchEvent
     * compares them to spot a swipe.
     */
    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public ImageView coverView;
    public ImageView statusView;
    public CircleProgressBar progressBar;
    public ImageView closeView;
    public ImageView loadingView;
    public Context context;
    /**
     * Set through setFloatViewListener; the close and play/pause handlers check it for null first.
     */
    public FloatViewListener listener;
    public AudioPlayFloatView(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void stopLoadingAnimation() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.INVISIBLE);
    }

    public final void startLoadingAnimation() {
        // The animation starts only when none is attached or the attached one has not started, so
        // repeated calls don't restart the spin; clearAnimation removes it, so a later call can
        // start again.
        if (loadingView.getAnimation() == null || !loadingView.getAnimation().hasStarted()) {
            loadingView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeate);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            loadingView.startAnimation(animation);
        }
    }

    public final void startCoverAnimation() {
        if (coverView.getAnimation() == null || !coverView.getAnimation().hasStarted()) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeate);
            // Uses the same rotation resource as the spinner but stretches it to 10000 ms with a
            // linear interpolator, so the cover turns slowly at an even speed.
            animation.setDuration(10000);
            animation.setFillBefore(true);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            coverView.startAnimation(animation);
        }
    }

    /**
     * Puts the view back to idle: the progress ring is emptied and both rotations stop.
     */
    public void reset() {
        if (progressBar != null) {
            progressBar.reset();
        }
        clearCoverAnimation();
        stopLoadingAnimation();
    }

    public final void clearCoverAnimation() {
        coverView.clearAnimation();
    }

    public void close() {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    public final void init(Context context) {
        this.context = context;
        // attachToRoot is true, so the returned group is this view and the lookups below find the
        // inflated children.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_float_play_controller, this, true);
        coverView = view.findViewById(R.id.img_audio_book_cover);
        statusView = view.findViewById(R.id.img_play_status);
        progressBar = view.findViewById(R.id.img_play_progress);
        closeView = view.findViewById(R.id.img_close);
        loadingView = view.findViewById(R.id.img_loading);
        closeView.setOnClickListener(v -> {
            close();
        });

        statusView.setOnClickListener(v -> {
            if (listener != null) {
                // FastClickGuard drops taps that come too quickly after the last one, so a double
                // tap does not play and then pause at once.
                if (!FastClickGuard.isRepeatedClick()) {
                    listener.onPlayPauseClick();
                }
            }
        });
        // A tap on the view outside the two buttons is handled by onClick and counts as a cover
        // tap.
        this.setOnClickListener(this);
    }

    @Override
    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void updatePlayStatus(int playStatus) {
        Log.i("AudioPlayFloatView", "updatePlayStatusUI playStatus = " + playStatus);
        // Status 0 shows the pause icon and starts the cover spin and progress polling. Statuses 1
        // and 6 stop the ring and the spin, and status 2 also empties the ring. Statuses 4 and 5
        // show the spinner, spin the cover and hide the ring. Any other value changes nothing.
        switch (playStatus) {
            case 0:
                statusView.setImageResource(R.drawable.audio_play_float_window_pause);
                startCoverAnimation();
                progressBar.setVisibility(View.VISIBLE);
                progressBar.start();
                stopLoadingAnimation();
                break;
            case 1:
                clearCoverAnimation();
                statusView.setImageResource(R.drawable.audio_play_float_window_play);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.stop();
                stopLoadingAnimation();
                break;
            case 2:
                clearCoverAnimation();
                statusView.setImageResource(R.drawable.audio_play_float_window_play);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.reset();
                stopLoadingAnimation();
                break;
            case 4:
            case 5:
                startLoadingAnimation();
                startCoverAnimation();
                statusView.setImageResource(R.drawable.audio_play_float_window_play);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 6:
                clearCoverAnimation();
                statusView.setImageResource(R.drawable.audio_play_float_window_play);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.stop();
                stopLoadingAnimation();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            listener.onCoverClick();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the OPPO flavor the view uses default touch handling, so swipes do not change track.
        if (FlavorUtils.isOPPO()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking every move means the view keeps getting the gesture through to ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP://当手指离开的时候
                endX = event.getX();
                endY = event.getY();
                Log.i("AudioPlayFloatView", "startX = " + startX + " endX = " + endX + " startY = " + startY +  " endY = " + endY);
                // Only a mainly horizontal gesture counts as a swipe; a tap with no movement gives
                // 0 > 0, which is false, so it falls through to super and becomes a click.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                //左滑
                if (startX - endX > DisplayUtils.dp2px(getContext(), 50)) {
                    Log.i("AudioPlayFloatView", "左滑");
                    if (listener != null) {
                        listener.onNextClick();
                    }
                }
                //右滑
                if (startX - endX < -1 * DisplayUtils.dp2px(getContext(), 50)) {
                    Log.i("AudioPlayFloatView", "右滑");
                    if (listener != null) {
                        listener.onPrevClick();
                    }
                }
                // Returning here skips super.onTouchEvent on release, so a horizontal gesture,
                // even one below 50dp, is never also counted as a cover click.
                return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setData(long duration, long playTime) {
        // The ring takes ints, so both values are cast, then the icon and animations are synced to
        // the controller's current status.
        progressBar.setDuration((int) duration, (int) playTime);
        updatePlayStatus(AudioPlayController.getInstance().getCurrentPlayStatus());
    }

    public void setFloatViewListener(AbstractWidget listener) {
        // The argument is cast to FloatViewListener, so it must implement that interface.
        this.listener = (FloatViewListener) listener;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void loadCover(long bid) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.book_default_cover).error(R.drawable.book_default_cover);
        // Size code 4 picks the cover URL variant for this book id; the default cover is both the
        // placeholder and the error image.
        ImageUtils.displayImage(BaseApplication.getInstance(), CommonUtility.getAudioCoverUrlByBid(bid, 4), coverView, requestOptions, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@org.jetbrains.annotations.Nullable GlideException e, @org.jetbrains.annotations.Nullable Object model, @org.jetbrains.annotations.Nullable Target<Bitmap> target, boolean isFirstResource) {
                // The default cover is set directly on failure; returning false lets Glide go on
                // with its own error handling.
                coverView.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.book_default_cover));
                return false;
            }

            @Override
            public boolean onResourceReady(@org.jetbrains.annotations.Nullable Bitmap resource, @org.jetbrains.annotations.Nullable Object model, @org.jetbrains.annotations.Nullable Target<Bitmap> target, @org.jetbrains.annotations.Nullable DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded bitmap into coverView.
                return false;
            }
        });
    }
}
