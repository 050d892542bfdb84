/*
 * Parses a style-4 card for returning users and handles its tap. The card carries a title and
 * description, book ids, a link and a flag saying whether a preference setup is required.
 * parseData fills the header fields on the parser and builds a fresh model from the content block.
 * doClick checks for an activity and a network, routes by login state and the flag, then records a
 * click statistic tagged "olduser".
 */
package com.qq.reader.module.feed.model;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.reader.R;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.qurl.JumpActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 老用户引导 精选
 */
public class FeedOperationModelStyle4 extends FeedOperationCommonModel{
	private String qurl ;
	private ArrayList<String> bids;
	private long time;
	private String title ;
	private String desc;
	private boolean requireGene = false;
	
	@Override
	public FeedOperationCommonModel parseData(JSONObject object) {
		if(object==null)
			return null;
		uistyle	= object.optInt("uistyle");
		// positionId is filled only while the parser has none, so a parser instance reused for
		// several objects carries its first positionId into every later model.
		if(TextUtils.isEmpty(positionId)){
			positionId = object.optString("positionId");
		}
		dtype = object.optString("dtype");
		if(uistyle!=4)
			return null;
		FeedOperationModelStyle4 model = new FeedOperationModelStyle4();
		// requireGene is read from the top-level object, not from content; a missing key gives
		// false.
		model.requireGene = object.optBoolean("requireGene");  
		JSONObject content = object.optJSONObject("content");
		if(content==null)
			return null;
		model.setQurl(content.optString("qurl"));
		model.setTime(content.optLong("time"));
		JSONArray info = content.optJSONArray("info");
		if(info!=null && info.length()>0){
			// Only the first info entry supplies title and desc; any further entries are ignored.
			JSONObject infoItem = info.optJSONObject(0);
			if(infoItem!=null){
				model.title = infoItem.optString("title");
				model.desc = infoItem.optString("desc");
			}
		}
		JSONArray array = content.optJSONArray("bids");
		// An absent or empty bids array leaves the new model's bids null.
		if(array!=null && array.length()>0) {
			ArrayList<String> ids = new ArrayList<String>();
			for (int j = 0; j < array.length(); j++) {
				ids.add(array.optString(j));
			}
			model.setBids(ids);
		}
		model.uistyle = uistyle;
		model.positionId = positionId;
		model.dtype = dtype;
		return model;
	}
	
	@Override
	public void doClick(final BaseCard mTheCard, int pos) {
		Activity fromActivity = mTheCard.getEvnetListener().getFromActivity();
		if(fromActivity==null)
			return;
		// Offline taps show a toast and return before any navigation or statistic.
		if (!NetUtils.isNetworkAvaiable()) {
			ReaderToast.makeText(fromActivity,R.string.net_disconnect_toast, Toast.LENGTH_SHORT)
			.show();
			return ;
		}
		// Logged-in users go straight to exclusive recommendations unless requireGene is set, in
		// which case the preference page opens with type "exclusiverecommend"; users who are not
		// logged in are sent to login.
		if (LoginManager.Companion.isLogin()) {
            if(!requireGene){
            	JumpActivityUtil.goExclusiveRecommend(fromActivity, null);
            }else{
            	Map<String, Object> map = new HashMap<String, Object>();
            	map.put("type", "exclusiverecommend");
            	JumpActivityUtil.goGenSetActivity(fromActivity, new JumpActivityParameter().setJsonParamater(map));
            }
        }else{
        	LoginManager.login(fromActivity, 0);
        }
		// The statistic is committed after either login branch, with column data added only on
		// non-HuaWei flavors.
		StatEvent.Builder statEventBuilder = new ClickEvent.Builder(mTheCard.getPageInfo())
		.setColId(mTheCard.getColumnId())
		.setColDis(mTheCard.getColumnDis());
		if(!FlavorUtils.isHuaWei()){
			statEventBuilder
			.setDataType("column")
			.setDataID(positionId)
			.setDataPosition(pos);
		}
		statEventBuilder.setExtra1("olduser");
		statEventBuilder.build().commit();
	}

	public String getQurl() {
		return qurl;
	}

	public void setQurl(String qurl) {
		this.qurl = qurl;
	}

	public ArrayList<String> getBids() {
		return bids;
	}

	public void setBids(ArrayList<String> bids) {
		this.bids = bids;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public String getTitle() {
		return title;
	}
	public String getDesc() {
		return desc;
	}

	public boolean getRequireGene(){
		return this.requireGene;
	}
	
	@Override
	public FeedOperationCommonModel change(FeedOperationCommonModel model) {
		return model;
	}

}
