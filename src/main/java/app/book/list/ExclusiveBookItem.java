/*
 * A book card in a list: parseData reads category names, a form type and a score from JSON on top
 * of the base audio fields, and bindView fills the card's title, cover, author, summary, category
 * tags and one badge from them. formType picks the badge: 1 shows a score, 0 shows a rank-value
 * tag. The first bind reports exposure, and the exposed flag stops later binds from reporting it
 * again. bindView also stores the list position so that onClick reports clicks at the same
 * position, and both feed events use the key from getFeedStatKey.
 */
package app.book.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

public class ExclusiveBookItem extends BaseAudioItem {

  public String category2Name;
  public String category3Name;
  /**
   * 1 selects the score badge and 0 the rank-value tag; any other value leaves both hidden.
   */
  public int formType;
  public String bookScore;
  /**
   * Set by each bindView and read by onClick; stays -1 until the item is first bound.
   */
  public int position = -1;
  /**
   * Once true, later binds of this item object send no further exposure events; nothing here sets
   * it back to false.
   */
  public boolean exposed = false;

  @Override
  public void bindView(View view, int position, String statParams) {
    TextView mTvBookName = (TextView) ViewHolder.get(view, R.id.tv_title);
    ImageView mCover = (ImageView) ViewHolder.get(view, R.id.iv_cover);
    final TextView mTvAuthor = (TextView) ViewHolder.get(view, R.id.tv_author);
    final TextView mTvSummary = (TextView) ViewHolder.get(view, R.id.tv_content);
    final TextView mTvScore = (TextView) ViewHolder.get(view, R.id.tv_score);
    final TextView mTvTag1 = (TextView) view.findViewById(R.id.tv_tag1);
    final TextView mTvTag2 = (TextView) view.findViewById(R.id.tv_tag2);
    final TextView mTvTag3 = (TextView) view.findViewById(R.id.tv_tag3);
    View huaweiCoverTag = ViewHolder.get(view, R.id.book_cover_tag);
    TextView coverTag = (TextView) ViewHolder.get(view, R.id.tv_tag_top);
    // If the layout has no top tag text view, the cover tag container is shown on one build
    // flavour and its inner text view is used instead; otherwise coverTag is passed on as null.
    if (coverTag == null) {
      View coverTagLayOut = ViewHolder.get(view, R.id.book_cover_tag);
      if (coverTagLayOut != null && FlavorUtils.isHuaWei()) {
        coverTagLayOut.setVisibility(View.VISIBLE);
        coverTag = (TextView) coverTagLayOut.findViewById(R.id.tv_book_cover_tag);
      }
    }
    bindCoverTag(huaweiCoverTag, coverTag);
    View divider = view.findViewById(com.huawei.hms.pay.R.id.divider);
    if (divider != null) {
      divider.setVisibility(View.VISIBLE);
    }
    String t = getBookName();
    // A missing name is shown as an empty title rather than passed to setText as null.
    if (t == null) {
      t = "";
    }
    mTvBookName.setText(t);
    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), getCoverUrl(), mCover,
        ImageUtils.getLocalstoreCommonOptions());
    mTvAuthor.setText(getAuthor());
    mTvSummary.setText(getIntro());
    this.position = position;
    if (!TextUtils.isEmpty(category3Name)) {
      mTvTag1.setVisibility(View.VISIBLE);
      mTvTag1.setText(category3Name);
    } else {
      mTvTag1.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(category2Name)) {
      mTvTag2.setVisibility(View.VISIBLE);
      mTvTag2.setText(category2Name);
    } else {
      mTvTag2.setVisibility(View.GONE);
    }
    // Both badges are hidden first so that a recycled view never keeps the previous item's badge;
    // the branches below only turn one back on.
    mTvTag3.setVisibility(View.GONE);
    mTvScore.setVisibility(View.GONE);
    if (formType == 1) {
      mTvTag3.setVisibility(View.GONE);
      if (TextUtils.isEmpty(bookScore)) {
        mTvScore.setVisibility(View.GONE);
      } else {
        // A score that fails to parse leaves scoreF at 0, which hides the badge; for example "4.8"
        // is hidden, while "8.6" is shown as "8.6" followed by a string resource.
        float scoreF = 0f;
        try {
          scoreF = Float.parseFloat(bookScore);
        } catch (Exception e) {
          Log.printErrStackTrace(e, null, null);
        }
        if (scoreF > 5f) {
          mTvScore.setVisibility(View.VISIBLE);
          mTvScore.setText(
              bookScore + BaseApplication.Companion.getINSTANCE().getResources().getString(
                  2131692050));
        } else {
          mTvScore.setVisibility(View.GONE);
        }
      }
    } else if (formType == 0) {
      mTvScore.setVisibility(View.GONE);
      Double score = Double.valueOf(getRankValue());
      // A rank value of zero or less hides the tag; a positive value, such as 12, is formatted
      // into a string resource and shown.
      if (score <= 0) {
        mTvTag3.setVisibility(View.GONE);
      } else {
        mTvTag3.setVisibility(View.VISIBLE);
        mTvTag3.setText(CommonUtility.formatStringById(R.string.recommend_item_ten_thousand_word, getRankValue()));
      }
    }
    // Exposure is reported only on the first bind of this item, using the position it had then.
    if (!exposed) {
      reportBookExposure("" + getBookId(), this.position);
      reportFeedExposure();
      exposed = true;
    }
  }

  public final void reportBookExposure(String dataItem, int position) {
    // Sends an exposure event under the exclusiveromd key, with the book id as the data id and the
    // list position.
    new ExposureEvent.Builder("exclusiveromd").setDataType("bid").setDataID(dataItem)
        .setDataPosition(position).build().commit();
  }

  @Override
  public void parseData(JSONObject jsonObject) {
    super.parseData(jsonObject);
    jsonObject.optInt("finished");
    jsonObject.optInt("exquisite", 0);
    // Missing keys give empty strings here, and bindView hides the matching tags.
    this.category2Name = jsonObject.optString("catel2name");
    this.category3Name = jsonObject.optString("catel3name");
    // A missing form key gives 0, so bindView takes the rank-value branch.
    this.formType = jsonObject.optInt("form");
    this.bookScore = jsonObject.optString("bookScore");
  }

  public final void reportFeedClick() {
    HashMap<String, String> map = new HashMap<>();
    // The feed key is stored under the same name as the event it is reported with.
    map.put("event_feed_click", getFeedStatKey());
    StatisticsManager.getInstance().statEvent("event_feed_click",
        map);
  }

  public final void reportFeedExposure() {
    if (!TextUtils.isEmpty(getFeedStatKey())) {
      HashMap<String, String> map = new HashMap<>();
      map.put("event_feed_exposure", getFeedStatKey());
      StatisticsManager.getInstance().statEvent("event_feed_exposure",
          map);
    }
  }

  public final String getFeedStatKey() {
    // For example, book id 123 with alg "x" gives "123:1|x|".
    return getBookId() + ":1|" + getAlg() + "|";
  }

  @Override
  public void onClick(ItemClickContext context) {
    // Base click handling runs first; the click is then reported with the position saved by the
    // last bindView, or -1 if the item was never bound.
    super.onClick(context);
    reportBookClick("" + getBookId(), position);
    reportFeedClick();
  }

  public final void reportBookClick(String dataItem, int position) {
    // Same as reportBookExposure, but sends a click event.
    new ClickEvent.Builder("exclusiveromd").setDataType("bid").setDataID(dataItem)
        .setDataPosition(position).build().commit();
  }
}
