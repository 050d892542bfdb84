/*
 * Binds a FeedSingleBookCard to the views of the concept book-item layout: title, author,
 * description, cover image, six tag labels, a listen icon, a subscript badge and two dividers.
 * setCard, or a change to the card's isClicked observable, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits, recomputes each text and visibility
 * from the card, and writes them to the views. Bits 1 and 2 rewrite every bound view, while bit 0
 * alone refreshes only the title's selected state. The static inflate and bind methods build
 * instances and check the layout's root tag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bookstore.qnative.item.BaseItem;
import com.qq.reader.module.feed.card.FeedSingleBookCard;
import com.qq.reader.module.feed.widget.FeedSubscriptView;
import com.qq.reader.view.QRImageView;
import com.qq.reader.view.SelectorTextView;

public class ConceptBookitemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that no expression binds, the cover tag and the author icon, to slots 15
     * and 16 of the array that mapBindings returns; executeBindings never writes to either of
     * them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read on every executeBindings pass. A null card is allowed: texts become null, and the
     * description, tags 1 to 6, the listen icon, the subscript and both dividers are hidden.
     */
    private FeedSingleBookCard mCard;
    /**
     * Bit 0 means card.isClicked changed, bit 1 means setCard was called, and bit 2 means
     * invalidateAll was called. The constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1;
    public final ImageView cardAuthorIcon;
    public final TextView conceptAuthor;
    public final TextView conceptContent;
    public final QRImageView conceptCoverImg;
    public final TextView conceptCoverTag;
    public final TextView conceptTag1;
    public final TextView conceptTag2;
    public final TextView conceptTag3;
    public final TextView conceptTag4;
    public final TextView conceptTag5;
    public final TextView conceptTag6;
    public final ImageView conceptTagListen;
    public final FeedSubscriptView conceptTagSubscript;
    public final SelectorTextView conceptTitle;
    public final ImageView localstoreAdvDivider;
    public final ImageView localstoreAdvDivider2;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.concept_cover_tag, 15);
        sViewsWithIds.put(R.id.card_author_icon, 16);
    }

    public ConceptBookitemLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The final 1 reserves one observable slot. Slot 0 is later filled with card.isClicked by
        // updateRegistration in executeBindings.
        super(bindingComponent, view, 1);
        // Returns 17 views indexed 0 to 16, with index 0 being the root LinearLayout; the casts
        // below depend on this index order.
        Object[] views = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.cardAuthorIcon = (ImageView) views[16];
        this.conceptAuthor = (TextView) views[6];
        // Each view that is found through its layout tag has that tag cleared once it has been
        // looked up. Views 15 and 16 were found by id and are left as they are.
        this.conceptAuthor.setTag(null);
        this.conceptContent = (TextView) views[5];
        this.conceptContent.setTag(null);
        this.conceptCoverImg = (QRImageView) views[1];
        this.conceptCoverImg.setTag(null);
        this.conceptCoverTag = (TextView) views[15];
        this.conceptTag1 = (TextView) views[12];
        this.conceptTag1.setTag(null);
        this.conceptTag2 = (TextView) views[11];
        this.conceptTag2.setTag(null);
        this.conceptTag3 = (TextView) views[10];
        this.conceptTag3.setTag(null);
        this.conceptTag4 = (TextView) views[9];
        this.conceptTag4.setTag(null);
        this.conceptTag5 = (TextView) views[8];
        this.conceptTag5.setTag(null);
        this.conceptTag6 = (TextView) views[7];
        this.conceptTag6.setTag(null);
        this.conceptTagListen = (ImageView) views[2];
        this.conceptTagListen.setTag(null);
        this.conceptTagSubscript = (FeedSubscriptView) views[3];
        this.conceptTagSubscript.setTag(null);
        this.conceptTitle = (SelectorTextView) views[4];
        this.conceptTitle.setTag(null);
        this.localstoreAdvDivider = (ImageView) views[13];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreAdvDivider2 = (ImageView) views[14];
        this.localstoreAdvDivider2.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass fills every view, even before any card is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing it in; bit 2 alone passes both the 6L and the 7L masks
            // in executeBindings, so every branch runs anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including a branch bit, counts as pending; executeBindings resets
            // the whole word to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the card variable, the same id passed to notifyPropertyChanged in setCard.
            // Any other id returns false, telling the caller this layout has no such variable.
            case 5:
                setCard((FeedSingleBookCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCard(FeedSingleBookCard Card) {
        // The field is written outside the lock; only the dirty bit is guarded. The views update
        // later, when the requested rebind runs executeBindings.
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public FeedSingleBookCard getCard() {
        return this.mCard;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable: card.isClicked, which executeBindings
            // registers.
            case 0:
                return onChangeCardIsClicked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCardIsClicked(ObservableBoolean CardIsClicked, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the title as dirty; any other id is ignored and returns false,
            // so no rebind follows.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under one lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedSingleBookCard card = this.mCard;
        boolean hasCateTag = false;
        String tag5Text = null;
        String desc = null;
        String cateTag = null;
        boolean authNotFive = false;
        long wordCount = 0;
        boolean isHardCover = false;
        int subscriptColor = 0;
        String author = null;
        boolean showLimitFree = false;
        String ratingText = null;
        String iconDest = null;
        boolean clickedStatus = false;
        int cateL2Visibility = 0;
        String wordCountText = null;
        int ratingVisibility = 0;
        String coverUrl = null;
        int dividerVisibility = 0;
        int descVisibility = 0;
        int titleMaxLines = 0;
        String cateL2Name = null;
        int divider2Visibility = 0;
        int listenVisibility = 0;
        String listenCountText = null;
        String title = null;
        // Bits above 0x7 record which branch each conditional binding took
        if ((7L & dirtyFlags) != 0) {
            // Runs only when a card was set or everything was invalidated. When only isClicked
            // changed (bit 0), the card fields are not reread and the text and visibility writes
            // below are skipped.
            if ((6L & dirtyFlags) != 0) {
                boolean showDivider2;
                boolean displayListenTag;
                int listenCount;
                String ratingScore;
                int auth;
                boolean showDivider;
                boolean hideLimitFree;
                if (card != null) {
                    showDivider2 = card.mShowDivider2;
                    desc = card.mDesc;
                    cateTag = card.mCateTag;
                    wordCount = card.mWordcount;
                    displayListenTag = card.displayListenTag;
                    isHardCover = card.isHardCover;
                    subscriptColor = card.subscriptColor;
                    author = card.authorStr;
                    iconDest = card.mIconDest;
                    coverUrl = card.mCoverUrl;
                    hideLimitFree = card.hideLimitFree;
                    listenCount = card.mListenCount;
                    auth = card.mAuth;
                    showDivider = card.mShowDivider;
                    cateL2Name = card.mCateL2Name;
                    ratingScore = card.mRatingScore;
                    title = card.mTitle;
                } else {
                    title = null;
                    ratingScore = null;
                    showDivider = false;
                    listenCount = 0;
                    hideLimitFree = false;
                    iconDest = null;
                    author = null;
                    isHardCover = false;
                    displayListenTag = false;
                    desc = null;
                    coverUrl = null;
                    cateTag = null;
                    showDivider2 = false;
                    cateL2Name = null;
                    auth = 0;
                    wordCount = 0;
                    subscriptColor = 0;
                }
                if ((6L & dirtyFlags) != 0) {
                    if (showDivider2) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (displayListenTag) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (isHardCover) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (showDivider) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so each flag below either shows a view
                // or removes it from the layout.
                divider2Visibility = showDivider2 ? 0 : 8;
                boolean isDescEmpty = TextUtils.isEmpty(desc);
                boolean isCateTagEmpty = TextUtils.isEmpty(cateTag);
                String countTransform = BaseItem.countTransform(wordCount);
                listenVisibility = displayListenTag ? 0 : 8;
                // Tag 5 reads "hardcover" for hard-cover books. Otherwise it uses the
                // completed-book string, which is shown only under the auth and mFinished rule
                // checked below.
                if (isHardCover) {
                    tag5Text = this.conceptTag5.getResources().getString(R.string.feed_single_book_card_hardcover);
                } else {
                    tag5Text = this.conceptTag5.getResources().getString(R.string.completed_book);
                }
                showLimitFree = !hideLimitFree;
                // Concatenates the count and a resource string; for example, 12 gives "12"
                // followed by the chapter_count text. Tag 6 and the listen icon share
                // listenVisibility.
                listenCountText = listenCount + this.conceptTag6.getResources().getString(R.string.chapter_count);
                // A card whose mAuth equals 5 never shows the word count or the completed tag; any
                // other value allows both.
                authNotFive = auth != 5;
                dividerVisibility = showDivider ? 0 : 8;
                boolean isCateL2Empty = TextUtils.isEmpty(cateL2Name);
                boolean isRatingEmpty = TextUtils.isEmpty(ratingScore);
                ratingText = ratingScore + this.conceptTag4.getResources().getString(R.string.book_info_points);
                if ((6L & dirtyFlags) != 0) {
                    if (isDescEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (showLimitFree) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // The 0x200000000 bit is set only for a card that is not hard cover, so the 0x1000
                // bit that lets mFinished be read exists only for such cards when auth is not 5.
                if ((0x200000000L & dirtyFlags) != 0) {
                    if (authNotFive) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (authNotFive) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                boolean hasDesc = !isDescEmpty;
                // With no description the title may wrap to 2 lines, taking over the space the
                // hidden description frees. Otherwise it is held to 1 line.
                titleMaxLines = isDescEmpty ? 2 : 1;
                hasCateTag = !isCateTagEmpty;
                wordCountText = countTransform + this.conceptTag3.getResources().getString(R.string.word);
                boolean hasCateL2 = !isCateL2Empty;
                boolean hasRating = !isRatingEmpty;
                if ((6L & dirtyFlags) != 0) {
                    if (hasDesc) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (hasCateTag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (hasCateL2) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((6L & dirtyFlags) != 0) {
                    if (hasRating) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                cateL2Visibility = hasCateL2 ? 0 : 8;
                ratingVisibility = hasRating ? 0 : 8;
                descVisibility = hasDesc ? 0 : 8;
            }
            // Read whenever any of bits 0 to 2 is set, so a change to isClicked alone still
            // reevaluates the title's selected state.
            if (card != null) {
                clickedStatus = card.isClickedStatus();
            }
            if ((7L & dirtyFlags) != 0) {
                if (clickedStatus) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            authNotFive = false;
            desc = null;
            tag5Text = null;
            hasCateTag = false;
            ratingText = null;
            author = null;
            cateL2Visibility = 0;
            wordCount = 0;
            coverUrl = null;
            ratingVisibility = 0;
            wordCountText = null;
            titleMaxLines = 0;
            dividerVisibility = 0;
            title = null;
            cateTag = null;
            listenCountText = null;
            listenVisibility = 0;
            showLimitFree = false;
            descVisibility = 0;
            subscriptColor = 0;
            isHardCover = false;
            clickedStatus = false;
            iconDest = null;
            divider2Visibility = 0;
            cateL2Name = null;
        }
        boolean isFinished;
        boolean showTag2;
        String tag2Text;
        boolean isSelected;
        // 0xb080 combines the branch bits that need card reads here: 0x80 and 0x8000 (no category
        // tag), 0x1000 (not hard cover and auth not 5), and 0x2000 (not clickedStatus).
        if ((0xb080L & dirtyFlags) != 0) {
            if ((0x1000L & dirtyFlags) != 0) {
                // Finished means mFinished equals exactly 1; for example, 0 or 2 both count as
                // unfinished.
                isFinished = (card != null ? card.mFinished : 0) == 1;
            } else {
                isFinished = false;
            }
            if ((0x8080L & dirtyFlags) != 0) {
                if (card != null) {
                    tag2Text = card.mCateL3Name;
                } else {
                    tag2Text = null;
                }
                // This is the fallback for tag 2. When cateTag is empty, mCateL3Name is shown,
                // provided it is itself non-empty.
                showTag2 = (0x8000L & dirtyFlags) != 0 && !TextUtils.isEmpty(tag2Text);
            } else {
                tag2Text = null;
                showTag2 = false;
            }
            if ((0x2000L & dirtyFlags) != 0) {
                ObservableBoolean isClicked;
                if (card != null) {
                    // The observable is read and registered only when clickedStatus is false.
                    // Registering in slot 0 makes later isClicked changes call onFieldChange and
                    // set bit 0.
                    isClicked = card.isClicked;
                } else {
                    isClicked = null;
                }
                updateRegistration(0, isClicked);
                if (isClicked != null) {
                    isSelected = isClicked.get();
                } else {
                    isSelected = false;
                }
            } else {
                isSelected = false;
            }
        } else {
            tag2Text = null;
            isFinished = false;
            isSelected = false;
            showTag2 = false;
        }
        // The word-count tag shows only when auth is not 5 and wordCount is greater than 0. For
        // example, auth 3 with wordCount 120000 shows countTransform(120000) followed by the word
        // string, while wordCount 0 hides it.
        boolean showWordCount = (0x4000000000L & dirtyFlags) != 0 && wordCount > 0;
        boolean showSubscript;
        if ((0x10000000L & dirtyFlags) != 0) {
            // The subscript is possible only when hideLimitFree is false and subscriptColor is
            // non-zero; the 0x10000000 bit stands for the first condition.
            showSubscript = subscriptColor != 0;
        } else {
            showSubscript = false;
        }
        int wordCountVisibility;
        int tag2Visibility;
        if ((6L & dirtyFlags) != 0) {
            // A non-empty cateTag always wins. For example, cateTag "A" with mCateL3Name "B" shows
            // "A". With cateTag empty and mCateL3Name "B", the fallback above shows "B", and with
            // both empty tag 2 is hidden.
            if (hasCateTag) {
                tag2Text = cateTag;
            }
            if (hasCateTag) {
                showTag2 = true;
            }
            if (!showLimitFree) {
                showSubscript = false;
            }
            if (!authNotFive) {
                showWordCount = false;
            }
            if ((6L & dirtyFlags) != 0) {
                if (showTag2) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((6L & dirtyFlags) != 0) {
                if (showSubscript) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((6L & dirtyFlags) != 0) {
                if (showWordCount) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            wordCountVisibility = showWordCount ? 0 : 8;
            tag2Visibility = showTag2 ? 0 : 8;
        } else {
            tag2Visibility = 0;
            showSubscript = false;
            tag2Text = null;
            wordCountVisibility = 0;
        }
        // For a card that is not hard cover, tag 5 shows only when auth is not 5 and mFinished is
        // 1. A hard-cover card then forces it visible just below, whatever its auth or mFinished.
        boolean showTag5 = (0x200000000L & dirtyFlags) != 0 && authNotFive && isFinished;
        if ((7L & dirtyFlags) != 0) {
            // The title is selected if either the card's clicked status or the isClicked
            // observable is true.
            if (clickedStatus) {
                isSelected = true;
            }
            if ((7L & dirtyFlags) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            isSelected = false;
        }
        int tag5Visibility;
        if ((6L & dirtyFlags) != 0) {
            if (isHardCover) {
                showTag5 = true;
            }
            if ((6L & dirtyFlags) != 0) {
                if (showTag5) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            tag5Visibility = showTag5 ? 0 : 8;
        } else {
            tag5Visibility = 0;
        }
        boolean hasIconDest;
        // The subscript text is checked only after the earlier conditions hold, so the badge shows
        // only when hideLimitFree is false, subscriptColor is non-zero and iconDest is non-empty;
        // otherwise it is hidden.
        if ((0x4000000L & dirtyFlags) != 0) {
            hasIconDest = !TextUtils.isEmpty(iconDest);
        } else {
            hasIconDest = false;
        }
        int subscriptVisibility;
        if ((6L & dirtyFlags) != 0) {
            if (!showSubscript) {
                hasIconDest = false;
            }
            if ((6L & dirtyFlags) != 0) {
                if (hasIconDest) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            subscriptVisibility = hasIconDest ? 0 : 8;
        } else {
            subscriptVisibility = 0;
        }
        // Writes all card-driven text and visibility in one pass, only when the card changed or
        // everything was invalidated. A bit-0-only pass skips this block.
        if ((6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.conceptAuthor, author);
            TextViewBindingAdapter.setText(this.conceptContent, desc);
            this.conceptContent.setVisibility(descVisibility);
            // Hands the cover URL to ImageOptions.setImage, which fills the cover view; a null
            // card passes a null URL.
            ImageOptions.setImage(this.conceptCoverImg, coverUrl);
            TextViewBindingAdapter.setText(this.conceptTag1, cateL2Name);
            this.conceptTag1.setVisibility(cateL2Visibility);
            TextViewBindingAdapter.setText(this.conceptTag2, tag2Text);
            this.conceptTag2.setVisibility(tag2Visibility);
            TextViewBindingAdapter.setText(this.conceptTag3, wordCountText);
            this.conceptTag3.setVisibility(wordCountVisibility);
            TextViewBindingAdapter.setText(this.conceptTag4, ratingText);
            this.conceptTag4.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.conceptTag5, tag5Text);
            this.conceptTag5.setVisibility(tag5Visibility);
            TextViewBindingAdapter.setText(this.conceptTag6, listenCountText);
            this.conceptTag6.setVisibility(listenVisibility);
            this.conceptTagListen.setVisibility(listenVisibility);
            // The badge color is set on every full pass, even when the badge is hidden.
            this.conceptTagSubscript.setConceptBgColor(subscriptColor);
            TextViewBindingAdapter.setText(this.conceptTagSubscript, iconDest);
            this.conceptTagSubscript.setVisibility(subscriptVisibility);
            this.conceptTitle.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.conceptTitle, title);
            this.localstoreAdvDivider.setVisibility(dividerVisibility);
            this.localstoreAdvDivider2.setVisibility(divider2Visibility);
        }
        if ((7L & dirtyFlags) != 0) {
            // setSelected is the only view write that depends on isClicked, so it runs on any of
            // bits 0 to 2.
            this.conceptTitle.setSelected(isSelected);
        }
    }

    /**
     * Uses the default binding component; the overload below inflates through DataBindingUtil,
     * which may attach the view to root.
     */
    public static ConceptBookitemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptBookitemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConceptBookitemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.concept_bookitem_layout, root, attachToRoot, bindingComponent);
    }

    public static ConceptBookitemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptBookitemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are not applied, then
        // wraps the new view through bind.
        return bind(inflater.inflate(R.layout.concept_bookitem_layout, null, false), bindingComponent);
    }

    public static ConceptBookitemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConceptBookitemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from any other layout, or one with no tag,
        // throws a RuntimeException that names the tag it found.
        if ("layout/concept_bookitem_layout_0".equals(view.getTag())) {
            return new ConceptBookitemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
