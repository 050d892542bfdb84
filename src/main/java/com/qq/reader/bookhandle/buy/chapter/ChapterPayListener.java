package com.qq.reader.bookhandle.buy.chapter;

/**
 * 在线书籍购买（或领取）后的回调
 */
public interface ChapterPayListener
{
    /**
     * 购买（或领取）前回调
     */
    public void onPayStart();
    
    /**
     * 购买（或领取）确认后回调
     *  
     * @param result
     */
    public void onPayConfirm(ChapterPayResult result);
    
    /**
     * 购买（或领取）成功回调
     *  
     * @param result
     */
    public void onPaySuccess(ChapterPayResult result);
    
    /**
     * 购买（或领取）失败回调
     *  
     * @param result
     */
    public void onPayFailed(ChapterPayResult result);
}
