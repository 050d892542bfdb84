/*
 * Shared helpers for detail-page cards that show up to three audio books in fixed slots. The six
 * int arrays are parallel: index 0 to 2 picks the view ids of the same slot, so a subclass looping
 * over slot i uses the same i in every array. The helpers fill one TextView each with a status, a
 * listen count or a score, and hideAllBookLayout resets every slot before data is bound.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.utility.ConvertUtil;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.tencent.mars.xlog.Log;

public class DataItemDetailListAudio_Base extends BaseDataItem<AudioDetailProviderResponseBean.Body> {
	/**
	 * Each array holds exactly three ids, and hideAllBookLayout uses this array's length as the
	 * slot count.
	 */
	int[] bookLayoutResIds = {R.id.ll_book_1,R.id.ll_book_2,R.id.ll_book_3};
	int[] coverResIds = {R.id.img_book_cover_1,R.id.img_book_cover_2,R.id.img_book_cover_3};
	int[] bookNameResIds = {R.id.tv_book_name_1,R.id.tv_book_name_2,R.id.tv_book_name_3};
	int[] authorResIds = {R.id.tv_author_1,R.id.tv_author_2,R.id.tv_author_3};
	int[] bookScoreResIds = {R.id.books_score_1,R.id.books_score_2,R.id.books_score_3};
	int[] listenCount= {R.id.bookinfo_status_1,R.id.bookinfo_status_2,R.id.bookinfo_status_3};
	
	/**
	 * A true flag shows the finished-state string and false shows the other state. Either way the
	 * view is made visible, so a view hidden earlier reappears.
	 */
	protected void showWrittingState(boolean serialize,TextView sTextView) {
		String status = "";
		if (serialize) {
			status = sTextView.getResources().getString(R.string.serialize_state_finished);
		} else {
			status = sTextView.getResources().getString(R.string.serialize_state_serialize);
		}

		sTextView.setVisibility(View.VISIBLE);
		sTextView.setText(status);
	}
	
	protected  void showReadingCount(long readingcount, TextView reading) {
		// Counts below 100 never show their real value. For example, 42 shows "100", while 100 or
		// more goes through ConvertUtil.getTotalCount.
		if (readingcount >= 100) {
			reading.setText(
					"" + ConvertUtil.getTotalCount(readingcount));
		} else {
			reading.setText("100");
		}
	}

	protected void showBookScore(double bookscore, TextView scoreView) {
		Log.d("testDetail", "DetailListBookCard bookscore = " + bookscore);
		// Scores below 5 use GONE, so the view takes no space. A score such as 8.5 is shown as
		// String.valueOf gives it, "8.5".
		if (bookscore >= 5) {
			scoreView.setVisibility(View.VISIBLE);
			scoreView.setText(String.valueOf(bookscore));
		} else {
			scoreView.setVisibility(View.GONE);
		}
	}

	protected void hideAllBookLayout(View root){
		for (int i = 0; i < bookLayoutResIds.length; i++) {
			LinearLayout bookLayout = (LinearLayout) root.findViewById(bookLayoutResIds[i]);
			// INVISIBLE keeps each slot's space in the layout. Clearing the listener stops a
			// hidden slot from reacting to taps.
			bookLayout.setVisibility(View.INVISIBLE);
			bookLayout.setOnClickListener(null);
		}
	}
	
	@Override
	public boolean attachView() {
		return false;
	}

	@Override
	public int getResLayoutId() {
		// Returns 0, so this base class declares no layout of its own.
		return 0;
	}

}
