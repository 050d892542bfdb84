/*
 * Runs two background jobs for a locally imported book, each keyed by a SHA-256 hash computed from
 * the value returned by getBookPath. uploadBookInfo runs on a network task and returns the hash to
 * the caller's handler. It then reports the title, author, hash, up to 30 chapter names and the
 * chapter count as a statistics event. cacheBookContent runs on an IO task and copies the start of
 * a compressed text source into a file under the app root. A record store keyed by the hash means
 * that copy happens once per book. Every failure inside either task is caught and logged, so
 * neither method reports errors to its caller.
 */
package com.qq.reader.module.readpage;

import android.os.Message;

import app.reader.logic.engine.format.jar.JarBookPart;
import app.reader.text.BookPart;
import app.reader.logic.engine.text.PlainBookPart;
import app.reader.logic.engine.text.TxtBookPart;
import app.reader.logic.upload.UploadRecordStore;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.utils.crypto.Sha256;
import com.qq.reader.talmero.model.QRBook;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class LocalBookStatisticsHelper {

    public static void uploadBookInfo(QRBook mCurBook, Mark[] mChapterMarks, WeakReferenceHandler outHandler) {
        ReaderNetTask task = new ReaderNetTask() {
            @Override
            public void run() {
                super.run();
                try {
                    // Hashes whatever getBookPath returns; the same hash names the cached file in
                    // cacheBookContent.
                    final String bookHash = Sha256.encode(mCurBook.getBookPath());

                    Log.d("LocalReaderEndPager", "md5 calculate complete");
                    // Message code 200110 gives the hash back to the caller's handler before the
                    // statistics are built, so the caller gets it even if a later step throws.
                    Message ms = new Message();
                    ms.obj = bookHash;
                    ms.what = 200110;
                    outHandler.sendMessage(ms);

                    Map<String, String> params = new HashMap<String, String>();
                    // Only the first 30 chapter names are joined; B5 still reports the full count.
                    int size = 30;
                    if (mChapterMarks.length < 30) {
                        size = mChapterMarks.length;
                    }
                    StringBuilder chaptersStr = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        // The separator is left off after the last name, so marks a, b, c give
                        // "a|b|c", and an empty array gives an empty string.
                        if (i == size - 1) {
                            chaptersStr.append(mChapterMarks[i].getDescriptionStr());
                        } else {
                            chaptersStr.append(mChapterMarks[i].getDescriptionStr() + "|");
                        }

                    }
                    params.put("B1", mCurBook.getBookName());
                    params.put("B2", mCurBook.getAuthor());
                    params.put("B3", bookHash);
                    params.put("B4", chaptersStr.toString());
                    params.put("B5", String.valueOf(mChapterMarks.length));
                    StatisticsManager.getInstance().statDateEvent("IMPORT_NATIVE_BOOK", params);
                } catch (Exception e) {
                    Log.e("readerpageactivity", "uploadLocalBookInfo error:" + e.getMessage());
                    Log.printErrStackTrace(e, null, null);
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public static void cacheBookContent(QRBook mCurBook, BookPart input) {
        ReaderIOTask task = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                try {
                    final String bookHash = Sha256.encode(mCurBook.getBookPath());
                    // The book is marked as uploaded before any copying, so a copy that later
                    // fails is not retried for the same hash.
                    if (!UploadRecordStore.isUploaded(bookHash)) {
                        UploadRecordStore.markUploaded(bookHash);
                        // Only compressed sources are copied; a null or uncompressed part is only
                        // marked.
                        if (input != null && input.isCompressed()) {
                            File file = new File(AppConstant.ROOT_PATH + "/upLocalBook" + bookHash + ".txt");
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            RandomAccessFile ras = null;
                            // Text and plain parts are read from byte 0 of their own
                            // RandomAccessFile; jar parts leave ras null, so nothing is written
                            // for them.
                            if (input instanceof TxtBookPart) {
                                ras = ((TxtBookPart) input).getRandomAccessFile();
                                ras.seek(0);
                            } else if (input instanceof JarBookPart) {
                                ras = null;
                            } else {
                                // Any part that is neither text nor jar is cast to PlainBookPart;
                                // a failed cast lands in the general catch below.
                                ras = ((PlainBookPart) input).getRandomAccessFile();
                                ras.seek(0);
                            }
                            if (ras != null) {
                                RandomAccessFile outputRas = new RandomAccessFile(file.getPath(), "rw");
                                // The output holds at most 3000 blocks of 160 bytes, which is
                                // 480,000 bytes, and stops at the end of the source.
                                byte[] value = new byte[160];
                                int total = 0;
                                int len;
                                while (total < 3000 * 160
                                        && (len = ras.read(value, 0, Math.min(value.length, 3000 * 160 - total))) > 0) {
                                    outputRas.write(value, 0, len);
                                    total += len;
                                }
                                outputRas.close();
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    Log.e("readerpageactivity", "uploadLocalBookInfo error:" + e.getMessage());
                    Log.printErrStackTrace(e, null, null);
                } catch (IOException e) {
                    Log.e("readerpageactivity", "uploadLocalBookInfo error:" + e.getMessage());
                    Log.printErrStackTrace(e, null, null);
                } catch (Exception e) {
                    Log.e("readerpageactivity", "uploadLocalBookInfo error:" + e.getMessage());
                    Log.printErrStackTrace(e, null, null);
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
