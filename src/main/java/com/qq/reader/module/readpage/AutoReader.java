/*
 * Draws the auto-reading page turn and keeps the speed level. Between startAutoModel and
 * stopAutoModel, autoScroll is set from outside through setAutoScroll, and prepare or draw runs
 * each frame. In overlap mode draw paints the current page, reveals the next page from the top
 * down to autoScroll, and marks that edge with a shadow and, for a few frames, speed arrows. The
 * speed table is static, so every instance shares it and each constructor refills it with the same
 * values. The arrow counters add_time and reduce_time count down once per drawn frame.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.kernel.PageIndex;

/**
 * 自动阅读的绘制与速度档位控制
 */
public class AutoReader {
	public static final int minSpeed = 0;
	public static final int maxSpeed = 18;
	/**
	 * Speed for each level, one slot per level 0 to 17; static, so shared by all instances.
	 */
	private static float[] autoSpeed = new float[maxSpeed];

	private PageCache mPageChache;
	private AutoPageController mPageController;

	private int autoType;
	private Paint autoPaint;
	private boolean inScrolling = false;// 自动翻页中
	private boolean inStop = false;

	private Drawable mButtomShadow;
	/**
	 * Also the clip bottom in prepare and draw and the vertical centre of the shadow and arrows;
	 * reset to 0 on every start.
	 */
	private float autoScroll = 0;// 当前指的的纵向位移
	/** 用于自动挡位调节 */
	private int mAutoSpeedLevel = 0;

	/**
	 * initAutoSpeed runs first so the drawables and paint exist before draw can be called;
	 * initSpeed then refills the shared table.
	 */
	public AutoReader(Context context, PageCache pageChache,
			AutoPageController pageController) {
		initAutoSpeed(context);
		mPageChache = pageChache;
		mPageController = pageController;
		initSpeed();
	}

	/**
	 * Each value is the previous one plus a step chosen by the previous value: 0.2 while it is at
	 * most 1, 0.5 up to 3, 1 up to 6, then 2. So the table starts 0.2, 0.4, 0.6 and its gaps widen
	 * at higher levels.
	 */
	public void initSpeed() {
		autoSpeed[0] = 0.2f;
		for (int i = 1; i < autoSpeed.length; i++) {
			if (autoSpeed[i - 1] <= 1f)
				autoSpeed[i] = (float) (autoSpeed[i - 1] + 0.2);
			else if (autoSpeed[i - 1] <= 3f)
				autoSpeed[i] = (float) (autoSpeed[i - 1] + 0.5);
			else if (autoSpeed[i - 1] <= 6f) {
				autoSpeed[i] = autoSpeed[i - 1] + 1f;
			} else
				autoSpeed[i] = autoSpeed[i - 1] + 2f;
		}
	}

	/**
	 * Clips to the band from the top down to autoScroll only while auto reading; the canvas is
	 * saved but not restored here, so the caller must restore after drawing inside the clip.
	 */
	public void prepare(Canvas canvas, int width) {
		if (isAutoScrolling()) {
			canvas.save();
			canvas.clipRect(0, 0, width, autoScroll);
		}
	}

	/**
	 * 只用于自动翻页进行绘制,非自动翻页进行返回false
	 * 
	 * @param canvas
	 * @param left
	 * @param right
	 * @return true 已经处理 false没有处理
	 */
	public boolean draw(Canvas canvas, int left, int right) {
		// Only overlap-style auto reading is drawn here; scroll mode and idle return false so the
		// caller draws normally.
		if (isAutoScrolling() && !isInUpDownScrollMode()) {
			// 当前页
			Bitmap current = mPageChache.getBitmap(PageIndex.current, 1);
			canvas.drawBitmap(current, 0, 0, autoPaint);
			// 下一页
			canvas.save();
			// The next page shows only above autoScroll, so as autoScroll grows it covers the
			// current page from the top down.
			canvas.clipRect(left, 0, right, autoScroll);
			// A non-zero context type gets its background painted inside the clip before the
			// next-page bitmap.
			if (mPageChache.getReaderPageContext().getmContextType() != 0)
				mPageChache.getReaderPageContext().drawBackGround(canvas, 0);
			Bitmap next = mPageChache.getBitmap(PageIndex.next);
			canvas.drawBitmap(next, 0, 0, autoPaint);
			// After the clip is restored, the shadow is drawn across the edge from 14 above to 20
			// below autoScroll, and then the arrows.
			canvas.restore();
			// 画一个分割线
			mButtomShadow
					.setBounds(left, (int) autoScroll - 14, right,
							(int) autoScroll + 20);
			mButtomShadow.draw(canvas);
			drawAutoSpeed(canvas, right);
			return true;
		} else
			return false;
	}

	public boolean isInUpDownScrollMode() {
		return autoType==AutoReadMode.AUTO_READ_MODE_SCROLL;
	}

	public boolean isAutoScrolling() {
		return inScrolling;
	}

