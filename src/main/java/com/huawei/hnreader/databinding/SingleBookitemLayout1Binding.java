/*
 * Binds a ConceptBookItem card and a Boolean showDivider flag to the views of
 * single_bookitem_layout1. Each setter raises its own dirty bit in mDirtyFlags (0x1 for the card,
 * 0x2 for showDivider), and invalidateAll sets 0x4. executeBindings snapshots and clears those
 * bits under the instance lock, then recomputes only the groups whose bits are set. Card data
 * fills the title, content, author, cover and two tags and decides which of them are visible,
 * while showDivider alone decides the visibility of localstoreAdvDivider. The constructor maps the
 * view tree and calls invalidateAll, so the first pass covers both groups.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bookstore.qnative.item.ConceptBookItem;
import com.qq.reader.view.QRImageView;

public class SingleBookitemLayout1Binding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** 带 id 的视图及其绑定下标 */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Only these three views are found by id, at indexes 8 to 10. The rest are found by
        // binding tags, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ll_divider, 8);
        sViewsWithIds.put(R.id.concept_cover_tag, 9);
        sViewsWithIds.put(R.id.concept_concept_tag_4, 10);
    }
    /** 卡片 */
    private ConceptBookItem mCard;
    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    /** boolean */
    private Boolean mShowDivider;
    // 实例CONEPT_ANCHOR
    public final TextView conceptAnchor;
    // 实例CONEPT_CONCEPT_TAG_1
    public final TextView conceptConceptTag1;
    // 实例CONEPT_CONTENT_TAG_2
    public final TextView conceptConceptTag2;
    // 实例CONEPT_CONCEPT_TAG_4
    public final TextView conceptConceptTag4;
    // 实例CONEPT_CONTENT
    public final TextView conceptContent;
    // 实例CONEPT_COVER_IMG
    public final QRImageView conceptCoverImg;
    // 实例CONEPT_COVER_TAG
    public final TextView conceptCoverTag;
    // 实例CONEPT_TITLE
    public final TextView conceptTitle;
    /** 线性容器 */
    public final LinearLayout llDivider;
    /** View */
    public final View localstoreAdvDivider;
    /** 相对布局 */
    private final RelativeLayout mboundView0;

    public SingleBookitemLayout1Binding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        // 11 is the number of bound views, with indexes 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, view, 11,
                sIncludes, sViewsWithIds);
        // conceptAnchor later receives the card's author text, but its visibility is never changed
        // here.
        this.conceptAnchor = (TextView) bindings[5];
        this.conceptAnchor.setTag(null);
        this.conceptConceptTag1 = (TextView) bindings[6];
        this.conceptConceptTag1.setTag(null);
        this.conceptConceptTag2 = (TextView) bindings[7];
        this.conceptConceptTag2.setTag(null);
        this.conceptConceptTag4 = (TextView) bindings[10];
        this.conceptContent = (TextView) bindings[4];
        this.conceptContent.setTag(null);
        // 图片
        this.conceptCoverImg = (QRImageView) bindings[2];
        this.conceptCoverImg.setTag(null);
        this.conceptCoverTag = (TextView) bindings[9];
        // 标题
        this.conceptTitle = (TextView) bindings[3];
        this.conceptTitle.setTag(null);
        this.llDivider = (LinearLayout) bindings[8];
        // 分割线
        this.localstoreAdvDivider = (View) bindings[1];
        this.localstoreAdvDivider.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 passes both masks, 0x5 and 0x6, so one invalidateAll refreshes the card views
            // and the divider.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // 5 is the card variable and 17 the showDivider variable. Other ids return false, and a
        // value of the wrong type fails the cast.
        if (5 == variableId)
        {
            setCard((ConceptBookItem) variable);
        }
        else if (17 == variableId)
        {
            setShowDivider((Boolean) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /** 卡片 */
    public void setCard(ConceptBookItem Card)
    {
        // 卡片
        this.mCard = Card;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ConceptBookItem getCard()
    {
        return mCard;
    }

    /** ShowDivider */
    public void setShowDivider(Boolean showDivider)
    {
        this.mShowDivider = showDivider;
        synchronized (this)
        {
            // Sets only bit 0x2, so a showDivider change skips the card group and touches only the
            // divider.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners about variable 17, then schedules a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Boolean getShowDivider()
    {
        return mShowDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long mDirtyFlags = 0;
        synchronized (this)
        {
            // Snapshots and clears the dirty bits under the lock. Bits a setter raises after this
            // point wait for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String conceptConceptTag1Value = null;
        long consumeValue = 0;
        String conceptContentValue = null;
        String conceptCoverImgValue = null;
        int conceptContentVisibility = 0;
        int conceptAnchorVisibility = 0;
        int conceptConceptTag2Visibility = 0;
        // Both variables are read once, so each group in this pass works from a single value.
        Boolean showDivider = mShowDivider;
        String conceptConceptTag2Value = null;
        String conceptTitleValue = null;
        boolean consumeValueEmpty = false;
        ConceptBookItem Card = mCard;
        boolean consumeValueGt0 = false;
        int localstoreAdvDividerVisibility = 0;
        boolean readValueLt100 = false;
        int readValue = 0;
        String conceptAnchorValue = null;
        // Card group: runs for a new card (0x1) or for invalidateAll (0x4), not for a showDivider
        // change alone.
        if ((0x5L & mDirtyFlags) != 0)
        {
            // With a null card the strings stay null and both counts stay 0. So conceptConceptTag1
            // and conceptContent are hidden and conceptConceptTag2 is shown.
            if (Card != null)
            {
                // 封面URL
                conceptCoverImgValue = Card.coverUrl;
                consumeValue = Card.consumeCount;
                // 介绍
                conceptContentValue = Card.content;
                // 作者
                conceptAnchorValue = Card.author;
                conceptConceptTag1Value = Card.getConsumeTag();
                conceptConceptTag2Value = Card.getReadTag();
                // 标题
                conceptTitleValue = Card.title;
                readValue = Card.readCount;
            }
            if (consumeValue > 0)
            {
                consumeValueGt0 = true;
            }
            else
            {
                consumeValueGt0 = false;
            }
            // TextUtils.isEmpty treats both null and "" as empty.
            consumeValueEmpty = TextUtils
                    .isEmpty(conceptContentValue);
            // Example: a readCount of 99 shows conceptConceptTag2, and a readCount of 100 hides it
            // with View.GONE.
            if (readValue < 100)
            {
                readValueLt100 = true;
            }
            else
            {
                readValueLt100 = false;
            }
            if ((0x5L & mDirtyFlags) != 0)
            {
                if (consumeValueGt0)
                {
                    mDirtyFlags |= 0x40L;
                }
                else
                {
                    mDirtyFlags |= 0x20L;
                }
            }
            if ((0x5L & mDirtyFlags) != 0)
            {
                if (readValueLt100)
                {
                    mDirtyFlags |= 0x10L;
                }
                else
                {
                    mDirtyFlags |= 0x8L;
                }
            }
            // A consumeCount above 0 shows conceptConceptTag1. The result is stored in
            // localstoreAdvDividerVisibility but is applied to conceptConceptTag1 further down.
            if (consumeValueGt0)
            {
                localstoreAdvDividerVisibility = 0;
            }
            else
            {
                localstoreAdvDividerVisibility = 8;
            }
            // consumeValueGt0 is reused here to mean the content is non-empty. This step must stay
            // after the conceptConceptTag1 visibility above, which still needs the consume test.
            if (!consumeValueEmpty)
            {
                consumeValueGt0 = true;
            }
            else
            {
                consumeValueGt0 = false;
            }
            if (readValueLt100)
            {
                conceptConceptTag2Visibility = 0;
            }
            else
            {
                conceptConceptTag2Visibility = 8;
            }
            if ((0x5L & mDirtyFlags) != 0)
            {
                if (consumeValueGt0)
                {
                    mDirtyFlags |= 0x100L;
                }
                else
                {
                    mDirtyFlags |= 0x80L;
                }
            }
            // Example: content "" hides conceptContent with View.GONE (8), while content "abc"
            // shows it.
            if (consumeValueGt0)
            {
                conceptContentVisibility = 0;
            }
            else
            {
                conceptContentVisibility = 8;
            }
        }
        // Divider group: runs for a showDivider change (0x2) or for invalidateAll (0x4).
        if ((0x6L & mDirtyFlags) != 0)
        {
            // safeUnbox turns a null showDivider into false, so an unset flag hides the divider.
            boolean showDividerBool = DynamicUtil.safeUnbox(showDivider);
            if ((0x6L & mDirtyFlags) != 0)
            {
                if (showDividerBool)
                {
                    mDirtyFlags |= 0x400L;
                }
                else
                {
                    mDirtyFlags |= 0x200L;
                }
            }
            // The result is stored in conceptAnchorVisibility but is applied to
            // localstoreAdvDivider, not to conceptAnchor.
            if (showDividerBool)
            {
                conceptAnchorVisibility = 0;
            }
            else
            {
                conceptAnchorVisibility = 8;
            }
        }
        // Tests the card mask again so that a pass for showDivider alone leaves the card views
        // untouched. Otherwise they would be written with the default locals, which would clear
        // their text.
        if ((0x5L & mDirtyFlags) != 0)
        {
            TextViewBindingAdapter.setText(conceptAnchor, conceptAnchorValue);
            TextViewBindingAdapter.setText(conceptConceptTag1, conceptConceptTag1Value);
            conceptConceptTag1.setVisibility(
                    localstoreAdvDividerVisibility);
            TextViewBindingAdapter.setText(conceptConceptTag2, conceptConceptTag2Value);
            conceptConceptTag2.setVisibility(
                    conceptConceptTag2Visibility);
            TextViewBindingAdapter.setText(conceptContent, conceptContentValue);
            this.conceptContent.setVisibility(conceptContentVisibility);
            ImageOptions.loadImage(conceptCoverImg,
                    conceptCoverImgValue);
            TextViewBindingAdapter.setText(conceptTitle, conceptTitleValue);
        }
        // Example: setShowDivider(true) sets only 0x2, so only this branch runs and the divider
        // becomes VISIBLE.
        if ((mDirtyFlags & 0x6L) != 0)
        {
            this.localstoreAdvDivider
                    .setVisibility(conceptAnchorVisibility);
        }
    }

    public static SingleBookitemLayout1Binding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookitemLayout1Binding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent)
    {
        // DataBindingUtil inflates the layout into root and returns its binding, cast to this
        // class.
        return (SingleBookitemLayout1Binding) DataBindingUtil
                .inflate(
                        inflater,
                        R.layout.single_bookitem_layout1, root,
                        attachToRoot, bindingComponent);
    }

    public static SingleBookitemLayout1Binding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookitemLayout1Binding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates detached, with a null parent, and then checks and binds the new root.
        return bind(inflater.inflate(
                R.layout.single_bookitem_layout1, null, false),
                bindingComponent);
    }

    public static SingleBookitemLayout1Binding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookitemLayout1Binding bind(View view,
            DataBindingComponent bindingComponent)
    {
        // Throws a RuntimeException unless the view is the tagged root of single_bookitem_layout1.
        if (!"layout/single_bookitem_layout1_0".equals(view.getTag()))
        {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new SingleBookitemLayout1Binding(bindingComponent, view);
    }
}
