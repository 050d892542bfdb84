/*
 * Shows a plugin download progress dialog with a Cancel button and a background-download button,
 * built once in the constructor. createDownloadDialog inflates the custom layout, keeps its size
 * labels and progress bar in fields, and wires each button to close the dialog and then notify the
 * optional callback. Callers push progress through setProgressInfo or the single setters, and
 * control visibility with show, dismiss and isShowing.
 */
package com.qq.reader.pluginmodule.upgrade.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.download.core.utils.DownloadUtils;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

//插件下载的时候弹出的dialog
public class PluginDownloadDialog  {
    protected IAlertDialog mDialog;
    protected Activity mActivity;
    private TextView mTvTotalSize, mTvCurrentSize, mTvSlash;
    private ProgressBar mPbDownload;
    /**
     * Read when a button is clicked, not when the listener is wired, so a callback given later
     * through setDownloadCallback still gets the events; null means a click only closes the
     * dialog.
     */
    private IPluginDownloadCallback mCallback;

    public PluginDownloadDialog(Activity activity) {
        this.mActivity = activity;
        createDownloadDialog();
    }

    public PluginDownloadDialog(Activity activity, IPluginDownloadCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        createDownloadDialog();
    }

    private void createDownloadDialog() {
        final PluginDownloadDialog dialog = this;
        mDialog = new ReaderAlertDialog.Builder(mActivity)
                .setTitle(ResourceUtils.getStringById(R.string.plugin_downloading))
                .create();
        // An outside touch closes the dialog without going through either button listener, so
        // mCallback hears nothing in that case.
        mDialog.setCanceledOnTouchOutside(true);

        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_plugin_download, null);
        mDialog.setView(customView, 0, 0, 0, 0);

        mTvTotalSize = customView.findViewById(R.id.tv_total_size);
        mTvCurrentSize = customView.findViewById(R.id.tv_current_size);
        mPbDownload = customView.findViewById(R.id.pb_downlaod);
        mTvSlash = customView.findViewById(R.id.iv_slash);
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                mActivity.getString(R.string.cancel),
                (dialogInterface, i) -> {
                    // Cancel goes through cancel() while the positive button uses dismiss(); in
                    // both, the callback runs only after the dialog is closed.
                    dialogInterface.cancel();
                    if (dialog.mCallback != null) {
                        dialog.mCallback.onCancel();
                    }
                });
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                ResourceUtils.getStringById(R.string.plugin_background_download),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (dialog.mCallback != null) {
                        dialog.mCallback.onBackgroundDownload();
                    }
                });
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setCurrentSize(String currentSize) {
        mTvCurrentSize.setText(currentSize);
    }

    public void setTotalSize(String totalSize) {
        mTvTotalSize.setText(totalSize);
    }

    public void setProgress(int progress) {
        mPbDownload.setProgress(progress);
    }

    /**
     * 设置进度状态 current,total单位：byte
     **/
    public void setProgressInfo(long current, long total) {
        // Float division, then scaling: 512 of 2048 bytes gives 0.25 * 100 = 25. With a total of 0
        // the quotient is NaN or infinite, and the int cast turns it into 0 or Integer.MAX_VALUE.
        int percentage = (int) ((float) current / (float) total * 100);
        setProgress(percentage);
        // The slash between current and total size is made visible only here, so the single
        // setters leave it as the layout sets it.
        mTvSlash.setVisibility(View.VISIBLE);
        mTvCurrentSize.setText(DownloadUtils.formatSize(current));
        mTvTotalSize.setText(DownloadUtils.formatSize(total));
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        // A null listener is ignored, so a listener set earlier cannot be cleared here.
        if (listener != null) {
            mDialog.setOnKeyListener(listener);
        }
    }

    public void setDownloadCallback(IPluginDownloadCallback callback) {
        this.mCallback = callback;
    }

    public interface IPluginDownloadCallback {
        void onBackgroundDownload();

        void onCancel();
    }
}
