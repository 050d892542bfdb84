/*
 * Holds one search tag's category id, tab index, keyword and source, all fixed at construction, so
 * each tag view can get its own listener instance. A click hands these values, together with the
 * clicked view, to the fragment's onTagClicked.
 */
package search.listener;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment;

/**
 * Forwards the click together with the captured arguments to the search fragment.
 */
public final class SearchItemClickListener implements View.OnClickListener {

    private final int categoryId;
    private final int tabIndex;
    private final String keyword;
    private final String source;
    private final NativeBookAndAudioSearchFragment fragment;

    public SearchItemClickListener(NativeBookAndAudioSearchFragment fragment, int categoryId, int tabIndex,
                                   String keyword, String source) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.tabIndex = tabIndex;
        this.keyword = keyword;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // The fragment decides what the tag does; this listener keeps no other state.
        fragment.onTagClicked(categoryId, tabIndex, keyword, source, view);
    }
}
