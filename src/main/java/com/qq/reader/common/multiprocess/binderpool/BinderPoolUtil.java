/*
 * Routes dialogs, toasts and login requests from whichever process calls them to the UI side. Each
 * method checks BinderPool.mListener, the callback handle registered over the binder pool. When it
 * is set, the request is forwarded through it; otherwise the work is done locally with the given
 * context. showDialog decides by process instead: the main process shows the dialog itself, and
 * any other process forwards it.
 */
package com.qq.reader.common.multiprocess.binderpool;

import android.content.Context;
import android.os.RemoteException;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.aidl.ICallbackHandle;
import com.qq.reader.common.aidl.IDialogClickListener;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

public class BinderPoolUtil {

    public static void showDialog(Context context, String title,
            String message, String confirmText, String cancelText, final IDialogClickListener listener) {
        // In the main process the dialog is built here, and button clicks are passed back through
        // the IDialogClickListener, whose calls can raise RemoteException.
        if (SysDeviceUtils.isMainProcess()) {
        	new ReaderAlertDialog.Builder(context)
        			.setTitle((CharSequence) title)
        			.setMessage(message)
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        try {
                            listener.onPositiveButtonClick();
                        } catch (RemoteException exception) {
                            Log.printErrStackTrace(exception, null, null);
                        }
                    })
        			.setNegativeButton(cancelText, (dialog, which) -> {
                        try {
                            listener.onNegativeButtonClick();
                        } catch (RemoteException exception) {
                            Log.printErrStackTrace(exception, null, null);
                        }
                    }
                    ).create().show();
		} else {
			ICallbackHandle listener_ = BinderPool.mListener;
			// Without a registered listener, no dialog appears in this process.
			if (null != listener_) {
				try {
					listener_.showDialog(title, message, confirmText, cancelText, listener);
				} catch (RemoteException exception) {
					Log.printErrStackTrace(exception, null, null);
				}
		    }
		}
    }

    public static void showToast(Context context, String msg, int duration) {
    	ICallbackHandle listener = BinderPool.mListener;
    	// Unlike showDialog, a set listener is used in any process, including the main one.
    	if (null != listener) {
			try {
				listener.showToast(msg, duration);
			} catch (RemoteException exception) {
				Log.printErrStackTrace(exception, null, null);
			}
		}else {
			ReaderToast.makeText(context, msg, duration).show();
		}
    }

    public static void startLogin(Context activity) {
    	ICallbackHandle listener = BinderPool.mListener;
    	// When no listener is set, the context must be a ReaderBaseActivity, since it is cast to
    	// one.
    	if (null != listener) {
			try {
				listener.startLogin();
			} catch (RemoteException exception) {
				Log.printErrStackTrace(exception, null, null);
			}
		}else {
			((ReaderBaseActivity)activity).startLogin();
		}
    }

}
