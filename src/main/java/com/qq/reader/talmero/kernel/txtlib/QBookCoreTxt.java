/*
 * Book core for plain-text sources that hands nearly every operation to one QTxtPageWrapper. It
 * also installs that wrapper as mPageWrapper and as the target of its TextComposer. Rebuilding the
 * current buffer follows a fixed order: format from offset 0, move or reset the page cursor,
 * optionally prepare the next buffer, then recompute the true page. openBook always returns false
 * here.
 */
package com.qq.reader.talmero.kernel.txtlib;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.module.readpage.OnlinePayPage;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.plugin.tts.TextComposer;
import com.qq.reader.talmero.fileparse.IBookBuff;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.fileparse.ReaderUmdFileInput;
import com.qq.reader.talmero.kernel.QBookCore;

import java.io.IOException;

public class QBookCoreTxt extends QBookCore {

	public static final String LOG_TAG = "BookTxtPage";

	QTxtPageWrapper mTxtPageWrapper = new QTxtPageWrapper();

	/**
	 * mTxtPageWrapper is initialised as a field before this body runs, so it is ready to be
	 * assigned.
	 */
	public QBookCoreTxt() {
		super();
		mPageWrapper = mTxtPageWrapper;
		mBuffComposer = new TextComposer(mPageWrapper);
	}

	public void formatBuff(ISource file, int offset, boolean header) {
		mTxtPageWrapper.formatBuff(file, offset, header);
	}

	public void breakPage(IBookBuff curBuff) {
		mTxtPageWrapper.breakPage(curBuff);
	}

	/**
	 * 转入下一个预缓冲区
	 */
	public void shiftBuff(boolean forward, boolean forceLayout) {
		// A full reset is taken when layout is forced, when there are no text lines yet, or in
		// page mode; only otherwise does the wrapper shift within its existing lines.
		if (forceLayout || !mTxtPageWrapper.hasTextLines()
				|| mTxtPageWrapper.isInPageMode()) {
			// 重置当前游标状态
			mTxtPageWrapper.reSet(forward);
			// 判断当前是否在第一页
			mTxtPageWrapper.checkIfInHeadPage(forward);
		} else {
			mTxtPageWrapper.shiftBuff(forward);
		}
	}

	@Override
	public void setRender(PagePaintContext render) {
		mPageRender = render;
		mTxtPageWrapper.setRender(render);
	}

	@Override
	public int lastPage() {
		return mTxtPageWrapper.lastPage();
	}

	protected void newThreadNext() {
		mTxtPageWrapper.newThreadNext();
	}

	@Override
	public boolean openBook(Mark mark) {
		return false;
	}
	
	@Override
	public boolean hasContent() {
		return mTxtPageWrapper.hasContent();
	}

	@Override
	public Mark bulidBookmark(int style) {
		return mTxtPageWrapper.bulidBookmark(style);
	}

	@Override
	public Double getCurReadPercent() {
		return mTxtPageWrapper.getCurReadPercent();
	}

	@Override
	public long getFileLength() {
		// 本地文件是电子书的总长度
		return mTxtPageWrapper.getBookLength();
	}

	@Override
	public boolean gotoPosition(QTextPosition mQTextPosition,
			boolean needBuildBuff, boolean forward, boolean needWait)
			throws IOException {
		// When needWait is false, the current buffer is rebuilt at once with nextPage and header
		// both true.
		boolean r = mTxtPageWrapper.readBuffWithPoint(mQTextPosition, needBuildBuff);
		if (!needWait) {
			reBuildCurBuff(forward, true, true);
		}
		return r;
	}

	@Override
	public void reBuildCurBuff(boolean forward, boolean nextPage, boolean header) {
		// The header argument is passed on as shiftBuff's forceLayout, so a true header always
		// takes the reset path.
		formatBuff(mSource, 0, true);
		shiftBuff(nextPage, header);

		if (forward) {
			newThreadNext();
		}

		mTxtPageWrapper.calTruePage(false);
	}

	@Override
	public OnlinePayPage getPayPage() {
		return mTxtPageWrapper.getPayPage();
	}

	@Override
	public final String getCurReadPageNumber() {
		// Books of read type 1 and UMD sources show no page number.
		if (mSource != null && mSource.getCurBook() != null
				&& mSource.getCurBook().getReadType() == 1) {
			return "";
		}

		if(mSource instanceof ReaderUmdFileInput){
			return "";
		}
		return super.getCurReadPageNumber();
	}
	
	@Override
	public void goAwayHeadPage() {
		mTxtPageWrapper.setToHeadpage(false);
	}

	@Override
	public void goInHeadPage() {
		mTxtPageWrapper.setToHeadpage(true);
	}
}
