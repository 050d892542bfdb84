package com.qq.reader.filebrowser;

import com.qq.reader.activity.LocalBookActivity;
import com.qq.reader.core.utils.NativeLibraryUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FileSearch {
   public LocalBookActivity.ScanCallback listener;
   public volatile boolean paused = false;

   static {
      NativeLibraryUtilsKt.loadLibrary("scan");
   }

   public FileSearch() {
      new LinkedList();
   }

   public native List<String> getFileList(String path, String filter);

   public boolean getPaused() {
      return this.paused;
   }

   public void notifyChange(List<String> paths) {
      List<File> files = new ArrayList<>();
      for (String path : paths) {
         files.add(new File(path));
      }
      this.listener.onFilesFound(files);
      // The caller's list is emptied after delivery; the listener receives a separate list of File
      // objects.
      paths.clear();
   }

   public native void pauseScan();

   public void setPaused(boolean paused) {
      this.paused = paused;
      if (paused) {
         this.pauseScan();
      }

   }

   /**
    * The scan starts only when the path exists and is a directory; otherwise nothing runs and the
    * callback is never called. Each call replaces the listener.
    */
   public void startScan(String path, String filter, LocalBookActivity.ScanCallback callback) {
      this.listener = callback;
      File dir = new File(path);
      if (dir.exists()) {
         if (dir.isDirectory()) {
            (new Thread(() -> {
               this.getFileList(path, filter);
               // Runs on the scan thread once getFileList returns, so the callback must tolerate
               // being called off the main thread.
               this.listener.onScanStateChanged(1003);
            })).start();
         }
      }
   }
}
