/*
 * Receives the manager's answer to the removal queued by doUninstall and, whether it succeeded or
 * failed, sets the owning PdfPluginHandler to not installed; only the log line differs.
 */
package app.plugin.handler2;

import com.tencent.mars.xlog.Log;
import com.tencent.shadow.dynamic.host.PluginUninstallCallback;

public class PdfUninstallCallback implements PluginUninstallCallback {

    public final PdfPluginHandler handler;

    public PdfUninstallCallback(PdfPluginHandler handler){
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        Log.i("PDFPluginHandler", "start uninstall pdf success");
        handler.markNotInstalled();
    }

    @Override
    public void onFail(String msg) {
        Log.i("PDFPluginHandler", "start uninstall pdf fail");
        handler.markNotInstalled();
    }

}
