/*
 * Base for feed ad cards. The constructor stores the activity and inflates the card layout into
 * rootView, then looks up contentView inside it, so subclasses can read both views in their own
 * constructors. The data and autoplay methods here throw NullPointerException, and TopBannerCard
 * overrides them. getFromActivity passes the activity on to click handling.
 */
package app.feed.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import app.facade.click.ItemClickContext;

import com.qq.reader.core.utils.WeakReferenceHandler;

/**
 * 广告卡片基类
 */
public class AdCard implements ItemClickContext{

    public Activity activity;

    public View rootView;

    public View contentView;

    public AdCard(Activity activity) {
        this.activity = activity;
        new WeakReferenceHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                return false;
            }
        });
        // This runs before any subclass constructor body, so rootView is already set when
        // TopBannerCard.initViews looks up its views.
        inflateView();
    }

    /**
     * 广告卡片是否数据已经加载
     */
    public boolean isDataLoaded() {
        throw new NullPointerException();
    }
    /**
     * 广告卡片是否可见
     */
    public boolean isVisible() {
        throw new NullPointerException();
    }

    /**
     * 开始自动轮播
     */
    public void startAutoPlay(){
        throw new NullPointerException();
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay(){
        throw new NullPointerException();
    }

    /**
     * 加载广告数据
     */
    public boolean loadBanner(){
        throw new NullPointerException();
    }

    /**
     * 获取卡片头布局的根视图
     */
    public View getRootView(){
        return rootView;
    }

    public final void inflateView() {
        // The layout is inflated with no parent, so it stays detached until a caller adds
        // getRootView() to a layout.
        rootView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.card_top_banner, null);
        contentView = rootView.findViewById(2131296403);
    }

    @Override
    public Activity getFromActivity() {
        return activity;
    }

    @Override
    public void doFunction(Bundle bundle) {

    }
}
