/*
 * Holds a single PopupWindow reference for the negative feedback popup.
 */
package com.qq.reader.module.bookstore.dataprovider.helper;

import android.widget.PopupWindow;

/**
 * 负反馈弹窗辅助类
 */
public class NegativeFeedbackPWHelper {
    PopupWindow mPw;
}
