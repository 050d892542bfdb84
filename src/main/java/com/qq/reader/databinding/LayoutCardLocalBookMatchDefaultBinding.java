package com.qq.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.module.readendpage.card.LocalBookMatchDefCard;

/**
 * Binding of the default local-book-match card: the last values given for its header, cover card, list and
 * presenter, and the book card part with its read button.
 */
public abstract class LayoutCardLocalBookMatchDefaultBinding extends ViewDataBinding {
    public final BookCard bookCard;
    public DataBindingBeanFactory.HeaderStyle1 mHeader;
    public DataBindingBeanFactory.CardMCoverStyle3 mBaseCard;
    public DataBindingBeanFactory.ListStyle2 mList;
    public LocalBookMatchDefCard mPresenter;

    public LayoutCardLocalBookMatchDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, BookCard bookCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCard = bookCard;
    }

    public abstract void setHeader(DataBindingBeanFactory.HeaderStyle1 header);

    public abstract void setBaseCard(DataBindingBeanFactory.CardMCoverStyle3 baseCard);

    public abstract void setList(DataBindingBeanFactory.ListStyle2 list);

    public abstract void setPresenter(LocalBookMatchDefCard presenter);

    /** The included book card of the layout. */
    public static class BookCard {
        public final TextView readButton;

        public BookCard(TextView readButton) {
            this.readButton = readButton;
        }
    }
}
