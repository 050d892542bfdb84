package com.qq.reader.pluginmodule.skin.define;

/**
  * 功能名: SkinDialogType
  * 功能描述: 插件调用用的对话框常量
  * 
  */
public class SkinDialogType {
	/**皮肤插件下载提示对话框*/
	public static final int DIALOG_SKIN_DOWNLOAD_ALERT = 320;
}
