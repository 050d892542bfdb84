/*
 * Binds a membership card that shows the login or VIP state and, when the flavor check passes, a
 * welfare area with a red packet and a daily ticket. bindView caches the holder and activity,
 * fills the views through refreshViews and wires the more button and profile area to onClick. When
 * the user is logged in, bindView also fetches profile data, and a successful fetch reruns
 * refreshViews on the main thread. bindVipWelfare stores the daily ticket views from whichever
 * welfare container it shows, and setDailyTicketDisabled later greys those views out. A ticket
 * claim goes through requestDailyTicket, whose listener posts the result toasts.
 */
package bookstore.card;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpHelper;
import app.pay.service.PayServiceHelper;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.GetDaylyBookTicketTask;
import com.qq.reader.common.utils.SpanUtils;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

/**
 * The view fields stay null until bindView and bindVipWelfare fill them, and
 * setDailyTicketDisabled does nothing while any of its four daily ticket views is still null.
 */
public class VipWelfareCard extends BaseDataItem<DataItemBean>
  implements View.OnClickListener {

  public BaseViewHolder holder;

  public Activity activity;

  public ReaderTextView dailyTicketTitleView;

  public ReaderTextView dailyTicketAmountView;

  public ReaderTextView dailyTicketButton;

  public ReaderTextView redPacketTitleView;

  public ReaderTextView redPacketAmountView;

  public ReaderTextView redPacketButton;

  public RelativeLayout dailyTicketContent;

  public LinearLayout welfareLayout;

  public View welfareContainer, welfareContainerWithoutRedPacket;

  /**
   * Set from the user's VIP info in bindVipWelfare. It decides which container supplies the daily
   * ticket views and which disabled background they get.
   */
  public boolean showRedBags;

  @Override
  public int getLayoutId() {
    return R.layout.localstore_card_fullwidthbtn_forchannel;
  }

  public final void login() {
    // Without an activity the login is skipped and nothing is shown.
    if (activity != null) {
      LoginManager.login(activity, 0);
    }
  }

  public final TextView getMoreButton() {
    // Requires holder, which bindView assigns before anything calls this.
    return holder.getView(R.id.btn_more);
  }

  public final boolean isLoggedIn() {
    return BaseLoginManager.Companion.isLogin();
  }

  public void fetchProfileData() {
    Log.d("PayMonthGuide", "getProfileData ");
    ProfileInfoManager profileInfoManager = new ProfileInfoManager();
    profileInfoManager.setOnGetProfileNetDataListener(
      new ProfileInfoManager.OnGetProfileNetDataListener() {
        @Override
        public void onGetProfileNetDataSuccess(int ret, boolean isOpenGiftCard) {
          // The refresh is posted to the main looper before any view is touched; the error
          // callback does nothing and leaves the current views.
          new Handler(Looper.getMainLooper()).post(() -> refreshViews());
        }

        @Override
        public void onGetProfileNetDataError() {
        }
      });
    profileInfoManager.getProfileNetData();
  }

  public final View getProfileLayout() {
    return holder.getView(R.id.profile_layout);
  }

  public void refreshViews() {
    // Returns early until bindView has set holder. Otherwise it re-enables the more button,
    // rebinds the login and VIP views from the bean and, only when the flavor check passes,
    // rebuilds the welfare area.
    if (holder == null) return;
    getMoreButton().setEnabled(true);
    BookstoreViews.bindLoginVipCard(holder, activity, data);
    if (FlavorUtils.isOPPO()) {
      bindVipWelfare(holder, data, activity);
    }
  }

  @Override
  public void onClick(View v) {
    // With no network only a retry toast shows, with no login, no VIP page and no report.
    // Otherwise logged-in users get the pay service initialised before the VIP page opens, others
    // go to login, and the user type is reported afterwards.
    if (!NetUtils.isNetworkAvaiable()) {
      ToastUtils.showToast_Short(activity, R.string.net_error_retrylater);
      return;
    }
    if (isLoggedIn()) {
      PayServiceHelper.initialize(activity);
      PayServiceHelper.openVip(activity, "1");
    } else {
      login();
    }
    reportUserType();
  }

  public void refresh() {
    // Only greys out the daily ticket; the rest of the card is not rebound.
    setDailyTicketDisabled();
  }

  //置灰礼券
  public void setDailyTicketDisabled() {
    // Greys the ticket text, shows the tomorrow text on the button and turns its clicks off. Any
    // exception while styling is logged and swallowed, so the ticket may be left partly styled.
    Log.d("BranchDtaItemUtil", "setDaylyTicketViewDisable");
    try {
      if (dailyTicketAmountView == null
        || dailyTicketTitleView == null
        || dailyTicketButton == null
        || dailyTicketContent == null) {
        return;
      }
      dailyTicketAmountView.setTextColor(
        CommonUtility.getColorById(R.color.new_oppo_color_c112));
      dailyTicketTitleView.setTextColor(
        CommonUtility.getColorById(R.color.new_oppo_color_c112));
      dailyTicketButton.setTextColor(
        CommonUtility.getColorById(R.color.vip_card_title_text_color));
      dailyTicketButton.setBackground(
        BaseApplication.getInstance()
          .getResources()
          .getDrawable(R.drawable.monthly_vip_button_bg_disable));

      dailyTicketButton.setText(
        CommonUtility.getStringById(R.string.month_vip_get_today_book_tomorrow));
      dailyTicketButton.setClickable(false);

      // The two containers use different disabled backgrounds, so the choice follows the container
      // that holds the ticket views.
      if (showRedBags) {
        dailyTicketContent.setBackground(
          BaseApplication.getInstance()
            .getResources()
            .getDrawable(R.drawable.icon_vip_dayly_ticket_bg_disable));
      } else {
        dailyTicketContent.setBackground(
          BaseApplication.getInstance()
            .getResources()
            .getDrawable(R.drawable.icon_vip_dayly_ticket_bg_disable_l));
      }
    } catch (Exception e) {
      Log.printErrStackTrace(e, null, null);
    }
  }

  public void reportUserType() {
    // The user type sent is the more button's current text, whatever the login binding put there.
    BookstoreStatUtils.reportClickWithAlgStr("J_176",
      this, "usertype",
      getMoreButton().getText().toString(), "");
  }

  @Override
  public boolean bindView() throws Exception {
    // The holder and activity are cached before the null checks, so a bind that fails still
    // replaces the previously cached values.
    holder = holderRef.get();

    activity = getActivity();
    if (activity == null || data == null || holder == null) {
      return false;
    }

    refreshViews();
    getMoreButton().setOnClickListener(this);
    getProfileLayout().setOnClickListener(this);
    // Profile data is fetched only for logged-in users, and its success rebinds the card a second
    // time.
    if (isLoggedIn()) {
      fetchProfileData();
    }
    return true;
  }

  /**
   * Hides all three welfare views and returns when the user is logged out, has no VIP info or is
   * not a new VIP. In that case the daily ticket fields keep whatever views an earlier bind
   * stored.
   */
  public final void bindVipWelfare(BaseViewHolder holder,
                                   DataItemBean itemBean,
                                   Activity activity) {
    redPacketAmountView = holder.getView(R.id.tv_vip_red_packet_amout);
    redPacketButton = holder.getView(R.id.tv_get_red_packet);
    redPacketTitleView = holder.getView(R.id.tv_vip_red_packet_title);
    welfareContainer = holder.getView(R.id.ll_vip_welfare_container);
    welfareContainerWithoutRedPacket =
      holder.getView(R.id.ll_vip_welfare_container_without_red_packet);
    welfareLayout = holder.getView(R.id.ll_vip_welfare);
    DataItemBean.UserVipInfo userVipInfo = itemBean.getUserVipInfo();
    if (!BaseLoginManager.Companion.isLogin() || userVipInfo == null || !userVipInfo.isNewVip()) {
      welfareContainer.setVisibility(View.GONE);
      welfareContainerWithoutRedPacket.setVisibility(View.GONE);
      welfareLayout.setVisibility(View.GONE);
      return;
    }
    // Both containers use the same child ids, so the daily ticket views are taken from the
    // container that will be shown, and the other container is hidden.
    showRedBags = userVipInfo.getShowRedBags();
    if (showRedBags) {
      dailyTicketAmountView = welfareContainer.findViewById(R.id.tv_vip_dayly_ticket_amout);
      dailyTicketButton = welfareContainer.findViewById(R.id.tv_get_dayly_ticket);
      dailyTicketTitleView = welfareContainer.findViewById(R.id.tv_vip_dayly_ticket_title);
      dailyTicketContent = welfareContainer.findViewById(R.id.rl_vip_dayly_ticket_content);
      welfareContainer.setVisibility(View.VISIBLE);
      welfareContainerWithoutRedPacket.setVisibility(View.GONE);
    } else {
      dailyTicketAmountView = welfareContainerWithoutRedPacket.findViewById(
        R.id.tv_vip_dayly_ticket_amout);
      dailyTicketButton =
        welfareContainerWithoutRedPacket.findViewById(R.id.tv_get_dayly_ticket);
      dailyTicketTitleView = welfareContainerWithoutRedPacket.findViewById(
        R.id.tv_vip_dayly_ticket_title);
      dailyTicketContent = welfareContainerWithoutRedPacket.findViewById(
        R.id.rl_vip_dayly_ticket_content);
      welfareContainer.setVisibility(View.GONE);
      welfareContainerWithoutRedPacket.setVisibility(View.VISIBLE);
    }
    // Only the container with the red packet shows one, so its click, amount and exposure report
    // are set only when showRedBags is true.
    if (showRedBags) {
      redPacketButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // the call is made on a null service reference
          ((JumpHelper) null).jump(false, activity, 0);
          BookstoreStatUtils.reportExposureNoPos("J_212",
            VipWelfareCard.this, "aid",
            ((DataItemBean) getBean(VipWelfareCard.this)).getId()+"");
        }
      });

      SpanUtils redPacketSpan = SpanUtils.with(redPacketAmountView);
      redPacketSpan.append("￥");
      // The amount is the prefix sign followed by the count, so a count of 5 renders as the sign
      // then 5.
      redPacketSpan.append(userVipInfo.getRedBagsCount() + "");
      redPacketSpan.setFontSize(18, true);
      redPacketSpan.create();
      redPacketTitleView.setText(userVipInfo.getRedBagsDesc());

      BookstoreStatUtils.reportExposureNoPos("J_211", this,
        "aid", data.getId()+"");
    }
    // When the VIP info does not allow a coupon, the daily ticket views keep their existing text
    // and get no click handler here.
    if (userVipInfo.getShowCoupon()) {
      SpanUtils couponSpan = SpanUtils.with(dailyTicketAmountView);
      couponSpan.append("券");
      couponSpan.append(userVipInfo.getCouponCount() + "");
      couponSpan.setFontSize(18, true);
      couponSpan.create();
      dailyTicketTitleView.setText(userVipInfo.getCouponDesc());
      dailyTicketButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // loginFromCard starts the daily ticket request, and the report is sent at once, before
          // any reply arrives.
          loginFromCard(VipWelfareCard.this, activity);
          BookstoreStatUtils.reportExposureNoPos("J_210",
            VipWelfareCard.this, "get",
            ((DataItemBean) getBeanFromCard(VipWelfareCard.this)).getId()+"");
        }
      });
      // Must run after setOnClickListener above, since setting a listener makes the view clickable
      // again; in the other order a greyed button would still respond.
      if (!userVipInfo.isGetCoupon()) {
        setDailyTicketDisabled();
      }
    }
  }

  /**
   * Both accessors return the card's bean as its base type, and the click handlers cast it back to
   * DataItemBean to read its id.
   */
  public static BaseBean getBean(VipWelfareCard card) {
    return card.data;
  }

  public static BaseBean getBeanFromCard(VipWelfareCard card) {
    return card.data;
  }

  /**
   * Forwards to requestDailyTicket on the given card.
   */
  public static void loginFromCard(VipWelfareCard vipWelfareCard,
                                   Activity activity) {
    vipWelfareCard.requestDailyTicket(activity);
  }

  /**
   * Each call queues a new ticket task with a new listener holding the activity. The toasts and
   * the broadcast come from that listener's UI tasks.
   */
  public final void requestDailyTicket(Activity activity) {
    ReaderTaskHandler.getInstance()
      .addTask(new GetDaylyBookTicketTask(new DailyTicketListener(this, activity)));
  }
}
