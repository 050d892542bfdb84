/*
 * A CountDownTimer that stores the remaining milliseconds on each tick and forwards ticks and the
 * finish to a TimerListener. The active flag is set by callers through setActive and cleared here
 * when the countdown ends.
 */
package app.audio.player.local;

import android.os.CountDownTimer;

public class PlayCountDownTimer extends CountDownTimer {
    public TimerListener listener;
    public long remaining = 0;
    public boolean active = false;

    public PlayCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void onFinish() {
        // A listener must be set before the timer runs. The listener hears the finish before
        // remaining and active are reset.
        listener.onFinished();
        remaining = 0;
        active = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // remaining is stored before the listener is told, so getRemaining matches the value
        // passed to onTick2.
        remaining = millisUntilFinished;
        listener.onTick2(millisUntilFinished);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getRemaining() {
        return remaining;
    }

    public interface TimerListener {
        void onFinished();

        void onTick2(long millisUntilFinished);
    }
}
