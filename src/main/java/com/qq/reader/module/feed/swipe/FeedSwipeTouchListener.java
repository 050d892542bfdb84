package com.qq.reader.module.feed.swipe;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.TouchEventHandler;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.DismissableManager;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.nhaarman.listviewanimations.util.AdapterViewUtil;
import com.nhaarman.listviewanimations.util.ListViewWrapper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.qq.reader.module.feed.data.impl.IClickInner;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

/**
 * Tracks one touched row per gesture and forwards down, move and up/cancel to that row's card.
 * Move and up/cancel are never consumed.
 */
public abstract class FeedSwipeTouchListener implements View.OnTouchListener, TouchEventHandler  {

	private static final String TRANSLATION_X = "translationX";
	private static final String ALPHA = "alpha";
	/**
	 * A fling needs 32 times the system minimum velocity. For example, a system minimum of 50 px/s
	 * becomes 1600 px/s.
	 */
	private static final int MIN_FLING_VELOCITY_FACTOR = 32;
	private final long mAnimationTime;
	private final int mSlop;
	private final int mMinFlingVelocity;
	private final int mMaxFlingVelocity;
	private final ListViewWrapper mListViewWrapper;
	private float mDownX;
	private float mDownY;
	/**
	 * A value below 2 means the list has not been measured yet, so the width is read again before
	 * use.
	 */
	private int mViewWidth = 1;
	private boolean mSwiping;
	private boolean mCanDismissCurrent;
	private View mCurrentView;
	private View mSwipingView;
	private View mBottomView;
	private View mBottomTextView;
	private int mCurrentPosition = AdapterView.INVALID_POSITION;

	/**
	 * Rows below the headers, minus rows already flung but not yet removed. -1 means the count has
	 * not been computed yet.
	 */
	private int mVirtualListCount = -1;
	private int mActiveSwipeCount;

	private float mMinimumAlpha;

	private int mTouchChildResId;
	private boolean mParentIsHorizontalScrollContainer;

	private DismissableManager mDismissableManager;

	private boolean mSwipeEnabled = true;
	
	private Object lastCard;



	protected FeedSwipeTouchListener(ListViewWrapper listViewWrapper) {
		// The application context is used for ViewConfiguration, so the listener keeps no
		// reference to the activity context.
		ViewConfiguration vc = ViewConfiguration.get(listViewWrapper.getListView().getContext().getApplicationContext());
		mSlop = vc.getScaledTouchSlop();
		mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * MIN_FLING_VELOCITY_FACTOR;
		mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		mAnimationTime = listViewWrapper.getListView().getContext().getResources()
				.getInteger(android.R.integer.config_shortAnimTime);
		mListViewWrapper = listViewWrapper;
	}

	/**
	 * Sets the {@link DismissableManager} that determines if items can be swiped away.
	 * 
	 * @param dismissableManager
	 * The {@link DismissableManager}.
	 */
	public void setDismissableManager(final DismissableManager dismissableManager) {
		this.mDismissableManager = dismissableManager;
	}

	public void setMinimumAlpha(final float minimumAlpha) {
		this.mMinimumAlpha = minimumAlpha;
	}

	/**
	 * This setting and setTouchChild cancel each other. Only the last one called takes effect.
	 */
	public void setParentIsHorizontalScrollContainer() {
		mParentIsHorizontalScrollContainer = true;
		mTouchChildResId = 0;
	}

	public void setTouchChild(final int touchChildResId) {
		mTouchChildResId = touchChildResId;
		mParentIsHorizontalScrollContainer = false;
	}

	/**
	 * Turns given list item into default state.
	 * 
	 * @param view
	 *        the {@link View} to restore.
	 */
	protected void restoreViewPresentation(final View view) {
		// Recycled rows may still be faded or shifted from an earlier swipe, so alpha and
		// translation are reset here.
		View swipeView = getSwipeView(view);
		ViewHelper.setAlpha(swipeView, 1f);
		ViewHelper.setTranslationX(swipeView, 0f);
	}

	/**
	 * Notifies when the underlying data-set is about to animate the deletion of a view.
	 * 
	 * @param view
	 * the {@link View} that is about to be deleted.
	 * @param position
	 * the position of the item to be deleted.
	 */
	protected void beforeViewFling(final View view, final int position) {
	}

	/**
	 * Notifies when a list item has been deleted.
	 * 
	 * @param view
	 * the list item that was deleted.
	 * @param position
	 * the position of the item that has been deleted.
	 */
	protected abstract void afterViewFling(final View view, final int position);

