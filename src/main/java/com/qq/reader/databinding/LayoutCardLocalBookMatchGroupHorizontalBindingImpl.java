/*
 * Shows up to three book cards side by side, each with a cover, title, author, content, score, two
 * tags, a tappable card area and a button. setCardList stores the list and sets dirty bit 0, and
 * invalidateAll sets bit 1; both request a rebind, after which executeBindings snapshots and
 * clears the flags. From the list size it then works out which of the three slots are filled,
 * hides the empty ones and writes every text, cover and tag visibility. Taps reach
 * _internalCallbackOnClick through six handlers, each built with its own id, which look up the
 * matching card in the current list and forward to that card's listener. The dirty flags are the
 * only state shared between threads and are read and written only under this object's lock.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.facade.binding.generated.callback.CardClickHandler;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

import java.util.ArrayList;

/**
 * Implements the handler listener so that the six click handlers built in the constructor can call
 * back into this binding with their ids.
 */
public class LayoutCardLocalBookMatchGroupHorizontalBindingImpl extends LayoutCardLocalBookMatchGroupHorizontalBinding
        implements CardClickHandler.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds the 28 views without any included layouts
     * or extra id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: card list changed, bit 1: invalidate all; higher bits mark the branches taken while binding
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener thirdCardClickListener;
    public final View.OnClickListener secondButtonClickListener;
    public final View.OnClickListener secondCardClickListener;
    public final View.OnClickListener firstButtonClickListener;
    public final View.OnClickListener firstCardClickListener;
    public final View.OnClickListener thirdButtonClickListener;

    /**
     * mapBindings fills an array of 28 views. Index 0 is the root LinearLayout, which this class
     * keeps for itself; the rest go to the superclass in the order of its fields.
     */
    public LayoutCardLocalBookMatchGroupHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public LayoutCardLocalBookMatchGroupHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, and only the setters cause
        // rebinds. Each card takes nine consecutive indices: its layout, cover, five text views,
        // its button and one more text view start at 1, 10 and 19. So card 0 uses 1 to 9 and card
        // 2 uses 19 to 27.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[17]
            , (Button) bindings[26]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[19]
            , (CoverImageView) bindings[2]
            , (CoverImageView) bindings[11]
            , (CoverImageView) bindings[20]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[14]
            , (ReaderTextView) bindings[23]
            , (ReaderTextView) bindings[4]
            , (ReaderTextView) bindings[13]
            , (ReaderTextView) bindings[22]
            , (ReaderTextView) bindings[27]
            , (ReaderTextView) bindings[9]
            , (ReaderTextView) bindings[18]
            , (ReaderTextView) bindings[6]
            , (ReaderTextView) bindings[7]
            , (ReaderTextView) bindings[15]
            , (ReaderTextView) bindings[16]
            , (ReaderTextView) bindings[24]
            , (ReaderTextView) bindings[25]
            , (ReaderTextView) bindings[3]
            , (ReaderTextView) bindings[12]
            , (ReaderTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving them free for
        // other use.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstCardLayout.setTag(null);
        this.secondCardLayout.setTag(null);
        this.thirdCardLayout.setTag(null);
        this.firstCover.setTag(null);
        this.secondCover.setTag(null);
        this.thirdCover.setTag(null);
        // The root is not handed to the superclass, so this class holds its own reference before
        // clearing its tag too.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView1.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        // Records this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        thirdCardClickListener = new CardClickHandler(this, 5);
        // These ids are the values _internalCallbackOnClick switches on: odd ids are card-area
        // taps and even ids are button taps, for cards 0, 1 and 2 in turn.
        secondButtonClickListener = new CardClickHandler(this, 4);
        secondCardClickListener = new CardClickHandler(this, 3);
        firstButtonClickListener = new CardClickHandler(this, 2);
        firstCardClickListener = new CardClickHandler(this, 1);
        thirdButtonClickListener = new CardClickHandler(this, 6);
        // Replaces the initial all-ones flags with 0x2 and requests the first bind, which is the
        // only pass that attaches the click listeners.
        invalidateAll();
    }

    /**
     * The field is assigned outside the lock, while the dirty bit is set inside it. A rebind
     * started afterwards reads the new list.
     */
    @Override
    public void setCardList(ArrayList<DataBindingBeanFactory.CardLCoverH3> card) {
        this.cardList = card;
        synchronized(this) {
            // Bit 0 alone makes the next pass rewrite every card view, but it does not re-attach
            // listeners, because that needs bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several
        // setCardList calls before the next frame end up in one pass.
        super.requestRebind();
    }

    /**
     * True while any flag is set, including the all-ones value the field holds before the
     * constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of OR-ing into them. Dropping a pending bit 0 loses
            // nothing, because bit 1 makes the same rewrite and also attaches the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setCardList call made during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list is read once, so the whole pass works from one list, even if cardList is replaced
        // meanwhile.
        ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
        // Nonzero whenever the list was set or everything was invalidated. Only these two bits
        // ever start a pass, and either one leads to a full rewrite of the views.
        long listDirty = dirtyFlags & 0x3L;
        int hasThirdCover;
        int hasFirstCover;
        int hasSecondCover;
        int hasFirstCard;
        int hasThirdCard;
        int hasSecondCard;
        int firstCardVisibility;
        int thirdCardVisibility;
        int secondCardVisibility;
        if (listDirty != 0L) {
            int coverCount;
            int cardCount;
            // A null list is treated like an empty one, so all three slots come out hidden and
            // cleared.
            if (cards != null) {
                // Both counts take the same size, so each hasNCover flag always equals the
                // matching hasNCard flag.
                coverCount = cards.size();
                cardCount = cards.size();
            } else {
                coverCount = 0;
                cardCount = 0;
            }
            // For a list of two cards: hasFirstCard and hasSecondCard are 1, hasThirdCard is 0,
            // and later the third layout becomes GONE while the first two stay VISIBLE.
            hasThirdCover = coverCount > 2 ? 1 : 0;
            hasFirstCover = coverCount > 0 ? 1 : 0;
            hasSecondCover = coverCount > 1 ? 1 : 0;
            hasFirstCard = cardCount > 0 ? 1 : 0;
            hasThirdCard = cardCount > 2 ? 1 : 0;
            hasSecondCard = cardCount > 1 ? 1 : 0;
            if (listDirty != 0L) {
                if (hasThirdCover != 0) {
                    // These higher bits record which branch was taken. Each "present" bit later
                    // lets one field be read from that card, and the per-card blocks below test an
                    // OR of them.
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasFirstCover != 0) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasSecondCover != 0 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasFirstCard != 0) {
                    // These are the first-card "present" bits. Each one later gates one field read
                    // from card 0: score, tag 2, showTag2, tag 1, author, title and content.
                    dirtyFlags |= 0x8L | 0x2000L | 0x8000L | 0x80000L | 0x80000000L | 0x2000000000L | 0x20000000000L
                            | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x4L | 0x1000L | 0x4000L | 0x40000L | 0x40000000L | 0x1000000000L | 0x10000000000L
                            | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasThirdCard != 0) {
                    dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x20000L | 0x200000L | 0x8000000000L | 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L | 0x10000L | 0x100000L | 0x4000000000L | 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasSecondCard != 0) {
                    dirtyFlags |= 0x200000000L | 0x800000000L | 0x200000000000L | 0x800000000000L | 0x8000000000000L
                            | 0x80000000000000L | 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000L | 0x400000000L | 0x100000000000L | 0x400000000000L | 0x4000000000000L
                            | 0x40000000000000L | 0x100000000000000L;
                }
            }
            // A slot without a card is GONE, so it takes no space in the row, rather than
            // INVISIBLE.
            firstCardVisibility = hasFirstCard != 0 ? View.VISIBLE : View.GONE;
            thirdCardVisibility = hasThirdCard != 0 ? View.VISIBLE : View.GONE;
            secondCardVisibility = hasSecondCard != 0 ? View.VISIBLE : View.GONE;
        } else {
            // These zeroes never reach a view. The final write block needs the same low bits,
            // which are clear on this path.
            hasSecondCover = 0;
            hasSecondCard = 0;
            firstCardVisibility = 0;
            hasThirdCover = 0;
            hasFirstCover = 0;
            hasFirstCard = 0;
            hasThirdCard = 0;
            thirdCardVisibility = 0;
            secondCardVisibility = 0;
        }
        // third card
        String secondScore = null;
        String thirdContent;
        int thirdShowTag2;
        String thirdCoverUrl;
        String thirdAuthor;
        String thirdScore;
        String thirdTitle;
        String thirdTag1;
        String thirdTag2;
        // The mask is the OR of the third-card and third-cover "present" bits. So this block runs
        // only when the list holds at least three entries, which keeps cards.get(2) in range. A
        // null entry gives null fields and a hidden tag 2.
        if ((dirtyFlags & 0x220080002008a0L) != 0L) {
            DataBindingBeanFactory.BaseCardCoverStyle style = cards != null ? cards.get(2) : null;
            thirdScore = (dirtyFlags & 0x800L) != 0L && style != null ? style.mScore : null;
            thirdAuthor = (dirtyFlags & 0x2000000000000L) != 0L && style != null ? style.mAuthor : null;
            thirdCoverUrl = (dirtyFlags & 0x20000000000000L) != 0L && style != null ? style.mCover : null;
            // isShowTag2 decides whether the card's second tag view is shown. It is read only when
            // the entry is not null.
            thirdShowTag2 = (dirtyFlags & 0x20L) != 0L && (style != null ? style.isShowTag2() : false) ? 1 : 0;
            thirdContent = (dirtyFlags & 0x200000L) != 0L && style != null ? style.mContent : null;
            thirdTag1 = (dirtyFlags & 0x80L) != 0L && style != null ? style.mTag1 : null;
            thirdTitle = (dirtyFlags & 0x8000000000L) != 0L && style != null ? style.mTitle : null;
            // This field has no bit check of its own. The block guard already ensures the third
            // card exists.
            thirdTag2 = style != null ? style.mTag2 : null;
        } else {
            thirdTag1 = null;
            thirdTag2 = null;
            thirdScore = null;
            thirdTitle = null;
            thirdContent = null;
            thirdAuthor = null;
            thirdCoverUrl = null;
            thirdShowTag2 = 0;
        }
        // first card
        int firstShowTag2;
        String firstTitle;
        String firstTag1;
        String firstTag2;
        String firstContent;
        String firstAuthor;
        String firstCoverUrl;
        String firstScore;
        // The mask is the OR of the first-card and first-cover "present" bits, so cards.get(0)
        // runs only for a non-empty list.
        if ((dirtyFlags & 0xa20a008a000L) != 0L) {
            DataBindingBeanFactory.BaseCardCoverStyle style = cards != null ? cards.get(0) : null;
            firstCoverUrl = (dirtyFlags & 0x20000000L) != 0L && style != null ? style.mCover : null;
            firstScore = (dirtyFlags & 0x2000L) != 0L && style != null ? style.mScore : null;
            if ((dirtyFlags & 0x80000L) != 0L) {
                boolean showTag2 = style != null ? style.isShowTag2() : false;
                firstShowTag2 = showTag2 ? 1 : 0;
            } else {
                firstShowTag2 = 0;
            }
            firstTitle = (dirtyFlags & 0x20000000000L) != 0L && style != null ? style.mTitle : null;
            firstTag2 = (dirtyFlags & 0x8000L) != 0L && style != null ? style.mTag2 : null;
            firstContent = (dirtyFlags & 0x80000000000L) != 0L && style != null ? style.mContent : null;
            firstAuthor = (dirtyFlags & 0x2000000000L) != 0L && style != null ? style.mAuthor : null;
            firstTag1 = (dirtyFlags & 0x80000000L) != 0L && style != null ? style.mTag1 : null;
        } else {
            firstAuthor = null;
            firstTag1 = null;
            firstTitle = null;
            firstCoverUrl = null;
            firstScore = null;
            firstTag2 = null;
            firstContent = null;
            firstShowTag2 = 0;
        }
        // second card
        int secondShowTag2;
        String secondScoreValue;
        String secondContent;
        String secondTitle;
        String secondAuthor;
        String secondCoverUrl;
        String secondTag1;
        String secondTag2;
        // The mask is the OR of the second-card and second-cover "present" bits, so cards.get(1)
        // runs only when the list has at least two entries.
        if ((dirtyFlags & 0x288a00800000200L) != 0L) {
            DataBindingBeanFactory.BaseCardCoverStyle style = cards != null ? cards.get(1) : null;
            secondTag1 = (dirtyFlags & 0x200000000000L) != 0L && style != null ? style.mTag1 : null;
            // The score is kept in its own variable and copied into secondScore only when the
            // second card exists. Otherwise secondScore stays at its initial null.
            secondScoreValue = (dirtyFlags & 0x80000000000000L) != 0L && style != null ? style.mScore : null;
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                boolean showTag2 = style != null ? style.isShowTag2() : false;
                secondShowTag2 = showTag2 ? 1 : 0;
            } else {
                secondShowTag2 = 0;
            }
            secondContent = (dirtyFlags & 0x800000000L) != 0L && style != null ? style.mContent : null;
            secondTitle = (dirtyFlags & 0x8000000000000L) != 0L && style != null ? style.mTitle : null;
            secondAuthor = (dirtyFlags & 0x800000000000L) != 0L && style != null ? style.mAuthor : null;
            secondCoverUrl = (dirtyFlags & 0x200L) != 0L && style != null ? style.mCover : null;
            secondTag2 = style != null ? style.mTag2 : null;
        } else {
            secondCoverUrl = null;
            secondTag2 = null;
            secondAuthor = null;
            secondTag1 = null;
            secondScoreValue = null;
            secondContent = null;
            secondTitle = null;
            secondShowTag2 = 0;
        }
        long valuesDirty = dirtyFlags & 0x3L;
        int firstTag2Visibility;
        int thirdTag2Visibility;
        int secondTag2Visibility;
        // For every slot beyond the list size, this block forces text and cover values to null and
        // showTag2 to 0. Hidden cards therefore lose their earlier text and images instead of
        // keeping them.
        if (valuesDirty != 0L) {
            // values of cards that are not present are cleared
            if (hasThirdCard == 0) {
                thirdShowTag2 = 0;
            }
            if (hasThirdCard == 0) {
                thirdTag1 = null;
            }
            if (hasSecondCover == 0) {
                secondCoverUrl = null;
            }
            if (hasThirdCard == 0) {
                thirdScore = null;
            }
            if (hasFirstCard == 0) {
                firstScore = null;
            }
            if (hasFirstCard == 0) {
                firstTag2 = null;
            }
            if (hasFirstCard == 0) {
                firstShowTag2 = 0;
            }
            if (hasThirdCard == 0) {
                thirdContent = null;
            }
            if (hasFirstCover == 0) {
                firstCoverUrl = null;
            }
            if (hasFirstCard == 0) {
                firstTag1 = null;
            }
            if (hasSecondCard == 0) {
                secondContent = null;
            }
            if (hasFirstCard == 0) {
                firstAuthor = null;
            }
            if (hasThirdCard == 0) {
                thirdTitle = null;
            }
            if (hasFirstCard == 0) {
                firstTitle = null;
            }
            if (hasFirstCard == 0) {
                firstContent = null;
            }
            if (hasSecondCard == 0) {
                secondTag1 = null;
            }
            if (hasSecondCard == 0) {
                secondAuthor = null;
            }
            if (hasThirdCard == 0) {
                thirdAuthor = null;
            }
            if (hasSecondCard == 0) {
                secondTitle = null;
            }
            if (hasThirdCover == 0) {
                thirdCoverUrl = null;
            }
            if (hasSecondCard != 0) {
                secondScore = secondScoreValue;
            }
            if (hasSecondCard == 0) {
                secondShowTag2 = 0;
            }
            if (valuesDirty != 0L) {
                // The tag-2 branch bits are recorded like the others. The visibilities themselves
                // are computed just below.
                dirtyFlags |= thirdShowTag2 != 0 ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= firstShowTag2 != 0 ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= secondShowTag2 != 0 ? 0x2000000L : 0x1000000L;
            }
            // Tag 2 is GONE when the card asks not to show it, or when the card is absent. For
            // example, with two cards, thirdTag2Visibility is GONE.
            firstTag2Visibility = firstShowTag2 != 0 ? View.VISIBLE : View.GONE;
            thirdTag2Visibility = thirdShowTag2 != 0 ? View.VISIBLE : View.GONE;
            secondTag2Visibility = secondShowTag2 != 0 ? View.VISIBLE : View.GONE;
        } else {
            firstCoverUrl = null;
            secondCoverUrl = null;
            firstAuthor = null;
            secondAuthor = null;
            firstContent = null;
            secondContent = null;
            thirdScore = null;
            firstScore = null;
            secondScore = null;
            thirdContent = null;
            thirdAuthor = null;
            thirdCoverUrl = null;
            firstTag1 = null;
            firstTag2 = null;
            secondTag1 = null;
            thirdTag1 = null;
            firstTitle = null;
            secondTitle = null;
            thirdTitle = null;
            firstTag2Visibility = 0;
            secondTag2Visibility = 0;
            thirdTag2Visibility = 0;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // setCard never re-attaches them. The handlers read cardList at click time, so they still
        // follow the latest list.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.firstButton.setOnClickListener(firstButtonClickListener);
            this.secondButton.setOnClickListener(secondButtonClickListener);
            this.thirdButton.setOnClickListener(thirdButtonClickListener);
            this.firstCardLayout.setOnClickListener(firstCardClickListener);
            this.secondCardLayout.setOnClickListener(secondCardClickListener);
            this.thirdCardLayout.setOnClickListener(thirdCardClickListener);
        }
        // Runs on every pass, whether started by a list change or by a full invalidate. Each view
        // in all three slots is written, and covers of absent cards are loaded with a null URL.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.firstCardLayout.setVisibility(firstCardVisibility);
            this.secondCardLayout.setVisibility(secondCardVisibility);
            this.thirdCardLayout.setVisibility(thirdCardVisibility);
            ImageUtils.loadLocalstoreIcon(this.firstCover, firstCoverUrl);
            ImageUtils.loadLocalstoreIcon(this.secondCover, secondCoverUrl);
            ImageUtils.loadLocalstoreIcon(this.thirdCover, thirdCoverUrl);
            TextViewBindingAdapter.setText(this.textView12, firstAuthor);
            TextViewBindingAdapter.setText(this.textView13, secondAuthor);
            TextViewBindingAdapter.setText(this.textView14, thirdAuthor);
            TextViewBindingAdapter.setText(this.textView1, firstContent);
            TextViewBindingAdapter.setText(this.textView10, secondContent);
            TextViewBindingAdapter.setText(this.textView11, thirdContent);
            TextViewBindingAdapter.setText(this.textView15, thirdScore);
            TextViewBindingAdapter.setText(this.textView16, firstScore);
            TextViewBindingAdapter.setText(this.textView17, secondScore);
            TextViewBindingAdapter.setText(this.textView18, firstTag1);
            // Visibility is set first, and the text is still written even when the view is GONE.
            // The tag view therefore holds the current value if it is shown later.
            this.textView2.setVisibility(firstTag2Visibility);
            TextViewBindingAdapter.setText(this.textView2, firstTag2);
            TextViewBindingAdapter.setText(this.textView3, secondTag1);
            this.textView4.setVisibility(secondTag2Visibility);
            TextViewBindingAdapter.setText(this.textView4, secondTag2);
            TextViewBindingAdapter.setText(this.textView5, thirdTag1);
            this.textView6.setVisibility(thirdTag2Visibility);
            TextViewBindingAdapter.setText(this.textView6, thirdTag2);
            TextViewBindingAdapter.setText(this.textView7, firstTitle);
            TextViewBindingAdapter.setText(this.textView8, secondTitle);
            TextViewBindingAdapter.setText(this.textView9, thirdTitle);
        }
    }

    // ids 1, 3, 5: card clicks of cards 0, 1, 2; ids 2, 4, 6: button clicks of cards 0, 1, 2
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Each case reads cardList at tap time and checks the size before get. A tap on a slot
        // whose card has since been removed does nothing, and a null entry or null listener is
        // ignored.
        switch(sourceId) {
            case 1: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                // The first card needs size at least 1. For example, a tap on the second card with
                // a one-entry list fails the size > 1 test and returns.
                if (cards != null && cards.size() > 0) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(0);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onCardClick();
                        }
                    }
                }
                break;
            }
            case 2: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                if (cards != null && cards.size() > 0) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(0);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onButtonClick();
                        }
                    }
                }
                break;
            }
            case 3: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                if (cards != null && cards.size() > 1) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(1);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onCardClick();
                        }
                    }
                }
                break;
            }
            case 4: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                if (cards != null && cards.size() > 1) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(1);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onButtonClick();
                        }
                    }
                }
                break;
            }
            case 5: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                if (cards != null && cards.size() > 2) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(2);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onCardClick();
                        }
                    }
                }
                break;
            }
            case 6: {
                ArrayList<DataBindingBeanFactory.CardLCoverH3> cards = cardList;
                if (cards != null && cards.size() > 2) {
                    DataBindingBeanFactory.BaseCardCoverStyle style = cards.get(2);
                    if (style != null) {
                        DataBindingBeanFactory.OnCardClickListener listener = style.mOnCardClickListener;
                        if (listener != null) {
                            listener.onButtonClick();
                        }
                    }
                }
                break;
            }
            // Ids other than 1 to 6 are ignored.
            default:
                break;
        }
    }
}
