/*
 * Shows one submitted feedback question with its reply thread, and lets the user continue the
 * feedback, rate answers, and download or preview attached media. initData checks the network and
 * storage permission, then initRecyclerView reads the intent and asks the presenter for the
 * question detail. The presenter answers through showProblemDetail, which stores the entity and
 * requests the reply list. showProblemList then puts that entity first in the adapter, ahead of
 * the replies. questionId, problemEnity and fromProductSuggest are shared by the request builder,
 * the click handler and the list callbacks; the request codes 1, 2 and 3 link outgoing calls to
 * onActivityResult and onRequestPermissionsResult.
 */
package com.huawei.phoneservice.feedback.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.phoneservice.faq.base.constants.FaqConstants.FaqErrorCode;
import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqLogger;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.faq.base.util.FaqToastUtils;
import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.faq.base.util.VideoCallBack;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.adapter.QuestionAnswerAdapter;
import com.huawei.phoneservice.feedback.constant.Constant;
import com.huawei.phoneservice.feedback.entity.FeedBackRateRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackRequest;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse.ProblemEnity;
import com.huawei.phoneservice.feedback.entity.FeedbackViewEntity;
import com.huawei.phoneservice.feedback.entity.ProblemInfo;
import com.huawei.phoneservice.feedback.mvp.base.BasePresenter;
import com.huawei.phoneservice.feedback.mvp.base.FeedbackBaseActivity;
import com.huawei.phoneservice.feedback.mvp.base.FeedbackCITListView;
import com.huawei.phoneservice.feedback.mvp.base.FeedbackNoticeView;
import com.huawei.phoneservice.feedback.mvp.contract.FeedbackDetailContract;
import com.huawei.phoneservice.feedback.mvp.presenter.FeedbackPresenter2;
import com.huawei.phoneservice.feedback.photolibrary.MimeType;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;
import com.huawei.phoneservice.feedback.photolibrary.internal.ui.SelectedPreviewActivity;
import com.huawei.phoneservice.feedback.utils.DownloadNetworkUtils;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * query feedback details
 *
 */
