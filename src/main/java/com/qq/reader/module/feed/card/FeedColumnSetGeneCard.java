/*
 * Shows a fixed entry card that leads the user to a recommendation page and takes nothing from the
 * payload. attachView wires one click target, chosen by build channel, and reports an exposure.
 * Both targets call goToGeneOrLogin, which records a click and checks the host activity and
 * network. It then opens the page through JumpHelper or, when no user is logged in, starts login
 * instead.
 */
package com.qq.reader.module.feed.card;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.feed.card.FeedCardListener;
import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;
import app.net.http.AppConfig;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedColumnSetGeneCard extends FeedMultiClickBaseCard implements FeedCardListener {

    /**
     * feed图书卡片
     */
    public boolean isUsedAsFeedCard = true;

    /**
     * Assigned only in the non-huawei branch of attachView, so getViews returns a list holding
     * null before that and on the huawei channel.
     */
    public View setGenView;

    public boolean mAttached = false;

    public FeedColumnSetGeneCard(NativeBasePage bindPage, String cardId) {
        super(bindPage, cardId);
        // The card id passed to the constructor is replaced by this fixed id.
        setCardId("setgen");
        setDataStatus(1001);
        setPageInfo(new StatEvent.PageInfo("jingxuan"));
    }
    @Override
    public int getResLayoutId() {
        return 2131493403;
    }

    @Override
    public boolean parseData(JSONObject jsonData) throws Exception {
        // The card needs no payload fields, so every call accepts it, even one with null input.
        return true;
    }

    private void goToGene(Activity activity) {

        String fromtag = activity.getString(R.string.bookrecommend);
        JumpActivityParameter parameter = new JumpActivityParameter();
        Map<String,String> map = new HashMap<String,String>();
        map.put("type", "exclusiverecommend");
        // The type extra and request code 30001 are carried in the same parameter object handed to
        // startJump.
        parameter.setRequestCode(30001);
        JumpHelper.startJump(activity, fromtag,parameter.setExtra(map));
    }


    private void goToGeneOrLogin() {

        // Recorded before any check, so the click is counted even when the jump is then abandoned
        // for a missing listener, activity or network.
        statClick("gene",null);

        ItemClickContext eventListener = getEvnetListener();
        if (eventListener == null) {
            return;
        }

        Activity activity = eventListener.getFromActivity();
        if (activity == null) {
            return;
        }


        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(activity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        // When logged out, only the login screen is opened; no jump to the page follows from this
        // method.
        if (BaseLoginManager.Companion.isLogin()) { // 已经登录直接跳转
            goToGene(activity);
        } else { // 未登录先去登录页
            if (getEvnetListener() != null && getEvnetListener().getFromActivity() != null) {
                LoginManager.login(getEvnetListener().getFromActivity(), 0);
            }
        }
    }

    @Override
    public void doClick(View v) {

    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public void attachView() {

        mAttached = true;

        // equalsIgnoreCase matches the channel name in any letter case; the two branches bind
        // different view ids as the click target.
        if (AppConfig.channel.equalsIgnoreCase("huawei")){
            ((TextView)ViewHolder.get(getRootView(),R.id.btn_button)).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    goToGeneOrLogin();
                }
            });
        }else{
            setGenView = ViewHolder.get(getRootView(),2131299002);
            setGenView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    goToGeneOrLogin();
                }
            });
        }

        statExposure("gene",null);
    }

    @Override
    public ArrayList<View> getViews() {
        ArrayList<View> views = new ArrayList<>();
        views.add(setGenView);
        return views;
    }

    @Override
    public void change() {

    }

}
