package com.qq.reader.filebrowser.view;

/**
 * Told when the check box of a file row changes.
 */
public interface OnFileCheckListener {
    void onFileChecked(FileEntry entry, boolean checked);
}
