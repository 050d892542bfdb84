/*
 * Mutable holder for a card item's id, label, position and extra text, which toString joins into a
 * colon- and pipe-delimited summary.
 */
package app.feed.card;

import android.text.TextUtils;

public class CardItemInfo {

  public String id;

  public String label;

  public int position;

  /**
   * Defaults to empty, so toString ends with a bare "|" unless extra is set.
   */
  public String extra = "";

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return this.position;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    String content = id + ":" + position;
    // The label segment is skipped when null or empty; e.g. id "a", position 2, no label and extra
    // "x" gives "a:2|x".
    if(!TextUtils.isEmpty(label)) {
      content += "|" + label;
    }
    content += "|" + extra;
    return content;
  }

  public String getLabel() {
    return label;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public String getExtra() {
    return extra;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
