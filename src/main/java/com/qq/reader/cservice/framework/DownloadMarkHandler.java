/*
 * Decides what to do when a book download is requested, by comparing the request with any task the
 * download delegate already holds. download passes the request to downLoadBook, which removes the
 * online-reading auto bookmark and asks needdownload for a result code. A new task is created, an
 * old one is restarted, the user is told it is already downloading, or chooseRedownload asks for
 * confirmation. A successful create also queues a cloud-sync add, sends the category broadcast and
 * records the current channel.
 */
package com.qq.reader.cservice.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.qq.reader.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.task.TaskModuleCenter;
import com.qq.reader.bookhandle.download.task.book.DownloadManagerDelegate;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.monitor.channel.Channel;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;

public class DownloadMarkHandler
{
	public static final String LOG_TAG = "DownloadHandler";

	/**
	 * Fetched from TaskModuleCenter in the constructor and reused for every download made through
	 * download.
	 */
	private DownloadManagerDelegate downloadproxy;
	private Activity mBindActivity;
	/**
	 * The application context, used to start the delegate's service and to reach
	 * CloudActionManager, so neither holds the activity.
	 */
	private Context mContext;
	
	/**
	 * Result codes of needdownload. downLoadBook switches on them, and DONT_UPDATE or
	 * DONT_REDOWNLOAD is also handed to chooseRedownload to pick what its OK button does.
	 */
	public static final int NEED_DOWNLOAD = 0;
	public static final int NEED_UPDATE = 1;
	public static final int DONT_UPDATE = 2;
	public static final int DONT_DOWNLOAD = 3;
	public static final int DONT_REDOWNLOAD = 4;

	public DownloadMarkHandler(Activity activity)
	{
		mBindActivity = activity;
		mContext = BaseApplication.Companion.getINSTANCE().getApplicationContext();
		downloadproxy = (DownloadManagerDelegate) TaskModuleCenter
				.getTaskManagerDelegate(1001);
	}

	/**
	 * Returns false for a null task. Otherwise it returns true only when a task was newly created
	 * or restarted, and it shows the start toast.
	 */
	public boolean download(DownloadBookTask task)
	{
		if (task == null)
			return false;
		return downLoadBook(task, downloadproxy, mBindActivity,true);
	}

