/*
 * Shows a one-line notice bar in the feed, built from the first ad of an ad position chosen by
 * build flavor. updateNoticeData fetches the list. updateData keeps only the first ad in notice
 * and reports whether it changed, and reLoadView then either hides the bar or fills in its title,
 * color, icon and click target. An optional listener hears every visibility change.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import app.adv.service.AdvInfo;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.qurl.JumpActivityUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedNoticeCard {
    private View mRootView;
    private ImageView icon;  //左边的icon
    private TextView content;
    private ColorStateList defaultTextColors;
    private ImageView rightIcon;
    private AdvInfo notice;
    /**
     * A style value from the ad's ext info equal to this picks the notice_color_a text color and
     * the red icon.
     */
    private String style_flag = "df3e3e"; // 红色
    /**
     * Follows the last non-null fetch: true when that fetch had any ads. A null fetch leaves it
     * unchanged.
     */
    private boolean haveNoticeCard  = false;
    private String style;
    private static final String JSON_KEY_STYLE = "style";
    private OnViewUpdateListener listener = null;
    private  final Activity mActivity;

    public interface OnViewUpdateListener {
        void onViewUpdate(boolean visible);
    }

    public void setOnViewUpdateListener(OnViewUpdateListener listener) {
        this.listener = listener;
    }

    public FeedNoticeCard(Activity activity){
        mActivity = activity;
        // attachView runs before any listener can be set, so its onViewUpdate(false) reaches no
        // one during construction.
        attachView();
    }

   /**
    * Calling this again inflates a new hidden root. notice stays cached, so the new root is filled
    * only after updateData next sees a different first ad.
    */
   public void attachView() {
       Log.e("noticecard","attachView");
       mRootView = LayoutInflater.from(mActivity).inflate(R.layout.base_adv_style2,null);
       content = (TextView) mRootView.findViewById(R.id.tv_title);
       // Keeps the layout's own text colors, so the default branch can restore them after a
       // red-styled notice.
       defaultTextColors = content.getTextColors();
       rightIcon = (ImageView) mRootView.findViewById(R.id.iv_arrow);
       icon = (ImageView) mRootView.findViewById(R.id.iv_icon);
       mRootView.setVisibility(View.GONE);
       if (null != listener) {
           listener.onViewUpdate(false);
       }
   }


    /**
     * Marquee scrolling needs a single line and the selected state; a repeat limit of -1 keeps it
     * scrolling without end.
     */
    public static void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.setMarqueeRepeatLimit(-1);
        }
    }


    /*
        * 解析数据
        * */
    private String parseData(String extInfo) {
        // Returns the style value and also stores it in the style field; invalid JSON is logged
        // and gives an empty string.
        Log.e("noticecard","parseData");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extInfo);
        } catch (JSONException e) {
            Log.printErrStackTrace("FeedNoticeCard",e,null,null);
            e.printStackTrace();
        }
        style = jsonObject != null ? jsonObject.optString(JSON_KEY_STYLE) : "";
        Log.e("noticecard","style:" + style + "");
        return style;

    }

    public View getView (){
        return mRootView;
    }

    public void updateNoticeData(){
        Log.e("noticecard","updateNoticeData in");
        List<AdvInfo> advList = null;


        // The ad position depends on the build flavor; any other flavor leaves advList null, so
        // nothing changes.
        if (FlavorUtils.isOPPO()) {
            advList = ARouterUtil.getAdvService().getAdvs("103164");
        } else if (FlavorUtils.isHuaWei()) {
            advList = ARouterUtil.getAdvService().getAdvs("103461");
        } else if (FlavorUtils.isVivo()) {
            advList = ARouterUtil.getAdvService().getAdvs("103746");
        }

        if (updateData(advList)) {//内容有更新
            reLoadView();
        }

        // This follows the fetched list, not updateData's result, so it can be true when nothing
        // changed.
        if (advList != null) {
            haveNoticeCard = advList.size() > 0 ;
        }

    }

    public boolean haveNoticeCard() {
        return haveNoticeCard;
    }


    /**
     * Only the first ad is compared. Example: with cached id 5, the list [5, 9] returns false,
     * while [9] replaces notice and returns true.
     */
    private boolean updateData(List<AdvInfo> advsList) {

        if (advsList == null) {
            return false;
        }
        Log.e("noticecard","updateData advList.size():" + advsList.size() + ",notice:" + notice);
        if (advsList.size() == 0 && notice == null) {// 本地没有缓存过 && 返回为空
            return false;
        } else if (advsList.size() == 0 && notice != null) {// 本地有缓存 && 返回为空
            notice = null;
            return true;
        } else {
            AdvInfo cacheAd = advsList.get(0);
            if (notice == null) {// 本地没有缓存过 && 返回不为空
                notice = cacheAd;
                return true;
            } else {
                if (cacheAd.getAdvId() != notice.getAdvId()) {  // 本地有缓存 && 返回不为更新
                    notice = cacheAd;
                    return true;
                }

            }
        }
        return false;
    }

    private void reLoadView(){
        if (notice == null) {
            mRootView.setVisibility(View.GONE);
            if (null != listener) {
                listener.onViewUpdate(false);
            }

        } else {

            // Kept final because the click listener captures link.
            final String title = notice.getAdvTitle();
            final String link = notice.getAdvLinkUrl();
            final String extInfo = parseData(notice.getAdvExtInfo());
            Log.e("noticecard","updateNoticeData adv_title" +notice.getAdvTitle());
            Log.e("noticecard","updateNoticeData adv_link" +notice.getAdvLinkUrl());
            Log.e("noticecard","updateNoticeData adv_extInfo" +extInfo);

            mRootView.setVisibility(View.VISIBLE);
            if (null != listener) {
                listener.onViewUpdate(true);
            }

            content.setText(title);

            // The red style takes precedence for every flavor. When neither flavor branch matches,
            // the previous color and icon stay.
            if(extInfo != null && extInfo.equals(style_flag)) {
                content.setTextColor(mActivity.getResources().getColor(R.color.notice_color_a));
                icon.setImageResource(R.drawable.notice_icon_red);
            } else {
                // 设置颜色和图标
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    content.setTextColor(mActivity.getResources().getColor(R.color.notice_color_b));
                    icon.setImageResource(R.drawable.notice_icon_green);
                } else if (FlavorUtils.isHuaWei()) {
                    content.setTextColor(defaultTextColors);
                    icon.setImageResource(R.drawable.announcement_horn);
                }
            }

            RDM.stat("event_XJ015", null);

            setTextMarquee(content);
            // The old click handler is cleared first, so a notice with no link, or with a webpage
            // link, ends up not clickable.
            mRootView.setOnClickListener(null);
            if (link == null || link.equals("")) {
                rightIcon.setVisibility(View.GONE);
            } else {
                boolean isWebPage = false;
                // A webpage action whose link starts with "?" is not opened from the bar: the
                // arrow is hidden and no click handler is set.
                if ("webpage".equals(notice.getAdvExtInfoObj().getActionType()) && link.startsWith("?")) {
                    isWebPage = true;
                }
                if (!isWebPage) {
                    rightIcon.setImageResource(R.drawable.arrow_right_grey);
                    rightIcon.setVisibility(View.VISIBLE);
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RDM.stat("event_XJ016", null);
                            JumpActivityUtil.goWebBrowserForContents(mActivity, link, null);
                        }
                    });
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        }

    }

}
