package com.qq.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.module.readendpage.card.LocalBookMatchGroupCard;

import java.util.ArrayList;

/**
 * Binding of the local-book match group card. It holds the last values given for the layout's
 * variables: the book list, the header style, the card (presenter) and the portrait flag (portrait
 * shows the cover list, landscape the horizontal list).
 */
public abstract class LayoutCardLocalBookMatchGroupBinding extends ViewDataBinding {
    public final TextView referAllView;
    public ArrayList<DataBindingBeanFactory.CardLCoverH3> cardList;
    public DataBindingBeanFactory.HeaderStyle1 headerStyle;
    public LocalBookMatchGroupCard localBookMatchGroupCard;
    public Boolean flag;

    public LayoutCardLocalBookMatchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView referAllView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referAllView = referAllView;
    }

    public abstract void setCardList(ArrayList<DataBindingBeanFactory.CardLCoverH3> cardList);

    public abstract void setHeaderStyle(DataBindingBeanFactory.HeaderStyle1 headerStyle);

    public abstract void setCard(LocalBookMatchGroupCard card);

    public abstract void setFlag(Boolean flag);

    /** No observable fields are tracked (zero local fields). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Variable id 5 is the card, as numbered in the app's BR. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setCard((LocalBookMatchGroupCard) variable);
            return true;
        }
        return false;
    }

    public void setIsPortrait(Boolean isPortrait) {
        setFlag(isPortrait);
    }

    public void setHeader(DataBindingBeanFactory.HeaderStyle1 header) {
        setHeaderStyle(header);
    }

    public void setBookList(ArrayList<DataBindingBeanFactory.CardLCoverH3> bookList) {
        setCardList(bookList);
    }

    public void setPresenter(LocalBookMatchGroupCard presenter) {
        setCard(presenter);
    }
}
