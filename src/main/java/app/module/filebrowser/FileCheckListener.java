/*
 * Callback for rows toggled between unselected and selected.
 */
package app.module.filebrowser;

public interface FileCheckListener {

    /**
     * 条目选中状态改变时回调
     */
    public void onCheckChanged(FileItem2 item, boolean isAdd);
}
