/*
 * Binds a local-book match card and three display variables (orientation, type, button text) to
 * the views of the card layout, and sends four kinds of clicks back to the card. Each setter,
 * whether called directly or through setVariable, sets one bit in a shared dirty mask and requests
 * a rebind. executeBindings then takes a snapshot of the mask, clears it, and updates only the
 * groups of views whose inputs changed. The constructor calls invalidateAll, which sets the
 * refresh bit; that bit forces every group to be applied and the click listeners to be attached
 * once. The static inflate and bind factories create instances, and bind first checks the tag on
 * the root view.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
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
import com.qq.reader.common.utils.ImageBindingUtils;
import com.qq.reader.common.utils.ViewSpacingBindingUtils;
import com.qq.reader.module.bookstore.qnative.card.impl.LocalBookMatchDefCard;
import com.qq.reader.view.QRImageView;

/**
 * 本地书匹配默认卡片（layout_card_local_book_match_default）的数据绑定类
 */
public class LayoutCardLocalBookMatchDefaultBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts; it is handed to mapBindings as is.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view that is located by resource id rather than by a binding tag, mapped to
     * its slot in the bindings array; here that is slot 19, the author icon.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_author_icon, 19);
    }

    public final Button button;
    public final ImageView cardAuthorIcon;
    public final LinearLayout chapterInfo;
    public final TextView chapterLatest;
    public final TextView chapterRemain;
    public final TextView conceptAuthor;
    public final TextView conceptContent;
    public final QRImageView conceptCover;
    public final TextView conceptTitle;
    public final TextView matchDegree;
    /**
     * Private views are only touched by executeBindings. mboundView2 and mboundView3 both receive
     * the card title, and executeBindings always gives them opposite visibilities.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final View mboundView12;
    private final View mboundView13;
    private final View mboundView18;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final FrameLayout mboundView4;
    private final RelativeLayout mboundView5;
    public final TextView searchTips;
    /**
     * Bound variables start as null and each null is tolerated. A null card leaves default values,
     * a null orientation unboxes to false, a null type counts as 0, and null button tips set the
     * button text to null.
     */
    private LocalBookMatchDefCard mCard;
    private Boolean mIsOrientationPortrait;
    private Integer mType;
    private String mButtonTips;
    /**
     * The four click listeners are created once in the constructor and all route to
     * _internalCallbackOnClick with ids 1 to 4.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Bit meanings: 0x1 card, 0x2 orientation, 0x4 type, 0x8 button tips, 0x10 full refresh. The
     * field starts at -1, with all bits set, but the constructor's invalidateAll overwrites it
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutCardLocalBookMatchDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and its tagged or id-mapped views into a 20-slot array. Slots 0 to 18
        // are found through the layout's binding tags and slot 19 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[11];
        // Each view found by tag has that tag cleared once picked up. cardAuthorIcon, found by id,
        // is left untouched.
        this.button.setTag(null);
        this.cardAuthorIcon = (ImageView) bindings[19];
        this.chapterInfo = (LinearLayout) bindings[14];
        this.chapterInfo.setTag(null);
        this.chapterLatest = (TextView) bindings[15];
        this.chapterLatest.setTag(null);
        this.chapterRemain = (TextView) bindings[16];
        this.chapterRemain.setTag(null);
        this.conceptAuthor = (TextView) bindings[9];
        this.conceptAuthor.setTag(null);
        this.conceptContent = (TextView) bindings[8];
        this.conceptContent.setTag(null);
        this.conceptCover = (QRImageView) bindings[6];
        this.conceptCover.setTag(null);
        this.conceptTitle = (TextView) bindings[7];
        this.conceptTitle.setTag(null);
        this.matchDegree = (TextView) bindings[10];
        this.matchDegree.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchTips = (TextView) bindings[17];
        this.searchTips.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 3);
        // Marks everything dirty, so the first pass attaches the listeners and applies every value
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setCard((LocalBookMatchDefCard) variable);
                break;
            case 13 :
                setIsOrientationPortrait((Boolean) variable);
                break;
            case 19 :
                setType((Integer) variable);
                break;
            case 4 :
                setButtonTips((String) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify the
     * property id, then request a rebind. Setting an equal value again still marks the variable
     * dirty and rebinds.
     */
    public void setCard(LocalBookMatchDefCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public LocalBookMatchDefCard getCard() {
        return mCard;
    }
    public void setIsOrientationPortrait(Boolean IsOrientationPortrait) {
        this.mIsOrientationPortrait = IsOrientationPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Boolean getIsOrientationPortrait() {
        return mIsOrientationPortrait;
    }
    public void setType(Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public Integer getType() {
        return mType;
    }
    public void setButtonTips(String ButtonTips) {
        this.mButtonTips = ButtonTips;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public String getButtonTips() {
        return mButtonTips;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a setter running during this pass sets
        // a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalBookMatchDefCard Card = mCard;
        int cardMMatchDegree = 0;
        int cardMRemainChapter = 0;
        java.lang.String cardMCover = null;
        java.lang.String cardMIntro = null;
        Boolean IsOrientationPortrait = mIsOrientationPortrait;
        java.lang.Integer type = mType;
        String buttonTips = mButtonTips;
        int cardMLatestChapter = 0;
        boolean cardMIsShowSearchTips = false;
        java.lang.String cardMAuthor1 = null;
        boolean cardMIsShowCardDivider = false;
        java.lang.String remainChapterText = null;
        boolean cardMIsShowChapter = false;
        java.lang.String cardMSearchTips = null;
        java.lang.String cardMCardTitle1 = null;
        java.lang.String cardMTitle = null;
        int remainChapterVisibility;
        java.lang.String matchDegreeText;
        int searchTipsVisibility;
        java.lang.String latestChapterText;
        int cardDividerVisibility;
        int chapterInfoVisibility;
        boolean cardMIsShowCardTitle;

        // 0x13 means the card, the orientation or a full refresh changed. Card values only need
        // reloading for 0x11, but title visibility depends on both card and orientation.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null card the defaults stay: degree 0, remaining 0, null strings and
                // false flags. The degree then reads as the match_degree string followed by "0%",
                // and the chapter info, remaining count, divider and search tips are all hidden.
                if (Card != null) {
                    cardMMatchDegree = Card.mMatchDegree;
                    cardMRemainChapter = Card.mRemainChapter;
                    cardMCover = Card.mCover;
                    cardMIntro = Card.mIntro;
                    cardMLatestChapter = Card.mLatestChapter;
                    cardMIsShowSearchTips = Card.mIsShowSearchTips;
                    cardMAuthor1 = Card.mAuthor;
                    cardMIsShowCardDivider = Card.mIsShowCardDivider;
                    cardMIsShowChapter = Card.mIsShowChapter;
                    cardMSearchTips = Card.mSearchTips;
                    cardMCardTitle1 = Card.mCardTitle;
                    cardMTitle = Card.mTitle;
                }

                // Example: mMatchDegree 85 gives the match_degree string followed by "85", and "%"
                // is appended further down.
                java.lang.String matchDegreePrefix = matchDegree.getResources().getString(R.string.match_degree) + cardMMatchDegree;
                java.lang.String remainChapterPrefix = chapterRemain.getResources().getString(R.string.remain_chapters_start) + cardMRemainChapter;
                // Only a positive count shows the remaining-chapters text; 0 or a negative count
                // hides it.
                boolean hasRemainChapter = cardMRemainChapter > 0;
                java.lang.String latestChapterPrefix = chapterLatest.getResources().getString(R.string.book_info_serialize_to) + cardMLatestChapter;

                if ((dirtyFlags & 0x11L) != 0) {
                        if (hasRemainChapter) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                        if (cardMIsShowSearchTips) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                        if (cardMIsShowCardDivider) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                        if (cardMIsShowChapter) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }

                matchDegreeText = matchDegreePrefix + "%";
                // Example: mRemainChapter 12 gives remain_chapters_start, then "12", then
                // remain_chapters_end.
                remainChapterText = remainChapterPrefix + chapterRemain.getResources().getString(R.string.remain_chapters_end);
                remainChapterVisibility = hasRemainChapter ? View.VISIBLE : View.GONE;
                // Example: mLatestChapter 340 gives book_info_serialize_to, then "340", then the
                // chapter string.
                latestChapterText = latestChapterPrefix + chapterLatest.getResources().getString(R.string.chapter);
                chapterInfoVisibility = cardMIsShowChapter ? View.VISIBLE : View.GONE;
                cardDividerVisibility = cardMIsShowCardDivider ? View.VISIBLE : View.GONE;
                searchTipsVisibility = cardMIsShowSearchTips ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only the orientation changed. These placeholders are applied only
                // under 0x11, which is clear in that case, so they never reach a view.
                chapterInfoVisibility = 0;
                remainChapterVisibility = 0;
                matchDegreeText = null;
                latestChapterText = null;
                cardDividerVisibility = 0;
                searchTipsVisibility = 0;
            }

            // The title flag is reread whenever 0x13 is dirty, even if the card did not change,
            // because the title views must be recomputed after an orientation change too.
            cardMIsShowCardTitle = Card != null ? Card.mIsShowCardTitle : false;
            if ((dirtyFlags & 0x13L) != 0) {
                if (cardMIsShowCardTitle) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            cardDividerVisibility = 0;
            chapterInfoVisibility = 0;
            searchTipsVisibility = 0;
            latestChapterText = null;
            matchDegreeText = null;
            remainChapterVisibility = 0;
            cardMIsShowCardTitle = false;
        }

        int portraitGoneVisibility;
        int portraitSpacing;
        int portraitVisibleVisibility;
        boolean isPortrait;
        // 0x12 means orientation or refresh. Portrait passes spacing 16 to the spacing utilities,
        // hides mboundView12 and shows mboundView13; landscape passes 0 and swaps the two views.
        if ((dirtyFlags & 0x12L) != 0) {
            isPortrait = DynamicUtil.safeUnbox(IsOrientationPortrait);
            portraitGoneVisibility = isPortrait ? View.GONE : View.VISIBLE;
            portraitSpacing = isPortrait ? 16 : 0;
            portraitVisibleVisibility = isPortrait ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x12L) != 0) {
                if (isPortrait) {
                    dirtyFlags |= 0x40L | 0x10000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x8000L | 0x80000L;
                }
            }
        } else {
            isPortrait = false;
            portraitGoneVisibility = 0;
            portraitSpacing = 0;
            portraitVisibleVisibility = 0;
        }

        int backgroundColor;
        // 0x14 means type or refresh. Type 0 (or null) gives the divider_thick colour and any
        // other value gives screen_bg_color, both read from mboundView1's resources.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean isDefaultType = (type == null ? 0 : type.intValue()) == 0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (isDefaultType) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            backgroundColor = isDefaultType ? getColorFromResource(mboundView1, R.color.divider_thick)
                    : getColorFromResource(mboundView1, R.color.screen_bg_color);
        } else {
            backgroundColor = 0;
        }

        // 0x40000 is set above only when the card title is shown. If only the card changed (0x1),
        // the orientation block was skipped and isPortrait was left false, so it is reread here.
        // Without this, a portrait screen would get the landscape title. Trace: only card dirty,
        // title shown, portrait true → isPortrait true → mboundView2 visible.
        if ((dirtyFlags & 0x40000L) != 0) {
            isPortrait = DynamicUtil.safeUnbox(IsOrientationPortrait);
            if ((dirtyFlags & 0x12L) != 0) {
                if (isPortrait) {
                    dirtyFlags |= 0x40L | 0x10000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x8000L | 0x80000L;
                }
            }
        }

        int portraitTitleVisibility;
        int otherTitleVisibility;
        if ((dirtyFlags & 0x13L) != 0) {
            // the portrait title only shows when the card title is shown
            if (!cardMIsShowCardTitle) {
                isPortrait = false;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (isPortrait) {
                    dirtyFlags |= 0x100L | 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x800000L;
                }
            }
            // Outcome: title shown in portrait makes mboundView2 VISIBLE and mboundView3 GONE.
            // Landscape, or a hidden card title, gives the reverse, so mboundView3 stays visible
            // even when mIsShowCardTitle is false.
            portraitTitleVisibility = isPortrait ? View.VISIBLE : View.GONE;
            otherTitleVisibility = isPortrait ? View.GONE : View.VISIBLE;
        } else {
            portraitTitleVisibility = 0;
            otherTitleVisibility = 0;
        }

        // Listeners are attached only on a full refresh, which the constructor triggers. They read
        // mCard when clicked, so a new card needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback21);
            this.chapterInfo.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback20);
            this.searchTips.setOnClickListener(mCallback23);
        }
        // 0x18 means the tips changed or a full refresh; null tips set the button text to null.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonTips);
        }
        // The same spacing goes on both the leading and trailing side of chapterInfo and
        // mboundView5.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewSpacingBindingUtils.applyLeadingSpacing(this.chapterInfo, portraitSpacing);
            ViewSpacingBindingUtils.applyTrailingSpacing(this.chapterInfo, portraitSpacing);

            this.mboundView12.setVisibility(portraitGoneVisibility);
            this.mboundView13.setVisibility(portraitVisibleVisibility);
            ViewSpacingBindingUtils.applyLeadingSpacing(this.mboundView5, portraitSpacing);
            ViewSpacingBindingUtils.applyTrailingSpacing(this.mboundView5, portraitSpacing);
        }
        // All card-derived views are updated together, including the cover image, whose URL may be
        // null when the card is null or has no cover.
        if ((dirtyFlags & 0x11L) != 0) {
            this.chapterInfo.setVisibility(chapterInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterLatest, latestChapterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterRemain, remainChapterText);
            this.chapterRemain.setVisibility(remainChapterVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conceptAuthor, cardMAuthor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conceptContent, cardMIntro);
            ImageBindingUtils.loadImage(this.conceptCover, cardMCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conceptTitle, cardMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchDegree, matchDegreeText);
            this.mboundView18.setVisibility(cardDividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardMCardTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardMCardTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTips, cardMSearchTips);
            this.searchTips.setVisibility(searchTipsVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The chosen colour is wrapped in a drawable before being set as mboundView1's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        // Applied whenever the card or the orientation changes, since the visible title depends on
        // both.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView2.setVisibility(portraitTitleVisibility);
            this.mboundView3.setVisibility(otherTitleVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1:
            {
                LocalBookMatchDefCard Card = mCard;
                if (Card != null) {
                    Card.doOnClickCard();
                }
                break;
            }
            case 2:
            {
                LocalBookMatchDefCard Card = mCard;
                if (Card != null) {
                    Card.doOnClickButton();
                }
                break;
            }
            case 3:
            {
                LocalBookMatchDefCard Card = mCard;
                if (Card != null) {
                    Card.doOnClickBookDir();
                }
                break;
            }
            case 4:
            {
                LocalBookMatchDefCard Card = mCard;
                if (Card != null) {
                    Card.goSearchActivity();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 加载布局 layout/layout_card_local_book_match_default.xml 并创建对应的绑定。
     */
    public static LayoutCardLocalBookMatchDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates this layout under the given parent and attach flag, and the result
     * is cast to this binding type.
     */
    public static LayoutCardLocalBookMatchDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutCardLocalBookMatchDefaultBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_card_local_book_match_default, root, attachToRoot, component);
    }
    public static LayoutCardLocalBookMatchDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCardLocalBookMatchDefaultBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.layout_card_local_book_match_default, null, false), component);
    }
    public static LayoutCardLocalBookMatchDefaultBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCardLocalBookMatchDefaultBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's binding tag. Any other view, or one with a null tag,
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/layout_card_local_book_match_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCardLocalBookMatchDefaultBinding(component, view);
    }
}
