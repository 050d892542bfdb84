/*
 * Supplies the reading page's screen width and inset values as a ScreenInfo, built from dimension
 * resources and ReaderDisplaySettings. The four margins are static, so each new instance
 * overwrites them for all instances. The left inset and the status bar height add an extra
 * horizontal inset, which spreads the leftover width of a text line evenly on both sides.
 */
package com.qq.reader.module.readpage;

import android.content.Context;

import app.contract.ScreenInfo;
import app.reader.nightmode.ReaderDisplaySettings;

import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.talmero.R;

public class LayoutParamsProvider implements ScreenInfo {
    /**
     * Works as a flag: once computeHorizontalInset has set it to the default text size, later
     * calls reuse the stored horizontalInset and do not recompute it.
     */
    public float charWidth =-1;
    public static int marginStart;
    public static int marginEnd;
    public static int marginTop;
    public static int marginBottom;

    public int horizontalInset;

    public LayoutParamsProvider(Context context){
        marginStart = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        marginEnd = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        marginTop = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_40);
        marginBottom = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_52);
    }

    @Override
    public int getTopInset() {
        return AppConstant.screenHeight;
    }

    @Override
    public int getBottomInset() {
        return  marginTop + ReaderDisplaySettings.getPageIndex();
    }
    @Override
    public int getLeftInset() {
        if (charWidth != CommonConstant.TEXT_NORMAL_SCREEN_DEFAULT_SIZE){
            horizontalInset = computeHorizontalInset();
        }
        return marginEnd+ ReaderDisplaySettings.getFontSize()+horizontalInset;
    }

    @Override
    public int getRightInset() {
        return marginBottom+ ReaderDisplaySettings.getLineSpacing();
    }

    @Override
    public int getStatusBarHeight() {
        if (charWidth != CommonConstant.TEXT_NORMAL_SCREEN_DEFAULT_SIZE){
            horizontalInset = computeHorizontalInset();
        }
        return marginStart+ ReaderDisplaySettings.getMode()+horizontalInset;
    }

    public final int computeHorizontalInset(){
        charWidth = CommonConstant.TEXT_NORMAL_SCREEN_DEFAULT_SIZE;
        // If the line were 1000 px wide and a character 48 px, then 20 characters fit, 40 px are
        // left, and the inset is 20 px on each side.
        float lineWidth = getScreenWidth() - marginEnd - marginStart;
        int charNumber = (int) (lineWidth / charWidth);
        float remainSpace = lineWidth - charNumber * charWidth;
        // The cast applies to remainSpace before the division, so the halving uses integer
        // division and an odd remainder loses 1 px.
        return (int) remainSpace / 2;
    }

    @Override
    public int getScreenWidth() {
        return AppConstant.screenWidth;
    }
}
