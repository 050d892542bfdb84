/*
 * Declares the binding for the vip_moneys layout, holding its views and a ProfileViewModel
 * variable. The static bind and inflate methods return this abstract type, while setField is left
 * to a concrete subclass that performs the actual binding.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.profile.ProfileViewModel;
import com.qq.reader.view.SelectorLinearLayout;

public abstract class VipMoneysBinding extends ViewDataBinding
{
    public final SelectorLinearLayout bookLayout;
    public final TextView bookMoney;
    public final TextView bookMoneyNum;
    public final TextView days;
    public final SelectorLinearLayout huaLayout;
    public final TextView huaMoney;
    public final TextView huaMoneyNum;
    public final TextView member;
    /**
     * Protected so the concrete subclass can store the value in setField; getField returns
     * whatever was last stored, or null before any call.
     */
    protected ProfileViewModel mField;
    public final SelectorLinearLayout vipLayout;
    public final LinearLayout vipMoneysLayout;

    public static VipMoneysBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VipMoneysBinding bind(View view, DataBindingComponent dataBindingComponent)
    {
        // Unlike a tag-checked bind, this delegates to the base class with the layout id, and the
        // cast assumes the base call returns a binding of this type.
        return (VipMoneysBinding) bind(dataBindingComponent, view, R.layout.vip_moneys);
    }

    public static VipMoneysBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipMoneysBinding inflate(LayoutInflater inflater, DataBindingComponent dataBindingComponent)
    {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return (VipMoneysBinding) DataBindingUtil.inflate(inflater, R.layout.vip_moneys, null, false, dataBindingComponent);
    }

    public static VipMoneysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipMoneysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent dataBindingComponent)
    {
        return (VipMoneysBinding) DataBindingUtil.inflate(inflater, R.layout.vip_moneys, root, attachToRoot, dataBindingComponent);
    }

    public ProfileViewModel getField()
    {
        return this.mField;
    }

    /**
     * The subclass is expected to store the model in mField and schedule a rebind, as the setters
     * of concrete bindings do.
     */
    public abstract void setField(ProfileViewModel profileViewModel);

    protected VipMoneysBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SelectorLinearLayout bookLayout, TextView bookMoney, TextView bookMoneyNum, TextView days, SelectorLinearLayout huaLayout, TextView huaMoney, TextView huaMoneyNum, TextView member, SelectorLinearLayout vipLayout, LinearLayout vipMoneysLayout)
    {
        // The view references are stored as passed, with no null checks, and stay fixed for the
        // life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.bookLayout = bookLayout;
        this.bookMoney = bookMoney;
        this.bookMoneyNum = bookMoneyNum;
        this.days = days;
        this.huaLayout = huaLayout;
        this.huaMoney = huaMoney;
        this.huaMoneyNum = huaMoneyNum;
        this.member = member;
        this.vipLayout = vipLayout;
        this.vipMoneysLayout = vipMoneysLayout;
    }
}
