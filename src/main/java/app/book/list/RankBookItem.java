/*
 * Binds one ranked book to a list row and routes a tap on it to the book detail page. parseData
 * fills the suffixed fields from a JSON object. onItemAction reads them back through the getters
 * to set the rank badge, title, author, finished tag, review line and cover. dispatch turns the id
 * into a numeric book id for navigation. Exposure and click events are reported only when the page
 * name stored by parseData is non-empty, so both depend on parseData having run first.
 */
package app.book.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

public class RankBookItem extends RankBookCard {
   
  public String unit2;
  public String author2;
  public String bookId2;
  public String title;
  public int rankDiff2;
  public int year2;
  public int finished2;
  public String columnId2;
  public String shortIntro;
  public String pageName3;

  /**
   * Positions are zero-based: rows 0 to 2 get a top-three image and hide the number text, and any
   * other row shows the one-based rank as text, so position 4 shows "5". Each branch sets both
   * views' visibility, so a view bound again keeps nothing from the previous item.
   */
  @Override
  public void onItemAction(View itemView, int position, String searchKey) {
    ImageView rankdiffImg = (ImageView) itemView.findViewById(R.id.rank_list_book_rankdiff_ranking_img);
    TextView rankTextView = (TextView) itemView.findViewById(R.id.rank_list_book_rankdiff_ranking);
    ImageView changeImg = (ImageView) itemView.findViewById(R.id.rank_list_book_rankdiff_change_img);
    if (position == 0){
      rankdiffImg.setImageResource(R.drawable.rank_top1);
      rankdiffImg.setVisibility(View.VISIBLE);
      rankTextView.setVisibility(View.GONE);
    }else if (position == 1){
      rankdiffImg.setImageResource(R.drawable.rank_top2);
      rankdiffImg.setVisibility(View.VISIBLE);
      rankTextView.setVisibility(View.GONE);
    }else if (position == 2){
      rankdiffImg.setImageResource(R.drawable.rank_top3);
      rankdiffImg.setVisibility(View.VISIBLE);
      rankTextView.setVisibility(View.GONE);
    }else{
      rankTextView.setText(String.valueOf(position + 1));
      rankTextView.setVisibility(View.VISIBLE);
      rankdiffImg.setVisibility(View.GONE);
    }
    // The rank change image is hidden for every item of this type, whatever rankDiff holds.
    changeImg.setVisibility(View.GONE);

    // 更新数据显示
    ImageView coverImg = (ImageView) itemView.findViewById(R.id.iv_cover);
    TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    TextView tv_author = (TextView) itemView.findViewById(R.id.tv_author);
    TextView tv_type = (TextView) itemView.findViewById(R.id.tv_type);
    TextView tv_exerpt = (TextView) itemView.findViewById(R.id.tv_excerpts);
    View v1 = (View) itemView.findViewById(R.id.v1);
    View v2 = (View) itemView.findViewById(R.id.v2);
    TextView numTxv = (TextView) itemView.findViewById(R.id.rank_list_book_rankdiff_num);

    tv_title.setText(getTitle());
    tv_author.setText(getAuthor());
    // Only a finished value of exactly 1 shows the divider and the status label; 0, a missing key
    // or any other number hides both.
    if (getFinished() == 1) {
      v1.setVisibility(View.VISIBLE);
      tv_type.setVisibility(View.VISIBLE);
      tv_type.setText(CommonUtility.getStringById(2131691814));
    } else {
      v1.setVisibility(View.GONE);
      tv_type.setVisibility(View.GONE);
    }

    // The second divider and the count field are likewise never shown for this item type.
    v2.setVisibility(View.GONE);
    numTxv.setVisibility(View.GONE);
    // A non-empty review gets a fixed label prefix. Otherwise the view is hidden and its text
    // cleared, so no older review remains.
    if (!TextUtils.isEmpty(getShortIntro())) {
      tv_exerpt.setVisibility(View.VISIBLE);
      tv_exerpt.setText("小编点评：" + getShortIntro());
    } else {
      tv_exerpt.setVisibility(View.GONE);
      tv_exerpt.setText("");
    }
    // An id that is missing or not a decimal number makes parseLong throw, which leaves the URL
    // null, and that null is still handed to the image loader.
    String bookImgURL = null;
    try {
      bookImgURL = CommonUtility.getMatchIconUrlByBid(Long.valueOf(Long.parseLong(bookId2)));
    } catch (NumberFormatException e) {
      // ignore
    }
    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
        bookImgURL, coverImg, ImageUtils.getLocalstoreCommonOptions());
    // The searchKey argument is replaced by the page name, so the caller's value never reaches the
    // event; an empty page name skips the exposure event entirely.
    searchKey = getPageName();
    if (!TextUtils.isEmpty(searchKey)) {
      (new ExposureEvent.Builder(searchKey)).setColId(getColumnId2())
          .setDataType("bid")
          .setDataID(getId())
          .build().commit();
    }
  }

  @Override
  public int getFinished() {
    return this.finished2;
  }

  @Override
  public String getPageName() {
    return this.pageName3;
  }

  @Override
  public int getRankDiff() {
    return this.rankDiff2;
  }

  @Override
  public String getId() {
    return bookId2;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUnit() {
    return unit2;
  }

  @Override
  public int getYear() {
    return year2;
  }

  public String getColumnId2() {
    return this.columnId2;
  }

  public String getShortIntro() {
    return this.shortIntro;
  }

  @Override
  public void parseData(JSONObject jo) {
    String colTitle = jo.optString("NEW_RANK_ACTION_COLUMNTITLE");
    String colIntro = jo.optString("NEW_RANK_ACTION_COLUMNINTRO");
    columnId2 =  jo.optString("columnId");
    String titleGroupId = jo.optString("rank_title");
    String slogan = jo.optString("slogon");
    String frequency = jo.optString("frequency");
    // optString only falls back to the default when the key is absent. An explicit JSON null comes
    // back as the text "null", which the next line maps to the same default.
    unit2 =  jo.optString("unit", "阅读");
    unit2 =  unit2.equals("null") ? "阅读" : unit2;
    author2 =  jo.optString("author");
    int readNum = jo.optInt("num");
    String sellingPoint =  jo.optString("sellingPoint");
    finished2 = jo.optInt("finished");
    bookId2 =  jo.optString("id");
    title =  jo.optString("title");
    shortIntro =  jo.optString("shortIntro");
    rankDiff2 = jo.optInt("rankDiff");
    year2 = jo.optInt("year");
    jo.optBoolean("isFirst", false);
    // Goes through the overridden setPageName, so the value lands in pageName3, which getPageName
    // and both events later read.
    this.setPageName(jo.optString("pageName"));
  }

  @Override
  public void dispatch(ItemClickContext context) {
    long bid = 0;
    try {
      bid = Long.parseLong(getId());
    } catch (Exception e) {
      // ignore
    }
    // A non-numeric, missing, zero or negative id ends the tap here, with no navigation and no
    // click event; for example, "abc" and "0" both leave bid at 0.
    if (bid <= 0) {
      return;
    }
    Bundle b = new Bundle();
    b.putString("KEY_JUMP_PAGENAME", "DetailPage");
    b.putLong("URL_BUILD_PERE_BOOK_ID", bid);
    try {
      // A navigation failure is logged and swallowed, so the click event below is still reported.
      ARouter.getInstance().build("/bookStore/bookDetail").with(b).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context.getFromActivity());
    } catch (Exception e) {
      Log.printErrStackTrace(e, null, null);
    }
    String searchKey = getPageName();
    if (!TextUtils.isEmpty(searchKey)) {
      (new ClickEvent.Builder(searchKey))
          .setColId(getColumnId2())
          .setDataType("bid")
          .setDataID(getId())
          .build().commit();
    }
  }

  @Override
  public String getAuthor() {
    return this.author2;
  }

  @Override
  public void setPageName(String pageName) {
    this.pageName3 = pageName;
  }
}
