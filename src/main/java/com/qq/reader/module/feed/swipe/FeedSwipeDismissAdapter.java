/*
 * Wraps a list adapter with swipe-to-dismiss support and installs a touch listener on the list
 * view that swipes only a chosen part of each row. The resource ids given to the constructor are
 * stored and handed to that listener when the list view wrapper is set. The listener then looks up
 * its swipe, bottom and bottom-text views by those ids inside each row, and falls back to the row
 * itself.
 */
package com.qq.reader.module.feed.swipe;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.util.ListViewWrapper;

public class FeedSwipeDismissAdapter extends SwipeDismissAdapter {
	private FeedDismissTouchListener mDismissTouchListener;
	private int mSurfaceViewResId;
	private int mBottomViewResId;
	private int mBottomTextViewResId;
	private OnDismissCallback mOnDismissCallback;

	public FeedSwipeDismissAdapter(BaseAdapter baseAdapter, OnDismissCallback callback) {
		super(baseAdapter,callback);
		this.mOnDismissCallback = callback;
	}

	public FeedSwipeDismissAdapter(BaseAdapter baseAdapter, OnDismissCallback callback, int surfaceViewResId, int bottomViewResId,
			int bottomTextViewResId) {
		super(baseAdapter, callback);
		mSurfaceViewResId = surfaceViewResId;
		mOnDismissCallback = callback;
		mBottomViewResId = bottomViewResId;
		mBottomTextViewResId = bottomTextViewResId;
	}
	
	@Override
	public void setListViewWrapper(ListViewWrapper listViewWrapper) {
		super.setListViewWrapper(listViewWrapper);
		// The listener is only created once a wrapper is attached, and it reads the ids saved by
		// the constructor. With the two-argument constructor those ids stay 0, so every lookup
		// returns the whole row.
		mDismissTouchListener = new FeedDismissTouchListener(listViewWrapper, mOnDismissCallback, mSurfaceViewResId,  mBottomViewResId, mBottomTextViewResId);
		// Registering the listener on the list view sends row touches to it rather than to any
		// earlier listener.
		listViewWrapper.getListView().setOnTouchListener(mDismissTouchListener);
	}
	
	public class FeedDismissTouchListener extends FeedSwipeDismissTouchListener {
		/**
		 * 存储view对象
		 */
		private SparseArray<View> viewCache = new SparseArray<View>();
		/**
		 * 缓存最大数量
		 */
		private final int CACHE_LIMIT = 10;
		private int bottomTextViewResId;
		private int bottomViewResId;
		private int surfaceViewResId;

		public FeedDismissTouchListener(ListViewWrapper listViewWrapper, OnDismissCallback callback,int surfaceViewResId, int bottomViewResId,
				int bottomTextViewResId) {
			super(listViewWrapper, callback);
			this.surfaceViewResId = surfaceViewResId;
			this.bottomViewResId = bottomViewResId;
			this.bottomTextViewResId = bottomTextViewResId;
		}
		@Override
		protected View getSwipeView (View parentView){
			// An id of 0 or below, a null row, or an id not found in the row all fall back to
			// returning the row view.
			if (parentView != null && surfaceViewResId > 0){
				View view = parentView.findViewById(surfaceViewResId);
				if (view != null) {
					return view;
				}

			}
			return parentView;
		}

		@Override
		protected View getBottomView(View parentView) {
			// Uses the same fallback rule as the swipe view, so an unset or missing id yields the
			// row itself.
			if (parentView != null && bottomViewResId > 0){
				View view =parentView.findViewById(bottomViewResId);
				if (view != null){
					return view;
				}
			}
			return parentView;
		}
		
		@Override
		protected View getBottomTextView(View parentView) {
			if (parentView != null && bottomTextViewResId > 0){
				View view =parentView.findViewById(bottomTextViewResId);
				if (view != null){
					return view;
				}
			}
			return parentView;
		}
		
	}

}
