/*
 * Looks up the card's views once in the constructor, wires three click listeners, and fills the
 * views from the header, card and list beans when a rebind runs. Each setter stores its bean and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings clears
 * the mark and copies each non-null bean into its views. The click handlers read the beans at
 * click time, so they act on whichever bean was set last.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qq.reader.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.readendpage.card.LocalBookMatchDefCard;

/**
 * Binds the default local-book-match card (layout_card_local_book_match_default): the header's title, the book card
 * (cover, title, author, intro, tags, score, read button) and the chapter list line, with their clicks.
 */
public class LayoutCardLocalBookMatchDefaultBindingImpl extends LayoutCardLocalBookMatchDefaultBinding {
    public final View headerView;
    public final TextView headerTitle;
    public final View cardView;
    public final ImageView cover;
    public final TextView title;
    public final TextView author;
    public final TextView content;
    public final TextView tag1;
    public final TextView tag2;
    public final TextView score;
    public final View listView;
    public final TextView listTitle;
    public final TextView listRightText;
    /**
     * Starts true so the first rebind fills the views; it is read and written only while holding
     * this binding's lock.
     */
    public boolean dirty = true;

    public LayoutCardLocalBookMatchDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The read button is looked up before the superclass runs and is handed to it inside a
        // BookCard, so it is reached as bookCard.readButton.
        super(bindingComponent, root, 0, new BookCard((TextView) root.findViewById(R.id.local_book_match_read_button)));
        headerView = root.findViewById(R.id.local_book_match_header);
        headerTitle = root.findViewById(R.id.local_book_match_header_title);
        cardView = root.findViewById(R.id.local_book_match_card);
        cover = root.findViewById(R.id.local_book_match_cover);
        title = root.findViewById(R.id.local_book_match_title);
        author = root.findViewById(R.id.local_book_match_author);
        content = root.findViewById(R.id.local_book_match_content);
        tag1 = root.findViewById(R.id.local_book_match_tag1);
        tag2 = root.findViewById(R.id.local_book_match_tag2);
        score = root.findViewById(R.id.local_book_match_score);
        listView = root.findViewById(R.id.local_book_match_list);
        listTitle = root.findViewById(R.id.local_book_match_list_title);
        listRightText = root.findViewById(R.id.local_book_match_list_right);
        root.setTag(null);
        // Each handler checks the bean and its listener for null, so clicks before the beans are
        // set do nothing.
        cardView.setOnClickListener(v -> {
            if (mBaseCard != null && mBaseCard.mOnCardClickListener != null) mBaseCard.mOnCardClickListener.onCardClick();
        });
        // The read button calls onButtonClick on the same card listener whose onCardClick the card
        // view calls.
        bookCard.readButton.setOnClickListener(v -> {
            if (mBaseCard != null && mBaseCard.mOnCardClickListener != null) mBaseCard.mOnCardClickListener.onButtonClick();
        });
        listView.setOnClickListener(v -> {
            if (mList != null && mList.mOnListClickListener != null) mList.mOnListClickListener.onItemClick();
        });
    }

    @Override
    public void setHeader(DataBindingBeanFactory.HeaderStyle1 header) {
        mHeader = header;
        invalidateAll();
    }

    @Override
    public void setBaseCard(DataBindingBeanFactory.CardMCoverStyle3 baseCard) {
        mBaseCard = baseCard;
        invalidateAll();
    }

    @Override
    public void setList(DataBindingBeanFactory.ListStyle2 list) {
        mList = list;
        invalidateAll();
    }

    @Override
    public void setPresenter(LocalBookMatchDefCard presenter) {
        mPresenter = presenter;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so values reach the views only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are written, so a setter called during this
            // pass marks the binding dirty again and gets another rebind.
            dirty = false;
        }
        // A null bean leaves its views as they were last bound rather than clearing them.
        if (mHeader != null) {
            headerView.setVisibility(mHeader.isShowHeader() ? View.VISIBLE : View.GONE);
            headerTitle.setText(mHeader.mTitle);
        }
        if (mBaseCard != null) {
            // The cover is loaded from the card's URL through ImageOptions on every rebind.
            ImageOptions.setImageUrl(cover, mBaseCard.mCover);
            title.setText(mBaseCard.mTitle);
            author.setText(mBaseCard.mAuthor);
            content.setText(mBaseCard.mContent);
            tag1.setText(mBaseCard.mTag1);
            tag1.setVisibility(mBaseCard.isShowTag1() ? View.VISIBLE : View.GONE);
            tag2.setText(mBaseCard.mTag2);
            tag2.setVisibility(mBaseCard.isShowTag2() ? View.VISIBLE : View.GONE);
            score.setText(mBaseCard.mScore);
            score.setVisibility(mBaseCard.isShowScoreTag() ? View.VISIBLE : View.GONE);
            bookCard.readButton.setText(mBaseCard.mButtonTips);
        }
        if (mList != null) {
            listView.setVisibility(mList.isShowList() ? View.VISIBLE : View.GONE);
            listTitle.setText(mList.mTitle);
            listRightText.setText(mList.mRightText);
            listRightText.setVisibility(mList.isShowRightText() ? View.VISIBLE : View.GONE);
        }
    }
}
