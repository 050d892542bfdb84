package com.qq.reader.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import java.util.ArrayList;

/**
 * Adapter base with data-set observers and an optional cache of item views keyed by position.
 */
public abstract class XBaseAdapter {

    private DataSetObservable mDataSetObservable = new DataSetObservable();

    private ArrayList<ViewCacheEntry> mViewCache =  new ArrayList<ViewCacheEntry>();
    
    private boolean mShouldCache = false;

    void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    /**
     * Notifies the attached observers that the underlying data is no longer
     * valid or available. Once invoked this adapter is no longer valid and
     * should not report further data set changes.
     */
    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }
    
    /**
     * Turning caching off discards every cached view. Turning it on keeps whatever is already
     * cached.
     */
    public void setCacheEnable(boolean shouldCache){
    	mShouldCache = shouldCache;
    	if(!mShouldCache){
    		mViewCache.clear();
    	}
    }
    
    /**
     * With caching on, the first entry for the position with a non-null view is passed to
     * instantiateItem as cacheView. A miss creates the view with a null cacheView and appends a
     * new entry. Entries are only removed by disabling the cache, so the list grows by one for
     * each miss.
     */
    final View initItem(int postion,View convertView){
    	View itemView = null;
    	if(mShouldCache){
    		for (int i = 0; i < mViewCache.size(); i++) {
    			ViewCacheEntry entry = mViewCache.get(i);
        		if(entry != null && entry.position == postion){
        			itemView = entry.view;
        			// a cached view is reused without adding another cache entry
        			if(itemView != null){
        				return instantiateItem(postion, convertView,itemView);
        			}
        		}
			}
    		if(itemView == null){
    			itemView = instantiateItem(postion,convertView,null);
    		}
    		ViewCacheEntry cacheEntry = new ViewCacheEntry(itemView, postion);
    		mViewCache.add(cacheEntry);
    	}
    	// With caching off, this is the only call, with a null cacheView. With caching on, it runs
    	// again only if instantiateItem returned null.
    	if(itemView == null){
    		itemView = instantiateItem(postion, convertView,null);
    	}
    	return itemView;	
    }

    /**
     * 获得数据总数
     * 
     * @return
     */
    public abstract int getCount();

    @Deprecated
    public void beginUpdata() {

    }

    public abstract View instantiateItem(int position,
            View convertView,View cacheView);

    /**
     * 销毁显示的itemView
     * 
     * @param itemView
     */
    public abstract void destoryItem(int position,View itemView);

    @Deprecated
    public void finishUpdata() {
    	
    }
    
	/**
	 * Pairs a cached view with the position it was created for.
	 */
	private class ViewCacheEntry{
		public View view ;
		public int position;
		public ViewCacheEntry(View v,int p){
			this.view = v;
			this.position = p;
		}
	}
}
