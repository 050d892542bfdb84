/*
 * Builds a horizontal tab bar for a ViewPager and keeps it in step with paging. Tabs are added one
 * by one, each as a title TextView plus a hidden icon, and a selected-line view slides under them
 * as pages scroll. One tab, at immersiveIndex, is styled IMMERSIVE: its page's own content scroll
 * arrives through onScrollOffset and fades the bar background, divider, indicator and title colors
 * between a transparent immersive look and the opaque default look. onPageScrolled blends the same
 * values while swiping toward or away from that tab, coordinated through currentPosition,
 * destinationState, newState, requested and each TabInfo's scrollOffset, scrollPercent, immersive
 * and style. The context must be an Activity, setViewPager must precede any click or scroll
 * callback, and the tab at immersiveIndex must exist before pages scroll.
 */
package com.qq.reader.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.ScreenUtils;
import com.qq.reader.module.column.ColumnInfo;
import com.qq.reader.module.tab.TabInfo;
import com.qq.reader.plugin.skin.util.SkinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ColumnNavigator extends RelativeLayout implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private static final String TAG = "ColumnNavigator";

	private ViewPager mViewPager;

	private ViewPager.OnPageChangeListener mPageChangeListener;
	private OnItemClickListener mItemClickListener;

	// 标记Item点击行为是否生效。
	private boolean requested = false;

	// 获取状态栏颜色
	private int mStatuBarColor;
	// 窗口的颜色
	private int mWindowColor;
	// 滑动状态
	private int newState;
	// 滑动状态变化时所在的位置
	private int destinationState;
	// 当前位置
	private int currentPosition;

	/**
	 * Index of the tab made IMMERSIVE in addTab; several methods call mData.get(immersiveIndex)
	 * without a bounds check, so at least two tabs are needed once scrolling starts.
	 */
	private int immersiveIndex = 1;

	// 上一个位置。
	private int prePosition;

	// 当前位置。
	private int curPosition;

	// tab列表
	private LinearLayout tabLayout;

	/**
	 * navBar is the inflated tab_container root; barSelectedLine is the sliding indicator whose
	 * left and right edges moveIndicator sets directly, and barLine is the divider whose alpha
	 * follows the immersive fade.
	 */
	private View navBar, statusBar, barSelectedLine, barLine;

	// 背景图
	private View navBarBg;

	/**
	 * Time of the previous ACTION_DOWN seen by tabOnTouchListener, used for its 500 ms window.
	 */
	private long lastUpTime = 0;
	/**
	 * Tab models in add order; each TabInfo.index equals its position here and the index of its
	 * child in tabLayout, which applyTextStyle and showBadge rely on.
	 */
	private List<TabInfo> mData = new ArrayList<TabInfo>();

	private Activity mActivity;

	// tab字体大小
	private float tab_textsize;

	private Style defaultStyle;
	private Style immersiveStyle;

	/**
	 * True unless SkinUtils reports skin id "2017"; under it the selected tab shows its icon
	 * instead of its title and both lines are hidden.
	 */
	private boolean mUseDefaultSkin;

	/**
	 * A down arriving within 500 ms of the previous one does not switch tabs; otherwise the tapped
	 * tab's TabInfo, read from its tag, becomes the target, requested is set so onPageScrolled
	 * skips its fades, and the pager scrolls there. Returning true consumes the whole gesture.
	 */
	private OnTouchListener tabOnTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				long time = System.currentTimeMillis();
				if (time - lastUpTime < 500) {
					if (prePosition == curPosition) {
						v.getTag();
					}
				} else {
					TabInfo item = (TabInfo) v
							.getTag();
					if (item != null) {
						int index = item.index;
						requested = true;
						prePosition = mViewPager.getCurrentItem();
						curPosition = index;
						setCurrentItem(index);
					}
				}
				lastUpTime = time;
			}
			return true;
		}
	};

	/**
	 * 滚动阶段
	 */
	private int mScrollPhase = 1;

	/**
	 * The context is cast to Activity because the window's status bar and flags are changed later.
	 * In the layout editor nothing is inflated, so every view field stays null there.
	 */
	public ColumnNavigator(Context context) {
		super(context);
		mUseDefaultSkin = !"2017".equals(SkinUtils.getSkinId(context));
		mActivity = (Activity) context;

		if (!isInEditMode()) {
			navBar = View.inflate(getContext(), R.layout.widget_navigator,
					null).findViewById(R.id.tab_container);
			navBarBg = navBar.findViewById(R.id.bg_navigator);
			tabLayout = (LinearLayout) navBar.findViewById(R.id.tabLayout);
			statusBar = navBar.findViewById(R.id.status_bar);
			int w = ScreenUtils.getScreenWidth(context);
			tabLayout.getLayoutParams().width = w;
			barSelectedLine = navBar.findViewById(R.id.tab_selected_line);
			barLine = navBar.findViewById(R.id.tab_line_layout);
			// From API 21 the bar is drawn under the status bar, so a status-bar-high strip is
			// shown on top and the bar grows by that height; both branches add 2dp below
			// tab_column_height for the lines.
			if (Build.VERSION.SDK_INT >= 21) {
				LayoutParams statsFP = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						NetworkUtil.getStatusBarHeight(ReaderApplication.getInstance()));

				statusBar.setLayoutParams(statsFP);
				statusBar.setVisibility(View.VISIBLE);
				LayoutParams frameP = new LayoutParams(
						LayoutParams.MATCH_PARENT, NetworkUtil.getStatusBarHeight(ReaderApplication
						.getInstance())
						+ getResources().getDimensionPixelOffset(
						R.dimen.tab_column_height)
						+ NetworkUtil.dip2px(2));
				navBar.setLayoutParams(frameP);
			} else {
				LayoutParams frameP = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						getResources().getDimensionPixelOffset(
								R.dimen.tab_column_height) + NetworkUtil.dip2px(2));
				navBar.setLayoutParams(frameP);
			}

			addView(navBar);

			tab_textsize = getResources().getDimensionPixelSize(
					R.dimen.tab_textsize);

			// defaultStyle gets no titleNormalColor here; applySkin sets it according to the
			// current skin.
			defaultStyle = new Style();
			defaultStyle.bgColor = getResources().getColor(
					R.color.tab_bg_normal_def);
			defaultStyle.selectedLineColor = getResources().getColor(
					R.color.tab_selected_line_def);
			defaultStyle.lineColor = getResources()
					.getColor(R.color.tab_line_bg_def);

			defaultStyle.titleSelectedColor = getResources().getColor(
					R.color.tab_text_selected_def);
			defaultStyle.name = "default";

			immersiveStyle = new Style();
			immersiveStyle.bgColor = getResources().getColor(
					R.color.tab_bg_normal_imm);
			immersiveStyle.selectedLineColor = getResources().getColor(
					R.color.tab_selected_line_imm);
			immersiveStyle.lineColor = getResources().getColor(
					R.color.tab_line_bg_imm);

			immersiveStyle.titleNormalColor = getResources().getColor(
					R.color.tab_text_normal_imm);
			immersiveStyle.titleSelectedColor = getResources().getColor(
					R.color.tab_text_selected_imm);

			immersiveStyle.name = "immersive";

		}

	}

	/**
	 * Needs at least one tab, since it reads mData.get(currentPosition); refresh() guards this.
	 * After switching the skin-dependent views and colors it restyles the current tab the same way
	 * onPageSelected does.
	 */
	public final void applySkin() {
		mUseDefaultSkin = !"2017".equals(SkinUtils.getSkinId(mActivity));
		TabInfo item = mData.get(currentPosition);
		if (mUseDefaultSkin) {
			navBarBg.setBackgroundResource(R.drawable.skin_bg_titlebar);
			barSelectedLine.setVisibility(View.GONE);
			barLine.setVisibility(View.GONE);
			item.iconView.setVisibility(View.VISIBLE);
			item.titleView.setVisibility(View.GONE);
			defaultStyle.titleNormalColor = getResources().getColor(R.color.skin_tab_textcolor_normal_def);
			mStatuBarColor = getResources().getColor(R.color.skin_bg_titlebar_color);
		} else {
			navBarBg.setBackgroundColor(mActivity.getResources().getColor(
					R.color.tab_bg_normal_def));
			barSelectedLine.setVisibility(View.VISIBLE);
			barLine.setVisibility(View.VISIBLE);
			item.iconView.setVisibility(View.GONE);
			item.titleView.setVisibility(View.VISIBLE);
			defaultStyle.titleNormalColor = getResources().getColor(R.color.tab_text_normal_def);
			mStatuBarColor = getResources().getColor(R.color.statusbar_bg_color);
		}

		if (item.styleType == StyleTyle.DEFAULT) {
			applyTabStyle(currentPosition, 1f, null);
		} else {
			if (!item.immersive) {
				applyTabStyle(currentPosition, 1f, defaultStyle);
			} else {
				applyTabStyle(currentPosition, item.scrollPercent, immersiveStyle);

				onScrollOffset(item.index, item.scrollOffset, 1);
			}
		}
	}


	/**
	 * Only stores the reference; onClick, setCurrentItem, onPageScrolled and onScrollOffset call
	 * it without a null check.
	 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
	}

	public final void addTab(TabInfo item) {
		// A fifth of the screen width is used only for fitting the title text; the layout weight
		// of 1 below shares the real row width among all tabs.
		int columnWidth = (int) (ScreenUtils.getScreenWidth((Context) mActivity) / 5.0F);

		item.index = mData.size();
		mData.add(item);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);

		lp.weight = 1.0f;

		LinearLayout itemRoot = new LinearLayout(getContext());
		itemRoot.setOrientation(LinearLayout.VERTICAL);
		itemRoot.setGravity(Gravity.CENTER_HORIZONTAL);
		itemRoot.setLayoutParams(lp);
		itemRoot.setOnClickListener(this);
		itemRoot.setTag(item);

		RelativeLayout.LayoutParams textLayoutParams;

		TextView textView = new TextView(getContext());
		textLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		textView.setLayoutParams(textLayoutParams);

		textView.setText(item.title);

		String text = item.title;
		TextPaint textPt = new TextPaint();
		textPt.setTextSize(tab_textsize);

		// Example: on a 1080 px screen columnWidth is 216, and if dip2px(4) gives 12 a title must
		// measure at most 192 px at tab_textsize to stay 18sp on one line; otherwise it is
		// remeasured at tab_textsize_15sp and drops to 15sp, on two lines if it still exceeds 192
		// px.
		int textW = (int) textPt.measureText(text);

		// 标题放不下时先缩小字号，仍放不下则允许两行
		if ((columnWidth - NetworkUtil.dip2px(4) * 2 - textW) < 0) {

			textPt.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.tab_textsize_15sp));

			textW = (int) textPt.measureText(text);

			if ((columnWidth - NetworkUtil.dip2px(4) * 2 - textW) < 0) {
				// setTextSize(float) takes sp values, independent of the dimension resources used
				// above only for measuring.
				textView.setTextSize(15.0F);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(4, 0, 4, 0);
				textView.setMaxLines(2);
			} else {
				textView.setTextSize(15.0F);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(4, 0, 4, 0);
				textView.setSingleLine();
				textView.setEllipsize(TextUtils.TruncateAt.END);
			}

		} else {

			textView.setTextSize(18.0F);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(4, 0, 4, 0);
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);

		}

		item.titleView = textView;

		itemRoot.addView(textView);

		// The icon starts hidden; applySkin and onPageSelected show it in place of the title for
		// the selected tab under the default skin.
		ImageView ivBadge = new ImageView(getContext());

		ivBadge.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		ivBadge.setImageResource(item.iconResId);
		ivBadge.setVisibility(View.GONE);


		item.iconView = ivBadge;

		itemRoot.addView(ivBadge);

		tabLayout.addView(itemRoot);

		// Only the tab added at immersiveIndex starts immersive, and on API 21+ the window is set
		// to draw a translucent status bar so the bar can sit under it.
		if (item.index == immersiveIndex) {
			item.styleType = StyleTyle.IMMERSIVE;
			item.immersive = true;
			if (Build.VERSION.SDK_INT >= 21) {
				Window window = mActivity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		} else {
			item.styleType = StyleTyle.DEFAULT;
		}

	}

	/**
	 * With a null style the choice follows the tab's styleType, unless the scroll code has stored
	 * a different Style in item.style, which then wins. Every title is recolored at full alpha
	 * with only the tab at position bold; the alpha argument reaches just the indicator, divider
	 * and background.
	 */
	private void applyTabStyle(int position, float alpha, Style style) {

		TabInfo itemTemp = mData.get(position);
		if (style == null) {
			Style requestStyle = itemTemp.styleType == StyleTyle.DEFAULT ? defaultStyle
					: immersiveStyle;

			if (itemTemp.style == null || itemTemp.style == requestStyle) {
				style = requestStyle;
			} else {
				style = itemTemp.style;
			}
		}

		// 文字颜色
		for (TabInfo item : mData) {
			applyTextStyle(item, item == itemTemp, style, 1);
		}

		updateIndicator(style, alpha, itemTemp.immersive);
	}

	/**
	 * 更新指示条的颜色
	 *
	 * @param style
	 * @param alpha
	 * @param drawWindow
	 */
	private void updateIndicator(Style style, Float alpha, boolean drawWindow) {
		// When drawWindow is true the selected line keeps full alpha whatever alpha is passed.
		// Below 0.01 the status bar turns transparent; otherwise it takes mStatuBarColor passed
		// through NetworkUtil.applyAlpha with 0.01.
		if (style != null) {
			// 切换tab颜色
			if (drawWindow) {
				// 这里的透明度限制了
				barSelectedLine.setBackgroundColor(NetworkUtil.applyAlpha(
						style.selectedLineColor, 1));
			} else {
				barSelectedLine.setBackgroundColor(NetworkUtil.applyAlpha(
						style.selectedLineColor, (float) alpha));
			}

			//两条分割线的颜色
			barLine.setBackgroundColor(NetworkUtil.applyAlpha(style.lineColor, (float) alpha));

			navBarBg.setAlpha(alpha);

			if (alpha < 0.01) {
				setWindow(Color.TRANSPARENT);
			} else {
				setWindow(NetworkUtil.applyAlpha(mStatuBarColor, (float) 0.01));
			}

		}
	}

	/**
	 * 显示和隐藏徽标
	 */

	public final void showBadge(int position, boolean flag) {
		// Finds the tab by child index and its first child, the title TextView, and uses its right
		// compound-drawable slot for the dot. Showing an already shown dot, or hiding an absent
		// one, changes nothing; a missing resource is logged rather than thrown.
		try {
			if (tabLayout == null)
				return;

			LinearLayout tabItem = (LinearLayout) tabLayout
					.getChildAt(position);

			if (tabItem == null)
				return;

			TextView text = (TextView) tabItem.getChildAt(0);
			if (text == null)
				return;

			if (text.getCompoundDrawables()[2] == null && flag) {
				Drawable dot = mActivity.getResources().getDrawable(
						R.drawable.tab_red_dot);
				if (flag && dot != null) {
					dot.setBounds(0, 0, dot.getMinimumWidth(),
							dot.getMinimumHeight());
				}
				text.setCompoundDrawables(null, null, dot, null);
				text.setCompoundDrawablePadding(4);
			} else if (text.getCompoundDrawables()[2] != null && !flag) {
				text.setCompoundDrawables(null, null, null, null);
			}

		} catch (Resources.NotFoundException nfe) {
			nfe.printStackTrace();
			DebugLog.d("notifyNewBadgeForTab", nfe.getMessage());
		}
	}

	@SuppressLint("NewApi")
	private void setWindow(int color) {
		// mWindowColor caches the last color set so repeated frames skip the window call; since it
		// starts at 0, which equals Color.TRANSPARENT, a first request for transparent is skipped
		// too.
		if (Build.VERSION.SDK_INT >= 21 &&
				mWindowColor != color) {
			mActivity.getWindow().setStatusBarColor(color);
			mWindowColor = color;
		}
	}

	/**
	 * 更改文本颜色。
	 *
	 * @param item
	 * @param isCurrent
	 * @param style
	 * @param alpha
	 */
	private void applyTextStyle(TabInfo item, boolean isCurrent,
								Style style, float alpha) {
		// The TextView is reached through tabLayout by item.index, so a tab whose child is missing
		// or not a TextView is left alone. The current tab is bold in titleSelectedColor, others
		// plain in titleNormalColor, both scaled by alpha.
		int index = item.index;
		TextView tv = null;

		LinearLayout textContainerLayout = (LinearLayout) tabLayout
				.getChildAt(index);
		if (textContainerLayout != null
				&& textContainerLayout.getChildAt(0) instanceof TextView) {
			tv = (TextView) textContainerLayout.getChildAt(0);
		}

		if (tv != null) {
			TextPaint paint = tv.getPaint();

			if (isCurrent) {
				paint.setFakeBoldText(true);
				tv.setTextColor(NetworkUtil.applyAlpha(style.titleSelectedColor,
						(float) (alpha)));
			} else {
				paint.setFakeBoldText(false);
				tv.setTextColor(NetworkUtil.applyAlpha(style.titleNormalColor,
						(float) (alpha)));
			}

		}

	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			// Keeps the tab row as wide as the screen after rotation, as the constructor did;
			// failures are only logged.
			int w = ScreenUtils
					.getScreenWidth((Context) mActivity);
			tabLayout.getLayoutParams().width = w;
		} catch (Exception e) {
			MonitorLog.log(TAG,
					"onConfigurationChanged error:" + e.getMessage());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Every layout pass snaps the indicator under the pager's current page, or page 0 without
		// a pager; with zero offset pixels moveIndicator takes its plain branch.
		int mFixedPosition = (mViewPager == null || mViewPager
				.getCurrentItem() < 0) ? 0 : mViewPager
				.getCurrentItem();
		moveIndicator(mFixedPosition, 1, 0, false);
	}

	/**
	 * Indicator width carried between successive moveIndicator calls, so each stretch phase
	 * continues from where the previous one left it.
	 */
	private int mIndicatorW;

	/**
	 * 移动指示条
	 *
	 * @param position
	 * @param positionOffset
	 * @param positionOffsetPixels
	 * @param sattled
	 */
	private void moveIndicator(int position, float positionOffset,
							   int positionOffsetPixels, boolean sattled) {
		// position is the left page of the pair being scrolled. A settled call (position equals
		// destinationState) means moving forward: the right edge follows the scroll while the left
		// stays, then the bar slides, then the left catches up. Otherwise a positive offset means
		// moving back, and the mirror image happens.
		View itemView = tabLayout.getChildAt(position);
		if (itemView != null) {
			int itemWidth = itemView.getWidth();
			// getChildAt无法获取到View时，使用另外的方式获得
			if (itemWidth <= 0 && mData != null && mData.size() > 0) {
				// Before layout the child width is 0, so an even share of the row is used instead.
				itemWidth = tabLayout.getWidth() / mData.size();
			}
			int deltaX = 0;
			if (mViewPager != null) {
				// Scales pager pixels to tab pixels: itemWidth 200 on a 1000 px pager with 300 px
				// scrolled gives deltaX 60.
				deltaX = (int) ((float) itemWidth / mViewPager.getWidth() * positionOffsetPixels);
			}

			if (this.barSelectedLine != null) {
				float f = itemView.getLeft() + (itemWidth / 2);
				int l = (int) f - (itemWidth / 2) + deltaX;
				int r = ((int) f + (itemWidth / 2)) + deltaX;
				if (mViewPager != null && mViewPager instanceof ViewPager) {
					// Trace with left 0, itemWidth 200, pager 1000: at offset 0.39 r is 278 and
					// mIndicatorW 278; between 0.4 and 0.6 the 278 px bar slides; at 1.0 r is 400
					// and left is 400-278+2.5*0.4*78 = 200, so the bar ends exactly under the next
					// tab.
					if (sattled) {
						// 滑动完成后的指示条动画效果
						if (positionOffset < 0.4) {
							this.barSelectedLine.setLeft(itemView.getLeft());
							mIndicatorW = r - itemView.getLeft();
						} else if (positionOffset < 0.6) {
							this.barSelectedLine.setLeft(r - mIndicatorW);
						} else {
							this.barSelectedLine.setLeft(r
									- mIndicatorW
									+ (int) (2.5 * (positionOffset - 0.6) * (mIndicatorW - itemWidth)));
						}
						this.barSelectedLine.setRight(r);
					} else if (positionOffsetPixels > 0) {
						// 滑动过程中的指示条动画效果
						if (positionOffset > 0.6) {
							this.barSelectedLine.setRight(itemView.getRight()
									+ itemWidth);
							mIndicatorW = itemView.getRight() + itemWidth - l;
						} else if (positionOffset > 0.4) {
							this.barSelectedLine.setRight(mIndicatorW + l);
						} else {
							this.barSelectedLine
									.setRight(mIndicatorW
											+ l
											- (int) (2.5 * (0.4 - positionOffset) * (mIndicatorW - itemWidth)));
						}
						this.barSelectedLine.setLeft(l);
					} else {
						this.barSelectedLine.setLeft(l);
						this.barSelectedLine.setRight(r);
					}
				} else {
					this.barSelectedLine.setLeft(l);
					this.barSelectedLine.setRight(r);
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		DebugLog.log("ColumnNavigator", "ColumnNavigator onClick");
		// requested suppresses the fades in onPageScrolled until the pager reports idle. The
		// listener gets the index shown before the click and the tapped index, even when they are
		// equal.
		TabInfo item = (TabInfo) v.getTag();
		if (item != null) {
			int index = item.index;
			requested = true;
			int lastIndex = mViewPager.getCurrentItem();
			setCurrentItem(index);
			if (mItemClickListener != null) {
				mItemClickListener.onItemClick(lastIndex, index);
			}
		}
	}

	public void setCurrentItem(int index) {
		mViewPager.setCurrentItem(index, true);
	}

	/**
	 * The external listener hears first, then the indicator moves. Color blending runs only for
	 * user drags and settles (requested false) with a non-zero pixel offset.
	 */
	@Override
	public synchronized void onPageScrolled(int position, float positionOffset,
											int positionOffsetPixels) {
		if (mPageChangeListener != null) {
			mPageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}

		moveIndicator(position, positionOffset, positionOffsetPixels,
				destinationState == position);
		if (!requested && positionOffsetPixels != 0) {
			// f is the scrolled fraction of the pager width.
			final float f = (float) positionOffsetPixels
					/ mViewPager.getWidth();
			//沉浸式tab的滚动百分比
			float immersiveScrollInfo = mData.get(immersiveIndex).scrollPercent;

			final int currentItem = mViewPager.getCurrentItem();

			if (this.newState == ViewPager.SCROLL_STATE_DRAGGING) {
				// destinationState is the page that was current when the scroll state last
				// changed; position equal to it means swiping forward to position+1, otherwise the
				// left page is the previous one and the swipe goes back.
				if (destinationState == position) {
					// Leaving the tab before the immersive one: background alpha falls as 1-f but
					// not below the immersive tab's own scrollPercent; with scrollPercent 0.2, f
					// 0.5 gives alpha 0.5, while f 0.85 would give 0.15, so the immersive tab's
					// stored offset is replayed through onScrollOffset instead.
					if (destinationState == immersiveIndex - 1) {
						if (1 - f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, 1 - f);
							updateIndicatorOffset(f, mData.get(currentItem),
									false);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					} else if (destinationState == immersiveIndex) {
						if (f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, f);
							updateIndicatorOffset(f, mData.get(currentItem),
									true);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					}
				} else {
					// Coming back from the tab after the immersive one: f is the part of the
					// immersive page still hidden, so alpha f drops as it comes into view.
					if (destinationState == immersiveIndex + 1) {
						if (f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, f);
							updateIndicatorOffset(1 - f, mData.get(currentItem),
									false);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					} else if (destinationState == immersiveIndex) {
						if (1 - f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, 1 - f);
							updateIndicatorOffset(1 - f, mData.get(currentItem),
									true);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					}
				}
			} else if (this.newState == ViewPager.SCROLL_STATE_SETTLING) {
				if (destinationState == position) {
					if (destinationState == immersiveIndex - 1) {
						if (1 - f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, 1 - f);
							updateIndicatorOffset(f, mData.get(currentItem),
									false);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					} else if (destinationState == immersiveIndex) {
						if (f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, f);
							updateIndicatorOffset(f, mData.get(currentItem),
									true);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					}
				} else {
					if (destinationState == immersiveIndex + 1) {
						if (f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, f);
							updateIndicatorOffset(1 - f, mData.get(currentItem),
									false);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					} else if (destinationState == immersiveIndex) {
						if (1 - f > immersiveScrollInfo) {
							updateLineAlpha(defaultStyle, 1 - f);
							updateIndicatorOffset(1 - f, mData.get(currentItem),
									true);
						} else {
							onScrollOffset(mData.get(immersiveIndex).index,
								mData.get(immersiveIndex).scrollOffset, 1);
						}
					}
				}

			}

			// While the immersive tab is current and its content is unscrolled, the status bar
			// gets immersiveStyle.bgColor through applyAlpha with 0.01.
			if (immersiveIndex == this.currentPosition) {
				if (mData.get(immersiveIndex).immersive
						&& mData.get(immersiveIndex).scrollOffset == 0) {
					setWindow(NetworkUtil.applyAlpha(
							immersiveStyle.bgColor, 0.01f));
				}
			}

		}
	}

	@Override
	public void onPageSelected(int position) {

		// Under the default skin the outgoing tab gets its title back before currentPosition
		// moves, and the new tab then shows its icon. Styling mirrors applySkin: an immersive tab
		// is faded by its stored scrollPercent and its stored offset replayed.
		if (mUseDefaultSkin) {
			TabInfo item = mData.get(currentPosition);
			item.iconView.setVisibility(View.GONE);
			item.titleView.setVisibility(View.VISIBLE);
		}

		currentPosition = position;

		TabInfo item = mData.get(position);
		if (mUseDefaultSkin) {
			item.iconView.setVisibility(View.VISIBLE);
			item.titleView.setVisibility(View.GONE);
		}

		if (item.styleType == StyleTyle.DEFAULT) {
			applyTabStyle(position, 1f, null);
		} else {
			if (!item.immersive) {
				applyTabStyle(position, 1f, defaultStyle);
			} else {
				applyTabStyle(position, item.scrollPercent, immersiveStyle);

				onScrollOffset(item.index, item.scrollOffset, 1);
			}
		}

		if (mPageChangeListener != null) {
			mPageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		if (mPageChangeListener != null) {
			mPageChangeListener.onPageScrollStateChanged(state);
		}

		// requested is cleared only at idle, so a click-driven scroll stays exempt from blending
		// through its whole settle.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			requested = false;
		}
		this.newState = state;

		// Snapshots the current page as the reference onPageScrolled and moveIndicator use to tell
		// forward from backward swipes.
		this.destinationState = this.currentPosition;
	}

	/**
	 * 同步沉浸式状态
	 *
	 * @param offset
	 */
	public final void onScrollOffset(int index, int offset, int phase) {
		// A call with phase 0 is processed, but the call after it, whatever its phase, only stores
		// that phase and returns; with mScrollPhase starting at 1, phases 0, 1, 1 process the
		// first and third calls.
		if (mScrollPhase == 0) {
			mScrollPhase = phase;
			return;
		}
		mScrollPhase = phase;
		TabInfo item = null;
		if (index >= 0 && mData != null && mData.size() > index) {
			item = mData.get(index);
		}
		// Only an IMMERSIVE tab that is the pager's current page reacts; offsets for any other tab
		// are dropped without being stored.
		if (item != null && mViewPager.getCurrentItem() == item.index && item.styleType == StyleTyle.IMMERSIVE) {
			item.scrollOffset = offset;
			// Offset 0 is the fully immersive look: indicator, divider and background at alpha 0
			// with immersive title colors. Only phases 0 and 1 restyle here; other phases just
			// reset scrollPercent.
			if (offset == 0) {
				if (phase == 0 || phase == 1) {
					item.immersive = true;
					// 只需要通知一次
					updateIndicator(immersiveStyle, 0F, true);
					updateTabColors(item.index, 1F, immersiveStyle);
				}
				item.scrollPercent = 0;

			} else {

				// 滑动超过两倍的高度，就恢复默认样式。
				int height = getMeasuredHeight();
				// Trace with a measured height of 200: offset 100 gives y 0.25, background alpha
				// 0.25 and immersive titles at 1-0.8325; offset 300 gives y 0.75 and default
				// titles at 1.42*0.45, about 0.64; offset 400 or more switches fully to default
				// and clears immersive.
				float y = offset / (height * 2F);
				item.scrollPercent = y;
				if (offset >= height * 2) {
					// 恢复默认样式
					updateIndicator(defaultStyle, 1F, false);
					updateTabColors(item.index, 1F, defaultStyle);
					item.style = defaultStyle;
					item.immersive = false;
				} else {
					item.immersive = true;
					// Cross-fade: immersive colors fade out as 3.33*y nears 1 at y 0.3, then
					// default colors fade in as 1.42*(y-0.3) nears 1 at y 1. A y of exactly 0.3
					// matches neither branch and only updates scrollPercent and immersive.
					if (y < 0.3F) {
						float w = 3.33F * y;
						updateIndicator(defaultStyle, y, false);
						barSelectedLine.setBackgroundColor(NetworkUtil
								.applyAlpha(immersiveStyle.selectedLineColor,
										1 - w));
						updateTabColors(item.index, 1 - w,
								immersiveStyle);
						item.style = defaultStyle;
					} else if (y > 0.3F && y <= 1.0F) {
						updateIndicator(defaultStyle, y, false);
						updateTabColors(item.index, 1.42F
								* (y - 0.3F), defaultStyle);
						item.style = defaultStyle;
					}
				}

			}
		}
	}

	/**
	 * 更新指示条的颜色和文字的颜色
	 *
	 * @param item
	 * @param offset
	 * @param drawWindow
	 */
	private void updateIndicatorOffset(float offset, TabInfo item,
									   boolean drawWindow) {
		// Same 0.3 split as onScrollOffset, applied to a swipe fraction, and only while the
		// immersive tab is still immersive. drawWindow picks which style fades out below 0.3 and
		// the other fades in above it; exactly 0.3 does nothing. Both branches store defaultStyle
		// in item.style, which applyTabStyle then prefers.
		if (offset < 0.3F) {
			if (mData.get(immersiveIndex).immersive) {
				float w = 3.33F * offset;
				this.barSelectedLine
						.setBackgroundColor(NetworkUtil
								.applyAlpha(drawWindow ? immersiveStyle.selectedLineColor
												: defaultStyle.selectedLineColor,
										1 - w));
				updateTabColors(item.index, 1 - w,
						drawWindow ? immersiveStyle : defaultStyle);
				item.style = defaultStyle;
			}
		} else if (offset > 0.3F && offset <= 1.0F) {
			// 更新沉浸式的指示条和文字的颜色
			if (!mData.get(immersiveIndex).immersive) {
				return;
			}
			float w = 1.42F * (offset - 0.3F);
			this.barSelectedLine
					.setBackgroundColor(NetworkUtil
							.applyAlpha((!drawWindow ? immersiveStyle.selectedLineColor
											: defaultStyle.selectedLineColor),
									w));
			updateTabColors(item.index, w, !drawWindow ? immersiveStyle
					: defaultStyle);
			item.style = defaultStyle;
		}
	}

	/**
	 * 更新线条的透明度
	 *
	 * @param alpha
	 */
	private void updateLineAlpha(Style style, Float alpha) {
		// Once the immersive tab has turned default the bar is already opaque, so swipes leave the
		// divider and background alone.
		if (style == null || mData.get(immersiveIndex).immersive == false) {
			return;
		}
		// 横条颜色alpha
		this.barLine.setBackgroundColor(NetworkUtil.applyAlpha(
				style.lineColor, alpha));

		// 背景颜色alpha
		navBarBg.setAlpha(alpha);

		if (alpha < 0.01) {
			setWindow(Color.TRANSPARENT);
		} else {
			setWindow(NetworkUtil.applyAlpha(mStatuBarColor, (float) 0.01));
		}

	}

	/**
	 * 更新Tab颜色
	 *
	 * @param index
	 * @param y
	 * @param style
	 */
	private void updateTabColors(int index, float y, Style style) {
		if (style == null) {
			return;
		}
		// Alphas above 1 are capped at 1; every title is recolored, with the tab at index treated
		// as current.
		if (y > 1.0F) {
			y = 1;
		}
		TabInfo curItem = mData.get(index);
		for (TabInfo item : mData) {
			boolean bool = false;
			if (item == curItem) {
				bool = true;
			}
			applyTextStyle(item, bool, style, y);
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

		mPageChangeListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}

	/**
	 * 按默认规则刷新指定tab的样式
	 *
	 * @param position
	 */
	public final void refreshTab(int position) {
		// Errors such as a position with no tab are logged and swallowed.
		try {
			applyTabStyle(position, 1f, null);
		} catch (Exception e) {
			DebugLog.d(TAG, e.getMessage());
		}
	}

	/**
	 * Adds a tab for a column of the main screen.
	 */
	public final void addColumn(ColumnInfo info) {
		// Copies the column's tag, name and icon into a fresh TabInfo; addTab assigns its index.
		TabInfo item = new TabInfo();
		item.tag = info.tag;
		item.title = info.columnName;
		item.iconResId = info.iconResId;
		addTab(item);
	}

	public final void setRedDot(int position, boolean show) {
		showBadge(position, show);
	}

	/**
	 * Reapplies the skin; does nothing before a tab is added.
	 */
	public final void refresh() {
		if (!mData.isEmpty()) {
			applySkin();
		}
	}

	/**
	 * Restyles the tabs for the page at position.
	 */
	public final void updateSelection(int position) {
		// Out-of-range positions are ignored rather than reaching refreshTab.
		if (position >= 0 && position < mData.size()) {
			refreshTab(position);
		}
	}

	/**
	 * Receives the index shown before a click and the clicked index.
	 */
	public static interface OnItemClickListener {
		void onItemClick(int preTabIndex, int newTabIndex);
	}

	/**
	 * Color set for one look of the bar; toString returns the name set in the constructor,
	 * "default" or "immersive".
	 */
	public static class Style implements Serializable {
		private static final long serialVersionUID = 7071233451119510503L;
		/**
		 * 背景颜色
		 */
		public int bgColor;
		/**
		 * 指示条颜色
		 */
		public int selectedLineColor;
		/**
		 * tab的横线颜色
		 */
		public int lineColor;
		/**
		 * 正常标题颜色
		 */
		public int titleNormalColor;
		/**
		 * 选中的标题颜色
		 */
		public int titleSelectedColor;
		/**
		 * 样式名称
		 */
		public String name;

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Assigned per tab in addTab; only IMMERSIVE tabs react to onScrollOffset.
	 */
	public static enum StyleTyle {
		DEFAULT, IMMERSIVE
	}
}
