package com.qq.reader.common.charge;

/**
 * 充值开通之后的操作
 */
public interface IChargeNextTask {

	/**
	 * 付款取消，对应的处理
	 */
	void doOnChargeCancel();

	/**
	 * 付款失败，对应的处理
	 */
	void doOnChargeFailed();

	/**
	 * 付款成功，执行充值之后的后续操作
	 */
	void doOnChargeSuccess();
	
}
