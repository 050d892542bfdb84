/*
 * Shows a bottom-anchored dialog with a book recommendation list, and limits how many times a day
 * it may appear. canShowToday works as a daily gate: when the stored date differs from today, it
 * resets the show count, the stored date and the trigger flag, then compares the count with the
 * configured frequency. onCreateView builds a hidden RecommendView, and onViewCreated gives it a
 * request, data provider and presenter and starts loading. showRecommend makes the view visible
 * only when three things hold: the daily quota allows it, an event has set the trigger flag, and
 * the static hasShown flag is true. It then clears the trigger and raises the count.
 */
package com.qq.reader.module.recommend;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.base.biz.feature.recommend.RecommendDataProvider;
import app.base.biz.feature.recommend.RecommendPresenter;
import app.net.http.AppStateManager;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.recommend.data.RecommendRequest;
import com.qq.reader.module.recommend.data.RecommendResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 *存书推荐对话框
 */
public class RecommendDialogFragment extends DialogFragment {

    public static final String TAG = RecommendDialogFragment.class.getName();

    public RecommendView recommendView;
    /**
     * Static, so it is shared by every instance. It starts false, and shouldShowRecommend returns
     * false until it becomes true.
     */
    public static boolean hasShown = false;

    @SuppressLint("SimpleDateFormat")
    public static String getTodayDate() {
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    public static RecommendDialogFragment newInstance() {
        RecommendDialogFragment fragment = new RecommendDialogFragment();
        return fragment;
    }

    /**
     * 是否在今日展示推荐
     *
     * @return true 今日可展示, false 今日不可展示
     */
    public static boolean canShowToday() {
        // On the first check of a new day, the counters reset. For example, with frequency 2 and
        // yesterday's count at 2, the count drops to 0 and this returns true.
        if (!AppStateManager.getRecommendDate().equals(getTodayDate())) {
            AppStateManager.setRecommendShowCount(0);
            AppStateManager.saveRecommendDate();
            AppStateManager.setRecommendTriggered(false);
        }
        int freq = AppStateManager.getRecommendFrequency();
        int appearTimes = AppStateManager.getRecommendShowCount();
        // A frequency of 0 turns the feature off. Otherwise, the count must stay below it; for
        // example, frequency 3 with 3 shows already made returns false.
        return freq != 0 && appearTimes < freq;
    }

    /**
     * 是否推荐
     */
    public final boolean shouldShowRecommend() {
        // The trigger flag is read before canShowToday runs. On a day change, a flag set before
        // the reset still counts for this call.
        boolean isFromEvent = AppStateManager.isRecommendTriggered();
        // canShowToday is evaluated first, so its daily reset happens even when the other
        // conditions are false.
        return canShowToday() && isFromEvent && hasShown;
    }

    /**
     * 展示推荐
     */
    public void showRecommend() {
        if (!shouldShowRecommend()) {
            return;
        }
        recommendView.setVisibility(View.VISIBLE);
        recommendView.invalidate();
        // Clearing the trigger means each display needs a fresh event. The count is raised only
        // after an actual display.
        AppStateManager.setRecommendTriggered(false);
        AppStateManager
            .setRecommendShowCount(AppStateManager.getRecommendShowCount() + 1);
        new ExposureEvent.Builder("shelf").setColId("29562").addExtra("uiname", "saveRecommend").build().commit();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The view starts GONE while its data loads. Only showRecommend makes it visible.
        recommendView = new RecommendView(getContext(), this);
        recommendView.setVisibility(View.GONE);
        return recommendView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // The window attributes are applied before super.onStart, giving a full-width,
        // content-height dialog pinned to the bottom. The transparent background lets the view's
        // own layout define the visible area. This relies on getDialog() being non-null.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request uses the login UIN and the stored web user preference. setPresenter must run
        // before loadRecommendData, because loading reads the data provider from the presenter.
        RecommendRequest recommendRequest = new RecommendRequest();
        recommendRequest.userId = LoginConfig.getLoginUIN();
        recommendRequest.sex = CommonConfig.getWebUserLike();

        RecommendDataProvider dataProvider = new RecommendDataProvider(recommendRequest, RecommendResponse.class);
        RecommendPresenter presenter = new RecommendPresenter(recommendView, dataProvider);
        recommendView.setPresenter(presenter);
        recommendView.loadRecommendData();
    }
}
