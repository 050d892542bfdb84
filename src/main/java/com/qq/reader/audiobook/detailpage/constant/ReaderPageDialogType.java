/*
 * Dialog type ids for the reader page: 607 for payment and 610 for renting.
 */
package com.qq.reader.audiobook.detailpage.constant;

public class ReaderPageDialogType {

    public static final int DIALG_PAY_FAILED = 600 + 7;// 支付确认对话框
    public static final int DIALOG_RENT_BOOK = 600 + 10;// 租书对话框

}
