/*
 * Binds a ConceptBookItem card to the views of the single_book_item_layout layout through androidx
 * data binding. The constructor maps the inflated view tree into the public view fields and calls
 * invalidateAll. setCard stores the card and raises a dirty bit, and executeBindings later copies
 * the card's cover URL, title, author, content and two tag strings into the views. The dirty bits
 * in mDirtyFlags are shared by the setters and executeBindings and are read and cleared under the
 * instance lock, so a change made while a bind runs is kept for the next pass. Two of the tag
 * views are shown or hidden according to the card's consume and read counts.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bookstore.qnative.item.ConceptBookItem;
import com.qq.reader.module.feed.widget.FeedSubscriptView;
import com.qq.reader.view.QRImageView;
import com.qq.reader.view.SelectorTextView;

public class SingleBookItemLayoutBinding extends ViewDataBinding
{

    /**
     * No included layouts, so mapBindings binds only views that belong to this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** 带 id 的视图及其绑定下标 */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Views with an android id are looked up by id at binding indexes 7 to 15. Indexes 0 to 6 are
     * found by their binding tags instead, which is why only those views get setTag(null) in the
     * constructor.
     */
    static
    {
        sViewsWithIds.put(R.id.concept_tag_listen, 7);
        sViewsWithIds.put(R.id.concept_tag_subscript, 8);
        sViewsWithIds.put(R.id.concept_cover_tag, 9);
        sViewsWithIds.put(R.id.card_author_icon, 10);
        sViewsWithIds.put(R.id.concept_tag_5, 11);
        sViewsWithIds.put(R.id.concept_tag_4, 12);
        sViewsWithIds.put(R.id.concept_tag_3, 13);
        sViewsWithIds.put(R.id.concept_tag_2, 14);
        sViewsWithIds.put(R.id.localstore_adv_divider, 15);
    }
    /** 卡片 */
    private ConceptBookItem mCard;
    // 实例CONEPT_AUTHOR
    public final TextView conceptAuthor;
    // 实例CONEPT_CONTENT
    public final TextView conceptContent;
    // 实例CONEPT_COVER_IMG
    public final QRImageView conceptCoverImg;
    // 实例CONEPT_COVER_TAG
    public final TextView conceptCoverTag;
    // 实例CONEPT_TAG_1
    public final TextView conceptTag1;
    // 实例CONEPT_TAG_2
    public final TextView conceptTag2;
    // 实例CONEPT_TAG_3
    public final TextView conceptTag3;
    // 实例CONEPT_TAG_4
    public final TextView conceptTag4;
    // 实例CONEPT_TAG_5
    public final TextView conceptTag5;
    // 实例CONEPT_TAG_6
    public final TextView conceptTag6;
    // 实例CONEPT_TAG_SUBSCRIPT
    public final FeedSubscriptView conceptTagSubscript;
    // 实例CONEPT_TITLE
    public final SelectorTextView conceptTitle;
    // 图片
    public final ImageView conceptTagListen;
    // 图片
    public final ImageView cardAuthorIcon;
    /** 线 */
    public final ImageView localstoreAdvDivider;
    /** 根布局 */
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * means the card changed, and bit 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags = -1;

    public SingleBookItemLayoutBinding(DataBindingComponent bindingComponent, View view)
    {
        // Passes 0 because the layout observes no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, view, 0);
        // 16 is the number of bound views, and the returned array is indexed by their binding
        // numbers 0 to 15.
        Object[] bindings = mapBindings(bindingComponent, view, 16,
                sIncludes,sViewsWithIds);
        // 图片
        this.cardAuthorIcon = (ImageView) bindings[10];
        // 作者
        this.conceptAuthor = (TextView) bindings[4];
        this.conceptAuthor.setTag(null);
        // 介绍
        this.conceptContent = (TextView) bindings[3];
        this.conceptContent.setTag(null);
        // 封面图片
        this.conceptCoverImg = (QRImageView) bindings[1];
        this.conceptCoverImg.setTag(null);
        // 封面标签
        this.conceptCoverTag = (TextView) bindings[9];
        this.conceptTag1 = (TextView) bindings[6];
        this.conceptTag1.setTag(null);
        this.conceptTag2 = (TextView) bindings[14];
        this.conceptTag3 = (TextView) bindings[13];
        this.conceptTag4 = (TextView) bindings[12];
        this.conceptTag5 = (TextView) bindings[11];
        this.conceptTag6 = (TextView) bindings[5];
        this.conceptTag6.setTag(null);
        // 听书标志
        this.conceptTagListen = (ImageView) bindings[7];
        this.conceptTagSubscript = (FeedSubscriptView) bindings[8];
        // 标题
        this.conceptTitle = (SelectorTextView) bindings[2];
        this.conceptTitle.setTag(null);
        // 分割线
        this.localstoreAdvDivider = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills the views even if setCard is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, because bit 0x2 on its own is enough to pass the 0x3 mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any remaining bit counts as pending, including one set by setCard after a bind has
            // started.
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
        // 5 is the id of the card variable. Any other id returns false so the caller knows this
        // layout has no such variable, and a non-ConceptBookItem value for id 5 fails the cast.
        if (5 == variableId)
        {
            // 卡片
            setCard((ConceptBookItem) variable);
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
            // ORed in under the lock so the bit cannot be lost when executeBindings clears the
            // flags at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that variable 5 changed. requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ConceptBookItem getCard()
    {
        return mCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long mDirtyFlags = 0;
        synchronized (this)
        {
            // Takes a snapshot of the dirty bits and clears them inside the lock, so bits set by a
            // setter during the rest of this method survive for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String conceptTag1Value = null;
        long consumeValue = 0;
        String conceptContentValue = null;
        int conceptTag6Value0x4 = 0;
        String conceptTag6Value = null;
        String conceptAuthorValue = null;
        String conceptTitleValue = null;
        int conceptTag1Value0x4 = 0;
        String conceptCoverImgValue = null;
        // Reads mCard once, so the whole pass uses one card even if setCard runs meanwhile.
        ConceptBookItem Card = mCard;
        boolean consumeValueGt0 = false;
        boolean readValueLt100 = false;
        int readValue = 0;
        // Either a new card (0x1) or invalidateAll (0x2) triggers the recompute. With neither bit
        // set, no view is touched.
        if ((0x3L & mDirtyFlags) != 0)
        {
            // With a null card the strings stay null and both counts stay 0, so the views get null
            // text, conceptTag6 is hidden and conceptTag1 is shown.
            if (Card != null)
            {
                // 封面URL
                conceptCoverImgValue = Card.coverUrl;
                consumeValue = Card.consumeCount;
                // 介绍
                conceptContentValue = Card.content;
                // 作者
                conceptAuthorValue = Card.author;
                conceptTag6Value = Card.getConsumeTag();
                conceptTag1Value = Card.getReadTag();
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
            // Example: a readCount of 99 shows conceptTag1, while a readCount of 100 or 250 hides
            // it.
            if (readValue < 100)
            {
                readValueLt100 = true;
            }
            else
            {
                readValueLt100 = false;
            }
            if ((0x3L & mDirtyFlags) != 0)
            {
                if (consumeValueGt0)
                {
                    mDirtyFlags |= 0x20L;
                }
                else
                {
                    mDirtyFlags |= 0x10L;
                }
            }
            if ((0x3L & mDirtyFlags) != 0)
            {
                if (readValueLt100)
                {
                    mDirtyFlags |= 0x8L;
                }
                else
                {
                    mDirtyFlags |= 0x4L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden tag takes no space in the
            // layout. Example: a consumeCount of 0 hides conceptTag6, and a consumeCount of 3
            // shows it.
            if (consumeValueGt0)
            {
                conceptTag6Value0x4 = 0;
            }
            else
            {
                conceptTag6Value0x4 = 8;
            }
            if (readValueLt100)
            {
                conceptTag1Value0x4 = 0;
            }
            else
            {
                conceptTag1Value0x4 = 8;
            }
        }
        // All text, the cover image and both visibilities are written under the same mask, so
        // these views always reflect one card snapshot.
        if ((0x3L & mDirtyFlags) != 0)
        {
            TextViewBindingAdapter.setText(conceptAuthor, conceptAuthorValue);
            TextViewBindingAdapter.setText(conceptContent,
                    conceptContentValue);
            // The cover URL, which may be null, is handed to ImageOptions.loadImage for
            // conceptCoverImg.
            ImageOptions.loadImage(conceptCoverImg,
                    conceptCoverImgValue);
            // conceptTag1 shows the read tag and follows the read-count test, while conceptTag6
            // shows the consume tag and follows the consume-count test.
            TextViewBindingAdapter.setText(conceptTag1,
                    conceptTag1Value);
            conceptTag1.setVisibility(conceptTag1Value0x4);
            TextViewBindingAdapter.setText(conceptTag6, conceptTag6Value);
            conceptTag6.setVisibility(conceptTag6Value0x4);
            TextViewBindingAdapter.setText(conceptTitle, conceptTitleValue);
        }
    }

    public static SingleBookItemLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookItemLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent)
    {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding it creates for this layout, cast to this class.
        return (SingleBookItemLayoutBinding) DataBindingUtil
                .inflate(
                        inflater,
                        R.layout.single_book_item_layout, root,
                        attachToRoot, bindingComponent);
    }

    public static SingleBookItemLayoutBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookItemLayoutBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent, so the root element's layout parameters are not applied, and
        // then binds the detached view.
        return bind(inflater.inflate(
                R.layout.single_book_item_layout, null, false),
                bindingComponent);
    }

    public static SingleBookItemLayoutBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookItemLayoutBinding bind(View view,
            DataBindingComponent bindingComponent)
    {
        // The root view must carry this layout's tag. Any other view, including the root of a
        // different layout, throws a RuntimeException that names the tag it found.
        if (!"layout/single_book_item_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new SingleBookItemLayoutBinding(bindingComponent, view);
    }
}
