/*
 * Represents the "more" entry of a rank list: it shows its title in a row and, when tapped, opens
 * a second-level list page for its rank and column and reports a click event.
 */
package app.book.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

public class RankMoreItem extends RankBookCard {

  public String columnId4;

  public String intro;

  public String title;

  public String rankId;

  @Override
  public void onItemAction(View itemView, int position, String searchKey) {
    // The view is looked up by a raw numeric resource id, and only the title is bound to it.
    TextView rankExtendDetail = (TextView) itemView.findViewById(2131299274);
    rankExtendDetail.setText(getTitle());
  }

  @Override
  public String getTitle() {
    return title;
  }

  public String getColumnId4() {
    return this.columnId4;
  }

  public String getIntro() {
    return this.intro;
  }

  public String getRankId() {
    return this.rankId;
  }

  @Override
  public void parseData(JSONObject jo) {
    rankId = jo.optString("rank_id");
    String group_title = jo.optString("rank_title");
    columnId4 =  jo.optString("columnId");
    intro =  jo.optString("intro");
    title =  jo.optString("title");
  }

  @Override
  public void dispatch(ItemClickContext context) {
    Bundle b = new Bundle();
    b.putString("KEY_JUMP_PAGENAME", "rank_more_inventory_detail");
    // The title is sent twice, as the page title and as the column title, alongside the rank id,
    // column id and intro read by parseData.
    b.putString("LOCAL_STORE_IN_TITLE", getTitle());
    b.putString("NEW_RANK_ACTION_GROUP_ID", getRankId());
    b.putString("NEW_RANK_ACTION_COLUMN_ID", getColumnId4());
    b.putString("NEW_RANK_ACTION_COLUMNTITLE", getTitle());
    b.putString("NEW_RANK_ACTION_COLUMNINTRO", getIntro());
    try {
      ARouter.getInstance().build("/bookStore/twoLevel").with(b).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context.getFromActivity());
    } catch (Exception e) {
      Log.printErrStackTrace(e, null, null);
    }
    // The key is a fixed non-empty string, so the check always passes and a click event carrying
    // the column id goes out even when navigation failed.
    String searchKey = "all_inventories";
    if (!TextUtils.isEmpty(searchKey)) {
      (new ClickEvent.Builder(searchKey))
          .setBeaconId("J_114")
          .setDataType("column")
          .setDataID(getColumnId4())
          .build().commit();
    }
  }
}
