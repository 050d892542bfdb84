/*
 * Wraps a list in a FrameLayout and turns a vertical drag at the list's edge into pull-to-refresh,
 * showing a header view that grows with the finger. onInterceptTouchEvent decides when a drag
 * starts and sets dragging. onTouchEvent then resizes the header from raw-Y movement and, on
 * release, either starts a refresh or shrinks the header back. A Scroller animates the header
 * height, and computeScroll applies each frame. The fields state, refreshing and canNotify
 * together make sure the listener's onRefresh fires once per cycle until setRefreshing(false)
 * resets them. The time of the last refresh is stored under timeSaveKey and shown in the header as
 * relative or dated text.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.http.AppStateManager;
import app.reader.dialog2.refresh.PullRefreshable;
import app.reader.dialog2.refresh.RefreshListener;

import com.qq.reader.common.login.R;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.view.pullupdownlist.XListViewHeader;
import com.tencent.mars.xlog.Log;

import java.util.Calendar;

public class RefreshView extends FrameLayout implements PullRefreshable, AbsListView.OnScrollListener{
	private static final String TAG = "RefreshView";
	/**
	 * Pull modes compared against mode; TOP_AND_BOTTOM (3) combines TOP (1) and BOTTOM (2), and
	 * canPull tests both list edges for it.
	 */
	public static final int PULL_ENABLED_NEITHER = 0;
	public static final int PULL_ENABLED_BOTTOM = 2;
	public static final int PULL_ENABLED_TOP = 1;
	public static final int PULL_ENABLED_TOP_AND_BOTTOM = 3;
	/**
	 * Both RELEASE and REFRSH count as refreshing in isRefreshingState; NORMAL is restored only by
	 * setRefreshing(false).
	 */
	protected static final int STATE_NORMAL = 0;
	protected static final int STATE_REFRSH = 3;
	protected static final int STATE_RELEASE = 2; 
	private static final int SCROLL_DURATION = 400;
	private static final int STAGE_HEADER = 0;
	/**
	 * 停在那個阶段。一个拉列表控件可以设置header 或 footer。但只能选择其中之一来拉。所以需要记录拉动的是底部还是头部。
	 * 没有处理拉动到一定距离后，可以自动拓展底部的功能，所以stage状态只有STAGE_HEADER一种
	 */
	public int scrollStage;
	public XListView listView;
	public float lastY;
	public float lastRawY = -1;//getRawY 直接获取的上次位置，getY获取的是相对于当前解析的值
	public boolean pullEnabled;
	public float lastX;
	/**
	 * -1 means no pointer is being tracked; it is reset to -1 on up and cancel.
	 */
	public int activePointerId = -1;
    public boolean refreshEnabled;
    public int touchSlop;
    public boolean dragging = false;
    public Scroller scroller;
    public XListViewHeader headerView;
    public TextView timeView;
    public LinearLayout headerContent;
    public EdgePanelView footerView;
    /**
     * Pull threshold and resting header height during a refresh. It is taken from the header
     * content's height on its first global layout, so it stays 0 before that.
     */
    public int headerHeight;
    public int state = STATE_NORMAL;
    public Context context;
    public RefreshListener listener;
    public boolean blockTouch;
    public boolean refreshing;
	public boolean timeLabelSet;
	public String timeSaveKey;
	/**
	 * Lets listener.onRefresh fire only once per refresh cycle; beginRefresh clears it and
	 * setRefreshing(false) sets it again.
	 */
	public boolean canNotify;
	/**
	 * The edge currently being pulled. It equals mode for single-edge modes; with TOP_AND_BOTTOM
	 * it is chosen by drag direction in onInterceptTouchEvent.
	 */
	public int refreshMode;
	public int mode;
	
	public ListView getListView() {
		return listView;
	}

	public int getMode() {
		return mode;
	}

	public int getRefreshMode() {
		return refreshMode;
	}

	public RecyclerView getRecyclerView() {
		return null;
	}

	/**
	 * this(context) has already run init, which read mode from attributes, so the value passed
	 * here overrides it.
	 */
	public RefreshView(Context context, int mode) {
		this(context);
		this.mode = mode;
		if (mode != PULL_ENABLED_TOP_AND_BOTTOM) refreshMode = mode;
	}

	public RefreshView(Context context) {
		this(context, null);
	}

	/**
	 * The mode set here is a default that init replaces with the PullToRefresh attribute at index
	 * 0, falling back to TOP.
	 */
	public RefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mode = PULL_ENABLED_TOP;
		blockTouch = false;
		pullEnabled = true;
		refreshEnabled = true;
		refreshing = false;
		new Handler();
		timeSaveKey = "pullRefreshTimeSaveKey";
		canNotify = true;
		init(context, attrs);
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	public void setHeaderPadding(int i, int top) {
	}

	public void setIsInterptAnimation(boolean b) {

	}

	/**
	 * 刷新控件内部标记初始化
	 * 
	 * @param context
	 * @param attrs
	 */
	public final void init(Context context, AttributeSet attrs) {
		this.context = context;
		this.touchSlop = ViewConfiguration.getTouchSlop();
		TypedArray typedArray = context.obtainStyledAttributes(attrs, com.qq.reader.R.styleable.PullToRefresh);
		this.mode = typedArray.getInteger(0, PULL_ENABLED_TOP);
		typedArray.recycle();
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this view, so rootView is this view
        // itself.
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(com.huawei.hnreader.R.layout.lite_edgeslideview, this);


		listView = (XListView) rootView.findViewById(com.huawei.hnreader.R.id.list);

        // Reads the RefreshView attributes by index: 0 divider height, 1 footer dividers, 2 header
        // dividers, 3 background, 4 divider drawable. All values are read before recycle, and on
        // any exception the list keeps its defaults.
        typedArray = context.obtainStyledAttributes(attrs, com.qq.reader.R.styleable.RefreshView);         
        if(typedArray!= null) {
        	try {
        		boolean footerEnabled = typedArray.getBoolean(1, true);
        		boolean headerEnabled = typedArray.getBoolean(2, true);
        		float dividerHeight = typedArray.getDimensionPixelSize(0, 0);
        		Drawable dividerDrawable = typedArray.getDrawable(4);
        		Drawable bgDrawable = typedArray.getDrawable(3);
        		typedArray.recycle();
        		listView.setBackgroundDrawable(bgDrawable);
        		listView.setFooterDividersEnabled(footerEnabled);
        		listView.setHeaderDividersEnabled(headerEnabled);
        		listView.setDivider(dividerDrawable);
        		listView.setDividerHeight((int) dividerHeight);
        	} catch(Exception e) {
        		Log.printErrStackTrace("ParentRefreshView", e, null, null);
        		Log.printErrStackTrace(e, null, null);
        	}
        }
        
        scroller = new Scroller(context, new DecelerateInterpolator());
        
        // Must come after listView is found, because addHeader adds the header to that list.
        addHeader();       
       
   
        footerView = (EdgePanelView) rootView.findViewById(com.huawei.hnreader.R.id.lite_edgeslide_view_bottom_lite);    	          
        footerView.setLoadingViewType(1);         
      
        TextView footerHintTextView = (TextView) findViewById(com.huawei.hnreader.R.id.footerview_hint_textview);   
        
    	if(mode == PULL_ENABLED_TOP || mode == PULL_ENABLED_TOP_AND_BOTTOM)
    	{
    	    measureChild(headerView);
    	    headerView.getMeasuredHeight();    	    
    	}
    	if(mode == PULL_ENABLED_BOTTOM || mode == PULL_ENABLED_TOP_AND_BOTTOM)
    	{
    	    measureChild(footerView);
    	    footerView.getMeasuredHeight();
    	}    	
    	// In TOP_AND_BOTTOM mode refreshMode is left alone here and decided when a drag begins.
    	if(mode != PULL_ENABLED_TOP_AND_BOTTOM)
    	{
    	    refreshMode = mode;
    	}
	}
	
	public void addHeader()
	{
		// Removes any earlier header first, so calling addHeader again still leaves a single
		// header in the list.
		if (null != this.listView && null != this.headerView) this.listView.removeHeaderView(this.headerView);
		this.headerView = new XListViewHeader(this.context);
		this.headerContent = (LinearLayout) this.headerView.findViewById(R.id.xlistview_header_content);
		this.timeView = (TextView) this.headerView.findViewById(R.id.xlistview_header_time);
		this.headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The threshold comes from the header's content height, not the height of the
				// whole header view.
				RefreshView.this.headerHeight = RefreshView.this.headerContent.getHeight();
				RefreshView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		this.listView.addHeaderView(this.headerView);
	}
	
	
	/**
	 * 按照给定的模式， 确定是否进行刷新交互
	 * @return
	 */
    public final boolean canPull()
    {
    	// NEITHER and any value outside the four mode constants give false, which blocks every
    	// drag.
    	boolean retval = false;
    	switch(mode)
    	{
    	case PULL_ENABLED_NEITHER:
    		retval = false;
    		break;
    	case PULL_ENABLED_TOP:
    		retval = isListAtTop();
    		break;
    	case PULL_ENABLED_BOTTOM:
    		retval = isListAtBottom();
    		break;
    	case PULL_ENABLED_TOP_AND_BOTTOM:
    		retval =  isListAtBottom() || isListAtTop();
    		break;
    	}
    	return retval;
    }
	
	@Override
	public void computeScroll(){
		// While the scroller runs, its current Y is used as the header's visible height, and
		// postInvalidate asks for the next frame until the animation ends.
		if(scroller.computeScrollOffset()){
        	if(scrollStage == STAGE_HEADER){
        		headerView.setVisiableHeight(scroller.getCurrY());   
        	}
        	postInvalidate();
        }
		super.computeScroll();
	}
	
    public boolean isRefreshingState()
    {
		return state == STATE_RELEASE || state == STATE_REFRSH;
    }

	/**
	 * 测量子视图，用于headerView和footerView
	 * @param childView
	 */
	public final void measureChild(View childView) {
	    // Measures a view outside normal layout so its size is known early; views without params
	    // are treated as match-parent width and wrap-content height.
	    ViewGroup.LayoutParams params = childView.getLayoutParams();
	    if (params == null) {
	        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    }
	    // The parent spec 0 is UNSPECIFIED with size 0, so width is unconstrained unless
	    // params.width is an exact size.
	    int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
	    int lpHeight = params.height;
	    int childHeightSpec;
	    // Only a positive fixed height is measured exactly; 0, MATCH_PARENT and WRAP_CONTENT are
	    // measured unconstrained.
	    if (lpHeight > 0) {
	        childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
	    } else {
	        childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	    }
	    childView.measure(childWidthSpec, childHeightSpec);
	}	
	
	/**
	 * 开始计算header缩回动画
	 */
	public final void scrollHeader(boolean animate){
		int visiableHeight = 0;
		if(animate){
 			scroller.startScroll(0, headerHeight, 0, -headerHeight, 400);
		}else{				
			visiableHeight = headerView.getVisiableHeight();
			if(refreshing && visiableHeight <= headerHeight){
	            return;
	        }
			int finalHeight = 0; //the default is the end.
			if(refreshing && visiableHeight > headerHeight){
				finalHeight = headerHeight;
			}
			this.scrollStage = STAGE_HEADER;
			scroller.startScroll(0, visiableHeight, 0, finalHeight - visiableHeight, SCROLL_DURATION);
		}
        invalidate();
	}
	
	/**
	 * 在pulling Header的情况下更新header状态
	 * @param deltaY
	 */
	public final void moveHeader(float deltaY)
	{
		updateHeader(deltaY, false);
	}
	
	/**
	 * Once dragging is true, every later non-down event is intercepted, so the list stops getting
	 * moves until up or cancel clears the flag.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if(!pullEnabled)
		{
			return false;
		}
		// With blockTouch set, a refresh in progress takes every event from the list.
		if(isRefreshingState() && blockTouch)
		{
			return true;
		}
		 int act = ev.getAction();
	     if ((act == MotionEvent.ACTION_CANCEL || act == MotionEvent.ACTION_UP)) {
	        dragging = false;
	        return false;
	     }
	     if ((act != MotionEvent.ACTION_DOWN) && dragging) {
		     return true;
	     }
	     
	     switch (act) {
	     case MotionEvent.ACTION_DOWN:
	    	 if(canPull())
	    	 {
		         dragging = false;
		         activePointerId = ev.getPointerId(0);
		         lastY = ev.getY(0);
		         lastX = ev.getX(0);
		         // A new press lets updateHeader refresh the time label again for this gesture.
		         timeLabelSet = false;
		         lastRawY = ev.getRawY();
	    	 }
	         break;
	     case MotionEvent.ACTION_MOVE:
	    	 if(canPull())
	    	 {
		         // If the tracked pointer is gone from this event, tracking falls back to the
		         // first pointer.
		         int pointerIndex = ev.findPointerIndex(activePointerId);
		         if (pointerIndex == -1) {
		             activePointerId = ev.getPointerId(0);
		             pointerIndex = 0;
		         }
		         final float y = ev.getY(pointerIndex);
		         final float yDiff = y - lastY;
		         final float xDiff = Math.abs(ev.getX(pointerIndex) - lastX);
		         // We intercept the touch event if we are moving around and not
		         // dragging around
		         if ((Math.abs(yDiff) > touchSlop)) {
		        	 // A downward move at the top starts a header pull. Because this branch is
		        	 // tested first, a list at both edges (for example an empty one) pulls from
		        	 // the top when moving down.
		        	 if((mode == PULL_ENABLED_TOP || mode == PULL_ENABLED_TOP_AND_BOTTOM)
		        			 && yDiff >= 0.0001f && isListAtTop() && !isRefreshingState())
		        	 {
		 	                lastY = y;
			                dragging = true;	                
			                if(mode == PULL_ENABLED_TOP_AND_BOTTOM)
			                {
			                	refreshMode = PULL_ENABLED_TOP;
			                }
		        	 }
		        	 else if((mode == PULL_ENABLED_BOTTOM || mode == PULL_ENABLED_TOP_AND_BOTTOM)
		        			 && yDiff <= 0.0001f && isListAtBottom() && !isRefreshingState())
		        	 {
		        			 lastY = y;
			                 dragging = true;
			                if(mode == PULL_ENABLED_TOP_AND_BOTTOM)
			                {
			                	refreshMode = PULL_ENABLED_BOTTOM;
			                }
		        	 }
		        }
	    	 }
	         break;
	     case MotionEvent.ACTION_POINTER_UP:
	         break;
	     case MotionEvent.ACTION_UP:
	         activePointerId = -1;
	    	 break;
	     case MotionEvent.ACTION_CANCEL:
	         activePointerId = -1;
	         break;
	     }

		return dragging;
	}

	/**
	 * 进入刷新状态
	 */
	public final void beginRefresh(){
		// state becomes RELEASE even when the method returns early because refresh is disabled or
		// already running.
		state = STATE_RELEASE;
		if(!refreshEnabled || refreshing){
			return;
		}
		refreshing = true;
        headerView.setState(2);
        if (listener != null) {
			// If the listener was already notified in this cycle, this returns before saving the
			// refresh time.
			if (!canNotify) {
				return;
			}
			canNotify = false;
			this.listener.onRefresh();
        }
		setNowRefreshTime();
	}
	
    public boolean onTouchEvent(MotionEvent event) {
		if(!pullEnabled) return false;
		if(isRefreshingState() && blockTouch) return true;
		// Presses that start on a screen edge are left to other handlers.
		if(event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getEdgeFlags() != 0) {
			return false;
		}
		
        // -1 marks that no raw position has been recorded since the last release.
        if (lastRawY == -1)
        {
        	lastRawY = event.getRawY();
        }
 
        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
		    	if(canPull()) {
			        activePointerId = event.getPointerId(0);
			        lastY = event.getY(0);	        
			        return true;
			    }
	            break;
		    case MotionEvent.ACTION_MOVE:
		        if (dragging) {
		            int index = event.findPointerIndex(activePointerId);
		            // The delta is taken before lastRawY is updated, so it is the raw movement
		            // since the previous move event.
		            float deltaY = event.getRawY() - lastRawY;
		            if (index == -1) {
		            	activePointerId = event.getPointerId(0);
		                index = 0;
		            }
		            lastY = event.getY(index);
		        	lastRawY = event.getRawY();
	            	// The header moves only while the first list item is visible, and only if it
	            	// is already showing or the finger moves down. Upward moves can shrink a
	            	// visible header but cannot open a hidden one.
	            	if(listView.getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
	                    // Damps finger movement; a 90 px drag grows the header by 50 px.
	                    moveHeader(deltaY/1.8f);
	            	}
		            return true;
		        }
		        break;
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	            if (dragging) {
	                dragging = false;
	                lastRawY = -1;
                    // Position 0 is the header added by addHeader, so 0 or 1 means the header is
                    // visible or the list is at its first row.
                    if(listView.getFirstVisiblePosition() == 0 || listView.getFirstVisiblePosition() == 1) {                      
                        // Releasing past the threshold starts a refresh; otherwise the listener
                        // gets pull state 0.
                        if(headerView.getVisiableHeight() > headerHeight) {
                            listView.setSelection(0);
                            beginRefresh();
                        }else {
                            if(listener != null){
                            	listener.onPullStateChanged(0);
                            }
                        }
                        // After beginRefresh, refreshing is true, so scrollHeader settles the
                        // header at headerHeight; without a refresh it collapses to 0.
                        if(headerView.getVisiableHeight() > 0) {
                        	listView.setSelection(0);
                            scrollHeader(false);
                            listView.setSelection(0);
                        }
                    }
	                activePointerId = -1;
	                return true;
	            }
	            break;
	    }
	    return false;
    }

    /**
     * @Description: 如果列表顶部第一个view的顶部与ListView顶部一致，则认为在顶部
     * @Return: boolean
     */
    public boolean isListAtTop() {
    	boolean isListTop = false;
 	    int count = listView.getCount();
 	    if(count == 0){
 	    	return true;
 	    }
 	    int position = listView.getFirstVisiblePosition();
 	    if(position == 0){
 	    	View firstVisibleChild = listView.getChildAt(0);
 	    	if(firstVisibleChild != null){
 	    		isListTop = (firstVisibleChild.getTop() >= listView.getTop());
 	    	}
 	    }
 	    return isListTop;
	}
	
    /**
     * @Description: 如果列表底部最后一个view的底部与ListView底部一致，则认为在底部
     * @Return: boolean
     */
	public boolean isListAtBottom() {
		boolean isListBottom = false;
		int count = listView.getCount();
	    if(count == 0){
	    	return true;
	    }
	    int bottom = listView.getBottom();
	    int position = listView.getLastVisiblePosition();
	    if(position == count -1){
	    	int nLastVisibleFirstPosition = listView.getFirstVisiblePosition();
	    	View lastVisibleChild = listView.getChildAt(position - nLastVisibleFirstPosition);
	    	if(lastVisibleChild != null){
	    		isListBottom = (lastVisibleChild.getBottom() <= bottom);
	    	}
	    }
	    return isListBottom;
	}
	
	/**
	 * 获取上次刷新时间的显示文本
	 * @return
	 */
	public String formatRefreshTime() {
        Log.d(TAG, "refreshTime -> pullRefreshTimeSaveKey:" + timeSaveKey);
		long lastRefreshTime = AppStateManager.ChannelResolver.getRefreshTime(context,timeSaveKey);
		if(lastRefreshTime == 0) {
			return "";			
		}

        int  second=(int)((System.currentTimeMillis() - lastRefreshTime)/1000);
        if(second<60){//1分钟内
              return context.getResources().getString(R.string.utility_seconds_ago);
        }
        if(second/60<60){//60分钟内
              return second/60+context.getResources().getString(R.string.utility_minutes_ago);          
        }
        
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(lastRefreshTime);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        if(year == Calendar.getInstance().get(Calendar.YEAR)){//年份=当前年份
        	String strHour = "";
        	if(hour < 10){
        		strHour = "0" + hour;
        	} else{
        		strHour = String.valueOf(hour);
        	}
        	String strMinute = "";
        	if(minute < 10){
        		strMinute = "0" + minute;
        	} else{
        		strMinute = String.valueOf(minute);
        	}
        	// Same year gives month/day with a zero-padded hour and minute, for example March 5 at
        	// 9:07 shows "3/5 09:07"; the day is not padded.
        	return month+"/"+day+" "+strHour+":"+strMinute;
        }
        else{
        	String strHour = "";
        	if(hour < 10){
        		strHour = "0" + hour;
        	} else{
        		strHour = String.valueOf(hour);
        	}
        	String strMinute = "";
        	if(minute < 10){
        		strMinute = "0" + minute;
        	} else{
        		strMinute = String.valueOf(minute);
        	}
              // In other years the year is added in front, for example "2/1/3 08:05"-style text
              // with the four-digit year first.
              return year+"/"+month+"/"+day+" "+strHour+":"+strMinute;
        }
	}
	
	/**
	 * 设置刷新状态，其余参数不使用
	 * @param refresh
	 */
    public void setRefreshing(boolean refresh, String timeStr, TextView refreshTimeView){
    	setRefreshing(refresh);    	
    }
    
    /**
     * 设置刷新状态，其余参数不使用
     * @param refresh
     */
	public void setRefreshing(boolean refresh, String timeStr) {
		setRefreshing(refresh);  
	}
	
    /**
     * 设置刷新状态
     * @param refresh
     */
	public void setRefreshing(boolean refresh) {
		if(refresh) {
			if(!isRefreshingState()) {
				updateHeader(headerHeight,true);			
				beginRefresh();
				state = STATE_REFRSH;
			}
		} else {
			if(isRefreshingState()) {	
				this.state = STATE_NORMAL;
				dragging = false;
				canNotify = true;	
				if (refreshing) {		
					refreshing = false;
					scrollHeader(true);				
				}
				this.listener.onRefreshComplete();
			}
		}
	}
    
    /**
     * The time label is filled once per gesture. With isShowLastTime, deltaY is ignored and the
     * header animates from 0 to headerHeight. Otherwise deltaY is added to the visible height, and
     * header state 1 or 0 shows whether it is past the threshold, but only when not refreshing.
     * Both paths call the listener, so one must be set.
     */
    public final void updateHeader(float deltaY, boolean isShowLastTime) {
    	if(!refreshEnabled) {
    		return;
    	}
   		if(!this.timeLabelSet) {
   			timeView.setText(formatRefreshTime());
   			this.timeLabelSet = true;
		}
   		if(isShowLastTime) {
   			scroller.startScroll(0, 0, 0, headerHeight, SCROLL_DURATION);
   			this.timeLabelSet = false;
   			this.listener.onPullStateChanged(1);
   		} else {
        	headerView.setVisiableHeight((int)deltaY + headerView.getVisiableHeight());
             if (!refreshing) {
                 if (headerView.getVisiableHeight() > headerHeight) {
                      headerView.setState(1);
                      this.listener.onPullStateChanged(1);
                 } else {
                      headerView.setState(0);
                 }
            }
            // Keeps the list pinned to its first row while the header grows or shrinks.
            listView.setSelection(0);
   		}
    }

    /**
     * Stores the current time under timeSaveKey; formatRefreshTime reads it back for the header
     * label.
     */
    public void setNowRefreshTime() {
		long now = System.currentTimeMillis();
		AppStateManager.ChannelResolver.saveRefreshTime(context, timeSaveKey, now);
    }
    
    /**
     * Switching keys also stamps the current time, so the label for the new key starts at the
     * seconds-ago text.
     */
    public void setPullRefreshTimeSaveKey(String timeSaveKey) {
    	this.timeSaveKey = timeSaveKey;
    	setNowRefreshTime();
    }
    
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

    public void onPullDown() 
    {
    	
    }
    
    public void onPullUp()
    {
    	    	
    }
	
	@Deprecated
	public void onLoadMore(){
	}

	public void setOnRefreshListener(RefreshListener listener){
		this.listener = listener;
	}
	
	/**
	 * When false, both touch handlers return false at once and every event goes to the list.
	 */
	public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
		this.pullEnabled = pullToRefreshEnabled;
	}
}
