/*
 * Binds a FeedAdvCard to the concept_adv_layout views. The card's image URL goes to conceptImg,
 * and its two divider flags set the visibility of two divider images. The card's fields are plain
 * members read once per bind and are not observed, so after changing them the caller must call
 * setCard again or invalidateAll for the views to follow. Bit 0x1 marks a new card and 0x2 a full
 * rebind; whenever either is set, executeBindings reads and applies all three values.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.feed.card.FeedAdvCard;

public class ConceptAdvLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view used here is reached through its binding tag, in slots 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public final ImageView conceptImg;

  private FeedAdvCard mCard;
  /**
   * Every access is under this object's lock. It starts at -1 and is overwritten by invalidateAll
   * in the constructor.
   */
  private long mDirtyFlags = -1L;
  public final ImageView localstoreAdvDivider;

  public final ImageView localstoreAdvDivider2;

  private final LinearLayout rootLayout;

  public ConceptAdvLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable slots: nothing on the card is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // views
    this.conceptImg = ((ImageView) bindings[1]);
    this.conceptImg.setTag(null);
    this.localstoreAdvDivider = ((ImageView) bindings[2]);
    this.localstoreAdvDivider.setTag(null);
    this.localstoreAdvDivider2 = ((ImageView) bindings[3]);
    this.localstoreAdvDivider2.setTag(null);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch(variableId) {
        // Id 5 goes to setCard with an unchecked cast; other ids return false.
        case 5 :
          setCard((FeedAdvCard) variable);
          return true;
        default:
          variableSet = false;
      }
    return variableSet;
  }

  public void setCard(FeedAdvCard Card) {
    this.mCard = Card;
    synchronized(this) {
        // Bit 0x1 is enough on its own, because the only mask executeBindings tests is 0x3, which
        // includes it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public FeedAdvCard getCard() {
    return mCard;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With a null card these defaults hold: a null URL and both dividers GONE.
    int cardMShowDivider2AndroidViewVisible = 0;
    java.lang.String cardMImgUrl = null;
    int cardMShowDividerAndroidViewVisible = 0;
    FeedAdvCard card = mCard;
    boolean cardMShowDivider2 = false;
    boolean cardMShowDivider = false;

    if ((dirtyFlags & 0x3L) != 0) {

            // All three values are read together because a single mask covers them; there is no
            // per-field tracking.
            if (card != null) {
                // read card.mShowDivider2
                cardMShowDivider2 = card.mShowDivider2;
                // read card.mImgUrl
                cardMImgUrl = card.mImgUrl;
                // read card.mShowDivider
                cardMShowDivider = card.mShowDivider;
            }
        // The bits set in these two blocks only record which branch was chosen; no later test
        // reads them.
        if((dirtyFlags & 0x3L) != 0) {
            if(cardMShowDivider2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(cardMShowDivider) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read card.mShowDivider2 ? View.VISIBLE : View.GONE
            cardMShowDivider2AndroidViewVisible = ((cardMShowDivider2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read card.mShowDivider ? View.VISIBLE : View.GONE
            cardMShowDividerAndroidViewVisible = ((cardMShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // For example, mShowDivider true and mShowDivider2 false make localstoreAdvDivider VISIBLE and
    // localstoreAdvDivider2 GONE. displayImage receives whatever mImgUrl holds, including null.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageOptions.displayImage(this.conceptImg, cardMImgUrl);
        this.localstoreAdvDivider.setVisibility(cardMShowDividerAndroidViewVisible);
        this.localstoreAdvDivider2.setVisibility(cardMShowDivider2AndroidViewVisible);
    }
  }

  public static ConceptAdvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ConceptAdvLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ConceptAdvLayoutBinding)DataBindingUtil
      .inflate(inflater, com.huawei.hnreader.R.layout.concept_adv_layout, root, attachToRoot, bindingComponent);
  }
  public static ConceptAdvLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ConceptAdvLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.huawei.hnreader.R.layout.concept_adv_layout, null, false), bindingComponent);
  }
  public static ConceptAdvLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ConceptAdvLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any tag other than this layout's root tag, including null, throws.
    if (!"layout/concept_adv_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ConceptAdvLayoutBinding(bindingComponent, view);
  }
      /** flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): all (set by invalidateAll)
      flag mapping end*/
}
