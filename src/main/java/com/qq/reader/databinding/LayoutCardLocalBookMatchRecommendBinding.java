/*
 * Abstract binding for a recommendation card that holds the card, its cover style and its header
 * style. Setting by variable id always returns false, so the named setters are the only way to
 * supply values.
 */
package com.qq.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.module.readendpage.card.LocalBookMatchRecommendCard;

public abstract class LayoutCardLocalBookMatchRecommendBinding extends ViewDataBinding {
    public LocalBookMatchRecommendCard mCard;
    public DataBindingBeanFactory.CardMCoverStyle4 mCardStyle;
    public DataBindingBeanFactory.HeaderStyle1 mHeaderStyle;

    public LayoutCardLocalBookMatchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCardStyle(DataBindingBeanFactory.CardMCoverStyle4 cardStyle);
    public abstract void setHeaderStyle(DataBindingBeanFactory.HeaderStyle1 headerStyle);
    public abstract void setCard(LocalBookMatchRecommendCard card);

    /** No observable fields are tracked (zero local fields); the card sets its variables through the setters. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, so generic binding code cannot set these values.
        return false;
    }

    /**
     * Convenience aliases that forward to the abstract setters implemented by the concrete
     * binding.
     */
    public void setHeader(DataBindingBeanFactory.HeaderStyle1 header) {
        setHeaderStyle(header);
    }

    public void setBaseCard(DataBindingBeanFactory.CardMCoverStyle4 baseCard) {
        setCardStyle(baseCard);
    }
}
