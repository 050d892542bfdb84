/*
 * Describes the download of one audio-book chapter on top of the generic DownloadTask. Lifecycle
 * hooks (finish, database save, size change, pause-all) are forwarded to the
 * AudioBookDownloadManager singleton, which holds the shared download state. Before data moves,
 * getSplitDownloadTask builds or reuses an authorization request for the book and wraps it in a
 * SplitDownloadTask that writes to the task's .tmp file. Tasks compare equal by book id and
 * chapter id alone.
 */
package com.qq.reader.bookhandle.download.audio;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.multiDownload.DownloadTask;
import com.qq.reader.bookhandle.protocol.BookHandleServerUrl;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioBookDownloadTask extends DownloadTask {

	public static final int DOWNLOAD_TYPE_AUDIO = 0;

	public long mBookId;

	public int mChapterId;

	public String mChapterName;

	public int wifi;

	private int mChargeType;

	public long mAcid;

	public Mark mOnlineTag;

	/**
	 * Reads the book's automatic bookmark from the database into mOnlineTag; its auto-pay flag
	 * later feeds the request body.
	 */
	public AudioBookDownloadTask(long bookId, int chapterId, String chapterName, String saveRootDir, String savePath, String url, int wifiUse, long authorizationCode) {
		super(DOWNLOAD_TYPE_AUDIO, saveRootDir, savePath, url);
		this.wifi = wifiUse;
		this.mBookId = bookId;
		this.mChapterId = chapterId;
		mAcid=authorizationCode;
		mChapterName = chapterName;
		BookmarkHandle bookMarkDB = BookmarkHandle.getInstance();
		mOnlineTag = bookMarkDB.getAutoBookMark(String.valueOf(bookId), true);
	}

	/**
	 * Stores a clone of the given mark instead of reading the bookmark database; mAcid is not set
	 * here and stays 0, which getSplitDownloadTask passes on as "0".
	 */
	public AudioBookDownloadTask(Mark mark, long bookId, int chapterId, String chapterName, String saveRootDir, String savePath, String url, int wifiUse) {
		super(DOWNLOAD_TYPE_AUDIO, saveRootDir, savePath, url);
		this.wifi = wifiUse;
		this.mBookId = bookId;
		this.mChapterId = chapterId;
		mChapterName = chapterName;
		mOnlineTag = mark.clone();
	}

	/**
	 * Same as the first constructor, but also passes a thread count to the base task.
	 */
	public AudioBookDownloadTask(long bookId, int chapterId, String chapterName, String saveRootDir, String savePath, String url, int threadNum, int wifiUse, long authorizationCode) {
		super(DOWNLOAD_TYPE_AUDIO, saveRootDir, savePath, url, threadNum, -3230);
		this.wifi = wifiUse;
		this.mBookId = bookId;
		this.mChapterId = chapterId;
		mAcid=authorizationCode;
		mChapterName = chapterName;
		BookmarkHandle bookMarkDB = BookmarkHandle.getInstance();
		mOnlineTag = bookMarkDB.getAutoBookMark(String.valueOf(bookId), true);
	}

	/**
	 * 自己控制mRequestMsg
	 * @param mark
	 * @param requestMsg
	 * @param bookId
	 * @param chapterId
	 * @param authorizationCode
	 * @param chapterName
	 * @param saveRootDir
	 * @param savePath
	 * @param url
	 * @param wifiUse
	 */
	public AudioBookDownloadTask(Mark mark, RequestMsg requestMsg, long bookId, int chapterId,long authorizationCode, String chapterName, String saveRootDir, String savePath, String url, int wifiUse) {
		super(DOWNLOAD_TYPE_AUDIO, saveRootDir, savePath, url);
		this.wifi = wifiUse;
		this.mBookId = bookId;
		// A request supplied here makes getSplitDownloadTask skip building its own, and also skip
		// deleting the existing .tmp file.
		this.mRequestMsg = requestMsg;
		this.mChapterId = chapterId;
		mAcid=authorizationCode;
		mChapterName = chapterName;
		mOnlineTag = mark.clone();
	}

	@Override
	protected void downloadOver(DownloadTask task, boolean isSuccess) {
		AudioBookDownloadManager.getInstance().taskDownloadOver(task, isSuccess);
	}

	@Override
	protected void saveDB() {
		AudioBookDownloadManager.getInstance().saveDB(this);
	}

	@Override
	protected void downloadFileNameChanged() {

	}

	@Override
	protected void downloadSizeChanged() {
		AudioBookDownloadManager.getInstance().downloadFileSizeChanged(this);
	}

	@Override
	protected void pauseAll(boolean isWifi) {
		AudioBookDownloadManager.getInstance().pauseAll(isWifi);
	}

	@Override
	protected String getDefaultDownloadPath() {
		return AccountConstant.BOOKS_ONLINE_PATH;
	}

	@Override
	protected SplitDownloadTask getSplitDownloadTask() {

		// Without a bookmark there is no book id to authorize against, so no split task is
		// created.
		if (mOnlineTag == null) {
			return null;
		}

		// Only when no request exists yet: any leftover .tmp file is deleted and a new request is
		// built, then cached in mRequestMsg for later calls.
		if(mRequestMsg == null){
			File tmpData = new File(mFileDir + getFileName() + ".tmp");
			if (tmpData.exists()) {
				tmpData.delete();
			}

			// The auth URL template is filled with the bookmark's book id; for example, book 123
			// puts 123 into its format placeholder.
			String url = String.format(BookHandleServerUrl.URL_AUDIO_BOOK_AUTH, mOnlineTag.getBookId());
			RequestMsg requestMsg = new RequestMsg(url);
			String body = buildRequest(mOnlineTag.getBookId(), mChapterId);
			Log.i("onPrepare", "body = " + body);
			requestMsg.setReqContent(body);
			mRequestMsg = requestMsg;
		}
		return new SplitDownloadTask(mFileDir + getFileName() + ".tmp", mRequestMsg, getDownloadListener(), false, String.valueOf(mBookId), String.valueOf(mAcid), true);
	}

	/**
	 * Builds the JSON body; for example, adid 123 and index 5 give adid 123, indexIds "5" as a
	 * string, and autoBuy taken from the bookmark. On a JSONException it logs and returns whatever
	 * fields were added before the failure.
	 */
	private String buildRequest(long adid, int index) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("adid", adid);
			obj.put("indexIds", String.valueOf(index));
			obj.put("autoBuy", this.mOnlineTag.getAutoPay());
			Log.i("ChapterBatHandle", "cid = " + index + " adid = " + adid);
		} catch (JSONException e1) {
			Log.i("ChapterBatHandle", "buildRequest e = " + e1.toString());
			e1.printStackTrace();
		}
		return obj.toString();
	}

	@Override
	protected void downloadFinish() {
		super.downloadFinish();
		Log.i("AudioBookDownloadTask", "bid " + mBookId + " chapterid " + mChapterId + " acid " + mAcid);
	}

	@Override
	public String getName() {
		return mChapterName;
	}

	/**
	 * Only book id and chapter id count, so two tasks for book 10 chapter 3 are equal even with
	 * different URLs or save paths.
	 */
	@Override
	public boolean equals(Object task) {
		if (task == null || !(task instanceof AudioBookDownloadTask)) {
			return false;
		}
		return mBookId == ((AudioBookDownloadTask) task).mBookId && mChapterId == ((AudioBookDownloadTask) task).mChapterId;
	}

}
