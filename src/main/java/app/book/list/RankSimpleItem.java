/*
 * Holds just an id and a title read from JSON; both become empty text when their key is absent.
 */
package app.book.list;

import org.json.JSONObject;

public class RankSimpleItem extends BaseCard2 {

  public String itemId;
  public String itemTitle;

  public String getId() {
    return itemId;
  }

  public String getTitle() {
    return itemTitle;
  }

  @Override
  public void parseData(JSONObject jo) {
    itemId = jo.optString("id");
    itemTitle =  jo.optString("title");
  }
}
