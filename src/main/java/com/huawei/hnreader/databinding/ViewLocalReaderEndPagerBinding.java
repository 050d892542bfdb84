/*
 * Binds the view_local_reader_end_pager layout to four variables (a loading flag, a
 * portrait-orientation flag, a network-connected flag and an EndPage object) and turns them into
 * view visibility, list top padding and click routing. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step and updates only the views whose inputs changed. The constructor
 * calls invalidateAll, which sets bit 16, a full refresh that every mask includes, so the first
 * pass applies all view states and attaches the click listeners. Clicks come back through
 * _internalCallbackOnClick, which reads the EndPage current at click time.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import com.qq.reader.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ViewUtils;
import com.qq.reader.view.EndPage;
import com.qq.reader.view.NetErrorButton;
import com.qq.reader.view.pullupdownlist.XListView;

public class ViewLocalReaderEndPagerBinding extends ViewDataBinding implements OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to slots 9–14 of the array filled by
     * mapBindings, so the constructor can pick them out without tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backLandscape;
    public final ImageView backPortrait;
    public final TextView defaultLoadingText;
    public final ProgressBar defaultProgress;
    public final View divider;
    /**
     * Bit 1 is isLoading, 2 is orientation, 4 is endPage, 8 is network and 16 is a full refresh;
     * starting at -1 marks everything dirty until invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;
    private EndPage mEndPage;
    private Boolean mIsLoading;
    private Boolean mIsNetWorkConnect;
    private Boolean mIsOrientationPortrait;

    public final RelativeLayout layoutNetworkError;
    public final XListView listView;
    public final ImageView localstoreLoadingFailedIcon;
    public final TextView localstoreLoadingFailedTv1;

    private final RelativeLayout mboundView0;
    private final TextView mboundView3;

    private final LinearLayout mboundView6;
    private final ImageView mboundView8;

    /**
     * Each wraps this binding with a source id (1–4) that _internalCallbackOnClick switches on to
     * choose the EndPage action.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    public final NetErrorButton setNetBtn;
    public final RelativeLayout titleContainer;

    public static ViewLocalReaderEndPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLocalReaderEndPagerBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The layout's root must carry this exact tag; any other view, including one from a
        // different layout, fails here with a RuntimeException before any field is read.
        if (!"layout/view_local_reader_end_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLocalReaderEndPagerBinding(dataBindingComponent, view);
    }

    public static ViewLocalReaderEndPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLocalReaderEndPagerBinding inflate(LayoutInflater inflater, DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.view_local_reader_end_pager, null, false), dataBindingComponent);
    }

    public static ViewLocalReaderEndPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLocalReaderEndPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ViewLocalReaderEndPagerBinding) DataBindingUtil.inflate(inflater, R.layout.view_local_reader_end_pager, root, attachToRoot, dataBindingComponent);
    }

    static
    {
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.default_progress, 10);
        sViewsWithIds.put(R.id.default_loading_text, 11);
        sViewsWithIds.put(R.id.localstore_loading_failed_icon, 12);
        sViewsWithIds.put(R.id.localstore_loading_failed_tv_1, 13);
        sViewsWithIds.put(R.id.set_net_btn, 14);
    }

    public EndPage getEndPage() {
        return this.mEndPage;
    }

    public Boolean getIsLoading() {
        return this.mIsLoading;
    }

    public Boolean getIsNetWorkConnect() {
        return this.mIsNetWorkConnect;
    }

    public Boolean getIsOrientationPortrait() {
        return this.mIsOrientationPortrait;
    }

    public ViewLocalReaderEndPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array: slots 0–8 come from tagged views in the layout and slots 9–14
        // from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backLandscape = (ImageView) bindings[4];
        // Clears the tag that mapBindings used to locate this view so it is not matched again.
        this.backLandscape.setTag(null);
        this.backPortrait = (ImageView) bindings[2];
        this.backPortrait.setTag(null);
        this.defaultLoadingText = (TextView) bindings[11];
        this.defaultProgress = (ProgressBar) bindings[10];
        this.divider = ((View) bindings[9]);
        this.layoutNetworkError = ((RelativeLayout) bindings[7]);
        this.layoutNetworkError.setTag(null);
        this.listView = ((XListView) bindings[5]);
        this.listView.setTag(null);
        this.localstoreLoadingFailedIcon = ((ImageView) bindings[12]);
        this.localstoreLoadingFailedTv1 = ((TextView) bindings[13]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView8 = ((ImageView) bindings[8]);
        this.mboundView8.setTag(null);
        this.setNetBtn = ((NetErrorButton) bindings[14]);
        this.titleContainer = ((RelativeLayout) bindings[1]);
        this.titleContainer.setTag(null);
        setRootTag(root);
        this.mCallback27 = new OnClickListener(this, 4);
        this.mCallback25 = new OnClickListener(this, 2);
        this.mCallback26 = new OnClickListener(this, 3);
        this.mCallback24 = new OnClickListener(this, 1);
        // Must come after the callbacks are created, since the first rebind attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 16 alone already selects every update block in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // Always false because no observable fields are registered (the super call passes a local
        // field count of 0).
        return false;
    }

    public void setIsLoading(Boolean Isloading) {
        this.mIsLoading = Isloading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // The id 11 matches the case in setVariable that routes back to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setIsOrientationPortrait(Boolean IsOrientationPortrait) {
        this.mIsOrientationPortrait = IsOrientationPortrait;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setEndPage(EndPage endPage) {
        this.mEndPage = endPage;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setIsNetWorkConnect(Boolean IsNetWorkConnect) {
        this.mIsNetWorkConnect = IsNetWorkConnect;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type for a known id fails with ClassCastException on
        // the cast.
        boolean variableSet = true;
        switch (variableId)
        {
            default:
                variableSet = false;
                break;
            case 11:
                setIsLoading((Boolean) value);
                break;
            case 13:
                setIsOrientationPortrait((Boolean) value);
                break;
            case 7:
                setEndPage((EndPage) value);
                break;
            case 12:
                setIsNetWorkConnect((Boolean) value);
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int isLoadingVisibility = 0;
        int isPortraitVisibility = 0;
        int backLandscapeVisibility = 0;
        int layoutPaddingTop = 0;
        int layoutErrorVisibility = 0;
        int mboundView8Visibility = 0;
        boolean isLandscape = false;
        boolean isError = false;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0;
        }
        Boolean isLoadingObj = this.mIsLoading;
        Boolean isOrientationPortraitObj = this.mIsOrientationPortrait;
        Boolean isNetWorkConnectObj = this.mIsNetWorkConnect;
        if ((17 & dirtyFlags) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag hides the
            // loading block.
            boolean isLoading = DynamicUtil.safeUnbox(isLoadingObj);

            if ((17 & dirtyFlags) != 0) {
                if (isLoading) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }

            // 0 is View.VISIBLE: isLoading=true shows mboundView6, false or null gives GONE.
            isLoadingVisibility = isLoading ? 0 : View.GONE;
        }
        if ((18 & dirtyFlags) != 0) {
            // A null orientation unboxes to false and is treated as landscape.
            boolean isOrientationPortrait = DynamicUtil.safeUnbox(isOrientationPortraitObj);
            isLandscape = !isOrientationPortrait;

            if ((18 & dirtyFlags) != 0) {
                if (isLandscape) {
                    dirtyFlags = dirtyFlags | 16384 | 65536;
                } else {
                    dirtyFlags = dirtyFlags | 8192 | 32768;
                }
            }
            if ((18 & dirtyFlags) != 0) {
                if (isOrientationPortrait) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }

            isPortraitVisibility = isOrientationPortrait ? 0 : View.GONE;
            // Example: portrait=false gives isLandscape=true, so the list gets top padding 52,
            // backLandscape is shown and titleContainer is hidden; portrait=true gives padding 0
            // and the reverse visibilities.
            layoutPaddingTop = isLandscape ? 52 : 0;
            backLandscapeVisibility = isLandscape ? 0 : View.GONE;
        }
        if ((26 & dirtyFlags) != 0) {
            // A null or false connection flag counts as an error, so the error layout shows until
            // the flag is set to true.
            isError = !DynamicUtil.safeUnbox(isNetWorkConnectObj);

            if ((26 & dirtyFlags) != 0) {
                if (isError) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }

            if ((24 & dirtyFlags) != 0) {
                if (isError) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if ((24 & dirtyFlags) != 0) {
                // Computed only when the network bit or a full refresh is pending (mask 24 =
                // 8|16), the only cases in which layoutNetworkError is updated.
                layoutErrorVisibility = isError ? 0 : View.GONE;
            }
        }
        // Orientation is needed again when the network error state changed on its own
        if ((4096 & dirtyFlags) != 0) {
            // Example: only setIsNetWorkConnect(false) ran, so flags are 8, the orientation block
            // was skipped and isLandscape is still false; bit 4096 from the error branch brings in
            // the stored orientation so the check below uses its real value.
            isLandscape = !DynamicUtil.safeUnbox(isOrientationPortraitObj);

            if ((18 & dirtyFlags) != 0) {
                if (isLandscape) {
                    dirtyFlags = 16384 | dirtyFlags | 65536;
                } else {
                    dirtyFlags = 8192 | dirtyFlags | 32768;
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            // mboundView8 shows only when there is a network error and the screen is landscape;
            // mask 26 covers changes to either input or a full refresh.
            boolean isErrorInLandscape = isError && isLandscape;

            if ((26 & dirtyFlags) != 0) {
                if (isErrorInLandscape) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            mboundView8Visibility = isErrorInLandscape ? 0 : View.GONE;
        }
        // Listeners are attached only on a full refresh, since they never change; an EndPage set
        // later is read when the click happens, and a change to endPage alone (bit 4) updates no
        // view.
        if ((16 & dirtyFlags) != 0) {
            this.backLandscape.setOnClickListener(this.mCallback26);
            this.backPortrait.setOnClickListener(this.mCallback24);
            this.mboundView3.setOnClickListener(this.mCallback25);
            this.mboundView8.setOnClickListener(this.mCallback27);
        }
        if ((18 & dirtyFlags) != 0) {
            backLandscape.setVisibility(backLandscapeVisibility);
            // Mask 18 = 2|16, so padding and title visibility follow orientation changes and full
            // refreshes only.
            ViewUtils.setPaddingTop(listView, layoutPaddingTop);
            this.titleContainer.setVisibility(isPortraitVisibility);
        }
        if ((24 & dirtyFlags) != 0) {
            this.layoutNetworkError.setVisibility(layoutErrorVisibility);
        }
        if ((17 & dirtyFlags) != 0) {
            this.mboundView6.setVisibility(isLoadingVisibility);
        }
        if ((26 & dirtyFlags) != 0)
        {
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
    {
        switch (sourceId)
        {
            // Ids 1 and 2 (backPortrait and mboundView3) both go back; a click before setEndPage,
            // or after it is set to null, does nothing.
            case 1: {
                EndPage endPage = this.mEndPage;
                if (endPage != null) {
                    endPage.onBack();
                }
                break;
            }
            case 2: {
                EndPage endPage = this.mEndPage;
                if (endPage != null) {
                    endPage.onBack();
                }
                break;
            }
            // Ids 4 and 3 (mboundView8 and backLandscape) both close, with the same null check.
            case 4: {
                EndPage endPage = this.mEndPage;
                if (endPage != null) {
                    endPage.onClose();
                }
                break;
            }
            case 3: {
                EndPage endPage = this.mEndPage;
                if (endPage != null) {
                    endPage.onClose();
                }
                break;
            }
            default:
                break;
        }
    }
}
