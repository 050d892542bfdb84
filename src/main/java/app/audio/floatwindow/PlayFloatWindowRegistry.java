/*
 * Keeps one PlayFloatWindowManager per Activity in a lazily built singleton map and creates it on
 * the first refreshFloatWindow call whose layout contains play_float_view. Every other
 * per-activity method acts only on an existing entry, so refreshFloatWindow has to run first.
 * destroyFloatWindow, releaseFloatWindow and clearAll release managers and remove them from the
 * map. Scroll callbacks turn a positive dy into an animated hide and a negative dy into an
 * animated show.
 */
package app.audio.floatwindow;

import android.app.Activity;

import audio.player.control.AudioPlayController;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.floating.view.AudioPlayFloatView;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮窗注册中心。
 *
 */
public class PlayFloatWindowRegistry {

	/**
	 * Keyed by Activity instance; an entry stays until destroyFloatWindow, releaseFloatWindow or
	 * clearAll removes it.
	 */
	public HashMap<Activity, PlayFloatWindowManager> managers = new HashMap<>();
	public static volatile PlayFloatWindowRegistry instance;
	
	/** 为 true 时不自动显示悬浮窗 */
	public static boolean suppressAutoShow = false;

    public static PlayFloatWindowRegistry getInstance() {
        // Double-checked locking on the volatile field creates at most one instance until clearAll
        // sets it back to null.
        if (instance == null) {
            synchronized (PlayFloatWindowRegistry.class) {
                if (instance == null) {
                    instance = new PlayFloatWindowRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 隐藏指定 Activity 的悬浮窗。
     */
    public void hideFloatWindow(Activity activity) {
    	if(managers.containsKey(activity)) {
    		PlayFloatWindowManager manager = managers.get(activity);
    		if(manager != null) {
    			manager.hideView();
    		}
    	}
    }
    
    /**
     * 隐藏指定 Activity 的悬浮窗（带动画）。
     */
    public void animateOutFloatWindow(Activity activity) {
    	if(managers.containsKey(activity)) {
    		PlayFloatWindowManager manager = managers.get(activity);
    		if(manager != null) {
    			manager.animateOut();
    		}
    	}
    }

    /**
     * 指定 Activity 的悬浮窗是否正在显示。
     */
    public boolean isFloatWindowEnabled(Activity activity) {
        if(managers.containsKey(activity)) {
        	PlayFloatWindowManager manager = managers.get(activity);
        	if(manager != null) {
        		// Reports BasePopup's isPopupShowing, not the isViewShown flag that the animations
        		// use.
        		return manager.isPopupShowing();
        	}
        }
        return false;
    }
    
    /**
     * 关闭指定 Activity 的悬浮窗并释放资源。
     */
    public void destroyFloatWindow(Activity activity) {
    	if(managers.containsKey(activity)) {
    		PlayFloatWindowManager manager = managers.get(activity);
    		if(manager != null) {
    			// Releases without syncing progress or exiting the player; releaseFloatWindow does
    			// both.
    			manager.releaseResources();
    		}
    		managers.remove(activity);
    	}
    }
    
    /**
     * 刷新指定 Activity 的悬浮窗，必要时创建管理实例。
     *
     * @param activity 悬浮窗所在的 Activity
     */
    public void refreshFloatWindow(Activity activity, Boolean forceRefresh) {
        // Nothing happens while the player service is disconnected, so no manager is created
        // before it connects.
        if (!AudioPlayController.getInstance().isServiceConnected()) {
            return;
        }

        PlayFloatWindowManager manager;
        if (!this.hasManagerFor(activity)) {
            // createManager returns null for a null or finishing activity or for a layout without
            // play_float_view; in those cases nothing is shown.
            manager = createManager(activity);
        } else {
        	manager = managers.get(activity);
        }

        if (manager != null && manager.shouldShow()) {
            // forceRefresh is unboxed, so it must be non-null. A forced refresh hides the bar when
            // the book has a bookmark and otherwise slides it in; a normal refresh shows it unless
            // suppressAutoShow is set.
            if (forceRefresh) {
                if (manager.isPlayingWithBookmark()) {
                	manager.hideView();
                } else {
                	manager.animateIn();
                }
            } else {
                if (!suppressAutoShow) {
                	manager.showView();
                }
            }
        }
    }
    
    /**
     * 显示指定 Activity 的悬浮窗（带动画）。
     */
    public void showFloatWindowAnimated(Activity activity) {
    	if(managers.containsKey(activity)) {
    		PlayFloatWindowManager manager = managers.get(activity);
    		if(manager != null) {
    			manager.animateIn();
    		}
    	}
    }

    /**
     * 释放指定 activity 的悬浮窗资源。
     */
    public void releaseFloatWindow(Activity activity) {
    	if(this.hasManagerFor(activity)) {
    		PlayFloatWindowManager windowManager = managers.get(activity);
    		if(windowManager != null) {
    			// Unlike destroyFloatWindow, this syncs progress and exits the player before
    			// releasing the manager.
    			windowManager.stopSyncAndRelease();
    		}
    		managers.remove(activity);
    	}
    }

    /**
     * 滚动事件：根据滚动方向处理悬浮窗。
     *
     * @param dy 垂直方向滚动距离（大于0 向下滚动，小于0 向上滚动）
     */
    public void onScrolled(Activity activity, int dy) {
        // A dy of 0 does nothing; for example, dy = 12 hides the bar with animation and dy = -12
        // shows it.
        if (dy > 0) {                        // 上滑
        	animateOutFloatWindow(activity);
        } else if (dy < 0) {         		// 下滑
        	showFloatWindowAnimated(activity);
        }
    }
    
    /**
     * 滚动事件：根据滚动方向处理悬浮窗。（特殊处理：flag 为 true 且有书签时不处理）
     *
     * @param dy 垂直方向滚动距离（大于0 向下滚动，小于0 向上滚动）
     */
    public void onScrolledWithFlag(Activity activity, Boolean flag, int dy) {
        // flag 为 true 且有书签时，不处理滚动
        if (flag && hasBookmarkPlayingFor(activity)) {
            return;
        }
        // flag is unboxed in the check above, so a null flag cannot be passed.
        onScrolled(activity, dy);
    }
    
    public boolean hasBookmarkPlayingFor(Activity activity) {
    	if(this.hasManagerFor(activity)) {
    		PlayFloatWindowManager manager = managers.get(activity);
    		if(manager != null) {
    			return manager.isPlayingWithBookmark();
    		}
    	}
    	return false;
    }
    
    public final boolean hasManagerFor(Activity activity) {
    	return managers.containsKey(activity);
    }
    
    public final PlayFloatWindowManager createManager(Activity activity) {
    	// The manager is stored only after a view is found, and attaching that view shows it and
    	// registers the playback callback.
    	if(activity == null || activity.isFinishing()) {
    		return null;
    	}
        PlayFloatWindowManager manager = new PlayFloatWindowManager(activity);
        AudioPlayFloatView popupWindow = (AudioPlayFloatView) activity.findViewById(R.id.play_float_view);
        if(popupWindow != null) {
	        manager.attachView(popupWindow);
	        managers.put(activity, manager);
	        return manager;
        }
        return null;
    }
    
    public void clearAll() {
        // Releases each manager without syncing progress or exiting playback, empties the map, and
        // drops the singleton so the next getInstance builds a fresh registry.
        for (Map.Entry<Activity, PlayFloatWindowManager> entry : managers.entrySet()) {
        	PlayFloatWindowManager manager = entry.getValue();
        	if(manager != null) {
        		manager.releaseResources();
        	}
        }
        managers.clear();
        instance = null;
    }
}
