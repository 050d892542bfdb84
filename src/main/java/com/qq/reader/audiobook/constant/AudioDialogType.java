/*
 * Dialog type ids, each built as a hundreds base plus an offset; for example 600 + 11 gives 611.
 */
package com.qq.reader.audiobook.constant;

public class AudioDialogType {
    public static final int DIALOG_BOOK_ONLINE_TOSHELF = 300 + 4;// 是否加入书架对话框
    public static final int DIALOG_ONLINE_READ_FAILED = 500 + 1;// 在线阅读失败处理弹出框
    public static final int DIALOG_CLOUD_DOWNLOAD = 600 + 5;// 是否需要云存档弹出
    /**
     * Has the same value, 607, as ReaderPageDialogType.DIALG_PAY_FAILED.
     */
    public static final int DIALG_PAY_FAILED = 600 + 7;// 支付确认对话框
    public static final int DIALOG_NET_SWITCH_NOTE = 600 + 11;// 手机网络切换提示
    public static final int DIALOG_SHOW_PERMISSION_INFO = 800 + 1;// 显示权限说明(版本更新)
}
