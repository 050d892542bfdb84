/*
 * Binds up to three CardLCoverH3 entries from mDataList onto three card slots, each with a cover
 * image, a title text and a score text, and sends cover taps back to the matching entry's click
 * listener. setDataList stores the list, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears mDirtyFlags under the
 * object lock, derives visibility and text from the list size and from each entry, and writes them
 * to the views. Click listeners are attached only when bit 0x2 is set. The three ItemClickListener
 * objects call onItemClick with ids 1–3, which reads mDataList at tap time, so taps follow
 * whatever list is current.
 */
package com.qq.reader.baseui.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.ImageUtils;

/**
 * Also acts as the ClickCallback for its own ItemClickListener objects, so one method serves all
 * three cover taps.
 */
public class BaseCardLcoverH3DatabindingBindingImpl extends BaseCardLcoverH3DatabindingBinding implements ItemClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression;
     * mapBindings fills those slots by looking up the id rather than a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13–26 come after the tagged views in slots 0–12, and the slot count of 27 passed
        // to mapBindings must exceed the highest slot, 26.
        sViewsWithIds.put(R.id.tv_text11, 13);
        sViewsWithIds.put(R.id.tv_text12, 14);
        sViewsWithIds.put(R.id.img_tag11, 15);
        sViewsWithIds.put(R.id.img_tag12, 16);
        sViewsWithIds.put(R.id.tv_text21, 17);
        sViewsWithIds.put(R.id.tv_text22, 18);
        sViewsWithIds.put(R.id.img_tag21, 19);
        sViewsWithIds.put(R.id.img_tag22, 20);
        sViewsWithIds.put(R.id.tv_text31, 21);
        sViewsWithIds.put(R.id.tv_text32, 22);
        sViewsWithIds.put(R.id.img_tag31, 23);
        sViewsWithIds.put(R.id.img_tag32, 24);
        sViewsWithIds.put(R.id.guideline3, 25);
        sViewsWithIds.put(R.id.guideline5, 26);
    }
    // dirty bits: 0x1 data list changed, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries an id from 1 to 3 that onItemClick turns into list index 0 to 2;
     * mCallback1 goes on ivCover1, mCallback2 on ivCover2 and mCallback3 on ivCover3.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and returns an array of 27 slots, filled by
     * binding tag for slots 0–12 and by sViewsWithIds for slots 13–26.
     */
    public BaseCardLcoverH3DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot; if a layout change puts a different view
     * type in a slot, the cast throws ClassCastException. The 0 passed to super means no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    public BaseCardLcoverH3DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.qq.reader.view.CoverImageView) bindings[2]
            , (com.qq.reader.view.CoverImageView) bindings[6]
            , (com.qq.reader.view.CoverImageView) bindings[10]
            , (com.qq.reader.widget.ReaderTextView) bindings[3]
            , (com.qq.reader.widget.ReaderTextView) bindings[7]
            , (com.qq.reader.widget.ReaderTextView) bindings[11]
            , (com.qq.reader.widget.ReaderTextView) bindings[13]
            , (com.qq.reader.widget.ReaderTextView) bindings[14]
            , (com.qq.reader.widget.ReaderTextView) bindings[17]
            , (com.qq.reader.widget.ReaderTextView) bindings[18]
            , (com.qq.reader.widget.ReaderTextView) bindings[21]
            , (com.qq.reader.widget.ReaderTextView) bindings[22]
            , (com.qq.reader.widget.ReaderTextView) bindings[4]
            , (com.qq.reader.widget.ReaderTextView) bindings[8]
            , (com.qq.reader.widget.ReaderTextView) bindings[12]
            );
        // Clears the tag each bound view carried so that mapBindings could find it, leaving the
        // view's tag free for other use.
        this.cardLayout1.setTag(null);
        this.cardLayout2.setTag(null);
        this.cardLayout3.setTag(null);
        this.cardLayout4.setTag(null);
        this.ivCover1.setTag(null);
        this.ivCover2.setTag(null);
        this.ivCover3.setTag(null);
        this.tvAuthor1.setTag(null);
        this.tvAuthor2.setTag(null);
        this.tvAuthor3.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        // Links this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // The listeners are created once per binding object and reused on every rebind; only
        // executeBindings attaches them to the views.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback3 = new ItemClickListener(this, 3);
        // Starts with the full-rebind bit so the first executeBindings writes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flag word with 0x2 instead of OR-ing into it; every view write tests 0x3 or
     * 0x2, so this rebinds everything and also reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it right away, so several
        // changes before the next pass are merged into one.
        requestRebind();
    }

    /**
     * Stays true from any set or invalidate until executeBindings swaps the flag word back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only the reference is stored, not a copy; executeBindings reads the list when it runs, so
     * changes made to the list after that pass appear only after another setDataList or
     * invalidateAll.
     */
    @Override
    public void setDataList(java.util.ArrayList<DataBindingBeanFactory.CardLCoverH3> value) {
        this.mDataList = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that the dataList property changed, separately
        // from the view rebind requested next.
        notifyPropertyChanged(app.reader.base.binding.BR.dataList);
        super.requestRebind();
    }

    /**
     * Only the BR.dataList id is accepted; any other id returns false so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (app.reader.base.binding.BR.dataList == variableId) {
            setDataList((java.util.ArrayList<com.qq.reader.common.utils.DataBindingBeanFactory.CardLCoverH3>) variable);
            return true;
        }
        return false;
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty; only setDataList and
     * invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    /**
     * Works in three phases: derive the size tests and mark which values each test unlocks in a
     * local copy of the flags, read only the entries the size allows, then write every view. Bits
     * above 0x2 exist only in the local dirtyFlags and never reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setDataList arriving during this
        // pass sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<DataBindingBeanFactory.CardLCoverH3> dataList = this.mDataList;

        // Defaults mean "no such item", so with a null or empty list every card slot ends up
        // hidden and cleared.
        int dataListSize = 0;
        boolean dataListSize0 = false;
        boolean dataListSize2 = false;
        boolean dataListSize1 = false;
        int cardMLayout3AndroidVisibility = 0;
        int cardMLayout2AndroidVisibility = 0;
        int cardMLayout4AndroidVisibility = 0;

        // 0x3 covers both the list-changed and full-rebind bits; the per-item bits tested further
        // down are added only inside this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null list is treated as size 0, which makes all three size tests false.
                if (dataList != null) {
                    // read dataList.size()
                    dataListSize = dataList.size();
                }


                // read dataList.size() > 1
                dataListSize1 = (dataListSize) > (1);
                // read dataList.size() > 0
                dataListSize0 = (dataListSize) > (0);
                // read dataList.size() > 2
                dataListSize2 = (dataListSize) > (2);
            // Each size test adds five bits to the local flag word, one for each value that
            // depends on that item, and the else branch adds a different five. The masks tested
            // later check only the bits for the true case, so an item is read only when the list
            // is long enough.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Same pattern for item 0: the true-case bits 0x8, 0x200, 0x8000, 0x2000000 and
            // 0x20000000 unlock the reads of dataList.get(0).
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Same pattern for item 2; for a list of two, size > 2 is false, so only the else bits
            // 0x400, 0x1000, 0x400000, 0x4000000 and 0x100000000 are set.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read dataListSize1 ? View.VISIBLE : View.GONE
                cardMLayout3AndroidVisibility = ((dataListSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataListSize0 ? View.VISIBLE : View.GONE
                cardMLayout2AndroidVisibility = ((dataListSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataListSize2 ? View.VISIBLE : View.GONE
                cardMLayout4AndroidVisibility = ((dataListSize2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Per-item values keep their null or false defaults whenever the matching bit is absent.
        java.lang.String dataListGetIsShowScoreTagUnused = null;
        boolean dataListGetIsShowScoreTag1 = false;
        java.lang.String dataListGetCover = null;
        boolean dataListGetIsShowScoreTag = false;
        java.lang.String dataListGetTitle1 = null;
        java.lang.String dataListGetTitle2 = null;
        java.lang.String dataListGetCover1 = null;
        java.lang.String dataListGetScore1 = null;
        java.lang.String dataListGetScore = null;
        java.lang.String dataListGetTitle3 = null;
        java.lang.String dataListGetCover2 = null;
        java.lang.String dataListGetScore2 = null;
        boolean dataListGetIsShowScoreTag2 = false;

        // 0x8802800 is the OR of the true-case bits for size > 2. For a list of two, none of them
        // is set, so get(2) is never called and no IndexOutOfBoundsException can occur.
        if ((dirtyFlags & 0x8802800L) != 0) {


                // read dataList.get(2)
                DataBindingBeanFactory.CardLCoverH3 dataListGet2 = (dataList != null) ? dataList.get(2) : null;


            // Each field has its own bit, so a field is read only when the value that depends on
            // it is needed.
            if((dirtyFlags & 0x800L) != 0) {

                        // A null element is allowed: every read leaves its default, giving a blank
                        // card slot with the score hidden.
                        if (dataListGet2 != null) {
                            // read dataList.get(2).isShowScoreTag()
                            dataListGetIsShowScoreTag2 = dataListGet2.isShowScoreTag();
                        }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                        if(dataListGet2 != null) {
                            // read dataList.get(2).mScore
                            dataListGetScore2 = dataListGet2.mScore;
                        }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                        if(dataListGet2 != null) {
                            // read dataList.get(2).mCover
                            dataListGetCover2 = dataListGet2.mCover;
                        }
            }
            if((dirtyFlags & 0x800000L) != 0) {
                        if(dataListGet2 != null) {
                            // read dataList.get(2).mTitle
                            dataListGetTitle3 = dataListGet2.mTitle;
                        }
            }
        }
        // 0x22008008 is the OR of the true-case bits for size > 0, so get(0) is called only on a
        // non-empty list.
        if ((dirtyFlags & 0x22008008L) != 0) {


                // read dataList.get(0)
                DataBindingBeanFactory.CardLCoverH3 dataListGet = (dataList != null) ? dataList.get(0) : null;


            if((dirtyFlags & 0x2000000L) != 0) {
                        if(dataListGet != null) {
                            // read dataList.get(0).mTitle
                            dataListGetTitle1 = dataListGet.mTitle;
                        }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                        if(dataListGet != null) {
                            // read dataList.get(0).mCover
                            dataListGetCover = dataListGet.mCover;
                        }
            }
            if((dirtyFlags & 0x8L) != 0) {

                        if (dataListGet != null) {
                            // read dataList.get(0).isShowScoreTag()
                            dataListGetIsShowScoreTag1 = dataListGet.isShowScoreTag();
                        }
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                        if(dataListGet != null) {
                            // read dataList.get(0).mScore
                            dataListGetScore = dataListGet.mScore;
                        }
            }
        }
        // 0x2080020020 is the OR of the true-case bits for size > 1, so get(1) is called only when
        // at least two items exist.
        if ((dirtyFlags & 0x2080020020L) != 0) {


                // read dataList.get(1)
                DataBindingBeanFactory.CardLCoverH3 dataListGet1 = (dataList != null) ? dataList.get(1) : null;


            if((dirtyFlags & 0x2000000000L) != 0) {
                        if(dataListGet1 != null) {
                            // read dataList.get(1).mScore
                            dataListGetScore1 = dataListGet1.mScore;
                        }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                        if(dataListGet1 != null) {
                            // read dataList.get(1).mCover
                            dataListGetCover1 = dataListGet1.mCover;
                        }
            }
            if((dirtyFlags & 0x20L) != 0) {

                        if (dataListGet1 != null) {
                            // read dataList.get(1).isShowScoreTag()
                            dataListGetIsShowScoreTag = dataListGet1.isShowScoreTag();
                        }
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                        if(dataListGet1 != null) {
                            // read dataList.get(1).mTitle
                            dataListGetTitle2 = dataListGet1.mTitle;
                        }
            }
        }

        // Final values written to the views; each one comes from the item only if that item's size
        // test passed.
        int title1AndroidVisibility = 0;
        int title2AndroidVisibility = 0;
        int title3AndroidVisibility = 0;
        boolean dataListSize0ShowScoreTag = false;
        boolean dataListSize1ShowScoreTag = false;
        boolean dataListSize2ShowScoreTag = false;
        java.lang.String dataListSize0Cover1 = null;
        java.lang.String dataListSize1Cover2 = null;
        java.lang.String dataListSize2Cover3 = null;
        java.lang.String dataListSize0Score1 = null;
        java.lang.String dataListSize1Score1 = null;
        java.lang.String dataListSize2Score3 = null;
        java.lang.String dataListSize0Title1 = null;
        java.lang.String dataListSize1Title2 = null;
        java.lang.String dataListSize2Title3 = null;

        // Picks each item's value or a blank one based on its size test. For example, with a list
        // of one, item 0's title, cover and score are used and items 1 and 2 get null text and a
        // false score flag.
        if((dirtyFlags & 0x3L) != 0) {
            // read dataListSize0 ? dataList.get(0).isShowScoreTag() : false
            dataListSize0ShowScoreTag = (dataListSize0) ? (dataListGetIsShowScoreTag1) : (false);
            // read dataListSize1 ? dataList.get(1).isShowScoreTag() : false
            dataListSize1ShowScoreTag = (dataListSize1) ? (dataListGetIsShowScoreTag) : (false);
            // read dataListSize2 ? dataList.get(2).isShowScoreTag() : false
            dataListSize2ShowScoreTag = (dataListSize2) ? (dataListGetIsShowScoreTag2) : (false);
            // read (dataListSize2) ? (dataList.get(2).mCover) : (null)
            dataListSize2Cover3 = ((dataListSize2) ? (dataListGetCover2) : (null));
            // read (dataListSize0) ? (dataList.get(0).mCover) : (null)
            dataListSize0Cover1 = ((dataListSize0) ? (dataListGetCover) : (null));
            // read (dataListSize1) ? (dataList.get(1).mCover) : (null)
            dataListSize1Cover2 = ((dataListSize1) ? (dataListGetCover1) : (null));
            // read (dataListSize2) ? (dataList.get(2).mTitle) : (null)
            dataListSize2Title3 = ((dataListSize2) ? (dataListGetTitle3) : (null));
            // read (dataListSize0) ? (dataList.get(0).mTitle) : (null)
            dataListSize0Title1 = ((dataListSize0) ? (dataListGetTitle1) : (null));
            // read (dataListSize2) ? (dataList.get(2).mScore) : (null)
            dataListSize2Score3 = ((dataListSize2) ? (dataListGetScore2) : (null));
            // read (dataListSize0) ? (dataList.get(0).mScore) : (null)
            dataListSize0Score1 = ((dataListSize0) ? (dataListGetScore) : (null));
            // read (dataListSize1) ? (dataList.get(1).mTitle) : (null)
            dataListSize1Title2 = ((dataListSize1) ? (dataListGetTitle2) : (null));
            // read (dataListSize1) ? (dataList.get(1).mScore) : (null)
            dataListSize1Score1 = ((dataListSize1) ? (dataListGetScore1) : (null));
            // Each score-tag result adds one of two bits to the local flag word, following the
            // same pattern as the size tests above.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize0ShowScoreTag) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize1ShowScoreTag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataListSize2ShowScoreTag) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read dataListSize0ShowScoreTag ? View.VISIBLE : View.GONE
                title1AndroidVisibility = ((dataListSize0ShowScoreTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataListSize2ShowScoreTag ? View.VISIBLE : View.GONE
                title3AndroidVisibility = ((dataListSize2ShowScoreTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataListSize1ShowScoreTag ? View.VISIBLE : View.GONE
                title2AndroidVisibility = ((dataListSize1ShowScoreTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // cardLayout2, cardLayout3 and cardLayout4 follow items 0, 1 and 2; this code never
        // changes cardLayout1's visibility. With a list of two, cardLayout2 and cardLayout3 are
        // VISIBLE, cardLayout4 is GONE, ivCover3 is loaded with null and tvTitle3 is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardLayout2.setVisibility(cardMLayout2AndroidVisibility);
            this.cardLayout3.setVisibility(cardMLayout3AndroidVisibility);
            this.cardLayout4.setVisibility(cardMLayout4AndroidVisibility);
            ImageUtils.loadLocalstoreIcon(this.ivCover1, dataListSize0Cover1);
            ImageUtils.loadLocalstoreIcon(this.ivCover2, dataListSize1Cover2);
            ImageUtils.loadLocalstoreIcon(this.ivCover3, dataListSize2Cover3);
            // The tvAuthor views show each item's mScore and are VISIBLE only when the item exists
            // and its isShowScoreTag() returns true; otherwise they are GONE.
            TextViewBindingAdapter.setText(this.tvAuthor1, dataListSize0Score1);
            this.tvAuthor1.setVisibility(title1AndroidVisibility);
            TextViewBindingAdapter.setText(this.tvAuthor2, dataListSize1Score1);
            this.tvAuthor2.setVisibility(title2AndroidVisibility);
            TextViewBindingAdapter.setText(this.tvAuthor3, dataListSize2Score3);
            this.tvAuthor3.setVisibility(title3AndroidVisibility);
            TextViewBindingAdapter.setText(this.tvTitle1, dataListSize0Title1);
            TextViewBindingAdapter.setText(this.tvTitle2, dataListSize1Title2);
            TextViewBindingAdapter.setText(this.tvTitle3, dataListSize2Title3);
        }
        // Listeners are attached only on a full rebind; setDataList sets only bit 0x1, so they are
        // not reattached each time the list changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCover1.setOnClickListener(mCallback1);
            this.ivCover2.setOnClickListener(mCallback2);
            this.ivCover3.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the list index, id 1 to index 0, id 2 to index 1 and id 3 to index
        // 2; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // dataList != null
                boolean dataListJavaLangObjectNull = false;
                // mDataList.size() > 0
                boolean dataListSize0 = false;
                // mDataList.get(0)
                DataBindingBeanFactory.CardLCoverH3 dataListGet = null;
                // mDataList.get(0) != null
                boolean dataListGetJavaLangObjectNull = false;
                // mDataList.get(0).mOnCardClickListener
                DataBindingBeanFactory.OnCardClickListener dataListGetMOnCardClickListener = null;
                // mDataList.get(0).mOnCardClickListener != null
                boolean dataListGetMOnCardClickListenerJavaLangObjectNull = false;

                // Reads mDataList at tap time, so a tap goes to the current list even if
                // executeBindings has not yet run for it.
                dataListJavaLangObjectNull = (mDataList) != (null);
                if (dataListJavaLangObjectNull) {


                    // The size check keeps get(0) from throwing on an empty list; the card may
                    // also be hidden already, but a tap is still guarded.
                    dataListSize0 = (mDataList.size()) > (0);
                    if (dataListSize0) {

                        dataListGet = mDataList.get(0);
                        // A null element or a null listener ends the tap quietly, with no
                        // callback.
                        dataListGetJavaLangObjectNull = (dataListGet) != (null);
                        if (dataListGetJavaLangObjectNull) {


                            dataListGetMOnCardClickListener = dataListGet.mOnCardClickListener;
                            dataListGetMOnCardClickListenerJavaLangObjectNull = (dataListGetMOnCardClickListener) != (null);
                            if (dataListGetMOnCardClickListenerJavaLangObjectNull) {


                                // Cover taps call onCoverClick, not onCardClick.
                                dataListGetMOnCardClickListener.onCoverClick();
                            }
                        }
                    }
                }
                break;
            }
            // Same guard chain for index 1, which needs size > 1.
            case 2: {
                // dataList != null
                boolean dataListJavaLangObjectNull = false;
                // mDataList.size() > 1
                boolean dataListSize1 = false;
                // mDataList.get(1)
                DataBindingBeanFactory.CardLCoverH3 dataListGet1 = null;
                // mDataList.get(1) != null
                boolean dataListGet1JavaLangObjectNull = false;
                // mDataList.get(1).mOnCardClickListener
                DataBindingBeanFactory.OnCardClickListener dataListGet1MOnCardClickListener = null;
                // mDataList.get(1).mOnCardClickListener != null
                boolean dataListGet1MOnCardClickListenerJavaLangObjectNull = false;

                dataListJavaLangObjectNull = (mDataList) != (null);
                if (dataListJavaLangObjectNull) {


                    // With exactly one item this is false, so a tap on ivCover2 does nothing.
                    dataListSize1 = (mDataList.size()) > (1);
                    if (dataListSize1) {

                        dataListGet1 = mDataList.get(1);
                        dataListGet1JavaLangObjectNull = (dataListGet1) != (null);
                        if (dataListGet1JavaLangObjectNull) {


                            dataListGet1MOnCardClickListener = dataListGet1.mOnCardClickListener;
                            dataListGet1MOnCardClickListenerJavaLangObjectNull = (dataListGet1MOnCardClickListener) != (null);
                            if (dataListGet1MOnCardClickListenerJavaLangObjectNull) {


                                dataListGet1MOnCardClickListener.onCoverClick();
                            }
                        }
                    }
                }
                break;
            }
            // Same guard chain for index 2, which needs size > 2.
            case 3: {
                // dataList != null
                boolean dataListJavaLangObjectNull = false;
                // mDataList.size() > 2
                boolean dataListSize2 = false;
                // mDataList.get(2)
                DataBindingBeanFactory.CardLCoverH3 dataListGet2 = null;
                // mDataList.get(2) != null
                boolean dataListGet2JavaLangObjectNull = false;
                // mDataList.get(2).mOnCardClickListener
                DataBindingBeanFactory.OnCardClickListener dataListGet2MOnCardClickListener = null;
                // mDataList.get(2).mOnCardClickListener != null
                boolean dataListGet2MOnCardClickListenerJavaLangObjectNull = false;

                dataListJavaLangObjectNull = (mDataList) != (null);
                if (dataListJavaLangObjectNull) {


                    dataListSize2 = (mDataList.size()) > (2);
                    if (dataListSize2) {

                        dataListGet2 = mDataList.get(2);
                        dataListGet2JavaLangObjectNull = (dataListGet2) != (null);
                        if (dataListGet2JavaLangObjectNull) {


                            dataListGet2MOnCardClickListener = dataListGet2.mOnCardClickListener;
                            dataListGet2MOnCardClickListenerJavaLangObjectNull = (dataListGet2MOnCardClickListener) != (null);
                            if (dataListGet2MOnCardClickListenerJavaLangObjectNull) {


                                dataListGet2MOnCardClickListener.onCoverClick();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
