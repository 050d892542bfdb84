/*
 * Works out page offsets across a whole local text book so a reading position can be shown as page
 * N of total. startCal resets state, derives a cache file name from the book path and view height,
 * and queues loadTask. loadTask reuses cached offsets when the file exists and its header matches
 * the current font and view settings; otherwise it queues calTask, which paginates every chapter
 * on a parser copy and writes the cache. The "com.qq.reader.pagecal.finished" broadcast goes out
 * on reset and whenever a task has a usable list. getPageInfo maps a ReadMark onto that shared
 * list.
 */
package com.qq.reader.module.readpage;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextPaint;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.common.mark.ReadMark;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.talmero.config.ReadConfig;
import com.qq.reader.talmero.fileparse.Chapter;
import com.qq.reader.talmero.fileparse.FileParser;
import com.qq.reader.talmero.fileparse.TxtFileParser;
import com.qq.reader.talmero.kernel.PagePosition;
import com.qq.reader.talmero.pagination.ChapterPaginator;
import com.tencent.mars.xlog.Log;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Txt全量章节分页，该类用于分析txt章节详细分页信息
 */
public class TruePageCalForTxt {
    /**
     * Cache file path set by startCal; both tasks read it, so startCal must run first.
     */
    private String cachePath;
    /**
     * True while a task is filling pages; getPageInfo returns null during that time.
     */
    private volatile boolean calculating = false;
    /**
     * Zero-based index found by the last getPageInfo call, kept so nearby positions resolve
     * without a search; startCal resets it to 0.
     */
    private volatile int pageIndex;
    /**
     * Set by startCal and stopCal and cleared when calTask starts; calTask checks it between
     * chapters and stops.
     */
    private volatile boolean calCancelled = false;
    /**
     * Page offsets for the whole book in chapter order, filled by the tasks and read by
     * getPageInfo.
     */
    private volatile SerializableList<Long> pages = new SerializableList<>();
    private PageCalConfig calSettings;
    private FileParser textParser;

    public void startCal(FileParser parser, PageCalConfig settings, boolean force) {
        if (parser == null || !(parser instanceof TxtFileParser) || settings == null) {
            return;
        }
        // Unless forced, an already filled list is kept and nothing restarts.
        if (!force && pages.size() != 0) {
            return;
        }

        Log.e("calPagePages", "stopCal");
        // A running calculation is told to stop and queued tasks are dropped before the new
        // settings apply.
        calCancelled = true;
        ReaderTaskHandler.getInstance().removeTask(calTask);
        ReaderTaskHandler.getInstance().removeTask(loadTask);
        pageIndex = 0;
        // Listeners get the finished broadcast here too, before any new data exists.
        LocalBroadcastManager.getInstance(BaseApplication.Companion.getInstance()).sendBroadcast(new Intent("com.qq.reader.pagecal.finished"));
        // Only the first parser given is kept; later calls reuse it and change only the settings.
        if (textParser == null) {
            textParser = parser;
        }
        calSettings = settings;
        // The name is the int sum of the path hash and the view height, e.g. hash 1000 and height
        // 1920 give the file "2920" under localbook/.
        cachePath = AppConstant.ROOT_PATH + "localbook/"
                + String.valueOf(parser.getBookInfo().getBookPath().hashCode() + calSettings.getViewHeight());
        // Creates the localbook directory that calTask later writes the cache file into.
        File file = new File(AppConstant.ROOT_PATH + "localbook/");
        if (!file.exists()) {
            file.mkdirs();
        }

        ReaderTaskHandler.getInstance().addTask(loadTask);
    }

    /**
     * 停止分页计算
     */
    public void stopCal() {
        Log.e("calPagePages", "stopCal");
        // Like startCal, this also removes a queued loadTask.
        calCancelled = true;
        ReaderTaskHandler.getInstance().removeTask(calTask);
        ReaderTaskHandler.getInstance().removeTask(loadTask);
    }

