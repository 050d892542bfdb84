/*
 * Parses a style-1 feed card holding a slogan and a list of book ids. On a tap it records a column
 * click and then opens the editor's-choice page.
 */
package com.qq.reader.module.feed.model;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.qurl.JumpActivityUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedOperationModelStyle1 extends FeedOperationCommonModel{
	
	private ArrayList<String> bids;
	private String slogan ;
	
	
	
	@Override
	public FeedOperationCommonModel parseData(JSONObject object) {
		if(object==null)
			return null;
		uistyle	= object.optInt("uistyle");
		positionId = object.optString("positionId");
		dtype = object.optString("dtype");
		// The header fields are already written to this instance before a mismatch returns null;
		// on success this same instance is returned, not a copy.
		if(uistyle!=1)
			return null;
		slogan  = object.optString("slogan");
		JSONArray array = object.optJSONArray("bookIds");
		// A missing or empty bookIds array leaves bids as it was, which is null on a fresh
		// instance.
		if(array!=null && array.length()>0) {
			ArrayList<String> ids = new ArrayList<String>();
			for (int j = 0; j < array.length(); j++) {
				ids.add(array.optString(j));
			}
			bids = ids;
		}
		return this;
	}
	
	@Override
	public void doClick(BaseCard mTheCard, int pos) {
		mTheCard.statClick("column", positionId, pos);
		JumpActivityUtil.goEditorChoice(mTheCard.getEvnetListener().getFromActivity(), null);
	}


	@Override
	public FeedOperationCommonModel change(FeedOperationCommonModel model) {
		return model;
	}

	public ArrayList<String> getBids() {
		return bids;
	}
	public String getSlogan() {
		return slogan;
	}
	
}
