/*
 * Holds one rank action entry read from JSON by parseData. When clicked, it opens that action
 * through JumpHelper using the parsed title, id and tag.
 */
package app.book.list;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;

public class RankActionItem extends BaseCard2 {

  public long actionId;
  public String actionTag;
  public String intro;
  public String title;
  public String rId;

  public long getActionId() {
    return actionId;
  }

  public String getIntro() {
    return intro;
  }

  public String getActionTag() {
    return actionTag;
  }

  public String getRId() {
    return rId;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public void parseData(JSONObject jo) {
    title =  jo.optString("title");
    actionId = jo.optLong("actionId");
    actionTag =  jo.optString("actionTag");
    intro =  jo.optString("intro");
    rId =  jo.optString("rId");
  }

  /**
   * Passes actionId as its decimal text, so 42 becomes "42", with a null last argument. It reports
   * the click as handled whatever the jump itself does.
   */
  public boolean onClick(ItemClickContext context) {
    JumpHelper.startAction(context.getFromActivity(), title, String.valueOf(actionId), actionTag, null);
    return true;
  }

  public void setReserved(int len) {

  }
}
