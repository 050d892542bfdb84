/*
 * Works out pixel heights for two ad layout styles. The style-16 height is computed once from the
 * screen width and the widths of the icon and logo, then kept in a static field and reused.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.content.Context;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.config.AppConstant;

public class AdCommonUtils {
    public static int style16LayoutHeight;

    public static int getStyle16Height(Context context, int adIconWidth, int logoWidth) {
        // Once a height is cached, it is returned even if later calls pass other widths or a null
        // context.
        if (style16LayoutHeight != 0) {
            return style16LayoutHeight;
        }
        // -1 is returned only while nothing is cached yet. The context is used for nothing else.
        if (context == null) {
            return -1;
        }
        final int mPaddingLeft = CommonUtility.dip2px(14);
        final int mPaddingRight = CommonUtility.dip2px(14);
        final int maxWidth = AppConstant.screenWidth - mPaddingLeft - mPaddingRight - adIconWidth - logoWidth;
        // The image keeps a 25:14 ratio, using integer division: a maxWidth of 501 gives 7014 / 25
        // = 280.
        final int mAdIconHeight = maxWidth * 14 / 25;
        final int mBottomDimen = CommonUtility.dip2px(24) + CommonUtility.dip2px(8) + CommonUtility.dip2px(8) + CommonUtility.dip2px(8);
        int imgTopDimen = CommonUtility.dip2px(18);
        int adOperationHeight = CommonUtility.dip2px(28);

        style16LayoutHeight = imgTopDimen + adOperationHeight + mBottomDimen + mAdIconHeight;
        return style16LayoutHeight;
    }

    public static int getStyle17LayoutHeight() {
        return 58;
    }


}
