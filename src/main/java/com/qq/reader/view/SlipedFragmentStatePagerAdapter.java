package com.qq.reader.view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qq.reader.fragment.BaseFragment;

/**
 * A state pager adapter that also remembers the fragment currently instantiated at each position.
 */
public abstract class SlipedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<BaseFragment> fragments = new SparseArray<>();

    public SlipedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            fragments.put(position, (BaseFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment shown at position, or null when the pager has not built it (or dropped it).
     */
    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public abstract BaseFragment getItem(int position);
}
