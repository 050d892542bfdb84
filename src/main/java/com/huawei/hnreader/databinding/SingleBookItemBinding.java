/*
 * Binds one book card layout to a BookInfo, a BookCardAdapter and an index through androidx data
 * binding. Each setter stores its value, sets a dirty bit under the object lock (1 index, 2
 * adapter, 4 book) and requests a rebind, while invalidateAll sets the flags to 8. executeBindings
 * takes and clears those flags, derives texts, visibilities, icons, the cover URL and the
 * click-select visibility from the book and adapter, and writes them to the views. A click on the
 * cover layout passes the current index to the adapter's onClickSingleBook. Instances come from
 * the static inflate and bind helpers, and bind accepts only a root view that carries this
 * layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.imageloader.core.DisplayOptions;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.ImageViewHelper;
import com.qq.reader.view.HorizontalBooksLayout;
import com.qq.reader.view.TextViewDel;

public class SingleBookItemBinding extends ViewDataBinding implements com.qq.reader.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array. The static block fills in slots 12 and 11, and these are the only views
     * whose tag the constructor leaves alone.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView bookScore;
    public final TextView bookinfoAuthor;
    public final ImageView bookinfoCover;
    public final RelativeLayout bookinfoCoverLayout;
    public final TextView bookinfoFree;
    public final TextView bookinfoName;
    public final TextViewDel bookinfoPrice;
    public final TextView bookinfoReadpercent;
    public final ImageView cardAuthorIcon;
    public final View conceptClickSel;
    public final ImageView imgListenTag;
    public final ImageView imgTopMarker;
    public final LinearLayout ll;
    private HorizontalBooksLayout.BookInfo mBook;
    private HorizontalBooksLayout.BookCardAdapter mCardAdapter;
    private final View.OnClickListener mCallback1;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor calls
     * invalidateAll. Bits 1, 2, 4 and 8 come from the setters and invalidateAll, and
     * executeBindings sets the higher bits only on its local copy. Every read and write of this
     * field is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Only the click callback reads this. Its dirty bit 1 is outside every mask that
     * executeBindings tests (0xe, 0xc, 8), so changing the index rebinds no view.
     */
    private Integer mIndex;

    public SingleBookItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 13 views of the layout into slots, found from their layout tags and from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bookScore = (TextView) bindings[4];
        // Clears the plain tag that located each bound view. Keyed tags, such as the one
        // executeBindings reads from the cover ImageView, are kept apart from it.
        this.bookScore.setTag(null);
        this.bookinfoAuthor = (TextView) bindings[7];
        this.bookinfoAuthor.setTag(null);
        this.bookinfoCover = (ImageView) bindings[1];
        this.bookinfoCover.setTag(null);
        this.bookinfoCoverLayout = (RelativeLayout) bindings[0];
        this.bookinfoCoverLayout.setTag(null);
        this.bookinfoFree = (TextView) bindings[10];
        this.bookinfoFree.setTag(null);
        this.bookinfoName = (TextView) bindings[6];
        this.bookinfoName.setTag(null);
        this.bookinfoPrice = (TextViewDel) bindings[9];
        this.bookinfoPrice.setTag(null);
        this.bookinfoReadpercent = (TextView) bindings[8];
        this.bookinfoReadpercent.setTag(null);
        this.cardAuthorIcon = (ImageView) bindings[12];
        this.conceptClickSel = (View) bindings[5];
        this.conceptClickSel.setTag(null);
        this.imgListenTag = (ImageView) bindings[3];
        this.imgListenTag.setTag(null);
        this.imgTopMarker = (ImageView) bindings[2];
        this.imgTopMarker.setTag(null);
        this.ll = (LinearLayout) bindings[11];
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not look at it.
        this.mCallback1 = new com.qq.reader.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 8 so that the first executeBindings writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    public HorizontalBooksLayout.BookInfo getBook() {
        return this.mBook;
    }

    /**
     * The field is written before the lock is taken, and only the flag update happens under
     * synchronized.
     */
    public void setIndex(Integer index) {
        this.mIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property id 10 is the same id that setVariable maps to setIndex.
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public Integer getIndex() {
        return this.mIndex;
    }

    /**
     * Bit 2 is inside 0xe but outside 0xc. An adapter change alone therefore reruns the cover
     * lookup, the cover load and the click-select visibility, but not the texts and icons.
     */
    public void setCardAdapter(HorizontalBooksLayout.BookCardAdapter CardAdapter) {
        this.mCardAdapter = CardAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        super.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public HorizontalBooksLayout.BookCardAdapter getCardAdapter() {
        return this.mCardAdapter;
    }

    /**
     * Bit 4 falls in both 0xe and 0xc, so a new book refreshes every derived view value. Property
     * id 2 matches setVariable.
     */
    public void setBook(HorizontalBooksLayout.BookInfo Book) {
        this.mBook = Book;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setBook((HorizontalBooksLayout.BookInfo) variable);
                break;
            case 6:
                setCardAdapter((HorizontalBooksLayout.BookCardAdapter) variable);
                break;
            case 10:
                setIndex((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. Any other pending bits are dropped, which is
            // harmless because 8 falls inside every mask used in executeBindings.
            this.mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock. A setter called while the views are
            // being written then marks a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String bookScoreText = null;
        boolean hasFree = false;
        String coverUrl = null;
        String bookReadPercent = null;
        String bookFree = null;
        boolean hasAuthor = false;
        String bookCover = null;
        String bookAuthor = null;
        boolean hasBook = false;
        boolean clickJumpEnable = false;
        String bookName = null;
        boolean hasScore = false;
        boolean hasReadPercent = false;
        String bookPrice = null;
        int conceptClickSelVisibility = 0;
        int topMarkerIcon = 0;
        HorizontalBooksLayout.BookCardAdapter cardAdapter = this.mCardAdapter;
        int listenTagIcon = 0;
        HorizontalBooksLayout.BookInfo book = this.mBook;
        boolean hasName = false;
        boolean hasPrice = false;
        String bookId = null;
        boolean hasTopMarker = false;
        int coverLayoutVisibility;
        // Bits 0x1..0x8 are the variables and invalidateAll; the higher bits mark which branch each
        // conditional expression has to evaluate.
        if ((0xeL & dirtyFlags) != 0L) {
            hasBook = book != null;
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasBook) {
                    // A book is present, so this sets the bits that choose to read each of its
                    // fields. The checks below use them to read the name, score, read percent,
                    // free text, author, price and both icons. The else branch sets the paired
                    // bits for the null path instead.
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x8000L | 0x20000L | 0x80000L | 0x2000000L
                            | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L | 0x20000000000L
                            | 0x2000000000000L | 0x8000000000000L | 0x80000000000000L | 0x200000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x4000L | 0x10000L | 0x40000L | 0x1000000L
                            | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x10000000000L
                            | 0x1000000000000L | 0x4000000000000L | 0x40000000000000L | 0x100000000000000L;
                }
            }
            if ((0xeL & dirtyFlags) != 0L) {
                if (hasBook) {
                    // Bits 0x2000 (cover lookup) and 0x200000000000 (the adapter's click-jump
                    // query) are set here. They are also set for an adapter-only change while a
                    // book is present.
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                // View.GONE (8) hides the whole cover layout when no book is set, and 0 is
                // View.VISIBLE.
                coverLayoutVisibility = hasBook ? 0 : 8;
            } else {
                coverLayoutVisibility = 0;
            }
        } else {
            coverLayoutVisibility = 0;
        }
        // The score is read for either its text bit or its presence bit, and hasScore is computed
        // only under 0x20000. The five blocks below follow the same pattern for the other text
        // fields.
        if ((0x2000000020000L & dirtyFlags) != 0L) {
            if (book != null) {
                bookScoreText = book.score;
            }
            if ((0x20000L & dirtyFlags) != 0L) {
                hasScore = bookScoreText != null;
            }
        }
        if ((0x80000200L & dirtyFlags) != 0L) {
            if (book != null) {
                bookReadPercent = book.readPercent;
            }
            if ((0x80000000L & dirtyFlags) != 0L) {
                hasReadPercent = bookReadPercent != null;
            }
        }
        if ((0x2080000L & dirtyFlags) != 0L) {
            if (book != null) {
                bookFree = book.free;
            }
            if ((0x2000000L & dirtyFlags) != 0L) {
                hasFree = bookFree != null;
            }
        }
        if ((0x20800000000L & dirtyFlags) != 0L) {
            if (book != null) {
                bookAuthor = book.author;
            }
            if ((0x800000000L & dirtyFlags) != 0L) {
                hasAuthor = bookAuthor != null;
            }
        }
        if ((0x200000000000080L & dirtyFlags) != 0L) {
            if (book != null) {
                bookName = book.bookName;
            }
            if ((0x200000000000000L & dirtyFlags) != 0L) {
                hasName = bookName != null;
            }
        }
        if ((0x80000200000000L & dirtyFlags) != 0L) {
            if (book != null) {
                bookPrice = book.price;
            }
            if ((0x200000000L & dirtyFlags) != 0L) {
                hasPrice = bookPrice != null;
            }
        }
        if ((0x8000000000000L & dirtyFlags) != 0L) {
            if (book != null) {
                topMarkerIcon = book.topMarkerIcon;
            }
            // An icon value of 0 means there is no top marker.
            hasTopMarker = topMarkerIcon != 0;
        }
        // With a null adapter, clickJumpEnable stays false and conceptClickSel is later hidden.
        if ((0x200000002000L & dirtyFlags) != 0L && (0x200000000000L & dirtyFlags) != 0L && cardAdapter != null) {
            clickJumpEnable = cardAdapter.isSingleBookClickJumpEnable();
        }
        boolean hasListenTag;
        if ((0x8000L & dirtyFlags) != 0L) {
            if (book != null) {
                listenTagIcon = book.listenTagIcon;
            }
            hasListenTag = listenTagIcon != 0;
        } else {
            hasListenTag = false;
        }
        if ((0x2000L & dirtyFlags) != 0L) {
            if (book != null) {
                bookId = book.bookId;
            }
            if (cardAdapter != null) {
                // The cover URL comes from the adapter, keyed by the book id. With no adapter,
                // bookCover stays null and that null is what gets passed to displayImage.
                bookCover = cardAdapter.getBookCover(bookId);
            }
        }
        int readPercentVisibility;
        int scoreVisibility;
        int nameVisibility;
        String priceText;
        int authorVisibility;
        String readPercentText;
        String nameText;
        String freeText;
        int listenTagVisibility;
        int topMarkerVisibility;
        String authorText;
        int freeVisibility;
        int priceVisibility;
        String scoreText;
        // Example: a book with score "9.1" and a null author gives scoreText "9.1" with visibility
        // 0, and authorText null with visibility 8.
        if ((0xcL & dirtyFlags) != 0L) {
            nameText = hasBook ? bookName : null;
            readPercentText = hasBook ? bookReadPercent : null;
            // Without a book, every presence flag below is forced to false, so all optional views
            // end up hidden.
            if (!hasBook) {
                hasListenTag = false;
            }
            if (!hasBook) {
                hasScore = false;
            }
            freeText = hasBook ? bookFree : null;
            if (!hasBook) {
                hasFree = false;
            }
            if (!hasBook) {
                hasReadPercent = false;
            }
            if (!hasBook) {
                hasPrice = false;
            }
            if (!hasBook) {
                hasAuthor = false;
            }
            authorText = hasBook ? bookAuthor : null;
            scoreText = hasBook ? bookScoreText : null;
            if (!hasBook) {
                hasTopMarker = false;
            }
            priceText = hasBook ? bookPrice : null;
            if (!hasBook) {
                hasName = false;
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasListenTag) {
                    // Bit 0x20000000000000 is what later lets the listen-tag image be read from
                    // the book. Bit 0x8000000000, set below for the top marker, does the same for
                    // that image.
                    dirtyFlags = 0x8000000L | dirtyFlags | 0x20000000000000L;
                } else {
                    dirtyFlags = 0x4000000L | dirtyFlags | 0x10000000000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasScore) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasFree) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasReadPercent) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasPrice) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasAuthor) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasTopMarker) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x4000000000L;
                }
            }
            if ((0xcL & dirtyFlags) != 0L) {
                if (hasName) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Each optional view is VISIBLE (0) when its value is present and GONE (8) otherwise.
            listenTagVisibility = hasListenTag ? 0 : 8;
            freeVisibility = hasFree ? 0 : 8;
            priceVisibility = hasPrice ? 0 : 8;
            topMarkerVisibility = hasTopMarker ? 0 : 8;
            readPercentVisibility = hasReadPercent ? 0 : 8;
            scoreVisibility = hasScore ? 0 : 8;
            nameVisibility = hasName ? 0 : 8;
            authorVisibility = hasAuthor ? 0 : 8;
        } else {
            // These defaults apply when only the adapter or index changed. The writes at the end
            // are gated on the same 0xc mask, so these values never reach a view.
            nameText = null;
            scoreVisibility = 0;
            freeText = null;
            topMarkerVisibility = 0;
            freeVisibility = 0;
            priceVisibility = 0;
            hasTopMarker = false;
            authorVisibility = 0;
            priceText = null;
            readPercentVisibility = 0;
            readPercentText = null;
            hasListenTag = false;
            nameVisibility = 0;
            listenTagVisibility = 0;
            authorText = null;
            scoreText = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            // Even if the adapter returned a URL, no book means a null cover URL and no
            // click-select.
            coverUrl = hasBook ? bookCover : null;
            if (!hasBook) {
                clickJumpEnable = false;
            }
            dirtyFlags = (0xeL & dirtyFlags) != 0L
                    ? clickJumpEnable ? 0x80000000000L | dirtyFlags : 0x40000000000L | dirtyFlags
                    : dirtyFlags;
            // The click-select overlay shows only when a book is set and the adapter reports that
            // single-book click jumping is enabled.
            conceptClickSelVisibility = clickJumpEnable ? 0 : 8;
        }
        // Re-reads the marker icon from the book when the top marker was found present.
        if ((0x8000000000L & dirtyFlags) != 0L && book != null) {
            topMarkerIcon = book.topMarkerIcon;
        }
        // Takes the listen-tag icon from the book when its branch bit is set, and otherwise keeps
        // the value read earlier.
        int listenTagImage = (0x20000000000000L & dirtyFlags) != 0L && book != null ? book.listenTagIcon : listenTagIcon;
        int topMarkerImage;
        if ((0xcL & dirtyFlags) != 0L) {
            // Example: a listenTagIcon of 0 makes hasListenTag false, so the image becomes 0 and
            // the view becomes GONE. A topMarkerIcon of 5 keeps image 5 and makes the view
            // VISIBLE.
            topMarkerImage = hasTopMarker ? topMarkerIcon : 0;
            if (!hasListenTag) {
                listenTagImage = 0;
            }
        } else {
            listenTagImage = 0;
            topMarkerImage = 0;
        }
        // Text, visibility and icon writes happen only for a book change or a full invalidation.
        if ((0xcL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.bookScore, scoreText);
            this.bookScore.setVisibility(scoreVisibility);
            TextViewBindingAdapter.setText(this.bookinfoAuthor, authorText);
            this.bookinfoAuthor.setVisibility(authorVisibility);
            this.bookinfoCoverLayout.setVisibility(coverLayoutVisibility);
            TextViewBindingAdapter.setText(this.bookinfoFree, freeText);
            this.bookinfoFree.setVisibility(freeVisibility);
            TextViewBindingAdapter.setText(this.bookinfoName, nameText);
            this.bookinfoName.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.bookinfoPrice, priceText);
            this.bookinfoPrice.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.bookinfoReadpercent, readPercentText);
            this.bookinfoReadpercent.setVisibility(readPercentVisibility);
            ImageViewHelper.setIcon(this.imgListenTag, listenTagImage);
            this.imgListenTag.setVisibility(listenTagVisibility);
            ImageViewHelper.setIcon(this.imgTopMarker, topMarkerImage);
            this.imgTopMarker.setVisibility(topMarkerVisibility);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on that pass, starting
        // with the first binding, and stays in place afterward.
        if ((8L & dirtyFlags) != 0L) {
            this.bookinfoCoverLayout.setOnClickListener(this.mCallback1);
        }
        // Runs for a book or adapter change. The cover uses the end-pager options when the
        // ImageView's R.id.concept_type tag equals "type_end_pager", and the default cover options
        // otherwise.
        if ((0xeL & dirtyFlags) != 0L) {
            ImageView imageView = this.bookinfoCover;
            DisplayOptions displayOptions = ImageOptions.getDefaultCoverOptions();
            Object tag = imageView.getTag(R.id.concept_type);
            if ((tag instanceof String) && ((String) tag).equals("type_end_pager")) {
                displayOptions = ImageOptions.getEndPagerCoverOptions();
            }
            ImageLoader.getInstance().displayImage(coverUrl, imageView, displayOptions, 4);
            this.conceptClickSel.setVisibility(conceptClickSelVisibility);
        }
    }

    /**
     * The root view must carry this layout's tag. Any other view throws a RuntimeException that
     * includes the tag it found.
     */
    public static SingleBookItemBinding bind(View view, DataBindingComponent component2) {
        if ("layout/single_book_item_0".equals(view.getTag())) {
            return new SingleBookItemBinding(component2, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        // Registers the two id-only views under slots 12 and 11. The constructor reads them from
        // those slots without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_author_icon, 12);
        sViewsWithIds.put(R.id.ll, 11);
    }

    /**
     * DataBindingUtil inflates R.layout.single_book_item and creates the binding, so the result is
     * cast to this class.
     */
    public static SingleBookItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, DataBindingComponent comp) {
        return (SingleBookItemBinding) DataBindingUtil.inflate(inflater, R.layout.single_book_item, viewGroup, attachToViewGroup, comp);
    }

    public static SingleBookItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookItemBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // The view is inflated without a parent, and bind then checks the tag on its root.
        View singleBookItemView = inflater.inflate(R.layout.single_book_item, null, false);
        return bind(singleBookItemView, component);
    }

    public static SingleBookItemBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default DataBindingComponent, as do the other overloads
        // without a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SingleBookItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackView) {
        Integer index = this.mIndex;
        HorizontalBooksLayout.BookCardAdapter cardAdapter = this.mCardAdapter;
        if (cardAdapter != null) {
            cardAdapter.onClickSingleBook(index);
        }
    }
}
