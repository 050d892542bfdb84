/*
 * Implements the Shadow manager updater contract against one fixed file, answering update and
 * availability requests on a background thread by checking whether the file exists.
 */
package app.plugin.runtime;

import com.tencent.shadow.dynamic.host.PluginManagerUpdater;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Serves the plugin manager from one fixed file: there is never an update, and the file is the
 * latest version when it exists.
 */
public class FilePluginManagerUpdater implements PluginManagerUpdater {
    private final File apk;
    /**
     * One worker thread runs every submitted check in order, so callers get a Future instead of
     * blocking.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FilePluginManagerUpdater(File apk) {
        this.apk = apk;
    }

    @Override
    public boolean wasUpdating() {
        return false;
    }

    @Override
    public Future<File> update() {
        return executor.submit(new Callable<File>() {
            @Override
            public File call() {
                return getLatest();
            }
        });
    }

    @Override
    public File getLatest() {
        // Null when no file was given or it is absent from disk.
        return apk != null && apk.exists() ? apk : null;
    }

    @Override
    public Future<Boolean> isAvailable(final File file) {
        return executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null file counts as unavailable.
                return file != null && file.exists();
            }
        });
    }
}
