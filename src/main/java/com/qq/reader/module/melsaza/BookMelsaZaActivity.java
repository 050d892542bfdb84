/*
 * Shows the paid monthly membership screen: it loads membership data through a MelsaZaPresenter,
 * then renders the status card, purchase levels, free-book grid, welfare gifts and icon shortcuts,
 * and reports taps to the presenter and to RDM statistics. onCreate builds every view first, then
 * creates the presenter and asks it to load. The presenter answers through MelsaZaView callbacks
 * such as showMelsaZa and showTicketResult, and payment outcomes arrive as Message objects in
 * handleMessage. The presenter holds the selected level, contract state and gift lists; the
 * activity keeps only view references, a fallback price text and the title bar's status-icon mode.
 * Every exit path and every handled message rewrites the activity result code from the contract
 * state.
 */
package com.qq.reader.module.melsaza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;
import app.jump.JumpUtils;
import melsaza.MelsaZaPresenter;
import melsaza.MelsaZaPresenterImpl;
import melsaza.MelsaZaView;
import app.discount.util.DiscountFormatter;
import app.reader.core.profile.melsaza.util.MemoryLimitUtil;
import app.discount.util.NumberParser;
import app.reader.core.profile.melsaza.util.PriceCalculator;
import app.provider.service.AppModuleRouter;
import app.util.text.SpannableBuilder;
import app.util.SystemUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.ProfileConstant;
import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.SpanUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;
import com.qq.reader.mygene.widget.CustomScrollView;
import com.qq.reader.profilemodule.R;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.StateChangeTitler;
import com.qq.reader.widget.UserCircleImageView;
import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route rather
 * than by class reference.
 */
@Route(path = "/profilemodule/melsaZa")
public class BookMelsaZaActivity extends ReaderBaseActivity implements MelsaZaView, View.OnClickListener {
    public static final String TAG = BookMelsaZaActivity.class.getSimpleName();

    /**
     * Filled by initView and initTitler; later methods read these without null checks, so none of
     * them may run before initView.
     */
    public StateChangeTitler titler;
    public CustomScrollView scrollView;
    public EmptyView emptyView;
    public View loadingLayout;
    public ImageView topBackImage;
    public RelativeLayout vipCard;
    public ReaderTextView saveMoneyTips;
    public ReaderTextView vipOpenDesc;
    public ReaderTextView vipContractClose;
    public UserCircleImageView avatar;
    public ReaderTextView userName;
    public ImageView heytapFlag;
    public RelativeLayout adwordsContainer;
    public ReaderTextView adwordsTips;
    public LinearLayout vipContent;
    public ReaderTextView vipExplain;
    public View lanternContainer;
    public RelativeLayout dailyTicketContent;
    public RecyclerView vipLevelList;
    public RelativeLayout contractDescContainer;

    // FLAVOR 相关
    public ReaderTextView booksMore;
    /**
     * Together with booksMore, taken from different layout ids depending on the flavor check in
     * initView; only one flavor routes their clicks through onClick.
     */
    public ReaderTextView vipFaqs;
    // for huawei
    public ReaderTextView agreementText;

    /**
     * Header title and link of the rights section, both looked up inside the container_vip_rights
     * include.
     */
    public ReaderTextView vipRightsTitle;
    public ReaderTextView vipRightsMore;
    public ReaderTextView openNowButton;

    /**
     * Red-packet views are looked up once from the activity root, while the daily-ticket views
     * below are re-bound by updateWelfare to whichever welfare container is shown.
     */
    public ReaderTextView redPacketAmount;
    public ReaderTextView dailyTicketAmount;
    public ReaderTextView redPacketButton;
    public ReaderTextView dailyTicketButton;
    public ReaderTextView redPacketTitle;
    public ReaderTextView dailyTicketTitle;

    /**
     * Two alternative welfare layouts; updateWelfare shows at most one of them, chosen by
     * presenter.hasPrimaryGift().
     */
    public View welfareContainer;
    public View welfareContainerNoRedPacket;

    /**
     * Cancelled at the start of handleMessage whenever it is showing.
     */
    public Dialog dialog;

    /**
     * The two three-slot rows onto which getBookItemView maps indexes 0-2 and 3-5.
     */
    public View booksList1;
    public View booksList2;

    /**
     * Ids passed to showFragmentDialog and switched on in createDialog.
     */
    private static final int DIALOG_CLOSE_CONTRACT = 701;
    private static final int DIALOG_OPENVIP_SUCCESS = 702;

    /**
     * Message codes for handleMessage, in addition to its plain 0, 1 and 2 cases.
     */
    private static final int MSG_OPEN_VIP_SUCCESS = 101;
    private static final int MSG_OPEN_VIP_FAILED = 102;
    private static final int MSG_OPEN_MSG_LARGER = 103;

    /**
     * Whether the status bar uses light icons; the titler's state listener flips it and onResume
     * applies it.
     */
    public boolean statusIconLight = true;

    public MelsaZaPresenter presenter;
    public PayLevelAdapter payLevelAdapter;

    /**
     * Price text for the auto-renew line in the status card; it starts at the same 10 that
     * initView passes to showRenewTips, and showMelsaZa overwrites it.
     */
    public String priceText = "10";
    /**
     * Entry source read from the intent extra; it is added to the open and success statistics only
     * when non-empty.
     */
    public String from;

    /**
     * Static, so all instances share it; only isFastClick reads or writes it, under the class
     * lock.
     */
    public static long lastClickTime = 0;

