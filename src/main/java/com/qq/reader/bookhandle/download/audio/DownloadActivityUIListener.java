package com.qq.reader.bookhandle.download.audio;

/**
 * 这里提供一个接口，刷新activity页面上的批量选择checkbox和删除按钮
 * 
 */
public interface DownloadActivityUIListener {

	/**
	 * Refreshes the bottom area that holds the delete button.
	 */
	void updateBottomView();

	/**
	 * 
	 * @param checkAllShow
	 *            用于控制checkbox 显示没有
	 * @param checkAllChecked
	 *            checkbox的状态
	 */
	void refreshAllCheck(boolean checkAllShow, boolean checkAllChecked);

}
