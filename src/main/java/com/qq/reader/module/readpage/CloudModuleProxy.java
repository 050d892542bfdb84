/*
 * Syncs a book's reading position with the cloud. On entering, it downloads the cloud position; on
 * leaving, it uploads the local one; and it converts between local points and the cloud's
 * chapter-and-offset form. mCloudTag is the position record both directions share: initCurCloudTag
 * builds it once, doCloudSynUpdateBook queues a download from it, and the listener compares cloud
 * results against it and posts handler messages. The listener sets isSynUpdateOK on a progress
 * result, and doCloudSynCommitBook holds back uploads for books flagged for sync until that has
 * happened. Conversions rely on the chapter marks given through setChapterMarks.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.cservice.cloud.CloudActionListener;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.CloudNoteResult;
import com.qq.reader.cservice.cloud.CloudSynTaskResult;
import com.qq.reader.cservice.cloud.action.CloudProgressDownLoadAction;
import com.qq.reader.cservice.cloud.action.CloudProgressUpLoadAction;
import com.qq.reader.cservice.cloud.action.CloudSyncAction;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.epublib.QBookCoreEPub;
import com.qq.reader.talmero.model.QRTxtBook;
import com.qq.reader.talmero.model.BookUmd;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.service.login.LoginRouterService;
import com.tencent.mars.xlog.Log;

import app.reader.note.db.BookNoteDatabase;
import format.epub.common.book.BookEPub;

import java.util.ArrayList;
import com.qq.reader.talmero.define.ReadMsgType;

public class CloudModuleProxy {

	private Context mContext;
	private Handler mHandler = null;
	/**
	 * Chapter start points in chapter order; index i is cloud chapter i+1.
	 */
	private Mark[] mChapterMarks = null;
	/**
	 * Shared position record; null until initCurCloudTag builds it and again after release.
	 */
	private Mark mCloudTag;
	private CloudActionListener mCloudListener = null;
	/**
	 * volatile, so the listener's write is seen by whichever thread runs the commit.
	 */
	private volatile boolean isSynUpdateOK = false;

	public CloudModuleProxy(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
		mCloudListener = new CloudActionListener() {
			@Override
			public void synDone(CloudSynTaskResult cloudTask, boolean success) {

				// Code 100 is only forwarded to the handler as a bare message; nothing else is
				// done with it.
				if (cloudTask.getCode() == 100) {
					if (mHandler != null)
						mHandler.sendEmptyMessage(10012);
					return;
				}
				// Only type 0 results carry progress (code 0: the cloud's place, as CloudActionManager reads it).
				// isSynUpdateOK is set before the early return, so a failed download still unblocks uploading.
				if (cloudTask.getType() == 0) {
					isSynUpdateOK = true;
					if (cloudTask.getCode() != 0 || mCloudTag == null)
						return;
					// A tag that has never synced, meeting a cloud position at the very start
					// (chapter 0 or 1, offset 0), only adopts the cloud time and sends no ahead
					// message.
					if (mCloudTag.getCloudSynTime() == 0
							&& (cloudTask.getChapterid() == 1 || cloudTask.getChapterid() == 0)
							&& cloudTask.getOffset() == 0) {
						mCloudTag.setCloudSynTime(cloudTask.getUpdateTime());
						return;
					}

					// The cloud position is wrapped in a mark so it can be compared with the local
					// tag.
					Mark cloudMark = MarkBuilder.buildCloudMark(
							cloudTask.getBookid(), cloudTask.getUpdateTime());
					cloudMark.setCurChapterId(cloudTask.getChapterid());
					cloudMark.setStartPoint(cloudTask.getOffset());

					// Both branches record the cloud time, but MESSAGE_CLOUD_AHEAD goes out only when the
					// cloud mark compares ahead of the local tag.
					if (mCloudTag.isNewOne(cloudMark)) {
						if (mCloudTag.compareTo(cloudMark) >= 0) {
							mCloudTag.setCloudSynTime(cloudTask.getUpdateTime());
						} else {
							mCloudTag.setCloudSynTime(cloudTask.getUpdateTime());
							if (mHandler != null) {
								Message msg = mHandler.obtainMessage();
								msg.what = CloudSyncer.MESSAGE_CLOUD_AHEAD;
								msg.obj = cloudTask;
								mHandler.sendMessage(msg);
							}
						}
					}
				}
			}

			@Override
			public void synNoteDone(CloudNoteResult result) {
				if (mHandler != null) {
					Message msg = Message.obtain();
					msg.obj = result;
					msg.what = ReadMsgType.MESSAGE_CLOUD_NOTE_GET_OK;
					mHandler.sendMessage(msg);
				}

			}
		};
	}

	public void onResume() {
		// Registered under this object's hash code, the same tag set on every task it queues;
		// onPause removes the listener by that tag.
		CloudActionManager.getInstance(mContext).registerTaskListenerWithTag(
				hashCode(), mCloudListener);
	}

	public void onPause() {
		CloudActionManager.getInstance(mContext).unRegisterTaskListenerWithTag(
				hashCode());
	}

	public void setChapterMarks(Mark[] chapterMarks) {
		mChapterMarks = chapterMarks;
	}

	/**
	 * 进入阅读页，同步数据
	 * 
	 * @param readerCore
	 * @param pageFactory
	 * @param mark
	 */
	public void doCloudSynUpdateBook(QBookCore readerCore, IBook pageFactory,
			Object mark) {
		// The tag is built only once; if no tag can be made, nothing is queued.
		initCurCloudTag(readerCore, pageFactory, mark);
		if (mCloudTag == null)
			return;
		CloudSyncAction noteTask = new CloudProgressDownLoadAction(
				mCloudTag.getBookId(), mCloudTag.getCurChapterId(),
				(int) mCloudTag.getStartPoint(), mCloudTag.getCloudSynTime());
		noteTask.setListenerTag(hashCode());
		// Note count and version come from the note database by the book's network id; with no
		// entry both are sent as 0.
		NoteInfo bnInfo = BookNoteDatabase.getInstance().getBookNoteInfo(null,
				pageFactory.getBookNetId());
		if (bnInfo != null) {
			noteTask.setNoteNum(bnInfo.getNum());
			noteTask.setNoteVersion((int) bnInfo.getVersion());
		} else {
			noteTask.setNoteNum(0);
			noteTask.setNoteVersion(0);
		}
		CloudActionManager.getInstance(mContext).addCloudSyncTask(noteTask,
				false, mCloudListener);
	}

	public void initCurCloudTag(QBookCore readerCore, IBook pageFactory,
			Object mark) {
		int aChapterId = 1, aOffset = 0;
		// Runs once per tag: a later call does nothing until release clears it.
		if (mCloudTag != null)
			return;
		ArrayList<Mark> autoMarks = BookmarkHandle.getInstance()
				.getAllCloudSynAutoMarkDB();
		// A stored cloud-sync auto mark for the same book supplies the cloud time, while the
		// position comes from the passed mark.
		if (autoMarks != null && autoMarks.size() > 0 && mark instanceof Mark) {
			Mark mk = (Mark) mark;
			for (Mark m : autoMarks) {
				if (mk.getBookId() == m.getBookId()) {
					if (mk.isHardCoverBook()) {
						// Hard-cover books convert the start point through the chapter marks; with
						// none set, this gives chapter 1 and offset -1.
						int[] cids = getCloudChapterIdAndOffsetWithPoint(
								readerCore, pageFactory, mk.getStartPoint(),
								false);
						aChapterId = cids[0];
						aOffset = cids[1];
					} else {
						aChapterId = mk.getCurChapterId();
						aOffset = (int) mk.getStartPoint();
					}
					mCloudTag = MarkBuilder.buildCloudMark(m.getBookId(),
							m.getCloudSynTime());
					mCloudTag.setCurChapterId(aChapterId);
					mCloudTag.setStartPoint(aOffset);
					return;
				}
			}
		}
		// Without a stored sync mark, a plain mark is built from the passed mark's book id,
		// chapter and point; no tag is made when mark is not a Mark or its book id is not
		// positive.
		if (mCloudTag == null) {
			long bID = -1;
			if (mark instanceof Mark) {
				Mark mk = (Mark) mark;
				bID = mk.getBookId();
				aChapterId = mk.getCurChapterId();
				aOffset = (int) mk.getStartPoint();
			}
			if (bID > 0) {
				mCloudTag = MarkBuilder.buildMark(bID);
				mCloudTag.setCurChapterId(aChapterId);
				mCloudTag.setStartPoint(aOffset);
			}
		}
	}

	/**
	 * 退出阅读页，云同步处理
	 * 
	 * @param readerCore
	 * @param pageFactory
	 * @param mark
	 */
	public void doCloudSynCommitBook(QBookCore readerCore, IBook pageFactory,
			Object mark) {
		// No upload happens unless logged in, when chapter marks are missing for read type 0, when
		// there is no tag, or when no local auto mark is found.
		if (!LoginRouterService.isLogin(mContext)) {
			return;
		}
		if (mChapterMarks == null)
			if (pageFactory != null && pageFactory.getReadType() == 0)
				return;
		if (mCloudTag == null) {
			return;
		}
		Mark localMark = BookmarkHandle.getInstance().getAutoBookMark(
				mCloudTag.getBookId() + "", true);
		// Falls back to the network id when the tag's book id finds no local auto mark.
		if (localMark == null && pageFactory != null
				&& pageFactory.getBookNetId() > 0) { // 以网络id为标识
			localMark = BookmarkHandle.getInstance().getAutoBookMark(
					pageFactory.getBookNetId() + "", true);
		}
		if (localMark == null) {
			return;
		}
		// A book flagged for sync is not uploaded until a progress download result has arrived.
		if (!isSynUpdateOK && localMark.getSynBook()) {
			Log.i("CLOUD", "doCloudSynCommitBook not update not commit");
			return;
		}
		CloudSyncAction sTask = null;
		// mark must be a Mark here, because the cast is unchecked.
		Mark mk = (Mark) mark;
		int aChapterId;
		int aOffset;

		// Hard-cover books upload the converted chapter and offset with the tag's book id and
		// cloud time; the converted chapter is written back into mk, so the local mark saved below
		// receives it too.
		if (mk.isHardCoverBook()) {
			int[] cids = getCloudChapterIdAndOffsetWithPoint(readerCore,
					pageFactory, mk.getStartPoint(), false);
			aChapterId = cids[0];
			aOffset = cids[1];
			sTask = new CloudProgressUpLoadAction(mCloudTag.getBookId(),
					aChapterId, aOffset, mCloudTag.getCloudSynTime());
			mk.setCurChapterId(aChapterId);
		} else if (mk.isOnlineBook()) {
			// Online books upload their own chapter, capped at the total chapter count, with the
			// mark's own book id and cloud time; other book types queue nothing and save nothing.
			aChapterId = mk.getCurChapterId()>mk.getTotalChapterCount()?
					mk.getTotalChapterCount():mk.getCurChapterId();
			aOffset = (int) mk.getStartPoint();
			sTask = new CloudProgressUpLoadAction(mk.getBookId(),
					aChapterId, aOffset, mk.getCloudSynTime());
		}

		if (sTask != null) {
			// Returns before the local mark is saved when the internal-book rule applies.
			if (isInternalBookLessThan5Chapter(sTask.getChapterId()))
				return;

			// The local auto mark takes the passed mark's position and is saved before the upload
			// is queued.
			localMark.setCurChapterId(((Mark) mark).getCurChapterId());
			localMark.setStartPoint(((Mark) mark).getStartPoint());
			BookmarkHandle.getInstance().addBookMark(localMark);
			sTask.setListenerTag(hashCode());
			CloudActionManager.getInstance(mContext).addCloudSyncTask(
					(CloudSyncAction) sTask, false, mCloudListener);
		}
	}

	/**
	 * 根据point(当前的相对点) 获取对应的章节id和偏移量
	 * 
	 * @param readerCore
	 * @param pageFactory
	 * @param point
	 * @param padPoint
	 * @return
	 */
	public int[] getCloudChapterIdAndOffsetWithPoint(QBookCore readerCore,
			IBook pageFactory, long point, boolean padPoint) { // 返回值为{0:cid,1:offset}
		// Default {1, -1}, chapter 1 with offset -1, is returned when no chapter marks are set or
		// the book type is not handled.
		int[] ret = { 1, -1 };
		if (mChapterMarks == null || mChapterMarks.length <= 0)
			return ret;

		if (pageFactory instanceof QRTxtBook || pageFactory instanceof BookUmd) {
			int idx = mChapterMarks.length - 1;
			// Scans from the last chapter down for the last one starting at or before point, and
			// ids are 1-based. Example: starts 0, 500, 1200 with point 900 stop at index 1 and
			// give {2, 400}.
			for (; idx >= 0; idx--) {
				if (mChapterMarks[idx].getStartPoint() > point) {
					continue;
				}
				ret[0] = idx + 1;
				if (padPoint)
					ret[1] = 0;
				else
					ret[1] = (int) (point - mChapterMarks[idx].getStartPoint());
				break;
			}
			// When point lies before every chapter start, the chapter stays 1 and the raw point
			// becomes the offset.
			if (ret[1] == -1)
				ret[1] = (int) point;
			return ret;
		} else if (pageFactory instanceof BookEPub) {
			int idx = mChapterMarks.length - 1;
			QBookCoreEPub epubCore = (QBookCoreEPub) readerCore;
			for (; idx >= 0; idx--) {
				if (mChapterMarks[idx].getStartPoint() > point) {
					continue;
				}
				ret[0] = idx + 1;
				if (padPoint) {
					ret[1] = 0;
				} else {
					long paraNumber = mChapterMarks[idx].getStartPoint();
					long elementNumber = point;
					// The EPUB offset is the element count returned for the chapter start and the
					// point, times 3; if no chapter matches, the default {1, -1} is returned.
					int eCount = epubCore.getTextElementCountInParagraph(
							paraNumber, elementNumber);
					ret[1] = eCount * 3;
				}
				break;
			}
		}
		return ret;
	}

	/**
	 * 根据章节id和偏移量,获取对应的云端的point
	 */
	public long getCloudPointWithChapterIdAndOffset(QBookCore readerCore,
			IBook pageFactory, int cchapterId, int coffset) {
		long back = 0;
		int idx = cchapterId - 1;
		if (mChapterMarks == null || mChapterMarks.length <= 0)
			return back;
		// A chapter id outside 1 to length uses start point 0.
		long chapterPos = idx >= 0 && idx <= mChapterMarks.length - 1 ? mChapterMarks[idx]
				.getStartPoint() : 0l;
		if (pageFactory instanceof QRTxtBook || pageFactory instanceof BookUmd) {
			// Inverse of the text case above: chapter 2 with offset 400 and starts 0, 500, 1200
			// gives 500 + 400 = 900.
			back = chapterPos + coffset;

		} else if (pageFactory instanceof BookEPub) {
			// The paragraph number is the upper 32 bits of the chapter start point, and the offset
			// is divided by 3 to undo the times-3 scaling.
			int paraNumb = (int) (chapterPos >> 32 & (0xffffffffl));
			int eleNumb = coffset / 3;
			back = ((QBookCoreEPub) readerCore).getPointByCloudChapterAndOffset(
					paraNumb, eleNumb);

		}
		// Other book types give 0.
		return back;
	}

	/**
	 * True only when internal book ids are configured, the chapter is 5 or lower, and the tag's
	 * book id occurs in the stored id string; a chapter above 5 instead removes the book's id from
	 * that config.
	 */
	private boolean isInternalBookLessThan5Chapter(int chapterId) {
		String ids = CommonConfig.getInternalBookIds(mContext);
		if (ids.length() > 0) {
			if (chapterId <= 5) {
				if (ids.indexOf(String.valueOf(mCloudTag.getBookId())) != -1) {
					return true;
				}
			} else
				CommonConfig.delInternalBookIds(mContext,
						String.valueOf(mCloudTag.getBookId()));
		}
		return false;
	}

	public Mark getCloudTag() {
		return mCloudTag;
	}

	public void release() {
		// Clearing the tag lets the next initCurCloudTag build a fresh one.
		mCloudTag = null;
	}

}
