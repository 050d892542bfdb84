/*
 * Polls the left button every 50 ms off the UI thread and calls stepBackward once per poll while
 * it stays pressed. When the press ends, it queues a button refresh and a delayed commit on the
 * dialog's handler.
 */
package app.reader.seekbar;

import com.tencent.mars.xlog.Log;
import com.qq.reader.talmero.define.ReadMsgType;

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

            // False means progress was already 0, so the left button is disabled through the
            // handler and stepping stops even while the button is still held.
            if (!this.clickListener.dialog.stepBackward(this.clickListener.activity)) {
                this.clickListener.dialog.handler.sendEmptyMessage(ReadMsgType.MESSAGE_SEEKDLG_ACTION_LEFT_UNENABLE);
                break;
            }
        }

        if (!clickListener.dialog.handler.hasMessages(ReadMsgType.MESSAGE_SEEKDLG_ACTION_CHANGE)) {
            clickListener.dialog.handler.sendEmptyMessage(ReadMsgType.MESSAGE_SEEKDLG_ACTION_CHANGE);
        }
        // JUMP is removed and then re-posted, so the commit fires 1000 ms after the latest press
        // ends. A new press released within that second delays the commit again.
        clickListener.dialog.handler.removeMessages(ReadMsgType.MESSAGE_SEEKDLG_ACTION_JUMP);
        clickListener.dialog.handler.sendEmptyMessageDelayed(ReadMsgType.MESSAGE_SEEKDLG_ACTION_JUMP, 1000L);
    }
}
