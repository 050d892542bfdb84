/*
 * Base for feed operation cards: subclasses fill uistyle, positionId and dtype from JSON in
 * parseData, return null on a style mismatch, and handle taps in doClick.
 */
package com.qq.reader.module.feed.model;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public abstract class FeedOperationCommonModel {
	/**
	 * 样式
	 */
	public  int uistyle; 
	public String  positionId;
	public  String  dtype;
	
	public abstract FeedOperationCommonModel parseData(JSONObject jsonobj);
	public abstract FeedOperationCommonModel change(FeedOperationCommonModel model);
	public abstract void doClick(BaseCard mTheCard, int pos);
	
}
