/*
 * Lets another process drive common UI actions in the hosting activity through the ICallbackHandle
 * binder interface: showing a dialog or a toast, starting login, and merging a web whitelist.
 * Binder calls arrive off the main thread, so the dialog and toast requests are posted to the
 * activity's UI thread with runOnUiThread. Dialog button clicks are sent back across processes
 * through the caller's IDialogClickListener. mContext is set once from the constructor's activity
 * and is cast back to Activity or ReaderBaseActivity on each call.
 */
package com.qq.reader.common.multiprocess.binderpool.binder;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.webutil.WhiteList;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.aidl.ICallbackHandle;
import com.qq.reader.common.aidl.IDialogClickListener;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

/**
 * 提供给多进程远端调用进程实现通用操作。如：
 * 1.显示统一风格的dialog
 * 2.显示toast
 * 3.跳转到登录页
 */
public class CallbackHandle extends ICallbackHandle.Stub {

    /**
     * Holds the activity given to the constructor. The constructor accepts any Activity, but
     * startLogin casts it to ReaderBaseActivity, so it must be one for that call to work.
     */
    public Context mContext;

    public CallbackHandle(Activity activity){
        this.mContext = activity;
    }

    @Override
    public void showDialog(final String title,
                           final String message,
                           final String positiveStr,
                           final String negativeStr,
                           final IDialogClickListener dialogClickListener) throws RemoteException {
        ((Activity)mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {

                new ReaderAlertDialog.Builder(mContext)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveStr, (d1,w)->{
                            // If the listener's process is gone, the RemoteException is logged and
                            // swallowed so that the click does not crash the UI thread. The
                            // negative button below works the same way.
                            try {
                                dialogClickListener.onPositiveButtonClick();
                            } catch (RemoteException e) {
                                Log.printErrStackTrace(e, null, null);
                            }
                        })
                        .setNegativeButton(negativeStr, (d2,w)->{
                            try {
                                dialogClickListener.onNegativeButtonClick();
                            } catch (RemoteException e) {
                                Log.printErrStackTrace(e, null, null);
                            }
                        })
                        .create().show();
            }
        });

    }

    @Override
    public void showToast(final String msg,final int duration) throws RemoteException {
    	((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	ReaderToast.makeText(mContext,msg,duration).show();
            }
        });
    }

    /**
     * Unlike showDialog and showToast, this runs directly on the calling binder thread and is not
     * posted to the UI thread.
     */
    @Override
    public void startLogin() throws RemoteException {
        ((ReaderBaseActivity)mContext).startLogin();
    }

    @Override
    public void updateWebWhiteList(String list) throws RemoteException {
        // Runs on the binder thread; the received list is merged into the process-wide WhiteList
        // instance.
        WhiteList.getInstance().mergeWhiteList(list);
    }

}
