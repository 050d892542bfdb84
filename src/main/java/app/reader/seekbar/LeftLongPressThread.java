package app.reader.seekbar;

import com.tencent.mars.xlog.Log;

/**
 * Steps backward every 50 ms, about 20 steps per second, for as long as the left button stays
 * pressed.
 */
public class LeftLongPressThread extends Thread {
    public final LeftLongClickListener clickListener;

    public LeftLongPressThread(LeftLongClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        while (clickListener.dialog.leftButton.isPressed()) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                Log.printErrStackTrace("SeekBarDialog", e, null, null);
                Log.i("longClick Left Exception", e.toString());
                break;
            }

            // At progress 0, the left button is disabled through the handler, because this thread
            // must not touch views.
            if (!this.clickListener.dialog.stepBackward(this.clickListener.activity)) {
                this.clickListener.dialog.handler.sendEmptyMessage(802);
                break;
            }
        }

        if (!clickListener.dialog.handler.hasMessages(804)) {
            clickListener.dialog.handler.sendEmptyMessage(804);
        }
        // Any pending commit is dropped, so the value is sent once, one second after release.
        clickListener.dialog.handler.removeMessages(800);
        clickListener.dialog.handler.sendEmptyMessageDelayed(800, 1000L);
    }
}
