/*
 * Wraps an alert dialog that shows plugin download progress, with a cancel button and a background
 * button. The constructor builds the dialog and looks up the progress views at once. show, dismiss
 * and updateProgress then act on those views. Each button closes the dialog before forwarding to
 * the listener.
 */
package reader.plugin.upgrade.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.util.DownloadUtils;
import app.helper.resource.ResourceUtils;
import app.reader.dialog2.AppDialog;

import com.qq.reader.pluginmodule.R;
import com.qq.reader.view.ReaderAlertDialog;

public class PluginDownloadDialog {

    public AppDialog dialog;
    public ProgressBar progressBar;
    public TextView totalSizeView;
    public TextView currentSizeView;
    public TextView slashView;
    public Activity activity;
    public DownloadDialogListener listener;

    public PluginDownloadDialog(Activity activity, DownloadDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        initDialog();
    }

    public final void initDialog() {
        dialog = new ReaderAlertDialog.Builder(activity).setTitle(ResourceUtils.getString(R.string.plugin_downloading)).create();
        // Touching outside cancels the dialog without going through the cancel button. The
        // listener is therefore not told, and the download goes on.
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_plugin_download, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        totalSizeView = dialogView.findViewById(R.id.tv_total_size);
        currentSizeView = dialogView.findViewById(R.id.tv_current_size);
        progressBar = dialogView.findViewById(R.id.pb_downlaod);
        slashView = dialogView.findViewById(R.id.iv_slash);
        // -2 and -1 are the Android negative and positive button ids. Cancel closes the dialog and
        // calls onCancel; background download dismisses it and calls onBackground.
        dialog.setButton(-2, activity.getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setButton(-1, ResourceUtils.getString(R.string.plugin_background_download), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            if (listener != null) {
                listener.onBackground();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * el bytes out of nt give a whole percent through float division, for example 512 of 2048
     * gives 25. The slash between the two sizes becomes visible on the first update.
     */
    public void updateProgress(long el, long nt) {
        setProgress((int) ((el / (float) nt) * 100));
        slashView.setVisibility(View.VISIBLE);
        currentSizeView.setText(DownloadUtils.formatFileSize(el));
        totalSizeView.setText(DownloadUtils.formatFileSize(nt));
    }

    public interface DownloadDialogListener {
        void onBackground();
        void onCancel();
    }
}
