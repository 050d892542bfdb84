/*
 * Installs and removes the PDF plugin through the dynamic plugin manager, keeping the uuid it
 * hands back in the plugin database under plugin_name_pdf. installPlugin2 calls installPlugin3,
 * which gets the manager either at once or asynchronously, and doInstall then passes the zip at
 * filePath to the manager and, on success, swaps any older uuid for the new one. Presence is
 * judged by the stored uuid plus the manager's own check, not by the zip on disk. uninstall uses
 * the same manager lookup, and doUninstall deletes the zip and the record on the shared executor
 * before asking the manager to remove the uuid, with PdfUninstallCallback reporting back.
 */
package app.plugin.handler2;

import android.text.TextUtils;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import plugin.path.PluginPaths;
import app.plugin.runtime.PluginDbHelper;
import app.plugin.runtime.PluginManagerHandler;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.PluginInstallCallback;
import com.tencent.shadow.dynamic.host.PluginManager;
import com.tencent.shadow.dynamic.host.PluginUninstallCallback;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class PdfPluginHandler extends BasePluginHandler {

    public PdfPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
        syncLocalData();
    }

    @Override
    public boolean installPlugin2() {
        try {
            // A one-element array lets the anonymous callback hand its result back here, since a
            // local captured by an inner class must be effectively final.
            final boolean[] result = new boolean[1];
            // The stored record is dropped when the install fails, so a failed install leaves no
            // uuid behind.
            // Blocks until the asynchronous install reports back.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            installPlugin3(new PdfInstallCallback() {
                @Override
                public void onSuccess() {
                   markRemoved();
                   result[0] = true;
                   countDownLatch.countDown();
                }

                @Override
                public void onFail(String msg) {
                    PluginDbHelper.getInstance().getInstance().deletePlugin2("plugin_name_pdf");
                    // The handler is marked damaged and then not installed, so the state it is
                    // left in is not installed.
                    markDamaged();
                    deletePluginFile();
                    markNotInstalled();
                    result[0] = false;
                    countDownLatch.countDown();
                }
            });
            // await has no timeout, so the caller waits until one of the two callbacks counts
            // down; an interrupt lands in the catch below and yields false.
            countDownLatch.await();
            return result[0];
        }catch (Exception e){
            Log.printErrStackTrace("PDFPluginHandler", e, null, null);
            return false;
        }
    }

    @Override
    public void deletePluginFile() {
    }

    @Override
    public boolean isFileExisting() {
        Log.i("PDFPluginHandler", "PDFPluginHandler isExist");
        // A missing or empty uuid means nothing is recorded, so the manager is not asked at all.
        String uuid = PluginDbHelper.getInstance().getPluginUuid("plugin_name_pdf");
        if (TextUtils.isEmpty(uuid)) {
            return false;
        } else {
            PluginManager manager = PluginManagerHandler.getInstance().getPluginManager();
            // When the manager is not loaded yet, this reports false instead of waiting for
            // getPluginManagerAsync.
            if(manager == null){
                return false;
            }
            return manager.isPluginExist(BaseApplication.getInstance(), uuid);
        }
    }

    @Override
    public boolean isInstalled() {
        // Installed means the same as present here: a uuid is stored and the manager knows it.
        return isFileExisting();
    }

    @Override
    public String getFilePath() {
        // Builds PLUGIN_DIR + "pdf-" + id + "/" + id + ".zip"; for user id 42 that is PLUGIN_DIR +
        // "pdf-42/42.zip".
        StringBuffer path = new StringBuffer();
        path.append(PluginPaths.PLUGIN_DIR);
        path.append("pdf-" + pluginInfo.getUserId());
        path.append("/");
        path.append(pluginInfo.getUserId());
        path.append(".zip");
        String result = path.toString();
        Log.i("PDFPluginHandler", "pdf path = " + result);
        return result;
    }

    @Override
    public String getTempFilePath() {
        // Cuts filePath at its last dot and appends the user id and ".temp"; with filePath ending
        // "pdf-42/42.zip" and id 42 the result ends "pdf-42/4242.temp". A path whose only dot is
        // at index 0, or with no dot, gets the suffix appended whole.
        String temPath = (filePath.lastIndexOf(".") > 0 ? filePath.substring(0, filePath.lastIndexOf(".")) : filePath) + pluginInfo.getUserId() + ".temp";
        Log.i("PDFPluginHandler", "pdf temp path = " + temPath);
        return temPath;
    }

    @Override
    public boolean uninstall() {
        Log.i("PDFPluginHandler", "PDFPluginHandler uninstall");
        final PluginManager manager = PluginManagerHandler.getInstance().getPluginManager();
        if (manager != null) {
            doUninstall(manager);
        } else {
            PluginManagerHandler.getInstance().getPluginManagerAsync(new PluginManagerHandler.PluginManagerCallback() {
                @Override
                public void onSuccess(PluginManager manager) {
                    doUninstall(manager);
                }

                @Override
                public void onFail(String msg) {
                    // If the manager can't be obtained, only the state is reset; the zip and the
                    // database record stay.
                    markNotInstalled();
                }
            });
        }
        // Returns true at once; the removal itself runs later on the executor, either now or once
        // the manager arrives.
        return true;
    }

    public final void doUninstall(PluginManager manager) {
        if (manager == null) {
            markNotInstalled();
            return;
        }
        try {
            // Queued on the shared executor so the file and database work stay off the calling
            // thread.
            PluginManagerHandler.getInstance().executor.execute(() -> {
                try {
                    new File(getFilePath()).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The uuid is read before the record is deleted, because the manager call below
                // still needs it.
                String uuid = PluginDbHelper.getInstance().getPluginUuid("plugin_name_pdf");
                PluginDbHelper.getInstance().deletePlugin2("plugin_name_pdf");
                Log.i("PDFPluginHandler", "start uninstall pdf uuid: " + uuid);
                // With no stored uuid only the zip and the record are cleared and the manager is
                // not called.
                if (!TextUtils.isEmpty(uuid)) {
                    manager.uninstallPlugin(BaseApplication.getInstance(), uuid, new PdfUninstallCallback(PdfPluginHandler.this));
                }
            });
        } catch (Exception e) {
            Log.e("PdfPluginHandler", "uninstall mPluginId = " + pluginInfo.getUserId() + "  " + e.toString());
        } finally {
            // finally runs right after the task is queued, so the state reads not installed before
            // the background deletion has run; PdfUninstallCallback sets it again when the manager
            // answers.
            markNotInstalled();
        }
    }

    public void installPlugin3(PdfInstallCallback callback) {
        Log.i("PDFPluginHandler", "installPlugin()");
        // Uses the loaded manager if there is one, else waits for getPluginManagerAsync, and a
        // failure to get it goes straight to the callback.
        PluginManager manager = PluginManagerHandler.getInstance().getPluginManager();
        if (manager != null) {
            doInstall(manager, callback);
        } else {
            PluginManagerHandler.getInstance().getPluginManagerAsync(new PluginManagerHandler.PluginManagerCallback() {
                @Override
                public void onSuccess(PluginManager manager) {
                    Log.i("PDFPluginHandler", "installPlugin onSuccess");
                    doInstall(manager, callback);
                }

                @Override
                public void onFail(String msg) {
                    Log.i("PDFPluginHandler", "installPlugin onFail");
                   if(callback != null){
                       callback.onFail(msg);
                   }
                }
            });
        }
    }

    public final void doInstall(final PluginManager manager, final PdfInstallCallback callback) {
        if (manager == null) {
            if (callback != null) {
                callback.onFail("PluginManager 为空");
            }
            return;
        }
        // The size is only logged; the try keeps a failure there from stopping the install.
        try {
            Log.d("PDFPluginHandler", "PdfPluginHandler.doInstallPlugin() pdf插件大小：" + FileUtils.getFileLengthString(new File(filePath).length()));
        }catch(Exception e){
            e.printStackTrace();
        }
        Log.i("PDFPluginHandler", "doInstallPlugin----pluginFilePath = " + filePath);
        // The field filePath is used here, not getFilePath(); the manager installs that zip and
        // reports a uuid.
        manager.installPlugin(BaseApplication.getInstance(), filePath, null, true, new PluginInstallCallback() {
            @Override
            public void onSuccess(String uuid) {
                Log.i("PDFPluginHandler", "doInstallPlugin----onSuccess : " + uuid);
                // If a different uuid is already stored, it is uninstalled with an empty callback,
                // so that result is ignored, and its record is removed before the new uuid is
                // saved. An equal uuid skips this and the record is simply rewritten.
                String oldUuid = PluginDbHelper.getInstance().getInstance().getPluginUuid("plugin_name_pdf");
                if (!TextUtils.isEmpty(oldUuid) && !oldUuid.equals(uuid)) {
                    Log.i("PDFPluginHandler", "uninstall old plugin uuid : " + oldUuid);
                    try {
                        manager.uninstallPlugin(BaseApplication.getInstance(), oldUuid, new PluginUninstallCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFail(String msg) {
                            }
                        });
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    PluginDbHelper.getInstance().deletePlugin2("plugin_name_pdf");
                }
                // Saves the new uuid with -1L as its third value; isFileExisting reads this uuid
                // back later.
                PluginDbHelper.getInstance().updatePluginInfo2("plugin_name_pdf", uuid, -1L);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                Log.i("PDFPluginHandler", "doInstallPlugin----onFail");
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });

    }

    /**
     * installPlugin2 counts its latch down in both methods, so one of them must be reached for
     * that call to return.
     */
    public interface PdfInstallCallback {
        void onSuccess();

        void onFail(String msg);
    }

}
