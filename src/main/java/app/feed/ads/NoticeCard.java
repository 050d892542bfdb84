/*
 * Shows one notice row for the feed header. The constructor inflates a row that starts hidden, and
 * loadNotice fetches the ad list for the current flavor. updateNotice keeps the list's first entry
 * in notice and reports whether it changed, and only a change makes updateNoticeView redraw. The
 * row's visibility follows notice, and each change goes to the visibility listener when one is
 * set. The title color and horn icon depend on the flavor and on the style parsed from the
 * notice's ext info, and tapping the row opens the notice link.
 */
package app.feed.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adv.service.AdvInfo;
import app.jump.JumpHelper;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告卡片
 */
public class NoticeCard {

    public final Activity activity;

    public View rootView;

    public ImageView iconView;

    public TextView titleView;

    public ImageView arrowView;

    /**
     * This is compared as-is with the parsed style string; when they match, the title and icon
     * take the highlight look.
     */
    public String highlightColor = "df3e3e";

    public AdvInfo notice;

    public String style;

    public VisibilityListener visibilityListener = null;

    /**
     * Set by loadNotice from whether the last fetched list was non-empty; a null fetch result
     * leaves it unchanged.
     */
    public boolean hasNotice = false;

    public NoticeCard(Activity activity) {
        this.activity = activity;
        attachView();
    }

    public View getView(){
        return rootView;
    }

    public static interface VisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    public boolean isShowing() {
        return hasNotice;
    }

    /**
     * 更新头卡的公告Item的View,头卡公告Item只有在数据可用的情况下才展示，默认是GONE
     */
    public final void updateNoticeView() {
        // A null notice hides the row, whether nothing was ever loaded or updateNotice cleared it
        // after an empty list.
        if (notice == null) {
            rootView.setVisibility(View.GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(false);
            }
            return;
        }

        //获取style的数据
        String adv_title = notice.getTitle();
        final String adv_link = notice.getLink();
        String adv_extInfo=parseStyle(notice.getExtInfo().getRaw());
        Log.e("FeedNotice", "updateNoticeData adv_title" + notice.getTitle());
        Log.e("FeedNotice", "updateNoticeData adv_link" + notice.getLink());
        Log.e("FeedNotice", "updateNoticeData adv_extInfo" + adv_extInfo);
        rootView.setVisibility(View.VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
        //视图赋值
        titleView.setText(adv_title);
        // If the style does not match, OPPO and vivo get the second color and the white horn,
        // Huawei only swaps the icon, and other flavors keep the layout defaults.
        if (adv_extInfo.equals(highlightColor)) {
            titleView.setTextColor(activity.getResources().getColor(R.color.entitlement_banner_card_color1));
            iconView.setImageResource(R.drawable.announcement_horn_black);
        } else if(  FlavorUtils.isOPPO()||FlavorUtils.isVivo() ){
            titleView.setTextColor(activity.getResources().getColor(R.color.entitlement_banner_card_color2));
            iconView.setImageResource(R.drawable.announcement_horn_white);
        }
        else if(FlavorUtils.isHuaWei()){
            iconView.setImageResource(R.drawable.announcement_horn);
        }
        RDM.stat("event_XJ015", null);
        applyMarquee(titleView);
        // Clears any listener left from an earlier notice, so a row without a usable link is not
        // clickable.
        rootView.setOnClickListener(null);
        if (adv_link == null || adv_link.equals("")) {
            arrowView.setVisibility(View.GONE);
        } else if ("webpage".equals(notice.getActionInfo().getType()) && adv_link.startsWith("?")){//链接为?开头时不显示箭头
            arrowView.setVisibility(View.GONE);
        } else {
            arrowView.setImageResource(R.drawable.arrow_right_grey);
            arrowView.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    RDM.stat("event_XJ016", null);
                    JumpHelper.openLink(activity,adv_link, null);
                }
            });
        }
    }

    /**
     * 加载公告数据
     * 如果有更新则更新显示
     */
    public void loadNotice() {
        List<AdvInfo> adv = null;
        Log.e("FeedNotice", "updateNoticeData in");
        if (FlavorUtils.isOPPO()) {
            adv = ARouterUtil.getAdvService().getAdvList("103164");
        } else if (FlavorUtils.isHuaWei()) {
            adv = ARouterUtil.getAdvService().getAdvList("103461");
        } else if (FlavorUtils.isVivo()) {
            adv = ARouterUtil.getAdvService().getAdvList("103746");
        }
        // Redraws only when updateNotice reports a change, so repeated loads with the same first
        // ad leave the view as it is.
        if (updateNotice(adv)) {
            updateNoticeView();
        }
        if(adv != null){
            // Set after the redraw; on flavors with no ad position adv stays null, so hasNotice
            // keeps its old value.
            hasNotice = adv.size() > 0 ? true : false;
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }


    public void attachView() {
        Log.e("FeedNotice", "attachView" );
        rootView = LayoutInflater.from(activity).inflate(R.layout.base_adv_style2, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_arrow);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        rootView.setVisibility(View.GONE);
        // visibilityListener is still null when this runs from the constructor, so it only reports
        // when attachView is called again after setVisibilityListener.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    public static void applyMarquee(TextView view){
        if (view != null){
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setSingleLine(true);
            view.setSelected(true);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // A limit of -1 makes the marquee repeat forever; it also needs single-line mode and
            // the selected state to scroll.
            view.setMarqueeRepeatLimit(-1);
        }
    }

    public final String parseStyle(String Data) {
        Log.e("FeedNotice", "parseData");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Data);
        } catch (JSONException e) {
            Log.printErrStackTrace("FeedNoticeCard", e, null, null);
        }
        // 解析失败时样式为空
        style = jsonObject != null ? jsonObject.optString("style") : "";
        Log.e("FeedNotice", "style:" + style);
        return  style;
    }

    public final boolean updateNotice(List<AdvInfo> advList) {
        // Returns whether notice changed: a null list keeps it, an empty list clears it, and
        // otherwise notice takes the first entry when that entry's ad id differs.
        if (advList == null) {
            return false;
        }
        Log.e("FeedNotice", "updateData advList.size():" + advList.size() + ",notice:" + notice);
        if (advList.size() == 0 && notice == null) {
            return false;
        }

        if(advList.size() == 0 && notice != null){
            notice = null;
            return true;
        }

        AdvInfo tmpNotice = (AdvInfo) advList.get(0);
        if (notice == null) {
            notice = tmpNotice;
            return true;
        }
        // Only the first entry's ad id is compared, so an entry with the same id as the current
        // notice returns false even if its title or link changed.
        if (tmpNotice.getAdvId() != notice.getAdvId()) {
            notice = tmpNotice;
            return true;
        }
        return false;
    }

}
