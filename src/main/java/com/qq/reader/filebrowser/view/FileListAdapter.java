/*
 * Shows FileEntry rows through the generic iconified-text adapter and turns its untyped check
 * callback into one typed for FileEntry.
 */
package com.qq.reader.filebrowser.view;

import android.content.Context;

import java.util.List;

/**
 * The file rows of the local book search (an IconifiedTextListAdapter over FileEntry rows).
 */
public class FileListAdapter extends IconifiedTextListAdapter {

    @SuppressWarnings("unchecked")
    public FileListAdapter(Context context, List<? extends FileEntry> entries) {
        // The cast through List<?> hands the same list object to the parent, which sees its rows
        // as IconifiedText.
        super(context, (List<IconifiedText>) (List<?>) entries);
    }

    public void setCheckListener(final OnFileCheckListener listener) {
        // A null listener clears the parent's callback; otherwise checks on rows that are not a
        // FileEntry are dropped.
        setIconTextCheckedListener(listener == null ? null : new OnIconifiedTextCheckListener() {
            @Override
            public void onCheckChangedListener(IconifiedText item, boolean isSelected) {
                if (item instanceof FileEntry) {
                    listener.onFileChecked((FileEntry) item, isSelected);
                }
            }
        });
    }
}
