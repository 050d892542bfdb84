/*
 * Tracks one file download's state, sizes and target file, and runs it through a SplitDownloadTask
 * whose progress comes back through the listener from getDownloadListener. startDl picks a file
 * name not already in the folder unless it is resuming, saves, then queues the split task on
 * ReaderTaskHandler. Listener callbacks update the sizes and move the state to finished, stopped
 * or error. Data is written to the file name plus ".tmp" and renamed on success. Subclasses
 * persist through saveDB, supply the default path and split task, and hear about name changes,
 * size changes and completion; mLock guards startDl, startdownload and stopDl but not the
 * callbacks.
 */
package com.qq.reader.bookhandle.download.multiDownload;

import android.os.Bundle;

import com.qq.reader.bookhandle.download.audio.RequestMsg;
import com.qq.reader.bookhandle.download.audio.SplitDownloadListener;
import com.qq.reader.bookhandle.download.audio.SplitDownloadTask;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public abstract class DownloadTask
{
  public static final int ERRORSTATE_LINK_ERROR = -3233;
  public static final int ERRORSTATE_RENAME_ERROR = -3231;
  public static final int ERRORSTATE_UNKNOWN = -3230;
  /**
   * This shares -3231 with ERRORSTATE_RENAME_ERROR, so startDl also treats a failed rename as
   * resumable.
   */
  public static final int ERRORSTATE_URL_ERROR = -3231;
  public static final int STATE_DOWNLOADING = 10;
  public static final int STATE_ERROR = 50;
  public static final int STATE_FINISH = 40;
  public static final int STATE_NONE = 0;
  public static final int STATE_STOP = 30;
  public static final String TEMP_POSTFIX = ".tmp";
  public final int mDownloadType;
  /**
   * Always ends with "/" (the constructor ensures it), so paths are built as mFileDir + mFileName.
   */
  public final String mFileDir;
  /**
   * firstTime and sencondTime throttle downloadSizeChanged in setDownloadFileSize; sencondTime
   * holds the last notification time and starts at 0, so the first change always notifies.
   */
  long firstTime;
  public RequestMsg mRequestMsg;
  long sencondTime;

  private int mErrorState = ERRORSTATE_UNKNOWN;
  private int mState = STATE_NONE;
  private String mFileName;
  private long mFileSize = 0L;
  private long mDownloadFileSize = 0L;
  private boolean mIsWaittingForDl;
  private boolean downloadFinishedButFileNotExist = false;
  
  protected String mDownloadUrl;
  private SplitDownloadTask sdt;
  private final Object mLock = new Object();
  

  /**
   * Last state reported through handleState; it is -1 until a report arrives and again after
   * reDownloadInit.
   */
  private int mDLState = -1;
  private SplitDownloadListener mDownloadListener = new SplitDownloadListener()
  {
    public void handleState(int state)
    {
      mDLState = state;
    }
  
    // Stores the downloaded size, which may notify, and persists only when the total size has
    // changed; it always returns true.
    public boolean onDownloading(Bundle bundle, long downloadedSize, long totalSize)
    {
      setDownloadFileSize(downloadedSize);
      if (setFileSize(totalSize))
        saveDB();
      return true;
    }
  
    public void onFinish(int resultCode, Bundle bundle)
    {
      // A result code of 0 means success and leads to renaming the temp file; any other code
      // becomes an error.
      if (resultCode != 0)
      {
        DownloadTask.this.dlError(resultCode);
        return;
      }
      DownloadTask.this.downloadFinish();
    }
    
    public void onUnFinish(int resultCode, Bundle bundle)
    {
      // -5 is ignored, -4 and -3 become errors, -2 pauses every task, and any other code stops
      // this task and reports it without the storage-full flag.
      switch (resultCode) {
        case -5:
          break;
  
        case -4:
        case -3:
          dlError(resultCode);
          break;
  
        default:
          mState = STATE_STOP;
          saveDB();
          downloadOver(DownloadTask.this, false);
          break;
        case -2:
          pauseAll(true);
          break;
      }
    }
    
    public void saveParam(long param1, long param2)
    {
    }
  };

  public DownloadTask(int downloadType, String fileDir, String fileName, String downloadUrl, int state, int errorState)
  {
    mDownloadType = downloadType;
    mDownloadUrl = downloadUrl;
    // A null or empty directory falls back to getDefaultDownloadPath; for example "/sdcard/book"
    // becomes "/sdcard/book/".
    if ((fileDir != null) && (fileDir.length() != 0))
    {
      if (fileDir.endsWith("/"))
        mFileDir = fileDir;
      else
        mFileDir = (fileDir + "/");
    }
    else
    {
      mFileDir = getDefaultDownloadPath();
    }
    // An empty or null name is replaced by "error".
    if ((fileName != null) && (fileName.length() != 0))
      mFileName = fileName;
    else
      mFileName = "error";
    mErrorState = errorState;
    mState = state;
    // an interrupted download is restored as stopped
    if (mState == STATE_DOWNLOADING)
      mState = STATE_STOP;
    // Computed once here, so a restored finished task whose file is gone is flagged without a
    // later disk check.
    this.downloadFinishedButFileNotExist = (mState == STATE_FINISH) && (!new File(mFileDir + mFileName).exists());
  }

  
  public DownloadTask(int downloadType, String fileDir, String fileName, String downloadUrl)
  {
	  // A new task starts in STATE_NONE with ERRORSTATE_UNKNOWN.
	  this(downloadType, fileDir, fileName, downloadUrl, 0, -3230);
  }
  
  public DownloadTask(int downloadType, String fileDir, String fileName, String downloadUrl, RequestMsg requestMsg)
  {
	  this(downloadType, fileDir, fileName, downloadUrl, 0, -3230);
	  mRequestMsg = requestMsg;
  }

  public String getDownloadUrl() {
		return mDownloadUrl;
	}

  protected abstract void downloadFileNameChanged();

  protected abstract void downloadOver(DownloadTask downloadTask, boolean isStorageFull);

  protected abstract void downloadSizeChanged();

  @Override
  public abstract boolean equals(Object other);

  protected abstract String getDefaultDownloadPath();

  public abstract String getName();

  public boolean isWaittingForDl()
  {
    return this.mIsWaittingForDl;
  }
  
  public void setWaittingForDl(boolean queue)
  {
	      // Queuing a failed task moves it to STATE_STOP and saves it, so the next startDl resumes
	      // under the same file name.
	      if (mIsWaittingForDl != queue)
	      {
	        mIsWaittingForDl = queue;
	        if ((mIsWaittingForDl) && (mState == STATE_ERROR))
	        {
	          mState = STATE_STOP;
	          saveDB();
	        }
	      }
  }
  
  
  protected SplitDownloadTask getSplitDownloadTask()
  {
    // Returns null here, in which case startdownload queues nothing.
    return null;
  }
  
  
  protected abstract void pauseAll(boolean stopAll);

  /**
   * Resets state, sizes and flags but keeps the file name and URL; because the state becomes
   * STATE_NONE, the next startDl picks a fresh name.
   */
  public void reDownloadInit()
  {
    mState = STATE_NONE;
    this.mErrorState = ERRORSTATE_UNKNOWN;
    this.mFileSize = 0L;
    this.mDownloadFileSize = 0L;
    this.mDLState = -1;
    this.mIsWaittingForDl = false;
    this.downloadFinishedButFileNotExist = false;
  }

  protected abstract void saveDB();
  
  public int getErrorState(){
	  return mErrorState;
  }

  public String getFileName()
  {
    return mFileName;
  }
  
  public long getDownloadFileSize()
  {
    return mDownloadFileSize;
  }  

  public long getFileSize()
  {
    return mFileSize;
  }
  
  public int getState()
  {
    return mState;
  }
  
  public boolean isDownloadFinishedButFileNotExist(boolean checkFile)
  {
    // Once true the flag stays true until reDownloadInit; with checkFile false the cached value is
    // returned without touching the disk.
    if ((mState == STATE_FINISH) && (checkFile) && (!this.downloadFinishedButFileNotExist))
    	downloadFinishedButFileNotExist = (!new File(mFileDir + mFileName).exists());
    return downloadFinishedButFileNotExist;
  }

  /**
   * Reports whether the size changed, so the listener saves only on a change.
   */
  private boolean setFileSize(long size)
  {
    if (size != this.mFileSize)
    {
      this.mFileSize = size;
      return true;
    }
    return false;
  }
  
  private void setDownloadFileSize(long size)
  {
    if (size != this.mDownloadFileSize)
    {
      // OPPO builds notify only on the first change away from zero.
      if (FlavorUtils.isOPPO())
      {
        if (this.mDownloadFileSize == 0L) {
          downloadSizeChanged();
        }
      }
      else
      {
    	firstTime = System.currentTimeMillis();
    	// Otherwise it notifies at most once per 600 ms: after a notice at 1000, an update at 1500
    	// is skipped and one at 1700 notifies. downloadSizeChanged runs before the new size is
    	// stored, so getDownloadFileSize inside it still returns the previous value.
    	if (firstTime - sencondTime > 600L)
        { 
          downloadSizeChanged();
          sencondTime = (System.currentTimeMillis());
        }
      }
      this.mDownloadFileSize = size;
    }
  }
  
  
  public void startDl()
  {
    if (mState == DownloadTask.STATE_DOWNLOADING) {
      return;
    }
    synchronized (this.mLock)
    {
      // a stopped task, or one that failed on its URL, resumes under its current file name
      boolean resume = false;
      if ((mState == DownloadTask.STATE_STOP) || ((mState == DownloadTask.STATE_ERROR) && (mErrorState == -3231)))
        resume = true;
      mState = DownloadTask.STATE_DOWNLOADING;
      if (!resume)
      {
        // On a fresh start it asks FileUtils for a name not already used in mFileDir; a null or
        // empty answer ends the start with -3233.
        String uniqueName = FileUtils.getUnRepeatingNameInFile(mFileDir, mFileName);
        if ((uniqueName == null) || (uniqueName.length() == 0))
        {
          dlError(-3233);
          return;
        }
        mFileName = uniqueName;
        downloadFileNameChanged();
      }
      // Saving here persists STATE_DOWNLOADING and the final name before anything is queued.
      saveDB();
    }
    // Called after the lock is released; startdownload takes the lock again itself.
    startdownload();
  }

  private void startdownload(){
	  synchronized (this.mLock)
	  {
		  // A URL that is null, empty or ends with "/" fails with -3231 before any task is queued.
		  if ((this.mDownloadUrl == null) || (this.mDownloadUrl.length() == 0) || (this.mDownloadUrl.endsWith("/")))
		  {
			  dlError(-3231);
			  return;
		  }
		  this.sdt = getSplitDownloadTask();
		  if (this.sdt != null)
		  {
			  
			  ReaderTaskHandler.getInstance().addTask(this.sdt);
		  }
	  }
  }

  public SplitDownloadListener getDownloadListener()
  {
    return this.mDownloadListener;
  }
  
  
  /**
   * Terminates the split task without changing the state or saving, unlike stopDl.
   */
  public void closeProgramAndDl()
  {
    if (this.sdt != null)
      this.sdt.terminate();
  }  
  
  public void stopDl()
  {
    synchronized (this.mLock)
    {
      // Only a running download is stopped; in any other state nothing happens.
      if (isDownloading())
      {
        mState = STATE_STOP;
        saveDB();
        Log.e("DM", "call stop");
        if (this.sdt != null)
          this.sdt.terminate();
      }
      return;
    }
  }

  public boolean isDownloading(){
    return mState==STATE_DOWNLOADING;
  }
  
  protected void downloadFinish()
  {
    File tempFile = new File(mFileDir + mFileName+TEMP_POSTFIX);
    try
    {
      // If the rename fails or throws, the state becomes STATE_ERROR first, so removeFile deletes
      // the ".tmp" file.
      if (!tempFile.renameTo(new File(mFileDir + mFileName)))
      {
        dlError( -3231);
        removeFile();
        return;
      }
      mState = STATE_FINISH;
      saveDB();
      downloadOver(this, false);
      
      return;
    }
    catch (Exception e)
    {
      Log.printErrStackTrace("DownloadTask", e, null, null);
      dlError( -3231);
      removeFile();
    }
  }

  public void setDownloadFinish()
  {
	    this.mState = STATE_FINISH;
	    saveDB();
  }
  
  
  /**
   * downloadOver runs before saveDB; isStorageFull is true only for code -6.
   */
  private void dlError(int errorCode)
  {
    mState = STATE_ERROR;
    this.mErrorState = errorCode;
    downloadOver(this, this.mErrorState == -6);
    saveDB();
    
  }

  /**
   * Records a storage-full error and saves it without calling downloadOver.
   */
  public void dlErrorForFullStore() {
    this.mState = STATE_ERROR;
    this.mErrorState = -6;
    DownloadTask.this.saveDB();
	}
  
  public void removeFile()
  {
    // A finished task deletes its final file; any other state deletes the ".tmp" file.
    File file = new File(mFileDir + mFileName + (this.mState == STATE_FINISH? "": TEMP_POSTFIX));
    if (file.exists())
    	file.delete();
  }
}
