/*
 * Uninstalls a skin plugin off the main thread while a progress dialog covers the activity.
 * onPreExecute builds the dialog once, only if the weakly held activity still exists, and shows
 * it. doInBackground waits 800 ms, uninstalls through the handler when its file exists, then calls
 * Callback2.onDeleted. onPostExecute dismisses the dialog. Exceptions in the background step are
 * logged and swallowed, so the result is always null.
 */
package skin.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import app.plugin.handler2.SkinPluginHandler;

import app.reader.module.plugin.skin.SkinManager;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;

import java.lang.ref.WeakReference;

public class DeleteSkinAsyncTask extends AsyncTask<Object, Object, Object>
{

    /**
     * Held weakly so a pending task does not keep a finished activity reachable; a cleared
     * reference just skips the dialog.
     */
    public WeakReference<Activity> activityRef;
    public android.app.ProgressDialog progressDialog = null;
    public Callback2 callback;
    public SkinPluginHandler skinHandle;

    public DeleteSkinAsyncTask(Activity activity,
                               SkinPluginHandler handle, Callback2 listener)
    {
        this.activityRef = new WeakReference<Activity>(activity);
        this.skinHandle = handle;
        this.callback = listener;
    }

    @Override
    public Object doInBackground(Object... params)
    {
        Log.i(SkinManager.TAG, "DeleteSkinAsyncTask");

        try
        {
            Thread.sleep(800);

            if (skinHandle != null){
				if(skinHandle.isFileExisting()) {
					skinHandle.uninstall();
				}
			}

            // Runs on the background thread, and is skipped if the sleep or the uninstall threw.
            if(callback != null)
                callback.onDeleted();

        }
        catch(Exception e)
        {
            Log.i(SkinManager.TAG, "DeleteSkinAsyncTask e = " + e.toString());
        }

        return null;
    }

    @Override
    public void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();

        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute()
    {
        Activity activity = this.activityRef.get();
        if (activity != null)
        {
            if (this.progressDialog == null)
            {
                this.progressDialog = new android.app.ProgressDialog(activity);
                this.progressDialog.setMessage(BaseApplication.getInstance().getResources().getString(R.string.plugin_delete_skin));
            }

            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    public interface Callback2{

        void onDeleted();

    }

}
