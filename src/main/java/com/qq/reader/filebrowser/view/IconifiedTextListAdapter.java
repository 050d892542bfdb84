/*
 * Backs the file-browser list by holding IconifiedText entries, inflating each row as an
 * IconifiedTextView and choosing a status icon and a file icon from the entry's icon index.
 * Clicking a row whose index is 0 or 1 flips it to the other value, notifies the data set and
 * reports the new state to an OnIconifiedTextCheckListener. An AlphabetIndexer observing this
 * adapter answers the section queries, and each notifyDataSetChanged clears its position cache.
 * Status and folder drawables are held through weak references and reloaded from resources once
 * collected. updateIcon and delItem look entries up by path, while update matches them by display
 * text.
 */
package com.qq.reader.filebrowser.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qq.reader.R;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.filebrowser.AlphabetIndexer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IconifiedTextListAdapter extends BaseAdapter {
    /**
     * Each getter checks both the reference and its referent, reloading the drawable when either
     * is missing.
     */
    private WeakReference<Drawable> folderIcon;
    private WeakReference<Drawable> iconOnStand;
    private WeakReference<Drawable> iconOffStand;
    private WeakReference<Drawable> fileIcon;
    private WeakReference<Drawable> iconDirectory;
    private WeakReference<Drawable> compressdIcon;
    private WeakReference<Drawable> iconArrowGrey;

    /** Remember our context so we can use it when constructing views. */
    private Context mContext;
    /**
     * The list passed in is kept as is and is not copied.
     */
    private List<IconifiedText> mItems;
    /**
     * May be null; the row click handler checks it before calling.
     */
    private OnIconifiedTextCheckListener iconTextCheckedListener;

    private AlphabetIndexer alphaIndexer;

    public void update(IconifiedText item) {
        // Replaced in place: the screen that gave the list keeps using it.
        for (int i = 0; i < mItems.size(); i++) {
            // Every entry whose text equals the new item's text is replaced, not only the first
            // one.
            if (mItems.get(i).getText().equals(item.getText())) {
                mItems.set(i, item);
            }
        }
        this.notifyDataSetChanged();
    }

    public void setListItems(List<IconifiedText> list) {
        // No change notification is sent here, so rows and the indexer cache stay stale until the
        // caller notifies.
        mItems = list;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isSelectable(int position) {
        return mItems.get(position).isSelectable();
    }

    private ReaderToast mToast = null;

    public IconifiedTextListAdapter(Context context, List<IconifiedText> items) {
        mContext = context;
        mItems = items;
        // There are 62 sections: a space, the digits 1 to 9, then lowercase and uppercase letters.
        // Under the indexer's PRIMARY collator, each uppercase section matches the same items as
        // its lowercase one.
        alphaIndexer = new AlphabetIndexer(this,
                " 123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    public ReaderToast getToast() {
        return mToast;
    }

    public void setToast(ReaderToast toast) {
        mToast = toast;
    }

    /**
     * Finds the first entry whose full path or linked file path equals der; the linked-file test
     * calls der.equals, so der must be non-null there.
     */
    public void updateIcon(String der, boolean isSelect) {
        if (this.getCount() > 0) {
            IconifiedText uptexticonfy = null;
            for (IconifiedText mTemp : mItems) {
                if ((mTemp.getFileFullPath() != null && mTemp
                        .getFileFullPath().equals(der))
                        || (mTemp.getlinkedFile() != null && der.equals(mTemp
                                .getlinkedFile().getPath()))) {
                    uptexticonfy = mTemp;
                    break;
                }
            }
            if (uptexticonfy != null) {
                // The broadcast is sent, with the permission required of receivers, only when a
                // matching entry exists, and it is sent before the icon changes.
                Intent intent = new Intent(
                        Constant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
                mContext.getApplicationContext().sendBroadcast(intent,
                        CommonConstant.BROADCAST_PERMISSION);
                if (isSelect) {
                    // Index 3 gets no status icon from getIconDrawable and no click handler in
                    // getView, but still gets a file icon by type.
                    uptexticonfy.setIconIndex(3);
                } else {
                    uptexticonfy.setIconIndex(0);
                }
                this.notifyDataSetChanged();
            }
        }
    }

    public void delItem(String der) {
        if (this.getCount() > 0) {
            for (IconifiedText mTemp : mItems) {
                if (mTemp.getFileFullPath() != null
                        && mTemp.getFileFullPath().equals(der)) {
                    // Breaking right after the removal keeps the for-each iterator from advancing
                    // over the modified list.
                    mItems.remove(mTemp);
                    this.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public int getCount() {
        int ret = 0;
        // A null list counts as empty.
        if (mItems != null) {
            ret = mItems.size();
        }
        return ret;
    }

    public Object getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position < getCount()) {
            return mItems.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final IconifiedText item = mItems.get(position);
        // True only when the list holds more than one entry.
        final boolean mutTypes = mItems.size() > 1;

        IconifiedTextView btv;
        // Only newly inflated rows call init(); recycled rows are just rebound with setDate.
        if (convertView == null) {
            btv = (IconifiedTextView) LayoutInflater.from(mContext).inflate(
                    com.qq.reader.R.layout.localbook_list_item, parent, false);
            btv.init();
            btv.setDate(item, this.getIconDrawable(item.getIconIndex()),
                    this.getFileIconDrawable(item), mutTypes);
        } else {
            btv = (IconifiedTextView) convertView;
            btv.setDate(item, this.getIconDrawable(item.getIconIndex()),
                    this.getFileIconDrawable(item), mutTypes);
        }

        // The index is captured when the row is bound. For example, clicking a row at 0 sets it to
        // 1 and reports isSelected true; the refresh then rebinds the row with a handler for the
        // new index.
        final int iconIndex = item.getIconIndex();
        if (iconIndex == 0 || iconIndex == 1) {
            btv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    boolean isSelected = false;
                    if (iconIndex == 0) {
                        item.setIconIndex(1);
                        isSelected = true;
                    } else {
                        item.setIconIndex(0);
                    }

                    IconifiedTextListAdapter.this.notifyDataSetChanged();
                    if (iconTextCheckedListener != null) {
                        iconTextCheckedListener.onCheckChangedListener(item,
                                isSelected);
                    }
                }
            });
        } else {
            // Other rows lose their click handling.
            btv.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when the listener is null, so
            // clickability has to be turned off afterwards.
            btv.setClickable(false);
        }
        return btv;
    }

    /**
     * These three methods delegate to the indexer, which reads this adapter's items through
     * getItem.
     */
    public int getPositionForSection(int section) {
        return alphaIndexer.getPositionForSection(section);
    }

    public int getSectionForPosition(int position) {
        return alphaIndexer.getSectionForPosition(position);
    }

    public Object[] getSections() {
        return alphaIndexer.getSections();
    }

    /**
     * Indexes 0, 1 and 3 get an icon by file type, 2 gets the cached folder icon, and 4 gets a
     * compressed-file icon by type. If the folder drawable is null, index 2 also ends up with the
     * compressed icon; other indexes return null.
     */
    public Drawable getFileIconDrawable(IconifiedText item) {
        int iconIndx = item.getIconIndex();
        switch (iconIndx) {
        case 0:
        case 1:
        case 3:
            String type = item.getType();
            return getFileIcon(type);
        case 2:
            if (folderIcon != null && folderIcon.get() != null) {
                return folderIcon.get();
            } else {
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.netdisk_icon_folder);
                if (d != null) {
                    folderIcon = new WeakReference<Drawable>(d);
                    return folderIcon.get();
                }
            }
            // no folder icon: fall through to the compressed file icon
        case 4:
            return getCompressedFileIcon(item.getType());

        default:
            break;
        }
        return null;
    }

    /**
     * Indexes 3 and any unlisted value return null, so those rows show no status icon.
     */
    public Drawable getIconDrawable(int key) {
        switch (key) {

        // 0 is the unchecked box, 1 the checked box, and 2 and 4 are arrows. Cases 2 and 4 each
        // have their own cache slot.
        case 0:
            if (iconOffStand != null && iconOffStand.get() != null) {
                return iconOffStand.get();
            } else {
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.checkbox_off);
                if (d != null) {
                    iconOffStand = new WeakReference<Drawable>(d);
                    return iconOffStand.get();
                }
            }
            break;
        case 1:
            if (iconOnStand != null && iconOnStand.get() != null) {
                return iconOnStand.get();
            } else {
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.checkbox_on);
                if (d != null) {
                    iconOnStand = new WeakReference<Drawable>(d);
                    return iconOnStand.get();
                }
            }
            break;
        case 2:
            if (iconDirectory != null && iconDirectory.get() != null) {
                return iconDirectory.get();
            } else {
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.ic_arrow);
                if (d != null) {
                    iconDirectory = new WeakReference<Drawable>(d);
                    return iconDirectory.get();
                }
            }
            // no arrow icon: fall through to the grey arrow
        case 4:
            if (iconArrowGrey != null && iconArrowGrey.get() != null) {
                return iconArrowGrey.get();
            } else {
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.arrow_right_grey);
                if (d != null) {
                    iconArrowGrey = new WeakReference<Drawable>(d);
                    return iconArrowGrey.get();
                }
            }
            break;

        }
        return null;
    }

    public OnIconifiedTextCheckListener getIconTextCheckedListener() {
        return iconTextCheckedListener;
    }

    public void setIconTextCheckedListener(
            OnIconifiedTextCheckListener iconTextCheckedListener) {
        this.iconTextCheckedListener = iconTextCheckedListener;
    }

    /**
     * Not cached: every call loads the drawable again. Any type other than rar or zip, null
     * included, gets the generic compressed icon.
     */
    private Drawable getCompressedFileIcon(String key) {

        int resId = 0;

        if ("rar".equals(key)) {
            resId = R.drawable.netdisk_icon_rar;
        } else if ("zip".equals(key)) {
            resId = R.drawable.netdisk_icon_zip;
        } else {
            resId = R.drawable.netdisk_icon_compressed;
        }
        return mContext.getResources().getDrawable(resId);
    }

    /**
     * Also uncached. A type that matches none of the names, null included, falls back to the
     * unknown-file icon.
     */
    private Drawable getFileIcon(String key) {
        int resId = 0;
        if ("txt".equals(key)) {
            resId = R.drawable.netdisk_icon_txt;
        } else if ("pdf".equals(key)) {
            resId = R.drawable.netdisk_icon_pdf;
        } else if ("word".equals(key)) {
            resId = R.drawable.netdisk_icon_word;
        } else if ("excel".equals(key)) {
            resId = R.drawable.netdisk_icon_excel;
        } else if ("ppt".equals(key)) {
            resId = R.drawable.netdisk_icon_ppt;
        } else if ("epub".equals(key)) {
            resId = R.drawable.netdisk_icon_epub;
        } else if ("umd".equals(key)) {
            resId = R.drawable.netdisk_icon_umd;
        } else if ("teb".equals(key)) {
            resId = R.drawable.netdisk_icon_teb;
        } else if ("chm".equals(key)) {
            resId = R.drawable.netdisk_icon_chm;
        } else {
            resId = R.drawable.netdisk_icon_unknow;
        }
        return mContext.getResources().getDrawable(resId);
    }

}
