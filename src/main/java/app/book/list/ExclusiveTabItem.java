/*
 * Parses like its parent, then forces the item's type to 1.
 */
package app.book.list;

import org.json.JSONObject;

public class ExclusiveTabItem extends ClassicalBookDataItem {

  @Override
  public void parseData(JSONObject jsonObject) {
    super.parseData(jsonObject);
    setType(1);
  }
}