	/**
	 * Also mirrors the flag into ReadConfig's scroll-mode setting, so the two stay in step.
	 */
	public void setAutoScrolling(boolean inScrolling) {
		this.inScrolling = inScrolling;
		ReadConfig.setIsScrollMode(inScrolling);
	}

	public void stopAutoModel() {
		setAutoScrolling(false);
		mPageChache.shift(true);
	}

	public void startAutoModel(int type) {
		setAutoScrolling(true);
		autoType = type;
		// Each start begins the reveal again from the top of the page.
		autoScroll = 0;
	}

	public float getAutoScrollPos() {
		return autoScroll;
	}

	public void setAutoScroll(float autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * The touch point is ignored; any point counts while auto reading is on.
	 */
	public boolean isInAutoBottom(float x, float y) {
		if (isAutoScrolling())
			return true;
		return false;
	}

	public boolean isInStop() {
		return inStop;
	}

	public void setInStop(boolean inStop) {
		this.inStop = inStop;
	}

	public int getReduce_time() {
		return reduce_time;
	}

	/**
	 * Setting a count for one arrow zeroes the other, so only one arrow kind shows at a time.
	 */
	public void setReduce_time(int reduce_time) {
		this.reduce_time = reduce_time;
		this.add_time = 0;
	}

	public int getAdd_time() {
		return add_time;
	}

	public void setAdd_time(int add_time) {
		this.add_time = add_time;
		this.reduce_time = 0;
	}

	private int add_time = 0;
	private int reduce_time = 0;

	/**
	 * Each call decrements add_time and, only when that is no longer positive, reduce_time, so a
	 * count of n shows n-1 frames: setAdd_time(3) draws the down arrow at 2 and 1 and stops at 0.
	 * Both arrows sit at the left and right edges, centred on autoScroll.
	 */
	private void drawAutoSpeed(Canvas canvas, int width) {
		Drawable pic = null;

		if (--add_time > 0) {
			// 画增长的
			pic = mSpeed_add;

			// 画上下小箭头
			pic.setBounds(0, (int) autoScroll - (mSpeed_height >> 1),
					mSpeed_width, (int) autoScroll + (mSpeed_height >> 1));
			pic.draw(canvas);

			pic.setBounds(width - mSpeed_width, (int) autoScroll
					- (mSpeed_height >> 1), width, (int) autoScroll
					+ (mSpeed_height >> 1));
			pic.draw(canvas);
		} else if (--reduce_time > 0) {
			// 画缩小的
			pic = mSpeed_reduce;
			// 画上下小箭头
			pic.setBounds(0, (int) autoScroll - (mSpeed_height >> 1),
					mSpeed_width, (int) autoScroll + (mSpeed_height >> 1));
			pic.draw(canvas);

			pic.setBounds(width - mSpeed_width, (int) autoScroll
					- (mSpeed_height >> 1), width, (int) autoScroll
					+ (mSpeed_height >> 1));
			pic.draw(canvas);
		}

	}

	private Drawable mSpeed_add;
	private Drawable mSpeed_reduce;
	private int mSpeed_width;
	private int mSpeed_height;

	protected void initAutoSpeed(Context context) {
		mButtomShadow = context.getResources().getDrawable(
				R.drawable.auto_line_nor);
		mSpeed_add = context.getResources().getDrawable(
				R.drawable.auto_arrow_down);
		mSpeed_reduce = context.getResources().getDrawable(
				R.drawable.auto_arrow_up);

		// Both arrow drawables are sized by the add arrow's intrinsic width and height.
		mSpeed_width = mSpeed_add.getIntrinsicWidth();
		mSpeed_height = mSpeed_add.getIntrinsicHeight();

		autoPaint = new Paint();
	}

	/**
	 * @param isBos为true时档位升档
	 * @return 改变后的预定档位
	 */
	public int changeAutoSpeed(boolean isBos) {
		int autoSpeedLevel = 0;
		if (isBos) {
			autoSpeedLevel = mAutoSpeedLevel + 1;
		} else {
			autoSpeedLevel = mAutoSpeedLevel - 1;
		}
		// A step outside 0 to 17 is ignored: going up from 17 gives 18, which fails the bound, so
		// 17 is returned.
		if (autoSpeedLevel < autoSpeed.length && autoSpeedLevel >= 0) {
			mAutoSpeedLevel = autoSpeedLevel;
		}
		return mAutoSpeedLevel;
	}

	/**
	 * Returns the level number, not its speed, widened to float.
	 */
	public float getSpeedLevel() {
		return mAutoSpeedLevel;
	}
	public float getAutoSpeed() {
		return autoSpeed[mAutoSpeedLevel];
	}

	/**
	 * No range check here; getAutoSpeed indexes the table with this level, so it must be 0 to 17.
	 */
	public void setAutoSpeed(int level) {
		mAutoSpeedLevel = level;
	}
}