    /**
     * Always 0, so the check in onResume always applies the status-icon mode.
     */
    @Override
    public int getImmerseMode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.book_monthly_vip_layout);
        initView();
        // initView only registers listeners that reach the presenter when tapped, so it can run
        // before the presenter exists. refreshDataFrom and updateResultCode call the presenter
        // directly and therefore must come after this line.
        presenter = new MelsaZaPresenterImpl(this);
        refreshDataFrom();
        from = getIntent().getStringExtra("from");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(from)) {
            map.put("from", from);
        }
        RDM.stat("event_XE202", map);

        // Sets an initial result, so a finish before any payment still reports the contract state.
        updateResultCode();
    }

    @Override
    public Dialog createDialog(int id, Bundle bundle) {
        AppDialog dialog = null;

        switch (id) {
            case DIALOG_CLOSE_CONTRACT:
                // The close-contract dialog embeds the end date from getEndTimeText. Confirming
                // calls contractMonthly only when checkNetwork passes, so an offline tap only
                // shows a toast.
                RDM.stat("event_XE210", null);
                dialog = new ReaderAlertDialog.Builder(BookMelsaZaActivity.this)
                        .setTitle(R.string.monthly_vip_close_contract_title)
                        .setMessage(getString(R.string.monthly_vip_close_contract_message, getEndTimeText()))
                        .create();

                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.monthly_vip_close_contract_positive),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkNetwork()) {
                                    presenter.contractMonthly();
                                }
                            }
                        });

                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.monthly_vip_close_contract_negative),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RDM.stat("event_XE212", null);
                            }
                        });

                break;
            case DIALOG_OPENVIP_SUCCESS:
                // Starts from a generic success text and replaces it with a built message only
                // when the presenter still has a selected level.
                CharSequence endTime = getString(R.string.monthly_vip_open_success_message);
                // useMoneyFlag is 1 only when showOpenSuccessDialog(true) put it in the bundle;
                // any other bundle yields the default 0.
                int useMoneyFlag = bundle.getInt("useMoneyFlag", 0);
                BookMelsaZaBean.PayLevelBean payLevel = presenter.getSelectedPayLevel();
                if (payLevel != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ext", payLevel.getMonth() + "");
                    map.put("prize", payLevel.getActivityText());
                    RDM.stat("event_XE219", map);
                    SpanUtils spanUtils = new SpanUtils()
                            .append(getString(R.string.monthly_vip_open_success_message_1))
                            .append(buildSuccessMessage(payLevel))
                            .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c502));
                    // The gift line is added only on the flagged path, and only when the level
                    // carries non-empty activity text.
                    if (useMoneyFlag == 1 && !TextUtils.isEmpty(payLevel.getActivityText())) {
                        spanUtils
                                .append(getString(R.string.monthly_vip_open_success_message_4))
                                .append(payLevel.getActivityText())
                                .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c502))
                                .append(getString(R.string.monthly_vip_open_success_message_6))
                                .setFontSize(12, true)
                                .setForegroundColor(getResources().getColor(R.color.new_oppo_color_c112));
                    }
                    endTime = spanUtils.create();

                }

                dialog = new ReaderAlertDialog.Builder(BookMelsaZaActivity.this)
                        .setTitle(R.string.monthly_vip_open_success_title)
                        .setMessage(endTime.toString())
                        .create();

                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.monthly_vip_open_success_positive),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming resets the presenter's purchase state and reloads, so
                                // the screen redraws with the new membership data.
                                presenter.reset();
                                refreshDataFrom();
                            }
                        });
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(from)) {
                    map.put("from", from);
                }
                RDM.stat("event_XE255", map);
                break;
        }
        ScreenModeUtils.setNavigationStatusColor(dialog.getDialog(),
                getResources().getColor(com.qq.reader.talmero.R.color.translucent));
        return dialog.getDialog();
    }

    @Override
    public void finish() {
        updateResultCode();
        super.finish();
    }

    /**
     * The result is 0 when the presenter reports an active contract and 20003 otherwise. Each call
     * overwrites the previous one, so the last call before the activity closes decides the result.
     */
    public final void updateResultCode() {
        int code = presenter.isContractActive() ? 0 : 20003;
        getActivity().setResult(code);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        switch (msg.what) {
            // Case 0 shows the success dialog without the money flag, then passes msg.arg1 on to
            // presenter.pay.
            case 0:
                showOpenSuccessDialog(false);
                presenter.pay(msg.arg1);
                break;
            // Case 1 shows the insufficient-balance toast and resets the purchase state.
            case 1:
                showToast(getString(R.string.monthly_vip_balance_not_enough_tips));
                presenter.reset();
                break;
            // Case 2 moves on to signContract when the presenter still allows payment. Otherwise
            // it resets and toasts msg.obj, falling back to a generic text when that string is
            // null or only whitespace.
            case 2:
                if (presenter.isPayAllowed()) {
                    presenter.signContract();
                } else {
                    presenter.reset();
                    String message = (String) msg.obj;
                    Log.e("JalteZa", "openvip failed and message is " + message);
                    showToast(message == null || message.trim().length() == 0 ? SystemUtil.getStringById(R.string.open_failed_try) : message);
                }
                break;
            // Success with the money flag set, so the dialog may add the gift line.
            case MSG_OPEN_VIP_SUCCESS:
                showOpenSuccessDialog(true);
                break;
            case MSG_OPEN_VIP_FAILED:
                presenter.reset();
                showToast(SystemUtil.getStringById(R.string.open_failed_try));
                break;
            // Only resets the purchase state; no message is shown.
            case MSG_OPEN_MSG_LARGER:
                presenter.reset();
                break;
            default:
                break;
        }

        updateResultCode();
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the connectivity state and shows a toast when it is false, so callers can simply
     * skip their action.
     */
    public boolean checkNetwork() {
        boolean netOn = NetUtils.isNetworkConnected();
        if (!netOn) {
            ReaderToast.makeText(this, R.string.net_disconnect_toast, Toast.LENGTH_LONG).show();
        }
        return netOn;
    }

    /**
     * Looks up and configures all views. It leaves the loading layout visible and the scroll and
     * empty views hidden until showMelsaZa or showLoadError decides what to show.
     */
    public final void initView() {
        // Runs first because it assigns scrollView, which is hidden further down.
        initTitler();
        emptyView = findViewById(R.id.empty_view);
        loadingLayout = findViewById(R.id.loading_layout);
        topBackImage = findViewById(R.id.iv_top_back);
        // Needs topBackImage, so it must follow that lookup.
        setTopBackground();
        vipCard = findViewById(R.id.rl_book_monthly_vip_card);
        saveMoneyTips = findViewById(R.id.tv_save_money_tips);
        vipOpenDesc = findViewById(R.id.tv_vip_open_desc);
        vipContractClose = findViewById(R.id.tv_vip_contract_close);
        avatar = findViewById(R.id.iv_vip_user_avatar);
        userName = findViewById(R.id.tv_vip_user_name);
        heytapFlag = findViewById(R.id.iv_heytap_vip_open_flag);
        adwordsContainer = findViewById(R.id.rl_adwords_container);
        adwordsTips = findViewById(R.id.tv_adword_tips);
        lanternContainer = findViewById(R.id.lantern_container);
        vipExplain = findViewById(R.id.tv_vip_explain);
        vipContent = findViewById(R.id.ll_vip_content);
        vipLevelList = findViewById(R.id.rv_vip_level);
        contractDescContainer = findViewById(R.id.ll_monthly_vip_contract_desc);
        // Placeholder price until showMelsaZa passes the first auto-deduct level's price.
        showRenewTips(10d);//初始化的时候默认为10
        ((TextView) findViewById(R.id.tv_vip_contract_date_desc)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.tv_vip_contract_date_desc)).setHighlightColor(getResources().getColor(android.R.color.transparent));
        // One flavor uses dedicated ids routed through onClick. The other reuses generic subtitle
        // includes, so each title, arrow and link text is filled here and its clicks get separate
        // listeners.
        if (FlavorUtils.isOPPO()) {
            booksMore = findViewById(R.id.tv_books_more);
            vipFaqs = findViewById(R.id.tv_vip_faqs);
            booksMore.setOnClickListener(this);
            vipFaqs.setOnClickListener(this);
        } else {
            booksMore = findViewById(R.id.container_books_label).findViewById(R.id.tv_subtitle_more);
            vipFaqs = findViewById(R.id.container_vip_tip_label).findViewById(R.id.tv_subtitle_more);
            ((ReaderTextView) findViewById(R.id.container_books_label).findViewById(R.id.tv_subtitle_title)).setText(getString(R.string.monthly_vip_books_label));
            ((ReaderTextView) findViewById(R.id.container_vip_tip_label).findViewById(R.id.tv_subtitle_title)).setText(getString(R.string.month_charge_explain_title));
            findViewById(R.id.container_books_label).findViewById(R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.container_vip_tip_label).findViewById(R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
            booksMore.setText(getString(R.string.more_vip_book));
            vipFaqs.setText(getString(R.string.book_monthly_vip_faqs));
            booksMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToMoreBooks();
                }
            });
            vipFaqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToFaqs();
                }
            });
        }
        vipRightsTitle = findViewById(R.id.container_vip_rights).findViewById(R.id.tv_subtitle_title);
        vipRightsMore = findViewById(R.id.container_vip_rights).findViewById(R.id.tv_subtitle_more);

        vipRightsTitle.setText(getString(R.string.vip_right_detail));
        vipRightsMore.setText(getString(R.string.vip_right_detail_faqs));
        // The last argument tells the rights page whether a contract is active, read at the moment
        // of the tap.
        vipRightsMore.setOnClickListener(view -> {
            JumpHelper.openWithTwoStrings(BookMelsaZaActivity.this, "0", "0", "0", presenter.isContractActive() ? "1" : "0");
        });
        openNowButton = findViewById(R.id.tv_open_now);
        redPacketAmount = findViewById(R.id.tv_vip_red_packet_amout);
        redPacketButton = findViewById(R.id.tv_get_red_packet);
        redPacketTitle = findViewById(R.id.tv_vip_red_packet_title);
        welfareContainer = findViewById(R.id.ll_vip_welfare_container);
        welfareContainerNoRedPacket = findViewById(R.id.ll_vip_welfare_container_without_red_packet);

        // Both views are dispatched through onClick below.
        openNowButton.setOnClickListener(this);
        adwordsContainer.setOnClickListener(this);

        payLevelAdapter = new PayLevelAdapter();
        vipLevelList.setAdapter(payLevelAdapter);
        vipLevelList.addItemDecoration(new InnerItemDecoration(this));
        // Three columns, matching the modulo-3 offsets computed in InnerItemDecoration.
        vipLevelList.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid sits inside the scroll view, so its own nested scrolling is off and only the
        // outer view scrolls.
        vipLevelList.setNestedScrollingEnabled(false);
        payLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // Tapping the selected level does nothing. Otherwise the old and new items swap
                // their selected flags, both rows rebind, and the presenter records the new index.
                if (presenter.getSelectedIndex() == index) {
                    return;
                }

                int preIndex = presenter.getSelectedIndex();
                payLevelAdapter.getData().get(preIndex).setSelected(false);
                payLevelAdapter.getData().get(index).setSelected(true);
                payLevelAdapter.notifyItemChanged(preIndex);
                payLevelAdapter.notifyItemChanged(index);
                presenter.setSelectedIndex(index);
                BookMelsaZaBean.PayLevelBean levelBean = payLevelAdapter.getData().get(index);
                // An autoDeduct of 0 is a one-time level, so the contract description is hidden;
                // any other value shows it.
                if (levelBean.getAutoDeduct() == 0) {
                    contractDescContainer.setVisibility(View.GONE);
                    //显示一次性
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ext", levelBean.getMonth() + "");
                    RDM.stat("event_XE203", map);
                } else {
                    contractDescContainer.setVisibility(View.VISIBLE);
                    //显示自动扣费
                    RDM.stat("event_XE204", null);
                }
            }
        });

        // In this flavor the books header is a single title view found from the activity root.
        if (FlavorUtils.isOPPO()) {
            ((TextView) findViewById(R.id.tv_subtitle_title)).setText(R.string.monthly_vip_books_label);
        }

        booksList1 = findViewById(R.id.container_books_list1);
        booksList2 = findViewById(R.id.container_books_list2);
        // The second book row swaps its normal top padding view for the larger one.
        booksList2.findViewById(R.id.h3_top_padding).setVisibility(View.GONE);
        booksList2.findViewById(R.id.h3_top_padding_plus).setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // 空白
        findViewById(R.id.ll_bottom_button).setOnClickListener(new View.OnClickListener() {
            // An empty listener still makes the bottom bar clickable, so taps on it are consumed
            // rather than passed to the views underneath.
            @Override
            public void onClick(View v) {
            }
        });

        // Only this flavor shows the agreement links. Language zh with country CN, or country HK
        // or TW, puts both links on one line; any other locale separates them with a newline.
        if (FlavorUtils.isHuaWei()) {
            if ((getResources().getConfiguration().locale.getLanguage().equals("zh")
                    && getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("CN"))
                    || getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("HK")
                    || getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("TW")) {
                agreementText = (ReaderTextView) findViewById(R.id.tv_vip_agreement);
                SpannableBuilder spannableBuilder = new SpannableBuilder("");
                spannableBuilder.append(new AgreementSpan(1), getString(R.string.vip_agreement));
                spannableBuilder.append(new AgreementSpan(2), getString(R.string.service_agreement));
                agreementText.setText(spannableBuilder.getText());
                agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            } else {
                agreementText = (ReaderTextView) findViewById(R.id.tv_vip_agreement);
                SpannableBuilder spannableBuilder = new SpannableBuilder("");
                spannableBuilder.append(new AgreementSpan(1), getString(R.string.vip_agreement));
                spannableBuilder.append(null, "\n");
                spannableBuilder.append(new AgreementSpan(2), getString(R.string.service_agreement));
                agreementText.setText(spannableBuilder.getText());
                agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
        } else {
            // Other flavors hide the agreement view when the layout contains one.
            agreementText = (ReaderTextView) findViewById(R.id.tv_vip_agreement);
            if (agreementText != null) {
                agreementText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a presenter load; the result comes back through showMelsaZa.
     */
    public final void refreshDataFrom() {
        presenter.loadMelsaZa();
    }

    /**
     * A null or empty list leaves the book grid as laid out. Otherwise one column exposure is sent
     * and at most six books are bound, the number of slots getBookItemView can map.
     */
    public final void addMonthBooks(List<BookMelsaZaBean.MonthBookListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        new ExposureEvent.Builder("PayMonth")
                .setColId("25584")
                .build().commit();
        for (int i = 0; i < list.size() && i < 6; i++) {
            View view = getBookItemView(i);
            bindBookItem(view, list.get(i), i);
        }
    }

    /**
     * Maps slots 0-2 to the first row and 3-5 to the second; any other index returns null.
     */
    public final View getBookItemView(int index) {
        switch (index) {
            case 0:
                return booksList1.findViewById(R.id.cl_book1);
            case 1:
                return booksList1.findViewById(R.id.cl_book2);
            case 2:
                return booksList1.findViewById(R.id.cl_book3);
            case 3:
                return booksList2.findViewById(R.id.cl_book1);
            case 4:
                return booksList2.findViewById(R.id.cl_book2);
            case 5:
                return booksList2.findViewById(R.id.cl_book3);
            default:
                return null;
        }
    }

    /**
     * Fills one book card with a struck-through coin price, a fixed free label, an optional score,
     * the cover, the title and click and exposure statistics. getBookid must parse as a long,
     * because Long.valueOf throws otherwise.
     */
    public final void bindBookItem(View view, BookMelsaZaBean.MonthBookListBean bookBean, int index) {
        View coverTag = ViewHolder.get(view, R.id.book_cover_tag);
        TextView score = ViewHolder.get(view, R.id.tv_score);
        TextView time = ViewHolder.get(view, R.id.tv_text1);
        TextView desc2 = ViewHolder.get(view, R.id.tv_text2);
        time.setText(getString(R.string.monthly_vip_book_coin_with_unit, bookBean.getPrice()));
        // setFlags replaces all paint flags, so anti-aliasing has to be set together with the
        // strike-through.
        time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        desc2.setText(R.string.monthly_vip_free_desc);
        desc2.setVisibility(View.VISIBLE);
        coverTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bookBean.getScore())) {
            score.setVisibility(View.VISIBLE);
            score.setText(bookBean.getScore());
        } else {
            score.setVisibility(View.GONE);
        }
        ImageView cover = ViewHolder.get(view, R.id.iv_cover);
        RequestOptions options = ImageUtils.getLocalstoreChannelOptions();
        // The cover is decoded at 92x124 dp in RGB_565, which uses two bytes per pixel instead of
        // four for ARGB_8888.
        options.override(CommonUtility.dip2px(92), CommonUtility.dip2px(124)).format(DecodeFormat.PREFER_RGB_565);
        ImageUtils.displayImage(this, CommonUtility.getIconUrlByBookId(Long.valueOf(bookBean.getBookid())), cover, options);
        TextView title = ViewHolder.get(view, R.id.tv_title);
        title.setText(bookBean.getBookName());

        title.setMaxLines(1);

        view.setOnClickListener(v -> {
            JumpHelper.openWithBundle(getActivity(), bookBean.getBookid(), "", null, null);
            new ClickEvent.Builder("PayMonth")
                    .setColId("25584")
                    .setDataType("bid")
                    .setDataID(bookBean.getBookid())
                    .build().commit();
        });
        //动态上报每个item
        new ExposureEvent.Builder("PayMonth")
                .setColId("25584")
                .setDataType("bid")
                .setDataID(bookBean.getBookid())
                .build()
                .commit();
    }

    /**
     * When gifts exist, picks one of two welfare containers by hasPrimaryGift and re-binds the
     * daily-ticket fields into it. It then fills the red packet (type 1) and the daily ticket
     * (type 2). Without gifts, both containers are hidden.
     */
    public final void updateWelfare() {
        List<BookMelsaZaBean.Gift> gifts = presenter.getGifts();
        if (gifts != null && gifts.size() > 0) {
            if (presenter.hasPrimaryGift()) {
                dailyTicketAmount = welfareContainer.findViewById(R.id.tv_vip_dayly_ticket_amout);
                dailyTicketButton = welfareContainer.findViewById(R.id.tv_get_dayly_ticket);
                dailyTicketTitle = welfareContainer.findViewById(R.id.tv_vip_dayly_ticket_title);
                dailyTicketContent = welfareContainer.findViewById(R.id.rl_vip_dayly_ticket_content);
                welfareContainer.setVisibility(View.VISIBLE);
                welfareContainerNoRedPacket.setVisibility(View.GONE);
            } else {
                dailyTicketAmount = welfareContainerNoRedPacket.findViewById(R.id.tv_vip_dayly_ticket_amout);
                dailyTicketButton = welfareContainerNoRedPacket.findViewById(R.id.tv_get_dayly_ticket);
                dailyTicketTitle = welfareContainerNoRedPacket.findViewById(R.id.tv_vip_dayly_ticket_title);
                dailyTicketContent = welfareContainerNoRedPacket.findViewById(R.id.rl_vip_dayly_ticket_content);
                welfareContainer.setVisibility(View.GONE);
                welfareContainerNoRedPacket.setVisibility(View.VISIBLE);
            }
            BookMelsaZaBean.Gift redPacket = null;
            BookMelsaZaBean.Gift dailyTicket = null;
            // Other types are ignored, and a later gift of the same type replaces an earlier one;
            // for types [2, 1, 2] the red packet comes from index 1 and the daily ticket from
            // index 2.
            for (int i = 0; i < gifts.size(); i++) {
                BookMelsaZaBean.Gift gift = gifts.get(i);
                if (gift.getType() == 1) {
                    redPacket = gift;
                } else if (gift.getType() == 2) {
                    dailyTicket = gift;
                }
            }
            if (redPacket != null) {
                SpanUtils.with(redPacketAmount).append("￥").append(String.valueOf(redPacket.getCount())).setFontSize(18, true).setBold().create();
                redPacketTitle.setText(redPacket.getGiftText());
                redPacketButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.openWithFlagAndCode(false, BookMelsaZaActivity.this, 0);
                        RDM.stat("event_XE243", null);
                    }
                });
                RDM.stat("event_XE242", null);
            }
            if (dailyTicket != null) {
                SpanUtils.with(dailyTicketAmount).append("券").append(String.valueOf(dailyTicket.getCount())).setFontSize(18, true).setBold().create();
                dailyTicketTitle.setText(dailyTicket.getGiftText());
                dailyTicketButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick drops a second tap within 500 ms of the last accepted one,
                        // so the fetch is not sent twice.
                        if (isFastClick()) {
                            return;
                        }
                        presenter.fetchTodayTicket();
                        RDM.stat("event_XE241", null);
                    }
                });
                // Status 1 draws the ticket as already taken.
                if (dailyTicket.getStatus() == 1) {
                    disableDailyTicket();
                }
                RDM.stat("event_XE240", null);
            }
        } else {
            if (welfareContainer != null && welfareContainerNoRedPacket != null) {
                welfareContainer.setVisibility(View.GONE);
                welfareContainerNoRedPacket.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Greys out the daily ticket and stops taps on it. It writes to the fields updateWelfare
     * bound, so it needs a prior updateWelfare run that found gifts. The background variant
     * follows the same hasPrimaryGift choice as the container.
     */
    public final void disableDailyTicket() {
        dailyTicketAmount.setTextColor(getResources().getColor(R.color.new_oppo_color_c112));
        dailyTicketTitle.setTextColor(getResources().getColor(R.color.new_oppo_color_c112));
        dailyTicketButton.setTextColor(getResources().getColor(R.color.vip_card_title_text_color));
        dailyTicketButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.monthly_vip_button_bg_disable));
        dailyTicketButton.setText(getResources().getString(R.string.month_vip_get_today_book_tomorrow));
        dailyTicketButton.setClickable(false);
        if (presenter.hasPrimaryGift()) {
            dailyTicketContent
                    .setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_vip_dayly_ticket_bg_disable));
        } else {
            dailyTicketContent
                    .setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_vip_dayly_ticket_bg_disable_l));
        }
    }

    /**
     * Hides the row when there are no icons. Otherwise binds icons 0 to 3 into four fixed slots,
     * each with its own statistics key.
     */
    public final void updateLanterns(boolean isVipAlive) {
        List<BookMelsaZaBean.Icon> icons = presenter.getIcons();
        if (icons == null || icons.size() == 0) {
            lanternContainer.setVisibility(View.GONE);
            return;
        }

        lanternContainer.setVisibility(View.VISIBLE);
        View vip = findViewById(R.id.lantern_1);
        View reading = findViewById(R.id.lantern_2);
        View privilege = findViewById(R.id.lantern_3);
        View privileges = findViewById(R.id.lantern_4);

        bindLantern(vip, icons.get(0), isVipAlive, "event_XE221");
        bindLantern(reading, icons.get(1), isVipAlive, "event_XE222");
        bindLantern(privilege, icons.get(2), isVipAlive, "event_XE223");
        bindLantern(privileges, icons.get(3), isVipAlive, "event_XE224");
    }

    /**
     * Sets the label and image, plus a click that opens the icon URL with a viptype of 1 or 0
     * appended after an ampersand. The click then reports the icon name under rdKey when that key
     * is non-empty.
     */
    public final void bindLantern(View container, final BookMelsaZaBean.Icon icon, final boolean isVipAlive, final String rdKey) {
        ImageView icon1 = container.findViewById(R.id.iv_lantern);
        ReaderTextView tv = container.findViewById(R.id.tv_lantern);
        tv.setText(icon.getIconName());
        ImageUtils.displayImage(this, icon.getIconImage(), icon1);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JumpUtils) null).openUrl(BookMelsaZaActivity.this, icon.getIconurl()+"&viptype="+(isVipAlive?1:0));
                if (!TextUtils.isEmpty(rdKey)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ext", icon.getIconName());
                    RDM.stat(rdKey, map);
                }
            }
        });
        // A matching name reveals an extra badge view; nothing here hides it again.
        if (icon.getIconName().equals("包月畅读")) {
            container.findViewById(R.id.much_good_book).setVisibility(View.VISIBLE);
        }
    }

    /**
     * On load, the contract description follows the first level's autoDeduct flag, the same rule
     * the item click listener applies to later selections; the adapter then takes the presenter's
     * list.
     */
    public final void updatePayLevels() {
        if (presenter.getPayLevels() != null && presenter.getPayLevels().size() > 0
                && presenter.getPayLevels().get(0).getAutoDeduct() == 1) {
            contractDescContainer.setVisibility(View.VISIBLE);
        } else {
            contractDescContainer.setVisibility(View.GONE);
        }
        payLevelAdapter.setNewData(presenter.getPayLevels());
    }

    public final void showCloseContractDialog() {
        showFragmentDialog(DIALOG_CLOSE_CONTRACT);
    }

    /**
     * Renders each purchase level as a card. All texts come from the bean, and the selected state
     * comes from the bean's flag, which the activity's click listener keeps in step with the
     * presenter.
     */
    public static class PayLevelAdapter extends BaseQuickAdapter<BookMelsaZaBean.PayLevelBean, BaseViewHolder> {

        public PayLevelAdapter() {
            super(R.layout.book_monthly_vip_pay_type_item);
        }

        @Override
        public void convert(BaseViewHolder helper, int index) {
            BookMelsaZaBean.PayLevelBean bean = mData.get(index);
            helper.getView(R.id.ll_monthly_vip_type_item_content)
                    .setSelected(bean.isSelected());
            helper.setText(R.id.tv_type_name, getTitleText(bean));
            bindPrice(helper, bean);
            helper.setText(R.id.tv_type_desc, getDescText(bean));
            if (!TextUtils.isEmpty(bean.getActivityText())) {
                helper.setText(R.id.tv_type_gift, bean.getActivityText());
                helper.setVisible(R.id.tv_type_gift, true);
            } else {
                helper.setVisible(R.id.tv_type_gift, false);
            }

            // An empty recommend text hides the tag; a non-empty one is shown.
            if (!TextUtils.isEmpty(getRecommendText(bean))) {
                helper.setVisible(R.id.tv_recommend_tips, true);
                helper.setText(R.id.tv_recommend_tips, getRecommendText(bean));
            } else {
                helper.setVisible(R.id.tv_recommend_tips, false);
            }
        }

        /**
         * Formats showprice with the default-locale number format, so 15 gives "15" and 12.5 gives
         * "12.5" in an English locale, and adds a per-days suffix for unit 2. The second price
         * view shows the struck-through preferential text for unit-based auto renewal; a valid
         * discount then writes the original amount there instead.
         */
        public final void bindPrice(BaseViewHolder helper, BookMelsaZaBean.PayLevelBean bean) {
            String priceStr = NumberFormat.getNumberInstance().format(bean.getShowprice());
            SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(R.id.tv_type_price))
                    .append("￥").append(priceStr).setFontSize(24, true);
            if (bean.getUnit() == 2) {
                spanUtils.append("/").append(bean.getDays() + "").append("天");
            }
            spanUtils.create();
            if (bean.getAutoDeduct() == 1 && bean.getUnit() == 2) {
                SpanUtils.with((TextView) helper.getView(R.id.tv_type_price2)).append(bean.getPreferentialDesc()).setStrikethrough().create();
            }
            if (DiscountFormatter.isValidDiscount(bean.getDiscount())) {
                SpanUtils.with((TextView) helper.getView(R.id.tv_type_price2)).append(bean.getAmount()).setStrikethrough().create();
            }
        }

        /**
         * Auto renewal uses one fixed title. Other levels use a plural string selected by the
         * month count, which also fills the format argument.
         */
        public final String getTitleText(BookMelsaZaBean.PayLevelBean bean) {
            if (bean.getAutoDeduct() == 1) {
                return mContext.getString(R.string.monthly_vip_pay_level_title_1);
            } else {
                return mContext.getResources().getQuantityString(com.qq.reader.common.login.R.plurals.monthly_vip_pay_level_months, bean.getMonth(), bean.getMonth());
            }
        }

        /**
         * Picks the subtitle in priority order. Unit 2 returns the bean's own text, and a
         * first-level auto-renew bean with a next-month price gets the first-open text. Other
         * auto-renew levels get the cancel note, and the remaining levels show a per-day price.
         */
        public final String getDescText(BookMelsaZaBean.PayLevelBean bean) {
            String desc = "";
            if (bean.getUnit() == 2) {
                return bean.getNewText();
            }

            if (bean.isFirstVipLevel()) {
                if (bean.getAutoDeduct() == 1 && !TextUtils.isEmpty(bean.getNextMonthPrice())) {
                    desc = mContext.getString(R.string.monthly_vip_level_price_first_open, bean.getNextMonthPrice());
                    return desc;
                }
            }

            if (bean.getAutoDeduct() == 1) {
                desc = mContext.getString(R.string.monthly_vip_renew_cancel_desc);
            } else {
                // The per-day figure comes from the discounted amount string, parsed to float and
                // spread over getDays, with 2 as the last argument.
                String actual = DiscountFormatter.applyDiscount(bean.getAmount(), bean.getDiscount());
                float per = PriceCalculator.calculatePerDay(
                        NumberParser.parseFloat(actual),
                        bean.getDays(),
                        2);
                desc = mContext.getString(R.string.monthly_vip_level_price_per_day, per);
            }
            return desc;
        }

        /**
         * A first level shows its own desc, and auto renewal shows a fixed tip. Otherwise only a
         * discount strictly between 0 and 100 produces text; anything else returns empty, so
         * convert hides the tag.
         */
        public final String getRecommendText(BookMelsaZaBean.PayLevelBean bean) {
            if (bean.isFirstVipLevel()) {
                return bean.getDesc();
            }
            if (bean.getAutoDeduct() == 1) {
                return mContext.getString(R.string.monthly_vip_pay_level_discount_tips);
            }
            int discount = bean.getDiscount();
            // For example, 80 passes and is formatted by DiscountFormatter, while 0 and 100 both
            // fall through to the empty string.
            if (discount > 0 && discount < 100) {
                return mContext.getString(R.string.chapter_buy_batch_discount, DiscountFormatter.formatDiscount(discount));
            }

            return "";
        }
    }

    @Override
    public void showTicketResult(boolean result) {
        if (result) {
            showToast(getResources().getString(R.string.monthly_vip_get_today_book_ticket_success));
            disableDailyTicket();
            Intent it = new Intent();
            it.setAction(ProfileConstant.REFRESHDAYLYTICKETACTION);
            sendBroadcast(it, CommonConstant.BROADCAST_PERMISSION);
        } else {
            showToast(getResources().getString(R.string.monthly_vip_get_today_book_ticket_fail));
        }

    }

    /**
     * Only the money path sets useMoneyFlag; the other path sends an empty bundle, which
     * createDialog reads as 0.
     */
    public final void showOpenSuccessDialog(boolean useMoney) {
        Bundle bundle = new Bundle();
        if (useMoney) {
            bundle.putInt("useMoneyFlag", 1);
        }
        showFragmentDialog(DIALOG_OPENVIP_SUCCESS, bundle);
    }

    /**
     * Shares out the horizontal space that remains after the side padding and three fixed item
     * widths across the three grid columns.
     */
    public static class InnerItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public InnerItemDecoration(Context context) {
            int itemWidth = FlavorUtils.isOPPO() ? 94 : 99;
            int padding = FlavorUtils.isOPPO() ? 24 : 16;
            // On a 1080 px screen at density 3, with 16 dp padding and 99 dp items, spacing = 1080
            // - 48*2 - 297*3 = 93 px; with 24 dp and 94 dp it is 1080 - 144 - 846 = 90 px.
            spacing = DisplayUtils.getScreenWidth(context)
                    - DisplayUtils.dp2px(context, padding) * 2
                    - DisplayUtils.dp2px(context, itemWidth) * 3;

        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                                   final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Outer columns get spacing/3 on their inner side and the middle column gets spacing/6
            // on each side. Each column gives up about the same width, and both gaps come to about
            // spacing/2. With spacing 93, column 0 gets right 31, column 1 gets 16 and 16, and
            // column 2 gets left 31.
            switch (parent.getChildAdapterPosition(view) % 3) {
                case 0:
                    outRect.right = (int) ((spacing / 3f) + 0.5f);
                    break;
                case 1:
                    outRect.left = (int) ((spacing / 6f) + 0.5f);
                    outRect.right = (int) ((spacing / 6f) + 0.5f);
                    break;
                case 2:
                    outRect.left = (int) ((spacing / 3f) + 0.5f);
                    break;
                default:
                    break;
            }

            // Each item also gets a 14 dp bottom gap, which separates the rows.
            outRect.bottom = DisplayUtils.dp2px(view.getContext(), 14);
        }
    }

    /**
     * One flavor opens a typed page with no extras. The other opens the help page at the router's
     * help_index value and reports a statistic.
     */
    public final void jumpToFaqs() {
        if (FlavorUtils.isOPPO()) {
            JumpHelper.openWithTypeAndExtra(BookMelsaZaActivity.this, null, null);
        } else {
            JumpHelper.openHelpPage(BookMelsaZaActivity.this, AppModuleRouter.queryValue(BookMelsaZaActivity.this, "help_index"));
            RDM.stat("event_E074", null);
        }
    }

    /**
     * Opens the store page and reports a click with data type more for the same column as the book
     * items.
     */
    public final void jumpToMoreBooks() {
        JumpHelper.openStorePage(this, null, "");
        new ClickEvent.Builder("PayMonth")
                .setColId("25584")
                .setDataType("more")
                .build().commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getReaderActionBar().setOnMenuItemClickListener(item -> {
            updateResultCode();
            finish();
            return true;
        });

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_books_more) {
            jumpToMoreBooks();
        } else if (id == R.id.tv_vip_faqs || id == R.id.tv_vip_contract_date_desc) {
            jumpToFaqs();
        } else if (id == R.id.tv_open_now) {
            if (presenter.isContractActive()) {
                RDM.stat("event_XE214", null);
            } else {
                RDM.stat("event_XE213", null);
            }
            presenter.pay();
        } else if (id == R.id.tv_vip_contract_close) {
            RDM.stat("event_XE209", null);
            showCloseContractDialog();
        } else if (id == R.id.rl_adwords_container) {
            // 跳转广告页面
            JumpHelper.openAdwordsPage(this);
            RDM.stat("event_XE239", null);
        }
    }

    public final void initTitler() {
        // Feeds each scroll offset to the titler, which switches between its default and scrolled
        // styles and records the status-icon mode for onResume. The titler starts in the scrolled
        // style, and showMelsaZa switches it to default once data arrives.
        titler = findViewById(R.id.titler);
        scrollView = (CustomScrollView) findViewById(R.id.book_monthly_vip_scrollview);
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                titler.updateScrollY(t);
            }
        });
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        getReaderActionBar().setTitle(R.string.monthly_vip_title);
        TitlerControlModel controlModel = new TitlerControlModel(TitlerControlModel.POSITION_Y_MODE, 0, 32);
        titler.setConTrollerModel(controlModel);
        titler.setStateChangeListener(new StateChangeTitler.StateChangeListener() {
            @Override
            public void onStateScrolled() {
                // 完全滚动
                titler.setScrolledStyle();
                statusIconLight = false;
            }

            @Override
            public void onStateDefault() {
                // 默认状态
                titler.setDefaultStyle();
                statusIconLight = true;
            }
        });
        titler.setScrolledStyle();
    }

    /**
     * Shows the empty view. Tapping it brings back the loading layout and reloads, and a repeated
     * failure returns here through showMelsaZa(null).
     */
    public final void showLoadError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                refreshDataFrom();
            }
        });
    }

    // true when called again within 500 ms of the last accepted click
    public static boolean isFastClick() {
        synchronized (BookMelsaZaActivity.class) {
            long currentTime = System.currentTimeMillis();
            // A rejected click does not move lastClickTime: after an accepted click at 1000 ms,
            // taps at 1300 and 1450 are rejected and one at 1600 is accepted. A zero or negative
            // difference counts as accepted.
            if (currentTime - lastClickTime > 0 && currentTime - lastClickTime < 500) {
                return true;
            }
            lastClickTime = currentTime;
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getImmerseMode() == 0) {
            ScreenModeUtils.setStatusIconLight(this, statusIconLight);
        }

    }

    @Override
    public void onBackPressed() {
        updateResultCode();
        super.onBackPressed();
    }

    /**
     * Clickable span whose type chooses the target: 1 and 2 open agreement web pages with the
     * locale id from resources, and 3 opens the FAQ. Any other value does nothing.
     */
    public class AgreementSpan extends ClickableSpan {
        public int type;

        public AgreementSpan(int type) {
            super();
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            if (type == 1) {
                String url = "vipAgreement.html?lang=" + getString(R.string.agreement_area_id);
                JumpHelper.openWebPage(BookMelsaZaActivity.this, url, null);
            } else if (type == 2) {
                String url = "monthAgreement.html?lang=" + getString(R.string.agreement_area_id);
                JumpHelper.openWebPage(BookMelsaZaActivity.this, url, null);
            } else if (type == 3) {
                jumpToFaqs();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.monthly_vip_faqs_click_selector));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Converts a coin amount in hundredths to a price with at most one decimal: 1250 gives "12.5",
     * 36000 gives "360", and 1299 rounds to "13".
     */
    public final String formatPrice(int coin) {
        double price = coin / 100d;
        DecimalFormat df = new DecimalFormat("#0.#");
        return df.format(price);
    }

    /**
     * Reads only the image bounds, triples the estimated bitmap size, and sets the background only
     * when that stays within MemoryLimitUtil's limit. Other flavors and larger estimates leave the
     * view without this background.
     */
    public final void setTopBackground() {
        if (FlavorUtils.isOPPO()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills the width and height in options without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.bg_book_monthly_vip_top, options);
            long totoalMem = 3L * BitmapUtils.calculateMemorySizeOfBitmapOptions(options);
            if (totoalMem <= MemoryLimitUtil.getMemoryLimit()) {
                topBackImage.setBackgroundResource(R.drawable.bg_book_monthly_vip_top);
            }
        }
    }

    /**
     * Builds the renewal notice. The price is formatted with the default-locale number format (10
     * gives "10", 12.3456 gives "12.346") and placed in the tips string, followed by a coloured
     * detail link backed by AgreementSpan(3) and a trailing sign. Any exception is logged, and the
     * view keeps its previous text.
     */
    public final void showRenewTips(double priceNum) {
        try {
            String priceStr = NumberFormat.getNumberInstance().format(priceNum);
            System.out.println(TAG + " ----> price : " + priceNum + " ,priceStr : " + priceStr);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(getString(R.string.monthly_renewewed_tips, priceStr))
                    .append(getString(R.string.etailed_description))
                    .setForegroundColor(getResources().getColor(R.color.monthly_vip_faqs_click_selector))
                    .setClickSpan(new AgreementSpan(3))
                    .append(">")
                    .setForegroundColor(getResources().getColor(R.color.monthly_vip_faqs_click_selector));
            System.out.println(TAG + " ----> " + spanUtils.create());
            ((TextView) findViewById(R.id.tv_vip_contract_date_desc)).setText(spanUtils.create());
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The presenter's end time is in seconds. Multiplying by the long literal keeps the
     * milliseconds in long arithmetic, and the date is formatted in the device's default time
     * zone.
     */
    public final String getEndTimeText() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(presenter.getVipEndTime() * 1000L));
    }

    /**
     * Unit-based auto renewal fills the unit string with the price, a fixed separator and the
     * days, then the days again. Other levels use the month string: auto renewal always reports 1
     * month plus a renewal suffix, and one-time levels report their own month count with an empty
     * suffix.
     */
    public final String buildSuccessMessage(BookMelsaZaBean.PayLevelBean payLevel) {
        if (payLevel.getAutoDeduct() == 1 && payLevel.getUnit() == 2) {
            return getString(R.string.monthly_vip_open_success_message_unit,
                    payLevel.getShowprice() + "元/" + payLevel.getDays(),
                    payLevel.getDays() + "");
        }
        int month = payLevel.getMonth();
        month = payLevel.getAutoDeduct() == 1 ? 1 : month;
        String suffix = payLevel.getAutoDeduct() == 1 ? getString(R.string.monthly_vip_open_success_message_3) : "";

        return getString(R.string.monthly_vip_open_success_message_2, month + "", suffix);
    }

    /**
     * A null or empty desc becomes an empty string, so the concatenation never adds the text null.
     * The prefix depends on whether a contract is active.
     */
    public final String getOpenButtonText(String desc) {
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        if (presenter.isContractActive()) {
            return getString(R.string.monthly_vip_open_renew) + desc;
        }

        return getString(R.string.monthly_vip_open_now) + desc;
    }

    @Override
    public void showMelsaZa(BookMelsaZaBean bookMelsaZaBean) {
        loadingLayout.setVisibility(View.GONE);
        if (bookMelsaZaBean == null) {
            showLoadError();
            return;
        }
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        titler.setDefaultStyle();
        vipContractClose.setVisibility(View.GONE);
        // The flag image shows the open or closed drawable according to the presenter.
        if (presenter.isHeytapVip()) {
            heytapFlag.setImageResource(R.drawable.ic_bookstore_open);
        } else {
            heytapFlag.setImageResource(R.drawable.ic_bookstoer_close);
        }

        if (TextUtils.isEmpty(presenter.getAdWords())) {
            adwordsContainer.setVisibility(View.GONE);
        } else {
            adwordsContainer.setVisibility(View.VISIBLE);
            adwordsTips.setText(presenter.getAdWords());

            // The ad words statistic is sent only to users without an active contract.
            if (!presenter.isContractActive()) {
                RDM.stat("event_XE238", null);
            }
        }

        if (presenter.isContractActive()) {
            vipOpenDesc.setSelected(true);
            saveMoneyTips.setSelected(true);
            userName.setSelected(true);
            vipCard.setBackgroundResource(R.drawable.bg_book_monthly_vip_card_gold);
            vipOpenDesc.setText(getString(R.string.monthly_vip_end_time_desc, getEndTimeText()));
            vipContent.setVisibility(View.VISIBLE);

            // Only contract-type memberships get the close link and the price appended to the end
            // date. A failing price lookup is logged, and the previous priceText is used instead.
            if (presenter.isContractType()) {
                vipContractClose.setSelected(true);
                vipContractClose.setVisibility(View.VISIBLE);
                vipContractClose.setOnClickListener(this);
                if (presenter != null) {
                    try {
                        priceText = NumberFormat.getNumberInstance().format(presenter.getAutoDeductLevel().getShowprice());
                    }catch (Exception e){
                        Log.e(TAG, e.getMessage());
                    }
                }
                vipOpenDesc.setText(getString(R.string.monthly_vip_end_time_desc, getEndTimeText()) + "，" + getString(R.string.month_auto_pay_confirm_price_text, priceText));
            }

            // A zero saved amount clears the text but leaves its visibility unchanged.
            if (presenter.getSaveCoin() == 0) {
                saveMoneyTips.setText("");
            } else {
                saveMoneyTips.setVisibility(View.VISIBLE);
                SpanUtils.with(saveMoneyTips)
                        .append(getString(R.string.monthly_vip_has_save_money_tips))
                        .append(formatPrice(presenter.getSaveCoin()))
                        .setBold()
                        .append(getString(R.string.yuan))
                        .create();
            }
            // In this flavor, an active contract always shows the open image, overriding the
            // earlier presenter-based choice.
            if (FlavorUtils.isHuaWei()) {
                heytapFlag.setImageResource(R.drawable.ic_bookstore_open);
            }

        } else {
            saveMoneyTips.setSelected(false);
            userName.setSelected(false);
            vipCard.setBackgroundResource(R.drawable.bg_book_monthly_vip_card_gray);
            vipCard.setSelected(false);
            vipContent.setVisibility(View.GONE);
            // Non-members see a fixed projected saving of 36000 coins, which formatPrice shows as
            // 360.
            SpanUtils.with(saveMoneyTips)
                    .append(getString(R.string.monthly_vip_will_save_money_tips))
                    .append(formatPrice(36000))
                    .setBold()
                    .append(getString(R.string.yuan))
                    .create();
            saveMoneyTips.setVisibility(View.VISIBLE);
        }
        ImageUtils.displayImage(this, bookMelsaZaBean.getIconUrl(), avatar);
        String userNameStr = BaseLoginManager.Companion.getLoginUser().getNickName();
        userName.setText(userNameStr);

        addMonthBooks(bookMelsaZaBean.getMonthBookList());
        updatePayLevels();
        // The renewal notice uses only the first auto-deduct level: its autoPrice when positive,
        // otherwise showprice. If no level auto-deducts, the notice keeps the price from the
        // previous call, which is initially 10.
        if (presenter != null && presenter.getPayLevels() != null && !presenter.getPayLevels().isEmpty()) {
            for (BookMelsaZaBean.PayLevelBean payLevelBean : presenter.getPayLevels()) {
                if (payLevelBean != null) {
                    if (payLevelBean.getAutoDeduct() == 1) {
                        double autoDeductPrice = payLevelBean.getAutoPrice() > 0 ? payLevelBean.getAutoPrice() : payLevelBean.getShowprice();
                        showRenewTips(autoDeductPrice);
                        try {
                            // Stores the raw showprice string, after the status card above has
                            // already used the earlier priceText.
                            priceText = String.valueOf(payLevelBean.getShowprice());
                        }catch (Exception e){
                            Log.e(TAG, e.getMessage());
                        }
                        break;
                    }
                }
            }
        }
        openNowButton.setText(getOpenButtonText(bookMelsaZaBean.getButtonText()));
        updateWelfare();
        // The icon links receive the contract state as their viptype value.
        updateLanterns(presenter.isContractActive());
        vipExplain.setText(bookMelsaZaBean.getExplain());
    }
}
