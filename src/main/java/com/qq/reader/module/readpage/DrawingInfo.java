/*
 * Holds one mutable horizontal offset as an int, read and written through its getter and setter.
 */
package com.qq.reader.module.readpage;

/**
 * 绘制信息储存
 * 
 */
public class DrawingInfo
{
    private int mOffsetX;

    public int getOffsetX()
    {
        return mOffsetX;
    }

    public void setOffsetX(int offsetX)
    {
        mOffsetX = offsetX;
    }

   
}
