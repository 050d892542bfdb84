/*
 * Binds a recommended local-book card and an orientation flag to a twenty-slot layout. The card
 * supplies the cover, titles, score, category, author, intro, read percent, finished state and the
 * footer and title switches. Setters mark one bit per changed input in mDirtyFlags;
 * executeBindings copies and clears that mask, works out texts, visibilities and margins, then
 * writes only the view groups whose inputs changed. The card title appears in one of two text
 * views, picked by orientation and only when the card asks for it, so that step needs both inputs
 * together. Three click callbacks lead back to the card.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.ViewBindingAdapters;
import com.qq.reader.module.bookstore.qnative.card.impl.LocalBookMatchRecommendCard;
import com.qq.reader.view.QRImageView;

/**
 * Receives all three click callbacks, told apart by the sourceId each was created with.
 */
public class LayoutCardLocalBookMatchRecommendBinding extends ViewDataBinding implements com.qq.reader.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists views found by resource id rather than by binding tag; the static block fills slots 17
     * to 19.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView bookScore;

    public final TextView bookinfoAuthor;

    public final TextView bookinfoType;

    /**
     * This field, bookinfoTypeAuthorLayout and container come from the id table, and
     * executeBindings never writes to them.
     */
    public final View bookinfoTypeAuthorDivider;

    public final RelativeLayout bookinfoTypeAuthorLayout;

    public final Button button;

    public final TextView conceptContent;

    public final QRImageView conceptCover;

    public final TextView conceptTag4;

    public final TextView conceptTag5;

    public final TextView conceptTitle;

    public final FrameLayout container;

    /**
     * Bit 1 marks the card, 2 the orientation flag and 4 a full rebind. Only these three, plus
     * bits set on the local copy inside executeBindings, are ever tested.
     */
    private long mDirtyFlags;

    private LocalBookMatchRecommendCard mCard;

    private Boolean mIsOrientationPortrait;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final View mboundView14;

    private final View mboundView15;

    private final TextView mboundView16;

    private final TextView mboundView2;

    private final LinearLayout mboundView3;

    private final RelativeLayout mboundView4;

    /**
     * Source ids are 1 for mCallback30, 2 for mCallback31 and 3 for mCallback32;
     * _internalCallbackOnClick routes on these ids.
     */
    private final android.view.View.OnClickListener mCallback30;

    private final android.view.View.OnClickListener mCallback32;

    private final android.view.View.OnClickListener mCallback31;

    public LayoutCardLocalBookMatchRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Twenty slots: 0 to 16 are tagged bound views and 17 to 19 come from sViewsWithIds.
        Object[] variables = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bookScore = (TextView) variables[6];
        this.bookScore.setTag(null);
        this.bookinfoAuthor = (TextView) variables[9];
        this.bookinfoAuthor.setTag(null);
        this.bookinfoType = (TextView) variables[8];
        this.bookinfoType.setTag(null);
        // Views found through the id table carry no binding tag, so their tags are left as they
        // are.
        this.bookinfoTypeAuthorDivider = (View) variables[18];
        this.bookinfoTypeAuthorLayout = (RelativeLayout) variables[17];
        this.button = (Button) variables[12];
        this.button.setTag(null);
        this.conceptContent = (TextView) variables[13];
        this.conceptContent.setTag(null);
        this.conceptCover = (QRImageView) variables[5];
        this.conceptCover.setTag(null);
        this.conceptTag4 = (TextView) variables[11];
        this.conceptTag4.setTag(null);
        this.conceptTag5 = (TextView) variables[10];
        this.conceptTag5.setTag(null);
        this.conceptTitle = (TextView) variables[7];
        this.conceptTitle.setTag(null);
        this.container = (FrameLayout) variables[19];
        this.mboundView0 = (LinearLayout) variables[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) variables[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (View) variables[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) variables[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) variables[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) variables[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) variables[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) variables[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        this.mCallback30 = new com.qq.reader.generated.callback.OnClickListener(this, 1);
        this.mCallback32 = new com.qq.reader.generated.callback.OnClickListener(this, 3);
        this.mCallback31 = new com.qq.reader.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 set above with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside every mask executeBindings tests (5, 6, 7 and 4), so a full
            // rebind writes every bound view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 5 goes to the card and id 13 to the orientation flag. Any other id returns false. A value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setCard((LocalBookMatchRecommendCard) variable);
                break;
            case 13:
                setIsOrientationPortrait((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The dirty bit is raised before notifying and requesting a rebind, so the next pass sees the
     * new card.
     */
    public void setCard(LocalBookMatchRecommendCard Card) {
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public LocalBookMatchRecommendCard getCard() {
        return this.mCard;
    }

    public void setIsOrientationPortrait(Boolean IsOrientationPortrait) {
        this.mIsOrientationPortrait = IsOrientationPortrait;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Boolean getIsOrientationPortrait() {
        return this.mIsOrientationPortrait;
    }

    /**
     * No observable fields are registered, so there is nothing to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock; changes made during binding set new bits and cause a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Dirty bits: 1 = card, 2 = isOrientationPortrait, 4 = first binding.
        LocalBookMatchRecommendCard card = this.mCard;
        Boolean isOrientationPortrait = this.mIsOrientationPortrait;
        String mCover = null;
        String card_mIntro = null;
        String card_mAuthor = null;
        String card_mCategory = null;
        String card_mScore = null;
        String card_mCardTitle = null;
        String card_mTitle = null;
        String readPercentText = null;
        String finishStateText = null;
        int readPercentVisibility = 0;
        int footerVisibility = 0;
        int isShowCardTitle = 0;
        int showLandscapeTitle = 0;
        int showPortraitTitle = 0;
        // Mask 7: any input changed. Everything that depends on the card title flag is worked out
        // in here.
        if ((dirtyFlags & 7) != 0) {
            // Mask 5 covers a card change or a full rebind. With a null card the strings stay
            // null, the ints 0 and the booleans false.
            if ((dirtyFlags & 5) != 0) {
                int Card_mIsFinishedCompareTo = 0;
                boolean mIsShowFooter = false;
                int Card_ReadPercentCompareTo = 0;
                if (card != null) {
                    mCover = card.mCover;
                    card_mIntro = card.mIntro;
                    Card_mIsFinishedCompareTo = card.mIsFinished;
                    card_mAuthor = card.mAuthor;
                    card_mCategory = card.mCategory;
                    card_mScore = card.mScore;
                    mIsShowFooter = card.mIsShowFooter;
                    card_mCardTitle = card.mCardTitle;
                    Card_ReadPercentCompareTo = card.mReadPercent;
                    card_mTitle = card.mTitle;
                }
                int Card_mIsFinishedCompareToI;
                // Any mIsFinished above 0 counts as finished, so 0 or a negative value gives the
                // serializing text.
                if (Card_mIsFinishedCompareTo > 0) {
                    Card_mIsFinishedCompareToI = 1;
                } else {
                    Card_mIsFinishedCompareToI = 0;
                }
                int card_IsShowFooterI;
                if (mIsShowFooter) {
                    card_IsShowFooterI = 1;
                } else {
                    card_IsShowFooterI = 0;
                }
                int card_ReadPercentCompareToI;
                // The read-percent tag is shown only from 50 upward. For example, 72 shows it and
                // 49 hides it with View.GONE.
                if (Card_ReadPercentCompareTo >= 50) {
                    card_ReadPercentCompareToI = 1;
                } else {
                    card_ReadPercentCompareToI = 0;
                }
                // Built every time, even below 50 or with a null card (giving "0" plus the
                // suffix). Whether it is visible is decided separately, through
                // readPercentVisibility.
                readPercentText = String.valueOf(Card_ReadPercentCompareTo)
                        + conceptTag4.getResources().getString(R.string.reading_percent_end);
                if ((dirtyFlags & 5) != 0) {
                    if (Card_mIsFinishedCompareToI != 0) {
                        dirtyFlags = dirtyFlags | 4194304;
                    } else {
                        dirtyFlags = dirtyFlags | 2097152;
                    }
                }
                if ((dirtyFlags & 5) != 0) {
                    if (card_IsShowFooterI != 0) {
                        dirtyFlags = dirtyFlags | 1048576;
                    } else {
                        dirtyFlags = dirtyFlags | 524288;
                    }
                }
                if ((dirtyFlags & 5) != 0) {
                    if (card_ReadPercentCompareToI != 0) {
                        dirtyFlags = dirtyFlags | 65536;
                    } else {
                        dirtyFlags = dirtyFlags | 32768;
                    }
                }
                if (Card_mIsFinishedCompareToI != 0) {
                    finishStateText = conceptTag5.getResources().getString(R.string.finish);
                } else {
                    finishStateText = conceptTag5.getResources().getString(R.string.text_serialize);
                }
                if (card_IsShowFooterI != 0) {
                    // 0 is View.VISIBLE and 8 is View.GONE; this value is applied to mboundView16.
                    footerVisibility = 0;
                } else {
                    footerVisibility = 8;
                }
                if (card_ReadPercentCompareToI != 0) {
                    readPercentVisibility = 0;
                } else {
                    readPercentVisibility = 8;
                }
            }
            // Needs a non-null card whose mIsShowCardTitle is true. The check runs even on an
            // orientation-only change, because title visibility depends on both inputs.
            if (card != null && card.mIsShowCardTitle) {
                isShowCardTitle = 1;
            }
            if ((dirtyFlags & 7) != 0) {
                if (isShowCardTitle != 0) {
                    // Bits 256 and 16384 are set only when the card shows its title, and the 16640
                    // test below reads them.
                    dirtyFlags = (dirtyFlags | 256) | 16384;
                } else {
                    dirtyFlags = (dirtyFlags | 128) | 8192;
                }
            }
        }

        int android_boundView14Visibility;
        int android_boundView15Visibility;
        int horizontalOffset;
        // Mask 6 covers an orientation change or a full rebind.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset orientation is treated as
            // landscape.
            if (DynamicUtil.safeUnbox(isOrientationPortrait)) {
                showPortraitTitle = 1;
            } else {
                showPortraitTitle = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (showPortraitTitle != 0) {
                    dirtyFlags = (262144 | (dirtyFlags | 16)) | 4096;
                } else {
                    dirtyFlags = (131072 | (dirtyFlags | 8)) | 2048;
                }
            }
            // Portrait: mboundView15 is shown, mboundView14 is hidden and horizontalOffset is 16.
            // Landscape: mboundView15 is hidden, mboundView14 is shown and the offset is 0.
            if (showPortraitTitle != 0) {
                android_boundView15Visibility = 0;
            } else {
                android_boundView15Visibility = 8;
            }
            if (showPortraitTitle != 0) {
                android_boundView14Visibility = 8;
            } else {
                android_boundView14Visibility = 0;
            }
            if (showPortraitTitle != 0) {
                horizontalOffset = 16;
            } else {
                horizontalOffset = 0;
            }
        } else {
            android_boundView15Visibility = 0;
            android_boundView14Visibility = 0;
            horizontalOffset = 0;
        }
        // 16640 is 256 | 16384, so this block runs only when the card shows its title. It
        // recomputes both title flags from the current orientation because a card-only change
        // (mask 1) skipped the block above and left showPortraitTitle at 0. Example: mask 1,
        // mIsShowCardTitle true, orientation true gives showPortraitTitle 1 and showLandscapeTitle
        // 0.
        if ((dirtyFlags & 16640) != 0) {
            boolean isOrientationPortraitVar = DynamicUtil.safeUnbox(isOrientationPortrait);
            if ((dirtyFlags & 256) != 0) {
                showLandscapeTitle = !isOrientationPortraitVar ? 1 : 0;
            }
            if ((dirtyFlags & 16384) != 0) {
                if (isOrientationPortraitVar) {
                    showPortraitTitle = 1;
                } else {
                    showPortraitTitle = 0;
                }
                if ((6 & dirtyFlags) != 0) {
                    if (showPortraitTitle != 0) {
                        dirtyFlags = dirtyFlags | 16 | 4096 | 262144;
                    } else {
                        dirtyFlags = dirtyFlags | 8 | 2048 | 131072;
                    }
                }
            }
        }
        int java_lang_Object_null_mBoundView1_Visibility;
        int java_lang_Object_null_mBoundView2_Visibility;
        // Without the card's title flag, both title flags are forced to 0, so neither title view
        // shows whatever the orientation.
        if ((dirtyFlags & 7) != 0) {
            if (isShowCardTitle == 0) {
                showLandscapeTitle = 0;
            }
            if (isShowCardTitle == 0) {
                showPortraitTitle = 0;
            }
            if ((dirtyFlags & 7) != 0) {
                if (showLandscapeTitle != 0) {
                    dirtyFlags = dirtyFlags | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 512;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (showPortraitTitle != 0) {
                    dirtyFlags = dirtyFlags | 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // mboundView1 holds the portrait title and mboundView2 the landscape title. Both get
            // mCardTitle below, and at most one of them is visible.
            if (showPortraitTitle != 0) {
                java_lang_Object_null_mBoundView1_Visibility = 0;
            } else {
                java_lang_Object_null_mBoundView1_Visibility = 8;
            }
            if (showLandscapeTitle != 0) {
                java_lang_Object_null_mBoundView2_Visibility = 0;
            } else {
                java_lang_Object_null_mBoundView2_Visibility = 8;
            }
        } else {
            java_lang_Object_null_mBoundView2_Visibility = 0;
            java_lang_Object_null_mBoundView1_Visibility = 0;
        }
        // All card texts are written together on a card change or a full rebind. With a null card,
        // each text receives null.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.bookScore, card_mScore);
            TextViewBindingAdapter.setText(this.bookinfoAuthor, card_mAuthor);
            TextViewBindingAdapter.setText(this.bookinfoType, card_mCategory);
            TextViewBindingAdapter.setText(this.conceptContent, card_mIntro);
            ImageOptions.setImageUrl(this.conceptCover, mCover);
            TextViewBindingAdapter.setText(this.conceptTag4, readPercentText);
            this.conceptTag4.setVisibility(readPercentVisibility);
            TextViewBindingAdapter.setText(this.conceptTag5, finishStateText);
            TextViewBindingAdapter.setText(this.conceptTitle, card_mTitle);
            TextViewBindingAdapter.setText(this.mboundView1, card_mCardTitle);
            this.mboundView16.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, card_mCardTitle);
        }
        // The three callbacks never change, so they are attached only on a full rebind. The author
        // text, button and mboundView3 each get their own source id.
        if ((dirtyFlags & 4) != 0) {
            this.bookinfoAuthor.setOnClickListener(this.mCallback31);
            this.button.setOnClickListener(this.mCallback32);
            this.mboundView3.setOnClickListener(this.mCallback30);
        }

        // The same offset goes on both sides of conceptContent and mboundView4: 16 in portrait, 0
        // in landscape.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setMarginLeft(this.conceptContent, horizontalOffset);
            ViewBindingAdapters.setMarginRight(this.conceptContent, horizontalOffset);
            this.mboundView14.setVisibility(android_boundView14Visibility);
            this.mboundView15.setVisibility(android_boundView15Visibility);
            ViewBindingAdapters.setMarginLeft(this.mboundView4, horizontalOffset);
            ViewBindingAdapters.setMarginRight(this.mboundView4, horizontalOffset);
        }

        // Title visibility is rewritten whenever either input changes, since it depends on both.
        if ((dirtyFlags & 7) != 0) {
            this.mboundView1.setVisibility(java_lang_Object_null_mBoundView1_Visibility);
            this.mboundView2.setVisibility(java_lang_Object_null_mBoundView2_Visibility);
        }
    }

    /**
     * Every branch reads mCard at click time and does nothing if it is null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LocalBookMatchRecommendCard card;
        // Id 1 (mboundView3) calls doOnClickCard; ids 2 (author text) and 3 (button) both call
        // doOnClickButton.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    card = this.mCard;
                    if (card != null) {
                        card.doOnClickButton();
                    }
                }
            } else {
                card = this.mCard;
                if (card != null) {
                    card.doOnClickButton();
                }
            }
        } else {
            card = this.mCard;
            if (card != null) {
                card.doOnClickCard();
            }
        }
    }

    public static LayoutCardLocalBookMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding linked to the layout's root.
        return (LayoutCardLocalBookMatchRecommendBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_local_book_match_recommend, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardLocalBookMatchRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.layout_card_local_book_match_recommend, null, false), bindingComponent);
    }

    public static LayoutCardLocalBookMatchRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout. Any other view, including one with no tag, throws
        // RuntimeException.
        if ("layout/layout_card_local_book_match_recommend_0".equals(view.getTag())) {
            return new LayoutCardLocalBookMatchRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Maps the three id-only views to the slots that the constructor's casts expect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookinfo_type_author_layout, 17);
        sViewsWithIds.put(R.id.bookinfo_type_author_divider, 18);
        sViewsWithIds.put(R.id.container, 19);
    }

}
