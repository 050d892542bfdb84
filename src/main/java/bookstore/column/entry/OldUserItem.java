/*
 * Builds the returning-user entry from a JSON object with uistyle 4, taking the update time, the
 * first info element's title and description, and the list of book ids. On click it checks the
 * network and the login state, and then either opens the old-user page, opens the exclusive
 * recommendation page or starts login. Like the new-user item, parse fills the receiver's common
 * fields and copies them onto a new item, which it returns.
 */
package bookstore.column.entry;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.qurl.JumpActivityParameter;

import app.jump.JumpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 老用户
 */

public class OldUserItem extends ColumnItem{

    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String desc;
    /**
     * 更新时间
     */
    public long time;

    /**
     * 书籍bid
     */
    public ArrayList<String> bids;

    // 需要题材
    public boolean requireGene = false;
    @Override
    public ColumnItem parse(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        uiStyle = jsonObject.optInt("uistyle");
        // There is no "cid" lookup here, and positionId is read from JSON only while the
        // receiver's own value is empty, so a receiver that already holds an id passes that id on
        // to every item it parses.
        if (TextUtils.isEmpty(positionId)) {
            positionId = jsonObject.optString("positionId");
        }
        dataType = jsonObject.optString("dtype");
        // Only uistyle 4 is accepted; every other style yields null.
        if (uiStyle != 4){
            return null;
        }

        OldUserItem item = new OldUserItem();

        // requireGene is read from the top-level object, not from content, and it defaults to
        // false when absent.
        item.requireGene = jsonObject.optBoolean("requireGene");


        JSONObject content = jsonObject.optJSONObject("content");
        if (content == null){
            return null;
        }

        content.optString("qurl");

        item.time = content.optLong("time");
        JSONArray array = content.optJSONArray("info");
        // Only element 0 is used: for an info array of two entries, title and desc come from the
        // first, and both stay null when the array is missing or empty.
        if (array != null && array.length() > 0){

            JSONObject object = array.optJSONObject(0);
            if (object != null){
                item.title = object.optString("title");
                item.desc = object.optString("desc");


            }

        }

        JSONArray array1 = content.optJSONArray("bids");
        // bids stays null when the array is absent or empty; otherwise each element is added as
        // its string form, in order.
        if (array1 != null && array1.length() > 0){

            ArrayList<String> bidlist = new ArrayList<>();
            String bid = null;
            for (int i = 0; i< array1.length(); i++){
               bid = array1.optString(i);
               bidlist.add(bid);
            }
            item.bids = bidlist;
        }

        item.uiStyle = uiStyle;
        item.positionId = positionId;
        item.dataType = dataType;
        return item;
    }

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void click(BaseCard card, int index) {
        Activity activity = card.getEvnetListener().getFromActivity();
        if (activity == null){
            return;
        }

        // When offline, a toast is shown and the method returns before any click statistic is
        // committed.
        if (!NetUtils.isNetworkAvaiable()){
            ReaderToast.makeText(activity,R.string.net_disconnect_toast,Toast.LENGTH_SHORT).show();
            return;
        }

        // A logged-in user goes to the exclusive recommendation page (extra type
        // "exclusiverecommend") when requireGene is set, or to the old-user page when it is not;
        // any other user is sent to login.
        if (BaseLoginManager.Companion.isLogin()){
            //已经登录
            if (!requireGene){

                JumpHelper.openOldUserPage(activity,null);
            }else {
                Map<String,String> extra = new HashMap<>();
                extra.put("type","exclusiverecommend");
                JumpHelper.openExclusiveRecommend(activity,new JumpActivityParameter().setExtra(extra));
            }

        }else {
            LoginManager.login(activity,0);
        }


        // This statistic is committed on each of the three paths above, including the login one.
        StatEvent.Builder stat = new ClickEvent.Builder(card.getPageInfo())
                .setColId(card.getColumnId())
                .setColDis(card.getColumnDis());

        if (!FlavorUtils.isHuaWei()) {
           stat.setDataType("column")
                    .setDataID(positionId).setDataPosition(index);
        }
        stat.setExtra1("olduser")
                .build().commit();

    }

    public ArrayList<String> getBids() {
        return bids;
    }

    /**
     * The argument is returned unchanged, so merging replaces this entry with the other one.
     */
    @Override
    public ColumnItem merge(ColumnItem item) {
        return item;
    }
}
