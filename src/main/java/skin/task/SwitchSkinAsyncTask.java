/*
 * Switches the active skin off the main thread and reports the outcome through a
 * SkinSwitchCallback. The background step builds a JSON result of skinId, ret and msg.
 * onPostExecute reads that result on the main thread to pick the callback: ret 0 means success, 1
 * or -1 means failure with msg, and any other value means failure with "ERROR". A progress dialog
 * is shown in onPreExecute while the activity is alive and is dismissed after the callback.
 */
package skin.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import skin.callback.SkinSwitchCallback;
import skin.util.SkinPaths;

import app.helper.resource.ResourceUtils;

import app.reader.module.plugin.skin.SkinManager;
import app.plugin.channel.util.ChannelIdUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.view.ReaderProgressDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SwitchSkinAsyncTask extends AsyncTask<Object, Object, Object> {

    public WeakReference<Activity> activityRef;
    public ReaderProgressDialog progressDialog = null;
    public SkinSwitchCallback callback;

    public SwitchSkinAsyncTask(Activity activity, SkinSwitchCallback listener) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.callback = listener;
    }

    @Override
    public Object doInBackground(Object... params) {
        Log.i(SkinManager.TAG, "SwitchSkinAsyncTask doInBackground");
        try {
            Thread.sleep(800);
        } catch (Exception e) {
            Log.printErrStackTrace(SkinManager.TAG, e, null, null);
        }

        // Callers pass the skin id first and a Context second; fewer or differently typed params
        // throw here, before the guarded block.
        String skinId = (String) params[0];
        Context context = (Context) params[1];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skinId", skinId);
            // Failure is preset so that an exception from any later step still returns ret -1 with
            // the retry message.
            jsonObject.put("ret", -1);
            jsonObject.put("msg", BaseApplication.getInstance().getResources().
                    getString(R.string.plugin_send_error_retry));

            // The id used by defaultSkin skips the file check. Any other id needs a non-empty res
            // directory under its skin folder, or ret 1 with the missing-file message is returned
            // at once.
            if (!"2017".equals(skinId)) {
                String dir = SkinPaths.getSkinResDir(skinId);
                if (!SkinPaths.hasSkinFiles(dir)) {
                    jsonObject.put("ret", 1);
                    jsonObject.put("msg", BaseApplication.getInstance().getResources().
                            getString(R.string.plugin_skin_file_miss));
                    return jsonObject;
                }
            }

            ChannelIdUtils.removeChannelId(context, skinId);

            // The switch result alone sets ret: false gives -1 with a different retry message, and
            // true gives 0 and leaves the preset msg, which success ignores.
            if (!SkinManager.getInstance().switchSkin(skinId)) {
                jsonObject.put("ret", -1);
                jsonObject.put("msg", BaseApplication.getInstance().getResources().
                        getString(R.string.plugin_error_retry));

            } else {
                jsonObject.put("ret", 0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(SkinManager.TAG, e, null, null);
            Log.i(SkinManager.TAG, e.toString());
        }

        return jsonObject;
    }

    @Override
    public void onPostExecute(Object result) {
        Log.i(SkinManager.TAG, "SwitchSkinAsyncTask onPostExecute");
        // If a getInt or getString call fails, it is caught, so no callback fires, but the dialog
        // is still dismissed below.
        if (result instanceof JSONObject) {
            JSONObject jsonObjectCopy = (JSONObject) result;
            try {
                int ret = jsonObjectCopy.getInt("ret");
                String msg = jsonObjectCopy.getString("msg");
                String skinId = jsonObjectCopy.getString("skinId");
                switch (ret) {
                    case 1:
                    case -1:
                        if (callback != null) {
                            callback.onSwitchFailed(msg);
                        }
                        break;
                    case 0:
                        if (callback != null) {
                            callback.onSwitchSucceeded(skinId);
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.onSwitchFailed("ERROR");
                        }
                        break;

                }

            } catch (Exception e) {
                Log.printErrStackTrace(SkinManager.TAG, e, null, null);
                Log.i(SkinManager.TAG, e.toString());
            }
        }

        // Guards against a missing or hidden dialog, and any exception from dismiss is only
        // logged.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.i(SkinManager.TAG, "progressDialog dismiss:" + e.toString());
        }
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        Log.i(SkinManager.TAG, "SwitchSkinAsyncTask onPreExecute");
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.progressDialog == null) {
                this.progressDialog = new ReaderProgressDialog(activity);
                this.progressDialog
                        .updateMessage(ResourceUtils.getString(R.string.plugin_skin_switching));
            }
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

}
