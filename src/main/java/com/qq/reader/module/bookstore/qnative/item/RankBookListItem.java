/*
 * Binds one book row of a ranking list. parseData copies a JSON entry into fields and derives a
 * short heat string and a new-on-list flag. attachView later fills the row's views from those
 * fields through the getters. The row's badge, header and year strip depend on both the item's
 * flags and the adapter position passed in. gotoDetails opens the book detail page for a positive
 * numeric id and records a click event, while attachView records an exposure event; both read the
 * page name stored during parsing, so parseData must run before either.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NewRankAction;

import org.json.JSONObject;

public class RankBookListItem extends ListItem
{
    public static final String TAG = "RankBookListItem";

    /**
     * Column id read from the columnId key; sent as the column in the exposure and click events.
     */
    private String cid;

    private String rank_title;

    private String slogon;

    private String frequency;

    private String id;// 书id

    private String title;// 书名

    private String author;// 书作者

    private int num;// 热度参数

    private String unit;

    private String sellingPoint;

    private int finished;// 0=未完结 1=已完结

    /**
     * optInt reads a JSON null as 0, so a new entry and an unchanged one both hold 0 and only
     * isFirstTime tells them apart.
     */
    private int rankDiff;// 排名上升传正整数，下降传负整数，不变为 0, 新上榜传 null

    private int year;// 年份

    /**
     * Set from the isFirst key; together with position 0 it makes the row show the list's title
     * and slogan header.
     */
    private boolean isFirstItem = false;

    /**
     * Page name taken from the JSON, not from attachView's argument; an empty value suppresses
     * both analytics events.
     */
    private String pageName;

    private String shortIntro;

    /**
     * Display form of num: values of ten thousand or more are shown in whole ten-thousands with
     * the 万 suffix, smaller values as plain digits.
     */
    private String num_str;

    /**
     * True when the rankDiff value, read as text, contains "null", which marks a book newly on the
     * list.
     */
    private boolean isFirstTime;

    /**
     * Position on the ten-year list; 0 means the badge is taken from the row's position instead.
     */
    private int tenyear_ranking;

    public static final String _FIRST = "isFirst";

    public static final String _PAGE_NAME = "pageName";

    public static final String _KEY_YEAR = "years";

    public static final String _YEAR = "year";

    public static final String _BOOKS = "books";

    /** 书籍 id */
    public static final String _ID = "id";

    public static final String _TITLE = "title";

    public static final String _AUTHOR = "author";

    public static final String _NUM = "num";

    public static final String _FINISHED = "finished";

    /** 书籍 FREQUENCY*/
    public static final String _FREQUENCY = "frequency";

    public static final String _SELLINGPOINT = "sellingPoint";

    public static final String _RANKDIFF = "rankDiff";

    public static final String _COLUMN_ID = "columnId";

    public static final String _RANK_ID = "rank_id";

    public static final String _RANK_TITLE = "rank_title";

    public static final String _SLOGON = "slogon";

    public static final String _UNIT = "unit";

    public static final String _INTRO = "intro";

    public static final String _SHORTINTRO = "shortIntro";

    public static final String _TENYEAR_RANKING = "tenyear_ranking";

    /**
     * Missing keys give empty strings or 0, so every field is set even for a sparse entry; the
     * derived fields num_str and isFirstTime are computed here and nowhere else.
     */
    @Override
    public void parseData(JSONObject jsonObject)
    {
        cid = jsonObject.optString(_COLUMN_ID);
        rank_title = jsonObject.optString(_RANK_TITLE);
        slogon = jsonObject.optString(_SLOGON);
        frequency = jsonObject.optString(_FREQUENCY);
        unit = jsonObject.optString(_UNIT);
        // Both a missing and an empty unit fall back to the default label.
        if (TextUtils.isEmpty(unit)) {
            unit = "阅读";
        }
        author = jsonObject.optString(_AUTHOR);
        num = jsonObject.optInt(_NUM);
        sellingPoint = jsonObject.optString(_SELLINGPOINT);
        finished = jsonObject.optInt(_FINISHED);
        id = jsonObject.optString(_ID);
        title = jsonObject.optString(_TITLE);
        shortIntro = jsonObject.optString(_SHORTINTRO);
        // Checked before the optInt below because optInt turns a JSON null into 0 and loses the
        // distinction.
        if (jsonObject.optString(_RANKDIFF).contains("null")) {
            isFirstTime = true;
        } else {
            isFirstTime = false;
        }
        rankDiff = jsonObject.optInt(_RANKDIFF);
        year = jsonObject.optInt(_YEAR, 0);
        isFirstItem = jsonObject.optBoolean(_FIRST, false);
        // Integer division truncates: num 123456 gives 12 and "12万", num 9999 gives 0 so the plain
        // "9999" is kept; a negative num also stays plain.
        if (num / 10000 > 0) {
            num_str = String.valueOf(num / 10000) + "万";
        } else {
            num_str = String.valueOf(num);
        }
        // Defaults to 0, which selects position-based ranking in attachView.
        tenyear_ranking = jsonObject.optInt(_TENYEAR_RANKING, 0);
        setPageName(jsonObject.optString(_PAGE_NAME));
    }

    @Override
    public void attachView(View view, int position, String pageName)
    {
        View slogan = view.findViewById(R.id.rank_list_slogon_layout);
        TextView ranktitle = (TextView) view.findViewById(R.id.rank_list_ranktitle);
        TextView rankslogon = (TextView) view.findViewById(R.id.rank_list_rankslogon);
        View divider = view.findViewById(R.id.divider);
        View group_rank = view.findViewById(R.id.group_rank);
        view.findViewById(R.id.layout_content);
        group_rank.setVisibility(View.VISIBLE);
        // The title and slogan header appears only on the first row of a list flagged as first;
        // every other row shows a divider instead.
        if (isFirstItem && position == 0) {
            slogan.setVisibility(View.VISIBLE);
            ranktitle.setText(getRank_title());
            rankslogon.setText(getSlogon());
            divider.setVisibility(View.GONE);
            this.getYear();
            slogan.setOnClickListener(null);
        } else {
            slogan.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
        // A non-zero year shows the year strip, except on the header row where the slogan block
        // takes its place.
        if (this.getYear() != 0) {
            if (isFirstItem && position == 0) {
                view.findViewById(R.id.rank_list_year_layout).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rank_list_year_layout).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.header_name)).setText(String.valueOf(this.getYear()));
            }
        } else {
            view.findViewById(R.id.rank_list_year_layout).setVisibility(View.GONE);
        }

        TextView rankdiff_ranking = (TextView) view.findViewById(R.id.rank_list_book_rankdiff_ranking);
        TextView rankdiff_num = (TextView) view.findViewById(R.id.rank_list_book_rankdiff_num);
        ImageView rankdiff_change_img = (ImageView) view
                .findViewById(R.id.rank_list_book_rankdiff_change_img);
        TextView rankdiff_change_text = (TextView) view
                .findViewById(R.id.rank_list_book_rankdiff_change_text);
        // With no ten-year rank the badge number is position + 1 (position 0 shows 1), and the top
        // three positions get their own tag drawables.
        if (this.getTenyear_ranking() == 0) {
            if (position == 0) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_1);
            } else if (position == 1) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_2);
            } else if (position == 2) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_3);
            } else {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_other);
            }
            rankdiff_ranking.setText(String.valueOf(position + 1));
            rankdiff_change_text.setVisibility(View.VISIBLE);
            // rankDiff 3 shows an up arrow with "3位", and -2 shows a down arrow with "2位", since
            // the arrow and color carry the sign.
            if (this.getRankDiff() > 0) {
                rankdiff_change_img.setVisibility(View.VISIBLE);
                rankdiff_change_img.setImageResource(R.drawable.rank_up);
                rankdiff_change_text.setTextColor(ReaderApplication.getInstance().getResources()
                        .getColor(R.color.rank_diff_up));
                rankdiff_change_text.setText(Math.abs(this.getRankDiff()) + "位");
            } else if (this.getRankDiff() < 0) {
                rankdiff_change_img.setVisibility(View.VISIBLE);
                rankdiff_change_img.setImageResource(R.drawable.rank_down);
                rankdiff_change_text.setTextColor(ReaderApplication.getInstance().getResources()
                        .getColor(R.color.rank_diff_down));
                rankdiff_change_text.setText(Math.abs(this.getRankDiff()) + "位");
            } else {
                // A zero diff means either newly listed or unchanged; isFirstTime picks the
                // new-entry label or a grey dash.
                if (this.isFirstTime()) {
                    rankdiff_change_img.setVisibility(View.GONE);
                    rankdiff_change_text.setTextColor(ReaderApplication.getInstance().getResources()
                            .getColor(R.color.rank_diff_up));
                    rankdiff_change_text.setText(Utility
                            .getStringById(R.string.rank_book_list_new));
                } else {
                    rankdiff_change_img.setVisibility(View.GONE);
                    rankdiff_change_text.setTextColor(ReaderApplication.getInstance().getResources()
                            .getColor(R.color.black_50));
                    rankdiff_change_text.setText("—");
                }
            }
        } else {
            // Ten-year ranks are already 1-based, so 1 to 3 map straight to the top tags and the
            // number is shown as is; the change indicator is hidden.
            if (this.getTenyear_ranking() == 1) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_1);
            } else if (this.getTenyear_ranking() == 2) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_2);
            } else if (this.getTenyear_ranking() == 3) {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_3);
            } else {
                rankdiff_ranking.setBackgroundResource(R.drawable.rank_tag_other);
            }
            rankdiff_ranking.setText(String.valueOf(this.getTenyear_ranking()));
            rankdiff_change_img.setVisibility(View.GONE);
            rankdiff_change_text.setVisibility(View.GONE);

        }
        // Unit followed by the shortened heat; for example unit "阅读" and num_str "12万" give
        // "阅读12万".
        rankdiff_num.setText(this.getUnit() + this.getNum_str());
        ImageView cover = (ImageView) view.findViewById(R.id.iv_cover);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_author = (TextView) view.findViewById(R.id.tv_author);
        TextView tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        tv_title.setText(getTitle());
        tv_content.setText(getShortIntro());
        tv_author.setText(getAuthor());
        if (this.getFinished() == 1) {
            tv_tag1.setText(Utility.getStringById(R.string.rank_book_list_finish));
            tv_tag1.setVisibility(View.VISIBLE);
        } else {
            tv_tag1.setVisibility(View.GONE);
        }
        // The cover loads only for a non-empty id of decimal digits; any other id skips it.
        if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
            String url = CommonUtility.getMatchIconUrlByBid(Long.valueOf(id));

            ImageUtils.displayImage(
                    ReaderApplication.getInstance().getApplicationContext(), url,
                    cover,
                    ImageUtils.getLocalstoreCommonOptions());
        }

        String pageNameId = getPageName();
        if (!TextUtils.isEmpty(pageNameId)) {
            // The exposure event fires on each attachView call, but only when the stored page name
            // is non-empty and equals NewRankAction.shownPage.
            if (pageNameId.equals(NewRankAction.shownPage)) {
                new ExposureEvent.Builder(pageNameId)
                        .setDataType("bid")
                        .setBeaconId("J_110")
                        .setDataID(getId())
                        .setColId(getCid())
                        .setColId(getCid())
                        .setColDis(System.currentTimeMillis())
                        .build()
                        .commit();
            }
        }
    }

    @Override
    public void gotoDetails(ItemClickContext iEventListener)
    {
        // Any id that fails to parse leaves bid at 0, and a bid of 0 or less skips both navigation
        // and the click event.
        long bid = 0;
        try {
            bid = Long.parseLong(this.getId());

        } catch (Exception e) {

        }

        if (bid > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", "DetailPage");

            bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);

            try {
                // Routes to the book detail page with the book id in the bundle and
                // FLAG_ACTIVITY_NEW_TASK set; a routing failure is only printed, so the click
                // event below is still recorded.
                Postcard post = ARouter.getInstance().build("/bookStore/bookDetail")
                        .with(bundle);
                post.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                post.navigation(iEventListener.getFromActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Recorded after the navigation attempt, and only when a page name was parsed.
            String pageNameId = getPageName();
            if (!TextUtils.isEmpty(pageNameId)) {
                new ClickEvent.Builder(pageNameId)
                        .setDataType("bid")
                        .setBeaconId("J_111")
                        .setDataID(getId())
                        .setColId(getCid())
                        .setColId(getCid())
                        .setColDis(System.currentTimeMillis())
                        .build()
                        .commit();
            }
        }
    }

    public String getNum_str()
    {
        return num_str;
    }

    public String getRank_title()
    {
        return rank_title;
    }

    public String getSlogon()
    {
        return slogon;
    }

    public int getYear()
    {
        return year;
    }

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getAuthor()
    {
        return author;
    }

    public String getShortIntro()
    {
        return shortIntro;
    }

    public int getFinished()
    {
        return finished;
    }

    public int getNum()
    {
        return num;
    }

    public String getUnit()
    {
        return unit;
    }

    public int getRankDiff()
    {
        return rankDiff;
    }

    public String getSellingPoint()
    {
        return sellingPoint;
    }

    public String getFrequency()
    {
        return frequency;
    }

    public int getTenyear_ranking()
    {
        return tenyear_ranking;
    }

    public String getCid()
    {
        return cid;
    }

    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    public String getPageName()
    {
        return pageName;
    }

    public boolean isFirstTime()
    {
        return isFirstTime;
    }

}
