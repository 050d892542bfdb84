/*
 * Moves locally stored audio books from old ids to new ids and mirrors the change on the cloud
 * shelf. For each pair it renames the book folder, then updates the audio download record, the
 * purchase record and the reading history. A pair whose three updates all succeed gets an add
 * action for its new id, and its old id is gathered into a single batch delete that is queued
 * after the loop.
 */
package app.cloud.sync;

import app.audio.download.AudioDownloadDbHandler;
import app.galdelix.BuyInfoStore;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AudioIdChangeManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile AudioIdChangeManager instance = null;

    public final String tag = AudioIdChangeManager.class.getSimpleName();

    public static AudioIdChangeManager getInstance(){
        if (instance == null){
            synchronized (AudioIdChangeManager.class){
                if (instance == null){
                    instance = new AudioIdChangeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Takes pairs of old id to new id. The map must be non-null and hold no null values, since
     * each value is unboxed to a long. An empty map does nothing.
     */
    public void updateAudioIds(final Map<Long,Long> idMap){
        if (!idMap.isEmpty()) {
            List<Long> deleteBookIds = null;
            for (Long oldId : idMap.keySet()) {
                long newId = idMap.get(oldId);
                Log.d("audioIdChangeManager  oldId。。。。。。",oldId+"");
                Log.d("audioIdChangeManager  newId。。。。。。",newId+"");
                String oldDirPath = OnlineTagUtils.getBookFolder(oldId);
                String newDirPath = OnlineTagUtils.getBookFolder(newId);

                //更新目录
                renameFile(oldDirPath,newDirPath);
                // Treats the folder as moved when the old path no longer exists. This also holds
                // when there was no old folder to rename, and the result of renameTo itself is
                // never read.
                boolean moved = !new File(oldDirPath).exists();

                //更新语音ID对应关系
                boolean update = moved && AudioDownloadDbHandler.getInstance().updateAudioId(oldId, newId, newDirPath);
                if (update) {
                    Log.d("AudioDownloadDBHandler audio update。。。。。", "success1");
                }

                //更新语音购买记录
                boolean isBuyUpdate = BuyInfoStore.getInstance(null).updateBuyInfoId(oldId, newId);
                if (isBuyUpdate) {
                    Log.d("ChapterPayDBHandle update。。。。。", "success2 ");
                }
                boolean isHistoryUpdate = HistoryInfoHandler.c().a(oldId,newId);
                if (isHistoryUpdate) {
                    Log.d("HistoryInfoHandler update。。。。。", "success3 ");
                }

                //更新云端书架
                if (update && isBuyUpdate && isHistoryUpdate) {
                    Mark mark = BookmarkHandle.v().c(newId + "", true);
                    // Clamps the chapter to the total count, so a current chapter of 12 in a
                    // 10-chapter book is sent as 10.
                    int chapterIndex = mark.getCurChapterId() > mark.getTotalChapterCount() ? mark.getTotalChapterCount() : mark.getCurChapterId();
                    AddBookAction addBookAction = new AddBookAction(mark.getBookId(), chapterIndex, (int) mark.getStartPoint(), mark.getCloudSynTime());
                    //上传新id的语音图书到书架
                    CloudActionManager.a(null).a(addBookAction, false, null);
                    Log.d(tag,"。。。CloudAddBookAction。。。。。");
                    if (deleteBookIds == null){
                        deleteBookIds = new ArrayList<>();
                    }
                    deleteBookIds.add(oldId);
                }
            }

            //删除云端老的语音图书
            if (deleteBookIds != null) {
            CloudAction deleteBookAction = new BatchDeleteAction(deleteBookIds);
            deleteBookAction.setResult(hashCode());
            CloudActionManager.a(BaseApplication.Companion.getINSTANCE().getApplicationContext()).a(deleteBookAction, false, null);
            Log.d(tag,"。。。CloudBatDelBookAction。。。。。");
            }
        }
    }

    /**
     * 重命名文件夹或文件
     * @param oldFilePath 初始文件名
     * @param newFilePath 新文件名
     */
    public void renameFile(String oldFilePath,String newFilePath){
        File oldFile = new File(oldFilePath);
        if (oldFile.exists()){
            oldFile.renameTo(new File(newFilePath));
        }
    }
}
