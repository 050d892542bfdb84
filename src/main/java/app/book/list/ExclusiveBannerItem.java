/*
 * Banner entry that parses its JSON exactly as the base audio item does.
 */
package app.book.list;

import org.json.JSONObject;

public class ExclusiveBannerItem extends BaseAudioItem {

  @Override
  public void parseData(JSONObject jsonObject) {
    super.parseData(jsonObject);
  }
}
