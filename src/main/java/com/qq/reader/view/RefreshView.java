/*
 * A pull-to-refresh container that shifts its children by offset through a canvas translation in
 * dispatchDraw, rather than by re-laying them out. The header from RefreshHeader is laid out just
 * above the top edge, so pulling down reveals it. onInterceptTouchEvent takes over downward drags
 * when the header reports it is at the top, and onTouchEvent moves offset by half the finger
 * travel. On release, onRelease either settles at the header height and starts a one-second
 * RefreshTask, or collapses to zero. Each animation step is one Handler message that moves offset
 * and re-posts itself 5 ms later, after clearing every other pending message so only one chain
 * runs.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.common.monitor.debug.DebugLog;

public class RefreshView extends ViewGroup {

	/**
	 * isAtTop decides whether a downward drag may start a pull, and createHeadView is called once,
	 * in setRefreshView.
	 */
	public interface RefreshHeader {
		public boolean isAtTop();

		public View createHeadView();
	}

	public interface RefreshListener {
	}

	private RefreshListener listener;

	private RefreshHeader refreshHeader;

	/**
	 * Message codes for the Handler: collapse steps toward offset 0, refreshing steps toward the
	 * header height, settle steps downward toward it, and tick repaints while refreshing.
	 */
	private final int msgCollapse = 101;
	private final int msgRefreshing = 102;
	private final int msgSettle = 103;
	private final int msgTick = 100;
	private final int msgIdle = 99;

	private View headView, contentView;

	private int unusedLimit = msgIdle;
	/**
	 * This is the largest offset scrollBy allows. computeThreshold sets it to the header height
	 * times 3 divided by 1.3, so a 100 px header gives 230.
	 */
	private int refreshThreshold = 0;

	/**
	 * The current downward shift of both children in pixels, where 0 means the header is hidden.
	 */
	private int offset = 0;
	private int headHeight;
	/**
	 * The base value of 2 is multiplied by density in initView, but setSpeed replaces it without
	 * any density scaling.
	 */
	private float speed = 2;

	/**
	 * 触摸事件是否按原始坐标处理，为 false 时分发前会按当前偏移量修正触摸坐标
	 */
	private boolean touchNormal = true;
	int lastX = 0;

	int lastY = 0;

	private Handler handler;
	private boolean refreshing = false;

	private float lastTime = 0;

	public RefreshView(Context context) {
		super(context);
		initView();
	}

	public RefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public RefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		speed = speed * getResources().getDisplayMetrics().density;
		getContext();
		try {
			if (isHardwareAccelerated()) {
				setDrawingCacheEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// new Handler() binds to the Looper of the thread that constructs the view, so every
		// animation step runs on that thread.
		handler = new Handler() {

			public void handleMessage(Message msg) {
				DebugLog.log("RefreshView", "handleMessage " + msg.what);
				if (msg.what == msgCollapse) {
					scrollToTop();
				} else if (msg.what == msgRefreshing) {
					settleAtHead();
				} else if (msg.what == msgSettle) {
					long now = System.currentTimeMillis();
					// While lastTime is 0, a step counts as 5 seconds, so each step moves by 5 ×
					// speed. For example, a speed of 6 moves 30 px per message.
					float second = lastTime == 0 ? 5
							: (float) (now - lastTime) / 1000;
					int offset = (int) (second * speed);
					if (RefreshView.this.offset == headView.getMeasuredHeight()) {
						lastTime = 0;
						onRelease();
					} else {
						// The final step is clamped so it lands exactly on the header height,
						// which the equality check on the next message needs.
						if (RefreshView.this.offset + offset > headView
								.getMeasuredHeight()) {
							offset = headView.getMeasuredHeight()
									- RefreshView.this.offset;
						}
						scrollBy(offset);

						handler.removeMessages(msgTick);
						handler.removeMessages(msgCollapse);
						handler.removeMessages(msgRefreshing);
						handler.removeMessages(msgSettle);
						handler.sendMessageDelayed(
								handler.obtainMessage(msgSettle), 5);
					}
				} else if (msg.what == msgTick) {
					postRefreshTick();
				}
			}
		};

	}

	public void setRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * When createHeadView returns null, no header is added, and onTouchEvent falls back to the
	 * default handling.
	 */
	public void setRefreshView(RefreshHeader refreshHeader) {
		this.refreshHeader = refreshHeader;
		headView = this.refreshHeader.createHeadView();
		if (headView != null) {
			addView(headView);
			requestLayout();
		}
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * The header is measured at exactly this height, and the default is 0, so this must be set
	 * before layout.
	 */
	public void setHeadHeight(int headHeight) {
		this.headHeight = headHeight;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if (headView != null) {
			// Adding the mode constant to the size builds a measure spec, which matches
			// makeMeasureSpec for sizes that fit in the spec's size bits.
			int childhHeightSpec = this.headHeight + MeasureSpec.EXACTLY;
			int childWidthSpec = width + MeasureSpec.EXACTLY;
			measureChild(headView, childWidthSpec, childhHeightSpec);
		}
		if (contentView != null) {
			// The content view receives the parent's own size and mode.
			int childWidthSpec = width + MeasureSpec.getMode(widthMeasureSpec);
			int childhHeightSpec = height
					+ MeasureSpec.getMode(heightMeasureSpec);
			measureChild(contentView, childWidthSpec, childhHeightSpec);
		}

		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (headView != null) {
			int headHeight = headView.getMeasuredHeight();
			// A negative top places the header just above the visible area, and the offset
			// translation reveals it.
			headView.layout(0, -headHeight, r - l, 0);
		}

		if (contentView != null) {
			contentView.layout(0, 0, r - l, contentView.getMeasuredHeight());
		}
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int actionMask = ev.getAction() & MotionEvent.ACTION_MASK;
		final int curX = (int) ev.getX();
		final int curY = (int) ev.getY();
		// Without a RefreshHeader, every event is intercepted so that onTouchEvent sees the whole
		// gesture.
		if (refreshHeader == null) {
			lastX = curX;
			lastY = curY;
			return true;
		}
		switch (actionMask) {
		case MotionEvent.ACTION_DOWN: {
			lastX = curX;
			lastY = curY;
			// DOWN is never intercepted, so children still get taps. It only records the start
			// point and refreshes the threshold from the header's current height.
			computeThreshold();
			return false;
		}
		case MotionEvent.ACTION_MOVE:
			// && binds tighter than ||. A move is therefore taken either when the header is at the
			// top and the drag is mostly vertical and downward, or when the view is already pulled
			// and the finger moves up.
			if (refreshHeader.isAtTop()
					&& Math.abs(curY - lastY) > Math.abs(curX - lastX)
					&& curY - lastY > 0 || offset != 0 && curY - lastY < 0) {
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When touchNormal is false, children are drawn shifted down by offset, so subtracting it
		// maps screen coordinates back to their positions.
		if (!touchNormal) {
			ev.offsetLocation(0, -offset);
		}
		return super.dispatchTouchEvent(ev);
	}

	public boolean onTouchEvent(MotionEvent ev) {
		if (headView == null) {
			return super.onTouchEvent(ev);
		}

		final int actionMask = ev.getAction();
		final int curX = (int) ev.getX();
		final int curY = (int) ev.getY();
		switch (actionMask) {
		case MotionEvent.ACTION_DOWN:
			lastX = curX;
			lastY = curY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only half of the finger travel is applied, which gives the pull its resistance. For
			// example, a 40 px move shifts offset by 20.
			scrollBy((curY - lastY) / 2);
			lastX = curX;
			lastY = curY;
			break;
		case MotionEvent.ACTION_UP:
			lastX = 0;
			lastY = 0;
			onRelease();
			break;
		}
		return true;
	}

	private void scrollBy(int offset) {
		// The step is clamped so that offset cannot pass refreshThreshold.
		if (this.offset + offset > refreshThreshold) {
			offset = refreshThreshold - this.offset;
		}
		if (offset >= 0) {
			headView.getMeasuredHeight();
		} else {
			headView.getMeasuredHeight();
		}
		// At the threshold, only upward steps apply. Below it, a step applies only if offset is
		// already positive or the step is downward, so an upward drag from 0 does nothing.
		if (this.offset >= refreshThreshold) {
			if (offset < 0) {
				this.offset += offset;
			}
		} else {
			if (this.offset > 0 || offset > 0) {
				this.offset += offset;
			}
		}

		// offset only changes the draw translation, so a redraw is enough and no relayout is
		// needed.
		invalidate();
	}

	private void computeThreshold() {
		if (headView == null) {
			return;
		}
		refreshThreshold = (int) (headView.getMeasuredHeight() * 3 / 1.3f);
	}

	/**
	 * Touch shifting is turned on until scrollToTop returns to 0. Reaching the header height
	 * triggers a refresh. For example, with a 100 px header, an offset of 120 settles at 100,
	 * while 80 collapses to 0.
	 */
	private void onRelease() {
		touchNormal = false;
		computeThreshold();
		if (offset >= headView.getMeasuredHeight()) {
			settleAtHead();
		} else {
			scrollToTop();
		}
	}

	/**
	 * While refreshing, the view repaints every 5 ms so the header can animate. The loop ends once
	 * refreshing is false.
	 */
	private void postRefreshTick() {
		if (refreshing) {
			invalidate();
			handler.removeMessages(msgCollapse);
			handler.removeMessages(msgRefreshing);
			handler.removeMessages(msgSettle);
			handler.removeMessages(msgTick);
			handler.sendMessageDelayed(handler.obtainMessage(msgTick), 5);
		}
	}

	/**
	 * Without a header, this resets touch shifting and collapses. Otherwise each step moves up,
	 * clamped so it never goes below the header height. For example, 140 with a -30 step gives
	 * 110, then the step is clamped to -10, reaching 100, and the next message starts the refresh.
	 */
	private void settleAtHead() {
		if (headView == null) {
			touchNormal = true;
			scrollToTop();
		} else {
			long now = System.currentTimeMillis();
			float second = lastTime == 0 ? 5
					: (float) (now - lastTime) / 1000;
			int offset = (int) (second * -speed);
			if (this.offset == headView.getMeasuredHeight()) {
				refreshing = true;
				postRefreshTick();
				lastTime = 0;
				new RefreshTask().execute();
			} else {
				if (this.offset + offset < headView.getMeasuredHeight()) {
					offset = -this.offset + headView.getMeasuredHeight();
				}
				scrollBy(offset);

				handler.removeMessages(msgCollapse);
				handler.removeMessages(msgRefreshing);
				handler.removeMessages(msgSettle);
				handler.removeMessages(msgTick);
				handler.sendMessageDelayed(
						handler.obtainMessage(msgRefreshing), 5);
			}
		}
	}

	/**
	 * Steps up toward 0, with the last step clamped so it lands exactly on 0. Once there, touch
	 * coordinates stop being shifted.
	 */
	private void scrollToTop() {
		long now = System.currentTimeMillis();
		float second = lastTime == 0 ? 5
				: (float) (now - lastTime) / 1000;
		int offset = (int) (second * -speed);
		if (this.offset == 0) {
			lastTime = 0;
			touchNormal = true;
		} else {
			if(this.offset + offset < 0){
				offset = -this.offset;
			}
			scrollBy(offset);

			handler.removeMessages(msgTick);
			handler.removeMessages(msgCollapse);
			handler.removeMessages(msgRefreshing);
			handler.removeMessages(msgSettle);
			handler.sendMessageDelayed(handler.obtainMessage(msgCollapse), 5);
		}

	}

	/**
	 * Waits one second off the main thread. onPostExecute then runs on the main thread, clears
	 * refreshing so the tick loop stops, and collapses the header.
	 */
	private final class RefreshTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onProgressUpdate(Void... progress) {
		}

		protected void onPostExecute(Void result) {
			refreshing = false;
			scrollToTop();
		}
	}

	protected void dispatchDraw(Canvas canvas) {
		long drawingTime = getDrawingTime();
		canvas.save();
		// Both children are translated by offset. The header is drawn second, so it paints over
		// the content wherever they overlap.
		canvas.translate(0, offset);
		if (contentView != null) {
			drawChild(canvas, contentView, drawingTime);
		}

		if (headView != null) {
			drawChild(canvas, headView, drawingTime);
		}
		canvas.restore();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Returning false stops context menu requests from children here, so they never reach the
	 * parent.
	 */
	public boolean showContextMenuForChild(View originalView, float x, float y) {
		return false;
	}

}
