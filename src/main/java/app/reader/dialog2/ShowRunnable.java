/*
 * On the UI thread, switches the dialog to its reward-video panel for the stored config, then
 * shows it.
 */
package app.reader.dialog2;

public class ShowRunnable implements Runnable {
    public final ObtainCallback callback;

    public ShowRunnable(ObtainCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SignDialog.callShowRewardAd(callback.dialog , callback.config);
        callback.dialog.show();
    }
}
