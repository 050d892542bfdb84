/*
 * Backs a file-browser list. Each FileItem2 is bound to an IconifiedTextView with a state icon
 * chosen by its kind and a file icon chosen by kind and extension. Rows of kind 0 and 1 toggle
 * between the two on click, refresh the list and report the change to the FileCheckListener; rows
 * of other kinds are not toggled. selectFile marks an item found by tag or path as kind 3 or kind
 * 0. State drawables and the folder icon are cached through weak references and reloaded after
 * collection.
 */
package app.module.filebrowser;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.module.indexer.SectionIndexHelper;

import com.huawei.hnreader.R;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.filebrowser.view.IconifiedTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    public Context context;

    public List<FileItem2> items;

    public ReaderToast toast = null;

    /**
     * Held weakly so the garbage collector can reclaim them; each getter reloads from resources
     * when the reference is null or cleared.
     */
    public WeakReference<Drawable> uncheckedIcon;
    public WeakReference<Drawable> checkedIcon;
    public WeakReference<Drawable> arrowIcon;
    public WeakReference<Drawable> greyArrowIcon;
    public WeakReference<Drawable> fileIcon;

    /**
     * Optional; clicks still toggle kinds when it is null.
     */
    public FileCheckListener listener;

    public FileListAdapter(Context context, List<FileItem2> items) {
        this.context = context;
        this.items = items;
        // The helper registers itself as a data-set observer of this adapter in its constructor,
        // so every notifyDataSetChanged here clears its position cache.
        SectionIndexHelper helper = new SectionIndexHelper(this, " 123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    public ReaderToast getToast() {
        return toast;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * 获取封装index位置的item对象
     */
    @Override
    public Object getItem(int index) {
        // Indexes at or past the end give null instead of throwing, but a negative index still
        // reaches List.get.
        if (index < getCount()) {
            return this.items.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // Unlike getItem, this does not check bounds, so index must be inside the list.
        final FileItem2 item = (FileItem2) this.items.get(index);
        // With a single item, visible is false; it is passed to the row and also skips the divider
        // handling below.
        boolean visible = this.items.size() > 1 ? true : false;

        IconifiedTextView cv;
        // A recycled view is bound the same way as a new one; only a new view is inflated and has
        // initViews called first.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.filebrowser_iconify_item_li, parent, false);
            cv = (IconifiedTextView) view;
            cv.initViews();
            cv.setDate(item, this.getStateIcon(item.getKind()), this.getFileIcon(item), visible);
        } else {
            cv = (IconifiedTextView) view;
            cv.setDate(item, this.getStateIcon(item.getKind()), this.getFileIcon(item), visible);
        }

        //only huawei version, this code needed
        if (cv != null && visible && FlavorUtils.isHuaWei()) {
            // Only the last row hides its divider. For example, with 4 items, row 3 gets GONE and
            // rows 0 to 2 get VISIBLE. This runs only when the flavor check passes and there is
            // more than one item.
            if (index == (getCount() - 1)) {
                cv.setDividerVisiable( View.GONE);
            } else {
                cv.setDividerVisiable( View.VISIBLE);
            }
        }

        // 设置icon的状态
        int kind = item.getKind();
        // kind holds the value at bind time. The click changes the item and calls
        // notifyDataSetChanged, which rebinds the row, so the next click sees the new kind.
        // Example: kind 0, click, kind 1 with isAdd true; click again, kind 0 with isAdd false.
        if (kind == 0 || kind == 1) { /*can select add to bookshelf*/
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isAdd = true;
                    /*process select/unselect*/
                    if (kind == 0) {
                        item.setKind(1);
                        isAdd = true;
                    } else {
                        item.setKind(0);
                        isAdd = false;
                    }

                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCheckChanged(item, isAdd);
                    }
                }
            });
        } else { /*pre select, can not be unselected*/
            // Rows of kinds 2, 3 and 4 are made unclickable, but only when the row has an icon.
            if (cv.getIcon() != null) {
                cv.setOnClickListener(null);
                cv.setClickable(false);
            }
        }
        return cv;
    }

    /**
     * 根据路径查找条目并设置选中状态，isChecked为true时设为3，否则设为0
     */
    public void selectFile(String path, boolean isChecked) {
        // Takes the first item whose tag equals path or whose File path equals path; on each item
        // the tag is checked before the file.
        if (getCount() > 0) {
            FileItem2 fileItem = null;
            for (FileItem2 item : items) {
                if (item.getTag() != null && item.getTag().equals(path)) {
                    fileItem = item;
                    break;
                }
                if (item.getFile() != null && path.equals(item.getFile().getPath())) {
                    fileItem = item;
                    break;
                }
            }
            if (fileItem != null) {
                // The broadcast goes out, limited to receivers holding the given permission, only
                // when a match is found and before the kind changes.
                Intent broadCastPromptInfo = new Intent(Constant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
                context.getApplicationContext().sendBroadcast(broadCastPromptInfo,CommonConstant.BROADCAST_PERMISSION);
                // Checked maps to kind 3, which binds without a click handler; unchecked maps to
                // kind 0, which can be toggled again.
                if (isChecked) {
                    fileItem.setKind(3);
                } else {
                    fileItem.setKind(0);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Drawables are held weakly and reloaded once collected. Kind 2 uses arrowIcon and kind 4 uses
     * greyArrowIcon. Kind 3 and unknown kinds return
     * null.
     */
    public Drawable getStateIcon(int kind) {
        // Each case returns the cached drawable if it is still reachable; otherwise it loads the
        // drawable, caches it and returns it. Kind 3 and any other value fall out of the switch to
        // null.
        switch (kind) {
            case 0:
                if (uncheckedIcon != null && uncheckedIcon.get() != null) {
                    return uncheckedIcon.get();
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_off);
                    if (drawable != null) {
                        uncheckedIcon = new WeakReference<Drawable>(drawable);
                        return uncheckedIcon.get();
                    }
                    return null;
                }
            // Only this case retries with another kind when loading gives null; cases 0, 1 and 4
            // return null instead.
            case 2:
                if (arrowIcon != null && arrowIcon.get() != null) {
                    return arrowIcon.get();
                } else {
                    Drawable drawable = context.getResources().getDrawable(com.qq.reader.common.login.R.drawable.ic_arrow);
                    if (drawable != null) {
                        arrowIcon = new WeakReference<Drawable>(drawable);
                        return arrowIcon.get();
                    }
                    // fall back to the kind 4 arrow
                    return getStateIcon(4);
                }
            case 1:
                if (checkedIcon != null && checkedIcon.get() != null) {
                    return checkedIcon.get();
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_on);
                    if (drawable != null) {
                        checkedIcon = new WeakReference<Drawable>(drawable);
                        return checkedIcon.get();
                    }
                    return null;
                }
            case 4:
                if (greyArrowIcon != null && greyArrowIcon.get() != null) {
                    return greyArrowIcon.get();
                } else {
                    Drawable drawable = context.getResources().getDrawable(com.qq.reader.common.login.R.drawable.arrow_right_grey);
                    if (drawable != null) {
                        greyArrowIcon = new WeakReference<Drawable>(drawable);
                        return greyArrowIcon.get();
                    }
                    return null;
                }
        }
        return null;
    }

    public void setItems(List<FileItem2> items) {
        // This does not call notifyDataSetChanged, so the view and the section position cache keep
        // the old state until that is called.
        this.items = items;
    }

    /**
     * Kinds 0, 1 and 3 get a type icon, kind 2 gets the folder, and kind 4 gets an archive icon.
     * The item's extension is what gets matched.
     */
    public Drawable getFileIcon(FileItem2 item) {
        // Only the kind 2 folder drawable is cached. Type and archive icons load a fresh drawable
        // on every call, and getView calls this on each bind.
        int kind = item.getKind();
        switch (kind) {
            case 0:
            case 1:
                return getTypeIcon(item.getExtension());
            case 2:
                if (fileIcon != null && fileIcon.get() != null) {
                    return fileIcon.get();
                }
                Drawable drawable = context.getResources().getDrawable(R.drawable.file_folder);
                if (drawable != null) {
                    fileIcon = new WeakReference<Drawable>(drawable);
                    return this.fileIcon.get();
                } else {
                    // If the folder drawable loads as null, kind 2 falls to the archive lookup,
                    // which gives file_dir for any extension other than rar or zip.
                    return getArchiveIcon(item.getExtension());
                }
            case 3:
                return getTypeIcon(item.getExtension());
            case 4:
                return getArchiveIcon(item.getExtension());
            default:
                return null;
        }
    }

    public void setListener(FileCheckListener listener) {
        this.listener = listener;
    }

    public final Drawable getTypeIcon(String extension) {
        int resourceId;

        // Matching is exact and case-sensitive: "txt" gets the text icon, but "TXT" or null gets
        // file_none.
        if ("txt".equals(extension)) {
            resourceId = R.drawable.file_txt;
        } else if ("pdf".equals(extension)) {
            resourceId = R.drawable.file_pdf;
        } else if ("word".equals(extension)) {
            resourceId = R.drawable.file_word;
        } else if ("excel".equals(extension)) {
            resourceId = R.drawable.file_excel;
        } else if ("ppt".equals(extension)) {
            resourceId = R.drawable.file_ppt;
        } else if ("epub".equals(extension)) {
            resourceId = R.drawable.file_epub;
        } else if ("umd".equals(extension)) {
            resourceId = R.drawable.file_umd;
        } else if ("teb".equals(extension)) {
            resourceId = R.drawable.file_teb;
        } else if ("chm".equals(extension)) {
            resourceId = R.drawable.file_chm;
        } else {
            resourceId = R.drawable.file_none;
        }
        return context.getResources().getDrawable(resourceId);
    }

    // file icon
    public final Drawable getArchiveIcon(String extension) {
        int resourceId;
        // rar and zip get their own icons; any other extension, null included, gets file_dir.
        if ("rar".equals(extension)) {
            resourceId = R.drawable.file_rar;
        } else if ("zip".equals(extension)) {
            resourceId = R.drawable.file_zip;
        } else {
            resourceId = R.drawable.file_dir;
        }
        return context.getResources().getDrawable(resourceId);
    }
}
