/*
 * Measures, and on request deletes, cached data on disk: image caches, downloaded book folders
 * whose book has no bookshelf bookmark, and chapter files far behind a book's reading position.
 * getCacheTotalSize passes isDel to all three parts and sums what they return, so one call either
 * reports or clears them all. Bookmarks from BookmarkHandle decide what is kept, and
 * cleanCoverUnderVersion5 uses them the same way to prune disk cache 1.
 */
package com.qq.reader.common.utils;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.imageloader.core.ImageLoader;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReaderDiskCacheManager {
   /**
    * Number of chapters before the reading position whose files are left alone; the chapter scan
    * below writes it as the literal 6.
    */
   public static final int CHAPTERCACHE_MAXSIZE = 6;

   /**
    * Deletes each file in disk cache 1 whose path matches no bookmark's image file; nothing is
    * removed when that folder is missing or is not a directory.
    */
   public static void cleanCoverUnderVersion5() {
      List marks = BookmarkHandle.getInstance().getAllMarks();
      int len = marks.size();
      List uris = new ArrayList();

      for(int i = 0; i < len; ++i) {
         // Each image URI is turned into the file it would occupy in that cache, so kept files are
         // compared by path, not by URI.
         File cacheFile = DisCacheDispatch.getImageFile(1, ((Mark)marks.get(i)).getImageURI(), null);
         uris.add(cacheFile);
      }

      File disCacheFolder = DisCacheDispatch.getDisCacheFolder(1);
      if(disCacheFolder.exists() && disCacheFolder.isDirectory()) {
         File[] cacheFiles = disCacheFolder.listFiles();
         len = cacheFiles.length;

         for(int i = 0; i < len; ++i) {
            File cf = cacheFiles[i];
            boolean found = false;
            Iterator iterator = uris.iterator();

            while(iterator.hasNext()) {
               File uri = (File)iterator.next();
               if(cf.getAbsolutePath().equals(uri.getAbsolutePath())) {
                  found = true;
                  break;
               }
            }

            if(!found) {
               cf.delete();
            }
         }
      }

   }

   /**
    * Runs all three parts in order, image caches first; with isDel true each part deletes what it
    * measures, and the result adds the three returned numbers.
    */
   public static long getCacheTotalSize(boolean isDel) {
      long cacheTotalSize = 0L;
      long imageCacheSize = getTotalImageCacheSize(isDel);
      cacheTotalSize += imageCacheSize;
      long bookSize = getTotalBookSizeNotInBookshelf(isDel);
      cacheTotalSize += bookSize;
      long bookChapterCacheSize = getTotalBookChapterCacheSizeOnBookshelf(isDel);
      cacheTotalSize += bookChapterCacheSize;
      return cacheTotalSize;
   }

   /**
    * The four cache lengths are read before any cleaning, so with isDel true the result is the
    * size those caches had just before they were cleared.
    */
   public static long getTotalImageCacheSize(boolean isDel) {
      long imgCacheFolderSize = DisCacheDispatch.getDisCacheLength(3) + DisCacheDispatch.getDisCacheLength(4) + DisCacheDispatch.getDisCacheLength(2) + DisCacheDispatch.getDisCacheLength(0);
      if(isDel) {
         ImageLoader.getInstance().getDisCacheManager().cleanDisCache(3);
         ImageLoader.getInstance().getDisCacheManager().cleanDisCache(4);
         ImageLoader.getInstance().getDisCacheManager().cleanDisCache(2);
         ImageLoader.getInstance().getDisCacheManager().cleanDisCache(0);
      }

      return imgCacheFolderSize;
   }

   /**
    * Treats each subfolder of the online books path as a book id and counts, or with isDel
    * deletes, the folders whose id matches no bookshelf bookmark; returns 0 when that path does
    * not exist.
    */
   public static long getTotalBookSizeNotInBookshelf(boolean isDel) {
      File diskCacheDir = new File(AccountConstant.BOOKS_ONLINE_PATH);
      if(!diskCacheDir.exists()) {
         return 0L;
      } else {
         long totalSize = 0L;
         List bookshelf = BookmarkHandle.getInstance().getBookShelfBookmarks();
         File[] onlineBookFiles = diskCacheDir.listFiles();
         int count = onlineBookFiles.length;

         for(int index = 0; index < count; ++index) {
            File f_book = onlineBookFiles[index];
            if(f_book.isDirectory()) {
               try {
                  // A folder name that is not a number makes Long.valueOf throw; the catch logs it
                  // and the loop goes on, so such folders are never counted or deleted.
                  long bookId = Long.valueOf(f_book.getName()).longValue();
                  boolean found = false;

                  for(int i = 0; i < bookshelf.size(); ++i) {
                     if(((Mark)bookshelf.get(i)).getBookId() == bookId) {
                        found = true;
                        break;
                     }
                  }

                  if(!found) {
                     if(isDel) {
                        totalSize += FileUtils.deleteDir(new File(OnlineTagUtils.getBookFolder(f_book.getName())), true);
                     } else {
                        totalSize += FileUtils.getDirSize(new File(OnlineTagUtils.getBookFolder(f_book.getName())));
                     }
                  }
               } catch (Exception e) {
                  Log.printErrStackTrace("ReaderDiskCacheManager", e, null, null);
               }
            }
         }

         return totalSize;
      }
   }

   /**
    * For each mark from getAllMarks, looks up its auto bookmark and counts, or with isDel deletes,
    * its .qct chapter files numbered at or below the current chapter minus 6; marks without an
    * auto bookmark are skipped.
    */
   public static long getTotalBookChapterCacheSizeOnBookshelf(boolean isDel) {
      File diskCacheDir = new File(AccountConstant.BOOKS_ONLINE_PATH);
      if(!diskCacheDir.exists()) {
         return 0L;
      } else {
         long totalSize = 0L;
         List bookshelf = BookmarkHandle.getInstance().getAllMarks();

         for(int i = 0; i < bookshelf.size(); ++i) {
            Mark mark = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(((Mark)bookshelf.get(i)).getBookId()), true);
            if(mark != null) {
               // Only chapters more than CHAPTERCACHE_MAXSIZE behind the current one are counted
               int curchapid = mark.getCurChapterId() - 6;
               // E.g. a current chapter of 10 gives 4, so chapter ids up to 4 are counted; a
               // current chapter of 6 or less leaves nothing to count and the book is skipped.
               if(curchapid <= 0) {
                  continue;
               }

               File bookFolder = new File(OnlineTagUtils.getBookFolder(mark.getBookId()));
               if(bookFolder.exists()) {
                  File[] chapterFiles = bookFolder.listFiles();
                  int count = chapterFiles.length;

                  for(int index = 0; index < count; ++index) {
                     File chapter = chapterFiles[index];
                     if(chapter.getName().endsWith(".qct")) {
                        try {
                           // The id is the file name before its first dot, so 12.qct gives 12; a
                           // name that does not parse is logged and skipped.
                           int chapterId = Integer.valueOf(chapter.getName().split("\\.")[0]).intValue();
                           if(chapterId <= curchapid) {
                              if(isDel) {
                                 totalSize += FileUtils.deleteDir(new File(OnlineTagUtils.getChapterFileAccess(mark.getBookId(), chapterId)), true);
                              } else {
                                 totalSize += new File(OnlineTagUtils.getChapterFileAccess(mark.getBookId(), chapterId)).length();
                              }
                           }
                        } catch (Exception e) {
                           Log.printErrStackTrace("ReaderDiskCacheManager", e, null, null);
                        }
                     }
                  }
               }
            }
         }

         return totalSize;
      }
   }
}