    private ReaderShortTask calTask = new ReaderShortTask() {
        @Override
        public void run() {
            // Locks the task object itself, so only runs of this same task exclude each other.
            synchronized (this) {
                //分页计算
                Log.e("calPagePages", "startCal");
                calculating = true;
                calCancelled = false;
                long now = SystemClock.elapsedRealtime();
                pages.clear();

                Chapter chapterInfo = null;
                TextPaint paint = new TextPaint();
                paint.set(calSettings.getPaint());
                int viewWidth = calSettings.getViewWidth();
                int viewHeight = calSettings.getViewHeight();
                // Work is done on the parser's copy(); if that yields null the task ends with no
                // broadcast.
                TxtFileParser pageReader = ((TxtFileParser) textParser).copy();
                if (pageReader == null) {
                    return;
                }
                pageReader.open();
                while (pageReader.hasNextChapter()) {
                    //用于中断分页计算
                    if (calCancelled) {
                        pageReader.close();
                        pageReader.release();
                        return;
                    }
                    chapterInfo = pageReader.nextChapter();
                    ChapterPaginator.paginate(chapterInfo, viewWidth, viewHeight, paint);
                    //没有缓存过分页信息
                    if (!pageReader.loadCachedPages(chapterInfo, 0)) {
                        chapterInfo.savePageInfo(pageReader.getEncodingInfo().getEncodingStr());
                    }
                    // Each chapter's offsets are appended in chapter order, so the list spans the
                    // whole book.
                    pages.addAll(chapterInfo.getPageOffsets(pageReader.getEncodingInfo().getEncodingStr()));
                }
                pageReader.close();
                pageReader.release();
                calculating = false;
                Log.e("calPagePages", "calPageTime:" + (SystemClock.elapsedRealtime() - now));
                // The broadcast comes before the cache write, so listeners may query pages while
                // the file is still being written.
                LocalBroadcastManager.getInstance(BaseApplication.Companion.getInstance()).sendBroadcast(new Intent("com.qq.reader.pagecal.finished"));
                // A failed write is only logged; a later loadTask then finds no usable cache and
                // calculates again.
                try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(
                        cachePath))) {
                    pages.writeExternal(oos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private ReaderShortTask loadTask = new ReaderShortTask() {
        @Override
        public void run() {
            // Stays true unless a non-empty list was read, so a missing file, a read error or a
            // settings mismatch all lead to calTask.
            boolean startCalTask=true;
            synchronized (this) {
                //读取缓存文件
                if (new File(cachePath).exists()) {
                    calculating = true;
                    ObjectInputStream ois = null;
                    FileInputStream inputStream = null;
                    try {
                        long now = SystemClock.elapsedRealtime();
                        inputStream = new FileInputStream(cachePath);
                        ois = new ObjectInputStream(inputStream);
                        // Cleared before reading; when the header does not match, readExternal
                        // adds nothing and the list stays empty.
                        pages.clear();
                        pages.readExternal(ois);
                        ois.close();
                        inputStream.close();
                        Log.e("calPagePages", "FileReadTime:" + (SystemClock.elapsedRealtime() - now));
                        //分页信息有错误的话重新走分页流程
                        if (pages.size() != 0) {
                            LocalBroadcastManager.getInstance(BaseApplication.Companion.getInstance())
                                    .sendBroadcast(new Intent("com.qq.reader.pagecal.finished"));
                            startCalTask=false;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (OptionalDataException e) {
                        e.printStackTrace();
                    } catch (StreamCorruptedException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (ois != null) {
                                ois.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    calculating = false;
                }
            }
            if(startCalTask) {
                // calTask is queued after the lock is released.
                ReaderTaskHandler.getInstance().addTask(calTask);
            }
        }
    };

    /**
     * 获取章节分页信息
     */
    public PagePosition getPageInfo(ReadMark mark) {
        try {
            // Null while a task is filling the list or before any offsets exist.
            if (calculating) {
                return null;
            }
            int pageSize = pages.size();
            if (pageSize == 0) {
                return null;
            }

            // Resets a remembered index that lies beyond the current list size.
            if (pageIndex < 0 || pageIndex > pageSize) {
                pageIndex = 0;
            }

            long pos = mark.getPosition();
            // Fast path: pos within (pages[i], pages[i+1]] moves one page forward; e.g. with pages
            // [0,100,250,400], i = 1 and pos 200, i becomes 2.
            if (pageIndex < pageSize - 1 && (pos == pages.get(pageIndex + 1)
                    || pos < pages.get(pageIndex + 1) && pos > pages.get(pageIndex)
            )) {
                pageIndex++;
                Log.e("calPagePages", "mCurBufferPageIndex++:" + pageIndex);
            } else if ((pageIndex > 1 && (pos == pages.get(pageIndex - 1)
                    || pos < pages.get(pageIndex - 1) && pos > pages.get(pageIndex - 2)))
                    || (pageIndex == 1 && pos == pages.get(pageIndex - 1))) {
                // Reached when pos lies within (pages[i-2], pages[i-1]], or equals pages[0] while
                // i is 1, which is one page back.
                pageIndex--;
                Log.e("calPagePages", "mCurBufferPageIndex--:" + pageIndex);
            } else if (pos == pages.get(pageIndex)
                    || (pageIndex > 0 && pageIndex < pageSize
                    && pos < pages.get(pageIndex) && pos > pages.get(pageIndex - 1))) {
                // pos equals the remembered offset or falls just below it, so the index is kept.
                Log.e("calPagePages", "mCurBufferPageIndex==:" + pageIndex);
            } else {
                //二分法查找
                int end = pageSize - 1;
                int begin = 0;
                int mid = 0;
                while (begin <= end && begin <= pageSize - 1 && end <= pageSize - 1) {
                    mid = (end + begin) / 2;
                    if (pos == pages.get(mid)) {
                        break;
                    } else if ((mid > 0 && pos < pages.get(mid) && pos > pages.get(mid - 1))) {
                        break;
                    } else if (pos > pages.get(mid)) {
                        begin = mid + 1;
                    } else {
                        // Setting end to mid rather than mid - 1 keeps the candidate whose offset
                        // is above pos.
                        end = mid;
                    }
                }
                pageIndex = mid;
                Log.e("calPagePages", "mCurBufferPageIndex cal:" + pageIndex);
            }
            // One-based page number with the total, e.g. index 3 of 4 offsets gives page 4 of 4.
            return new PagePosition(pageIndex + 1, pageSize);
        } catch (Exception e) {
            // Any exception here makes the method return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ArrayList whose stream form starts with a settings header, so a cache written under other
     * font or view settings is ignored on load; both methods read the outer calSettings, which
     * must already be set.
     */
    class SerializableList<E> extends ArrayList<E> implements Externalizable {

        public SerializableList() {
            super();
        }

        public SerializableList(Collection<? extends E> collection) {
            super(collection);
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException,
                ClassNotFoundException {
            //读取对象元素
            int size = in.readInt();
            this.ensureCapacity(size);
            String style = (String) in.readObject();
            int textsize = in.readInt();
            int fontProgress = in.readInt();
            int viewWidth = in.readInt();
            int viewHeight = in.readInt();
            // Elements are read only when font id, text size, font progress, view width and view
            // height all equal the current values; otherwise the list stays empty and loadTask
            // recalculates.
            if (style.equals(CommonConfig.mUsedFontId)
                    && textsize == (int) CommonConfig.getTextSize()
                    && fontProgress == ReadConfig.getFontProgress(BaseApplication.Companion.getInstance())
                    && viewWidth == calSettings.getViewWidth()
                    && viewHeight == calSettings.getViewHeight()) {
                for (int i = 0; i < size; i++)
                    this.add((E) in.readObject());
            }
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            //存储对象
            out.writeInt(this.size());
            // Header order must match readExternal: count, font id, text size, font progress,
            // width, height, then the elements.
            out.writeObject(CommonConfig.mUsedFontId);
            out.writeInt((int) CommonConfig.getTextSize());
            out.writeInt(ReadConfig.getFontProgress(BaseApplication.Companion.getInstance()));
            out.writeInt(calSettings.getViewWidth());
            out.writeInt(calSettings.getViewHeight());
            for (int i = 0; i < this.size(); i++) {
                // Non-serializable elements are written as null so the element count still matches
                // the header.
                if (this.get(i) instanceof Serializable) {
                    out.writeObject(this.get(i));
                } else {
                    out.writeObject(null);
                }
            }
        }
    }
}
