/*
 * Thin presenter that forwards shelf actions to an OnlineBookModel it creates itself, and hands
 * the view's handler to deletions when a view is attached.
 */
package com.qq.reader.cservice.onlineread;

import com.qq.reader.common.mark.Mark;

public class OnlineBookPresenter {
	private IOnlineBookModel mOnlineBookModel;
	private IBookShelfView mBookShelfView;

	public OnlineBookPresenter(IBookShelfView bookShelfView) {
		this.mOnlineBookModel = new OnlineBookModel();
		this.mBookShelfView = bookShelfView;
	}

	public void delBook(Mark mark, boolean delAllHistory) {
		if (mBookShelfView != null) {
			mOnlineBookModel.delBook(mark, delAllHistory, mBookShelfView.getHandler());
		} else {
			// Without a view the model still deletes, but receives a null handler.
			mOnlineBookModel.delBook(mark, delAllHistory, null);
		}
	}

	public boolean findBook(long id) {
		return mOnlineBookModel.findBook(id);
	}

	public String getLocalBookList() {
		return mOnlineBookModel.getLocalBookList();
	}
}
