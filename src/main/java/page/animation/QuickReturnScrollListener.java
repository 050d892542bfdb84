/*
 * Slides a header, a footer or both with an AbsListView's scroll distance, keeping each within its
 * height limit, and can snap them fully shown or hidden when scrolling stops. The nested builder
 * configures an instance. Each scroll event goes first to the extra listeners. Then the
 * translations move by the change between the last and current scroll Y read through
 * QuickReturnUtils, and finally the callback receives the event with the stored scroll state.
 * lastScrollY, headerTranslation and footerTranslation carry over between events.
 */
package page.animation;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import app.book.detail.SearchTabHandler;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.qq.reader.common.utils.QuickReturnUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickReturnScrollListener implements OnScrollListener {

	// 0: 只有头部, 1: 只有底部, 2: 头部和底部
	public final int mode;
	public View headerView;
	/**
	 * Lower bound of headerTranslation, which is clamped between this value and 0; with -120 the
	 * header moves between -120 and 0.
	 */
	public int headerHeight;
	public View footerView;
	/**
	 * Positive extent of the footer: footerTranslation stays in [-footerHeight, 0] and is applied
	 * negated, so the footer moves down by at most this much.
	 */
	public int footerHeight;
	public final boolean snapBack;
	/**
	 * Must be non-null, since both scroll callbacks call it without a check.
	 */
	public final SearchTabHandler callback;

	/**
	 * Scroll Y from the previous onScroll that got past the null-view checks; starts at 0.
	 */
	public int lastScrollY = 0;
	public int headerTranslation = 0;
	public int footerTranslation = 0;

	/**
	 * Each listener here receives every event before this class handles it.
	 */
	public List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();

	/**
	 * Last state from onScrollStateChanged, forwarded with each onScroll to the callback.
	 */
	public int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public QuickReturnScrollListener(QuickReturnBuilder builder) {
		this.mode = builder.mode;
		this.headerView = builder.headerView;
		this.headerHeight = builder.headerHeight;
		this.footerView = builder.footerView;
		this.footerHeight = builder.footerHeight;
		this.snapBack = builder.snapBack;
		this.callback = builder.callback;
	}

	/**
	 * Another listener told of the same scroll events.
	 */
	public void setExtraScrollListener(OnScrollListener onScrollListener) {
		// Adds rather than replaces, so two calls register two listeners.
		addOnScrollListener(onScrollListener);
	}

	public void addOnScrollListener(OnScrollListener onScrollListener) {
		scrollListeners.add(onScrollListener);
	}

	/**
	 * QuickReturnScrollListener use Builder pattern to construct itself
	 */
	public static class QuickReturnBuilder {
		public final int mode;
		public View headerView = null;
		public int headerHeight = 0;
		public View footerView = null;
		public int footerHeight = 0;
		public SearchTabHandler callback;
		/**
		 * No builder method sets this, so it stays false unless the field is assigned directly.
		 */
		public boolean snapBack = false;

		public QuickReturnBuilder(int mode) {
			this.mode = mode;
		}

		public QuickReturnBuilder setFooterView(View view) {
			this.footerView = view;
			return this;
		}

		public QuickReturnBuilder setFooterHeight(int height) {
			this.footerHeight = height;
			return this;
		}

		public QuickReturnBuilder setHeaderView(View view) {
			this.headerView = view;
			return this;
		}

		/**
		 * Stores the header's lower bound in headerHeight, normally zero or negative.
		 */
		public QuickReturnBuilder setMinHeaderTranslation(int translation) {
			this.headerHeight = translation;
			return this;
		}

		/**
		 * Same as setCallback; the handler becomes the scroll callback.
		 */
		public QuickReturnBuilder setTabView(SearchTabHandler tabView) {
			return setCallback(tabView);
		}

		public QuickReturnBuilder setCallback(SearchTabHandler callback) {
			this.callback = callback;
			return this;
		}

		public QuickReturnScrollListener build() {
			return new QuickReturnScrollListener(this);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		for (OnScrollListener onScrollListener : scrollListeners) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		final int currentScrollY = QuickReturnUtils.getScrollY(view);
		// The delta is old minus new: lastScrollY 300 and current 340 give -40, which moves the
		// bars 40 toward hidden.
		int scrollY = lastScrollY - currentScrollY;
		if (scrollY != 0) {
			switch (mode) {
			case 0:
				if (null == headerView) {
					// This return also skips updating lastScrollY and calling the callback for
					// this event.
					return;
				}
				// slide header
				if (scrollY < 0) {
					// Moves up and is floored at headerHeight: translation -100 with delta -40 and
					// headerHeight -120 gives max(-140, -120) = -120.
					headerTranslation = Math.max(headerTranslation + scrollY, headerHeight);
				} else {
					// Moves back toward 0 but never past it: -120 plus 50 gives -70, and -20 plus
					// 50 gives 0.
					headerTranslation = Math.min(Math.max(headerTranslation + scrollY, headerHeight), 0);
				}
				ViewHelper.setTranslationY(headerView, headerTranslation);
				break;
			case 1:
				if (null == footerView) {
					return;
				}
				// slide footer
				if (scrollY < 0) {
					// Same arithmetic against -footerHeight: with footerHeight 80, translation -60
					// and delta -40 give -80.
					footerTranslation = Math.max(footerTranslation + scrollY, -footerHeight);
				} else {
					footerTranslation = Math.min(Math.max(footerTranslation + scrollY, -footerHeight), 0);
				}
				// Negating the value makes the footer move down while the header moves up for the
				// same delta.
				ViewHelper.setTranslationY(footerView, -footerTranslation);
				break;
			case 2:
				if (null == headerView || null == footerView) {
					return;
				}
				// slide up/down
				if (scrollY < 0) {
					// Both bars take the same delta, each clamped to its own bound.
					headerTranslation = Math.max(headerTranslation + scrollY, headerHeight);
					footerTranslation = Math.max(footerTranslation + scrollY, -footerHeight);
				} else {
					headerTranslation = Math.min(Math.max(headerTranslation + scrollY, headerHeight), 0);
					footerTranslation = Math.min(Math.max(footerTranslation + scrollY, -footerHeight), 0);
				}
				ViewHelper.setTranslationY(headerView, headerTranslation);
				ViewHelper.setTranslationY(footerView, -footerTranslation);
			}

		}

		// Stored after the bars move, so the next event measures its delta from here.
		lastScrollY = currentScrollY;

		callback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollState);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		for (OnScrollListener onScrollListener : scrollListeners) {
			onScrollListener.onScrollStateChanged(view, scrollState);
		}

		// Stored before the callback so later onScroll calls pass the new state along.
		this.scrollState = scrollState;

		callback.onScrollStateChanged(view, scrollState);

		// Snapping happens only when the list comes to rest and snapBack is on.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && this.snapBack) {
			// Both halves are positive: headerHeight -120 gives 60, and footerHeight 80 gives 40.
			int halfHeaderHeight = -headerHeight / 2;
			int halfFooterHeight = footerHeight / 2;
			switch (mode) {
			case 0:
				if (null == headerView) {
					return;
				}
				// snap header back
				if (-headerTranslation > 0 && (-headerTranslation < halfHeaderHeight)) {
					// The header is hidden by -headerTranslation pixels. If that amount is above 0
					// and below half, such as 30 when the half is 60, it animates back to 0 over
					// 100 ms.
					ObjectAnimator scrollHeader = ObjectAnimator.ofFloat(headerView, "translationY",
							ViewHelper.getTranslationY(headerView), 0);
					scrollHeader.setDuration(100);
					scrollHeader.start();
					// The field takes the target value at once, not at the end of the animation.
					headerTranslation = 0;
				} else if (-headerTranslation < -headerHeight && (-headerTranslation >= halfHeaderHeight)) {
					// Hidden by at least half but less than fully, such as 90 with headerHeight
					// -120, the header animates to headerHeight, fully hidden.
					ObjectAnimator scrollHeader = ObjectAnimator.ofFloat(headerView, "translationY",
							ViewHelper.getTranslationY(headerView),
							headerHeight);
					scrollHeader.setDuration(100);
					scrollHeader.start();
					headerTranslation = headerHeight;
				}
				break;
			case 1:
				if (null == footerView) {
					return;
				}
				// snap footer back
				if (-footerTranslation > 0 && (-footerTranslation < halfFooterHeight)) {
					// Hidden below half, such as translation -20 against a half of 40, the footer
					// returns to 0.
					ObjectAnimator scrollFooter = ObjectAnimator.ofFloat(footerView, "translationY",
							ViewHelper.getTranslationY(footerView), 0);
					scrollFooter.setDuration(100);
					scrollFooter.start();
					footerTranslation = 0;
				} else if (-footerTranslation < footerHeight && (-footerTranslation >= halfFooterHeight)) {
					// Hidden by at least half but less than fully, such as -50 with footerHeight
					// 80, the footer animates to translationY footerHeight and the field becomes
					// -footerHeight.
					ObjectAnimator scrollFooter = ObjectAnimator.ofFloat(footerView, "translationY",
							ViewHelper.getTranslationY(footerView), footerHeight);
					scrollFooter.setDuration(100);
					scrollFooter.start();
					footerTranslation = -footerHeight;
				}
				break;
			// Footer first, then header, each by the single-bar rules above. A bar at 0 or fully
			// hidden matches neither branch and stays where it is.
			case 2:
				if (null == headerView || null == footerView) {
					return;
				}
				// snap footer back
				if (-footerTranslation > 0 && (-footerTranslation < halfFooterHeight)) {
					ObjectAnimator scrollFooter = ObjectAnimator.ofFloat(footerView, "translationY",
							ViewHelper.getTranslationY(footerView), 0);
					scrollFooter.setDuration(100);
					scrollFooter.start();
					footerTranslation = 0;
				} else if (-footerTranslation < footerHeight && (-footerTranslation >= halfFooterHeight)) {
					ObjectAnimator scrollFooter = ObjectAnimator.ofFloat(footerView, "translationY",
							ViewHelper.getTranslationY(footerView), footerHeight);
					scrollFooter.setDuration(100);
					scrollFooter.start();
					footerTranslation = -footerHeight;
				}
				if (-headerTranslation > 0 && (-headerTranslation < halfHeaderHeight)) {
					ObjectAnimator scrollHeader = ObjectAnimator.ofFloat(headerView, "translationY",
							ViewHelper.getTranslationY(headerView), 0);
					scrollHeader.setDuration(100);
					scrollHeader.start();
					headerTranslation = 0;
				} else if (-headerTranslation < -headerHeight && (-headerTranslation >= halfHeaderHeight)) {
					ObjectAnimator scrollHeader = ObjectAnimator.ofFloat(headerView, "translationY",
							ViewHelper.getTranslationY(headerView),
							headerHeight);
					scrollHeader.setDuration(100);
					scrollHeader.start();
					headerTranslation = headerHeight;
				}
				break;
			}
		}

	}

	public void setFooterHeight(int h) {
		// The new bound applies from the next nonzero scroll; the current footerTranslation is not
		// clamped here.
		footerHeight = h;
	}

	/**
	 * Only the views move back to 0; headerTranslation, footerTranslation and lastScrollY keep
	 * their values for the next scroll.
	 */
	public void reset() {
		if (null != footerView) {
			ViewHelper.setTranslationY(footerView, 0);
		}
		if (null != headerView) {
			ViewHelper.setTranslationY(headerView, 0);
		}
		QuickReturnUtils.reset();
	}

}
