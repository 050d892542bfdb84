/*
 * Turns the page's loading, empty and retry flags into the visibility of its loading bar, card
 * list, empty text, retry button and network setting button. Each setter stores its value and
 * calls invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings then
 * recomputes all five visibilities from the current flags, so the setters can be called in any
 * order.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.R;
import com.qq.reader.module.readendpage.LocalReaderEndPager;
import com.qq.reader.view.pullupdownlist.XListView;

/**
 * Binding of view_local_reader_end_pager: the card list shows once loading ends with cards, the empty text and the
 * retry button when nothing was found, the network setting button when offline.
 */
public class ViewLocalReaderEndPagerBinding extends ViewDataBinding {
    public final XListView listView;
    public final ProgressBar loadingProgress;
    public final TextView emptyText;
    public final Button retryButton;
    public final Button networkSettingButton;
    private boolean mLoading;
    private boolean mShowRetry;
    private boolean mShowEmpty;
    private boolean mPortrait;
    private LocalReaderEndPager mPresenter;
    /**
     * Starts true so the first bind runs before any setter is called; it is read and written only
     * under this binding's lock.
     */
    private boolean mDirty = true;

    public ViewLocalReaderEndPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        listView = root.findViewById(R.id.listview);
        loadingProgress = root.findViewById(R.id.loading_progress);
        emptyText = root.findViewById(R.id.empty_text);
        retryButton = root.findViewById(R.id.retry_button);
        networkSettingButton = root.findViewById(R.id.network_setting_button);
        root.setTag(null);
        setRootTag(root);
        // With all flags false, the first bind shows the list and the network setting button.
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public void setShowRetry(boolean showRetry) {
        mShowRetry = showRetry;
        invalidateAll();
    }

    public void setShowEmpty(boolean showEmpty) {
        mShowEmpty = showEmpty;
        invalidateAll();
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
        invalidateAll();
    }

    public void setPresenter(LocalReaderEndPager presenter) {
        mPresenter = presenter;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because values come in only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are set, so an invalidateAll arriving meanwhile
            // marks the binding dirty again.
            mDirty = false;
        }
        loadingProgress.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        listView.setVisibility(!mLoading && !mShowEmpty ? View.VISIBLE : View.GONE);
        // Needs both showEmpty and showRetry: with loading=false, showEmpty=true and
        // showRetry=false, this, the retry button and the list are gone, and only the network
        // button shows.
        emptyText.setVisibility(!mLoading && mShowEmpty && mShowRetry ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(!mLoading && mShowEmpty && mShowRetry ? View.VISIBLE : View.GONE);
        // Ignores showEmpty, so when showRetry is false it shows alongside the list too.
        networkSettingButton.setVisibility(!mLoading && !mShowRetry ? View.VISIBLE : View.GONE);
    }
}
