/*
 * Parses a style-3 guide card for new users and handles its tap. parseData reads the header fields
 * onto the parser itself, then copies them, together with the content block's title, desc, qurl,
 * sex and time, into a new model. doClick opens a fixed web guide page and commits a click
 * statistic tagged "newuser".
 */
package com.qq.reader.module.feed.model;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.qurl.URLCenter;

import org.json.JSONObject;

/**
 * 推荐的引导
 */
public class FeedOperationModelStyle3 extends FeedOperationCommonModel{
	public static String NEW_USER = "newuserorigin";
	
	private String title ;
	private String desc;
	private String qurl ;
	private int sex;
	private long time;
	
	@Override
	public FeedOperationCommonModel parseData(JSONObject object) {
		if(object==null)
			return null;
		uistyle	= object.optInt("uistyle");
		// The position id comes from "cid", falling back to "positionId" only when cid is missing
		// or empty.
		positionId = object.optString("cid");
		if(TextUtils.isEmpty(positionId)){
			positionId = object.optString("positionId");
		}
		dtype = object.optString("dtype");
		if(uistyle!=3)
			return null;
		JSONObject content = object.optJSONObject("content");
		// A wrong style or a missing content object yields null, so only a card with content
		// produces a model.
		if(content==null)
			return null;
		FeedOperationModelStyle3 model = new FeedOperationModelStyle3();
		model.setTitle(content.optString("title"));
		model.setDesc(content.optString("desc"));
		model.setQurl(content.optString("qurl"));
		model.setSex(content.optInt("sex"));
		model.setTime(content.optLong("time"));
		model.uistyle = uistyle;
		model.positionId = positionId;
		model.dtype = dtype;
		
		return model;
	}
	
	@Override
	public void doClick(BaseCard mTheCard, int pos) {
		Activity fromActivity = mTheCard.getEvnetListener().getFromActivity();
		// Without a host activity nothing happens, not even the statistic.
		if(fromActivity==null)
			return ;
		// The target is a fixed server path; the parsed qurl is not used here.
		URLCenter.excuteURL(fromActivity, URLCenter.HOST_WEB_ALL+ServerUrl.NEW_USER_FUN_GUIDE);
		
		StatEvent.Builder statEventBuilder = new ClickEvent.Builder(mTheCard.getPageInfo())
		.setColId(mTheCard.getColumnId())
		.setColDis(mTheCard.getColumnDis());
		// Column type, id and position are attached only on non-HuaWei flavors; column id, column
		// display and the extra tag are always sent.
		if(!FlavorUtils.isHuaWei()){
			statEventBuilder
			.setDataType("column")
			.setDataID(positionId)
			.setDataPosition(pos);
		}
		statEventBuilder.setExtra1("newuser");
		statEventBuilder.build().commit();
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getQurl() {
		return qurl;
	}
	public void setQurl(String qurl) {
		this.qurl = qurl;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	@Override
	public FeedOperationCommonModel change(FeedOperationCommonModel model) {
		return model;
	}
	
}
