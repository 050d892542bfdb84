package app.shared.lib.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.reader.dialog2.AppDialog;

import com.qq.reader.R;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * 退出听书播放时询问是否保存进度
 */
public class ExitConfirmDialog {

    public interface ExitListener {
        void onCloseOnly();

        void onSaveAndClose();
    }

    public final Activity activity;
    public ExitListener exitListener;

    public ExitConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setExitListener(ExitListener listener) {
        this.exitListener = listener;
    }

    public void show() {
        AppDialog dialog = new ReaderAlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.audio_exit_title)
                .setMessage(R.string.audio_exit_save_progress)
                .setPositiveButton(R.string.audio_exit_save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (exitListener != null) {
                            exitListener.onSaveAndClose();
                        }
                    }
                })
                .setNegativeButton(R.string.audio_exit_close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (exitListener != null) {
                            exitListener.onCloseOnly();
                        }
                    }
                }).create();
        dialog.show();
    }
}
