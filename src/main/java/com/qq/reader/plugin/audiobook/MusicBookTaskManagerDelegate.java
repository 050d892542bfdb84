/*
 * Tracks audiobook download tasks in the cache it shares with the base delegate and forwards
 * lifecycle calls to the manager facade. Lookups scan that cache by task name or book id. Removal
 * drops a task from the cache, then from the facade. Deleting a book removes every cached task
 * with its book id, then clears the download directory, and stopping pauses the facade and empties
 * the cache.
 */
package com.qq.reader.plugin.audiobook;

import com.qq.reader.bookhandle.download.task.AbTaskManagerDelegate;
import com.qq.reader.common.download.Task;
import com.qq.reader.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicBookTaskManagerDelegate extends AbTaskManagerDelegate
{

    public MusicBookTaskManagerDelegate(int servicemode)
    {
        super(servicemode);
    }

    public MusicDownloadTask getMusicTaskByName(String name)
    {
        MusicDownloadTask musicdownloadtask;
        // Linear scan where the earliest matching index wins for duplicate names; a null name
        // never matches, so the result is null.
        for(int i = 0; i < tasksCache.getSize(); i++)
        {
            musicdownloadtask = (MusicDownloadTask)tasksCache.get(i);
            if(musicdownloadtask != null && musicdownloadtask.getName() != null && musicdownloadtask.getName().equals(name))
                return musicdownloadtask;
        }

        musicdownloadtask = null;
        return musicdownloadtask;
    }

    private String findUrlByPosition(int position)
    {
        return ((MusicDownloadTask)tasksCache.get(position)).getObjectURI();
    }

    @Override
    public void restartTask(Task task)
    {
        // Requires a cached task with the same name, whose state is carried over while size and
        // progress restart from zero.
        MusicDownloadTask musicdownloadtask = getMusicTaskByName(task.getName());
        MusicDownloadTask restarted = (MusicDownloadTask)task;
        restarted.setState(musicdownloadtask.getState());
        restarted.setCurrentSize(0L);
        restarted.setProgress(0);
        tasksCache.replaceTask(task);
        managerFacade.restartTask(task);
    }

    @Override
    public void removeTask(Task task)
    {
        // Null tasks are ignored rather than passed to the cache or facade.
        if(task == null)
        {
            return;
        } else
        {
            tasksCache.remove(task);
            managerFacade.removeTask(task);
            return;
        }
    }

    public List<MusicDownloadTask> getMusicDownloadTaskByBookId(long bookId)
    {
        ArrayList<MusicDownloadTask> arraylist = new ArrayList<>();
        for(int i = 0; i < tasksCache.getSize(); i++)
        {
            MusicDownloadTask musicdownloadtask = (MusicDownloadTask)tasksCache.get(i);
            if(musicdownloadtask != null && musicdownloadtask.getBookId() == bookId)
                arraylist.add(musicdownloadtask);
        }

        return arraylist;
    }

    public void delMediaBook(MusicDownloadTask musicdownloadtask)
    {
        if(musicdownloadtask == null)
            return;
        // The matches are copied into a separate list first, so removing them from the cache does
        // not shift the indexes being iterated.
        List list = getMusicDownloadTaskByBookId(musicdownloadtask.getBookId());
        for(int i = 0; i < list.size(); i++)
            removeTask((MusicDownloadTask)list.get(i));

        // Runs after all matching tasks are removed, using the directory of the task passed in.
        FileUtils.clear(new File(musicdownloadtask.getDownloadDirectory()));
    }

    @Override
    public synchronized void stopService()
    {
        managerFacade.pauseService();
        // The cache is emptied only after the facade has been paused.
        tasksCache.clear();
    }
}
