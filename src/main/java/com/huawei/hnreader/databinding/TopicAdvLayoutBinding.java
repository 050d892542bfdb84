/*
 * Binds a FeedTopicCard1 to the views of topic_adv_layout: an image, a listen icon, a title, a
 * description and two dividers. setCard records the card and raises dirty bit 0x1, and
 * invalidateAll raises 0x2. executeBindings snapshots and clears the bits under the instance lock,
 * reads the card once, and writes all six content views in one branch. Three boolean card fields
 * decide visibility: the listen icon becomes invisible but keeps its space, while each divider is
 * removed from the layout when its flag is false.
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
import com.qq.reader.module.feed.card.FeedTopicCard1;

public class TopicAdvLayoutBinding extends ViewDataBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view here is looked up by id, so all seven bound views are found by binding tags,
     * and each tag is cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /** Topic1的ListItem */
    private FeedTopicCard1 mCard;
    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    public final ImageView conceptImg;
    public final ImageView conceptImgListen;
    public final ImageView localstoreAdvDivider;
    public final ImageView localstoreAdvDivider2;
    public final TextView topicDesc;
    public final TextView topicTitle;
    /** 线性布局 */
    private final LinearLayout mboundView0;

    public TopicAdvLayoutBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        // 7 is the number of bound views, with indexes 0 to 6.
        Object[] bindings = mapBindings(bindingComponent, view, 7,
                sIncludes, sViewsWithIds);
        this.conceptImg = (ImageView) bindings[1];
        this.conceptImg.setTag(null);
        this.conceptImgListen = (ImageView) bindings[2];
        this.conceptImgListen.setTag(null);
        // 分割线
        this.localstoreAdvDivider = (ImageView) bindings[5];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreAdvDivider2 = (ImageView) bindings[6];
        this.localstoreAdvDivider2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Topic 描述
        this.topicDesc = (TextView) bindings[4];
        this.topicDesc.setTag(null);
        this.topicTitle = (TextView) bindings[3];
        this.topicTitle.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, so the views are filled even before setCard is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2 falls within the 0x3 mask, so the next pass rewrites every bound view.
            mDirtyFlags = 0x2L;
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
        // 5 is the card variable. Other ids return false, and a value that is not a FeedTopicCard1
        // fails the cast.
        if (5 == variableId)
        {
            setCard((FeedTopicCard1) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /** Topic1的ListItem */
    public void setCard(FeedTopicCard1 Card)
    {
        this.mCard = Card;
        synchronized (this)
        {
            // ORed under the lock so the bit cannot be lost to a concurrent clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public FeedTopicCard1 getCard()
    {
        return mCard;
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
            // Clears the flags inside the lock, so a setCard made during this pass leaves its bit
            // for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String topicDescValue = null;
        String conceptCoverImgValue = null;
        int localstoreAdvDividerVisibility = 0;
        int conceptImgListenVisibility = 0;
        int localstoreAdvDivider2Visibility = 0;
        String topicTitleValue = null;
        // Reads mCard once, so the whole pass uses one card.
        FeedTopicCard1 Card = mCard;
        boolean localstoreAdvDividerVisibilityGt0 = false;
        boolean localstoreAdvDivider2VisibilityGt0 = false;
        boolean conceptImgListenVisibilityGt0 = false;
        if ((0x3L & mDirtyFlags) != 0)
        {
            // With a null card all three flags stay false: the listen icon becomes INVISIBLE, both
            // dividers become GONE, and the texts and image URL are null.
            if (Card != null)
            {
                localstoreAdvDivider2VisibilityGt0 = Card.mShowDivider2;
                topicDescValue = Card.mDesc;
                conceptCoverImgValue = Card.mImgUrl;
                // The local names are crossed: this one holds displayListenTag, which drives
                // conceptImgListen. conceptImgListenVisibilityGt0 holds mShowDivider, which drives
                // localstoreAdvDivider.
                localstoreAdvDividerVisibilityGt0 = Card.displayListenTag;
                conceptImgListenVisibilityGt0 = Card.mShowDivider;
                topicTitleValue = Card.mTitle;
            }
            if ((0x3L & mDirtyFlags) != 0)
            {
                if (localstoreAdvDivider2VisibilityGt0)
                {
                    mDirtyFlags |= 0x80L;
                }
                else
                {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((0x3L & mDirtyFlags) != 0)
            {
                if (localstoreAdvDividerVisibilityGt0)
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
                if (conceptImgListenVisibilityGt0)
                {
                    mDirtyFlags |= 0x8L;
                }
                else
                {
                    mDirtyFlags |= 0x4L;
                }
            }
            // Example: mShowDivider2 true gives 0 (View.VISIBLE) for localstoreAdvDivider2, and
            // false gives 8 (View.GONE).
            if (localstoreAdvDivider2VisibilityGt0)
            {
                localstoreAdvDivider2Visibility = 0;
            }
            else
            {
                localstoreAdvDivider2Visibility = 8;
            }
            // 4 is View.INVISIBLE, so a hidden listen icon still takes up its space, unlike the
            // dividers, which use 8 (View.GONE).
            if (localstoreAdvDividerVisibilityGt0)
            {
                conceptImgListenVisibility = 0;
            }
            else
            {
                conceptImgListenVisibility = 4;
            }
            if (conceptImgListenVisibilityGt0)
            {
                localstoreAdvDividerVisibility = 0;
            }
            else
            {
                localstoreAdvDividerVisibility = 8;
            }
        }
        // One branch writes the image, all three visibilities and both texts together, so they
        // always come from the same card snapshot.
        if ((mDirtyFlags & 0x3L) != 0)
        {
            // The image URL, which may be null, is handed to ImageOptions.loadImage for
            // conceptImg.
            ImageOptions.loadImage(conceptImg, conceptCoverImgValue);
            this.conceptImgListen
                    .setVisibility(conceptImgListenVisibility);
            this.localstoreAdvDivider
                    .setVisibility(localstoreAdvDividerVisibility);
            this.localstoreAdvDivider2
                    .setVisibility(localstoreAdvDivider2Visibility);
            TextViewBindingAdapter.setText(topicDesc, topicDescValue);
            TextViewBindingAdapter.setText(topicTitle, topicTitleValue);
        }
    }

    public static TopicAdvLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TopicAdvLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent)
    {
        // DataBindingUtil inflates topic_adv_layout into root and returns its binding, cast to
        // this class.
        return (TopicAdvLayoutBinding) DataBindingUtil
                .inflate(inflater,
                        R.layout.topic_adv_layout, root,
                        attachToRoot, bindingComponent);
    }

    public static TopicAdvLayoutBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TopicAdvLayoutBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and then checks and binds the detached root.
        return bind(
                inflater.inflate(R.layout.topic_adv_layout,
                        null, false),
                bindingComponent);
    }

    public static TopicAdvLayoutBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TopicAdvLayoutBinding bind(View view,
            DataBindingComponent bindingComponent)
    {
        // Only the tagged root of topic_adv_layout is accepted. Any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/topic_adv_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new TopicAdvLayoutBinding(bindingComponent, view);
    }
}
