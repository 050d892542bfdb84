package com.qq.reader.module.bookstore.qweb;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qq.reader.fragment.BaseFragment;

/**
 * Pager adapter of tab fragments that remembers the fragment shown at each position, so the tab
 * host can reach the current fragment. Subclasses supply the fragments either through
 * getCount/getItem or through getTabCount/createItem.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<BaseFragment> mFragments = new SparseArray<BaseFragment>();

    private int mTabsVersion;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getTabCount() {
        return 0;
    }

    public BaseFragment createItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return getTabCount();
    }

    @Override
    public Fragment getItem(int position) {
        return createItem(position);
    }

    @Override
    public long getItemId(int position) {
        return ((long) mTabsVersion << 32) | super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Only the pages forgotten by notifyTabsChanged are rebuilt.
        return object instanceof BaseFragment && mFragments.indexOfValue((BaseFragment) object) >= 0
                ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            mFragments.put(position, (BaseFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment shown at position, or null when it is not created (yet).
     */
    public BaseFragment getFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * The tabs changed: forget the old fragments and rebuild the pages.
     */
    public void notifyTabsChanged() {
        mFragments.clear();
        mTabsVersion++;
        notifyDataSetChanged();
    }

    public Parcelable saveTabState() {
        return saveState();
    }

    /**
     * After a restore the pages are rebuilt from the current tabs.
     */
    public void restoreTabState() {
        notifyDataSetChanged();
    }
}
