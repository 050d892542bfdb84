/*
 * Abstract list entry: subclasses bind their data to a row view, and a click runs whatever
 * NativeAction has been bound.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.view.View;

import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;

public abstract class ListItem extends Item {

	/**
	 * 单击事件
	 */
	protected NativeAction mBindAction = null;

	public abstract void attachView(View v, int suggestedPosition, String exchangeDiscount);

	/**
	 * 执行绑定的动作
	 */
	public void gotoDetails(ItemClickContext from) {
		// With no bound action, a click does nothing.
		if (mBindAction != null)
			mBindAction.doExecute(from);
	}
}
