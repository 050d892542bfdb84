/*
 * Holds one ranked book parsed from JSON and binds it to a rank-list row. parseData fills the
 * fields and derives the display values isNew, a unit default and a shortened count. onItemAction
 * then uses them with the row position to pick rank icons, year header, cover and divider.
 * dispatch opens the book detail page through ARouter. It also logs a click event, and
 * onItemAction may log an exposure event, both keyed by pageName.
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
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import app.bookstore.rank.NewRankAction;
import app.facade.click.ItemClickContext;

public class RankBookCard extends ActionItem {

    public String bookTitle;
    public String bookId;
    public String columnId;
    public String author;
    public int bookNum;
    public int finished;
    public boolean isNew;
    public int rankDiff;
    public String unit;
    public String numText;
    public int year;
    public boolean firstInList = false;
    public boolean lastInList =false;
    public String pageName;
    public int tenYearRanking;

    /**
     * actionId is treated as the zero-based row position: it picks the top-three icons and, plus
     * one, gives the shown rank number.
     */
    @Override
    public void onItemAction(View view, int actionId, String s) {
        View yearView = view.findViewById(R.id.rl_year);
        // The first item of a list that has a year hides the year header and line and returns
        // without binding the rest of the row.
        if (firstInList && actionId == 0 && getYear() != 0) {
            yearView.setVisibility(View.GONE);
            view.findViewById(R.id.v_line2).setVisibility(View.GONE);
        } else {
            if (getYear() != 0) {
                view.findViewById(R.id.v_line2).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_year)).setText(String.valueOf(getYear()));
            } else {
                view.findViewById(R.id.v_line2).setVisibility(View.GONE);
            }
            yearView.setVisibility(View.VISIBLE);
            ImageView rankImg = view.findViewById(R.id.rank_list_book_rankdiff_ranking_img);
            TextView rankTxt = view.findViewById(R.id.rank_list_book_rankdiff_ranking);
            ImageView difImg = view.findViewById(R.id.rank_list_book_rankdiff_change_img);
            // A zero tenYearRanking means a normal ranking taken from the position, with a trend
            // icon; otherwise the stored ranking is shown and the trend icon is hidden.
            if (getTenYearRanking() == 0) {
                if (actionId == 0) {
                    rankImg.setImageResource(R.drawable.rank_top1);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else if (actionId == 1) {
                    rankImg.setImageResource(R.drawable.rank_top2);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else if (actionId == 2) {
                    rankImg.setImageResource(R.drawable.rank_top3);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else {
                    // Positions past the top three show plain text, e.g. actionId 4 shows "5".
                    rankTxt.setText(String.valueOf(actionId + 1));
                    rankTxt.setVisibility(View.VISIBLE);
                    rankImg.setVisibility(View.GONE);
                }
                if (getRankDiff() > 0) {
                    difImg.setVisibility(View.VISIBLE);
                    difImg.setImageResource(R.drawable.rank_up);
                } else if (getRankDiff() < 0) {
                    difImg.setVisibility(View.VISIBLE);
                    difImg.setImageResource(R.drawable.rank_down);
                } else {
                    // With no rank change, the icon shows new when parseData saw a null rankDiff
                    // and flat otherwise.
                    if (isNew()) {
                        difImg.setVisibility(View.VISIBLE);
                        difImg.setImageResource(R.drawable.rank_new);
                    } else {
                        difImg.setVisibility(View.VISIBLE);
                        difImg.setImageResource(R.drawable.rank_flat);
                    }
                }
            } else {
                if (getTenYearRanking() == 1) {
                    rankImg.setImageResource(R.drawable.rank_top1);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else if (getTenYearRanking() == 2) {
                    rankImg.setImageResource(R.drawable.rank_top2);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else if (getTenYearRanking() == 3) {
                    rankImg.setImageResource(R.drawable.rank_top3);
                    rankImg.setVisibility(View.VISIBLE);
                    rankTxt.setVisibility(View.GONE);
                } else {
                    // Unlike the position branch, the ten-year value is shown as is, with no plus
                    // one, since it is already one-based.
                    rankTxt.setText(String.valueOf(getTenYearRanking()));
                    rankTxt.setVisibility(View.VISIBLE);
                    rankImg.setVisibility(View.GONE);
                }
                difImg.setVisibility(View.GONE);
            }

            ImageView cover = view.findViewById(R.id.iv_cover);
            TextView title = view.findViewById(R.id.tv_title);
            TextView author = view.findViewById(R.id.tv_author);
            TextView type = view.findViewById(R.id.tv_type);
            TextView tv_excerpts = view.findViewById(R.id.tv_excerpts);
            View v1 = view.findViewById(R.id.v1);
            view.findViewById(R.id.v2);
            TextView rankNum = view.findViewById(R.id.rank_list_book_rankdiff_num);



            tv_excerpts.setVisibility(View.GONE);
            title.setText(getTitle());
            author.setText(getAuthor());
            if (getFinished() == 1) {
                v1.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                type.setText(CommonUtility.getStringById(R.string.finish));
            } else {
                v1.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
            }
            // Joins the unit and the shortened count from parseData with no space, e.g. unit plus
            // "12万".
            rankNum.setText(getUnit() + getNumText());
            // The cover is only loaded when a book id is present, as its URL is built from the
            // numeric id.
            if (!TextUtils.isEmpty(bookId)) {
                String matchIconUrlByBid = CommonUtility.getMatchIconUrlByBid(Long.valueOf(bookId));
                ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), matchIconUrlByBid, cover, ImageUtils.getLocalstoreCommonOptions());
            }

            // The divider id only exists in the resources used where FlavorUtils.isHuaWei() is
            // true, so it is null-checked and hidden for the last row.
            if(FlavorUtils.isHuaWei()){
                View divider = view.findViewById(com.huawei.hms.pay.R.id.divider);
                if(divider!=null){
                    if(lastInList){
                        divider.setVisibility(View.GONE);
                    } else{
                        divider.setVisibility(View.VISIBLE);
                    }
                }
            }

            String pageName = getPageName();
            // Exposure is only reported when the page name matches NewRankAction.rankType, with
            // the current time as the column display value.
            if (!TextUtils.isEmpty(pageName) && pageName.equals(NewRankAction.rankType)) {
                new ExposureEvent.Builder(pageName).setDataType("bid").setBeaconId("J_110").setDataID(getId()).setColId(getColumnId())
                        .setColId(getColumnId())
                        .setColDis(System.currentTimeMillis())
                        .build()
                        .commit();
            }

        }
    }
    public String getColumnId() {
        return columnId;
    }
    public int getFinished() {
        return finished;
    }
    public String getNumText() {
        return numText;
    }
    public String getPageName() {
        return pageName;
    }
    public int getRankDiff() {
        return rankDiff;
    }
    public int getTenYearRanking() {
        return tenYearRanking;
    }
    public String getId() {
        return bookId;
    }
    public String getTitle() {
        return bookTitle;
    }
    public String getUnit() {
        return unit;
    }
    public int getYear() {
        return year;
    }
    public boolean isNew() {
        return isNew;
    }

    @Override
    public void parseData(JSONObject jsonObj) {
        columnId = jsonObj.optString("columnId");
        jsonObj.optString("rank_title");
        jsonObj.optString("slogon");
        jsonObj.optString("frequency");
        unit = jsonObj.optString("unit");
        // An empty or missing unit falls back to the default label, so the count text always has a
        // prefix.
        if (TextUtils.isEmpty(unit)) {
            unit = "阅读";
        }
        author = jsonObj.optString("author");
        bookNum = jsonObj.optInt("num");
        jsonObj.optString("sellingPoint");
        finished = jsonObj.optInt("finished");
        bookId = jsonObj.optString("id");
        bookTitle = jsonObj.optString("title");
        jsonObj.optString("shortIntro");
        String difString = jsonObj.optString("rankDiff");
        // A JSON null for rankDiff comes back from optString as the text "null", which marks the
        // book as new; optInt then yields 0, so display reaches the new/flat branch.
        if (difString.contains("null")){
            isNew = true;
        }else {
            isNew = false;
        }
        rankDiff = jsonObj.optInt("rankDiff");
        year = jsonObj.optInt("year",0);
        firstInList = jsonObj.optBoolean("isFirst", false);
        lastInList = jsonObj.optBoolean("isLast", false);
        // Counts of ten thousand or more are shown in units of ten thousand, truncated: 123456
        // gives "12万", while 9999 stays "9999".
        if (bookNum / 10000 > 0) {
            numText = String.valueOf(bookNum / 10000) + "万";
        } else {
            numText = String.valueOf(bookNum);
        }
        // Defaults to 0, which onItemAction reads as a normal ranking rather than a ten-year one.
        tenYearRanking = jsonObj.optInt("tenyear_ranking", 0);
        setPageName(jsonObj.optString("pageName"));
    }

    public void setPageName(final String pageName) {
        this.pageName = pageName;
    }
    @Override
    public void dispatch(final ItemClickContext itemClickContext) {
        // A missing, non-numeric or non-positive book id leaves bid at 0 or below, and the method
        // returns before navigating or logging a click.
        long bid = 0;
        try {
            bid = Long.parseLong(getId());
        } catch (Exception ignored) {

        }
        if (bid <=0) {
            return;
        }
        // The bundle names the target page and carries the numeric book id for the book detail
        // route.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_JUMP_PAGENAME","DetailPage");
        bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the route start even when the source context is not an
            // activity; navigation failures are only logged, so the click event below is still
            // sent.
            ARouter.getInstance().build("/bookStore/bookDetail").with(bundle).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(itemClickContext.getFromActivity());
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        String pageName = getPageName();
        // Unlike exposure, a click is reported for any non-empty page name.
        if (!TextUtils.isEmpty(pageName)) {
            new ClickEvent.Builder(pageName).setDataType("bid").setBeaconId("J_111").setDataID(getId()).setColId(getColumnId())
                    .setColId(getColumnId())
                    .setColDis(System.currentTimeMillis())
                    .build().commit();
        }
    }

    public String getAuthor() {
        return author;
    }
}
