/*
 * Binds a LocalBookMatchSingleCard and an orientation flag onto a book card with cover, title,
 * author, intro, score, reading-count and finished/serializing tags, two title views, a clickable
 * frame and a button. Each setter stores its variable, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views that depend on them. Title visibility combines the card's show-title flag with the
 * orientation. The two click listeners go through _internalCallbackOnClick to whichever card is
 * current when the click happens, and instances come from the static inflate and bind factories,
 * which require this layout's root tag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.qq.reader.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.ViewUtils;
import com.qq.reader.module.bookstore.qnative.card.impl.LocalBookMatchSingleCard;
import com.qq.reader.view.QRImageView;

public class LayoutCardLocalBookMatchSingleBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the mapBindings array;
     * card_author_icon goes to slot 13, the last of the 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LocalBookMatchSingleCard mCard;
    public final TextView bookScore;
    public final Button button;
    public final ImageView cardAuthorIcon;
    public final TextView conceptAuthor;
    public final TextView conceptContent;
    public final QRImageView conceptCover;
    public final TextView conceptTag4;
    public final TextView conceptTag5;
    public final TextView conceptTitle;
    // bit 0: card, bit 1: isOrientationPortrait, bit 2: full rebind
    private long mDirtyFlags;
    private Boolean mIsOrientationPortrait;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final FrameLayout mboundView3;
    private final RelativeLayout mboundView4;
    /**
     * Created once in the constructor: source id 1 (mCallback28) is set on the frame mboundView3
     * and reaches doOnClickCard, and id 2 (mCallback29) is set on the button and reaches
     * doOnClickButton.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;

    static {
        sViewsWithIds.put(R.id.card_author_icon, 13);
    }

    public LayoutCardLocalBookMatchSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so nothing reads as clean before invalidateAll below narrows
        // it to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Finds the 14 views of the layout by their binding tags and the id map; each index used
        // below is the slot that view landed in.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bookScore = (TextView) bindings[6];
        // Clearing the tag on each bound view removes the marker mapBindings used to locate it;
        // views found only through sViewsWithIds, such as cardAuthorIcon, are left untouched.
        this.bookScore.setTag(null);
        this.button = (Button) bindings[12];
        this.button.setTag(null);
        this.cardAuthorIcon = (ImageView) bindings[13];
        this.conceptAuthor = (TextView) bindings[9];
        this.conceptAuthor.setTag(null);
        this.conceptContent = (TextView) bindings[8];
        this.conceptContent.setTag(null);
        this.conceptCover = (QRImageView) bindings[5];
        this.conceptCover.setTag(null);
        this.conceptTag4 = (TextView) bindings[11];
        this.conceptTag4.setTag(null);
        this.conceptTag5 = (TextView) bindings[10];
        this.conceptTag5.setTag(null);
        this.conceptTitle = (TextView) bindings[7];
        this.conceptTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        this.mCallback28 = new OnClickListener(this, 1);
        this.mCallback29 = new OnClickListener(this, 2);
        // Schedules the first binding pass, so the views are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: bit 2 alone matches every mask tested in
            // executeBindings (4, 5, 6 and 7), so every view refreshes.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids here are the same ones passed to notifyPropertyChanged by the setters; an unknown id
        // stores nothing and returns false, and a value of the wrong type for a known id throws
        // ClassCastException.
        switch (variableId) {
            case 5:
                setCard((LocalBookMatchSingleCard) variable);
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

    public void setCard(LocalBookMatchSingleCard Card) {
        // Bit 0 marks the card-dependent texts and cover (mask 5) and the title visibilities (mask
        // 7) for the next pass; a null card is accepted and clears those texts.
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public LocalBookMatchSingleCard getCard() {
        return this.mCard;
    }

    public void setIsOrientationPortrait(Boolean IsOrientationPortrait) {
        // Bit 1 marks the mboundView4 flags (mask 6) and the title visibilities (mask 7); a null
        // Boolean is unboxed as false by DynamicUtil.safeUnbox, so it behaves like not portrait.
        this.mIsOrientationPortrait = IsOrientationPortrait;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Boolean getIsOrientationPortrait() {
        return this.mIsOrientationPortrait;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a setter running during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocalBookMatchSingleCard card = this.mCard;
        String coverImgUrl = null;
        String intro = null;
        Boolean isOrientationPortrait = this.mIsOrientationPortrait;
        int readingCount = 0;
        int finish = 0;
        String authorCard = null;
        String cardScore = null;
        String cardTitle = null;
        String tag5;
        int showTitle;
        String tag4;
        // Mask 7 means card, orientation or full rebind; the card strings are only computed under
        // mask 5 (card or full), otherwise they stay null and are not applied below.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                // With a null card every string stays null and the counters stay 0, so tag4 still
                // shows 0 plus the reading-count suffix and tag5 shows the serialize text.
                if (card != null) {
                    coverImgUrl = card.mCover;
                    intro = card.mIntro;
                    readingCount = card.mReadingCount;
                    finish = card.mIsFinished;
                    authorCard = card.mAuthor;
                    cardScore = card.mScore;
                    cardTitle = card.mTitle;
                }
                // For example, readingCount 120 becomes "120" followed by the reading_count_end
                // string.
                tag4 = readingCount + this.conceptTag4.getResources().getString(R.string.reading_count_end);
                int finished;
                // Any positive mIsFinished counts as finished; 0 or a negative value selects
                // text_serialize.
                if (finish > 0) {
                    finished = 1;
                } else {
                    finished = 0;
                }
                if ((5 & dirtyFlags) != 0) {
                    if (finished != 0) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                tag5 = finished != 0 ? this.conceptTag5.getResources().getString(R.string.finish)
                        : this.conceptTag5.getResources().getString(R.string.text_serialize);
            } else {
                authorCard = null;
                intro = null;
                cardScore = null;
                tag5 = null;
                coverImgUrl = null;
                tag4 = null;
            }
            // Evaluated whenever mask 7 is set, even when only the orientation changed, because
            // title visibility depends on both variables.
            if (card != null && card.mIsShowCardTitle) {
                showTitle = 1;
            } else {
                showTitle = 0;
            }
            if ((7 & dirtyFlags) != 0) {
                if (showTitle != 0) {
                    // Bits 64 and 4096 record that the title is shown; the mask-4160 block below
                    // runs only when one of them is set here.
                    dirtyFlags = (dirtyFlags | 64) | 4096;
                } else {
                    dirtyFlags = (dirtyFlags | 32) | 2048;
                }
            }
        } else {
            authorCard = null;
            intro = null;
            coverImgUrl = null;
            showTitle = 0;
            tag4 = null;
            tag5 = null;
            cardScore = null;
            cardTitle = null;
        }
        int padding;
        int showPortraitTitle;
        if ((6 & dirtyFlags) != 0) {
            if (DynamicUtil.safeUnbox(isOrientationPortrait)) {
                showPortraitTitle = 1;
            } else {
                showPortraitTitle = 0;
            }
            if ((6 & dirtyFlags) != 0) {
                if (showPortraitTitle != 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // Portrait passes 16, anything else 0, to both ViewUtils flag setters for mboundView4.
            padding = showPortraitTitle != 0 ? 16 : 0;
        } else {
            showPortraitTitle = 0;
            padding = 0;
        }
        int showLandscapeTitle;
        // Recomputes showPortraitTitle from the orientation because a pass with only the card bit
        // skips the mask-6 block and leaves it 0; for example, setCard with a shown title while
        // portrait still ends with showPortraitTitle 1.
        if ((4160 & dirtyFlags) != 0) {
            boolean portrait = DynamicUtil.safeUnbox(isOrientationPortrait);
            // The landscape title shows only when the card title is shown and the orientation is
            // not portrait.
            showLandscapeTitle = (64 & dirtyFlags) != 0 ? (!portrait ? 1 : 0) : 0;
            if ((4096 & dirtyFlags) != 0) {
                if (portrait) {
                    showPortraitTitle = 1;
                } else {
                    showPortraitTitle = 0;
                }
                if ((6 & dirtyFlags) != 0) {
                    if (showPortraitTitle != 0) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            }
        } else {
            showLandscapeTitle = 0;
        }
        int portraitTitleVisibility;
        int landscapeTitleVisibility;
        if ((7 & dirtyFlags) != 0) {
            // A hidden card title forces both views off whatever the orientation. Example:
            // show-title true and portrait true give mboundView1 VISIBLE (0) and mboundView2 GONE
            // (8); portrait false swaps them; show-title false hides both.
            if (showTitle == 0) {
                showLandscapeTitle = 0;
            }
            if (showTitle == 0) {
                showPortraitTitle = 0;
            }
            if ((7 & dirtyFlags) != 0) {
                if (showLandscapeTitle != 0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (showPortraitTitle != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            portraitTitleVisibility = showPortraitTitle != 0 ? 0 : 8;
            landscapeTitleVisibility = showLandscapeTitle != 0 ? 0 : 8;
        } else {
            portraitTitleVisibility = 0;
            landscapeTitleVisibility = 0;
        }
        if ((5 & dirtyFlags) != 0) {
            // Applied only for a card change or full rebind, so an orientation change alone leaves
            // these texts and the cover image as they are.
            TextViewBindingAdapter.setText(this.bookScore, cardScore);
            TextViewBindingAdapter.setText(this.conceptAuthor, authorCard);
            TextViewBindingAdapter.setText(this.conceptContent, intro);
            ImageOptions.setImageUrl(this.conceptCover, coverImgUrl);
            TextViewBindingAdapter.setText(this.conceptTag4, tag4);
            TextViewBindingAdapter.setText(this.conceptTag5, tag5);
            TextViewBindingAdapter.setText(this.conceptTitle, cardTitle);
        }
        // The listeners depend on neither variable, so they are attached only on the full rebind;
        // they read mCard when clicked, so a later setCard needs no reattachment.
        if ((4 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.mCallback29);
            this.mboundView3.setOnClickListener(this.mCallback28);
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(portraitTitleVisibility);
            this.mboundView2.setVisibility(landscapeTitleVisibility);
        }
        // Runs on an orientation change or full rebind; a card change alone does not touch
        // mboundView4.
        if ((6 & dirtyFlags) != 0) {
            ViewUtils.setVisibilityFlag(this.mboundView4, padding);
            ViewUtils.setAlphaFlag(this.mboundView4, padding);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = true;
        LocalBookMatchSingleCard cardCallbackArg0;
        switch (sourceId) {
            case 1:
                cardCallbackArg0 = this.mCard;
                if (cardCallbackArg0 == null) {
                    z = false;
                }
                if (z) {
                    cardCallbackArg0.doOnClickCard();
                    return;
                }
                return;
            case 2:
                cardCallbackArg0 = this.mCard;
                if (cardCallbackArg0 == null) {
                    z = false;
                }
                if (z) {
                    cardCallbackArg0.doOnClickButton();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Uses the default binding component; DataBindingUtil.inflate takes layout params from the
     * given parent and attaches the view only when attachToRoot is true.
     */
    public static LayoutCardLocalBookMatchSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutCardLocalBookMatchSingleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_local_book_match_single, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardLocalBookMatchSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchSingleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.layout_card_local_book_match_single, null, false), bindingComponent);
    }

    public static LayoutCardLocalBookMatchSingleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchSingleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view, including one with no
        // tag, throws RuntimeException.
        if ("layout/layout_card_local_book_match_single_0".equals(view.getTag())) {
            return new LayoutCardLocalBookMatchSingleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
