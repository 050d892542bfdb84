/*
 * Moves an audio book's local data from an old id to a new id, then queues cloud sync actions for
 * the change. changeAudioId rewrites the auto bookmark in the database and its cache. It then
 * passes a one-entry map to saveNewAudioIdToDB. For each pair, that method updates the download,
 * chapter-pay and history tables and renames the book folder on disk. When all three table updates
 * succeed, it queues an add action built from the bookmark and remembers the old id. After the
 * loop it queues one batch delete for the remembered ids. A single shared instance is created
 * lazily under a class lock.
 */
package com.qq.reader.cservice.cloud.action;

import com.qq.reader.bookhandle.buy.handle.ChapterPayDBHandle;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.qq.reader.bookhandle.download.audio.AudioDownloadDBHandler;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioIdChangeManager {
    private final String TAG = AudioIdChangeManager.class.getSimpleName();
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private volatile static AudioIdChangeManager mAudioIdChangeManager;
    private AudioIdChangeManager(){

    }

    /**
     * The outer check skips the lock once the instance exists; the inner check under the class
     * lock stops two racing threads from each creating one.
     */
    public static AudioIdChangeManager getInstance(){
        if (mAudioIdChangeManager == null){
            synchronized (AudioIdChangeManager.class){
                if (mAudioIdChangeManager == null){
                    mAudioIdChangeManager = new AudioIdChangeManager();
                }
            }
        }
        return mAudioIdChangeManager;
    }

    /*把新增Id和现在的Id保存在数据库*/
    public void saveNewAudioIdToDB(Map<Long, Long> newAudioIdMapList){
        // An empty map returns here, so not even the batch delete is queued.
        if (newAudioIdMapList.isEmpty()){
            return;
        }
        // Holds the old ids whose three table updates all succeeded; it is created only when the
        // first such id appears.
        List<Long> bookIdList = null;
        for (Long oldId : newAudioIdMapList.keySet()){
            final long oldAudioId = oldId;
            final long newAudioId = newAudioIdMapList.get(oldAudioId);
            Log.d("audioIdChangeManager  oldId。。。。。。", oldAudioId+"");
            Log.d("audioIdChangeManager  newId。。。。。。", newAudioId+"");
            //更新数据库里面的
            String oldFolder = OnlineTagUtils.getBookFolder(oldAudioId);
            String newFolder = OnlineTagUtils.getBookFolder(newAudioId);
            // The download table also receives the new folder, so its stored path matches the
            // folder renamed on the next step.
            boolean success1 = AudioDownloadDBHandler.getInstance().updateAudioIdToDB(oldAudioId,newAudioId,newFolder);
            if (success1)
                Log.d("AudioDownloadDBHandler audio update。。。。。","success1");
            // The folder is renamed whatever the download table update returned.
            changeLocalAudioFilePathWithNewId(oldFolder,newFolder);
            boolean success2 = ChapterPayDBHandle.getInstance(null).updateAudioIdToDB(oldAudioId,newAudioId);
            if (success2)
                Log.d("ChapterPayDBHandle update。。。。。","success2 ");
            boolean success3 = HistoryInfoHandler.getInstance().updateAudioIdToDB(oldAudioId,newAudioId);
            if (success3)
                Log.d("HistoryInfoHandler update。。。。。","success3 ");
            //所有音频都更新成功更新老的听书记录，删掉老的听书记录,加入新的听书记录
            if (success1 && success2 && success3){
                //这里mark中的BookId已经被改成新的Id
                Mark oldCutomAudioMark = BookmarkHandle.getInstance().getAutoBookMark(newAudioId + "",true);

                // The chapter sent is the current chapter clamped to the total, e.g. current 12
                // with total 10 sends 10; the start point, cast to int, fills the size-of-chapter
                // argument.
                CloudSyncAction action2 = new CloudAddBookAction( oldCutomAudioMark.getBookId(),
                        oldCutomAudioMark.getCurChapterId() > oldCutomAudioMark.getTotalChapterCount() ?
                                oldCutomAudioMark.getTotalChapterCount() : oldCutomAudioMark.getCurChapterId(),
                        (int)oldCutomAudioMark.getStartPoint(),
                        oldCutomAudioMark.getCloudSynTime());
                CloudActionManager.getInstance(BaseApplication.getInstance()).addCloudSyncTask(action2,false,null);
                Log.d(TAG, "。。。CloudAddBookAction。。。。。");
                if (bookIdList == null){
                    bookIdList = new ArrayList<Long>();
                }
                // The old id, not the new one, is kept so the batch delete removes the record
                // stored under the old id.
                bookIdList.add(oldAudioId);
            }

        }
        //下发一个删掉本地听书的command
        CloudSyncAction bookBatDelBookAction = new CloudBatDelBookAction(bookIdList);
        // The tag is this instance's hash code, so a listener can tell this manager's batch delete
        // from others.
        bookBatDelBookAction.setListenerTag(this.hashCode());
        // One batch delete for all collected ids is queued after every add action from the loop.
        CloudActionManager.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext()).addCloudSyncTask(bookBatDelBookAction,false,null);
        Log.d(TAG, "。。。CloudBatDelBookAction。。。。。");

    }

    /**
     * Nothing happens when the old folder does not exist.
     */
    public void changeLocalAudioFilePathWithNewId(String oldFolder,String newFolder){
        File oldDir = new File(oldFolder);
        //修改后台下载的音频params文件夹中的名字。
        if (oldDir.exists())
            oldDir.renameTo(new File(newFolder));
    }

    /**
     * Only old ids from 90000000 to 100000000 inclusive are handled, and newId must differ and be
     * nonzero; e.g. 90000123 to 5000 proceeds, while 12345 to 5000 does nothing.
     */
    public void changeAudioId(long oldId, long newId) {
        Map<Long, Long> audioIdMap = new HashMap<Long, Long>();
        if (oldId >= 90000000L && oldId <= 100000000L){
            if (oldId != newId && newId != 0){
                //首先等到oldcustomaudio
                Mark oldCutomAudioMark = BookmarkHandle.getInstance().getAutoBookMark(oldId + "", true);
                //把新生产的audio的Id更新到Mark数据库中。
                Log.d("cloud audio update。。。。。","start ");
                // The cache and the other tables change only after this bookmark database update
                // reports success.
                boolean ifSuccess = BookmarkHandle.getInstance().updateAudioMarkIdToDB(oldId,newId);
                if (ifSuccess) {
                    // The cached mark is removed under the old id and added back with the new book
                    // id, so cache and database use the same key.
                    oldCutomAudioMark.setBookId(newId);
                    //小范围更新缓存中mark
                    BookmarkHandle.getInstance().delAutoBookMarkOnlyInCacheMap(oldId + "");
                    BookmarkHandle.getInstance().addAutoBookMarkOnlyInCacheMap(oldCutomAudioMark);
                    //然后更新audio字段的操作
                    audioIdMap.put(oldId, newId);
                    Log.d("cloud audio update。。。。。","sucess ");
                    // The map holds exactly this one pair.
                    saveNewAudioIdToDB(audioIdMap);
                }
            }
        }
    }

    public void getNewAudioIdFromService(){

    }
}
