/*
 * Builds the bookshelf header view and drives its sign-in button, a week-task tip line and a pager
 * of recommended books, acting as the view that BookShelfSignPresenter calls back into. Network
 * results never touch views directly: requestRecommendBooks and checkWeekTask post messages to the
 * handler made in initViews, and handleMessage applies them. Recommendation data goes from the
 * task through sendRecommendData as message 1270, is parsed into recommendElements, loaded by
 * updateRecommendList and then given dot indicators by setupPager. Message 1271 refreshes the sign
 * presenter, the week task and the recommendations together. initViews must run before any other
 * method, since the root view, every widget field, the handler and the presenter are set there.
 */
package bookshelf.contract;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.facade.core.sign.contract.BookShelfSignPresenter;
import app.facade.core.sign.contract.SignDialogView;
import app.facade.core.sign.contract.SignManager;
import app.facade.core.sign.contract.SignPresenter;
import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvLogicManager;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import sign.dialog.SignInDialog;
import sign.model.SignData;
import sign.model.SignPrize;
import sign.model.SignVideoAdvConfig;

import com.qq.reader.activity.MainActivity;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.LocalReadTimeUtils;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.BookShelfRecomandBookTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.bookshelf.RecommendBookAdapter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.view.HeadViewPager;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookshelfHeaderPresenter implements View.OnClickListener, Handler.Callback, SignDialogView {

    public Activity activity;
    public SignPresenter presenter;
    /**
     * Assigned in initViews with this presenter as its callback, so every message it delivers ends
     * up in handleMessage.
     */
    public WeakReferenceHandler handler;
    public View rootView;
    public TextView signButton;
    public TextView tipText;
    public LinearLayout recommendContainer;
    /**
     * Latest parsed recommendations; the page listener reads it to turn a page index into an item
     * and to bound that index.
     */
    public List<DataItemElement> recommendElements = null;
    public HeadViewPager recommendPager;
    public LinearLayout indicatorContainer;
    public RecommendBookAdapter recommendAdapter;
    /**
     * Last response body received from the recommendation task; it stays null until one arrives,
     * and fallback data used after a connection error is never stored here.
     */
    public String recommendJson;

    public BookshelfHeaderPresenter(Activity activity, WeakReferenceHandler handler){
        // With a null activity nothing is set up, so rootView and every widget field stay null and
        // getView returns null.
        if (activity == null) return;
        this.activity = activity;
        // Stores the local read time in a shared static field, narrowing the long result to int,
        // before any view is built.
        StatisticsConstant.READ_LOCALTIME = (int) LocalReadTimeUtils.getLocalReadTime();
        initViews();
    }

    @Override
    public void showRetryPrompt() {
        // Skips the dialog when there is no activity or it is already finishing.
        if (isActive()) {
            new SignInDialog(activity).show();
        }
    }

    @Override
    public void addPresenterToList(BaseContract.BasePresenter presenter) {

    }

    @Override
    public void updateSignItem(int i, SignVideoAdvConfig signItem) {

    }

    @Override
    public void showSignItem(SignItem signItem) {

    }

    @Override
    public int getSignDayStatus(SignInfo signInfo) {
        return 0;
    }

    @Override
    public void showSignData(SignData signData) {

    }

    @Override
    public void showSignInfo(SignInfo signInfo) {

    }

    @Override
    public void showMakeupDialog() {
        // Replays a tap on the sign button, which runs onClick and hands the button's tag and text
        // to the presenter, so the tag must already be set by showSignDialog.
        signButton.performClick();
    }

    public final void startButtonAnimation(){
        // Cancels any running animation before starting a new one, so repeated calls restart it
        // from the beginning.
        signButton.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.book_shelf_btn_anim);
        signButton.startAnimation(animation);
    }

    @Override
    public void showSignButton() {

    }

    @Override
    public void showSignDialog(String buttonLabel, String buttonLabelBid, boolean hasReward, boolean hasDoubleReward, int signCount) {
        // The button stays unclickable from initViews until this method or showSignMessage enables
        // it.
        signButton.setVisibility(View.VISIBLE);
        signButton.setClickable(true);
        signButton.setText(buttonLabel);
        signButton.setTextColor(activity.getResources().getColorStateList(R.color.text_color_c104));
        // The tag carries the label id that onClick later passes to the presenter together with
        // the visible label.
        signButton.setTag(buttonLabelBid);
        if (hasReward) {
            // The gift icon goes on the left side only; the other three positions get 0, which
            // means no drawable.
            signButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bookshelf_small_gift, 0, 0, 0);
        }
        startButtonAnimation();
        Map<String, String> map = new HashMap<>();
        map.put("status", buttonLabel);
        // Logs which label was shown, under the key "status".
        RDM.stat("event_XA008", map);
    }

    @Override
    public void showSignState(int dayCount, boolean isFestival) {
        // Opens the sign page with autoSign=1 for a festival and autoSign=0 otherwise, e.g. a
        // festival gives ".../signReadTime.html?autoSign=1".
        String targetUrl = ServerUrl.SERVER_URL + "/signReadTime.html?autoSign=" + (isFestival ? 1 : 0);
        JumpHelper.openUrl(true, activity, 0, targetUrl);

        // Clears the cached sign info and the signed flag in the shared SignManager once the page
        // has been opened.
        SignManager.getInstance().setSignInfo(null);
        SignManager.getInstance().setSigned(false);
    }

    @Override
    public void showSignMessage(String message) {
        signButton.setVisibility(View.VISIBLE);
        signButton.setClickable(true);
        signButton.setText(message);
        // Uses colour c103, unlike the c104 colour state list used by showSignDialog.
        signButton.setTextColor(activity.getResources().getColorStateList(R.color.c103));
    }

    @Override
    public void showMessageRes(int resId) {
        ReaderToast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requireLogin(ILoginNextTask iLoginNextTask) {
        ((MainActivity) activity).setLoginNextTask(iLoginNextTask);
        login();
    }

    @Override
    public void showSignPanel(boolean hasSigned, SignItem buttonState, ArrayList<SignPrize> prizes, SignInfo signInfo) {

    }


    @Override
    public void showRewardDialog() {

    }

    @Override
    public void showDrawnPanel() {

    }

    @Override
    public void hideSignButton() {

    }

    @Override
    public void refreshSignState() {

    }

    /**
     * 1270 carries recommendation JSON. 1271 refreshes sign state, the week task and
     * recommendations. 65554 shows the tip with its text and 65555 hides it. Any other code
     * returns false so it stays unhandled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // recommended books data arrived
            case  1270:
                // The payload is the raw response string posted by sendRecommendData.
                String result = (String) msg.obj;
                Log.d("ywlog", "data : " + result);
                try {
                    JSONObject dataObj = new JSONObject(result);
                    if (dataObj.has("body")) {
                        // Only the nested "body" object is read; a response without "body" changes
                        // nothing on screen.
                        dataObj = dataObj.optJSONObject("body");

                        if (dataObj.has("elements")) {
                            String elements = dataObj.optString("elements");
                            if (elements != null) {
                                recommendContainer.setVisibility(View.VISIBLE);
                                // The parsed list is kept in a field because the page listener
                                // built by setupPager reads it on later page changes.
                                recommendElements = GsonUtil.parseJsonToList(elements, DataItemElement.class);
                                updateRecommendList(recommendElements);
                                // Runs after updateRecommendList because setupPager sizes the
                                // indicators from the adapter that call installs on the pager.
                                setupPager();
                            } else {
                                recommendContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the recommendation views keep whatever
                    // they showed before.
                    Log.printErrStackTrace(e, null, null);
                }
                break;
            // refresh sign state, week task and recommendations
            case 1271:
                // Starts three independent refreshes: the sign state, the week-task tip and the
                // recommendation request, each finishing asynchronously.
                presenter.onResume();
                checkWeekTask(34);
                requestRecommendBooks();
                break;
            case 65554:
                Map<String, String> map = new HashMap<>();
                map.put("from", "0");
                RDM.stat("event_XA201", map);
                // Sets the tip text before making the line visible, so old text is never shown.
                showTip((String) msg.obj);
                tipText.setVisibility(View.VISIBLE);
                break;
            case 65555:
                tipText.setVisibility(View.GONE);
                break;
            default:
                return false;
        }
        return true;
    }

    public void login() {
        LoginManager.login(activity, 0);
    }

    @Override
    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public boolean isActive() {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void showToast(String tip) {
        ReaderToast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTip(String tip) {
        tipText.setText(tip);
    }

    @Override
    public void onClick(View view)
    {
        // Only the sign button is handled; any other view passed in is ignored.
        if (view.getId() == R.id.pager_sign_button)
        {
            // getTag() has a value only after showSignDialog has run; the tag and current label go
            // to the presenter as the click's arguments.
            String buttonLatelId = signButton.getTag().toString();
            presenter.onButtonClick(buttonLatelId, signButton.getText().toString(), activity);
        }
    }

    public View getView() {
        return rootView;
    }

    public final void initViews(){
        // The handler is made first because later calls such as checkWeekTask and
        // sendRecommendData post to it.
        handler = new WeakReferenceHandler(this);
        // Inflated without a parent; the caller attaches the view returned by getView.
        rootView = LayoutInflater.from(activity).inflate( R.layout.pager_bookshelf, null);
        View signView = rootView.findViewById(R.id.sign_view);
        View applicationEntianceView = rootView.findViewById(R.id.bookshelf_application_entrance_ll);
        CoverImageView coverImageView = (CoverImageView)rootView.findViewById(R.id.iv_cover);
        TextView recommendBookNameView = (TextView)rootView.findViewById(R.id.tv_title);
        TextView recommendBookLabelView = (TextView)rootView.findViewById(R.id.tv_label);
        TextView bookAuthorView = (TextView)rootView.findViewById(R.id.tv_content);
        signButton = (TextView)rootView.findViewById(R.id.pager_sign_button);
        tipText = (TextView) rootView.findViewById(R.id.follow_activity_tips);
        // Selected state lets a TextView with marquee ellipsizing scroll its text.
        tipText.setSelected(true);
        signButton.setOnClickListener(this);
        signButton.setClickable(false);
        recommendContainer = rootView.findViewById(R.id.ll_recommend_container);
        recommendPager = (HeadViewPager) rootView.findViewById(R.id.rv_recommend);
        indicatorContainer = (LinearLayout)rootView.findViewById(R.id.indicatorContainer);
        if (this.recommendPager != null) {
            // Auto-scroll stays off until updateRecommendList receives more than one book.
            this.recommendPager.stopAutoScroll();
        }
        // The presenter is created last, once all the widgets it may call back into are set.
        presenter = new BookShelfSignPresenter(this);
    }

    public final void setupPager() {
        int recommendIndicatorCount = indicatorContainer.getChildCount();
        recommendAdapter = (RecommendBookAdapter)this.recommendPager.getAdapter();
        // With no adapter yet the data length is 0, so every existing indicator is removed.
        int dataLength = recommendAdapter != null ? recommendAdapter.getCount() : 0;

        // keep one indicator per recommended book
        if (recommendIndicatorCount > dataLength) {
            // Drops surplus dots from the front; e.g. 5 dots and 3 books removes 2 and leaves 3.
            for (int i = 0; i < recommendIndicatorCount - dataLength; i++) {
                indicatorContainer.removeViewAt(0);
            };
        } else {
            // Adds the missing dots; e.g. 2 dots and 4 books adds 2 new 6dp dots, each with a
            // spacing_m right margin.
            for (int i = 0; i < dataLength - recommendIndicatorCount; i++) {
                final int margin = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.spacing_m);
                ImageView imageView = new ImageView(BaseApplication.getInstance());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtility.dip2px(6.0f), CommonUtility.dip2px(6.0f));
                layoutParams.rightMargin = margin;
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundResource(R.drawable.recommend_book_banner_indicator_selector);
                indicatorContainer.addView(imageView);
            }
        }

        recommendIndicatorCount = indicatorContainer.getChildCount();

        // Clears every dot so only the dot for the current page ends up selected.
        for (int i = 0; i < recommendIndicatorCount; i++) {
            indicatorContainer.getChildAt(i).setSelected(false);
        }

        int defaultSelect = this.recommendPager.getCurrentItem();
        // getChildAt returns null when the current item has no dot, which the check below handles.
        View defaultIndicator = indicatorContainer.getChildAt(defaultSelect);
        if (defaultIndicator != null) {
            defaultIndicator.setSelected(true);
        }

        this.recommendPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Wraps the page index onto the item list; e.g. with 3 items, page 7 maps to
                // position 1.
                int position = i % recommendAdapter.getCount();
                // Ignores pages that have no parsed element behind them.
                if (recommendElements == null || recommendElements.size() <= position) return;
                DataItemElement elm = recommendElements.get(position);
                if (indicatorContainer != null) {
                    for(int j = 0; j < indicatorContainer.getChildCount(); ++j) {
                        indicatorContainer.getChildAt(j).setSelected(false);
                    }
                    View view = null;
                    if (indicatorContainer.getChildCount() > position) {
                        view = indicatorContainer.getChildAt(position);
                    }

                    if (view != null) {
                        view.setSelected(true);
                    }
                }
                if (recommendPager != null) {
                    // Restarts auto-scroll on every page selection.
                    recommendPager.startAutoScroll();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public final void updateRecommendList(List<DataItemElement> items) {
        // Reuses the pager's adapter when it has one, so only the first load creates a new
        // RecommendBookAdapter.
        this.recommendAdapter = (RecommendBookAdapter)this.recommendPager.getAdapter();
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendBookAdapter(activity);
        }
        recommendAdapter.setItems(items);
        recommendPager.setAdapter(recommendAdapter);
        recommendAdapter.notifyDataSetChanged();
        // A single book never auto-scrolls.
        if (items.size() > 1) {
            recommendPager.startAutoScroll();
        }
    }

    public String getRecommendJson() {
        return recommendJson;
    }

    public final void requestRecommendBooks() {
        BookShelfRecomandBookTask task = new BookShelfRecomandBookTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exception) {
                // On a connection error the fallback data is shown instead, through the same
                // handler path as a real response.
                sendRecommendData(AppStateManager.getFallbackData());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long start) {
                sendRecommendData(json);
                // Cached only after the data has been posted, and only for a real response.
                recommendJson = json;
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    @Override
    public void showSignResult(SignData data) {
        Log.d("signUpOKWindow", "showSignUpOkWindow" + data);
        // Registers the presenter's listener each time a sign result is shown.
        presenter.registerListener();
        Log.d("signUpOKWindow", "dialog set data complete");
        Log.d("signUpOKWindow", "dialog show");
        if (data != null && !TextUtils.isEmpty(data.ruleText)) {
            // An exposure event is sent only when the result has a non-empty ruleText, which is
            // used as the data id.
            new ExposureEvent.Builder("signdialog").setDataType("bid").setDataID(data.ruleText).build().commit();
        }
        RDM.stat("event_XA018", null);
    }

    public final void checkWeekTask(long appId) {
        AdvLogicManager.getInstance().checkObtainNumByType(appId, 2, new AdvLogicCallback<String>() {
            @Override
            public void onAdLogicError(int requestId, Exception exception) {
                handler.sendEmptyMessage(65555);
            }

            @Override
            public void onAdLogicSuccess(String data) {
                try {
                    JSONObject jsonRoot = new JSONObject(data);
                    // The tip shows only when "result" is true and the week task is not finished,
                    // with "txt" as its text.
                    boolean isShow = jsonRoot.optBoolean("result");
                    JSONObject weekTask = jsonRoot.optJSONObject("weekTask");
                    // A response without a "weekTask" object makes weekTask null, so this line
                    // throws and the catch below hides the tip.
                    boolean isFinish = weekTask.optBoolean("finished");
                    String tips = weekTask.optString("txt");
                    if (isShow && !isFinish) {
                        Message msg = handler.obtainMessage();
                        msg.what = 65554;
                        msg.obj = tips;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(65555);
                    }
                } catch (Exception exception) {
                    Log.printErrStackTrace(exception, null, null);
                    handler.sendEmptyMessage(65555);
                }
            }
        });
    }

    public final void sendRecommendData(String data) {
        // Null or empty data is dropped without posting, so the views keep their current state.
        try {
            if (!TextUtils.isEmpty(data)) {
                Message msg = handler.obtainMessage();
                msg.what = 1270;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