	/**
	 * 将要下载的书籍任务如创建下载任务队列
	 * 
	 * @param task
	 * @param proxy
	 * @param activity
	 * @param isShowToast
	 * @return
	 */
	public boolean downLoadBook(DownloadBookTask task,
			DownloadManagerDelegate proxy, Activity activity,boolean isShowToast)
	{
		// Starts the delegate's service, if it is not running, before the task is looked up or
		// created.
		if (!proxy.isStarted())
			proxy.startService(mContext);
		//添加任务之前先删除虚假在线阅读记录
		deleteOnline(task.getId());
		// Example: the delegate holds no task for the name, and existTask finds no name.format
		// entry, so the code is NEED_DOWNLOAD and a new task is created.
		int needdownload = needdownload(proxy, task.getName(), task.getVersion(),
				task.getBookFormat());
		switch (needdownload)
		{
			case NEED_DOWNLOAD:
				// A failed createTask only shows the failure toast and falls through to return
				// false. Cloud sync, the broadcast and the channel are set up only after a
				// successful create.
				if (proxy.createTask(task))
				{
					//添加到云同步服务，由本地书架同步到云端
					CloudAddBookAction bookAction = new CloudAddBookAction(task.getId(), 
							1,0, 0);
					CloudActionManager.getInstance(mContext)
							.addCloudSyncTask(bookAction, false, null);
					Intent autoDownLoad = new Intent(Constant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
					activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
					if( isShowToast ){
						showMessage(activity,"《" + task.getName() + "》已开始下载");
					}
                    ChannelConfig.setCurChannel(new Channel(String.valueOf(task.getId()), task.getNetChannelId()));
					return true;
				} else
				{
					showMessage(activity,"下载失败，请稍后再试");
				}
				break;
			case NEED_UPDATE:
				proxy.restartTask(task);
				return true;
			case DONT_DOWNLOAD:
				showMessage(activity,"本书正在下载中");
				break;
			// DONT_UPDATE has no break, so it shares the dialog path with DONT_REDOWNLOAD. The
			// method still returns false, because any restart or create happens later in the
			// dialog callback.
			case DONT_UPDATE:
				// 是否重新下载
			case DONT_REDOWNLOAD:
				chooseRedownload(activity, task,needdownload,proxy);
				break;
		}
		return false;
	}
	
	/**
	 * Toasts on the bound activity. The static overload below accepts any context.
	 */
	public void showMessage(final String msg)
	{
		ToastUtils.showToast_Short(mBindActivity, msg);
	}
	public static void showMessage(final Context context,final String msg)
	{
		ToastUtils.showToast_Short(context, msg);
	}

	/**
	 * Looks up an existing task by book name. With no task, it returns DONT_REDOWNLOAD if
	 * existTask finds name plus "." plus format, and NEED_DOWNLOAD otherwise. A stored trial task
	 * being replaced by a qteb request is removed together with its file's auto bookmark and gives
	 * NEED_DOWNLOAD, finished or not. In every other case: an unfinished task gives DONT_DOWNLOAD.
	 * A finished task with any other version gives NEED_UPDATE, and a finished task with the same
	 * version gives DONT_UPDATE. Example: finished version 3, requested 4, gives NEED_UPDATE.
	 */
	private static int needdownload(DownloadManagerDelegate downmng,
			String fileName, int version, String bookFormat)
	{
		DownloadBookTask task = downmng.getDownloadTaskByName(fileName);

		if (task == null)
		{
			if (downmng.existTask(fileName + "." + bookFormat))
			{
				return DONT_REDOWNLOAD;
			}

			return NEED_DOWNLOAD;
		}
		if (bookFormat.equalsIgnoreCase("qteb")
				&& task.getBookFormat().equalsIgnoreCase("trial"))
		{
			downmng.removeTask(task);
			String file = task.getFilePath();
			BookmarkHandle.getInstance().delAutoBookmark(file);

			return NEED_DOWNLOAD;
		}
		if (!task.hasFinish())
		{
			return DONT_DOWNLOAD;
		} else if (task.getVersion() != version)
		{
			return NEED_UPDATE;
		} else
		{
			return DONT_UPDATE;
		}
	}

	/**
	 * Shows a confirm dialog. On OK, DONT_UPDATE restarts the existing task, and any other type
	 * creates a fresh task. A restart, or a successful create, sends the category broadcast. A
	 * failed create shows the failure toast. Cancel does nothing.
	 */
	private static void chooseRedownload(final Activity activity,
			final DownloadBookTask task, final int type,
			final DownloadManagerDelegate proxy)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(R.string.redownlaod_title)
				.setMessage(R.string.redownlaod_msg)
				.setPositiveButton(R.string.alert_dialog_ok,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{
								if (type == DONT_UPDATE)
								{
									proxy.restartTask(task);
									//发送广播，设置自动下载BOOK的属性
									Intent autoDownLoad = new Intent(Constant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
									activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
								} else
								{
									if (!proxy.createTask(task))
									{
										showMessage(activity,"下载失败，请稍后再试");
									} else {
										//发送广播，设置自动下载BOOK的属性
										Intent autoDownLoad = new Intent(Constant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
										activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
									}
								}
							}
						});
		builder.setNegativeButton(R.string.alert_dialog_cancel,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
					}
				});
		builder.create().show();
	}

	/**
	 * The online auto bookmark is keyed by the book id as a string. The trial cleanup in
	 * needdownload deletes by file path instead.
	 */
	private static void deleteOnline(long bookId)
	{
		//删除以书籍id记录的在线阅读自动书签
		BookmarkHandle.getInstance().delAutoBookmark(String.valueOf(bookId));
	}
}