public class FeedDetailsActivity extends FeedbackBaseActivity implements View.OnClickListener, QuestionAnswerAdapter.QuestionListener,
        FeedbackDetailContract.View2 {
    /**
     * Opens the follow-up screen in onClick; its width is set again by adjustButtonWidth on every
     * initData and configuration change.
     */
    public Button continueButton;

    /**
     * Shows progress and error states over the list; the error paths enable it so that a tap runs
     * initData again.
     */
    public FeedbackNoticeView noticeView;

    /**
     * Read from the "questionId" extra only in readIntentExtras, so it stays null until
     * initRecyclerView runs; both requests and ProblemInfo use it as the problem id.
     */
    public String questionId;
    public FeedbackCITListView chatListView;
    /**
     * Selects gotoProductSuggest instead of gotoFeedback in onClick; it is read both in initData
     * and in readIntentExtras.
     */
    public boolean fromProductSuggest;
    public QuestionAnswerAdapter adapter;
    /**
     * Requested together with request code 3 in initData; only a grant of the first entry lets the
     * list load.
     */
    public final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public FeedbackPresenter2 presenter;

    /**
     * Set only by showProblemDetail; while it is null the continue button does nothing and the
     * list holds only replies.
     */
    public ProblemEnity problemEnity;

    /**
     * Delegates to initPresenter so the same call that hands the presenter to the base class also
     * stores it in the presenter field.
     */
    @Override
    public BasePresenter createPresenter() {
        return initPresenter();
    }

    public FeedbackDetailContract.Presenter initPresenter() {
        presenter = new FeedbackPresenter2(this);
        return presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_sdk_activity_feeddetails;
    }

    @Override
    public int[] getMarginViewIds() {
        return new int[] {
            R.id.lv_chatlist
        };
    }

    /**
     * Each call, including a retry from the notice view, builds a new adapter. When offline it
     * returns early and skips adjustButtonWidth. When permission is missing, loading waits for
     * onRequestPermissionsResult with code 3. If requestPermissions throws, the error is only
     * logged and nothing loads.
     */
    @Override
    public void initData() {
        noticeView.showLoadingView(FeedbackNoticeView.LoadState.PROGRESS);
        if (getIntent() != null) {
            fromProductSuggest = getIntent().getBooleanExtra(Constant.COME_FROM, false);
        }

        adapter = new QuestionAnswerAdapter(this, fromProductSuggest);

        if (!FaqCommonUtils.isConnectionAvailable(this)) {
            noticeView.showErrorCode(FaqErrorCode.INTERNET_ERROR);
            noticeView.setEnabled(true);
            return;
        }

        if (ContextCompat.checkSelfPermission(FeedDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            try {
                ActivityCompat.requestPermissions(FeedDetailsActivity.this, storagePermissions, 3);
            } catch (Exception e) {
                FaqLogger.e("FeedDetailsActivity", e.getMessage());
            }
        } else {
            initRecyclerView();
        }
        //adapt button width
        adjustButtonWidth();
    }

    /**
     * Static entry point that forwards to createVideoCallBack; the Yes button of the data-usage
     * dialog uses it.
     */
    public static VideoCallBack buildVideoCallBack(FeedDetailsActivity context, ImageView imageView, RelativeLayout refreshlayout,
                                                   RelativeLayout loadingLayout, ImageView errorIamge) {
        return context.createVideoCallBack(imageView, refreshlayout, loadingLayout, errorIamge);
    }

    /**
     * Switches the slot to its loading state at once. The callback runs its view changes through
     * runOnUiThread: a non-null file is loaded into imageView with Glide, and a null file shows
     * the error image and refresh layout. The loading layout is hidden in both cases.
     */
    private VideoCallBack createVideoCallBack(final ImageView imageView, final RelativeLayout refreshlayout,
                                              final RelativeLayout loadingLayout, final ImageView errorIamge) {
        refreshlayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        return new VideoCallBack() {
            @Override
            public void setChangeImage(final File bitmap, final boolean isFromCache) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(FeedDetailsActivity.this).load(bitmap).into(imageView);
                        } else {
                            errorIamge.setVisibility(View.VISIBLE);
                            refreshlayout.setVisibility(View.VISIBLE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            }
        };
    }

    /**
     * Extras must be read before buildProblemRequest, because the request takes questionId; the
     * listener is set before the adapter is attached. The detail load that starts here leads to
     * showProblemDetail.
     */
    private void initRecyclerView() {
        presenter.setContext(this);
        readIntentExtras();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatListView.setLayoutManager(linearLayoutManager);
        adapter.setListener(this);
        chatListView.setAdapter(adapter);
        presenter.loadProblemDetail(buildProblemRequest());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            questionId = intent.getStringExtra("questionId");
            fromProductSuggest = intent.getBooleanExtra(Constant.COME_FROM, false);
        }
    }

    /**
     * Calls setSignleButtonWidth only when the button's measured width is less than the width
     * returned by getScreenWidthHeight.
     */
    private void adjustButtonWidth() {
        int screenWidth = FaqCommonUtils.getScreenWidthHeight(this);
        if (continueButton.getMeasuredWidth() < screenWidth) {
            FaqCommonUtils.setSignleButtonWidth(this, continueButton);
        }
    }

    /**
     * initData, initListener and adjustButtonWidth all dereference the three fields found here, so
     * this must run before them.
     */
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.feedback_sdk_question_detail_title));
        chatListView = (FeedbackCITListView) findViewById(R.id.lv_chatlist);
        continueButton = (Button) findViewById(R.id.continuefeed_btn);
        noticeView = (FeedbackNoticeView) findViewById(R.id.noticeview_feeddetail);
    }

    @Override
    public void initListener() {
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, so one tap starts only one full initData.
                if (NoDoubleClickUtil.isDoubleClick(v)) {
                    return;
                }
                initData();
            }
        });
        continueButton.setOnClickListener(this);
    }


    /**
     * Request code 1 matches the code passed in onClick. On RESULT_OK only the reply list is
     * reloaded, and the stored detail entity stays first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            presenter.loadFeedbackList(buildProblemRequest());
        }
    }

    /**
     * Used by both the detail load and the list load. Token and channel come from
     * SdkProblemManager; the page size is fixed at 50, startWith is always null and orderType is
     * 1.
     */
    private FeedBackRequest buildProblemRequest() {
        FeedBackRequest feedBackRequest = new FeedBackRequest();
        feedBackRequest.setAccessToken(SdkProblemManager.getSdk().getSdk("accessToken"));
        feedBackRequest.setProblemId(questionId);
        feedBackRequest.setStartWith(null);
        feedBackRequest.setPageSize(50);
        feedBackRequest.setProblemSourceCode(SdkProblemManager.getSdk().getSdk("channel"));
        feedBackRequest.setOrderType(1);
        return feedBackRequest;
    }

    /**
     * Acts only on the continue button, and only after the detail has loaded. The follow-up screen
     * is started with code 1 so that onActivityResult refreshes the thread.
     */
    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtil.isDoubleClick(v)) {
            return;
        }
        if (continueButton == v) {
            if (problemEnity != null) {
                ProblemInfo problemInfo = new ProblemInfo(questionId, problemEnity.getProblemCatalogCode());
                problemInfo.setContact(problemEnity.getContact());
                if (fromProductSuggest) {
                    SdkProblemManager.getManager().gotoProductSuggest(this, problemInfo, 1);
                } else {
                    SdkProblemManager.getManager().gotoFeedback(this, problemInfo, 1);
                }
            }
        }
    }

    /**
     * The width is adjusted again for the new screen size; on tablets the adapter redraws so its
     * item layouts pick up the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        adjustButtonWidth();
        if (FaqCommonUtils.isPad()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty data gets its own icon, icon size and text, and hides the contact button; any other
     * code uses the default notice. Enabling the view in both cases allows tap-to-retry.
     */
    @Override
    public void showErrorCode(FaqErrorCode faqErrorCode) {
        //The question is null processed
        if (FaqErrorCode.EMPTY_DATA_ERROR.equals(faqErrorCode)) {
            noticeView.setErrorIcon(FaqErrorCode.EMPTY_DATA_ERROR, R.drawable.feedback_sdk_ic_no_search_result);
            noticeView.showErrorCode(FaqErrorCode.EMPTY_DATA_ERROR);
            noticeView.setIconSize(FaqErrorCode.EMPTY_DATA_ERROR,
                    getResources().getDimensionPixelOffset(R.dimen.feedback_sdk_loading_empty_icon_size));
            noticeView.setShouldHideContactUsButton(true);
            noticeView.getNoticeTextView()
                    .setText(getResources().getString(R.string.faq_sdk_data_error_text));
        } else {
            noticeView.showErrorCode(faqErrorCode);
        }
        noticeView.setEnabled(true);
    }

    /**
     * Chains the reply-list request with the same request fields; the result arrives in
     * showProblemList.
     */
    @Override
    public void showProblemDetail(FeedBackResponse.ProblemEnity problemEnity) {
        this.problemEnity = problemEnity;
        presenter.loadFeedbackList(buildProblemRequest());
    }

    /**
     * If the detail is known, the adapter items are replaced by a one-item list that holds just
     * that entity; the notice view is hidden either way.
     */
    @Override
    public void hideLoading() {
        if (problemEnity != null) {
            List<ProblemEnity> problemEnities = new ArrayList<ProblemEnity>();
            problemEnities.add(problemEnity);
            adapter.setItems(problemEnities);
        }

        noticeView.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        noticeView.showError(throwable);
        noticeView.setEnabled(true);
    }
    
    /**
     * "1" marks the answer useful; onAssessmentNo sends "0".
     */
    @Override
    public void onAssessmentYes(FeedbackViewEntity entity) {
        rateAnswer("1", true, entity);
    }

    /**
     * Shows the result row, hides the icon that was not chosen and greys the chosen one, with
     * matching text.
     */
    @Override
    public void onRateResult(boolean isUseful, FeedbackViewEntity entity) {
        entity.getView().setVisibility(View.VISIBLE);
        if (isUseful) {
            entity.getIvNo().setVisibility(View.GONE);
            entity.getIvYes().setImageResource(R.drawable.feedback_sdk_ic_comment_useful_gray);
            entity.getTextView().setText(getResources().getString(R.string.feedback_sdk_question_details_evalua_yes));
        } else {
            entity.getIvYes().setVisibility(View.GONE);
            entity.getIvNo().setImageResource(R.drawable.feedback_sdk_ic_comment_useless_gray);
            entity.getTextView().setText(getResources().getString(R.string.feedback_sdk_question_details_evalua_no));
        }
    }

    /**
     * Builds a fresh list on each call. For example, a loaded detail plus 3 replies gives 4 items,
     * with the detail at index 0; without a detail the replies start at index 0.
     */
    @Override
    public void showProblemList(List<FeedBackResponse.ProblemEnity> problemList) {
        List<FeedBackResponse.ProblemEnity> problemEnities = new ArrayList<ProblemEnity>();
        noticeView.setVisibility(View.GONE);
        if (this.problemEnity != null) {
            //always on first
            problemEnities.add(problemEnity);
        }
        problemEnities.addAll(problemList);
        adapter.setItems(problemEnities);
    }

    @Override
    public void onAssessmentNo(FeedbackViewEntity entity) {
        rateAnswer("0", false, entity);
    }

    /**
     * Re-enables both icons that rateAnswer disabled, so the user can vote again after the failure
     * toast.
     */
    @Override
    public void showRateError(FeedbackViewEntity entity) {
        entity.getIvYes().setEnabled(true);
        entity.getIvNo().setEnabled(true);
        FaqToastUtils.makeText(this, getResources().getString(R.string.faq_sdk_common_server_disconnected));
    }

    /**
     * When offline it only shows a toast and leaves the icons enabled. Otherwise both icons are
     * disabled before the call so that a second vote cannot be sent while the first is pending;
     * onRateResult or showRateError ends that state.
     */
    private void rateAnswer(String score, boolean isUseful, FeedbackViewEntity entity) {
        if (!FaqCommonUtils.isConnectionAvailable(this)) {
            FaqToastUtils.makeText(this, getResources().getString(R.string.feedback_sdk_no_network_toast));
            return;
        }
        FeedBackRateRequest rateRequest = new FeedBackRateRequest();
        rateRequest.setAccessToken(SdkProblemManager.getSdk().getSdk("accessToken"));
        rateRequest.setProblemId(entity.getProblemId());
        rateRequest.setScore(score);
        entity.getIvNo().setEnabled(false);
        entity.getIvYes().setEnabled(false);
        presenter.rate(rateRequest, isUseful, entity);
    }

    /**
     * The permission request is asynchronous, so the check below sees the state from before it;
     * when not granted, the method falls through to the error image. Non-video URLs, or any URL on
     * Wi-Fi, download at once. Video on another network first asks through the size dialog. When
     * offline, a toast appears and then the error image.
     */
    @Override
    public void onDownloadMedia(String mediaUrl, String fileName, ImageView imageView,
                                RelativeLayout refreshlayout, RelativeLayout loadingLayout, ImageView errorIamge, long size) {
        requestStoragePermission();
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            if (DownloadNetworkUtils.isNetworkConnected(this)) {
                if (!MimeType.isVideoFromUrl(mediaUrl) || DownloadNetworkUtils.isWifiConnected(this)) {
                    presenter.downloadFile(mediaUrl, createVideoCallBack(imageView, refreshlayout, loadingLayout, errorIamge),
                            fileName, SdkProblemManager.getSdk().getSdk("accessToken"));
                    return;
                } else {
                    showDownloadFlowDialog(mediaUrl, fileName, refreshlayout, loadingLayout, imageView, errorIamge, size);
                    return;
                }
            } else {
                FaqToastUtils.makeText(this, getResources().getString(R.string.feedback_sdk_no_network));
            }
        }
        errorIamge.setVisibility(View.VISIBLE);
    }

    /**
     * Below API 23 the preview opens at once. Above it, the preview opens only if read permission
     * is already granted; onRequestPermissionsResult acts only on code 3, so a grant here does not
     * open the preview by itself.
     */
    @Override
    public void onPreviewMedia(List<MediaItem> medias, int position) {
        requestStoragePermission();
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionState2 == PackageManager.PERMISSION_GRANTED) {
                openPreview(medias, position);
            }
        } else {
            openPreview(medias, position);
        }
    }

    /**
     * The cast requires that medias is an ArrayList, otherwise ClassCastException is thrown. The
     * list goes inside a nested bundle under "extra_default_bundle", and the start index goes
     * directly in the intent.
     */
    private void openPreview(List<MediaItem> medias, int position) {
        Intent intent = new Intent(this, SelectedPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", (ArrayList<MediaItem>) medias);
        intent.putExtra("position", position);
        intent.putExtra("extra_default_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Asks only for read access, with code 2 and only on API 23 and above; nothing in this class
     * handles the result for this code.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        }
    }

    /**
     * Only code 3 is handled. A grant of the first permission starts loading; an empty result
     * array or a denial finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initRecyclerView();
            } else {
                FeedDetailsActivity.this.finish();
            }
        }
    }

    /**
     * The cached map string is restored into FaqSdk before super.onCreate, so it is in place
     * before the base class initializes. It pairs with the "CacheMap" key written in
     * onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String value = savedInstanceState.getString("CacheMap");
            FaqSdk.getSdk().saveMapOnSaveInstanceState(value);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the FaqSdk map as a string under "CacheMap" so onCreate can restore it after the
     * process is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        String value = FaqSdk.getSdk().getMapOnSaveInstance();
        bundle.putString("CacheMap", value);
    }

    /**
     * Warns that a video will be downloaded off Wi-Fi, with the size text from
     * Formatter.formatFileSize. The "CN" country value from SdkProblemManager selects a separate
     * message string.
     */
    private void showDownloadFlowDialog(final String mediaUrl, final String fileName, final RelativeLayout refreshlayout,
                                        final RelativeLayout loadingLayout, final ImageView imageView, final ImageView errorIamge, long size) {

        View view = getLayoutInflater().inflate(R.layout.feedback_sdk_dialog_upload_flow, null);
        TextView txtcontent = (TextView) view.findViewById(R.id.txtContent);
        String alertContent = "CN".equals(SdkProblemManager.getSdk().getSdk("country"))
                ? getString(R.string.feedback_sdk_download_flow_zh, Formatter.formatFileSize(this, size))
                : getString(R.string.feedback_sdk_download_flow, Formatter.formatFileSize(this, size));
        txtcontent.setText(alertContent);
        view.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick(v)) {
                    return;
                }
                // Declining closes the dialog and leaves the slot showing the error image, as
                // other failed download paths do.
                if (FeedDetailsActivity.this.alertDialog != null) {
                    FeedDetailsActivity.this.alertDialog.dismiss();
                }
                errorIamge.setVisibility(View.VISIBLE);

            }
        });

        view.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick(v)) {
                    return;
                }
                // Accepting closes the dialog and starts the same download as the Wi-Fi path, with
                // a callback that first switches the slot to loading.
                if (FeedDetailsActivity.this.alertDialog != null) {
                    FeedDetailsActivity.this.alertDialog.dismiss();
                }
                presenter.downloadFile(mediaUrl, buildVideoCallBack(FeedDetailsActivity.this, imageView, refreshlayout, loadingLayout, errorIamge), fileName, SdkProblemManager.getSdk().getSdk("accessToken"));

            }
        });
        showAlertDialog(view, false);
    }
}
