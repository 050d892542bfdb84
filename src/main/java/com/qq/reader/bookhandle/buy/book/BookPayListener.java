package com.qq.reader.bookhandle.buy.book;

/**
 * 书的支付(购买，下载)回调
 */
public interface BookPayListener {
    /**
     * 支付成功
     * @param result 支付成功返回数据
     */
    void onPaySuccess(BookPayResult result);

    /**
     * 支付失败
     * @param result 支付失败返回数据
     */
    void onPayFailed(BookPayResult result);
    
    /**
     * 准备支付
     * */
    void onPayStart();
}
