/*
 * Finds files under a directory for the local-book scan, either through the native "scan" library
 * (startScan) or through a breadth-first walk in Java (search), each on its own new thread. One
 * volatile paused flag is shared by both paths: getPaused, isStopped, setPaused and setStopped all
 * read or write it. setPaused(true) also calls the native pauseScan, while search stops on the
 * flag alone. notifyChange turns a list of path strings into File objects for the listener that
 * startScan stored.
 */
package com.qq.reader.filebrowser;

import com.qq.reader.activity.LocalBookActivity;
import com.qq.reader.core.utils.NativeLibraryUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FileSearch {
   /**
    * Stored by startScan and used by notifyChange and the startScan thread, so notifyChange needs
    * startScan to have run first.
    */
   public LocalBookActivity.ScanCallback listener;
   /**
    * Volatile so that a worker thread sees a stop written from another thread without extra
    * locking.
    */
   public volatile boolean paused = false;

   static {
      // Runs once, when the class is first used, so getFileList and pauseScan can bind to the
      // native library.
      NativeLibraryUtilsKt.loadLibrary("scan");
   }

   public FileSearch() {
      new LinkedList();
   }

   /**
    * startScan ignores the returned list and reports through the listener instead.
    */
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
      // The caller's list is cleared after the hand-off, so it must be mutable and can be refilled
      // for the next batch; the listener keeps the separate File list.
      paths.clear();
   }

   public native void pauseScan();

   public void setPaused(boolean paused) {
      this.paused = paused;
      // Only pausing reaches native code; setPaused(false) just clears the flag.
      if (paused) {
         this.pauseScan();
      }

   }

   public void startScan(String path, String filter, LocalBookActivity.ScanCallback callback) {
      this.listener = callback;
      File dir = new File(path);
      // A missing path or a plain file starts no thread and sends no callback at all.
      if (dir.exists()) {
         if (dir.isDirectory()) {
            (new Thread(() -> {
               this.getFileList(path, filter);
               // Reported on the worker thread once getFileList returns, not on the caller's
               // thread.
               this.listener.onScanStateChanged(1003);
            })).start();
         }
      }
   }

   public boolean isStopped() {
      return this.paused;
   }

   public void setStopped(boolean stopped) {
      // Unlike setPaused, this never calls pauseScan.
      this.paused = stopped;
   }

   /**
    * Walks the directory tree under path on a worker thread and hands the files whose names end
    * with one of types (for example ".txt") to the listener in small batches; hidden entries are
    * skipped. The walk ends early once the search is stopped; onScanFinished is called either way.
    */
   public void search(final String path, final String[] types, final LocalBookActivity.ScanListener scanListener) {
      new Thread(() -> {
         List<File> batch = new ArrayList<>();
         // Queue of directories still to list: removeFirst plus add at the end gives breadth-first
         // order.
         LinkedList<File> dirs = new LinkedList<>();
         File root = new File(path);
         // If the root is not a directory the queue stays empty, so only onScanFinished is sent.
         if (root.isDirectory()) {
            dirs.add(root);
         }
         // The flag is checked once per directory, so a directory already being listed is finished
         // first.
         while (!dirs.isEmpty() && !this.paused) {
            File[] children = dirs.removeFirst().listFiles();
            // listFiles gives null for unreadable directories; they are skipped without a report.
            if (children == null) {
               continue;
            }
            for (File child : children) {
               // Hidden directories are dropped here too, so nothing beneath them is visited.
               if (child.getName().startsWith(".")) {
                  continue;
               }
               if (child.isDirectory()) {
                  dirs.add(child);
               } else if (matches(child.getName(), types)) {
                  batch.add(child);
                  if (batch.size() >= 20) {
                     scanListener.onFilesFound(batch);
                     // A new list is started because the listener may keep the batch it was given.
                     batch = new ArrayList<>();
                  }
               }
            }
         }
         // Leftover matches go out last, e.g. 45 matches arrive as 20, 20 and then 5 here, unless
         // the search was stopped.
         if (!batch.isEmpty() && !this.paused) {
            scanListener.onFilesFound(batch);
         }
         scanListener.onScanFinished();
      }).start();
   }

   private static boolean matches(String name, String[] types) {
      // A null or empty types array accepts every file.
      if (types == null || types.length == 0) {
         return true;
      }
      // Both sides are lower-cased, so "Book.TXT" matches ".txt".
      String lower = name.toLowerCase();
      for (String type : types) {
         if (type != null && lower.endsWith(type.toLowerCase())) {
            return true;
         }
      }
      return false;
   }
}