	/**
	 * Checks if the underlying data-set will be updated when flinging view at given position.
	 * 
	 * @param position
	 * The position to be flinged.
	 * 
	 * @return true
	 * if the data-set will be updated when flinging view, false otherwise.
	 */
	protected abstract boolean willLeaveDataSetOnFling(final View view, final int position);

	protected View getSwipeView(final View view) {
		return view;
	}

	protected View getBottomView(final View view) {
		return view;
	}
	
	
	protected View getBottomTextView(final View view) {
		return view;
	}

	/**
	 * Called when dismiss gesture starts.
	 * 
	 * @param view
	 * @param position
	 */
	protected void onStartSwipe(final View view, final int position) {
	}

	/**
	 * Called when dismiss gesture canceled without a fling and just a little movement from the initial state.
	 * 
	 * @param view
	 * @param position
	 */
	protected void onCancelSwipe(final View view, final int position) {
	}

	/**
	 * Called after onCancelSwipe, when view is about to finish its restore to original state, and it is
	 * not performing a fling.
	 * 
	 * @param view
	 * @param position
	 */
	protected void afterCancelSwipe(final View view, final int position) {
	}

	/**
	 * Notifies the {@link View.OnTouchListener} that the underlying data-set has been updated.
	 */
	public void notifyDataSetChanged() {
		// Skipped while there is no adapter. In that case the count is recomputed on the next
		// touch.
		if (mListViewWrapper.getAdapter() != null) {
			mVirtualListCount = mListViewWrapper.getCount() - mListViewWrapper.getHeaderViewsCount();
		}
	}

	/**
	 * Check if a view is being swiped.
	 * 
	 * @return true
	 * if a view is currently being swiped, false otherwise.
	 */
	public boolean isSwiping() {
		return mSwiping;
	}

	public ListViewWrapper getListViewWrapper() {
		return mListViewWrapper;
	}

	/**
	 * Enables user interaction with this {@link FeedSwipeTouchListener}.
	 */
	public void enableSwipe() {
		mSwipeEnabled = true;
	}

	/**
	 * Disables user interaction with this {@link FeedSwipeTouchListener}.
	 */
	public void disableSwipe() {
		mSwipeEnabled = false;
	}

	/**
	 * Manually start swipe of item at given position.
	 * 
	 * @param position
	 * the position to fling.
	 */
	public void fling(int position) {
		// Only visible rows can be flung, because the animation needs the row's live view.
		int first = mListViewWrapper.getFirstVisiblePosition();
		int last = mListViewWrapper.getLastVisiblePosition();
		if (position < first || position > last) {
			throw new IllegalArgumentException("View for position " + position + " not visible!");
		}
		View view = AdapterViewUtil.getViewForPosition(mListViewWrapper, position);
		if (view == null) {
			throw new IllegalStateException("No view found for position " + position);
		}

		flingView(view, position, true);
		// Raising the active count stops onTouch from recomputing the list count. The row
		// therefore stays out of the count until its animation ends.
		mActiveSwipeCount++;
		mVirtualListCount--;
	}

	@Override
	public boolean isInteracting() {
		return mSwiping;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent motionEvent) {
		// No view is passed here, so the down event is not forwarded to any view.
		return this.onTouch(null, motionEvent);
	}

	/**
	 * Handles the touch event and notifies the touched card.
	 * 
	 * @param view
	 * The view touched.
	 * @param motionEvent
	 * The {@link MotionEvent}.
	 * 
	 * @return true if the {@link MotionEvent} is consumed, false otherwise.
	 */
	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		ListAdapter adapter = mListViewWrapper.getAdapter();
		if (adapter == null) {
			return false;
		}

		// Recomputed whenever no fling is pending, so decrements from fling() last only while
		// animations run.
		if (mVirtualListCount == -1 || mActiveSwipeCount == 0) {
			mVirtualListCount = mListViewWrapper.getCount() - mListViewWrapper.getHeaderViewsCount();
		}

		if (mViewWidth < 2) {
			mViewWidth = mListViewWrapper.getListView().getWidth();
		}

		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				// A failure while the down event is handled is logged and the event is left
				// unconsumed. No row is tracked after that.
				try {
					return handleDownEvent(view, motionEvent);
				} catch (Exception e) {
					Log.printErrStackTrace("FeedSwipeTouchListener", e, null, null);
					Log.e(this.getClass().getSimpleName(), e.getMessage());
					return false;
				}
			}

			case MotionEvent.ACTION_UP: {
				return handleUpEvent(motionEvent);
			}

			case MotionEvent.ACTION_CANCEL: {
				return handleCancelEvent();
			}

			case MotionEvent.ACTION_MOVE: {
				return handleMoveEvent(view, motionEvent);
			}
		}
		return false;
	}

	private boolean handleDownEvent(final View view, final MotionEvent motionEvent) {
		final boolean isEnabled = mSwipeEnabled;
		if (!isEnabled) {
			return false;
		}
		View downView = findDownView(motionEvent);
		if (downView == null) {
			return false;
		}
		// This position does not count headers. The adapter index is headers + position.
		final int downPosition = AdapterViewUtil.getPositionForView(mListViewWrapper, downView);
		mCanDismissCurrent = isDismissable(downPosition);
		//通知卡片交互
		Object tag = mListViewWrapper.getAdapter().getItem(
				mListViewWrapper.getHeaderViewsCount() + downPosition);
		// lastCard is set before the swipeEnable check. A card that blocks swiping therefore still
		// gets onMove and onUpOrCancel, but not onDown.
		lastCard = tag;
		if(tag!=null&&tag instanceof FeedBaseCard){
			FeedBaseCard card = (FeedBaseCard) tag;
			if(!card.swipeEnable()){
				return false;
			}
		}
		
		if (lastCard instanceof IClickInner) {
			((IClickInner) lastCard).onDown(motionEvent);
		}
		
		
		// Items that are not cards get onDown but are never tracked. A null item continues to be
		// tracked.
		if(tag!=null&&!(tag instanceof FeedBaseCard)){
			return false;
		}
		
		// A second down on the row already tracked is ignored until up or cancel resets
		// mCurrentPosition. Positions at or past the virtual count, such as footers or rows being
		// flung, are also ignored.
		if (mCurrentPosition == downPosition || downPosition >= mVirtualListCount) {
			return false;
		}
		if (view != null) {
			view.onTouchEvent(motionEvent);
		}
		disableHorizontalScrollContainerIfNecessary(motionEvent, downView);
		mDownX = motionEvent.getX();
		mDownY = motionEvent.getY();
		mCurrentView = downView;
		mSwipingView = getSwipeView(mCurrentView);
		mBottomView = getBottomView(mCurrentView);
		// The bottom text view is searched inside the bottom view, not the whole row.
		mBottomTextView = getBottomTextView(mBottomView);
		mCurrentPosition = downPosition;
		
		return true;
	}

	/**
	 * Returns the first child whose hit rect contains the point, in list coordinates, or null if
	 * the touch is between rows.
	 */
	protected View findDownView(final MotionEvent motionEvent) {
		Rect rect = new Rect();
		final int childCount = mListViewWrapper.getChildCount();
		final int x = (int) motionEvent.getX();
		final int y = (int) motionEvent.getY();
		View downView = null;
		for (int i = 0; i < childCount && downView == null; i++) {
			View child = mListViewWrapper.getChildAt(i);
			if (child != null) {
				child.getHitRect(rect);
				if (rect.contains(x, y)) {
					downView = child;
				}
			}
		}
		return downView;
	}

	/**
	 * Without a manager every row can be dismissed.
	 */
	private boolean isDismissable(final int position) {
		if (mListViewWrapper.getAdapter() == null) {
			return false;
		}
		if (mDismissableManager != null) {
			long itemId = mListViewWrapper.getAdapter().getItemId(position);
			return mDismissableManager.isDismissable(itemId, position);
		} else {
			return true;
		}
	}

	/**
	 * Stops the list's parents from intercepting the gesture. With a touch child set, this happens
	 * only when the down point lies inside that child.
	 */
	private void disableHorizontalScrollContainerIfNecessary(final MotionEvent motionEvent, final View certainView) {
		if (mParentIsHorizontalScrollContainer) {
			mListViewWrapper.getListView().requestDisallowInterceptTouchEvent(true);
		} else if (mTouchChildResId != 0) {
			mParentIsHorizontalScrollContainer = false;
			View touchChild = certainView.findViewById(mTouchChildResId);
			if (touchChild != null) {
				Rect rect = getChildViewRect(mListViewWrapper.getListView(), touchChild);
				if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
					mListViewWrapper.getListView().requestDisallowInterceptTouchEvent(true);
				}
			}
		}
	}

	/**
	 * Precondition: childView must be ancestor itself or a descendant of it. Each ancestor's left/top is
	 * added to get the rect in ancestor's coordinates. Example: a child at (10,5) inside a row at
	 * (0,300) gives (10,305).
	 */
	private static Rect getChildViewRect(View ancestor, View childView) {
		Rect rect = new Rect(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
		if (!ancestor.equals(childView)) {
			for (ViewGroup viewGroup = (ViewGroup) childView.getParent(); !viewGroup.equals(ancestor); viewGroup = (ViewGroup) childView
					.getParent()) {
				childView = viewGroup;
				rect.offset(childView.getLeft(), childView.getTop());
			}
		}
		return rect;
	}

	private boolean handleMoveEvent(View view, MotionEvent motionEvent) {
		//通知卡片交互
		
		if (lastCard instanceof IClickInner) {
			((IClickInner) lastCard).onMove(motionEvent);
		}
		
		// Move events are never consumed, so the list keeps scrolling and handling clicks.
		return false;
	}
	
	private void notifyScrollIdleState(){
		if(mListViewWrapper != null && mListViewWrapper instanceof AbsListViewWrapper){
			AbsListView absListView = ((AbsListViewWrapper)mListViewWrapper).getListView();
			if(absListView != null && absListView instanceof XListView){
				XListView xListView = (XListView) absListView;
				xListView.onScrollStateChanged(xListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}
		}
	}

	/**
	 * State is cleared before the card is told of the cancel; up does the reverse. Both leave
	 * mBottomView and mBottomTextView set until the next down.
	 */
	private boolean handleCancelEvent(){
		reset();
		
		//通知卡片交互
		if (lastCard instanceof IClickInner) {
			((IClickInner) lastCard).onUpOrCancel(null);
		}
		lastCard = null;
		
		return false;
	}

	private boolean handleUpEvent(MotionEvent motionEvent){
		//通知卡片交互
		if (lastCard instanceof IClickInner) {
			((IClickInner) lastCard).onUpOrCancel(motionEvent);
		}
		
		lastCard = null;
		reset();
		
		return false;
	}
	
	private void reset(){
		mDownX = 0;
		mDownY = 0;
		
		mCurrentView = null;
		mSwipingView = null;
		
		mCurrentPosition = AdapterView.INVALID_POSITION;
		
		mSwiping = false;
		mCanDismissCurrent = false;
	}
	
	private void flingCurrentView(final boolean toRight) {
		if (mCurrentView != null) {
			flingView(mCurrentView, mCurrentPosition, toRight);
		}
	}

	/**
	 * Slides the row by the full list width in the fling direction while fading it to alpha 0.
	 * Both run together over the platform short animation time.
	 */
	private void flingView(final View view, final int position, final boolean toRight) {
		if (mViewWidth < 2) {
			mViewWidth = mListViewWrapper.getListView().getWidth();
		}
		View swipeView = getSwipeView(view);
		ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(swipeView, TRANSLATION_X, toRight ? mViewWidth
				: -(mViewWidth));
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(swipeView, ALPHA, 0f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(translateAnimator, alphaAnimator);
		animatorSet.setDuration(mAnimationTime);
		animatorSet.addListener(new FlingViewListener(view, position));
		animatorSet.start();
	}




	private void restoreCurrentViewTranslation() {
		if (mCurrentView == null) {
			return;
		}
		// Animates back to translation 0 and alpha 1 from wherever the swipe left the view.
		ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(mSwipingView, TRANSLATION_X, 0f);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mSwipingView, ALPHA, 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(translateAnimator, alphaAnimator);
		animatorSet.setDuration(mAnimationTime);
		animatorSet.addListener(new RestoreViewListener(mCurrentView, mCurrentPosition));
		animatorSet.start();
	}

	protected int getActiveSwipeCount() {
		return mActiveSwipeCount;
	}

	private class FlingViewListener extends AnimatorListenerAdapter {

		private final View view;
		private final int position;

		private FlingViewListener(final View view, final int position) {
			this.view = view;
			this.position = position;
		}

		@Override
		public void onAnimationEnd(final Animator animation) {
			// Matches the increment in fling(). Once this reaches 0, the next touch recomputes the
			// list count.
			--mActiveSwipeCount;
			afterViewFling(view, position);
		}
	}

	private class RestoreViewListener extends AnimatorListenerAdapter {
		private final View view;
		private final int position;

		private RestoreViewListener(View view, int position) {
			this.view = view;
			this.position = position;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			--mActiveSwipeCount;
			afterCancelSwipe(view, position);
			// Reads the field when the animation ends, so it hides whichever bottom view is
			// tracked at that moment.
			if (mBottomView != null) {
				mBottomView.setVisibility(View.GONE);
			}
		}
	}

}
